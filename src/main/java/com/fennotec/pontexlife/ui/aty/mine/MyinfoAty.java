/*
 * Displays the user's profile. Name, phone and address come from NDSharedPref, while sex, birth
 * date, occupation, nickname, workplace and hobby come from MyinfoService. initView runs on every
 * onResume, so the screen reloads after the user returns from the edit screen. The fetched data is
 * also saved to preferences under "MyinfodataBean", and onDestroy clears that entry. An empty
 * optional field shows a "not filled in" placeholder in the placeholder colour, and the colours
 * captured in onCreate restore the normal look once a value is present.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.myinfo.GetMyinfoBean;
import com.fennotec.pontexlife.module.service.MyinfoService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 我的资料
 */
public class MyinfoAty extends NewBaseAty {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.editinfo)
    TextView editinfo;
    @BindView(R.id.mypic)
    CircleImageView mypic;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.mysex)
    TextView mysex;
    @BindView(R.id.myage)
    TextView myage;


    @BindView(R.id.myphone)
    TextView myphone;

    @BindView(R.id.myadr)
    TextView myadr;

    @BindView(R.id.myprofession)
    TextView myprofession;

    @BindView(R.id.myworkingplace)
    TextView myworkingplace;

    @BindView(R.id.myinterest)
    TextView myinterest;
    @BindView(R.id.mynikname)
    TextView mynikname;

    /**
     * Each view's original text colours, saved once in onCreate. They are needed because the
     * placeholder branch recolours a field, and a later reload that finds a value must undo that.
     */
    private ColorStateList myageColor, myprofessionColor, myworkingplaceColor, myinterestColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_myinfo);
        ButterKnife.bind(this);
        myageColor = myage.getTextColors();
        myprofessionColor = myprofession.getTextColors();
        myworkingplaceColor = myworkingplace.getTextColors();
        myinterestColor = myinterest.getTextColors();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onDestroy() {  //退出将保存对象清理
        super.onDestroy();
        NDSharedPref.saveBeanByJson("MyinfodataBean", null);
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("个人资料");

        String sex = NDSharedPref.getSex();
        // Sex "0" picks one default head image and "1" the other; any other value leaves the
        // picture as it was.
        if (sex.equals("0")) {
            mypic.setImageResource(R.drawable.default_head1);
        } else if (sex.equals("1")) {
            mypic.setImageResource(R.drawable.default_head2);

        }

        /**
         * 功能:设置头像信息
         * */
        if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {
            // 设置照片
            String mPicUrl = "http://images.example:81/wap_web/AttchMap/" + NDSharedPref.getNewpicid() + "/" + NDSharedPref.getNewpicid() + ".jpg";
            // The picture URL uses the stored picture id twice, as folder and as file name. When
            // loading finishes, the bitmap is rotated by the EXIF orientation of the locally
            // stored picture path, not of the downloaded file, and the rotated image replaces the
            // loaded one.
            ImageLoader.getInstance().displayImage(mPicUrl, mypic, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // 这里加载完成后，我们对bitmap进行旋转处理
                    int degree = SystemUtils.getExifOrientation(NDSharedPref.getMypicpathlocal());
                    Bitmap bitmap = SystemUtils.rotate(loadedImage, degree);
                    mypic.setImageBitmap(bitmap);
                }
            });
        }


        myname.setText(NDSharedPref.getOwnername());  //名字
        myphone.setText(NDSharedPref.getPhonenum());  //电话号码
        // The address is the four stored names (village, building, unit, house) joined with no
        // separator.
        myadr.setText(NDSharedPref.getVillageName() + NDSharedPref.getBuildingName() + NDSharedPref.getUnitName() + NDSharedPref.getHouseName()

        );  //地址需要进行拼接
        // Profile details are requested by the stored phone number each time the screen resumes.
        getMyinfoTask(NDSharedPref.getPhonenum());
    }

    @OnClick({R.id.btn_left, R.id.editinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left://左边按钮
                finish();
                break;
            case R.id.editinfo://编辑
                // Request code 9 starts the edit screen; the refresh after editing comes from
                // onResume calling initView again.
                startActivityForResult(new Intent(this, MyinfoEditAty.class), 9);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
        }
    }

    /**
     * The phone arrives as a varargs array and goes unchanged to execute, so doInBackground reads
     * it as strings[0]. The loading indicator shows before the request and is hidden first thing
     * in onPostExecute.
     */
    private void getMyinfoTask(String... phone) {
        new AsyncTask<String, Void, GetMyinfoBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();//展示加载
            }

            @Override
            protected GetMyinfoBean doInBackground(String... strings) {
                return MyinfoService.getMyinfo(strings[0]);
            }

            @Override
            protected void onPostExecute(GetMyinfoBean mfo) {
                super.onPostExecute(mfo);
                dismissLoading();
                // Values are shown only when validation passes and getData is non-null; otherwise
                // the four coloured fields get the placeholder.
                if (SystemUtils.validateData(mfo, MyinfoAty.this) && mfo.getData() != null) {
                    try {

                        if (!TextUtils.isEmpty(mfo.getData().getSex())) {
                            // Sex "0" shows male and any other non-empty value female; an empty
                            // value leaves the previous text.
                            mysex.setText(TextUtils.equals(mfo.getData().getSex(), "0") ? "男" : "女");
                        }

                        // The bean is saved before the fields are filled, so it stays stored even
                        // if a later step throws.
                        NDSharedPref.saveBeanByJson("MyinfodataBean", mfo.getData());
                        if (!SystemUtils.isEmpty(mfo.getData().getDateOfBirth())) {
                            myage.setText(mfo.getData().getDateOfBirth());
                            myage.setTextColor(myageColor);
                        } else {
                            myage.setText("未填写");
                            myage.setTextColor(getResources().getColor(R.color.annumcolor));
                        }
                        if (!SystemUtils.isEmpty(mfo.getData().getOccupation())) {
                            myprofession.setText(mfo.getData().getOccupation());
                            myprofession.setTextColor(myprofessionColor);
                        } else {
                            myprofession.setText("未填写");
                            myprofession.setTextColor(getResources().getColor(R.color.annumcolor));
                        }
                        // The nickname uses the placeholder text but keeps its own colour in both
                        // cases.
                        mynikname.setText(TextUtils.isEmpty(mfo.getData().getNickName()) ? "未填写" : mfo.getData().getNickName());
                        if (!SystemUtils.isEmpty(mfo.getData().getUnitAddress())) {
                            myworkingplace.setText(mfo.getData().getUnitAddress());
                            myworkingplace.setTextColor(myworkingplaceColor);
                        } else {
                            myworkingplace.setText("未填写");
                            myworkingplace.setTextColor(getResources().getColor(R.color.annumcolor));
                        }
                        if (!SystemUtils.isEmpty(mfo.getData().getHobby())) {
                            myinterest.setText(mfo.getData().getHobby());
                            myinterest.setTextColor(myinterestColor);
                        } else {
                            myinterest.setText("未填写");
                            myinterest.setTextColor(getResources().getColor(R.color.annumcolor));
                        }
                    } catch (Exception e) {
                        myage.setText("未填写");
                        myage.setTextColor(getResources().getColor(R.color.annumcolor));
                        myprofession.setText("未填写");
                        myprofession.setTextColor(getResources().getColor(R.color.annumcolor));
                        myworkingplace.setText("未填写");
                        myworkingplace.setTextColor(getResources().getColor(R.color.annumcolor));
                        myinterest.setText("未填写");
                        myinterest.setTextColor(getResources().getColor(R.color.annumcolor));
                        if (LogUtils.isDebug) e.printStackTrace();
                    }
                } else {
                    myage.setText("未填写");
                    myage.setTextColor(getResources().getColor(R.color.annumcolor));
                    myprofession.setText("未填写");
                    myprofession.setTextColor(getResources().getColor(R.color.annumcolor));
                    myworkingplace.setText("未填写");
                    myworkingplace.setTextColor(getResources().getColor(R.color.annumcolor));
                    myinterest.setText("未填写");
                    myinterest.setTextColor(getResources().getColor(R.color.annumcolor));
                }
            }
        }.execute(phone);

    }
}
