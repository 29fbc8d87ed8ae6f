/*
 * Shows visitor door passwords from DoorVisitor entries, each row giving the address, the password
 * and a validity text. The validity text depends on the stored platform type: for "1" it shows the
 * unit id, otherwise an hour window computed from the current hour and the entry's active time.
 * Tapping a row turns the row layout's drawing cache into a bitmap, opens ShareAty and posts the
 * image as a sticky ShareBus event, so the share screen can still receive it after the post.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.ShareBus;
import com.fennotec.pontexlife.ui.aty.web.ShareAty;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.torsano.accesscontrol.api.bean.DoorVisitor;
import com.umeng.socialize.media.UMImage;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VisitorPwdAdapter extends RecyclerView.Adapter<VisitorPwdAdapter.ViewHolder> {

    /**
     * Set by the constructor or setData; it must be non-null, as getItemCount reads its size.
     */
    List<DoorVisitor> data;

    private Context context;


    public VisitorPwdAdapter(List<DoorVisitor> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public VisitorPwdAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_pwd, parent, false);

        return new VisitorPwdAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorPwdAdapter.ViewHolder holder, int position) {

        holder.comment.setText(data.get(position).getAddress());
        holder.pwd.setText(data.get(position).getPwd());
        // The platform type is read on every bind, so a change shows on the next bind.
        if ("1".equals(NDSharedPref.getPlatformType())) {
            holder.time.setText("有效时间：" + data.get(position).getUnitId());
        } else {
            Date date = new Date();
            // Integer division rounds the current hour down to a multiple of the active time: at
            // 14:xx with an active time of 4, 14 / 4 = 3 and 3 * 4 = 12, so the window reads
            // 12:00~16:00.
            int before = date.getHours() / data.get(position).getActiveTime() * data.get(position).getActiveTime();
            // The date text comes from DataUtil.getdata with the pattern yyyy-MM-dd followed by
            // two spaces, then the start and end hours.
            holder.time.setText("有效时间：" + DataUtil.getdata("yyyy-MM-dd  ") + before + ":00~" + (before + data.get(position).getActiveTime()) + ":00");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开视图的绘图缓存
                holder.base_layout.setDrawingCacheEnabled(true);
                //获得绘图缓存中的Bitmap
                Bitmap bitmap = holder.base_layout.getDrawingCache();

                // The same bitmap serves as both the shared image and its thumbnail.
                UMImage image = new UMImage(context, bitmap);
                image.setThumb(new UMImage(context, bitmap));
                Intent intent = new Intent(context, ShareAty.class);

                context.startActivity(intent);
                // A sticky post stays stored in EventBus, so ShareAty, started just above, can
                // receive the image even if it registers after this post.
                EventBus.getDefault().postSticky(new ShareBus(image));

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of its current width and height, first filled with
     * white so transparent areas come out white. The view is laid out from its padding corner to
     * its width and height before drawing. A view that has not been measured has a width or height
     * of 0, and createBitmap then throws.
     */
    public Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(v.getPaddingLeft(), v.getPaddingTop(), w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<DoorVisitor> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.share)
        ImageView share;
        @BindView(R.id.pwd)
        TextView pwd;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.base_layout)
        RelativeLayout base_layout;


        ViewHolder(View view) {
            super(view);
            // Fills the five annotated fields from the row view by id.
            ButterKnife.bind(this, view);
        }
    }
}
