/*
 * Fills a horizontal strip with community group items and scrolls it to a chosen item. setLayout
 * and setLayouts clear a caller-supplied LinearLayout and add one inflated item per data entry.
 * Each item's icon is loaded from a URL built from its icon id, or set to a default drawable when
 * the id is missing, and its clicks are wired to an OnCommunityClickListener. resetScrollWidth
 * treats this view's first child as the container of those items. It scrolls so the chosen item's
 * right edge lands at the middle of the view.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.model.community.ReturnCmMineBean;
import com.fennotec.pontexlife.module.intefce.OnCommunityClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PoneHorizontalScrollView extends HorizontalScrollView {
	/**
	 * Kept from construction and used by both fill methods to inflate item layouts.
	 */
	private Context context;
	public PoneHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public PoneHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public PoneHorizontalScrollView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Adds the widths of all items up to and including currentIndex to find that item's right
	 * edge. For example, with item widths 100, 120 and 80, index 2 and a view width of 400, the
	 * sum is 300 and the scroll goes to 300 - 200 = 100. An index that is negative or past the
	 * last child does nothing.
	 */
	public void resetScrollWidth(int currentIndex) {
		ViewGroup viewGroup = (ViewGroup) this.getChildAt(0);
		if (currentIndex < 0 || currentIndex >= viewGroup.getChildCount()) {
			return;
		}
		// 需要滚动的距离
		int scroLentth = 0;

		// 累加前面几个元素的宽度
		for (int i = 0; i < currentIndex; i++) {
			int widthMeasureSpec = ViewGroup.LayoutParams.WRAP_CONTENT;
			int heightMeasureSpec = ViewGroup.LayoutParams.WRAP_CONTENT;
			View view = viewGroup.getChildAt(i);
			view.measure(widthMeasureSpec, heightMeasureSpec);
			scroLentth += view.getMeasuredWidth();
		}

		int widthMeasureSpec = ViewGroup.LayoutParams.WRAP_CONTENT;
		int heightMeasureSpec = ViewGroup.LayoutParams.WRAP_CONTENT;
		viewGroup.getChildAt(currentIndex).measure(widthMeasureSpec,
				heightMeasureSpec);

		scroLentth = scroLentth + viewGroup.getChildAt(currentIndex).getMeasuredWidth();

		// *1/2表示让当前元素居中显示
		if (scroLentth < this.getWidth() / 2) {
			this.smoothScrollTo(0, 0);
		} else {
			this.smoothScrollTo(scroLentth - this.getWidth() / 2, 0);
		}

	}
	

	/**
	 * Removes existing views first, so repeated calls replace the items rather than append; datas
	 * must be non-null. Every item reports joined as true to onCommunityItemClick.
	 */
	public void setLayout(LinearLayout layout, List<ReturnCmMineBean.DataBean.MapTfFlockBean> datas, final OnCommunityClickListener listener) {
		layout.removeAllViews();
		LinearLayout groupLayout;
		for (int i = 0; i < datas.size(); i++) {
			groupLayout = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.horizontal_cm, null);
			ImageView iconImage = (ImageView) groupLayout
					.findViewById(R.id.groups_image);
			TextView groupsName = (TextView) groupLayout
					.findViewById(R.id.groups_text);
			TextView groupsJoin=(TextView) groupLayout
					.findViewById(R.id.groups_join);
			String icon = datas.get(i).getFImage();
			final String fname=datas.get(i).getFName();
			// An icon id of "0" is treated like an empty one and gets the default drawable.
			if (!TextUtils.isEmpty(icon) && !TextUtils.equals(icon,"0")) {
				String url = "http://community.example:81/wap_web/AttchMap/"+icon+"/"+icon+".jpg";
				ImageLoader.getInstance().displayImage(url, iconImage);
			}else{
				iconImage.setImageResource(R.drawable.community_default);
			}

			groupsName.setText(datas.get(i).getFName());
			groupsJoin.setVisibility(View.GONE);
			final String ids=datas.get(i).getFlockId();
			// Index captured as a final copy so each anonymous listener reports its own item's
			// position.
			final int position = i;
			groupLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onCommunityItemClick(position,ids,true,fname);
					}
				}
			});
			layout.addView(groupLayout);
		}
	}
	
	/**
	 * Returns quietly for a null layout. Unlike setLayout, it treats only an empty icon as missing
	 * and shows a status label per item.
	 */
	public void setLayouts(LinearLayout layout, List<ReturnBaseTabBean.DataBean.TfFlockBean> datas, final OnCommunityClickListener listener) {
		if(layout==null){
			return;
		}
		layout.removeAllViews();
		LinearLayout groupLayout;
		for (int i = 0; i < datas.size(); i++) {
			groupLayout = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.item_community_groups, null);
			CircleImageView iconImage = (CircleImageView) groupLayout
					.findViewById(R.id.groups_image);
			TextView groupsName = (TextView) groupLayout
					.findViewById(R.id.groups_text);
			TextView groupsJoin=(TextView) groupLayout
					.findViewById(R.id.groups_join);
			String icon = datas.get(i).getIcon();
			if (TextUtils.isEmpty(icon)) {
				iconImage.setImageResource(R.drawable.community_default);
			}else{
				String url = "http://community.example:81/wap_web/AttchMap/"+icon+"/"+icon+".jpg";
				ImageLoader.getInstance().displayImage(url, iconImage);
			}
			groupsName.setText(datas.get(i).getFname());
			final String fname = datas.get(i).getFname();
			final String flockUserCount = datas.get(i)
					.getFlockUserCount();
			// Label depends on the membership code: "0", "1" and "3" each get their own text, and
			// any other value, including "4" or null, gets the final fallback text.
			String strFlockUserCount=TextUtils.equals(flockUserCount,"0")?"申请加入":TextUtils.equals(flockUserCount,"1")?"已加入"
					:TextUtils.equals(flockUserCount,"3")?"创建社群":"查看更多";
			groupsJoin.setText(strFlockUserCount);

			final String ids = datas.get(i).getFlockId();
			 final String info = datas.get(i).getIntro();
			// Only code "0" counts as not joined.
			final boolean isjoin=!TextUtils.equals(flockUserCount,"0");

			final int position = i;
			groupLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Item clicks are ignored for codes "3" and "4". The label click below always
					// forwards the raw code, so those items are reachable only through
					// onCommunityTypeClick.
					if (listener != null&&!TextUtils.equals(flockUserCount,"3")
							&&!TextUtils.equals(flockUserCount,"4")) {
						listener.onCommunityItemClick(position,ids,isjoin,fname);
					}
				}
			});
			groupsJoin.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener==null){
						return;
					}
					listener.onCommunityTypeClick(position,flockUserCount,ids,info);
				}
			});

			layout.addView(groupLayout);
		}
	}

}
