/*
 * Feeds a RecyclerView with subject entries. The first two positions are drawn with the header
 * layout and all later ones with the content layout. getItemViewType picks the type from the
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder
 * with picture, name, progress and counts. Progress is the share of studied chapters, shown with
 * two decimals in header rows and as a whole percent in content rows. Taps on either kind of row
 * go to the listener with the row position.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnClassRoomHomeBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ClassRoomAdpter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ReturnClassRoomHomeBean.DataBean.SubjectListBean> mdata;
    private onBaseOnclickLister onBaseOnclickLister;


    //下面就是两个布局id
    private final int HEAD=1;
    /**
     * HEAD and CONTENT are the only values getItemViewType returns, and onCreateViewHolder
     * switches on them.
     */
    private final int CONTENT=2;

    public ClassRoomAdpter(List<ReturnClassRoomHomeBean.DataBean.SubjectListBean> mdata,Context context, onBaseOnclickLister onBaseOnclickLister) {
        this.mdata = mdata;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.onBaseOnclickLister=onBaseOnclickLister;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 这里加载布局 返回viewholder
        RecyclerView.ViewHolder holder=null;

        // Each case inflates the layout whose ids match its holder's bindings. The header layout
        // goes to HeadViewHolder and the content layout to C_ViewHolder.
        switch (i){
            case HEAD:
                View view=layoutInflater.inflate(R.layout.item_classroom_head,viewGroup,false);
                holder =new HeadViewHolder(view);
                break;
            case CONTENT:
                View view2=layoutInflater.inflate(R.layout.item_classroom_content,viewGroup,false);
                holder =new C_ViewHolder(view2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // 这里给item赋值
        int itemViewType = getItemViewType(position);
        // Positions 0 and 1 are header rows, so the cast to HeadViewHolder matches the holder
        // created for them.
        if (itemViewType==HEAD){
            String picId = mdata.get(position).getPicId();
            String HEAD_IMAGE = "http://images.example:81/wap_web/AttchMap/" + picId + "/" + picId + ".jpg";
            ImageLoader.getInstance().displayImage(HEAD_IMAGE, ((HeadViewHolder)viewHolder).cRImage);
            ((HeadViewHolder)viewHolder).cRTitle.setText(mdata.get(position).getSubjectName());
            String studyChapterCount = mdata.get(position).getStudyChapterCount();
            String chapterCount = mdata.get(position).getChapterCount();
            float learnedPercent=0f;
            // A chapter count of "0" skips the division, which in floats would give Infinity or
            // NaN instead of a percentage.
            if (chapterCount.equals("0")){
                learnedPercent=0f;
            }else {
                learnedPercent = Float.parseFloat(studyChapterCount) / Float.parseFloat(chapterCount);
                learnedPercent*=100;
            }
            // The pattern always prints two decimals, so 37.5 shows as "37.50" and 100 as
            // "100.00".
            DecimalFormat e = new DecimalFormat("######0.00");
            // The not-started label stays whenever the percentage is 0, which covers both zero
            // chapters and zero studied chapters.
            String learningProress= "未开始学习";
            if (learnedPercent!=0 ){
                learningProress="已学"+e.format(learnedPercent)+"%";
            }
            ((HeadViewHolder)viewHolder).cRLearningProcess.setText(learningProress);
            ((HeadViewHolder)viewHolder).cRLearningProcess.setTextColor(learnedPercent==0?context.getResources().getColor(R.color.base_color):context.getResources().getColor(R.color.adr_menu));
            ((HeadViewHolder)viewHolder).cRReading.setText(mdata.get(position).getStudyCount());
            ((HeadViewHolder)viewHolder).cRText.setText(mdata.get(position).getExamCount());
            ((HeadViewHolder)viewHolder).class_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is optional. Without one, taps on the row do nothing.
                    if (onBaseOnclickLister!=null){
                        onBaseOnclickLister.OnClick(v,position);
                    }
                }
            });
        }else {
            ((C_ViewHolder)viewHolder).cc_topview.setVisibility(position==2?View.VISIBLE:View.GONE);
            // Content rows build the picture URL the same way as header rows, from the picture id
            // used twice.
            String picId = mdata.get(position).getPicId();
            String HEAD_IMAGE = "http://images.example:81/wap_web/AttchMap/" + picId + "/" + picId + ".jpg";
            ((C_ViewHolder)viewHolder).cRTitle.setText(mdata.get(position).getSubjectName());
            ImageLoader.getInstance().displayImage(HEAD_IMAGE, ((C_ViewHolder)viewHolder).cRImage);
            String studyChapterCount = mdata.get(position).getStudyChapterCount();
            String chapterCount = mdata.get(position).getChapterCount();
            // The content row uses integer math with the multiplication first, e.g. 3*100/8 = 37.
            // Dividing first would truncate to 0. Non-numeric counts throw.
            int learnedPercent=0;
            if (!chapterCount.equals("0")){
                 learnedPercent = Integer.parseInt(studyChapterCount)*100/Integer.parseInt(chapterCount);
            }
            String learningProress= "未开始学习";
            // Any percentage that truncates to 0, such as 1 of 200, also keeps the not-started
            // label and its base_color.
            if (learnedPercent!=0 ){
                 learningProress="已学"+learnedPercent+"%";
            }
            ((C_ViewHolder)viewHolder).cRLearningProcess.setText(learningProress);
            ((C_ViewHolder)viewHolder).cRLearningProcess.setTextColor(learnedPercent==0?context.getResources().getColor(R.color.base_color):context.getResources().getColor(R.color.adr_menu));
            ((C_ViewHolder)viewHolder).cRReading.setText(mdata.get(position).getStudyCount());
            ((C_ViewHolder)viewHolder).cRTest.setText(mdata.get(position).getExamCount());
            ((C_ViewHolder)viewHolder).class_cont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onBaseOnclickLister!=null){
                        onBaseOnclickLister.OnClick(v,position);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return mdata.size();
    }
    @Override
    public long getItemId(int i) {
        // The subject id is parsed as a long, so a non-numeric id throws.
        return Long.parseLong(mdata.get(i).getSubjectId());
    }
    /**
     * This is a helper for callers, not an override, since RecyclerView.Adapter declares no
     * getItem.
     */
    public Object getItem(int i) {
        return  mdata.get(i);
    }
