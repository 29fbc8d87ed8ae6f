/*
 * Shows the current owner's history ranking as a list, or an empty-state layout when there is
 * nothing to show. On creation the views are bound, then initView shows the back button and title
 * and starts a background fetch keyed by the owner id from shared preferences. The result is
 * handled on the main thread, where it picks which of the list or the empty layout is visible. The
 * back button is the only click handled, and it closes the screen.
 */
package com.fennotec.pontexlife.ui.aty.sports;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.sports.ReturnPedometerBean;
import com.fennotec.pontexlife.module.service.sports.PedometerService;
import com.fennotec.pontexlife.ui.adapter.HistoryRankAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

/**
 *  历史排名
 */

public class HistoryRankAty extends NewBaseAty {

    /**
     * Package-private so HistoryRankAty_ViewBinding can assign these views; they stay null until
     * ButterKnife.bind runs.
     */
    ListView historyRank;
    LinearLayout btnLeft;
    TextView tvTitle;
    LinearLayout historyLayout;
    private HistoryRankAdpter adpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_historyrank);
        // Binding must come before initView, which reads btnLeft, tvTitle and the list views at
        // once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("历史排名");
        HistoryRank(NDSharedPref.getOwnerid());
    }

    /**
     * The history request runs in doInBackground off the main thread; onPostExecute runs on the
     * main thread, so it may change view visibility.
     */
    private void HistoryRank(final String id) {
        new AsyncTask<Object, Object, ReturnPedometerBean>() {
            @Override
            protected void onPostExecute(ReturnPedometerBean result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData(result, HistoryRankAty.this)) {
                    // Only a null step list selects the empty layout; an empty non-null list still
                    // shows the ListView, with no rows.
                    if(result.getData().getStepList()!=null){
                        historyLayout.setVisibility(View.GONE);
                        historyRank.setVisibility(View.VISIBLE);
                        adpter=new HistoryRankAdpter(HistoryRankAty.this,result.getData().getStepList());
                        historyRank.setAdapter(adpter);
                    }else{
                        historyLayout.setVisibility(View.VISIBLE);
                        historyRank.setVisibility(View.GONE);
                    }


                }else{
                    // A result that fails validation shows the same empty state as a null step
                    // list.
                    historyLayout.setVisibility(View.VISIBLE);
                    historyRank.setVisibility(View.GONE);
                }
            }

            @Override
            protected ReturnPedometerBean doInBackground(Object... params) {
                return PedometerService.GetHistory(id);
            }
        }.execute();
    }

    /**
     * Wired by the view binding to btn_left only, so any other id falls through the switch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }

    }
}
