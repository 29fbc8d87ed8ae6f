/*
 * Lists entries from maps with "adrname" and "data" keys, using a RegisteradrBean as the row's
 * view holder. The row at selectItem, index 0 by default, is colored base_color, and the other
 * rows are colored atyclassify. setSelectItem only stores the index, so the caller must refresh
 * the adapter for the new highlight to appear.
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

/**
 *自定义适配器
 *
 */
public class MonthlyAdpter extends BaseAdapter {
	private List<Map<String,Object>> data;
	private Context cxt;
	private LayoutInflater layoutInflater;
	/**
	 * Index of the highlighted row. It starts at 0, so the first row is highlighted until
	 * setSelectItem is called.
	 */
	private int selectItem = 0;

	/**
	 * 自定义适配器构造函数
	 */
	public MonthlyAdpter(Context cxt, List<Map<String,Object>> data) {
		this.cxt = cxt;
		this.layoutInflater = LayoutInflater.from(cxt);
		this.data = data;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 重写getView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		RegisteradrBean bean;
		if (convertView == null) {
			bean = new RegisteradrBean();
			view = layoutInflater.inflate(R.layout.item_monthly, null);
			bean.setAdr((TextView) view.findViewById(R.id.adrname_two));
			bean.setData((TextView) view.findViewById(R.id.adrname_data));
			// The data view is hidden once at inflation and never shown again here, although its
			// text is still set on each bind.
			bean.getData().setVisibility(View.GONE);
			view.setTag(bean);
		} else {
			view = convertView;
			bean = (RegisteradrBean) view.getTag();
		}
		bean.getAdr().setText((String)this.data.get(position).get("adrname"));
		bean.getData().setText((String)this.data.get(position).get("data"));
		// Both colors are set on every bind so recycled rows do not keep another row's highlight.
		if (position == selectItem) {
			bean.getAdr().setTextColor(cxt.getResources().getColor(R.color.base_color));
			bean.getData().setTextColor(cxt.getResources().getColor(R.color.base_color));
		} else {
			bean.getAdr().setTextColor(cxt.getResources().getColor(R.color.atyclassify));
			bean.getData().setTextColor(cxt.getResources().getColor(R.color.atyclassify));
		}

		return view;
	}

	/**
	 * Does not call notifyDataSetChanged, so visible rows keep their old colors until the list is
	 * refreshed.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
}
