/*
 * Lists prizes that can be exchanged, each row showing an image, the prize value, the required
 * meet count and an exchange button. The caller pushes its current count in through setChange,
 * which redraws all rows. A row's button is enabled only when that count reaches the row's meet
 * count. Button clicks go to the constructor's listener with the position and the required count.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.share.ReturnShareExChangeBean;
import com.fennotec.pontexlife.module.intefce.OnShareExChangeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ExChangeAdpter extends BaseAdapter {
    private List<ReturnShareExChangeBean.DataBean.ListSpBean> mdata;
    private LayoutInflater layoutInflater;
    /**
     * Current count compared with each row's meet number. At 0, every button is grey and
     * unclickable, whatever the requirement.
     */
    private int change = 0;
    private OnShareExChangeListener onclickLister;

    public ExChangeAdpter(OnShareExChangeListener onclickLister, List<ReturnShareExChangeBean.DataBean.ListSpBean> listSp, Context context) {
        this.onclickLister = onclickLister;
        this.mdata = listSp;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item's id rather than the bean itself.
        return mdata.get(position).getId();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_share_exchange, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A meet number of 3 shows "3次可兑换", meaning it can be exchanged after 3 times.
        holder.exchangeSubtitle.setText(mdata.get(position).getMeetNum() + "次可兑换");
        // A prize type of "1" means points, and any other value means a physical prize. The equals
        // call throws if the type is null.
        String exchangeTitle = mdata.get(position).getPrizeType().equals("1") ? "积分" : "实物";//1积分 其他实物
        // The points suffix is added only for points prizes; a physical prize shows its bare
        // value.
        holder.exchangeTitle.setText(mdata.get(position).getPrizeValue() + (mdata.get(position).getPrizeType().equals("1") ? "积分" : ""));

        String url = mdata.get(position).getImg();
        // With an image name, the URL uses that name both as folder and as file name with ".jpg".
        // With a null or empty name, a local drawable is chosen by prize kind.
        if (url != null && !url.equals("")) {
            url = "http://attachments.example:81/wap_web/AttchMap/" + url + "/" + url + ".jpg";
            ImageLoader.getInstance().displayImage(url, holder.exchangePic);
        } else {
            holder.exchangePic.setImageResource(exchangeTitle.equals("积分") ? R.drawable.share_one : R.drawable.share_two);
        }
        // The listener is set again on every bind, so a recycled view reports the row it shows
        // now.
        holder.exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickLister != null)
                    onclickLister.OnItemClickListener(v, position, (mdata.get(position).getMeetNum()));
            }
        });
        // Either way this runs after setOnClickListener, which makes a view clickable, so these
        // setClickable calls decide the final state.
        if (change == 0) {
            holder.exchange.setBackgroundResource(R.drawable.btn_circlegrey);
            holder.exchange.setClickable(false);
        } else {
            int size = mdata.get(position).getMeetNum();
            // With change 5, a row needing 3 gets btn_login and is clickable, while a row needing
            // 6 stays grey and unclickable; a row needing exactly 5 is enabled.
            holder.exchange.setBackgroundResource(change >= size ? R.drawable.btn_login : R.drawable.btn_circlegrey);//大于某一条时
            holder.exchange.setClickable(change >= size ? true : false);
        }

        return convertView;
    }

    /**
     * Stores the count and redraws every row so that each button's state follows it.
     */
    public void setChange(int change) {
        this.change = change;
        notifyDataSetChanged();
    }


    /**
     * An inner, non-static holder whose four views ButterKnife fills by id when it is constructed.
     */
    class ViewHolder {
        RoundedImageView exchangePic;
        TextView exchangeTitle;
        TextView exchangeSubtitle;
        TextView exchange;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
