/*
 * Shows the details of one feedback record. initView reads the feedback id from the launching
 * Intent, starts getFbDalis and sets up grid clicks. getFbDalis loads the record off the main
 * thread, fills the labels, and turns the comma-separated picture ids into image URLs. Those URLs
 * go both to the grid adapter and to photos, in the same order. A grid click opens an image pager
 * over photos at the clicked position. This works only because photos is created before the fetch
 * starts.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnFbTalisBean;
import com.fennotec.pontexlife.module.service.FeeBlackService;
import com.fennotec.pontexlife.ui.adapter.ComPtAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.service.ImagePagerActivity;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class FeeblackTedalistAty extends NewBaseAty {

    LinearLayout btnLeft;

    TextView tvTitle;

    TextView fbPeople;
    TextView fbPhone;
    TextView fbType;
    TextView fbXq;
    TextView fbTime;
    TextView fbDescribe;
    TextView fbThispeople;
    TextView fbThisphone;
    TextView fbState;
    TextView fbRevertTime;
    TextView fbOrder;

    NotScrollGridView fbGridvieimg;
    TextView state;
    /**
     * Holds the same URLs, in the same order, as the grid adapter's data, so a grid position
     * indexes straight into this list.
     */
    private List<String> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_feeblacktedalis);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        String feeBlackid = getIntent().getStringExtra("feeblackid");
        tvTitle.setText("反馈详情");

        // Created before the fetch, because onPostExecute appends to it.
        photos = new ArrayList<>();
        getFbDalis(feeBlackid);
        ctGridvieimgClick();
    }

    private void ctGridvieimgClick() {
        fbGridvieimg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                // The pager is given the clicked cell's measured size.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivityByGoods(getApplicationContext(), photos, position, imageSize);
            }
        });
    }

    private void getFbDalis(final String id) {
        new AsyncTask<Void, Void, ReturnFbTalisBean>() {

            @Override
            protected void onPostExecute(ReturnFbTalisBean result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData(result, FeeblackTedalistAty.this)) {
                    if (result.getData() != null) {
                        fbPeople.setText("反馈人:" + result.getData().getFeedbackName());
                        fbPhone.setText("联系电话:" + result.getData().getPhone());
                        // A feedback type of "A" shows the first label. Any other value shows the
                        // second.
                        fbType.setText("反馈类型:" + (result.getData().getFeedbackType().equals("A") ? "功能型" : "非功能型"));
                        // When the record has no village name, the name saved in shared
                        // preferences is shown.
                        fbXq.setText("所在小区:" + (result.getData().getPartnerName() != null ? result.getData().getPartnerName() : NDSharedPref.getVillageName()));
                        fbTime.setText("反馈时间:" + DataUtil.Anydata(result.getData().getFeedbackTime(), "yyyy-MM-dd HH:mm:ss"));
                        fbDescribe.setText("反馈内容:" + result.getData().getFeedbackContent());
                        fbThispeople.setText("处理人:" + (result.getData().getBackStaffName() != null ? result.getData().getBackStaffName() : ""));
                        fbThisphone.setText("回复内容:" + (result.getData().getBackContent() != null ? result.getData().getBackContent() : ""));
                        // A handle state of "A" shows the pending label. Any other value shows the
                        // replied label. The same test picks the state background below.
                        fbState.setText("处理结果:" + (result.getData().getHandleState().equals("A") ? "待处理" : "已回复"));


                        String backtTime = result.getData().getBacktTime();
                        // A null or empty reply time shows an empty value rather than a formatted
                        // date.
                        fbRevertTime.setText("处理时间:" + ((backtTime != null && !backtTime.equals(""))
                                ? DataUtil.Anydata(result.getData().getBacktTime(), "yyyy-MM-dd HH:mm:ss") : ""));
                        String feedbackPicIds = "";
                        if (result.getData().getFeedbackPicIds() != null) {
                            feedbackPicIds = result.getData().getFeedbackPicIds();
                        } else {
                            feedbackPicIds = "";
                        }

                        state.setBackgroundResource(result.getData().getHandleState().equals("A") ?
                                R.color.bottom_color : R.color.base_color);

                        if (!feedbackPicIds.equals("")) {
                            // The ids are split on commas, and Java drops trailing empty parts.
                            // Example: "p1,p2," gives two ids. ",," gives an empty array, which is
                            // why the length is checked.
                            String[] split = feedbackPicIds.split("\\,");
                            if (split.length > 0) {
                                List<Map<String, Object>> imgData = new ArrayList<Map<String, Object>>();
                                for (int i = 0; i < split.length; i++) {
                                    Map<String, Object> hip = new HashMap<String, Object>();
                                    // Each id appears twice in the image path: once as the folder
                                    // and once as the file name before .jpg. The map key is the
                                    // one the grid adapter reads.
                                    hip.put("_ctp_image", "http://files.example:81/wap_web/AttchMap/" + split[i] + "/" + split[i] + ".jpg");
                                    imgData.add(hip);
                                    photos.add("http://files.example:81/wap_web/AttchMap/" + split[i] + "/" + split[i] + ".jpg");
                                }
                                ComPtAdpter adapter = new ComPtAdpter(imgData, getApplicationContext());
                                fbGridvieimg.setAdapter(adapter);

                            }
                        }
                    }
                }
            }

            @Override
            protected ReturnFbTalisBean doInBackground(Void... params) {
                // Runs on a worker thread. Exceptions from the service are not caught here.
                return FeeBlackService.getFeeBalckTails(id);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void onViewClicked() {
        finish();
    }
}
