/*
 * Runs the message centre. mContainerRepository supplies the tabs and their unread flags into
 * mTabs. mRepository posts message pages, delete results and read marks into the three Result
 * holders, which onCreate observes. Selecting a tab resets the list, requests the first page and
 * marks that kind as read. That read result triggers a new fetch of the unread flags, which
 * redraws the tab bar. Scrolling requests the next page at the current item count. mAppend tells
 * showMessages whether to replace or extend the list, and mType picks the kind for every request.
 */
package com.tuya.smart.message.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.message.R;
import com.tuya.smart.message.base.adapter.message.MessageListAdapter;
import com.tuya.smart.message.base.bean.MessageContainerBean;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.NetworkState;
import com.tuya.smart.message.base.bean.result.Result;
import com.tuya.smart.message.base.lifecycle.repository.MessageContainerRepositoryImpl;
import com.tuya.smart.message.base.lifecycle.repository.MessageRepositoryImpl;
import com.tuya.smart.message.weiget.recycler.ItemDecoration;
import com.tuya.smart.message.weiget.recycler.LoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The message centre (route "messageCenter"): a tab per kind of message (alarm, home, notice) with its
 * unread dot, the tab's messages page by page, edit mode to delete checked messages, and the push settings.
 */
public class MessageCenterActivity extends AppCompatActivity implements MessageListAdapter.OnItemClickListener {
    /**
     * A page shorter than this turns load-more off (see showMessages).
     */
    static final int PAGE_SIZE = 20;

    private final MessageContainerRepositoryImpl mContainerRepository = new MessageContainerRepositoryImpl();
    private final MessageRepositoryImpl mRepository = new MessageRepositoryImpl();
    private final MutableLiveData<List<MessageContainerBean>> mTabs = new MutableLiveData<>();
    /**
     * Each Result carries its value in t and its request status in networkState, and the two are
     * observed separately.
     */
    private final Result<List<MessageStatusBean>> mList = new Result<>();
    private final Result<Boolean> mDelete = new Result<>();
    private final Result<Boolean> mRead = new Result<>();

