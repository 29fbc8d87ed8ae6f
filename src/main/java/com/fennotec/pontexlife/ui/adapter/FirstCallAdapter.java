/*
 * Shows a RecyclerView list whose first row is the house owner, taken from the House given to
 * setmHouse, followed by one row per contact. A contact's box is checked when that contact is
 * flagged as the default, and the owner row is checked when no contact is. Taps are not acted on
 * here but sent as Handler messages 102, 103 or 104 carrying a contact, so the handler must be set
 * before rows are tapped. initState caches the first default contact, and notifyChanged recomputes
 * that cache before rows rebind.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.torsano.core.network.bean.ApprovalBean;
import com.torsano.core.network.bean.House;

import java.util.List;

public class FirstCallAdapter extends RecyclerView.Adapter<FirstCallAdapter.ViewHolder> {


    /**
     * Contact rows start at adapter position 1, so row N shows data[N-1]; position 3, for example,
     * shows data[2].
     */
    List<ApprovalBean> data;

    private House mHouse;
    Handler mHandler;


    public FirstCallAdapter(List<ApprovalBean> data) {
        this.data = data;
        initState();
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fist_call, parent, false);

        return new FirstCallAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position == 0 && mHouse != null) {
            holder.name.setText(mHouse.getName());
            // On the owner row the phone view shows the house address.
            holder.phone.setText(mHouse.getAddress());
            holder.address.setVisibility(View.GONE);
            holder.box.setChecked(!mHasSelectItem);
            holder.role.setText("业主");
            holder.fistLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //不是当前默认联系人、则 设置
                    if (mHasSelectItem) {
                        // Sends the contact that is currently default; tapping the owner row while
                        // no contact is default sends nothing.
                        mHandler.obtainMessage(104, 0, 0, mCurSelectItem).sendToTarget();
                    }
                }
            });
            return;
        }
        holder.name.setText(data.get(position-1).getName());
        holder.role.setText("");
        holder.address.setVisibility(View.GONE);
        holder.phone.setText("预留电话："+data.get(position-1).getTelephone());
        holder.fistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFirst(data.get(position-1))) {
                    // A non-default contact sends 102 and a default one 103, decided from its flag
                    // at tap time.
                    mHandler.obtainMessage(102, 0, 0, data.get(position-1)).sendToTarget();
                } else {
                    mHandler.obtainMessage(103, 0, 0, data.get(position-1)).sendToTarget();
                }
            }
        });
        holder.box.setChecked(isFirst(data.get(position-1)));
    }

    /**
     * Call this after default flags change so the cached default contact, and with it the owner
     * row's check, is recomputed before rows rebind.
     */
    public void notifyChanged() {
        initState();
        super.notifyDataSetChanged();
    }

    private boolean mHasSelectItem = false;
    private ApprovalBean mCurSelectItem = null;

    private void initState() {
        Log.i("cgj", "AccountsListAdapter notifyDataSetChanged in");
        mHasSelectItem = false;
        mCurSelectItem = null;
        // Stops at the first default contact in list order; a later contact also flagged still
        // shows checked in its own row.
        for (ApprovalBean account : data) {
            if (isFirst(account)) {
                mHasSelectItem = true;
                mCurSelectItem = account;
                break;
            }
        }
    }

    /**
     * Only the exact string "1" counts as default; null or any other value gives false.
     */
    public boolean isFirst(ApprovalBean account) {

        //判断是否为默认联系人 0否 1是
        if ("1".equals(account.getVtFirst())) {
            return true;
        }
        return false;
    }

    /**
     * Does not refresh the list; call notifyChanged afterwards for the owner row to show the new
     * house.
     */
    public void setmHouse(House house) {
        this.mHouse = house;

    }

    /**
     * Counts one extra row for the owner: four contacts give five rows, and null data gives only
     * the owner row.
     */
    @Override
    public int getItemCount() {
        //加入了一条户主电话数据
        return data == null ? 1 : data.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.fist)
        TextView fist;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.box)
        CheckBox box;
        @BindView(R.id.fist_layout)
        LinearLayout fistLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
