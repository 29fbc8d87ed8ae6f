/*
 * Shows an owner the housekeeper assigned to them and lets them reach that housekeeper. On every
 * resume, initView sets the header text from the login and owner state. For owners it also starts
 * two background requests. The housekeeper request fills the name, the managed buildings and the
 * photo, and stores staffId, phone and staffPicId for later clicks. The system request saves type
 * "1" and "2" content through NDSharedPref. Clicks on the two content rows open the consultation
 * and message screens with the stored staff fields, but only once staffId is set. The time between
 * onCreate and onDestroy is reported in seconds.
 */
package com.fennotec.pontexlife.ui.aty.steward;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.steward.ReturnHousekeeperBean;
import com.fennotec.pontexlife.model.steward.ReturnSystemBean;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.module.service.StewardService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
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

/**
 * 管家提供服务
 */
public class StewardAty extends NewBaseAty {

    /**
     * Filled by the housekeeper request. It stays null until that request succeeds, and is set to
     * "" when no housekeeper is returned. onClick uses an empty or null staffId, via
     * TextUtils.isEmpty, to block both jumps.
     */
    private String staffId;
    private String phone;
    private String staffPicId;
    private View parentView;
    /**
     * Package-private so StewardAty_ViewBinding can assign them during ButterKnife.bind.
     */
    TextView tvName;
    TextView tvDesc;
    RelativeLayout rlContentOne;
    RelativeLayout rlContentTwo;
    CircleImageView minePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_bang_service);
        // Binding has to happen here, because initView runs from onResume, which comes after
        // onCreate, and it writes to these view fields.
        ButterKnife.bind(this);
        startTime = new Date().getTime();
    }
    private long startTime;
    private long endTime;
    @Override
    public void onDestroy() {
        super.onDestroy();
        endTime = new Date().getTime();
        // Integer division truncates to whole seconds: a gap of 90500 ms gives 90.
        Long durationTime = (endTime - startTime)/1000;
        Task.recordTime("1",durationTime+"");
    }
    @Override
    protected void initView() {
        // A logged-in non-owner sees the verify-owner prompt and a logged-out user sees the login
        // prompt. A logged-in owner keeps the layout text until the fetched data replaces it.
        if(SystemUtils.isLogined()){
            if(!SystemUtils.isOwner()){
                tvName.setText("认证业主");
                tvDesc.setText("");
            }
        }else{
            tvName.setText("立即登录");
            tvDesc.setText("");
        }
        // Both requests run on every resume, so the screen refreshes after returning from login or
        // verification.
        if(SystemUtils.isOwner()){
            getHouseKeeperInfo();
            getSystem();
        }
    }


    private void getHouseKeeperInfo(){
        // Runs on its own cached thread pool instead of AsyncTask's default serial executor, so
        // this request and getSystem can run in parallel.
        new AsyncTask<Void, Void, ReturnHousekeeperBean>(){

            @Override
            protected ReturnHousekeeperBean doInBackground(Void... datas) {
                return StewardService.getHouseKeeperInfo();
            }

            @Override
            protected void onPostExecute(ReturnHousekeeperBean returnHousekeeperBean) {
                super.onPostExecute(returnHousekeeperBean);
                // The body runs only when validateData accepts the response. It is given the
                // activity, which it can use for its own handling.
                if(SystemUtils.validateData(returnHousekeeperBean, StewardAty.this)){
                    if (returnHousekeeperBean.getData() != null){
                        tvName.setText(returnHousekeeperBean.getData().getName());
                        tvDesc.setText("管理楼栋:"+ Utils.FormList(returnHousekeeperBean.getData().getList(), "、"));
                        staffId = returnHousekeeperBean.getData().getStaffId();
                        staffPicId = returnHousekeeperBean.getData().getImage();
                        phone = returnHousekeeperBean.getData().getPhone();

                        String picId = returnHousekeeperBean.getData().getImage();
                        // An empty image id or "0" means no picture, so the default head is shown.
                        // An id such as "123" is used twice to build the path segment
                        // "123/123.jpg".
                        if (!TextUtils.isEmpty(picId)&&!TextUtils.equals(picId,"0")) {
                            String url = "http://life.example:81/wap_web/AttchMap/" + picId + "/" + picId + ".jpg";
                            ImageLoader.getInstance().displayImage(url, minePic);
                        } else {
                            minePic.setImageResource(R.drawable.default_head1);
                        }
                    }else{
                        // When no housekeeper is assigned the fields are cleared, so later clicks
                        // show the wait toast instead of opening screens with old values.
                        staffId = "";
                        phone = "";
                        staffPicId = "";
                        minePic.setImageResource(R.drawable.default_head1);
                        tvDesc.setText("");
                        tvName.setText("您暂无管家");
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void getSystem(){
        new AsyncTask<Void, Void, ReturnSystemBean>(){

            @Override
            protected ReturnSystemBean doInBackground(Void... datas) {
                return StewardService.getSystem();
            }

            @Override
            protected void onPostExecute(ReturnSystemBean returnSystemBean) {
                super.onPostExecute(returnSystemBean);
                // Only when validateData2 passes is each entry checked. Entries of type "1" and
                // "2" pass their content to setSystem together with that type, and all other types
                // are skipped.
                if(SystemUtils.validateData2(returnSystemBean)){

                    for (int i = 0; i < returnSystemBean.getData().size();i++){
                        if (TextUtils.equals(returnSystemBean.getData().get(i).getType(), "1")) {
                            NDSharedPref.setSystem(returnSystemBean.getData().get(i).getContent(), "1");
                            continue;
                        }
                        if (TextUtils.equals(returnSystemBean.getData().get(i).getType(), "2")) {
                            NDSharedPref.setSystem(returnSystemBean.getData().get(i).getContent(), "2");
                            continue;
                        }
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    @Override
    public void onResume() {
        super.onResume();
        // initView runs here rather than in onCreate, so changes made on other screens show up
        // when the user comes back.
        initView();
    }

    public void onClick(View v) {
        // A single Intent is shared by the branches and captured by the listener callbacks.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_content_one:
                // startIfOwner decides whether startIntent runs. The staffId check inside it still
                // stops the jump until the housekeeper data has loaded.
                ClickJumpUtils.startIfOwner(this, new JumpListenter() {
                    @Override
                    public void startIntent() {
                if(TextUtils.isEmpty(staffId)){
                    NDToast.showToast("请稍等!管家正在路上飞奔");
                    return;
                }
                intent.setClass(StewardAty.this,OnlineConsultationAty.class);
                intent.putExtra("staffId",staffId);
                intent.putExtra("phone",phone);
                intent.putExtra("staffPicId",staffPicId);
                startActivity(intent);
                    }
                });
                break;
            case R.id.rl_content_two:
                ClickJumpUtils.startIfOwner(this, new JumpListenter() {
                    @Override
                    public void startIntent() {
                        if(TextUtils.isEmpty(staffId)){
                            NDToast.showToast("请稍等!管家正在路上飞奔");
                            return;
                        }
                        intent.setClass(StewardAty.this,ButlerMessageAty.class);
                        intent.putExtra("staffId",staffId);
                        intent.putExtra("phone",phone);
                        intent.putExtra("staffPicId",staffPicId);
                        startActivity(intent);
                    }
                });
                break;
            // For a logged-in owner this branch does nothing. Only logged-out users and non-owners
            // are sent on, to login or to owner registration.
            case R.id.tv_name://认证业主
                if(SystemUtils.isLogined()){
                    if(!SystemUtils.isOwner()){
                        intent.setClass(this, RegisternextAty.class);
                        // The stored phone number is passed along so the registration screen can
                        // continue with it.
                        intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                        startActivity(intent);
                    }
                }else{
                    intent.setClass(StewardAty.this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
