/*
 * Feeds a RecyclerView with a mixed list holding two kinds of rows: a horizontal scroller row
 * built from a CommunityBean, and post rows built from PostListBean entries. getItemViewType
 * decides the kind from the element's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element back and fills the views. Post rows show the author's avatar,
 * name, level and date, a colored group tag before the text, medals and a picture grid. Avatar
 * clicks open new screens, and row clicks go to the item click listener. The list is held by
 * reference and replaced through setMdata.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.CommunityBean;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.OnCommunityClickListener;
import com.fennotec.pontexlife.ui.aty.community.CommunityMineAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.PoneHorizontalScrollView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LayoutUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Community_Neighbor_Interaction_Adpter extends RecyclerView.Adapter {
    /**
     * PostListBean entries become post rows, and any other element is cast to CommunityBean for
     * the scroller row, so elements of other types throw ClassCastException when bound.
     */
    private List<Object> mdata;
    private Context context;
    /**
     * Read when the scroller row is bound, so it must be set before that bind to reach the
     * scroller widget.
     */
    private OnCommunityClickListener listener;
    private OnBaseItemOnClickListenter onclickLister;


    public void setOnclickLister(OnBaseItemOnClickListenter onclickLister) {
        this.onclickLister = onclickLister;
    }

    public Community_Neighbor_Interaction_Adpter(Context context, List<Object> mdata) {
        // The list must be non-null because toString is called on it right away; the same
        // reference is kept, so later changes by the caller appear once the adapter is refreshed.
        this.mdata = mdata;
        LogUtils.i("list",mdata.toString());
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LogUtils.i("viewType",viewType);

        // getItemViewType only returns 1 or 2, so the null holder for any other value is not
        // returned in practice.
        switch (viewType) {
            case 1:
                //加载滚动条
                View scoorl = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoorl, parent, false);
                viewHolder = new CmViewHolder(scoorl);
                break;
            case 2:
                //加载内容
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_neighbor_interaction, parent, false);
                viewHolder= new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Replaces the list reference and redraws every row rather than a range.
     */
    public void setMdata(List<Object> datas){
        mdata=datas;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:

                LogUtils.i("数据",mdata.get(position).toString());
                CmViewHolder cmViewHolder = (CmViewHolder) holder;
                // Passes the row's LinearLayout, the CommunityBean's inner data and the current
                // community listener to the scroller widget.
                cmViewHolder.item_pone.setLayouts(cmViewHolder.itemS, ((CommunityBean) mdata.get(position)).getMdata(), listener);
                cmViewHolder.item_pone.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        LogUtils.e("recyholscorw",event.getAction());
                        // Returning false only logs the action and leaves the touch to the
                        // scroller's normal handling.
                        return false;
                    }
                });
                break;
            case 2:
                final ReturnBaseTabBean.DataBean.PostListBean postListBean= (ReturnBaseTabBean.DataBean.PostListBean) mdata.get(position);

                ViewHolder h2= (ViewHolder) holder;

                // With author info, the name, the level label (grade 3 gives "Lv3") and the avatar
                // are filled. Without it, all three are reset so a recycled row does not keep the
                // previous author.
                if(postListBean.getPostsuserinfo()!=null){

                    h2.niName.setText(""+postListBean.getPostsuserinfo().getNickName());
                    h2.niLabel.setText("Lv"+postListBean.getPostsuserinfo().getGrade());

                    String attchid=postListBean.getPostsuserinfo().getUserHead();
                    // An empty id or the id "0" means there is no avatar, so the default head
                    // drawable is shown. Otherwise the image address uses the attachment id as
                    // both folder and file name before the .jpg suffix.
                    if(TextUtils.isEmpty(attchid)||TextUtils.equals(attchid,"0")){
                        h2.niPic.setImageResource(R.drawable.default_head1);

                    }else {
                        String imageurl="http://app.example:81/wap_web/AttchMap/"+attchid+"/"+attchid+".jpg";
                        ImageLoader.getInstance().displayImage(imageurl, h2.niPic);

                    }



                }else {
                    h2.niName.setText("");
                    h2.niLabel.setText("");
                    // Cancelling any pending load first stops an earlier row's avatar from
                    // arriving after the default head has been set.
                    ImageLoader.getInstance().cancelDisplayTask(h2.niPic);
                    h2.niPic.setImageResource(R.drawable.default_head1);
                }

                // Post type picks the avatar click target: "1" opens the in-app profile screen
                // with the author's id, "2" opens a web page with the author's id as staff id, and
                // any other type does nothing.
                final String pytype =postListBean.getPtype();
                h2.niPic.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {

                        if(TextUtils.equals(pytype,"1")){

                                context.startActivity(new Intent(context, CommunityMineAty.class)
                                        .putExtra("userid",postListBean.getUserId()));
                            }
                        else if
                                (TextUtils.equals(pytype,"2")){
                            context.startActivity(new Intent(context, WebViewTempAty.class)
                                    .putExtra("tempUrl","http://app.example:81/wap_web/wapweb/pages/portal/threePhase/template/sunshineProperty/propertyIndividual.html?ownerType=1&staffId="+postListBean.getUserId()));

                        }
                    }
                });

                String data = postListBean.getIssue();
                // isYear selects the display pattern: true gives month and day only, false adds
                // the year.
                boolean year = DataUtil.isYear(data);
                h2.niTime.setText(DataUtil.Anydata(data, year ? "MM-dd" : "yyyy-MM-dd"));


                //设置富文本
                String text = "<font color='#099ce8'>#" + postListBean.getFlockName() + "#</font>" + postListBean.getContent();
                // The group name is wrapped in # signs and colored before the content, so group
                // "Pets" with content "hi" shows a colored "#Pets#" followed by "hi". The content
                // is parsed as HTML too.
                h2.niMaintext.setText(Html.fromHtml(text));
                h2.cmitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onclickLister!=null){
                            // Passes the post id along with the adapter position captured when
                            // this row was bound.
                            onclickLister.OnItemClick(v,position,postListBean.getPostsId());
                        }
                    }
                });
                //设置功能标签
                LayoutUtils.setCmLayoutImage(postListBean.getMedal(), h2.niLayout, context, 16);

                //设置图片信息
                String images = postListBean.getPostpicture();
                // Picture ids arrive as one comma-separated string. Each id other than "0" becomes
                // one grid entry whose thumbnail and full image share the same address, so
                // "12,0,34" yields two entries.
                List<ImageInfo> imgs = new ArrayList<>();
                if (!TextUtils.isEmpty(images)) {
                    String[] split = images.split("\\,");
                    if (split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            LogUtils.i("图片", split[i]);
                            if (!split[i].equals("0")) {

                                String url ="http://app.example:81/wap_web/AttchMap/"+split[i]+"/"+split[i]+".jpg";
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setThumbnailUrl(url);
                                imageInfo.setBigImageUrl(url);


                                imgs.add(imageInfo);
                            }
                        }
                    }

                }

                // A fresh grid adapter is built on every bind, so a recycled row gets this post's
                // pictures, or an empty list when it has none.
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imgs);
                h2.niImage.setAdapter(nineGridViewClickAdapter);

                break;
        }
    }
    @Override
    public int getItemViewType(int position) {
        new ReturnBaseTabBean.DataBean().getTfFlock();
        // Only the element's class decides the kind: PostListBean gives 2 (post row) and
        // everything else gives 1 (scroller row).
        if(mdata.get(position) instanceof ReturnBaseTabBean.DataBean.PostListBean){
            return 2;
        }else {
            return 1;
        }

    }

    class CmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_s)
        LinearLayout itemS;
        @BindView(R.id.item_pone)
        PoneHorizontalScrollView item_pone;

        CmViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the author id for a post row and an empty string for the scroller row.
     */
    public String getUserId(int postion){
        String id="";

        int itemViewType = getItemViewType(postion);
        if(itemViewType==2){
            ReturnBaseTabBean.DataBean.PostListBean postListBean= (ReturnBaseTabBean.DataBean.PostListBean) mdata.get(postion);
            id=postListBean.getUserId();
        }

        return  id;
    }
    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public void setListener(OnCommunityClickListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are package-visible so that ButterKnife's binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ni_pic)
        CircleImageView niPic;
        @BindView(R.id.ni_name)
        TextView niName;
        @BindView(R.id.ni_label)
        TextView niLabel;
        @BindView(R.id.ni_time)
        TextView niTime;
        @BindView(R.id.ni_layout)
        LinearLayout niLayout;
        @BindView(R.id.ni_maintext)
        TextView niMaintext;
        @BindView(R.id.ni_image)
        NineGridView niImage;

        @BindView(R.id.cm_item)
        RelativeLayout cmitem;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
