/*
 * Shows an error screen whose image and message are picked by the int extra "which", with an
 * optional "title" extra replacing the default header title. The view fields are injected by
 * ButterKnife, so onCreate must set the layout and bind before initView touches any of them. Both
 * the header back area and the error button just close the screen.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

public class XsqgerrorAty extends NewBaseAty {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.errorback)
    Button errorback;
    @BindView(R.id.errorimg)
    ImageView errorimg;
    @BindView(R.id.errortext)
    TextView errortext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_xsqgerror);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.goodsdetail));

        Intent intent = getIntent();
        try {
            // A missing extra yields 0 and falls to the default branch, as does any value other
            // than 1, 2 or 3.
            int which = intent.getIntExtra("which",0);
            switch (which){
                // Case 1 and the default branch are identical: they only make the image visible
                // and keep its layout-defined drawable, while cases 2 and 3 swap the drawable
                // without changing visibility.
                case 1:
                    errorimg.setVisibility(View.VISIBLE);
                    errortext.setText("抱歉，页面不存在！");
                    break;
                case 2:
                    errorimg.setBackgroundResource(R.drawable.xsqgover);
                    errortext.setText("活动已结束，去参加其他活动吧。");
                    break;
                case 3:
                    errorimg.setBackgroundResource(R.drawable.noleft);
                    errortext.setText("东西太抢手，已经卖光了！");
                    break;
                default:
                    errorimg.setVisibility(View.VISIBLE);
                    errortext.setText("抱歉，页面不存在！");
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            String title = intent.getStringExtra("title");
            // Only a non-empty title replaces the text set above, so a missing or empty extra
            // keeps the default title.
            if (!SystemUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_left, R.id.errorback})
    public void onClick(View v) {
        // Both ids lead to the same finish(); clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.errorback:
                finish();
                break;

        }
    }
}
