/*
 * Shows one community post's comments and lets the user like, favourite, report or comment on it.
 * initView reads the post id, column and title from the intent, wires the five buttons and calls
 * load. load fetches the details on a background AsyncTask and installs a new PostCommentAdpter
 * when the reply passes SystemUtils.validateData and carries a comment list. act runs one action
 * in the background and toasts a confirmation on success; after a comment it also clears the box
 * and calls load again so the new comment appears.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnPostDetalisBean;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.adapter.community.PostCommentAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

/**
 * A community post (extras "postId", "postColumn", "title"): its comments, a like, a favourite,
 * a report, and a box to comment.
 */
public class PostDetailsAty extends NewBaseAty implements View.OnClickListener {

    /**
     * Read once from the intent in initView; every request reuses them.
     */
    private String postId, postColumn;
    private RecyclerView comments;
    private EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_post_details);
        initView();
    }

    @Override
    protected void initView() {
        // Null if the launching intent lacks the extra; nothing here checks for that before
        // requests go out.
        postId = getIntent().getStringExtra("postId");
        postColumn = getIntent().getStringExtra("postColumn");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "帖子详情" : title);
        comments = findViewById(R.id.post_comments);
        comments.setLayoutManager(new LinearLayoutManager(this));
        edit = findViewById(R.id.post_comment_edit);
        // The back button and the four action buttons share one listener, and onClick tells them
        // apart by view id.
        for (int id : new int[]{R.id.btn_left, R.id.post_like, R.id.post_collect, R.id.post_report, R.id.post_comment_send}) {
            findViewById(id).setOnClickListener(this);
        }
        load();
    }

    /**
     * Runs on first show and after each successful comment. Each run sets a new adapter rather
     * than updating the old one.
     */
    private void load() {
        new AsyncTask<Void, Void, ReturnPostDetalisBean>() {
            @Override
            protected ReturnPostDetalisBean doInBackground(Void... voids) {
                // The network call runs in doInBackground, off the main thread; only onPostExecute
                // touches views.
                return CommunityService.postDetails(postId, "1", postColumn);
            }

            @Override
            protected void onPostExecute(ReturnPostDetalisBean result) {
                // Only a reply that validates and carries both data and a comment list replaces
                // the adapter; otherwise the current list stays on screen.
                if (SystemUtils.validateData(result, PostDetailsAty.this) && result.getData() != null
                        && result.getData().getComment() != null) {
                    comments.setAdapter(new PostCommentAdpter(result.getData().getComment(), PostDetailsAty.this));
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /** A like, favourite, report or comment; the answer's message is shown, a comment reloads. */
    private void act(final int action, final String content) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                // The action is the clicked view's id. Any id other than like, collect or report
                // falls through to posting content as a comment.
                if (action == R.id.post_like) return CommunityService.giveLike(postId);
                if (action == R.id.post_collect) return CommunityService.collect(postId);
                if (action == R.id.post_report) return CommunityService.report(postId);
                return CommunityService.comments(postId, content, "0", "");
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                if (SystemUtils.validateData(result, PostDetailsAty.this)) {
                    // The toast follows the same id chain as doInBackground, e.g. post_collect
                    // shows "已收藏" and the send button shows "评论成功".
                    toast(action == R.id.post_like ? "已点赞" : action == R.id.post_collect ? "已收藏"
                            : action == R.id.post_report ? "已举报" : "评论成功");
                    // Only a comment clears the box and reloads; the other actions change nothing
                    // on screen.
                    if (action == R.id.post_comment_send) {
                        edit.setText("");
                        load();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back just finishes the activity, with no request.
        if (id == R.id.btn_left) {
            finish();
        } else if (id == R.id.post_comment_send) {
            // Trimmed first, so a box holding only spaces counts as empty and nothing is sent.
            String content = edit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                toast("请输入评论内容");
            } else {
                // Comments go straight to act, without the login test the other three buttons pass
                // through.
                act(id, content);
            }
        } else if (!SystemUtils.isLogined()) {
            toast("请先登录");
        } else {
            // Like, favourite and report run only after SystemUtils.isLogined reports a login, and
            // they carry no content.
            act(id, null);
        }
    }
}
