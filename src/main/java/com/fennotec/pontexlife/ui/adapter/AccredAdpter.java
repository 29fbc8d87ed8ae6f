/*
 * Feeds a list widget with one row per ReturnAccreditBean.DataBean, showing the house as partner
 * name plus house number, the name with a user type suffix, and the account id. Rows are recycled
 * through a ButterKnife ViewHolder kept in each row's tag. A tap on a row's delete icon is passed,
 * with that row's position, to the DelectAccredListenter given at construction.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.accredit.ReturnAccreditBean;
import com.fennotec.pontexlife.module.intefce.DelectAccredListenter;

import java.util.List;

public class AccredAdpter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflaterl;
    private ViewHolder mholder;



    private  View.OnClickListener  listener;




    private List<ReturnAccreditBean.DataBean> mdata;
    private DelectAccredListenter delectAccredListenter;
    /**
     * data must not be null, since getCount and getView read it without a check.
     */
    public AccredAdpter(Context context ,DelectAccredListenter  delectAccredListenter,List<ReturnAccreditBean.DataBean> data){
        this.delectAccredListenter=delectAccredListenter;
        inflaterl= LayoutInflater.from(context);
        this.mdata=data;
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
    public  View   getView(final int position, View convertView, ViewGroup parent) {
        /**
         * 应用ViewHolder 模式，减少List里组件的重复执行，提高性能与流畅度
         * */
        View view;
        if (convertView == null) {
            view = inflaterl.inflate(R.layout.item_accredit,null);
            mholder = new ViewHolder(view);
            mholder.accedDelect.setTag(position);  //向tag中放入当前位置
            view.setTag(mholder);
        } else {
            view = convertView;
            mholder = (ViewHolder) view.getTag();
        }
        // Partner name and house number are joined with no separator.
        mholder.accredHose.setText(mdata.get(position).getPatrnerName()+mdata.get(position).getHouseNbr());
        // A null user type falls back to the 家人 label. For example, name A with type B reads A(B),
        // and name A with no type reads A(家人).
        if(mdata.get(position).getUserType()!=null){
            mholder.accredName.setText(mdata.get(position).getName()+"("+mdata.get(position).getUserType()+")");
        }else {
            mholder.accredName.setText(mdata.get(position).getName()+"(家人)");
        }
        mholder.accredPhone.setText(mdata.get(position).getAccountid());

        // A new listener is set on every bind, so the captured position matches the row now shown
        // even when the view was recycled from another position.
        mholder.accedDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View     v) {
                if(delectAccredListenter!=null){
                    delectAccredListenter.DeleteAccredOnlitem(v,position);
                }
            }
        });
            return view;
    }
    static class ViewHolder {
        @BindView(R.id.accred_name)
        TextView accredName;
        @BindView(R.id.accred_hose)
        TextView accredHose;
        @BindView(R.id.acced_delect)
        ImageView  accedDelect;
        @BindView(R.id.accred_phone)
        TextView accredPhone;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
