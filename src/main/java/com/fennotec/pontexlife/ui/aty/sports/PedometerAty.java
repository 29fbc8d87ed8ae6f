/*
 * Shows the step ranking screen and keeps it in sync with a bound step-counting service. initView
 * fills in the user's name and avatar. On devices with a step sensor it also binds NewStepService;
 * otherwise it shows an unsupported notice. Once connected, the activity sends the service a
 * message carrying a reply messenger. Replies with what 1 reach handleMessage, which stores the
 * step count and calls update to upload it. The upload result either asks the user to choose a
 * village, which leads back to update with the chosen id through onActivityResult, or loads the
 * ranking in Pedometer. onDestroy unbinds only if the bind succeeded.
 */
package com.fennotec.pontexlife.ui.aty.sports;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.sports.ReturnPedometerBean;
import com.fennotec.pontexlife.module.service.ConvenienceService;
import com.fennotec.pontexlife.module.service.sports.NewStepService;
import com.fennotec.pontexlife.module.service.sports.PedometerService;
import com.fennotec.pontexlife.module.service.sports.UdpteService;
import com.fennotec.pontexlife.ui.adapter.PedometerAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.register.VillagechooseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.RoundView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.PhoneUtil;
import com.fennotec.pontexlife.utils.StepCountModeDispatcher;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * 排行榜
 */

