/*
 * Shows the owner's housekeeper card, and each resume refreshes it. The name label is set from
 * login and owner state; for owners, two background requests fill the labels, the avatar and the
 * staffId/phone/staffPicId fields, and save system settings. Clicks on the two content rows open
 * the consultation or message screen with those fields, but only once staffId is set; a click on
 * the name routes to registration or login. The view fields are assigned by
 * BangServiceFragment_ViewBinding through ButterKnife.bind in onCreateView, which must run before
 * initView uses them. The time between onActivityCreated and onDestroyView is recorded in seconds.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.steward.ReturnHousekeeperBean;
import com.fennotec.pontexlife.model.steward.ReturnSystemBean;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.module.service.StewardService;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.steward.ButlerMessageAty;
import com.fennotec.pontexlife.ui.aty.steward.OnlineConsultationAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.ClickJumpUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Task;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.concurrent.Executors;

/***
 * 管家服务
 */
public class BangServiceFragment extends BaseFragment {
    TextView tvName;
    TextView tvDesc;
    RelativeLayout rlContentOne;
    RelativeLayout rlContentTwo;
    CircleImageView minePic;
    private View parentView;
    /**
     * Empty or null until the housekeeper request returns data; the row clicks check it before
     * opening a screen.
     */
    private String staffId;
    private String phone;
    private String staffPicId;
    private long startTime;
    private long endTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept and reused when the fragment's view is created again.
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.frg_bang_service, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }

        // Binding wires the five view fields and routes clicks on the name and both rows to
        // onClick.
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with endTime in onDestroyView to measure how long the page was shown.
        startTime = new Date().getTime();
        findViewById();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Logged-in non-owners are prompted to verify ownership and logged-out users to log in;
        // for owners the labels are left for the housekeeper request to fill.
        if (SystemUtils.isLogined()) {
            if (!SystemUtils.isOwner()) {
                tvName.setText("认证业主");
                tvDesc.setText("");
            }
        } else {
            tvName.setText("立即登录");
            tvDesc.setText("");
        }

        // Both requests run on every resume for owners, since onResume calls initView.
        if (SystemUtils.isOwner()) {
            getHouseKeeperInfo();
            getSystem();
        }

    }

    /**
     * 获取管家信息
     */
    private void getHouseKeeperInfo() {
        AsyncTask<Void, Void, ReturnHousekeeperBean> task = new AsyncTask<Void, Void, ReturnHousekeeperBean>() {

            @Override
            protected ReturnHousekeeperBean doInBackground(Void... params) {
                return StewardService.getHouseKeeperInfo();
            }

            @Override
            protected void onPostExecute(ReturnHousekeeperBean result) {
                super.onPostExecute(result);
                // Results that fail validateData leave the labels, avatar and fields as they were.
                if (SystemUtils.validateData(result, getActivity())) {
                    if (result.getData() != null) {
                        tvName.setText(result.getData().getName());
                        // The managed buildings are joined with "、", shown after the prefix.
                        tvDesc.setText("管理楼栋:" + Utils.FormList(result.getData().getList(), "、"));
                        staffId = result.getData().getStaffId();
                        staffPicId = result.getData().getImage();
                        phone = result.getData().getPhone();
                        //加载头像
                        if (TextUtils.isEmpty(result.getData().getImage()) || TextUtils.equals(result.getData().getImage(), "0")){
                            minePic.setImageResource(R.drawable.default_head1);
                        }else {
                            // The image id is used as both folder and file name, so an id of 42
                            // yields ".../42/42.jpg".
                            String URL = "http://media.example:81/wap_web/AttchMap/" + result.getData().getImage() + "/" + result.getData().getImage() + ".jpg";
                            ImageLoader.getInstance().displayImage(URL, minePic);
                        }
                    } else {
                        // With no housekeeper the three fields are cleared, so row clicks show the
                        // waiting toast rather than opening a screen.
                        staffId = "";
                        phone = "";
                        staffPicId = "";
                        minePic.setImageResource(R.drawable.default_head1);
                        tvDesc.setText("");
                        tvName.setText("您暂无管家");
                    }
                }
            }
        };
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取系统配置信息
     */
    private void getSystem() {
        AsyncTask<Void, Void, ReturnSystemBean> task = new AsyncTask<Void, Void, ReturnSystemBean>() {

            @Override
            protected ReturnSystemBean doInBackground(Void... params) {
                return StewardService.getSystem();
            }

            @Override
            protected void onPostExecute(ReturnSystemBean result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData2(result)) {
                    // Only entries whose type is "1" or "2" are stored, each under its own type
                    // key; other types are skipped.
                    for (int i = 0; i < result.getData().size(); i++) {
                        if (TextUtils.equals(result.getData().get(i).getType(), "1")) {
                            NDSharedPref.setSystem(result.getData().get(i).getContent(), "1");
                        }
                        if (TextUtils.equals(result.getData().get(i).getType(), "2")) {
                            NDSharedPref.setSystem(result.getData().get(i).getContent(), "2");
                        }
                    }
                }
            }
        };
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initView here refreshes the card after returning from login or registration.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        endTime = new Date().getTime();
        // Integer division turns milliseconds into whole seconds, so 125400 ms is sent as "125",
        // recorded under "1".
        Task.recordTime("1", String.valueOf((endTime - startTime) / 1000));
    }

    public void onClick(View view) {
        // One Intent serves whichever branch below runs.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_content_one:
                // startIfOwner decides whether startIntent runs at all; inside it, an empty
                // staffId shows a toast and nothing opens.
                ClickJumpUtils.startIfOwner(getActivity(), new JumpListenter() {
                    @Override
                    public void startIntent() {
                        if (TextUtils.isEmpty(staffId)) {
                            NDToast.showToast("请稍等!管家正在路上飞奔");
                            return;
                        }
                        intent.setClass(getActivity(), OnlineConsultationAty.class);
                        intent.putExtra("staffId", staffId);
                        intent.putExtra("phone", phone);
                        intent.putExtra("staffPicId", staffPicId);
                        startActivity(intent);
                    }
                });

                break;
            case R.id.rl_content_two:
                ClickJumpUtils.startIfOwner(getActivity(), new JumpListenter() {
                    @Override
                    public void startIntent() {
                        if (TextUtils.isEmpty(staffId)) {
                            NDToast.showToast("请稍等!管家正在路上飞奔");
                            return;
                        }
                        // Carries the same three extras as the consultation screen.
                        intent.setClass(getActivity(), ButlerMessageAty.class);
                        intent.putExtra("staffId", staffId);
                        intent.putExtra("phone", phone);
                        intent.putExtra("staffPicId", staffPicId);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_name:
                // A logged-in non-owner goes to registration with the stored phone number, an
                // owner's click does nothing, and a logged-out user goes to the login dialog.
                if (SystemUtils.isLogined()) {
                    if (!SystemUtils.isOwner()) {
                        intent.setClass(getActivity(), RegisternextAty.class);
                        intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                        startActivity(intent);
                    }
                } else {
                    intent.setClass(getActivity(), LogindialogAty.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
