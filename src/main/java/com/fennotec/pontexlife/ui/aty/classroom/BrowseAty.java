/*
 * Shows a pager of question pages for one subject in one of three modes, chosen by the
 * "simjectType" extra: "1" a test, "2" wrong answers, "3" a chapter. Each mode fetches a
 * ReturnTestBean on an AsyncTask and gives ViewAdpter one BrowseFragment per question. Pages
 * report swipes as BrowseBus events to Upordown, which moves the pager. In test mode it also
 * gathers answers and submits them on the last page; in chapter mode it offers the next chapter
 * there. In chapter mode the finish override posts a study record with the current state, progress
 * and next-chapter choice. EventBus delivery starts in onResume and stops in onDestroy.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.classroom.BrowseBean;
import com.fennotec.pontexlife.model.classroom.RetuenChapterListBean;
import com.fennotec.pontexlife.model.classroom.ReturnTestBean;
import com.fennotec.pontexlife.model.classroom.ReturnTestRlsultBean;
import com.fennotec.pontexlife.module.eventbus.BrowseBus;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CustomViewPager;
import com.fennotec.pontexlife.ui.widget.NextchapterDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 邦课堂
 */
public class BrowseAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    CustomViewPager viewpagerBrowse;

    private String sumbict;
    private String sumbictName;
    private String sumbjectType;
    private String eximpid;
    /**
     * Answers per question, indexed by page position. Upordown fills it from each event's answer
     * list and TestSumbit sends it on the last page.
     */
    private List<List<String>> mdata;
    /**
     * Exam id from the intent, used only by the wrong-answer query; eximpid is the id returned by
     * the test query and is the one submitted.
     */
    private String httpeximpid;
    private String chapterId;
    /**
     * Sent as "0" or "1" with the study record. It is 1 when the studytype extra is "1" or after
     * the user accepts the next-chapter dialog.
     */
    private int studyState = 0;
    /**
     * Id of the question to resume from. Every BrowseBus event overwrites it with the id of the
     * page that sent it.
     */
    private String studyProgress;
    private String studytype;
    /**
     * Chapter list passed between chapter screens; the next chapter is the one at index
     * adpterposition + 1.
     */
    private List<RetuenChapterListBean.DataBean.ChapterListBean> next_chapterdata;
    /**
     * Set together with nexadid by the next-chapter dialog and read by finish, so Learningrecord
     * knows whether to open another chapter.
     */
    private boolean next;
    private String nexadid;
    /**
     * This chapter's index in next_chapterdata, or -1 when the "position" extra is absent.
     */
    private int adpterposition;
    TextView basenoText;
    LinearLayout baseLinlayout;
    private NextchapterDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_browse);
        // Views must be bound before initView, which writes to tvTitle straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        mdata = new ArrayList<>();
        sumbict = getIntent().getStringExtra("subjectId");
        sumbictName = getIntent().getStringExtra("sumbictName");
        sumbjectType = getIntent().getStringExtra("simjectType");
        httpeximpid = getIntent().getStringExtra("examId");
        chapterId = getIntent().getStringExtra("chapterId");
        adpterposition = getIntent().getIntExtra("position", -1);
        studyProgress = getIntent().getStringExtra("studyProgress");
        studytype = getIntent().getStringExtra("studytype");
        // Only the string "1" gives state 1; null or any other value gives 0.
        studyState = (studytype != null && studytype.equals("1")) ? 1 : 0;
        next_chapterdata = (List<RetuenChapterListBean.DataBean.ChapterListBean>) getIntent().getSerializableExtra("nextchapter");
        // The "simjectType" extra is required here, since this line and the later mode checks call
        // equals on it.
        tvTitle.setText(sumbjectType.equals("1") ? "我要做题" : (sumbjectType.equals("2") ? "错题列表" : "邦课堂"));
        // The three checks exclude each other; a value other than "1", "2" or "3" loads nothing
        // and leaves the pager empty.
        if (sumbjectType.equals("1")) {
            Test(sumbict);
        }
        if (sumbjectType.equals("2")) {
            Wrong_Topic(httpeximpid, sumbict);
        }
        if (sumbjectType.equals("3")) {
            Chapter(sumbict, chapterId);
        }
    }

    private void Test(final String id) {
        new AsyncTask<Void, Void, ReturnTestBean>() {
            @Override
            protected ReturnTestBean doInBackground(Void... voids) {
                return ClassRoomServcie.TestList(id);
            }

            @Override
            protected void onPostExecute(ReturnTestBean returnTestBean) {
                super.onPostExecute(returnTestBean);
                // Only a response that passes SystemUtils.validateData is used; a missing or empty
                // question list returns early and sets no adapter.
                if (SystemUtils.validateData(returnTestBean, BrowseAty.this)) {
                    if (returnTestBean.getData() == null) return;
                    if (returnTestBean.getData().getQuestionList() == null ||
                            returnTestBean.getData().getQuestionList().size() < 1) return;
                    List<BaseFragment> mbaselist = new ArrayList<>();
                    int current = 0;
                    // Stored for TestSumbit, which sends the answers under this exam id.
                    eximpid = returnTestBean.getData().getExamId() + "";
                    for (int i = 0; i < returnTestBean.getData().getQuestionList().size(); i++) {
                        // Picks the resume page. If studyProgress is "b" and the question ids are
                        // [a, b, c], current becomes 1; with no match the pager stays on page 0.
                        if (studyProgress != null && studyProgress.equals(returnTestBean.getData().getQuestionList().get(i).getQuestionId())) {
                            current = i;
                        }
                        BrowseBean browseBean = new BrowseBean();
                        // Every page gets the total count, its own index and the mode along with
                        // its question.
                        browseBean.setSize(returnTestBean.getData().getQuestionList().size());
                        browseBean.setType(sumbictName);
                        browseBean.setDabean(returnTestBean.getData().getQuestionList().get(i));
                        browseBean.setPosition(i);
                        browseBean.setSubjectType(sumbjectType);
                        BrowseFragment browseFragment = new BrowseFragment();
                        mbaselist.add(browseFragment.newInstance(browseBean));
                    }
                    //adapter
                    ViewAdpter viewAdpter = new ViewAdpter(getSupportFragmentManager(), mbaselist);
                    viewpagerBrowse.setAdapter(viewAdpter);
                    // Set after the adapter, since the pager has no pages before that.
                    viewpagerBrowse.setCurrentItem(current);
                }
            }
        }.execute();
    }

    private void Wrong_Topic(final String examid, final String subjectid) {
        new AsyncTask<Void, Void, ReturnTestBean>() {
            @Override
            protected ReturnTestBean doInBackground(Void... voids) {
                return ClassRoomServcie.Wrong_Topic(examid, subjectid);
            }

            @Override
            protected void onPostExecute(ReturnTestBean returnTestBean) {
                super.onPostExecute(returnTestBean);
                if (SystemUtils.validateData(returnTestBean, BrowseAty.this)) {
                    if (returnTestBean.getData() == null) return;
                    if (returnTestBean.getData().getQuestionList() == null ||
                            returnTestBean.getData().getQuestionList().size() < 1) {
                        // With no wrong answers, the pager is hidden and the placeholder text is
                        // shown instead.
                        baseLinlayout.setVisibility(View.VISIBLE);
                        viewpagerBrowse.setVisibility(View.GONE);
                        basenoText.setText("暂无错题记录");
                        return;
                    }
                    List<BaseFragment> mbaselist = new ArrayList<>();

                    for (int i = 0; i < returnTestBean.getData().getQuestionList().size(); i++) {
                        BrowseBean browseBean = new BrowseBean();
                        browseBean.setSize(returnTestBean.getData().getQuestionList().size());
                        browseBean.setType(sumbictName);
                        browseBean.setDabean(returnTestBean.getData().getQuestionList().get(i));
                        browseBean.setPosition(i);
                        browseBean.setSubjectType(sumbjectType);
                        BrowseFragment browseFragment = new BrowseFragment();
                        mbaselist.add(browseFragment.newInstance(browseBean));
                    }

                    //adapter
                    ViewAdpter viewAdpter = new ViewAdpter(getSupportFragmentManager(), mbaselist);
                    viewpagerBrowse.setAdapter(viewAdpter);
                    // Switches back from the placeholder, as the same layout holds both views.
                    baseLinlayout.setVisibility(View.GONE);
                    viewpagerBrowse.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    private void Chapter(final String subject, final String chapterid) {
        new AsyncTask<Void, Void, ReturnTestBean>() {
            @Override
            protected ReturnTestBean doInBackground(Void... voids) {
                return ClassRoomServcie.Study(subject, chapterid);
            }

            @Override
            protected void onPostExecute(ReturnTestBean returnTestBean) {
                super.onPostExecute(returnTestBean);
                if (SystemUtils.validateData(returnTestBean, BrowseAty.this)) {
                    if (returnTestBean.getData() == null) return;
                    if (returnTestBean.getData().getQuestionList() == null ||
                            returnTestBean.getData().getQuestionList().size() < 1) return;
                    List<BaseFragment> mbaselist = new ArrayList<>();

                    for (int i = 0; i < returnTestBean.getData().getQuestionList().size(); i++) {
                        BrowseBean browseBean = new BrowseBean();
                        browseBean.setSize(returnTestBean.getData().getQuestionList().size());
                        browseBean.setType(sumbictName);
                        browseBean.setDabean(returnTestBean.getData().getQuestionList().get(i));
                        browseBean.setPosition(i);
                        browseBean.setSubjectType(sumbjectType);
                        BrowseFragment browseFragment = new BrowseFragment();
                        mbaselist.add(browseFragment.newInstance(browseBean));
                    }
                    //adapter
                    ViewAdpter viewAdpter = new ViewAdpter(getSupportFragmentManager(), mbaselist);
                    // Chapter mode sets no resume page and always opens on page 0.
                    viewpagerBrowse.setAdapter(viewAdpter);
                }
            }
        }.execute();
    }

    /**
     * Posts the study record. When the server accepts it and next is true, it opens a new
     * chapter-mode BrowseAty for nextchapterid at position + 1 and passes the same chapter list
     * along. No studytype or studyProgress is forwarded, so that screen starts with state 0 and on
     * the first question.
     */
    private void Learningrecord(final String subjectId, final String chapterId, final String studyState,
                                final String studyProgress, final boolean next, final String nextchapterid) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return ClassRoomServcie.Learningrecord(subjectId, chapterId, studyState, studyProgress);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if (SystemUtils.validateData(returnMessageBean, BrowseAty.this)) {
                    if (next) {
                        startActivity(new Intent(BrowseAty.this, BrowseAty.class)
                                .putExtra("subjectId", sumbict).putExtra("chapterId", nextchapterid)
                                .putExtra("simjectType", "3").putExtra("position", adpterposition + 1)
                                .putExtra("nextchapter", (Serializable) next_chapterdata));
                    }
                }
            }
        }.execute();
    }

    @Subscribe
    public void Upordown(BrowseBus browseBus) {
        // Progress is updated on every event, including backward swipes.
        studyProgress = browseBus.getQuestionId();
        if (browseBus.isUp_or_Down()) {//向下滚动
            // A forward swipe moves the pager first, before any mode-specific handling.
            viewpagerBrowse.setCurrentItem(browseBus.getPosition() + 1);
            if (sumbjectType.equals("2")) {
                // In wrong-answer mode, a forward swipe on the last page (getLast "1") closes the
                // screen.
                if (browseBus.getLast().equals("1")) {
                    finish();
                }
                return;
            }
            if (sumbjectType.equals("3")) {
                if (browseBus.getLast().equals("1")) {
                    // The first listener only closes the dialog. The second picks the next chapter
                    // and finishes, and finish posts the record.
                    dialog = new NextchapterDialog(BrowseAty.this,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Looks up index adpterposition + 1; for example, position 2 gives
                            // index 3. If the list has 3 or fewer entries, nexadid stays null,
                            // next is false, and finish only posts the record.
                            for (int i = 0; i < next_chapterdata.size(); i++) {
                                if ((adpterposition + 1) == i) {
                                    nexadid = next_chapterdata.get(i).getChapterId();
                                    break;
                                }
                            }
                            // Marks the chapter as studied. finish() then posts the record with
                            // this state, and opens the next chapter when there is one.
                            studyState = 1;
                            next = nexadid != null;
                            finish();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            } else {
                // Records answers by position. With mdata holding 2 lists, position 2 appends a
                // third list, and position 1 clears list 1 and refills it with the new answers.
                if (mdata.size() <= browseBus.getPosition()) {//第一次做滑动
                    mdata.add(browseBus.getMdalist());
                } else {
                    for (int i = 0; i < mdata.size(); i++) {
                        if (i == browseBus.getPosition()) {
                            mdata.get(i).clear();
                            mdata.get(i).addAll(browseBus.getMdalist());
                        }
                    }
                }
                LogUtils.i("答案", mdata.toString());
                //提交数据
                if (browseBus.getLast().equals("1")) {
                    // The last page triggers submission with every answer gathered so far.
                    TestSumbit(eximpid, mdata);
                }
            }
        } else {//向上滚动
            // A backward swipe only moves the pager back one page; no answers are recorded.
            viewpagerBrowse.setCurrentItem(browseBus.getPosition() - 1);
        }
    }

    /**
     * Shows the loading dialog while the answers post. On a valid result it opens TestResultsAty
     * with the score, the mistake count, the exam id and the mode, then closes this screen.
     * dismissLoading runs before validation, so the dialog also closes when the response is
     * rejected.
     */
    private void TestSumbit(final String eximpid, final List<List<String>> mdata) {
        new AsyncTask<Void, Void, ReturnTestRlsultBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnTestRlsultBean doInBackground(Void... voids) {
                return ClassRoomServcie.TestSumbit(eximpid, mdata);
            }

            @Override
            protected void onPostExecute(ReturnTestRlsultBean returnTestRlsultBean) {
                super.onPostExecute(returnTestRlsultBean);
                dismissLoading();
                if (SystemUtils.validateData(returnTestRlsultBean, BrowseAty.this)) {
                    if (returnTestRlsultBean.getData() == null) return;
                    startActivity(new Intent(BrowseAty.this, TestResultsAty.class)
                            .putExtra("score", returnTestRlsultBean.getData().getScore() + "")
                            .putExtra("mistakeCount", returnTestRlsultBean.getData().getMistakeCount() + "")
                            .putExtra("examId", eximpid)
                            .putExtra("simjectType", sumbjectType));
                    finish();
                }
            }
        }.execute();
    }

    /**
     * Pages over fragments that were built in advance, one per question. getItem hands back the
     * prebuilt instance for a position and tells it its index through setPo.
     */
    public class ViewAdpter extends FragmentPagerAdapter {
        private FragmentManager fm;
        private List<BaseFragment> mbaselsit;

        public ViewAdpter(FragmentManager fm, List<BaseFragment> mbaselist) {
            super(fm);
            this.mbaselsit = mbaselist;
            this.fm = fm;
        }

        List<ReturnTestBean.DataBean.QuestionListBean> mdata;

        @Override
        public Fragment getItem(final int i) {
            // The stored instance is returned as it is; FragmentPagerAdapter calls getItem only
            // for positions whose fragment is not yet in the manager.
            BrowseFragment browseFragment = (BrowseFragment) mbaselsit.get(i);
            browseFragment.setPo(i);
            return browseFragment;
        }

        @Override
        public int getCount() {
            return mbaselsit.size();
        }
    }

    /**
     * Bound to the btn_left click by BrowseAty_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // In chapter mode, every finish posts the study record: from the title-bar back view, the
        // next-chapter dialog or wrong-answer completion alike.
        if (sumbjectType.equals("3")) {
            Learningrecord(sumbict, chapterId, studyState + "", studyProgress, next, nexadid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because onResume runs again each time the screen returns to the front, and
        // registering twice is not allowed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery only when the screen is destroyed, so events
        // still arrive while it is paused.
        EventBus.getDefault().unregister(this);
    }
}
