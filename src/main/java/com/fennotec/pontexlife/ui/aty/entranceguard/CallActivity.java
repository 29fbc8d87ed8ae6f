/*
 * Runs the screen for one door-intercom VoIP call, either placing an outgoing call to the number
 * passed in the intent or taking over an incoming call already held in AppMgr. The call object is
 * shared by the UI thread, a background handler thread that places calls and saves snapshots, and
 * the SDK's own callbacks. Taps on the call controls are forwarded to that call object. Cloud
 * unlock and elevator commands run on a thread pool, and their results come back through one
 * main-thread handler that shows them as toasts. The activity finishes when the call reaches its
 * END state or the user hangs up, and onDestroy always tries to hang up whatever call is still
 * held.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.voip.sdk.EVVideoView;
import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.voip.sdk.EVVoipCall;
import com.cynonex.voip.sdk.EVVoipCallParams;
import com.cynonex.voip.sdk.EVVoipException;
import com.cynonex.voip.sdk.EVVoipManager;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.elevator.ElevatorCallCommand;
import com.cynonex.weiju.command.unlock.CloudUnlockByGroupCommand;
import com.cynonex.weiju.command.unlock.CloudUnlockCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.ThreadManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CallActivity extends NewBaseAty {

    /**
     * Message code for every toast request sent to the main-thread handler at the bottom of the
     * class; that handler reads msg.obj as the String to show.
     */
    private static final int throwHandler = 101;
    private EVVideoView displayView;
    Button btnReceive;
    Button btnHangup;
    ToggleButton btnMic;
    ToggleButton btnSpeaker;
    Button btnSnapshot;
    Button btnUnlock;
    ToggleButton btnVideo;
    Button btnElevator;
    Button button;
    TextView iv_opendoor;
    ImageView iv_hungup;
    ImageView iv_speaker;
    TextView callInfoView;
    private String toNumber;
    private Handler myHandler;
    private Handler mainHandler;
    private HandleThread handleThread;
    /**
     * Directory for snapshots under external storage. It ends with a separator so a file name can
     * be appended directly.
     */
    private final String photoPath = Environment.getExternalStorageDirectory() + File.separator + "WeijuSDK" + File
            .separator;
    /**
     * The active call. An outgoing call is assigned on the handler thread, an incoming call is
     * assigned on the main thread, and hangup() clears it on the main thread. Every handler must
     * allow for null.
     */
    public EVVoipCall evVoipCall;
    private EVVoipAccount.PayLoad payLoad;
    /**
     * The unlock and elevator handlers overwrite cid, code and group before each use, so they only
     * carry the target of the latest command.
     */
    private int cid = 0;
    private String code = null;
    private String group = null;
    private String apartmentId;
    private MonitorInfo monitorInfo;
    /**
     * True while the answer icon is shown, meaning the next tap on iv_hungup accepts the call
     * instead of finishing.
     */
    private boolean isJieTing = false;
    /**
     * Flipped by each tap on iv_speaker, but only while a call exists.
     */
    private boolean isDaKai = false;

    @Override
    protected void initView() {

    }

    @Override
    public void onAttachedToWindow() {
        // Keeps the display awake for as long as the call window is attached.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onAttachedToWindow();
    }

    /**
     * This flips both the flag and the icon. For an incoming call the flag starts false, so
     * onCreate shows the answer icon and sets it true. The first tap on iv_hungup then accepts and
     * switches to the hang-up icon, and the next tap finishes. An outgoing call starts on the
     * hang-up icon, so its first tap finishes.
     */
    private void setJieTingStatus() {
        if (isJieTing) {
            iv_hungup.setImageResource(R.drawable.call_btn_guaji);
            isJieTing = false;
        } else {
            iv_hungup.setImageResource(R.drawable.call_btn_jieting);
            isJieTing = true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ButterKnife.bind(this);
        // Only an incoming call is answered here; an outgoing one (a sip_number) starts on hang-up.
        isJieTing = !TextUtils.isEmpty(getIntent().getStringExtra("sip_number"));
        setJieTingStatus();

        // The video view is looked up as a fragment from the layout. It stays hidden, and it is
        // handed to the SDK as the remote display when placing or accepting a call.
        displayView = (EVVideoView) getFragmentManager().findFragmentById(R.id.display_view);
        displayView.setVisibility(View.INVISIBLE);
        btnReceive.setVisibility(View.GONE);
        mainHandler = new Handler(Looper.getMainLooper());
        Button button = findViewById(R.id.button);
        button.setVisibility(View.VISIBLE);
        // Press-to-talk: pressing asks the SDK for the remote microphone and releasing gives it
        // back. Returning false leaves the event to the button's normal handling. Results arrive
        // through setupApplyMicrophoneCallback.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 外呼时通话对象在后台线程中创建，可能尚未就绪
                if (evVoipCall == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        evVoipCall.cancelRemoteMicrophone();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        evVoipCall.applyRemoteMicrophone();
                        break;
                }
                return false;
            }
        });
        handleThread = new HandleThread();
        // The thread must be started before getLooper(), which waits until the thread's looper
        // exists. Calls placed and snapshots saved through myHandler then run one at a time on
        // this thread.
        handleThread.start();
        myHandler = new Handler(handleThread.getLooper());
        //开闭锁按钮是否显示
        boolean isShow = getIntent().getBooleanExtra("btn_unlock_visible", true);
        if (isShow) {
            btnUnlock.setVisibility(View.VISIBLE);
            iv_opendoor.setVisibility(View.VISIBLE);
        } else {
            btnUnlock.setVisibility(View.GONE);
            iv_opendoor.setVisibility(View.GONE);
        }
        monitorInfo = (MonitorInfo) getIntent().getSerializableExtra("monitor");
        toNumber = getIntent().getStringExtra("sip_number");
        SharedPreferences sp = getApplicationContext().getSharedPreferences("weiju_sdk", Context.MODE_PRIVATE);
        // A stored apartment_id in the weiju_sdk preferences wins. The intent extra is only the
        // fallback when that key is absent.
        apartmentId = sp.getString("apartment_id", getIntent().getStringExtra("apartment_id"));
        // Must run last, because it reads toNumber, monitorInfo and the handlers set up above.
        handleCall();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != evVoipCall) {
            // Resumes the SDK call when the activity returns to the foreground. Before an outgoing
            // call has been created, or after hangup() has cleared it, there is nothing to resume.
            evVoipCall.resumeIfPaused();
        }
    }

    @Override
    protected void onDestroy() {
        // 结束当前通话
        hangup();
        // Dropping queued work here means a call placement still waiting on myHandler never runs,
        // and queued UI updates or toasts on mainHandler are discarded.
        if (null != myHandler) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (null != handleThread) {
            // quit() stops the looper without waiting, so a task already running on this thread
            // still finishes. hangup() above runs on a separate thread of its own.
            handleThread.quit();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Background-priority looper thread named for the SDK work. It serves only myHandler.
     */
    private class HandleThread extends HandlerThread {
        public HandleThread() {
            super("EVVoipSDK", Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    /**
     * 初始化呼叫或来电
     */
    private void handleCall() {
        Log.i("weiju_sdk", "toNumber: " + toNumber);
        // A non-empty sip_number means an outgoing call. Otherwise the call must already be stored
        // in AppMgr.incomingCall, which is read without a null check.
        if (!TextUtils.isEmpty(toNumber)) {
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    //主动呼叫对方
                    // 构造EVVoipCallParams通话参数并设置对方的显示View
                    EVVoipCallParams param = new EVVoipCallParams();
                    // The remote video target is attached before dialling, so the SDK can render
                    // into displayView once media flows.
                    param.setDisplay(displayView);
                    try {
                        // 发起呼叫
                        AppMgr.monitorCall = EVVoipManager.call(toNumber, param);
                        evVoipCall = AppMgr.monitorCall;
                        // Left while the call was placed: onDestroy's hangup saw no call, so it
                        // ends here.
                        if (isDestroyed()) {
                            evVoipCall.hangup();
                            return;
                        }
                        // Both callbacks are registered on the handler thread right after the call
                        // exists. Until then, the UI handlers see evVoipCall as null and do
                        // nothing.
                        setupCallStateCallback();
                        setupApplyMicrophoneCallback();
                        // The caller label is a view, so it is set on the main thread. The
                        // direction is checked again because evVoipCall may have been cleared by
                        // the time this runs.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != evVoipCall && EVVoipCall.CallDirection.OUTGOING == evVoipCall.getDirection()) {
                                    if (monitorInfo != null) {
                                        callInfoView.setText("呼叫 " + toNumber + monitorInfo.getName());
                                    } else {
                                        callInfoView.setText("呼叫 " + toNumber);
                                    }

                                }
                            }
                        });
                    } catch (EVVoipException e) {
                        e.printStackTrace();
                        // If dialling throws, the screen is closed from the background thread, and
                        // no call object is left to hang up.
                        finish();
                    }
                }
            });
        } else {
            evVoipCall = AppMgr.incomingCall;
            setupCallStateCallback();
            setupApplyMicrophoneCallback();
            if (EVVoipCall.CallDirection.INCOMING == evVoipCall.getDirection()) {
                // The label combines the remote account's user name and display name, with no
                // separator between them.
                callInfoView.setText("来电 " + evVoipCall.getRemoteAccount().getUsername() + evVoipCall.getRemoteAccount().getDisplayName());
            }
            btnReceive.setVisibility(View.VISIBLE);
            btnElevator.setVisibility(View.VISIBLE);
            // The payload carries the device code, community id and group that the unlock and
            // elevator commands need. Without it, the elevator and unlock controls are hidden, and
            // tapping elevator shows an error toast.
            payLoad = evVoipCall.getRemoteAccount().getPayLoad();
            if (null == payLoad) {
                btnElevator.setVisibility(View.GONE);
                btnUnlock.setVisibility(View.GONE);
                iv_opendoor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the SDK hangup on a throwaway thread so the caller, including onDestroy, does not
     * block. The field is cleared on the main thread only after hangup returns without an
     * exception, so a failed hangup leaves it set.
     */
    private void hangup() {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (null != evVoipCall) {
                        evVoipCall.hangup();
                        Log.d("weiju_sdk", "voip deInit");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                evVoipCall = null;
                            }
                        });
                    }
                } catch (EVVoipException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void setupCallStateCallback() {
        if (null != evVoipCall) {
            // onState may arrive off the main thread, which is why view changes are posted to
            // mainHandler.
            evVoipCall.setCallStateCallback(new EVVoipCall.CallStateCallback() {
                @Override
                public void onState(EVVoipCall.CallState state, EVVoipCall.EndReason reason) {
                    Log.i("weiju_sdk", "onState:" + state.toString());
                    if (EVVoipCall.CallState.INCOMING == state) {//新来电
                        Log.d("weiju_sdk", "新来电");
                    }else if (EVVoipCall.CallState.OUTGOING == state) {//呼出
                        Log.d("weiju_sdk", "呼出");
                    }else if (EVVoipCall.CallState.CONNECTED == state) {//呼入或呼出成功
                        Log.d("weiju_sdk", "进入通话状态 ");
                        if (evVoipCall != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    btnSnapshot.setVisibility(View.VISIBLE);
                                    btnReceive.setVisibility(View.GONE);
                                    // Sets the toggles from the call's actual state on connect.
                                    // The mic, speaker and video click handlers read isChecked()
                                    // after the tap has flipped it, so they stay in step with the
                                    // SDK only if they start matched.
                                    btnSpeaker.setChecked(evVoipCall.isSpeakerEnabled());
                                    btnMic.setChecked(evVoipCall.isMicrophoneEnabled());
                                    btnVideo.setChecked(evVoipCall.isEnableVideo());
                                }
                            });
                        }
                    }else if (EVVoipCall.CallState.END == state) {//通话结束（通话结束原因，友好提示）
                        Log.d("weiju_sdk", "通话结束 ");
                        if (null != reason) {
                            if (EVVoipCall.EndReason.NONE != reason) {
                                if (EVVoipCall.EndReason.BUSY == reason) {
                                    Log.e("weiju_sdk", "对方忙");
                                }else if (EVVoipCall.EndReason.NOTFOUND == reason) {
                                    Log.e("weiju_sdk", "对方不在线");
                                }else if (EVVoipCall.EndReason.TIMEOUT == reason) {
                                    Log.e("weiju_sdk", "呼叫超时");
                                }else if (EVVoipCall.EndReason.REJECTED == reason) {
                                    Log.e("weiju_sdk", "挂断电话");
                                }else if (EVVoipCall.EndReason.UNKNOW == reason) {
                                    Log.e("weiju_sdk", "未知错误:" + reason.getCode());
                                }
                            }
                        }
                        finish();
                    }
                }
            });
        }
    }


    @OnClick({R.id.btn_unlock, R.id.btn_hangup, R.id.btn_speaker, R.id.btn_mic, R.id.btn_switch_video, R.id.btn_answer,
            R.id.btn_snapshot, R.id.btn_elevator, R.id.iv_opendoor, R.id.iv_hungup, R.id.iv_speaker})
    public void onViewClicked(View view) {
        // Each case that calls the SDK directly on the main thread checks evVoipCall first, except
        // snapshot logging and the two accept paths, which assume a call exists.
        switch (view.getId()) {
            case R.id.btn_unlock:
            case R.id.iv_opendoor://开锁
                if (null != evVoipCall) {
                    // Call direction decides where the unlock target comes from: the MonitorInfo
                    // extra for outgoing calls, or the remote account payload for incoming ones.
                    if (EVVoipCall.CallDirection.OUTGOING == evVoipCall.getDirection() && monitorInfo != null) {
                        // Outgoing calls take the target from the MonitorInfo extra and unlock for
                        // the stored apartment. Without that extra, community id 0 or an empty
                        // device code, nothing is sent and no message is shown.
                        code = monitorInfo.getDevice_code();
                        cid = monitorInfo.getCommunity_id();
                        if (0 != cid && !TextUtils.isEmpty(code)) {
                            Log.i("weiju_sdk", "cid:" + cid + " code:" + code);
                            // The plain unlock sends the device code together with the stored
                            // apartment id. The incoming branch instead uses the group-based
                            // command with the payload's group.
                            final CloudUnlockCommand unlockCommand = new CloudUnlockCommand(getApplication(), cid, code,
                                    apartmentId);
                            unlockCommand.setCallback(new CommandCallback() {
                                @Override
                                public void onSuccess() {
                                    Message message = handler.obtainMessage();
                                    message.what = throwHandler;
                                    message.obj = "开锁成功";
                                    handler.sendMessage(message);
                                }

                                @Override
                                public void onFailure(CommandError error) {
                                    Message message = handler.obtainMessage();
                                    message.what = throwHandler;
                                    message.obj = "开锁失败 错误码 " + error.getStatus() + " message:" + error.getMessage();
                                    handler.sendMessage(message);
                                }
                            });
                            // Commands are executed on the shared thread pool, not the UI thread.
                            // Their callbacks post a throwHandler message, so the toast is shown
                            // on the main thread whichever thread reports the result.
                            ThreadManager.getManage().execute(new Runnable() {
                                @Override
                                public void run() {
                                    WeijuManage.execute(unlockCommand);
                                }
                            });
                        }
                    } else if (EVVoipCall.CallDirection.INCOMING == evVoipCall.getDirection()) {
                        if (payLoad != null) {
                            code = payLoad.getDeviceCode();
                            cid = payLoad.getCid();
                            group = payLoad.getGroup();
                        } else {
                            // After this toast, the check below still runs with whatever cid and
                            // code the fields already hold.
                            Toast.makeText(getApplicationContext(), "无法解析payload 开锁失败", Toast.LENGTH_SHORT).show();
                        }
                        // Both the community id and the device code must be present. With cid 0 or
                        // an empty code, nothing is sent and, when a payload was present, nothing
                        // is shown.
                        if (0 != cid && !TextUtils.isEmpty(code)) {
                            Log.i("weiju_sdk", "cid:" + cid + " code:" + code + " group:" + group);
                            final CloudUnlockByGroupCommand unlockCommand = new CloudUnlockByGroupCommand(getApplicationContext(), cid, code, group);
                            unlockCommand.setCallback(new CommandCallback() {
                                @Override
                                public void onSuccess() {
                                    Message message = handler.obtainMessage();
                                    message.what = throwHandler;
                                    message.obj = "开锁成功";
                                    handler.sendMessage(message);
                                }

                                @Override
                                public void onFailure(CommandError error) {
                                    Message message = handler.obtainMessage();
                                    message.what = throwHandler;
                                    message.obj = "开锁失败 错误码 " + error.getStatus() + " message:" + error.getMessage();
                                    handler.sendMessage(message);
                                }

                            });
                            ThreadManager.getManage().execute(new Runnable() {
                                @Override
                                public void run() {
                                    WeijuManage.execute(unlockCommand);
                                }
                            });
                        }
                    }
                    
                }
                break;

            case R.id.btn_hangup://挂断
                finish();
                break;
            case R.id.btn_snapshot://快照
                Log.i("weiju_sdk", evVoipCall.getCallState().toString());
                // The snapshot is written on the handler thread, keeping file I/O off the UI
                // thread. The toast is sent back through the main handler.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != evVoipCall) {
                            // Names have one-second resolution, so two snapshots within the same
                            // second share a file name.
                            // No colons: external storage refuses them in a file name.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
                            // Creates the snapshot directory if it is missing. Its boolean result
                            // is ignored, because it is also false when the directory already
                            // exists.
                            new File(photoPath).mkdirs();
                            // Only a true result from snapshot produces the toast with the
                            // directory. A false result produces no message.
                            if (evVoipCall.snapshot(new File(photoPath + dateFormat.format(new Date()) + ".jpg"))) {
                                Message message = handler.obtainMessage();
                                message.what = throwHandler;
                                message.obj = "保存至" + photoPath;
                                handler.sendMessage(message);
                            }
                        }
                    }
                });
                break;
            case R.id.btn_mic://麦克风
                if (evVoipCall != null) {
                    // By the time this runs, the tap has already toggled the button, so a checked
                    // button means the user turned the microphone on.
                    if (btnMic.isChecked()) {
                        evVoipCall.enableMicrophone(true);
                    } else {
                        evVoipCall.enableMicrophone(false);
                    }
                }

                break;
            case R.id.btn_speaker://扬声器
                if (evVoipCall != null) {
                    if (btnSpeaker.isChecked()) {
                        evVoipCall.enableSpeaker(true);
                    } else {
                        evVoipCall.enableSpeaker(false);
                    }
                }

                break;
            case R.id.iv_speaker: // 扬声器
                // Starting from false, the first tap sets the flag and turns the speaker off, the
                // second clears it and turns the speaker on, and so on.
                if (isDaKai) {
                    if (null != evVoipCall) {
                        isDaKai = false;
                        evVoipCall.enableSpeaker(true);
                    }
                } else {
                    if (null != evVoipCall) {
                        isDaKai = true;
                        evVoipCall.enableSpeaker(false);
                    }
                }
                break;
            case R.id.btn_switch_video:
                if (evVoipCall != null) {
                    if (btnVideo.isChecked()) {
                        evVoipCall.enableVideo(true);
                    } else {
                        evVoipCall.enableVideo(false);
                    }
                }

                break;
            case R.id.btn_answer:
                //强制接听
                try {
                    // Accepting renders the remote video into the same displayView used for
                    // outgoing calls. A failed accept is only logged.
                    evVoipCall.accept(displayView);
                } catch (EVVoipException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_elevator://电梯呼叫
                // The elevator call uses the same payload fields as the incoming-call unlock,
                // passed to the command in cid, group, code order.
                if (null != payLoad) {
                    code = payLoad.getDeviceCode();
                    cid = payLoad.getCid();
                    group = payLoad.getGroup();
                    final ElevatorCallCommand elevatorCallCommand = new ElevatorCallCommand(getApplicationContext(),
                            cid, group, code);
                    elevatorCallCommand.setCallback(new CommandCallback() {
                        @Override
                        public void onSuccess() {
                            Message message = handler.obtainMessage();
                            message.what = throwHandler;
                            message.obj = "招梯成功";
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onFailure(CommandError error) {
                            Message message = handler.obtainMessage();
                            message.what = throwHandler;
                            message.obj = "招梯失败 错误码 " + error.getStatus() + " message:" + error.getMessage();
                            handler.sendMessage(message);
                        }
                    });
                    ThreadManager.getManage().execute(new Runnable() {
                        @Override
                        public void run() {
                            WeijuManage.execute(elevatorCallCommand);
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "无法解析payload 开锁失败", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_hungup: // 接听或者挂断
                // When the answer icon is showing, the tap accepts. Otherwise it finishes.
                // setJieTingStatus then flips the flag and icon either way, so after an accept the
                // same button hangs up.
                if (isJieTing) {
                    // 强制接听
                    try {
                        evVoipCall.accept(displayView);
                    } catch (EVVoipException e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
                setJieTingStatus();
                break;
        }
    }

    /**
     * Turns each outcome of a press-to-talk request (granted, refused, released or timed out) into
     * a toast on the main thread.
     */
    private void setupApplyMicrophoneCallback() {
        if (null != evVoipCall) {
            evVoipCall.setApplyRemoteMicrophoneCallback(new EVVoipCall.ApplyRemoteMicrophoneCallback() {
                @Override
                public void onSuccess() {
                    Message message = handler.obtainMessage();
                    message.what = throwHandler;
                    message.obj = "抢麦成功";
                    handler.sendMessage(message);
                }

                @Override
                public void onFailure() {
                    Message message = handler.obtainMessage();
                    message.what = throwHandler;
                    message.obj = "抢麦失败";
                    handler.sendMessage(message);
                }

                @Override
                public void onRelease() {
                    Message message = handler.obtainMessage();
                    message.what = throwHandler;
                    message.obj = "释放成功";
                    handler.sendMessage(message);
                }

                @Override
                public void onTimeout() {
                    Message message = handler.obtainMessage();
                    message.what = throwHandler;
                    message.obj = "请求超时";
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Main-looper handler shared by all background callbacks for user messages. Only throwHandler
     * is acted on, and the callback returns false, so the Handler's own default handleMessage
     * still runs after it.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case throwHandler:
                    String title = (String) msg.obj;
                    Toast.makeText(getApplicationContext(), title, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}
