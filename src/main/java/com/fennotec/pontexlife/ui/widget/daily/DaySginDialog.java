/*
 * Shows a daily sign-in screen. It reads the streak day count, points total, threshold and image
 * name from the launching Intent and fills the text views, and the user can then sign in, close,
 * or open the reward page. Signing in calls SignService.getOwnerSign on a background AsyncTask.
 * When the result carries a non-empty points value, the screen adds one to the displayed day, adds
 * the points to the intent's integral, stores a sign record, shows a FlakeView inside conter,
 * spins xz with a Rotate3dAnimation and plays a sound. The spin centre comes from xz's size, which
 * is captured in onWindowFocusChanged, and every finish posts an empty-string event on the default
 * EventBus.
 */
package com.fennotec.pontexlife.ui.widget.daily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.module.service.sign.SignService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.Rotate3dAnimation;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日签到
 *
 */
public class DaySginDialog extends NewBaseAty {

    @BindView(R.id.sgin_day)
    TextView sginDay;
    @BindView(R.id.sgin_jf)
    TextView sginJf;
    @BindView(R.id.redr_status)
    TextView redrStatus;
    @BindView(R.id.get_redr)
    RoundedImageView getRedr;
    @BindView(R.id.sgin_)
    LinearLayout sgin;
    @BindView(R.id.xz)
    LinearLayout xz;
    @BindView(R.id.conter)
    LinearLayout conter;
    @BindView(R.id.sgin_exit)
    ImageView sginExit;

    /**
     * Created in onCreate but only attached to conter after a successful sign-in; onResume and
     * onPause resume and pause it.
     */
    private FlakeView flakeView;

    /**
     * Gates the reward image click; it starts from the urlonclick extra and is switched on when a
     * sign-in lifts the points above ifintegral.
     */
    boolean isOnClick = false;

    /**
     * Size of xz, read when the window gains focus and used as the rotation centre; it stays 0
     * until then.
     */
    private int viewWigth, viewHight;

    /**
     * Points total from the Intent; sign-in points are added to this value, not to the displayed
     * text.
     */
    private int integral;

    private PopupWindow popupWindow;

    private Activity activity;

    private Context context;

    private LayoutInflater inflate;

    private String urlonclick = "";

    /**
     * Threshold kept as a string and parsed with Integer.valueOf at each comparison.
     */
    private String ifintegral;

