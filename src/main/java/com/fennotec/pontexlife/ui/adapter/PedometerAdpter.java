/*
 * Feeds an AdapterView with pedometer ranking rows from a list of step entries that the caller
 * owns. getView inflates a row only when no recycled view is passed, and it keeps the row's
 * ViewHolder as the view's tag. It then writes the user name, the step count, a rank badge
 * coloured by place in the top three, and an avatar. ButterKnife binds three holder fields; the
 * rank badge is looked up by hand.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.sports.ReturnPedometerBean;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.RoundView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PedometerAdpter extends BaseAdapter {

    private Context context;
    /**
     * Holds the holder of the row bound most recently. Each getView call overwrites it, so it is
     * meaningful only inside that call.
     */
    private ViewHolder mhodler;
    private LayoutInflater inflater;
    private List<ReturnPedometerBean.DataBean.StepListBean> data;


    public PedometerAdpter(Context context,List<ReturnPedometerBean.DataBean.StepListBean> data){
        this.data=data;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id names a slot, not a particular entry,
        // once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_pdometer,null);
            mhodler=new ViewHolder(convertView);
          // ranking has no @BindView, so it is found here by hand. It is set only for newly
          // inflated rows and comes back with the tag when a row is reused.
          mhodler.ranking = (RoundView) convertView.findViewById(R.id.ranking_c);

              convertView.setTag(mhodler);
            }else{
              mhodler = (ViewHolder) convertView.getTag();
        }
         mhodler.namePed.setText(data.get(position).getUserName());
         mhodler.numPed.setText(data.get(position).getStepNum());
        // getRowNum must be non-null. "1", "2" and "3" each get their own outer and inner colour
        // pair, and any other value, such as "12", falls to the fourth pair. The rank text is set
        // in every branch.
        if (data.get(position).getRowNum().equals("1")) {
            mhodler.ranking.setColor(context.getResources().getColor(R.color.one_on));
            mhodler.ranking.setCyColor(context.getResources().getColor(R.color.one_in));
            mhodler.ranking.settext(data.get(position).getRowNum());
        } else if (data.get(position).getRowNum().equals("2")) {
            mhodler.ranking.setColor(context.getResources().getColor(R.color.two_on));
            mhodler.ranking.setCyColor(context.getResources().getColor(R.color.two_in));
            mhodler.ranking.settext(data.get(position).getRowNum());
        }else if(data.get(position).getRowNum().equals("3")){
            mhodler.ranking.setColor(context.getResources().getColor(R.color.three_on));
            mhodler.ranking.setCyColor(context.getResources().getColor(R.color.three_in));
            mhodler.ranking.settext(data.get(position).getRowNum());
        }else{
            mhodler.ranking.setColor(context.getResources().getColor(R.color.four_on));
            mhodler.ranking.setCyColor(context.getResources().getColor(R.color.four_in));
            mhodler.ranking.settext(data.get(position).getRowNum());
        }

    // getImgId must be non-null. "0" shows the bundled default head; any other id is used as both
    // folder and file name, so 57 gives .../57/57.jpg, which Universal Image Loader loads
    // asynchronously.
    if(data.get(position).getImgId().equals("0")){
    mhodler.pedometerPic.setImageResource(R.drawable.default_head1);
    }else{
        String img = "http://images.example:81/wap_web/AttchMap/" + data.get(position).getImgId() + "/" + data.get(position).getImgId() + ".jpg";
        ImageLoader.getInstance().displayImage(img, mhodler.pedometerPic);
    }


        return convertView;
    }

    static class ViewHolder {
         @BindView(R.id.pedometer_pic) CircleImageView pedometerPic;
         @BindView(R.id.name_ped) TextView namePed;
         @BindView(R.id.num_ped) TextView numPed;
        RoundView ranking;

          ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
}
