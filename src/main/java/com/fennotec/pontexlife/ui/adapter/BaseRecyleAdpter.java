/*
 * Generic RecyclerView adapter that hands both layout choice and holder creation to a
 * ViewTypeInterface. The value returned by type() for an item is used directly as the layout
 * resource to inflate, and Create() then builds the matching BaseViewHolder. Binding passes each
 * item and its position to the holder's BindView.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennotec.pontexlife.module.intefce.ViewTypeInterface;
import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;

import java.util.List;

public class BaseRecyleAdpter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    List<T> mdata;
    ViewTypeInterface Viewtype;

    public  BaseRecyleAdpter(ViewTypeInterface vti,List<T> data)
    {
        this.Viewtype =vti;
        this.mdata=data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is whatever Viewtype.type() returned, treated as a layout resource id, so
        // type() must return valid layout ids.
        View vi=LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        return Viewtype.Create(vi,viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.BindView(mdata.get(position),position);

    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    @Override
    public int getItemViewType(int position)
    {
       // Items that should share a layout must get the same value here, since RecyclerView reuses
       // holders by this number.
       return Viewtype.type(mdata.get(position));
    }


}
