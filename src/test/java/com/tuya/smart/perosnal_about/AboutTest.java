package com.tuya.smart.perosnal_about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.perosnal_about.activity.AboutActivity;
import com.tuya.smart.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * About, started from its manifest entry as the XNY app (nothing in the app opens it), on the cloud stand-in; the
 * update check after the app's log-in and smart-home screen (SmartHomeEntry).
 */
@RunWith(HostRunner.class)
public class AboutTest {

    @Test
    public void versionCheckFindsTheCloudsNewerReleaseAndOffersItAgainOnTheSecondCheck() {
        SmartHomeEntry.open();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.rv_about_menu);
        assertEquals("当前版本", title(menu, 3));
        // Row 3 shows the installed version, and row 4 shows the update status before any check.
        assertEquals("5.0.20240828", subTitle(menu, 3));
        assertEquals("已是最新版本 >", subTitle(menu, 4));

        row(menu, 4).performClick();
        // The check's reply is posted, so idle must run before the dialog exists.
        idle();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 5.1.0", shadowOf(first).getTitle().toString());
        // The first offer is declined, and the second check must still show a new dialog rather
        // than stay silent.
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        row(menu, 4).performClick();
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The identity check proves this is a fresh dialog, not the dismissed one shown again.
        assertTrue(dialog != first && dialog.isShowing());
        assertEquals("发现新版本 5.1.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting starts the download, which is reported by a toast.
        assertEquals("正在下载新版本 5.1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateWithoutAnAppStoreThanksTheUser() {
        // No log-in runs before this screen is built.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.rv_about_menu);
        assertEquals("给我们评分", title(menu, 1));

        // With no app store to take the rate request, the screen falls back to a thank-you toast.
        row(menu, 1).performClick();

        assertEquals("感谢你的支持", ShadowToast.getTextOfLatestToast());
    }

    private static ViewGroup row(RecyclerView list, int position) {
        // RecyclerView only creates row views during layout, so a layout pass is forced; the cast
        // assumes each row is a ViewGroup.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return (ViewGroup) list.getLayoutManager().findViewByPosition(position);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).getChildAt(0)).getText().toString();
    }

    private static String subTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).getChildAt(1)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
