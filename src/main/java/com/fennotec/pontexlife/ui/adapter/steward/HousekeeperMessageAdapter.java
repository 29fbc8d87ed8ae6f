/*
 * Shows a consult conversation as a RecyclerView list that mixes two kinds of row. getItemViewType
 * maps each entry's type string to 1 (admin) or 2 (user). onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches to the fill method of the same name. Admin content is
 * parsed as JSON before display, while user content is shown as plain text. The staff avatar id
 * and the item listener are read at bind time, so they should be set before rows bind.
 */
package com.fennotec.pontexlife.ui.adapter.steward;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.steward.ReturnConSuitBean;
import com.fennotec.pontexlife.model.steward.ReturnConsultTypeBean;
import com.fennotec.pontexlife.module.intefce.OnItemTypeListener;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HousekeeperMessageAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, so changes to it appear only after the caller notifies the
     * adapter.
     */
    private List<ReturnConSuitBean.DataBean> data;
    OnItemTypeListener listener;
    private String staffPicId;

    public HousekeeperMessageAdapter(List<ReturnConSuitBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin, parent, false);
                return new AdminViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
                return new UserViewHolder(view);
        }
        // Any other view type, such as the 0 that getItemViewType falls back to, gets an empty
        // placeholder view, so a holder is always returned.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types other than 1 and 2 match no case, so placeholder rows are left unbound.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                AdminViewHolder((AdminViewHolder) holder, position);
                break;
            case 2:
                UserViewHolder((UserViewHolder) holder, position);

                break;
        }

    }

    private void UserViewHolder(UserViewHolder holder, int position) {
        holder.userMsg.setText(data.get(position).getContent());
        // The time label shows only when rState is non-empty. A time that is today gets the today
        // prefix plus HH:mm, and any other time gets the full yyyy-MM-dd HH:mm stamp.
        holder.time.setVisibility(TextUtils.isEmpty(data.get(position).getrState()) ? View.GONE : View.VISIBLE);
        String time = data.get(position).getTime();
        if (!TextUtils.isEmpty(data.get(position).getrState())) {
            if (DataUtil.JudgeToday(time)) {
                holder.time.setText("今天 " + DataUtil.Anydata(time, "HH:mm"));
            } else {
                holder.time.setText(DataUtil.Anydata(time, "yyyy-MM-dd HH:mm"));
            }
        }
        // The user's avatar uses the stored picture id as both folder and file name with a .jpg
        // suffix. With no stored id, the default head is set, which also replaces an image left in
        // a recycled holder.
        if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {
            String USER_HEAD_URL = "http://img.example:81/wap_web/AttchMap/" + NDSharedPref.getNewpicid() + "/" + NDSharedPref.getNewpicid() + ".jpg";
            ImageLoader.getInstance().displayImage(USER_HEAD_URL, holder.userPic);
        } else {
            holder.userPic.setImageResource(R.drawable.default_head1);
        }
    }

    private void AdminViewHolder(AdminViewHolder holder, int position) {
        // The content string is parsed as a ReturnConsultTypeBean, whose answer is the shown text.
        // Malformed JSON makes Gson throw during binding.
        ReturnConsultTypeBean data1 = new Gson().fromJson(data.get(position).getContent(), ReturnConsultTypeBean.class);

        holder.adminMsg.setText(data1.getAnswer());
        // The listener is passed at bind time, so a listener set later reaches only rows bound
        // afterwards.
        UiUtils.setDialogue(holder.item, data1, listener);
        holder.time.setVisibility(TextUtils.isEmpty(data.get(position).getrState()) ? View.GONE : View.VISIBLE);
        String time = data.get(position).getTime();
        if (!TextUtils.isEmpty(data.get(position).getrState())) {
            if (DataUtil.JudgeToday(time)) {
                holder.time.setText("今天 " + DataUtil.Anydata(time, "HH:mm"));
            } else {
                holder.time.setText(DataUtil.Anydata(time, "yyyy-MM-dd HH:mm"));
            }
        }

        // A staff id of "0" counts as no picture, like an empty one, and falls back to the default
        // head.
        if (!TextUtils.isEmpty(staffPicId) && !TextUtils.equals(staffPicId, "0")) {
            String USER_HEAD_URL = "http://img.example:81/wap_web/AttchMap/" + staffPicId + "/" + staffPicId + ".jpg";
            ImageLoader.getInstance().displayImage(USER_HEAD_URL, holder.adminPic);
        } else {
            holder.adminPic.setImageResource(R.drawable.default_head1);
        }
    }

    public void setStaffPicId(String staffPicId) {
        this.staffPicId = staffPicId;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_msg)
        TextView userMsg;
        @BindView(R.id.user_pic)
        CircleImageView userPic;
        @BindView(R.id.time)
        TextView time;

        UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AdminViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.admin_msg)
        TextView adminMsg;
        @BindView(R.id.admin_pic)
        CircleImageView adminPic;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.time)
        TextView time;

        AdminViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        //判断消息是类型
        String type = data.get(position).getType();
        // For example, type "1" gives 1 and the admin layout. Any other string, including null,
        // falls to the base value.
        if(TextUtils.equals(type,"2")){
            return 2;
        }else if(TextUtils.equals(type,"1")){
            return 1;
        }
        return super.getItemViewType(position);
    }

    public void setListener(OnItemTypeListener listener) {
        this.listener = listener;
    }

}
