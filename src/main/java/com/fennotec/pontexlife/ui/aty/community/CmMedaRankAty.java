/*
 * Shows a medal leaderboard: a header with the current user's avatar, nickname, rank and grade,
 * and below it a vertical list of ranked users, each with a like button. initView starts two
 * background requests, one for the user's own rank data and one for the leaderboard list. Each
 * result is applied on the main thread in onPostExecute, and only after SystemUtils.validateData
 * accepts it. Tapping a row's like button reaches OnClick through the adapter's listener, which
 * sends a like request and, on success, reloads the whole list. The activity and the adapter share
 * one data list, so refilling that list and notifying the adapter redraws the rows.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnMrBean;
import com.fennotec.pontexlife.model.community.ReturnMrListBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.BaseDecoration;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 勋章排行榜
 */
public class CmMedaRankAty extends NewBaseAty implements onBaseOnclickLister {

    ImageView black;
    CircleImageView cMinePic;
    TextView cMName;
    TextView followers;
    TextView cmName;
    RecyclerView medaRankRecyle;
    MedaRankAdpter adpter;
    /**
     * Owned by the activity and handed by reference to the adapter, so clearing and refilling it
     * here changes what the adapter shows.
     */
    private List<ReturnMrListBean.DataBean> mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_meda_rank);
        ButterKnife.bind(this);
        initView();


    }

    @Override
    protected void initView() {
        // The list must exist before the leaderboard result arrives, because onPostExecute fills
        // it in place.
        mdata = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        medaRankRecyle.setLayoutManager(manager);
        medaRankRecyle.addItemDecoration(new BaseDecoration(this, R.color.grey));
        // Both requests start together and may finish in either order; each one updates a separate
        // part of the screen.
        Mine();
        MedaRank();
    }

    private void Mine() {
        AsyncTask<Void, Void, ReturnMrBean> asyncTask = new AsyncTask<Void, Void, ReturnMrBean>() {
            @Override
            protected void onPostExecute(ReturnMrBean returnMrBean) {
                super.onPostExecute(returnMrBean);
                // The header is filled only when SystemUtils.validateData accepts the response;
                // otherwise it is left untouched.
                if (SystemUtils.validateData(returnMrBean, CmMedaRankAty.this)) {
                    String userHead = returnMrBean.getData().getUserHead();
                    // An empty head value or "0" means there is no picture, so the bundled default
                    // head is shown; any other value is used as both the folder and the file name
                    // in the image URL.
                    if (TextUtils.isEmpty(userHead) || TextUtils.equals(userHead, "0")) {
                        cMinePic.setImageResource(R.drawable.default_head1);
                    } else {
                        String imgUrl = "http://app.example:81/wap_web/AttchMap/" + userHead + "/" + userHead + ".jpg";
                        ImageLoader.getInstance().displayImage(imgUrl, cMinePic);
                    }
                    cMName.setText(returnMrBean.getData().getNickName());
                    // For example, ranking 12 and grade 3 produce "排名:  12    等级  3".
                    followers.setText("排名:  " + returnMrBean.getData().getGradeRanking() + "    等级  " + returnMrBean.getData().getGrade());
                }
            }

            @Override
            protected ReturnMrBean doInBackground(Void... voids) {
                return CommunityMineService.Meda_Rank_Msg();
            }
        };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void MedaRank() {
        AsyncTask<Void, Void, ReturnMrListBean> asyncTask = new AsyncTask<Void, Void, ReturnMrListBean>() {
            @Override
            protected void onPostExecute(ReturnMrListBean returnMrListBean) {
                super.onPostExecute(returnMrListBean);
                if (SystemUtils.validateData(returnMrListBean, CmMedaRankAty.this)) {
                    // A validated response with a null list leaves the current rows as they are.
                    if (returnMrListBean.getData()==null){
                        return;
                    }
                    // The first successful load creates the adapter over mdata. Later loads, such
                    // as the refresh after a like, refill the same list and notify the existing
                    // adapter.
                    if (adpter != null) {
                        mdata.clear();
                        mdata.addAll(returnMrListBean.getData());
                        adpter.notifyDataSetChanged();
                    } else {
                        mdata.clear();
                        mdata.addAll(returnMrListBean.getData());
                        adpter = new MedaRankAdpter(mdata, CmMedaRankAty.this);
                        medaRankRecyle.setAdapter(adpter);
                    }
                }
            }

            @Override
            protected ReturnMrListBean doInBackground(Void... voids) {
                return CommunityMineService.Meda_Rank();
            }
        };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //点赞
    private void Give_Like(final String Hismanid, final String type, final int postion) {
        AsyncTask<Void, Void, ReturnMessageBean> asyncTask = new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPostExecute(ReturnMessageBean o) {
                super.onPostExecute(o);
                // On success the whole leaderboard is fetched again, so the like icons and values
                // shown come from the server's current state.
                if (SystemUtils.validateData(o, CmMedaRankAty.this)) {
                    MedaRank();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                // Sends the target user's id together with the type value chosen in OnClick.
                return CommunityMineService.Give_Like(Hismanid, type);
            }
        };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Reached through the binding class's click listeners; a click on the back arrow closes the
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.guizhe://规则
                break;
        }
    }

    /**
     * Called by the adapter when a row's like button is tapped. An entry whose type is "1" sends
     * "2", an entry whose type is "0" sends "1", and any other type sends no request.
     */
    @Override
    public void OnClick(View v, int postion) {
        String hismanid = adpter.getItemIds(postion);
        ReturnMrListBean.DataBean dataBean = (ReturnMrListBean.DataBean) adpter.getItem(postion);
        if (dataBean.getType().equals("1")) {//已赞
            Give_Like(hismanid, "2", postion);
        } else if (dataBean.getType().equals("0")) {
            Give_Like(hismanid, "1", postion);
        }

    }

    /**
     * Renders one row per leaderboard entry and forwards like-button taps to the listener,
     * together with the row position.
     */
    public class MedaRankAdpter extends RecyclerView.Adapter<MedaRankAdpter.MedaRankViewHolder> {
        private List<ReturnMrListBean.DataBean> mdata;
        private onBaseOnclickLister onclickLister;

        public MedaRankAdpter(List<ReturnMrListBean.DataBean> mdata, onBaseOnclickLister onclickLister) {
            this.mdata = mdata;
            this.onclickLister = onclickLister;
        }

        @Override
        public MedaRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meda_rank, parent, false);
            return new MedaRankViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MedaRankViewHolder holder, final int i) {
            // Positions 0 to 2 show a medal image instead of a number. From position 3 onward the
            // text shows the one-based rank; for example, position 3 shows "4".
            if (i <= 2) {
                holder.rank_t.setVisibility(View.GONE);
                holder.medaRank.setVisibility(View.VISIBLE);
                holder.medaRank.setImageResource(i == 0 ? R.drawable.xunzhang : i == 1 ? R.drawable.xunzhang_2 : R.drawable.xunzhang_3);
            } else {
                holder.rank_t.setVisibility(View.VISIBLE);
                holder.medaRank.setVisibility(View.GONE);
                holder.rank_t.setText(i + 1 + "");
            }
            String image = mdata.get(i).getImage();
            // Uses the same rule as the header: an empty value or "0" shows the default head, and
            // anything else builds the image URL.
            if (TextUtils.isEmpty(image) || TextUtils.equals(image, "0")) {
                holder.picImg.setImageResource(R.drawable.default_head1);
            } else {
                String imgUrl = "http://app.example:81/wap_web/AttchMap/" + image + "/" + image + ".jpg";
                ImageLoader.getInstance().displayImage(imgUrl, holder.picImg);
            }
            holder.dz.setText(mdata.get(i).getGradefabulous());
            holder.name.setText(mdata.get(i).getNickName());
            holder.grade.setText("LV." + mdata.get(i).getGrade());
            final String type = mdata.get(i).getType();
            // A type of "1" shows the highlighted like icon; every other value shows the plain
            // one.
            holder.givelike.setImageResource(type.equals("1") ? R.drawable.givelike_on : R.drawable.givelike);
            holder.givelike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickLister != null) {
                        // Passes the position captured at bind time; OnClick uses it to look up
                        // the entry's user id and like type.
                        onclickLister.OnClick(v, i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind from the row's root view when the holder is
         * created.
         */
        class MedaRankViewHolder extends RecyclerView.ViewHolder {
            ImageView medaRank;
            CircleImageView picImg;
            TextView name;
            TextView grade;
            TextView dz;
            ImageView givelike;
            TextView rank_t;

            MedaRankViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public String getItemIds(int postion) {
            // Gives the user id of the entry, which OnClick sends as the target of the like
            // request.
            return mdata.get(postion).getUserId();
        }

        public Object getItem(int postion) {
            return mdata.get(postion);
        }
    }
}
