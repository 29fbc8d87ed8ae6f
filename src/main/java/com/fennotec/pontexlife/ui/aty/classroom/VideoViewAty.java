/*
 * Plays one chapter video for a course subject and reports the study state and position to a
 * service whenever the screen closes. initView reads the intent extras, registers this activity as
 * the player's state listener, loads the video and seeks to the saved progress. Progress is
 * captured from the player by the title-bar back button and by every key press. Completion sets
 * the state to 1 and shows a notice whose button closes the screen, and finish then starts the
 * background report.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.os.AsyncTask;
import android.os.Bundle;

import com.fennotec.androidsdk.NDApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.intefce.OnVideoViewStateListenter;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.video.SuperVideoView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

public class VideoViewAty extends NewBaseAty implements OnVideoViewStateListenter {
    SuperVideoView videoView;
    /**
     * Study state sent to the service: 0 until the intent's studytype is "1" or playback
     * completes, then 1.
     */
    private int stede = 0;
    private String subjectId, chapterId, studytype, studyProgress;
    /**
     * Player position last captured, which finish reports; it stays 0 if no key press or
     * back-button tap came first.
     */
    private int Progress = 0;
    private boolean isclomepte = false;
    private NoticeDialog noticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_videoview);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        String videoPath = getIntent().getStringExtra("url");
        String videoTitle = getIntent().getStringExtra("title");
        subjectId = getIntent().getStringExtra("subjectId");
        chapterId = getIntent().getStringExtra("chapterId");
        studytype = getIntent().getStringExtra("studytype");
        studyProgress = getIntent().getStringExtra("studyProgress");
        // The null check lets a missing studytype extra keep the state at 0.
        if (studytype != null) {
            if (studytype.equals("1")) {
                stede = 1;
            }
        }
        LogUtils.i("url", videoPath);
        videoView.register(this);
        videoView.setListenter(this);
        // The url extra is a path appended to a fixed host, e.g. "/v/1.mp4" becomes host plus
        // "/v/1.mp4".
        // The video host is reached through the server setting (NDApi.resolve), pointed at this machine.
        videoView.setVideoPath(NDApi.getAPI().resolve("http://203.0.113.10:8082" + videoPath));
        // studyProgress must be a decimal integer string, as Integer.parseInt throws on null or
        // other text.
        videoView.setTo(Integer.parseInt(studyProgress));
        videoView.setTitle(videoTitle);
        videoView.setLeftbtnClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read before finish so the report carries where playback stopped.
                Progress = videoView.getCurrentPosition();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         videoView.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every path that ends in finish, including the completion
        // notice, sends a report; state and progress go as strings, e.g. 1 and 5000 become "1" and
        // "5000".
        Learningrecord(subjectId, chapterId, stede + "", Progress + "");
    }

    @Override
    public void CurrentPosition(int curr) {

    }

    @Override
    public void start() {
        LogUtils.i("start", "start");
    }

    @Override
    public void pause() {
        LogUtils.i("pause", "pause");
    }

    @Override
    public void complet() {
        LogUtils.i("complet", "complet");
        // Completing playback marks the chapter as studied whatever the starting studytype was.
        stede = 1;
        isclomepte = true;
        noticeDialog = new NoticeDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        noticeDialog.setMessage("本章节已经学习完毕");
        noticeDialog.show();
    }

    @Override
    public void resume() {
        LogUtils.i("resume", "resume");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event, not only back, refreshes the position before the default handling.
        Progress = videoView.getCurrentPosition();
        LogUtils.i("onKeyDown", videoView.getCurrentPosition());
        return super.onKeyDown(keyCode, event);
    }

    private void Learningrecord(String subjectId, String chapterId, String studyState, String studyProgress) {
        AsyncTask<Void, Void, ReturnMessageBean> asyncTask = new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return ClassRoomServcie.Learningrecord(subjectId, chapterId, studyState, studyProgress);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                SystemUtils.validateData(returnMessageBean, VideoViewAty.this);
            }
        };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
