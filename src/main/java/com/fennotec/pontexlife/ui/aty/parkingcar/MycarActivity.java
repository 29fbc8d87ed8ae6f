/*
 * Lists the user's cars and lets a row be unbound through a popup menu and a confirm dialog.
 * initData builds four sample ListMessage rows and gives them to MycarAdapter. Tapping a row's
 * ellipsis opens a one-item PowerMenu. Picking that item stores the row index and shows a bottom
 * dialog. Confirming in the dialog removes that row from the list and passes the list to
 * removeData. Tapping a row's renew link opens ParkingpaymentActivity, and click() sends
 * tv_paymentrecord taps to AddcarActivity.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MycarActivity extends NewBaseAty {
    @BindView(R.id.tv_mycarr)
    RecyclerView tv_mycarr;
    @BindView(R.id.tv_paymentrecord)
    TextView tv_paymentrecord;
    @BindView(R.id.tv_addmycar)
    TextView tv_addmycar;
    /**
     * Shared by the adapter and the dialog: the confirm handler removes a row here and then passes
     * the list to removeData.
     */
    private List<ListMessage> lists;
    private MycarAdapter aadpter;
    /**
     * Rebuilt on every ellipsis tap; the field holds the newest menu so that its item listener can
     * dismiss it.
     */
    private CustomPowerMenu powerMenu;
    /**
     * Built once on the first unbind request and reused; only removeIndex changes between
     * showings.
     */
    private Dialog mShareDialog;
    private LittleMenuListAadapter adpter;
    // 待解除绑定的车辆位置
    private int removeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mycar);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // The header's right-hand text is relabelled here and becomes the way into AddcarActivity
        // through click().
        tv_paymentrecord.setText("添加");
        tv_addmycar.setText("我的车辆");
    }

    protected  void initData() {
        lists = new ArrayList<ListMessage>();
        // The four rows differ only in their first text.
        lists.add(new ListMessage("产权1","车位：C120 C134（国际社区）",R.mipmap.ellipsis,"川A***66A","续费","2019.3.23到期",25));
        lists.add(new ListMessage("产权2","车位：C120 C134（国际社区）",R.mipmap.ellipsis,"川A***66A","续费","2019.3.23到期",25));
        lists.add(new ListMessage("产权3","车位：C120 C134（国际社区）",R.mipmap.ellipsis,"川A***66A","续费","2019.3.23到期",25));
        lists.add(new ListMessage("产权4","车位：C120 C134（国际社区）",R.mipmap.ellipsis,"川A***66A","续费","2019.3.23到期",25));
        aadpter = new MycarAdapter(this,lists);
        tv_mycarr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tv_mycarr.setAdapter(aadpter);
        // The position given to this listener is later used directly as the index into lists.
        aadpter.setOnItemClickListener(
                new onItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object... objects) {
                        Intent intent = new Intent();
                        switch (v.getId()) {
                            case R.id.ll_ellipsis:
                                // The tapped ellipsis view becomes the anchor of the popup.
                                showPowerMenu(v,position);
                                break;
                            case R.id.tv_renew:
                            intent.setClass(MycarActivity.this,ParkingpaymentActivity.class);
                            startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    private void showPowerMenu(final View mAddCommentLayout, final int index) {
            // A new menu and a new row adapter are built on each tap, so no selection state
            // carries over between rows.
            powerMenu = new CustomPowerMenu.Builder<>(this, new LittleMenuListAadapter())
                    .addItem(new PowerMenuItem("解除绑定",false))
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT) // Animation start point (TOP-RIGHT).
                    .setMenuRadius(10f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                        @Override
                        public void onItemClick(int position, PowerMenuItem item) {
                            // The menu has only one item, so position 0 is the unbind choice. The
                            // menu is dismissed before the dialog is shown.
                            if (position==0){
                                powerMenu.setSelectedPosition(position); // change selected item
                                powerMenu.dismiss();
                                showDialogEx(index);
                            }
                        }
                    })
                    .setSelected(0xFF000000)
                    .setBackgroundColor(0xFF000000)

                    .setShowBackground(true)
                    .build();
            // Shown as a drop-down anchored to the tapped view.
            powerMenu.showAsDropDown(mAddCommentLayout);

    }

    private void showDialogEx(int i) {
        // The index must be stored before showing, because the confirm listener is attached once
        // and reads this field at tap time. Without this step, a reused dialog would remove the
        // row chosen on an earlier occasion.
        removeIndex = i;
        if (mShareDialog == null) {
            initShareDialog();
        }
        //显示dialog
        mShareDialog.show();
        //设置dialog的宽和位置
        setDialogWindowAttr(mShareDialog, 0.6);
    }

    private void initShareDialog() {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        // Unlike the dialogs in AddcarActivity, this one sits at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);//设置窗口弹出动画
        View view = View.inflate(this, R.layout.dialog_untyingvehicle, null);
        view.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a tap on an already dismissed dialog from removing a row.
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                    // removeIndex is an int, so List.remove removes by position. Example: with
                    // four rows, removing index 1 leaves three, and the former index 2 becomes 1.
                    lists.remove(removeIndex);
                    aadpter.removeData(lists);
                }
            }
        });
        //关闭弹窗
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        window.setContentView(view);
        // Full width and as tall as its content (-1 and -2 are MATCH_PARENT and WRAP_CONTENT).
        window.setLayout(-1, -2);
    }

    public void click(View view) {
        // Created for every click but used only by the tv_paymentrecord case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:                                //返回
                finish();
                break;
            case R.id.tv_paymentrecord:
                intent.setClass(MycarActivity.this,AddcarActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
