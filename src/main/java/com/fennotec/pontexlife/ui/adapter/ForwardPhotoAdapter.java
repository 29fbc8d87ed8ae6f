package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickExLister;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ForwardPhotoAdapter extends RecyclerView.Adapter<ForwardPhotoAdapter.ViewHolder> {

    private Context context;

    private onBaseOnclickExLister lister;

    /**
     * Replaced as a whole by Notify rather than copied.
     */
    private List<String> data;

    public ForwardPhotoAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forward_photo, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (data.size() == 0) {
            holder.img_photo.setImageResource(R.drawable.ic_add_media);
            holder.img_close.setVisibility(View.GONE);
        } else {
            holder.img_close.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rl_layout.getLayoutParams();
            // 10 pixels of right margin except where position % 3 is 2: positions 0, 1, 3 and 4
            // get 10, positions 2 and 5 get 0.
            layoutParams.rightMargin = position % 3 != 2 ? 10 : 0;
            holder.rl_layout.setLayoutParams(layoutParams);
            // A position equal to the list size is the trailing add tile, which has no entry in
            // data.
            if(data.size() == position){
                holder.img_photo.setImageResource(R.drawable.ic_add_media);
                holder.img_close.setVisibility(View.GONE);
            }else if(new File(data.get(position)).exists()){
                String imageUrl = "file://"+data.get(position);
                ImageLoader.getInstance().displayImage(imageUrl,holder.img_photo);
            }else{
                String imageUrl = data.get(position);
                ImageLoader.getInstance().displayImage(imageUrl,holder.img_photo);
            }
        }

        holder.img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    // With 3 photos, position 3 reports "0" for the add tile and positions 0 to 2
                    // report "1".
                    lister.OnClick(v, position,data.size()==0?"0":data.size()==position?"0":"1");
                }
            }
        });
        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.OnClick(v, position, "2");
                }
            }
        });
    }

    public void setLister(onBaseOnclickExLister lister) {
        this.lister = lister;
    }

    public void Notify(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size()==0?1:data.size()+1;
    }


    /**
     * Valid only for photo positions; the add tile's position is past the end of data and throws.
     */
    public String getItem(int position){
        return data.get(position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;
        @BindView(R.id.img_photo)
        RoundedImageView img_photo;
        @BindView(R.id.img_close)
        ImageView img_close;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
