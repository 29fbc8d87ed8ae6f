/*
 * Runs a live measurement session on a band through BandService. onCreate binds the views, then
 * initView reads the device number and type from the Intent, starts measuring and loads past
 * records. Pulse and blood-oxygen readings arrive in the measure callback, update the text and
 * chart views, and are kept with their times in fields. Pressing stop turns the last pair of
 * readings into two records, opens HistoryHealthAty with them ahead of the loaded history, uploads
 * both and closes. onDestroy always stops measuring and disconnects, whatever path ended the
 * screen.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.health.ReturnHistoryBean;
import com.fennotec.pontexlife.module.service.heath.AddHealthService;
import com.fennotec.pontexlife.module.service.heath.HistoryService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.ElectrocardiogramView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.lanletec.blelib.model.BodyInfoBean;
import com.lanletec.blelib.model.ICTExceptionBean;
import com.lanletec.blelib.service.BandService;
import com.lanletec.blelib.service.IBandService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MeasurementAty extends NewBaseAty {

    /**
     * These view fields are package-visible so MeasurementAty_ViewBinding can assign them when
     * ButterKnife.bind runs in onCreate; they are null before that call.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    //心电图
    ElectrocardiogramView bloodView;
    //心跳图
    ElectrocardiogramView heartRateView;
    TextView cBlood;
    TextView cHealthRat;
    TextView stopElc;
    TextView textRight;
    private BandService bandService = null;
    /**
     * Records loaded by selectHistory. This stays null until that request succeeds, and the click
     * and stop paths replace null with an empty list before passing it on.
     */
    private List<ReturnHistoryBean.DataBean.ListTrBean> mHistorydata;
    /**
     * blood_oxygen and Heart_rate hold the latest positive readings, and bloodtime and heart_time
     * hold their gather times multiplied by 1000. All four stay null until the first positive
     * reading of that kind arrives.
     */
    private Double blood_oxygen;
    /**
     * Device number and type from the starting Intent. devNbr goes into the new records, and both
     * go into the upload.
     */
    private String devNbr;
    private String devtype;
    private Double Heart_rate;
    //血氧
    TextView bloodO;
    //心率
    TextView heartRate;

    /**
     * Body type codes that history records are matched against; stopMeasure tags oxygen readings
     * (parameter ID 0x0004) with BLOOD and pulse readings (ID 0x0002) with HEART.
     */
    private final String BLOOD = "0x0004";
    private final String HEART = "0x0002";
    private Long heart_time;
    private Long bloodtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_measurement);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("测量中");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("历史");
        bandService = BandService.getInstance();
        bandService.setDEBUG(LogUtils.isDebug);
        Intent intent = getIntent();
        devNbr = intent.getStringExtra("devNbr");
        devtype = intent.getStringExtra("devType");
        // Measuring starts before the history request, and the two run independently; the history
        // only fills the bloodO and heartRate texts and mHistorydata.
        multim(null);
        selectHistory();
    }

    /**
     * Shows the loading indicator and starts measuring. The indicator is hidden by the first
     * positive pulse or oxygen reading, or by an error.
     */
    private void multim(View v) {
        showLoading();
        try {
            bandService.beginMeasuring((short) 0x0007, 0, new IBandService.ICTBandMeasureListener() {

                @Override
                public void measureDatas(List<BodyInfoBean> datas) {
                    // 实时数据回调采集到的数据
                    for (BodyInfoBean data : datas) {
                        // Each BodyInfoBean is dispatched by its parameter ID; temperature
                        // (0x0001) and any other ID are ignored.
                        if (data.getBodyParID() == 0x0001) {
                            //体温

                        } else if (data.getBodyParID() == 0x0002) {
                            //脉搏
                            double values = data.getBodyParValues();
                            // Zero or negative values are skipped, so they neither hide the
                            // loading indicator nor overwrite the stored reading.
                            if (values > 0) {
                                dismissLoading();
                                cHealthRat.setText(data.getBodyParValues() + "   心率/分");
                                // BigDecimal.longValue drops any fractional part of the gather
                                // time (12.9 becomes 12), and the result is multiplied by 1000 for
                                // the chart and heart_time (12000).
                                Long dataTime = new BigDecimal(data.getGatherTime()).longValue();
                                //心率图
                                heartRateView.setData((int) values, DataUtil.hao(dataTime * 1000));

                                // The chart gets the value cast to int (72.6 plots as 72), while
                                // Heart_rate keeps the full double that goes into the saved
                                // record.
                                Heart_rate = data.getBodyParValues();
                                heart_time = dataTime * 1000;
                                LogUtils.i("心率", dataTime + "");
                            }
                        } else if (data.getBodyParID() == 0x0004) {
                            //血氧
                            double values = data.getBodyParValues();
                            Long dataTime = new BigDecimal(data.getGatherTime()).longValue();
                            if (values > 0) {
                                dismissLoading();
                                cBlood.setText(data.getBodyParValues() + "   血氧%");
                                //血氧图
                                bloodView.setData((int) values, DataUtil.hao(dataTime * 1000));

                                // Only the latest positive oxygen reading and its time are kept;
                                // earlier ones are overwritten.
                                blood_oxygen = data.getBodyParValues();
                                bloodtime = dataTime * 1000;
                            }
                        }
                    }
                }
            }, new IBandService.ICTBandMeasureExceptionListener() {

                @Override
                public void measureExceptionDatas(ICTExceptionBean data) {
                    // 错误提示
                    LogUtils.i("eerr", "ErrorCode = " + data.getErrorCode()
                            + " ErrorInfo = " + data.getErrorInfo());
                    // On a band error the message is shown, the screen is finished and the band
                    // disconnected; a failure of stopMeasuring here is only logged.
                    NDToast.showToast(data.getErrorInfo());
                    finish();
                    dismissLoading();
                    disConnect(null);
                    try {
                        bandService.stopMeasuring();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // If starting the measurement throws, the screen closes; onDestroy then repeats the
            // stop and disconnect, each guarded by its own catch.
            finish();
            dismissLoading();
            disConnect(null);
            e.printStackTrace();
        }
    }

    /**
     * Handles clicks from the three views wired in MeasurementAty_ViewBinding: back closes the
     * screen, stop ends the session through stopMeasure, and the right text opens the history
     * screen.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.stop_elc:
                NDToast.showToast("已停止测量");
                stopMeasure(null);
                break;
            case R.id.text_right:
                intent.setClass(MeasurementAty.this, HistoryHealthAty.class);
                // History may not have loaded yet, so an empty list is passed instead of null.
                if (mHistorydata == null)
                    mHistorydata = new ArrayList<>();
                intent.putExtra("historydata", (Serializable) mHistorydata);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches past records off the main thread, then on the main thread keeps them in mHistorydata
     * and shows the first pulse value and the first oxygen value found in list order. A failed
     * validation or missing data leaves the texts unchanged.
     */
    void selectHistory() {
        new AsyncTask<Void, Void, ReturnHistoryBean>() {
            @Override
            protected ReturnHistoryBean doInBackground(Void... params) {
                return HistoryService.History();
            }

            @Override
            protected void onPostExecute(ReturnHistoryBean returnObj) {
                super.onPostExecute(returnObj);
                if (SystemUtils.validateData(returnObj, MeasurementAty.this)) {
                    if (returnObj.getData() != null) {
                        if (returnObj.getData().getListTr() != null) {
                            mHistorydata = returnObj.getData().getListTr();
                            List<String> blood = new ArrayList<>();
                            List<String> heart = new ArrayList<>();
                            for (int i = 0; i < returnObj.getData().getListTr().size(); i++) {
                                // Records whose body type matches neither HEART nor BLOOD stay in
                                // mHistorydata but are not shown. For example, records typed BLOOD
                                // 97, HEART 70 and BLOOD 95 show 97 and 70.
                                if (returnObj.getData().getListTr().get(i).getBodyType().equals(HEART)) {
                                    heart.add(returnObj.getData().getListTr().get(i).getValue());
                                } else if (returnObj.getData().getListTr().get(i).getBodyType().equals(BLOOD)) {
                                    blood.add(returnObj.getData().getListTr().get(i).getValue());
                                }
                            }
                            if (blood.size() > 0) {
                                bloodO.setText(blood.get(0));
                            }
                            if (heart.size() > 0) {
                                heartRate.setText(heart.get(0));
                            }
                        }
                    }
                }
            }
        }.execute();
    }


    /**
     * Uploads one reading in the background. The result only goes through SystemUtils.validateData
     * and nothing else waits on it, so the caller finishes right after starting the task.
     */
    void AddHelathData(String Time, String BodyType, String DeviceNbr, String Value, String type) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return AddHealthService.addHealth(Time, BodyType, DeviceNbr, Value, type);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnObj) {
                super.onPostExecute(returnObj);
                SystemUtils.validateData(returnObj, MeasurementAty.this);
            }
        }.execute();
    }

    /**
     * When both stored readings are positive, it builds two records, opens the history screen with
     * them and uploads them. It then stops measuring and disconnects, and the finish after the
     * catch runs even if any step throws.
     */
    private void stopMeasure(View v) {
        try {
            LogUtils.i("是否停止", "");
            if (blood_oxygen > 0 && Heart_rate > 0) {
                Intent intent = new Intent(MeasurementAty.this, HistoryHealthAty.class);
                if (mHistorydata == null)
                    mHistorydata = new ArrayList<>();
                // The new readings go first, oxygen then pulse, followed by the loaded history, so
                // a history of 3 records gives a list of 5.
                List<ReturnHistoryBean.DataBean.ListTrBean> listTrBeanList = new ArrayList<>();
                ReturnHistoryBean.DataBean.ListTrBean bean = new ReturnHistoryBean.DataBean.ListTrBean();
                bean.setDeviceNbr(devNbr);
                bean.setTime(DataUtil.hao(bloodtime));
                bean.setValue(blood_oxygen + "");
                bean.setBodyType(BLOOD);
                // The displayed records get device type "1" for oxygen and "2" for pulse, while
                // the upload sends devtype from the Intent.
                bean.setDeviceType("1");
                bean.setCreateDate(Utils.getHealthTodayDate());
                listTrBeanList.add(bean);

                ReturnHistoryBean.DataBean.ListTrBean bean2 = new ReturnHistoryBean.DataBean.ListTrBean();
                bean2.setDeviceNbr(devNbr);
                bean2.setTime(DataUtil.hao(heart_time));
                bean2.setValue(Heart_rate + "");
                bean2.setBodyType(HEART);
                bean2.setDeviceType("2");
                bean2.setCreateDate(Utils.getHealthTodayDate());
                listTrBeanList.add(bean2);

                listTrBeanList.addAll(mHistorydata);
                intent.putExtra("historydata", (Serializable) listTrBeanList);
                startActivity(intent);

                // Both uploads are started before finish, and each runs in its own AsyncTask.
                AddHelathData(DataUtil.hao(bloodtime), BLOOD, devNbr, blood_oxygen + "", devtype);
                AddHelathData(DataUtil.hao(heart_time), HEART, devNbr, Heart_rate + "", devtype);
                finish();
            }
            bandService.stopMeasuring();
            disConnect(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        try {
            bandService.stopMeasuring();
        } catch (Exception e) {
            e.printStackTrace();
        }
        disConnect(null);
    }


    /**
     * Disconnects the band, logging and swallowing any exception so that callers on error paths
     * can carry on.
     */
    private void disConnect(View v) {
        try {
            bandService.disconnectICTBand();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
