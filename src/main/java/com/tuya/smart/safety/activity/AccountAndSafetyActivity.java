/*
 * Shows the account and security rows as one flat list and runs each row's action. onCreate draws
 * the rows at once from the SDK's user, then load starts three cloud requests: the two-step
 * setting, the WeChat binding and the authorised apps. Each reply writes its field and calls
 * showMenu, which rebuilds every row from those fields, so the replies may land in any order.
 * Unbinding and deauthorising ask for confirmation first, then reload on success. Refused calls
 * show the cloud's message through the shared Listener.
 */
package com.tuya.smart.safety.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.CloudProjectBean;
import com.tuya.smart.safety.SafetyRouteConstants;
import com.tuya.smart.safety.base.adapter.AccountAdapter;
import com.tuya.smart.safety.base.adapter.AccountDecoration;
import com.tuya.smart.safety.base.adapter.DefaultPadStyleAdapter;
import com.tuya.smart.safety.base.bean.ThirdBindInfo;
import com.tuya.smart.safety.base.business.AuthManageBusiness;
import com.tuya.smart.safety.base.business.PersonalBusiness;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.bean.BorderBean;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.PadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Account and security (route "account_and_safety"): phone and e-mail binding, the gesture lock, two-step
 * verification, the bound WeChat account and the apps authorised to use the account.
 */
public class AccountAndSafetyActivity extends AppCompatActivity implements MenuList2Adapter.OnItemClickListener {
    /**
     * Serves as both the row tag and the platform type sent to the cloud, so the tag check in
     * onClick and the binding requests use the same value.
     */
    static final String WECHAT = "wx";

    private final PersonalBusiness mBusiness = new PersonalBusiness();
    private final AuthManageBusiness mAuthBusiness = new AuthManageBusiness();
    private AccountAdapter mAdapter;
    private ThirdBindInfo mWechat;
    /**
     * Starts empty so that the first showMenu, which runs before any reply, adds no app rows.
     */
    private List<CloudProjectBean> mApps = new ArrayList<>();
    /**
     * False until the cloud answers, so the two-step row is first drawn with switch mode 2, the
     * value showMenu uses for off.
     */
    private boolean mMfaOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = getLayoutInflater().inflate(R.layout.personal_activity_account_safety, null);
        // On a tablet the pad style adapter wraps the inflated content before it is set. On a
        // phone the content is used as it is.
        setContentView(PadUtil.isPad() ? new DefaultPadStyleAdapter().modify(this, content) : content);
        findViewById(R.id.tv_safety_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_safety_menu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        mAdapter = new AccountAdapter();
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
        list.addItemDecoration(new AccountDecoration(list, layoutManager, mAdapter));
        // showMenu runs before load so the page has rows from the locally held user straight away.
        // Each cloud reply then redraws it.
        showMenu();
        load();
    }

