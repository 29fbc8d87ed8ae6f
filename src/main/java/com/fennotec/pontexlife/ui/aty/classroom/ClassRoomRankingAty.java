/*
 * Shows the ranking for one subject: the user's own rank, score and picture at the top and the
 * full score list below. initView reads the subject id passed in as "subjectId" and starts a
 * background request for it. When the reply validates, the header texts, the picture and a
 * vertical list adapter are filled in. The back button just closes the screen.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnRankingBean;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.adapter.ClassRoomRankAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @for 排行榜
 */
public class ClassRoomRankingAty extends NewBaseAty{
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.my_cr_rank)
    TextView myRank;
    @BindView(R.id.my_cr_pic)
    CircleImageView myPic;
    @BindView(R.id.my_cr_score)
    TextView myScore;
    @BindView(R.id.recy_crank)
    RecyclerView recyCrank;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created afresh for each ranking reply from its score order list.
     */
    private ClassRoomRankAdpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_classroomrank);
        ButterKnife.bind(this);
        // initView is called only here, so the ranking loads once per screen instance.
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("排行榜");
        // A missing "subjectId" extra reaches the service as null, since getStringExtra returns
        // null for an absent key.
        Rnking(getIntent().getStringExtra("subjectId"));
    }

    //排行榜

    private void Rnking(String sid) {
        @SuppressLint("StaticFieldLeak") AsyncTask<?, ?, ReturnRankingBean> task = new AsyncTask<Object, Object, ReturnRankingBean>() {

            @Override
            protected ReturnRankingBean doInBackground(Object... params) {
                return ClassRoomServcie.ClassRoomRanking(sid);
            }

            @SuppressLint("CheckResult")
            @Override
            protected void onPostExecute(ReturnRankingBean result) {
                super.onPostExecute(result);
                // All header and list updates depend on SystemUtils.validateData accepting the
                // reply.
                if (SystemUtils.validateData(result, ClassRoomRankingAty.this)) {
                    myRank.setText(result.getData().getOrder());
                    myScore.setText(result.getData().getScore());

                    // The picture is only requested when a picture id is stored; otherwise myPic
                    // is left untouched.
                    if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {

                        // The stored picture id is used twice in the path, once as the folder name
                        // and once as the file name before the .jpg extension.
                        String newlogo = "http://media.example:81/wap_web/"
                                + "AttchMap/" + NDSharedPref.getNewpicid()
                                + "/" + NDSharedPref.getNewpicid()+".jpg";

                        // ImageLoader fetches the image asynchronously and places it into the
                        // circular image view when it arrives.
                        ImageLoader.getInstance().displayImage(newlogo,myPic);

                    }
                    adpter = new ClassRoomRankAdpter(result.getData().getScoreOrder(), ClassRoomRankingAty.this);
                    // A vertical linear layout shows one ranking row per line.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClassRoomRankingAty.this);
                    recyCrank.setLayoutManager(linearLayoutManager);
                    recyCrank.setAdapter(adpter);
                }

            }


        };
        // Plain execute uses AsyncTask's default executor, unlike the other classroom screens that
        // hand each task a new cached thread pool.
        task.execute();
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked() {
        finish();
    }
}
