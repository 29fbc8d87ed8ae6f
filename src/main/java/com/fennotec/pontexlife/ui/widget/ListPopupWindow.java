/*
 * Shows a list of strings in a full-width dialog pinned to the bottom of the window; a tap
 * dismisses it and passes the row's index and text to the listener. The strings live in a single
 * list owned by the dialog, and the adapter displays that list directly.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a coupon can be used: a list of the services (物业缴费, 限时抢购, ...) at the bottom of the
 * screen; a tap hands the service's name to the listener, the cross closes it.
 */
public class ListPopupWindow extends Dialog {

    TextView goCoupon;
    ImageView delect;
    ListView list;

    private final List<String> data = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public ListPopupWindow(Context context, final OnBaseItemOnClickListenter listener) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_list_popup);
        ButterKnife.bind(this);
        // The adapter is built over the data field itself, so setData refreshes it by changing
        // that list in place.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The text is read from data at tap time, so it matches what the adapter shows.
                if (listener != null) listener.OnItemClick(view, position, data.get(position));
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its content, at the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setData(List<String> items) {
        data.clear();
        // A null argument leaves the list empty.
        if (items != null) data.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked() {
        dismiss();
    }
}
