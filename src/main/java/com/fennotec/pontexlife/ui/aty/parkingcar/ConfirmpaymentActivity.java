/*
 * Fee-confirmation screen that lists payment options in a vertical RecyclerView and lets the user
 * pick one. initData builds a list of PaymentMessage entries and gives it to PaymentmethodAdapter.
 * The item listener edits that list in place and passes it back through setNotify. After a tap on
 * a choice icon, only the tapped entry is marked chosen. click() closes the screen on back and
 * opens PaymentresultActivity on confirm.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

import java.util.ArrayList;
import java.util.List;

public class ConfirmpaymentActivity extends NewBaseAty {
    @BindView(R.id.tv_paymentrecord)
    TextView tv_paymentrecord;
    @BindView(R.id.tv_addmycar)
    TextView tv_addmycar;
    @BindView(R.id.view_recyclerView)
    RecyclerView view_recyclerView;

    /**
     * The click handler edits this list and then passes it to setNotify to refresh the rows.
     */
    private PaymentmethodAdapter adpter;
    private List<PaymentMessage> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_costinformation);
        ButterKnife.bind(this);
        // Both setup steps run after binding, because they use the bound views.
        initView();
        initData();
    }


    @Override
    protected void initView() {
        // The shared header's right-hand text is hidden, and its other text is replaced with this
        // screen's heading.
        tv_paymentrecord.setVisibility(View.GONE);
        tv_addmycar.setText("确认费用信息");
    }

    protected void initData() {
        lists = new ArrayList<PaymentMessage>();
        // Each entry pairs an icon, a label and a second image resource for its row.
        lists.add(new PaymentMessage(R.mipmap.icon_alipay,"支付宝支付",R.mipmap.icon_circle));
        lists.add(new PaymentMessage(R.mipmap.icon_wechat,"微信支付",R.mipmap.icon_circle));
        adpter = new PaymentmethodAdapter(this, lists);
        // Vertical and not reversed, so entries appear in list order.
        view_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        view_recyclerView.setAdapter(adpter);

        //item的点击事件
        adpter.setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object... objects) {
                // Only taps on the choice image change the selection; taps on other views are
                // ignored.
                switch (v.getId()) {
                    case R.id.img_choose:
                        // Clearing every flag before setting the tapped one keeps the choice
                        // single: choosing position 1 after position 0 leaves false, true.
                        for (int i=0;i<lists.size();i++){
                            lists.get(i).setChoose(false);
                        }
                        lists.get(position).setChoose(true);
                        adpter.setNotify(lists);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void click(View view) {
        // Created for every click but used only by the confirm case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:                                //返回
                finish();
                break;
            case R.id.tv_confirmpayment:
                intent.setClass(this,PaymentresultActivity.class);
                startActivity(intent);
                break;
        }
    }
}
