/*
 * Shows a series of pop-up image dialogs, one for each entry of a list passed in the launching
 * intent, and finishes the activity once the dialogs have been dismissed. initView builds a
 * BouncedDialog for each entry, with an image URL made from the entry's img value, shows it at
 * once and keeps it in mdata. Each dialog gets a click listener that goes through ImageClick and a
 * dismissal callback that counts zsize down. Depending on the entry's type, ImageClick opens a web
 * page, a goods detail screen or a property screen. onDestroy dismisses every dialog that was
 * created.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.BouncedBean;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivityinfoBean;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.BouncedDialog;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.ArrayList;
import java.util.List;

public class BouncedAty extends NewBaseAty{

    RoundedImageView bgImage;
    ImageView exitBounced;
    ViewPager viewPager;
    LinearLayout indexLayout;
    /**
     * Entries received under the "data" extra; the click listeners read them by index.
     */
    private List<BouncedBean.DataBean.RrListBean> mdatas;
    /**
     * Every dialog created, kept so onDestroy can dismiss them all.
     */
    private List<BouncedDialog> mdata;
    /**
     * Count of dialogs not yet dismissed. Because it is static, its value is shared by all
     * instances of this activity.
     */
    private static int zsize;
    /**
     * Holds the most recently created dialog and is reassigned on each pass of the loop.
     */
    private BouncedDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_bounced);
        ButterKnife.bind(this);
        // Unchecked cast, so the extra must be a serializable list of RrListBean. A missing extra
        // leaves mdatas null, and the log call below then throws.
        mdatas = (List<BouncedBean.DataBean.RrListBean>) getIntent().getSerializableExtra("data");
        LogUtils.i("接受到mdtas",mdatas.toString()+"="+mdatas.size());
        // Called after mdatas is set, because it reads the list's size and entries.
        initView();
    }
    @Override
    protected void initView() {
        // The counter starts at the number of entries. With an empty list no dialog is created and
        // zsize stays 0, so the activity stays open until the exit view closes it.
        zsize = mdatas.size();
        mdata = new ArrayList<>();
        for (int i=0;i<zsize;i++){
            // The entry's img value appears twice in the path, once as the folder and once as the
            // file name before .jpg; for img "abc" the path ends in abc/abc.jpg.
            String img = "http://app.example:81/wap_web/AttchMap/"+mdatas.get(i).getImg()+"/"+mdatas.get(i).getImg()+".jpg";
           // A copy of the loop index that the anonymous listener can capture; the listener uses
           // it to pick its entry.
           final int  posotion = i;
            dialog = new BouncedDialog(this, img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageClick(mdatas,posotion,dialog);
                }
            }, new OnDialogDissLitener() {
                @Override
                public void dissok() {
                    // Each dismissal lowers the shared count. With three dialogs, for example, the
                    // third dismissal takes it from 1 to 0 and finishes the activity.
                    if (zsize>=0){
                        zsize--;
                    }
                    LogUtils.i("daxiao",zsize);
                    if (zsize==0){
                        BouncedAty.this.finish();
                    }
                }
            });
            // Each dialog is shown as soon as it is built, before the next one is created.
            dialog.show();
            mdata.add(dialog);
        }
        LogUtils.i("属相",mdata.size());
    }
    /**
     * Reached through the binding's listeners. bg_image is bound but takes no action here, while
     * exit_bounced finishes the activity, after which onDestroy dismisses any dialogs still open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_image:
                break;
            case R.id.exit_bounced:
                BouncedAty.this.finish();
                break;
        }
    }
    private void ImageClick(List<BouncedBean.DataBean.RrListBean> mList,int posotion,BouncedDialog dialog) {
        // type is compared as a string: "1" opens WebViewTempAty with an encrypted parameter, "2"
        // opens the entry's url as given, "4" opens GoodsDetailAty with urlData as the id, and "6"
        // opens PropertyActivity. Any other value, such as "3", does nothing, and a null type
        // throws NullPointerException at the switch.
        String s = mList.get(posotion).getType();
        LogUtils.i("type",mList.get(posotion).toString());
        Intent mIntent = new Intent();
        switch (s){
            case "1":
                // HTML escaping is turned off so characters such as = and < stay literal in the
                // JSON that is then encrypted.
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                ActivityinfoBean activityinfoBean = new ActivityinfoBean();
                activityinfoBean.setId(String.valueOf(mList.get(posotion).getUrlData()));
                activityinfoBean.setUserId(NDSharedPref.getOwnerid());
                // The JSON holds the entry's urlData as id, the stored owner id and an empty
                // activityState2. It is wrapped in a ParamBean, and that bean's toString output is
                // what gets encrypted.
                activityinfoBean.setActivityState2("");
                String param = gson.toJson(activityinfoBean);
                ParamBean paramBean =new ParamBean();
                paramBean.setparam(param);
                LogUtils.i("弹框",paramBean.toString());
                String paramData=null;
                try {
                    // If Encrypt throws, the exception is printed only when LogUtils.isDebug is
                    // set, and paramData stays null, so the URL carries the text null after data=.
                    paramData=AES.Encrypt(paramBean.toString(), AES.sKey);
                } catch (Exception e) {
                    if (LogUtils.isDebug){
                        e.printStackTrace();
                    }
                }
                mIntent.setClass(this,WebViewTempAty.class);
                mIntent.putExtra("tempUrl","http://app.example:81/wap_web"+mList.get(posotion).getUrl()+"?data="+paramData);
                startActivity(mIntent);
                break;
            case "2":
                mIntent.setClass(this,WebViewTempAty.class);
                mIntent.putExtra("tempUrl", mList.get(posotion).getUrl());
                startActivity(mIntent);
                break;
            case "4":
                mIntent.setClass(this,GoodsDetailAty.class);
                mIntent.putExtra("id",String.valueOf(mList.get(posotion).getUrlData()));
                startActivity(mIntent);
                break;
            case "6":
                mIntent.setClass(this,PropertyActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;

        }
    }
    private void dimiss(final BouncedDialog dialog) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses every dialog built in initView, so none stays attached to the destroyed
        // activity's window.
        for (int i=0;i<mdata.size();i++){
            mdata.get(i).dismiss();
        }
    }
    private int index = 0;
    private int oldex = 0;

    /**
     * Passed to each BouncedDialog; initView's implementation lowers zsize and finishes the
     * activity when it reaches zero.
     */
    public interface OnDialogDissLitener{
        //消失监听
        void dissok();
    }
}
