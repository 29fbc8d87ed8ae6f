/*
 * Shows the result screen after a community was created or applied for. The "type" intent extra
 * picks the message, and both buttons just close the screen.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/*
 * 创建成功界面
 * */

public class CreateSuccessfulAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView suText;
    TextView continues;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_createsuccess);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // TextUtils.equals accepts null, so a missing extra or any value other than "1" shows
        // apply_su; only "1" shows creat_su.
        suText.setText(TextUtils.equals(type, "1") ? R.string.creat_su : R.string.apply_su);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // The continue button does the same as back: it finishes this screen.
            case R.id.continues:
                finish();
                break;
            default:
                break;
        }
    }
}
