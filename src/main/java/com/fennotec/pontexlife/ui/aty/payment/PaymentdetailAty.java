/*
 * Shows one recharge record in full, read from the intent extra that PaymentRecordaty puts under
 * "itemdetarecord". initView fills the labels and maps the state, payment type and operator codes
 * to text and an icon. onViewClicked handles the back button and the FAQ link.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnRechargeInfoBean;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.Utils;

public class PaymentdetailAty extends NewBaseAty{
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
        // initView runs after binding because it writes to the bound views.
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("充值详情");

        ReturnRechargeInfoBean.DataBean.ListToBean recorddata= (ReturnRechargeInfoBean.DataBean.ListToBean) getIntent().getSerializableExtra("itemdetarecord");
        // With no record, the screen keeps only its title and the layout's default texts.
        if (recorddata==null){
            return;
        }
        recoredPhoneDe.setText(recorddata.getPhone());
        recoredMoneyDetalis.setText(recorddata.getPayMoney()+"");
        // Utils here is the app's utility class, not the binding helper.
        recoredTimeDe.setText(Utils.getdata(recorddata.getCreateDate()));
        recoredOderDe.setText(recorddata.getOrderdetailNbr());
        String states = recorddata.getStates();
        // TextUtils.equals tolerates null, so a missing state shows the third label, like any
        // value other than "0" or "1".
        recoredState.setText(TextUtils.equals(states,"0")?"未支付":TextUtils.equals(states,"1")?"充值中":"充值成功");
        recoredClassDe.setText(recorddata.getTtoRemark());
        recoredTitleDe.setText(recorddata.getRemark());
        // Only "1005" gives the first label; every other value, null included, gives the second.
        recoredPaytypeDe.setText(TextUtils.equals(recorddata.getPayment(),"1005")?"微信":"支付宝");
        recoredTopupDe.setText(recorddata.getTopupMoney());
        // Same operator-to-icon mapping as the list rows: null or empty gives huish, "10086" gives
        // yidong, "10000" gives dianxing, and anything else gives liantong.
        int key=0;
        String operator = recorddata.getOperator();
        if (operator!=null&&!operator.equals("")){
            if (operator.equals("10086")){
                key=R.drawable.yidong;
            }else if (operator.equals("10000")){
                key=R.drawable.dianxing;
            }else {
                key=R.drawable.liantong;
            }
        }else {
            key=R.drawable.huish;
        }
        imageCarriers.setImageResource(key);
    }

    @OnClick({R.id.btn_left, R.id.recored_faq_de})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the id picks the action: back closes the screen,
        // and the FAQ view opens FAQPaymentAty.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.recored_faq_de:
                startActivity(new Intent(PaymentdetailAty.this,FAQPaymentAty.class));
                break;
        }
    }
}
