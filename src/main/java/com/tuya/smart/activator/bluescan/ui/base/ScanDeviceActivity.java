/*
 * Base screen for finding nearby devices. It builds the result list, the searching hint and the
 * no-device card, and hands scan state to a ScanDevicePresenter created in onCreate. Subclasses
 * supply the adapter, the data setup, tracking data, and the handlers for the back, next, add-all
 * and cannot-find taps. Permission, Bluetooth and location results either return to the
 * presenter's checkPermission or close the page. Two presenter timers drive the empty state: the
 * short one shows the no-device card, the longer one swaps it for a timeout popup, and
 * hasDeviceAnim stops them once a first device appears.
 */
package com.tuya.smart.activator.bluescan.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tuya.smart.activator.bluescan.ui.R;
import com.tuya.smart.activator.bluescan.ui.adapter.BlueScanDeviceAdapter;
import com.tuya.smart.activator.bluescan.ui.presenter.ScanDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.util.AnimatorUtils;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IScanDeviceView;
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.activator.ui.kit.data.manager.ScanDataManager;
import com.tuya.smart.activator.ui.kit.viewutil.RippleView;
import com.tuya.smart.activator.ui.kit.viewutil.TimeoutPopupWindow;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.util.DrawableUtils;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.CommonUtil;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.HashMap;

/**
 * 功能说明：发现设备页基类，封装扫描列表页通用逻辑
 */
