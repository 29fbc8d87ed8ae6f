// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuyasmart.stencil.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/** The UI kit's menu list: each row shows its title, subtitle, a switch or an arrow, and reports taps and switches. */
public class MenuList2Adapter extends RecyclerView.Adapter<MenuList2Adapter.Holder> {
    public interface OnItemClickListener {
        void onClick(MenuBean menu);

        void onSwitchChanged(MenuBean menu, boolean checked);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;
        final SwitchCompat switchView;

        Holder(LinearLayout row) {
            super(row);
            title = (TextView) row.getChildAt(0);
            subTitle = (TextView) row.getChildAt(1);
            switchView = (SwitchCompat) row.getChildAt(2);
        }
    }

    private final List<MenuBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    public void setData(List<MenuBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MenuBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(new TextView(parent.getContext()));
        row.addView(new SwitchCompat(parent.getContext()));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuBean menu = items.get(position);
        holder.title.setText(menu.getTitle());
        String sub = menu.getSubTitle() == null ? "" : menu.getSubTitle();
        holder.subTitle.setText(menu.isClickable() ? sub + " >" : sub);
        holder.switchView.setOnCheckedChangeListener(null);
        holder.switchView.setVisibility(menu.getSwitchMode() == 0 ? View.GONE : View.VISIBLE);
        holder.switchView.setChecked(menu.getSwitchMode() == 1);
        holder.switchView.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) listener.onSwitchChanged(menu, checked);
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && menu.isClickable()) listener.onClick(menu);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
