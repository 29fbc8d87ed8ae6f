/*
 * Drives an About screen: it loads a menu list from AboutModel into the view, then routes each
 * tapped item by the text of its target. Targets go to the in-app router, to an external browser
 * or an in-app web page, to an update check, to the app store, to a log-upload dialog, or to a
 * version-tap counter. The update check shows a progress dialog, asks ApkUpdateModel, and gets its
 * answer back through onResult. The handler this class inherits is shared with AboutModel, and it
 * also carries the delayed message that resets the version counter.
 */
package com.tuya.smart.perosnal_about.present;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.perosnal_about.model.AboutModel;
import com.tuya.smart.perosnal_about.model.ApkUpdateModel;
import com.tuya.smart.perosnal_about.model.IAboutModel;
import com.tuya.smart.perosnal_about.model.IAboutView;
import com.tuya.smart.upgrade.UpdateUtil;
import com.tuya.smart.upgrade.bean.UpdateBean;
import com.tuya.smart.upgrade.sqlite.model.UpdateDOWrapper;
import com.tuya.smart.utils.ProgressUtil;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.UmengHelper;

import java.util.ArrayList;
import java.util.List;

public class AboutPresenter extends BasePresenter implements ApkUpdateModel.UpdateCallback {

    private static final String TAG = "AboutPresenter";
    /**
     * Message code that the handler turns into a reset of mVersionClickCount.
     */
    private static final int MSG_VERSION_CLICK_COUNT_RESET = 153;
    /**
     * The counter is reset once it climbs above this value, so the fourth tap within the window
     * clears it.
     */
    private static final int VERSION_INFO_SHOW_COUNTS = 3;
    /**
     * Delay in milliseconds before the tap counter is reset, restarted on every version tap.
     */
    private static final int CLICK_MESSAGE_DELAYED_TIME = 1000;
    private IAboutView mAboutView;

    private IAboutModel mAboutModel;
    protected final Context mContext;
    private List<MenuBean> mMenuBeanVLists;
    private Dialog mDialog;
    private ApkUpdateModel mApkUpdateModel;
    /**
     * Counts version taps made in quick succession, and only ever changes on the main thread
     * through taps and handler messages.
     */
    private int mVersionClickCount = 0;

    public AboutPresenter(Context context, IAboutView aboutView) {
        mContext = context;
        mAboutView = aboutView;
        mAboutModel = new AboutModel(context, mHandler);
        mApkUpdateModel = new ApkUpdateModel(context);
    }

    public void setMenuBeanVLists(ArrayList<MenuBean> menuBeanList) {
        mMenuBeanVLists = menuBeanList;
    }


    /**
     * Replaces any list given through setMenuBeanVLists with the model's list, then hands it to
     * the view.
     */
    public void getAboutMenuList() {
        mMenuBeanVLists = mAboutModel.getAboutMenuList();
        mAboutView.updateViewWithAdapter(mMenuBeanVLists);
    }

    public void onMenuItemClick(MenuBean menu) {
        IMenuBean iMenuBean = menu.getData();
        // Divider rows return before the target is read, so a divider with null data is still
        // harmless.
        if (menu.isDivider()) {
            return;
        }
        if (iMenuBean != null && iMenuBean.getTarget() != null) {
            menuClickDeal(iMenuBean, menu);
        }
    }

    private boolean menuClickDeal(IMenuBean iMenuBean, MenuBean menuBean) {
        boolean ret = false;
        String target = iMenuBean.getTarget();

        L.d(TAG, "target " + target);
        // The branches are tested in order, so a target starting with "tuyaSmart" always goes to
        // the router, whatever else it contains.
        if (target.startsWith("tuyaSmart")) {
            Bundle bundle = new Bundle();
            bundle.putString("Title", menuBean.getTitle());
            UrlRouter.execute(mContext, target, bundle);
            ret = true;
        } else if (target.startsWith("http://") || target.startsWith("https://") || target.startsWith("file://")) {
            // Only the "aboutUs" item with an http or https target tries an external browser, and
            // it falls back to the in-app page if that throws; file URLs and every other item open
            // in the app.
            if ("aboutUs".equals(menuBean.getTag()) && (target.startsWith("http://") || target.startsWith("https://"))) {
                try {
                    routeToOuterWeb(mContext, target);
                } catch (Exception e) {
                    routeToInnerWeb(menuBean, mContext, target);
                }
            } else {
                routeToInnerWeb(menuBean, mContext, target);
            }
            ret = true;
        } else if (TextUtils.equals(iMenuBean.getTarget().toLowerCase(), "checkVersion".toLowerCase())) {
            checkVersion();
            ret = true;
        } else if (TextUtils.equals(target, "rate")) {
            // If goToMarket returns false, a thank-you toast is shown in place of the store page.
            boolean goToMarket = TyCommonUtil.goToMarket(mContext);
            if (!goToMarket) {
                ToastUtil.shortToast(mContext, R.string.ty_thanks);
            }
            ret = true;
        } else if (TextUtils.equals(target.toLowerCase(), "upload_log".toLowerCase())) {
            doUploadLog();
            ret = true;
        } else if (TextUtils.equals(iMenuBean.getTarget().toLowerCase(), "version".toLowerCase())) {
            // Example: taps at 0, 300, 600 and 900 ms give counts 1, 2, 3 and 4, and the fourth
            // resets to 0. A pause of over a second after any tap lets the queued message reset it
            // instead.
            mVersionClickCount++;
            // Removing the pending reset first means only the latest tap's one-second timer can
            // fire.
            mHandler.removeMessages(MSG_VERSION_CLICK_COUNT_RESET);
            if (mVersionClickCount > VERSION_INFO_SHOW_COUNTS) {
                mVersionClickCount = 0;
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_VERSION_CLICK_COUNT_RESET, CLICK_MESSAGE_DELAYED_TIME);
            }
            ret = true;
        }


