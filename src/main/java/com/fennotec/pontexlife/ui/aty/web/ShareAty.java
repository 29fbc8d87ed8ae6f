/*
 * Shows a share screen with four platform buttons (QQ, QZone, WeChat and WeChat moments) and
 * passes each share request to the Umeng share SDK. initView reads the link, title, text and image
 * from the launching Intent. It also adds the user's referral code to the link. A sticky ShareBus
 * event, delivered once onResume registers with EventBus, can replace the image and switch every
 * button to image-only sharing. onClick picks image or web-link sharing for the tapped platform,
 * and umShareListener handles the outcome. On success it either calls UiUtils.CmBd or fetches
 * earned points in the background and shows them in a ScoreToast.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.module.eventbus.ShareBus;
import com.fennotec.pontexlife.module.service.sign.SignService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.LoadingDialog;
import com.fennotec.pontexlife.ui.widget.ScoreToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.UiUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.net.URL;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareAty extends NewBaseAty implements View.OnClickListener {
	@BindView(R.id.tv_title)
	protected TextView titleTv;
	@BindView(R.id.btn_left)
	protected LinearLayout leftBtn;
	@BindView(R.id.scancode)
	protected ImageView scancode;
	@BindView(R.id.qq)
	protected RelativeLayout qq;
	@BindView(R.id.qzone)
	protected RelativeLayout qzone;
	@BindView(R.id.wechat)
	protected RelativeLayout wechat;
	@BindView(R.id.wxcircle)
	protected RelativeLayout wxcircle;

	protected LoadingDialog mLoadingDialog;

	private String targetUrl;//跳转的URL
	private String img;//图片
	private String title;//标题
	private String content;//内容
	/**
	 * When true, a successful share calls UiUtils.CmBd instead of the points lookup; read from the
	 * "isCm" extra, default false.
	 */
	private boolean isCm = false;//是否是分享有奖
	/**
	 * Set only by getShare; once true, every platform button shares just the image and ignores
	 * targetUrl, title and content.
	 */
	private boolean isImageLocale = false;//图片本地分享
	/**
	 * Image for the image-only path: the "image" extra, else the huish drawable, later replaced by
	 * any ShareBus bitmap.
	 */
	private UMImage image;
	/**
	 * The value "1" makes shareUrl use a fixed title instead of title; stays "0" when the Intent
	 * has no "type" extra.
	 */
	private String mType = "0";
	private ScoreToast scoreToast;
	private PackageManager mPackageManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_share);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The check stops repeated onResume calls from registering twice, which EventBus rejects
		// with an exception.
		if (!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void initView() {
		titleTv.setText(R.string.btn_share);
		leftBtn.setVisibility(View.VISIBLE);

		Intent it = getIntent();
		targetUrl = it.getStringExtra("TargetUrl");
		img = it.getStringExtra("img");
		title = it.getStringExtra("title");
		content = it.getStringExtra("content");
		image = (UMImage) it.getSerializableExtra("image");
		isCm = it.getBooleanExtra("isCm",false);
		if(getIntent().hasExtra("type")){
		    mType = getIntent().getStringExtra("type");
        }
		// With no content, the description falls back to the title; shareUrl adds a default for
		// both if they are still empty.
		if (SystemUtils.isEmpty(content)){
			content = title;
		}
		Config.OpenEditor = true;//打开分享编辑页面
		// Adds the referral code as an iiuv query parameter, joining with & when a query already
		// exists, e.g. "page?x=1" becomes "page?x=1&iiuv=" followed by the code, and "page"
		// becomes "page?iiuv=" followed by the code. A null or empty targetUrl is left unchanged.
		if(!TextUtils.isEmpty(targetUrl)){
				if (targetUrl.contains("?")){
					targetUrl = targetUrl + "&iiuv=" + NDSharedPref.getReferral_code();
				}else {
					targetUrl = targetUrl + "?iiuv=" + NDSharedPref.getReferral_code();
				}
		}
		LogUtils.i("分享地址",targetUrl);

		// Default image when the Intent gave none, so the image path has a bitmap even without a
		// ShareBus event.
		if (image == null){
			image = new UMImage(this, BitmapFactory.decodeResource(getResources(),R.drawable.huish));
		}

		// Entry animation: each button slides up from 500 px below its place to its place while
		// fading in, over 1000 ms.
		final AnimationSet mAnimationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.ABSOLUTE, 500f, Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(1000);
		mAnimationSet.addAnimation(translateAnimation);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
		alphaAnimation.setDuration(1000);
		mAnimationSet.addAnimation(alphaAnimation);

		// Bounce after the entry: moves 30 px up and back; repeat count 3 with REVERSE gives four
		// 200 ms legs, so two up-and-down cycles in 800 ms.
		final TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, -30);
		translateAnimation1.setDuration(200);
		translateAnimation1.setRepeatCount(3);
		translateAnimation1.setRepeatMode(Animation.REVERSE);

		// The listener sits on the inner translate animation, so the bounce starts when the slide
		// finishes.
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				qq.setAnimation(translateAnimation1);
				qzone.setAnimation(translateAnimation1);
				wechat.setAnimation(translateAnimation1);
				wxcircle.setAnimation(translateAnimation1);
				translateAnimation1.start();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// One AnimationSet instance drives all four buttons, so they move in step.
		qq.startAnimation(mAnimationSet);
		qzone.startAnimation(mAnimationSet);
		wechat.startAnimation(mAnimationSet);
		wxcircle.startAnimation(mAnimationSet);
	}

	/**
	 * Sticky, so a ShareBus posted before this screen registers in onResume is still delivered on
	 * registration, on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
	public void getShare(ShareBus shareBus){
		image = shareBus.getBitmap();
		isImageLocale = true;
		LogUtils.i("收到了?", "111111");
	}

	/**
	 * Back and cancel both close the screen. Each platform button sets isshare, then shares the
	 * image if a ShareBus image arrived, else the web link.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				finish();
				break;
			case R.id.canceltext:
				finish();
				break;
			case R.id.qq:
				isshare = true;
				if (isImageLocale){
					shareImageLocale(image,SHARE_MEDIA.QQ);
					return;
				}
				shareUrl(SHARE_MEDIA.QQ);
				break;
			case R.id.qzone:
				isshare = true;
				if (isImageLocale){
					shareImageLocale(image,SHARE_MEDIA.QZONE);
					return;
				}
				shareUrl(SHARE_MEDIA.QZONE);
				break;
			case R.id.wechat:
				isshare = true;
				if(isImageLocale){
					shareImageLocale(image,SHARE_MEDIA.WEIXIN);
					return;
				}
				shareUrl(SHARE_MEDIA.WEIXIN);
				break;
			case R.id.wxcircle:
				isshare = true;
				if (isImageLocale){
					shareImageLocale(image,SHARE_MEDIA.WEIXIN_CIRCLE);
					return;
				}
				shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
		}
	}

	/**
	 * Shares only the image, with no link, title or text; the result goes to umShareListener.
	 */
	private void shareImageLocale(UMImage image,SHARE_MEDIA shareMedia){
		new ShareAction(ShareAty.this).withMedia(image)
				.setPlatform(shareMedia)
				.setCallback(umShareListener)
				.share();
	}

	/**
	 * 分享URL
	 * @param shareMedia:平台
	 */
	private void shareUrl(SHARE_MEDIA shareMedia) {
		// Empty title or content falls back to the same fixed text, and the default is stored back
		// into the field.
		title = TextUtils.isEmpty(title)?"云川分享":title;
		content = TextUtils.isEmpty(content)?"云川分享":content;
		UMWeb web = new UMWeb(targetUrl);
		// The thumbnail is always the bundled share_img drawable, not image or img.
		web.setThumb(new UMImage(ShareAty.this,R.drawable.share_img)); //缩略图
		web.setTitle(TextUtils.equals("1",mType)?"活动详情":title);//标题
		web.setDescription(content);//描述
		new ShareAction(ShareAty.this).withMedia(web)
				.setPlatform(shareMedia)
				.setCallback(umShareListener)
				.share();
	}

	/**
	 * 分享监听
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		// Clears isshare and shows a success toast. With isCm it calls UiUtils.CmBd with "3", "0"
		// and the toast root; otherwise it looks up points for the stored phone number.
		@Override
		public void onResult(SHARE_MEDIA share_media) {
			isshare = false;
			Toast.makeText(ShareAty.this, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
			if (isCm){
				UiUtils.CmBd("3","0", (ViewGroup) findViewById(R.id.toast_layout_root));
			}else {
				getOwnerSgn(NDSharedPref.getPhonenum());
			}
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			// Error and cancel only clear isshare and show a toast naming the platform and the
			// outcome.
			isshare = false;
			Toast.makeText(ShareAty.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			isshare = false;
			Toast.makeText(ShareAty.this, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

	private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
		@Override
		public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

		}
	};


	URL fileUrl = null;
	Bitmap bitmap = null;
	Bitmap newbitmap = null;
	/**
	 * Passes results on to UMShareAPI so the SDK can complete a share flow that returned to this
	 * activity and call umShareListener.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 将回调结果交给友盟分享处理
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Creates the dialog on the first call and reuses it after that.
	 */
	@Override
	public void showLoading() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}
		mLoadingDialog.show();
	}

	/**
	 * Returns true only when a showing dialog was dismissed; an exception from dismiss is
	 * swallowed, printed only in debug mode, and gives false.
	 */
	@Override
	public boolean dismissLoading() {
		try {
			if (mLoadingDialog != null && mLoadingDialog.isShowing() ) {
				mLoadingDialog.dismiss();
				return true;
			}
		}catch (Exception e){
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}

		return false;
	}

	@Override
	protected void onDestroy() {
		// Unregisters from EventBus before the base class teardown; the matching registration
		// happens in onResume.
		isshare = false;
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 分享成功后获取积分并提示
	 * @param phone 手机号
	 */
	private void getOwnerSgn(final String phone){
		// Fetches the owner sign record off the UI thread on a new cached thread pool, then shows
		// the points on the main thread. No toast appears if validateData fails, if data or points
		// are null, or if points equal "0". For example, points "5" shows a toast whose text
		// contains 5.
		new AsyncTask<Object,Object,ReturnOwnerSign>(){
			@Override
			protected ReturnOwnerSign doInBackground(Object... objects) {
				return SignService.getOwnerSigns(phone);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(ReturnOwnerSign returnOwnerSign) {
				super.onPostExecute(returnOwnerSign);
				if (SystemUtils.validateData(returnOwnerSign,ShareAty.this)){
					if (returnOwnerSign.getData() != null && returnOwnerSign.getData().getPoints() != null && !returnOwnerSign.getData().getPoints().equals("0")){
						scoreToast = ScoreToast.createToastConfig();
						scoreToast.ToastShow(ShareAty.this, (ViewGroup) findViewById(R.id.toast_layout_root),"获得"+returnOwnerSign.getData().getPoints()+"积分");
					}

				}
			}
		}.executeOnExecutor(Executors.newCachedThreadPool());
	}

}
