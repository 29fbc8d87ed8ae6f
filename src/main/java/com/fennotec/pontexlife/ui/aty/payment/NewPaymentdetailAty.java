/*
 * Shows the details of one payment record, taken from the "itemdetarecord" extra. The user can go
 * back or open the FAQ screen. initView reads the record once. If the record is missing, only the
 * title is set and every other view keeps its layout text.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnNewRechargeInfoBean;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class NewPaymentdetailAty extends NewBaseAty {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recored_money_detalis)
    TextView recoredMoneyDetalis;
    @BindView(R.id.recored_state)
    TextView recoredState;
    @BindView(R.id.recored_phone_de)
    TextView recoredPhoneDe;
    @BindView(R.id.recored_topup_de)
    TextView recoredTopupDe;
    @BindView(R.id.recored_time_de)
    TextView recoredTimeDe;
    @BindView(R.id.recored_paytype_de)
    TextView recoredPaytypeDe;
    @BindView(R.id.recored_class_de)
    TextView recoredClassDe;
    @BindView(R.id.recored_oder_de)
    TextView recoredOderDe;
    @BindView(R.id.recored_faq_de)
    TextView recoredFaqDe;
    @BindView(R.id.recored_title_de)
    TextView recoredTitleDe;
    @BindView(R.id.image_carriers)
    ImageView imageCarriers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_paymentdetail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("充值详情");
        // The extra is cast to the record type; the list screen stores it under this key.
        ReturnNewRechargeInfoBean.BodyBean.DataBean serializableExtra = (ReturnNewRechargeInfoBean.BodyBean.DataBean)getIntent().getSerializableExtra("itemdetarecord");
        // Without a record the method stops after the title, so the icon and the detail texts stay
        // unset.
        if(serializableExtra==null){
            return;
        }
        //设置信息
        imageCarriers.setImageResource(R.mipmap.icon_phone_pay);

        // The paid amount is shown twice, in the header and in the top-up line, both with the same
        // unit suffix.
        recoredMoneyDetalis.setText(serializableExtra.getPayAmount()+"元");
        recoredState.setText(serializableExtra.getRechargeStatusName());
        // This uses the same heading format as the list rows, the recharge amount between fixed
        // text, so the list and the detail screen match.
        recoredTitleDe.setText("手机话费"+serializableExtra.getRechangeAmount()+"元直充");
        recoredPhoneDe.setText(serializableExtra.getPhone());
        recoredTopupDe.setText(serializableExtra.getPayAmount()+"元");
        recoredTimeDe.setText(serializableExtra.getRechargeTime());
        recoredPaytypeDe.setText(serializableExtra.getPayment());
        // The shop line is a fixed literal, not a field of the record.
        recoredClassDe.setText("示例话费专营店");
        recoredOderDe.setText(serializableExtra.getWeborder());
    }

    @OnClick({R.id.btn_left,R.id.recored_faq_de})
    public void onViewClicked(View view) {
        // One handler serves both bound views, and the view id picks the action. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.recored_faq_de:
                startActivity(new Intent(NewPaymentdetailAty.this, FAQPaymentAty.class));
                break;
        }
    }
}
