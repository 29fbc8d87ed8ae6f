/*
 * Shows a list of activities in one of two modes: a gallery of finished activities and a sign-up
 * list. The iswonderful flag says which mode is showing. Each mode fetches pages of 10 rows from
 * ActivityService on background AsyncTasks. Every result is stored in the static activitydatalist,
 * turned into Map rows by getWonderfuldata, getEnrolldata or turnEnrolldata, and handed to the
 * adapter for that mode. The category popup changes the static filters activity_type and
 * isonlymyvillage and reloads page 0. Releasing a touch on the list uses counters saved in
 * NDSharedPref to ask for the next page, and tapping a row opens its detail page in a web view.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivitydatalistBean;
import com.fennotec.pontexlife.model.activity.ActivityinfoBean;
import com.fennotec.pontexlife.model.activity.GetActivitylistBean;
import com.fennotec.pontexlife.module.service.ActivityService;
import com.fennotec.pontexlife.ui.adapter.ActivityenrollAdapter;
import com.fennotec.pontexlife.ui.adapter.ActivitywonderfulAdapter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 邻聚活动界面
 */
@Deprecated
public class ActivitiesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener {
	
	private View parentView;
	private RelativeLayout nowonderful;
	private RelativeLayout sportlayout;
	private RelativeLayout diylayout;
	private TextView sporttext;	
	private TextView diytext;
	private RelativeLayout masker;
	private RelativeLayout alllayout;
	private TextView alltext;
	private RelativeLayout classifybtn;
	private RelativeLayout classifylayout;
	private TextView familytext;
	private TextView triptext;
	private TextView public_goodtext;
	private TextView onlymyvillagetext;
	private RelativeLayout familylayout;
	private RelativeLayout triplayout;
	private RelativeLayout public_goodlayout;
	private RelativeLayout onlymyvillage;
	private RelativeLayout enrolllayout;
	private RelativeLayout getenroll;
	private RelativeLayout notwonderful;
	private RelativeLayout wonderfullayout;
	private RelativeLayout notenroll;
	private RelativeLayout getwonderful;
	private ListView activitylist;
	private ActivitywonderfulAdapter wonderfuladapter;
	private ActivityenrollAdapter activityenrollAdapter;
	/**
	 * Rows behind the gallery adapter; page-0 loads either replace this list or refill it in
	 * place, depending on isinit.
	 */
	private List<Map<String, Object>> wonderfuldata;
	/**
	 * Static, so the sign-up rows outlive this fragment instance; paging appends to it and the
	 * sign-up adapter reads it directly.
	 */
	private static List<Map<String, Object>> enrolldata;
	/**
	 * True while the gallery is showing. onItemClick uses it to pick the adapter type to cast to,
	 * and onTouch uses it to pick which saved counters to read, so it must match the adapter set
	 * on activitylist.
	 */
	public static Boolean iswonderful = true;
	/**
	 * When true, requests send the saved village id and the paging counters use the "2" preference
	 * keys; onDestroy sets it back to false.
	 */
	private static Boolean isonlymyvillage = false;
	/**
	 * Set true by a page-0 gallery result and false by a later page; getWonderfuldata shows the
	 * empty view only while it is true.
	 */
	private Boolean isfirstdata = true;
	/**
	 * When true, a page-0 gallery result refills wonderfuldata in place and notifies the adapter.
	 * When false, the result builds a new adapter and sets this back to true.
	 */
	private static Boolean isinit = true;
	/**
	 * Set true once a sign-up adapter has been created; after that, page-0 sign-up results clear
	 * and refill enrolldata instead of replacing it.
	 */
	private static Boolean isenrollinit = false;
	/**
	 * When true, the next page-0 sign-up result always installs a new adapter and then clears this
	 * flag.
	 */
	public static Boolean isturnenroll = false;
	public static Boolean isonCreate = false;
	/**
	 * Data of whichever response arrived last, from any of the three tasks; the row converters
	 * read from it.
	 */
	private static ActivitydatalistBean activitydatalist;
	/**
	 * Category filter sent with every request. "" means no category; initView and onClick tie "1"
	 * to family, "2" to trip, "3" to public good, "4" to sport and "5" to diy.
	 */
	private static String activity_type = "";
	/**
	 * Offset of the last sign-up page whose result arrived, set in getActivityenrollTask.
	 */
	private int nowSize = 0;
	/**
	 * Offset of the last sign-up page that onTouch asked for. onTouch only asks again while this
	 * equals nowSize, so a second request waits until the first one's result has arrived.
	 */
	private int isnowSize = 0;
	/**
	 * Total row count reported by the last response; onTouch compares it to the list's item count.
	 */
	private static int listsieze = 0;
	private static ActivitiesFragment activitiesFragment = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.frg_acivities, container, false);
		return parentView;
	}
	
	/**
	 * The view lookups must run before initListener and initView, because both of them use the
	 * fields that findViewById fills.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activitiesFragment = new ActivitiesFragment();
		findViewById();
		initListener();
		initView();
		isonCreate = true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * initView reloads or redraws the list on every resume, so on first display it runs twice:
	 * once from onActivityCreated and once here.
	 */
	@Override
	public void onResume() {
		super.onResume();
		initView();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onPause() {
		// Turns the shared isclickable flag back on, so that leaving the screen with the category
		// popup open does not leave it off.
		super.onPause();
		PontexAty.isclickable = true;
	}

	@Override
	protected void findViewById(){
		// Each cast assumes the view type declared in frg_acivities; a different type there throws
		// ClassCastException here.
		nowonderful=(RelativeLayout) parentView.findViewById(R.id.nowonderful);
		sportlayout=(RelativeLayout) parentView.findViewById(R.id.sportlayout);
		diylayout=(RelativeLayout) parentView.findViewById(R.id.diylayout);
		sporttext=(TextView) parentView.findViewById(R.id.sporttext);
		diytext=(TextView) parentView.findViewById(R.id.diytext);
		masker=(RelativeLayout) parentView.findViewById(R.id.masker);
		alllayout=(RelativeLayout) parentView.findViewById(R.id.alllayout);
		alltext=(TextView) parentView.findViewById(R.id.alltext);
		classifybtn=(RelativeLayout) parentView.findViewById(R.id.classifybtn);
		classifylayout=(RelativeLayout) parentView.findViewById(R.id.classifylayout);
		familytext=(TextView) parentView.findViewById(R.id.familytext);
		triptext=(TextView) parentView.findViewById(R.id.triptext);
		public_goodtext=(TextView) parentView.findViewById(R.id.public_goodtext);
		onlymyvillagetext=(TextView) parentView.findViewById(R.id.onlymyvillagetext);
		familylayout=(RelativeLayout) parentView.findViewById(R.id.familylayout);
		triplayout=(RelativeLayout) parentView.findViewById(R.id.triplayout);
		public_goodlayout=(RelativeLayout) parentView.findViewById(R.id.public_goodlayout);
		onlymyvillage=(RelativeLayout) parentView.findViewById(R.id.onlymyvillage);
		enrolllayout=(RelativeLayout) parentView.findViewById(R.id.enrolllayout);
		getenroll=(RelativeLayout) parentView.findViewById(R.id.getenroll);
		notwonderful=(RelativeLayout) parentView.findViewById(R.id.notwonderful);
		wonderfullayout=(RelativeLayout) parentView.findViewById(R.id.wonderfullayout);
		notenroll=(RelativeLayout) parentView.findViewById(R.id.notenroll);
		getwonderful=(RelativeLayout) parentView.findViewById(R.id.getwonderful);
		activitylist=(ListView) parentView.findViewById(R.id.activitylist);
	}

	@Override
	protected void initListener(){
		masker.setOnClickListener(this);
		sportlayout.setOnClickListener(this);
		diylayout.setOnClickListener(this);
		alllayout.setOnClickListener(this);
		classifybtn.setOnClickListener(this);
		familylayout.setOnClickListener(this);
		triplayout.setOnClickListener(this);
		public_goodlayout.setOnClickListener(this);
		onlymyvillage.setOnClickListener(this);
		notenroll.setOnClickListener(this);
		notwonderful.setOnClickListener(this);
		// Taps on list rows go to onItemClick, and raw touches go to onTouch, which drives paging.
		activitylist.setOnItemClickListener(this);
		activitylist.setOnTouchListener(this);
		activitylist.getLastVisiblePosition();
		// The two true arguments make the image loader pause while the list is scrolled and while
		// it is flung.
		activitylist.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
	}

	@Override
	protected void initView(){
		// Logs an analytics event named "enrollment" with the saved phone number each time the
		// view is set up.
		HashMap< String,String> map = new HashMap< String,String> ();
		map.put("phone", NDSharedPref.getPhonenum());
		MobclickAgent.onEvent(getActivity(), "enrollment", map);//记录邻聚活动
        // Redraws the category labels from the static filter state so the highlighted label
        // matches the filter still in force. With activity_type "", the village label is
        // highlighted if isonlymyvillage is set, and the all label otherwise.
        switch(activity_type){
        case "":
        	if (isonlymyvillage) {
        		sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
    			diytext.setTextColor(getResources().getColor(R.color.atyclassify));
    			alltext.setTextColor(getResources().getColor(R.color.atyclassify));
    			familytext.setTextColor(getResources().getColor(R.color.atyclassify));
    			triptext.setTextColor(getResources().getColor(R.color.atyclassify));
    			public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
    			onlymyvillagetext.setTextColor(getResources().getColor(R.color.base_color));
        	}else{
        		sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
    			diytext.setTextColor(getResources().getColor(R.color.atyclassify));
    			alltext.setTextColor(getResources().getColor(R.color.base_color));
    			familytext.setTextColor(getResources().getColor(R.color.atyclassify));
    			triptext.setTextColor(getResources().getColor(R.color.atyclassify));
    			public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
    			onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
        	}
			
			break;
        case "1":
        	sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
			diytext.setTextColor(getResources().getColor(R.color.atyclassify));
			alltext.setTextColor(getResources().getColor(R.color.atyclassify));
			familytext.setTextColor(getResources().getColor(R.color.base_color));
			triptext.setTextColor(getResources().getColor(R.color.atyclassify));
			public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
			onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
			break;
        case "2":
        	sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
			diytext.setTextColor(getResources().getColor(R.color.atyclassify));
			alltext.setTextColor(getResources().getColor(R.color.atyclassify));
			familytext.setTextColor(getResources().getColor(R.color.atyclassify));
			triptext.setTextColor(getResources().getColor(R.color.base_color));
			public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
			onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
			break;
        case "3":
        	sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
			diytext.setTextColor(getResources().getColor(R.color.atyclassify));
			alltext.setTextColor(getResources().getColor(R.color.atyclassify));
			familytext.setTextColor(getResources().getColor(R.color.atyclassify));
			triptext.setTextColor(getResources().getColor(R.color.atyclassify));
			public_goodtext.setTextColor(getResources().getColor(R.color.base_color));
			onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
			break;
        case "4":
        	sporttext.setTextColor(getResources().getColor(R.color.base_color));
			diytext.setTextColor(getResources().getColor(R.color.atyclassify));
			alltext.setTextColor(getResources().getColor(R.color.atyclassify));
			familytext.setTextColor(getResources().getColor(R.color.atyclassify));
			triptext.setTextColor(getResources().getColor(R.color.atyclassify));
			public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
			onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
			break;
        case "5":
			sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
			diytext.setTextColor(getResources().getColor(R.color.base_color));
			alltext.setTextColor(getResources().getColor(R.color.atyclassify));
			familytext.setTextColor(getResources().getColor(R.color.atyclassify));
			triptext.setTextColor(getResources().getColor(R.color.atyclassify));
			public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
			onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
			break;
		}
		// Closes the category popup and its mask and turns isclickable back on, so no popup is
		// left open after a resume.
		masker.setVisibility(View.GONE);
		PontexAty.isclickable = true;
		classifylayout.setVisibility(View.GONE);
		if (iswonderful) {
			enrolllayout.setVisibility(View.GONE);
			wonderfullayout.setVisibility(View.VISIBLE);
			// First tries to rebuild the gallery from the cached activitydatalist; if there are
			// rows they are shown with no network request.
			wonderfuldata = getWonderfuldata();
			if (wonderfuldata == null) {
				isinit = false;
				getActivityTask(0, 10);
			}else if(wonderfuldata.size() > 0 ){
				wonderfuladapter = new ActivitywonderfulAdapter(getActivity(), wonderfuldata);
		        activitylist.setAdapter(wonderfuladapter);
		        nowonderful.setVisibility(View.GONE);
				activitylist.setVisibility(View.VISIBLE);
			}else{
				// No cached rows: isinit is cleared so that the page-0 result creates and sets a
				// new gallery adapter instead of notifying one that may not exist.
				isinit = false;
				getActivityTask(0, 10);
			}
		}else{
			nowonderful.setVisibility(View.GONE);
			activitylist.setVisibility(View.VISIBLE);
			// The sign-up mode always reloads page 0. isturnenroll and a cleared isinit make the
			// result install a new sign-up adapter in place of the gallery one.
			isturnenroll = true;
			isinit = false;
			wonderfullayout.setVisibility(View.GONE);
			enrolllayout.setVisibility(View.VISIBLE);
			getActivityenrollTask(0, 10);
		}
	}
	//从精彩纷呈跳转到报名界面时的数据处理
		public void turnEnroll(){
			// Public entry that switches the screen to the sign-up layout and loads page 0 through
			// turnActivityenrollTask instead of getActivityenrollTask.
			isinit = false;
			wonderfullayout.setVisibility(View.GONE);
			enrolllayout.setVisibility(View.VISIBLE);
			turnActivityenrollTask(0, 10);
		}

	
	@Override
	public void onDestroy() {
		// Resets only the filter statics, so a new instance starts with no category and no village
		// filter; iswonderful and the cached data are kept.
		activity_type = "";
		isonlymyvillage = false;
		super.onDestroy();
	}
	/**
	 * Turns activitydatalist into gallery rows and also switches between the empty view and the
	 * list. The "Id" key is read back by onItemClick. It returns an empty list when nothing can be
	 * shown.
	 */
	private List<Map<String, Object>> getWonderfuldata(){
		List<Map<String, Object>>  list = new ArrayList<Map<String, Object>>();
		try {
			if (activitydatalist.getList().size() > 0) {//判断是否有数据
				// The first row having an empty title on a first-page result counts as "no data":
				// the empty view is shown and no rows are returned.
				if(SystemUtils.isEmpty(activitydatalist.getList().get(0).getActTtile()) && isfirstdata){//判断是不是第一次获取数据
					nowonderful.setVisibility(View.VISIBLE);
					activitylist.setVisibility(View.GONE);
				}else{
					nowonderful.setVisibility(View.GONE);
					activitylist.setVisibility(View.VISIBLE);
					for (int i = 0; i < activitydatalist.getList().size(); i++) {//将数据进行抽取并封装
						Map<String, Object> map = new HashMap<String,Object>();
						map.put("ActTtile",activitydatalist.getList().get(i).getActTtile());
						map.put("Id",activitydatalist.getList().get(i).getId());
						map.put("CreateDate",activitydatalist.getList().get(i).getCreateDate());
						map.put("VillageName",activitydatalist.getList().get(i).getPartnerInfoName());
						map.put("LikeNum",activitydatalist.getList().get(i).getLikeNum());
						map.put("CommentNum",activitydatalist.getList().get(i).getCommentNum());
						map.put("Picture_ulrs",activitydatalist.getList().get(i).getPicture_ulrs());
						list.add(map);
					}
				}
			}else{
				nowonderful.setVisibility(View.VISIBLE);
				activitylist.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			if (isfirstdata) {
				isinit = false;
			}
			if (activitydatalist == null) {
				getActivityTask(0, 10);
			}
			if(LogUtils.isDebug){
				e.printStackTrace();
			}
		}
        return list;   
         
	} 
	//从精彩纷呈跳转到报名界面时的数据处理
	private List<Map<String, Object>> turnEnrolldata(){
		// Builds the same sign-up rows as getEnrolldata. On failure it retries through
		// turnActivityenrollTask, which calls this method again when its result arrives.
		List<Map<String, Object>>  list = new ArrayList<Map<String, Object>>();
		try {
			for (int i = 0; i < activitydatalist.getList().size(); i++) {
				Map<String, Object> map = new HashMap<String,Object>();
				map.put("ActTtile",activitydatalist.getList().get(i).getActTtile());
				map.put("TimeState",activitydatalist.getList().get(i).getTimeState());
				map.put("ActStartTime",activitydatalist.getList().get(i).getActStartTime());
				map.put("ActAdress",activitydatalist.getList().get(i).getActAdress());
				map.put("ActFee",activitydatalist.getList().get(i).getActFee());
				map.put("Jion_pic_ids",activitydatalist.getList().get(i).getJion_pic_ids());
				map.put("JoinCount",activitydatalist.getList().get(i).getJoinCount());
				map.put("ActPerson",activitydatalist.getList().get(i).getActPerson());
				map.put("Id",activitydatalist.getList().get(i).getId());
				map.put("VillageName",activitydatalist.getList().get(i).getPartnerInfoName());
				list.add(map);
			}			
		} catch (Exception e) {
			isinit = false;
			turnActivityenrollTask(0, 10);
			if(LogUtils.isDebug){
				e.printStackTrace();
			}
		}
        return list;   		
	}
	
	/**
	 * Turns activitydatalist into sign-up rows. On an exception it clears isinit and reloads page
	 * 0 through getActivityenrollTask, and it returns whatever rows were built before the failure.
	 */
	private List<Map<String, Object>> getEnrolldata(){
		List<Map<String, Object>>  list = new ArrayList<Map<String, Object>>();
		try {
			for (int i = 0; i < activitydatalist.getList().size(); i++) {
				Map<String, Object> map = new HashMap<String,Object>();
				map.put("ActTtile",activitydatalist.getList().get(i).getActTtile());
				map.put("TimeState",activitydatalist.getList().get(i).getTimeState());
				map.put("ActStartTime",activitydatalist.getList().get(i).getActStartTime());
				map.put("ActAdress",activitydatalist.getList().get(i).getActAdress());
				map.put("ActFee",activitydatalist.getList().get(i).getActFee());
				map.put("Jion_pic_ids",activitydatalist.getList().get(i).getJion_pic_ids());
				map.put("JoinCount",activitydatalist.getList().get(i).getJoinCount());
				map.put("ActPerson",activitydatalist.getList().get(i).getActPerson());
				map.put("Id",activitydatalist.getList().get(i).getId());
				map.put("VillageName",activitydatalist.getList().get(i).getPartnerInfoName());
				list.add(map);
			}			
		} catch (Exception e) {
			isinit = false;
			getActivityenrollTask(0, 10);
			if(LogUtils.isDebug){
				e.printStackTrace();
			}
		}
        return list;   		
	}
	
	    //获取精彩纷呈界面活动数据
	private void getActivityTask(final int startnum, final int num){
		 // Loads one gallery page starting at offset startnum. The fourth argument "3" selects the
		 // gallery list; the sign-up tasks send "" there.
		 new AsyncTask<Void, Void,  GetActivitylistBean>() {

					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						// The loading indicator appears only for page 0, so loading further pages
						// does not block the screen.
						if(startnum <= 0){
							showLoading();
						}
					}
					@Override
					protected GetActivitylistBean doInBackground(Void... params) {
						if (isonlymyvillage) {
							return ActivityService.getActivitylist("" + startnum, "" + num, NDSharedPref.getVillageId(),"3",activity_type);
						}else{
							return ActivityService.getActivitylist("" + startnum, "" + num, "","3",activity_type);
						}
					}

					@Override
					protected void onPostExecute(GetActivitylistBean result) {
						if(startnum <= 0){
							dismissLoading();
						}
						// Results are used only when SystemUtils.validateData accepts them;
						// otherwise nothing on screen changes.
						if (SystemUtils.validateData(result, getActivity())) {
							try {
								activitydatalist = result.getData();
								// The total and the next offset (startnum + num) go to separate
								// preference keys for the village and non-village filters; onTouch
								// reads them back. Example: page 0 of 10 with a total of 35 saves
								// 35 and 10.
								listsieze = result.getData().getListSize();
								if (isonlymyvillage) {
									NDSharedPref.saveWonderfulnum2(result.getData().getListSize());
									NDSharedPref.saveWonderfulnumnow2(startnum + num);
								}else{
									NDSharedPref.saveWonderfulnum(result.getData().getListSize());
									NDSharedPref.saveWonderfulnumnow(startnum + num);
								}
								// A later page is appended to the existing rows. This needs
								// wonderfuldata and wonderfuladapter to have been set by an
								// earlier page-0 load.
								if (startnum > 0) {
									isfirstdata = false;
							    	wonderfuldata.addAll(getWonderfuldata());
							    	wonderfuladapter.notifyDataSetChanged();
								}else{
									isfirstdata = true;
									if (!isinit) {
										wonderfuldata =  getWonderfuldata();
									}else{
										wonderfuldata.clear();
									    wonderfuldata.addAll(getWonderfuldata());
									}
									// The existing adapter is notified only when the gallery is
									// already showing with an adapter. Otherwise a new adapter is
									// set, which is also how the ListView switches back from
									// sign-up rows to gallery rows.
									if (iswonderful && isinit) {
										wonderfuladapter.notifyDataSetChanged();
									}else{
										isinit = true;
										wonderfuladapter = new ActivitywonderfulAdapter(getActivity(), wonderfuldata);
								        activitylist.setAdapter(wonderfuladapter);
								        iswonderful = true;
									}
								}
							} catch (Exception e) {
								toast("获取数据失败，请重试");
								if (LogUtils.isDebug) {
									e.printStackTrace();
								}
							}
						} 
					}
				}.executeOnExecutor(Executors.newCachedThreadPool());	
	}
	//从精彩纷呈界面跳转到报名界面获取数据
		private void turnActivityenrollTask(final int startnum, final int num){
			 // Sign-up loader used after switching over from the gallery. It shows the loading
			 // indicator for every call and uses a result only when startnum is 0 or less.
			 new AsyncTask<Void, Void,  GetActivitylistBean>() {

						@Override
						protected GetActivitylistBean doInBackground(Void... params) {
							if (isonlymyvillage) {
								return ActivityService.getActivitylist("" + startnum, "" + num, NDSharedPref.getVillageId(),"",activity_type);
							}else{
								return ActivityService.getActivitylist("" + startnum, "" + num, "","",activity_type);
							}
						}

						@Override
						protected void onPreExecute() {
							showLoading();
						}
						@Override
						protected void onPostExecute(GetActivitylistBean result) {
							dismissLoading();
							if(startnum <= 0){
								if (SystemUtils.validateData(result, getActivity())) {
									try {
										// Stores this response as the shared activitydatalist,
										// which turnEnrolldata then reads.
										activitydatalist = result.getData();
										listsieze = result.getData().getListSize();
										if (isonlymyvillage) {
											NDSharedPref.saveEnrollnum2(result.getData().getListSize());
											NDSharedPref.saveEnrollnumnow2(startnum + num);
										}else{
											NDSharedPref.saveEnrollnum(result.getData().getListSize());
											NDSharedPref.saveEnrollnumnow(startnum + num);
										}
										if (startnum > 0) {	
											enrolldata.addAll(turnEnrolldata());
									    	activityenrollAdapter.notifyDataSetChanged();
										}else{								
											if (!isenrollinit) {
												enrolldata = turnEnrolldata();
											}else{
												enrolldata.clear();
												enrolldata.addAll(turnEnrolldata());
											}	
											// The adapter is only notified when the sign-up list
											// is already showing, has an adapter, and no switch is
											// pending. In every other case a new adapter is built,
											// and iswonderful is set to false.
											if (!iswonderful && isenrollinit && !isturnenroll){
												activityenrollAdapter.notifyDataSetChanged();
											}else{
												isturnenroll = false;
												isenrollinit = true;
												activityenrollAdapter = new ActivityenrollAdapter(AppMgr.getContext(), enrolldata);
										        activitylist.setAdapter(activityenrollAdapter);
										        iswonderful = false;
											}
										}
									} catch (Exception e) {
										NDToast.showToast("获取数据失败，请重试");
										if (LogUtils.isDebug) {
											e.printStackTrace();
										}
									}
								} 
							}
						}
					}.executeOnExecutor(Executors.newCachedThreadPool());		
		}
	
	
	//获取报名界面数据
	private void getActivityenrollTask(final int startnum, final int num){
		 // Loads one sign-up page starting at offset startnum, with the optional village id and
		 // the category filter.
		 new AsyncTask<Void, Void,  GetActivitylistBean>() {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					if(startnum <= 0){
						showLoading();
					}
				}
				@Override
				protected GetActivitylistBean doInBackground(Void... params) {
					if (isonlymyvillage) {
						return ActivityService.getActivitylist("" + startnum, "" + num, NDSharedPref.getVillageId(),"",activity_type);
					}else{
						return ActivityService.getActivitylist("" + startnum, "" + num, "","",activity_type);
					}
				}

				@Override
				protected void onPostExecute(GetActivitylistBean result) {
					if(startnum <= 0){
						dismissLoading();
					}			
					if (SystemUtils.validateData(result, getActivity())) {
						try {
							// Records which page arrived, which lets onTouch ask for the next
							// sign-up page (see isnowSize).
							nowSize = startnum;
							activitydatalist = result.getData();
							listsieze = result.getData().getListSize();
							if (isonlymyvillage) {
								NDSharedPref.saveEnrollnum2(result.getData().getListSize());
								NDSharedPref.saveEnrollnumnow2(startnum + num);
							}else{
								NDSharedPref.saveEnrollnum(result.getData().getListSize());
								NDSharedPref.saveEnrollnumnow(startnum + num);
							}
							// Later pages are appended to enrolldata and shown through the
							// existing adapter; page 0 replaces or refills the rows as in
							// turnActivityenrollTask.
							if (startnum > 0) {	
								enrolldata.addAll(getEnrolldata());
						    	activityenrollAdapter.notifyDataSetChanged();
							}else{
								if (!isenrollinit) {
									enrolldata = getEnrolldata();
								}else{
									enrolldata.clear();
									enrolldata.addAll(getEnrolldata());
								}
								if (!iswonderful && isenrollinit && !isturnenroll){
									activityenrollAdapter.notifyDataSetChanged();
								}else{
									isturnenroll = false;
									isenrollinit = true;
									activityenrollAdapter = new ActivityenrollAdapter(getActivity(), enrolldata);
							        activitylist.setAdapter(activityenrollAdapter);
							        iswonderful = false;
								}
							}
						} catch (Exception e) {
							toast("获取数据失败，请重试");
							if (LogUtils.isDebug) {
								e.printStackTrace();
							}
						}
					} 
				}
			}.executeOnExecutor(Executors.newCachedThreadPool());		
}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {		
		//精彩纷呈
		case R.id.notwonderful:
			enrolllayout.setVisibility(View.GONE);
			wonderfullayout.setVisibility(View.VISIBLE);
			getActivityTask(0, 10);
			break;
		//报名
		case R.id.notenroll:
			nowonderful.setVisibility(View.GONE);
			activitylist.setVisibility(View.VISIBLE);
			wonderfullayout.setVisibility(View.GONE);
			enrolllayout.setVisibility(View.VISIBLE);
			getActivityenrollTask(0, 10);
			break;
		// Each category entry clears the village filter, sets activity_type, reloads page 0 for
		// the mode that is showing, highlights its own label and closes the popup.
		case R.id.sportlayout:
				isonlymyvillage = false;
				activity_type = "4";
				if (iswonderful) {
					getActivityTask(0, 10);
				}else{
					getActivityenrollTask(0, 10);
				}
				sporttext.setTextColor(getResources().getColor(R.color.base_color));
				diytext.setTextColor(getResources().getColor(R.color.atyclassify));
				masker.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				alltext.setTextColor(getResources().getColor(R.color.atyclassify));
				familytext.setTextColor(getResources().getColor(R.color.atyclassify));
				triptext.setTextColor(getResources().getColor(R.color.atyclassify));
				public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
				onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
				classifylayout.setVisibility(View.GONE);
				break;
		case R.id.diylayout:
				isonlymyvillage = false;
				activity_type = "5";
				if (iswonderful) {
					getActivityTask(0, 10);
				}else{
					getActivityenrollTask(0, 10);
				}
				sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
				diytext.setTextColor(getResources().getColor(R.color.base_color));
				masker.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				alltext.setTextColor(getResources().getColor(R.color.atyclassify));
				familytext.setTextColor(getResources().getColor(R.color.atyclassify));
				triptext.setTextColor(getResources().getColor(R.color.atyclassify));
				public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
				onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
				classifylayout.setVisibility(View.GONE);
				break;
		// Opening the popup blocks clicks through isclickable and plays a 500 ms animation that
		// scales its height from 0 to full, with the pivot at the top right.
		case R.id.classifybtn:
				masker.setVisibility(View.VISIBLE);
				if (classifylayout.getVisibility() == View.VISIBLE) {
					classifylayout.setVisibility(View.GONE);
				}else{
					PontexAty.isclickable = false;
					classifylayout.setVisibility(View.VISIBLE);
					ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f,  0.0f, 1.0f, Animation.RELATIVE_TO_SELF , 1.0f , Animation.RELATIVE_TO_SELF, 0.0f);  
					animation .setDuration(500);  
					classifylayout.setAnimation(animation);
					animation.startNow();
				}
				break;
		case R.id.alllayout:
				isonlymyvillage = false;
				activity_type = "";
				if (iswonderful) {
					getActivityTask(0, 10);
				}else{
					getActivityenrollTask(0, 10);
				}
				masker.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
				diytext.setTextColor(getResources().getColor(R.color.atyclassify));
				alltext.setTextColor(getResources().getColor(R.color.base_color));
				familytext.setTextColor(getResources().getColor(R.color.atyclassify));
				triptext.setTextColor(getResources().getColor(R.color.atyclassify));
				public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
				onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
				classifylayout.setVisibility(View.GONE);
				break;
		case R.id.familylayout:
				isonlymyvillage = false;
				activity_type = "1";
				if (iswonderful) {
					getActivityTask(0, 10);
				}else{
					getActivityenrollTask(0, 10);
				}
				masker.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
				diytext.setTextColor(getResources().getColor(R.color.atyclassify));
				alltext.setTextColor(getResources().getColor(R.color.atyclassify));
				familytext.setTextColor(getResources().getColor(R.color.base_color));
				triptext.setTextColor(getResources().getColor(R.color.atyclassify));
				public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
				onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
				classifylayout.setVisibility(View.GONE);
				break;
		case R.id.triplayout:
				isonlymyvillage = false;
				activity_type = "2";
				if (iswonderful) {
					getActivityTask(0, 10);
				}else{
					getActivityenrollTask(0, 10);
				}
				masker.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
				diytext.setTextColor(getResources().getColor(R.color.atyclassify));
				alltext.setTextColor(getResources().getColor(R.color.atyclassify));
				familytext.setTextColor(getResources().getColor(R.color.atyclassify));
				triptext.setTextColor(getResources().getColor(R.color.base_color));
				public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
				onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
				classifylayout.setVisibility(View.GONE);
				break;
		case R.id.public_goodlayout:
				isonlymyvillage = false;
				activity_type = "3";
				if (iswonderful) {
					getActivityTask(0, 10);
				}else{
					getActivityenrollTask(0, 10);
				}
				masker.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
				diytext.setTextColor(getResources().getColor(R.color.atyclassify));
				alltext.setTextColor(getResources().getColor(R.color.atyclassify));
				familytext.setTextColor(getResources().getColor(R.color.atyclassify));
				triptext.setTextColor(getResources().getColor(R.color.atyclassify));
				public_goodtext.setTextColor(getResources().getColor(R.color.base_color));
				onlymyvillagetext.setTextColor(getResources().getColor(R.color.atyclassify));
				classifylayout.setVisibility(View.GONE);
				break;
		// The village entry sets the village flag and clears the category, so the village filter
		// and a category are never both set by these handlers.
		case R.id.onlymyvillage:
				isonlymyvillage = true;
				activity_type = "";
				if (iswonderful) {
					getActivityTask(0, 10);
				}else{
					getActivityenrollTask(0, 10);
				}
				masker.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				sporttext.setTextColor(getResources().getColor(R.color.atyclassify));
				diytext.setTextColor(getResources().getColor(R.color.atyclassify));
				alltext.setTextColor(getResources().getColor(R.color.atyclassify));
				familytext.setTextColor(getResources().getColor(R.color.atyclassify));
				triptext.setTextColor(getResources().getColor(R.color.atyclassify));
				public_goodtext.setTextColor(getResources().getColor(R.color.atyclassify));
				onlymyvillagetext.setTextColor(getResources().getColor(R.color.base_color));
				classifylayout.setVisibility(View.GONE);
				break;
		// Tapping the mask closes the popup, turns clicks back on and plays the reverse animation,
		// scaling the height from full to 0.
		case R.id.masker:
				classifylayout.setVisibility(View.GONE);
				PontexAty.isclickable = true;
				masker.setVisibility(View.GONE);
				ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f,  1.0f, 0.0f, Animation.RELATIVE_TO_SELF , 1.0f , Animation.RELATIVE_TO_SELF, 0.0f);  
				animation .setDuration(500);  
				classifylayout.setAnimation(animation);
				animation.startNow();
				break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String urlparameter = null;
		String activityid = null;
		if (iswonderful) {
			// The cast depends on iswonderful matching the adapter that is set; the "Id" key comes
			// from the row maps built by getWonderfuldata or getEnrolldata.
			Map<String, Object> wonderfulmap = (Map<String, Object>) ((ActivitywonderfulAdapter)parent.getAdapter()).getItem(position);
			activityid = (String) wonderfulmap.get("Id");
			Gson gson = new GsonBuilder().disableHtmlEscaping() .create();  
			ActivityinfoBean bean = new ActivityinfoBean();
			bean.setUserId(NDSharedPref.getOwnerid());
			bean.setId(activityid);
			bean.setActivityState2("3");
			String json = gson.toJson(bean);
			ParamBean param=new ParamBean();
			param.setparam(json);
			try {
				// If encryption throws, urlparameter stays null and the string concatenation below
				// adds the text "null".
				urlparameter = AES.Encrypt(param.toString(), AES.sKey);
			} catch (Exception e) {
				if (LogUtils.isDebug) {
					e.printStackTrace();
				}
			} 
		}else{
			Map<String, Object> wonderfulmap = (Map<String, Object>) ((ActivityenrollAdapter)parent.getAdapter()).getItem(position);
			activityid = (String) wonderfulmap.get("Id");
			Gson gson = new GsonBuilder().disableHtmlEscaping() .create();  
			ActivityinfoBean bean = new ActivityinfoBean();
			bean.setUserId(NDSharedPref.getOwnerid());
			bean.setId(activityid);
			bean.setActivityState2("");
			String json = gson.toJson(bean);
			ParamBean param=new ParamBean();
			param.setparam(json);
			try {
				urlparameter = AES.Encrypt(param.toString(), AES.sKey);
			} catch (Exception e) {
				if (LogUtils.isDebug) {
					e.printStackTrace();
				}
			} 
		}
		Intent launchIntent=new Intent(getActivity(), WebViewTempAty.class);
		// The encrypted parameter is sent as the data query value of the detail page, and the
		// plain activity id is also passed as the "id" extra.
		launchIntent.putExtra("tempUrl","http://app.example:81/wap_web/activity/getActivityInfoHtml.shtml?data="+urlparameter);
		launchIntent.putExtra("id",activityid);
		startActivity(launchIntent);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Paging runs only when the finger is lifted; down and move events are ignored.
		int classifflastnum = 0;//列表的加载数
		int classifylistsize = 0;//加载列表的总个数
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			classifflastnum = activitylist.getLastVisiblePosition();
			classifylistsize = activitylist.getCount();
			int totalNum = 0;
			int nowNum = 0;
			// Picks one of four saved total/next-offset pairs, by village filter and mode, to
			// match the keys written by the task that loaded this list.
			if (isonlymyvillage && iswonderful) {
				totalNum = NDSharedPref.getWonderfulnum2();
				nowNum = NDSharedPref.getWonderfulnumnow2();
				
			}else if(isonlymyvillage && !iswonderful){
				totalNum = NDSharedPref.getEnrollnum2();
				nowNum = NDSharedPref.getEnrollnumnow2();

			}else if(!isonlymyvillage && iswonderful){
				totalNum = NDSharedPref.getWonderfulnum();
				nowNum = NDSharedPref.getWonderfulnumnow();
			}else if(!isonlymyvillage && !iswonderful){
				totalNum = NDSharedPref.getEnrollnum();
				nowNum = NDSharedPref.getEnrollnumnow();
			}
				// Example: nowNum 10 and totalNum 35 from the last load, listsieze 35, 10 rows in
				// the list, last visible position 7. Then 7 >= 10 - 3, 10 < 35 and 10 < 35, so
				// offset 10 is requested, provided no earlier sign-up page is still pending.
				if (classifflastnum >= (nowNum - 3)    //判断是否到了数据的末尾
                        && nowNum < totalNum && classifylistsize < listsieze   //判断是否在数据加载范围内，防止联网后重取数据更新时再次触发
                        && isnowSize == nowSize                                //判断下标和页面总数是否一致，防止重复加载
                        ) {
						if (iswonderful) {
							getActivityTask(nowNum, 10);
						}else{								
							// Only the sign-up branch records the requested offset, which blocks a
							// second request until nowSize catches up.
							isnowSize = nowNum;
							getActivityenrollTask(nowNum, 10);
						}
					}
			break;
		default:
			break;
		}
		// Returning false leaves the event for the ListView, so scrolling and row taps still work.
		return false;
	}

}