    private LinearLayout mTabBar;
    private MessageListAdapter mAdapter;
    private LoadMoreListener mLoadMore;
    private TextView mEmpty;
    private TextView mEdit;
    private View mDeleteBar;
    private int mType;
    /**
     * Set to true by loadMore and to false by selectTab, so the next page either extends the list
     * or replaces it.
     */
    private boolean mAppend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_message_center);
        mTabBar = findViewById(R.id.ll_message_tabs);
        mEmpty = findViewById(R.id.tv_message_empty);
        mEdit = findViewById(R.id.tv_message_edit);
        mDeleteBar = findViewById(R.id.tv_message_delete);
        RecyclerView list = findViewById(R.id.rv_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new ItemDecoration(list, layoutManager));
        mAdapter = new MessageListAdapter(this);
        list.setAdapter(mAdapter);
        mLoadMore = new LoadMoreListener(new WeakReference<>(this)) {
            @Override
            public void loadMore() {
                mAppend = true;
                // The offset is the number of rows already shown. For example, after two full
                // pages the next request starts at 40.
                mRepository.requestMessageListByType(mType, mAdapter.getItemCount(), PAGE_SIZE, mList);
            }
        };
        list.addOnScrollListener(mLoadMore);

        findViewById(R.id.iv_message_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_message_setting).setOnClickListener(
                v -> startActivity(new Intent(this, MessageSettingActivity.class)));
        mEdit.setOnClickListener(v -> setEdit(!mAdapter.isEdit()));
        mDeleteBar.setOnClickListener(v -> deleteChecked());

        mTabs.observe(this, this::showTabs);
        mList.t.observe(this, this::showMessages);
        mList.networkState.observe(this, state -> {
            // Any status other than LOADING, whether success or failure, releases the load-more
            // lock so a later scroll can request again.
            if (state.getStatus() != NetworkState.Status.LOADING) mLoadMore.setLoading(false);
            showError(state);
        });
        mDelete.networkState.observe(this, this::showError);
        mDelete.t.observe(this, ok -> {
            if (Boolean.TRUE.equals(ok)) {
                // The server delete succeeded, so the checked rows are dropped locally rather than
                // the page being fetched again. The empty view is then updated from the new count.
                mAdapter.getData().removeAll(mAdapter.getChecked());
                setEdit(false);
                mEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The read-mark value is ignored: any result fetches the unread flags again into mTabs,
        // which clears the dots through showTabs.
        mRead.t.observe(this, ok -> mContainerRepository.requestMessageNew(this, mTabs));

        List<MessageContainerBean> tabs = mContainerRepository.getMessageList(this);
        // The tabs are set before selectTab so that selectTab can redraw the bar with the new
        // selection. The first tab is selected, so at least one tab is expected.
        mTabs.setValue(tabs);
        selectTab(tabs.get(0).getType());
    }

    private void showTabs(List<MessageContainerBean> tabs) {
        // The bar is rebuilt from scratch on every call, and the selected tab is marked by
        // comparing its type with mType.
        mTabBar.removeAllViews();
        for (MessageContainerBean tab : tabs) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.personal_item_message_tab, mTabBar, false);
            view.setText(tab.getTitle());
            view.setContentDescription(tab.getContentDesc());
            // Places the icon above the title and, for a tab with new messages, the dot below it.
            view.setCompoundDrawablesWithIntrinsicBounds(0, tab.getIconRes(), 0,
                    tab.isHasNew() ? R.drawable.personal_message_dot : 0);
            view.setSelected(tab.getType() == mType);
            view.setOnClickListener(v -> selectTab(tab.getType()));
            mTabBar.addView(view);
        }
    }

    /** Shows the first page of a tab's messages and marks that kind as read. */
    private void selectTab(int type) {
        mType = type;
        setEdit(false);
        // This is cleared before the request so the first page replaces the list. The adapter is
        // emptied so the previous tab's messages do not stay on screen while loading.
        mAppend = false;
        mAdapter.setData(new ArrayList<>());
        mRepository.requestMessageListByType(type, 0, PAGE_SIZE, mList);
        mRepository.hasReadAllMessages(type, mRead);
        if (mTabs.getValue() != null) showTabs(mTabs.getValue());
    }

    private void showMessages(List<MessageStatusBean> page) {
        if (mAppend) {
            mAdapter.addData(page);
        } else {
            mAdapter.setData(page);
        }
        // A full page keeps load-more on. If the last page holds exactly 20 rows, the next request
        // returns an empty page, which turns it off. A page of 13 turns it off at once.
        mLoadMore.setEnable(page.size() == PAGE_SIZE);
        mEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void setEdit(boolean edit) {
        mAdapter.setEdit(edit);
        mEdit.setText(edit ? R.string.message_center_cancel : R.string.message_center_edit);
        mDeleteBar.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    private void deleteChecked() {
        List<MessageStatusBean> checked = mAdapter.getChecked();
        if (checked.isEmpty()) {
            Toast.makeText(this, R.string.message_center_select_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> ids = new ArrayList<>();
        for (MessageStatusBean bean : checked) ids.add(bean.getData().getId());
        // The checked ids are sent as one comma-joined string, for example "a,b,c", together with
        // the current tab's kind.
        mRepository.deleteMessageByIds(mType, TextUtils.join(",", ids), null, mDelete);
    }

    private void showError(NetworkState state) {
        // Only a failed request shows a toast; loading and success states pass through silently.
        if (state.getStatus() == NetworkState.Status.FAILED) {
            Toast.makeText(this, state.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(View view, int position, MessageStatusBean msg) {
    }

    @Override
    public void onGoNextClick(View view, int position, MessageStatusBean msg) {
        UrlRouter.execute(this, msg.getData().getActionURL());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both repositories' requests when the page goes.
        mContainerRepository.cancelAll();
        mRepository.onDestroy();
    }
}
