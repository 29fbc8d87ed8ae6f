/*
 * Shows a paged list of activities in a pull-to-refresh list: pulling down reloads from offset 0,
 * pulling up fetches the next 10 and appends them, and tapping a row opens the activity detail
 * page in a web view screen. Each load runs a background task that calls the activity service. On
 * the main thread it then either replaces the shared list mdate and installs a new adapter (offset
 * 0) or appends to that list. The adapter reads the same list to draw each row's title, place,
 * first picture, join count, state label and countdown. datasize, taken from the last valid
 * response, is what stops further load-more requests.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.content.Intent;
import android.os.AsyncTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivitydataBean;
import com.fennotec.pontexlife.model.activity.ActivityinfoBean;
import com.fennotec.pontexlife.model.activity.GetActivitylistBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.ActivityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.FunctionalUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Acts as its own refresh and load-more listener; initView registers it with the refresh layout.
 */
public class AllActivityFragment extends NewBaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.base_Recycler)
    RecyclerView baseRecycler;
    @BindView(R.id.noxsqgtext)
    TextView noxsqgtext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * pageunm is the offset sent as the page number, not a page index: onLoadMore steps it 0, 10,
     * 20 while pagesize stays 10.
     */
    private int pageunm = 0, pagesize = 10;

    /**
     * Shared backing list: the adapter is built over this same instance, so clearing or appending
     * here changes what the adapter shows after a notify.
     */
    private List<ActivitydataBean> mdate;

    AllAdpter adpter;
    /**
     * List size from the last valid response; onLoadMore compares it with the adapter's row count.
     */
    private int datasize;

    @Override
    public int getLayout() {
        return R.layout.base_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        mdate = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-up loading is not offered while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        baseRecycler.setLayoutManager(linearLayoutManager);

        multipleStatusView.setBackgroundColor(getActivity().getResources().getColor(R.color.grey));
    }

    @Override
    protected void loadData() {
        // First load shows the loading state and fetches from offset 0, since pageunm starts at 0.
        multipleStatusView.showLoading();
        getActivitiesTask(pageunm, pagesize);
    }

    /**
     * Kept so onDestroyView can cancel a request still running when the view goes away; each new
     * load overwrites it.
     */
    private AsyncTask asyncTask = null;
    private void getActivitiesTask(final int pagenum,final int pagesize){
        // Each call builds a new task and runs it on its own new cached thread pool, so a refresh
        // and a load-more can run at the same time.
        asyncTask =  new AsyncTask<Void, Void, GetActivitylistBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected GetActivitylistBean doInBackground(Void... voids) {
                // Offset and size are sent as strings; the three trailing arguments are passed
                // empty.
                return ActivityService.getActivitylist(pagenum + "", pagesize + "","","","");
            }

            @Override
            protected void onPostExecute(GetActivitylistBean bean) {
                // Both spinners are stopped first, whatever the result, so neither gesture stays
                // in its loading state.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A response counts only if validateData accepts it and it carries a data object.
                if(SystemUtils.validateData(bean,getActivity()) && bean.getData()!=null){
                    datasize = bean.getData().getListSize();
                    multipleStatusView.showContent();
                    // An empty page switches to the empty view right after showContent, but the
                    // list below is still updated.
                    if(bean.getData().getListSize() == 0){
                        multipleStatusView.showEmpty();
                    }
                    // Offset 0 (first load or refresh) replaces the rows and builds a fresh
                    // adapter. onLoadMore reads adpter's row count, so adpter must have been set
                    // here by a successful first page.
                    if (pagenum == 0){
                        mdate.clear();
                        mdate.addAll(bean.getData().getList());
                        LogUtils.i("活动数据大小",bean.getData().getListSize());
                        adpter = new AllAdpter(mdate,onclickLister());
                        baseRecycler.setAdapter(adpter);
                    }else {
                        mdate.addAll(bean.getData().getList());
                        // Appended rows appear because the adapter wraps mdate itself.
                        adpter.notifyDataSetChanged();
                    }
                }else {
                    // 首页加载失败时显示空页面
                    if (pagenum == 0){
                        // A failed first page shows the empty view instead of the list.
                        multipleStatusView.showEmpty();
                    } else if (pageunm == pagenum) {
                        // A failed later page rolls the offset back one step, e.g. 20 to 10, so
                        // the next pull-up asks for the same page again. The check skips this if a
                        // newer request has already changed pageunm.
                        pageunm = pagenum - 10;
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Builds the row tap handler. It records a usage event, builds and encrypts a JSON request
     * parameter, then opens the detail web page for the tapped row. Any exception is swallowed and
     * printed only in debug mode.
     */
    private onBaseOnclickLister onclickLister(){
        return new onBaseOnclickLister() {
            @Override
            public void OnClick(View view, int position) {
                try {
                    // 页面统计
                    FunctionalUtils.AddFunctionalUsageRecord(getContext(),"6");
                    // 构建JSON串
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // Request body holds the owner id and the row's activity id; HTML escaping is
                    // off, so characters such as '<' or '=' stay literal in the JSON.
                    ActivityinfoBean mActivtie = new ActivityinfoBean();
                    mActivtie.setUserId(NDSharedPref.getOwnerid());
                    mActivtie.setId(adpter.getitemId(position));
                    mActivtie.setActivityState2("");

                    String json = gson.toJson(mActivtie);
                    ParamBean pb = new ParamBean();
                    pb.setparam(json);
                    AES.Encrypt(pb.toString(), AES.sKey);

                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    String mActType = mdate.get(position).getActType();
                    String actUrl =mdate.get(position).getActUrl();
                    String mtempUrl = "http://app.example:81/wap_web/wapweb/pages/portal/threePhase/template/active/activeDetails.html?id="
                            + adpter.getitemId(position) + "&userId=" + NDSharedPref.getOwnerid();

                    // Type "2" activities open their own actUrl; all other types use the template
                    // detail page with id and userId in the query string.
                    intent.putExtra("tempUrl", "2".equals(mActType)?actUrl: mtempUrl);
                    intent.putExtra("temptitile", "活动详情");
                    // The same activity id is also passed under "ActivityID" below.
                    intent.putExtra("id", adpter.getitemId(position));
                    //分享的标题
                    intent.putExtra("shareTitle", adpter.getItem(position).getActTtile());
                    intent.putExtra("isRefresh", false);
                    intent.putExtra("mType", "1");
                    intent.putExtra("actType", mActType);
                    intent.putExtra("ActivityID", adpter.getitemId(position));
                    startActivity(intent);
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                }
            }
        };
    }

    /**
     * Adapter over the list given at construction, which is the fragment's mdate, so
     * onBindViewHolder, getitemId and getItem all index the same rows.
     */
    public class AllAdpter extends RecyclerView.Adapter<AllAdpter.ViewHolder>{
        private List<ActivitydataBean> mata ;
        private onBaseOnclickLister onclickLister;

        public AllAdpter(List<ActivitydataBean> mata, onBaseOnclickLister lister) {
            this.mata = mata;
            this.onclickLister =lister;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newlist,parent,false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
                // The participant row is hidden for type "2" activities, the same type that opens
                // its own URL on tap.
                holder.ll_person.setVisibility(TextUtils.equals(mata.get(position).getActType(), "2")?View.GONE:View.VISIBLE);
                 //活动标题
                holder.activityTitle.setText(mata.get(position).getActTtile());
                //活动地址
                holder.newactiAdress.setText("地点:"+mata.get(position).getActAdress());
                //活动图片
                String pictureUlrs = mata.get(position).getPicture_ulrs();
                String maUrl = "";
                String mpicstr ="";
                // Only the first of the comma-separated picture paths is shown, prefixed with the
                // server base; with no pictures the image loader gets an empty URL.
                if(!SystemUtils.isEmpty(pictureUlrs)){
                    mpicstr = pictureUlrs.split("\\,")[0];
                    maUrl = "http://app.example:81/wap_web/" + mpicstr;
                }

                ImageLoader.getInstance().displayImage(maUrl, holder.newimage);

                // A new listener is set on every bind and captures the bound position, so a tap
                // reports the position from the row's last bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onclickLister != null){
                            onclickLister.OnClick(view,position);
                        }
                    }
                });
                //参与人数
                holder.newThumbup.setText(mata.get(position).getJoinCount() + "/" + mata.get(position).getActPerson() + "人");
                //活动状态 “0”进行中 “1”未开始 “2”已结束 “3”已结束 "4"已报名
                String timeState = mata.get(position).getTimeState();
                String stateText = "";
                int stateimg = R.drawable.base_red;
                // States 0 and 4 and any unknown value keep the base_red background, while 1, 2
                // and 3 switch to base_100_rank. An unknown state gets an empty label.
                if ("0".equals(timeState)) {
                    stateText = "进行中";
                } else if ("1".equals(timeState)) {
                    stateText = "未开始";
                    stateimg = R.drawable.base_100_rank;
                } else if ("2".equals(timeState) || "3".equals(timeState)) {
                    stateText = "已结束";
                    stateimg = R.drawable.base_100_rank;
                } else if ("4".equals(timeState)) {
                    stateText = "已报名";
                }
                holder.state.setText(stateText);
                holder.state.setBackgroundResource(stateimg);
                long Remaining = Long.valueOf(mata.get(position).getRemainingTime());

                // The countdown end is now plus the remaining time, e.g. a remaining time of 60000
                // at now = T gives T + 60000.
                long currentTimeMillis = System.currentTimeMillis();

                LogUtils.i("getRemainingTime",Remaining+","+position);

                if (Remaining != 0) {
                    LogUtils.i("position",position);
                    holder.newTimeleft.setRemainTime(currentTimeMillis+Remaining);
                    holder.newTimeleft.setRemainStartTime(currentTimeMillis+Remaining);
                }  else {
                    holder.newTimeleft.setRemainTime(currentTimeMillis + Remaining);
                    holder.newTimeleft.setRemainStartTime(currentTimeMillis + Remaining);
                }

        }

        /**
         * Reads mdate, the same list the adapter holds, so positions match the rows shown.
         */
        public String getitemId(int position){
            return mdate.get(position).getId();
        }

        public ActivitydataBean getItem(int position){
            return mdate.get(position);
        }

        @Override
        public int getItemCount() {
            return mata.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            //活动图片
            @BindView(R.id.newimage)
            RoundedImageView newimage;
            @BindView(R.id.activies_state)
            ImageView activiesState;
            //活动名称
            @BindView(R.id.activity_title)
            TextView activityTitle;
            //活动地点
            @BindView(R.id.newacti_adress)
            TextView newactiAdress;
            @BindView(R.id.imaged_or_com)
            ImageView imagedOrCom;
            //活动倒计时
            @BindView(R.id.new_timeleft)
            Countdown newTimeleft;
            //参与人数
            @BindView(R.id.new_thumbup)
            TextView newThumbup;
            //活动状态
            @BindView(R.id.state)
            TextView state;
            @BindView(R.id.ll_person)
            LinearLayout ll_person;
            /**
             * Fills the annotated row views through the matching binding class.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a request still running when the view is torn down; cancel(true) may interrupt
        // the background thread, and a cancelled task skips onPostExecute.
        if(asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED){
            asyncTask.cancel(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops without a request when the adapter already holds at least datasize rows, showing a
        // no-more-data toast and ending the spinner; e.g. datasize 10 with 10 rows ends paging.
        if (datasize <= adpter.getItemCount()){
            NDToast.showToast("没有更多数据啦");
            refreshLayout.finishLoadMore();
            return;
        }
        // After an 800 ms delay, advances the offset by 10 (0 to 10, 10 to 20) and requests that
        // page.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageunm = pageunm+10;
                getActivitiesTask(pageunm,pagesize);
            }
        },800);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After 800 ms, resets the offset to 0, so the result replaces the list and installs a new
        // adapter.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageunm =0;
                getActivitiesTask(pageunm,pagesize);
            }
        },800);
    }
}
