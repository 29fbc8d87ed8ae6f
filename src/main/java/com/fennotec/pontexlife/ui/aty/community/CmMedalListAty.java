/*
 * Lists the three community medals and shows which of them a given user has earned. initView fills
 * the list with three local entries whose medal codes are "1" to "3" and shows them at once with
 * the icons used for medals not held. It then fetches the user's medals in the background. When
 * the response passes validation and Utils.isLiet accepts its list, those medals go to the
 * adapter, which redraws the rows so that each held medal switches to its other icon.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnMedalBean;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.BaseDecoration;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 勋章
 */
public class CmMedalListAty extends NewBaseAty {

    TextView tvTitle;
    RecyclerView baseTrecycler;
    MedaAdpter adpter;
    LinearLayout btnLeft;
    private List<ReturnMedalBean.DataBean> mdata;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_recyclerview);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("勋章");
        mdata = new ArrayList<>();
        // The user whose medals are requested comes from the launching intent's "userId" extra and
        // is passed to the request as is.
        userId = getIntent().getStringExtra("userId");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        baseTrecycler.setLayoutManager(manager);
        // Row content comes from these fixed codes, not from the server: i runs 1, 2, 3, giving
        // the medal strings "1", "2" and "3" and always exactly three rows.
        for (int i = 1; i < 4; i++) {
            ReturnMedalBean.DataBean dataBean = new ReturnMedalBean.DataBean();
            dataBean.setMedal(i + "");
            mdata.add(dataBean);
        }
        adpter = new MedaAdpter(mdata);
        baseTrecycler.addItemDecoration(new BaseDecoration(this,R.color.grey));

        baseTrecycler.setAdapter(adpter);
        Meda(userId);
    }

    private void Meda(final String userid) {
        AsyncTask<Void, Void, ReturnMedalBean> asyncTask = new AsyncTask<Void, Void, ReturnMedalBean>() {
            @Override
            protected void onPostExecute(ReturnMedalBean returnMedalBean) {
                super.onPostExecute(returnMedalBean);
                if (SystemUtils.validateData(returnMedalBean, CmMedalListAty.this)) {
                    // The server list only marks medals as held; it never adds or removes rows.
                    if (Utils.isLiet(returnMedalBean.getData())) {
                        adpter.setmInfoData(returnMedalBean.getData());
                    }
                }
            }

            @Override
            protected ReturnMedalBean doInBackground(Void... voids) {
                return CommunityMineService.Meda(userid);
            }
        };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void onViewClicked() {
        finish();
    }

    public class MedaAdpter extends RecyclerView.Adapter<MedaAdpter.MedaViewHolder> {
        List<ReturnMedalBean.DataBean> mdata;
        /**
         * Medals the user holds, as returned by the server. The list starts empty, so every row
         * first renders as not held.
         */
        List<ReturnMedalBean.DataBean> mInfoData;

        public MedaAdpter(List<ReturnMedalBean.DataBean> mdata) {
            this.mdata = mdata;
            mInfoData = new ArrayList<>();
        }

        @Override
        public MedaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meda, null);
            return new MedaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MedaViewHolder holder, int position) {

            // Each known code sets its own title, requirement text and icon, and the three checks
            // are independent of one another.
            String medal = mdata.get(position).getMedal();
            if (medal.equals("1")) {
                holder.medaTitle.setText("活跃分子");
                holder.medaSubTitle.setText("在社区发布5个帖子或参与留言评论20次");
                // For example, if the server returned medals "1" and "3", rows one and three show
                // the held icons and row two shows the not-held one.
                holder.image.setImageResource(hasMedal(medal) ? R.drawable.huoyue : R.drawable.huoyue_off);
            }
            if (medal.equals("2")) {
                holder.medaTitle.setText("热心达人");
                holder.medaSubTitle.setText("在失物招领发布一个帖子以上");
                holder.image.setImageResource(hasMedal(medal) ? R.drawable.rexin : R.drawable.rexin_off);
            }
            if (medal.equals("3")) {
                holder.medaTitle.setText("社区达人");
                holder.medaSubTitle.setText("在社区发布一个帖子或参与留言评论10次");
                holder.image.setImageResource(hasMedal(medal) ? R.drawable.shequ : R.drawable.shequ_off);
            }

        }

        // Whether the medals returned for the user include the given one
        private boolean hasMedal(String medal) {
            for (ReturnMedalBean.DataBean bean : mInfoData) {
                if (bean != null && TextUtils.equals(bean.getMedal(), medal)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Appends rather than replaces, then redraws all rows. Repeated codes make no difference,
         * because hasMedal only checks whether a code is present.
         */
        public void setmInfoData(List<ReturnMedalBean.DataBean> dataBeas) {
            mInfoData.addAll(dataBeas);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The row count follows the fixed local list, not the server's list.
            return mdata.size();
        }

        class MedaViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView medaTitle;
            TextView medaSubTitle;

            MedaViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }
}
