/*
 * Shows community interaction posts in a RecyclerView, one item_neighbor_interaction row per
 * PostListBean. The adapter-wide type, set through setType, chooses the row variant. "5" and "6"
 * hide the medal row, other values show the community name, and "5" also leaves the picture grid
 * untouched. Each post's ptype decides the author display: "1" or empty shows a level label, and
 * tapping the avatar opens a user page for "1" or a staff web page for "2". Row taps go to the
 * listener from setOnclickLister with the post id.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.ui.aty.community.CommunityMineAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LayoutUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区  互动界面 互助，邻友互动
 */
public class CommunityBondBarterAdpter extends RecyclerView.Adapter<CommunityBondBarterAdpter.ViewHolder> {
	private List<ReturnBaseTabBean.DataBean.PostListBean> mdata;

	private OnBaseItemOnClickListenter onclickLister;
	private LayoutInflater inflater;
	/**
	 * Read with type.equals during every bind, so setType must be called before the first bind.
	 */
	private String type;
	private Context context;

	public CommunityBondBarterAdpter(List<ReturnBaseTabBean.DataBean.PostListBean> mdata, Context context) {
		this.mdata = mdata;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_neighbor_interaction, parent, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final ReturnBaseTabBean.DataBean.PostListBean postListBean = mdata.get(position);
		final String pytype = postListBean.getPtype();
		// The badge shows for a non-empty ptype other than "1", or whenever type is "5". For
		// example, ptype "2" with type "3" is visible, ptype "1" with type "5" is visible, and
		// ptype null with type "3" is gone.
		holder.index_image.setVisibility((!TextUtils.equals(pytype, "1")&&!TextUtils.isEmpty(pytype))||TextUtils.equals(type, "5")? View.VISIBLE :View.GONE);
		String name = "";
		if (TextUtils.equals(pytype, "1")||TextUtils.isEmpty(pytype)) {
			name = postListBean.getPostsuserinfo() != null ? postListBean.getPostsuserinfo().getNickName() : "";

		} else {
			name = postListBean.getPostsuserinfo() != null ? postListBean.getPostsuserinfo().getNickName() : "";

		}
		String userhead = "";
		if (type.equals("5")) {
			holder.niName.setText(name);
			userhead = postListBean.getPostsuserinfo().getUserHead();
			holder.niLayout.setVisibility(View.GONE);
		} else if (type.equals("6")) {
			holder.niName.setText(name);
			holder.niLayout.setVisibility(View.GONE);
			userhead = postListBean.getPostsuserinfo().getUserHead();
		} else {
			holder.niName.setText(name);
			if (postListBean.getPostsuserinfo() != null) {
				userhead = postListBean.getPostsuserinfo().getUserHead();
			}
			holder.positioning_layout.setVisibility(View.VISIBLE);
			holder.placepositioning.setText(mdata.get(position).getCommunityName());
		}
		// Falls back to "0" when the user info or its grade is null, so such a row reads "Lv0".
		String grade = "0";
		if(postListBean!=null&&postListBean.getPostsuserinfo()!=null){
			if(postListBean.getPostsuserinfo().getGrade()!=null){
				grade = postListBean.getPostsuserinfo().getGrade();
			}
		}
		holder.niLabel.setText("Lv" +grade);
		// The level label shows only for ptype "1" or an empty ptype, which are the same cases
		// that hide the badge unless type is "5".
		holder.niLabel.setVisibility(TextUtils.equals(pytype, "1")||TextUtils.isEmpty(pytype) ? View.VISIBLE :View.GONE);
		String issue = mdata.get(position).getIssue();
		holder.niTime.setText(DataUtil.Anydata(issue,DataUtil.isYear(issue)?"MM-dd":"yyyy-MM-dd"));

		//判断是否含有头像 有头像设置头像，没有就设置默认头像
		if (!TextUtils.isEmpty(userhead)&&!TextUtils.equals(userhead,"0")) {
			String url = "http://app.example:81/wap_web/AttchMap/" + userhead + "/" + userhead + ".jpg";
			ImageLoader.getInstance().displayImage(url, holder.niPic);
		} else {
			holder.niPic.setImageResource(R.drawable.default_head1);
		}

		String maintext ="<font color='#099ce8'>"+"#" +postListBean.getFlockName()+"#"+"</font>"+postListBean.getContent();
		holder.niMaintext.setText(postListBean.getContent());
		LayoutUtils.setCmLayoutImage(mdata.get(position).getMedal(), holder.niLayout, context, 16);
		String postpicture = postListBean.getPostpicture();
		// Only ptype "1" (user page with userid extra) and "2" (staff web page with the user id in
		// the query) react. Any other ptype makes the avatar tap a no-op.
		holder.niPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.equals(pytype, "1")){
					context.startActivity(new Intent(context, CommunityMineAty.class).putExtra("userid",postListBean.getUserId()));
				}else if(TextUtils.equals(pytype, "2")){
					context.startActivity(new Intent(context, WebViewTempAty.class).putExtra("tempUrl","http://app.example:81/wap_web/wapweb/pages/portal/threePhase/template/sunshineProperty/propertyIndividual.html?ownerType=1&staffId="+postListBean.getUserId()));
				}
			}
		});
		holder.cmitem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Forwards the position captured at bind time and this post's id; with no listener
				// set, the tap is ignored.
				if (onclickLister != null) {
					onclickLister.OnItemClick(v, position, postListBean.getPostsId());
				}
			}
		});

		// With type "5", the picture grid is never touched on this bind.
		if (type.equals("5")) {
			return;
		}else {
			if (!TextUtils.isEmpty(postpicture)) {
				//处理图片信息
				String[] split = postpicture.split("\\,");
				if (split.length > 0) {
					List<ImageInfo> imageInfo = new ArrayList<>();
					for(int i = 0;i<split.length;i++){
						String url = "http://app.example:81/wap_web/AttchMap/" + split[i] + "/" + split[i] + ".jpg";
						ImageInfo info= new ImageInfo();
						info.setThumbnailUrl(url);
						info.setBigImageUrl(url);
						imageInfo.add(info);
						LogUtils.i("图片url=="+type,url);
					}
					holder.niImage.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
					LogUtils.i("图片type="+type,imageInfo.size());
				}
			} else {
				// Setting an empty list clears pictures that a recycled holder still shows from
				// the post it displayed before.
				holder.niImage.setAdapter(new NineGridViewClickAdapter(context, new ArrayList<ImageInfo>()));
			}
		}
	}


	@Override
	public int getItemCount() {
		return mdata.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		CircleImageView niPic;
		TextView niName;
		TextView niLabel;
		TextView niTime;
		LinearLayout niLayout;
		TextView niMaintext;
		NineGridView niImage;
		TextView placepositioning;
		RelativeLayout cmitem;
		LinearLayout positioning_layout;
		ImageView index_image;
		TextView ni_adress;

		ViewHolder(View View) {
			super(View);
			ButterKnife.bind(this, View);
		}

	}

	public void setOnclickLister(OnBaseItemOnClickListenter onclickLister) {
		this.onclickLister = onclickLister;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Reads straight from the list, so position must be within 0 to getItemCount() - 1.
	 */
	public String getUserId(int position) {
		return mdata.get(position).getUserId();
	}

	/**
	 * Returns the PostListBean as Object; callers cast it back.
	 */
	public Object getItem(int position) {
		return mdata.get(position);
	}
}
