/*
 * Shows a modal tip telling the user to switch the account's country or language, with the wording
 * picked by whether the account is foreign. Both the close icon and the got-it button just dismiss
 * it.
 */
package com.tuya.smart.speech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.speech.R;

/**
 * 语音助手账号国家和语言切换引导
 *
 */
public class NoSupportTipDialog extends Dialog  implements View.OnClickListener {

    private ImageView ivClose;
    private Context context;
    private TextView btnGetit;


    public NoSupportTipDialog(Context context) {
        super(context, R.style.FamilyDialog);
        this.context = context;
        // Touching outside does not close it, so the user has to use one of the two buttons.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_assisant_nosupport);

        ivClose=findViewById(R.id.iv_close);
        ivClose.setColorFilter(ContextCompat.getColor(context, R.color.ty_theme_color_b4_n3));
        ivClose.setOnClickListener(this);
        btnGetit=findViewById(R.id.tvbtn_getit);
        btnGetit.setOnClickListener(this);
        TextView tv_set_path = findViewById(R.id.tv_set_path);

        // Foreign accounts get the English-switch instructions; all others get the general
        // language-switch text.
        if (TuyaSdk.isForeignAccount()) {
            tv_set_path.setText(R.string.ty_speech_assisant_switch_en_language);
        } else {
            tv_set_path.setText(R.string.ty_speech_assisant_switch_language);
        }

    }


    @Override
    public void onClick(View v) {
       if (v.getId() == R.id.tvbtn_getit) {
            dismiss();

        } else if (v.getId() == R.id.iv_close) {
            dismiss();

        }

    }

  @Override
    public void dismiss() {

        super.dismiss();

    }



}
