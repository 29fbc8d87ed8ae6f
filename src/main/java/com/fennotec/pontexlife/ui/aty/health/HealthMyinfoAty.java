/*
 * Shows the current user's health profile as a label/value list and offers four actions: back,
 * edit, delete and a device screen. The profile is fetched on a background task each time the
 * screen resumes. The result is turned into mdata, the same list the edit action later hands to
 * ChangeHealthifonAty. Delete first removes the local record keyed by the stored health user id,
 * then starts a server delete and closes the screen without waiting for that result.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.db.impl.HealThImpl;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.health.ChuBean;
import com.fennotec.pontexlife.model.health.ReturnInfoBean;
import com.fennotec.pontexlife.module.service.heath.AddHealthService;
import com.fennotec.pontexlife.module.service.heath.SelectHealthUserService;
import com.fennotec.pontexlife.ui.adapter.C_H_UAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 用途: 我的健康信息
 */

public class HealthMyinfoAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView myInfoName;
    ListView healthInfo;
    TextView editHe;
    ImageView logistics;
    TextView delectH;
    private C_H_UAdpter adpter;
    private List<ChuBean> mdata;
    private NoticeDialog noticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_healthinfo);
        // Binding must run before initView, because initView writes to tvTitle and logistics,
        // which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("健康医疗");
        logistics.setVisibility(View.VISIBLE);
        logistics.setImageResource(R.drawable.devc_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that coming back from the edit screen
        // re-fetches and redraws the profile.
        SelectInfo();
    }

    private void SelectInfo() {
        new AsyncTask<Void, Void, ReturnInfoBean>() {

            @Override
            protected ReturnInfoBean doInBackground(Void... voids) {
                return SelectHealthUserService.SelectInfo();
            }

            @Override
            protected void onPostExecute(ReturnInfoBean returnInfoBean) {
                super.onPostExecute(returnInfoBean);
                // Only when SystemUtils.validateData accepts the result is the list rebuilt;
                // otherwise the earlier mdata and adapter stay as they were, and mdata stays null
                // if no load has yet succeeded.
                if (SystemUtils.validateData(returnInfoBean, HealthMyinfoAty.this)) {
                    if (returnInfoBean.getData() != null && null != returnInfoBean.getData().getUbiVo()) {
                        mdata = new ArrayList<>();
                        // Labels in a and values in b are paired by index, so both arrays must
                        // keep the same order and the same length of seven.
                        String[] a = {"姓名", "性别", "生日", "身高", "体重", "身体状况", "职业"};
                        ReturnInfoBean.DataBean.UbiVoBean ubiVo = returnInfoBean.getData().getUbiVo();
                        // A sex of "0" shows the male label and every other value shows the female
                        // label.
                        String[] b = {ubiVo.getUserName(),
                                ubiVo.getSex().equals("0") ? "男" : "女", ubiVo.getAge(), ubiVo.getHeight(), ubiVo.getWeight(), ubiVo.getBodyState(), ubiVo.getJob()};

                        for (int i = 0; i < b.length; i++) {
                            ChuBean chuBean = new ChuBean();
                            // Index 2 is the birthday row, whose value comes from getAge and is
                            // reformatted through Utils.getHelathdata; all other values are shown
                            // exactly as received.
                            if (2 == i) {
                                chuBean.setSet(Utils.getHelathdata(b[i]));
                            } else
                                chuBean.setSet(b[i]);

                            chuBean.setName(a[i]);

                            mdata.add(chuBean);
                        }
                        // A new adapter is built on every successful load instead of the old one
                        // being updated, so the list always reflects the latest mdata.
                        adpter = new C_H_UAdpter(mdata, HealthMyinfoAty.this);
                        healthInfo.setAdapter(adpter);
                    }
                }


            }
        }.execute();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.delect_h:
                // The first listener only closes the dialog; the second carries out the deletion.
                noticeDialog = new NoticeDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HealThImpl healthdb = new SpLiteDb(HealthMyinfoAty.this);
                        // A failure in the local database is only printed, so the server delete
                        // and finish still run even when the local delete throws.
                        try {
                            healthdb.DelectHealth(NDSharedPref.getHealthUserid());
                            LogUtils.i("删除后的数据", healthdb.selectsallHealth().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        noticeDialog.dismiss();
                        // Delect only starts an AsyncTask, and finish runs straight after, so its
                        // result is handled while the activity is already finishing.
                        Delect();
                        finish();
                    }
                });
                noticeDialog.setMessage("确定删除？");
                noticeDialog.show();
                break;
            case R.id.edit_he:
                // Edit does nothing until a profile has loaded; the list is cast to Serializable
                // so it can travel as the "temptitile" extra, which needs the ChuBean items to be
                // serializable as well.
                if (mdata != null && mdata.size() > 0) {
                    Intent changehealth = new Intent(HealthMyinfoAty.this, ChangeHealthifonAty.class);
                    changehealth.putExtra("temptitile", (Serializable) mdata);
                    startActivity(changehealth);
                }
                break;
            case R.id.logistics:
                startActivity(new Intent(this, MyConnectDevcAty.class));
                break;

        }
    }

    /**
     * Asks the server to delete the health profile; the reply goes only to
     * SystemUtils.validateData, and nothing else on screen changes.
     */
    private void Delect() {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return AddHealthService.DelectHealth();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean messageBean) {
                SystemUtils.validateData(messageBean, HealthMyinfoAty.this);
            }
        }.execute();
    }
}
