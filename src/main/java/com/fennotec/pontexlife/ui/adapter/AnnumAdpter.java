/*
 * Shows a list of title/date pairs in a ListView and draws one selected row in the base colour and
 * all others in a muted colour. getView reuses rows by keeping a RegisteradrBean in the view tag
 * as a holder for the row's two TextViews. setSelectItem only stores the index, so the new
 * highlight appears after the list is redrawn.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.register.RegisteradrBean;

import java.util.List;
import java.util.Map;

    public class AnnumAdpter extends BaseAdapter {
        private Context cxt;
        private List<Map<String, Object>> data;
        private LayoutInflater layoutInflater;
        /**
         * Index of the highlighted row; 0 by default, so the first row is highlighted before any
         * selection, and an index outside the list highlights nothing.
         */
        private int selectItem = 0;

        public AnnumAdpter(Context context, List<Map<String, Object>> data) {
            this.cxt = context;
            layoutInflater = LayoutInflater.from(cxt);
            this.data = data;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RegisteradrBean registeradrBean = null;
            if (null == convertView) {
                registeradrBean = new RegisteradrBean();
                convertView = layoutInflater.inflate(R.layout.item_monthly, null);
                // RegisteradrBean stores the row's two TextViews, so later binds of this row skip
                // the id lookups.
                registeradrBean.setAdr((TextView) convertView.findViewById(R.id.adrname_two));
                registeradrBean.setData((TextView) convertView.findViewById(R.id.adrname_data));
                convertView.setTag(registeradrBean);//绑定ViewHolder对象
            } else {

                registeradrBean = (RegisteradrBean) convertView.getTag();//取出ViewHolder对象
            }
            // Each map needs String values under "title" and "data"; a value of another type fails
            // the cast.
            registeradrBean.getAdr().setText((String) data.get(position).get("title"));
            registeradrBean.getData().setText((String) data.get(position).get("data"));
            // Both colours are set on every bind, so a recycled row never keeps the highlight of
            // the row it showed before.
            if (position == selectItem) {
                registeradrBean.getAdr().setTextColor(cxt.getResources().getColor(R.color.base_color));
                registeradrBean.getData().setTextColor(cxt.getResources().getColor(R.color.base_color));
            } else {
                registeradrBean.getAdr().setTextColor(cxt.getResources().getColor(R.color.atyclassify));
                registeradrBean.getData().setTextColor(cxt.getResources().getColor(R.color.atyclassify));
            }


            return convertView;
        }

        public void setSelectItem(int position) {
            this.selectItem = position;

        }
    }
