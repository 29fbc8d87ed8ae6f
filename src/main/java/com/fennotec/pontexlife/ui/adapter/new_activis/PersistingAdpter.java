/*
 * Shows prepaid package offers in item_persist rows, each with its period, name and discount, two
 * prices and a service list, and lets the user pick one row. Two pieces of state drive the look:
 * selectPosition, set by selcetPackage, and isCheckBox, set through the CheckOnClickListenter
 * callback. The selected row gets the blue highlight and checkmark only while the checkbox mode is
 * on. With it off, every row gets the plain btn_yucun background and no checkmark. Both setters
 * call notifyDataSetChanged, so all visible rows are rebound with the new state.
 */
package com.fennotec.pontexlife.ui.adapter.new_activis;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.paymodel.NewPayPropertyBean;
import com.fennotec.pontexlife.module.intefce.CheckOnClickListenter;
import com.fennotec.pontexlife.utils.UiUtils;

import java.util.List;

public class PersistingAdpter extends BaseAdapter implements CheckOnClickListenter {
	private List<NewPayPropertyBean.DataBean.YucunBean> data;
	private LayoutInflater inflater;
	private Context context;
	private ViewHodeler mhodler;
	/**
	 * Positions start at 0, so -1 matches no row and means nothing is selected.
	 */
	private int selectPosition = -1;// 记录当前选中的位置
	/**
	 * Starts off, so rows first appear in the plain style until the callback turns the mode on.
	 */
	private boolean isCheckBox=false;

	/**
	 * The list is kept by reference; getCount and getView read it directly each time.
	 */
	public PersistingAdpter(Context context,List<NewPayPropertyBean.DataBean.YucunBean> data) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		this.data=data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public NewPayPropertyBean.DataBean.YucunBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated and looked up once; a recycled row reuses the holder stored in its
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_persist, null);
			mhodler = new ViewHodeler();
			mhodler.datatext = (TextView) convertView.findViewById(R.id.data);
			mhodler.discount = (TextView) convertView
					.findViewById(R.id.discount);
			mhodler.originalPrice = (TextView) convertView
					.findViewById(R.id.originalPrice);
			mhodler.discountPricel = (TextView) convertView
					.findViewById(R.id.discountPrice);
			mhodler.basel = (RelativeLayout) convertView
					.findViewById(R.id.base_layout);
			mhodler.checboxtrue = (ImageView) convertView
					.findViewById(R.id.checkbox_true);
			mhodler.layout_bg=(RelativeLayout) convertView
					.findViewById(R.id.layout_bg);
			mhodler.costName=(TextView) convertView.findViewById(R.id.cost_name);
			mhodler.pay_layout=(LinearLayout) convertView.findViewById(R.id.pay_layout);
			convertView.setTag(mhodler);
		} else {
			mhodler = (ViewHodeler) convertView.getTag();
		}

		// The period is shown as "last~end"; for example, values A and B give "A~B".
		mhodler.datatext.setText(data.get(position).getLastTime() + "~" + data.get(position).getEndTime());
		mhodler.discount.setText(data.get(position).getName() + "    " + data.get(position).getDiscount());
		// Both prices get the yuan sign. RealAmount goes under originalPrice, and Amount goes
		// under discountPricel, which is the one struck through below.
		mhodler.originalPrice.setText("¥" + data.get(position).getRealAmount());
		mhodler.discountPricel.setText("¥" + data.get(position).getAmount());
		// Strike-through is added to the paint's existing flags.
		mhodler.discountPricel.getPaint().setFlags(mhodler.discountPricel.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		//服务内容
		UiUtils.setPayYucun(mhodler.pay_layout,data.get(position).getNameList());
		// Sets the highlight and checkmark from the selection alone. The isCheckBox block below
		// may then override them.
		if (selectPosition == position) {
			mhodler.basel.setBackgroundResource(R.drawable.base_5_white_blue);
			mhodler.checboxtrue.setVisibility(View.VISIBLE);
		} else {
			mhodler.basel.setBackgroundResource(R.drawable.btn_cancelorder);
			mhodler.checboxtrue.setVisibility(View.GONE);
		}
		// This runs after the selection block. With the checkbox on, unselected rows get
		// btn_cancelorder and the selected row keeps its highlight. With it off, the checkmark is hidden
		// on every row.
		if(isCheckBox){
			if (selectPosition != position) mhodler.basel.setBackgroundResource(R.drawable.btn_cancelorder);
		}else{
			mhodler.basel.setBackgroundResource(R.drawable.btn_yucun);
			mhodler.checboxtrue.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHodeler {
		TextView datatext;
		TextView discount;
		TextView originalPrice;
		TextView discountPricel;
		RelativeLayout basel;
		ImageView checboxtrue;
		RelativeLayout layout_bg;
		TextView costName;
		LinearLayout pay_layout;
	}

	@Override
	public void CheckOnClickListenter(boolean checkboxstate) {
		this.isCheckBox=checkboxstate;
		if(!this.isCheckBox){
			selectPosition=-1;
		}
		notifyDataSetChanged();
	}

	/**
	 * There is no range check, so a position outside the list matches no row. The highlight only
	 * shows while isCheckBox is true.
	 */
	public void selcetPackage(int position) {
		this.selectPosition = position;
		notifyDataSetChanged();
	}
}
