/*
 * Collects a feedback report made of a type chosen with two mutually exclusive check boxes, a text
 * describing the problem, and up to three pictures. mdata backs the picture grid: item 0 is the
 * add tile, whose text shows the count as n/3, and items 1 to 3 are pictures. Each picture is
 * uploaded as Base64 as soon as it is picked, and its server id is kept in picid; submit joins
 * those ids with commas and sends them with the type and text. The grid adapter calls OnClick to
 * delete a picture, and each upload result is matched to its own grid item so that deletes made
 * during an upload stay consistent.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.FeeBlackService;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.ui.adapter.FeebalckAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.service.SelectPicAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.BitmapUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *我的反馈
 */
public class MyFeedbackAty extends NewBaseAty implements AdapterView.OnItemClickListener, onBaseOnclickLister {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.function_checx)
    CheckBox functionChecx;
    @BindView(R.id.other_checx)
    CheckBox otherChecx;
    @BindView(R.id.edit_feeb)
    EditText editFeeb;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.add_pic_grid)
    GridView addPicGrid;
    @BindView(R.id.feebalck_sumbit)
    TextView feebalckSumbit;
    private FeebalckAdpter adpter;
    private List<Map<Object, Object>> mdata;
    /**
     * The number of pictures shown after the tile, from 0 to 3. It must stay equal to mdata.size()
     * - 1. The upload failure path removes the grid item its upload was started for.
     */
    private int picNum = 0;
    /**
     * Server ids of uploaded pictures, in the order their uploads finished. Delete handlers remove
     * the id stored under "pic_id" in the deleted grid item.
     */
    private List<String> picid;
    /**
     * Empty until a type box is clicked; it becomes A for the function box and B for the other
     * box.
     */
    private String FeedbackType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_feedback);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化数据方法
     */
    @Override
    protected void initView() {
        tvTitle.setText("我要反馈");
        // The add tile at index 0; OnClick and onItemClick rely on it staying first.
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("base_image", BitmapFactory.decodeResource(getResources(), R.drawable.add_pic));
        map.put("base_text", "0/3");
        mdata = new ArrayList<Map<Object, Object>>();
        mdata.add(map);
        // Passes the activity as the delete listener, so the adapter's delete taps arrive in
        // OnClick.
        adpter = new FeebalckAdpter(mdata, MyFeedbackAty.this,MyFeedbackAty.this);
        addPicGrid.setAdapter(adpter);
        addPicGrid.setOnItemClickListener(this);
        SystemUtils.setGridViewHeight(addPicGrid);
        // Created before any upload can complete and add an id to it.
        picid = new ArrayList<String>();
        editFeeb.addTextChangedListener(textWatcher);
    }

    /**
     * 问题文本框的监听
     */
    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the sequence passed in, whose length afterTextChanged shows against 150.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //得到正在输入文字的长度
            textNum.setText(temp.length() + "/150");
        }
    };

    /**
     * 事件点击
     */
    @OnClick({R.id.btn_left, R.id.function_checx, R.id.other_checx, R.id.feebalck_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.function_checx:
                // The two boxes behave like radio buttons. Clicking one unchecks the other, and
                // clicking a box that is already checked checks it again rather than clearing it.
                if (otherChecx.isChecked() == true) {
                    otherChecx.setChecked(false);
                }
                functionChecx.setChecked(true);
                FeedbackType = "A";
                break;
            case R.id.other_checx:
                if (functionChecx.isChecked() == true) {
                    functionChecx.setChecked(false);
                }
                otherChecx.setChecked(true);
                FeedbackType = "B";
                break;
            case R.id.feebalck_sumbit:
                String string = editFeeb.getText().toString().trim();
                // The type is checked first and then the trimmed text, so a report with a type but
                // blank text stops at the text toast.
                if (FeedbackType.equals("")) {
                    NDToast.showToast("请选择问题反馈类型");
                } else {
                    if (string.equals("")) {
                        NDToast.showToast("请输入问题或者意见");
                    } else {
                        StringBuffer picstring = new StringBuffer();
                        // Joins the ids in upload order with commas; for example, [a, b, c] gives
                        // "a,b,c" and an empty list gives an empty string.
                        for (int i = 0; i < picid.size(); i++) {
                            if (picid.size() == 1) {
                                picstring.append(picid.get(i));
                            } else if (i == 0) {
                                picstring.append(picid.get(i));
                            } else {
                                picstring.append("," + picid.get(i));
                            }
                        }
                        sumbitFeeblack(FeedbackType, picstring.toString(), string);
                    }
                }
                break;
        }
    }

    /**
     * 添加图片点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Only the add tile opens the picker; taps on picture items do nothing here.
        if (position == 0) {
            // Both checks mean there are fewer than three pictures, because the grid holds the
            // tile plus picNum items.
            if (addPicGrid.getCount() < 4 && picNum < 3) {
                intent.setClass(this, SelectPicAty.class);
                startActivityForResult(intent, Constant.SELECT_PIC);
            } else {
                NDToast.showToast("最多上传三张图片");
            }
        }
    }

    /**
     * 数据的返回显示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.SELECT_PIC:
                    String imagePath = imageReturnIntent.getStringExtra("photo_path");
                    // This full-size decode tests the file and is the bitmap that gets uploaded;
                    // the grid shows a separately sampled copy.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap != null) {
                        HashMap<Object, Object> mapAddPicItem = new HashMap<Object, Object>();
                        mapAddPicItem.put("base_image", BitmapUtils.decodeSampledBitmapFromFile(imagePath, 400, 400));
                        mapAddPicItem.put("base_text", "删除");
                        // For example, picNum 1 becomes 2 and the tile reads 2/3.
                        picNum = picNum + 1;
                        // The item must be appended before uploadPicTask, which takes the last
                        // grid item as the one its result belongs to.
                        mdata.add(mapAddPicItem);
                        mdata.get(0).put("base_text", String.valueOf(picNum) + "/3");
                        adpter.notifyDataSetChanged();
                        // Sends the width and height as strings along with the Base64 of the
                        // bitmap's bytes.
                        uploadPicTask(Base64Utils.encode( SystemUtils.Bitmap2Bytes(bitmap)), bitmap.getWidth() + "", bitmap.getHeight() + "");
                    } else {
                        NDToast.showToast("图片选择失败");
                        // Returning here skips super.onActivityResult for this result.
                        return;
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
    }

    /**
     * 删除
     */
    @Override
    public void OnClick(View view, int position) {
        // Positions 1 to 3 are picture items and share the same steps; position 0, the tile, is
        // ignored.
        switch (position) {
            case 1:
                picNum = picNum - 1;
                if (mdata.size() >= position) {
                    // Removes the item and the server id stored under its pic_id. If the item's
                    // upload has not finished, the item has no pic_id yet, and the upload result
                    // later finds the item gone.
                    picid.remove(mdata.remove(position).get("pic_id"));
                }
                // For example, with two pictures, deleting position 1 leaves the tile and the
                // second picture, with picNum 1 and the tile text 1/3.
                mdata.get(0).put("base_text", String.valueOf(picNum) + "/3");
                adpter.notifyDataSetChanged();
                break;
            case 2:
                picNum = picNum - 1;
                if (mdata.size() >= position) {
                    picid.remove(mdata.remove(position).get("pic_id"));
                }
                mdata.get(0).put("base_text", String.valueOf(picNum) + "/3");
                adpter.notifyDataSetChanged();
                break;
            case 3:
                picNum = picNum - 1;
                if (mdata.size() >= position) {
                    picid.remove(mdata.remove(position).get("pic_id"));
                }
                mdata.get(0).put("base_text", String.valueOf(picNum) + "/3");
                adpter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 提交反馈任务
     */
    private void sumbitFeeblack(final String FeedbackType, final String pid, final String title) {
        // A new cached pool on each call keeps this task from queuing behind other AsyncTasks.
        final ExecutorService exec = Executors.newCachedThreadPool();
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return FeeBlackService.FeeBalckSbmit(FeedbackType, pid, title);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                // Only an accepted response shows the server message and closes the screen;
                // otherwise the form stays open.
                if (SystemUtils.validateData(returnMessageBean, MyFeedbackAty.this)) {
                    NDToast.showToast(returnMessageBean.getRetMsg());
                    finish();
                }
            }
        }.executeOnExecutor(exec);
    }

    /**
     * 上传图片任务
     */
    private void uploadPicTask(final String base64_content,
                               final String w, final String h) {
        // Captured on the main thread right after onActivityResult appended the picture, so it
        // stays that picture's item even if other items change before the upload returns.
        final Map<Object, Object> item = mdata.get(mdata.size() - 1);
        final ExecutorService exec = Executors.newCachedThreadPool();
        new AsyncTask<Void, Void, GetpicBean>() {
            @Override
            protected GetpicBean doInBackground(Void... voids) {
                // Runs off the main thread; onPostExecute receives the result.
                return OrderService.uploadPic(base64_content, w, h);
            }

            @Override
            protected void onPostExecute(GetpicBean getpicBean) {
                super.onPostExecute(getpicBean);
                if (SystemUtils.validateData(getpicBean, MyFeedbackAty.this) && getpicBean.getData() != null) {
                    String picId = getpicBean.getData().getPicId();
                    // A picture deleted while it was uploading is no longer in mdata, so its id is
                    // dropped instead of being sent with the report.
                    if (mdata.contains(item)) {
                        item.put("pic_id", picId);
                        picid.add(picId);
                    }
                } else {
                    NDToast.showToast("图片上传失败请重新选择");
                    // 第 0 项是添加按钮，移除本次上传对应的图片
                    if (mdata.remove(item)) {
                        picNum=picNum-1;
                        mdata.get(0).put("base_text", String.valueOf(picNum) + "/3");
                        adpter.notifyDataSetChanged();
                    }
                }
            }
        }.executeOnExecutor(exec);
    }
}
