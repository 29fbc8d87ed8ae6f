/*
 * Shows one page of coupon entries in a vertical RecyclerView and lets the user jump from an entry
 * to a matching service screen. A parent calls setData or setNull to switch the MultipleStatusView
 * between content and empty, and setList to fill a popup with service labels. Tapping a coupon
 * entry opens that popup. Choosing a label maps it to an index and starts the matching activity,
 * except index 1, which returns to the main tab screen.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.coupon.ReturnNewCouponBean;
import com.fennotec.pontexlife.module.eventbus.StewardBus;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.ui.adapter.NewCouponAdapter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.payment.NewPaymentAty;
import com.fennotec.pontexlife.ui.aty.service.NewHouseWsAty;
import com.fennotec.pontexlife.ui.widget.ListPopupWindow;
import com.fennotec.pontexlife.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewIntelFragment extends NewBaseFragment implements onBaseOnclickLister {
    RecyclerView baseRecycler;
    MultipleStatusView multipleStatusView;
    ListPopupWindow popupWindow;

    NewCouponAdapter adapter;

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        baseRecycler.setLayoutManager(manager);
        initPopupWindow();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getLayout() {
        return R.layout.layout_null_recy;
    }

    private void initPopupWindow() {
        popupWindow = new ListPopupWindow(getActivity(), new OnBaseItemOnClickListenter() {
            @Override
            public void OnItemClick(View v, int pos, String item) {
                startActivity(item);
            }
        });
    }

    /**
     * If Utils.isLiet rejects the list, this shows the empty state and clears the old adapter's
     * data. Otherwise each call builds a new adapter that replaces the old one, and this fragment
     * becomes its click listener.
     */
    public void setData(List<ReturnNewCouponBean.DataBean> list) {
        if (!Utils.isLiet(list)) {
            multipleStatusView.showEmpty();
            if (adapter != null)
            adapter.clearData();
            return;
        }
        multipleStatusView.showContent();
        adapter = new NewCouponAdapter(list);
        baseRecycler.setAdapter(adapter);
        adapter.setLister(this);
    }

    /**
     * Same empty handling as the rejected-list branch of setData; the adapter may still be null if
     * no data ever arrived.
     */
    public void setNull() {
        multipleStatusView.showEmpty();
        if (adapter != null)
        adapter.clearData();
    }
    public void setList(List<String> list) {
        popupWindow.setData(list);
    }

    /**
     * Every entry opens the same popup; v and pos are unused, so the choices do not depend on
     * which coupon was tapped.
     */
    @Override
    public void OnClick(View v, int pos) {
        popupWindow.show();
    }


    /**
     * Works in two steps: the label picks an index, then the index picks a destination. A label
     * outside the five known ones leaves i at -1, which matches no case, so nothing starts. For
     * example, the second label gives 1, which calls startFragment(0).
     */
    private void startActivity(String item) {
        int i = -1;
        switch (item) {
            case "物业缴费":
                i = 0;
                break;
            case "限时抢购":
                i = 1;
                break;
            case "手机充值":
                i = 2;
                break;
            case "邦家政":
                i = 3;
                break;
            case "邦维修":
                i = 4;
                break;
        }
        switch (i) {
            case 0:
                Activity(PropertyActivity.class);
                break;
            case 1:
                startFragment(0);
                break;
            case 2:
                Activity(NewPaymentAty.class);
                break;
            // Indexes 3 and 4 both open NewHouseWsAty and differ only in the ordertype extra:
            // index 3 passes 2 and index 4 passes 1.
            case 3:
                Intent inte = new Intent();
                inte.setClass(getActivity(), NewHouseWsAty.class);
                inte.putExtra("ordertype", 2);
                startActivity(inte);
                break;
            case 4:
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewHouseWsAty.class);
                intent.putExtra("ordertype", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts the given activity class with a plain Intent that carries no extras.
     */
    private void Activity(Class c) {
        startActivity(new Intent(getContext(), c));
    }

    /***
     * 回到 PontexAty 的第二个标签页，并发送粘性 StewardBus 事件
     */
    private void startFragment(int id) {
        // Finishes any open PontexAty before starting it again on tab index 1. The event is posted
        // sticky, so a subscriber that registers later still receives StewardBus(id).
        AtyMgr.getAppManager().finishActivitys(PontexAty.class);
        PontexAty.pagenum = 1;
        Activity(PontexAty.class);
        EventBus.getDefault().postSticky(new StewardBus(id));
    }
}
