/*
 * Shows the user's referral code and a QR code for a share link built from it, and lets the user
 * share that link to one of four social platforms through the Umeng share SDK or open the share
 * record screen. Butter Knife binds the views in onCreate before initView fills them. Each
 * platform button builds a web share item and hands it to ShareAction together with
 * umShareListener. On a success callback the screen reports the share to the server on a
 * background task and passes the reply to SystemUtils.validateData. onActivityResult forwards
 * results to UMShareAPI.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.MyShareService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogoConfig;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.ZxingQcde;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MyShareAty extends NewBaseAty {

	TextView share;

	RelativeLayout weixin;

	RelativeLayout wechatcircle;

	RelativeLayout qqMyshare;

	RelativeLayout qqzoneMyshare;

	ImageView exitShare;

	ImageView imageShare;

	TextView shareCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_myshare);
		// Binding has to come before initView, which writes to shareCode and imageShare.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void initView() {
		// The stored referral code is appended as is; if it were null, string concatenation would
		// show the text "null".
		shareCode.setText("推荐码:"+ NDSharedPref.getReferral_code());
		createCode();
	}

	/**
	 * The view binding routes every clickable view here; the switch on the view's id picks the
	 * action, and unlisted ids do nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.share:
                startActivity(new Intent(this,ShareRecordAty.class));
                break;
			case R.id.weixin:
				share(SHARE_MEDIA.WEIXIN);
				break;
			case R.id.wechatcircle:
				share(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case R.id.qq_myshare:
				share(SHARE_MEDIA.QQ);
				break;
			case R.id.qqzone_myshare:
				share(SHARE_MEDIA.QZONE);
				break;
			case R.id.exit_share:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 生成分享二维码图片
	 */
	private void createCode() {
		// The same drawable is decoded twice and both are passed to LogoConfig.modifyLogo; its
		// result goes to ZxingQcde.createCode as the second argument.
		Bitmap b2 = new LogoConfig().modifyLogo(BitmapFactory.decodeResource(getResources(), R.drawable.huish), BitmapFactory.decodeResource(getResources(), R.drawable.huish));
		Bitmap bitmap = null;
		try {
			// The encoded text is the share URL plus the referral code, the same link that share()
			// sends. If encoding throws WriterException, bitmap stays null and the image view is
			// given null.
			bitmap = ZxingQcde.createCode(URLConfig.MY_SHARE + NDSharedPref.getReferral_code(),b2);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		imageShare.setImageBitmap(bitmap);
	}

	private void share(SHARE_MEDIA platform) {
		// A new UMWeb is built on each tap, from the same link the QR code encodes.
		UMWeb web = new UMWeb(URLConfig.MY_SHARE + NDSharedPref.getReferral_code());
		web.setTitle("示例应用");//标题
		web.setThumb(new UMImage(this, R.drawable.huish));  //缩略图
		web.setDescription(getString(R.string.share_subtitle));//描述
		// The outcome does not come back as a return value; it arrives later through
		// umShareListener.
		new ShareAction(this).withMedia(web).setPlatform(platform)
				.setCallback(umShareListener).share();
	}

	/**
	 * All three ending callbacks reset isshare and show a toast naming the platform; only onResult
	 * goes on to report the share to the server.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			isshare = false;
			Toast.makeText(MyShareAty.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
			shareSuccess();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			isshare = false;
			Toast.makeText(MyShareAty.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			isshare = false;
			Toast.makeText(MyShareAty.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}
	};

	private void shareSuccess() {
		// doInBackground calls MyShareService.getSucceed off the main thread; onPostExecute runs
		// on the main thread and hands the reply to validateData with this activity as context.
		AsyncTask<Void,Void,ReturnMessageBean> async = new AsyncTask<Void, Void, ReturnMessageBean>() {
			@Override
			protected void onPostExecute(ReturnMessageBean returnMessageBean) {
				super.onPostExecute(returnMessageBean);
				SystemUtils.validateData(returnMessageBean,MyShareAty.this);
			}

			@Override
			protected ReturnMessageBean doInBackground(Void... voids) {
				return MyShareService.getSucceed();
			}
		};
		async.execute();
	}

	/**
	 * 添加LOGO图片
	 */
	private static Bitmap addLogo(Bitmap bitmap,Bitmap bmpLogo){

		if(bitmap == null){
			return null;
		}

		if (bmpLogo == null) {
			return bitmap;
		}

		//获取原图片与水印图片的宽高
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();

		int logoWidth = bmpLogo.getWidth();
		int logoHeight = bmpLogo.getHeight();

		if(bmpWidth == 0 || bmpHeight == 0){
			return null;
		}

		if(logoWidth == 0 || logoHeight == 0){
			return bitmap;
		}

		//logo在原图中所占的图片比例
		float scaleTo = (bmpWidth * (1.0f)/5)/logoWidth;

		//新建一个新的输出图片
		Bitmap newBmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);

		try {
			//新建一个Canvas
			Canvas cv = new Canvas(newBmp);

			//在画布 0，0坐标上开始绘制原始图片
			cv.drawBitmap(bitmap, 0, 0, null);

			//画出缩放后的logo图片
			cv.scale(scaleTo,scaleTo,bmpWidth/2,bmpHeight/2);
			cv.drawBitmap(bmpLogo, (bmpWidth-logoWidth)/2, (bmpHeight-logoHeight)/2, null);

			//保存画布
			cv.save();
			//存储新合成的图片
			cv.restore();
		} catch (Exception e) {
			e.getStackTrace();
			newBmp = null;
		}
		return newBmp;
	}

	private static final String ZXING_PATH = Constant.ZXING_PHOTO_PATH + "zxing.png";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on so the share SDK receives results of activities it started during a
		// share.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
