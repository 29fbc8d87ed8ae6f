/*
 * Tests the notification action of automation s3. openPush opens the editor's action dialog, found
 * among child fragments by the simple class name "ActionDialogFragment", taps "发送通知", and builds
 * MessagePushActivity from the recorded intent. Chosen rows in that page's RecyclerView show "已选",
 * and checked counts them. Saved actions are read back from StubCloud by executor name. A phone
 * call with no uses left opens a purchase dialog instead of being chosen.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.openEditorOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.tuya.R;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.action.push.MessagePushActivity;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.model.action.SceneAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The notification action, run as the XNY app from the scene editor of an automation. */
@RunWith(HostRunner.class)
public class MessagePushTest {

    @Test
    public void anAppMessageAndATextMessageChosenForAnAutomationAreSavedIntoTheCloud() {
        SceneDetailActivity editor = openEditorOf("s3");
        MessagePushActivity push = openPush(editor);

        itemOf(withText(decor(push), "App 消息通知")).performClick();
        itemOf(withText(decor(push), "短信通知")).performClick();
        // Both taps must have marked their rows; checked looks only at attached rows, so a count
        // of 2 means both rows show "已选".
        waitUntil(() -> withText(decor(push), "已选") != null && checked(push).size() == 2);
        withText(decor(push), "下一步").performClick();
        // idle lets the push page hand its choice back before the editor is polled.
        idle();
        waitUntil(() -> withText(decor(editor), "发送通知") != null);
        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);

        List<String> executors = new ArrayList<>();
        // Collects the executor name of each saved action of s3; the assertions print that list
        // when they fail.
        for (SceneAction a : StubCloud.get().normalScene(1001, "s3").getActions()) executors.add(a.getActionExecutor());
        // The app message is saved as "appPushTrigger" and the text message as "smsSend".
        assertTrue(executors.toString(), executors.contains("appPushTrigger"));
        assertTrue(executors.toString(), executors.contains("smsSend"));
    }

    @Test
    public void aPhoneCallWithNoUsesLeftOffersToBuyMoreAndStaysUnchosen() {
        MessagePushActivity push = openPush(openEditorOf("s3"));

        itemOf(withText(decor(push), "电话通知")).performClick();
        idle();

        View shop = null;
        // The last DialogFragment found among the push page's fragments is taken as the purchase
        // dialog.
        for (Fragment f : push.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) shop = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        assertNotNull(shop);
        assertNotNull(withText(shop, "电话通知次数已用完，请购买"));
        // With no "已选" on the page, the phone call row stayed unchosen.
        assertNull(withText(decor(push), "已选"));
    }

    /**
     * Inspects only the children currently attached to the RecyclerView, so rows scrolled out of
     * view are not counted.
     */
    private static List<View> checked(FragmentActivity push) {
        List<View> rows = new ArrayList<>();
        RecyclerView list = push.findViewById(com.tuya.smart.scene.action.R.id.rv_message_push);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), "已选") != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static MessagePushActivity openPush(SceneDetailActivity editor) {
        // Waiting for "夜间关灯" ensures the editor has loaded s3 before the action add icon is used.
        waitUntil(() -> withText(decor(editor), "夜间关灯") != null);
        editor.findViewById(com.tuya.smart.scene.construct.R.id.iv_action_add).performClick();
        idle();
        View actions = null;
        // The action dialog is a child fragment of one of the editor's fragments, hence the nested
        // scan by simple class name.
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getClass().getSimpleName().equals("ActionDialogFragment")) {
                    actions = ((DialogFragment) child).getDialog().getWindow().getDecorView();
                }
            }
        }
        itemOf(withText(actions, "发送通知")).performClick();
        idle();
        // The push page is not launched by Robolectric; its recorded intent is checked and built
        // by hand.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(MessagePushActivity.class.getName(), intent.getComponent().getClassName());
        MessagePushActivity push = Robolectric.buildActivity(MessagePushActivity.class, intent).setup().get();
        // Callers receive the page only after its options, such as "短信通知", have loaded.
        waitUntil(() -> withText(decor(push), "短信通知") != null);
        return push;
    }
}
