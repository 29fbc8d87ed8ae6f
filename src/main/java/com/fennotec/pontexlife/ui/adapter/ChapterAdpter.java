/*
 * Feeds a BaseAdapter-backed list from the caller's list of chapter beans, read directly and not
 * copied. Each row shows the chapter name and a picture built from the chapter's picture id. It
 * also shows the page-view text, a title color chosen by the enter flag, and a play area hidden
 * for type "1". Rows are recycled through a ViewHolder kept in the view's tag, so inflation
 * happens only for new rows while binding runs on every getView call.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.RetuenChapterListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChapterAdpter extends BaseAdapter {
    private List<RetuenChapterListBean.DataBean.ChapterListBean> mdata;
    private LayoutInflater inflater;
    private Context context;

    public ChapterAdpter(List<RetuenChapterListBean.DataBean.ChapterListBean> mdata, Context context) {
        this.mdata = mdata;
        this.inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The chapter id string is parsed as a long, so a non-numeric or null id throws here.
        return Long.parseLong(mdata.get(i).getChapterId());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means the list has no recycled row to offer. A new one is inflated and its
        // holder is created once.
        if (view == null) {
            view = inflater.inflate(R.layout.item_chapter, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //下面给viewHolder赋值
        viewHolder.chapterTitle.setText(mdata.get(i).getChapterName());
        String picId = mdata.get(i).getPicId();
        // The picture id fills both the folder and the file name, e.g. id "12" gives
        // ".../AttchMap/12/12.jpg".
        String HEAD_IMAGE = "http://images.example:81/wap_web/AttchMap/" + picId + "/" + picId + ".jpg";
        ImageLoader.getInstance().displayImage(HEAD_IMAGE,viewHolder.chapterImage);
        viewHolder.chapterSee.setText(mdata.get(i).getPageView());
        String enter = mdata.get(i).getEnter();
        // Only enter "1" gets the adr_menu color, and every other value gets annumcolor. Setting a
        // color in both cases keeps a recycled row from showing the previous chapter's color. A
        // null enter throws.
        viewHolder.chapterTitle.setTextColor(enter.equals("1")?context.getResources().getColor(R.color.adr_menu):context.getResources().getColor(R.color.annumcolor));
        String type = mdata.get(i).getType();
        // Type "1" hides the play area and any other type shows it. Both branches set the
        // visibility so recycled rows are always reset.
        viewHolder.play_chapter.setVisibility(type.equals("1")?View.GONE:View.VISIBLE);
        return view;
    }
    /**
     * Holds one row's views. The generated ChapterAdpter$ViewHolder_ViewBinding fills these fields
     * when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.chapter_image)
        RoundedImageView chapterImage;
        @BindView(R.id.chapter_title)
        TextView chapterTitle;
        @BindView(R.id.chapter_see)
        TextView chapterSee;
        @BindView(R.id.play_chapter)
        LinearLayout play_chapter;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
