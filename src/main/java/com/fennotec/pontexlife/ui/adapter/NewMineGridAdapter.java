/*
 * Drives a RecyclerView grid of entries, each a map with an int "image" resource, a "text" label
 * and an "attribute" string that acts as the entry's key. Binding sets the image and label and
 * passes taps, with the position, to an optional onBaseOnclickLister. The list given to the
 * constructor is edited in place by addItem, addData, deleteItem, subData and setMdata, and each
 * of them that changes the list refreshes the whole grid. setShow stores a flag and refreshes.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewMineGridAdapter extends RecyclerView.Adapter<NewMineGridAdapter.ViewHolder> {

    private List<Map<String, Object>> mdata;
    private onBaseOnclickLister lister;
    private boolean isShow = false;

    public NewMineGridAdapter(List<Map<String, Object>> mdata) {
        this.mdata = mdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String attribute = (String) mdata.get(position).get("attribute");

        // The cast unboxes an Integer, so every entry must hold an int under "image"; the entries
        // that addItem creates always do.
        holder.itemGridImage.setImageResource((int) mdata.get(position).get("image"));
        holder.itemGridText.setText((String) mdata.get(position).get("text"));
        // The handler goes on the holder's whole row view and captures the position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.OnClick(v, position);
                }
            }
        });
    }

    /**
     * Shows or collapses a row. Hiding sets GONE and also shrinks the layout params to 0 by 0 so
     * the row takes no space; showing restores wrap-content height and match-parent width. The
     * cast expects the row to carry RecyclerView.LayoutParams, as rows laid out by RecyclerView
     * do.
     */
    public void setVisibility(RecyclerView.ViewHolder holder, boolean isVisibility) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (isVisibility) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        holder.itemView.setLayoutParams(param);
    }


    public String getItemAttribute(int position) {
        return (String) mdata.get(position).get("attribute");
    }

    public void setLister(onBaseOnclickLister lister) {
        this.lister = lister;
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Returns with no change when any entry already has the attribute "guan_jia", whatever the new
     * map holds. Otherwise it appends the map at the end.
     */
    public void addData(Map<String, Object> map) {
        for (int i = 0; i < mdata.size(); i++) {
            if (TextUtils.equals((String) mdata.get(i).get("attribute"), "guan_jia")) {
                return;
            }
        }

        mdata.add(map);
        notifyDataSetChanged();
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }


    /**
     * Removes every "guan_jia" entry through the iterator, which avoids the
     * ConcurrentModificationException that removing inside a for-each loop would raise. The grid
     * refreshes even when nothing matched.
     */
    public void subData() {
        Iterator it = mdata.iterator();
        while (it.hasNext()) {
            Map<String, Object> item = (Map<String, Object>) it.next();
            String name = (String) item.get("attribute");
            if (TextUtils.equals(name, "guan_jia")) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the existing list instead of keeping the new reference, so the
     * adapter keeps the same list object. Passing the adapter's own list clears it before the
     * copy, leaving it empty.
     */
    public void setMdata(List<Map<String, Object>> data) {
        mdata.clear();
        mdata.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Duplicate attributes are ignored: calling addItem("a", img, "A") twice leaves one entry
     * keyed by "a".
     */
    public void addItem(String attribute, int images, String text) {
        boolean isHave = false;
        for (int i = 0; i < mdata.size(); i++) {
            if (TextUtils.equals((String) mdata.get(i).get("attribute"), attribute)) {
                isHave = true;
                break;
            }
        }
        if (isHave) {
            return;
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("image", images);
        objectMap.put("text", text);
        objectMap.put("attribute", attribute);
        mdata.add(objectMap);
        notifyDataSetChanged();
    }

    /**
     * Removes all entries whose attribute equals the argument, with TextUtils.equals treating two
     * nulls as equal. A refresh follows even if nothing matched.
     */
    public void deleteItem(String attribute) {
        Iterator it = mdata.iterator();
        while (it.hasNext()) {
            Map<String, Object> item = (Map<String, Object>) it.next();
            String name = (String) item.get("attribute");
            if (TextUtils.equals(name, attribute)) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemGridImage;
        TextView itemGridText;
        LinearLayout item_view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
