/*
 * Blocking notice that shows the message from its intent, or a default text, and offers two ways
 * out. Both buttons set the house type to "1", finish every PontexAty through AtyMgr, set
 * Constant.IS_LOGIN to true and Constant.IS_MIN to false, and close this screen. The confirm
 * button also opens LogindialogAty 600 ms later. Every hardware key is consumed, so only these
 * buttons leave the screen.
 */
package com.fennotec.pontexlife.ui.aty.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.ExitUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

/**
 * 单点登录弹窗
 */
public class OnlyLogingDiaoAty extends NewBaseAty {
    private Intent intent;
    private PontexAty aty = new PontexAty();
    private String message = "";
    /**
     * Public and static, so it is shared by every instance and visible to other classes. initView
     * sets it to true.
     */
    public static boolean IsLoging = false;

    @BindView(R.id.dialog_title_txt)
    TextView dialogTitleTxt;
    @BindView(R.id.only_dialog_message_txt)
    TextView onlyDialogMessageTxt;
    @BindView(R.id.only_exit)
    TextView onlyExit;
    @BindView(R.id.only_dialog_ensure_btn)
    TextView onlyDialogEnsureBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_onlylogindiao);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        IsLoging = true;
        ExitUtils.Exit(this);
        //从上一个页面获取的信息
        message = getIntent().getStringExtra("message");
        // A missing or empty extra falls back to the default text.
        if (message == null || message.equals("")) {
            onlyDialogMessageTxt.setText("您的账号在另外一台设备登录,请重新登录");
        } else {
            onlyDialogMessageTxt.setText(this.message);
        }
    }

    /**
     * Not annotated here; clicks reach this method through OnlyLogingDiaoAty_ViewBinding.
     */
    public void onClick(View view) {
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.only_exit://退出
                NDSharedPref.setHouseType("1");
                AtyMgr.getAppManager().finishActivitys(PontexAty.class);
                Constant.IS_LOGIN = true;
                Constant.IS_MIN = false;
                finish();
                break;
            case R.id.only_dialog_ensure_btn:
                NDSharedPref.setHouseType("1");
                AtyMgr.getAppManager().finishActivitys(PontexAty.class);
                Constant.IS_MIN = false;
                Constant.IS_LOGIN = true;
                // The Handler is created on the main thread, so the delayed start runs there after
                // 600 ms even though finish() has already been called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intent.setClass(OnlyLogingDiaoAty.this, LogindialogAty.class);
                        startActivity(intent);
                    }
                }, 600);
                finish();
                break;
        }
    }

    /**
     * 禁止物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, not only back.
        return true;
    }
}
