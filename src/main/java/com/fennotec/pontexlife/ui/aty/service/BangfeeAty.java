/*
 * Menu of bill-payment entries. Each tap except the back button first checks login and sends users
 * who are not logged in to LogindialogAty. For logged-in users, most entries log an analytics
 * event with the user's phone and open a web page, while the two property-fee entries skip
 * analytics and also require an owner account. A non-owner instead gets a NoticeDialog that can
 * lead to RegisternextAty. onDestroy dismisses any dialog still showing.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.pay.PrestoreAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.payment.NewPaymentAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.web.WebUtilityAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.MD5Util;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BangfeeAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView tvTitle;
    RelativeLayout mobilefeelayout;
    LinearLayout elefeelayout;
    RelativeLayout gasfeelayout;
    RelativeLayout waterfeelayout;
    RelativeLayout telfeelayout;
    LinearLayout preProtertyfeelayout;
    RelativeLayout protertyfeelayout;
    LinearLayout trafficfeelayout;

    /**
     * Holds only the most recent dialog. Each non-owner tap on a property entry replaces it, and
     * the inner listeners and onDestroy act on whatever this field holds when they run.
     */
    private NoticeDialog noticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_bangfee);
        ButterKnife.bind(this);
        initView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped so that a failure while dismissing is printed only in debug builds and never
        // escapes onDestroy.
        try {
            if (noticeDialog != null && noticeDialog.isShowing()) {
                noticeDialog.dismiss();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("便民缴费");
    }

    public void onClick(View view) {
        // One Intent is reused by whichever branch runs. The "phone" map is the attribute set sent
        // with the analytics events, and it is built even when the back button is tapped.
        Intent intent = new Intent();
        HashMap<String, String> map = new HashMap<>();

        map.put("phone", NDSharedPref.getPhonenum());
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.mobilefeelayout:
                if (SystemUtils.isLogined()) {
                    //充话费
                    MobclickAgent.onEvent(this,"charge_the_phone",map);
                    // Opens the phone top-up screen with no extras.
                    intent.setClass(this, NewPaymentAty.class);

                    startActivity(intent);
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.elefeelayout:
                if (SystemUtils.isLogined()) {
                    //报电费
                    MobclickAgent.onEvent(this,"pay_electricitybills",map);
                    intent.setClass(this, WebUtilityAty.class);
                    // The merchantCode is the MD5 of fixed text with the current device-local
                    // date, formatted as yyyy-MM-dd, placed in the middle. The code therefore
                    // changes when the local date changes.
                    Date date = new Date();
                    String key;
                    key = "MERCHANT_KEY_PLACEHOLDER" + new SimpleDateFormat("yyyy-MM-dd").format(date) + "MERCHANT_SALT_PLACEHOLDER";
                    key = MD5Util.getMD5String(key);
                    // WebUtilityAty reads the page from "tempUrl" and the title from "temptitile";
                    // the key names must match what that screen reads. The phone number is
                    // appended unencoded.
                    intent.putExtra("tempUrl", "https://fspd.xiongmaody.com.cn/yzfSc/api/access/merchant?merchant=MERCHANT_ID_PLACEHOLDER&merchantCode=" + key + "&phone=" + NDSharedPref.getPhonenum());
                    intent.putExtra("temptitile", "便民服务");
                    startActivity(intent);
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.gasfeelayout:
                if (SystemUtils.isLogined()) {
                    //报气费
                    MobclickAgent.onEvent(this,"pay_gas",map);
                    // Same hash and page as the electricity entry; only the analytics event name
                    // differs.
                    intent.setClass(this, WebUtilityAty.class);
                    Date date = new Date();
                    String key;
                    key = "MERCHANT_KEY_PLACEHOLDER" + new SimpleDateFormat("yyyy-MM-dd").format(date) + "MERCHANT_SALT_PLACEHOLDER";
                    key = MD5Util.getMD5String(key);
                    intent.putExtra("tempUrl", "https://fspd.xiongmaody.com.cn/yzfSc/api/access/merchant?merchant=MERCHANT_ID_PLACEHOLDER&merchantCode=" + key + "&phone=" + NDSharedPref.getPhonenum());
                    intent.putExtra("temptitile", "便民服务");
                    startActivity(intent);
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.waterfeelayout:
                if (SystemUtils.isLogined()) {
                    //报水费
                    MobclickAgent.onEvent(this,"pay_water",map);
                    // Same hash and page again; only the analytics event name "pay_water" differs.
                    intent.setClass(this, WebUtilityAty.class);
                    Date date = new Date();
                    String key;
                    key = "MERCHANT_KEY_PLACEHOLDER" + new SimpleDateFormat("yyyy-MM-dd").format(date) + "MERCHANT_SALT_PLACEHOLDER";
                    key = MD5Util.getMD5String(key);
                    intent.putExtra("tempUrl", "https://fspd.xiongmaody.com.cn/yzfSc/api/access/merchant?merchant=MERCHANT_ID_PLACEHOLDER&merchantCode=" + key + "&phone=" + NDSharedPref.getPhonenum());
                    intent.putExtra("temptitile", "便民服务");
                    startActivity(intent);
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.telfeelayout:
                if (SystemUtils.isLogined()) {
                    //报宽带费
                    MobclickAgent.onEvent(this,"in_broadband",map);
                    // Broadband opens WebViewTempAty instead, passing the phone number as
                    // userToken with no hash.
                    intent.setClass(this, WebViewTempAty.class);
                    intent.putExtra("tempUrl", "http://www.lifeservice.example/wap/APP_ID_PLACEHOLDER/broadband?userToken=" + NDSharedPref.getPhonenum());
                    intent.putExtra("temptitile", "便民服务");
                    startActivity(intent);
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.pre_protertyfeelayout:
                if (SystemUtils.isLogined()) {
                    // Prepaying property fees needs an owner account in addition to login.
                    if (SystemUtils.isOwner()) {
                        //预存物业费
                        intent.setClass(this, PrestoreAty.class);
                        startActivity(intent);
                    } else {
                        // The first listener only dismisses. The second dismisses and then opens
                        // RegisternextAty with the phone number under "phonenum". Both reach the
                        // dialog through the field, so they act on the latest dialog stored there.
                        noticeDialog = new NoticeDialog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                android.content.Intent intent = new android.content.Intent();
                                intent.setClass(BangfeeAty.this, RegisternextAty.class);
                                intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                                startActivity(intent);
                            }
                        });
                        // Message, title and button text are set before show, and the setters are
                        // chained on the same dialog.
                        noticeDialog.setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                        noticeDialog.show();
                    }
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }

                break;
            case R.id.protertyfeelayout:
                if (SystemUtils.isLogined()) {
                    // Same owner gate and dialog as the prepay entry, but an owner is sent to
                    // PropertyActivity.
                    if (SystemUtils.isOwner()) {
                        //报物业费
                        intent.setClass(this, PropertyActivity.class);
                        startActivity(intent);
                    } else {
                        noticeDialog = new NoticeDialog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                android.content.Intent intent = new android.content.Intent();
                                intent.setClass(BangfeeAty.this, RegisternextAty.class);
                                intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                                startActivity(intent);
                            }
                        });
                        noticeDialog.setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                        noticeDialog.show();
                    }
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.trafficfeelayout:
                if (SystemUtils.isLogined()) {
                    // Unlike the other web entries, the event here is logged before the target
                    // class is set; the order has no effect on the Intent that is sent.
                    MobclickAgent.onEvent(this,"traffic_fines",map);
                    intent.setClass(this, WebViewTempAty.class);
                    //交通罚款
                    intent.putExtra("tempUrl", "http://www.lifeservice.example/wap/APP_ID_PLACEHOLDER/traffic?userToken=" + NDSharedPref.getPhonenum());
                    intent.putExtra("temptitile", "便民服务");
                    startActivity(intent);
                } else {
                    intent.setClass(this, LogindialogAty.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
