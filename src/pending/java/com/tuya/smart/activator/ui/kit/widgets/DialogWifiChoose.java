/*
 * A full-screen dialog whose bottom panel lets the user confirm a Wi-Fi network and enter its
 * password. updateWifiView switches between three modes. In state 2 it shows the phone's current
 * SSID and prefills any saved password. In state 1 it opens manual SSID entry with confirm
 * disabled. In state 0 it closes the dialog. On confirm, the password is saved in secure
 * preferences under "TY_WIFI_PASSWD" plus the SSID, the OK callback fires and the dialog closes.
 * setSSID reads that same key back on a later show.
 */
package com.tuya.smart.activator.ui.kit.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tuya.smart.activator.ui.kit.R;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.activator.ui.kit.utils.AutoScanUIUtil;
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;
import com.tuya.smart.activator.ui.kit.viewutil.WifiChooseAndInputPasswordView;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton;
import com.tuyasmart.stencil.utils.PadUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DialogWifiChoose extends Dialog {

    private OnDialogClickListener mListener;
    private ImageView ivClose;
    private AutoScanViewModel model;
    private WifiChooseAndInputPasswordView wifiChooseAndInputPasswordView;
    private LoadingButton tvConfirm;

    public DialogWifiChoose(Context context,AutoScanViewModel model) {
        // The full-screen style, together with the sizing in onCreate, makes the root view cover
        // the display, so the panel can sit at the bottom over a tappable background.
        super(context, R.style.Dialog_Fullscreen);
        this.model = model;
        initView(context);
    }

    public interface OnDialogClickListener {
        void onBtnOkClick();

        void onBtnCancelClick();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WindowManager m = getWindow().getWindowManager();
        final Display d = m.getDefaultDisplay();
        final WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = d.getHeight();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_autoscan_wifi_choose, null);
        setContentView(view);
        // A click that lands on the full-screen root view itself dismisses the dialog, acting as
        // tap-outside for the panel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewGroup constraint_parent = view.findViewById(R.id.constraint_parent);

        ViewGroup.LayoutParams para = constraint_parent.getLayoutParams();

        // Tablets use the popup width from the tablet size spec; phones fill the width. Both wrap
        // the panel height.
        if (PadUtil.isPad()) {
            int[] padPopupSizeSpec = PadUtil.getPadPopupSizeSpec(context);
            para.width = padPopupSizeSpec[0];
            para.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            constraint_parent.setLayoutParams(para);
        } else {
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            constraint_parent.setLayoutParams(para);
        }

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onBtnCancelClick();
                }
                dismiss();
            }
        });

        EPromotionTitleTextView tvHelp = findViewById(R.id.tvHelp);
        tvHelp.setProtectTxt("","");
        // The help text's link opens the web explanation page. It reaches this listener only
        // through the clickable span, because EPromotionTitleTextView only stores the listener.
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoScanUIUtil.getInstance().openWebExplainPage(context);
            }
        });

        wifiChooseAndInputPasswordView = findViewById(R.id.chooseAndInputWifiView);
        wifiChooseAndInputPasswordView.showNoPermissionTip(false);
        // Requests to change network go to the system Wi-Fi settings through Wifi.openWifiSetting.
        wifiChooseAndInputPasswordView.setOnChangeWifiListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                openWifiSetting();
                return Unit.INSTANCE;
            }
        });

        wifiChooseAndInputPasswordView.setOnSsidChangeListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Confirm is enabled from the phone's current SSID reported by Wifi, not from what
                // is typed in the view; an empty SSID disables it.
                tvConfirm.setEnabled(!TextUtils.equals( Wifi.INSTANCE.getCurrentSsid(),""));
                return Unit.INSTANCE;
            }
        });

        tvConfirm = findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The storage key joins the prefix and the SSID directly; for example, SSID "Home"
                // gives "TY_WIFI_PASSWDHome". setSSID reads the same key, so both places must
                // build it the same way.
                String ssid = wifiChooseAndInputPasswordView.getSsid();
                String password = wifiChooseAndInputPasswordView.getPassword();
                TYSecurityPreferenceGlobalUtil.set("TY_WIFI_PASSWD" + ssid,password);
                if (mListener != null) {
                    mListener.onBtnOkClick();
                }
                dismiss();
            }
        });
        // Runs last, after tvConfirm and the chooser view are assigned, because state 2 uses both.
        updateWifiView(2);
    }

    private void openWifiSetting() {
        Wifi.INSTANCE.openWifiSetting();
    }

    /**
     * Any state other than 0, 1 or 2 leaves the dialog unchanged. State 1 also clears the password
     * and shows the no-Wi-Fi tip.
     */
    public void updateWifiView(int state){
        switch (state){
            case 2:
                tvConfirm.setEnabled(true);
                setSSID(Wifi.INSTANCE.getCurrentSsid());
                break;
            case 1:
                if(wifiChooseAndInputPasswordView != null){
                    wifiChooseAndInputPasswordView.enableInputSsid();
                    tvConfirm.setEnabled(false);
                    wifiChooseAndInputPasswordView.setPassword("");
                    wifiChooseAndInputPasswordView.showNoWifiTip(true);
                }
                break;
            case 0:
                dismiss();
                break;
        }
    }

    /**
     * Clears the password when nothing is stored for this SSID, so a password from another network
     * never stays in the field. It then hides the no-Wi-Fi tip and locks the SSID field.
     */
    private void setSSID(String ssid) {
        if(wifiChooseAndInputPasswordView == null){
            return;
        }
        wifiChooseAndInputPasswordView.setSsid(ssid);

        String storedPassword = TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD" + ssid);

        if(!TextUtils.isEmpty(storedPassword)){
            wifiChooseAndInputPasswordView.setPassword(storedPassword);
        }else {
            wifiChooseAndInputPasswordView.setPassword("");
        }

        wifiChooseAndInputPasswordView.showNoWifiTip(false);
        wifiChooseAndInputPasswordView.disableInputSsid();

    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
    }

}
