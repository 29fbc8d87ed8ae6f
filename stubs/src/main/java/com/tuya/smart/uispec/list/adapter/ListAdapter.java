// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uispec.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

import java.util.ArrayList;
import java.util.List;

/** The kit's list adapter: the rows it shows. */
public abstract class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IUIItemBean> items = new ArrayList<>();

    public List<IUIItemBean> getItems() {
        return items;
    }
}
