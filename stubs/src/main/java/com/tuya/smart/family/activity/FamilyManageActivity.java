// Stand-in for the smart-home family module's home management page (route family_manage), which is not in this
// project (see README): a plain page listing the user's homes from the cloud, the current one checked.
package com.tuya.smart.family.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.List;

/**
 * On creation, queries the user's homes and adds one row each, checking the one matching the
 * family service's current home (0 when no service is registered); failure shows a toast.
 */
public class FamilyManageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家庭管理");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        long current = family == null ? 0 : family.getCurrentHomeId();
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                for (HomeBean home : homeBeans) {
                    CheckedTextView row = new CheckedTextView(FamilyManageActivity.this);
                    row.setText(home.getName());
                    if (home.getHomeId() == current) {
                        row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
                        row.setChecked(true);
                    }
                    root.addView(row);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                Toast.makeText(FamilyManageActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
