/*
 * Lets the user take a camera photo or pick one from the gallery, then hands back a filesystem
 * path. onClick starts either pickPhoto or a permission-gated takePhoto, and both launch through
 * startActivityForResult. onActivityResult passes successful results to doPhoto, which resolves
 * the path with getRealFilePath. If the "changemypic" extra is set, the path is saved in
 * NDSharedPref and MineFragment.changepic is called. Otherwise the path goes into the launching
 * intent under KEY_PHOTO_PATH, which is returned as the result. createCameraIntent sets photoUri
 * and mCameraFilePath, and both doPhoto and onActivityResult read them later.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.callback.PermissionLienter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.fragment.MineFragment;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.PermissionManager;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择照片activity
 */

public class SelectPicAty extends NewBaseAty implements View.OnClickListener {
    private static final String TAG = SelectPicAty.class.getSimpleName();
    /**
     * Extra key under which the chosen picture's path is returned to the caller.
     */
    public static final String KEY_PHOTO_PATH = "photo_path"; //返回的照片地址的key
    public static final String KEY_PHOTO_Data = "photo_Data"; //返回的照片对应的数据

    Button btnTakePhoto;
    Button btnPickPhoto;
    Button btnCancel;
    LinearLayout dialogLayout;
    private String imgPath = "";
    private String imgName = "";
    /**
     * The launching intent is reused as the result intent, so the caller gets its own extras back
     * along with the path.
     */
    private Intent lastIntent;
    private String picPath;
    /**
     * MediaStore row created before the camera opens; the camera writes into it, and the row is
     * deleted if the capture is cancelled.
     */
    private Uri photoUri;
    private String mCameraFilePath;//图片拍照路径
    private Boolean ischangemypic;
    /**
     * Returned to the caller only on the camera-file fallback path in doPhoto.
     */
    private int picnum;//图片数量，用于服务进行图片添加限制的时候用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_selectpic);
        // Binding must follow setContentView; it fills the button fields and routes their clicks
        // to onClick.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean dismissLoading() {
        return super.dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        lastIntent = getIntent();
        // Both extras default when absent: count 0, and false, meaning return a result instead of
        // updating the profile picture.
        picnum = lastIntent.getIntExtra("picnum",0);
        ischangemypic = lastIntent.getBooleanExtra("changemypic",false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pick_photo:
                pickPhoto();
                break;
            case R.id.btn_take_photo:
                // Camera capture first requests camera and storage permissions; takePhoto runs
                // only when the callback reports isOk.
                PermissionManager.add(this)
                        .setMesssages("")
                        .setPermissions(Manifest.permission.CAMERA).setRequestCode(200)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).setRequestCode(201)
                        .builder(new PermissionLienter() {
                            @Override
                            public void Permission(boolean isOk, String reasion) {
                                if (isOk) {
                                    takePhoto();
                                }
                            }
                        });
                break;
            // Tapping the outer layout, or any other bound view such as the cancel button, closes
            // the screen without setting a result.
            case R.id.dialog_layout:
                finish();
                break;
            default:
                finish();
                break;
        }

    }

    /**
     * 相机拍照
     */
    private void takePhoto() {
        // Capture needs mounted external storage because its output goes to external image
        // storage; otherwise a toast is shown and nothing launches.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(createCameraIntent(), Constant.SELECT_PIC_BY_TACK_PHOTO);
    }

    /**
     * 跳转相册
     */
    private void pickPhoto() {
        try {
            // Launch failures, such as no app handling the pick intent, are swallowed and only
            // printed in debug builds.
            startActivityForResult(createDefaultOpenableIntent(), Constant.SELECT_PIC_BY_PICK_PHOTO);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建照相的Intent
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(Constant.DIR_TEMP_PHOTO_PATH);
        File file = new File(dir.getPath() + "/Images/");
        file.mkdirs();
        // A millisecond timestamp keeps each capture's file name distinct.
        mCameraFilePath = file.getPath() + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        // 指定开启系统相机的Action
        // 根据文件地址创建文件
        // 把文件地址转换成Uri格式
        // 设置系统相机拍摄照片完成后图片文件的存放地址
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // insert can return null, which leaves photoUri null; doPhoto then falls back to
        // mCameraFilePath.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Same extra key as above, so this value replaces the file Uri and the camera writes to
        // the MediaStore row.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        return cameraIntent;
    }

    /**
     * 横向选择照片和拍照
     */
    @SuppressWarnings("unused")
    private Intent createChooserIntent(Intent... initialIntents) {
        // Wraps the given intents in a system chooser titled for selection; nothing shown here
        // calls it.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择");

        return chooserIntent;
    }

    /**
     * 跳转到相册
     */
    private Intent createDefaultOpenableIntent() {
        // A gallery pick returns a content Uri in the result's data, which doPhoto resolves
        // through getRealFilePath.
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch not consumed by a child view closes the screen, so tapping outside the buttons
        // dismisses it.
        finish();
        return super.onTouchEvent(event);
    }


    /**
     * 接收权限请求回调，判断请求权限成功与否
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 摄像头权限申请
        switch (requestCode) {
            case 200:
            case 201:
                // 用户同意使用摄像头
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    toast("相机权限已被禁止,请在设置中打开");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel or failure, the service picture count is reset, and the empty MediaStore row
        // made for the camera is removed so no blank image entry stays behind.
        if (resultCode == RESULT_OK) {
            doPhoto(requestCode, resultCode, data);
        } else {
            NDSharedPref.setServicepicnum(0);
            if (requestCode == Constant.SELECT_PIC_BY_TACK_PHOTO && photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
                photoUri = null;
            }
        }
        // The base class is called after local handling, so anything it does sees the state
        // already updated here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取图片真实路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // An empty cursor or a missing DATA column leaves the result null; the cursor is
                // closed either way.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private void doPhoto(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        // The camera branch below runs only when no result intent came back at all; a returned
        // intent, even with a null Uri, goes to the else branch.
        if (data != null && resultCode == RESULT_OK) {
            uri = data.getData();
        }
        if (uri == null && data == null && resultCode == Activity.RESULT_OK) {
            try {
                // The MediaStore row is preferred; the raw file path is used only when that row
                // could not be created.
                if (photoUri != null) {
                    picPath = getRealFilePath(SelectPicAty.this, photoUri);
                    if (picPath != null) {
                        // In profile-picture mode the path is stored and the profile fragment
                        // refreshed, and the screen closes without setting a result.
                        if (ischangemypic){
                            NDSharedPref.setMypicpath(picPath);
                            MineFragment.changepic();
                            finish();
                        }else {
                            lastIntent.putExtra(KEY_PHOTO_PATH, picPath);
                            setResult(Activity.RESULT_OK, lastIntent);
                            finish();
                        }
                    } else {
                        Toast.makeText(this, "图片添加失败，请重试", Toast.LENGTH_SHORT).show();
                        NDSharedPref.setServicepicnum(0);
                    }
                } else {
                    // If the camera did not write the file, nothing happens and the screen stays
                    // open.
                    if (!SystemUtils.isEmpty(mCameraFilePath)) {
                        File file = new File(mCameraFilePath);
                        if (file.exists()) {
                            Uri uri_ = Uri.fromFile(file);
                            // A media scan broadcast makes the new file visible to the gallery.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri_)); //更新图片库
                            picPath = uri_.getPath();
                            if (picPath != null) {
                                if (ischangemypic){
                                    NDSharedPref.setMypicpath(picPath);
                                    MineFragment.changepic();
                                    finish();
                                }else {
                                    lastIntent.putExtra(KEY_PHOTO_PATH, picPath);
                                    lastIntent.putExtra("picnum", picnum);
                                    setResult(Activity.RESULT_OK, lastIntent);
                                    finish();
                                }
                            } else {
                                NDSharedPref.setServicepicnum(0);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
                toast("图片解析失败，请重试");
                finish();
            }
        } else {
            try {
                // Gallery picks, and camera results that returned an intent, resolve here; a null
                // Uri yields a null path and takes the failure toast.
                picPath = getRealFilePath(this, uri);
                if (picPath != null) {
                    if (ischangemypic){
                        NDSharedPref.setMypicpath(picPath);
                        MineFragment.changepic();
                        finish();
                    }else {
                        lastIntent.putExtra(KEY_PHOTO_PATH, picPath);
                    setResult(Activity.RESULT_OK, lastIntent);
                    finish();
                    }
                } else {
                    // On failure the screen stays open, so the user can try again.
                    Toast.makeText(this, "图片添加失败，请重试", Toast.LENGTH_SHORT).show();
                    NDSharedPref.setServicepicnum(0);
                }
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
                toast("图片解析失败，请重试");
                finish();
            }
        }
    }

    /**
     * 裁剪
     */
    private void startPhotoZoom(Uri uri) {
        // Requests a system crop at a 5:4 aspect ratio with 150x150 output and the bitmap returned
        // in the result extras. Its result, under request code 3, goes through onActivityResult
        // like any other.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

}
