/*
 * Shows an incoming intercom video call and drives it through the Linphone core and
 * VisualIntercomProxy. From onCreate, initView calls initListener, which builds the video-window
 * callbacks and a call-state listener, reads restart state from the launching Intent and arms an
 * automatic hang-up. The listener and video window are attached in onResume and detached in
 * onPause. While the activity is paused and the call is still up, it posts a notification whose
 * Intent reopens this activity with its state. A main-thread Handler carries the hang-up timer,
 * and the isHangup and finishFlag flags let hang-up and finish each run at most once, however many
 * paths reach them.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.talleno.talkback.utils.NetUtils;
import com.talleno.talkback.visualintercom.VisualIntercomProxy;

import org.linphone.LinphoneManager;
import org.linphone.LinphoneUtils;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;

public class InCallActivity extends NewBaseAty {

    /**
     * Holds the last state reported to callState. It is only written here.
     */
    LinphoneCall.State curState = null;

    LinearLayout btnLeft;
    TextView tvTitle;
    SurfaceView videoSurface;
    SurfaceView videoCaptureSurface;
    LinearLayout videoFrame;
    ImageView ivHungup, imgAudio;
    RelativeLayout llMenu;
    RelativeLayout topLayout;
    ImageView ivSpeaker;
    TextView ivOpendoor;
    ImageView ivYjAd;

    //外呼过程是否已经完成过一次呼入接通
    private boolean isAnswered = false;
    /**
     * Set by openDoor and carried through the notification Intent, so a relaunched screen keeps
     * it.
     */
    private boolean isOpened = false;
    private boolean isHangup = false;//标识是否已经挂断
    private boolean isReLoad = false;//是不是重启Activity
    private boolean isSpeakerEnable = false;

    //控制是否完成某功能，防止多次执行同一功能
    private boolean finishFlag = false;
    boolean mIsInCall = false;
    /**
     * True once the user chose audio only. It suppresses the low-network-quality toast in
     * dtmfReceived.
     */
    private boolean mIsAudioFlag = false;
    private AndroidVideoWindowImpl androidVideoWindowImpl;
    /**
     * Decides whether the round call button hangs up (true) or answers (false). answer and
     * refreshUI set it.
     */
    private boolean isJieTing = false;
    /**
     * 监听通话状态和DTMF
     */
    private LinphoneCoreListenerBase mListener;
    /**
     * Set in onResume and cleared in onDestroy. setMargins reads screen density through it, so it
     * is null before the first resume.
     */
    private static InCallActivity instance;

    public static InCallActivity getInstance() {
        return instance;
    }

    /**
     * Cleared on every call end or release. Because it is static and volatile, other classes and
     * threads see the change.
     */
    public static volatile boolean mStopCameraFlag = false;
    private static final int MSG_HANGUP = 1001;
    public static final int MSG_ANSWER = MSG_HANGUP + 1;//1002
    /**
     * Serves as both the PendingIntent request code and the notification id, so each call to note
     * replaces the earlier notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 100000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yj_call);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        tvTitle.setText("视频来电");
        // These flags let the call screen appear over the lock screen and wake the display.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        videoSurface.setVisibility(View.VISIBLE);
        // Init SurfaceViews for video stream
        videoCaptureSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        fixZOrder(videoSurface, videoCaptureSurface);

        initListener();
    }

    private void initListener() {
        // The window object hands Linphone the remote and preview surfaces as they are created and
        // withdraws them when they are destroyed.
        androidVideoWindowImpl = new AndroidVideoWindowImpl(videoSurface, videoCaptureSurface,
                new AndroidVideoWindowImpl.VideoWindowListener() {
                    @Override
                    public void onVideoRenderingSurfaceReady(
                            AndroidVideoWindowImpl vw, SurfaceView surface) {
                        LinphoneManager.getLc().setVideoWindow(vw);
                        // Keeps the field pointing at the surface actually in use, which onResume
                        // and onPause later cast and resume or pause.
                        videoSurface = surface;
                    }

                    @Override
                    public void onVideoRenderingSurfaceDestroyed(
                            AndroidVideoWindowImpl vw) {
                        LinphoneCore lc = LinphoneManager.getLc();
                        if (lc != null) {
                            lc.setVideoWindow(null);
                        }
                    }

                    @Override
                    public void onVideoPreviewSurfaceReady(
                            AndroidVideoWindowImpl vw, SurfaceView surface) {
                        videoCaptureSurface = surface;
                        LinphoneManager.getLc().setPreviewWindow(videoCaptureSurface);
                    }

                    @Override
                    public void onVideoPreviewSurfaceDestroyed(
                            AndroidVideoWindowImpl vw) {
                        // Remove references kept in the object
                        LinphoneManager.getLc().setPreviewWindow(null);
                    }
                });

        // Registered in onResume and removed in onPause, so call-state changes that happen while
        // paused do not reach this listener.
        mListener = new LinphoneCoreListenerBase() {
            @Override
            public void callState(LinphoneCore linphoneCore,
                                  LinphoneCall linphoneCall, LinphoneCall.State state, String s) {
                curState = state;

                // With no calls left, only CallReleased ends the screen. The finishFlag check
                // makes finish run once, even if hangUp already called it.
                if (LinphoneManager.getLc().getCallsNb() == 0) {//判断没有呼叫应该挂断或者结束
                    if (state == LinphoneCall.State.CallReleased) {
                        mIsAudioFlag = false;
                        mIsInCall = false;
                        mStopCameraFlag = false;
                        Log.i("cgj", "callState CallReleased finishFlag:" + finishFlag);
                        isHangup = true;
                        if (!finishFlag) {
                            finishFlag = true;
                            finish();
                        }
                    }
                } else {
                    // While other calls remain, an ending call only resets the flags and the
                    // screen stays open.
                    if (state.equals(LinphoneCall.State.OutgoingInit)) {
                        mIsInCall = true;
                    }
                    if (state.equals(LinphoneCall.State.CallReleased) || state.equals(LinphoneCall.State.CallEnd)) {
                        mIsInCall = false;
                        mIsAudioFlag = false;
                        mStopCameraFlag = false;
                    }
                }
            }

            @Override
            public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call,
                                              boolean encrypted, String authenticationToken) {

            }

            @Override
            public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {
                // Only '*' matters here, and the toast is skipped once the user has gone
                // audio-only.
                if (dtmf == 42) {//收到'*'时提示网络质量差
                    Log.i("cgj", "InCallFragment dtmf '*' in");
                    if (lc != null) {
                        Log.i("cgj", "InCallFragment setVideoBps in");
                        if (!mIsAudioFlag)
                            Toast.makeText(InCallActivity.this, getResources().getText(R.string.talkback_low_net_quality), Toast.LENGTH_LONG).show();
                        Log.i("cgj", "InCallFragment setVideoBps out");
                    }
                    Log.i("cgj", "InCallFragment dtmf '*' out");
                }
            }
        };

        // These extras come from the relaunch Intent built in note. On a first launch each one
        // defaults to false, so refreshUI changes nothing.
        if (getIntent() != null) {
            isAnswered = getIntent().getBooleanExtra("isAnswered", false);
            isOpened = getIntent().getBooleanExtra("isOpened", false);
            isReLoad = getIntent().getBooleanExtra("isReLoad", false);
            isSpeakerEnable = getIntent().getBooleanExtra("isSpeakerEnable", false);

            Log.e("jxwn", "isAnswered:" + isAnswered + " isOpened:" + isOpened + " isReLoad:" + isReLoad + " isSpeakerEnable:" + isSpeakerEnable);

            refreshUI();
        }
        // Off Wi-Fi on a first launch, video is enabled on the current call and added through the
        // manager, while the screen shows the audio image instead of the video surface. A relaunch
        // skips this block.
        if (!NetUtils.isWifi(this)) {//切换到音频
            if (!isReLoad) {
                setVideoEnable(true);
                LinphoneManager instance = LinphoneManager.getInstance();
                if (instance != null)
                    instance.addVideo();
                videoSurface.setVisibility(View.GONE);
                imgAudio.setVisibility(View.VISIBLE);
            }
            // An unanswered call off Wi-Fi gets the dialog offering answer, audio-only or hang-up.
            if (!isAnswered)
                showIsWifi();


        }
        isHangup = false;
        // An unanswered call hangs up on its own after 30 s. answer replaces this with a 90 s
        // limit, and onStop cancels it.
        if (!isAnswered)
            mHandler.sendEmptyMessageDelayed(MSG_HANGUP, 30 * 1000);
    }

    /**
     * 设置是否传输视频
     *
     * @param videoEnable true 开启视频传输
     */
    private void setVideoEnable(boolean videoEnable) {
        if (LinphoneManager.getLc() == null) {
            return;
        }
        LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
        if (currentCall == null) {
            return;
        }
        // Changes go through a copy of the current parameters, which updateCall sends to
        // renegotiate the call. With no core or no current call, nothing happens.
        LinphoneCallParams params = currentCall.getCurrentParamsCopy();
        params.setVideoEnabled(videoEnable);
        LinphoneManager.getLc().updateCall(currentCall, params);
    }

    /**
     * Runs on the thread that created the activity. MSG_HANGUP ends the call and MSG_ANSWER
     * answers it.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HANGUP:
                    hangUp();
                    break;
                case MSG_ANSWER:
                    answer();
                    break;
            }
        }
    };


    private void showIsWifi() {
        // Both views are hidden while the dialog is up. The dialog cannot be dismissed without a
        // choice, and each choice answers with video, answers audio-only, or hangs up.
        videoSurface.setVisibility(View.GONE);
        imgAudio.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.talkback_tips_title))
                .setMessage(getResources().getString(R.string.talkback_tips_content))
                .setPositiveButton(getResources().getString(R.string.talkback_answer), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        videoSurface.setVisibility(View.VISIBLE);
                        imgAudio.setVisibility(View.GONE);
                        answer();
                    }
                })
                .setNeutralButton(getResources().getString(R.string.talkback_to_audio), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        videoSurface.setVisibility(View.GONE);
                        imgAudio.setVisibility(View.VISIBLE);
                        answer();
                        mIsAudioFlag = true;
                        // After answering, video is turned off by a check at 1 s and another at 3
                        // s. The later run changes the call only if video is still on by then.
                        mHandler.postDelayed(updateCallRunable, 1000);
                        mHandler.postDelayed(updateCallRunable, 3000);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.talkback_hangup), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hangUp();
                    }
                })
                .show();
    }

    /**
     * Turns video off on the current call only when its parameters still have it on, so a second
     * run finds nothing to change.
     */
    private Runnable updateCallRunable = new Runnable() {
        @Override
        public void run() {
            if (LinphoneManager.getLc() == null) {
                return;
            }
            LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
            if (currentCall == null) {
                return;
            }
            LinphoneCallParams params = currentCall.getCurrentParamsCopy();
            if (params.getVideoEnabled()) {
                params.setVideoEnabled(false);
                LinphoneManager.getLc().updateCall(currentCall, params);
            }
        }
    };

    /**
     * @param s1 surface rendered below
     * @param s2 surface rendered on top of the first one
     */
    private void fixZOrder(SurfaceView s1, SurfaceView s2) {
        s1.setZOrderOnTop(false);
        s2.setZOrderOnTop(true);
        s2.setZOrderMediaOverlay(true); // Needed to be able to display control layout over
    }

    private void refreshUI() {

        // Acts only on a call already answered, such as after a relaunch with isAnswered true. An
        // audio-only call swaps the video surface for the audio image, and in either case the
        // button switches to hang-up mode.
        if (isAnswered) {
            LinphoneCall currentCall = LinphoneManager.getLc().getCurrentCall();
            if (currentCall != null) {
                if (!currentCall.getCurrentParamsCopy().getVideoEnabled()) {
                    videoSurface.setVisibility(View.GONE);
                    imgAudio.setVisibility(View.VISIBLE);
                    ivHungup.setImageResource(R.drawable.call_btn_guaji);
                    isJieTing = true;
                } else {
                    ivHungup.setImageResource(R.drawable.call_btn_guaji);
                    isJieTing = true;
                }
            }
        }
    }


    private void hangUp() {
        // isHangup makes the proxy hang-up run once, whether it is reached from the timer, a
        // button, the dialog, onResume or onDestroy.
        if (isHangup) return;
        isHangup = true;
        VisualIntercomProxy.VisalIntercomHangup();

        if (!finishFlag) {
            finishFlag = true;
            finish();
        }
    }

    /**
     * Takes margins in dp and converts each to px with rounding, so 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px. It does nothing until onResume has set instance, or when the view's
     * params carry no margins.
     */
    public static void setMargins(View v, int left, int top, int right, int bottom) {
        if (InCallActivity.getInstance() == null) return;
        float scale = InCallActivity.getInstance().getResources().getDisplayMetrics().density;
        // dp to px
        if (left != 0) {
            left = (int) (left * scale + 0.5f);
        }
        if (top != 0) {
            top = (int) (top * scale + 0.5f);
        }
        if (right != 0) {
            right = (int) (right * scale + 0.5f);
        }
        if (bottom != 0) {
            bottom = (int) (bottom * scale + 0.5f);
        }

        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    private void answer() {
        Log.e("jxwn", "answer isAnswered = " + isAnswered);
        // Marks the call answered and switches the round button to hang-up before telling the
        // proxy to answer.
        isAnswered = true;
        isJieTing = true;
        ivHungup.setImageResource(R.drawable.call_btn_guaji);
        VisualIntercomProxy.VisalIntercomAnswer();
        // The pending 30 s auto-hang-up is replaced by a 90 s one counted from answering, so an
        // answered call still ends on its own.
        if (mHandler.hasMessages(MSG_HANGUP)) {
            mHandler.removeMessages(MSG_HANGUP);
        }
        mHandler.sendEmptyMessageDelayed(MSG_HANGUP, 90 * 1000);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                hangUp();
                // This finish follows hangUp, which may already have finished the activity.
                finish();
                break;
            case R.id.iv_hungup:
                // The same button answers first, then hangs up once isJieTing is set.
                if (isJieTing) {
                    hangUp();
                } else {
                    answer();
                }
                break;
            case R.id.iv_speaker:
                // The speaker state is read back from the proxy and inverted, so the toggle starts
                // from the proxy's current state rather than from the field.
                isSpeakerEnable = VisualIntercomProxy.getVisalIntercomSpeakerEnable();
                isSpeakerEnable = !isSpeakerEnable;
                VisualIntercomProxy.setVisalIntercomSpeakerEnable(isSpeakerEnable);

                break;
            case R.id.iv_opendoor:
                openDoor();
                break;
        }
    }

    private void openDoor() {
        isOpened = true;
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc != null) {
            // Sends '#' as DTMF on the call to open the door. The success toast appears as soon as
            // the tone is sent, without waiting for any reply.
            lc.sendDtmf('#');
            NDToast.showToast("开门成功");
        } else {
            Log.e("TAG", "openDoor lc is null");
        }
    }

    @Override
    public void onResume() {
        Log.i("TAG", "onResume in");
        // instance is set first, so setMargins works even when this method returns early below.
        instance = this;
        super.onResume();

        // Without a manager, neither the listener nor the video window is attached.
        if (LinphoneManager.getInstance() == null) {
            Log.e("TAG", "onResume instance is null");
            return;
        }

        // If Linphone reports no running media streams and the call was not already hung up, the
        // call is ended.
        if (!LinphoneManager.getStreamsRunningFlag() && !isHangup) {
            hangUp();
        }

        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.addListener(mListener);
        }

        refreshUI();
        // The layout's video surface must be a GLSurfaceView for this cast to succeed.
        if (videoSurface != null) ((GLSurfaceView) videoSurface).onResume();

        // Set the videoWindow
        if (androidVideoWindowImpl != null) {
            // Locking on the window object orders this attach against the detach in onPause, which
            // takes the same lock.
            synchronized (androidVideoWindowImpl) {
                LinphoneManager.getLc().setVideoWindow(androidVideoWindowImpl);
            }
        }
        Log.i("cgj", "InCallActivity onResume out");
    }

    @Override
    public void onPause() {
        Log.i("cgj", "InCallActivity onPause in");
        // Detaching the listener first keeps callState from running while the activity is in the
        // background.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.removeListener(mListener);
        }

        if (androidVideoWindowImpl != null) {
            synchronized (androidVideoWindowImpl) {
                LinphoneManager.getLc().setVideoWindow(null);
            }
        }
        if (videoSurface != null) ((GLSurfaceView) videoSurface).onPause();
        // A call that is still running leaves a notification that reopens this screen.
        if (!isHangup)
            note();

        Log.i("cgj", "InCallActivity onPause out");
        super.onPause();
    }

    @Override
    public void onStop() {
        // Cancelling the pending auto-hang-up here means a call left in the background is not
        // ended by the timer.
        if (mHandler.hasMessages(MSG_HANGUP)) {
            mHandler.removeMessages(MSG_HANGUP);
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        videoCaptureSurface = null;
        if (videoCaptureSurface != null) {
            videoCaptureSurface.setOnTouchListener(null);
            videoCaptureSurface = null;
        }

        if (androidVideoWindowImpl != null) {
            androidVideoWindowImpl.release();
            androidVideoWindowImpl = null;
        }

        if (mHandler.hasMessages(MSG_HANGUP)) {
            mHandler.removeMessages(MSG_HANGUP);
        }
        // hangUp ends the call if nothing else has. After that, pending runnables are dropped and
        // the handler and static instance are cleared, so setMargins then does nothing.
        hangUp();
        mHandler.removeCallbacks(updateCallRunable);
        mHandler = null;
        instance = null;

        super.onDestroy();
    }

    private void note() {
        // The relaunch Intent carries the current flags and sets isReLoad, so initListener skips
        // enabling video when off Wi-Fi.
        Intent intent = new Intent(this, InCallActivity.class);
        intent.putExtra("isAnswered", isAnswered);
        intent.putExtra("isOpened", isOpened);
        intent.putExtra("isReLoad", true);
        intent.putExtra("isSpeakerEnable", isSpeakerEnable);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager nm = (NotificationManager) (this
                .getSystemService(NOTIFICATION_SERVICE));

        String message = getResources().getString(R.string.talkback_nt_talking);

        Notification notification = new Notification.Builder(this)
                .setContentIntent(contentIntent)
                .setContentText(message)
                .setContentTitle(message)
                .setSmallIcon(R.drawable.huish)
                .setWhen(System.currentTimeMillis()).getNotification();

        // The notification clears itself when tapped, and it plays no sound and no vibration.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.sound = null;
        notification.vibrate = null;
        nm.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys go to LinphoneUtils, whose return value decides whether the key is
            // consumed. Other keys fall through to the default handling.
            return LinphoneUtils.onKeyVolumeAdjust(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

}
