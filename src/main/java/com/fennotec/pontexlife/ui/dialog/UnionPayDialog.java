/*
 * Shows a dialog that collects a UnionPay card number, a reserved phone number and an SMS code,
 * and hands the card number and code to a listener the caller supplies. The card field is
 * prefilled from shared preferences when remembering is on, and a text watcher keeps the stored
 * number in step with edits. Requesting a code checks the card and phone, then posts them with the
 * displayed amount on a background thread. A successful reply starts a sixty-second countdown that
 * greys out and disables the request button. A loading dialog covers the request and is torn down
 * whenever this dialog is dismissed.
 */
package com.fennotec.pontexlife.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.playintergral.ReturnInterNewPaydata;
import com.fennotec.pontexlife.module.service.payment.NewPayMentService;
import com.fennotec.pontexlife.ui.widget.LoadingDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银联支付弹窗
 */
public class UnionPayDialog extends Dialog implements View.OnClickListener {
    /**
     * Inflated root layout; the constructor looks up every child view below from it.
     */
    private View mContentView;
    /**
     * Created lazily by showLoading and reset to null on dismiss, so a later show builds a fresh
     * one.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Set only by the listener constructor; when it is null, tapping confirm neither validates nor
     * closes the dialog.
     */
    private UnionPayListener listener;

