/*
 * Activity screen for raising a repair or housekeeping service request: the user writes a
 * description, attaches up to six photos, and submits. Photos come back from SelectPicAty through
 * onActivityResult. That method loads each file, rotates it by its EXIF orientation, shows it in
 * its slot and uploads it with uploadPicTask, which stores the returned id for that slot. Three
 * parallel six-slot arrays (picnums, picpath, picids) hold the slot state; the delete handlers
 * keep them packed to the left, and refreshpic redraws the slots from picpath. readycommit joins
 * the uploaded ids, checks the form for the order type and hands off to callServiceTask, which on
 * success opens the order list page and clears the state.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.ServiceinstructBean;
import com.fennotec.pontexlife.model.order.GetOrderBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.model.order.MyorderdataBean;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.RatioImage;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallServiceAty extends NewBaseAty {
	LinearLayout btnLeft;
	TextView tvTitle;
	EditText describeedit;
	RatioImage pic1, pic2, pic3, pic4, pic5, pic6;
	ImageView deletepic1, deletepic2, deletepic3, deletepic4, deletepic5, deletepic6;
	ImageView addpic;
	Button getserbtn;
	/**
	 * Order kind read from the "ordertype" extra; it is 0 when the extra is absent, which matches
	 * neither FIXORDER nor CLEANORDER.
	 */
	private int ordertype;
	RelativeLayout piclayout, piclayout1, piclayout2, piclayout3, piclayout4,
			piclayout5, piclayout6;
	LinearLayout picline1,picline2,picline3;
	TextView describetext2,pictext2,instructiontext;
	RelativeLayout fixintruction,cleanintruction,getinstruction;
	ImageView getinstructionimg;
	/**
	 * Per-slot occupancy flag: 1 once a picked image has loaded and been shown, 0 for an empty or
	 * failed slot; addpic picks the first 0 as the next slot.
	 */
	private int[] picnums = { 0, 0, 0, 0, 0, 0 };
	/**
	 * Local file path for each slot; refreshpic and the thumbnail clicks read it, and an empty
	 * string marks an empty slot.
	 */
	private String[] picpath = { "", "", "", "", "", "" };
	/**
	 * Server picture id per slot, filled when uploadPicTask succeeds and joined by readycommit.
	 * Being static, it is shared by every instance of this activity, so onDestroy and a successful
	 * submit both reassign it.
	 */
	private static String[] picids = { "", "", "", "", "", "" };
	/**
	 * Comma-joined ids built by readycommit and sent with the order.
	 */
	private String picid;
	/**
	 * The two halves of the loading-dialog handshake for one added picture: ispicok1 turns true
	 * when the upload returns, ispicok2 when the local image has been shown or rejected. Whichever
	 * finishes second dismisses the dialog.
	 */
	private Boolean ispicok1 = false, ispicok2 = false;
	/**
	 * Maps a zero-based slot index to its thumbnail view id; onActivityResult uses it to find the
	 * target view.
	 */
	private Integer[] Imgid = { R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4,
			R.id.pic5, R.id.pic6 };
	// 报修
	public static final int FIXORDER = 1;
	// 家政
	public static final int CLEANORDER = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_orderdetail);
		ButterKnife.bind(this);
		// Must be read before init, which branches on it.
		ordertype= getIntent().getIntExtra("ordertype",0);
		init();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the slot state; because picids is static, skipping this would let the next
		// instance start with the previous ids.
		picnums = new int[] { 0, 0, 0, 0, 0, 0 };
		picpath = new String[] { "", "", "", "", "", "" };
		picids = new String[] { "", "", "", "", "", "" };
		picid = "";
		ispicok1 = false;
		ispicok2 = false;
	}

	@Override
	protected void initView() {

	}

	/**
	 * Sets the title, description hint and required/optional labels for the order type, and logs
	 * an analytics event carrying the stored phone number. For any other ordertype only the back
	 * button is shown.
	 */
	private void init() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("phone", NDSharedPref.getPhonenum());
		btnLeft.setVisibility(View.VISIBLE);

		if (ordertype == FIXORDER) {
			MobclickAgent.onEvent(this,"maintenance",map);
			tvTitle.setText(getResources().getText(R.string.fixname));
			describetext2.setText(getResources().getText(R.string.mustedit));
			// Photos are labelled required here, matching the picid check that readycommit applies
			// only to repair orders.
			pictext2.setText(getResources().getText(R.string.mustedit));
		} else if (ordertype == CLEANORDER) {
			MobclickAgent.onEvent(this,"housekeeping",map);
			tvTitle.setText(getResources().getText(R.string.cleanname));
			describeedit.setHint(getResources().getText(R.string.servicedescribehint2));
			describetext2.setText(getResources().getText(R.string.mustedit));
			// Photos are optional for housekeeping; readycommit does not check picid on this path.
			pictext2.setText(getResources().getText(R.string.notmustedit));
		}
	}

	/**
	 * Single click handler for the back button, submit button, add-picture button, the six
	 * thumbnails, the six delete buttons and the instructions link, dispatched on view id.
	 */
	public void onClick(View v) {
		Intent intent = new Intent();
		int picnum;
		List<String> picpath2 = new ArrayList<String>();

		switch (v.getId()) {
		case R.id.btn_left: // 后退
			finish();
			break;
		case R.id.getserbtn:
			readycommit();
			break;
		// Chooses the first empty slot as a one-based number; for example, picnums {1,1,0,0,0,0}
		// gives 3, which onActivityResult turns back into index 2. When all six slots are filled,
		// a toast is shown and no picker opens.
		case R.id.addpic:
			// 增加图片
			if (picnums[0] == 0) {
				picnum = 1;
			} else if (picnums[1] == 0) {
				picnum = 2;
			} else if (picnums[2] == 0) {
				picnum = 3;
			} else if (picnums[3] == 0) {
				picnum = 4;
			} else if (picnums[4] == 0) {
				picnum = 5;
			} else if (picnums[5] == 0) {
				picnum = 6;
			} else {
				picnum = 6;
				toast("最多只能上传6张图片");
				break;
			}
			intent.setClass(this, SelectPicAty.class);
			intent.putExtra("picnum", picnum);
			// Marks the local-display half of the handshake as pending before the picker returns.
			ispicok2=false;
			startActivityForResult(intent, Constant.SELECT_PIC);
			break;
		// Deleting a slot shifts every later slot one place left in all three arrays and blanks
		// the last one, so filled slots stay packed from index 0. For example, paths
		// [a,b,c,d,'',''] become [a,c,d,'','',''] after deletepic2, and refreshpic then redraws.
		case R.id.deletepic1:
			picnums[0] = picnums[1];
			picnums[1] = picnums[2];
			picnums[2] = picnums[3];
			picnums[3] = picnums[4];
			picnums[4] = picnums[5];
			picnums[5] = 0;

			picpath[0] = picpath[1];
			picpath[1] = picpath[2];
			picpath[2] = picpath[3];
			picpath[3] = picpath[4];
			picpath[4] = picpath[5];
			picpath[5] = "";

			picids[0] = picids[1];
			picids[1] = picids[2];
			picids[2] = picids[3];
			picids[3] = picids[4];
			picids[4] = picids[5];
			picids[5] = "";
			refreshpic();
			break;
		case R.id.deletepic2:
			picnums[1] = picnums[2];
			picnums[2] = picnums[3];
			picnums[3] = picnums[4];
			picnums[4] = picnums[5];
			picnums[5] = 0;

			picpath[1] = picpath[2];
			picpath[2] = picpath[3];
			picpath[3] = picpath[4];
			picpath[4] = picpath[5];
			picpath[5] = "";

			picids[1] = picids[2];
			picids[2] = picids[3];
			picids[3] = picids[4];
			picids[4] = picids[5];
			picids[5] = "";
			refreshpic();
			break;
		case R.id.deletepic3:
			picnums[2] = picnums[3];
			picnums[3] = picnums[4];
			picnums[4] = picnums[5];
			picnums[5] = 0;

			picpath[2] = picpath[3];
			picpath[3] = picpath[4];
			picpath[4] = picpath[5];
			picpath[5] = "";

			picids[2] = picids[3];
			picids[3] = picids[4];
			picids[4] = picids[5];
			picids[5] = "";
			refreshpic();
			break;

		case R.id.deletepic4:
			picnums[3] = picnums[4];
			picnums[4] = picnums[5];
			picnums[5] = 0;

			picpath[3] = picpath[4];
			picpath[4] = picpath[5];
			picpath[5] = "";

			picids[3] = picids[4];
			picids[4] = picids[5];
			picids[5] = "";
			refreshpic();
			break;
		case R.id.deletepic5:
			picnums[4] = picnums[5];
			picnums[5] = 0;

			picpath[4] = picpath[5];
			picpath[5] = "";

			picids[4] = picids[5];
			picids[5] = "";
			refreshpic();
			break;
		// The last slot has nothing after it, so it is cleared in place with no shift and no call
		// to refreshpic.
		case R.id.deletepic6:
			picnums[5] = 0;
			picpath[5] = "";
			picids[5] = "";

			pic6.setVisibility(View.VISIBLE);
			deletepic6.setVisibility(View.VISIBLE);
			picline3.setVisibility(View.GONE);

			break;
		// Collects the paths of filled slots in order and opens the viewer at this thumbnail's
		// position. Because deletion keeps the slots packed, the slot index equals the position in
		// the list. The same pattern repeats for pic2 to pic6 with starting index 1 to 5.
		case R.id.pic1:
			picpath2.clear();
			for (int i = 0; i < 6; i++) {
				if (picnums[i] != 0) {
					picpath2.add(picpath[i]);
				}
			}
			if (picpath2.size() > 0) {
				ImagePagerActivity.startImagePagerActivity(this, picpath2, 0,
						new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),
								v.getMeasuredHeight()));
			}
			break;
		case R.id.pic2:
			picpath2.clear();
			for (int i = 0; i < 6; i++) {
				if (picnums[i] != 0) {
					picpath2.add(picpath[i]);
				}
			}
			if (picpath2.size() > 0) {
				ImagePagerActivity.startImagePagerActivity(this, picpath2, 1,
						new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),
								v.getMeasuredHeight()));
			}
			break;
		case R.id.pic3:
			picpath2.clear();
			for (int i = 0; i < 6; i++) {
				if (picnums[i] != 0) {
					picpath2.add(picpath[i]);
				}
			}
			if (picpath2.size() > 0) {
				ImagePagerActivity.startImagePagerActivity(this, picpath2, 2,
						new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),
								v.getMeasuredHeight()));
			}
			break;
		case R.id.pic4:
			picpath2.clear();
			for (int i = 0; i < 6; i++) {
				if (picnums[i] != 0) {
					picpath2.add(picpath[i]);
				}
			}
			if (picpath2.size() > 0) {
				ImagePagerActivity.startImagePagerActivity(this, picpath2, 3,
						new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),
								v.getMeasuredHeight()));
			}
			break;
		case R.id.pic5:
			picpath2.clear();
			for (int i = 0; i < 6; i++) {
				if (picnums[i] != 0) {
					picpath2.add(picpath[i]);
				}
			}
			if (picpath2.size() > 0) {
				ImagePagerActivity.startImagePagerActivity(this, picpath2, 4,
						new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),
								v.getMeasuredHeight()));
			}
			break;
		case R.id.pic6:
			picpath2.clear();
			for (int i = 0; i < 6; i++) {
				if (picnums[i] != 0) {
					picpath2.add(picpath[i]);
				}
			}
			if (picpath2.size() > 0) {
				ImagePagerActivity.startImagePagerActivity(this, picpath2, 5,
						new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),
								v.getMeasuredHeight()));
			}
			break;
		// Builds a request with type "5", and types "3" for repair or "4" for housekeeping. It
		// serialises the request with HTML escaping off, wraps it in ParamBean, AES-encrypts the
		// text and opens the page in WebViewTempAty with that text as the data query value.
		case R.id.instructiontext:
			String param =null;
			// 查看规范说明
			Gson gson1 = new GsonBuilder().disableHtmlEscaping().create();
			ServiceinstructBean serin = new ServiceinstructBean();
			serin.setType("5");
			if (ordertype == 1) {// 报修
				serin.setTypes("3");
			} else if (ordertype == 2) {// 家政
				serin.setTypes("4");
			} else {// 未知
				toast("数据获取失败，请重试");
				break;
			}
			String jsonStr1 = gson1.toJson(serin);
			ParamBean paramBean1 = new ParamBean();
			paramBean1.setparam(jsonStr1);
			try {
				param = AES.Encrypt(paramBean1.toString(), AES.sKey);
			} catch (Exception ex) {
				if (LogUtils.isDebug)
					ex.printStackTrace();
			}
			Intent intent1 = new Intent(this, WebViewTempAty.class);
			intent1.putExtra("tempUrl", "http://portal.example:81/wap_web/bulletin/bulletinShow.shtml?data="+param);
			startActivity(intent1);
			break;
		}
	}

	/**
	 * 准备提交订单
	 */
	private void readycommit() {
		String ownerid, ownername, phone, houseid, servicetype, describe;
		// Joins the non-empty ids in slot order with commas, skipping gaps; for example,
		// {"a","","c","","",""} gives "a,c", and all-empty gives "".
		if (!SystemUtils.isEmpty(picids[0])) {
			picid = picids[0];
		} else {
			picid = "";
		}
		if (!SystemUtils.isEmpty(picids[1])) {
			if (!SystemUtils.isEmpty(picid)) {
				picid = picid + "," + picids[1];
			} else {
				picid = picids[1];
			}
		}
		if (!SystemUtils.isEmpty(picids[2])) {
			if (!SystemUtils.isEmpty(picid)) {
				picid = picid + "," + picids[2];
			} else {
				picid = picids[2];
			}
		}
		if (!SystemUtils.isEmpty(picids[3])) {
			if (!SystemUtils.isEmpty(picid)) {
				picid = picid + "," + picids[3];
			} else {
				picid = picids[3];
			}
		}
		if (!SystemUtils.isEmpty(picids[4])) {
			if (!SystemUtils.isEmpty(picid)) {
				picid = picid + "," + picids[4];
			} else {
				picid = picids[4];
			}
		}
		if (!SystemUtils.isEmpty(picids[5])) {
			if (!SystemUtils.isEmpty(picid)) {
				picid = picid + "," + picids[5];
			} else {
				picid = picids[5];
			}
		}
		// Owner, name, phone and house come from shared preferences, not from this screen.
		ownerid = NDSharedPref.getOwnerid();
		ownername = NDSharedPref.getOwnername();
		phone = NDSharedPref.getPhonenum();
		houseid = NDSharedPref.getHouseId();
		// Any type other than FIXORDER is submitted as "C".
		if (ordertype == FIXORDER) {// 报修
			servicetype = "B";
		} else {// 家政
			servicetype = "C";
		}
		// Trimmed, so whitespace-only input counts as empty.
		describe = describeedit.getText().toString().trim();

		if (ordertype == FIXORDER) {// 报修要求：1、必须有情况描述
			if (SystemUtils.isEmpty(describe)) {
				toast("情况说明不能为空");
			} else if (SystemUtils.isEmpty(picid)) {// 报修要求：必须有拍照附图
				toast("拍照附图不能为空");
			} else {
				// Argument order matters: callServiceTask reads these values by position as
				// params[0] to params[6].
				callServiceTask(ownerid, ownername, phone, houseid, servicetype,
						describe, picid);
			}
		} else {// 家政要求：必须有情况描述
			if (SystemUtils.isEmpty(describe)) {
				toast("情况说明不能为空");
			} else {
				callServiceTask(ownerid, ownername, phone, houseid, servicetype,
						describe, picid);
			}
		}
	}

	/**
	 * 上传图片
	 */
	private void uploadPicTask(final String picContent, final String picWidth,
			final String picHeight, final int picIndex) {
		// Runs the upload off the main thread; a thrown exception becomes a null result, which
		// onPostExecute then handles.
		new AsyncTask<Void, Void, GetpicBean>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoading(false);
			}

			@Override
			protected GetpicBean doInBackground(Void... voids) {
				try {
					return OrderService.uploadPic(picContent, picWidth,
							picHeight);
				} catch (Exception e) {
					if (LogUtils.isDebug)
						e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(GetpicBean getpicBean) {
				super.onPostExecute(getpicBean);
				// The upload half is done; the dialog closes here only if the local display has
				// already finished.
				ispicok1 = true;

				if (ispicok1 && ispicok2) {
					dismissLoading();
				}

				try {
					if (SystemUtils.validateData(getpicBean,
							CallServiceAty.this)) {
						// Stores the returned id in the slot the picture was loaded into; an index
						// outside 0 to 5 changes nothing.
						switch (picIndex) {
						case 0:
							picids[0] = getpicBean.getData().getPicId();
							break;
						case 1:
							picids[1] = getpicBean.getData().getPicId();
							break;
						case 2:
							picids[2] = getpicBean.getData().getPicId();
							break;
						case 3:
							picids[3] = getpicBean.getData().getPicId();
							break;
						case 4:
							picids[4] = getpicBean.getData().getPicId();
							break;
						case 5:
							picids[5] = getpicBean.getData().getPicId();
							break;
						}
					} else {
						// On a rejected response the slot is marked empty and its thumbnail and
						// delete button are hidden, so the user has to add the picture again.
						NDToast.showToast("图片上传失败，请重新添加");
						switch (picIndex) {
						case 0:
							picnums[0] = 0;
							pic1.setVisibility(View.GONE);
							deletepic1.setVisibility(View.GONE);
							break;
						case 1:
							picnums[1] = 0;
							pic2.setVisibility(View.GONE);
							deletepic2.setVisibility(View.GONE);
							break;
						case 2:
							picnums[2] = 0;
							pic3.setVisibility(View.GONE);
							deletepic3.setVisibility(View.GONE);
							break;
						case 3:
							picnums[3] = 0;
							pic4.setVisibility(View.GONE);
							deletepic4.setVisibility(View.GONE);
							break;
						case 4:
							picnums[4] = 0;
							pic5.setVisibility(View.GONE);
							deletepic5.setVisibility(View.GONE);
							break;
						case 5:
							picnums[5] = 0;
							pic6.setVisibility(View.GONE);
							deletepic6.setVisibility(View.GONE);
							break;
						}
					}
				} catch (Exception e) {
					if (LogUtils.isDebug)
						e.printStackTrace();
					NDToast.showToast("图片上传失败，请重新添加");
				}
			}

		}.execute();

	}
	/**
	 * 一键呼叫服务人员
	 */
	private void callServiceTask(final String... params) {
		// Submits the order off the main thread, passing the seven form values plus a fixed "1"
		// and "" as the last two arguments.
		new AsyncTask<String, Void, GetOrderBean>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoading();
			}

			@Override
			protected GetOrderBean doInBackground(String... params) {
				try {
					return OrderService.callServer(params[0], params[1],
							params[2], params[3], params[4], params[5],
							params[6], "1",
							"");
				} catch (Exception e) {
					if (LogUtils.isDebug)
						e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(GetOrderBean getOrderBean) {
				super.onPostExecute(getOrderBean);
				// The dialog closes whatever the outcome; this method does nothing further when
				// validation fails, so the form stays as it was.
				dismissLoading();
				// On success, builds an AES-encrypted payload holding the owner id, opens the
				// service order list in WebViewTempAty and finishes this screen.
				if (SystemUtils.validateData(getOrderBean, CallServiceAty.this)) {
					String param =null;
					Gson gson = new GsonBuilder().disableHtmlEscaping().create();
					MyorderdataBean myordernew=new MyorderdataBean();
					myordernew.setUserid(NDSharedPref.getOwnerid());
					String jsonStr = gson.toJson(myordernew);
					ParamBean paramBean = new ParamBean();
					paramBean.setparam(jsonStr);
					try {
						param = AES.Encrypt(paramBean.toString(), AES.sKey);
					} catch (Exception ex) {
						if (LogUtils.isDebug)
							ex.printStackTrace();
					}
					Intent intent = new Intent(CallServiceAty.this,WebViewTempAty.class);
					intent.putExtra("tempUrl", "http://portal.example:81/wap_web/order/getMyServerListHtml.shtml?data="+param);
					startActivity(intent);
					finish();
					// Clears the slot state after finish(); picids has to be cleared because it is
					// static.
					picnums = new int[] { 0, 0, 0, 0, 0, 0 };// 清空添加图片数据
					picpath = new String[] { "", "", "", "", "", "" };
					picids = new String[] { "", "", "", "", "", "" };
					picid = "";
					ispicok1 = false;
					ispicok2 = false;
				}
			}

		}.execute(params);
	}
	/*
	 * 刷新图片
	 */
	private void refreshpic() {
		// Grid rows 2 and 3 are hidden when their first slot (index 2 or 5) is empty; only the
		// load callbacks below show them again.
		if(SystemUtils.isEmpty(picpath[2]))
			picline2.setVisibility(View.GONE);
		if(SystemUtils.isEmpty(picpath[5]))
			picline3.setVisibility(View.GONE);
		// Each filled slot is reloaded from its file path and rotated by its EXIF orientation once
		// decoded. Empty slots are hidden at once, while filled ones become visible only in the
		// async callback.
		if (!SystemUtils.isEmpty(picpath[0])) {
			ImageLoader.getInstance().displayImage("file://" + picpath[0], pic1,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							loadedImage = SystemUtils.rotate(loadedImage,
									SystemUtils.getExifOrientation(picpath[0]));
							pic1.setImageBitmap(loadedImage);
							pic1.setVisibility(View.VISIBLE);
							deletepic1.setVisibility(View.VISIBLE);

							// Hides slot 2 when nothing follows slot 1.
							if (SystemUtils.isEmpty(picpath[1])) {
								pic2.setVisibility(View.GONE);
								deletepic2.setVisibility(View.GONE);
							}
						}
					});
		} else {
			pic1.setVisibility(View.GONE);
			deletepic1.setVisibility(View.GONE);
		}

		if (!SystemUtils.isEmpty(picpath[1])) {
			ImageLoader.getInstance().displayImage("file://" + picpath[1], pic2,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							loadedImage = SystemUtils.rotate(loadedImage,
									SystemUtils.getExifOrientation(picpath[1]));
							pic2.setImageBitmap(loadedImage);
							pic2.setVisibility(View.VISIBLE);
							deletepic2.setVisibility(View.VISIBLE);
						}
					});
		} else {
			pic2.setVisibility(View.GONE);
			deletepic2.setVisibility(View.GONE);
		}

		if (!SystemUtils.isEmpty(picpath[2])) {
			ImageLoader.getInstance().displayImage("file://" + picpath[2], pic3,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							loadedImage = SystemUtils.rotate(loadedImage,
									SystemUtils.getExifOrientation(picpath[2]));
							pic3.setImageBitmap(loadedImage);
							pic3.setVisibility(View.VISIBLE);
							deletepic3.setVisibility(View.VISIBLE);
							picline2.setVisibility(View.VISIBLE);
						}
					});
		} else {
			pic3.setVisibility(View.GONE);
			deletepic3.setVisibility(View.GONE);
		}

		if (!SystemUtils.isEmpty(picpath[3])) {
			ImageLoader.getInstance().displayImage("file://" + picpath[3], pic4,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							loadedImage = SystemUtils.rotate(loadedImage,
									SystemUtils.getExifOrientation(picpath[3]));
							pic4.setImageBitmap(loadedImage);
							pic4.setVisibility(View.VISIBLE);
							deletepic4.setVisibility(View.VISIBLE);
						}
					});
		} else {
			pic4.setVisibility(View.GONE);
			deletepic4.setVisibility(View.GONE);
		}

		if (!SystemUtils.isEmpty(picpath[4])) {
			ImageLoader.getInstance().displayImage("file://" + picpath[4], pic5,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							loadedImage = SystemUtils.rotate(loadedImage,
									SystemUtils.getExifOrientation(picpath[4]));
							pic5.setImageBitmap(loadedImage);
							pic5.setVisibility(View.VISIBLE);
							deletepic5.setVisibility(View.VISIBLE);
						}
					});
		} else {
			pic5.setVisibility(View.GONE);
			deletepic5.setVisibility(View.GONE);
		}

		if (!SystemUtils.isEmpty(picpath[5])) {
			ImageLoader.getInstance().displayImage("file://" + picpath[5], pic6,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							loadedImage = SystemUtils.rotate(loadedImage,
									SystemUtils.getExifOrientation(picpath[5]));
							pic6.setImageBitmap(loadedImage);
							pic6.setVisibility(View.VISIBLE);
							deletepic6.setVisibility(View.VISIBLE);
							picline3.setVisibility(View.VISIBLE);
						}
					});
		} else {
			pic6.setVisibility(View.GONE);
			deletepic6.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取图片返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		int picnum = 0;
		// requestCode SELECT_PIC is the one used by the
		// add-picture click.
		if (resultCode == RESULT_OK && requestCode == Constant.SELECT_PIC) {// 普通拍照方式
			// The picker returns the same one-based number it was given, so subtracting 1 gives
			// the slot index.
			picnum = data.getIntExtra("picnum", -1) - 1;
			try {
				final int picPos = data.getIntExtra("picnum", -1) - 1;
				// A missing extra gives -1, and the path is stored only for a non-negative index.
				if (picPos >= 0) {
					picpath[picPos] = data.getStringExtra("photo_path");
				}
				ImageView userphoto = (ImageView) findViewById(Imgid[picPos]);

				// Loads the picked file into the slot's view; the listener below drives the rest
				// of the add flow.
				ImageLoader.getInstance().displayImage("file://" + picpath[picPos],
						userphoto, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								// Shows the dialog while the file decodes.
								showLoading(false);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
								// Decoding failed: the slot is freed, the image caches are
								// cleared, the slot's views (and its row for index 2 or 5) are
								// hidden, and the dialog is closed.
								picnums[picPos] = 0;
								toast("获取图片失败，请重试");
								ImageLoader.getInstance().clearDiskCache();
								ImageLoader.getInstance().clearMemoryCache();
								ImageLoader.getInstance().clearDiscCache();
								LogUtils.i("ceshi", "Complainreply onLoadingFailed");
								switch (picPos) {
								case 0:
									pic1.setVisibility(View.GONE);
									deletepic1.setVisibility(View.GONE);
									break;
								case 1:
									pic2.setVisibility(View.GONE);
									deletepic2.setVisibility(View.GONE);
									break;
								case 2:
									picline2.setVisibility(View.GONE);
									pic3.setVisibility(View.GONE);
									deletepic3.setVisibility(View.GONE);
									break;
								case 3:
									pic4.setVisibility(View.GONE);
									deletepic4.setVisibility(View.GONE);
									break;
								case 4:
									pic5.setVisibility(View.GONE);
									deletepic5.setVisibility(View.GONE);
									break;
								case 5:
									picline3.setVisibility(View.GONE);
									pic6.setVisibility(View.GONE);
									deletepic6.setVisibility(View.GONE);
									break;
								}
								dismissLoading();
							}

							/**
							 * 图片加载完成处理
							 */
							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								// Rotates the decoded bitmap by the file's EXIF orientation; this
								// rotated bitmap is both uploaded and displayed.
								Bitmap rotatedImage = SystemUtils.rotate(loadedImage,
										SystemUtils.getExifOrientation(picpath[picPos]));

								// Marks the upload half as pending before uploadPicTask starts.
								ispicok1 = false;
								// 上传旋转后的图片，宽高取原始加载的图片
								uploadPicTask(
										Base64Utils.encode(SystemUtils
												.Bitmap2Bytes(rotatedImage)),
										loadedImage.getWidth() + "",
										loadedImage.getHeight() + "", picPos);

								// Shows the rotated bitmap in its slot (also revealing its grid
								// row for index 2 or 5), then marks the slot filled and the local
								// half done.
								if (!SystemUtils.isEmpty(picpath[picPos])) {
									switch (picPos) {
									case 0:
										pic1.setImageBitmap(rotatedImage);
										pic1.setVisibility(View.VISIBLE);
										deletepic1.setVisibility(View.VISIBLE);
										break;
									case 1:
										pic2.setImageBitmap(rotatedImage);
										pic2.setVisibility(View.VISIBLE);
										deletepic2.setVisibility(View.VISIBLE);
										break;
									case 2:
										pic3.setImageBitmap(rotatedImage);
										picline2.setVisibility(View.VISIBLE);
										pic3.setVisibility(View.VISIBLE);
										deletepic3.setVisibility(View.VISIBLE);
										break;
									case 3:
										pic4.setImageBitmap(rotatedImage);
										pic4.setVisibility(View.VISIBLE);
										deletepic4.setVisibility(View.VISIBLE);
										break;
									case 4:
										pic5.setImageBitmap(rotatedImage);
										pic5.setVisibility(View.VISIBLE);
										deletepic5.setVisibility(View.VISIBLE);
										break;
									case 5:
										pic6.setImageBitmap(rotatedImage);
										picline3.setVisibility(View.VISIBLE);
										pic6.setVisibility(View.VISIBLE);
										deletepic6.setVisibility(View.VISIBLE);
										break;
									default:
										toast("获取图片失败，请重试");
										break;
									}
									// The slot counts as occupied only now, after the image is
									// displayed; addpic relies on this flag to choose the next
									// free slot.
									picnums[picPos] = 1;
									ispicok2 = true;
									if (ispicok1 && ispicok2) {
										dismissLoading();
									}
								} else {
									// Without a stored path the slot is reset and hidden, but the
									// local half is still marked done so the dialog can close when
									// the upload returns.
									picnums[picPos] = 0;
									toast("获取图片失败，请重试");
									switch (picPos) {
									case 0:
										pic1.setVisibility(View.GONE);
										deletepic1.setVisibility(View.GONE);
										break;
									case 1:
										pic2.setVisibility(View.GONE);
										deletepic2.setVisibility(View.GONE);
										break;
									case 2:
										picline2.setVisibility(View.GONE);
										pic3.setVisibility(View.GONE);
										deletepic3.setVisibility(View.GONE);
										break;
									case 3:
										pic4.setVisibility(View.GONE);
										deletepic4.setVisibility(View.GONE);
										break;
									case 4:
										pic5.setVisibility(View.GONE);
										deletepic5.setVisibility(View.GONE);
										break;
									case 5:
										picline3.setVisibility(View.GONE);
										pic6.setVisibility(View.GONE);
										deletepic6.setVisibility(View.GONE);
										break;
									}
									ispicok2 = true;
									if (ispicok1 && ispicok2) {
										dismissLoading();
									}
								}
							}
						});
			} catch (Exception e) {
				// Any exception while handling the result frees the slot worked out from the
				// extra, hides its views and closes the dialog.
				if (LogUtils.isDebug)
					e.printStackTrace();
				toast("获取图片失败，请重试");
				picnums[picnum] = 0;
				switch (picnum) {
				case 0:
					pic1.setVisibility(View.GONE);
					deletepic1.setVisibility(View.GONE);
					break;
				case 1:
					pic2.setVisibility(View.GONE);
					deletepic2.setVisibility(View.GONE);
					break;
				case 2:
					picline2.setVisibility(View.GONE);
					pic3.setVisibility(View.GONE);
					deletepic3.setVisibility(View.GONE);
					break;
				case 3:
					pic4.setVisibility(View.GONE);
					deletepic4.setVisibility(View.GONE);
					break;
				case 4:
					pic5.setVisibility(View.GONE);
					deletepic5.setVisibility(View.GONE);
					break;
				case 5:
					picline3.setVisibility(View.GONE);
					pic6.setVisibility(View.GONE);
					deletepic6.setVisibility(View.GONE);
					break;
				}
				dismissLoading();
			}

		}
		// Called for every result, so the base class also sees requests this screen does not
		// handle.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
