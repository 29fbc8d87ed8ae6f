/*
 * Handles registration for a user who is not the owner. The user picks a village, then a building,
 * unit and house on two chooser screens, enters a name, the owner's phone number and a sex, and
 * submits. Picking a village clears the building field and the shared building list, then loads
 * that list again in the background. The building button hands the list to its chooser as JSON.
 * Chooser results arrive through onActivityResult into the id fields, which readyApply checks,
 * resolves and passes to applyTask. When the reply is valid, applyTask saves the account to shared
 * preferences, opens PontexAty and finishes this screen.
 */
package com.fennotec.pontexlife.ui.aty.register;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.QueryAllBuildingList;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.register.BuildinglistdataBean;
import com.fennotec.pontexlife.model.register.GetBuildingBean;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.module.service.RegisterService;
import com.fennotec.pontexlife.ui.adapter.RegisteradrAdapter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.AsyBaseOpenUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 非业主注册aty
 */
public class RegisternextAty extends NewBaseAty implements View.OnClickListener{
	/**
	 * Read from the "phonenum" extra in initView; if it is empty, readyApply refuses to submit.
	 */
	private String phonenum;
	private AMapLocation locate;

	@BindView(R.id.tv_title)
	TextView titleTv;
	@BindView(R.id.btn_left)
	LinearLayout leftBtn;

	@BindView(R.id.drawer_layout)
	DrawerLayout drawer_layout;
	@BindView(R.id.villageedit)
	EditText villageedit;
	@BindView(R.id.choosebtn)
	Button choosebtn;
	@BindView(R.id.buildingedit)
	EditText buildingedit;
	@BindView(R.id.buildingchoosebtn)
	Button buildingchoosebtn;
	@BindView(R.id.nameedit)
	EditText nameedit;
	@BindView(R.id.ownerphenwedit)
	EditText ownerphenwedit;
	@BindView(R.id.manlayout)
	RelativeLayout manlayout;
	@BindView(R.id.womanlayout)
	RelativeLayout womanlayout;
	@BindView(R.id.applyowner_btn)
	Button applyowner_btn;
	@BindView(R.id.drawer_menu)
	NavigationView mNavigationView;
	@BindView(R.id.drawer_leftbtn)
	Button drawer_leftbtn;
	@BindView(R.id.chooselist)
	ListView chooselist;

	private RegisteradrAdapter registeradapter;
	
