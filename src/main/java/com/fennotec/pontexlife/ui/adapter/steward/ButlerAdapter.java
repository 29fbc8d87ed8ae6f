/*
 * Feeds a RecyclerView with messages between a user and a steward, choosing layout and binder per
 * row from the record's type field. getItemViewType maps "1" to 1 and "2" to 2. onCreateViewHolder
 * inflates item_admin for 1 and item_user for anything else, and onBindViewHolder dispatches on
 * the same mapping, so holder type and binder always match. Each binder shows the content as HTML,
 * a formatted time and an avatar. The avatar comes from adminPicId for type "1" and from the
 * stored picture id of the current user otherwise. Clicking a row marked for jumping parses its
 * JSON data and opens an order page in one of two screens.
 */
package com.fennotec.pontexlife.ui.adapter.steward;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.steward.ReturnButlerMsgBean;
import com.fennotec.pontexlife.ui.aty.service.ComplaintTedalisAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ButlerAdapter extends RecyclerView.Adapter {
    private List<ReturnButlerMsgBean.DataBean.ListBean> data;
    private Context context;
    /**
     * Null until setAdminPicId is called; rows bound before then show the default head image.
     */
    private String adminPicId;

    public ButlerAdapter(List<ReturnButlerMsgBean.DataBean.ListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType; 1 uses the admin layout, anything else the user layout.
        switch (viewType){
            case 1:
                //管家发出的消息
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin, parent, false);
                // The holders come from HousekeeperMessageAdapter, and onBindViewHolder casts to
                // those same classes, so the two places must name the same holder types.
                return new HousekeeperMessageAdapter.AdminViewHolder(view);
            case 2:
                //用户发出的消息
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
                return new HousekeeperMessageAdapter.UserViewHolder(view);
        }
        // Reached for any viewType other than 1 and 2, such as the 0 that getItemViewType returns
        // for an unknown type, so such rows use the user layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new HousekeeperMessageAdapter.UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type from the data. Type 0 falls to default and the user binder,
        // matching the user layout created for it.
        switch (this.getItemViewType(position)){
            case 1:
                AdminViewHolder((HousekeeperMessageAdapter.AdminViewHolder) holder,position);
                break;
            case 2:
            default:
                UserViewHolder((HousekeeperMessageAdapter.UserViewHolder) holder,position);
                break;
        }
    }

    /**
     * Binds a user-layout row. The avatar source depends on the record's type field, not on which
     * layout is used.
     */
    private void UserViewHolder(HousekeeperMessageAdapter.UserViewHolder holder, int position) {
        holder.userMsg.setText(Html.fromHtml(data.get(position).getContent()));
        holder.time.setVisibility(View.VISIBLE);
        // The record's time is formatted with the pattern yyyy-MM-dd HH:mm:ss before display.
        holder.time.setText(DataUtil.Anydata(data.get(position).getTime(), "yyyy-MM-dd HH:mm:ss"));
        if (TextUtils.equals(data.get(position).getType(),"1")){
            if (TextUtils.isEmpty(adminPicId)){
                holder.userPic.setImageResource(R.drawable.default_head1);
            } else {
                // The avatar path repeats the id as folder and file name; for example, id 42 gives
                // AttchMap/42/42.jpg under the server root.
                String indexOfUrl ="http://portal.example:81/wap_web/AttchMap/"+adminPicId+"/"+adminPicId + ".jpg";
                ImageLoader.getInstance().displayImage(indexOfUrl, holder.userPic);
            }
        } else {
            // Other types use the current user's picture id from preferences and fall back to the
            // default head when it is empty.
            if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {
                String indexOfUrl = "http://portal.example:81/wap_web/AttchMap/" + NDSharedPref.getNewpicid() + "/" + NDSharedPref.getNewpicid() + ".jpg";
                ImageLoader.getInstance().displayImage(indexOfUrl, holder.userPic);
            } else {
                holder.userPic.setImageResource(R.drawable.default_head1);
            }

        }
        // The listener reads the record at the position captured during this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only records whose jump flag equals "Y" react to clicks; a click on any other
                // row does nothing.
                if (TextUtils.equals(data.get(position).getmJump(),"Y")){
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    // urlData is read as a JSON object of string values. For example,
                    // {"orderType":"P","trId":"7"} opens the web view with a URL ending in
                    // orderbasicid=7.
                    Map<String, String> map = new Gson().fromJson(data.get(position).getUrlData(), type);
                    if (TextUtils.equals(map.get("orderType"), "P")) {
                        context.startActivity(new Intent(context, WebViewTempAty.class)
                                .putExtra("tempUrl", "http://portal.example:81/wap_web/order/getOrderInfo.shtml?orderBean.orderbasicid=" + map.get("trId")));
                    } else {
                        // Any orderType other than "P", including a missing one, opens the
                        // complaint screen with the same order URL under the "m_id" extra.
                        context.startActivity(new Intent(context, ComplaintTedalisAty.class)
                                .putExtra("m_id", "http://portal.example:81/wap_web/order/getOrderInfo.shtml?orderBean.orderbasicid=" + map.get("trId")));
                    }
                }
            }
        });
    }

    /**
     * Binds an admin-layout row the same way as the user binder, except that an adminPicId of "0"
     * also counts as no picture.
     */
    private void AdminViewHolder(HousekeeperMessageAdapter.AdminViewHolder holder, int position) {
        holder.adminMsg.setText(Html.fromHtml(data.get(position).getContent()));
        holder.time.setVisibility(View.VISIBLE);
        holder.time.setText(DataUtil.Anydata(data.get(position).getTime(), "yyyy-MM-dd HH:mm:ss"));
        if (TextUtils.equals(data.get(position).getType(),"1")){
            if (TextUtils.isEmpty(adminPicId)||TextUtils.equals(adminPicId,"0")){
                holder.adminPic.setImageResource(R.drawable.default_head1);
            } else {
                String indexOfUrl ="http://portal.example:81/wap_web/AttchMap/"+adminPicId+"/"+adminPicId + ".jpg";
                ImageLoader.getInstance().displayImage(indexOfUrl, holder.adminPic);
            }
        } else {
            if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {
                String indexOfUrl = "http://portal.example:81/wap_web/AttchMap/" + NDSharedPref.getNewpicid() + "/" + NDSharedPref.getNewpicid() + ".jpg";
                ImageLoader.getInstance().displayImage(indexOfUrl, holder.adminPic);
            } else {
                holder.adminPic.setImageResource(R.drawable.default_head1);
            }

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(data.get(position).getmJump(),"Y")){
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Map<String, String> map = new Gson().fromJson(data.get(position).getUrlData(), type);
                    if (TextUtils.equals(map.get("orderType"), "P")) {
                        context.startActivity(new Intent(context, WebViewTempAty.class)
                                .putExtra("tempUrl", "http://portal.example:81/wap_web/order/getOrderInfo.shtml?orderBean.orderbasicid=" + map.get("trId")));
                    } else {
                        context.startActivity(new Intent(context, ComplaintTedalisAty.class)
                                .putExtra("m_id", "http://portal.example:81/wap_web/order/getOrderInfo.shtml?orderBean.orderbasicid=" + map.get("trId")));
                    }
                }
            }
        });
    }

    /**
     * Does not trigger a refresh, so rows already on screen keep their avatar until they are bound
     * again.
     */
    public void setAdminPicId(String adminPicId) {
        this.adminPicId = adminPicId;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type other than "1" or "2", including null, falls through to the default view type.
        String type = data.get(position).getType();
        if (TextUtils.equals(type, "2")) {
            return 2;
        }
        if (TextUtils.equals(type, "1")) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Its four fields are filled by ButterKnife.bind when the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.butler_pic)
        CircleImageView butlerPic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife fills the message, picture, item and time fields at construction.
     */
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


    /**
     * ButterKnife fills the message, picture and time fields at construction.
     */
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
}
