/*
 * Form for joining a vote contest. initView reads the "againid" and "OptionIds" extras and fills
 * the community from preferences. When againid is present, AgainFor loads the earlier entry to
 * prefill the form. A photo goes through the picker, then a 5:4 UCrop, then a Base64 upload whose
 * returned id is stored in picID. The community chooser updates the label and partnerInfoId.
 * Submitting checks the fields in order and sends them. A return code of "0" opens the entrant's
 * race page and closes this form.
 */
package com.fennotec.pontexlife.ui.aty.vote;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.QueryAllProjectList;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.model.register.GetallVillageBean;
import com.fennotec.pontexlife.model.vote.ReturnAgain;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.module.service.vote.AgeainService;
import com.fennotec.pontexlife.module.service.vote.ParticpatService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.register.VillagechooseAty;
import com.fennotec.pontexlife.ui.aty.service.SelectPicAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yalantis.ucrop.UCrop;

public class WanttoplayAty extends NewBaseAty {

    /**
     * Assigned by ButterKnife.bind in onCreate.
     */
    TextView tvTitle;
    TextView voteBorder;
    EditText nameVote;
    TextView max;
    LinearLayout uploadPhoto;
    LinearLayout uploadedLayout;
    LinearLayout notuploadLayout;
    LinearLayout voteDeletelayout;
    ImageView voteDelete;
    ImageView votePhoto;
    LinearLayout rules;
    TextView addpicVote;
    CheckBox chexBox;
    EditText introduceMyself;
    LinearLayout btnLeft;
    Button participatingApply;
    private PopupWindow popupWindow;
    private int screenwidth;
    private int screenHeight;
    /**
     * Holds the launching Intent; onClick declares its own local Intent with the same name.
     */
    private Intent intent;