//根据位置i判断是头部还是内容布局
    @Override
    public int getItemViewType(int position) {
        // Positions below 2 are header rows. Position 2, the first content row, is the only one
        // where onBindViewHolder shows cc_topview.
        if (2 > position) {
            return HEAD;
        } else {
            return CONTENT;
        }
    }
    /**
     * The holder for content rows. Its fields are filled by the generated C_ViewHolder binding
     * when the constructor calls ButterKnife.bind.
     */
    static class C_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.c_r_learning_process)
        TextView cRLearningProcess;
        @BindView(R.id.c_r_reading)
        TextView cRReading;
        @BindView(R.id.c_r_test)
        TextView cRTest;

        @BindView(R.id.left_lay)
        RelativeLayout leftLay;
        @BindView(R.id.c_r_image)
        ImageView cRImage;
        @BindView(R.id.c_r_title)
        TextView cRTitle;
        @BindView(R.id.class_cont)
        RelativeLayout class_cont;
        @BindView(R.id.cc_topview)
        View cc_topview;


        C_ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The holder for the two header rows. Its fields are filled by the generated HeadViewHolder
     * binding.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.c_r_image)
        RoundedImageView cRImage;
        @BindView(R.id.c_r_title)
        TextView cRTitle;
        @BindView(R.id.c_r_learning_process)
        TextView cRLearningProcess;
        @BindView(R.id.c_r_reading)
        TextView cRReading;
        @BindView(R.id.c_r_text)
        TextView cRText;

        @BindView(R.id.class_head)
        LinearLayout class_head;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the listener that all row click handlers read at tap time, so a change also reaches
     * rows that are already bound.
     */
    public void setOnBaseOnclickLister(com.fennotec.pontexlife.module.intefce.onBaseOnclickLister onBaseOnclickLister) {
        this.onBaseOnclickLister = onBaseOnclickLister;
    }
}
