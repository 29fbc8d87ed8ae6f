/*
 * Screen that lists parking payment records. onCreate sets the layout, binds the views, hides the
 * record link and sets the title. It then fills a vertical RecyclerView through
 * PaymentrecordAdapter with two fixed Message entries. The back button closes the screen.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

import java.util.ArrayList;
import java.util.List;

public class PaymentrecordActivity extends NewBaseAty {

    @BindView(R.id.tv_paymentrecord)
    TextView tv_paymentrecord;
    @BindView(R.id.tv_addmycar)
    TextView tv_addmycar;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    private PaymentrecordAdapter adpter;
    private List<Message> lists;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_carpaymentrecord);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses the bound text views.
        ButterKnife.bind(this);

        initView();

        initData();

    }

    @Override
    protected void initView() {
        tv_paymentrecord.setVisibility(View.GONE);
        tv_addmycar.setText("缴费记录");


    }

    protected void initData() {

        lists = new ArrayList<>();
        // Each Message takes ten strings in the order the adapter shows them: label, amount, order
        // number, cycle, date, plate, community, space, description and remarks.
        lists.add(new Message("金额", "¥160.00","订单编号：YZ88812388313BSH22","缴费周期：2019/06/01至2020/06/01",
                "缴费日期：2019/06/01","车牌号：川A·512381","项目小区：国际社区","车位号：C104","缴费说明：车位服务费","备注：无折扣"));
        lists.add(new Message("金额", "¥160.00","订单编号：YZ88812388313BSH22","缴费周期：2019/06/01至2020/06/01",
                "缴费日期：2019/06/01","车牌号：川A·512381","项目小区：国际社区","车位号：C104","缴费说明：车位服务费","备注：无折扣"));

        adpter = new PaymentrecordAdapter(this, lists);
        // RecyclerView lays out no rows until it has a layout manager, so this is set before the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adpter);
    }


    @OnClick({R.id.btn_left})
    public void click(View view) {
        if(view.getId()==R.id.btn_left){
            finish();
        }

    }
}
