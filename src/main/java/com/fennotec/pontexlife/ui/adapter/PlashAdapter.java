/*
 * Lists limited-time sale items in a RecyclerView. Notify replaces the backing list and refreshes
 * the view. onBindViewHolder writes the title, product name, sale price, struck-through original
 * price, remaining stock and a start or end countdown. It loads the picture by one of three
 * routes, chosen by a stored flag and the item's url. Taps on the picture or the more icon go to
 * the optional listener with a code that getStrId derives from the item type.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnRushBanner;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickExLister;
import com.fennotec.pontexlife.oss.OSSUpLoadFile;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *   限时抢购
 */

public class PlashAdapter extends RecyclerView.Adapter<PlashAdapter.ViewHolder> {
    /**
     * Empty until the first Notify call; Notify stores the given list by reference.
     */
    private List<ReturnRushBanner.DataBean> data=new ArrayList<>();
    private Context context;
    private onBaseOnclickExLister lister;
    public PlashAdapter(Context context) {
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flash_sale_layout,parent,false);
        ViewHolder holder=new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_TypeTitle.setText(data.get(position).getTitle());
        String Image="";
        // 图片
        Image=data.get(position).getImage();
        // With the OSS flag on, an empty or "-1" url means OSSUpLoadFile fetches the picture by
        // its image key, and any other url is loaded directly. With the flag off, the key becomes
        // both folder and file name of a .jpg path.
        if(NDSharedPref.getIsOSSUpload()){
            if (TextUtils.isEmpty(data.get(position).getUrl()) || ("-1".equals(data.get(position).getUrl()))) {
                 // oss上传
                 OSSUpLoadFile.getInstance(context).getOssImageInfo(Image, holder.img_home);
            }else{
                // 网络图片
                ImageLoader.getInstance().displayImage(data.get(position).getUrl(), holder.img_home);
            }
        }else{
            Image="http://images.example:81/wap_web/AttchMap"+ File.separator +Image+File.separator  +Image+".jpg";//位图路径
            ImageLoader.getInstance().displayImage(Image,holder.img_home);
        }

        holder.tv_title.setText(data.get(position).getName());
        holder.tv_money.setText(String.valueOf(data.get(position).getQMoney()));
        holder.tv_originalprice.setText("¥"+String.valueOf( data.get(position).getYMoney()));
        // OR-ing keeps the paint's existing flags while adding strike-through, and the flag is set
        // again on every bind.
        holder.tv_originalprice.getPaint().setFlags(holder.tv_originalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_surplus.setText(String.valueOf("剩余 "+data.get(position).getNum()+" 件"));

        // 倒计时
        long Start_time=Long.parseLong(String.valueOf(data.get(position).getStartTime()))*1000;
        // Start and end values are parsed from their string form, so a value that is not an
        // integer throws NumberFormatException. They are then multiplied by 1000 and treated as
        // seconds counted from now.
        long End_time=Long.parseLong(String.valueOf(data.get(position).getEndTime()))*1000;
        long System_time= System.currentTimeMillis();
       // The countdown colour is set again on every bind because holders are recycled.
       holder.tv_djs.setTextColor(context.getResources().getColor(R.color.partner_text_djs));
        // An end value of 0 or less means the sale is over. The label is blanked, the countdown
        // shows a fixed text and the stock line is hidden.
        if(End_time<=0){
            //已结束
            holder. tv_djs_title.setText("");
            holder.tv_djs.setText("已结束");
            holder.tv_surplus.setVisibility(View.GONE);
        }else{
            holder.tv_surplus.setVisibility(View.VISIBLE);
            // A positive start value means the sale has not started. For example, start 600 and
            // end 4200 give a start deadline of now+600000 ms and an end deadline of now+4200000
            // ms. Otherwise the sale is running, and only the end deadline is shifted by now.
            if(Start_time>0){
                //未开始
                holder. tv_djs_title.setText("距开始：");
                holder.tv_djs.setRemainTime(End_time+System_time);
                holder.tv_djs.setRemainStartTime(Start_time+System_time);
            }else {
                //进行中
                holder. tv_djs_title.setText("距结束：");
                holder.tv_djs.setRemainTime(End_time+System_time);
                holder.tv_djs.setRemainStartTime(Start_time);
            }
        }
        // The first row hides the divider and every later row shows it.
        holder.view_line.setVisibility(position==0?View.GONE:View.VISIBLE);

        holder. img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lister!=null){
                    lister.OnClick(v,position,getStrId(position));
                }
            }
        });

      holder. img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lister!=null){
                    lister.OnClick(v,position,getStrId(position));
                }
            }
        });
    }
    /**
     * Maps the item type to the listener code: type 1 gives "0", 3 gives "1", 2 gives "2", and any
     * other type gives an empty string.
     */
    private String getStrId(int position){
        return data.get(position).getType()==1?"0": data.get(position).getType()==3?"1": data.get(position).getType()==2?"2":"";
    }
    public void setLister(onBaseOnclickExLister lister){
        this.lister=lister;
    }

    public void Notify(List<ReturnRushBanner.DataBean> data){
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount(){
        return data.size();
    }
    static  class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.tv_djs_title)
        TextView tv_djs_title;
        @BindView(R.id.tv_djs)
        Countdown tv_djs;
        @BindView(R.id.img_more)
        ImageView img_more;
        @BindView(R.id.img_home)
        ImageView img_home;
        @BindView(R.id.tv_TypeTitle) TextView tv_TypeTitle;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_money) TextView tv_money;
        @BindView(R.id.tv_originalprice) TextView tv_originalprice;
        @BindView(R.id.tv_surplus) TextView tv_surplus;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
