/*
 * Drives the submit-repair screen under Robolectric against the StubServer that OwnerSession.start
 * returns before each test, then checks the result popup, the toast or what later screens list.
 * The shared field aty is the praise form, built with type "BY"; the "BX" tests build their own
 * activity. Taps go through OwnerSession.tap. Replies arrive on other threads, so
 * OwnerSession.waitUntil polls a condition before anything is asserted.
 */
package com.fennotec.pontexlife.ui.aty.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.fragment.ServiceOrderFragment;
import com.fennotec.pontexlife.ui.aty.service.ServiceOrderActivity;
import com.fennotec.pontexlife.ui.widget.CommomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A praise is sent as a work order and its order number comes back; an empty one is not sent. */
@RunWith(HostRunner.class)
public class SubmitRepairActivityTest {

    private StubServer server;
    private SubmitRepairActivity aty;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
        // The "type" extra selects which form the screen shows.
        Intent praise = new Intent(RuntimeEnvironment.getApplication(), SubmitRepairActivity.class).putExtra("type", "BY");
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up at once.
        aty = Robolectric.buildActivity(SubmitRepairActivity.class, praise).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void praiseBecomesAWorkOrder() {
        ((EditText) aty.findViewById(R.id.content_et)).setText("保安师傅很负责");

        // The submit goes to the server and its reply arrives later, so the dialog is awaited and
        // not read right away.
        OwnerSession.tap(aty.findViewById(R.id.rtv_submit));

        // This only passes once the newest dialog is a CommomDialog; a dialog of any other type
        // keeps the wait going.
        OwnerSession.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        // The title text must match exactly.
        assertEquals("表扬工单已生成", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A repair sent with the app's log-in is stored by the gateway and listed under 服务订单's 报事报修. */
    @Test
    public void repairIsListedInServiceOrders() {
        // No component is set on this intent; buildActivity supplies the class. The "BX" form also
        // takes a phone number.
        SubmitRepairActivity repair = Robolectric.buildActivity(SubmitRepairActivity.class, new Intent().putExtra("type", "BX")).setup().get();
        ((EditText) repair.findViewById(R.id.content_et)).setText("卫生间漏水");
        ((EditText) repair.findViewById(R.id.et_phone)).setText("13800000001");
        OwnerSession.tap(repair.findViewById(R.id.rtv_submit));
        // The result dialog is awaited first, so the repair is stored before the order list asks
        // for it.
        OwnerSession.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);

        ServiceOrderActivity orders = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        // list() returns null until the BX page's fragment has a view and an adapter, so the
        // condition is checked again on each poll. It waits for two BX rows, the new repair among
        // them.
        OwnerSession.waitUntil(() -> list(orders, "BX") != null && list(orders, "BX").getAdapter().getItemCount() == 2);
    }

    /** A repair's start time is picked in the days ahead: tomorrow at 10:00 is taken. */
    @Test
    public void aRepairsStartTimeIsPickedTomorrow() {
        SubmitRepairActivity repair = Robolectric.buildActivity(SubmitRepairActivity.class, new Intent().putExtra("type", "BX")).setup().get();
        OwnerSession.tap(repair.findViewById(R.id.tv_star_time));
        // The day comes from the device clock. add() rolls over month and year ends, so on the
        // last day of a month tomorrow is the 1st of the next month.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum date must lie beyond tomorrow; otherwise the updateDate below could
        // be clamped.
        assertTrue(date.getDatePicker().getMaxDate() > tomorrow.getTimeInMillis()); // the calendar offers tomorrow
        date.getDatePicker().updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        OwnerSession.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens a time picker, which is then the newest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 0);
        OwnerSession.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));

        // The expected text is the date in yyyy-MM-dd, a space, then the picked hour and minute
        // with zero seconds: 10 and 0 give "10:00:00".
        String picked = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 10:00:00";
        assertEquals(picked, ((TextView) repair.findViewById(R.id.tv_star_time)).getText().toString());
    }

    /** The order list of a tab of 服务订单, once its page is made. */
    private static RecyclerView list(ServiceOrderActivity orders, String type) {
        // Only a ServiceOrderFragment whose argument "0" equals the tab type and whose view exists
        // is used.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceOrderFragment && type.equals(f.getArguments().getString("0")) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.message_list);
                // A list with no adapter has no data bound yet. Returning null keeps the caller
                // polling.
                return list.getAdapter() == null ? null : list;
            }
        }
        return null;
    }

    @Test
    public void emptyPraiseIsNotSent() {
        // The content field is left empty.
        OwnerSession.tap(aty.findViewById(R.id.rtv_submit));

        assertEquals("请填写具体内容", OwnerSession.lastToast());
        // A null latest dialog means that no dialog of any kind was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