    private void load() {
        // The cloud's two-step setting (no call of the first commit reads it: the name is the cloud stand-in's).
        ApiParams mfa = new ApiParams("tuya.m.user.mfa.get", "1.0");
        mfa.setSessionRequire(true);
        mBusiness.asyncRequestBoolean(mfa, new Listener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse response, Boolean on, String api) {
                mMfaOn = on;
                showMenu();
            }
        });
        mBusiness.getUserBindInfo(WECHAT, new Listener<ArrayList<ThirdBindInfo>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<ThirdBindInfo> infos, String api) {
                // Only the first returned binding is used. An empty reply clears any earlier one,
                // so the row falls back to the unbound text.
                mWechat = infos.isEmpty() ? null : infos.get(0);
                showMenu();
            }
        });
        mAuthBusiness.requestCappList(new Listener<ArrayList<CloudProjectBean>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CloudProjectBean> apps, String api) {
                mApps = apps;
                showMenu();
            }
        });
    }

    private void showMenu() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        String none = getString(R.string.safety_unbound);
        List<MenuBean> rows = new ArrayList<>();
        // Phone and e-mail are read from the SDK's user on each redraw. The unbound text stands in
        // when there is no user or the value is empty.
        add(rows, "phone", getString(R.string.safety_phone), user == null || TextUtils.isEmpty(user.getMobile()) ? none : user.getMobile(), 0, false);
        add(rows, "email", getString(R.string.safety_email), user == null || TextUtils.isEmpty(user.getEmail()) ? none : user.getEmail(), 0, true);
        add(rows, "gesture", getString(R.string.safety_gesture), "", 0, false);
        add(rows, "mfa", getString(R.string.safety_mfa), "", mMfaOn ? 1 : 2, true);
        add(rows, WECHAT, getString(R.string.safety_wechat),
                mWechat != null && mWechat.isBind() ? mWechat.getNickName() : none, 0, true);
        for (int i = 0; i < mApps.size(); i++) {
            // App rows are tagged by index, for example "app:2" for the third app, and onClick
            // parses that index back. Only the last app row ends the section.
            add(rows, "app:" + i, mApps.get(i).getName(), getString(R.string.safety_deauthorize), 0, i == mApps.size() - 1);
        }
        mAdapter.setData(rows);
    }

    private static void add(List<MenuBean> rows, String tag, String title, String subTitle, int switchMode, boolean sectionEnd) {
        IMenuBean bean = new IMenuBean();
        bean.setTag(tag);
        bean.setTitle(title);
        bean.setSubTitle(subTitle);
        bean.setSwitchMode(switchMode);
        // A row is clickable ("1") only when its switch mode is 0, so the two-step row reacts only
        // through its switch.
        bean.setClick(switchMode == 0 ? "1" : "0");
        MenuBean row = new MenuBean(bean);
        // A section's last row gets the closing border and every other row the inner divider, the
        // same rule MenuUtils applies.
        row.setBorderBean(new BorderBean(sectionEnd, !sectionEnd));
        rows.add(row);
    }

    @Override
    public void onClick(MenuBean menu) {
        String tag = menu.getTag();
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if ("phone".equals(tag)) {
            // When jumpBindPhone returns false, the router opens the first-bind page if the user
            // has no phone number, otherwise the change page.
            if (!SafetyRouteConstants.jumpBindPhone(this)) {
                UrlRouter.execute(this, SafetyRouteConstants.getUri(
                        user == null || TextUtils.isEmpty(user.getMobile()) ? "bind_cellphone" : "bind_cellphone_change"));
            }
        } else if ("email".equals(tag)) {
            SafetyRouteConstants.jumBindEmail(this);
        } else if ("gesture".equals(tag)) {
            SafetyRouteConstants.goGuideGesturePassword(this);
        } else if (WECHAT.equals(tag)) {
            if (mWechat != null && mWechat.isBind()) {
                // The reload listener runs load again only after the cloud accepts the unbind, and
                // the row then shows as unbound.
                confirm(getString(R.string.safety_unbind_wechat), () -> mBusiness.unBindThirdPartyPlatform(WECHAT, reload()));
            } else {
                UrlRouter.execute(this, SafetyRouteConstants.getUri(SafetyRouteConstants.SOCIAL_WECHAT));
            }
        } else if (tag.startsWith("app:")) {
            // The number after "app:" indexes mApps as it stood when the rows were last built. For
            // example, "app:0" is the first app.
            CloudProjectBean app = mApps.get(Integer.parseInt(tag.substring(4)));
            confirm(getString(R.string.safety_deauthorize_confirm, app.getName()),
                    () -> mAuthBusiness.unBindCapp(reload(), app.getCode(), app.getAppUserId()));
        }
    }

    @Override
    public void onSwitchChanged(MenuBean menu, boolean checked) {
        // The cloud gets 1 to turn two-step on and 0 to turn it off. mMfaOn changes only after the
        // cloud accepts.
        mBusiness.mfaUserSetting(new Listener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse response, Boolean ok, String api) {
                mMfaOn = checked;
                showMenu();
            }

            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                super.onFailure(response, result, apiName);
                // Redrawing from the unchanged mMfaOn puts the switch back to its earlier state
                // after the toast from super.onFailure.
                showMenu();
            }
        }, checked ? 1 : 0);
    }

    private void confirm(String message, Runnable action) {
        FamilyDialogUtils.showConfirmAndCancelDialog(this, "", message, getString(R.string.safety_confirm),
                getString(R.string.safety_cancel), true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        action.run();
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }

    private Listener<Boolean> reload() {
        return new Listener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse response, Boolean ok, String api) {
                // A successful unbind or deauthorisation fetches all three cloud values again, and
                // each reply redraws the list.
                load();
            }
        };
    }

    /** Shows a refused call's message; a success does what the page overrides. */
    private class Listener<T> implements Business.ResultListener<T> {
        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            // Every listener in the page keeps this toast unless it overrides onFailure. The
            // switch listener calls it and then redraws.
            Toast.makeText(AccountAndSafetyActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(BusinessResponse response, T result, String apiName) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBusiness.onDestroy();
        mAuthBusiness.onDestroy();
    }
}
