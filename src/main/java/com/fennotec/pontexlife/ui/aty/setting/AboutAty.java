/*
 * Shows the static About page with a back button that closes it, wired through
 * `AboutAty_ViewBinding`.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * 关于页面
 */
public class AboutAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_about);
        // Bind first so that `btnLeft` and `tvTitle` are non-null when `initView` uses them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("关于");
    }

    public void onClick() {
        finish();
    }
}
