/*
 * Shows a finished exam's score from Intent extras, with a pass or fail message and a button that
 * either opens the wrong answers or closes the screen. onCreate binds the views and then calls
 * initView, which reads the extras once. The score extra must parse as an integer. When the score
 * is below 100, examId is passed on to BrowseAty.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * 考试结果
 **/
public class TestResultsAty extends NewBaseAty {
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView testScore;
    TextView testDescribe;
    TextView wrongTopic;
    private String score;
    private String mistakeCount;
    private String examId;
    private String simjectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_testresylt);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        tvTitle.setText("考试结果");
        examId = getIntent().getStringExtra("examId");
        score = getIntent().getStringExtra("score");
        mistakeCount = getIntent().getStringExtra("mistakeCount");
        simjectType=getIntent().getStringExtra("simjectType");
        // The button's label and its action both depend on the score. Here it is a string test
        // against "100"; onViewClicked uses an integer test.
        wrongTopic.setText(score.equals("100") ? "确定" : "查看错题");
        testScore.setText(score);
        //分数控制
        if (Integer.parseInt(score) == 100) {
            testDescribe.setText("恭喜您,获得满分!");
        } else if (Integer.parseInt(score) >= 80) {
            testDescribe.setText("恭喜您,通过本次科目考试!");
        } else if (Integer.parseInt(score) < 80) {
            testDescribe.setText("本次考试未通过,继续努力喔!");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.wrong_topic:
                // Below 100, opens BrowseAty keyed by examId rather than subjectId, with mode "2".
                // At 100, the button just closes the screen.
                if (Integer.parseInt(score) < 100) {
                    startActivity(new Intent(this, BrowseAty.class)
                            .putExtra("examId", examId)
                            .putExtra("simjectType", "2"));
                } else {
                    finish();
                }
                break;
        }
    }
}
