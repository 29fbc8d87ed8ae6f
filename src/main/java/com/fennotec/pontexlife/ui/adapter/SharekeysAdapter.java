/*
 * Supplies list rows from a list of maps holding "phone1" and "phone2" strings, each row showing
 * one or two phone numbers in editable fields. getView inflates item_addsharekeys only when no
 * suitable recycled view exists, and keeps the row's six child views in an AddshareBean set as the
 * view's tag, so later calls only rewrite text and visibility. A first row with an empty "phone1",
 * or any exception while building a row, yields the item_empty layout instead.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.mine.AddshareBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.Map;

/**
 * 门禁钥匙adpter
 */
public class SharekeysAdapter extends BaseAdapter {
	/** Remember our context so we can use it when constructing views. */
	private Context cxt;
	/**
	 * Created once from the context so getView does not look it up for each row.
	 */
	private LayoutInflater layoutInflater;
	/**
	 * Each map is read by the keys "phone1" and "phone2" and the values are cast to String, so a
	 * value of another type ends up in the catch block and shows the empty layout.
	 */
	private List<Map<String, Object>> data;

	public SharekeysAdapter(Context cxt, List<Map<String, Object>> data) {
		this.cxt = cxt;
		layoutInflater = LayoutInflater.from(cxt);
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int posotion) {
		return posotion;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View buttonView = null;
		try {
			// 如果数据为空，建立一个空的 layout 显示数据为空View
			if (position == 0)
				if (SystemUtils.isEmpty((String) data.get(position).get("phone1"))) {
					buttonView = layoutInflater.inflate(R.layout.item_empty, null);
					return buttonView;
				}
			final AddshareBean addshareBean;
			// A recycled view is reused only if its tag is an AddshareBean; the item_empty view
			// gets no such tag, so it is never filled in as a phone row.
			if (convertView == null || !(convertView.getTag() instanceof AddshareBean)) {
				addshareBean = new AddshareBean();
				buttonView = layoutInflater.inflate(R.layout.item_addsharekeys, null);
				addshareBean.setAddshareitem1((RelativeLayout) buttonView.findViewById(R.id.addshareitem1));
				addshareBean.setAddshareitemdel1((RelativeLayout) buttonView.findViewById(R.id.addshareitemdel1));
				addshareBean.setAddshareitemedit1((EditText) buttonView.findViewById(R.id.addshareitemedit1));

				addshareBean.setAddshareitem2((RelativeLayout) buttonView.findViewById(R.id.addshareitem2));
				addshareBean.setAddshareitemdel2((RelativeLayout) buttonView.findViewById(R.id.addshareitemdel2));
				addshareBean.setAddshareitemedit2((EditText) buttonView.findViewById(R.id.addshareitemedit2));
				buttonView.setTag(addshareBean);
			} else {
				addshareBean = (AddshareBean) convertView.getTag();
				buttonView = convertView;
			}
			addshareBean.getAddshareitemedit1().setText((String) data.get(position).get("phone1"));
			// The second phone row is hidden when "phone2" is empty; the VISIBLE branch is needed
			// because a recycled view may still have it hidden from an earlier row.
			if (SystemUtils.isEmpty((String) data.get(position).get("phone2"))) {
				addshareBean.getAddshareitem2().setVisibility(View.GONE);
			} else {
				addshareBean.getAddshareitem2().setVisibility(View.VISIBLE);
				addshareBean.getAddshareitemedit2().setText((String) data.get(position).get("phone2"));
			}
		} catch (Exception e) {
			// The stack trace is printed only when LogUtils.isDebug is set; the user sees the
			// empty layout either way.
			if (LogUtils.isDebug)
				e.printStackTrace();
			buttonView = layoutInflater.inflate(R.layout.item_empty, null);
		}
		return buttonView;
	}

}
