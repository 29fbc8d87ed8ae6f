/*
 * Runs a face enrollment screen that receives camera frames from a detection surface view and
 * uploads them by one of two paths, chosen by whether the stored platform type is "1". On the "1"
 * path it fetches any existing face record and an upload token, uploads one rotated frame to Qiniu
 * storage, and then creates or updates the face record with the resulting URL. On the other path
 * each frame goes through FaceProxy, and the server status either advances a counter or is tallied
 * as an error. Both paths move picNum toward XwNum and update the progress bar. Reaching the end
 * posts message 1 to CloseHandler, which saves the face flag and opens the success screen.
 * isFaceSuccessfull and isWancheng gate the "1" path so that at most one upload is in flight, and
 * uploadEnd clears the static sIsUploadBegin flag on the surface view.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.face.CreateFaceCommand;
import com.cynonex.weiju.command.face.ObtainFaceCommand;
import com.cynonex.weiju.command.face.UpdateFaceCommand;
import com.cynonex.weiju.command.token.QiniuTokenCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.QiuniutTokenInfo;
import com.cynonex.weiju.info.face.FaceInfo;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.entranceguard.AuthenticationSuccessAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.face.FaceDetectionSurfaceView;
import com.fennotec.pontexlife.ui.widget.face.FaceInputDialog;
import com.fennotec.pontexlife.ui.widget.face.FaceLayerDrawable;
import com.fennotec.pontexlife.ui.widget.face.SafeHandler;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.ThreadManager;
import com.fennotec.pontexlife.utils.Utils;
import com.talleno.facesdk.FaceProxy;
import com.talleno.facesdk.network.FaceResponse;
import com.talleno.facesdk.network.RequestCallback;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 入住，扫脸页面
 */
public class FaceDetectionMainActivity extends NewBaseAty implements FaceDetectionSurfaceView.UICallBack, FaceDetectionSurfaceView.NetworkCallBack {
    /**
     * Log tag for this screen's debug lines.
     */
    private static final String TAG = FaceDetectionMainActivity.class.getSimpleName();

    @BindView(R.id.face_detection_main_sv)
    FaceDetectionSurfaceView detectionSurfaceView;
    @BindView(R.id.face_detection_eyes_btn)
    Button eyes_btn;
    @BindView(R.id.iv_pic_frame)
    ImageView mIvPicFrame;
    @BindView(R.id.face_detection_main_bg)
    ImageView mIv;
    @BindView(R.id.face_detection_main_pb)
    ProgressBar progressBar;
    @BindView(R.id.face_detection_main_tv_pg)
    TextView progress_tv;
    /**
     * Cleared by the first frame on the non-"1" path; onStart calls uploadBegin only once this is
     * false.
     */
    private boolean isFirst = true;
    /**
     * Count of accepted pictures; every increment site clamps it to XwNum, and progress is shown
     * as picNum*100/XwNum.
     */
    private int picNum = 0;
    /**
     * Target picture count, reassigned in initView to 1 for platform "1" and 20 otherwise. With
     * 20, each accepted picture adds 5%, so 7 pictures show 35%.
     */
    private int XwNum = 1;

    /**
     * token and domain come from the token command in getDetail; ResidentialID defaults to ""
     * unless the launching intent carries it; mSucUrl keeps the last non-empty picUrl returned by
     * FaceProxy.
     */
    private String token, ResidentialID="", mSucUrl,domain;
    /**
     * Held in fields because the background Runnable that executes the command reads it after
     * CreateUpdateFaceCommand has set it.
     */
    private CreateFaceCommand createFaceCommand;
    private UpdateFaceCommand updateFaceCommand;
    /**
     * Face records returned by getDetail. When empty, the next upload creates a record; otherwise
     * it updates one. getDetail appends on every call and nothing here removes entries.
     */
    private List<FaceInfo> list = new ArrayList<>();
    private int errorindex = 0;
    /**
     * Once isFaceSuccessfull is true, uploadPicToBigData starts no further uploads on the "1"
     * path; mFlag is set before an upload and cleared if submitting it throws.
     */
    private boolean isFaceSuccessfull = false, mFlag;
    /**
     * Reset to true on each terminal outcome: non-200 upload, create/update success or failure,
     * missing token, or an exception while submitting the task.
     */
    private boolean isWancheng = true;//当一次成功上传后，才允许下次上传不让其多次踢用接口。

