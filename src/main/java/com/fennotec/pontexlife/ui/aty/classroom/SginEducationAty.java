/*
 * Runs the daily sign-in quiz for one question passed in as "sgindata". The question is shown with
 * its options, the user's picks are collected, and on confirm they are compared with the
 * question's correct option ids. A match sends a sign-in with status "1" and shows a success
 * dialog; a mismatch shows a dialog whose button sends status "0". The sign reply either carries a
 * next question, which reopens this screen with it, or ends the attempt. answerList and answid
 * carry the picks from the option listener to the confirm handler.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnSginCBean;
import com.fennotec.pontexlife.model.classroom.ReturnTestBean;
import com.fennotec.pontexlife.module.intefce.OnBaseChekLister;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.adapter.BrowseAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.PublicDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * @for 签到课堂
 */
public class SginEducationAty extends NewBaseAty{
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.browse_position)
    TextView browsePosition;
    @BindView(R.id.browse_type)
    TextView browseType;
    @BindView(R.id.browse_title)
    TextView browseTitle;
    @BindView(R.id.browse_list)
    ListView browseList;
    @BindView(R.id.next_question)
    TextView nextQuestion;
    @BindView(R.id.on_a_topic)
    TextView onATopic;
    @BindView(R.id.correct_answer)
    TextView correctAnswer;


    /**
     * Built from the question's options and type; for single answers the option listener tells it
     * which row is selected.
     */
    private BrowseAdpter adpter;
    /**
     * The current question; initView reads it straight from the intent and uses it at once, so the
     * extra must be present.
     */
    private ReturnTestBean.DataBean.QuestionListBean mdata;
    private PublicDialog dialog;
    /**
     * Each entry holds the picked option's id under "optionid", its row as "position" and the
     * question name as "title"; confirm compares only "optionid".
     */
    private List<Map<String,String>> answerList; //答案list
    /**
     * Picked option ids, sent with either sign request as "falseOptionIds".
     */
    private List<String> answid; //选中答案id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("wwwww","2222222");
        setContentView(R.layout.aty_se);
        ButterKnife.bind(this);
        // Called here so the question is on screen as soon as the activity is created.
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("答题签到");
        // With the title bar's back button hidden, the screen is closed through the dialogs, whose
        // buttons call finish.
        btnLeft.setVisibility(View.GONE);
        answerList = new ArrayList<>();
        answid = new ArrayList<>();
        // Both the home screen and a sign reply carrying a next question put this bean under
        // "sgindata".
        mdata = (ReturnTestBean.DataBean.QuestionListBean) getIntent().getSerializableExtra("sgindata");
        adpter = new BrowseAdpter(mdata.getOptionList(), mdata.getQuestionType(), "1",
                SginEducationAty.this, OnBaseCheck());
        browseList.setAdapter(adpter);

        String type = mdata.getQuestionType();
        // Type "1" reads single choice, "2" multiple choice, and any other value true/false.
        browseType.setText(type.equals("1") ? "单选"
                :type.equals("2") ? "多选" : "判断");
        browseTitle.setText(mdata.getQuestionName());
        // Only one question is shown, so the previous-question control is hidden and the next
        // button is relabelled as confirm.
        onATopic.setVisibility(View.GONE);
        nextQuestion.setText("确定");
    }

    //Item选中监听
    private OnBaseChekLister OnBaseCheck(){
        return new OnBaseChekLister() {
            @Override
            public void OnBaseCheck(View v, int positon, boolean isCheck) {
                // The question type decides whether a check replaces the current pick or adds to
                // the picks.
                String type = mdata.getQuestionType();
                LogUtils.i("type", type);
                // For single and true/false questions the adapter is told the row so only it shows
                // as selected, and a check replaces both lists with just this option, e.g. tapping
                // row 2 after row 0 leaves only row 2's id.
                if (type.equals("1") || type.equals("3")) { //判断题和单选
                    adpter.setPositions(positon);
                    adpter.notifyDataSetInvalidated();
                    if (isCheck) {
                        answerList.clear();
                        answid.clear();
                        Map<String, String> map = new HashMap<>();
                        map.put("optionid", mdata.getOptionList().get(positon).getOptionId());
                        map.put("position", positon + "");
                        map.put("title", mdata.getQuestionName());
                        answid.add(mdata.getOptionList().get(positon).getOptionId());
                        answerList.add(map);
                        // Returning keeps a single-answer check out of the adding code below; an
                        // uncheck of these types still falls through to the removal loop.
                        return;
                    }
                }
                // Multiple choice, or an uncheck of any type: a check appends the option to both
                // lists.
                if (isCheck) {
                    Map<String, String> map = new HashMap<>();
                    map.put("optionid", mdata.getOptionList().get(positon).getOptionId());
                    map.put("position", positon + "");
                    map.put("title", mdata.getQuestionName());
                    answid.add(mdata.getOptionList().get(positon).getOptionId());
                    answerList.add(map);
                    LogUtils.i("选中之后的答案", answerList.toString());
                } else {
                    // An uncheck removes the answerList entries whose option id matches this row's
                    // option.
                    for (int i = 0; i < answerList.size(); i++) {
                        if (answerList.get(i).get("optionid").equals(mdata.getOptionList().get(positon).getOptionId())) {
                            answerList.remove(i);//取消之后，把之前选中的答案id 移除
                        }
                    }
                    LogUtils.i("取消之后的答案", answerList.toString());

                }
            }
        };
    }




    @OnClick({R.id.btn_left, R.id.next_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.next_question: //确认
                // Confirm needs at least one pick; otherwise a toast asks for an answer and
                // nothing is sent.
                if(answerList == null || answerList.size() == 0){
                    NDToast.showToast("请选择答案");
                    return;
                }
                //先选取正确答案，单独判断以及多选
                String[] answd = mdata.getAnswerId().split("\\,");
                // answd now holds the correct option ids from the comma-separated answer id
                // string, e.g. "11,12" gives [11, 12].
                LogUtils.i("shuju",mdata.getAnswerId());
                LogUtils.i("fengge",answd.toString());

                //用用户选中的和正确的答案进行比较,只比较双方有无,没有先后顺序
                int count = 0;
                // count is the number of pairs of a correct id and a picked entry with equal ids;
                // with correct "11,12" and picks 11 and 12, count is 2.
                for (int i = 0; i < answd.length; i++) {
                    for (int j = 0; j < answerList.size(); j++) {
                        if (answerList.get(j).get("optionid").equals(answd[i])) {
                            count++;
                        }
                    }
                }

                // Both equalities are needed: picking only 11 gives count 1, not 2 (an answer
                // missing), and picking 11, 12 and 13 gives count 2 against 3 picks (an extra
                // answer); only the exact set passes.
                if (count == answd.length && count == answerList.size()) { //相等就是签到成功
                    Map<String, Object> map = new HashMap<>();
                    map.put("houseId",NDSharedPref.getHouseId());
                    // Status "1" marks a correct answer and is sent while the success dialog is
                    // shown.
                    map.put("signStatus","1");
                    map.put("falseOptionIds",answid);
                    map.put("questionId", mdata.getQuestionId());
                    Sgin(map);
                    // Dialog style "2" is the success dialog; its button closes the dialog and
                    // then this screen.
                    dialog = new PublicDialog(SginEducationAty.this,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    },"2");
                    dialog.show();
                } else {
                    //到下一道题
                    dialog = new PublicDialog(SginEducationAty.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("houseId",NDSharedPref.getHouseId());
                            map.put("signStatus","0");
                            map.put("falseOptionIds",answid);
                            map.put("questionId", mdata.getQuestionId());
                            Sgin(map);
                        }
                    }, "3");
                    dialog.show();
                }
                break;
        }
    }

    //每日签到
    private void Sgin(Map<String, Object> map){
        // Reply handling: non-null data is a new question, so this screen closes and reopens with
        // it. After a wrong answer (status "0"), no data plus any message other than the exact
        // "签到成功" shows the final failure dialog; a right answer's dialog is already shown.
        // A failed validation just closes the screen.
        @SuppressLint("StaticFieldLeak") AsyncTask<?, ?, ReturnSginCBean> task = new AsyncTask<Object, Object, ReturnSginCBean>() {

            @Override
            protected ReturnSginCBean doInBackground(Object... arg0) {
                return ClassRoomServcie.Sgin(map);
            }

            @Override
            protected void onPostExecute(ReturnSginCBean result) {
                super.onPostExecute(result);

                if(SystemUtils.validateData(result,SginEducationAty.this)){
                    if(result.getData() != null) {  //存在就解析
                        // finish only marks this instance to close, so the startActivity after it
                        // still runs from this context and the next question replaces this screen.
                        finish();
                        startActivity(new Intent(SginEducationAty.this
                                ,SginEducationAty.class).putExtra("sgindata",result.getData()));

                    }else {
                        if(!"1".equals(map.get("signStatus")) && !result.getRetMsg().equals("签到成功")){
                            dialog = new PublicDialog(SginEducationAty.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            },"3");
                            dialog.setMessage("很遗憾！你答错了,今日答题次数已完,签到失败,请明日在来吧！");
                            dialog.setBtton("确定");
                            dialog.show();
                        }
                    }
                }else {
                    finish();
                }
            }
        };
        // Each request gets its own new cached thread pool rather than the default serial
        // executor.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

}
