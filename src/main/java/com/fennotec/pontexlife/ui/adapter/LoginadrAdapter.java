/*
 * Lists address entries from maps with "village" and "building" keys. A LoginadrBean holds each
 * row's view references in the view's tag. The row whose index equals the static LoginAty.chooseid
 * gets the highlighted background and red text. All other rows get the normal background and grey
 * text.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.login.LoginadrBean;
import com.fennotec.pontexlife.ui.aty.login.LoginAty;

import java.util.List;
import java.util.Map;

/**
 *自定义适配器
 *
 */
public class LoginadrAdapter extends BaseAdapter {
	/**
	 * The list is shared with the caller, not copied.
	 */
	private List<Map<String,Object>> data;
	/**
	 * This context is used to resolve the grey color resource on each bind.
	 */
	private Context cxt;
	private LayoutInflater layoutInflater;

	/**
	 * 自定义适配器构造函数
	 */
	public LoginadrAdapter(Context cxt, List<Map<String,Object>> data) {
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
		LoginadrBean bean;
		if (convertView == null) {
			bean = new LoginadrBean();
			// With a null parent, the root layout_* attributes of item_loginadr are ignored.
			view = layoutInflater.inflate(R.layout.item_loginadr, null);
			// The four brack views are only recolored below. Their text comes from the layout, not
			// from the data.
			bean.setBrack1((TextView) view.findViewById(R.id.brack1));
			bean.setBrack2((TextView) view.findViewById(R.id.brack2));
			bean.setBrack3((TextView) view.findViewById(R.id.brack3));
			bean.setBrack4((TextView) view.findViewById(R.id.brack4));
			bean.setVillage((TextView) view.findViewById(R.id.village));
			bean.setBuildiing((TextView) view.findViewById(R.id.building));
			bean.setLayout((RelativeLayout) view.findViewById(R.id.item_adr));
			view.setTag(bean);
		} else {
			view = convertView;
			bean = (LoginadrBean) view.getTag();
		}
		// The selection is read from a static field and is not observed. After chooseid changes,
		// rows redraw only when the adapter is told to refresh or rows are rebound by scrolling.
		// For example, chooseid = 2 highlights the third row.
		if(position== LoginAty.chooseid) {
			bean.getLayout().setBackgroundResource(R.drawable.item_loginadr2);
			bean.getBrack1().setTextColor(Color.RED);
			bean.getBrack2().setTextColor(Color.RED);
			bean.getBrack3().setTextColor(Color.RED);
			bean.getBrack4().setTextColor(Color.RED);
			bean.getBuildiing().setTextColor(Color.RED);
			bean.getVillage().setTextColor(Color.RED);
		}else{
			// Every styled view is reset here, because a recycled row may still carry the
			// highlight from another position.
			bean.getLayout().setBackgroundResource(R.drawable.item_loginadr);
			bean.getBrack1().setTextColor(cxt.getResources().getColor(R.color.deepgrey));
			bean.getBrack2().setTextColor(cxt.getResources().getColor(R.color.deepgrey));
			bean.getBrack3().setTextColor(cxt.getResources().getColor(R.color.deepgrey));
			bean.getBrack4().setTextColor(cxt.getResources().getColor(R.color.deepgrey));
			bean.getBuildiing().setTextColor(cxt.getResources().getColor(R.color.deepgrey));
			bean.getVillage().setTextColor(cxt.getResources().getColor(R.color.deepgrey));
		}

		// A missing key yields null, which TextView shows as empty text.
		bean.getVillage().setText((String)this.data.get(position).get("village"));
		bean.getBuildiing().setText((String)this.data.get(position).get("building"));
		return view;
	}

}
