/*
 * Shows message categories from maps with "message_icon", "message_text", "message_subtitle",
 * "message_num" and "message_time" keys. Position 2 is drawn with item_message_view through
 * ViewHolder_view, and every other position is drawn with item_message through ViewHolder.
 * Declaring two view types makes the list recycle each layout only into rows of the same type.
 * That keeps the tag cast in getView matched to the layout. Both branches fill the same fields and
 * show a count badge only when there is a subtitle and a nonzero count.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class MessageAdpter extends BaseAdapter {
    /**
     * View type id for the alternate layout. It must stay below TYPE_SIZE, because Android
     * requires type ids from 0 to getViewTypeCount() - 1.
     */
    private final int CHANGE_TYPE = 1;
    private final int TYPE_SIZE = 2;
    private List<Map<String, Object>> mdata;
    private LayoutInflater inflater;
    private int MsgNum = -1;

    public MessageAdpter(List<Map<String, Object>> mdata, Context context) {
        this.mdata = mdata;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        // The choice depends only on the index, not the data. The third row always uses the
        // alternate layout, and a list of two or fewer items never does.
        if (position == 2) {
            return CHANGE_TYPE;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ViewHolder_view holder_view = null;
        int viewtype = getItemViewType(position);
        View view;
        if (convertView == null) {
            if (viewtype != CHANGE_TYPE) {
                view = inflater.inflate(R.layout.item_message, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = inflater.inflate(R.layout.item_message_view, null);
                holder_view = new ViewHolder_view(view);
                view.setTag(holder_view);
            }
        } else {
            view = convertView;
            // This cast relies on the list handing back a convertView of the same view type that
            // getItemViewType reported for this position.
            if (viewtype == CHANGE_TYPE) {
                holder_view = (ViewHolder_view) view.getTag();
            } else {
                holder = (ViewHolder) view.getTag();
            }
        }
        if (viewtype == CHANGE_TYPE) {
            // The icon is unboxed from Integer, so a map without "message_icon" throws
            // NullPointerException.
            holder_view.messageImage.setImageResource((Integer) mdata.get(position).get("message_icon"));
            holder_view.textTitle.setText((String) mdata.get(position).get("message_text"));
            String subtitle = (String) mdata.get(position).get("message_subtitle");
            holder_view.textSubtitle.setText(subtitle != null ? subtitle : "暂无消息");
            String num = (String) mdata.get(position).get("message_num");
            String time = (String) mdata.get(position).get("message_time");
            holder_view.messageTime.setText(time);


            // Null values are normalized before the equals calls below, which would otherwise
            // throw NullPointerException.
            if (subtitle == null) {
                subtitle = "暂无消息";
            }
            if (num == null) {
                num = "0";
            }
            LogUtils.i("messagenum", num + "===" + position);
            // For example, subtitle "hi" with num "3" shows the badge, while num "0" or "" hides
            // it, and so does an empty subtitle.
            if (subtitle.equals("暂无消息") || subtitle.equals("") || num.equals("") || num.equals("0")) {
                holder_view.messageNum.setVisibility(View.GONE);
            } else {
                holder_view.messageNum.setVisibility(View.VISIBLE);
            }
        } else {
            holder.messageImage.setImageResource((Integer) mdata.get(position).get("message_icon"));
            holder.textTitle.setText((String) mdata.get(position).get("message_text"));
            String subtitle = (String) mdata.get(position).get("message_subtitle");
            holder.textSubtitle.setText(subtitle != null ? subtitle : "暂无消息");
            String num = (String) mdata.get(position).get("message_num");
            LogUtils.i("messagenum", num + "===" + position);

            String time = (String) mdata.get(position).get("message_time");
            holder.messageTime.setText(time);


            if (subtitle == null) {
                subtitle = "暂无消息";
            }
            if (num == null) {
                num = "0";
            }
            // This branch does not test for empty strings. Subtitle "" with num "3" shows the
            // badge here, while the alternate row hides it.
            if (!subtitle.equals("暂无消息") && !num.equals("0")) {
                holder.messageNum.setVisibility(View.VISIBLE);
            } else {
                holder.messageNum.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Stores the clicked position in MsgNum and logs it. It does not refresh any rows.
     */
    public void OnItemClick(int position) {
        this.MsgNum = position;
        LogUtils.i("this", MsgNum);
    }

    static class ViewHolder {
        @BindView(R.id.message_image)
        ImageView messageImage;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_subtitle)
        TextView textSubtitle;
        @BindView(R.id.message_time)
        TextView messageTime;
        @BindView(R.id.message_num)
        TextView messageNum;
        @BindView(R.id.message_layout)
        RelativeLayout messagelayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the same ids as ViewHolder plus view_message, for the row drawn with
     * item_message_view.
     */
    static class ViewHolder_view {
        @BindView(R.id.view_message)
        View viewMessage;
        @BindView(R.id.message_image)
        ImageView messageImage;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_subtitle)
        TextView textSubtitle;
        @BindView(R.id.message_time)
        TextView messageTime;
        @BindView(R.id.message_num)
        TextView messageNum;
        @BindView(R.id.message_layout)
        RelativeLayout messageLayout;

        ViewHolder_view(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
