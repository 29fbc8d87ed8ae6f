package com.fennotec.pontexlife.ui.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.ui.UIConfig;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The older version's tab host: 首页, 汇生活, 社区, 我的 (UIConfig's four tabs). The tab state is
 * static, because the tabs switch pages through {@code new PontexAty().setTabSelection(i)} and
 * read pagenum, isclickable, isexit, ispush and fragmentManager from here.
 */
public class PontexAty extends NewBaseAty implements View.OnClickListener {

    /** The tab shown (0 home, 1 汇生活, 2 社区, 3 我的). */
    public static int pagenum = 0;
    public static boolean isclickable = true;
    /** Set when the user logged out; the home tab clears it. */
    public static Boolean isexit = false;
    /** Whether push messages are on (SettingAty). */
    public static boolean ispush = true;
    public static FragmentManager fragmentManager;

    private static UIConfig uiConfig;

    RelativeLayout warnContainerLayout;
    LinearLayout view_bottom;
    LinearLayout nextStep;
    List<LinearLayout> linearLayouts;

    /** A tab page that wants to hear when the host window gains or loses focus. */
    public interface IOnFocusListenable {
        void onWindowFocusChanged(boolean hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_pontex);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        uiConfig = UIConfig.getInstance();
        for (int i = 0; i < UIConfig.viewNum; i++) {
            uiConfig.images[i] = findViewById(uiConfig.images_id[i]);
            uiConfig.texts[i] = findViewById(uiConfig.texts_id[i]);
            uiConfig.linears[i] = linearLayouts.get(i);
            uiConfig.texts[i].setText(uiConfig.tab_name[i]);
            uiConfig.linears[i].setOnClickListener(this);
        }
        warnContainerLayout.setVisibility(SystemUtils.isNetworkAvailable() ? View.GONE : View.VISIBLE);
        nextStep.setVisibility(View.GONE);
        setTabSelection(pagenum);
        openWelcomeAd(getIntent());
    }

    /**
     * The welcome ad that was tapped on the start page comes as the "load" banner list: its page
     * opens over the home tab.
     */
    @SuppressWarnings("unchecked")
    private void openWelcomeAd(Intent intent) {
        Serializable load = intent.getSerializableExtra("load");
        if (!(load instanceof List) || ((List<?>) load).isEmpty()) return;
        ReturnBanerlist banner = ((List<ReturnBanerlist>) load).get(0);
        if (SystemUtils.isEmpty(banner.getUrl())) return;
        startActivity(new Intent(this, WebViewTempAty.class).putExtra("tempUrl", banner.getUrl()));
    }

    @Override
    public void onClick(View v) {
        if (!isclickable) return;
        for (int i = 0; i < UIConfig.viewNum; i++) {
            if (uiConfig.linears_id[i] == v.getId()) {
                setTabSelection(i);
                return;
            }
        }
    }

    /**
     * Shows tab {@code index}: marks its icon and label, hides the other pages and shows (or adds)
     * its fragment. Works on the host's static state, so a page can call it on any instance.
     */
    public void setTabSelection(int index) {
        if (fragmentManager == null || uiConfig == null || index < 0 || index >= UIConfig.viewNum) return;
        pagenum = index;
        boolean spring = NDSharedPref.isNewSpringSkin();
        for (int i = 0; i < UIConfig.viewNum; i++) {
            boolean on = i == index;
            if (uiConfig.images[i] != null) {
                uiConfig.images[i].setImageResource(on
                        ? (spring ? uiConfig.images_selected_new_spring[i] : uiConfig.images_selected[i])
                        : (spring ? uiConfig.images_unselected_new_spring[i] : uiConfig.images_unselected[i]));
            }
            if (uiConfig.texts[i] != null) {
                uiConfig.texts[i].setSelected(on);
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : uiConfig.fragment) {
            if (f.isAdded()) transaction.hide(f);
        }
        Fragment current = uiConfig.fragment[index];
        if (current.isAdded()) {
            transaction.show(current);
        } else {
            transaction.add(R.id.pontex_content, current);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (uiConfig != null && uiConfig.fragment[pagenum] instanceof IOnFocusListenable
                && uiConfig.fragment[pagenum].isAdded()) {
            ((IOnFocusListenable) uiConfig.fragment[pagenum]).onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppMgr.getInstance().exitBy2Click();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            fragmentManager = null;
            uiConfig = null;
            pagenum = 0;
        }
    }
}
