/*
 * Shows the exam records for one subject and opens a record's detail when its view button is
 * tapped. initView sets the title and starts a background request keyed by the subjectId intent
 * extra. Back on the main thread, the result either fills the list through TestRecordAdpter or
 * shows an empty-state panel. The adapter forwards row button taps to OnClick, which turns the row
 * position into an exam id through getItemId.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnTestRcodeBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 说明：考试记录
 */
public class TestrecordAty extends NewBaseAty implements onBaseOnclickLister {
    LinearLayout btnLeft;
    TextView tvTitle;
    ListView testRecords;
    TextView basenoText;
    LinearLayout baseLinlayout;
    TestRecordAdpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_testrecords);
        // Fills the view fields and the back-button handler through the generated binding class;
        // this must come before initView, which writes to tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("考试记录");
        TestRecord(getIntent().getStringExtra("subjectId"));
    }

    private void TestRecord(String subjectId) {
        AsyncTask<Void, Void, ReturnTestRcodeBean> asyncTask = new AsyncTask<Void, Void, ReturnTestRcodeBean>() {
            @Override
            protected ReturnTestRcodeBean doInBackground(Void... voids) {
                return ClassRoomServcie.TestRcode(subjectId);
            }

            @Override
            protected void onPostExecute(ReturnTestRcodeBean returnTestRcodeBean) {
                super.onPostExecute(returnTestRcodeBean);
                // When validateData returns false nothing on screen changes, and a null data block
                // also leaves the screen as it was.
                if (SystemUtils.validateData(returnTestRcodeBean, TestrecordAty.this)) {
                    if (returnTestRcodeBean.getData() != null) {
                        // A null list and an empty list both lead to the empty-state panel with
                        // its message instead of the list.
                        if (returnTestRcodeBean.getData().getExamRecord() != null && returnTestRcodeBean.getData().getExamRecord().size() > 0) {
                            adpter = new TestRecordAdpter(returnTestRcodeBean.getData().getExamRecord(), TestrecordAty.this);
                            testRecords.setAdapter(adpter);
                            adpter.setOnclickLister(TestrecordAty.this);
                            baseLinlayout.setVisibility(View.GONE);
                            testRecords.setVisibility(View.VISIBLE);
                        } else {
                            baseLinlayout.setVisibility(View.VISIBLE);
                            testRecords.setVisibility(View.GONE);
                            basenoText.setText("暂无考试记录");
                        }

                    }

                }

            }
        };
        // A new cached thread pool is created for each request instead of using the shared serial
        // executor.
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void OnClick(View v, int position) {
        startActivity(new Intent(this, BrowseAty.class)
                .putExtra("examId", adpter.getItemId(position) + "")
                .putExtra("simjectType", "2")
        );
    }

    public class TestRecordAdpter extends BaseAdapter {

        private List<ReturnTestRcodeBean.DataBean.ExamRecordBean> mdata;
        private LayoutInflater layoutInflater;
        private onBaseOnclickLister onclickLister;

        public TestRecordAdpter(List<ReturnTestRcodeBean.DataBean.ExamRecordBean> mdata, Context context) {
            this.mdata = mdata;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            // examId must be a decimal number, since Long.parseLong throws on anything else;
            // OnClick depends on this id.
            return Long.parseLong(mdata.get(position).getExamId());
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder item;
            // A new row is inflated and tagged only when no recycled view is offered; otherwise
            // the holder saved in the tag is reused, so each row view carries one holder.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_textrecord, parent, false);
                item = new ViewHolder(convertView);
                convertView.setTag(item);
            } else {
                item = (ViewHolder) convertView.getTag();
            }
            String imgID = mdata.get(position).getPicId();
            // The picture URL repeats picId as both folder and file name on a fixed host, e.g.
            // picId "7" gives .../AttchMap/7/7.jpg.
            String str = "http://media.example:81/wap_web/AttchMap/" + imgID + "/" + imgID + ".jpg";
            ImageLoader.getInstance().displayImage(str, item.testRecoredImage);
            item.recored_time.setText(DataUtil.Anydata(mdata.get(position).getExamTime(), "yyyy-MM-dd HH:mm"));
            item.testRecoredTitle.setText(mdata.get(position).getSubjectName());
            // The score gets the 分 suffix, e.g. 85 becomes "85分".
            item.testRecoredNum.setText(mdata.get(position).getScore() + "分");
            item.testRecoredDe.setText(mdata.get(position).getMistakeCount());
            // A fresh listener is set on every bind so that a recycled row reports its current
            // position, not the one it was first built for; taps are dropped while no listener is
            // set.
            item.testRecoredSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickLister != null) {
                        onclickLister.OnClick(v, position);
                    }
                }
            });

            return convertView;
        }

        public void setOnclickLister(onBaseOnclickLister onclickLister) {
            this.onclickLister = onclickLister;
        }

        class ViewHolder {
            ImageView testRecoredImage;
            TextView testRecoredTitle;
            TextView testRecoredNum;
            TextView testRecoredDe;
            TextView testRecoredSee;
            TextView recored_time;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
