/*
 * Shows the list of feedback entries returned by FeeBlackService and opens the detail screen for a
 * tapped entry. onCreate binds the views and calls initView, which registers the item-click
 * listener and starts getFeedback. That task fetches on a background thread and, back on the UI
 * thread, either installs a FeebackListAdpter or shows the empty view. The adapter returns
 * feedback ids from getItem, and onItemClick forwards the tapped id as the "feeblackid" extra.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.MyFeebackListBean;
import com.fennotec.pontexlife.module.service.FeeBlackService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;

/**
 * 我的反馈
 */
public class MyfeedbackListAty extends NewBaseAty implements AdapterView.OnItemClickListener {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_list)
    ListView baseList;
    @BindView(R.id.no_text)
    TextView noText;
    @BindView(R.id.no_owe)
    LinearLayout noOwe;

    /**
     * Stays null until a non-empty list arrives; rows exist only once it is set, so onItemClick
     * can only fire after that.
     */
    private FeebackListAdpter feebackListAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的反馈");
        baseList.setOnItemClickListener(this);
        getFeedback();

    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Turns the list of feedback records into rows and reuses row views through a ViewHolder kept
     * in each view's tag.
     */
    public class FeebackListAdpter extends BaseAdapter {
        private List<MyFeebackListBean.DataBean> mdata;

        private LayoutInflater layoutInflater;

        class ViewHolder {
            @BindView(R.id.m_type)
            TextView mType;
            @BindView(R.id.m_reslt)
            TextView mReslt;
            @BindView(R.id.m_dyp)
            TextView mDyp;
            @BindView(R.id.m_phone)
            TextView mPhone;
            @BindView(R.id.m_time)
            TextView mTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public FeebackListAdpter(List<MyFeebackListBean.DataBean> data, Context context) {
            this.mdata = data;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the record's feedback id rather than the record itself; onItemClick casts
            // this value to String.
            return mdata.get(i).getFeedbackId();
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids run from 0 to count minus 1 and change
            // meaning after a reload.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A row is inflated only when the ListView offers no recycled view; the holder stored
            // in the tag lets later reuse skip the id lookups.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_mycomplaint, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Type "A" reads as functional, and any other value as non-functional.
            holder.mType.setText(mdata.get(i).getFeedbackType().equals("A") ? "功能型" : "非功能型");
            // Rows are recycled, so both branches set mDyp's visibility; setting it in only one
            // would leave a staff name showing on a pending row. State "A" means pending, with no
            // staff name and a pending label; any other state shows the responder's name and the
            // replied label.
            if (mdata.get(i).getHandleState().equals("A")) {
                holder.mDyp.setVisibility(View.GONE);
            } else {
                holder.mDyp.setVisibility(View.VISIBLE);
                holder.mDyp.setText(mdata.get(i).getBackStaffName());
            }

            holder.mPhone.setText("反馈内容:" + mdata.get(i).getFeedbackContent());
            holder.mTime.setText("反馈时间:" + mdata.get(i).getCreateTime());
            holder.mReslt.setText(mdata.get(i).getHandleState().equals("A") ? "待处理" : "已回复");
            return view;
        }
    }

    /**
     * 功能:获取我得反馈列表
     */
    private void getFeedback() {
        new AsyncTask<Void, Void, MyFeebackListBean>() {
            @Override
            protected MyFeebackListBean doInBackground(Void... voids) {
                return FeeBlackService.FeeBalckList();
            }

            @Override
            protected void onPostExecute(MyFeebackListBean feebackListBean) {
                super.onPostExecute(feebackListBean);

                // A failed validation and an empty or null data list end in the same state: empty
                // view shown and list hidden.
                if (SystemUtils.validateData(feebackListBean, MyfeedbackListAty.this)) {
                    if (feebackListBean.getData() == null || feebackListBean.getData().size() <= 0) {
                        noOwe.setVisibility(View.VISIBLE);
                        baseList.setVisibility(View.GONE);
                    } else {
                        // A new adapter is built on each load, and the field is replaced so
                        // onItemClick reads the same data the list shows.
                        feebackListAdpter = new MyfeedbackListAty.FeebackListAdpter(feebackListBean.getData(), MyfeedbackListAty.this);
                        baseList.setAdapter(feebackListAdpter);
                        baseList.setVisibility(View.VISIBLE);
                        noOwe.setVisibility(View.GONE);
                    }
                }else{
                    noOwe.setVisibility(View.VISIBLE);
                    baseList.setVisibility(View.GONE);
                }
                LogUtils.i("我的反馈", feebackListBean);

            }
        }.execute();
    }

    /**
     * 功能:列表点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only a non-null, non-empty id opens the detail screen; an entry whose id is "" is
        // ignored.
        if (feebackListAdpter.getItem(i) != null && !feebackListAdpter.getItem(i).equals("")) {
            String mdate = (String) feebackListAdpter.getItem(i);

            //跳转 传递参数 历史详情
            Intent intent = new Intent(this, FeeblackTedalistAty.class);
            intent.putExtra("feeblackid", mdate);
            startActivity(intent);
        }
    }
}
