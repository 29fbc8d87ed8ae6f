/*
 * Drives one device's scene list end to end under Robolectric. openScenesOf opens the smart-home
 * screen and taps the device row. It then builds the panel activity from the intent that tap
 * recorded, taps the panel's "场景" entry, and builds DeviceScenesActivity from the next recorded
 * intent. Each test taps inside that list and then polls two things: StubCloud, where the screens
 * write device data points and scene flags, and the UI, for the visible result.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.panelcaller.api.DevicePanelActivity;
import com.tuya.smart.scene.home.device.DeviceScenesActivity;
import com.tuya.smart.scene.home.execute.ExecuteResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The scenes of one device, run as the XNY app from the device's panel. */
@RunWith(HostRunner.class)
public class DeviceScenesTest {

    @Test
    public void theBedroomLampsScenesAreListedAndATapRunsOne() {
        // Seeing "夜间关灯" shows the list holds more than the "离家" scene that openScenesOf already
        // waited for.
        DeviceScenesActivity scenes = openScenesOf("卧室灯");
        assertNotNull(withText(scenes.getWindow().getDecorView(), "夜间关灯"));

        ((View) withText(scenes.getWindow().getDecorView(), "离家").getParent()).performClick();

        // Running "离家" is checked by light2's data point "1" in StubCloud; Boolean.FALSE.equals
        // stays false while that value is null or still true.
        waitUntil(() -> Boolean.FALSE.equals(StubCloud.get().device("light2").getDps().get("1")));
        // resultShown is called twice because the dialog may not exist yet; the first call keeps
        // null from reaching withText.
        waitUntil(() -> resultShown(scenes) != null && withText(resultShown(scenes), "离家") != null);
    }

    @Test
    public void theAutomationsSwitchTurnsItOffInTheCloud() {
        DeviceScenesActivity scenes = openScenesOf("卧室灯");
        // itemOf climbs from the title to its card, so the switch label "开" is searched only
        // inside this scene's card.
        View card = itemOf(withText(scenes.getWindow().getDecorView(), "夜间关灯"));

        withText(card, "开").performClick();

        // The scene is looked up in StubCloud on each poll, so the wait ends as soon as the stored
        // copy reports it disabled.
        waitUntil(() -> !scene("s3").isEnabled());
        // The card is found again from the decor view on each poll instead of reusing card, and
        // its label must now read "关".
        waitUntil(() -> withText(itemOf(withText(scenes.getWindow().getDecorView(), "夜间关灯")), "关") != null);
    }

    /**
     * Robolectric records started activities instead of launching them, so each screen here is
     * built from the intent its predecessor recorded; device is the row title on the home list.
     */
    private static DeviceScenesActivity openScenesOf(String device) {
        TuYaHomeActivity home = SmartHomeEntry.open();
        idle();
        itemOf(withText(home.findViewById(com.brirador.tuya.R.id.vid_rv), device)).performClick();
        idle();
        // idle above lets the row click's posted work run before the recorded start is read.
        Intent panelIntent = shadowOf(home).getNextStartedActivity();
        DevicePanelActivity panel = Robolectric.buildActivity(DevicePanelActivity.class, panelIntent).setup().get();
        withText(panel.getWindow().getDecorView(), "场景").performClick();
        Intent intent = shadowOf(panel).getNextStartedActivity();
        // A wrong route from the panel fails here, not later as missing text.
        assertEquals(DeviceScenesActivity.class.getName(), intent.getComponent().getClassName());
        DeviceScenesActivity scenes = Robolectric.buildActivity(DeviceScenesActivity.class, intent).setup().get();
        // Callers receive the list only after "离家" is shown, i.e. after the scenes have loaded.
        waitUntil(() -> withText(scenes.getWindow().getDecorView(), "离家") != null);
        return scenes;
    }

    /**
     * Returns the decor view of the first ExecuteResultFragment whose dialog exists, or null when
     * none has been shown yet, which waitUntil conditions treat as not done.
     */
    private static View resultShown(DeviceScenesActivity scenes) {
        for (Fragment f : scenes.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExecuteResultFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Searches home 1001's scenes by id and throws AssertionError naming the id when absent, so a
     * missing scene fails the test instead of yielding null.
     */
    private static SceneBean scene(String id) {
        for (SceneBean s : StubCloud.get().scenes(1001)) if (s.getId().equals(id)) return s;
        throw new AssertionError(id);
    }
}
