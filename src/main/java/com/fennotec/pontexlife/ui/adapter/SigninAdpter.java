/*
 * Builds the cells of a sign-in strip: each entry in madta gives a day label under the key "data",
 * and its icon shows whether that label appears in mdatas, the list of signed days. One position,
 * chosen through setposition, gets a special icon picked by the flag from setClickSgin. Neither
 * setter redraws anything, so callers refresh the list after calling them. Every getView call
 * inflates a fresh item_sign view.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.HorizontalListView;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 签到adpter
 */
public class SigninAdpter extends BaseAdapter {
	private List<Map<Object, Object>> madta = new ArrayList<>();
	/**
	 * Stays empty with the two-argument constructor, so no day is shown as signed.
	 */
	private List<String> mdatas = new ArrayList<>();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Defaults to 0, so the first cell is the highlighted one until setposition is called.
	 */
	private int positions;
	private HorizontalListView signlist;
	private boolean isday = false;
	
	public SigninAdpter(Context context, List<Map<Object, Object>> madta) {
		this.madta = madta;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public SigninAdpter(Context context, List<Map<Object, Object>> madta, List<String> list) {
		this.madta = madta;
		this.context = context;
		this.mdatas = list;
		inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		return madta.size();
	}

	public Object getItem(int position) {
		return madta.get(position);
	}

	public long getItemId(int posotion) {
		return posotion;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = inflater.inflate(R.layout.item_sign, null);
		mHodler = new viewHodler();
		mHodler.mimage = (ImageView) itemView.findViewById(R.id.signed);
		mHodler.mtext = (TextView) itemView.findViewById(R.id.sgintext);
		itemView.setTag(mHodler);
		// The same label string is shown and looked up in mdatas, so both lists must use one text
		// format for a day to match.
		String day = (String) madta.get(position).get("data");
		mHodler.mtext.setText(day);
		LogUtils.i("mdatas", mdatas.toString()+":"+mdatas.size());
		if (mdatas.contains(day)) {
			mHodler.mimage.setImageResource(R.drawable.signed);
		}else{
			mHodler.mimage.setImageResource(R.drawable.open_sgin);
		}
		// The highlighted position overrides the signed or unsigned icon: day_sign when isday is
		// false, day_open_sign when it is true.
		if (position == this.positions) {
			if (!isday) {
				mHodler.mimage.setImageResource(R.drawable.day_sign);
			}else{
				mHodler.mimage.setImageResource(R.drawable.day_open_sign);
			}
		}
		return itemView;
	}
	public void setposition(int positions) {
		this.positions = positions;
	}
	public void setClickSgin(boolean isday) {
		this.isday = isday;
	}
	/**
	 * Holds the holder of the most recently built cell; each getView call replaces it.
	 */
	private viewHodler mHodler;

	static class viewHodler {
		ImageView mimage;
		TextView mtext;

	}

}