    /**
     * 错误数量记录的初始容量
     */
    private static final int INIT_CAPITAL = 9;
    /**
     * 错误数量记录， 每个元素的key为错误状态码，value为错误次数
     */
    private SparseArray sparseArray;
    /**
     * Rxjava管理
     */
    private MyRxManage rxManage;
    /**
     * Logs the upload fraction reported by the Qiniu upload manager; it does not touch the
     * progress bar.
     */
    private UpProgressHandler mProgressHandler = new UpProgressHandler() {
        @Override
        public void progress(String s, double v) {
            Log.i("weiju_sdk", "percent:" + v);
        }
    };
    /**
     * Runs when a Qiniu put finishes. A non-200 status toasts through message 102 and reopens the
     * gate. A 200 with picNum below XwNum toasts through message 101 and registers the stored URL.
     * A 200 with picNum already at XwNum returns and leaves isWancheng false.
     */
    private UpCompletionHandler mCompletionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
            Log.i("weiju_sdk", "on complete code:" + respInfo.statusCode);
            // The failure path resets both flags so the next frame can retry.
            if (respInfo.statusCode != 200) {
                Log.i("weiju_sdk", "upload failure");
                Message message = mHandler.obtainMessage();
                message.what = 102;
                message.obj = "上传失败 code:" + respInfo.statusCode;
                mHandler.sendMessage(message);
                isFaceSuccessfull = false;
                isWancheng = true;
                return;
            }

