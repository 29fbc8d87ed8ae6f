/*
 * Shows fee items (FeerealdataBean) in a list, each row holding a checkbox, name, description,
 * amount and a fold-out details panel filled by UiUtils.setPayDetails. Checked state comes from
 * mIndex, a caller-supplied list of NewPrestoreAty.IndexBean: a row is checked when the entry at
 * its position carries an index equal to that position. Tapping the payclassify area flips the
 * checkbox and reports the new state through the OnBaseChekLister set with setLister, unless
 * DataUtil.getArrearage returns true for the text before the first 至 in the description. At most
 * one details panel is open at once, tracked in setPosition and redrawn through
 * notifyDataSetChanged.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.paymodel.FeerealdataBean;
import com.fennotec.pontexlife.module.intefce.OnBaseChekLister;
import com.fennotec.pontexlife.ui.aty.pay.NewPrestoreAty;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyPayAdapter extends BaseAdapter {

    private List<FeerealdataBean> data;
    private LayoutInflater layoutInflater;
    private OnBaseChekLister lister;
    /**
     * setmIndex stores the caller's list by reference, so clearIndex empties that same list.
     */
    List<NewPrestoreAty.IndexBean> mIndex;
    /**
     * Position whose details panel is open; -1 means every panel is closed.
     */
    private int setPosition=-1;

    public PropertyPayAdapter(Context cxt, List<FeerealdataBean> data) {
        this.layoutInflater = LayoutInflater.from(cxt);
        this.data = data;
        mIndex = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_pay, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An entry is read only when mIndex reaches this position: with size 3, position 2 reads
        // mIndex.get(2), while position 3 gets -1, which never equals a position, so it stays
        // unchecked.
        int index = mIndex.size() - 1 >= position ? mIndex.get(position).getIndex() : -1;
        LogUtils.i("数据大小", mIndex.size());
        LogUtils.i("数据", index);
        // Set on every bind so a recycled row does not keep the check of the item it showed
        // before.
        viewHolder.itemPaybox.setChecked(index == position);
        viewHolder.payname.setText(data.get(position).getName());
        viewHolder.paydate.setText(data.get(position).getDesc());
        viewHolder.paymoney.setText(data.get(position).getAmount());
        boolean ischeck = viewHolder.itemPaybox.isChecked();
        final ViewHolder finalViewHolder = viewHolder;
        // time[0] is the text before the first 至, or the whole description when it has none; the
        // click handler below tests that part.
        final String[] time = data.get(position).getDesc().split("至");
        // The box cannot be toggled directly; only the payclassify click changes it.
        viewHolder.itemPaybox.setEnabled(false);
        UiUtils.setPayDetails(viewHolder.bottom_layout,data.get(position).getData());
        // Panel visibility and arrow icon are recomputed from setPosition on every bind, which
        // also closes panels on recycled rows.
        finalViewHolder.bottom_layout.setVisibility(setPosition == position ? View.VISIBLE:View.GONE);
        finalViewHolder.down_on.setImageResource(setPosition == position ? R.drawable.triangle_on : R.drawable.triangle_up);
        finalViewHolder.down_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalViewHolder.bottom_layout.getVisibility() == View.VISIBLE){
                    finalViewHolder.bottom_layout.setVisibility(View.GONE);
                    finalViewHolder.down_on.setImageResource(R.drawable.triangle_up);
                    setPosition = -1;
                }else {
                    // Opening this row's panel makes it the only open one: after
                    // notifyDataSetChanged every other row sees a different setPosition and hides
                    // its panel.
                    setPosition = position;
                    finalViewHolder.bottom_layout.setVisibility(View.VISIBLE);
                    finalViewHolder.down_on.setImageResource(R.drawable.triangle_on);
                }
                PropertyPayAdapter.this.notifyDataSetChanged();
            }
        });
        viewHolder.payclassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Nothing happens when no listener is set or getArrearage returns true for the
               // start date text.
               if (lister != null && !DataUtil.getArrearage(time[0])) {
                    // The box is flipped right away, but the next redraw takes its state from
                    // mIndex again, so the listener side has to keep mIndex in step.
                    if (finalViewHolder.itemPaybox.isChecked()) {
                        finalViewHolder.itemPaybox.setChecked(false);
                        lister.OnBaseCheck(v, position, false);
                    } else {
                        finalViewHolder.itemPaybox.setChecked(true);
                        lister.OnBaseCheck(v, position, true);
                    }
                }
            }
        });
        return convertView;
    }

    public void setLister(OnBaseChekLister onBaseChekLister) {
        this.lister = onBaseChekLister;
    }


    public void setmIndex(List<NewPrestoreAty.IndexBean> Index) {
        this.mIndex = Index;
    }

    public void clearIndex() {
        mIndex.clear();
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind through PropertyPayAdapter$ViewHolder_ViewBinding
     * and must stay non-private for that.
     */
    static class ViewHolder {
        @BindView(R.id.item_paybox)
        CheckBox itemPaybox;
        @BindView(R.id.payname)
        TextView payname;
        @BindView(R.id.paydate)
        TextView paydate;
        @BindView(R.id.paymoney)
        TextView paymoney;
        @BindView(R.id.payclassify)
        RelativeLayout payclassify;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.down_on)
        ImageView down_on;
        @BindView(R.id.bottom_layout)
        LinearLayout bottom_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Animates the target's rotation property from 0 to the given degrees over 300 ms, so the
     * target needs a float rotation setter, as a View has.
     */
    public <T> void rotation(T target ,float rotation) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(target, "rotation", 0, rotation);
        mAnimator.setDuration(300);
        mAnimator.start();
    }
}
