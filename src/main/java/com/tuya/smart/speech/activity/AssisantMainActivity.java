/*
 * Runs a voice assistant screen whose speech work is done by a presenter that reports back through
 * the ISpeechAssisantView callbacks implemented here. onCreate either shows a dialog that closes
 * the activity on dismiss, or sets the layout and runs init, which creates the presenter before
 * the views because initView already calls it. After initSpeechSuccess, the launch intent either
 * runs a "cmd" extra as a quick command or starts listening. The startSpeech, stopSpeech and error
 * callbacks switch between a recording layout and a silent layout through the isSpeechLoading
 * flag, and rearrange margins depending on whether any messages exist. A history switch toggles
 * the adapter between showing all messages and a collapsed list sized to its first row.
 */
package com.tuya.smart.speech.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.adapter.AssisantMsgAdapter;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;
import com.tuya.smart.speech.dialog.NoSupportTipDialog;
import com.tuya.smart.speech.manager.AssisantWebPImgDownLoadManager;
import com.tuya.smart.speech.presenter.AISpeechAssisantPresenter;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.speech.view.ISpeechAssisantView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class AssisantMainActivity extends AppCompatActivity implements ISpeechAssisantView {

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to tell the
     * audio request apart.
     */
    public static final int AUDIO_PERMISSION_REQ_CODE = 11;

    /**
     * Created in init, or in handleIntent if still null. Released in onDestroy. It stays null when
     * the unsupported dialog path is taken.
     */
    private AISpeechAssisantPresenter mPresenter;

    private TextView mTvhistorySwitch;
    /**
     * Mirrors the adapter's show-all flag. It is flipped together with setShowAlldata in the
     * history switch listener.
     */
    private boolean historySwitchOpened = false;
    private TextView mTvRecommendTip;
    private TextView mTvSpeechTip;
    private TextView mTvArsText;
    private RecyclerView recyclerViewMsg;
    private HorizontalScrollView mQuickCmdsScrollView;
    private LinearLayout mQuickCmdsLayout;

    private static final String TAG = "AssisantMainActivity";

    private AssisantMsgAdapter assisantAdapter;
    private SimpleDraweeView silentAnimationView;
    private ViewGroup recordingLayout;
    private SimpleDraweeView recordingAnimationView;
    private ViewGroup silentLayout;
    /**
     * Drives the animated image in the silent layout. controller2 does the same for the recording
     * layout.
     */
    private DraweeController controller;
    private DraweeController controller2;
    /**
     * True while the recording layout is shown. startSpeechAmin sets it and stopSpeechAmin clears
     * it. It also makes back press cancel listening, and stops the silent button from starting
     * listening again.
     */
    private boolean isSpeechLoading;
    private RelativeLayout assisantLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpeechStatUtils.setStatEvent("ty_yrpggwjhjznxgdkn9zf01k7g7x53q9m1");
        // When unsupported, no layout is set and init never runs, so every view field and
        // mPresenter stay null.
        if (!SpeechUtils.isSupportAssisant()) {
            showNoSupportTipDialog();
        } else {
            setContentView(R.layout.activity_assisant_main);
            init();
        }

    }

    private void init() {
        // Must come before initView, which calls mPresenter.getAssistantImageUrl and hands
        // mPresenter to the adapter.
        mPresenter = new AISpeechAssisantPresenter(this, this);
        // The list comes back through showQuickTextList.
        mPresenter.getQuickTextListData();
        initView();
        // Runs after initView because it sets controllers and touch listeners on views that
        // initView looks up.
        initSpeechImg();
    }

    private void initSpeechImg() {
        // Both controllers load their URI from the download manager and autoplay the animation.
        // The origin listeners only log whether loading succeeded.
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(AssisantWebPImgDownLoadManager.getInstance().getAssisantDefaultWebpPathUri())
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(final String id, final int imageOrigin, final boolean successful, final String uri) {
                        LogUtil.d(TAG, "onImageLoaded 1:" + id + "," + successful);
                    }
                })
                .setAutoPlayAnimations(true)
                .build();

        silentAnimationView.setController(controller);

        controller2 = Fresco.newDraweeControllerBuilder()
                .setUri(AssisantWebPImgDownLoadManager.getInstance().getAssisantPickUpWebpPathUri())
                .setAutoPlayAnimations(true)
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(final String id, final int imageOrigin, final boolean successful, final String uri) {
                        LogUtil.d(TAG, "onImageLoaded 2:" + id + "," + successful);
                    }
                })
                .build();
        recordingAnimationView.setController(controller2);

        // Press enlarges the button. Release plays a shrink-and-regrow animation and starts
        // listening at its low point. Returning true consumes every event, so ACTION_UP still
        // reaches this listener after ACTION_DOWN.
        silentAnimationView.setOnTouchListener(new View.OnTouchListener() {

            // Makes the action fire once per release. Several frames can fall under the 0.1
            // threshold, and without the flag each would call the presenter. It is reset on every
            // ACTION_DOWN.
            boolean isUpdate = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isUpdate = false;
                    v.animate()
                            .scaleX(1.2F)
                            .scaleY(1.2F)
                            .setDuration(500L)
                            .start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Three evenly spaced keyframes: 1.2 at fraction 0, 0 at 0.5, 1 at 1. The
                    // value is under 0.1 while the interpolated fraction is between about 0.458
                    // (1.2*(1-2f) < 0.1) and 0.55 (2*(f-0.5) < 0.1). Starting at 1.2 matches the
                    // press animation's end scale.
                    ValueAnimator animator = ValueAnimator.ofFloat(1.2F, 0F, 1F)
                            .setDuration(500L);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Float value = (Float) animation.getAnimatedValue();
                            silentAnimationView.setScaleX(value);
                            silentAnimationView.setScaleY(value);
                            silentAnimationView.setAlpha(value);
                            LogUtil.d(TAG, "onAnimationUpdate:" + animation.getCurrentPlayTime() + "," + animation.getAnimatedFraction());
                            // If recording already began, the release only plays the animation and
                            // does not start listening again.
                            if (value < 0.1f && !isUpdate) {
                                isUpdate = true;
                                if (!isSpeechLoading) {
                                    // 开始说话
                                    mPresenter.startListening();
                                }
                            }
                        }
                    });
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                }
                return true;
            }
        });


        // Same press and release gesture as the silent button, but at the low point it cancels
        // listening. No isSpeechLoading check is made here.
        recordingAnimationView.setOnTouchListener(new View.OnTouchListener() {

            boolean isUpdate = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isUpdate = false;
                    v.animate()
                            .scaleX(1.2F)
                            .scaleY(1.2F)
                            .setDuration(500L)
                            .start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ValueAnimator animator = ValueAnimator.ofFloat(1.2F, 0F, 1F)
                            .setDuration(500L);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Float value = (Float) animation.getAnimatedValue();
                            recordingAnimationView.setScaleX(value);
                            recordingAnimationView.setScaleY(value);
                            recordingAnimationView.setAlpha(value);
                            LogUtil.d(TAG, "onAnimationUpdate:" + animation.getCurrentPlayTime() + "," + animation.getAnimatedFraction());
                            if (value < 0.1f && !isUpdate) {
                                isUpdate = true;
                                mPresenter.cancelListening();
                            }
                        }
                    });
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                }
                return true;
            }
        });
    }

    /**
     * Does nothing until initSpeechSuccess has set isInitSuccess, or while already loading. The
     * layout swap happens before the flag is set.
     */
    private void startSpeechAmin() {
        if (!isInitSuccess) {
            return;
        }
        if (isSpeechLoading) {
            return;
        }
        updateAnimations(true);
        isSpeechLoading = true;
    }

    /**
     * Repeated calls do nothing once the flag is false. This lets resetUI and stopSpeechAnimation
     * both call it.
     */
    private void stopSpeechAmin() {
        if (!isSpeechLoading) {
            return;
        }
        updateAnimations(false);
        isSpeechLoading = false;
    }

    private void initView() {
        mTvhistorySwitch = findViewById(R.id.tv_historyswitch);
        mTvRecommendTip = findViewById(R.id.tv_recommend_tip);
        mTvSpeechTip = findViewById(R.id.tv_speech_tip);
        mTvArsText = findViewById(R.id.tv_arstext);
        recyclerViewMsg = findViewById(R.id.recycler_msglist);
        mQuickCmdsScrollView = findViewById(R.id.quickCmdsScrollView);
        mQuickCmdsLayout = findViewById(R.id.quickCmdsLayout);
        silentAnimationView = findViewById(R.id.imv_speech_silent_view);
        recordingAnimationView = findViewById(R.id.imv_speech_recording_view);
        silentLayout = findViewById(R.id.silentLayout);
        recordingLayout = findViewById(R.id.recordingLayout);
        // A tap on the outer layout closes the screen.
        assisantLayout = findViewById(R.id.layout_assisant);
        assisantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The URL list comes back through showAssistantImageUrlList.
        mPresenter.getAssistantImageUrl();

        // The label and icon show the next action. Expanding scrolls to the last item so the
        // newest message stays in view.
        mTvhistorySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 改变状态
                if (!historySwitchOpened) {
                    mTvhistorySwitch.setText(R.string.ty_speech_assisant_fold_history);
                    mTvhistorySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_assisant_close_history_msg, 0, 0, 0);
                    assisantAdapter.setShowAlldata(true);
                    recyclerViewMsg.scrollToPosition(assisantAdapter.getItemCount() - 1);
                    historySwitchOpened = true;
                } else {
                    mTvhistorySwitch.setText(R.string.ty_speech_assisant_spread_history);
                    mTvhistorySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_assisant_open_history_msg, 0, 0, 0);
                    assisantAdapter.setShowAlldata(false);
                    historySwitchOpened = false;
                }

                // Applies the new mode's height. Without this, the list keeps the height from the
                // previous mode.
                resizeRecyclerView();
            }
        });

        // The adapter receives the presenter, so rows can call into it.
        assisantAdapter = new AssisantMsgAdapter(this, mPresenter);
        recyclerViewMsg.setAdapter(assisantAdapter);
        recyclerViewMsg.setLayoutManager(new LinearLayoutManager(this));


        // Hidden at first. updateQuickCmdsVisibility reveals them when resetUI runs.
        mTvRecommendTip.setVisibility(View.GONE);
        mQuickCmdsScrollView.setVisibility(View.GONE);

    }

    /**
     * Expanded mode lets the list wrap its content. Collapsed mode sets its height to the first
     * laid-out child's measured height. The posted runnable reads that height after the pending
     * layout pass. If no child is laid out yet, the height is left as it was.
     */
    private void resizeRecyclerView() {
        final ViewGroup.LayoutParams messagesLP = recyclerViewMsg.getLayoutParams();
        if (assisantAdapter.isShowAllData()) {
            messagesLP.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerViewMsg.setLayoutParams(messagesLP);
        } else {
            // Collapsed: shrink the list to the height of its first item
            final RecyclerView.LayoutManager layoutManager = recyclerViewMsg.getLayoutManager();
            if (layoutManager != null && layoutManager.getChildCount() > 0) {
                final View child = layoutManager.getChildAt(0);
                if (child != null) {
                    recyclerViewMsg.post(new Runnable() {
                        @Override
                        public void run() {
                            messagesLP.height = child.getMeasuredHeight();
                            recyclerViewMsg.setLayoutParams(messagesLP);
                        }
                    });
                }
            }
        }
    }


    @Override
    public boolean checkAudioPermission() {
        return checkAndRequestPermissions(AUDIO_PERMISSION_REQ_CODE);
    }

    @Override
    public void showAssistantImageUrlList(ArrayList<SpeechAssistantImageBean> speechAssistantImageBeans) {
        // Null or empty lists are ignored. Otherwise the download manager gets the layout and the
        // beans to apply the image theme.
        if (speechAssistantImageBeans != null && speechAssistantImageBeans.size() > 0) {
            // 下载更新图片资源
            AssisantWebPImgDownLoadManager.getInstance().initConfigImgTheme(assisantLayout, speechAssistantImageBeans);
        }
    }

    private void showNoSupportTipDialog() {
        NoSupportTipDialog dialog = new NoSupportTipDialog(this);
        // Dismissing the dialog in any way ends the activity, so an unsupported device never
        // reaches the main layout.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        if (requestCode == AUDIO_PERMISSION_REQ_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A local copy is checked against null before calling startListening.
                AISpeechAssisantPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.startListening();
                }
            } else {

                // Shows a confirm-only dialog, with empty cancel text. Confirming logs a stat
                // event and opens this app's details screen in system settings, built from a
                // "package" URI, so the user can grant audio there.
                FamilyDialogUtils.showConfirmAndCancelDialog(this,
                        getString(R.string.ty_speech_assistant_android_audio_permission_request_title),
                        getString(R.string.ty_speech_assistant_android_audio_permission_request_content),
                        getString(R.string.ty_speech_assisant_i_know), "",
                        false,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object o) {
                                SpeechStatUtils.setStatEvent("ty_gkm20v1uiumcaoh3h558mt1noz3i1ljn");
                                Intent myIntent = new Intent();
                                myIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                myIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(myIntent);
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object o) {
                                return true;
                            }
                        }
                );

            }
        }
    }

    @Override
    public void onBackPressed() {
        // 语音阶段，先打断语音，再退出界面
        if (isSpeechLoading) {
            mPresenter.cancelListening();
        } else {
            super.onBackPressed();
        }
    }

    private boolean checkAndRequestPermissions(final int reqCode) {
        // Versions earlier than M( Android 6.0 ) don't need those permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        // Holds only the permissions not yet granted. An empty list means the method returns true
        // without prompting.
        List<String> requestPermissions = new ArrayList<>();

        if (recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.RECORD_AUDIO);
        }

        if (!requestPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(
                    this,
                    requestPermissions.toArray(new String[requestPermissions.size()]),
                    reqCode
            );
            return false;
        }
        return true;
    }

    @Override
    public void showQuickTextList(final List<String> strlist) {
        // Clears the old chips, so a repeated call replaces the row instead of appending to it.
        // Visibility is not changed here; updateQuickCmdsVisibility decides it.
        mQuickCmdsLayout.removeAllViews();

        if (strlist.size() > 0) {
            LogUtil.d(TAG, "strlist");
            for (int i = 0; i < strlist.size(); i++) {
                String text = strlist.get(i);
                LogUtil.d(TAG, "text" + text);
                // Inflated with the parent but not attached. This gives the view
                // LinearLayout.LayoutParams, which the cast on the margin step relies on.
                TextView tvQuickCmd = (TextView) getLayoutInflater().inflate(R.layout.item_quick_tab_textview, mQuickCmdsLayout, false);
                tvQuickCmd.setText(text);
                // The tag carries the command text that the click listener sends to
                // quickCmdExecute.
                tvQuickCmd.setTag(text);
                tvQuickCmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        SpeechStatUtils.setStatEvent("ty_mynynjgvxqa0bf5ut8pyqg58cc48gv2w");
                        mPresenter.quickCmdExecute(v.getTag().toString());
                    }
                });
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) tvQuickCmd.getLayoutParams();
                // Only chips after the first get the dp_13 left margin, so spacing falls between
                // chips and not before the first.
                if (i > 0) {
                    layout.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_13);
                }
                mQuickCmdsLayout.addView(tvQuickCmd);
            }
        }
    }

    @Override
    public void initSpeechSuccess() {
        LogUtil.d(TAG, "initSpeechSuccess");
        // Set before handleIntent, so a startSpeech callback caused by it no longer returns early
        // in startSpeechAmin.
        isInitSuccess = true;
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A missing or empty "cmd" extra counts as empty, which starts listening. Any other value
        // is run as a quick command.
        String cmdStr = intent.getStringExtra("cmd");
        if (mPresenter == null) {
            mPresenter = new AISpeechAssisantPresenter(this, this);
        }
        if (TextUtils.isEmpty(cmdStr)) {
            mPresenter.startListening();
        } else {
            mPresenter.quickCmdExecute(cmdStr);
        }
    }

    @Override
    public void initSpeechFail() {
        FamilyDialogUtils.showConfirmAndCancelDialog(this, "", getString(R.string.voice_nonetwork),
                getString(R.string.ty_confirm), "",false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(final Object o) {
                finish();
                return true;
            }

            @Override
            public boolean onCancel(final Object o) {
                finish();
                return true;
            }
        });
    }

    @Override
    public void startSpeech() {
        startSpeechAmin();
        mTvRecommendTip.setVisibility(View.GONE);
        mQuickCmdsScrollView.setVisibility(View.GONE);
        mTvArsText.setText(getText(R.string.ty_speech_assisant_listening));
        mTvArsText.setTextColor(ContextCompat.getColor(this, R.color.ty_theme_color_b4_n4));
        ViewGroup.MarginLayoutParams tvLayout = (ViewGroup.MarginLayoutParams) mTvArsText.getLayoutParams();
        ViewGroup.MarginLayoutParams recordingLayoutMarginParams = (ViewGroup.MarginLayoutParams) recordingAnimationView.getLayoutParams();
        if (hasChat()) {
            tvLayout.height = getResources().getDimensionPixelSize(R.dimen.dp_84);
            recordingLayoutMarginParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_30);
        } else {
            tvLayout.height = getResources().getDimensionPixelSize(R.dimen.dp_110);
            recordingLayoutMarginParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_80);
        }
        mTvArsText.setLayoutParams(tvLayout);
        recordingAnimationView.setLayoutParams(recordingLayoutMarginParams);
    }

    @Override
    public void stopSpeech() {
        // All post-speech layout work happens in resetUI, so the error paths reuse it.
        resetUI();
    }

    @Override
    public void stopSpeechAnimation() {
        stopSpeechAmin();
    }

    @Override
    public void OnArsSpeechResult(final String text) {
        mTvArsText.setText(text);
        mTvArsText.setTextColor(getResources().getColor(R.color.ty_theme_color_b4_n1));
    }

    @Override
    public void OnSemanticsResult(final SemanticsResultBean semanticsResultBean) {
        if (semanticsResultBean != null) {
            recyclerViewMsg.setVisibility(View.VISIBLE);
            assisantAdapter.addData(semanticsResultBean);
            if (assisantAdapter.isShowAllData()) {
                recyclerViewMsg.smoothScrollToPosition(assisantAdapter.getItemCount() - 1);
            }
            resizeRecyclerView();
        }
    }


    /**
     * Returns to the silent layout. The history switch appears only when the adapter holds more
     * than one message in total. Margins are picked from hasChat and quick command visibility; for
     * example, with messages and no quick commands, the silent view gets dp_76 top and the tip
     * gets dp_20 bottom.
     */
    private void resetUI() {
        stopSpeechAmin();
        if (assisantAdapter.getAllDataSize() > 1) {
            mTvhistorySwitch.setVisibility(View.VISIBLE);
        } else {
            mTvhistorySwitch.setVisibility(View.GONE);
        }
        updateQuickCmdsVisibility();
        ViewGroup.MarginLayoutParams silentLayoutMarginParams = (ViewGroup.MarginLayoutParams) silentAnimationView.getLayoutParams();
        ViewGroup.MarginLayoutParams tvSpeechTipMarginParams = (ViewGroup.MarginLayoutParams) mTvSpeechTip.getLayoutParams();
        // Read after updateQuickCmdsVisibility, because that call is what sets this visibility.
        boolean hasQuickCmdsLayout = mQuickCmdsScrollView.getVisibility() == View.VISIBLE;
        if (hasChat()) {
            tvSpeechTipMarginParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
            if (hasQuickCmdsLayout) {
                silentLayoutMarginParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_24);
            } else {
                silentLayoutMarginParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_76);
            }
        } else {
            if (hasQuickCmdsLayout) {
                silentLayoutMarginParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_40);
                tvSpeechTipMarginParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
            } else {
                silentLayoutMarginParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_92);
                tvSpeechTipMarginParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_92);
            }
        }
        silentAnimationView.setLayoutParams(silentLayoutMarginParams);
        mTvSpeechTip.setLayoutParams(tvSpeechTipMarginParams);
    }


    /**
     * Keeps exactly one of the two layouts visible: recording when true, silent when false.
     */
    private void updateAnimations(boolean isRecording) {
        if (isRecording) {
            recordingLayout.setVisibility(View.VISIBLE);
            silentLayout.setVisibility(View.GONE);
        } else {
            silentLayout.setVisibility(View.VISIBLE);
            recordingLayout.setVisibility(View.GONE);
        }
    }


    /**
     * With no chips, both the tip and the row are hidden. With chips, the row is shown, and the
     * recommend tip only appears when no messages exist yet.
     */
    private void updateQuickCmdsVisibility() {
        if (mQuickCmdsLayout.getChildCount() > 0) {
            if (hasChat()) {
                mTvRecommendTip.setVisibility(View.GONE);
            } else {
                mTvRecommendTip.setVisibility(View.VISIBLE);
            }


            mQuickCmdsScrollView.setVisibility(View.VISIBLE);
        } else {
            mTvRecommendTip.setVisibility(View.GONE);
            mQuickCmdsScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Based on getItemCount, the displayed item count, unlike the getAllDataSize check used for
     * the history switch.
     */
    private boolean hasChat() {
        return assisantAdapter.getItemCount() > 0;
    }

    @Override
    public void onError(final String strError) {
        // Resets the layout before showing the error text, so the screen is back to the silent
        // state under the tip.
        LogUtil.d(TAG, "onError:" + strError);
        resetUI();
        NetworkErrorHandler.showErrorTip(this, "", strError);
    }

    @Override
    public void overErrorListening(final MessageBean messageBean) {
        // Dereferences messageBean without a null check. Its code, not its text, is what goes to
        // the error handler.
        LogUtil.d(TAG, "overErrorListening:" + messageBean.getText());
        resetUI();
        NetworkErrorHandler.showErrorTip(this, messageBean.getCode());

    }

    @Override
    public void networkError() {
        // Passes a fixed code string to the shared error handler without resetting the layout.
        NetworkErrorHandler.showErrorTip(this, String.valueOf(103));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null when the unsupported dialog path was taken, hence the check.
        AISpeechAssisantPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Set only by initSpeechSuccess. It gates startSpeechAmin so that the recording layout cannot
     * appear before speech has initialised.
     */
    private boolean isInitSuccess = false;
}
