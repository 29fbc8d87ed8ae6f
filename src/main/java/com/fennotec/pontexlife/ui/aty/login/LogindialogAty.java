/*
 * Runs a phone-number login screen where the user enters an 11-digit mobile number, requests an
 * SMS code, and submits the number, the code and a third text field that is not validated. onClick
 * checks the input and starts chained background tasks. sendMsg requests the code and locks the
 * resend button for 60 seconds. isPhone verifies the number and code and reads the user's house
 * list. loginTask logs in to one house, stores the returned profile in NDSharedPref, registers
 * JPush alias and tags, and opens PontexAty. When several houses come back, the choice goes to
 * LoginAty instead.
 */
package com.fennotec.pontexlife.ui.aty.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.login.GetRandomSMSBean;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyerdetailsbean;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyrebean;
import com.fennotec.pontexlife.model.register.GetPhonedataBean;
import com.fennotec.pontexlife.module.intefce.UdpteStepInterfrace;
import com.fennotec.pontexlife.module.service.LoginService;
import com.fennotec.pontexlife.module.service.MonthlyerdetailService;
import com.fennotec.pontexlife.module.service.MonthlyreportService;
import com.fennotec.pontexlife.module.service.RegisterService;
import com.fennotec.pontexlife.module.service.sports.NewStepService;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.load.LoadingAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.AsyBaseOpenUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.MessageUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the editor-action and focus listeners itself, so all three text fields share one
 * handler of each kind; button clicks reach onClick through the generated view binding.
 */
