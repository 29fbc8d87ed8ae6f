/*
 * Binds a list of activity records to rows of item_newlist for a BaseAdapter, reusing each row's
 * views through a holder stored as the row's tag. For every row, a stored preference flag picks
 * one of two display modes. With "0" the row shows a countdown, a state icon and a joined/capacity
 * count. With any other value it shows comment and like counts and hides the countdown parts. The
 * picture is the first entry of the record's comma-separated picture list, prefixed with the
 * server path and handed to ImageLoader after either branch runs.
 */
package com.fennotec.pontexlife.ui.adapter.new_activis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.ActivitydataBean;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;
import com.fennotec.pontexlife.utils.ActiviesImaeState;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewactivisAdpter extends BaseAdapter {
	private List<ActivitydataBean> mdata;
	private Context context;

	private LayoutInflater inflater;
	/**
	 * Shared across calls and reassigned on every getView, so it refers only to the row being
	 * bound in the current call.
	 */
	private ViewHodler mhodler;

	/**
	 * The list is kept by reference, so getCount and getView read its current contents on each
	 * call.
	 */
	public NewactivisAdpter(List<ActivitydataBean> mdata, Context context) {
		this.mdata = mdata;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mdata.size();
	}

	@Override
	public Object getItem(int position) {
		return mdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids follow list order rather than record identity.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its views are looked up once. A recycled row brings its holder
		// back through the tag set below, so those lookups are skipped.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_newlist, null);
			mhodler = new ViewHodler();
			mhodler.texttitle = (TextView) convertView
					.findViewById(R.id.activity_title);
			mhodler.textadress = (TextView) convertView
					.findViewById(R.id.newacti_adress);
			mhodler.texttakeprin = (TextView) convertView
					.findViewById(R.id.new_commentnum);
			mhodler.textthumpup = (TextView) convertView
					.findViewById(R.id.new_thumbup);
			mhodler.imageView = (RoundedImageView) convertView
					.findViewById(R.id.newimage);
			mhodler.imagestate = (ImageView) convertView
					.findViewById(R.id.activies_state);
			mhodler.mytextClock = (Countdown) convertView
					.findViewById(R.id.new_timeleft);
			mhodler.imagecn_or_com = (ImageView) convertView
					.findViewById(R.id.imaged_or_com);
			mhodler.participate = (ImageView) convertView
					.findViewById(R.id.participate);
			mhodler.new_take_partin = (ImageView) convertView
					.findViewById(R.id.new_take_partin);
			convertView.setTag(mhodler);
		} else {
			mhodler = (ViewHodler) convertView.getTag();
		}
		mhodler.texttitle.setText(mdata.get(position).getActTtile());
		mhodler.textadress.setText("地点:" + mdata.get(position).getActAdress());
		String indefix = "";
		String picture_ulrs = mdata.get(position).getPicture_ulrs();
		if (!SystemUtils.isEmpty(picture_ulrs)){
			// The pattern matches a literal comma and only the first entry is kept. For example,
			// "a.jpg,b.jpg" gives "a.jpg", and then the server prefix is added. With no pictures,
			// indefix stays empty.
			String[] split = picture_ulrs.split("\\,");
			indefix = split[0];
			indefix = "http://portal.example:81/wap_web/"+indefix;
		}
		LogUtils.i("wwwww", indefix);
		if (NDSharedPref.getHdorJC().equals("0")) {// 0表示活动
			// Both branches set the visibility of every mode-specific view, because a recycled row
			// may still carry the other mode's settings.
			mhodler.new_take_partin.setVisibility(View.GONE);
			mhodler.texttakeprin.setVisibility(View.GONE);
			mhodler.mytextClock.setVisibility(View.VISIBLE);
			mhodler.imagestate.setVisibility(View.VISIBLE);
			mhodler.participate.setVisibility(View.VISIBLE);
			mhodler.imagecn_or_com.setImageResource(R.drawable.countdown);
			// Shows the joined count over the capacity; for example, 12 joined of 50 gives
			// "12/50人".
			mhodler.textthumpup.setText(mdata.get(position).getJoinCount()
					+ "/" + mdata.get(position).getActPerson() + "人");
			// Integer.valueOf throws NumberFormatException if the time state is not a whole
			// number. The helper picks the state image from the parsed value.
			ActiviesImaeState.ActiviesImaeState(Integer.valueOf(mdata.get(position)
					.getTimeState()), mhodler.imagestate);
			long start = System.currentTimeMillis();
			// Remaining time is a relative value in milliseconds, turned into an absolute end
			// time. Now 1,000,000 plus 60,000 remaining gives 1,060,000. A null value becomes 0,
			// and then the countdown ends now.
			Long remainingTime = mdata.get(position).getRemainingTime() != null ? Long
					.valueOf(mdata.get(position).getRemainingTime()) : 0l;
			// Both setters receive the same absolute end time in either branch.
			if (remainingTime != 0) {
				mhodler.mytextClock.setRemainTime(start + remainingTime);
				mhodler.mytextClock.setRemainStartTime(start + remainingTime);
			} else {
				mhodler.mytextClock.setRemainTime(start);
				mhodler.mytextClock.setRemainStartTime(start);
			}
		} else {// 竞猜
			mhodler.new_take_partin.setVisibility(View.VISIBLE);
			mhodler.imagecn_or_com.setImageResource(R.drawable.comments_new);
			mhodler.mytextClock.setVisibility(View.GONE);
			mhodler.imagestate.setVisibility(View.GONE);
			mhodler.participate.setVisibility(View.GONE);
			// In this mode the thumb-up text holds the comment count and the take-part text holds
			// the like count.
			mhodler.textthumpup.setText(mdata.get(position).getCommentNum());
			mhodler.texttakeprin.setText(mdata.get(position).getLikeNum());
			mhodler.texttakeprin.setVisibility(View.VISIBLE);
		}
		// Runs for both modes after the branch, so each bind requests the image again and replaces
		// whatever a recycled row showed.
		ImageLoader.getInstance().displayImage(indefix, mhodler.imageView);
		return convertView;
	}

	/**
	 * Caches a row's view lookups so recycled rows skip findViewById.
	 */
	static class ViewHodler {
		TextView texttitle;
		TextView textadress;
		TextView texttakeprin;
		TextView textthumpup;
		RoundedImageView imageView;
		ImageView imagestate;
		Countdown mytextClock;
		ImageView imagecn_or_com;
		ImageView participate;
		ImageView new_take_partin;
	}

}
