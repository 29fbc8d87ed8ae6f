/*
 * Follows one purchase across several screens, against the server from OwnerSession.start. Points
 * are exchanged on IntegralExchangeAty and the record is checked in ForRecordAty. The goods are
 * chosen in GoodsDetailAty, the voucher is picked on OkOderAty through ChooseCashCouponAty, and
 * payment is made on PaymethodAty. Each screen is built from the intent its predecessor started,
 * read through next(). Sticky EventBus events are cleared first, because payment is detected by a
 * sticky PlayBus event.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.mine.MyXsqgOrderAty;
import com.fennotec.pontexlife.ui.aty.pay.ChooseCashCouponAty;
import com.fennotec.pontexlife.ui.aty.pay.ForRecordAty;
import com.fennotec.pontexlife.ui.aty.pay.IntegralExchangeAty;
import com.fennotec.pontexlife.ui.aty.pay.OkOderAty;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.widget.Tag.TagListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Points are exchanged for a cash voucher (listed in the exchange records), which pays part of a flash-sale order;
 * the order, paid by WeChat, waits in the goods orders.
 */
@RunWith(HostRunner.class)
public class GoodsWithPointsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodsAreOrderedWithAVoucherExchangedForPoints() {
        IntegralExchangeAty exchange = Robolectric.buildActivity(IntegralExchangeAty.class).setup().get();
        TextView score = exchange.findViewById(R.id.score);
        GridView options = exchange.findViewById(R.id.grid_change);
        // The balance starts at 120; after the exchange it must read 20, so option 0 costs 100
        // points.
        OwnerSession.waitUntil(() -> options.getAdapter() != null && "120".contentEquals(score.getText()));
        options.getAdapter().getView(0, null, options).findViewById(R.id.item_payment).performClick();
        OwnerSession.tap(exchange.findViewById(R.id.immediately_change));
        OwnerSession.waitUntil(() -> "20".contentEquals(score.getText()));
        RecyclerView records = Robolectric.buildActivity(ForRecordAty.class).setup().get().findViewById(R.id.base_trecycler);
        OwnerSession.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAty.class).putExtra("id", "901");
        GoodsDetailAty goods = Robolectric.buildActivity(GoodsDetailAty.class, detail).setup().get();
        TagListView tags = goods.findViewById(R.id.classifytags);
        // The spec tags come from the server, and exactly one is expected.
        OwnerSession.waitUntil(() -> tags.getChildCount() == 1);
        OwnerSession.tap(tags.getChildAt(0));
        OwnerSession.tap(goods.findViewById(R.id.buynow));
        OkOderAty order = Robolectric.buildActivity(OkOderAty.class, next(goods).intent).setup().get();

        OwnerSession.tap(order.findViewById(R.id.integral));
        ShadowActivity.IntentForResult choose = next(order);
        ChooseCashCouponAty vouchers = Robolectric.buildActivity(ChooseCashCouponAty.class, choose.intent).setup().get();
        RecyclerView list = vouchers.findViewById(R.id.recyview);
        OwnerSession.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView makes view holders only after measure and layout. Without these two
        // calls, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        OwnerSession.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_cashcoupon));
        // The voucher screen's result code and data are handed back to the order as its result.
        shadowOf(order).receiveResult(choose.intent, shadowOf(vouchers).getResultCode(), shadowOf(vouchers).getResultIntent());

        OwnerSession.tap(order.findViewById(R.id.go_next));
        Intent cashier = next(order).intent;
        // With the voucher applied the total must be 38.9, within 0.001.
        assertEquals(38.9, cashier.getDoubleExtra("totalmoney", 0), 0.001);
        PaymethodAty pay = Robolectric.buildActivity(PaymethodAty.class, cashier).setup().get();
        OwnerSession.tap(pay.findViewById(R.id.wxpaylayout));
        OwnerSession.tap(pay.findViewById(R.id.paybtn));
        // Payment is done once a sticky PlayBus event has been posted.
        OwnerSession.waitUntil(() -> EventBus.getDefault().getStickyEvent(PlayBus.class) != null);

        ListView orders = Robolectric.buildActivity(MyXsqgOrderAty.class).setup().get().findViewById(R.id.goodsorderlist);
        // At least one goods order must be listed, so orders already on the server do not break
        // the check.
        OwnerSession.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() >= 1);
    }

    /** The next screen the activity started (each start is listed once as started and once as started for a result). */
    private static ShadowActivity.IntentForResult next(Activity activity) {
        // Each start is listed twice. The plain entry is taken and dropped so that both lists stay
        // in step, then the for-result entry is returned.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