    /**
     * Reward page address from the tempUrl extra; if it is empty, a fixed page is opened instead.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day_sgind);
        ButterKnife.bind(this);
        flakeView = new FlakeView(this);
        // Runs after ButterKnife.bind so the bound view fields are already set.
        initView();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        int day = intent.getIntExtra("day", 0);
        integral = intent.getIntExtra("integral", 0);
        urlonclick = intent.getStringExtra("urlonclick");
        String image = intent.getStringExtra("image");
        // Case-sensitive match: only exactly "yes" enables the reward click at start.
        if (urlonclick.equals("yes")) {
            isOnClick = true;
        } else {
            isOnClick = false;
        }
        ifintegral = intent.getStringExtra("ifintegral");
        url = intent.getStringExtra("tempUrl");
        // The image name fills both the folder and the file name, so image "a1" loads a1/a1.jpg
        // under the fixed path.
        if (!SystemUtils.isEmpty(image)) {
            String imgUrl = "http://app.example:81/wap_web/AttchMap/" + image + "/" + image + ".jpg";
            ImageLoader.getInstance().displayImage(imgUrl, getRedr);
        }
        sginDay.setText(String.valueOf(day));
        sginJf.setText(String.valueOf(integral));
        // Strictly greater: with ifintegral 100, a total of exactly 100 still shows the
        // not-yet-qualified message.
        if (integral > Integer.valueOf(ifintegral)) {
            redrStatus.setText("恭喜您，您的积分已累计达到" + ifintegral + "积分,获得红包铺子免费领取红包资格");
        } else {
            redrStatus.setText("积分超过" + ifintegral + "积分,将获得红包铺子免费领取红包资格");
        }
    }

    /**
     * Called from the generated binding for the sign-in layout, the exit icon and the reward
     * image.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.sgin_:
                // Signs in with the phone number held in NDSharedPref.
                getOwnerSgn(NDSharedPref.getPhonenum());
                break;
            case R.id.sgin_exit:
                finish();
                break;
            case R.id.get_redr:
                if (isOnClick) {
                    // Both branches open WebViewTempAty; only the address passed as tempUrl
                    // differs.
                    if (!SystemUtils.isEmpty(url)) {
                        intent.setClass(DaySginDialog.this, WebViewTempAty.class);
                        intent.putExtra("tempUrl", url);
                        startActivity(intent);
                    } else {
                        intent.setClass(DaySginDialog.this, WebViewTempAty.class);
                        intent.putExtra("tempUrl", "http://app.example:81/wap_web/ownerLogin/signInYn.shtml");
                        startActivity(intent);
                    }
                } else {
                    NDToast.showToast("您暂时无法领取,记得每日签到来获取哦");
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        flakeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        flakeView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press clears conter, removing the flake view if it is showing, before the
        // default key handling runs.
        if (null != conter) {
            conter.removeAllViews();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 业主签到
     *
     * @param phone
     */
    private void getOwnerSgn(final String phone) {
        // The network call runs off the main thread; the loading indicator is shown before it and
        // dismissed on the main thread after it.
        new AsyncTask<Object, Object, ReturnOwnerSign>() {
            @Override
            protected ReturnOwnerSign doInBackground(Object... params) {
                return SignService.getOwnerSign(phone);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnOwnerSign s) {
                super.onPostExecute(s);
                dismissLoading();
                // Any exception in the update, such as non-numeric points text, is printed and the
                // remaining steps are skipped.
                try {
                    if (SystemUtils.validateData(s, DaySginDialog.this)) {
                        LogUtils.i("业主签到结果", s.toString());
                        // Only a non-null, non-empty points value counts as a successful sign-in;
                        // otherwise the screen stays as it was.
                        if (s.getData() != null && (s.getData().getPoints() != null && !s.getData().getPoints().equals(""))) {


                            // The day count advances from the displayed text, so 6 becomes 7.
                            sginDay.setText(String.valueOf(Integer.valueOf(sginDay.getText().toString()) + 1));

                            String qf = s.getData().getPoints();

                            // Adds to the intent value: integral 120 plus points "5" shows 125.
                            int jf = integral + Integer.valueOf(qf);

                            sginJf.setText(jf + "");

                            // Stores the sign record under the stored phone number.
                            String signData = DataUtil.getdatas();
                            NDSharedPref.saveSgindata(signData, NDSharedPref.getPhonenum());

                            flakeView.setLayerType(View.LAYER_TYPE_NONE, null);

                            flakeView.resume();
                            // Clearing first matters on a second sign-in, because addView rejects
                            // flakeView while it still has a parent.
                            if (null != conter) {
                                conter.removeAllViews();
                            }

                            conter.addView(flakeView);


                            // Centre of xz from its captured size; for example, 300 by 200 gives
                            // 150, 100.
                            float centerX = viewWigth / 2.0f;
                            float centerY = viewHight / 2.0f;
                            Rotate3dAnimation rotation = new Rotate3dAnimation(DaySginDialog.this, 0, 360,
                                    centerX, centerY, 0, true);

                            // A repeat count of 1 plays the animation twice at 1500 ms each, so
                            // the flakes stay about 3 seconds before DisplayNextView clears them.
                            rotation.setRepeatCount(1);
                            rotation.setDuration(1500);

                            /**
                             * 详细监听动画转化事件
                             */
                            rotation.setAnimationListener(new DisplayNextView());
                            xz.startAnimation(rotation);

                            MediaPlayer mediaPlayer = MediaPlayer.create(DaySginDialog.this, R.raw.shake);
                            // Each player releases itself once playback completes.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            mediaPlayer.start();

                            // Re-reads the new total from the view; crossing the threshold updates
                            // the message and enables the reward click.
                            if (Integer.valueOf(sginJf.getText().toString().trim())> Integer.valueOf(ifintegral)) {
                                redrStatus.setText("恭喜您，您的积分已累计达到" + ifintegral + "积分,获得红包铺子免费领取红包资格");
                                isOnClick = true;
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Removes the flake view from conter when the rotation, including its repeat, ends.
     */
    private final class DisplayNextView implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (null != conter) {
                conter.removeAllViews();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // xz has been laid out by the time the window gains focus, so its size is non-zero from
        // then on.
        if (hasFocus) {

            viewWigth = xz.getWidth();
            viewHight = xz.getHeight();
        }
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void finish() {
        super.finish();
        // Because finish is overridden, the exit button, Back and any other close path all post
        // this event.
        EventBus.getDefault().post("");
    }


}
