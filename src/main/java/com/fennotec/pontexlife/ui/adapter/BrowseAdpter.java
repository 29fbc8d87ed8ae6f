/*
 * Shows the answer options of one quiz question, each with a letter label, its text and a
 * checkbox. Checked state per row lives in map (1 checked, 2 unchecked), which the checkbox
 * listener writes and which setMap can replace from outside. When SubjectType is "2" or "3" the
 * rows are read-only and only reflect map. Otherwise taps go to OnBaseChekLister with position and
 * new state, and for type "1" or "3" the index from setPositions marks the single checked row
 * unless map says otherwise.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnTestBean;
import com.fennotec.pontexlife.module.intefce.OnBaseChekLister;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseAdpter extends BaseAdapter {

    private String type;
    private String SubjectType;
    private LayoutInflater inflater;
    /**
     * Keyed by option position; 1 means checked and 2 unchecked, and an absent key leaves the
     * checkbox to the other rules.
     */
    private Map<Integer, Integer> map;
    private List<ReturnTestBean.DataBean.QuestionListBean.OptionListBean> mdata;
    private OnBaseChekLister onBaseChekLister;
    /**
     * Single-choice selected index; -1 means no option is selected.
     */
    private int positions = -1;
    /**
     * Character code of 'A'; adding the position gives the option letter.
     */
    private int ASCII = 65;
    private Context context;

    public BrowseAdpter(List<ReturnTestBean.DataBean.QuestionListBean.OptionListBean> data, String type, String SubjectType, Context context, OnBaseChekLister onBaseChekLister) {
        this.mdata = data;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        map = new HashMap<>();
        this.onBaseChekLister = onBaseChekLister;
        this.SubjectType = SubjectType;
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            //加载布局
            convertView = inflater.inflate(R.layout.item_browse, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.browseTitle.setText(mdata.get(position).getOptionName());
        // For position 2, 65 + 2 = 67, which is shown as the letter C.
        int choicenumber = ASCII + position;
        viewHolder.browse_E.setText(((char) Integer.parseInt("" + choicenumber)) + "");
        // Read-only path: the checkbox cannot be clicked and no listeners are set, so map alone
        // decides the check and the letter is white only when checked.
        if (SubjectType.equals("2") || SubjectType.equals("3")) {
            viewHolder.browseChck.setClickable(false);
            if (map.get(position) != null) {
                LogUtils.i("adptermap?", map.toString());
                int ax = map.get(position);
                viewHolder.browseChck.setChecked(ax == 1);
            } else {
                viewHolder.browseChck.setChecked(false);
            }
            viewHolder.browse_E.setTextColor(viewHolder.browseChck.isChecked() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.annumcolor));
            return convertView;
        }
        // The old listener is detached first so that setChecked below on a recycled row does not
        // write this state into map under the earlier row's position.
        viewHolder.browseChck.setOnCheckedChangeListener(null);
        // Single-choice types check only the row at positions and clear the rest; other types keep
        // the recycled checkbox state unless map has an entry.
        if (type.equals("1") || type.equals("3")) {
            if (positions == position) {
                LogUtils.i("positions", positions);
                viewHolder.browseChck.setChecked(true);
            } else {
                viewHolder.browseChck.setChecked(false);
            }
        }
        // An entry in map wins over the single-choice rule, so a stored 2 clears even the row at
        // positions.
        if (map.get(position) != null) {
            LogUtils.i("adptermap?", map.toString());
            int a = map.get(position);
            LogUtils.i("wwwwww", a);
            viewHolder.browseChck.setChecked(
                    (a == 1));
        }


        viewHolder.browseChck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBaseChekLister != null) {
                    LogUtils.i("选择？", viewHolder.browseChck.isChecked());
                    // By the time onClick runs the checkbox has already toggled, so the state sent
                    // is the new one.
                    onBaseChekLister.OnBaseCheck(v, position, viewHolder.browseChck.isChecked());
                }

                viewHolder.browse_E.setTextColor(viewHolder.browseChck.isChecked() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.annumcolor));

                if (viewHolder.browseChck.isChecked()) {

                } else {

                }

            }
        });
        // Attached after the checks above so that only user changes, not the bind itself, are
        // written to map.
        viewHolder.browseChck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    map.put(position, 1);
                } else {
                    map.put(position, 2);
                }
            }
        });

        return convertView;
    }

    public void setOnBaseChekLister(OnBaseChekLister chekLister) {
        this.onBaseChekLister = chekLister;

    }

    public void setPositions(int position) {
        this.positions = position;
        LogUtils.i("2222", positions);
    }

    /**
     * Contents are copied into the existing map instead of replacing it, so the listeners keep
     * writing to the same instance.
     */
    public void setMap(Map<Integer, Integer> map) {
        if (this.map != null) {
            this.map.clear();
            this.map.putAll(map);
        }
    }

    class ViewHolder {
        @BindView(R.id.browse_chck)
        CheckBox browseChck;
        @BindView(R.id.browse_title)
        TextView browseTitle;
        @BindView(R.id.browse_E)
        TextView browse_E;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
