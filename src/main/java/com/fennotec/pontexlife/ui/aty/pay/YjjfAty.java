/*
 * Shows a grid of payment entries and sends each tap to a screen chosen by its position. onCreate
 * binds the views through ButterKnife (see YjjfAty_ViewBinding) before calling initView, because
 * initView uses btnLeft, tvTitle and payallGrid straight away. Positions 0, 1, 3, 4 and 5 open a
 * WebViewTempAty page whose URL ends with the stored phone number as userToken. Position 2 opens
 * PropertyActivity for owners and RegisternextAty for everyone else. When the user is not logged
 * in, every handled position opens LogindialogAty instead.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 一键缴费 */
public class YjjfAty extends NewBaseAty {

	/**
	 * View fields that YjjfAty_ViewBinding fills; they stay null until ButterKnife.bind runs in
	 * onCreate.
	 */
	LinearLayout btnLeft;
	TextView tvTitle;
	RelativeLayout title;
	GridView payallGrid;

	/**
	 * Backs payallGrid and is built once from moneygridlist in setGridview.
	 */
	private SimpleAdapter adapter;
	/** gridview要显示的文字图片数据数据 */
	private List<Map<String, Object>> moneygridlist = new ArrayList<Map<String, Object>>();


	/**
	 * The order matters: the layout must be set and the views bound before initView, or initView
	 * would dereference null view fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_payall);
		ButterKnife.bind(this);
		initView();
	}
	@Override
	protected void initView() {
		btnLeft.setVisibility(View.VISIBLE);
		tvTitle.setText("一键缴费");

		setGridview();
		moneysetonclik();
	}

	/**
	 * The binding class wires this to btn_left through a debouncing listener. Any other id falls
	 * through and does nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_left:
			finish();
			break;
		default:
			break;
		}
	}

	private void setGridview(){
		// SystemUtils.getData receives moneygridlist together with the icon and text constants
		// before the adapter exists. The list's entries at that point become the grid cells, one
		// map per cell.
		SystemUtils.getData(moneygridlist, Constant.YIJIAN_ICON, Constant.YIJIAN_TEXT);
		// SimpleAdapter copies, for each map, the values under the keys in HUILIFE_GRID_FROM into
		// the views whose ids are in ITEM_GRID, in matching array order.
		adapter = new SimpleAdapter(this, moneygridlist, R.layout.item_grid, Constant.HUILIFE_GRID_FROM, Constant.ITEM_GRID);
		payallGrid.setAdapter(adapter);
	}

	/**服务项目点击*/
	private void moneysetonclik(){

		// position is the cell's index in moneygridlist, so the case numbers below must stay in
		// step with the order of the YIJIAN constants.
		payallGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A fresh Intent is made for each tap, and each branch sets its own target class
				// and extras.
				Intent intent = new Intent();
				switch (position) {
				case 0://水费-网页
					// Every case checks login first; a logged-out user always goes to
					// LogindialogAty with no extras.
					if (SystemUtils.isLogined()) {
						intent.setClass(YjjfAty.this, WebViewTempAty.class);
						// The phone number is appended unencoded as userToken, so a stored
						// 13800000000 gives a URL ending in "?userToken=13800000000". The page
						// address and title travel under the extra keys "tempUrl" and
						// "temptitile", spelled exactly as shown.
						intent.putExtra("tempUrl", "http://www.life-pay.example/svc/water/STORE_ID?userToken="+NDSharedPref.getPhonenum());
						intent.putExtra("temptitile", "示例家园");
						startActivity(intent);
					}else {
						intent.setClass(YjjfAty.this, LogindialogAty.class);
						startActivity(intent);
					}
					break;
				case 1://电费-网页
					if (SystemUtils.isLogined()) {
						intent.setClass(YjjfAty.this, WebViewTempAty.class);
						intent.putExtra("tempUrl", "http://www.life-pay.example/svc/STORE_ID/electric?userToken="+NDSharedPref.getPhonenum());
						intent.putExtra("temptitile", "示例家园");
						startActivity(intent);
					}else {
						intent.setClass(YjjfAty.this, LogindialogAty.class);
						startActivity(intent);
					}
					break;
				case 2://物业缴费
					// Property payment needs two checks: the user must be logged in and must also
					// be an owner.
					if (SystemUtils.isLogined()) {
						if (SystemUtils.isOwner()) {
							intent.setClass(YjjfAty.this,PropertyActivity.class);
							startActivity(intent);//物业缴费
						}else {
							intent.setClass(YjjfAty.this, RegisternextAty.class);
							// Non-owners are sent on with their phone number under the "phonenum"
							// extra.
							intent.putExtra("phonenum", NDSharedPref.getPhonenum());
							startActivity(intent);
						}
					}else {
						intent.setClass(YjjfAty.this, LogindialogAty.class);
						startActivity(intent);
					}
					break;
				case 3://宽带-网页
					if (SystemUtils.isLogined()) {
						intent.setClass(YjjfAty.this, WebViewTempAty.class);
						intent.putExtra("tempUrl", "http://www.life-pay.example/wap/STORE_ID/broadband?userToken="+NDSharedPref.getPhonenum());
						intent.putExtra("temptitile", "示例家园");
						startActivity(intent);
					}else {
						intent.setClass(YjjfAty.this, LogindialogAty.class);
						startActivity(intent);
					}
					break;
				case 4://话费-网页

					if (SystemUtils.isLogined()) {
						intent.setClass(YjjfAty.this, WebViewTempAty.class);
						intent.putExtra("tempUrl", "http://www.life-pay.example/svc/phone/STORE_ID?userToken="+NDSharedPref.getPhonenum());
						intent.putExtra("temptitile", "示例家园");
						startActivity(intent);
					}else {
						intent.setClass(YjjfAty.this, LogindialogAty.class);
						startActivity(intent);
					}
					break;
				case 5://流量-网页
					if (SystemUtils.isLogined()) {
						intent.setClass(YjjfAty.this, WebViewTempAty.class);
						intent.putExtra("tempUrl", "http://www.life-pay.example/wap/STORE_ID/traffic?userToken="+NDSharedPref.getPhonenum());
						intent.putExtra("temptitile", "示例家园");
						startActivity(intent);
					}else {
						intent.setClass(YjjfAty.this, LogindialogAty.class);
						startActivity(intent);
					}
					break;

				// Positions past 5 are ignored.
				default:
					break;
				}

			}
		});
	}


}
