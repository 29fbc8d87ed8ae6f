/*
 * Shows the community groups the service returns, split into two titled sections, and opens either
 * a join request or a group's post list when a row is tapped. Each resume starts a background load
 * whose result becomes one mixed list of title strings and group beans, rendered by MoreAdpter
 * with two view types. The adapter reports taps back through OnBaseItemTypeLinter with a type of
 * "0" for the join label or "1" for the row body, and OnItemClick picks the next screen from that.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.model.community.ReturnCmMoreBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemTypeLinter;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.ScreenUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
社区 -- 全部圈子
* */
public class CommunityMoreAty extends NewBaseAty implements OnBaseItemTypeLinter{
    /**
     * Replaced on every successful load; stays null until the first one completes, and OnItemClick
     * reads items from it by position.
     */
    MoreAdpter adpter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_trecycler)
    RecyclerView baseTrecycler;

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the ids up in the
        // window's views.
        setContentView(R.layout.base_title_recyclerview);
        ButterKnife.bind(this);
    }

    /**
     * Sets the title and a vertical list, then starts a fresh load; because onResume calls it,
     * returning to this screen refetches the groups.
     */
    @Override
    protected void initView() {
        tvTitle.setText("社群");
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        baseTrecycler.setLayoutManager(layoutManager);
        More();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Fetches the group list off the main thread: onPreExecute shows the loading indicator,
     * doInBackground calls CommunityService.More(), and onPostExecute hides the indicator before
     * building the adapter back on the main thread.
     */
    private void More() {
        AsyncTask<Void, Void, ReturnCmMoreBean> task = new AsyncTask<Void, Void, ReturnCmMoreBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }
            @Override
            protected void onPostExecute(ReturnCmMoreBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                // The adapter is rebuilt only when validateData returns true and Utils.isLiet
                // accepts the group list; if either fails the list keeps its previous adapter, or
                // none on the first load.
                if (SystemUtils.validateData(bean,CommunityMoreAty.this)){
                    if (Utils.isLiet(bean.getData().getList())){
                        // community groups first, then owner groups, each under its own title row
                        List<Object>blist=new ArrayList<>();
                        blist.add("社区群");
                        // Ftype "2" groups go under the first title and "1" groups under the
                        // second, keeping server order within each; a group with any other ftype
                        // appears in neither. For example A(1), B(2), C(2), D(3) gives [first
                        // title, B, C, second title, A]. Both titles are added even when a section
                        // is empty.
                        for (int j=0;j<bean.getData().getList().size();j++){
                            if (bean.getData().getList().get(j).getFtype().equals("2")){
                                 blist.add(bean.getData().getList().get(j));
                            }
                        }
                        blist.add("业主群");
                        for (int j=0;j<bean.getData().getList().size();j++){
                            if (bean.getData().getList().get(j).getFtype().equals("1")){
                                blist.add(bean.getData().getList().get(j));
                            }
                        }
                        // Content entries are later cast to TfFlockBean, so the list's elements
                        // must be of that type; the listener is attached right after the adapter
                        // so row taps reach OnItemClick.
                        adpter=new MoreAdpter(blist,CommunityMoreAty.this);
                        baseTrecycler.setAdapter(adpter);
                        adpter.setLister(CommunityMoreAty.this);
                    }
                }
            }
            @Override
            protected ReturnCmMoreBean doInBackground(Void... voids) {
                return CommunityService.More();
            }
        };
        task.execute();
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called by the adapter with the tapped row's position, group id and a type of "0" (join
     * label) or "1" (row body).
     */
    @Override
    public void OnItemClick(View view, int pos, String id, String type) {
        // getItem returns null for title rows, which ends the method; a content row yields its
        // group bean.
        ReturnBaseTabBean.DataBean.TfFlockBean communityBean = (ReturnBaseTabBean.DataBean.TfFlockBean) adpter.getItem(pos);
        if (communityBean == null){
            return;
        }
        // Type "0" only comes from the join label of a group whose FlockUserCount is "0", so this
        // opens the join request screen with the group's intro.
        if (TextUtils.equals(type,"0")) {
            startActivity(new Intent(CommunityMoreAty.this, ComApplyToJoinAty.class).putExtra("flockId", id).putExtra("info",communityBean.getIntro()));
        }
        else{
             // Every row-body tap lands here; the post list is told the user has joined only when
             // FlockUserCount is exactly "1", and gets the group name as its title.
             String isBool= communityBean.getFlockUserCount();
             startActivity(new Intent(CommunityMoreAty.this,CommunityPostListAty.class).putExtra("flockId",id)
            .putExtra("isJoin",TextUtils.equals(isBool,"1"))
            .putExtra("title",communityBean.getFname()));
        }
    }

    /**
     * Renders the mixed list: String entries become grey section titles and every other entry is
     * drawn as a group row, with the view type decided by instanceof in getItemViewType.
     */
    public class MoreAdpter extends RecyclerView.Adapter {
        private Context context;
        private OnBaseItemTypeLinter lister;
        private List<Object> mdata;
        /**
         * View type ids; getItemViewType returns only these two, so the switch in
         * onCreateViewHolder always assigns a holder.
         */
        private final int STRING = 1;
        private final int CONTENT = 2;

        public void setLister(OnBaseItemTypeLinter lister) {
            this.lister = lister;
        }

        public MoreAdpter(List<Object> mdata, Context context) {
            this.mdata = mdata;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;
            View view = null;
            switch (viewType) {
                case STRING:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_title, parent, false);
                    holder = new TitleViewHolder(view);
                    break;
                case CONTENT:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_more, parent, false);
                    holder = new ViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case STRING:
                    TitleViewHolder view = (TitleViewHolder) holder;
                    view.titleItem.setText(((String) mdata.get(position)));
                    view.titleItem.setBackgroundResource(R.color.grey);
                    view.titleItem.setHeight(ScreenUtil.dip2px(context, 22));
                    break;
                case CONTENT:
                    final ReturnBaseTabBean.DataBean.TfFlockBean communityBean =(ReturnBaseTabBean.DataBean.TfFlockBean) mdata.get(position);
                    ViewHolder viewHolder = (ViewHolder) holder;

                    viewHolder.cmMoreTitle.setText(communityBean.getFname());
                    String pic = communityBean.getIcon();
                    // An empty or null icon falls back to the bundled default image; otherwise the
                    // icon value fills both the folder and the file name under AttchMap, so an
                    // icon X loads X/X.jpg through the shared ImageLoader.
                    if (TextUtils.isEmpty(pic)) {
                        viewHolder.cmMoreImage.setImageResource(R.drawable.community_default);
                    } else {
                        String imgurl = "http://app.example:81/wap_web/AttchMap/"+pic+"/"+pic+".jpg";
                        ImageLoader.getInstance().displayImage(imgurl, viewHolder.cmMoreImage);
                    }
                    final String type = communityBean.getFlockUserCount();
                    final String fid = communityBean.getFlockId();
                    viewHolder.cmMoreJoin.setText(TextUtils.equals(type, "1") ? "已加入" : "申请加入");
                    viewHolder.cmMoreJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (lister != null) {
                                // The join label acts only for a count of exactly "0"; for a
                                // joined group, or any other value, tapping it does nothing.
                                if (TextUtils.equals(type, "0")) {
                                    lister.OnItemClick(view, position, fid, "0");
                                }
                            }
                        }
                    });
                    viewHolder.item_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (lister != null) {
                                // The row body always reports type "1", so OnItemClick opens the
                                // post list whether or not the user has joined.
                                lister.OnItemClick(view, position, fid, "1");
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        /**
         * Returns the group bean at pos, or null for a title string, which lets OnItemClick ignore
         * header rows.
         */
        public Object getItem(int pos) {
            if (mdata.get(pos) instanceof ReturnBaseTabBean.DataBean.TfFlockBean) {
                return mdata.get(pos);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            if (mdata.get(position) instanceof String) {
                return STRING;
            }
            return CONTENT;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cm_more_image)
            CircleImageView cmMoreImage;
            @BindView(R.id.cm_more_title)
            TextView cmMoreTitle;
            @BindView(R.id.cm_more_join)
            TextView cmMoreJoin;
            @BindView(R.id.item_lay)
            RelativeLayout item_lay;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title_item)
            TextView titleItem;

            TitleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
