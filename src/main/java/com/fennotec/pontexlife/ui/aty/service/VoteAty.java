/*
 * Shows the vote and activity list. `onCreate` binds the views through `VoteAty_ViewBinding`, then
 * `initView` sets the title bar and starts `GetVote`. `GetVote` fetches a `ReturnVote` on a
 * background thread and, back on the UI thread, keeps its date list in `mdata` and wraps it in a
 * `VoteAdpter`. The adapter's two listeners send taps to `JoinOnItemClick` and `VoteOnItemClick`,
 * which both use the position as an index into `mdata`.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.vote.ReturnVote;
import com.fennotec.pontexlife.module.service.vote.VoteService;
import com.fennotec.pontexlife.ui.adapter.VoteAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.vote.WanttoplayAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.List;

public class VoteAty extends NewBaseAty implements VoteAdpter.VoteOnItemChildClick, VoteAdpter.VoteOnItemClick {

    ListView voteList;
    private VoteAdpter adpter;
    private List<ReturnVote.DateBean> mdata;
    LinearLayout btnLeft;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_vote);
        // Binding has to come before `initView`, because `initView` dereferences `btnLeft` and
        // `tvTitle`, which stay null until `ButterKnife.bind` assigns them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {

        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("投票");
        GetVote();

        // The decrypted text is only written to the log; nothing else reads it, and a decryption
        // failure is printed and then ignored.
        try {
            LogUtils.i("解密", AES.Decrypt("b0bd8c54d1d1c65891da8d24a287ba44",AES.sKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动和投票信息
     */
    private void GetVote() {
        // `doInBackground` makes the network call off the main thread, and `onPostExecute` runs on
        // the UI thread, where it is allowed to assign `mdata` and set the list adapter.
        new AsyncTask<Void, Void, ReturnVote>(){
            @Override
            protected void onPostExecute(ReturnVote relst) {
                super.onPostExecute(relst);
                // mdata stays null until a response with a non-null date list arrives (a server that
                // gives no answer brings none), so clicks before that find no data.
                if (relst != null && relst.getDate()!=null){
                    LogUtils.i("relst",relst.toString());
                    mdata =relst.getDate();
                    // Each listener gets `(position, view)` and passes it on as `(view, position)`
                    // to the activity's interface methods, so both tap paths index the same
                    // `mdata` list that backs the adapter.
                    adpter = new VoteAdpter(VoteAty.this, mdata, new VoteAdpter.VoteOnItemChildClickLinter() {
                        @Override
                        public void VoteOnItemChildClickClick(int position, View view) {
                            JoinOnItemClick(view, position);
                        }
                    }, new VoteAdpter.VoteOnItemClickLinter() {
                        @Override
                        public void VoteOnItemClick(int position, View view) {
                            VoteAty.this.VoteOnItemClick(view, position);
                        }
                    }, null);
                    voteList.setAdapter(adpter);
                }
            }

            @Override
            protected ReturnVote doInBackground(Void... voids) {
                return VoteService.getVote();
            }
        }.execute();
    }

    /**
     * Called by the debouncing listener that `VoteAty_ViewBinding` attaches to `btn_left`; any
     * other id falls through and is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
           case R.id.btn_left:
               finish();
               break;
        }
    }

    @Override
    public void JoinOnItemClick(View v, int position) {

        // The tapped row's id from `mdata` goes to `WanttoplayAty` under the extra key
        // `OptionIds`.
        Intent intent = new Intent(VoteAty.this,WanttoplayAty.class);
        intent.putExtra("OptionIds",mdata.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void VoteOnItemClick(View v, int position) {
        // Taps that arrive before a response has filled `mdata` are dropped.
        if (mdata !=null)
        {
            Intent intent = new Intent(VoteAty.this, WebViewTempAty.class);
            // The item id is appended as the `id` query parameter, so an item with id 7 opens
            // `...selectVoteH5.action?id=7` in `WebViewTempAty`.
            intent.putExtra("tempUrl","http://portal.example:81/wap_web/vote/selectVoteH5.action?id="+mdata.get(position).getId());
            startActivity(intent);
        }
    }



}
