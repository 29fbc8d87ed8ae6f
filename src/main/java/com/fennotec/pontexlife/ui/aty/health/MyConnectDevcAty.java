/*
 * Shows the user's bound devices. initView sets the title and item listener, then SelectMyContDevc
 * loads the list in the background. If the response validates and has a list, the list is kept in
 * mdata and shown through ConnectDevcAdpter. Tapping a row opens DevDteAty with a device label and
 * the device number; device type "3" is labelled as a blood pressure meter and any other type as a
 * glucose meter, both in the row and in the extra.
 */
package com.fennotec.pontexlife.ui.aty.health;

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

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.MyConnectDevcBean;
import com.fennotec.pontexlife.module.service.heath.MyConnectDevcService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

public class MyConnectDevcAty extends NewBaseAty implements AdapterView.OnItemClickListener {

    LinearLayout btnLeft;
    TextView tvTitle;
    ListView baseList;
    private ConnectDevcAdpter adpter;
    private List<MyConnectDevcBean.DataBean.ListAuBean> mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        baseList.setOnItemClickListener(this);
        tvTitle.setText("已绑定设备");
        SelectMyContDevc();
    }

    /**
     * Called by the back button's listener in MyConnectDevcAty_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    private void SelectMyContDevc() {
        // Each call runs the request on a newly created cached thread pool instead of AsyncTask's
        // default executor.
        new AsyncTask<Void, Void, MyConnectDevcBean>() {
            @Override
            protected MyConnectDevcBean doInBackground(Void... params) {
                return MyConnectDevcService.ConnectDevc();
            }

            @Override
            protected void onPostExecute(MyConnectDevcBean returnObj) {
                super.onPostExecute(returnObj);
                if (SystemUtils.validateData(returnObj, MyConnectDevcAty.this)) {
                    if (returnObj.getData() != null) {
                        if (returnObj.getData().getListAu() != null) {
                            // mdata and the adapter hold the same list, so onItemClick can index
                            // mdata directly with a row position.
                            mdata = returnObj.getData().getListAu();
                            adpter = new ConnectDevcAdpter(returnObj.getData().getListAu(), MyConnectDevcAty.this);
                            baseList.setAdapter(adpter);
                        }
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Before the list loads, mdata is null and taps are ignored.
        if (mdata != null) {
            Intent intent = new Intent(this, DevDteAty.class);
            // The label is rebuilt here from the device type with the same rule the adapter uses,
            // instead of being read from the row.
            intent.putExtra("name", mdata.get(position).getDeviceType().equals("3") ? "血压计" : "血糖仪");
            intent.putExtra("decsgin", mdata.get(position).getDeviceNbr());
            startActivity(intent);
        }
    }


    /**
     * Adapter over the device list; it keeps the list it is given without copying it.
     */
    public class ConnectDevcAdpter extends BaseAdapter {
        private List<MyConnectDevcBean.DataBean.ListAuBean> mdata;
        private LayoutInflater inflater;

        public ConnectDevcAdpter(List<MyConnectDevcBean.DataBean.ListAuBean> mdata, Context context) {
            this.mdata = mdata;
            inflater = LayoutInflater.from(context);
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
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled. A new row is inflated and its ViewHolder stored as the tag only
            // when no old view is given; otherwise the stored holder is reused.
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_healthdev, null, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Every row sets both texts, so a recycled row never keeps values from its previous
            // position.
            if (mdata.get(position).getDeviceType().equals("3")) {
                holder.devName.setText("血压计");
            } else {
                holder.devName.setText("血糖仪");
            }
            holder.devSgin.setText(mdata.get(position).getDeviceNbr());
            return view;
        }

        class ViewHolder {
            TextView devName;
            TextView devSgin;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
