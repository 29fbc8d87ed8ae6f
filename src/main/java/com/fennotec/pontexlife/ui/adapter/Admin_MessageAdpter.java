/*
 * Shows an admin message list in a ListView from one ReturnMessageList bean that the caller owns.
 * getView reuses rows through the view tag and fills title, subtitle, time, optional image and a
 * detail row from the message at that position. For jump type "30" it parses the JSON in jumpData
 * and turns its param.faaudit value into an approval label. Taps on the detail row go back to the
 * caller through onBaseOnclickLister with the row position. Nothing here changes the list, so a
 * caller that changes it must refresh the adapter itself.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.message.ReturnMessageList;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;
import java.util.Map;

/**
 * BaseAdapter whose count, items and row contents all come from mdata.getListMessage(), read again
 * on every call.
 */
public class Admin_MessageAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    private ReturnMessageList.DataBean.ListMessageBeanX mdata;
    //可以跳转细节的数组
    private String[] visibleDatails =
            new String[]{"1", "3", "20", "21", "22", "24", "25", "26", "30", "35", "36"};
    /**
     * Optional callback for detail-row taps; when it is null, taps are ignored.
     */
    private onBaseOnclickLister baseOnclickLister;
    private Context context;

    public Admin_MessageAdpter(ReturnMessageList.DataBean.ListMessageBeanX listMessage, Context context,
                               onBaseOnclickLister OnClickLister) {
        this.mdata = listMessage;
        LogUtils.i("适配器的数据",listMessage.toString());
        inflater = LayoutInflater.from(context);
        this.baseOnclickLister = OnClickLister;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is read live from the bean, so its size after any change by the caller is what
        // the ListView sees.
        return mdata.getListMessage().size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.getListMessage().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; the holder travels with the
        // row in its tag so findViewById-style lookups run once per row.
        if (convertView == null) {
            //使用inflater加载布局
            convertView = inflater.inflate(R.layout.item_message_admin, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String jumpType = mdata.getListMessage().get(position).getJumpType();
        String jumpData = mdata.getListMessage().get(position).getJumpData();
        // Visibility is set on every bind, even for types other than "30", so a recycled row never
        // keeps the label from an earlier approval message.
        holder.agreed.setVisibility(jumpType.equals("30") ? View.VISIBLE : View.GONE);
        if (jumpType.equals("30")) {
            Gson gson = new Gson();
            // jumpData is expected to be a JSON object of objects, for example
            // {"param":{"faaudit":"2"}}; for that input the label gets base_10_blue and the text
            // 同意.
            Map<String, Map<String, String>> jumpMap = gson.fromJson(jumpData,
                    new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
            try {
                LogUtils.i("?????",jumpMap.toString());
                // If there is no "param" object, faaudit is treated as missing.
                Map<String, String> param = jumpMap.get("param");
                String agreedStr = param == null ? null : param.get("faaudit");
                // Only faaudit "2" gets the blue background; "1", "3", a missing value and
                // anything else all get btn_errorback. The text maps "1", "3" and "2" to three
                // distinct labels and everything else to 忽略.
                holder.agreed.setBackgroundResource(TextUtils.equals(agreedStr, "2")?R.drawable.base_10_blue:R.drawable.btn_errorback);
                        holder.agreed.setText(
                                TextUtils.equals(agreedStr, "1") ? "已同意" : (TextUtils.equals(agreedStr, "3") ? "拒绝" :
                                        TextUtils.equals(agreedStr, "2") ? "同意" : "忽略"));
            } catch (Exception e) {
                // Any exception inside this block, such as a null map from Gson, is only printed,
                // so the label keeps whatever text and background the recycled row had before.
                e.printStackTrace();
            }
        }
        //这些类型在副标题前加上发送人
        if (TextUtils.equals(jumpType, "35") || TextUtils.equals(jumpType, "24") ||
                TextUtils.equals(jumpType, "31") || TextUtils.equals(jumpType, "26") || TextUtils.equals(jumpType
                , "36")) {
            String sender = mdata.getListMessage().get(position).getSender();
            holder.mAText.setText(mdata.getListMessage().get(position).getMessageTitle());
            // The sender is wrapped in # marks and coloured through Html.fromHtml, so for sender
            // "Lee" and text "hi" the subtitle reads #Lee#hi with the #Lee# part coloured.
            String html = "<font color='#099ce8'>" + "#" + sender + "#" + "</font>" + mdata
                    .getListMessage().get(position).getMessageText();
            holder.mASubtitle.setText(Html.fromHtml(html));
        } else {
            holder.mAText.setText(mdata.getListMessage().get(position).getMessageTitle());
            holder.mASubtitle.setText(mdata.getListMessage().get(position).getMessageText());

        }
        // A row shows an image only when the message has a non-empty image id; otherwise the image
        // view is hidden so that a recycled row drops its old picture.
        if (mdata.getListMessage().size() > 0 && !TextUtils.isEmpty(mdata.getListMessage().get(position)
                .getMessageImg())) {
            holder.mAImage.setVisibility(View.VISIBLE);
            //拼接图片地址
            String url = "http://media.example:81/wap_web/AttchMap/" + mdata.getListMessage().get(position)
                    .getMessageImg() + "/" + mdata.getListMessage().get(position).getMessageImg() +
                    ".jpg";
            ImageLoader.getInstance().displayImage(url, holder.mAImage);
        } else {
            holder.mAImage.setVisibility(View.GONE);
        }
        // Tapping through to details is offered only for jump types in visibleDatails; rows of any
        // other type hide the clickable row.
        holder.onclick.setVisibility(Arrays.asList(visibleDatails).contains(jumpType) ? View.VISIBLE : View.GONE);
        String timedata = mdata.getListMessage().get(position).getCreateDate();
        //设置展示时间格式
        holder.mATime.setText(DataUtil.JudgeToday(timedata) ? DataUtil.getHs(timedata) : DataUtil.getymdhmss
                (timedata));

        // The listener is replaced on every bind so that the position it reports always matches
        // the message now shown in the recycled row.
        holder.onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseOnclickLister != null) {
                    baseOnclickLister.OnClick(v, position);
                }
            }
        });

        return convertView;

    }

    /**
     * Holds one row's views; Butter Knife fills the annotated fields through the matching
     * ViewBinding class when the constructor calls bind.
     */
    static
    class ViewHolder {
        @BindView(R.id.m_a_time)
        TextView mATime;
        @BindView(R.id.m_a_text)
        TextView mAText;
        @BindView(R.id.m_a_image)
        ImageView mAImage;
        @BindView(R.id.m_a_subtitle)
        TextView mASubtitle;
        @BindView(R.id.onclick_tatils)
        RelativeLayout onclick;
        @BindView(R.id.agreed)
        TextView agreed;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
