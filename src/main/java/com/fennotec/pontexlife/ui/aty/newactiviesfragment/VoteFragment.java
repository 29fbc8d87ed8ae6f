/*
 * Lists votes for logged-in owners and routes taps to vote pages, entry pages or the login screen.
 * onResume sets the status text and layouts from the login and owner state. For a logged-in owner
 * with a token, it also shows the loading view and calls GetVote; pull-to-refresh calls GetVote
 * too. GetVote fetches in the background, then either swaps in a new adapter wired with the three
 * click listeners or shows the empty layout. The running task is kept in asyncTask so
 * onDestroyView can cancel it.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.vote.ReturnVote;
import com.fennotec.pontexlife.module.service.vote.VoteService;
import com.fennotec.pontexlife.ui.adapter.VoteAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.vote.WanttoplayAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 投票
 */
public class VoteFragment extends NewBaseFragment implements AdapterView.OnItemClickListener {
  ListView voteList;
  Unbinder unbinder;
  RelativeLayout notVoteList;
  TextView sateCm;
  LinearLayout sateLayout;
  SmartRefreshLayout refreshlayout;
  LinearLayout cmLayout;
  MultipleStatusView multipleStatusView;
  TextView leavefor;
  ProgressBar progresssVote;

  /**
   * Holds the latest GetVote task so onDestroyView can cancel it; each GetVote call replaces it.
   */
  private AsyncTask asyncTask = null;
  /**
   * Rows from the last non-empty response; every click handler indexes into it by position.
   */
  private List<ReturnVote.DateBean> mdata;
  private VoteAdpter adpter;

