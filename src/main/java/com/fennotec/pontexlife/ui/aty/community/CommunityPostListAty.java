/*
 * Shows the posts of one group, whose id, title and joined flag come from the intent, in a
 * vertical list. The first page is loaded in the background through CommunityService.postList. The
 * adapter is rebuilt with the results, or the empty view is shown. Setup runs from onResume, so
 * the list reloads each time the screen comes back to the front, for example after a post is
 * published. The add button, shown only to members, opens CommunityPostAty with this group id.
 * Because of that id, the post screen skips the column picker and posts into this group.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.adapter.community.Community_Neighbor_Interaction_Adpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区帖子列表
 */
public class CommunityPostListAty extends NewBaseAty implements OnBaseItemOnClickListenter {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.logistics)
    ImageView imgRight;
    @BindView(R.id.cmpostlist)
    RecyclerView cmpostlist;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Cleared and refilled on every load, then handed to a new adapter.
     */
    List<Object> mdata;
    Community_Neighbor_Interaction_Adpter adpters;
    private String flockId, title;
    /**
     * Whether the user has joined the group. It controls the add button and is passed on to the
     * group detail screen.
     */
    boolean isJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cmpostlist);
        // initView is not called here. onResume calls it after onCreate and on each return.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mdata = new ArrayList<>();
        flockId = getIntent().getStringExtra("flockId");
        title = getIntent().getStringExtra("title");
        isJoin = getIntent().getBooleanExtra("isJoin", false);
        tvTitle.setText(title);
        // Only members see the button that opens the post composer.
        fab.setVisibility(isJoin ? View.VISIBLE : View.GONE);
        imgRight.setImageResource(R.drawable.cm_group);
        imgRight.setVisibility(View.VISIBLE);
        //列表展示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cmpostlist.setLayoutManager(linearLayoutManager);
        // Only page "1" is requested.
        postList(flockId, "1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_left, R.id.fab, R.id.logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.fab:
                startActivity(new Intent(this, CommunityPostAty.class)
                        .putExtra("id", flockId)
                );
                break;
            case R.id.logistics:
                LogUtils.i("flockId怎么为空了?", flockId);
                // The detail screen receives the group id under the key "flockIds", not "flockId".
                startActivity(new Intent(this, MembersCommunityDetailAty.class)
                        .putExtra("flockIds", flockId)
                        .putExtra("isJoin", isJoin)
                );
                break;

        }
    }

    private void postList(String flockId, String pageNum) {//分页加载
        new AsyncTask<Void, Void, ReturnBaseTabBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnBaseTabBean s) {
                super.onPostExecute(s);
                dismissLoading();
                // A failed validation and a validated but empty post list both end in the empty
                // view.
                if (SystemUtils.validateData(s, CommunityPostListAty.this)) {
                    if (Utils.isLiet(s.getData().getPostList())) {
                        multipleStatusView.showContent();
                        mdata.clear();
                        mdata.addAll(s.getData().getPostList());
                        // A new adapter and click listener are attached on each load instead of
                        // refreshing the old adapter.
                        adpters = new Community_Neighbor_Interaction_Adpter(CommunityPostListAty.this, mdata);
                        cmpostlist.setAdapter(adpters);
                        adpters.setOnclickLister(CommunityPostListAty.this);
                    } else {
                        multipleStatusView.showEmpty();
                    }
                } else {
                    multipleStatusView.showEmpty();

                }
            }

            @Override
            protected ReturnBaseTabBean doInBackground(Void... params) {
                return CommunityService.postList(flockId, pageNum);
            }
        }.execute();
    }

    @Override
    public void OnItemClick(View view, int position, String postId) {
        // Every post opened from this list is sent with column "1", whatever the group.
        startActivity(new Intent(this, PostDetailsAty.class)
                .putExtra("postId", postId)
                .putExtra("postColumn", "1"));
    }

    public void onViewClicked() {}
}
