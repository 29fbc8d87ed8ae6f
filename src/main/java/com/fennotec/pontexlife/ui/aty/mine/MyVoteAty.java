/*
 * Lists the user's votes page by page in a pull-to-refresh XListView and opens a vote's web page
 * when a row is tapped. The field i holds the last requested page: onResume resets it to 1 and
 * reloads, onRefresh resets it after a 2 s delay, and onLoadMore requests i + 1 and then advances
 * i. getVote fetches one page on a background thread. Page "1" shows a loading dialog and replaces
 * the adapter and its list. Later pages append to mdata and notify the existing adapter, or show a
 * toast when the page is empty.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.vote.ReturnMyVoteBean;
import com.fennotec.pontexlife.module.service.vote.MyVoteService;
import com.fennotec.pontexlife.ui.adapter.MyVoteAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.XListView;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

public class MyVoteAty extends NewBaseAty implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	XListView myVoteList;

	LinearLayout btnLeft;

	TextView tvTitle;

	LinearLayout notVote;

	/**
	 * Created with the activity on the main thread, so the delayed refresh and load-more runnables
	 * run on the main thread.
	 */
	private Handler mHandler = new Handler();

	private MyVoteAdpter myVoteAdpter;

	/**
	 * Number of the last page requested, starting at 1; it is sent to the service as a string.
	 */
	private int i = 1;

	/**
	 * Rows shown by the adapter; set only when a non-empty first page arrives, and later pages are
	 * added to this same list.
	 */
	private List<ReturnMyVoteBean.DataBean> mdata;

	private boolean isresoum = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_myvote);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting to 1 makes the reload replace the list instead of appending to it.
		i = 1;
		initView();
	}

	@Override
	protected void initView() {
		btnLeft.setVisibility(View.VISIBLE);
		tvTitle.setText("我的投票");
		getVote(String.valueOf(i));
		myVoteList.setPullLoadEnable(true);
	}

	private void getVote(String totalPage) {
		// Captured as a final string so every callback of the task can tell the first page ("1")
		// from later ones.
		final String totlPage = totalPage;
		AsyncTask<Object, Object, ReturnMyVoteBean> getMyVote = new AsyncTask<Object, Object, ReturnMyVoteBean>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Only the first page shows the loading dialog, and only the first page dismisses
				// it in onPostExecute.
				if (totlPage.equals("1")) {
					showLoading();
					isresoum = false;
				}
			}

			@Override
			protected void onPostExecute(ReturnMyVoteBean returnMyVoteBean) {
				super.onPostExecute(returnMyVoteBean);
				if (totlPage.equals("1")) {
					dismissLoading();
				}
				if (SystemUtils.validateData(returnMyVoteBean, MyVoteAty.this)) {
					// A null or empty first page shows notVote. A failed validation on the first page
					// also hides the list.
					if (totlPage.equals("1") && returnMyVoteBean.getData() != null && returnMyVoteBean.getData().size() != 0) {
						notVote.setVisibility(View.GONE);
						myVoteList.setVisibility(View.VISIBLE);
						mdata = returnMyVoteBean.getData();
						myVoteAdpter = new MyVoteAdpter(MyVoteAty.this, mdata);
						myVoteList.setAdapter(myVoteAdpter);
						// The paging and item-click listeners are attached only once a non-empty
						// first page is shown, so an empty screen cannot start load-more or item
						// taps.
						myVoteList.setXListViewListener(MyVoteAty.this);
						myVoteList.setOnItemClickListener(MyVoteAty.this);
					} else if (totlPage.equals("1") && returnMyVoteBean.getData() == null) {
						notVote.setVisibility(View.VISIBLE);
						myVoteList.setVisibility(View.GONE);
					} else if (totlPage.equals("1") && returnMyVoteBean.getData().size() == 0) {
						notVote.setVisibility(View.VISIBLE);
						myVoteList.setVisibility(View.GONE);
					} else if (returnMyVoteBean.getData() != null && returnMyVoteBean.getData().size() != 0) {
						mdata.addAll(returnMyVoteBean.getData());
						myVoteAdpter.notifyDataSetChanged();
					} else {
						NDToast.showToast("没有更多数据啦");
					}
				} else if (totlPage.equals("1")) {
                    notVote.setVisibility(View.VISIBLE);
                    myVoteList.setVisibility(View.GONE);
                }
			}

			@Override
			protected ReturnMyVoteBean doInBackground(Object... params) {
				return MyVoteService.getMyVote(totlPage);
			}
		};
		// The task runs on a newly created cached thread pool rather than the AsyncTask default
		// executor.
		getMyVote.executeOnExecutor(Executors.newCachedThreadPool());
	}

	@Override
	public void onRefresh() {
		// After 2 s this ends the indicators and reloads from page 1.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				onLoad();
				i = 1;
				getVote(String.valueOf(i));
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The request uses i + 1 before i is advanced, so with i = 2 page 3 is requested
				// and i becomes 3; i advances even if that page comes back empty.
				getVote(String.valueOf(i + 1));
				onLoad();
				i = i + 1;
			}
		}, 2000);
	}

	/**
	 * Stops both the refresh and load-more indicators and sets the header's refresh time label to
	 * a fixed string.
	 */
	private void onLoad() {
		myVoteList.stopRefresh();
		myVoteList.stopLoadMore();
		myVoteList.setRefreshTime("刚刚");
	}

	/**
	 * The binding routes only the back button here, and it closes the screen.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_left:
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// mdata is null until a non-empty first page has arrived.
		if(mdata != null) {
			Intent intent = new Intent();
			intent.setClass(this, WebViewTempAty.class);
			// position - 1 skips the list header
			intent.putExtra("tempUrl", "http://vote.example:81/wap_web/vote/selectVoteH5.action?id=" + mdata.get(position - 1).getId());
			startActivity(intent);
		}
	}
}