@SuppressWarnings("rawtypes")
public abstract class ScanDeviceActivity extends BaseActivity implements View.OnClickListener, IScanDeviceView, BlueScanDeviceAdapter.ChildClickListener, TimeoutPopupWindow.OnClickTimeoutListener, BlueScanDeviceAdapter.ItemDeviceTimeOutListener,
        TimeoutPopupWindow.OnClickAddManaulListener {
    /**
     * Scroll offset at which the top bar and its shadow are fully transparent.
     */
    private final float DEFAULT_Y = 0;
    /**
     * Read from the "keep_scan_continue" extra. When true, onCreate stops ScanDataManager's
     * running BLE/Wi-Fi scan and runs the permission check even if a device list was passed in.
     */
    public boolean keepScan = false;
    /**
     * 无设备状态显示布局
     */
    private CardView cdNoDeviceFind;
    private TextView tvNoDeviceFind;
    /**
     * 开启进入蓝牙扫描前，开启5s倒数弹窗意图
     */
    protected static final int REQUEST_CODE_START_NO_DEVICE_5S = 5;
    /**
     * 有设备连接状态
     */
    private LinearLayout llDeviceFind;
    private TextView tvSearchHint;
    private TextView tvAddAllDevice;
    protected Button btnNext;
    private ImageView ivBack;

    protected RippleView rippleView;
    protected BlueScanDeviceAdapter mAdapter;
    private RecyclerView rvDeviceList;
    private TextView tvSearchResultTitle;
    private View topView;
    private View shadowView;
    private ScanDevicePresenter mPresenter;
    /**
     * The dp_32 dimension in pixels, cut to a whole number: the scroll distance over which the top
     * bar fades in.
     */
    private float currentTopHeight;
    /**
     * Running total of vertical scroll since the list was created, built up from each onScrolled
     * dy.
     */
    private float beforeY = 0;
    private ProgressBar progressBar;
    //GPS请求码
    public static final int GPS_REQUEST_CODE = 2020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // The extra must be read before the presenter and views are set up, because the branch
        // below depends on it.
        keepScan = getIntent().getBooleanExtra("keep_scan_continue", false);
        mPresenter = new ScanDevicePresenter(this, this);
        // initView calls getAdapter, so a subclass's adapter must be buildable before its initData
        // runs.
        initView();
        initData();
        // The check runs unless a "flagDeviceList" extra is present and keepScan is false. In that
        // case this page starts no permission check itself.
        if (getIntent().getSerializableExtra("flagDeviceList") == null || keepScan) {
            if (keepScan) {
                ScanDataManager.getInstance().stopBleWifiScan();
            }
            mPresenter.checkPermission();
        }

    }

    protected void removeProgressBar() {
        // The title's left margin is also set to zero so the text does not keep the gap left for
        // the spinner. The cast requires the title's parent to be a LinearLayout.
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvSearchResultTitle.getLayoutParams();
        params.leftMargin = 0;
        tvSearchResultTitle.setLayoutParams(params);
    }

    @Override
    public void initSystemBarColor() {
        CommonUtil.initSystemBarColor(this, TyTheme.INSTANCE.getB1(), true, TyTheme.INSTANCE.isLightColor(TyTheme.INSTANCE.getB1()));
    }

    /**
     * 开始扫描，如果已经扫描到了则不再处理
     */
    @Override
    public void startScan() {
        // If the adapter already has devices, neither timer starts. This keeps the no-device card
        // and the timeout popup from appearing over an existing list.
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            //发现设备5s倒计时
            mPresenter.startFindDeviceTimeout5s();
            //发现设备超时操作
            mPresenter.startFindDeviceTimeout();
        }
    }

    protected abstract BlueScanDeviceAdapter getAdapter();

    protected abstract void initData();

    protected abstract Object getFillingPointData();

    private void initView() {
        rippleView = findViewById(R.id.rippleView);
        ivBack = findViewById(R.id.iv_back);
        llDeviceFind = findViewById(R.id.ll_found_device);
        tvSearchHint = findViewById(R.id.tv_search_hint);
        tvAddAllDevice = findViewById(R.id.tv_add_all_device);
        tvNoDeviceFind = findViewById(R.id.tv_no_device_find);
        cdNoDeviceFind = findViewById(R.id.cd_no_device_find);
        btnNext = findViewById(R.id.btn_next);
        topView = findViewById(R.id.topView);
        shadowView = findViewById(R.id.shadowView);
        rvDeviceList = findViewById(R.id.rv_device_list);
        tvSearchResultTitle = findViewById(R.id.tvSearchResultTitle);
        progressBar = findViewById(R.id.progress);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        //防止刷新的时候，图闪现
        //noinspection ConstantConditions
        ((SimpleItemAnimator) rvDeviceList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The listeners are registered on the adapter before it is attached to the RecyclerView,
        // so the first bound rows already report clicks and item timeouts.
        mAdapter = getAdapter();
        mAdapter.setOnChildClickListener(this);
        mAdapter.setItemDeviceTimeOutListener(this);
        rvDeviceList.setAdapter(mAdapter);
        tvSearchHint.setOnClickListener(this);
        tvNoDeviceFind.setOnClickListener(this);

        tvAddAllDevice.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        init5sNotFoundView();

        // for theme
        Drawable drawableClose = DrawableUtils.tintDrawable(ContextCompat.getDrawable(this, R.drawable.icon_bluescan_close), TyTheme.INSTANCE.B6().getN5());
        ivBack.setImageDrawable(drawableClose);

        btnNext.setOnClickListener(this);

        // Stored as a float, but the int cast first drops any fractional pixel.
        currentTopHeight = (int) getResources().getDimension(R.dimen.dp_32);

        rvDeviceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                beforeY = beforeY + dy;
                // Alpha grows linearly with scroll and is capped at 1. With currentTopHeight 96:
                // beforeY 48 gives 0.5, 96 or more gives 1, and exactly 0 gives 0.
                float result = beforeY >= currentTopHeight ? 1 : (beforeY == DEFAULT_Y) ? DEFAULT_Y : beforeY / currentTopHeight;
                topView.setAlpha(result);
                shadowView.setAlpha(result);
            }
        });
    }

    /**
     * Builds a two-part message where only the second string is tinted and tappable. A tap
     * attaches a tracking map (linkMode 7 plus the current target category) under the tracking
     * key, then calls the subclass's clickCannotSearchDevice.
     */
    private void init5sNotFoundView() {
        String first = getString(R.string.ty_activator_pairing_not_found_device);
        String need = getString(R.string.ty_activator_pairing_more_device);
        int firstLength = first.length();
        int needLength = need.length();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(first);
        builder.append(need);
        //设置部分文字颜色及点击事件
        builder.setSpan(new ForegroundColorSpan(TyTheme.INSTANCE.getM4()), firstLength, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(TyTheme.INSTANCE.getM4());
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (tvNoDeviceFind.getTag() == null) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("linkMode", 7);
                    hashMap.put("category", ActivatorContext.INSTANCE.getTargetActivatorCategory());
                    tvNoDeviceFind.setTag(R.id.network_config_track_business, hashMap);
                }
                clickCannotSearchDevice();
            }
        };
        builder.setSpan(clickableSpan, firstLength, firstLength + needLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets a TextView pass taps to a ClickableSpan. The transparent
        // highlight hides the default press colour.
        tvNoDeviceFind.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoDeviceFind.setHighlightColor(Color.TRANSPARENT);
        tvNoDeviceFind.setText(builder);
    }

    /**
     * Shows the device list layout at once, without the transition used by hasDeviceAnim.
     */
    protected final void hasDeviceNotNeedAnim() {
        tvSearchHint.setVisibility(View.GONE);
        llDeviceFind.setVisibility(View.VISIBLE);
    }

    protected final void stopFindDeviceTimeout() {
        mPresenter.stopFindDeviceTimeout();
    }

    protected final void configSuccessDevice() {
        // Only a GONE button is animated in, so repeated success calls don't replay the animation.
        if (btnNext != null && btnNext.getVisibility() == View.GONE) {
            AnimatorUtils.viewVisible(this, btnNext);
        }
    }


    /**
     * 首次扫描到设备时执行动画效果，停止超时并隐藏无设备提示
     */
    protected final void hasDeviceAnim() {
        // Acts only while the adapter is still empty, so callers must run it before adding the
        // first device. If the device is added first, the list is not empty and the hint, the
        // timers and the card are left as they were.
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            AnimatorUtils.animStatusChanged(this, tvSearchHint, llDeviceFind);
            mPresenter.stopFindDeviceTimeout();
            AnimatorUtils.viewGone(this, cdNoDeviceFind);
        }
    }

    protected final void refreshCurrentDevicesNum(int searchDeviceNum, int currentDevicesNum) {
        // Fills the title format with two numbers. For example, (3, 1) puts 3 in the first slot
        // and 1 in the second.
        tvSearchResultTitle.setText(String.format(getString(R.string.ty_activator_add_device_title), searchDeviceNum, currentDevicesNum));
    }

    protected abstract void clickBack();

    protected abstract void goNextStep();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ripple, the adapter's UI refresh and the presenter when the screen is torn
        // down.
        rippleView.stopRippleAnimation();
        mAdapter.stopUiRefresh();
        mPresenter.destory();
    }

    public void showOrHideAllActivate(boolean showHide) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it toggles.
        tvAddAllDevice.setVisibility(showHide ? View.VISIBLE : View.INVISIBLE);
    }

    public abstract void clickAddAllDevice();

    public abstract void clickCannotSearchDevice();

    @Override
    protected String getPageName() {
        // Each subclass reports its own runtime class name as the page name.
        return getClass().getName();
    }

    @Override
    public void showNoDeviceFind5s() {
        AnimatorUtils.viewVisible(this, cdNoDeviceFind);
    }

    @Override
    public void showNoDeviceFind() {
        // The popup appears only while the activity is still alive, but the timeout event is
        // uploaded in every case.
        if (!isFinishing()) {
            AnimatorUtils.viewGone(this, cdNoDeviceFind);
            TimeoutPopupWindow.show(this, getString(R.string.ty_activator_scan_device_timeout_content), this, this);
        }
        //search timeout
        TyActivatorEventPointsUploadKit.getInstance().eventUpload("ble_search_timeout");
    }

    @Override
    public void bluetoothClose() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_add_all_device) {
            clickAddAllDevice();
        } else if (viewId == R.id.iv_back) {
            // The subclass's tracking data is put on the tapped view before the handler runs, so
            // the handler can read it from the view.
            ivBack.setTag(R.id.network_config_track_business, getFillingPointData());
            clickBack();
        } else if (viewId == R.id.btn_next) {
            btnNext.setTag(R.id.network_config_track_business, getFillingPointData());
            goNextStep();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从扫描重试窗权限申请重试
        if (requestCode == REQUEST_CODE_START_NO_DEVICE_5S) {
            // Returning from the no-device retry flow always runs the permission check again,
            // whatever the result code.
            mPresenter.checkPermission();
        } else if (requestCode == GPS_REQUEST_CODE) {
            // A cancelled result re-runs the check. Any other result leaves the page.
            if (resultCode == Activity.RESULT_CANCELED) {
                mPresenter.checkPermission();
            } else {
                onBackPressed();
            }
        } else if (requestCode == ScanDevicePresenter.REQUEST_OPEN_BLE) {
            // Any result other than RESULT_OK from the Bluetooth-enable request leaves the page.
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.checkPermission();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ScanDevicePresenter.REQUEST_CODE_FOR_PERMISSION) {
            // Only the first grant result is checked. An empty array, as when the request is
            // interrupted, counts as a denial and opens the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.checkPermission();
            } else {
                showPermissionDialog();
            }
        } else if (requestCode == ScanDevicePresenter.REQUEST_OPEN_BLE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.checkPermission();
            } else {
                //权限未授予，弹出提示框
                showPermissionDialog();
            }
        }
    }

    /**
     * 定位权限弹出窗
     */
    private void showPermissionDialog() {
        //不给权限
        FamilyDialogUtils.showDefaultConfirmDialog(ScanDeviceActivity.this,
                getString(R.string.ty_simple_confirm_title),
                getString(R.string.ty_add_device_nopositioning_describe), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // Both buttons close the page, so refusing the permission always ends the
                        // scan flow.
                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                });
    }
}
