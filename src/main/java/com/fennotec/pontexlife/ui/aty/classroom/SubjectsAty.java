/*
 * Shows one subject's study progress and exam summary, fetched through ClassRoomServcie.Subjects,
 * and opens related screens for that subject. onCreate binds the views. Every onResume then calls
 * initView, which reads the "subjectId" extra and starts a fresh background query, so the figures
 * refresh each time the screen returns. When the query finishes, onPostExecute fills in progress,
 * reading, exam count and score. It also enables the test button only when the studied-chapter
 * count equals the total. onViewClicked forwards subjectId to every screen it opens.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnSubjectsBean;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.text.DecimalFormat;

/**
 * 科目页面
 */
public class SubjectsAty extends NewBaseAty {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * SubjectsAty_ViewBinding. They stay null before that and after unbind.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView studyNum;
    TextView studyPro;
    TextView reading;
    TextView myStudy;
    TextView testPro;
    TextView myTest;
    LinearLayout errorRcode;
    LinearLayout testRecode;
    LinearLayout rankList;
    /**
     * Re-read from the Intent on each resume. onViewClicked passes it on, so it decides which
     * subject the next screens load.
     */
    private String subjectId;
   /**
    * Holds the subject map from the most recent successful query.
    */
   private ReturnSubjectsBean.DataBean.SubjectMapBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_subject);
        // Views must be bound here, before onResume, because initView writes tvTitle immediately.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on resume, not only on create, means progress made on a chapter or test screen
        // shows once the user comes back.
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("邦课堂");
        subjectId = getIntent().getStringExtra("subjectId");
        Subjects(subjectId);
    }

    //科目查詢
    private void Subjects(final String subjectId) {
        // doInBackground runs the service call off the main thread. onPostExecute then updates
        // views on the main thread.
        new AsyncTask<Void, Void, ReturnSubjectsBean>() {
            @Override
            protected void onPostExecute(ReturnSubjectsBean returnSubjectsBean) {
                super.onPostExecute(returnSubjectsBean);
                // If validation fails or data is null, every view keeps its previous text and
                // myTest keeps its previous clickable state.
                if (SystemUtils.validateData(returnSubjectsBean, SubjectsAty.this) &&
                        returnSubjectsBean.getData() != null) {
                    listBean=returnSubjectsBean.getData().getSubjectMap();
                    //已完成的章节数
                    String count = returnSubjectsBean.getData().getSubjectMap().getStudyChapterCount();
                    //章节总数
                    String study = returnSubjectsBean.getData().getSubjectMap().getChapterCount();
                    LogUtils.i("count",count);
                    LogUtils.i("study",study);
                    LogUtils.i("count/study",Float.parseFloat(count) / Float.parseFloat(study)*100+"");
                    // The counts are compared as strings, not numbers. For example, "5" and "5"
                    // enable the test, while "5" and "5.0" would not.
                    if (count.equals(study)) {
                        myTest.setClickable(true);
                        myTest.setBackgroundResource(R.drawable.vote_text);
                    } else {
                        myTest.setClickable(false);
                        myTest.setBackgroundResource(R.drawable.btn_circlegrey);
                    }
                    float pro;
                    // A count of "0" gives 0 without parsing. Otherwise pro = count / total * 100;
                    // for example, 3 of 8 chapters gives 37.5.
                    if (count.equals("0")) {
                        pro = 0;
                    } else {
                        pro = (((Float.parseFloat(count) / Float.parseFloat(study))) * 100);
                    }
                    // The pattern keeps at least one integer digit and exactly two decimals, so
                    // 37.5 shows as 37.50% and 0 as 0.00%.
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    studyPro.setText(decimalFormat.format(pro) + "%");
                    //已阅读文档
                    reading.setText(returnSubjectsBean.getData().getSubjectMap().getStudyCount());
                    //已考试总数
                    studyNum.setText(returnSubjectsBean.getData().getSubjectMap().getExamCount());
                    //科目成绩
                    testPro.setText(returnSubjectsBean.getData().getSubjectMap().getScore());
                }
            }

            @Override
            protected ReturnSubjectsBean doInBackground(Void... params) {
                return ClassRoomServcie.Subjects(subjectId);
            }
        }.execute();
    }

    public void onViewClicked(View view) {
        // One Intent serves all cases. Only the matching case sets its target class and starts it,
        // while btn_left just closes the screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.my_study:
                intent.setClass(this, ChapterListAty.class);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
                break;
            case R.id.my_test:  //我的测试
                intent.setClass(this, BrowseAty.class);
                intent.putExtra("subjectId", subjectId);
                // Opens the same BrowseAty as the error_rcode case. Only this extra's value tells
                // the two apart.
                intent.putExtra("simjectType", "1");  //1:测试模式，2:错题模式
                startActivity(intent);
                break;
            case R.id.test_recode: //测试记录
                intent.setClass(this, TestrecordAty.class);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
                break;
            case R.id.rank_list:   //排行榜
                intent.setClass(this, ClassRoomRankingAty.class);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
                break;
            case R.id.error_rcode:  //错题
                intent.setClass(this, BrowseAty.class);         //页面跳转
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("simjectType", "2");  //1:测试模式，2:错题模式
                startActivity(intent);
                break;
        }
    }
}
