/*
 * Shows measurement records that arrive as the "historydata" intent extra, with four tab views
 * above a list and a no-data label. Tapping a tab restyles all four tabs and calls selectTypeDevc
 * with that tab's code, from "1" to "4". On first display the first tab's code is applied, but
 * only if the extra was present. The inner adapter turns each record's body type code into a
 * label, a value with its unit and an assessment text from HealthUtils.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.ReturnHistoryBean;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.HealthUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/*
 * 用途: 测量历史记录
 */

public class HistoryHealthAty extends NewBaseAty {
    TextView bracelet;
    TextView raing;
    TextView bPM;
    TextView glucometer;
    ListView historyList;
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView noData;
    private History_healthadpter adpter;
    List<ReturnHistoryBean.DataBean.ListTrBean> ChangeData;
    /**
     * Comes straight from the intent and is null when the extra is missing; selectTypeDevc handles
     * both the null case and the empty case.
     */
    List<ReturnHistoryBean.DataBean.ListTrBean> HistoryData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_historyhealth);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("测量记录");

        Intent intent = getIntent();
        ChangeData = new ArrayList<>();
        // The cast is unchecked, so an extra holding other element types would only fail later,
        // when a row is read as a ListTrBean.
        HistoryData = (List<ReturnHistoryBean.DataBean.ListTrBean>) intent.getSerializableExtra("historydata");
        if (null != HistoryData) {
            LogUtils.i("接受到的Histor",HistoryData.toString());
            // With no extra, selectTypeDevc is never called here, so the list and noData keep
            // their layout visibility until a tab is tapped.
            selectTypeDevc("1");
        }

    }

    /**
     * Each tab case gives the tapped tab the selected drawable and white text and resets the other
     * three to base_with with base_color. The outer tabs use the left and right drawables and the
     * middle two use history_text, so a new tab must update all four branches.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bracelet:
                bracelet.setBackgroundResource(R.drawable.history_text_left);
                bracelet.setTextColor(getResources().getColor(R.color.white));
                raing.setBackgroundResource(R.drawable.base_with);
                raing.setTextColor(getResources().getColor(R.color.base_color));
                bPM.setBackgroundResource(R.drawable.base_with);
                bPM.setTextColor(getResources().getColor(R.color.base_color));
                glucometer.setBackgroundResource(R.drawable.base_with);
                glucometer.setTextColor(getResources().getColor(R.color.base_color));
                selectTypeDevc("1");
                break;
            case R.id.raing:
                raing.setBackgroundResource(R.drawable.history_text);
                raing.setTextColor(getResources().getColor(R.color.white));
                bracelet.setBackgroundResource(R.drawable.base_with);
                bracelet.setTextColor(getResources().getColor(R.color.base_color));
                bPM.setBackgroundResource(R.drawable.base_with);
                bPM.setTextColor(getResources().getColor(R.color.base_color));
                glucometer.setBackgroundResource(R.drawable.base_with);
                glucometer.setTextColor(getResources().getColor(R.color.base_color));
                selectTypeDevc("2");
                break;
            case R.id.b_p_m:
                bPM.setBackgroundResource(R.drawable.history_text);
                bPM.setTextColor(getResources().getColor(R.color.white));
                bracelet.setBackgroundResource(R.drawable.base_with);
                bracelet.setTextColor(getResources().getColor(R.color.base_color));
                raing.setBackgroundResource(R.drawable.base_with);
                raing.setTextColor(getResources().getColor(R.color.base_color));
                glucometer.setBackgroundResource(R.drawable.base_with);
                glucometer.setTextColor(getResources().getColor(R.color.base_color));
                selectTypeDevc("3");
                break;
            case R.id.glucometer:
                glucometer.setBackgroundResource(R.drawable.history_text_right);
                glucometer.setTextColor(getResources().getColor(R.color.white));
                bracelet.setBackgroundResource(R.drawable.base_with);
                bracelet.setTextColor(getResources().getColor(R.color.base_color));
                raing.setBackgroundResource(R.drawable.base_with);
                raing.setTextColor(getResources().getColor(R.color.base_color));
                bPM.setBackgroundResource(R.drawable.base_with);
                bPM.setTextColor(getResources().getColor(R.color.base_color));
                selectTypeDevc("4");
                break;
            case R.id.btn_left:
                finish();
                break;
        }
    }


    /**
     * Builds a new adapter over HistoryData each time a tab is picked, and shows the list in place
     * of noData; with no records noData shows instead.
     */
    void selectTypeDevc(String type) {
        ChangeData.clear();
        if (null != HistoryData && !HistoryData.isEmpty()) {
            adpter = new History_healthadpter(HistoryData, HistoryHealthAty.this);
            historyList.setAdapter(adpter);
            historyList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {

            historyList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Keeps a reference to the list it is given rather than a copy, and getCount and getView read
     * it live.
     */
    class History_healthadpter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        List<ReturnHistoryBean.DataBean.ListTrBean> mdata;

        public History_healthadpter(List<ReturnHistoryBean.DataBean.ListTrBean> mData, Context context) {
            mdata = mData;
            layoutInflater = LayoutInflater.from(context);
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
            // The row position serves as the id, so ids are not stable if the list changes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Only new rows are inflated and tagged with a holder; recycled rows get theirs back
            // from the tag. The null parent means layout_ attributes on the item layout's root are
            // not applied.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_history_helth, null, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            LogUtils.i("很奇葩？",mdata.get(i).getCreateDate());
            viewHolder.dayTime.setText(Utils.getdata(mdata.get(i).getCreateDate()));
            viewHolder.ceTime.setText(mdata.get(i).getTime());
            // setType returns null for unknown codes, and TextView treats null text as empty, so
            // unknown types show a blank label.
            viewHolder.ceType.setText(setType(mdata.get(i).getBodyType()));
            String BodyType=mdata.get(i).getBodyType();
            // Only heart rate and blood oxygen get a value and an assessment. Every other code
            // clears both fields, which stops a recycled row from showing the previous record's
            // text.
            if (BodyType.equals("0x0002")) {
                viewHolder.ceData.setText(mdata.get(i).getValue() + "次/分");
                // Any "%" is stripped and the value is parsed as a double, then truncated, so
                // "72.6" reaches ResultHealth as 72.
                viewHolder.ceCase.setText(HealthUtils.ResultHealth(new Double(mdata.get(i).getValue().replaceAll("%","")).intValue()));
            }  else if (BodyType.equals("0x0004")) {
                viewHolder.ceData.setText(mdata.get(i).getValue() + "%");
                // ResultBlood receives the string with "%" removed, while the shown value gets "%"
                // appended; a stored "98" shows "98%" and is assessed as "98".
                viewHolder.ceCase.setText(HealthUtils.ResultBlood(mdata.get(i).getValue().replaceAll("%","")));
            } else {
                viewHolder.ceData.setText("");
                viewHolder.ceCase.setText("");
            }

            return view;
        }

        /**
         * Five body type codes map to labels: glucose, diastolic, systolic, blood oxygen and heart
         * rate. Any other code yields null.
         */
        String setType(String codeType) {
            switch (codeType) {
                case "0x0080":
                    codeType = "血糖";
                    break;
                case "0x0040":
                    codeType = "舒张压";
                    break;
                case "0x0020":
                    codeType = "收缩压";
                    break;
                case "0x0004":
                    codeType = "血氧";
                    break;
                case "0x0002":
                    codeType = "心率";
                    break;
                default:
                    codeType = null;
                    break;
            }
            return codeType;
        }


        /**
         * The fields are filled by the generated ViewHolder binding when ButterKnife.bind runs in
         * the constructor.
         */
        class ViewHolder {
            TextView dayTime;
            TextView ceTime;
            TextView ceType;
            TextView ceData;
            TextView ceCase;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
