/*
 * Shows a user's collected community posts as a paged, pull-to-refresh list, and lets the viewer
 * open or remove an entry. initView reads the user id from the launching intent and starts an
 * automatic refresh. onRefresh and onLoadMore each wait one second and then call Collection with a
 * page number; its background fetch replaces the list on page 1 and appends on later pages. mdata
 * is one list shared by the activity and CollectionAdpter, so the activity's removals and appends
 * reach the adapter through notifyDataSetChanged. A row tap opens the post details, and a long
 * press opens a popup that is handed the row position and the activity's LongClick listener.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnCollectionBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.OnLongClickListenter;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.CmReleasePopupwndow;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.ScreenUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class CmMyCollectionAty extends NewBaseAty implements OnBaseItemOnClickListenter, OnLongClickListenter, OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_trecycler)
    RecyclerView baseTrecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_text)
    TextView noText;
    @BindView(R.id.goto_release)
    TextView gotoRelease;
    @BindView(R.id.no_release)
    LinearLayout noRelease;
    /**
     * Rows currently shown. The same list instance is handed to each new CollectionAdpter, which
     * keeps the reference rather than a copy.
     */
    private List<ReturnCollectionBean.DataBean> mdata;
    /**
     * Built only when a page-1 reply carries data, so item callbacks and later-page appends depend
     * on such a reply having arrived first.
     */
    CollectionAdpter adpter;
    /**
     * Comes from the "userId" intent extra. It picks the title and is sent with every page fetch.
     */
    private String userId;//用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_refresh_recyclerview);
        // Binding must follow setContentView so the views exist, and initView reads the bound
        // fields right after.
        ButterKnife.bind(this);
        initView();
    }
    /**
     * The page requested by the last fetch, stepped back when a later page fails. Page 1 replaces
     * the list; any other page is appended.
     */
    private int pageNum=1;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        // The title depends on whether the listed user is the logged-in owner from
        // NDSharedPref.getOwnerid. A missing extra leaves userId null, which TextUtils.equals
        // matches only to another null.
        if (TextUtils.equals(NDSharedPref.getOwnerid(),userId)){
            tvTitle.setText("我的收藏");
        }else {
            tvTitle.setText("他的收藏");
        }
        noText.setText("暂无收藏");
        // This empty-state layout also has a go-to-release button, which is hidden on this screen.
        gotoRelease.setVisibility(View.GONE);
        mdata = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more cannot fire while the content is shorter than the screen, so a short first
        // page never triggers onLoadMore.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // autoRefresh leads the layout to call onRefresh, which fetches page 1 after its delay.
        // The layout manager set below is therefore in place before any adapter is attached.
        refreshLayout.autoRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        baseTrecycler.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }
    /**
     * Row count of the latest valid reply, which onLoadMore compares with 100. It starts at 0, so
     * a load-more before any reply stops at once.
     */
    private int size;
    /**
     * s is the page number as a string. The request runs on a background thread, while
     * onPostExecute runs on the UI thread, stops both the refresh and the load-more indicators,
     * and then applies the result.
     */
    private void Collection(final String s, final String userId) {
        new AsyncTask<Void,Void,ReturnCollectionBean>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ReturnCollectionBean returnCollectionBean) {
                super.onPostExecute(returnCollectionBean);
               refreshLayout.finishLoadMore();
               refreshLayout.finishRefresh();
                // A reply counts only if SystemUtils.validateData accepts it and it carries a data
                // list. A reply that validates but has a null list takes the failure branch.
                if (SystemUtils.validateData(returnCollectionBean,CmMyCollectionAty.this)&&returnCollectionBean.getData()!=null){
                    size = returnCollectionBean.getData().size();
                    if (TextUtils.equals(s,"1")){
                        mdata.clear();
                        // When Utils.isLiet rejects the page-1 list, the empty view replaces the
                        // refresh layout and no adapter is set. mdata has already been cleared, so
                        // no old rows remain in it.
                        if (!Utils.isLiet(returnCollectionBean.getData())){
                            noRelease.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            return;
                        }
                        mdata.addAll(returnCollectionBean.getData());
                        noRelease.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // Each successful page-1 load builds a new adapter over the same mdata and
                        // registers the activity again as the tap and long-press listener.
                        adpter = new CollectionAdpter(mdata, CmMyCollectionAty.this);
                        adpter.setOnclickLister(CmMyCollectionAty.this);
                        adpter.setOnLongClickListenter(CmMyCollectionAty.this);
                        baseTrecycler.setAdapter(adpter);
                    }else {
                        // Later pages are appended and the whole list is redrawn. For example, a
                        // second page of 100 rows takes mdata from 100 to 200 items.
                        mdata.addAll(returnCollectionBean.getData());
                        adpter.notifyDataSetChanged();
                    }
                }else {
                    // A failed page 1 shows the empty view, whatever rows were loaded before.
                    if (TextUtils.equals(s,"1")){
                        noRelease.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else if (pageNum==Integer.parseInt(s)){
                        pageNum--;
                    }
                }
            }

            @Override
            protected ReturnCollectionBean doInBackground(Void... voids) {
                // The network call happens here, off the UI thread.
                return CommunityMineService.Collection(s, userId);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    @Override
    public void OnItemClick(View view, int pos, String id) {
        // Opens the post details for the tapped id, adding the values of getItemIds, getPtype and
        // getFname read from the adapter at pos.
        startActivity(new Intent(this, PostDetailsAty.class)
                .putExtra("postId", id)
                .putExtra("postColumn", adpter.getItemIds(pos))
                .putExtra("ptype", adpter.getPtype(pos))
                .putExtra("title", adpter.getFname(pos))
        );

    }

    /**
     * pos is the position bound when the item was pressed. The reply removes the post with that
     * id from mdata as it stands when the reply arrives.
     */
    @Override
    public void LongClick(int pos) {
        collection(adpter.getPostId(pos),pos);
    }

    /**
     * Sends CommunityService.collect for the post on AsyncTask's default executor. On a validated
     * reply it looks the row up by id, so a row moved by an earlier removal is still found. Only
     * the first match is removed, and the break ends the loop before the indices shift.
     */
    private void collection(final String postsId, final int pos) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if (SystemUtils.validateData(returnMessageBean, CmMyCollectionAty.this)) {
                    for (int i = 0; i < mdata.size(); i++) {
                        if (TextUtils.equals(mdata.get(i).getPostId(), postsId)) {
                            mdata.remove(i);
                            adpter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.collect(postsId);
            }
        }.execute();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A page is taken to hold 100 rows, so a latest reply with fewer rows ends paging with a
        // toast. For example, 37 rows stops here, while exactly 100 rows asks for the next page.
        if (size <100){
            NDToast.showToast("没有更多数据啦");
            refreshLayout.finishLoadMore();
            return;
        }
        // After a one-second delay, pageNum is advanced before the request, which lets a failed
        // page be stepped back in onPostExecute.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum++;
                Collection(pageNum+"",userId);
            }
        },1000);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refresh always restarts from page 1. On a good reply that clears mdata and
                // rebuilds the adapter.
                pageNum=1;
                Collection(pageNum+"",userId);
            }
        }, 1000);
    }

    /**
     * Renders mdata rows with the item_mycollect layout and reports taps and long presses to
     * listeners set by the activity. The getters read one field of the row at a position, and
     * List.get throws if the position is out of range.
     */
    public class CollectionAdpter extends RecyclerView.Adapter<CollectionAdpter.CollectionViewHolder> {

        List<ReturnCollectionBean.DataBean> mdata;
        Context context;

        public CollectionAdpter(List<ReturnCollectionBean.DataBean> mdata,Context context){
            this.mdata=mdata;
            this.context=context;
        }
        class CollectionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ni_pic)
            CircleImageView niPic;
            @BindView(R.id.ni_name)
            TextView niName;
            @BindView(R.id.ni_label)
            TextView niLabel;
            @BindView(R.id.ni_time)
            TextView niTime;
            @BindView(R.id.ni_layout)
            LinearLayout niLayout;
            @BindView(R.id.ni_maintext)
            TextView niMaintext;
            @BindView(R.id.ni_image)
            NineGridView niImage;
            @BindView(R.id.cm_item)
            RelativeLayout cmitem;

            /**
             * Fills the annotated fields from the row view through the holder's binding class.
             */
            CollectionViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        private OnBaseItemOnClickListenter onclickLister;

        public void setOnclickLister(OnBaseItemOnClickListenter onclickLister) {
            this.onclickLister = onclickLister;
        }
        @Override
        public CollectionAdpter.CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycollect, parent, false);
            CollectionAdpter.CollectionViewHolder holder = new CollectionAdpter.CollectionViewHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(CollectionAdpter.CollectionViewHolder holder, final int position) {
            //头像
            String userImage = mdata.get(position).getUserImage();
            // An empty or "0" id means no avatar, so the default head drawable is set. That also
            // keeps a recycled holder from showing the previous row's picture.
            if (!TextUtils.isEmpty(userImage)&&!TextUtils.equals(userImage,"0")){
                // The id is used as both the folder and the file name; for example, id 42 makes
                // the URL end in 42/42.jpg.
                String pic_url="http://images.example:81/wap_web/AttchMap/"+userImage+"/"+userImage+".jpg";
                ImageLoader.getInstance().displayImage(pic_url,holder.niPic);
            }else {
                holder.niPic.setImageResource(R.drawable.default_head1);
            }
            //昵称
            holder.niName.setText(mdata.get(position).getNickName());
            //时间
            holder.niTime.setText(DataUtil.isYear(mdata.get(position).getTime())?DataUtil.Anydata(mdata.get(position).getTime(),"MM-dd"):DataUtil.Anydata(mdata.get(position).getTime(),"yyyy-MM-dd"));
            //等级
            holder.niLabel.setText(mdata.get(position).getGrade());
            // The grade text is set, but the label is hidden for every row.
            holder.niLabel.setVisibility(View.GONE);
            //主要内容
            holder.niMaintext.setText(mdata.get(position).getPostContent());

            //图片
            String postImage = mdata.get(position).getPostImage();
            // postImage is a comma-separated list of image ids. When it is empty or "0", the grid
            // is left empty.
            holder.niImage.setAdapter(new NineGridViewClickAdapter(context, new ArrayList<ImageInfo>()));
            if (!TextUtils.isEmpty(postImage)&&!TextUtils.equals(postImage,"0")){
                // For example, "7,9" gives two grid images, each URL built the same way as the
                // avatar's.
                String[] split = postImage.split("\\,");
                // A value made only of commas, such as ",", splits into no parts, and the grid
                // keeps the empty adapter set above.
                if (split.length>0){
                    List<ImageInfo> list = new ArrayList<>();

                    for (int i=0;i<split.length;i++){
                        String pic_url="http://images.example:81/wap_web/AttchMap/"+split[i]+"/"+split[i]+".jpg";
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(pic_url);
                        // The same URL serves as both the thumbnail and the full-size preview
                        // image.
                        info.setBigImageUrl(pic_url);
                        list.add(info);
                    }
                    LogUtils.i("图片"+position,list.size());
                    // The built image list is stored as the grid view's tag.
                    holder.niImage.setTag(list);
                    //设置适配器
                    holder.niImage.setAdapter(new NineGridViewClickAdapter(context, list));
                }
            }
            //点击事件
            holder.cmitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, together with that row's post
                    // id.
                    onclickLister.OnItemClick(v, position,mdata.get(position).getPostId());
                }
            });
            //长按事件
            holder.cmitem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The text's position on screen is read so that its y coordinate can be passed
                    // to the popup, along with the row position and the long-press listener.
                    final int[] location = new int[2];
                    holder.niMaintext.getLocationOnScreen(location);
                    LogUtils.i("宽",location[0]);
                    LogUtils.i("高",location[1]);
                    final CmReleasePopupwndow popupwndow = new CmReleasePopupwndow(context, onLongClickListenter, position,location[1]);
                    if (popupwndow.isShowing()) {
                        popupwndow.dismiss();
                    } else {
                        LogUtils.i("屏幕不管",ScreenUtil.getScreenWidth(context)/2);
                        LayoutInflater inflater =LayoutInflater.from(context);
                        View view=inflater.inflate(R.layout.base_title_recyclerview,null);
                        // Anchors the popup under the text and shifts it up by the text height
                        // plus 60 px, so it sits over the text. x is 60 px left of the screen
                        // centre; on a 1080 px wide screen the offset is 480.
                        popupwndow.showAsDropDown(holder.niMaintext,ScreenUtil.getScreenWidth(context)/2-60,-(60+holder.niMaintext.getHeight()), Gravity.CENTER);
                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }
        /**
         * Passed to every popup the adapter opens. It stays null until the activity sets it.
         */
        private  OnLongClickListenter onLongClickListenter;
        public void setOnLongClickListenter(OnLongClickListenter onLongClickListenter){
            this.onLongClickListenter=onLongClickListenter;
        }
        public String getPtype(int pos) {
            return mdata.get(pos).getpType();
        }

        public String getFname(int pos) {
            return mdata.get(pos).getFlockName();
        }

        public String getItemIds(int pos) {
            return mdata.get(pos).getFlockId();
        }
        public String getPostId(int pos){
            return  mdata.get(pos).getPostId();
        }

        @Override
        public int getItemCount() {
            // Counts the shared mdata, so appends and removals made by the activity show up here
            // directly.
            return mdata.size();
        }
        public String getUserId(int pos){
            return mdata.get(pos).getUserId();
        }
    }
}
