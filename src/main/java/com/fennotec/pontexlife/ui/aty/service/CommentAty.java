/*
 * Shows a five-star rating screen with an optional text remark and sends the rating for the item
 * whose id arrives in the intent extra "cm_id". Tapping a star repaints the stars up to it through
 * setImage and records the score as a string from "1" to "5"; submit refuses to send until a score
 * exists. getCommentData wraps the blocking CommentService call so it runs on an IO thread when
 * subscribed, and the reply is handled on the main thread. A reply whose retCode is "0" sets
 * result code 1 and closes the screen, and onDestroy clears the pending subscription.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.complaint.CommentService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 评价页面
 */
public class CommentAty extends NewBaseAty {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cmimage1)
    ImageView cmimage1;
    @BindView(R.id.cmimage2)
    ImageView cmimage2;
    @BindView(R.id.cmimage3)
    ImageView cmimage3;
    @BindView(R.id.cmimage4)
    ImageView cmimage4;
    @BindView(R.id.cmimage5)
    ImageView cmimage5;
    @BindView(R.id.describeedit)
    EditText describeedit;
    @BindView(R.id.sumbit_comment)
    TextView sumbitComment;
    @BindView(R.id.comment_text)
    TextView commentText;
    /**
     * Holds the submit request's subscription so onDestroy can clear it and stop callbacks from
     * reaching a finished screen.
     */
    private CompositeSubscription _compost = new CompositeSubscription();

    /**
     * Score chosen by the last star tap, "1" to "5"; the empty string means no star has been
     * tapped yet and blocks submission.
     */
    String commentscore = "";
    private String cm_id;
    /**
     * Star view ids in display order; setImage indexes this array from 0 to 4, so its order must
     * match the star positions on screen.
     */
    private int[] imageid = {R.id.cmimage1, R.id.cmimage2, R.id.cmimage3, R.id.cmimage4, R.id.cmimage5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_comment);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("评价");
        // Id of the item being rated; getStringExtra gives null when the extra is absent, and the
        // value is passed unchanged to the service.
        cm_id = getIntent().getStringExtra("cm_id");
    }


    @OnClick({R.id.btn_left, R.id.cmimage1, R.id.cmimage2, R.id.cmimage3, R.id.cmimage4, R.id.cmimage5, R.id.sumbit_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.cmimage1:
                setImage(0);
                commentscore = "1";
                commentText.setText("非常不满意，再也不找你了");
                break;
            case R.id.cmimage2:
                setImage(1);
                commentscore = "2";
                commentText.setText("不满意，差评");
                break;
            case R.id.cmimage3:
                setImage(2);
                commentscore = "3";
                commentText.setText("一般，有待提高");
                break;
            case R.id.cmimage4:
                setImage(3);
                commentscore = "4";
                commentText.setText("满意，给你4分");
                break;
            case R.id.cmimage5:
                setImage(4);
                commentscore = "5";
                commentText.setText("非常满意，给你32个赞");
                break;
            case R.id.sumbit_comment:
                String comment = describeedit.getText().toString().trim();
                // The remark text may be empty; only the star score is required before sending.
                if (commentscore.equals("")) {
                    NDToast.showToast("请评价打星");
                    return;
                }
                // The service call runs on Schedulers.io() and the observer runs on the main
                // thread, so onNext may touch views and finish the activity.
                _compost.add(getCommentData(comment, commentscore, cm_id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ReturnMessageBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors, including exceptions thrown inside CommentService, are
                                // only logged; the screen stays open with its current score.
                                LogUtils.e("!_error", e);
                            }

                            @Override
                            public void onNext(ReturnMessageBean returnMessageBean) {
                                if (!SystemUtils.validateData(returnMessageBean, CommentAty.this)) {
                                    return;
                                }
                                // Only retCode "0" closes the screen; any other code leaves it
                                // open with the chosen score kept.
                                if (returnMessageBean.getRetCode().equals("0")) {
                                    setResult(1);
                                    finish();
                                }
                            }
                        }));
                break;
        }
    }


    /**
     * Lights stars 0 to clicknum and dims the rest, touching each of the five views once. For
     * clicknum 2: i=0,1,2 give image 2,1,0, which are lit; i=3,4 give negative values, so
     * imageid[3] and imageid[4] are dimmed.
     */
    private void setImage(int clicknum) {
        for (int i = 0; i < 5; i++) {
            int image = clicknum - i;
            if (image >= 0) {
                ImageView stars = (ImageView) findViewById(imageid[image]);
                stars.setImageDrawable(getResources().getDrawable(R.drawable.my_commenonclic));
            } else {
                ImageView starsnoclick = (ImageView) findViewById(imageid[i]);
                starsnoclick.setImageDrawable(getResources().getDrawable(R.drawable.my_comment));
            }
        }

    }


    /**
     * 评论数据
     */
    Observable<ReturnMessageBean> getCommentData(final String commentDetails, final String commentGrade, final String id) {
        // defer postpones the blocking service call until subscription, so it runs on the
        // scheduler chosen by subscribeOn instead of the caller's thread; a thrown exception
        // becomes an onError signal.
        return Observable.defer(new Func0<Observable<ReturnMessageBean>>() {
            @Override
            public Observable<ReturnMessageBean> call() {
                try {
                    return Observable.just(CommentService.getComment(commentDetails, commentGrade, id));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes a pending submit, so its observer never calls setResult or finish
        // after destruction.
        _compost.clear();
    }
}
