/*
 * Walks the parking screens without a stub server: the car list, renewing through payment, the
 * month counter, and unbinding a car. Each step taps, idles the main looper, and then builds
 * whatever activity the tap started from the intent Robolectric recorded. That way one test can
 * follow a flow across several screens.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.skydoves.powermenu.CustomPowerMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Parking and my car: renewing a car's parking through payment, the count rule, unbinding a car. */
@RunWith(HostRunner.class)
public class ParkingTest {

    /**
     * Consumes the next intent started by from, checks that it targets type, and builds that
     * activity through its full lifecycle from the intent, so any extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Measures and lays out the RecyclerView at a fixed 1080 by 1920 so it creates holders.
     * findViewHolderForAdapterPosition returns null for a row that was never laid out, and the
     * call on it would then throw.
     */
    private static View row(MycarActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.tv_mycarr);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A tap, then the main looper runs, as between two taps of a hand (ButterKnife's debouncing waits for it). */
    private static void tap(View view) {
        // Idling runs whatever the click posted to the main thread before the caller inspects the
        // screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renewingACarGoesThroughPaymentToTheResult() {
        MycarActivity cars = Robolectric.buildActivity(MycarActivity.class).setup().get();
        tap(row(cars, 0, R.id.tv_renew));

        ParkingpaymentActivity pay = next(cars, ParkingpaymentActivity.class);
        tap(pay.findViewById(R.id.tv_payment));
        // The dialog is read right after the tap on pay; its go-to-pay button must close it and
        // move on to confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.iv_gotopay));
        assertTrue(!dialog.isShowing());

        ConfirmpaymentActivity confirm = next(pay, ConfirmpaymentActivity.class);
        tap(confirm.findViewById(R.id.tv_confirmpayment));
        next(confirm, PaymentresultActivity.class);
    }

    /**
     * The counter starts at 1. One plus gives 2, then two minuses give 1 rather than 0.
     */
    @Test
    public void monthsToPayNeverGoBelowOne() {
        ParkingpaymentActivity pay = Robolectric.buildActivity(ParkingpaymentActivity.class).setup().get();
        TextView number = pay.findViewById(R.id.tv_number);
        tap(pay.findViewById(R.id.iv_plus));
        assertEquals("2", number.getText().toString());
        tap(pay.findViewById(R.id.iv_reduce));
        tap(pay.findViewById(R.id.iv_reduce));
        assertEquals("1", number.getText().toString());
    }

    @Test
    public void unbindingACarFromItsMenuRemovesItsRow() throws Exception {
        MycarActivity cars = Robolectric.buildActivity(MycarActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.tv_mycarr);
        // The count is taken first, so the check holds whatever number of cars the screen starts
        // with.
        int before = list.getAdapter().getItemCount();
        tap(row(cars, 1, R.id.ll_ellipsis));

        // The menu is held in a private field named powerMenu; reflection reads it so the test can
        // click its list directly.
        Field f = MycarActivity.class.getDeclaredField("powerMenu");
        f.setAccessible(true);
        ListView menu = ((CustomPowerMenu<?, ?>) f.get(cars)).getMenuListView();
        // Fires the item listener for position 0 with a freshly built view and id 0. That entry is
        // taken as unbind, and it opens a confirmation dialog.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine));
        // An extra idle lets work posted after the confirmation finish before the count is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before - 1, list.getAdapter().getItemCount());
    }
}
