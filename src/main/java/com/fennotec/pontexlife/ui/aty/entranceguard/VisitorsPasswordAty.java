package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.adapter.VisitorPwdAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.torsano.accesscontrol.DeviceProxy;
import com.torsano.accesscontrol.api.bean.DoorVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's visitor passwords of the door SDK: the cached ones at once, then the door cloud's list.
 * A tap on a row shares it (VisitorPwdAdapter).
 */
public class VisitorsPasswordAty extends NewBaseAty {

    private final List<DoorVisitor> visitors = new ArrayList<>();
    private VisitorPwdAdapter adapter;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_visitors_password);
        initView();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("访客密码");
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        empty = findViewById(R.id.visitor_empty);
        RecyclerView list = findViewById(R.id.visitor_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitorPwdAdapter(visitors, this);
        list.setAdapter(adapter);
        final DeviceProxy proxy = DeviceProxy.getInstance(this);
        show(proxy, proxy.loadVisitorCache());
        showLoading();
        proxy.loadVisitorCode(result -> {
            dismissLoading();
            if (result.isSuccess()) {
                show(proxy, result.getData());
            } else {
                toast(result.getMessage() == null ? "获取访客密码失败" : result.getMessage());
            }
        });
    }

    /** Keeps the passwords that are valid today. */
    private void show(DeviceProxy proxy, List<DoorVisitor> all) {
        visitors.clear();
        if (all != null) {
            for (DoorVisitor v : all) {
                if (proxy.isValidPwd(v)) {
                    visitors.add(v);
                }
            }
        }
        adapter.notifyDataSetChanged();
        empty.setText("暂无访客密码");
        empty.setVisibility(visitors.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