  @Override
  protected void initView() {
    LogUtils.i("VoteFragment","start");

    voteList.setOnItemClickListener(this);
    refreshlayout.setRefreshHeader(new ClassicsHeader(getContext()));
    refreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
    // Load-more is disabled, so only pull-down refresh triggers a fetch.
    refreshlayout.setEnableLoadMore(false);

    refreshlayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh fetches only when a token is stored.
        if (!TextUtils.isEmpty(NDSharedPref.getToken())) {
          GetVote();
        }
      }
    });
    LogUtils.i("VoteFragment","end");
  }

  @Override
  public void onResume() {
    super.onResume();
    // cmLayout is shown only for a logged-in owner.
    cmLayout.setVisibility((SystemUtils.isLogined() && SystemUtils.isOwner()) ? View.VISIBLE : View.GONE);
    // The status layout is hidden only for a logged-in owner whose stored village id is not the
    // tourist id. Guests, non-owners and owners in the tourist village all see it.
    sateLayout.setVisibility((SystemUtils.isLogined() && SystemUtils.isOwner() && !TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID))) ? View.GONE : View.VISIBLE);
    // Not logged in gives no_login_vote, logged in but not an owner gives no_yezhu, and a
    // logged-in owner gets empty text.
    sateCm.setText((!SystemUtils.isLogined()) ? getResources().getString(R.string.no_login_vote) : !SystemUtils.isOwner() ? getResources().getString(R.string.no_yezhu) : "");
    // The button reads "tap to log in" when logged out and "become an owner" otherwise, matching
    // what onViewClicked does.
    leavefor.setText((!SystemUtils.isLogined()) ? "点击登录" : "成为业主");
    // Votes reload on every resume, not only on first display.
    if (SystemUtils.isLogined() && SystemUtils.isOwner() && !TextUtils.isEmpty(NDSharedPref.getToken())) {
      multipleStatusView.showLoading();
      GetVote(); //获取投票数据
    }
  }

  @Override
  public int getLayout() {
    return R.layout.frg_vote;
  }

  @Override
  protected void loadData() {

  }

  /**
   * Handles the child button in a row. For a logged-in user, a join count of "0" opens
   * WanttoplayAty with the vote id as OptionIds; any other count opens the race page for that vote
   * id. Logged-out users get the login dialog.
   */
  private VoteAdpter.VoteOnItemChildClickLinter Onitemlinter = new VoteAdpter.VoteOnItemChildClickLinter() {
    @Override
    public void VoteOnItemChildClickClick(int position, View v) {
      if (SystemUtils.isLogined()) {
//       跳转到选手 参赛 报名页面
        if (mdata.get(position).getJoinCount().equals("0")) {
          Intent intent = new Intent(getActivity(), WanttoplayAty.class);
          intent.putExtra("OptionIds", String.valueOf(mdata.get(position).getId()));
          startActivity(intent);
        } else {
          Intent intent = new Intent(getActivity(), WebViewTempAty.class);
          intent.putExtra("tempUrl", "http://app.example:81/wap_web/vote/myRace.action?voteId=" + mdata.get(position).getId());
          startActivity(intent);
        }
      } else {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LogindialogAty.class);
        startActivity(intent);
      }
    }
  };
  /**
   * Row tap from the adapter; it behaves like onItemClick and opens the vote page for the row's id
   * once logged in.
   */
  private VoteAdpter.VoteOnItemClickLinter onItemClickLinter = new VoteAdpter.VoteOnItemClickLinter() {
    @Override
    public void VoteOnItemClick(int position, View v) {
      if (SystemUtils.isLogined()) {
        if (mdata != null) {
          Intent intent = new Intent(getActivity(), WebViewTempAty.class);
          intent.putExtra("tempUrl", "http://app.example:81/wap_web/vote/selectVoteH5.action?id=" + mdata.get(position).getId());
          startActivity(intent);
        }

      } else {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LogindialogAty.class);
        startActivity(intent);
      }

    }
  };

  /**
   * Unlike the other two listeners, this one opens the vote page without checking login.
   */
  private VoteAdpter.document_survey_OnItemClickLinter document_surveyonItemClickLinter = new VoteAdpter.document_survey_OnItemClickLinter() {
    @Override
    public void document_survey_OnItemClickLinter(int position, View v) {
      if (mdata != null) {
        Intent intent = new Intent(getActivity(), WebViewTempAty.class);
        intent.putExtra("tempUrl", "http://app.example:81/wap_web/vote/selectVoteH5.action?id=" + mdata.get(position).getId());
        startActivity(intent);
      }
    }
  };

  /**
   * Only leavefor is handled. Logged-out users go to login, and logged-in non-owners or users in
   * the tourist village go to registration with their phone number. A logged-in owner of another
   * village triggers nothing.
   */
  public void onViewClicked(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.leavefor:
        if (SystemUtils.isLogined()) {
          if (!SystemUtils.isOwner() || TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID))) { //小区号
            startActivity(new Intent(getActivity(), RegisternextAty.class).putExtra("phonenum", NDSharedPref.getPhonenum()));
          }
        } else {
          startActivity(new Intent(getActivity(), LogindialogAty.class));
        }
        break;
    }
  }

  private void GetVote() {
    asyncTask = new AsyncTask<Void,Void,ReturnVote>(){
      @Override
      protected void onPreExecute() {
      }
      @Override
      protected ReturnVote doInBackground(Void... voids) {
        return VoteService.getVote();
      }
      @Override
      protected void onPostExecute(ReturnVote vote) {
        super.onPostExecute(vote);
        // Both indicators finish and the loading view gives way to content before the result is
        // checked, so a failure leaves no spinner.
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
        multipleStatusView.showContent();
        if (SystemUtils.validateData(vote, getActivity())) {
          if (vote.getDate() != null && vote.getDate().size() != 0) {
            notVoteList.setVisibility(View.GONE);
            voteList.setVisibility(View.VISIBLE);
            LogUtils.i("relst", vote.toString());
            // The previous list is emptied before mdata is pointed at the new one.
            if (mdata != null) {
              mdata.clear();
            }
            mdata = vote.getDate();
            // Each response gets a new adapter carrying the three listeners above.
            adpter = new VoteAdpter(getActivity(), mdata, Onitemlinter, onItemClickLinter, document_surveyonItemClickLinter);
            voteList.setAdapter(adpter);
          } else {
            // An empty list and failed validation both show notVoteList and hide the list.
            notVoteList.setVisibility(View.VISIBLE);
            voteList.setVisibility(View.GONE);
          }
        } else {
          notVoteList.setVisibility(View.VISIBLE);
          voteList.setVisibility(View.GONE);
        }

      }
    }.execute();
  }

  /**
   * Logged-in users open the vote page for the tapped row; others get the login dialog.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (SystemUtils.isLogined()) {
      if (mdata != null) {
        Intent intent = new Intent(getActivity(), WebViewTempAty.class);
        intent.putExtra("tempUrl", "http://app.example:81/wap_web/vote/selectVoteH5.action?id=" + mdata.get(position).getId());
        startActivity(intent);
      }
    } else {
      Intent intent = new Intent();
      intent.setClass(getActivity(), LogindialogAty.class);
      startActivity(intent);
    }

  }

  /**
   * 取消网络
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancelling an unfinished task means onCancelled runs instead of onPostExecute, so the
    // destroyed views aren't touched; cancel(true) also interrupts the background thread.
    if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
      asyncTask.cancel(true);
    }
  }
}
