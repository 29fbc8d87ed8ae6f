/*
 * Shows the list of past payment records. Once created, it shows the back button and title, then
 * loads the order list on a background thread and fills the list view from it. The background task
 * shows the loading indicator before the request and hides it afterwards. It then either sets an
 * adapter on prestoreList or makes the history view visible, depending on whether any records came
 * back. Tapping the back button finishes the activity.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.order.PrestoreHostoryListBean;
import com.fennotec.pontexlife.module.service.PrestoreService;
import com.fennotec.pontexlife.ui.adapter.PrestoreHostoryListAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

//缴费记录界面
public class PrestoreHistoryAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    ListView prestoreList;
    LinearLayout history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_prestore_history);
        // Binding has to happen before initView. Until then the view fields are null, and initView
        // writes to btnLeft and tvTitle while the load result later writes to prestoreList and
        // history.
        ButterKnife.bind(this);
        initView();

    }


    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("缴费记录");
        getPrestoreCreateOrder();
    }


    private void getPrestoreCreateOrder() {

        // Each call creates a new cached thread pool to run the task, so the request does not
        // queue behind other AsyncTasks on the default serial executor.
        new AsyncTask<Void, Void, PrestoreHostoryListBean>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected PrestoreHostoryListBean doInBackground(Void... voids) {
                return PrestoreService.getPrestoreOrderList();
            }

            @Override
            protected void onPostExecute(PrestoreHostoryListBean prestoreHostoryListBean) {
                super.onPostExecute(prestoreHostoryListBean);

                dismissLoading();

                // Only a result that passes validateData and has a non-null, non-empty data list
                // gets an adapter. A failed check, a null list or an empty list all make the
                // history view visible instead.
                if (SystemUtils.validateData(prestoreHostoryListBean, PrestoreHistoryAty.this)
                        && prestoreHostoryListBean.getData() != null && prestoreHostoryListBean.getData().size() > 0) {
                    history.setVisibility(View.GONE);
                    PrestoreHostoryListAdapter orderBillAdapter = new PrestoreHostoryListAdapter(PrestoreHistoryAty.this,
                            prestoreHostoryListBean.getData());
                    prestoreList.setAdapter(orderBillAdapter);
                } else {
                    history.setVisibility(View.VISIBLE);
                }

            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void onClick(View view) {

        // Only the back button's id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
                break;

        }
    }
}