    /**
     * Sent to the server as the question id and used in the rules and race page addresses.
     */
    private String OptionIds = "";//获取当前投票类别的id
    /**
     * An empty value means no uploaded photo, and submit refuses it. It is set by an upload or a
     * prefill, and cleared by the delete button.
     */
    private String picID = "";//选择成功后获得的图片类别id
    Intent dataIntent;
    private int width;
    private int height;
    private int picnum;
    private QueryAllProjectList getallVillageBean;
    private GetallVillageBean getallVillageBeanEx;
    /**
     * Starts as the community id saved in preferences. The chooser result or a prefill match can
     * replace it.
     */
    private String partnerInfoId;
    /**
     * Null when the "againid" extra is absent. In that case no prefill happens and null is passed
     * on submit.
     */
    private String againid = "";
    /**
     * Holds the name field's text as it was just before each change.
     */
    private CharSequence temp;
    /**
     * Request code for the picture picker. onActivityResult compares it with requestCode to start
     * the crop.
     */
    private final int CROP_RESULT_CODE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_wanttplay);
        // Views must be bound before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        editextLister();
        intent = getIntent();
        againid = intent.getStringExtra("againid");

        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我要参赛");
        OptionIds = intent.getStringExtra("OptionIds");//获取当前投票类别的id
        voteBorder.setText(NDSharedPref.getVillageName());
        partnerInfoId = NDSharedPref.getVillageId();
        if (againid != null) {
            AgainFor();
        }
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.vote_border:
                intent.setClass(WanttoplayAty.this, VillagechooseAty.class);
                startActivityForResult(intent, Constant.VILLAGECHOOSEREQUEST);
                break;
            case R.id.addpic_vote:
                intent.setClass(WanttoplayAty.this, SelectPicAty.class);
                // The picker returns its file in the "photo_path" extra, which onActivityResult
                // passes on to UCrop.
                startActivityForResult(intent, CROP_RESULT_CODE);
                break;
            case R.id.vote_delete: {
                // Only the local state is reset. Clearing picID makes submit reject the form until
                // a new photo is uploaded.
                notuploadLayout.setVisibility(View.VISIBLE);
                uploadedLayout.setVisibility(View.GONE);
                picID = "";
                break;

            }
            case R.id.rules: {
                intent.setClass(WanttoplayAty.this, WebViewTempAty.class);
                intent.putExtra("tempUrl", "http://life.example:81/wap_web/vote/joinDesc.action?id=" + OptionIds);
                startActivity(intent);

                break;
            }
            case R.id.participating_apply: {
                // Checks run in order and only the first failure shows a toast: with both the name
                // and the photo empty, only the name message appears.
                if (nameVote.getText().toString().equals("")) {
                    NDToast.showToast("姓名不能为空");
                } else if (introduceMyself.getText().toString().equals("")) {
                    NDToast.showToast("自我介绍不能为空");
                } else if (voteBorder.getText().toString().equals("")) {
                    NDToast.showToast("所在小区不能为空");
                } else if (picID.equals("")) {
                    NDToast.showToast("照片不能为空");
                } else if (!chexBox.isChecked()) {
                    NDToast.showToast("请阅读选择参赛规则");
                } else {
                    // Argument order matters: the name goes in as Options, picID as Image,
                    // OptionIds as Questionid and the introduction as xy.
                    ParticipatingApply(nameVote.getText().toString(), picID, OptionIds, introduceMyself.getText().toString(), partnerInfoId, againid);
                }

                break;
            }
        }
    }

    /*
    参赛
     */
    private void ParticipatingApply(final String Options, final String Image, final String Questionid, final String xy, final String PartnerInfoId, final String againid) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loading indicator covers the whole request and is dismissed in
                // onPostExecute.
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {

                return ParticpatService.GetParticpat(Options, Image, Questionid, xy, PartnerInfoId, againid);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);

                //网络加载条关闭
                dismissLoading();
                // Only return code "0" leaves the form; any other code keeps the user on it with
                // the inputs intact.
                if (returnMessageBean.getRetCode().equals("0")) {
                    Intent intent = new Intent(WanttoplayAty.this, WebViewTempAty.class);
                    intent.putExtra("tempUrl", "http://life.example:81/wap_web/vote/myRace.action?voteId=" + OptionIds);
                    startActivity(intent);
                    // finish removes the form, so going back from the race page does not show the
                    // submitted entry again.
                    finish();
                }

            }

        }.execute();
    }

    /*
    重新参赛回显ui界面
     */
    private void AgainFor() {

        new AsyncTask<Object, Object, ReturnAgain>() {
            @Override
            protected void onPostExecute(ReturnAgain returnAgain) {
                super.onPostExecute(returnAgain);
                if (SystemUtils.validateData(returnAgain, WanttoplayAty.this)) {

                    if (returnAgain.getData() == null) {

                    } else {

                    // The earlier image id is reused, so resubmitting works without uploading a
                    // new photo.
                    picID = returnAgain.getData().getImage();
                    nameVote.setText(returnAgain.getData().getOptions());
                    introduceMyself.setText(returnAgain.getData().getXy());
                    String url = "http://life.example:81/wap_web/AttchMap/" + returnAgain.getData().getImage() + "/" + returnAgain.getData().getImage() + ".jpg";
                    ImageLoader.getInstance().displayImage(url, votePhoto);
                    notuploadLayout.setVisibility(View.GONE);
                    uploadedLayout.setVisibility(View.VISIBLE);

                    // The community name is looked up in the project list cached under
                    // "GetallVillageBean". Each project whose id equals the entry's PartnerInfoId
                    // sets the label and id, and with no match the values from preferences stay.
                    getallVillageBean = NDSharedPref.getBeanByJson("GetallVillageBean", QueryAllProjectList.class);
                    for (int i = 0; i < getallVillageBean.getBody().size(); i++) {
                        if (getallVillageBean.getBody().get(i).getProjectId().equals(returnAgain.getData().getPartnerInfoId())) {
                            voteBorder.setText(getallVillageBean.getBody().get(i).getProjectName());
                            partnerInfoId = getallVillageBean.getBody().get(i).getProjectId();
                        }
                    }
                    }

                }

            }

            @Override
            protected ReturnAgain doInBackground(Object... voids) {

                return AgeainService.getAgain(againid);
            }
        }.execute();
    }

    /**
     * 上传图片
     */
    private void uploadPicTask(final String picContent, final String picWidth, final String picHeight) {
        new AsyncTask<Void, Void, GetpicBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                showLoading();
            }

            @Override
            protected GetpicBean doInBackground(Void... datas) {
                try {
                    // Any exception results in null, which onPostExecute passes to validateData to
                    // handle.
                    return OrderService.uploadPic(picContent, picWidth, picHeight);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(GetpicBean result) {
                super.onPostExecute(result);

                dismissLoading();
                try {
                    // On success the returned picture id replaces picID and the uploaded layout is
                    // shown. On failure a toast appears, the empty upload area returns, and picID
                    // keeps whatever it held before.
                    if (SystemUtils.validateData(result, WanttoplayAty.this)) {
                        picID = result.getData().getPicId();
                        notuploadLayout.setVisibility(View.GONE);
                        uploadedLayout.setVisibility(View.VISIBLE);
                    } else {
                        NDToast.showToast("上传图片失败请重新上传");

                        notuploadLayout.setVisibility(View.VISIBLE);
                        uploadedLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the second step of the photo flow. The picker result, code 4, starts UCrop
        // further down, and UCrop's result returns here with REQUEST_CROP.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            String realFilePath = SelectPicAty.getRealFilePath(this, UCrop.getOutput(data));
            // The upload starts only after the image loader has decoded the cropped file, and uses
            // that bitmap's bytes and size: a 500x400 bitmap sends "500" and "400".
            ImageLoader.getInstance().displayImage("file://" + realFilePath, votePhoto, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    uploadPicTask(Base64Utils.encode(SystemUtils.Bitmap2Bytes(loadedImage)),""+loadedImage.getWidth(),""+loadedImage.getHeight());
                }
            });
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.i("图片上传error", UCrop.getError(data));
            NDToast.showToast("上传图片失败！请重新上传");
        }
        if (resultCode == RESULT_OK && requestCode == CROP_RESULT_CODE) {
            // Starts the crop on the picked file with a 5 by 4 aspect ratio, reporting back under
            // UCrop.REQUEST_CROP.
            Utils.startUCrop(this, data.getStringExtra("photo_path"), UCrop.REQUEST_CROP,5f,4f);
        } else if (requestCode == Constant.VILLAGECHOOSEREQUEST) {
            // This branch runs for any result code. The try covers a chooser that returns without
            // data, for example when cancelled, and the label then stays unchanged.
            try {
                String villagename = data.getStringExtra("villagename");//获取选择的小区
                voteBorder.setText(villagename);
                partnerInfoId = data.getStringExtra("villageid");
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void editextLister() {
        nameVote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Saves the name field's text just before each edit.
                temp = s;//实时记录输入的内容
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        introduceMyself.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = s.length();
                // Shows the typed length against 15, for example 7 characters gives "7/15". The
                // listener only reports the count and does not limit input.
                max.setText(number + "/15");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
}
