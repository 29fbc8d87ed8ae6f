/*
 * Shows the user's fans list or following list in a RecyclerView and lets each row change a
 * follow. A tab click sets type and calls FansFous, which loads page one on a background thread.
 * Back on the main thread, FansFous refills the shared mdata list and installs a new FansAdpter. A
 * tap on a row's label reaches OnClick through the adapter's listener, and OnClick calls Cannl,
 * whose result edits mdata in place and redraws. The activity and its adapter hold the same list
 * object, so both see each edit, and responses for a tab that is no longer selected are dropped.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.graphics.Typeface;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnFansFousBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.BaseDecoration;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class FansAndFousAty extends NewBaseAty implements onBaseOnclickLister {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.cm_my_fans)
    TextView cmMyFans;
    @BindView(R.id.cm_my_fous)
    TextView cmMyFous;
    @BindView(R.id.fans_recyle)
    RecyclerView fansRecyle;
    /**
     * Replaced by a new instance on each successful load, and null until the first load succeeds.
     */
    FansAdpter adpter;

    /**
     * Changed only in onViewClicked; FansFous and Cannl compare their responses against it to drop
     * stale results.
     */
    private int type = 1;//(1 粉丝   2 关注 )

    /**
     * Handed to each new adapter by reference, so clearing or editing this list changes what the
     * adapter shows once it is notified.
     */
    List<ReturnFansFousBean.DataBean> mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_fansfous);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // Created before FansFous runs, because its result handler clears and fills this list.
        mdata = new ArrayList<>();
        // The layout manager below is set before this result can arrive, because onPostExecute
        // runs on the main thread, which is only free once initView returns.
        FansFous("1", "1");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fansRecyle.setLayoutManager(manager);
        BaseDecoration decoration = new BaseDecoration(this, R.color.grey);
        fansRecyle.addItemDecoration(decoration);
    }

    /**
     * Loads page pageNum of the list chosen by type ("1" fans, "2" following), given as a string.
     */
    private void FansFous(final String pageNum, final String type) {
        new AsyncTask<Void, Void, ReturnFansFousBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnFansFousBean o) {
                super.onPostExecute(o);
                dismissLoading();
                // Drops a response whose tab no longer matches, e.g. fans were requested with "1"
                // but the user switched to following (type 2) before it arrived. onViewClicked
                // sets the field after calling this method, which still counts because this
                // handler runs later on the main thread.
                if (!TextUtils.equals(type, String.valueOf(FansAndFousAty.this.type))) {
                    return;
                }
                // On a failed or empty response the old rows are cleared, so the other tab's rows
                // are not left showing; with no adapter yet there is nothing to redraw.
                if (!SystemUtils.validateData(o, FansAndFousAty.this) || o.getData() == null) {
                    mdata.clear();
                    if (adpter != null) {
                        adpter.notifyDataSetChanged();
                        adpter.setType(type);
                    }
                    return;
                }
                // Each successful load builds a fresh adapter over the same mdata and gives it the
                // tab's label mode.
                adpter = null;
                mdata.clear();
                mdata.addAll(o.getData());
                adpter = new FansAdpter(mdata, FansAndFousAty.this);
                fansRecyle.setAdapter(adpter);
                adpter.setType(type);
            }

            @Override
            protected ReturnFansFousBean doInBackground(Void... params) {
                return CommunityMineService.FansFous(pageNum, type);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends a follow change for the row at position. On success, the fans list updates that row's
     * flag in place, while the following list removes the row. If the row at position has changed
     * by the time the response arrives, the list is left as it is.
     */
    private void Cannl(final String id, final String flag, final int position) {
        // The tab and the row object are captured now and compared by identity later, so a reload
        // that puts another object at the same index counts as changed.
        final int sentType = type;
        final ReturnFansFousBean.DataBean item = mdata.get(position);
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPostExecute(ReturnMessageBean o) {
                super.onPostExecute(o);
                if (!SystemUtils.validateData(o, FansAndFousAty.this)) {
                    return;
                }
                // When the check fails, the server message is still shown, but no row is touched.
                if (sentType != type || position >= mdata.size() || mdata.get(position) != item) {
                    NDToast.showToast(o.getRetMsg());
                    return;
                }
                if (type == 1) {
                    // flag is the value that was sent, not the old one: a current flag of "1"
                    // sends "2" and leaves "0", and a current "0" sends "1" and leaves "1".
                    mdata.get(position).setFlag(flag.equals("1") ? "1" : "0");
                } else {
                    // In the following list, OnClick always sends "2", and the row is removed.
                    mdata.remove(position);
                }
                NDToast.showToast(o.getRetMsg());
                adpter.notifyDataSetChanged();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return CommunityMineService.CAANL_(id, flag);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    @Override
    public void OnClick(View view, int tag) {
        // tag is the adapter position captured when the row was bound.
        String flag = mdata.get(tag).getFlag();
        if (mdata != null && type == 1) {
            LogUtils.i("Flag", flag);
            // In the fans list the sent flag inverts the row's flag: "1" sends "2", and anything
            // else sends "1".
            Cannl(adpter.getItemid(tag), flag.equals("1") ? "2" : "1", tag);
        } else if (mdata != null && type == 2) {
            Cannl(adpter.getItemid(tag), "2", tag);
        }
    }

    /**
     * Binds rows of the activity's list; type chooses which label set the follow button shows and
     * is set after each adapter is installed.
     */
    public class FansAdpter extends RecyclerView.Adapter<FansAdpter.ViewHolders> {
        List<ReturnFansFousBean.DataBean> mdata;
        onBaseOnclickLister onBaseOnclickLister;
        private String type;

        public FansAdpter(List<ReturnFansFousBean.DataBean> mdata, onBaseOnclickLister onBaseOnclickLister) {
            this.mdata = mdata;
            this.onBaseOnclickLister = onBaseOnclickLister;
        }

        @Override
        public FansAdpter.ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans, null);
            ViewHolders viewHolders = new ViewHolders(view);
            return viewHolders;
        }

        @Override
        public void onBindViewHolder(FansAndFousAty.FansAdpter.ViewHolders holder, final int position) {
            holder.fanName.setText(mdata.get(position).getNickName());
            String flag = mdata.get(position).getFlag();
            // The test reduces to type being empty or not "1". So the fans tab shows the mutual
            // label or the follow label, while the following tab or a missing type shows the
            // mutual label or the already-following label; e.g. type "2" with flag "0" gives 已关注.
            if (TextUtils.isEmpty(type) || (TextUtils.isEmpty(type) == false && !TextUtils.equals(type, "1"))) {
                holder.fousOn.setText(TextUtils.equals(flag, "1") ? "互相关注" : "已关注");
            } else {
                holder.fousOn.setText(TextUtils.equals(flag, "1") ? "互相关注" : "关注");
            }

            String image = mdata.get(position).getImage();
            String httpurl;
            // An empty image value or "0" means no avatar, so the default head is shown; otherwise
            // the value names both the folder and the .jpg file in the URL.
            if (TextUtils.isEmpty(image) || TextUtils.equals(image, "0")) {
                holder.fansPic.setImageResource(R.drawable.default_head1);
            } else {
                httpurl = "http://media.example:81/wap_web/AttchMap/" + image + "/" + image + ".jpg";
                ImageLoader.getInstance().displayImage(httpurl, holder.fansPic);
            }
            // The listener keeps the position from this bind and passes it on as the tag that
            // OnClick uses to index mdata.
            holder.fousOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBaseOnclickLister != null) {
                        onBaseOnclickLister.OnClick(view, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The row's fansId is the id that Cannl sends.
         */
        public String getItemid(int i) {
            return mdata.get(i).getFansId();
        }

        class ViewHolders extends RecyclerView.ViewHolder {

            @BindView(R.id.fans_pic)
            CircleImageView fansPic;
            @BindView(R.id.fan_name)
            TextView fanName;
            @BindView(R.id.fous_on)
            TextView fousOn;

            ViewHolders(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    @OnClick({R.id.left_img, R.id.cm_my_fans, R.id.cm_my_fous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            // Restyles the tabs, then reloads page one of the fans list; the following case
            // mirrors this with "2".
            case R.id.cm_my_fans: {
                cmMyFans.setTextColor(getResources().getColor(R.color.base_color));
                cmMyFous.setTextColor(getResources().getColor(R.color.annumcolor));
                cmMyFans.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                cmMyFous.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                FansFous("1", "1");
                type = 1;
                break;
            }
            case R.id.cm_my_fous: {
                cmMyFans.setTextColor(getResources().getColor(R.color.annumcolor));
                cmMyFous.setTextColor(getResources().getColor(R.color.base_color));
                cmMyFous.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                cmMyFans.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                FansFous("1", "2");
                type = 2;
                break;
            }
        }
    }
}
