/*
 * Lists prestore packages, one row per PrestorePackageBean, and highlights at most one of them as
 * selected. Each row shows the period as lastTime~endTime, the name, the discount text, realAmount
 * in originalPrice and amount in discountPrice, which is drawn struck through. The selection lives
 * in selectPosition: selcetPackage stores a new index and calls notifyDataSetChanged, so getView
 * redraws the visible rows, giving the selected one the prebg_sel and whitecircle1 backgrounds and
 * every other row the normal ones. Rows are inflated from item_prestore_package only when no
 * recycled view is given, and their views are cached in a ViewHolder kept in the view's tag.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.paymodel.PrestorePackageBean;

import java.util.List;

public class PrestorePackageListAdapter extends BaseAdapter{

    private List<PrestorePackageBean> data;
    private LayoutInflater layoutInflater;
    private Context cxt;
    private ViewHolder viewHolder;
    /**
     * -1 matches no position, so no row is highlighted until selcetPackage is called.
     */
    private int selectPosition = -1;

    public PrestorePackageListAdapter(Context cxt,List<PrestorePackageBean> data) {
        this.layoutInflater = LayoutInflater.from(cxt);
        this.data = data;
        this.cxt = cxt;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PrestorePackageBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Only used when inflating; a recycled row swaps it for the holder stored in its tag.
        viewHolder = new ViewHolder();
        if(view == null){
            view = layoutInflater.inflate(R.layout.item_prestore_package, null);
            viewHolder.setItemLayout((RelativeLayout) view.findViewById(R.id.itemLayout));
            viewHolder.setPrestoreInterval((TextView) view.findViewById(R.id.prestoreInterval));
            viewHolder.setPrestoreName((TextView) view.findViewById(R.id.prestoreName));
            viewHolder.setPrestoreDiscount((TextView) view.findViewById(R.id.prestoreDiscount));
            viewHolder.setOriginalPrice((TextView) view.findViewById(R.id.originalPrice));
            viewHolder.setDiscountPrice((TextView) view.findViewById(R.id.discountPrice));
            viewHolder.setPackagecla((LinearLayout) view.findViewById(R.id.packagecla));
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // The period label joins the two times with a tilde, so lastTime A and endTime B read as
        // A~B.
        String lastTime = data.get(position).getLastTime();
        String endTime = data.get(position).getEndTime();
        String name = data.get(position).getName();
        String discount = data.get(position).getDiscount();
        // realAmount is passed through String.valueOf, while amount is used as the getter returns
        // it.
        String realAmount = String.valueOf(data.get(position).getRealAmount());
        String amount = data.get(position).getAmount();
        viewHolder.getPrestoreInterval().setText(lastTime+"~"+endTime);
        viewHolder.getPrestoreName().setText(name);
        viewHolder.getPrestoreDiscount().setText(discount);
        viewHolder.getOriginalPrice().setText("¥" + realAmount);
        viewHolder.getDiscountPrice().setText("¥" + amount);
        // OR-ing keeps the paint's existing flags and only adds strike-through; repeating it on
        // every bind changes nothing further.
        viewHolder.getDiscountPrice().getPaint().setFlags(viewHolder.getDiscountPrice().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set both backgrounds, so a recycled row that showed the selection before
        // is reset when it is bound to another position.
        if (position == selectPosition){
            viewHolder.getItemLayout().setBackgroundResource(R.drawable.prebg_sel);
            viewHolder.getPackagecla().setBackgroundResource(R.drawable.whitecircle1);
        } else {
            viewHolder.getItemLayout().setBackgroundResource(R.drawable.prebg_normal);
            viewHolder.getPackagecla().setBackgroundResource(R.drawable.whitecircle0);
        }

        return view;
    }

    /**
     * Any int is stored; -1 or an index with no row clears the highlight, and the whole list is
     * redrawn either way.
     */
    public void selcetPackage(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        RelativeLayout itemLayout;
        TextView prestoreInterval;
        TextView prestoreName;
        TextView prestoreDiscount;
        TextView originalPrice;
        TextView discountPrice;
        LinearLayout packagecla;

        public RelativeLayout getItemLayout() {
            return itemLayout;
        }

        public void setItemLayout(RelativeLayout itemLayout) {
            this.itemLayout = itemLayout;
        }

        public TextView getPrestoreInterval() {
            return prestoreInterval;
        }

        public void setPrestoreInterval(TextView prestoreInterval) {
            this.prestoreInterval = prestoreInterval;
        }

        public TextView getPrestoreName() {
            return prestoreName;
        }

        public void setPrestoreName(TextView prestoreName) {
            this.prestoreName = prestoreName;
        }

        public TextView getPrestoreDiscount() {
            return prestoreDiscount;
        }

        public void setPrestoreDiscount(TextView prestoreDiscount) {
            this.prestoreDiscount = prestoreDiscount;
        }

        public TextView getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(TextView originalPrice) {
            this.originalPrice = originalPrice;
        }

        public TextView getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(TextView discountPrice) {
            this.discountPrice = discountPrice;
        }

        public LinearLayout getPackagecla() {
            return packagecla;
        }

        public void setPackagecla(LinearLayout packagecla) {
            this.packagecla = packagecla;
        }
    }
}
