package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the scene screens' tests share: running the main looper and finding the views a user taps. */
final class SceneScreens {
    private SceneScreens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock moving on, until done holds (the scene use cases run on other threads, and
     * the editor renames a new scene 50 ms after its first action).
     */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view of the dialog fragment the activity (or one of its fragments) shows under the tag's class name. */
    static View dialogOf(FragmentActivity activity, String simpleName) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment && child.getClass().getSimpleName().equals(simpleName)) {
                    return ((DialogFragment) child).getDialog().getWindow().getDecorView();
                }
            }
        }
        throw new AssertionError(simpleName + " is not shown");
    }

    /** The first shown TextView under root whose text is text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds view. */
    static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Home 1001 gets a tap-to-run scene "开插座" whose only device, the plug, is then removed. */
    static void saveASceneWhoseDeviceIsGone() {
        StubCloud.get().saveScene(1001, sceneSwitchingOn("开插座", "plug1"));
        StubCloud.get().removeDevice("plug1");
    }

    /** A tap-to-run scene of this name whose one action switches the device's dp 1 on. */
    static NormalScene sceneSwitchingOn(String name, String deviceId) {
        SceneAction on = new SceneAction();
        on.setEntityId(deviceId);
        Map<String, Object> dps = new HashMap<>();
        dps.put("1", true);
        on.setExecutorProperty(dps);
        NormalScene scene = new NormalScene();
        scene.setName(name);
        scene.setActions(Collections.singletonList(on));
        return scene;
    }

    /** The smart-home screen, reached from the home page's 智能家居 after logging in, on its scene tab. */
    static TuYaHomeActivity openSceneTab() {
        TuYaHomeActivity home = SmartHomeEntry.open();
        ((ViewGroup) home.findViewById(R.id.bottom_view)).getChildAt(1).performClick();
        idle();
        return home;
    }

    /** The automation's row on the scene tab opens the editor on that scene. */
    static SceneDetailActivity openEditorOf(String sceneId) {
        TuYaHomeActivity home = openSceneTab();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        itemOf(withText(decor(home), "夜间关灯")).findViewById(R.id.cl_content).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(sceneId, intent.getStringExtra("extra_scene_id"));
        return Robolectric.buildActivity(SceneDetailActivity.class, intent).setup().get();
    }
}
