/*
 * Opens the editor on automation s3, adds a delay action through the action dialog and the delay
 * screen, and checks that saving is refused while the delay is the last action. The delay screen
 * is built by the test from the intent the editor started. Its choice reaches the editor without
 * any receiveResult call, so the test waits on the editor's action list instead. StubCloud is read
 * at the end to show that nothing was saved.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.openEditorOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.Intent;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.tuya.R;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.action.delay.DelayActivity;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The delay action of the scene editor, run as the XNY app on an automation. */
@RunWith(HostRunner.class)
public class DelayActionTest {

    @Test
    public void aDelayIsAddedToTheEditedAutomationWhichThenMayNotBeSavedEndingWithIt() {
        SceneDetailActivity editor = openEditorOf("s3");
        // The scene name appearing shows that s3 has loaded before the add button is clicked.
        waitUntil(() -> withText(editor.getWindow().getDecorView(), "夜间关灯") != null);

        editor.findViewById(com.tuya.smart.scene.construct.R.id.iv_action_add).performClick();
        idle();
        // The action dialog is a child fragment of one of the editor's fragments, so both levels
        // are searched and matched by simple class name. Its "延时" row is then clicked inside the
        // dialog's own window.
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getClass().getSimpleName().equals("ActionDialogFragment")) {
                    itemOf(withText(((DialogFragment) child).getDialog().getWindow().getDecorView(), "延时")).performClick();
                }
            }
        }
        idle();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(DelayActivity.class.getName(), intent.getComponent().getClassName());
        DelayActivity delay = Robolectric.buildActivity(DelayActivity.class, intent).setup().get();
        idle();
        ((NumberPicker) delay.findViewById(com.tuya.smart.scene.action.R.id.picker_minute)).setValue(2);
        ((NumberPicker) delay.findViewById(com.tuya.smart.scene.action.R.id.picker_second)).setValue(30);
        withText(delay.getWindow().getDecorView(), "下一步").performClick();
        RecyclerView actions = editor.findViewById(com.tuya.smart.scene.construct.R.id.rv_scene_detail_action);
        // Two rows means the scene's one action plus the delay. Position 1 is scrolled to so that
        // its row is bound before its text is looked for.
        waitUntil(() -> actions.getAdapter().getItemCount() == 2);
        actions.scrollToPosition(1);
        waitUntil(() -> withText(editor.getWindow().getDecorView(), "2分30秒") != null);

        // a scene may not end with a delay
        withText(editor.getWindow().getDecorView(), "保存").performClick();
        // Saving must toast the refusal and leave StubCloud's s3 with its single action.
        idle();
        assertEquals("延时不能作为最后一个动作", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubCloud.get().normalScene(1001, "s3").getActions().size());
    }
}
