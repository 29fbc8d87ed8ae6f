/*
 * Lists the chapters of one subject in a grid and opens the chosen chapter. Each onResume calls
 * initView, which reads subjectId from the launching intent and starts a background load. When the
 * response passes SystemUtils.validateData, the chapter list becomes both mdata and the grid's
 * adapter. Tapping an enterable chapter starts BrowseAty for type "1" chapters and VideoViewAty
 * for other types, passing ids and study fields taken from the adapter item.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.RetuenChapterListBean;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.adapter.ChapterAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executors;

public class ChapterListAty extends NewBaseAty implements AdapterView.OnItemClickListener {

    /**
     * These views are assigned by ChapterListAty_ViewBinding during ButterKnife.bind in onCreate,
     * which is why they are package-private.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    GridView chapterGrid;
    private ChapterAdpter adpter;
    private String subjectId;
    /**
     * Holds the last loaded chapter list, which is passed whole to BrowseAty as the nextchapter
     * extra.
     */
    private List<RetuenChapterListBean.DataBean.ChapterListBean> mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_chapter);
        ButterKnife.bind(this);
    }


    /**
     * Loading in onResume rather than onCreate refreshes the list and its study fields each time
     * the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("章节列表");
        subjectId = getIntent().getStringExtra("subjectId");
        Chapter(subjectId);
        chapterGrid.setOnItemClickListener(this);
    }

    /**
     * Each call creates its own cached thread pool to run the task. doInBackground calls the
     * service off the main thread, and onPostExecute updates the grid on the main thread. A
     * response rejected by SystemUtils.validateData, or one without data or a chapter list, leaves
     * the previous adapter in place.
     */
    private void Chapter(final String subjectId) {
        new AsyncTask<Void, Void, RetuenChapterListBean>() {
            @Override
            protected void onPostExecute(RetuenChapterListBean returndata) {
                super.onPostExecute(returndata);

                if (SystemUtils.validateData(returndata, ChapterListAty.this)) {
                    if (returndata.getData() != null && returndata.getData().getChapterList() != null) {
                        mdata = returndata.getData().getChapterList();
                        adpter = new ChapterAdpter(returndata.getData().getChapterList(), ChapterListAty.this);
                        chapterGrid.setAdapter(adpter);
                    }
                }

            }

            @Override
            protected RetuenChapterListBean doInBackground(Void... params) {
                return ClassRoomServcie.ChapterList(subjectId);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Every field is read from the adapter item at the tapped position, and taps on chapters whose
     * enter value is not "1" are ignored. Type "1" opens BrowseAty with simjectType "3", the tap
     * position and the full chapter list; any other type opens VideoViewAty with the chapter's
     * video URL and name. Both screens get the item id as a string chapterId.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String enter = ((RetuenChapterListBean.DataBean.ChapterListBean) adpter.getItem(position)).getEnter();
        String type = ((RetuenChapterListBean.DataBean.ChapterListBean) adpter.getItem(position)).getType();
        String progress = ((RetuenChapterListBean.DataBean.ChapterListBean) adpter.getItem(position)).getStudyProgress();
        String study = ((RetuenChapterListBean.DataBean.ChapterListBean) adpter.getItem(position)).getStudied();
        if (enter.equals("1")) {
            if (type.equals("1"))
                startActivity(new Intent(this, BrowseAty.class).putExtra("subjectId", subjectId)
                        .putExtra("chapterId", String.valueOf(adpter.getItemId(position))).putExtra("simjectType", "3")
                        .putExtra("position", position).putExtra("studytype", study).putExtra("nextchapter", (Serializable) mdata).putExtra("studyProgress", progress));
            else {
                String videourl = ((RetuenChapterListBean.DataBean.ChapterListBean) adpter.getItem(position)).getVideoUrl();
                String title = ((RetuenChapterListBean.DataBean.ChapterListBean) adpter.getItem(position)).getChapterName();
                startActivity(new Intent(this, VideoViewAty.class).putExtra("url", videourl).putExtra("title",
                        title).putExtra("subjectId", subjectId).putExtra("chapterId", String.valueOf(adpter.getItemId(position))).putExtra("studytype", study).putExtra("studyProgress", progress));
            }
        }
    }


    /**
     * Bound to btn_left by ChapterListAty_ViewBinding, and closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
