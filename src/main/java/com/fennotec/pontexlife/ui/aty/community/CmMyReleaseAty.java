/*
 * Shows one user's community posts in a pull-to-refresh list, with paging, deletion, sharing and a
 * route to each post's details. The user id comes from the launching intent. When it matches the
 * signed-in owner, the title uses the owner's wording and the post button and each row's drop-down
 * menu are enabled. Refresh and load-more both call Release, which fetches a page off the main
 * thread and then replaces or extends the list that the activity and its adapter share. The row
 * popup drives deletes and shares through the listener built by pupwndowListenter, and tapping a
 * row opens the details screen.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fennotec.pontexlife.model.community.ReturnReleaseBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.OnpupwndowListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.ShareAty;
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

/**
 * Acts as its own refresh, load-more and row-click listener; the OnClick method of
 * onBaseOnclickLister has an empty body.
 */
public class CmMyReleaseAty extends NewBaseAty implements onBaseOnclickLister, OnRefreshListener, OnRefreshLoadMoreListener, OnBaseItemOnClickListenter {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_trecycler)
    RecyclerView baseTrecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_release)
    LinearLayout noRelease;
    @BindView(R.id.goto_release)
    TextView gotoRelease;

    /**
     * The same list instance is handed to the adapter, so rows added or removed here appear after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<ReturnReleaseBean.DataBean> mdata;
    /**
     * Created only when a first page arrives with items, and replaced on each such page-one load.
     */
    MyReleaseAdpter adpter;
    /**
     * One-based page index: refresh resets it to 1, load-more raises it, and a failed later page
     * lowers it again.
     */
    int pageNum = 1;
    /**
     * Row count of the last successful page; onLoadMore compares it with 100 to decide whether to
     * ask for another page.
     */
    int size;
    /**
     * Id of the user whose posts are listed, read from the "userId" intent extra.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fennotec.pontexlife.R.layout.base_title_refresh_recyclerview);
        // Binding must follow setContentView, because CmMyReleaseAty_ViewBinding looks the views
        // up in the inflated layout, and initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        mdata = new ArrayList<>();
        userId = getIntent().getStringExtra("userId");
        // Shows "我的发布" when the viewed user id equals the owner id held in NDSharedPref, and
        // "他的发布" otherwise.
        tvTitle.setText(TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? "我的发布" : "他的发布");
        //下拉刷新，上刷加载
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //内容不占满不能上拉加载
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        baseTrecycler.setLayoutManager(manager);
        // Fires onRefresh, which loads page 1; this is the screen's first data request.
        refreshLayout.autoRefresh();
        //只有本人才显示发布入口
        gotoRelease.setVisibility(!TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? View.GONE : View.VISIBLE);
    }


    /**
     * pageNum arrives as a string and is compared with "1" to tell a fresh load from an appended
     * page; it shadows the int field, so the rollback below writes through CmMyReleaseAty.this.
     */
    private void Release(String pageNum, String userId) {
        new AsyncTask<Void, Void, ReturnReleaseBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ReturnReleaseBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                // Both finish calls run whatever the outcome, so the header or footer spinner
                // stops on failure too.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (SystemUtils.validateData(returnMessageBean, CmMyReleaseAty.this) && returnMessageBean.getData() != null) {
                    size = returnMessageBean.getData().size();
                    // A later page is appended to the shared list and the existing adapter redraws
                    // it.
                    if (!TextUtils.equals(pageNum, "1")) {
                        mdata.addAll(returnMessageBean.getData());
                        adpter.notifyDataSetChanged();
                    } else {
                        // On page one the list is cleared; when Utils.isLiet accepts the returned
                        // list, a new adapter and its listeners are attached, and otherwise the
                        // empty-state view replaces the list.
                        mdata.clear();
                        if (Utils.isLiet(returnMessageBean.getData())) {
                            mdata.addAll(returnMessageBean.getData());
                            adpter = new MyReleaseAdpter(mdata, CmMyReleaseAty.this, userId);
                            baseTrecycler.setAdapter(adpter);
                            adpter.setOnclickLister(CmMyReleaseAty.this);
                            adpter.setOnpupwndowListenter(pupwndowListenter());
                            noRelease.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            noRelease.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A rejected or data-less reply shows the empty-state view on page one; on a
                    // later page it steps the index back, so if page 3 fails pageNum returns to 2
                    // and the next load-more asks for 3 again.
                    if (TextUtils.equals(pageNum, "1")) {
                        noRelease.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        CmMyReleaseAty.this.pageNum--;
                    }

                }
            }

            @Override
            protected ReturnReleaseBean doInBackground(Void... voids) {
                // Runs off the main thread; the returned bean goes to onPostExecute on the main
                // thread.
                return CommunityMineService.Release(pageNum, userId);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Deletes a post on the server while the loading indicator shows; only when
     * SystemUtils.validateData accepts the reply is the row at position removed through the
     * adapter.
     */
    private void delectPost(String id, int position) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                if (SystemUtils.validateData(returnMessageBean, CmMyReleaseAty.this)) {
                    adpter.udpte(position);
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityMineService.delectPost(id);
            }
        }.execute();
    }


    /**
     * Builds the listener that the adapter gives to each row's popup: reply does nothing, delect
     * deletes the post at that position, and sharetype opens ShareAty.
     */
    private OnpupwndowListenter pupwndowListenter() {
        return new OnpupwndowListenter() {
            @Override
            public void reply(int position) {
            }

            @Override
            public void delect(int position) {
                NDToast.showToast("点击的删除");
                delectPost(adpter.getitemId(position), position);
            }

            @Override
            public void sharetype(int position, int type) {
                // The share link carries the post id, the item's flock id as the column, the
                // viewed user id and the village id from NDSharedPref; the post text becomes the
                // share title, and type is not read.
                String itemIds = adpter.getItemIds(position);
                String postId = adpter.getitemId(position);
                startActivity(new Intent(CmMyReleaseAty.this, ShareAty.class)
                        .putExtra("TargetUrl", "http://app.example:81/wap_web/wapweb/pages/portal/threePhase/template/community/postShare.html?postsId="
                                + postId + "&postColumn=" + itemIds + "&userId=" + userId + "&community=" + NDSharedPref.getVillageId())
                        .putExtra("title", adpter.getItemContent(position)));
            }
        };
    }


    /**
     * Adapter over the list shared with the activity; setters assign only the item-click and popup
     * listeners, and baseOnclickLister is checked for null before use.
     */
    public class MyReleaseAdpter extends RecyclerView.Adapter<MyReleaseAdpter.ReleaseViewHolder> {
        private List<ReturnReleaseBean.DataBean> mdata;
        private Context context;
        private onBaseOnclickLister baseOnclickLister;
        private OnBaseItemOnClickListenter onclickLister;
        private OnpupwndowListenter onpupwndowListenter;
        private String userId;

        public MyReleaseAdpter(List<ReturnReleaseBean.DataBean> mdata, Context context, String userId) {
            this.mdata = mdata;
            this.context = context;
            this.userId = userId;
        }

        @NonNull
        @Override
        public ReleaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, null);
            return new ReleaseViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ReleaseViewHolder holder, final int position) {
            String picImage = mdata.get(position).getUserMap().getImage();
            // An empty or "0" image id falls back to the default head drawable; any other id
            // becomes an attachment URL of the form id/id.jpg.
            if (!TextUtils.isEmpty(picImage) && !TextUtils.equals(picImage, "0")) {
                String fileurl = "http://app.example:81/wap_web/AttchMap/" + picImage + "/" + picImage + ".jpg";
                ImageLoader.getInstance().displayImage(fileurl, holder.postPic);
            } else holder.postPic.setImageResource(R.drawable.default_head1);
            holder.postName.setText(mdata.get(position).getUserMap().getNickName());
            // Both branches of the first conditional pass the same issue value, so only the
            // pattern changes: "MM-dd" when DataUtil.isYear accepts it, "yyyy-MM-dd" otherwise.
            holder.postTime.setText(DataUtil.Anydata(DataUtil.isYear(mdata.get(position).getIssue()) ? mdata.get(position).getIssue() : mdata.get(position).getIssue(),
                    DataUtil.isYear(mdata.get(position).getIssue()) ? "MM-dd" : "yyyy-MM-dd"));
            String color = "#099ce8";
            // The column name appears as a blue hashtag before the text, e.g. FName "Tips" and
            // content "Hello" render "#Tips#" in #099ce8 followed by "Hello".
            String html = "<font color='" + color + "'>" + "#" + mdata.get(position).getFName() + "#" + "</font>" + mdata.get(position).getContent();
            holder.postMaintext.setText(Html.fromHtml(html));
            //处理图片九宫格
            String postImage = mdata.get(position).getPostImage();
            // Images come as comma-separated ids, so "a,b" gives two ImageInfo entries whose
            // thumbnail and big image share one URL. An empty or "0" value still sets an empty
            // adapter, so a recycled holder drops the previous row's images.
            if (!TextUtils.isEmpty(postImage) && !TextUtils.equals(postImage, "0")) {
                String[] split = postImage.split("\\,");
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    String threeUrl = split[i];
                    String fileurl = "http://app.example:81/wap_web/AttchMap/" + threeUrl + "/" + threeUrl + ".jpg";
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(fileurl);
                    imageInfo.setBigImageUrl(fileurl);
                    imageInfoList.add(imageInfo);
                }
                holder.postImage.setAdapter(new NineGridViewClickAdapter(MyReleaseAdpter.this.context, imageInfoList));
            } else {
                holder.postImage.setAdapter(new NineGridViewClickAdapter(MyReleaseAdpter.this.context, new ArrayList<ImageInfo>()));
            }

            // The listener captures the position as it was at bind time.
            holder.postDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the owner gets the menu; for anyone else the tap does nothing.
                    if (!TextUtils.equals(userId, NDSharedPref.getOwnerid())) {
                        return;
                    }

                    CmReleasePopupwndow popupwndow;
                    int[] viewLocation = new int[2];
                    holder.postDropDown.getLocationOnScreen(viewLocation);
                    LogUtils.i("宽", viewLocation[0]);
                    LogUtils.i("高", viewLocation[1]);
                    int heightPixels = ScreenUtil.getScreenHeight(context);
                    LogUtils.i("item高", position + "," + holder.post_layout.getHeight());
                    LogUtils.i("相减", heightPixels - viewLocation[1]);
                    int viewHeight = holder.postDropDown.getHeight();
                    // The popup goes below the icon (top + icon height + 10, flag true) if the
                    // space from the icon's top to the screen bottom exceeds the row height, and
                    // above it otherwise. Example: screen 1920 px, icon top 1500 px, row 500 px:
                    // 420 is not more than 500, so it opens at 1500 − icon height − 10.
                    boolean relesType = heightPixels - viewLocation[1] > holder.post_layout.getHeight();
                    if (relesType) {
                        popupwndow = new CmReleasePopupwndow(MyReleaseAdpter.this.context, viewLocation[1] + viewHeight + 10, position, 1, true);
                    } else {
                        popupwndow = new CmReleasePopupwndow(MyReleaseAdpter.this.context, viewLocation[1] - viewHeight - 10, position, 1, false);
                    }
                    if (popupwndow.isShowing()) {
                        popupwndow.dismiss();
                        return;
                    }
                    popupwndow.setFocusable(true);
                    // The activity's listener receives this row's position when a menu action is
                    // chosen.
                    popupwndow.setListenter(onpupwndowListenter);
                    popupwndow.showAtLocation(holder.postDropDown, Gravity.TOP, 0, 0);
                    if (baseOnclickLister != null)
                        baseOnclickLister.OnClick(view, position);
                }
            });
            holder.post_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row tap passes the position and post id to the activity's OnItemClick.
                    if (onclickLister != null)
                        onclickLister.OnItemClick(view, position, mdata.get(position).getPostsId());
                }
            });

        }

        public void setOnpupwndowListenter(OnpupwndowListenter onpupwndowListenter) {
            this.onpupwndowListenter = onpupwndowListenter;
        }

        /**
         * Removes the row from the shared list and redraws all rows; position must still be valid
         * for the current list.
         */
        public void udpte(int position) {
            mdata.remove(position);
            notifyDataSetChanged();
        }

        public void setOnclickLister(OnBaseItemOnClickListenter onclickLister) {
            this.onclickLister = onclickLister;
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        /**
         * These accessors read the item at position and throw IndexOutOfBoundsException for a
         * position outside the list.
         */
        public String getUserId(int position) {
            return mdata.get(position).getUserId();
        }

        public String getitemId(int position) {
            return mdata.get(position).getPostsId();
        }

        public String getItemContent(int position) {
            return mdata.get(position).getContent();
        }


        public String getItemIds(int position) {
            return mdata.get(position).getFlockId();
        }

        public String getFname(int position) {
            return mdata.get(position).getFName();
        }

        class ReleaseViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.fennotec.pontexlife.R.id.post_pic)
            CircleImageView postPic;
            @BindView(com.fennotec.pontexlife.R.id.post_name)
            TextView postName;
            @BindView(com.fennotec.pontexlife.R.id.post_time)
            TextView postTime;
            @BindView(com.fennotec.pontexlife.R.id.post_maintext)
            TextView postMaintext;
            @BindView(com.fennotec.pontexlife.R.id.post_drop_down)
            ImageView postDropDown;
            @BindView(R.id.post_image)
            NineGridView postImage;
            @BindView(R.id.post_layout)
            RelativeLayout post_layout;

            /**
             * ButterKnife fills the fields through the generated ReleaseViewHolder_ViewBinding
             * class.
             */
            ReleaseViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    @OnClick({R.id.btn_left, R.id.goto_release})
    public void onViewClicked(View view) {
        // Back only closes the screen, and the post button opens CommunityPostAty first; after
        // either case the trailing finish() also runs.
        switch (view.getId()) {
            case R.id.btn_left:
                CmMyReleaseAty.this.finish();
                break;
            case R.id.goto_release:
                startActivity(new Intent(this, CommunityPostAty.class));
                break;
        }
        finish();
    }

    @Override
    //下拉刷新
    public void onRefresh(RefreshLayout refreshlayout) {
        // Waits one second on the layout's handler, then resets to page 1 and reloads.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                Release(pageNum + "", userId);
            }
        }, 1000);
    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Another page is requested only if the last one returned at least 100 rows. E.g. 37 rows
        // shows the no-more-data toast and closes the footer at once, while 100 rows requests the
        // next page after one second.
        if (size < 100) {
            NDToast.showToast("没有更多数据啦");
            refreshlayout.finishLoadMore();
        }else {
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum++;
                    Release(pageNum + "", userId);
                }
            }, 1000);
        }
    }

    @Override
    public void OnItemClick(View view, int position, String postId) {
        // The details screen receives the post id, the item's flock id as column and the column
        // name as title.
        startActivity(new Intent(CmMyReleaseAty.this, PostDetailsAty.class)
                .putExtra("postId", postId).putExtra("postColumn", adpter.getItemIds(position)).putExtra("title", adpter.getFname(position)));
    }

    @Override
    public void OnClick(View view, int position) {

    }

}
