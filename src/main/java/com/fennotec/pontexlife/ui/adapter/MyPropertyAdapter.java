/*
 * Lists the user's properties from maps holding houseid, villagename and housenum. The row whose
 * houseid equals the house id stored in NDSharedPref is drawn with item_empty, so the current
 * house appears as a blank row. Every other row gets a newly inflated item_myproperty filled with
 * its village name and house number.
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

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.mine.MypropertyBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.List;
import java.util.Map;

public class MyPropertyAdapter extends BaseAdapter{
    private LayoutInflater layoutInflater;
    private List<Map<String, Object>> data;

    /**
     * The context is used only to obtain the inflater and is not kept.
     */
    public MyPropertyAdapter(Context cxt, List<Map<String, Object>> data) {
        this.layoutInflater = LayoutInflater.from(cxt);
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The currently selected house is shown as an empty row
        if (NDSharedPref.getHouseId().equals((String) data.get(i).get("houseid"))){
            convertView = layoutInflater.inflate(R.layout.item_empty, null);
        }else{
            // This branch inflates a new view on every call and ignores convertView, so nothing
            // carries over between rows; the bean is stored as the tag but not read back here.
            MypropertyBean mypropertyBean = null;
            mypropertyBean = new MypropertyBean();
            convertView = layoutInflater.inflate(R.layout.item_myproperty, null);
            mypropertyBean.setMypropertylist((RelativeLayout) convertView.findViewById(R.id.mypropertylist));
            mypropertyBean.setMypropertyimg((ImageView) convertView.findViewById(R.id.mypropertyimg));
            mypropertyBean.setMyvillagename((TextView) convertView.findViewById(R.id.myvillagename));
            mypropertyBean.setMybuildingnum((TextView) convertView.findViewById(R.id.mybuildingnum));
            mypropertyBean.setMypropertyline(convertView.findViewById(R.id.mypropertyline));
            convertView.setTag(mypropertyBean);
            // Missing keys come through the String cast as null, which setText accepts.
            mypropertyBean.getMyvillagename().setText((String) data.get(i).get("villagename"));
            mypropertyBean.getMybuildingnum().setText((String) data.get(i).get("housenum"));
        }
        return convertView;
    }
}
