package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.lanletec.blelib.model.ICTDeviceDetailsBean;
import com.lanletec.blelib.service.BandService;

import java.util.List;

/**
 * A bound health device: its name and number ("name" and "decsgin" from the caller, else the
 * connected band's serial number), whether the band is connected and its battery. "now_test"
 * starts a measurement on it, "glucose_meter" goes to binding another device.
 */
public class DevDteAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    TextView heaBinding;
    TextView heaCode;
    TextView glucoseMeter;
    TextView nowTest;
    TextView devsName;
    TextView devElectricity;
    TextView connection;

    private String devNbr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_dev_dte);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("设备详情");
        BandService band = BandService.getInstance();
        List<ICTDeviceDetailsBean> connected = band.retrieveConnectedBand();
        ICTDeviceDetailsBean device = connected == null || connected.isEmpty() ? null : connected.get(0);
        String name = getIntent().getStringExtra("name");
        devNbr = getIntent().getStringExtra("decsgin");
        if (devNbr == null && device != null) {
            devNbr = device.getSerialNumber();
        }
        devsName.setText(name == null ? "健康手环" : name);
        heaCode.setText(devNbr == null ? "" : devNbr);
        heaBinding.setText("已绑定");
        glucoseMeter.setText("绑定其他设备");
        nowTest.setText("立即测量");
        connection.setText(band.isBleConnected ? "已连接" : "未连接");
        devElectricity.setText("电量：--");
        try {
            band.getICTBandElec(elec -> runOnUiThread(() -> devElectricity.setText("电量：" + elec + "%")));
        } catch (Exception e) {
            // Not connected with the band's PIN: the battery stays unknown.
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.now_test:
                startActivity(new Intent(this, MeasurementAty.class).putExtra("devNbr", devNbr)
                        .putExtra("devType", "3")); // the band, as MyConnectDevcAty labels type "3"
                break;
            case R.id.glucose_meter:
                startActivity(new Intent(this, ChoiceDeviceAty.class));
                break;
            default:
                break;
        }
    }
}