        return ret;
    }

    /**
     * Starts ACTION_VIEW only from an Activity context and only when some app resolves the intent.
     * In any other case it throws ActivityNotFoundException.
     */
    private void routeToOuterWeb(Context context, String url) {
        // A null context returns quietly without throwing, so the caller's fallback to the in-app
        // page is not used in that case.
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);

        if (context instanceof Activity && intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            throw new ActivityNotFoundException("No activity to view " + url);
        }
    }

    private void routeToInnerWeb(MenuBean menuBean, Context context, String url) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Title", menuBean.getTitle());
            // The token flag is read from menuBean.getData(), so the item must carry data;
            // menuClickDeal only comes here after checking that.
            bundle.putString("needTaken", menuBean.getData().getNeedToken());
            UrlRouter.execute(context, url, bundle);
        }
    }

    private void doUploadLog() {
        // The dialog is opened only when the scheme service exists and can map "upload_log_action"
        // to a module class; otherwise the tap does nothing.
        SchemeService schemeService = (SchemeService) MicroContext.getServiceManager().findServiceByInterface(SchemeService.class.getName());
        if (null != schemeService) {
            Class clz = schemeService.getModuleClassByTarget("upload_log_action");
            if (clz != null) {
                UrlBuilder urlBuilder = new UrlBuilder(mContext, "upload_log_action");
                Bundle bundle = new Bundle();
                bundle.putString("action", "showLogUploadDialog");
                urlBuilder.putExtras(bundle);
                UrlRouter.execute(urlBuilder);
            }
        }

    }

    private void checkVersion() {
        UmengHelper.event(mContext, "about_new_version");
        // Cancelling this dialog calls the update model's onDestroy. Because Dialog.cancel runs
        // the cancel listener, closing it from onResult does the same.
        mDialog = ProgressUtil.getSimpleProgressDialog(mContext, mContext.getString(R.string.checking),
            new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mApkUpdateModel.onDestroy();
                }
            });
        mDialog.show();
        // This presenter is the callback, so the answer arrives in onResult.
        mApkUpdateModel.checkUpdate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both models are torn down after the base cleanup.
        mAboutModel.onDestroy();
        mApkUpdateModel.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_VERSION_CLICK_COUNT_RESET:
                mVersionClickCount = 0;
                return true;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void onResult(UpdateDOWrapper updateDO) {
        try {
            // Errors while closing are swallowed and the field is always cleared, so the next
            // check starts with a fresh dialog.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.cancel();
            }
        } catch (Exception e) {
            // a failure while closing the progress dialog is ignored
        } finally {
            mDialog = null;
        }

        // A status not listed here shows nothing to the user.
        switch (updateDO.status) {
            case NONEWVERSION:
                ToastUtil.showToast(mContext, mContext.getString(R.string.update_no_new_version));
                break;
            case UNDOWNLOADING:
                UpdateUtil.showDonwloadDialog(mContext, updateDO.getUpdateBean(), new UpdateUtil.UpdateDownloadDialogListener() {
                    @Override
                    public void onCancel() {
                        // When the download prompt is dismissed, the view reloads its menu list.
                        mAboutView.updateMenuList();
                    }

                    @Override
                    public void onSubmit(UpdateBean updateBean) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.update_downloading, updateBean.getVersion()));
                    }
                });
                break;
            case DOWNLOADED:
                UpdateUtil.showInstallDialog(mContext, updateDO.updateDO, null);
                break;

            case DOWNLOADING:
                ToastUtil.showToast(mContext, mContext.getString(R.string.update_downloading, updateDO.updateDO.version));
                break;
        }
    }
}
