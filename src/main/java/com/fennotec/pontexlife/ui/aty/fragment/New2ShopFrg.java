/*
 * Shows a paged list of products for the village id stored in preferences inside a pull-to-refresh
 * list. Each request runs in an AsyncTask that calls ShopService off the UI thread. The result for
 * page "1" replaces the list and builds a new adapter, and any later page is appended to the
 * shared list. Pull-down resets the page counter to 1, and pull-up asks for the next page only
 * while the server's total count exceeds the rows shown. Tapping a row opens the goods detail
 * screen for that product id when the function check passes.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.xsqg.GetXsqgBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.oss.OSSUpLoadFile;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.widget.MytextClock;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.FunctionalUtils;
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

public class New2ShopFrg extends NewBaseFragment implements OnRefreshLoadMoreListener {
    /**
     * These four views are package-visible so that the generated binding class can assign them.
     */
    RecyclerView baseRecycler;
    MultipleStatusView multipleStatusView;
    TextView noxsqgtext;
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page counter that moves ahead before each load-more request and steps back when
     * that request fails, so it always names the last page asked for.
     */
    private int pagenum =1;
    private final  String pagesize = "10";
    private Shop2Adpter adpter ;
    /**
     * The adapter keeps this same list rather than a copy, so clearing or appending here changes
     * what the adapter shows.
     */
    private List<GetXsqgBean.DataBean.ProductListBean> mdata = new ArrayList<>();
    /**
     * Total product count from the last successful response; load-more compares it with the rows
     * shown.
     */
    private int datasize=0;
    /**
     * The latest request, kept so that onDestroyView can cancel it.
     */
    private AsyncTask asyncTask=null;
    @Override
    protected void initView() {
        ClassicsHeader header= new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer=new ClassicsFooter(getContext());
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off while the rows do not fill the screen, so a short first page never
        // starts a second request on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        baseRecycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void loadData() {
        // The loading state stays up until the first response switches to content or to the error
        // view.
        multipleStatusView.showLoading();
        getXsqgdataTask(String.valueOf(pagenum), pagesize, NDSharedPref.getVillageId());
    }
    private void getXsqgdataTask(final String pageNum, final String pageSize, final String partnerId) {
    // The parameters are final because the anonymous task reads them after this method returns.
    // Each request gets a new cached thread pool, so it does not wait behind other AsyncTasks on
    // the default serial executor.
    asyncTask= new AsyncTask<Object, Object, GetXsqgBean>() {
    @Override
    protected GetXsqgBean doInBackground(Object... objects) {
        return ShopService.getXsqgdata(pageNum, pageSize, partnerId);
    }

    // Runs on the UI thread and ends both the refresh and the load-more animations whatever the
    // result, because it cannot tell which gesture started the request.
    @Override
    protected void onPostExecute(GetXsqgBean model) {
        super.onPostExecute(model);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (SystemUtils.validateData(model, getActivity()) && model.getData()!=null) {
            multipleStatusView.showContent();
            datasize=model.getData().getProductCount();
            // Page "1" rebuilds the adapter and reattaches the click listener, so a refresh drops
            // all earlier pages; later pages need that adapter to exist already.
            if(TextUtils.equals(pageNum,"1")){
                mdata.clear() ;
                mdata.addAll(model.getData().getProductList());
                adpter=new Shop2Adpter(mdata);
                adpter.setBaseOnclickLister(OnClick());
                baseRecycler.setAdapter(adpter);
            }else {
                mdata.addAll(model.getData().getProductList());
                adpter.notifyDataSetChanged();
            }
        } else {
            if(TextUtils.equals(pageNum,"1")){
                // A failed first page has no list to keep, so the error view takes its place.
                multipleStatusView.showError();
            }else {
                // Stepping the counter back makes the next load-more ask for the same page; for
                // example, a failed page 3 leaves pagenum at 2, and the next pull-up raises it to
                // 3 again.
                pagenum=Integer.parseInt(pageNum)-1;
            }
        }
    }
          }.executeOnExecutor(Executors.newCachedThreadPool());

}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps onPostExecute from running against views that are already destroyed,
        // because AsyncTask calls onCancelled instead.
        if(null!=asyncTask && !asyncTask.getStatus().equals(AsyncTask.Status.FINISHED)){
            asyncTask.cancel(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // The check runs after one second and reads adpter, so it relies on a first page having
        // loaded.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Another page is requested while the server total exceeds the number shown.
                // For example, total 25 with 20 shown fetches the next page, and total 18 with 20
                // shown shows the toast.
                if(datasize>adpter.getItemCount()){
                    pagenum+=1;
                    getXsqgdataTask(String.valueOf(pagenum),pagesize,NDSharedPref.getVillageId());
                    refreshLayout.finishLoadMore();
                }else {
                    NDToast.showToast("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // The counter is reset at once, and page 1 is fetched 800 ms later; onPostExecute then
        // rebuilds the list from scratch.
        pagenum=1;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getXsqgdataTask(String.valueOf(pagenum),pagesize,NDSharedPref.getVillageId());
                refreshLayout.finishRefresh();
            }
        }, 800);
    }
    /**
     * The usage record with code "2" is written on every tap, but the detail screen opens only
     * when SystemUtils.isFunAnth("XSQG") returns true, and it receives the product id as a string
     * under "id".
     */
    private onBaseOnclickLister OnClick(){
        onBaseOnclickLister listner=new onBaseOnclickLister() {
            @Override
            public void OnClick(View view, int position) {
                String id=adpter.getId(position);
                FunctionalUtils.AddFunctionalUsageRecord(getContext(), "2");
                if(SystemUtils.isFunAnth("XSQG")){
                    Intent intent2 = new Intent();
                    intent2.setClass(getActivity(), GoodsDetailAty.class);
                    intent2.putExtra("id", id);
                    startActivity(intent2);

                }
            }
        };
        return listner;
    }

    @Override
    public int getLayout() {
        return R.layout.base_refresh_recyclerview;
    }
    /**
     * Forwards each row click, together with the position bound to that row, to the listener given
     * through setBaseOnclickLister.
     */
    public class Shop2Adpter extends RecyclerView.Adapter<Shop2Adpter.ViewHolder> {
        List<GetXsqgBean.DataBean.ProductListBean> mdata;
        onBaseOnclickLister baseOnclickLister;
        public Shop2Adpter(List<GetXsqgBean.DataBean.ProductListBean> data){
            this.mdata=data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.item_newxsqg, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            holder.newpir.setText("￥"+mdata.get(position).getXsqgPrice());
            holder.oderPir.setText("￥"+mdata.get(position).getProductPrice());
            // ORing in the strike-through flag keeps the paint's other flags.
            holder.oderPir.getPaint().setFlags(holder.oderPir.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );  //中划线
            holder.remain.setText("剩余"+mdata.get(position).getProudctNum()+"件");
            holder.title_shop.setText(mdata.get(position).getProductName());
            // The listener captures the position at bind time, so it reports the position from
            // this holder's most recent bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null!=baseOnclickLister){
                        baseOnclickLister.OnClick(view,position);
                    }
                }
            });
            String picurl = mdata.get(position).getProductShowImg();
            // With OSS reading on, a non-empty item url other than "-1" is loaded directly;
            // otherwise OSSUpLoadFile resolves the stored picture name into the image view.
            if(NDSharedPref.getIsOSSUpload()){//oss读取图片
                if(!TextUtils.isEmpty(mdata.get(position).getUrl())&&!"-1".equals(mdata.get(position).getUrl())){
                    ImageLoader.getInstance().displayImage(mdata.get(position).getUrl(),holder.shopImage);
                }else{
                    OSSUpLoadFile.getInstance(getContext());
                    OSSUpLoadFile.getOssImageInfo(picurl,holder.shopImage);
                }
            }else{

                // Without OSS, the picture name serves as both folder and file name under a fixed
                // base path, with ".jpg" appended.
                String url ="http://media.example:81/wap_web/AttchMap/"+ picurl+"/"+picurl+".jpg";
                ImageLoader.getInstance().displayImage(url,holder.shopImage);
            }
            // Both values are millisecond offsets from now, held as numeric text, and parseLong
            // throws on anything else. Adding the current time turns them into clock times: with
            // now T, a start of 60000 and a remaining time of 3600000 give a start at T+60000 and
            // an end at T+3600000.
            long startTime = Long.parseLong(mdata.get(position).getStartTime());
            long endTime = Long.parseLong(mdata.get(position).getRemainingTime());
            long current=System.currentTimeMillis();
            if(startTime>0){//开始时间大于0说明活动未开始
                holder.timeleft.setRemainTime(endTime+current);
                holder.timeleft.setRemainStartTime(startTime+current);
            }else{//已开始显示剩余时间
                holder.timeleft.setRemainTime(endTime+current);
                // A start offset of zero or less is passed on unchanged, not shifted by the
                // current time.
                holder.timeleft.setRemainStartTime(startTime);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, which is the number onLoadMore compares with the server
            // total.
            return mdata.size();
        }

        public String getId(int postion){
            return String.valueOf(mdata.get(postion).getId());
        }
        public void setBaseOnclickLister(onBaseOnclickLister baseOnclickLister){
            this.baseOnclickLister=baseOnclickLister;
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            MytextClock timeleft;
            RoundedImageView shopImage;
            TextView newpir;
            TextView oderPir;
            TextView remain;
            TextView title_shop;
            RelativeLayout item_view;
            ViewHolder(View view){
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
