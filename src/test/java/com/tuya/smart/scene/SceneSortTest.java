/*
 * Tests the scene order screen, built straight from an Intent that asks for the tap-to-run kind
 * after a log-in in setUp. The setup waits until the row 离家 has loaded. Each test then acts
 * through buttons inside one row, found by narrowing withText to that row with itemOf. The outcome
 * is read back as home 1001's scene ids, in the cloud's order.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.home.sort.SceneSortActivity;
import com.tuya.smart.scene.model.constant.SceneType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene tab's order screen, run as the XNY app from its manifest entry: the vendor's
 * scene tab that opens it is not in the program.
 */
@RunWith(HostRunner.class)
public class SceneSortTest {
    private SceneSortActivity sort;

    @Before
    public void setUp() {
        SmartHomeEntry.open();
        idle();
        // The extra_scene_type of SCENE_TYPE_MANUAL makes the screen list tap-to-run scenes.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), SceneSortActivity.class)
                .putExtra("extra_scene_type", SceneType.SCENE_TYPE_MANUAL);
        sort = Robolectric.buildActivity(SceneSortActivity.class, intent).setup().get();
        waitUntil(() -> withText(sort.getWindow().getDecorView(), "离家") != null);
    }

    @Test
    public void movingATapToRunSceneUpAndFinishingSendsTheNewOrderToTheCloud() {
        // Looking only inside the 离家 row ensures that its own 上移 is pressed, not the first one on
        // the screen.
        withText(itemOf(withText(sort.getWindow().getDecorView(), "离家")), "上移").performClick();
        idle();
        withText(sort.getWindow().getDecorView(), "完成").performClick();
        // The cloud is read only after 完成 has finished the screen.
        waitUntil(sort::isFinishing);

        // Each ids() call reads the cloud afresh; after the move, s2 must come before s1.
        assertTrue(ids().indexOf("s2") < ids().indexOf("s1"));
    }

    @Test
    public void deletingASceneTakesItOutOfTheCloudAndTheList() {
        withText(itemOf(withText(sort.getWindow().getDecorView(), "回家")), "删除").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> withText(sort.getWindow().getDecorView(), "回家") == null);

        // An index of -1 means that s1 is no longer among the cloud's scenes.
        assertEquals(-1, ids().indexOf("s1"));
    }

    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (SceneBean s : StubCloud.get().scenes(1001)) ids.add(s.getId());
        return ids;
    }
}
