/*
 * Checks the invalid-scenes screen. After the home opens, saveASceneWhoseDeviceIsGone stores a
 * scene whose device is gone. The test then starts SceneInvalidDialogActivity directly with
 * "extra_is_manual" set and expects only that scene, marked "已失效". Finally it confirms "全部删除" and
 * reads home 1001's scene names from StubCloud to see that scene removed while "回家" remains.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.saveASceneWhoseDeviceIsGone;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The scene tab's invalid scenes, run as the XNY app from the screen's manifest entry:
 * the vendor's scene tab that opens it is not in the program.
 */
@RunWith(HostRunner.class)
public class InvalidScenesTest {

    @Test
    public void aSceneWhoseOnlyDeviceWasRemovedIsListedAndDeletingAllRemovesIt() {
        SmartHomeEntry.open();
        idle();
        saveASceneWhoseDeviceIsGone();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneInvalidDialogActivity.class)
                .putExtra("extra_is_manual", true);
        SceneInvalidDialogActivity invalid = Robolectric.buildActivity(SceneInvalidDialogActivity.class, intent).setup().get();
        View root = invalid.getWindow().getDecorView();
        waitUntil(() -> withText(root, "开插座") != null);
        assertNotNull(withText(root, "已失效"));
        // "回家" is a valid scene of the same home, so its absence shows the screen lists only
        // invalid scenes.
        assertNull(withText(root, "回家"));

        withText(root, "全部删除").performClick();
        // idle lets the confirmation dialog appear before ShadowDialog.getLatestDialog reads it.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishing marks the deletion as done, so the cloud is checked only
        // afterwards.
        waitUntil(invalid::isFinishing);

        assertFalse(names().contains("开插座"));
        assertTrue(names().contains("回家"));
    }

    /**
     * Builds a fresh list of home 1001's scene names from StubCloud on each call, so it reflects
     * the latest saves.
     */
    private static java.util.List<String> names() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (SceneBean s : StubCloud.get().scenes(1001)) names.add(s.getName());
        return names;
    }
}
