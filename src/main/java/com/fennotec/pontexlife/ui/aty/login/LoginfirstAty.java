/*
 * Collects a phone number and an SMS code, checks them locally, then asks the server about the
 * number and moves on to password login or to registration. Clicks reach onClick through
 * LoginfirstAty_ViewBinding, and the keyboard's done action reaches onEditorAction; both run the
 * same phone checks before calling isPhone. Requesting a code runs sendMsg, and a valid reply
 * starts a 60-second countdown that makes the code button unclickable. Both network calls run in
 * AsyncTasks that show a loading indicator first, hide it when the reply arrives, and only then
 * check the reply. A sliding visitor panel offers three web pages opened in WebViewTempAty, and
 * the back key closes that panel before it closes the screen.
 */
package com.fennotec.pontexlife.ui.aty.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.login.GetRandomSMSBean;
import com.fennotec.pontexlife.model.register.GetPhonedataBean;
import com.fennotec.pontexlife.module.service.LoginService;
import com.fennotec.pontexlife.module.service.RegisterService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AnimationUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.regex.Pattern;

/**
  * @des 登录第一步：输入手机号和短信验证码，另有访客入口。
 */
public class LoginfirstAty extends NewBaseAty implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * These fields are read and trimmed on every click and done action. LoginfirstAty_ViewBinding
     * assigns them directly from the same package, so they cannot be made private.
     */
    @BindView(R.id.phonenum)
    EditText phonenum;
    @BindView(R.id.nextstep)
    Button nextstep;
    @BindView(R.id.visitbtn)
    Button visibtntwp;
    @BindView(R.id.codeedit)
    EditText codeedit;
    /**
     * startTimer turns this button into the countdown display, and only onFinish makes it
     * clickable again.
     */
    @BindView(R.id.getcode)
    Button getcode;
    /**
     * Visitor panel, slid in by visitbtn and out by closevisit or the back key.
     */
    @BindView(R.id.visitelayout)
    RelativeLayout visitelayout;
    @BindView(R.id.closevisit)
    ImageView closevisit;
    @BindView(R.id.xqjs)
    TextView xqjs;
    @BindView(R.id.jchd)
    TextView jchd;
    @BindView(R.id.zjbt)
    TextView zjbt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_loginfirst);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView uses codeedit, which stays null until the
        // binding assigns it.
        initView();

    }

    /**
     * Only the editor listener is attached here; click listeners come from the binding.
     */
    @Override
    protected void initView() {
        codeedit.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        String phone = phonenum.getText().toString().trim();
        String code = codeedit.getText().toString().trim();
        // Eleven digits, starting with 1 and a second digit from 2 to 9: 13812345678 passes, while
        // 11812345678 and the ten-digit 1381234567 fail. The pattern is computed on every click,
        // including the visitor buttons that never use it.
        boolean b = Pattern.compile("^1[23456789][0-9]{9}$").matcher(phone).matches();
        switch (view.getId()) {
            // The checks run in order, so an empty field reports that it is empty rather than that
            // its format is wrong.
            case R.id.getcode: //2.获取短信验证码
                if (SystemUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                } else if (!b) {
                    toast("请输入正确的手机号");
                } else {
                    sendMsg(phone);
                }
                break;
            // These are the same checks as the done key in onEditorAction, plus a non-empty code,
            // so change both paths together.
            case R.id.nextstep: //3.下一步
                if (SystemUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                } else if (!b) {
                    toast("请输入正确的手机号");
                } else if (SystemUtils.isEmpty(code)) {
                    toast("验证码不能为空");
                } else {
                    isPhone(phone, code);
                }

                break;
            case R.id.visitbtn://点击访客按钮
                visitelayout.setVisibility(View.VISIBLE);
                visitelayout.setAnimation(AnimationUtil.moveToViewLocation());
                break;
            case R.id.closevisit://关闭访客界面
                visitelayout.setVisibility(View.GONE);
                visitelayout.setAnimation(AnimationUtil.moveToViewBottom());
                break;
            ////////下面访客模式////////// ↓↓↓↓↓↓↓↓↓↓↓↓↓
            case R.id.xqjs:  //详情介绍
                // Each visitor entry passes its page address to WebViewTempAty under the tempUrl
                // extra, and this screen stays open beneath it.
                intent.setClass(this, WebViewTempAty.class);
                intent.putExtra("tempUrl","http://cj.cloudhong.com/v-U706A3G894");
                startActivity(intent);
                break;
            case R.id.jchd:
                intent.setClass(this,WebViewTempAty.class);
                intent.putExtra("tempUrl","http://www.property.example/index.php/style/photo.html");
                startActivity(intent);
                break;
            case R.id.zjbt:
                intent.setClass(this,WebViewTempAty.class);
                intent.putExtra("tempUrl","https://c2.rabbitpre.com/m2/aUe1ZjYdRA");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Back first hides an open visitor panel and closes the screen only when the panel is
        // already hidden.
        if(visitelayout.getVisibility() == View.VISIBLE){
            visitelayout.setVisibility(View.GONE);
            visitelayout.setAnimation(AnimationUtil.moveToViewBottom());
        }else {
            finish();
        }
    }

    /**
     * 2.获取短信验证码
     */
    private void sendMsg(String phone) {
        // The String parameter is the phone number. doInBackground runs off the main thread, and
        // onPostExecute runs back on it, so all view changes happen there.
        AsyncTask<String, Void, GetRandomSMSBean> task = new AsyncTask<String, Void, GetRandomSMSBean>() {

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
                // Loading is dismissed before validation so the indicator closes on both success
                // and rejection.
                dismissLoading();
                // A response rejected by validateData stops here, so the countdown below starts
                // only when the send succeeded.
                if (!SystemUtils.validateData(getRandomSMSBean, LoginfirstAty.this)) {
                    return;
                }
                //防止重复发送
                startTimer();
            }
        };
        task.execute(phone);
    }

    /**
     * 2.1.1获取验证码的定时器
     */
    protected void startTimer() {
        // Sixty seconds with one-second ticks. The label shows whole seconds left by integer
        // division, so 59600 ms remaining displays (59).
        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getcode.setText("获取验证码("+ millisUntilFinished / 1000 + ")");
                // The grey style and the unclickable state are applied again on every tick, so the
                // button stays locked until onFinish.
                getcode.setBackgroundResource(R.drawable.btn_shapegrey);
                Spannable spannableString = new SpannableString(getcode.getText().toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
                spannableString.setSpan(foregroundColorSpan, 0, getcode.getText().toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                getcode.setText(spannableString);
                getcode.setTextColor(Color.GRAY);
                getcode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Restores the clickable state, base background, default label and white text that
                // onTick replaced.
                getcode.setClickable(true);
                getcode.setBackgroundResource(R.drawable.btn_shapebase);
                getcode.setText(R.string.getcode);
                getcode.setTextColor(Color.WHITE);
            }
        }.start();
    }

    /**
     * 这里重写了输入法软键盘监听时间,在软键盘上点击完成按钮的时候才触发
     * 注意到这里有返回值。返回值的意思是： 当我们在处理完自己的逻辑之后，
     * 是否还需要其他的响应者再去处理。返回true,表示其他的响应者不再处理，防止冲突 。 false， 就是其他响应者，再来处理一次。
     * actionId: 回车键的id，不同的软键盘回车键的id不一样 。
     * 对于该参数，不同的键盘，显示的文本是不一样的，比如搜狗键盘显示“前往”，百度键盘显示“百度一下”等等，
     * 但是该值取得的值是不变的，根据该值的不用做相应的实现。
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other action ids return false and are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String phone = phonenum.getText().toString().trim();
            String code = codeedit.getText().toString().trim();
            boolean b = Pattern.compile("^1[23456789][0-9]{9}$").matcher(phone).matches();
            if (SystemUtils.isEmpty(phone)) {
                toast("手机号不能为空");
            } else if (!b) {
                toast("请输入正确的手机号");
            } else if (SystemUtils.isEmpty(code)) {
                toast("验证码不能为空");
            } else {
                isPhone(phone, code);
            }
            return true;
        }
        return false;
    }

    /**
     * 4.判断输入的手机号是否存在
     */
    private void isPhone(String... param) {

        // Expects two strings, the phone and then the code, as task parameters. The service call
        // adds an empty third argument.
        AsyncTask<String, Void, GetPhonedataBean> task = new AsyncTask<String, Void, GetPhonedataBean>() {

            @Override
            protected void onPreExecute() {
                showLoading();
                super.onPreExecute();
            }

            @Override
            protected GetPhonedataBean doInBackground(String... strings) {
                return RegisterService.getPhonedata(strings[0], strings[1], "");
            }

            @Override
            protected void onPostExecute(GetPhonedataBean getPhonedataBean) {
                super.onPostExecute(getPhonedataBean);
                dismissLoading();
                // A rejected response returns early and leaves the stored PhonedataBean untouched.
                if (!SystemUtils.validateData(getPhonedataBean, LoginfirstAty.this)) {
                    return;
                }
                Intent intent = new Intent();
                try {
                    // Type 1 stores the data and opens LoginAty, and type 2 clears the stored data
                    // and opens RegisternextAty. Any other type navigates nowhere and the user
                    // stays here. If getData() returns null, this line throws and the catch runs.
                    int type = getPhonedataBean.getData().getType();
                    if (type == 1) {
                        intent.setClass(LoginfirstAty.this, LoginAty.class);
                        // The phone is read again from the field at this point, not taken from the
                        // task parameters.
                        intent.putExtra("phonenum", phonenum.getText().toString().trim());
                        NDSharedPref.saveBeanByJson("PhonedataBean", getPhonedataBean.getData());
                        startActivity(intent);
                        // finish removes this screen, so back from the next screen does not return
                        // here.
                        finish();
                    } else if (type == 2) {
                        NDSharedPref.saveBeanByJson("PhonedataBean", null);
                        intent.setClass(LoginfirstAty.this, RegisternextAty.class);
                        intent.putExtra("phonenum", phonenum.getText().toString().trim());
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    // Any failure clears the stored PhonedataBean, and the stack trace prints only
                    // when LogUtils.isDebug is set.
                    NDSharedPref.saveBeanByJson("PhonedataBean", null);
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }

            }
        };
        task.execute(param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
