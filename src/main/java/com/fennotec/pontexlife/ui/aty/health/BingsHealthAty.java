/*
 * Lets the user bind a health device by typing or scanning its number. initView reads the
 * "DevcType" extra and uses it to set the title and the device name. The scan button opens
 * ScanActivity with request code 12, and onActivityResult puts the scanned "result" into the
 * number field. The test_this button sends the trimmed number and the type to BindingDvcService on
 * a background thread. On a valid reply it opens DevDteAty with the device name and number.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.heath.BindingDvcService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.brirador.common.ui.activity.ScanActivity;

/**
 * 绑定设备
 */
public class BingsHealthAty extends NewBaseAty {

    /**
     * These views are assigned by BingsHealthAty_ViewBinding when ButterKnife.bind runs, and they
     * are set back to null by its unbind.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    EditText setNum;
    TextView testThis;
    TextView scan;

    /**
     * The type comes from the launching Intent and goes unchanged to the bind request, so the
     * server sees the same code the caller sent.
     */
    private String DevcType;
    /**
     * Devcname is set only in initView and is passed on as the "name" extra after a successful
     * bind.
     */
    private String Devcname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_change_health);
        // Binding has to happen before initView, because initView writes into tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        DevcType = getIntent().getStringExtra("DevcType");

        // Only the exact string "3" chooses 血压计. Any other type, such as "1", falls through to
        // 血糖仪.
        if (DevcType.equals("3")){
            tvTitle.setText("血压计");
            Devcname = "血压计";
        }else {
            tvTitle.setText("血糖仪");
            Devcname = "血糖仪";
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.scan:
                //スキャン用画面起動
                Intent intent = new Intent(this, ScanActivity.class);
                // The request code 12 must match the case in onActivityResult, or the scanned code
                // is never copied into setNum.
                startActivityForResult(intent, 12);
                break;
            case R.id.test_this:
                String num = setNum.getText().toString().trim();
                // Empty or whitespace-only input is dropped after trim, so no bind request is
                // sent. For example, "  " becomes "" and nothing happens.
                if (num != null &&! num.equals("")){
                    Binding(num,DevcType);
                }
                break;
        }
    }

    /**
     * 绑定设备
     */
    private void Binding(String DeviceNbr, String DeviceType) {

        // doInBackground runs the network call off the main thread. onPostExecute then runs on the
        // UI thread, so it can start an activity.
        new AsyncTask<Void, Void, ReturnMessageBean>(){
            @Override
            protected void onPostExecute(ReturnMessageBean response) {
                super.onPostExecute(response);
                // validateData alone decides success. When it fails, the user stays on this screen
                // with the number still entered.
                if (SystemUtils.validateData(response, BingsHealthAty.this)) {
                    Intent intent=new Intent(BingsHealthAty.this,DevDteAty.class);
                    Bundle bundle=new Bundle();
                    intent.putExtra("name",Devcname);
                    // The device number travels under the key "decsgin", so DevDteAty has to read
                    // that same key.
                    intent.putExtra("decsgin",DeviceNbr);
                    startActivity(intent);
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return BindingDvcService.BindingDvc(DeviceNbr,DeviceType);
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored.
        switch (requestCode) {
            case 12:
                //扫描二维码回传
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String scanCode = bundle.getString("result");
                    setNum.setText(scanCode);
                }
                break;
            default:
                break;
        }
    }
}
