/*
 * Payment result screen. onCreate sets the layout, binds the views and runs initView, which hides
 * the record link and sets the title text. Taps on three views go to click, where the back button
 * finishes the activity.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class PaymentresultActivity extends NewBaseAty {

    @BindView(R.id.tv_paymentrecord)
    TextView tv_paymentrecord;
    @BindView(R.id.tv_addmycar)
    TextView tv_addmycar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_paymentresult);
        // Must come after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void initView() {
        tv_paymentrecord.setVisibility(View.GONE);
        tv_addmycar.setText("支付结果");

    }

    @OnClick({R.id.btn_left,R.id.tv_lookmycar,R.id.tv_backtohomepage})
    public void click(View view) {
        Intent intent = new Intent();

        switch (view.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_lookmycar:
                break;
            case R.id.tv_backtohomepage:
                break;
            default:
                break;

        }



    }

}
