/*
 * Shows the test-result layout with two time labels, two text values and two seek bars, bound
 * through TestResultAty_ViewBinding. initView sets an empty title, and back clicks reach
 * onViewClicked, which has no body.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 *  @describe 设备测试结果展示
 */
public class TestResultAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView testOnetime;
    TextView testTwotime;
    TextView suz;
    TextView ssy;
    SeekBar szySebar;
    SeekBar ssySebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_testresult);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("");
    }

    public void onViewClicked() {
    }
}
