/*
 * Shows the user's authorization list and lets entries be deleted. Each time the screen comes to
 * the foreground, onResume runs initView, which sets the header and calls getAccredit; that loads
 * the list off the main thread and binds a new AccredAdpter over mdata. The adapter reports a
 * delete tap through DelectAccred, which asks for confirmation before delectAccred sends the
 * entry's user id. When the reply is accepted, the entry is removed from mdata and the adapter is
 * refreshed. The "新增" header action opens AddAccreditAty, and the list reloads when this screen
 * resumes.
 */
package com.fennotec.pontexlife.ui.aty.accredit;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.accredit.ReturnAccreditBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.intefce.DelectAccredListenter;
import com.fennotec.pontexlife.module.service.accredit.AccreditService;
import com.fennotec.pontexlife.module.service.accredit.DelectAccreditServcie;
import com.fennotec.pontexlife.ui.adapter.AccredAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 文件名：AccreditAty
 * 功能描述：授权
 */

public class AccreditAty extends NewBaseAty {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_accredit)
    ListView listAccredit;
    private AccredAdpter accredAdpter;
    private NoticeDialog noticeDialog;
    /**
     * Entries of the last accepted list, and the same list the adapter displays, so removing from
     * it and calling notifyDataSetChanged updates the rows. It stays null until a load succeeds
     * with data.
     */
    private List<ReturnAccreditBean.DataBean> mdata;
    /**
     * Passed to each new adapter and called with the tapped row's position. The dialog opens only
     * after a list has loaded, and the confirm action reads mdata at that position when it is
     * pressed.
     */
    private DelectAccredListenter DelectAccred = new DelectAccredListenter() {
        @Override
        public void DeleteAccredOnlitem(View v, final int posotion) {
            if (mdata != null) {
                noticeDialog = new NoticeDialog(AccreditAty.this, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    // Confirm button. The row leaves the screen only once the server reports the
                    // delete done.
                    @Override
                    public void onClick(View v) {
                        delectAccred(mdata.get(posotion));
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.setMessage("是否删除该名单");
                noticeDialog.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_accredit);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Reloading here rather than in onCreate makes an entry added in AddAccreditAty appear
        // once that screen finishes and this one resumes.
        super.onResume();
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("新增授权");
        textRight.setText("新增");
        textRight.setVisibility(View.VISIBLE);
        textRight.setTextColor(getResources().getColor(R.color.text));
        getAccredit();
    }

    @OnClick({R.id.btn_left, R.id.text_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_left) {
            finish();
        } else if (id == R.id.text_right) {
            startActivity(new Intent(AccreditAty.this, AddAccreditAty.class));
        }
    }

    /**
     * 授权单名单
     */
    private void getAccredit() {
        // The loading indicator is shown in onPreExecute and hidden in onPostExecute, while the
        // request itself runs on a new cached thread pool.
        new AsyncTask<Void, Void, ReturnAccreditBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnAccreditBean doInBackground(Void... params) {
                return AccreditService.getAccredit();
            }

            @Override
            protected void onPostExecute(ReturnAccreditBean returnAccreditBean) {
                super.onPostExecute(returnAccreditBean);
                dismissLoading();
                // Only a reply that SystemUtils.validateData accepts, and whose data is non-null,
                // replaces mdata and the adapter; otherwise the previous list and adapter stay on
                // screen.
                if (SystemUtils.validateData(returnAccreditBean, AccreditAty.this)) {
                    if (returnAccreditBean.getData() != null) {
                        mdata = returnAccreditBean.getData();
                        accredAdpter = new AccredAdpter(AccreditAty.this, DelectAccred, mdata);
                        listAccredit.setAdapter(accredAdpter);
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void delectAccred(final ReturnAccreditBean.DataBean item) {
        // The row is removed only on retCode "0"; a failed or refused delete keeps it and says why.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                ReturnMessageBean reply = null;
                try {
                    // If the body is not valid JSON, reply stays null and is handed to
                    // validateData as null.
                    reply = new Gson().fromJson(s, ReturnMessageBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (SystemUtils.validateData(reply, AccreditAty.this)) {
                    // Removes by object rather than index, so the entry captured when the dialog
                    // was confirmed is the one removed, even if positions have shifted.
                    mdata.remove(item);
                    accredAdpter.notifyDataSetChanged();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                // The server identifies the entry by its user id, sent as a string.
                return DelectAccreditServcie.DelectAccred(String.valueOf(item.getUserId()));
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }
}
