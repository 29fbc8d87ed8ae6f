/*
 * Fills a list with one row per PrestoreHostoryBean, showing the paid amount with a yuan sign, the
 * order date, the web order number, the order description, the buyer name and the sale level.
 * getCount and getItem read straight from the list given to the constructor, so the caller owns
 * that list and must call notifyDataSetChanged after changing it. getView inflates
 * item_prestore_hostory only when no recycled row is passed in, caches the row's seven TextViews
 * in a ViewHolder stored as the row's tag, and on every call rebinds all of them from the bean at
 * that position.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.order.PrestoreHostoryBean;

import java.util.List;

public class PrestoreHostoryListAdapter extends BaseAdapter{

    /**
     * Kept by reference; sizes and items are read from it on each call.
     */
    private List<PrestoreHostoryBean> data;
    private LayoutInflater layoutInflater;
    private Context cxt;
    /**
     * Shared field that each getView call overwrites, so it only holds the row being bound during
     * that call.
     */
    private ViewHolder viewHolder;

    public PrestoreHostoryListAdapter(Context cxt,List<PrestoreHostoryBean> data) {
        this.layoutInflater = LayoutInflater.from(cxt);
        this.data = data;
        this.cxt = cxt;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PrestoreHostoryBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // This fresh holder is filled only when a row is inflated; for a recycled row it is
        // replaced by the holder kept in the tag.
        viewHolder = new ViewHolder();
        if(view == null){
            view = layoutInflater.inflate(R.layout.item_prestore_hostory, null);
            viewHolder.setSumTx((TextView) view.findViewById(R.id.sumTx));
            viewHolder.setOrderNoTx((TextView) view.findViewById(R.id.orderNoTx));
            viewHolder.setIntervalTx((TextView) view.findViewById(R.id.intervalTx));
            viewHolder.setDataTx((TextView) view.findViewById(R.id.dataTx));
            viewHolder.setIllustrationTx((TextView) view.findViewById(R.id.illustrationTx));
            viewHolder.setNotet((TextView) view.findViewById(R.id.note_t));
            viewHolder.setIntervalTag((TextView) view.findViewById(R.id.intervalTag));
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // The amount goes through String.valueOf, so the text after the yuan sign follows that
        // value's default string form.
        viewHolder.getSumTx().setText("¥" + String.valueOf(data.get(position).getPAY_MONEY()));
        // A row with no order description hides both the interval label and its value; the else
        // branch is needed because a recycled row may still be hidden from an earlier item.
        if(data.get(position).getORDER_DESC()==null){
            viewHolder.getIntervalTag().setVisibility(View.GONE);
            viewHolder.getIntervalTx().setVisibility(View.GONE);
        }else {
            viewHolder.getIntervalTag().setVisibility(View.VISIBLE);
            viewHolder.getIntervalTx().setVisibility(View.VISIBLE);
        }
        viewHolder.getDataTx().setText(data.get(position).getORDERDATE());
        viewHolder.getOrderNoTx().setText(data.get(position).getWEBORDER());
        viewHolder.getIntervalTx().setText(data.get(position).getORDER_DESC());
        viewHolder.getIllustrationTx().setText(data.get(position).getBUYERNAME());
        viewHolder.getNotet().setText(data.get(position).getSaleLevel());
        return view;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row instead of on every bind.
     */
    private class ViewHolder {
        private TextView sumTx;
        private TextView orderNoTx;
        private TextView intervalTx;
        private TextView dataTx;
        private TextView illustrationTx;
        private TextView notet;
        private TextView intervalTag;

        public TextView getIntervalTag() {
            return intervalTag;
        }

        public void setIntervalTag(TextView intervalTag) {
            this.intervalTag = intervalTag;
        }

        public TextView getNotet() {
            return notet;
        }

        public void setNotet(TextView notet) {
            this.notet = notet;
        }

        public TextView getSumTx() {
            return sumTx;
        }

        public void setSumTx(TextView sumTx) {
            this.sumTx = sumTx;
        }

        public TextView getOrderNoTx() {
            return orderNoTx;
        }

        public void setOrderNoTx(TextView orderNoTx) {
            this.orderNoTx = orderNoTx;
        }

        public TextView getIntervalTx() {
            return intervalTx;
        }

        public void setIntervalTx(TextView intervalTx) {
            this.intervalTx = intervalTx;
        }

        public TextView getDataTx() {
            return dataTx;
        }

        public void setDataTx(TextView dataTx) {
            this.dataTx = dataTx;
        }

        public TextView getIllustrationTx() {
            return illustrationTx;
        }

        public void setIllustrationTx(TextView illustrationTx) {
            this.illustrationTx = illustrationTx;
        }
    }
}
