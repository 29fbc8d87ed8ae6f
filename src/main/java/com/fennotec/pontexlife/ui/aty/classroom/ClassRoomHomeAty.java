/*
 * Shows the classroom home screen: a two-column grid of subjects and, when the server offers one,
 * a daily sign-in question dialog. Each time the screen resumes, initView sets the title and
 * starts two independent background requests. One request fetches the subject list and the other
 * runs the sign-in check, keyed by the stored house id. The subject reply builds the grid adapter
 * with this activity as its item click listener, so tapping a subject opens SubjectsAty. Accepting
 * the sign-in dialog opens SginEducationAty with the question. Views are bound in onCreate, before
 * onResume reaches initView.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnClassRoomHomeBean;
import com.fennotec.pontexlife.model.classroom.ReturnSginCBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.ClassRoomServcie;
import com.fennotec.pontexlife.ui.adapter.ClassRoomAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.ClassRoomDecoration;
import com.fennotec.pontexlife.ui.widget.PublicDialog;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * @for 课堂
 */
public class ClassRoomHomeAty extends NewBaseAty implements onBaseOnclickLister{
    @BindView(R.id.class_room_recy)
    RecyclerView classRoomRecy;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set only when a subject reply arrives; item taps read the tapped subject and its id back
     * through it.
     */
    private ClassRoomAdpter adpter; //适配器
    /**
     * Holds the sign-in dialog shown when the sign reply carries a question; it is replaced on
     * each such reply.
     */
    private PublicDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_classroomhome);
        // Binding here fills the view fields before onResume runs initView, which uses them
        // straight away.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        tvTitle.setText("邦课堂");
        ClassRoome();
        // The sign request only needs the house id saved in shared preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", NDSharedPref.getHouseId());
        Sgin(map);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here means the subject list and the sign-in check repeat every time the screen
        // comes back to the front, e.g. after returning from a subject page.
        initView();
    }

    //课堂主页
    private void ClassRoome(){

        // The service call runs off the main thread; onPostExecute then runs on the main thread,
        // where the RecyclerView may be touched.
        @SuppressLint("StaticFieldLeak") AsyncTask<?, ?, ReturnClassRoomHomeBean> task = new AsyncTask<Object, Object, ReturnClassRoomHomeBean>() {

            @Override
            protected ReturnClassRoomHomeBean doInBackground(Object... arg0) {
                return ClassRoomServcie.ClassRoomeHome();
            }

            @Override
            protected void onPostExecute(ReturnClassRoomHomeBean result) {
                super.onPostExecute(result);

                // Nothing is shown unless SystemUtils.validateData accepts the reply, and the grid
                // is only built when both the data and its subject list are present.
                if(SystemUtils.validateData(result,ClassRoomHomeAty.this)){
                    if(result.getData() != null && result.getData().getSubjectList() != null) {  //课程list存在就解析
                        // The local variable takes the class's own name, so inside the lookup
                        // below the simple name GridLayoutManager in getSpanCount() resolves to
                        // this instance with 2 spans.
                        GridLayoutManager GridLayoutManager = new GridLayoutManager(ClassRoomHomeAty.this, 2);
                        // 设置每个item所占列数
                        GridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                int spanSize;
                                // Span is chosen by the adapter's view type: with 2 spans, type 1
                                // gets 2 / 2 = 1 span (half width, two items per row), while type
                                // 2 and any other type take both spans (a full row).
                                int viewType = classRoomRecy.getAdapter().getItemViewType(position);
                                switch (viewType) {
                                    case 1:
                                        spanSize = GridLayoutManager.getSpanCount() / 2;// 1列
                                        break;
                                    case 2:
                                    default:
                                        spanSize = GridLayoutManager.getSpanCount();// 2列
                                        break;
                                }
                                return spanSize;
                            }
                        });
                        classRoomRecy.setLayoutManager(GridLayoutManager);
                        // Because this method runs on every resume, the decoration is added only
                        // when none exists yet, so the spacing is not stacked again on each
                        // reload.
                        if (classRoomRecy.getItemDecorationCount() == 0) {
                            classRoomRecy.addItemDecoration(new ClassRoomDecoration(ClassRoomHomeAty.this));
                        }
                        // The activity is passed twice, as the context and as the
                        // onBaseOnclickLister that receives item taps in OnClick.
                        adpter = new ClassRoomAdpter(result.getData().getSubjectList(),ClassRoomHomeAty.this,
                                ClassRoomHomeAty.this);
                        classRoomRecy.setAdapter(adpter);
                    }
                }
            }
        };
            // Each call creates a new cached thread pool, so this request does not queue behind
            // other AsyncTasks on the default serial executor.
            task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    //每日签到
    private void Sgin(Map<String, Object> map){
        // Same pattern as the subject request: the sign service is called off the main thread with
        // the house id map.
        @SuppressLint("StaticFieldLeak") AsyncTask<?, ?, ReturnSginCBean> task = new AsyncTask<Object, Object, ReturnSginCBean>() {

            @Override
            protected ReturnSginCBean doInBackground(Object... arg0) {
                return ClassRoomServcie.Sgin(map);
            }

            @Override
            protected void onPostExecute(ReturnSginCBean result) {
                super.onPostExecute(result);


                    if(SystemUtils.validateData(result,ClassRoomHomeAty.this)){
                        // A non-null data object is the sign-in question; without it no dialog
                        // appears.
                        if(result.getData() != null) {  //存在就解析
                            // The button listener passes the question to SginEducationAty as the
                            // "sgindata" extra, which that screen reads as soon as it is created.
                            dialog = new PublicDialog(ClassRoomHomeAty.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(ClassRoomHomeAty.this
                                            ,SginEducationAty.class).putExtra("sgindata",result.getData()));
                                }
                            },"1");
                            // Touching outside does not close the dialog, so the user has to use
                            // its own controls.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();

                        }
                    }
                }
        };
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    @Override
    public void OnClick(View v, int positon) {
        //课程点击事件
        ReturnClassRoomHomeBean.DataBean.SubjectListBean item = (ReturnClassRoomHomeBean.DataBean.SubjectListBean) adpter.getItem(positon);
        String studyCCount = item.getStudyChapterCount();//学习章节数
        String cCount = item.getChapterCount();//总章节数
        if(!studyCCount.equals("0")){
            int c =(Integer.parseInt(cCount))/(Integer.parseInt(studyCCount));
        }
        // The subject id comes from the adapter's getItemId for that position, turned into a
        // String, and the whole subject bean goes along as the "subject" extra.
        startActivity(new Intent(this,SubjectsAty.class)
                .putExtra("subjectId", String.valueOf(adpter.getItemId(positon)))
                .putExtra("subject", item));
    }

    /**
     * The back button in the title bar only closes this screen.
     */
    @OnClick({R.id.btn_left})
    public void onViewClicked() {
            finish();
    }
}
