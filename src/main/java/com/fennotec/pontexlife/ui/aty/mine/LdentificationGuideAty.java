/*
 * Entry screen for face identification. initView hides and labels the right-hand text and copies
 * an optional ResidentialID extra. Clicking start_identify opens FaceDetectionMainActivity with
 * that ID. Clicking text_right clears the saved face flag and opens FaceDetectionMainActivity,
 * either at once when the stored platform type is "1" or after FaceProxy.deletePicBefore reports
 * success. A main-looper Handler shows a toast for messages 101 and 102, and for 101 also clears
 * the face flag and opens FaceDetectionMainActivity.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.talleno.facesdk.FaceProxy;
import com.talleno.facesdk.network.RequestCallback;

public class LdentificationGuideAty extends NewBaseAty {

    LinearLayout btnLeft;

    TextView startIdentify;
    TextView textRight;
    TextView tvTitle;

    /**
     * Defaults to an empty string, so start_identify still passes a non-null extra when the
     * launching intent carries none.
     */
    private String ResidentialID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_ldentificationgurde);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        // Hidden here, so its click branch runs only once the view is made visible.
        textRight.setVisibility(View.GONE);
        textRight.setText("重新上传");

        // The hasExtra check keeps the empty default when the extra is absent.
        if (getIntent().hasExtra("ResidentialID")) {
            this.ResidentialID = this.getIntent().getStringExtra("ResidentialID");
        }
    }

    /**
     * Bound to the main looper, so messages sent from any thread run their toasts and
     * startActivity on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // Both handled codes cast msg.obj to String; a message carrying another type
                    // throws ClassCastException here.
                    String result = (String) msg.obj;
                    Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
                    NDSharedPref.saveFace(false);
                    startActivity(new Intent(LdentificationGuideAty.this, FaceDetectionMainActivity.class));
                    break;
                case 102:
                    String message = (String) msg.obj;
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; for a plain
            // Handler that step does nothing.
            return false;
        }
    });

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.start_identify:
                // Only this path forwards ResidentialID; the text_right and handler paths start
                // FaceDetectionMainActivity without it.
                startActivity(new Intent(this, FaceDetectionMainActivity.class).putExtra("ResidentialID", ResidentialID));
                break;
            case R.id.text_right:
                // Platform type "1" skips the FaceProxy.deletePicBefore request and resets the
                // face flag at once.
                if ("1".equals(NDSharedPref.getPlatformType())) {
                    NDSharedPref.saveFace(false);
                    startActivity(new Intent(this, FaceDetectionMainActivity.class));
                } else {
                    // On success the callback hides the loading indicator, clears the face flag
                    // and opens detection, in that order.
                    FaceProxy.deletePicBefore(new RequestCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean success) {
                            dismissLoading();
                            NDSharedPref.saveFace(false);
                            startActivity(new Intent(LdentificationGuideAty.this, FaceDetectionMainActivity.class));
                        }

                        @Override
                        public void onFail(int code, String message) {
                        }
                    });
                }
                break;
        }
    }

}