public class PedometerAty extends NewBaseAty implements Handler.Callback {
    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    TextView ranking;
    LinearLayout count;
    CircleImageView pedometerPic;
    TextView namePed;
    TextView numPed;
    ListView pedomterList;
    TextView lkm;
    TextView nameS;
    RoundView www;
    TextView myRank;
    LinearLayout phoneNo;
    private boolean isBind = false; // 服务启动绑定标示
    /**
     * Messenger for the service side; null until onServiceConnected runs.
     */
    private Messenger messenger;
    /**
     * Wraps a Handler whose callback is this activity, so service replies arrive in handleMessage
     * on the thread that built this field, the main thread.
     */
    private Messenger mGetReplyMessenger = new Messenger(new android.os.Handler(this));
    private NoticeDialog noticeDialog;
    private PedometerAdpter adpter;
    /**
     * Refers to the list inside the ranking result, so removing the user's own row changes that
     * list.
     */
    private List<ReturnPedometerBean.DataBean.StepListBean> mdata;

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 当与服务建立连接后，向Service发送消息
            try {
                messenger = new Messenger(service);
                // Message what 0 with replyTo set is how the service learns where to send step
                // updates.
                Message msg = Message.obtain(null, 0);
                msg.replyTo = mGetReplyMessenger;
                messenger.send(msg);
            } catch (RemoteException e) {
                // A failed send is only printed; no retry happens, so no step updates will arrive.
                e.printStackTrace();
            }
        }

        // Nothing is reset here, so messenger keeps pointing at the old binder.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_pedometer);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // Step count stays blank until a ranking result fills it.
        numPed.setText("");
        www.setCyColor(this.getResources().getColor(R.color.one_on));
        if(SystemUtils.isTourist()){
            String no=NDSharedPref.getPhonenum();
            // Keeps the first three characters and everything from index 7, with four asterisks in
            // between; for example 12345678901 becomes 123****8901.
            String nos=no.substring(0,3)+"****"+no.substring(7,no.length());
            nameS.setText(nos);
        }else{
            nameS.setText(NDSharedPref.getOwnername());
        }
        if (StepCountModeDispatcher.isSupportStepCountSensor(this)) {
            // PhoneUtil is given the device manufacturer only while the sports-use flag is set.
            if(NDSharedPref.getisSportsUse()){
                PhoneUtil phoneUtil=new PhoneUtil(this);
                phoneUtil.IsPhone(Build.MANUFACTURER);
            }
            myRank.setText("我的排名:");
            myRank.setTextColor(this.getResources().getColor(R.color.heise));
            phoneNo.setVisibility(View.GONE);
            pedomterList.setVisibility(View.VISIBLE);
            // The service is bound only on devices with a step sensor; elsewhere isBind stays
            // false and onDestroy skips unbinding.
            setupService();

        } else {
            phoneNo.setVisibility(View.VISIBLE);
            pedomterList.setVisibility(View.GONE);
            myRank.setTextColor(this.getResources().getColor(R.color.annumcolor));
            myRank.setText("我的排名:暂未上榜");
        }
        btnLeft.setVisibility(View.VISIBLE);
        textRight.setText("历史排名");
        textRight.setVisibility(View.VISIBLE);
        tvTitle.setText("排行榜");
        textRight.setTextColor(this.getResources().getColor(R.color.atyclassify));
        if (SystemUtils.isLogined()) {
            String sex = NDSharedPref.getSex();
            // Sex "0" and "1" pick the two default avatars; any other value leaves the image view
            // unchanged.
            if (sex.equals("0"))
                pedometerPic.setImageResource(R.drawable.default_head1);
            else if (sex.equals("1")) {
                pedometerPic.setImageResource(R.drawable.default_head2);
            }
            // With a picture id, the image URL uses that id as both folder and file name; the
            // listener sets the bitmap once loading completes.
            if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {

                String imagetempUrl = "http://portal.example:81/wap_web/AttchMap/" + NDSharedPref.getNewpicid() + "/" + NDSharedPref.getNewpicid() + ".jpg";
            ImageLoader.getInstance().displayImage(imagetempUrl, pedometerPic, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        pedometerPic.setImageBitmap(loadedImage);
                    }
                });
            }

            } else {
            // Users who are not logged in always get the first default avatar.
            pedometerPic.setImageResource(R.drawable.default_head1);
        }
    }

    /**
     * 更新排行
     *
     * @param villayid
     */
    private void update(final String villayid) {
        // Uploads the stored step count with a village id; handleMessage passes an empty id, and
        // onActivityResult passes the chosen one.
        new AsyncTask<Object, Object, ReturnMessageBean>() {

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                // A null response does nothing, so the ranking is not reloaded.
                if (returnMessageBean != null) {
                    // This one return code makes the user choose a village: the dialog's button
                    // opens the chooser for a result and dismisses itself. Any other code goes on
                    // to load the ranking.
                    if (returnMessageBean.getRetCode().equals("SCXZXQ")) {
                        noticeDialog = new NoticeDialog(PedometerAty.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(PedometerAty.this, VillagechooseAty.class);
                                startActivityForResult(intent, Constant.VILLAGECHOOSEREQUEST);
                                // noticeDialog is assigned before show, so it is set when the
                                // button is clicked.
                                noticeDialog.dismiss();
                            }
                        }).setMessage("请选择小区");
                        noticeDialog.show();
                    } else {
                        Pedometer(NDSharedPref.getOwnerid());
                    }
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Object... params) {

                return UdpteService.udptesport(NDSharedPref.getStep(), villayid);
            }
        }.execute();
    }

    private void Pedometer(final String userid) {
        new AsyncTask<Object, Object, ReturnPedometerBean>() {
            @Override
            protected void onPostExecute(ReturnPedometerBean result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData(result, PedometerAty.this)) {
                    // A null or empty list leaves rank, step count and list as they were.
                    if (result.getData().getStepList() != null && result.getData().getStepList().size() != 0) {
                        mdata = result.getData().getStepList();
                        // Only the first entry is checked. If it is the current owner, its rank
                        // and steps fill the header and it is dropped from the list, so the list
                        // shows other users only.
                        if (NDSharedPref.getOwnerid().equals(result.getData().getStepList().get(0).getUserId())) {
                            ranking.setText(result.getData().getStepList().get(0).getRowNum());
                            numPed.setText(result.getData().getStepList().get(0).getStepNum());
                            // remove(Object) drops the first element equal to this object, which
                            // here is that same first entry.
                            mdata.remove(result.getData().getStepList().get(0));
                        } else {
                            // When the first entry belongs to someone else, the whole list is
                            // shown with no row removed.
                            ranking.setText("暂未上榜");
                        }

                        LogUtils.i("删除后",mdata.size()+"=="+mdata.toString());
                        adpter = new PedometerAdpter(PedometerAty.this, mdata);
                        pedomterList.setAdapter(adpter);
                        // Runs after setAdapter, so it works on the new adapter's rows.
                        SystemUtils.setListViewHeightBasedOnChildren(pedomterList);
                    }
                }

            }

            @Override
            protected ReturnPedometerBean doInBackground(Object... params) {
                return PedometerService.GetPedometer(userid);
            }
        }.execute();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // what 1 carries the step count as an int under "step"; other codes are ignored.
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                int step = data.getInt("step");
                NDSharedPref.SaveStep(String.valueOf(step));
                // An empty village id is sent; the server can reply with the code that asks for a
                // village.
                update("");
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    private void setupService() {
        Intent intent = new Intent(this, NewStepService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; bindService returns whether
        // binding was set up, and onDestroy relies on that.
        isBind = bindService(intent, conn, BIND_AUTO_CREATE);
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.lkm:
                // The query is built from the current village id by ConvenienceService.
                String url = "http://portal.example:81/wap_web/bulletin/getWapBulletinList.shtml?data="
                        + ConvenienceService.getconvenien("6", NDSharedPref.getVillageId());
                LogUtils.d("便民列表url", url);
                intent.setClass(this, WebViewTempAty.class);
                intent.putExtra("tempUrl", url);
                intent.putExtra("temptitile", "运动小知识");
                startActivity(intent);
                break;
            case R.id.text_right:
                // Opens the history ranking screen; nothing is passed, because that screen reads
                // the owner id itself.
                intent.setClass(this, HistoryRankAty.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code VILLAGECHOOSEREQUEST comes from the village chooser started in update. The chosen village id
        // is sent with the steps again. Any exception, such as from missing result data, is caught
        // and printed only in debug builds.
        if (requestCode == Constant.VILLAGECHOOSEREQUEST) {
            try {
                String villagename = data.getStringExtra("villagename");
                String villageid = data.getStringExtra("villageid");
                update(villageid);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding a connection that was never bound throws, so the flag guards it.
        if (isBind) {
            unbindService(conn);
        }
    }
}
