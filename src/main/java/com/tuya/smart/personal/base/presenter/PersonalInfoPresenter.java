/*
 * Backs the personal-info screen: menu taps open rename, time-zone, temperature-unit or
 * phone-binding flows. Avatar changes go from the camera or gallery through the crop activity,
 * then the cropped bitmap is compressed into a temp file and uploaded. The model gets this
 * presenter's handler and reports results as messages, which handleMessage turns into error tips
 * or menu refreshes. The host activity must pass its onActivityResult calls here and call
 * saveFile, onCameraPermissionOpen or onCropImagePermissionOpen once permission is granted.
 * mImageData holds a cropped result whose upload is waiting on storage permission.
 */
package com.tuya.smart.personal.base.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.multimedia.crop.CropActivity;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.RouterConstants;
import com.tuya.smart.personal.base.activity.ChooseTimeZoneActivity;
import com.tuya.smart.personal.base.activity.PersonalIconChooseActivity;
import com.tuya.smart.personal.base.model.IPersonalInfoView;
import com.tuya.smart.personal.base.model.PersonalInfoModel;
import com.tuya.smart.personal.base.utils.SystemUtils;
import com.tuya.smart.safety.FlutterRoute;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.FileUtil;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.EventSender;
import com.tuyasmart.stencil.event.type.TemperatureUpdateModel;
import com.tuyasmart.stencil.provider.TuyaGWDetailContentProvider;
import com.tuyasmart.stencil.utils.ActivityUtils;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;
import com.tuyasmart.stencil.utils.ImageUtil;
import com.tuyasmart.stencil.utils.StorageUtil;
import com.tuyasmart.stencil.utils.TemperatureUtils;

import java.io.File;

public class PersonalInfoPresenter extends BasePresenter {
    /**
     * Request codes for startActivityForResult, checked in onActivityResult; the
     * READ_EXTERNAL_CODE_* values are also passed as permission request codes, so they share one
     * numbering.
     */
    public static final int CHOOSE_FROM_CAMERA = 1;
    public static final int CHOOSE_FROM_LOCAL = 2;
    public static final int READ_EXTERNAL_CODE = 3;
    public static final int CHOOSE_FROM_TIMEZONE = 4;
    public static final int READ_EXTERNAL_CODE_OPEN_CAMAER = 5;
    public static final int READ_EXTERNAL_CODE_CROP_IMAGE = 6;
    public static final int CHOOSE_FOR_DEFAULT_ICON = 7;
    private final static String TAG = "PersonalInfoPresenter";
    /**
     * Handler message that reloads the menu list; it is picked above the model's codes (1 to 10)
     * so the two don't collide in handleMessage.
     */
    private final static int WHAT_UPDATE_PERSONAL_INFO_LIST = 20;
    /**
     * Size limit passed to ImageUtil.compressImageOnByteArray before the avatar is written to disk
     * and uploaded.
     */
    private final static int IMAGE_SIZE=200;
    /**
     * 设置缩略图的方框外宽度
     */
    private static final int SQUARE = 50;
    /**
     * Compared with Build.VERSION.SDK_INT to choose between a plain file Uri and a FileProvider
     * content Uri for the camera output.
     */
    private static final int NOUGAT_VERSION = 24;
    private final Activity mActivity;
    private IPersonalInfoView mView;
    private PersonalInfoModel mPersonalInfoModel;
    /**
     * Crop result kept when READ_EXTERNAL_STORAGE was missing as it arrived; saveFile uploads it
     * later, and onDestroy drops it.
     */
    private Intent mImageData;

    private String mStyle;

    public PersonalInfoPresenter(Activity activity, IPersonalInfoView view) {
        mActivity = activity;
        mView = view;
        // The model posts its results to mHandler, so they arrive back in handleMessage on the
        // handler's thread.
        mPersonalInfoModel = new PersonalInfoModel(activity, mHandler);
    }

    public void updateMenuList() {
        mView.updateItemList(mPersonalInfoModel.getMenuList());
    }

    /**
     * The loading view stays up until the model answers: message 2 hides it through saveNickName,
     * and messages 1 or 10000 hide it on error.
     */
    public void reNickName(String titleName) {
        ProgressUtils.showLoadingViewFullPage(mActivity);
        mPersonalInfoModel.reNickName(titleName);
    }

