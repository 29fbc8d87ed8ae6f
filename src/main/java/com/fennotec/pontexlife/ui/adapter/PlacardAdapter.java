/*
 * Shows community posts in a RecyclerView. Notify swaps in a new list and refreshes the view.
 * onBindViewHolder fills each row with avatar, nickname, level, a formatted post date, the post
 * text after a coloured tag, and a grid of attached pictures. Clicks go to one optional listener
 * set through setLister, with a code that tells the row body from the more icon. Only the first
 * row shows the section header; every later row shows a divider instead.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnPlacardBanner;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickExLister;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlacardAdapter extends RecyclerView.Adapter<PlacardAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before Notify is first called. Notify replaces this
     * reference without copying the list.
     */
    private List<ReturnPlacardBanner.DataBean> data=new ArrayList<>();
    private Context context;
    private onBaseOnclickExLister lister;

    public PlacardAdapter(Context context) {
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_post_layout,parent,false);
        ViewHolder holder=new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String headImage = data.get(position).getHeadImage();
        // 头像
        String img = "http://images.example:81/wap_web/AttchMap"+ File.separator +headImage+File.separator  +headImage+".jpg";//位图路径
        // The avatar URL above uses the head id as both folder and file name, so id 8 gives
        // .../8/8.jpg; File.separator is '/' on Android.
        ImageLoader.getInstance().displayImage(img,holder.img_pic);

        holder.tv_name.setText(data.get(position).getNickName());
        holder.tv_grade.setText("LV"+data.get(position).getGrade());
        String issue = data.get(position).getIssue();
        // When DataUtil.isYear returns true for the issue value, only month and day are shown;
        // otherwise the full year-month-day date is shown.
        boolean isYear = DataUtil.isYear(issue);
        if (isYear) {
            issue = DataUtil.Anydata(issue, "MM-dd");// 月日
        }else{
            issue = DataUtil.Anydata(issue, "yyyy-MM-dd");// 年月日
        }
        holder.tv_releasetime.setText(issue);

        String contents = "<font color='#099ce8'>" + "#邻里互动#"
                + "</font>";
        // The HTML prefix is joined to the raw content, so Html.fromHtml also interprets any
        // markup in the post text.
        holder. tv_releasenote.setText(Html.fromHtml(contents+data.get(position).getContent()));

        // Both visibilities are set on every bind because a recycled holder may still carry
        // another row's state.
        holder.ll_title_more.setVisibility(position==0?View.VISIBLE:View.GONE);
          holder.view_line.setVisibility(position!=0?View.VISIBLE:View.GONE);
        // Code "1" marks a click on the row body and "99" below marks the more icon. When no
        // listener is set, both clicks are ignored.
        holder.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lister!=null){
                    lister.OnClick(v,position,"1");
                }
            }
        });
        holder.img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lister!=null){
                    lister.OnClick(v,position,"99");
                }
            }
        });

        List<ImageInfo> mInfo = new ArrayList<>();
        String images = data.get(position).getPostPicture();
        if (!TextUtils.isEmpty(images)) {
            // getPostPicture is a comma-separated list of ids and "0" entries are skipped. For
            // example, "12,0,34" yields two images, each using the same URL for thumbnail and full
            // size.
            String[] imgs = images.split("\\,");
            if (imgs.length > 0) {
                for (int i = 0; i < imgs.length; i++) {
                    if (!imgs[i].equals("0")) {
                        String url = "http://images.example:81/wap_web/AttchMap/"+imgs[i]+"/" +imgs[i]+".jpg";
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(url);
                        imageInfo.setBigImageUrl(url);
                        mInfo.add(imageInfo);
                    }
                }
            }
        }

         // A new grid adapter is built on every bind and replaces whatever the recycled holder
         // showed. An empty list is passed when the post has no pictures.
         holder.niImage.setAdapter(new NineGridViewClickAdapter(context, mInfo));

    }

    public void setLister(onBaseOnclickExLister lister){
        this.lister=lister;
    }

    public void Notify(List<ReturnPlacardBanner.DataBean> data){
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return data.size();
    }
    static  class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_title_more) LinearLayout ll_title_more;
        @BindView(R.id.img_more) ImageView img_more;
        @BindView(R.id.view_line) View view_line;
        @BindView(R.id.img_pic) CircleImageView img_pic;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_grade) TextView tv_grade;
        @BindView(R.id.tv_releasetime) TextView tv_releasetime;
        @BindView(R.id.tv_releasenote) TextView tv_releasenote;
        @BindView(R.id.ll_itemView)
        LinearLayout ll_itemView;

        @BindView(R.id.ni_image)
        NineGridView niImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
