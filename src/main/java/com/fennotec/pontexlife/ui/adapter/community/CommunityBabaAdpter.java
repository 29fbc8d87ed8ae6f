/*
 * Lists community headline posts in a RecyclerView, one item_bangbang row per PostListBean, taken
 * by position from a list held as given. onBindViewHolder writes the headline, a fixed label plus
 * the formatted issue date, and a thumbnail built from the first picture id. A tap on the row goes
 * to the listener set through setOnclickLister, along with the position and the post id.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 社区主页头条adpter
 */
public class CommunityBabaAdpter extends RecyclerView.Adapter<CommunityBabaAdpter.ViewHolder> {

	/**
	 * Stored as given, so changes the caller makes to this list show after a notify call; every
	 * bind and getItemCount read it directly.
	 */
	List<ReturnBaseTabBean.DataBean.PostListBean> mdata;
	private OnBaseItemOnClickListenter onclickLister;

	public CommunityBabaAdpter(List<ReturnBaseTabBean.DataBean.PostListBean> mdata) {
		this.mdata = mdata;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bangbang, parent, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.bbTitle.setText(mdata.get(position).getHeadline());
		String issue = mdata.get(position).getIssue();
		// The date pattern is MM-dd when DataUtil.isYear(issue) holds and yyyy-MM-dd otherwise;
		// two spaces separate it from the fixed label.
		holder.bbSTitle.setText("示例公司宣传部"+"  "+DataUtil.Anydata(issue,DataUtil.isYear(issue)?"MM-dd":"yyyy-MM-dd"));
		holder.bangbanglitem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional; with none set, taps do nothing. The position passed is
				// the one captured at bind time.
				if (onclickLister != null) {
					onclickLister.OnItemClick(v, position, mdata.get(position).getPostsId());
				}
			}
		});
		String postpicture = mdata.get(position).getPostpicture();
		if (TextUtils.isEmpty(postpicture)) {
			holder.bbImage.setImageResource(R.drawable.huish);
		} else {
			//处理图片信息
			ImageLoader.getInstance().cancelDisplayTask(holder.bbImage);
			holder.bbImage.setImageResource(R.drawable.huish);
			// Only the first comma-separated id is used, e.g. "57,58" loads picture 57 from the
			// attachment path "57/57.jpg". An id of "0" means no picture, so the placeholder
			// stays.
			String[] split = postpicture.split("\\,");
			if (split.length > 0) {
				if (!TextUtils.equals(split[0], "0")) {
					String url = "http://app.example:81/wap_web/AttchMap/" + split[0] + "/" + split[0] + ".jpg";
					LogUtils.i("棒棒太", split);
					ImageLoader.getInstance().displayImage(url, holder.bbImage);
				}

			}
		}

	}

	@Override
	public int getItemCount() {
		return mdata.size();
	}


	/**
	 * ButterKnife.bind finds the matching ViewHolder_ViewBinding and fills these package-private
	 * fields from the row view.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView bbTitle;
		TextView bbSTitle;
		ImageView bbImage;
		RelativeLayout bangbanglitem;

		ViewHolder(View View) {
			super(View);
			ButterKnife.bind(this, View);
		}

	}

	public void setOnclickLister(OnBaseItemOnClickListenter onclickLister) {
		this.onclickLister = onclickLister;
	}
}