    /**
     * Runs after the server accepted the new name: it updates and saves the cached user,
     * broadcasts the change, then posts a refresh instead of rebuilding the list inline.
     */
    private void saveNickName(String nickName) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        user.setNickName(nickName);
        TuyaHomeSdk.getUserInstance().saveUser(user);
        EventSender.personalInfoChanged();
        ProgressUtils.hideLoadingViewFullPage();
        mHandler.sendEmptyMessage(WHAT_UPDATE_PERSONAL_INFO_LIST);
    }

    public void onMenuClick(MenuBean bean) {
        //获取用户信息体
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // Each menu item is dispatched by its tag; tags without their own case fall through to the
        // item's router target.
        switch (bean.getTag()) {
            case "nick":
                mView.reNickName(mPersonalInfoModel.getNickName());
                break;

            case "timeZone":
                Intent intent = new Intent(mActivity, ChooseTimeZoneActivity.class);
                mActivity.startActivityForResult(intent, CHOOSE_FROM_TIMEZONE);
                break;

            case "unit":
                final String temperunit[] = {TemperatureUtils.TEMPER_CELSIUS_SIGN, TemperatureUtils.TEMPER_FAHRENHEIT_SIGN};
                int checkedIndex;
                for (checkedIndex = 0; checkedIndex < 2; checkedIndex++) {
                    if (TextUtils.equals(temperunit[checkedIndex], TemperatureUtils.getTempUnitSign())) {
                        break;
                    }
                }
                FamilyDialogUtils.showBottomChooseDialog(mActivity, temperunit, new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onChoose(final int checkItem) {
                        // Index 0 maps to Celsius and any other index to Fahrenheit, matching the
                        // order of temperunit.
                        TempUnitEnum tue = checkItem == 0 ? TempUnitEnum.Celsius : TempUnitEnum.Fahrenheit;
                        TuyaHomeSdk.getUserInstance().setTempUnit(tue, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                NetworkErrorHandler.showErrorTip(mActivity, code, error);
                                LogUtil.i(TAG, "errorMsg is: " + error);
                            }

                            @Override
                            public void onSuccess() {
                                // The local unit, event bus and dashboard route are only updated
                                // once the server confirms, so a failed request leaves the old
                                // unit everywhere.
                                TemperatureUtils.setTempUnit(temperunit[checkItem]);
                                TuyaSdk.getEventBus().post(new TemperatureUpdateModel());
                                Bundle bundle = new Bundle();
                                bundle.putString("action", "temperature_update");
                                bundle.putString("unit", temperunit[checkItem]);
                                UrlRouter.execute(UrlRouter.makeBuilder(mActivity,
                                        "DashboardAction", bundle));
                                mHandler.sendEmptyMessage(WHAT_UPDATE_PERSONAL_INFO_LIST);
                            }
                        });
                    }
                });
                break;
            case "bind_phone":
                String url;
                // No mobile number on file opens the bind route; an existing number opens the
                // change route.
                if (TextUtils.isEmpty(user.getMobile())) {
                    url = "bind_cellphone";
                } else {
                    url = "bind_cellphone_change";
                }
                // A non-empty style other than "style0" sends phone binding to the Flutter route,
                // and url is then not used.
                if (!TextUtils.isEmpty(mStyle) && !"style0".equals(mStyle)) {
                    FlutterRoute.Companion.bindRoute(mActivity, true, "");
                } else {
                    UrlRouter.execute(mActivity, url);
                }
                break;
            default:
                // Only clickable items with a non-null target are routed; others ignore the tap.
                if (bean.getData().isClick() && null != bean.getData().getTarget()) {
                    UrlRouter.execute(mActivity, RouterConstants.getUri(bean.getData().getTarget()));
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is torn down, and any pending crop result is dropped so it can't be uploaded
        // after the screen is gone.
        mPersonalInfoModel.onDestroy();
        mImageData = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from the model. Codes 1 and 10000 are failures that also hide the loading
        // view. Codes 5 and 8 only show the error. Code 2 carries the new nickname in
        // Result.getObj(). Codes 7 and 20 reload the menu, and code 6 reposts 20.
        switch (msg.what) {
            case 1:
                Result renameError = (Result) msg.obj;
                ProgressUtils.hideLoadingViewFullPage();
                NetworkErrorHandler.showErrorTip(mActivity, renameError.errorCode, renameError.error);
                break;
            case 5:
            case 8:
                Result result = (Result) msg.obj;
                NetworkErrorHandler.showErrorTip(mActivity, result.errorCode, result.error);
                break;
            case 2:
                Result renamed = (Result) msg.obj;
                String nickName = (String) renamed.getObj();
                saveNickName(nickName);
                break;
            case 7:
            case WHAT_UPDATE_PERSONAL_INFO_LIST:
                updateMenuList();
                break;
            case 10000:
                Result fail = (Result) msg.obj;
                ProgressUtils.hideLoadingViewFullPage();
                NetworkErrorHandler.showErrorTip(mActivity, fail.errorCode, fail.error);
                break;
            case 6:
                mHandler.sendEmptyMessage(WHAT_UPDATE_PERSONAL_INFO_LIST);
                break;

        }
        // Every message is still passed to the base presenter after local handling.
        return super.handleMessage(msg);
    }

    public View.OnClickListener getClick(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (R.id.choose_from_camera == v.getId()) {
                    // && short-circuits, so storage permission is only requested once camera
                    // permission returns true; when either returns false the camera is not opened
                    // here and onCameraPermissionOpen exists to do it later.
                    if (CheckPermissionUtils.requestPermission(mActivity, Manifest.permission.CAMERA, 13, mActivity.getString(R.string.ty_set_photo))
                            && CheckPermissionUtils.requestPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXTERNAL_CODE_OPEN_CAMAER, mActivity.getString(R.string.ty_set_photoalbum)))
                        openCamera();
                } else if (R.id.choose_from_local == v.getId()) {
                    chooseFromLocal();
                }
                // The chooser dialog is dismissed on every click, whichever button was tapped.
                dialog.dismiss();
            }
        };
    }

    public void chooseFromLocal() {
        // The permission asked for depends on SystemUtils.checkTargetVersion:
        // WRITE_EXTERNAL_STORAGE when it is true, READ_EXTERNAL_STORAGE otherwise; both use
        // READ_EXTERNAL_CODE_CROP_IMAGE, and onCropImagePermissionOpen is the matching resume
        // path.
        if (SystemUtils.checkTargetVersion()) {
            if (CheckPermissionUtils.requestPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_CODE_CROP_IMAGE, mActivity.getString(R.string.ty_set_photoalbum)))
                cropImage(null);
        } else {
            if (CheckPermissionUtils.requestPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXTERNAL_CODE_CROP_IMAGE, mActivity.getString(R.string.ty_set_photoalbum)))
                cropImage(null);
        }
    }


    /**
     * Returns null when the app has no external cache directory, so the camera intent then gets a
     * null EXTRA_OUTPUT. The FileProvider authority is the package name plus ".provider", e.g.
     * "a.b" becomes "a.b.provider".
     */
    private static Uri getCaptureImageOutputUri(Context context , File fileSave ) {
        Uri imageUri = null;
        if (context.getExternalCacheDir() != null) {
            if (Build.VERSION.SDK_INT < NOUGAT_VERSION) { //如果SDK版本ANDROID7.0以下
                imageUri = Uri.fromFile(fileSave); //将File转化为Uri对象
            } else { //如果SDK版本ANDROID7.0及以上
                imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileSave);
            }
        }
        return imageUri;
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to the per-user head-pic file, which onActivityResult reopens under
        // CHOOSE_FROM_CAMERA to feed the crop step.
        String fileName = getHeadPicFilename();
        File f = new File(fileName);
        // Any earlier photo is deleted first so a stale image can't be cropped if the camera
        // writes nothing.
        if (f.exists())
            FileUtil.deleteFileSafely(f);
        mkHeadPicDirs();
        intent.putExtra(MediaStore.EXTRA_OUTPUT,getCaptureImageOutputUri(mActivity ,new File(fileName)));
        mActivity.startActivityForResult(intent, CHOOSE_FROM_CAMERA);
    }


    /**
     * With a null file no data Uri is set. "return-data" asks for the cropped bitmap under the
     * "data" extra that saveBitmap reads, sized SQUARE by SQUARE. Both camera and gallery crops
     * return under CHOOSE_FROM_LOCAL.
     */
    private void cropImage(File f) {
        Intent intent = new Intent("com.tuyasmart.action.CROP");
        if (f != null)
            intent.setData(Uri.fromFile(f));
        intent.putExtra("return-data", true);
        intent.putExtra("outputX", SQUARE);
        intent.putExtra("outputY", SQUARE);
        intent.setClass(mActivity, CropActivity.class);
        mActivity.startActivityForResult(intent, CHOOSE_FROM_LOCAL);
    }

    private String getHeadPicPath() {
        // Ends with a separator so file names can be appended directly.
        return StorageUtil.getTuyaDeletableCacheDirectory() + TuyaGWDetailContentProvider.CACHE_HEADPIC_PATH + File.separator;
    }

    private String getHeadPicFilename() {
        // One file per user, named by uid; the temp upload file is the same name prefixed with
        // "temp", e.g. uid "42" gives ".../temp42".
        return getHeadPicPath() + TuyaHomeSdk.getUserInstance().getUser().getUid();
    }

    private String getHeadPicTempFilename() {
        return getHeadPicPath() + "temp" + TuyaHomeSdk.getUserInstance().getUser().getUid();
    }

    /**
     * The result of mkdirs is not checked; a failure only shows up later when the camera or
     * byteToFile cannot write.
     */
    private void mkHeadPicDirs() {
        File f = new File(getHeadPicPath());
        if (!f.exists())
            f.mkdirs();
    }


    /**
     * Only RESULT_OK results are handled; cancelled or failed results for any request code do
     * nothing. Unknown request codes show a network-error toast.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CheckPermissionUtils mCheckPermissionUtils = new CheckPermissionUtils(mActivity);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_FROM_CAMERA:
                    File pic = new File(getHeadPicFilename());
                    cropImage(pic);
                    break;
                case CHOOSE_FROM_LOCAL:
                    // When the permission check fails, the crop result is kept in mImageData for
                    // saveFile instead of being uploaded now.
                    if(mCheckPermissionUtils.checkSinglePermission(Manifest.permission.READ_EXTERNAL_STORAGE,READ_EXTERNAL_CODE))
                        saveBitmap(data);
                    else
                        mImageData = data;
                    break;
                case CHOOSE_FROM_TIMEZONE:
                    // The time-zone screen has changed the zone, so the user info is reloaded
                    // through the model.
                    mPersonalInfoModel.updateUserInfo();
                    break;
                case CHOOSE_FOR_DEFAULT_ICON:
                    uploadDefaultIcon(data);
                    break;
                case READ_EXTERNAL_CODE:
                    if (!mCheckPermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        saveBitmap(data);
                    }
                    break;
                default:
                    ToastUtil.showToast(mActivity, R.string.ty_network_error);
                    break;
            }
        }
    }

    /**
     * A missing "person_icon_url" extra or a null or empty URL makes this a no-op, and an
     * exception from a null intent is only printed. SDK callbacks are posted to the UI thread
     * before touching views. Error code "2309" shows the localized image-failure text; any other
     * code shows the server's message.
     */
    private void uploadDefaultIcon(Intent data) {
        String avatarUrl = null;
        try {
            avatarUrl = data.getStringExtra("person_icon_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (avatarUrl != null && !avatarUrl.equals("")) {
            ProgressUtils.showLoadingViewFullPage(mActivity);
            TuyaHomeSdk.getUserInstance().updateAvatarWithImageUrl(avatarUrl, new IBooleanCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventSender.personalInfoChanged();
                            mHandler.sendEmptyMessage(WHAT_UPDATE_PERSONAL_INFO_LIST);
                            ProgressUtils.hideLoadingViewFullPage();
                        }
                    });
                }

                @Override
                public void onError(final String code, final String error) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.shortToast(mActivity, "2309".equals(code) ? mActivity.getString(R.string.image_load_failure) : error);
                            ProgressUtils.hideLoadingViewFullPage();
                        }
                    });
                }
            });
        }
    }

    /**
     * Uploads a crop result that was held back for permission; clearing it afterwards stops a
     * second call from uploading twice.
     */
    public void saveFile() {
        if (mImageData != null) {
            saveBitmap(mImageData);
            mImageData = null;
        }
    }

    /**
     * Takes the bitmap from the "data" extra; null data, missing extras or a wrong type are caught
     * and end in the image-failure toast. The compressed bytes go to the temp file, and that file
     * is uploaded only when the write succeeded.
     */
    public void saveBitmap(Intent data) {
        Bitmap bitmap = null;
        try {
            bitmap = (Bitmap) data.getExtras().get("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            if (FileUtil.byteToFile(ImageUtil.compressImageOnByteArray(bitmap,IMAGE_SIZE), getHeadPicTempFilename())) {
                ProgressUtils.showLoadingViewFullPage(mActivity);
                TuyaHomeSdk.getUserInstance().uploadUserAvatar(new File(getHeadPicTempFilename()), new IBooleanCallback() {
                    @Override
                    public void onSuccess() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventSender.personalInfoChanged();
                                mHandler.sendEmptyMessage(WHAT_UPDATE_PERSONAL_INFO_LIST);
                                ProgressUtils.hideLoadingViewFullPage();
                            }
                        });
                    }

                    @Override
                    public void onError(final String code, final String error) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.shortToast(mActivity, "2309".equals(code) ? mActivity.getString(R.string.image_load_failure) : error);
                                ProgressUtils.hideLoadingViewFullPage();
                            }

                        });
                    }
                });
            } else {
                ToastUtil.shortToast(mActivity, R.string.image_load_failure);
            }
        } else {
            ToastUtil.shortToast(mActivity, R.string.image_load_failure);
        }
    }

    /**
     * Entry point for the activity once camera and storage permissions are granted.
     */
    public void onCameraPermissionOpen() {
        openCamera();
    }

    /**
     * Entry point for the activity once storage permission for picking a local image is granted.
     */
    public void onCropImagePermissionOpen() {
        cropImage(null);
    }

    /**
     * The chosen default icon returns under CHOOSE_FOR_DEFAULT_ICON and is applied by
     * uploadDefaultIcon.
     */
    public void goPersonalIconChooseActivity() {
        Intent intent = new Intent(mActivity, PersonalIconChooseActivity.class);
        ActivityUtils.startActivityForResult(mActivity, intent, CHOOSE_FOR_DEFAULT_ICON, 3, false);
    }
}
