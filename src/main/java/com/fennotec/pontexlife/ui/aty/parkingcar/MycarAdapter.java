/*
 * Shows a list of ListMessage items in a RecyclerView, choosing a row layout by view type and
 * filling each row's text from the item at that position. getItemViewType decides the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it by
 * testing the holder's class. Taps on a row's ellipsis area or renew text go to the single
 * listener registered through setOnItemClickListener, together with the row position. setNotify
 * and removeData both replace the whole list and redraw every row.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;

import java.util.List;

public class MycarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied. getItemCount and every bind read it directly, so it must
     * be non-null before the RecyclerView asks for a count.
     */
    private List<ListMessage> mLists;
    private Context context;

    public MycarAdapter(Context context, List<ListMessage> mLists){

        this.context=context;
        this.mLists = mLists;
    }

    /**
     * It removes nothing itself. Like setNotify, it swaps in the given list and asks the
     * RecyclerView to rebind everything.
     */
    public void removeData(List<ListMessage> mLists){

        this.mLists=mLists;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Type 1 gets the layout with renew, date and days fields; type 2 gets the
            // ViewHolderTwo layout. Any other value falls through to ViewHolderThree, which has no
            // date views.
            if (viewType == 1) {   //自有产权

                // Inflating against the parent with attachToRoot false gives the row the parent's
                // layout params but leaves attaching the row to the RecyclerView.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_propertyright, viewGroup, false);
                return new ViewHolder(view);
            }else if(viewType==2){  //月租

                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_monthlyrent, viewGroup, false);
                return new ViewHolderTwo(view);
            }else { //分时月租

                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sharedmonthlyrent, viewGroup, false);
                return new ViewHolderThree(view);
            }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder's class, not the view type, picks the branch, so each cast matches whatever
        // onCreateViewHolder returned.
        if(viewHolder instanceof ViewHolder){

            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tv_propertyright.setText(mLists.get(position).getName());
            holder.tv_parkinglot.setText(mLists.get(position).getContextone());

            holder.iv_ellipsis.setImageResource(R.mipmap.ellipsis);
            holder.tv_cityname.setText(mLists.get(position).getContexttwo());
            holder.tv_date.setText(mLists.get(position).getDate());
            // Example: an item whose getDay() is 5 is shown as 剩余：5天.
            holder.tv_day.setText("剩余："+mLists.get(position).getDay()+"天");

            // For this holder the tap target is the ll_ellipsis container rather than the icon.
            // The listener captures the position passed to this bind.
            holder.ll_ellipsis.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Taps are dropped while no listener is registered. The field is read at tap
                    // time, so a listener set after binding still receives them.
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

            holder.tv_renew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

        }else if(viewHolder instanceof ViewHolderTwo){

            ViewHolderTwo holderTwo= (ViewHolderTwo) viewHolder;
            holderTwo.tv_propertyright.setText(mLists.get(position).getName());
            holderTwo.tv_parkinglot.setText(mLists.get(position).getContextone());

            holderTwo.iv_ellipsis.setImageResource(R.mipmap.ellipsis);
            holderTwo.tv_cityname.setText(mLists.get(position).getContexttwo());
            holderTwo.tv_date.setText(mLists.get(position).getDate());
            holderTwo.tv_day.setText("剩余："+mLists.get(position).getDay()+"天");

            // ViewHolderTwo has no ll_ellipsis, so the ellipsis image itself takes the tap.
            holderTwo.iv_ellipsis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

            holderTwo.tv_renew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });


        }else{
            // Any holder that is not one of the first two classes is cast to ViewHolderThree. Only
            // the name, the two context lines and the icon are filled, because this holder has no
            // date or day views.
            ViewHolderThree viewHolderThree = (ViewHolderThree) viewHolder;

            viewHolderThree.tv_propertyright.setText(mLists.get(position).getName());
            viewHolderThree.tv_parkinglot.setText(mLists.get(position).getContextone());

            viewHolderThree.iv_ellipsis.setImageResource(R.mipmap.ellipsis);
            viewHolderThree.tv_cityname.setText(mLists.get(position).getContexttwo());

            viewHolderThree.iv_ellipsis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference and rebinds all rows. No item-level change events are sent, so
     * per-item insert or remove animations do not run.
     */
    public void setNotify(List<ListMessage> mLists){
        this.mLists = mLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    /**
     * A single slot: a later setOnItemClickListener replaces the earlier listener, and passing
     * null turns tap forwarding off.
     */
    private onItemClickListener listener;
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so each row is inflated from adapter_propertyright and
        // bound as a ViewHolder.
        int type = 1; // 自有产权
        return type;
    }

    /**
     * Holder for view type 1. ButterKnife.bind fills the annotated fields from the row view and
     * fails if any id is missing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_propertyright)
        TextView tv_propertyright;
        @BindView(R.id.tv_parkinglot)
        TextView tv_parkinglot;
        @BindView(R.id.iv_ellipsis)
        ImageView iv_ellipsis;
        @BindView(R.id.tv_cityname)
        TextView tv_cityname;
        @BindView(R.id.tv_renew)
        TextView tv_renew;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.ll_ellipsis)
        LinearLayout ll_ellipsis;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for view type 2. It has the same views as ViewHolder except the ll_ellipsis
     * container.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_propertyright)
        TextView tv_propertyright;
        @BindView(R.id.tv_parkinglot)
        TextView tv_parkinglot;
        @BindView(R.id.iv_ellipsis)
        ImageView iv_ellipsis;
        @BindView(R.id.tv_cityname)
        TextView tv_cityname;
        @BindView(R.id.tv_renew)
        TextView tv_renew;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_day)
        TextView tv_day;

        ViewHolderTwo(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for view types other than 1 and 2. It has only the name, context and icon views.
     */
    static class ViewHolderThree extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_propertyright)
        TextView tv_propertyright;
        @BindView(R.id.tv_parkinglot)
        TextView tv_parkinglot;
        @BindView(R.id.iv_ellipsis)
        ImageView iv_ellipsis;
        @BindView(R.id.tv_cityname)
        TextView tv_cityname;

        ViewHolderThree(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
