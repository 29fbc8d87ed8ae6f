/*
 * Lists members in a ListView, each row showing name, phone and a recharge amount, or the prompt
 * "选择面额" when the amount is empty. Tapping the amount goes to onBaseOnclickLister, and tapping the
 * check area toggles the row's box only when phone and amount are present, then reports the box
 * state to CheckOnClickListenter. Each row also has an edit mode, entered and left within the row,
 * whose icons report edit or delete through EditFfMeberListenter. Every bind resets the box to
 * unchecked and the row to its non-edit layout, so any selection must be kept by the listeners.
 */
package com.fennotec.pontexlife.ui.adapter;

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
import com.fennotec.pontexlife.model.payment.ReturnFfSelectBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.ui.widget.NDToast;

import java.util.List;

public class FwfAdpter extends BaseAdapter {

    /**
     * Held by reference; name, phone and amount are read from it at bind and tap time, so later
     * changes show on the next refresh or tap.
     */
    private List<ReturnFfSelectBean.DataBean.ListTuBean> mdata;
    private LayoutInflater inflater;
    private onBaseOnclickLister baseOnclickLister;
    /**
     * Each of the three listeners may be null; every use checks first, and the amount tap is not
     * wired at all when onBaseOnclickLister is null.
     */
    private CheckOnClickListenter onClickListenter;
    EditFfMeberListenter editFfMeberListenter;

    public FwfAdpter(Context context, List<ReturnFfSelectBean.DataBean.ListTuBean> data,
                     onBaseOnclickLister onclickLister,
                     CheckOnClickListenter checkOnClickListenter,
                     EditFfMeberListenter ffMeberListenter) {
        this.baseOnclickLister = onclickLister;
        this.inflater = LayoutInflater.from(context);
        this.mdata = data;
        this.onClickListenter = checkOnClickListenter;
        this.editFfMeberListenter = ffMeberListenter;

    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ff, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.ffPhone.setText(mdata.get(position).getPhone());
        viewHolder.ffName.setText(mdata.get(position).getName());
        // A null or empty amount shows the prompt, which the check handler then treats as no
        // amount.
        String money = mdata.get(position).getRechargeAmount();
        if(money==null||money.equals("")){
            viewHolder.ffAdd.setText("选择面额");
        }else {
            viewHolder.ffAdd.setText(money);
        }

        if (baseOnclickLister != null) {
            viewHolder.ffAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseOnclickLister.OnClick(v, position);
                }
            });
        }

        // The box is reset on every bind, so a recycled or redrawn row forgets its checked state;
        // the listener hears of each change and must keep it.
        viewHolder.ffBox.setChecked(false);
        // A final copy, since viewHolder is assigned in two branches and the click handlers below
        // need a final variable.
        final ViewHolder viewHolder2 = viewHolder;
        viewHolder.ffboxlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenter != null) {
                    // Phone and amount are read at tap time, so values updated in the list after
                    // binding are the ones checked.
                    String phone = mdata.get(position).getPhone();
                    String rechargeAmount = mdata.get(position).getRechargeAmount();
                    // Selecting needs a phone and a non-empty amount other than the prompt text. Otherwise
                    // the box stays unchecked and false is still reported.
                    if (phone == null || phone.equals("")||rechargeAmount==null||rechargeAmount.equals("")||rechargeAmount.equals("选择面额")) {
                        NDToast.showToast("请输入电话号码或者充值面额");
                        viewHolder2.ffBox.setChecked(false);
                        onClickListenter.CheckOnClickListenter(viewHolder2.ffBox.isChecked(), position);
                        return;
                    } else {
                        if (viewHolder2.ffBox.isChecked()) {
                            viewHolder2.ffBox.setChecked(false);
                        } else {
                            viewHolder2.ffBox.setChecked(true);
                        }
                        // Reports the state after the flip, true when the row is now selected.
                        onClickListenter.CheckOnClickListenter(viewHolder2.ffBox.isChecked(), position);
                    }
                }
            }
        });

        // The box takes no taps itself, so its state changes only through the layout's handler.
        viewHolder.ffBox.setClickable(false);

        //设置布局
        viewHolder.ffAddLayout.setVisibility(View.VISIBLE);
        // Each bind starts the row in its non-edit layout, so edit mode does not survive a rebind.
        viewHolder.ffEditLayout.setVisibility(View.GONE);

        //编辑
        viewHolder.ffEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder2.ffAddLayout.setVisibility(View.GONE);
                viewHolder2.ffEditLayout.setVisibility(View.VISIBLE);
            }
        });

        //取消
        viewHolder.ffGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder2.ffAddLayout.setVisibility(View.VISIBLE);
                viewHolder2.ffEditLayout.setVisibility(View.GONE);
            }
        });

        //删除
        viewHolder.imageFfDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editFfMeberListenter != null) {
                    editFfMeberListenter.EditFfmenber(false, position);
                }
            }
        });

        //编辑成员
        viewHolder.imageFfEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editFfMeberListenter != null) {
                    editFfMeberListenter.EditFfmenber(true, position);
                }
            }
        });


        return convertView;
    }

    /**
     * Binds its fields through ButterKnife in the constructor, so the row layout must hold every
     * id listed here.
     */
    static class ViewHolder {
        @BindView(R.id.ff_box)
        CheckBox ffBox;
        @BindView(R.id.ff_name)
        TextView ffName;
        @BindView(R.id.ff_phone)
        TextView ffPhone;
        @BindView(R.id.ff_edit)
        TextView ffEdit;
        @BindView(R.id.v_w)
        View vW;
        @BindView(R.id.ff_add)
        TextView ffAdd;
        @BindView(R.id.ff_add_layout)
        RelativeLayout ffAddLayout;
        @BindView(R.id.ff_gone)
        TextView ffGone;
        @BindView(R.id.ff_edit_layout)
        RelativeLayout ffEditLayout;
        @BindView(R.id.image_ff_edit)
        ImageView imageFfEdit;
        @BindView(R.id.image_ff_delect)
        ImageView imageFfDelect;
        @BindView(R.id.ff_box_layout)
        LinearLayout ffboxlayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 回调
     */
    public interface CheckOnClickListenter {
        /**
         * Gets the box state after a tap and the row position; false also arrives when the tap was
         * rejected for a missing phone or amount.
         */
        void CheckOnClickListenter(boolean isCheck, int position);
    }

    public interface EditFfMeberListenter {
        /**
         * isEdit is true from the edit icon and false from the delete icon.
         */
        void EditFfmenber(boolean isEdit, int position);
    }

}
