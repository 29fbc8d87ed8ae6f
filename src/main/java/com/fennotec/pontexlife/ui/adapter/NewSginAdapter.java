/*
 * Shows one row per date string in madta (yyyy-MM-dd) and marks each row as selected, signed,
 * blank or "补". Each bind converts the row date to MM.dd and checks it against mdatas, the signed
 * dates in that form, to pick the label, the text colours and the background. A click on a row
 * moves the selection index positions and redraws every row, then passes the view and position to
 * lister. Callers read rows back by position through getDay, getIsSgin and isIsday.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.ui.widget.HorizontalListView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NumberFormatTest;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSginAdapter extends RecyclerView.Adapter<NewSginAdapter.ViewHolder> {
    /**
     * Row dates in yyyy-MM-dd form. The constructor keeps the caller's list object itself, so the
     * row count follows that list's size.
     */
    private List<String> madta = new ArrayList<>();
    private onBaseOnclickLister lister;
    private HorizontalListView signlist;
    /**
     * Signed dates in MM.dd form. Each row date is converted to the same form and looked up here
     * with contains.
     */
    private List<String> mdatas = new ArrayList<>();
    /**
     * Index of the selected row. It starts at 6, so the seventh row shows the dot until a click or
     * setposition changes it.
     */
    private int positions = 6;
    private boolean isday = false;

    private Context context;

    public NewSginAdapter(Context context, List<String> mdata, List<String> mdatas) {
        this.madta = mdata;
        this.context = context;
        this.mdatas = mdatas;
    }

    @Override
    public NewSginAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mview = View.inflate(parent.getContext(), R.layout.item_sign, null);
        ViewHolder holder = new ViewHolder(mview);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label is "今日" when the day part of the row date, parsed as an int ("05" gives 5),
        // equals DataUtil.getDatad(); otherwise it is the MM.dd form. Only the day of month is
        // compared.
        holder.mtext.setText(DataUtil.getDatad() == Integer.parseInt(DataUtil.convertDateFormat(madta.get(position), "dd", "yyyy-MM-dd")) ? "今日" : DataUtil.convertDateFormat(madta.get(position), "MM.dd", "yyyy-MM-dd"));
        String sss = madta.get(position);
        LogUtils.i("dada", sss);
        int week = 0;
        String wek = null;
        // If the weekday lookup or its formatting throws, week stays 0 and wek stays null, and
        // that null is what the week view is given.
        try {
            week = SystemUtils.dayForWeek(sss);
            wek = NumberFormatTest.foematInteger(week);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        LogUtils.i("dada", week);
        holder.week.setText(wek);
        String work = DataUtil.convertDateFormat(madta.get(position), "MM.dd", "yyyy-MM-dd");
        // Checks run in order. The selected row gets "●" and a signed row gets "已签". If
        // DataUtil.isDay(work, "MM.dd") holds, the row shows "已签" only when the date from
        // getdatas() is in mdatas, and is blank otherwise. Every other row gets "补".
        holder.sgin_state.setText(positions == position ? "●" : mdatas.contains(work) ? "已签" : DataUtil.isDay(work, "MM.dd") ? mdatas.contains(DataUtil.getdatas()) ? "已签" : "" : "补");
        holder.mtext.setTextColor(positions == position ? context.getResources().getColor(R.color.base_color) : context.getResources().getColor(R.color.annumcolor));
        holder.sgin_state.setTextColor(positions == position ? context.getResources().getColor(R.color.base_color) : mdatas.contains(work) ? context.getResources().getColor(R.color.annumcolor) : context.getResources().getColor(R.color.white));
        // The background follows the same order, so red appears only on rows that are not
        // selected, not signed and fail isDay, which are the "補" rows. Colours are set on every
        // bind because holders are reused.
        holder.sgin_state.setBackgroundResource(positions == position ? R.color.white : mdatas.contains(work) ? R.color.white : DataUtil.isDay(work, "MM.dd") ? R.color.white : R.color.red);
        // The row click stores the bound position as the selection and redraws all rows so the old
        // row loses its dot, then forwards to lister if one is set.
        holder.item_sginlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = position;
                notifyDataSetChanged();
                if (lister != null) {
                    lister.OnClick(view, position);
                }
            }
        });
        holder.sgin_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * The bind tests the MM.dd form, but this tests the full yyyy-MM-dd date at the position.
     */
    public boolean isIsday(int position) {
        return DataUtil.isDay(madta.get(position), "yyyy-MM-dd");
    }

    public void setIsday(boolean isday) {
        this.isday = isday;
    }

    @Override
    public int getItemCount() {
        return madta.size();
    }

    /**
     * Only stores the index. Nothing is redrawn until the caller notifies or the rows are bound
     * again.
     */
    public void setposition(int position) {
        positions = position;
    }

    public void setClickSgin(boolean iscl) {
        isday = iscl;
    }

    public String getDay(int position) {
        return madta.get(position);
    }

    /**
     * Uses the same MM.dd lookup as the "已签" case in the bind, after logging both lists.
     */
    public boolean getIsSgin(int position) {
        LogUtils.i("后台返回签到", mdatas.toString());
        LogUtils.i("当天日期", madta.get(position));
        return mdatas.contains(DataUtil.convertDateFormat(madta.get(position), "MM.dd", "yyyy-MM-dd"));
    }

    public void setLister(onBaseOnclickLister lister) {
        this.lister = lister;
    }

    /**
     * Looks up the item_sign views once per holder so each bind can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtext;
        public TextView week;
        public TextView sgin_state;
        private ImageView mimage;
        private View view;
        private View view2;
        private LinearLayout item_sginlayout;

        public ViewHolder(View view) {
            super(view);
            mtext = view.findViewById(R.id.sgintext);
            week = view.findViewById(R.id.week);
            sgin_state = view.findViewById(R.id.sgin_state);
            mimage = view.findViewById(R.id.signed);
            this.view = view.findViewById(R.id.sgin_view);
            this.view2 = view.findViewById(R.id.sgin_viewt);
            item_sginlayout = view.findViewById(R.id.item_sginlayout);
        }
    }
}