	/**
	 * Set by the village chooser result, shown in villageedit and passed on to the building
	 * chooser.
	 */
	private String villagename;
	/**
	 * Static, so the list outlives this screen and is shared by every instance. It is cleared
	 * when a new village is picked and set only when a building query returns a body with
	 * respCode 0.
	 */
	private static QueryAllBuildingList buildinglist;
	private static GetBuildingBean buildinglistEx;
	private String sex = "0";//0为男，1为女
	/**
	 * Each id comes in two forms filled from chooser results: partnerId and myProjectId from the
	 * village chooser, the rest from the building chooser. readyApply sends the first form when it
	 * is non-empty and falls back to the my* form otherwise.
	 */
	private String partnerId,myProjectId,buildingId,myBuildingId,unitId,myUnitCode,houseId,myHouseId;
	/**
	 * Source type from the building chooser; sent as the last apply argument and saved as the
	 * house type on success.
	 */
	private String mSourceType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_register_notowner);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void initView() {
		phonenum = getIntent().getStringExtra("phonenum");
		titleTv.setVisibility(View.GONE);
		leftBtn.setVisibility(View.VISIBLE);
		// Locked closed, so the end drawer cannot be swiped open by the user; the drawer_leftbtn
		// click is what closes it.
		drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawer_layout.setOnTouchListener(new View.OnTouchListener() {//隔断布局点击事件
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch on the layout while the end drawer is open,
				// so nothing behind it reacts.
				if(drawer_layout.isDrawerOpen(Gravity.END)){
					return true;
				}
				return false;
			}
		});
		nameedit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					// Calling setText(tmp) below fires this callback again; the flag makes that
					// one call skip the check and clear itself.
					if (!resetText) {
						// Only insertions of three or more characters are checked, so typing one
						// or two characters at a time is never rolled back.
						if (count >= 3) {
							// The inserted chunk is cut from the start of the change.
							// For example, start 2 and count 3 take characters 2 to 4.
							CharSequence cs = s.subSequence(start, start + count);//此计算方法只能尽量去避免表情符号
							// matches() needs the whole chunk to fit one alternative of the
							// pattern. A pasted "abc" fits the first alternative and stays; "a b
							// c" fits none because of the spaces, so the field reverts to tmp.
							if (!pattern.matcher(cs.toString()).matches()) {
								resetText = true;
								//是表情符号就将文本还原为输入表情符号之前的内容
								nameedit.setText(tmp);
								nameedit.invalidate();//通知view重绘
							}
						}
					} else {
						resetText = false;
					}
				} catch (Exception e) {
					if (LogUtils.isDebug) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// While a rollback is running, its own before-call is skipped so tmp keeps the
				// text to restore.
				if (!resetText) {
					cursorPos = nameedit.getSelectionEnd();
					// 这里用s.toString()而不直接用s是因为如果用s，
					// 那么，tmp和s在内存中指向的是同一个地址，s改变了，tmp也就改变了，那么表情符号的判断就不起作用了
					tmp = s.toString();//储存改变前的字符
				}
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (locate != null) {
			locate = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by the two branches that start a chooser; the other branches do not
		// use it.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_left:
				finish();
				break;
			case R.id.drawer_leftbtn:
				if (drawer_layout.isDrawerOpen(Gravity.END)) {
					drawer_layout.closeDrawer(Gravity.END);
				}
				break;
			case R.id.choosebtn:
				intent.setClass(this, VillagechooseAty.class);
				// VILLAGECHOOSEREQUEST comes back to onActivityResult as the village result.
				startActivityForResult(intent, Constant.VILLAGECHOOSEREQUEST);
				break;
			case R.id.buildingchoosebtn:
				// The building chooser needs a village first, because the building list and
				// partnerId both come from the village result.
				if (villageedit.getText().toString().trim() == null ||
						villageedit.getText().toString().trim().equals("")) {
					toast("请先选择小区");
				} else {
					intent.setClass(this, BuildingchooseAty.class);
					String jsonStr = "";
					try {
						// buildinglist can still be null if the query has not returned or did not
						// succeed; Gson then writes the JSON literal null.
						jsonStr = new GsonBuilder().disableHtmlEscaping().create().toJson(buildinglist);
					} catch (Exception e) {
						if (LogUtils.isDebug) {
							e.printStackTrace();
						}
					}
					intent.putExtra("buildinglist", jsonStr);
					intent.putExtra("villagename", villagename);
					intent.putExtra("partnerId", partnerId);
					// BUILDINGCHOOSEREQUEST comes back to onActivityResult as the building result.
					startActivityForResult(intent, Constant.BUILDINGCHOOSEREQUEST);
				}
				break;
			case R.id.manlayout:
				// Each tap swaps which of the two layouts is visible, and sex follows the one now
				// shown ("0" for the man layout, "1" for the woman layout).
				if (womanlayout.getVisibility() == View.GONE || womanlayout.getVisibility() == View.INVISIBLE){
					manlayout.setVisibility(View.GONE);
					womanlayout.setVisibility(View.VISIBLE);
					sex = "1";
				}
				break;
			case R.id.womanlayout:
				if (manlayout.getVisibility() == View.GONE || manlayout.getVisibility() == View.INVISIBLE){
					womanlayout.setVisibility(View.GONE);
					manlayout.setVisibility(View.VISIBLE);
					sex = "0";
				}
				break;
			case R.id.applyowner_btn:
				readyApply();
				break;
		}
	}

	/**
	 * Fetches building data by a single id and stores it in buildinglistEx only when
	 * SystemUtils.validateData accepts the reply.
	 */
	private void getBuildingTaskEx(String... params) {
		new AsyncTask<String, Void, BuildinglistdataBean>(){
			@Override
			protected BuildinglistdataBean doInBackground(String... params) {
				try {
					return RegisterService.getBuilding(params[0]);
				} catch (Exception e) {
					if (LogUtils.isDebug) {
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(BuildinglistdataBean result) {
				super.onPostExecute(result);
				if (SystemUtils.validateData(result, RegisternextAty.this)) {
					try {
						buildinglistEx = result.getData();
					} catch (Exception e) {
						if (LogUtils.isDebug) {
							e.printStackTrace();
						}
					}
				}
			}
		}.execute(params);
	}
	
	/**
	 * Takes projectId and myProjectId as params[0] and params[1] and sends them as one JSON
	 * object; a failed call returns null, which onPostExecute ignores.
	 */
	private void getBuildingTask(String... params) {
		new AsyncTask<String, Void, QueryAllBuildingList>(){
			@Override
			protected QueryAllBuildingList doInBackground(String... params) {
				try {
					JSONObject json = new JSONObject();
					json.put("projectId", params[0]);
					json.put("myProjectId", params[1]);
					return NewHopeService.doQueryAllBuildingList(json);
				} catch (Exception e) {
					if (LogUtils.isDebug) {
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(QueryAllBuildingList result) {
				super.onPostExecute(result);
				try {
					if(null != result) {
						// A reply without a body shows the head's message; a body is kept only
						// when the head's respCode is 0. Any other reply leaves buildinglist as it
						// is.
						if(null == result.getBody()) {
							if(null != result.getHead() && null != result.getHead().getRespMsg()) {
								NDToast.showToast(result.getHead().getRespMsg());
							}
						} else {
							if(null != result.getHead() && result.getHead().getRespCode()==0){
								buildinglist = result;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					NDToast.showToast(e.toString());
				}
			}
		}.execute(params);
	}
	
	/**
	 * Builds one map per building, holding its name under "adrname". If an exception is thrown,
	 * for example because buildinglist is null, the rows built so far are returned.
	 */
	private List<Map<String, Object>> getBuildingdata() {
		List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> map = null;
		try {
			for (int i = 0; i < buildinglist.getBody().size(); i++) {
				map = new HashMap<String, Object>();
				map.put("adrname", buildinglist.getBody().get(i).getBuildingName());
				list.add(map);
			}
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
		return list;
	}

	private void readyApply() {
		// Eleven digits in total, the first being 1 and the second 2 to 9; for example, a number
		// starting 13 passes and one starting 10 fails.
		Pattern p1 = Pattern.compile("^1[23456789][0-9]{9}$");
		boolean isnumber1 = p1.matcher(ownerphenwedit.getText().toString().trim()).matches();
		// Checks run in order and only the first failure is shown, so a bad phone number is
		// reported only after every field is filled.
		if (SystemUtils.isEmpty(phonenum)) {
			toast("获取手机号失败，请返回重试");
		} else if (SystemUtils.isEmpty(villageedit.getText().toString().trim())) {
			toast("请先选择小区");
		} else if (SystemUtils.isEmpty(buildingedit.getText().toString().trim())) {
			toast("请选择楼栋房号");
		} else if (SystemUtils.isEmpty(nameedit.getText().toString().trim())) {
			toast("请填写姓名");
		} else if (SystemUtils.isEmpty(ownerphenwedit.getText().toString().trim())) {
			toast("请填写户主手机号");
		} else if (!isnumber1) {
			toast("请输入正确的手机号");
		} else {
			// If partnerId is empty, myProjectId is sent instead; the same rule holds for the
			// building, unit and house ids.
			String projectId = TextUtils.isEmpty(partnerId) ? myProjectId : partnerId;
			String buildingid = TextUtils.isEmpty(buildingId) ? myBuildingId : buildingId;
			String unitid = TextUtils.isEmpty(unitId) ? myUnitCode : unitId;
			String houseid = TextUtils.isEmpty(houseId) ? myHouseId : houseId;
			String sourceType = mSourceType;
			// The argument order matters: applyTask reads these back by index 0 to 8, with
			// sourceType last at 8.
			applyTask(phonenum, nameedit.getText().toString().trim(), sex, houseid, projectId, buildingid, unitid,
					ownerphenwedit.getText().toString().trim(), sourceType);
		}

	}

	private void applyTask(String... params) {
		new AsyncTask<String, Void, GetLoginBean>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoading();
			}

			@Override
			protected GetLoginBean doInBackground(String... params) {
				try {
					// A fixed "1" goes between the owner phone (params[7]) and sourceType
					// (params[8]).
					return RegisterService.getApply(params[0], params[1], params[2], params[3], params[4], params[5],
                            params[6], params[7], "1", params[8]);
				} catch (Exception e) {
					if (LogUtils.isDebug) {
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(GetLoginBean result) {
				super.onPostExecute(result);
				dismissLoading();
				// Cookies are cleared before the reply is checked, so this happens on failure as
				// well as success.
				SystemUtils.clearCookies(getApplicationContext());
				try {
					if (SystemUtils.validateData(result, RegisternextAty.this)) {
						// 保存用户数据
						NDSharedPref.setHouseType(params[8]);
						NDSharedPref.setToken(result.getdata().gettoken());
						NDSharedPref.setPhonenum(result.getdata().getPhone());
						NDSharedPref.setOwnername(result.getdata().getName());
						NDSharedPref.setOwnerid(result.getdata().getOid());
						NDSharedPref.setVillageName(result.getdata().getPartnerName());
						NDSharedPref.setVillageId(result.getdata().getPartnerId());
						NDSharedPref.setHouseId(result.getdata().getHouseId());
						NDSharedPref.setHouseName(result.getdata().getHouseNumber());
						NDSharedPref.setUnitId(result.getdata().getUnitId());
						NDSharedPref.setUnitName(result.getdata().getUnitName());
						NDSharedPref.setBuildingId(result.getdata().getBuildingId());
						NDSharedPref.setBuildingName(result.getdata().getBuildingName());
						NDSharedPref.setLSvillageId(result.getdata().getPartnerId());
						NDSharedPref.setNewpicid("");
						// These calls run only after the preferences above have been saved.
						AsyBaseOpenUtils.initOpen(RegisternextAty.this);
						AsyBaseOpenUtils.getOPenRescve(RegisternextAty.this);
						Intent intent = new Intent();
						intent.setClass(RegisternextAty.this, PontexAty.class);
						startActivity(intent);
						finish();
					}
				} catch (Exception e) {
					if (LogUtils.isDebug) {
						e.printStackTrace();
					}
					// Reached when reading the reply throws, for example when its data object is
					// null.
					toast("请求数据失败，请重试");
				}
			}
		}.execute(params);

	}

	@SuppressWarnings({ "deprecation", "static-access" })
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK, such as a cancelled chooser, change nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == Constant.BUILDINGCHOOSEREQUEST) {
				try {
					String allName = data.getStringExtra("villagenameall");
					buildingedit.setText(allName);
					buildingId = data.getStringExtra("buildingid");
					myBuildingId = data.getStringExtra("myBuildingId");
					unitId = data.getStringExtra("unitid");
					myUnitCode = data.getStringExtra("myUnitCode");
					houseId = data.getStringExtra("houseid");
					myHouseId = data.getStringExtra("myHouseId");
					mSourceType = data.getStringExtra("sourceType");
				} catch (Exception e) {
					if (LogUtils.isDebug) {
						e.printStackTrace();
					}
					toast("获取数据失败，请重试");
				}
				
			} else if (requestCode==Constant.VILLAGECHOOSEREQUEST) {
				partnerId = data.getStringExtra("villageid");
				myProjectId = data.getStringExtra("myProjectId");
				villagename = data.getStringExtra("villagename");
				villageedit.setText(villagename);
				// A new village makes any earlier building choice and building list stale, so both
				// are cleared before the new query starts.
				buildingedit.setText("");
				buildinglist = null;
				getBuildingTask(partnerId, myProjectId);
			}
		}
	}

	/**
	 * Holds the activity through a WeakReference, so pending messages do not keep a finished
	 * screen in memory.
	 */
	private final MyHandler mHandler = new MyHandler(this);
	private class MyHandler extends Handler {
		private final WeakReference<RegisternextAty> mActivity;

		public MyHandler(RegisternextAty activity) {
			mActivity = new WeakReference<RegisternextAty>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			RegisternextAty activity = mActivity.get();
			super.handleMessage(msg);
			Bundle data;
			data = msg.getData();
			switch (msg.what) {
			case 0:
				// Registration is marked true when "result" is "true", or when "result_text" is
				// that exact in-use message; anything else marks it false.
				if (data.getString("result").equals("true")) {
					NDSharedPref.setisRegister(true);
				} else {
					if (data.getString("result_text").equals(
							"Phone number is in using")) {
						NDSharedPref.setisRegister(true);
					} else {
						NDSharedPref.setisRegister(false);
					}
				}
				break;
			default:
				break;
			}
		}
	}

    /**
     * 检测edittext
     */
	//屏蔽非法字符正则的定义
	private final String reg = "^([a-z]|[A-Z]|[0-9]|[\u2E80-\u9FFF]){3,}|" +
			"@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|" +
			"[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$";
	/**
	 * Compiled once per instance and used by the name watcher to test each inserted chunk of three
	 * or more characters.
	 */
	private Pattern pattern = Pattern.compile(reg);//设置正则
	/**
	 * True only during the single callback caused by the watcher's own setText rollback.
	 */
	private boolean resetText;
	private int cursorPos;
	/**
	 * Text before the latest change, copied with toString so that later edits do not alter it.
	 */
	private String tmp;

}
