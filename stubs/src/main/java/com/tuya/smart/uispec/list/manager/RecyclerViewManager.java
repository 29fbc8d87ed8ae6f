// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the share and panel pages call.
package com.tuya.smart.uispec.list.manager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

import java.util.ArrayList;
import java.util.List;

/** Binds a RecyclerView to a list of beans, each row drawn by the first delegate that takes its bean. */
public class RecyclerViewManager {
    private final List<IUIItemBean> items = new ArrayList<>();
    private final List<BaseUIDelegate> delegates = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /** A null layout manager lays the rows out vertically. */
    public void init(RecyclerView recyclerView, List<? extends BaseUIDelegate> delegateList, RecyclerView.LayoutManager layoutManager) {
        delegates.clear();
        delegates.addAll(delegateList);
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(recyclerView.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                for (int i = 0; i < delegates.size(); i++) {
                    if (delegates.get(i).isUIItemBeanYouT(items.get(position))) return i;
                }
                throw new IllegalStateException("no delegate for " + items.get(position));
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return delegates.get(viewType).createViewHolder(parent);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                delegates.get(getItemViewType(position)).updateViewHolder(holder, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void updateDataNotify(List<? extends IUIItemBean> data) {
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
