/*
 * Runs a front-camera preview on this surface and feeds sampled frames to a network callback for
 * face recognition. surfaceCreated opens the first front camera, configures and starts the
 * preview, computes the rotation into result and arms a one-shot preview callback. Each frame
 * re-arms that callback after 500 ms; when the static sIsUploadBegin flag is on, the frame is
 * first turned into a rotated bitmap off the UI thread and passed, with JPEG bytes and the size,
 * to networkCallBack. surfaceDestroyed releases the camera, drops uiCallBack and clears the upload
 * flag, and a null mCamera stops any pending re-arm.
 */
package com.fennotec.pontexlife.ui.widget.face;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.utils.ScreenUtil;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 自定义相机视图：打开前置摄像头，获取预览帧数据并上传到后台进行人脸识别。
 */
public class FaceDetectionSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = FaceDetectionSurfaceView.class.getSimpleName();
    private Context mContext;
    /**
     * Rotation in degrees from getRotateResult, computed once when the camera opens; it rotates
     * each uploaded frame and is passed to the upload callback.
     */
    private int result;
    //控制当前画面是否上传到后台
    public static boolean sIsUploadBegin;
    private SurfaceHolder mHolder;


    /**只有前置才是启动人脸识别**/
    private static final int CURRENT_FACING = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Null while no camera is open; the delayed re-arm runnables check it so they stop after
     * releaseCamera or a failed open.
     */
    private Camera mCamera;

    /**
     * Index of the opened camera, which getRotateResult reads to look up that camera's sensor
     * orientation.
     */
    private int mCameraId;

    public FaceDetectionSurfaceView(Context context) {
        this(context, null);
    }

    public FaceDetectionSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectionSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Registering this view as the holder callback is what ties camera open and release to the
     * surface lifecycle.
     */
    private void init() {
        mContext = getContext();

        mHolder = getHolder();
        //回调透传
        mHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated: ");
        // The camera is opened only here, because setPreviewDisplay needs a surface that already
        // exists.
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed: ");

        releaseCamera();
    }

    /**
     * 打开指定朝向的摄像头
     *
     * @param holder
     */
    public void openCamera(SurfaceHolder holder) {
        // Without a front camera, the error goes to uiCallBack only if one is set, and no camera
        // is opened.
        if (!checkCameraFacing(CURRENT_FACING)) {
            if (uiCallBack != null) {
                uiCallBack.showErrorMessageDialog("当前检测您的手机没有前置摄像头");
            }
            return;
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameras = Camera.getNumberOfCameras();

        // Opens the first front camera that works; break stops after success, while a failure
        // falls through to try any later front camera.
        for (int camIdx = 0; camIdx < cameras; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == CURRENT_FACING) {
                try {
                    mCameraId = camIdx;
                    mCamera = Camera.open(camIdx);

                    // The preview must be bound and started first; the display orientation and
                    // result are then set from the same rotation calculation.
                    startPreview(mCamera, holder);
                    setCameraDisplayOrientation(mCamera);

                    result = getRotateResult();

                    // 触发一次预览帧数据回调
                    mCamera.setOneShotPreviewCallback(previewCallback);
                    break;

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed open is released and nulled so the delayed re-arm runnables skip
                    // it; the user is asked for camera permission and also shown a toast.
                    if (mCamera != null) {
                        mCamera.release();
                    }
                    mCamera = null;
                    if (uiCallBack != null) {
                        uiCallBack.openCameraPermission(mContext.getString(R.string.camera_open_permission));
                    }
                    Toast.makeText(mContext, R.string.msg_camera_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 检查设备上是否有目标朝向的摄像头
     */
    private static boolean checkCameraFacing(final int facing) {
        // Returns true as soon as one camera reports the requested facing; false when the device
        // has no cameras.
        final int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }

    /**
     * 收到消息后重新注册预览帧回调
     */
    private Handler catchPicHandler = new Handler() {
        // On what 100, sets isSend back to true and re-arms the one-shot callback on the Camera
        // carried in msg.obj; releaseCamera removes pending 100 messages.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    isSend = true;
                    ((Camera) (msg.obj)).setOneShotPreviewCallback(previewCallback);
                    break;
            }
        }
    };

    private boolean isSend = true;

    /**
     * 回调获取原始帧数据
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        // A one-shot callback fires once per registration, so each path below re-registers it
        // after 500 ms, giving about one frame per 500 ms plus processing time.
        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {

            Log.d(TAG, "onPreviewFrame: ");

            // With uploading off, the frame is dropped, but polling continues so frames flow again
            // as soon as sIsUploadBegin turns on.
            if (!sIsUploadBegin) {

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mCamera != null) {
                            mCamera.setOneShotPreviewCallback(previewCallback);
                        }
                    }
                }, 500);
                return;
            }

            Log.d(TAG, "onPreviewFrame: ");

            //将相机的原始帧数据压缩成jpg，转换成bitmap并旋转
            final Camera.Size size = camera.getParameters().getPreviewSize();

            // doInBackground does the decode and rotation off the UI thread; onPostExecute runs on
            // the UI thread, where the callback and the re-arm happen.
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    // NV21 to JPEG at quality 90, decoded to a bitmap, then rotated by result +
                    // 180; for result 270 that is 450, the same as 90, so a 1280x720 frame becomes
                    // 720x1280.
                    YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, stream);
                    byte[] bytes = stream.toByteArray();
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Matrix matrix = new Matrix();
                    matrix.setRotate(result + 180);
                    Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, size.width, size.height, matrix, false);
                    // The rotated bitmap is copied so the decoded source can be recycled before
                    // returning.
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap);
                    bmp.recycle();
                    return createBitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {

                    Log.d(TAG, "onPostExecute: w " + bitmap.getWidth() + " h " + bitmap.getHeight());

                    // The raw frame is compressed again unrotated, so the callback gets the JPEG
                    // at preview size next to the Base64 of the rotated bitmap.
                    YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, stream);
                    byte[] bytes = stream.toByteArray();

                    if (networkCallBack != null) {

                        //上传图片数据到后台进行人脸识别
                        networkCallBack.uploadPicToBigData(SystemUtils.bitmap2Base64(bitmap), bytes, result, size.width, size.height);
                    }

                    // The bitmap can be recycled here because it has already been encoded to
                    // Base64.
                    bitmap.recycle();

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (mCamera != null) {
                                mCamera.setOneShotPreviewCallback(previewCallback);
                            }
                        }
                    }, 500);
                }
            }.execute();
        }
    };

    /**
     * Turns display rotation into degrees and combines it with the sensor orientation. Front
     * camera: (orientation + degrees) % 360, then mirrored as (360 - x) % 360, so sensor 270 at
     * ROTATION_0 gives 270, then 90. Back camera: (orientation - degrees + 360) % 360, so 90 at
     * ROTATION_90 gives 0. The cast requires this view to be created with an Activity context.
     */
    private int getRotateResult() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int rotation = ((Activity) mContext).getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int rotateResult;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotateResult = (info.orientation + degrees) % 360;
            rotateResult = (360 - rotateResult) % 360;
        } else {
            rotateResult = (info.orientation - degrees + 360) % 360;
        }

        return rotateResult;
    }

    /**
     * Optional; every use is null-checked, and releaseCamera sets it to null, so it must be set
     * again after the camera reopens.
     */
    private UICallBack uiCallBack;

    public UICallBack getUiCallBack() {
        return uiCallBack;
    }

    public void setUiCallBack(UICallBack uiCallBack) {
        this.uiCallBack = uiCallBack;
    }

    private NetworkCallBack networkCallBack;

    public NetworkCallBack getNetworkCallBack() {
        return networkCallBack;
    }

    public void setNetworkCallBack(NetworkCallBack networkCallBack) {
        this.networkCallBack = networkCallBack;
    }

    /**
     * Receiver of each sampled frame: the Base64 of the rotated bitmap, the unrotated JPEG bytes
     * and the int params described at the call.
     */
    public interface NetworkCallBack {
        String STATUS_0 = "0";
        String STATUS_1 = "1";
        String STATUS_2 = "2";
        String STATUS_3 = "3";
        String STATUS_4 = "4";
        String STATUS_5 = "5";
        String STATUS_6 = "6";
        String STATUS_7 = "7";
        String STATUS_8 = "8";
        String STATUS_9 = "9";

        //图片数据上传
        void uploadPicToBigData(String bitmapBase64, byte[] bytes, int... params);
    }

    /**
     * Of these, openCamera calls only showErrorMessageDialog and openCameraPermission.
     */
    public interface UICallBack {
        //UI更新
        void updateProgress(int percent);
        //错误提示
        void showErrorMessageDialog(String errorMessage);
        //成功界面显示
        void showSuccessMessageDialog(String successMessage);
        //界面提示网络问题
        void showNetworkErrorDialog(String errorMessage);

        //请求打开相机权限
        void openCameraPermission(String permission);
    }

    /**
     * 设置相机的朝向，使手机竖屏的时候，预览图像是正方向的
     *
     * @param camera
     */
    public void setCameraDisplayOrientation(Camera camera) {
        camera.setDisplayOrientation(getRotateResult());
    }

    /**
     * 启动预览
     *
     * @param camera
     * @param holder
     */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        // This exception is caught by openCamera's catch, which releases the camera and reports
        // the permission prompt.
        if (holder == null) {
            throw new NullPointerException("SurfaceHolder is null");
        }

        // If setPreviewDisplay throws, the parameters are not set and the preview is not started;
        // the error is only printed.
        try {
            camera.setPreviewDisplay(holder);
            setCameraParams(camera, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));

            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置相机参数
     *
     * @param camera
     * @param width
     * @param height
     */
    private void setCameraParams(Camera camera, int width, int height) {

        Camera.Parameters parameters = camera.getParameters();
        //设置相机的格式
        parameters.setPreviewFormat(ImageFormat.NV21);

        //设置相机预览大小
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        //相机采集的图片比例必须是全屏比例
        float screenProportion = (float) height / (float) width;

        // The screen ratio is height over width, matching landscape preview sizes: a 1080x1920
        // screen gives 1.7777778, which 1920x1080 matches exactly. With no exact or 4:3 match,
        // preSize is null.
        Camera.Size preSize = getProperSize(previewSizes, screenProportion);
        parameters.setPreviewSize(preSize.width, preSize.height);

        //获取相机支持的分辨率
        Camera.Size pictureSize = getProperSize(parameters.getSupportedPictureSizes(), screenProportion);
        // When no supported picture size matches, the current picture size is kept.
        if (pictureSize == null) {
            pictureSize = parameters.getPictureSize();
        }
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        //设置图片质量
        parameters.setJpegQuality(100);

        //自动对焦模式
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is set only when the device supports it; otherwise the focus
        // mode is unchanged.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // Applied through mCamera, which openCamera assigns before startPreview, so it is the same
        // camera as the argument.
        mCamera.setParameters(parameters);
    }

    /**
     * Returns the first size whose width/height equals screenRatio exactly as a float, otherwise
     * the first exact 4:3 size, otherwise null; list order decides ties.
     */
    private Camera.Size getProperSize(List<Camera.Size> pictureSizeList, float screenRatio) {
        Log.d(TAG, "getProperSize: screenRatio = " + screenRatio);

        Camera.Size retSize = null;

        for (Camera.Size size : pictureSizeList) {

            float currentRatio = ((float) size.width) / size.height;
            if (currentRatio - screenRatio == 0) {
                retSize = size;
                break;
            }
        }

        //如果上面没有找到，就找4:3比例的尺寸
        if (retSize == null) {
            for (Camera.Size size : pictureSizeList) {

                float currentRatio = ((float) size.width) / size.height;
                if (currentRatio == 4.0f / 3) {
                    retSize = size;
                    break;
                }
            }
        }

        return retSize;
    }

    /**
     * 释放相机资源
     */
    private void releaseCamera() {
        // Runs only when a camera is open: stops the preview, clears the frame callback, then
        // releases. Because sIsUploadBegin is static, clearing it affects every instance.
        Log.d(TAG, "releaseCamera: ");

        if (mCamera != null) {
            catchPicHandler.removeMessages(100);
            mCamera.stopPreview();
            mCamera.setOneShotPreviewCallback(null);
            mCamera.lock();
            mCamera.release();
            // Nulling the field makes any re-arm runnable still pending skip its call.
            mCamera = null;
            uiCallBack = null;
            sIsUploadBegin = false;
        }
    }
}
