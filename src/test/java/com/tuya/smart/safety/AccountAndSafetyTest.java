/*
 * Opens the account-and-security page after SmartHomeEntry.open() and checks its menu rows by
 * adapter position. The checks cover the binding subtitles, the confirmation dialogs of a binding
 * and of an authorized app, and the two-step switch. Rows are read after a forced layout, and idle
 * drains the main looper after each click. open() is kept apart from the @Before so that one test
 * can build a fresh page and see that the switch state was read back, not kept by the old page.
 */
package com.tuya.smart.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.personal.R;
import com.tuya.smart.safety.activity.AccountAndSafetyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Account and security, started from its manifest entry as the XNY app, on the cloud stand-in, after the app's log-in (SmartHomeEntry). */
@RunWith(HostRunner.class)
public class AccountAndSafetyTest {
    private AccountAndSafetyActivity activity;
    private RecyclerView menu;

    @Before
    public void logIn() {
        SmartHomeEntry.open();
        open();
    }

    private void open() {
        // Each call builds a new activity and replaces both fields, so later row lookups use the
        // new page's menu.
        activity = Robolectric.buildActivity(AccountAndSafetyActivity.class).setup().get();
        idle();
        menu = activity.findViewById(R.id.rv_safety_menu);
    }

    @Test
    public void pageShowsTheBindingsAndDeauthorizingAnAppRemovesIt() {
        // Row 0 shows a bound number, row 1 is unbound and row 4 shows a bound name. Every
        // subtitle keeps its " >" because subTitle here does not cut it.
        assertEquals("13800000001 >", subTitle(0));
        assertEquals("未绑定 >", subTitle(1));
        assertEquals("阳光 >", subTitle(4));
        // Seven rows, with the first authorized app at position 5.
        assertEquals(7, menu.getAdapter().getItemCount());
        assertEquals("智能音箱", title(5));

        row(5).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Confirming removes that app, so the count drops to 6 and the next app moves up into
        // position 5.
        assertEquals(6, menu.getAdapter().getItemCount());
        assertEquals("车载助手", title(5));
    }

    @Test
    public void unbindingWechatAfterConfirmingShowsItUnbound() {
        // Row 4 is the bound row whose subtitle showed "阳光". After its dialog is confirmed, the
        // row must read unbound.
        row(4).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("未绑定 >", subTitle(4));
    }

    @Test
    public void twoStepVerificationSwitchReachesTheCloudAndThePageReopensOnIt() {
        // Child 2 of row 3 is the switch. It starts unchecked.
        CompoundButton mfa = (CompoundButton) row(3).getChildAt(2);
        assertFalse(mfa.isChecked());

        mfa.setChecked(true);
        idle();
        // The row is looked up again after idle instead of reusing mfa, so the check is made on
        // the row as it is now drawn.
        assertTrue(((CompoundButton) row(3).getChildAt(2)).isChecked());

        // A freshly built page has only what it loads, so the switch must come back checked from
        // there.
        open();
        assertTrue(((CompoundButton) row(3).getChildAt(2)).isChecked());
    }

    private ViewGroup row(int position) {
        menu.measure(1080, 1920);
        menu.layout(0, 0, 1080, 1920);
        return (ViewGroup) menu.getLayoutManager().findViewByPosition(position);
    }

    private String title(int position) {
        // Child 0 of a row is its title, and child 1 is the subtitle read below.
        return ((TextView) row(position).getChildAt(0)).getText().toString();
    }

    private String subTitle(int position) {
        return ((TextView) row(position).getChildAt(1)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
