/*
 * Screen listing the user's points-exchange records. onCreate inflates a title-plus-list layout,
 * binds the views, then calls initView, which sets the title, gives the RecyclerView a vertical
 * layout manager and starts forRecord. forRecord fetches the records off the main thread. When the
 * result passes SystemUtils.validateData, it wraps the data list in a fresh ForRecordAdpter. The
 * back button closes the screen through AtyMgr.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.paymodel.ReturnForEcordBean;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

public class ForRecordAty extends NewBaseAty {

    // Views are bound by ForRecordAty_ViewBinding
    LinearLayout btnLeft;
    TextView tvTitle;
    RecyclerView baseTrecycler;
    ForRecordAdpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_recyclerview);
        // Binding must come before initView, which writes to tvTitle and baseTrecycler; before
        // bind those fields are null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("兑换记录");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        baseTrecycler.setLayoutManager(linearLayoutManager);

        forRecord();
    }

    private void forRecord() {
        // The loading indicator is shown on the UI thread before the request and dismissed in
        // onPostExecute whatever the result, so it goes away even when validation fails.
        new AsyncTask<Void, Void, ReturnForEcordBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ReturnForEcordBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                // The adapter is replaced only on a valid response; otherwise the list keeps
                // whatever adapter it had, which on first load is none.
                if (SystemUtils.validateData(bean, ForRecordAty.this)) {
                    adpter = new ForRecordAdpter(bean.getData());
                    baseTrecycler.setAdapter(adpter);
                }
            }

            @Override
            protected ReturnForEcordBean doInBackground(Void... voids) {
                // Runs on a worker thread from a newly created cached pool; the returned bean is
                // passed to onPostExecute on the UI thread.
                return IntegralService.forRecord();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Wired to the back button by the binding class; it closes the screen through AtyMgr rather
     * than calling finish directly.
     */
    public void onViewClicked() {
        AtyMgr.getAppManager().finishActivity();
    }

    public class ForRecordAdpter extends RecyclerView.Adapter<ForRecordAdpter.ViewHolder> {
        private List<ReturnForEcordBean.DataBean> mdata;

        public ForRecordAdpter(List<ReturnForEcordBean.DataBean> mdata) {
            this.mdata = mdata;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myscore, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Each row shows the points deducted, the formatted time and the money gained; for
            // example, point "50" and money "5" give "扣除50积分" and "+5元".
            holder.scoreway.setText("扣除" + mdata.get(position).getPoint() + "积分");
            holder.scoretime.setText(DataUtil.Anydata(mdata.get(position).getTime(), "yyyy-MM-dd HH:mm:ss"));
            holder.scorenum.setText("+" + mdata.get(position).getMoney() + "元");
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView scoreway;
            TextView scoretime;
            TextView scorenum;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
