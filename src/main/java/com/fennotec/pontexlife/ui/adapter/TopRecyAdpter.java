/*
 * Binds a list of HealthUserBean entries to item_top_recy cells, each showing the drawable
 * resource from getPicid in a CircleImageView. View lookups happen once per holder in
 * onCreateViewHolder, and onBindViewHolder sets the image and, if a click listener is present,
 * forwards taps with the bound position. The listener can come from the constructor or from
 * setOnItemClickLitener later.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.HealthUserBean;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.List;

public class TopRecyAdpter extends RecyclerView.Adapter<TopRecyAdpter.ViewHodler> {
    /**
     * Only rows bound after it is set get a click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private List<HealthUserBean> mDatas;
    private LayoutInflater mInflater;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public TopRecyAdpter(List<HealthUserBean> mDatas, Context mContext, OnItemClickLitener mOnItemClickLitener) {
        this.mDatas = mDatas;
        this.mOnItemClickLitener = mOnItemClickLitener;
        mInflater = LayoutInflater.from(mContext);
        // mDatas must be non-null here, since its toString is called at once.
        LogUtils.i("获取的数据",mDatas.toString());
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_top_recy, parent, false);
        ViewHodler hodler=new ViewHodler(view);
        // Looked up once per holder and kept there, so binding does not search the view tree
        // again.
        hodler.circleImageView =(  CircleImageView)view.findViewById(R.id.recy_image);
        hodler.name=(TextView)view.findViewById(R.id.name_heal);
        return hodler;
    }

    @Override
    public void onBindViewHolder(final ViewHodler hodler , final int position) {
       // For every position, the last one included, getPicid is used as a drawable resource id.
       if(position==getItemCount()-1){
           hodler.circleImageView.setImageResource(mDatas.get(position).getPicid());
       }else {
           hodler.circleImageView.setImageResource(mDatas.get(position).getPicid());
       }
        if (mOnItemClickLitener != null)
        {
            hodler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at bind time and is passed as is to the
                    // callback.
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public  static class ViewHodler extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView name;
        public ViewHodler(View view) {
            super(view);
        }
    }

    /**
     * Callback that receives the tapped item view and its position.
     */
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

}