            if (picNum < XwNum) {
                Message message = mHandler.obtainMessage();
                message.what = 101;
                message.obj = "上传成功";
                mHandler.sendMessage(message);
                String url = "http://" + domain+"/"+key;
                Log.e("face_dev",url);
                CreateUpdateFaceCommand(url);
            } else
                return;

        }
    };
    /**
     * The anonymous handlers above reference this field only when their callbacks run, which is
     * after construction, so declaring it later is fine.
     */
    private CloseHandler mHandler = new CloseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detection_main);
        ButterKnife.bind(this);
        // initView runs after ButterKnife.bind because it reads the bound views.
        initView();
    }
    @Override
    protected void initView() {
        rxManage = new MyRxManage();
        // Error tally keyed by numeric status code, with an initial capacity of INIT_CAPITAL.
        sparseArray = new SparseArray(INIT_CAPITAL);
        detectionSurfaceView.setUiCallBack(this);
        detectionSurfaceView.setNetworkCallBack(this);
        // Frame height is four fifths of the screen height left after 170dp. On a 1920px screen at
        // density 3, 170dp is 510px, so the height is (1920-510)*4/5 = 1128.
        mIvPicFrame.getLayoutParams().height = (getResources().getDisplayMetrics().heightPixels - dip2px(170)) * 4 / 5;
        // Keeps the frame at a 520:724 aspect ratio; for a height of 1128 the width is
        // 1128*520/724 = 810 after integer division.
        mIvPicFrame.getLayoutParams().width = mIvPicFrame.getLayoutParams().height * 520 / 724;
        // Centers the frame in the remaining height; continuing the example, (1920-1128-510)/2 =
        // 141px of top margin.
        int y = (getResources().getDisplayMetrics().heightPixels - mIvPicFrame.getLayoutParams().height-dip2px(170)) / 2;
        ((ViewGroup.MarginLayoutParams) mIvPicFrame.getLayoutParams()).topMargin = y;
        // Opens the upload flag that the completion branches check before finishing.
        FaceDetectionSurfaceView.sIsUploadBegin = true;
        // The background layer gets the same top offset so that it lines up with the frame.
        mIv.setImageDrawable(new FaceLayerDrawable(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, getResources().getDisplayMetrics().density,y));
        XwNum=("1".equals(NDSharedPref.getPlatformType()))?1:20;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra and, on platform "1", the face detail and upload token are re-read on every
        // resume.
        getParamers();
        if ("1".equals(NDSharedPref.getPlatformType())){
            getDetail();
        }
    }
    private void getParamers() {
        if (getIntent().hasExtra("ResidentialID")) {
            ResidentialID = getIntent().getStringExtra("ResidentialID");
        }
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 170dp at density 3.0 gives
        // 510.5, which becomes 510.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void uploadBegin() {
    }

    /**
     * 结束人脸识别和上传
     */
    public void uploadEnd() {
        // Clears the static flag first, so completion branches that test sIsUploadBegin do nothing
        // afterwards, then drops any tracked subscriptions.
        FaceDetectionSurfaceView.sIsUploadBegin = false;
        rxManage.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!isFirst){
            uploadBegin();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the activity always ends uploading.
        uploadEnd();
    }

    /**
     * Frame callback from the surface view. headFilePath feeds the FaceProxy path, while data and
     * params feed the Qiniu path, where params[0] is a rotation in degrees and params[1] and
     * params[2] are the crop width and height.
     */
    @Override
    public void uploadPicToBigData(final String headFilePath,final byte[] data, final int... params) {
        if ("1".equals(NDSharedPref.getPlatformType())) {
            if (picNum > XwNum) {
                return;
            }else {
                if (!isFaceSuccessfull&&isWancheng){//成功后，不让进入
                    // The gate is closed before the upload starts, so frames arriving during the
                    // upload are skipped until a callback sets isWancheng back to true.
                    isWancheng=false;
                    uploadPortrait(data,token,params);
                }

            }
        } else {
            if (isFirst) {
                // On the first frame this shows the starting value, which is 0% when picNum is 0.
                updateProgress(picNum*100/XwNum);
                isFirst = false;
            }
            // After XwNum pictures have been accepted, further frames are ignored on this path.
            if (picNum >= XwNum) {
                return;
            }
            FaceProxy.uploadFacePic(headFilePath, new RequestCallback<FaceResponse>() {
                @Override
                public void onSuccess(FaceResponse object) {
                    String picurl = object.picUrl;
                    String code = object.status;
                    Log.d(TAG, "onSuccessedCall: " + object);
                    // A blank or literal "null" picUrl leaves the previous mSucUrl in place.
                    if (!TextUtils.isEmpty(picurl) && !"null".equals(picurl)) {
                        mSucUrl = picurl;
                    }
                    // Status "0" counts one more accepted picture. For example, with XwNum 20,
                    // picNum going from 9 to 10 shows 50% and reveals the eyes button.
                    if ("0".equals(code)) {//人脸照片已经上传
                        picNum++;
                        if (picNum >= XwNum) {
                            picNum =XwNum;
                        }
                        updateProgress(picNum*100/XwNum);
                    } else if ("1".equals(code) && object.hasComplete) {//1即全部照片上传完成 已完成
                        // Status "1" with hasComplete finishes the flow only while uploading is
                        // active. picNum 0 means collection was already done, so it toasts and
                        // opens the success screen after 500 ms; otherwise updateProgress(100)
                        // shows success, which does the same after 1500 ms.
                        if (FaceDetectionSurfaceView.sIsUploadBegin) {
                            if (picNum==0){
                                uploadEnd();
                                mHandler.sendEmptyMessageDelayed(1, 500);
                                NDToast.showToast("人脸采集已经完成");
                            }else {
                                uploadEnd();
                                updateProgress(100);
                            }
                        }
                    } else if (FaceDetectionSurfaceView.sIsUploadBegin) {
                        // Any other status is tallied while uploading is active, and a code seen
                        // for the third time raises the error dialog.
                        countErrorInfo(code);
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    // A failed FaceProxy request clears the tracked subscriptions on a background
                    // thread and toasts the SDK message.
                    new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected Void doInBackground(Void... params) {
                            rxManage.clear();
                            return null;
                        }
                    }.executeOnExecutor(Executors.newCachedThreadPool());
                    NDToast.showToast("msg : " + msg);
                }
            });
        }
    }
    /**
     * Uploads one frame to Qiniu storage with AutoZone picking the upload host. Without a token it
     * only reopens the gate, so a later frame can retry once getDetail's token callback has filled
     * it.
     */
    private void uploadPortrait(final byte[] data, final String token, final int... params) {
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)  // 设置上传服务器
                .build();
        final UploadManager uploadManager = new UploadManager(config);

            mFlag = true;
            // The key is made before the task runs, so the completion handler receives this same
            // key to build the URL.
            final String key = getKey();
            if (!TextUtils.isEmpty(token)) {
                try {
                    // Decoding, rotating and encoding happen on a ThreadManager worker rather than
                    // the UI thread.
                    ThreadManager.getManage().execute(new Runnable() {
                        @Override
                        public void run() {
                            Utils.image2Bytes("/storage/emulated/0/GalleryFinal/edittemp/IMG20190315000544_crop.jpg");
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            Matrix matrix = new Matrix();
                            // Rotates by the camera angle plus 180; params[0] = 90 gives 270
                            // degrees.
                            matrix.setRotate(params[0] + 180);
                            // Takes the region from (0,0) of size params[1] by params[2] through
                            // the rotation matrix. A second createBitmap copy follows, and the
                            // decoded source is then recycled.
                            Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, params[1], params[2], matrix, false);
                            b2 = Bitmap.createBitmap(b2);
                            bitmap.recycle();
                            uploadManager.put(Utils.Bitmap2Bytes(b2), key, token,
                                    mCompletionHandler, new UploadOptions(null, null,
                                            false, mProgressHandler, null));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("weiju_sdk", e.getMessage());
                    mFlag = false;
                    isWancheng = true;
                }
            } else {
                // 还没有拿到上传token，允许下一帧再次尝试
                isWancheng = true;
            }

    }

    /**
     * Builds a storage key from the current milliseconds, an underscore and a random number from 0
     * to 999, plus ".jpg", for example <millis>_417.jpg.
     */
    private String getKey() {
        Random random = new Random();
        int x = random.nextInt(1000);
        String startTime = System.currentTimeMillis() + "_" + x;
        startTime = startTime.replace(".", "0");
        return startTime + ".jpg";
    }
    /**
     * Starts two independent SDK commands on ThreadManager workers: one appends the resident's
     * face record to list, and the other stores the upload domain and token. Either failure toasts
     * through message 102. Their order is not fixed, so an upload that finds no token yet simply
     * waits for a later frame.
     */
    private void getDetail() {
        ObtainFaceCommand faceCommand = new ObtainFaceCommand(getApplicationContext(),ResidentialID);
        faceCommand.setCallback(new InfoCallback<FaceInfo>() {
            @Override
            public void onSuccess(FaceInfo faceInfo) {
                list.add(faceInfo);
            }

            @Override
            public void onFailure(CommandError commandError) {
                Message message = mHandler.obtainMessage();
                message.what = 102;
                message.obj = "查询失败 错误码 " + commandError.getStatus() + " message:" + commandError.getMessage();
                mHandler.sendMessage(message);
            }
        });
        ThreadManager.getManage().execute(new Runnable() {
            @Override
            public void run() {
                WeijuManage.execute(faceCommand);
            }
        });
        QiniuTokenCommand command = new QiniuTokenCommand(this);
        command.setCallback(new InfoCallback<QiuniutTokenInfo>() {
            @Override
            public void onSuccess(QiuniutTokenInfo qiuniutTokenInfo) {
                domain=qiuniutTokenInfo.getDomain();
                token = qiuniutTokenInfo.getToken();
            }

            @Override
            public void onFailure(CommandError commandError) {
                Message message = mHandler.obtainMessage();
                message.what = 102;
                message.obj = "查询失败 错误码 " + commandError.getStatus() + " message:" + commandError.getMessage();
                mHandler.sendMessage(message);
            }
        });
        ThreadManager.getManage().execute(new Runnable() {
            @Override
            public void run() {
                WeijuManage.execute(command);
            }
        });
    }

    /**
     * Wraps the single uploaded URL in a list and creates a face record when list is empty, or
     * updates it otherwise. Success reopens the gate, marks the face as done, and advances
     * progress; failure posts message 111 with the status and message for getXWMessage.
     */
    private void CreateUpdateFaceCommand(String imgurl) {
        List<String> imgList = new ArrayList<>();
        imgList.add(imgurl);
        if (list.isEmpty()) {
            createFaceCommand = new CreateFaceCommand(this,ResidentialID, imgList,"");
            createFaceCommand.setCallback(new InfoCallback<FaceInfo>() {
                @Override
                public void onSuccess(FaceInfo result) {
                    dismissLoading();
                    Message message = mHandler.obtainMessage();
                    message.what = 110;
                    mHandler.sendMessage(message);
                    errorindex = 0;
                    isFaceSuccessfull = true;
                    isWancheng = true;
                    // Success reaches setSuccessFullIndex twice: once through message 110 and once
                    // directly. With XwNum 1, the first run lifts picNum to 1 and shows 100%,
                    // whose success path calls uploadEnd; the second run then finds picNum at
                    // XwNum and sIsUploadBegin false, so it does nothing.
                    setSuccessFullIndex();
                    Log.e("face_dev", "人脸创建成功");
                    //再次请求一下详情
                    if ("1".equals(NDSharedPref.getPlatformType())) {
                        // Refreshing the detail appends to list, so any later upload takes the
                        // update branch.
                        getDetail();
                    }
                }
                @Override
                public void onFailure(CommandError error) {
                    dismissLoading();
                    Message message = mHandler.obtainMessage();
                    message.what = 111;
                    message.arg1 = error.getStatus();
                    message.obj = error.getMessage();
                    mHandler.sendMessage(message);
                    isFaceSuccessfull = false;
                    isWancheng = true;
                    Log.e("face_dev", "人脸创建失败，错误码 " + error.getStatus() + " message:" + error.getMessage());
                    Log.e("face_dev", "ResidentialID：" + ResidentialID);
                }
            });
            ThreadManager.getManage().execute(new Runnable() {
                @Override
                public void run() {
                    WeijuManage.execute(createFaceCommand);
                }
            });
        } else {
            updateFaceCommand = new UpdateFaceCommand(this,ResidentialID, imgList,"");
            updateFaceCommand.setCallback(new InfoCallback<FaceInfo>() {
                @Override
                public void onSuccess(FaceInfo result) {
                    dismissLoading();
                    Message message = mHandler.obtainMessage();
                    message.what = 110;
                    mHandler.sendMessage(message);
                    isFaceSuccessfull = true;
                    isWancheng = true;
                    errorindex = 0;
                    setSuccessFullIndex();
                    Log.e("face_dev", "人脸更新成功");
                    //再次请求一下详情
                    if ("1".equals(NDSharedPref.getPlatformType())) {
                        getDetail();
                    }

                }
                @Override
                public void onFailure(CommandError error) {
                    dismissLoading();
                    Message message = mHandler.obtainMessage();
                    message.what = 111;
                    message.arg1 = error.getStatus();
                    message.obj = error.getMessage();
                    mHandler.sendMessage(message);
                    isFaceSuccessfull = false;
                    isWancheng = true;
                    Log.e("face_dev", "人脸更新失败，错误码 " + error.getStatus() + " message:" + error.getMessage());
                    Log.e("face_dev", "ResidentialID：" + ResidentialID);
                }
            });
            ThreadManager.getManage().execute(new Runnable() {
                @Override
                public void run() {
                    WeijuManage.execute(updateFaceCommand);
                }
            });
        }

    }

    /**
     * 在主线程中执行runbable中的操作
     */
    private void setSuccessFullIndex() {
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (picNum < 0 || picNum >= XwNum) {
                            if (FaceDetectionSurfaceView.sIsUploadBegin) {
                                if (picNum==0) {
                                    uploadEnd();
                                    mHandler.sendEmptyMessageDelayed(1, 500);
                                    NDToast.showToast("人脸采集已经完成");
                                } else {
                                    uploadEnd();
                                    updateProgress(100);
                                }
                            }
                        } else {
                            picNum++;
                            if (picNum >= XwNum) {
                                picNum =XwNum;
                            }
                            updateProgress(picNum*100/XwNum);
                        }
                    }
                }, 0);
    }
    /**
     * True for null, the empty string, or the literal text "null".
     */
    public static boolean isStringNULL(String a) {
        boolean isNull = false;
        if (a == null || a.equals("") || a.equals("null"))
            isNull = true;
        return isNull;
    }

    /**
     * 统计同一错误码出现的次数。
     * 第一次出错的时候为1, 第二次调用这个方法同一个错误码次数为2，依次叠加；
     * 第三次及以后弹出Dialog。
     *
     * @param errorcode 错误码
     */
    private void countErrorInfo(String errorcode) {
        if (isStringNULL(errorcode)) return;
        // errorcode must be a decimal integer string, because it is parsed for the tally key.
        Object value = sparseArray.get(Integer.parseInt(errorcode));
        // 该错误码首次出现
        if (value == null) {
            sparseArray.put(Integer.parseInt(errorcode), 1);
        } else {
            int countNum = (int) value;
            // 已经出现过两次以上
            if (countNum >= 2) {
                // The dialog shows on the third occurrence and on every one after it, because the
                // count only grows; showErrorMessageDialog also calls uploadEnd.
                showErrorMessageDialog(getMessage(errorcode));
            }
            sparseArray.put(Integer.parseInt(errorcode), countNum + 1);
        }
    }

    /**
     * 转换成人性化的中文提示
     */
    private String getMessage(String errorcode) {
        // Maps FaceProxy status strings "2" to "9" to resource text. Codes "4" and "6" share the
        // same resource, and anything else gets the generic text.
        String message = getString(R.string.face_status_other);
        switch (errorcode) {
            case "2":
                message = getString(R.string.face_status_2);
                break;
            case "3":
                message = getString(R.string.face_status_3);
                break;
            case "4":
                message = getString(R.string.face_status_4);
                break;
            case "5":
                message = getString(R.string.face_status_5);
                break;
            case "6":
                message = getString(R.string.face_status_4);
                break;
            case "7":
                message = getString(R.string.face_status_7);
                break;
            case "8":
                message = getString(R.string.face_status_8);
                break;
            case "9":
                message = getString(R.string.face_status_9);
                break;
            default:
                message = getString(R.string.face_status_other);
                break;
        }

        return message;
    }
    /**
     * Maps create/update error statuses to resource text. Status 10050 keeps the server message,
     * and unlisted codes get the generic text. It also resets errorindex.
     */
    private String getXWMessage(int errorcode,String msg) {
        String information = msg;
        errorindex = 0;
        switch (errorcode) {
            case 16501:
                information = getString(R.string.face_status_xw_1);
                break;
            case 16502:
                information = getString(R.string.face_status_xw_2);
                break;
            case 16505:
                information = getString(R.string.face_status_xw_5);
                break;
            case 16506:
                information = getString(R.string.face_status_xw_6);
                break;
            case 16507:
                information = getString(R.string.face_status_xw_7);
                break;
            case 16508:
                information = getString(R.string.face_status_xw_8);
                break;
            case 16509:
                information = getString(R.string.face_status_xw_9);
                break;
            case 16510:
                information = getString(R.string.face_status_xw_10);
                break;
            case 10050:
                information = msg;
                break;
            default:
                information = getString(R.string.face_status_other);
                break;
        }

        return information;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request 1001 reopens the upload flag without checking grantResults.
        if (requestCode == 1001) {
            FaceDetectionSurfaceView.sIsUploadBegin = true;
        }

    }
    @Override
    public void updateProgress(int progress) {
        Log.d(TAG, "updateProgress: "+progress);
        if (progress==50){
            eyes_btn.setVisibility(View.VISIBLE);
        }
        if (progress>=80){
            eyes_btn.setVisibility(View.INVISIBLE);
        }
        if (progress==100){
            showSuccessMessageDialog("");
        }
        progressBar.setProgress(progress);
        progress_tv.setText(progress + "%");
    }
    @Override
    public void showErrorMessageDialog(String errorMessage) {
        Log.d(TAG, "showErrorMessageDialog: "+errorMessage);
        uploadEnd();
        FaceInputDialog.Builder builder = new FaceInputDialog.Builder(this);
        builder.setContent(errorMessage)
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //继续采集
                        uploadBegin();
                        dialog.dismiss();
                    }
                }).setLeftListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        FaceInputDialog nameInputDialog = builder.build();
        nameInputDialog.show();
    }
    @Override
    public void showSuccessMessageDialog(String errorMessage) {
        Log.d(TAG, "showSuccessMessageDialog: "+errorMessage);
        uploadEnd();
        NDToast.showToast("录入成功");
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }


    @Override
    public void showNetworkErrorDialog(String errorMessage) {
        uploadEnd();
        Log.d(TAG, "showNetworkErrorDialog: "+errorMessage);
        FaceInputDialog.Builder builder = new FaceInputDialog.Builder(this);
        builder.setContent(errorMessage)
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadBegin();
                        dialog.dismiss();
                    }
                }).setLeftListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        FaceInputDialog nameInputDialog = builder.build();
        nameInputDialog.show();
    }

    @Override
    public void openCameraPermission(String msg) {
        FaceInputDialog.Builder builder = new FaceInputDialog.Builder(this);
        builder.setContent(msg)
                .setLeftText(getString(R.string.name_out))
                .setRightText(getString(R.string.set))
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoAppSettings();
                        dialog.dismiss();
                    }
                }).setLeftListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        FaceInputDialog nameInputDialog = builder.build();
        nameInputDialog.show();
    }

    private void gotoAppSettings() {
    }

    /**
     * Main-thread dispatcher for the codes posted in this class: 110 advances progress, 111 toasts
     * a mapped create/update error, 1 completes enrollment, and 101 and 102 toast the text in obj.
     */
    private class CloseHandler extends SafeHandler<FaceDetectionMainActivity> {
        public CloseHandler(FaceDetectionMainActivity context) {
            super(context);
        }

        @Override
        public void handlerMessageAction(Message message) {
            // The activity from getObj is used only by case 1; the other cases call outer-class
            // members directly because this is an inner class.
            FaceDetectionMainActivity activity = getObj();
            switch (message.what) {
                case 110:
                    setSuccessFullIndex();
                    break;
                case 111:
                    int errorcode = message.arg1;
                    String msg = (String) message.obj;
                    NDToast.showToast(getXWMessage(errorcode,msg));
                    break;
                case 1:
                    NDToast.showToast("人脸采集已经完成");
                    // The face flag is saved before the success screen opens and this activity
                    // finishes.
                    NDSharedPref.saveFace(true);
                    activity.startActivity(new Intent(activity,AuthenticationSuccessAty.class));
                    activity.finish();
                    break;
                case 101:
                    String netText = (String) message.obj;
                    NDToast.showToast(netText);
                    break;
                case 102:
                    String text = (String) message.obj;
                    NDToast.showToast(text);
                    break;
            }

        }
    }

    /**
     * Lazily creates a CompositeSubscription on the first add. clear unsubscribes everything and
     * nulls the field, so a later add starts a fresh container and repeated clears are harmless.
     */
    private class MyRxManage {
        CompositeSubscription compositeSubscription;

        public void add(Subscription s) {
            if (compositeSubscription == null) {
                compositeSubscription = new CompositeSubscription();
            }
            compositeSubscription.add(s);
        }

        public void clear() {
            try {
                if (compositeSubscription != null) {
                    compositeSubscription.clear();
                    compositeSubscription = null;
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }

    }

}