    private TextView tv_amount;
    private EditText et_card_code;
    private EditText et_phone;
    private EditText et_sms_code;
    private TextView tv_phone_code;
    private CheckBox cb_remember_pass;
    public UnionPayDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }
    /**
     * Delegates to the themed constructor first, so every view is already bound before the
     * listener is stored.
     */
    public UnionPayDialog(Context context,UnionPayListener listener) {
        this(context, R.style.LoadingDialogStyle);
        this.listener = listener;
    }
    /**
     * Only the remember box, the confirm button and the code button get this dialog as their click
     * listener, and onClick dispatches on their ids.
     */
    public UnionPayDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContentView = getLayoutInflater().inflate(R.layout.dialog_unionpay_layout,null);
        mContentView.findViewById(R.id.cb_remember_pass).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_sure).setOnClickListener(this);
        tv_amount = mContentView.findViewById(R.id.tv_amount);
        et_card_code = mContentView.findViewById(R.id.et_card_code);
        et_phone = mContentView.findViewById(R.id.et_phone);
        et_sms_code = mContentView.findViewById(R.id.et_sms_code);
        tv_phone_code = mContentView.findViewById(R.id.tv_phone_code);
        cb_remember_pass = mContentView.findViewById(R.id.cb_remember_pass);
        tv_phone_code.setOnClickListener(this);
        setContentView(mContentView);
        // Restore state from preferences: with remembering on, the saved number is shown and the
        // cursor is placed after its last digit.
        if (NDSharedPref.getRememberUnionCardNo()) {
            //已经记住
            cb_remember_pass.setChecked(true);
            et_card_code.setText(NDSharedPref.getUnionCardNo());
            et_card_code.setSelection(et_card_code.length());
        } else {
            //未记住
            cb_remember_pass.setChecked(false);
            et_card_code.setText("");
        }
        // Added after the initial setText, so prefilling the field does not trigger the watcher.
        et_card_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String unionCardNo = s.toString();
                // Reads the preference rather than the checkbox, so each edit is saved while
                // remembering is on and the stored number is cleared otherwise; the checkbox is
                // reset to match the preference.
                if (NDSharedPref.getRememberUnionCardNo()) {
                    //已经记住
                    cb_remember_pass.setChecked(true);
                    NDSharedPref.setUnionCardNo(unionCardNo);
                } else {
                    //未记住
                    cb_remember_pass.setChecked(false);
                    NDSharedPref.setUnionCardNo("");
                }
            }
        });
    }
    /**
     * Returns this so it can be chained with show(); the text set here is also the amount sent
     * with the SMS request.
     */
    public UnionPayDialog setAmount(String amount) {
        tv_amount.setText(amount);
        return this;
    }
    @Override
    public void onClick(View v) {
        // All four values are read up front for every click, though only the confirm and code
        // branches use them.
        String money = tv_amount.getText().toString().trim();
        String cardCode = et_card_code.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String smsCode = et_sms_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_sure:
                // Checks run in the order card, phone, code, and the first empty one stops with
                // its own toast; the phone is required, but only the card number and code reach
                // the listener.
                if (listener != null) {
                    if (TextUtils.isEmpty(cardCode)) {
                        NDToast.showToast("请输入银联卡号");
                        return;
                    }
                    if(TextUtils.isEmpty(phone)) {
                        NDToast.showToast("请输入银行预留手机号");
                        return;
                    }
                    if(TextUtils.isEmpty(smsCode)) {
                        NDToast.showToast("请输入手机验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(cardCode) || TextUtils.isEmpty(smsCode)) {
                        return;
                    }
                    listener.onPayResult(cardCode, smsCode);
                    // Dismissing here also closes any loading dialog, through the overridden
                    // dismiss.
                    dismiss();
                }
                break;
            case R.id.cb_remember_pass:
                // The box has already toggled when the click arrives, so isChecked reflects the
                // user's new choice; unchecking also wipes the stored number.
                if (cb_remember_pass.isChecked()) {
                    NDSharedPref.setRememberUnionCardNo(true);
                    NDSharedPref.setUnionCardNo(et_card_code.getText().toString().trim());
                } else {
                    NDSharedPref.setRememberUnionCardNo(false);
                    NDSharedPref.setUnionCardNo("");
                }
                break;
            case R.id.tv_phone_code:
                // A code request needs the card and phone but not an SMS code, since the request
                // is what produces that code.
                if (TextUtils.isEmpty(cardCode)) {
                    NDToast.showToast("请输入银联卡号");
                    return;
                }
                if(TextUtils.isEmpty(phone)) {
                    NDToast.showToast("请输入银行预留手机号");
                    return;
                }
                doAddUnionPaySms(money, cardCode, phone);
                break;
        }
    }
    /**
     * 显示加载框
     */
    public void showLoading() {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getContext());
            }
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 关闭加载框，返回是否关闭了正在显示的加载框
     */
    public boolean dismissLoading() {
        // Returns true only when a loader exists and is showing, for example after showLoading; it
        // returns false if the loader was never shown or is already closed, and also when
        // dismissing it throws.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void dismiss() {
        // Close the loader before this dialog and drop it, so it is not left showing over a
        // dismissed dialog.
        dismissLoading();
        mLoadingDialog = null;
        super.dismiss();
    }
    public interface UnionPayListener{
        void onPayResult(String cardCode,String phoneCode);
    }
    /**
     * 启动计时器
     */
    protected void startTimer() {
        // Counts down 60 000 ms in 1 000 ms steps; a tick with 59 400 ms left shows 59 because of
        // integer division.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_phone_code.setText("获取验证码(" + l / 1000 + ")");
                Spannable spCode = new SpannableString(tv_phone_code.getText().toString());
                spCode.setSpan(new ForegroundColorSpan(Color.GRAY), 0, tv_phone_code.getText().toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_phone_code.setText(spCode);
                tv_phone_code.setTextColor(Color.GRAY);
                // Disabled on every tick so repeat requests stay blocked for the whole countdown,
                // until onFinish makes it clickable again.
                tv_phone_code.setClickable(false);
            }

            @Override
            public void onFinish() {
                tv_phone_code.setClickable(true);
                tv_phone_code.setText(R.string.getcode);
                tv_phone_code.setTextColor(Color.BLACK);
            }
        }.start();
    }
    /**
     * 银联卡获取短信验证码
     * @param moneyYuan
     * @param cardNo
     * @param phone
     */
    public void doAddUnionPaySms(String moneyYuan, String cardNo, String phone) {
        // onPreExecute and onPostExecute run on the main thread, so the loader and toasts are
        // handled there while the request itself runs in doInBackground.
        new AsyncTask<Void, Void, ReturnInterNewPaydata>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnInterNewPaydata s) {
                super.onPostExecute(s);
                dismissLoading();
                try {
                    // A response code of 0 means the code was sent and starts the countdown; any
                    // other code shows the server's message if there is one, and a missing
                    // response or head shows a generic retry toast.
                    if (s != null && s.getHead() != null) {
                        int respCode = s.getHead().getRespCode();
                        String respMsg = s.getHead().getRespMsg();
                        if (respCode == 0) {
                            NDToast.showToast("验证码已发送");
                            startTimer();
                        } else {
                            //有错误信息
                            if (!TextUtils.isEmpty(respMsg)) {
                                NDToast.showToast(respMsg);
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }

            }

            @Override
            protected ReturnInterNewPaydata doInBackground(Void... voids) {
                //异步请求发送短信验证码
                JSONObject jb = new JSONObject();
                // A JSON failure is only printed, so the request still goes out with whatever keys
                // were already put.
                try {
                    jb.put("cardNo", cardNo);
                    jb.put("moneyYuan", moneyYuan);
                    jb.put("phone", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Performs the network call off the main thread; onPostExecute handles a null
                // result.
                return NewPayMentService.doAddUnionPaySms(jb);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