public class LogindialogAty extends NewBaseAty implements TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Every view field is assigned by ButterKnife.bind in onCreate, so each one is null before
     * that and again after the binding is unbound.
     */
    RelativeLayout closebtn;
    Button getcode;
    Button loginbtn;
    EditText codeedit;
    EditText phonenum;
    ImageView loginPhoneOn;
    ImageView loginCode;
    /**
     * Set to true in initView; nothing in this class sets it back to false.
     */
    public static boolean islogin = false;
    TextView tvPrivacyAgreement;
    EditText loginRcText;
    ImageView loginRc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_logindialog);
        // Binding must run before initView, because initView dereferences the bound view fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        islogin = true;
        codeedit.setOnEditorActionListener(this);
        phonenum.setFocusable(true);
        phonenum.setFocusableInTouchMode(true);
        codeedit.setFocusable(true);
        codeedit.setFocusableInTouchMode(true);
        loginRcText.setFocusable(true);
        loginRcText.setFocusableInTouchMode(true);
        codeedit.setOnFocusChangeListener(this);
        phonenum.setOnFocusChangeListener(this);
        loginRcText.setOnFocusChangeListener(this);
        // Set at the same point as islogin, every time the view is initialized.
        Constant.IS_LOGIN = true;
        // Only the number and code fields drive the login button's background; loginRcText has no
        // watcher.
        phonenum.addTextChangedListener(watcher);
        codeedit.addTextChangedListener(watcher);
        privacyAgreement();
    }

    /**
     * Recomputes the login button's look after each edit to either watched field. It uses login_
     * only when the number matches the pattern and the code is non-empty (e.g. 13812345678 with
     * code 1234), otherwise login_co. It changes only the background, never whether the button is
     * enabled.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Eleven digits: a 1, then a digit from 2 to 9, then nine more. 13812345678 matches,
            // 10812345678 fails on its second digit, and 1381234567 fails for being ten digits
            // long.
            Pattern p = Pattern.compile("^1[23456789][0-9]{9}$");
            Matcher m = p.matcher(phonenum.getText().toString().trim());
            // The match result is turned into the text "true" or "false" and compared as a string
            // below.
            String phoneNumber = m.matches() + "";
            String phonenums;
            if (codeedit.getText().toString().trim() != null) {
                phonenums = codeedit.getText().toString().trim();
            } else {
                phonenums = "";
            }
            if (phoneNumber.equals("true") && !phonenums.equals("")) {
                loginbtn.setBackgroundResource(R.drawable.login_);
            } else {
                loginbtn.setBackgroundResource(R.drawable.login_co);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Builds the consent sentence and turns each of its three bracketed titles into a colored
     * link. Each link opens WebViewActivity with its own page address and title in the tempUrl and
     * temptitile extras.
     */
    private void privacyAgreement() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String privacyAgreementSpanned = "登录即代表您已经同意《示例智慧家隐私政策》《示例智慧家软件许可及服务协议》及《示例智慧家个人信息和隐私保护协议》";
        builder.append(privacyAgreementSpanned);
        /*隐私政策*/
        ClickableSpan clickgckjspan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LogindialogAty.this, WebViewActivity.class);
                intent.putExtra("tempUrl", "http://hsh.example:81/res/hsh/hshysxy.html");
                intent.putExtra("temptitile", "示例智慧家隐私政策");
                startActivity(intent);
                tvPrivacyAgreement.invalidate();
            }
        };
        // Offsets are char indices into the fixed sentence. The first ten chars are the lead-in,
        // so 10 to 21 covers the first title with both its brackets. 21 to 37 covers the second
        // title, index 37 is the unlinked connector char, and 38 to 56 covers the third, ending at
        // the sentence length of 56. Editing the sentence means recounting all three ranges.
        builder.setSpan(clickgckjspan, 10, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyAgreement.setText(builder);
        ForegroundColorSpan colorgckjspan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.download_pro)); //上色
        builder.setSpan(colorgckjspan, 10, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps on the text through to the ClickableSpan
        // handlers; without it the titles are colored but not clickable.
        tvPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());//这里在内部为我们设置了点击事件
        tvPrivacyAgreement.setText(builder);/*软件许可及服务协议*/
        ClickableSpan clickrjxkspan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LogindialogAty.this, WebViewActivity.class);
                intent.putExtra("tempUrl", "http://hsh.example:81/res/hsh/hshfwxy.html");
                intent.putExtra("temptitile", "示例智慧家软件许可及服务协议");
                startActivity(intent);
                tvPrivacyAgreement.invalidate();
            }
        };
        builder.setSpan(clickrjxkspan, 21, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyAgreement.setText(builder);
        ForegroundColorSpan colorrjxkspan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.download_pro)); //上色
        builder.setSpan(colorrjxkspan, 21, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());//这里在内部为我们设置了点击事件
        tvPrivacyAgreement.setText(builder);/*个人信息和隐私保护协议*/

        ClickableSpan clickgrxspan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LogindialogAty.this, WebViewActivity.class);
                intent.putExtra("tempUrl", "http://hsh.example:81/res/hsh/hshgrxxheysxy.html");
                intent.putExtra("temptitile", "示例智慧家个人信息和隐私保护协议");
                startActivity(intent);
                tvPrivacyAgreement.invalidate();
            }
        };
        builder.setSpan(clickgrxspan, 38, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyAgreement.setText(builder);
        ForegroundColorSpan colorgrxspan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.download_pro)); //上色
        builder.setSpan(colorgrxspan, 38, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());//这里在内部为我们设置了点击事件
        // Each setText call replaces the previous one, so the view's final contents come from this
        // call, made after all six spans are set.
        tvPrivacyAgreement.setText(builder);
    }

    /**
     * Shared click handler for close, get-code, login and user-agreement, wired by the view
     * binding. Number and code are read and trimmed before the switch, so each case sees the same
     * values.
     */
    public void onClick(View view) {
        String phone = phonenum.getText().toString().trim();
        String phonecode = codeedit.getText().toString().trim();
        // Same pattern as the text watcher; the two need to stay identical, or the button's look
        // and the click checks will disagree.
        Pattern p = Pattern.compile("^1[23456789][0-9]{9}$");
        Matcher m = p.matcher(phone);
        boolean isPhone = m.matches();

        switch (view.getId()) {
            case R.id.closebtn:
                finish();
                break;
            case R.id.getcode://获取验证码
                if (SystemUtils.isEmpty(phone)) {
                    NDToast.showToast("手机号不能为空");
                } else if (!isPhone) {
                    NDToast.showToast("请输入正确的手机号");
                } else {
                    sendMsg(phone);
                }
                break;
            // Checks run in order: empty number, bad number, then empty code. Only the first
            // failing check shows a toast.
            case R.id.loginbtn:
                if (SystemUtils.isEmpty(phone)) {
                    NDToast.showToast("手机号不能为空");
                } else if (!isPhone) {
                    NDToast.showToast("请输入正确的手机号");
                } else {
                    if (SystemUtils.isEmpty(phonecode)) {
                        NDToast.showToast("验证码不能为空");
                    } else {
                        // Argument order matters: number, code, then loginRcText, which become
                        // strings[0] to strings[2] in isPhone's background task.
                        isPhone(phone, phonecode, loginRcText.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_user_agreement:
                //用户协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("tempUrl", "http://hsh.example:81/btwy/appHelp.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the loading dialog, requests the SMS code off the main thread, and starts the resend
     * countdown only when validateData accepts the response.
     */
    private void sendMsg(String phone) {
        new AsyncTask<String, Void, GetRandomSMSBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
                super.onPreExecute();
            }

            @Override
            protected GetRandomSMSBean doInBackground(String... strings) {
                return LoginService.getRandomSMSphone(strings[0]);
            }

            @Override
            protected void onPostExecute(GetRandomSMSBean getRandomSMSBean) {
                super.onPostExecute(getRandomSMSBean);
                dismissLoading();
                if (SystemUtils.validateData(getRandomSMSBean, LogindialogAty.this)) {
                    startTimer();
                }
            }
        }.execute(phone);
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick rewrites the button text with the whole
     * seconds left (e.g. 45000 ms left shows 45), greys it and makes it unclickable; onFinish
     * restores the label, black text and clickability.
     */
    protected void startTimer() {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getcode.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
                Spannable span = new SpannableString(getcode.getText().toString());
                span.setSpan(new ForegroundColorSpan(Color.GRAY), 0,
                        getcode.getText().toString().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                getcode.setText(span);
                getcode.setTextColor(Color.GRAY);
                getcode.setClickable(false);
            }

            @Override
            public void onFinish() {
                getcode.setClickable(true);
                getcode.setText(R.string.getcode);
                getcode.setTextColor(Color.BLACK);
            }
        };
        timer.start();
    }

    /**
     * Expects exactly three strings (number, code, third field) and passes them unchanged to
     * RegisterService.getPhonedata on a background thread.
     */
    private void isPhone(String... phone) {
        new AsyncTask<String, Void, GetPhonedataBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
                super.onPreExecute();
            }

            @Override
            protected GetPhonedataBean doInBackground(String... strings) {
                return RegisterService.getPhonedata(strings[0], strings[1], strings[2]);
            }

            @Override
            protected void onPostExecute(GetPhonedataBean getPhonedataBean) {
                super.onPostExecute(getPhonedataBean);
                dismissLoading();
                if (SystemUtils.validateData(getPhonedataBean, LogindialogAty.this)) {
                    // Runs on every accepted response, before the house count is checked.
                    LoadingAty.getAllVillageTask();
                    Intent intent = new Intent();
                    try {
                        int houseLCount = getPhonedataBean.getData().getHouseList().size();
                        // More than one house hands the choice to LoginAty along with the number
                        // and third-field text. Exactly one house logs in directly. An empty list
                        // does nothing beyond dismissing the loading dialog.
                        if (houseLCount > 1) {
                            intent.setClass(LogindialogAty.this, LoginAty.class);
                            intent.putExtra("phonenum", phonenum.getText().toString().trim());
                            intent.putExtra("loginrc", loginRcText.getText().toString().trim());
                            // The response data is saved under PhonedataBean before LoginAty
                            // starts, and both this activity and the one AtyMgr tracks are
                            // finished.
                            NDSharedPref.saveBeanByJson("PhonedataBean", getPhonedataBean.getData());
                            startActivity(intent);
                            AtyMgr.getAppManager().finishActivity();
                            LogindialogAty.this.finish();
                        } else if (houseLCount == 1) {
                            // loginTask expects its arguments in the order number, house id, house
                            // type.
                            String newHouseId = getPhonedataBean.getData().getHouseList().get(0).getHOUSEID();
                            String houseType = getPhonedataBean.getData().getHouseList().get(0).getHOUSETYPE();
                            loginTask(phonenum.getText().toString().trim(), newHouseId, houseType);
                        }
                    } catch (Exception e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                        NDSharedPref.saveBeanByJson("PhonedataBean", null);
                    }
                }
            }
        }.execute(phone);
    }


    /**
     * params is number, house id and raw house type. It is final because onPostExecute reads
     * params[2] again after the background call.
     */
    private void loginTask(final String... params) {
        new AsyncTask<String, Void, GetLoginBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetLoginBean doInBackground(String... strings) {
                try {
                    // The house type is converted by SystemUtils.getNewHouseType only for the
                    // request; the raw value is what gets stored afterwards.
                    return LoginService.login(strings[0], strings[1], SystemUtils
                            .getNewHouseType(strings[2]));
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    // A thrown exception becomes a null result, which validateData then receives
                    // on the main thread.
                    return null;
                }

            }

            @Override
            protected void onPostExecute(GetLoginBean getLoginBean) {
                super.onPostExecute(getLoginBean);
                dismissLoading();
                if (SystemUtils.validateData(getLoginBean, LogindialogAty.this)) {
                    // Every profile value is written before the calls below, because they read the
                    // owner and village ids back from NDSharedPref.
                    NDSharedPref.setHouseType(params[2]);
                    NDSharedPref.setToken(getLoginBean.getdata().gettoken());
                    NDSharedPref.setPhonenum(getLoginBean.getdata().getPhone());
                    NDSharedPref.setOwnername(getLoginBean.getdata().getName());
                    NDSharedPref.setOwnerid(getLoginBean.getdata().getOid());
                    NDSharedPref.setVillageName(getLoginBean.getdata().getPartnerName());
                    NDSharedPref.setVillageId(getLoginBean.getdata().getPartnerId());
                    NDSharedPref.setHouseId(getLoginBean.getdata().getHouseId());
                    NDSharedPref.setHouseName(getLoginBean.getdata().getHouseNumber());
                    NDSharedPref.setUnitId(getLoginBean.getdata().getUnitId());
                    NDSharedPref.setUnitName(getLoginBean.getdata().getUnitName());
                    NDSharedPref.setBuildingId(getLoginBean.getdata().getBuildingId());
                    NDSharedPref.setBuildingName(getLoginBean.getdata().getBuildingName());
                    NDSharedPref.setNewpicid(getLoginBean.getdata().getPicturesId());
                    NDSharedPref.setSex(getLoginBean.getdata().getSex());
                    NDSharedPref.saveHomeowners(getLoginBean.getdata().getOwnerYn());
                    NDSharedPref.saveReferral_code(getLoginBean.getdata().getIiuv());
                    NDSharedPref.saveCityCode(getLoginBean.getdata().getCityCode());
                    NDSharedPref.setLSvillageId(getLoginBean.getdata().getPartnerId());
                    // Passes the stored village id, not the owner id, as the first argument, along
                    // with the fixed page value "five".
                    getmonthlyreport(NDSharedPref.getVillageId(), "five");
                    Intent intent = new Intent();
                    intent.setClass(LogindialogAty.this, PontexAty.class);
                    startActivity(intent);
                    Set<String> tags = new HashSet<>();
                    // One JPush tag, PARTNER followed by the village id; the alias below is OWNER
                    // followed by the owner id. The callback only logs the result.
                    tags.add("PARTNER" + NDSharedPref.getVillageId());
                    //通知标签
                    TagAliasCallback tagAliasCallback = new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            LogUtils.i("System.out", "jpush result:  " + s);
                        }
                    };
                    JPushInterface.setAliasAndTags(getApplicationContext(), "OWNER" + NDSharedPref.getOwnerid(), tags, tagAliasCallback);

                    // Opens the step service and reports a step update right after login, then
                    // refreshes the message count for this owner and village.
                    UdpteStepInterfrace udpteStepInterfrace = new NewStepService();
                    AsyBaseOpenUtils.initOpen(LogindialogAty.this);
                    AsyBaseOpenUtils.getOPenRescve(LogindialogAty.this);

                    if (udpteStepInterfrace instanceof UdpteStepInterfrace) {
                        udpteStepInterfrace.UdpteStep(true);
                    }
                    MessageUtils.MessageNum(NDSharedPref.getOwnerid(), NDSharedPref.getVillageId());
                    // This screen finishes only on a successful login; on failure it stays open
                    // for another try.
                    finish();
                }
            }
        }.execute(params);
    }


    /**
     * 根据id和页数查询月报，并缓存第一条月报的详情
     */
    public static void getmonthlyreport(final String ownerid, final String mfiveallsize) {
        // Fire-and-forget task with no loading dialog. Any exception in the result handler, such
        // as a null response or an empty mrList, is caught and nothing is cached.
        new AsyncTask<Object, Object, ReturnMonthlyrebean>() {

            @Override
            protected void onPostExecute(ReturnMonthlyrebean monthlyrebean) {
                super.onPostExecute(monthlyrebean);
                try {
                    if (monthlyrebean.getData() != null) {
                        LogUtils.d("111", monthlyrebean.getData().getMrList().get(0).getId());
                        // The details request for the first report starts before the list is
                        // saved, and the two results are cached independently under Monthlydetails
                        // and Monthllr.
                        getmonthlyrdetails(monthlyrebean.getData().getMrList().get(0).getId());
                        NDSharedPref.saveBeanByJson("Monthllr", monthlyrebean.getData());
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected ReturnMonthlyrebean doInBackground(Object... objects) {
                return MonthlyreportService.getmonthlyre(ownerid, mfiveallsize);
            }
        }.execute();
    }


    /**
     * 根据月报id查询月报详情
     */
    public static void getmonthlyrdetails(final String mrid) {
        // A null response throws on toString inside the try, so nothing is saved under
        // Monthlydetails.
        new AsyncTask<Object, Object, ReturnMonthlyerdetailsbean>() {

            @Override
            protected void onPostExecute(ReturnMonthlyerdetailsbean monthlyerdetailsbean) {
                super.onPostExecute(monthlyerdetailsbean);
                try {
                    LogUtils.d("详情返回结果", monthlyerdetailsbean.toString());
                    NDSharedPref.saveBeanByJson("Monthlydetails", monthlyerdetailsbean.getData());
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected ReturnMonthlyerdetailsbean doInBackground(Object... objects) {
                return MonthlyerdetailService.selectMonthlyerdetails(mrid);
            }
        }.execute();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Swaps each field's icon on focus change: a gained focus shows the _off image, a lost
        // focus shows login_phone_on, login_code_on or login_rc.
        switch (v.getId()) {
            case R.id.phonenum:
                if (hasFocus) {
                    loginPhoneOn.setImageResource(R.drawable.login_phone_off);
                } else {
                    loginPhoneOn.setImageResource(R.drawable.login_phone_on);
                }
                break;
            case R.id.codeedit:
                if (hasFocus) {
                    loginCode.setImageResource(R.drawable.login_code_off);
                } else {
                    loginCode.setImageResource(R.drawable.login_code_on);
                }
                break;
            case R.id.login_rc_text:
                if (hasFocus) {
                    loginRc.setImageResource(R.drawable.login_rc_off);
                } else {
                    loginRc.setImageResource(R.drawable.login_rc);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听虚拟键盘的完成按钮
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning true marks that action as handled on the code
        // field, while other actions fall through to default handling.
        return actionId == 6;
    }

}
