/*
 * Lets the user write a community post with a title, a body, up to nine pictures and, unless a
 * group id came in the intent, a column picked from a popup. Each picture is chosen in
 * SelectPicAty, decoded from its returned path, Base64-encoded and uploaded at once; a successful
 * upload appends the server's picture id to mImage and puts the bitmap at the front of mData, the
 * list the grid shows. The publish button checks the fields, joins the ids with commas and sends
 * the post in the background. When the post succeeds it posts a sticky CmBus event and closes the
 * screen. Deleting a grid item removes the matching entry from both lists.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.module.eventbus.CmBus;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.ui.adapter.CmPostAddPicAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.service.SelectPicAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CmPostPopupwndow;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.BitmapUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区帖子发布页
 */

public class CommunityPostAty extends NewBaseAty implements onBaseOnclickLister, AdapterView.OnItemClickListener {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.post_tag)
    TextView postTag;
    @BindView(R.id.post_choose)
    ImageView postChoose;
    @BindView(R.id.grid_post)
    GridView gridPost;
    @BindView(R.id.convention_chebox)
    CheckBox conventionChebox;
    @BindView(R.id.pd_view)
    View pdView;
    @BindView(R.id.post_add)
    ImageView postAdd;
    @BindView(R.id.post_title)
    EditText postTitle;
    @BindView(R.id.post_content)
    EditText postContent;
    @BindView(R.id.li_interaction)
    RelativeLayout liInteraction;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.convention)
    TextView convention;
    /**
     * Group id from the intent extra "id". When it is empty the user must pick a column and the
     * column row is shown. When it is set, it is sent in place of the column code.
     */
    private String flockId;
    CmPostAddPicAdpter adpter;
    /**
     * initView adds a placeholder bitmap first and uploads insert at index 0, so the placeholder
     * sits after every picture and the size minus one is the picture count.
     */
    private List<Bitmap> mData; // 图片数据源
    CmPostPopupwndow popupWindow;
    /**
     * Server picture ids in upload order, which is the reverse of the picture order in mData.
     */
    List<String> mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_communitypost);
        ButterKnife.bind(this);
        // initView is called by hand only after ButterKnife.bind, because it reads the bound
        // views.
        initView();
    }

    @Override
    protected void initView() {
        mImage = new ArrayList<>();
        tvTitle.setText("发布帖子");
        textRight.setText("发布");
        textRight.setTypeface(Typeface.DEFAULT_BOLD);
        flockId = getIntent().getStringExtra("id");
        // The column picker row is shown only when no group id was passed.
        liInteraction.setVisibility(TextUtils.isEmpty(flockId) ? View.VISIBLE : View.GONE);
        textRight.setVisibility(View.VISIBLE);
        popupWindow = new CmPostPopupwndow(this, postTag);
        mData = new ArrayList<>();
        // Tapping this placeholder tile opens the picker through onItemClick.
        mData.add(BitmapFactory.decodeResource(getResources(), R.drawable.post_chosse));
        adpter = new CmPostAddPicAdpter(mData, this);
        adpter.setOnClickListenter(this);
        gridPost.setAdapter(adpter);
        gridPost.setOnItemClickListener(this);
        postContent.addTextChangedListener(watcher);
    }

    /**
     * Sends the post off the main thread, with a loading dialog shown while it runs. The sticky
     * CmBus event is also delivered to subscribers that register after this screen has finished,
     * so list screens can refresh.
     */
    private void post(String forumPlateId, String title, String content, String image) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean s) {
                super.onPostExecute(s);
                dismissLoading();
                if (SystemUtils.validateData(s, CommunityPostAty.this)) {
                    NDToast.showToast(s.getRetMsg());
                    EventBus.getDefault().postSticky(new CmBus());
                    UiUtils.CmBd("4", "1", (ViewGroup) findViewById(R.id.toast_layout_root));
                    finish();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return CommunityService.post(forumPlateId, title, content, image);
            }
        }.execute();
    }


    /**
     * Updates the remaining-character label under the body field.
     */
    private TextWatcher watcher = new TextWatcher() {

        private CharSequence temp;//监听前的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows 300 minus the length of the sequence saved in beforeTextChanged; a length of
            // 12 shows 288.
            numText.setText(String.valueOf(300 - temp.length()));// 设置字符数
        }
    };

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_left, R.id.text_right, R.id.convention, R.id.convention_chebox, R.id.post_add, R.id.post_choose})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.convention:
                // Opens the community convention page in the app's web view.
                startActivity(new Intent(this, WebViewTempAty.class).putExtra("tempUrl", "http://portal.example:81/wap_web/wapweb/pages/site/phase3/template/community/convention.html"));
                break;
            case R.id.post_add:
                intent.setClass(this, SelectPicAty.class);
                startActivityForResult(intent, Constant.SELECT_PIC);
                break;
            case R.id.post_choose:
                // The popup is built in initView, so this guard only covers a null popup.
                if (popupWindow == null) {
                    return;
                }
                LogUtils.i("popupWindow", popupWindow.isShowing());
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // The popup is given the current tag text before it opens, so it can mark the
                    // choice already made.
                    popupWindow.setText(postTag.getText().toString().trim());
                    if (Build.VERSION.SDK_INT < 24) {
                        popupWindow.showAsDropDown(pdView);
                    } else {
                        int[] location = new int[2];
                        pdView.getLocationOnScreen(location);

                        popupWindow.showAsDropDown(pdView);
                    }
                }
                break;
            case R.id.text_right:
                String tag = postTag.getText().toString().trim();
                String title = postTitle.getText().toString().trim();
                String content = postContent.getText().toString().trim();
                String postColumn;
                // Maps the tag text to a column code: "邻里互动" gives "1", "邦易物" gives "4", and any
                // other text gives "6", including empty text. The code is used only when flockId
                // is empty.
                postColumn = TextUtils.equals(tag, "邻里互动") ? "1" : TextUtils.equals(tag, "邦易物") ? "4" : "6";
                // The checks run in this order and stop at the first failure: column (only without
                // a group id), body, title, then the convention checkbox.
                if (TextUtils.isEmpty(flockId) && TextUtils.isEmpty(tag)) {
                    NDToast.showToast("请选择发布栏目");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    NDToast.showToast("请填写正文");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    NDToast.showToast("请填写标题");
                    return;
                }
                if (!conventionChebox.isChecked()) {
                    NDToast.showToast("请阅读社区文明公约");
                    return;
                }
                LogUtils.i("图片size", mImage.size());
                // Joins the ids with commas and no trailing comma. For example, ids a, b and c
                // give "a,b,c", and no pictures give an empty string.
                String img = "";
                for (int i = 0; i < mImage.size(); i++) {
                    if (i == mImage.size() - 1) {
                        img += mImage.get(i);
                    } else {
                        img += mImage.get(i) + ",";
                    }

                }
                // A group id, when present, replaces the column code as the forum plate id.
                post(TextUtils.isEmpty(flockId) ? postColumn : flockId, title, content, img);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. super still runs for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.SELECT_PIC:
                    String mFilename = data.getStringExtra("photo_path");// 图片绝对路径
                    // The picked file is decoded through BitmapUtils with 400 by 400 as arguments.
                    // If that decode returns null, the picture is dropped with a toast.
                    Bitmap mBitmap = BitmapUtils.decodeSampledBitmapFromFile(mFilename, 400, 400);
                    if (mBitmap == null) {
                        NDToast.showToast("图片选择失败");
                        return;
                    }
                    Map<String, Object> item = new HashMap<>();
                    // The large add button is hidden as soon as a picture is picked, before its
                    // upload finishes.
                    postAdd.setVisibility(View.GONE);
                    item.put("base_image", BitmapFactory.decodeFile(mFilename));
                    item.put("base_text", "删除");
                    if (gridPost.getVisibility() == View.GONE) {
                        gridPost.setVisibility(View.VISIBLE);
                    }

                    if (mBitmap == null) {
                        return;
                    }
                    // The downscaled bitmap, not the original file, is encoded and uploaded,
                    // together with its width and height as strings.
                    byte[] bytes = SystemUtils.Bitmap2Bytes(mBitmap);
                    String strs = Base64Utils.encode(bytes);
                    uploadPicTask(mBitmap, strs, mBitmap.getWidth() + "", mBitmap.getHeight() + "");
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads one picture. The grid and the id list change only when the upload validates and
     * returns data, so a failed upload leaves both lists as they were.
     */
    private void uploadPicTask(Bitmap bitmap, String picContent, String picWidth, String picHeight) {
        new AsyncTask<Void, Void, GetpicBean>() {

            @Override
            protected GetpicBean doInBackground(Void... params) {
                return OrderService.uploadPic(picContent, picWidth, picHeight);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(GetpicBean result) {
                super.onPostExecute(result);
                dismissLoading();
                if (SystemUtils.validateData2(result) && result.getData() != null) {
                    mImage.add(result.getData().getPicId());
                    mData.add(0, bitmap);
                    // The bitmap goes in at index 0 while the id is appended, which is the
                    // reversed order that OnClick relies on.
                    adpter.notifyDataSetInvalidated();
                } else {
                    NDToast.showToast("图片上传失败请重新选择");
                }
            }
        }.execute();
    }

    /**
     * Delete callback from the grid adapter. The position is an index into mData.
     */
    @Override
    public void OnClick(View view, int position) {
        mData.remove(position);
        // Grid bitmaps are inserted at index 0 while ids are appended, so the id order is reversed.
        mImage.remove(mImage.size() - 1 - position);
        adpter.notifyDataSetInvalidated();
        // When only the placeholder is left, the grid is hidden and the large add button comes
        // back.
        if (mData.size() == 1) {
            postAdd.setVisibility(View.VISIBLE);
            gridPost.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Adapter count minus one is taken as the picture count. Any tile tap opens the picker
        // while fewer than nine pictures exist; with nine pictures, 10 - 1 = 9 and the limit toast
        // shows instead.
        if (adpter.getCount() - 1 < 9) {
            Intent intent = new Intent();
            intent.setClass(this, SelectPicAty.class);
            startActivityForResult(intent, Constant.SELECT_PIC);
        } else {
            NDToast.showToast("最多上传9张图片");
        }
    }
}
