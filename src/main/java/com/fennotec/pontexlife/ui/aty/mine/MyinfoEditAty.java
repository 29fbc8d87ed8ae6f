/*
 * Shows and edits the signed-in user's profile. initView fills the views from values kept in
 * NDSharedPref, including a JSON-stored MyinfodataBean, and puts a grey "未填写" placeholder in each
 * empty field. Each clickable row opens a wheel, dialog or action sheet that writes the chosen
 * text into its TextView and sets isedit. Saving reads the values back from the views, turns
 * placeholders into empty strings, and sends them through updateMyinfo on a background task. If a
 * new photo was picked, saving first uploads it through uploadPicTask, which stores the returned
 * picture id and only then calls updateMyinfo, so the profile update carries the new id.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.myinfo.GetUpdatemyinfoBean;
import com.fennotec.pontexlife.model.myinfo.MyinfodataBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.module.service.MyinfoService;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.service.SelectPicAty;
import com.fennotec.pontexlife.ui.widget.ActionSheetDialog;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.EditDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.ScoreToast;
import com.fennotec.pontexlife.ui.widget.WheelView.TypeBean;
import com.fennotec.pontexlife.ui.widget.WheelView.Util;
import com.fennotec.pontexlife.ui.widget.healthrecy.CustomDatePicker;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyinfoEditAty extends NewBaseAty {
    @Bind(R.id.btn_left)
    LinearLayout btnLeft;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mypic)
    CircleImageView mypic;//照片
    @Bind(R.id.saveinfo)
    TextView saveinfo;
    @Bind(R.id.myname)
    TextView myname;//姓名
    @Bind(R.id.myphone)
    TextView myphone;//电话
    @Bind(R.id.myadr)
    TextView myadr;//住的地址
    @Bind(R.id.mysex)
    TextView mysex;//性别

    @Bind(R.id.mybuylevellayout)
    RelativeLayout mybuylevellayout;//消费水平
    @Bind(R.id.mybuylevel)
    TextView mybuylevel;//等级

    @Bind(R.id.myinterestlayout)
    RelativeLayout myinterestlayout;//兴趣爱好
    @Bind(R.id.myinterest)
    TextView myinterest;//兴趣爱好

    @Bind(R.id.myedulayout)
    RelativeLayout myedulayout;//学历
    @Bind(R.id.myedu)
    TextView myedu;//学历

    @Bind(R.id.mypiclayout)
    RelativeLayout mypiclayout;//照片layout
    @Bind(R.id.mynikname)
    EditText mynikname;//昵称
    @Bind(R.id.myworkingplacelayout)
    RelativeLayout myworkingplacelayout;//工作地点

    @Bind(R.id.myfamilynum)
    TextView myfamilynum;//家庭人数
    @Bind(R.id.myfamilynumlayout)
    RelativeLayout myfamilynumlayout;//家庭人数
    @Bind(R.id.myagelayout)
    RelativeLayout myagelayout;//年龄
    @Bind(R.id.myage)
    TextView myage;//年龄
    @Bind(R.id.myworkingplace)
    TextView myworkingplace;//工作地点

    @Bind(R.id.myprofession)
    TextView myprofession;//职业
    @Bind(R.id.myprofessionlayout)
    RelativeLayout myprofessionlayout;//职业
    /**
     * Shows the children answer: initView copies the stored value, and the action sheet writes "有"
     * or "无".
     */
    @Bind(R.id.myische)
    TextView myischild;
    @Bind(R.id.myischildlayout)
    RelativeLayout myischildlayout;//有无子女
    /**
     * Profile last read from NDSharedPref. initView starts it as an empty bean, but onClick
     * reloads it on every click, so there it can be null when nothing is stored.
     */
    private MyinfodataBean mbean;
    /**
     * Set by every picker, dialog and photo choice that changes a value. Together with a changed
     * nickname it decides whether the title-bar back button warns and whether save contacts the
     * server. Only onDestroy clears it.
     */
    private boolean isedit;
    /**
     * Local file path of a newly picked photo. Empty means there is no photo to upload; a
     * non-empty value makes save upload the photo before the profile.
     */
    private String picpath = "";

    private CustomDatePicker datePicker;
    /**
     * Held in a field so onDestroy can dismiss it if it is still showing.
     */
    private EditDialog editDialog;
    /**
     * Held in a field so onDestroy can dismiss it; the back, save and upload paths each replace it
     * with a new dialog.
     */
    private NoticeDialog noticeDialog;
    private ScoreToast scoreToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_editmyinfo);
        // Must follow setContentView so the @Bind views exist, and must precede initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isedit = false;
        // Dismissing dialogs that are still showing as the activity goes away avoids a leaked
        // window. Each try block keeps a failing dismiss from breaking the rest of the teardown.
        try {
            if(noticeDialog != null && noticeDialog.isShowing()){
                noticeDialog.dismiss();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        try {
            if(editDialog != null && editDialog.isShowing()){
                editDialog.dismiss();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once from onCreate. It fills every view from NDSharedPref and starts the avatar
     * download without touching isedit, so a freshly opened screen counts as unchanged.
     */
    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("个人资料");
        // The stored sex code picks the default avatar: "0" gives default_head1 and "1" gives
        // default_head2. Any other value keeps the layout's image.
        String sex=NDSharedPref.getSex();
        if (sex.equals("0")){
            mypic.setImageResource(R.drawable.default_head1);
        }else if(sex.equals("1")){
            mypic.setImageResource(R.drawable.default_head2);
        }
        //头像
        if(!SystemUtils.isEmpty(NDSharedPref.getNewpicid())){
            String headpath = "http://app.example:81/wap_web/AttchMap/" +
                    NDSharedPref.getNewpicid() + "/" +NDSharedPref.getNewpicid() + ".jpg";
            ImageLoader.getInstance().displayImage(headpath, mypic, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The downloaded bitmap is rotated by the EXIF orientation of the locally
                    // saved photo path, not of the downloaded image.
                    Bitmap bm = SystemUtils.rotate(loadedImage, SystemUtils.getExifOrientation(NDSharedPref.getMypicpathlocal()));
                    //下载完成后替换新图片
                    mypic.setImageBitmap(bm);
                }
            });
        }

        myname.setText(NDSharedPref.getOwnername());
        myphone.setText(NDSharedPref.getPhonenum());
        // The address is a plain concatenation of the village, building, unit and house names,
        // with no separators.
        myadr.setText(NDSharedPref.getVillageName() + NDSharedPref.getBuildingName() +
                NDSharedPref.getUnitName() + NDSharedPref.getHouseName());

        try {
            // Starting from an empty bean keeps mbean non-null here. The stored JSON replaces it
            // when the lookup returns a bean.
            mbean=new MyinfodataBean();
            if(NDSharedPref.getBeanByJson("MyinfodataBean",MyinfodataBean.class)!=null){
                mbean = NDSharedPref.getBeanByJson("MyinfodataBean", MyinfodataBean.class);

                // Sex code "1" shows "女" and anything else shows "男". The save path maps the
                // labels back the same way, so both places must stay in step. The bean's own value
                // wins over the preference value.
                if(!TextUtils.isEmpty(mbean.getSex())){
                    mysex.setText(TextUtils.equals(mbean.getSex(),"1")? "女" : "男");
                }else {
                    mysex.setText(TextUtils.equals(NDSharedPref.getSex(),"1")? "女" : "男");
                }

                // Every stored field follows one pattern: a value is shown as it is, and an empty
                // one gets the placeholder in the annumcolor colour. isEditthis and getEdittext
                // later treat that placeholder as empty.
                if (!SystemUtils.isEmpty(mbean.getDateOfBirth())) {
                    myage.setText(mbean.getDateOfBirth());
                } else {
                    myage.setText("未填写");
                    myage.setTextColor(getResources().getColor(R.color.annumcolor));
                }

                if (!SystemUtils.isEmpty(mbean.getOccupation())) {
                    myprofession.setText(mbean.getOccupation());
                } else {
                    myprofession.setText("未填写");
                    myprofession.setTextColor(getResources().getColor(R.color.annumcolor));
                }

                // The nickname row gets a hint instead of the placeholder. It is not part of the
                // completeness check on save.
                if (!TextUtils.isEmpty(mbean.getNickName())) {
                    mynikname.setText(mbean.getNickName());
                } else {
                    mynikname.setHint("请输入昵称");
                }

                if (!SystemUtils.isEmpty(mbean.getUnitAddress())) {
                    myworkingplace.setText(mbean.getUnitAddress());
                } else {
                    myworkingplace.setText("未填写");
                    myworkingplace.setTextColor(getResources().getColor(R.color.annumcolor));
                }
                if (!SystemUtils.isEmpty(mbean.getHobby())) {
                    myinterest.setText(mbean.getHobby());
                } else {
                    myinterest.setText("未填写");
                    myinterest.setTextColor(getResources().getColor(R.color.annumcolor));
                }

                if (!SystemUtils.isEmpty(mbean.getEducation())) {
                    myedu.setText(mbean.getEducation());
                } else {
                    myedu.setText("未填写");
                    myedu.setTextColor(getResources().getColor(R.color.annumcolor));
                }
                if (!SystemUtils.isEmpty(mbean.getConsumptionLevel())) {
                    mybuylevel.setText(mbean.getConsumptionLevel());
                } else {
                    mybuylevel.setText("未填写");
                    mybuylevel.setTextColor(getResources().getColor(R.color.annumcolor));
                }
                if(!SystemUtils.isEmpty(mbean.getFamilyMember())){
                    myfamilynum.setText(mbean.getFamilyMember());
                }else {
                    myfamilynum.setText("未填写");
                    myfamilynum.setTextColor(getResources().getColor(R.color.annumcolor));
                }
                if(!SystemUtils.isEmpty(mbean.getYnChildren())){
                    myischild.setText(mbean.getYnChildren());
                }else {
                    myischild.setText("未填写");
                    myischild.setTextColor(getResources().getColor(R.color.annumcolor));
                }
            }else {
                myage.setText("未填写");
                myage.setTextColor(getResources().getColor(R.color.annumcolor));
                myprofession.setText("未填写");
                myprofession.setTextColor(getResources().getColor(R.color.annumcolor));
                myworkingplace.setText("未填写");
                myworkingplace.setTextColor(getResources().getColor(R.color.annumcolor));
                myinterest.setText("未填写");
                myinterest.setTextColor(getResources().getColor(R.color.annumcolor));
                myedu.setText("未填写");
                myedu.setTextColor(getResources().getColor(R.color.annumcolor));
                mybuylevel.setText("未填写");
                mybuylevel.setTextColor(getResources().getColor(R.color.annumcolor));
                myfamilynum.setText("未填写");
                myfamilynum.setTextColor(getResources().getColor(R.color.annumcolor));
                myischild.setText("未填写");
                myischild.setTextColor(getResources().getColor(R.color.annumcolor));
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
            myedu.setText("未填写");
            myedu.setTextColor(getResources().getColor(R.color.annumcolor));
            mybuylevel.setText("未填写");
            mybuylevel.setTextColor(getResources().getColor(R.color.annumcolor));
            myfamilynum.setText("未填写");
            myfamilynum.setTextColor(getResources().getColor(R.color.annumcolor));
            myischild.setText("未填写");
            myischild.setTextColor(getResources().getColor(R.color.annumcolor));

            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One handler for every bound row and button. Each case either opens an editor for its row,
     * starts the photo picker, or runs the back or save logic.
     */
    @OnClick({R.id.btn_left, R.id.saveinfo, R.id.mypiclayout, R.id.myagelayout, R.id.mysex,
            R.id.myworkingplacelayout, R.id.myprofessionlayout, R.id.mybuylevellayout, R.id.myinterestlayout
            , R.id.myedulayout,R.id.myfamilynumlayout,R.id.myischildlayout})
    public void onClick(View v) {

        // The stored nickname, or "" when there is no bean or no nickname, is the baseline for
        // spotting an unsaved nickname edit. Typing into mynikname never sets isedit.
        mbean = NDSharedPref.getBeanByJson("MyinfodataBean", MyinfodataBean.class);
        String name = "";
        if (mbean != null) {
            if (!TextUtils.isEmpty(mbean.getNickName())) {
                name = mbean.getNickName();
            }
        }
        switch (v.getId()) {
            case R.id.btn_left:
                // Leaving warns only if something changed. The nickname comparison trims the
                // field, so a saved "abc" and a typed "abc " count as equal. The dialog's second
                // listener discards and finishes; the first only closes the dialog.
                if (isedit  || (!TextUtils.equals(name,mynikname.getText().toString().trim()))) {
                    noticeDialog  =  new NoticeDialog(this, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            noticeDialog.dismiss();
                        }
                    },new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            noticeDialog.dismiss();
                            finish();

                        }
                    }).setMessage("是否要放弃修改？")
                            .setDialogTitle("提示")
                            .setPositiveBtnText("放弃");
                    noticeDialog .show();

                } else {
                    finish();
                }
                break;

            case R.id.mypiclayout:
                // The chosen path comes back in onActivityResult under the photo_path extra.
                Intent intent5 = new Intent(MyinfoEditAty.this, SelectPicAty.class);
                startActivityForResult(intent5, Constant.SELECT_PIC);
                break;
            case R.id.myagelayout:

                // The current date-time, in the same format as the range bounds, is both the upper
                // limit and the first selection. The lower limit is 1900-01-01 00:00.
                String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                datePicker = new CustomDatePicker(MyinfoEditAty.this, "请选择日期", new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picked string is kept as it is and later sent as the date-of-birth
                        // argument.
                        isedit = true;
                        myage.setText(time);
                        myage.setTextColor(getResources().getColor(R.color.propertypayall));
                    }
                }, "1900-01-01 00:00", nowDate);

                datePicker.showSpecificTime(true);
                datePicker.setIsLoop(false);
                datePicker.setDayIsLoop(true);
                datePicker.setMonIsLoop(true);
                datePicker.show(nowDate);
                break;

            case R.id.mysex:
                // Positions 0 and 1 map to "男" and "女", the same labels the save path turns into
                // codes "0" and "1".
                ArrayList<TypeBean> msex = new ArrayList<>();
                msex.add(new TypeBean(0, "男"));
                msex.add(new TypeBean(1, "女"));
                Util.alertBottomWheelOption(MyinfoEditAty.this, msex, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Writes the label for the picked position; the sex code is derived from
                        // this label only at save time.
                        mysex.setText(msex.get(postion).getName());
                        mysex.setTextColor(getResources().getColor(R.color.propertypayall));
                        isedit = true;
                    }
                });
                break;

            case R.id.myworkingplacelayout:
                // The first listener cancels. The second accepts only a non-empty entry; otherwise
                // it shows a toast and leaves the dialog open.
                editDialog  = new EditDialog(this,new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        editDialog.dismiss();
                    }
                },new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if(!SystemUtils.isEmpty(editDialog.getEdit())){
                            myworkingplace.setText(editDialog.getEdit());
                            myworkingplace.setTextColor(getResources().getColor(R.color.propertypayall));
                            isedit = true;
                            editDialog.dismiss();
                        } else {
                            toast("工作地点不能为空");
                        }

                    }
                }).setDialogTitle("工作地点");
                editDialog.show();
                // The prefill uses the stored bean value, not what the row shows now, and only
                // when the row holds a real value. The cursor goes after the text, or to 0 when
                // the text is empty.
                if( isEditthis(myworkingplace) && mbean != null ){
                    editDialog.setEdit(mbean.getUnitAddress());
                    editDialog.setSelectionStart( !TextUtils.isEmpty(mbean.getUnitAddress())? mbean.getUnitAddress().length() : 0 );
                }

                break;

            case R.id.mybuylevellayout:
                ArrayList<TypeBean> mListbuylevel = new ArrayList<>();
                // Wheel positions equal array indexes, so the position passed to the listener
                // picks the matching label.
                for (int i = 0; i < Constant.buelevelInfo.length; i++) {
                    mListbuylevel.add(new TypeBean(i, Constant.buelevelInfo[i]));
                }
                Util.alertBottomWheelOption(MyinfoEditAty.this, mListbuylevel, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        mybuylevel.setText(mListbuylevel.get(postion).getName());
                        mybuylevel.setTextColor(getResources().getColor(R.color.propertypayall));
                        isedit = true;
                    }
                });
                break;

            case R.id.myfamilynumlayout:
                ArrayList<TypeBean> mListfamilynum = new ArrayList<>();
                // Ten options, each labelled one more than its index: position 0 shows "1" and
                // position 9 shows "10".
                for (int i = 0; i < 10; i++) {
                    mListfamilynum.add(new TypeBean( i ,(i+1)+""));
                }
                Util.alertBottomWheelOption(MyinfoEditAty.this, mListfamilynum, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        myfamilynum.setText(mListfamilynum.get(postion).getName());
                        myfamilynum.setTextColor(getResources().getColor(R.color.propertypayall));
                        isedit=true;
                    }
                });
                break;
            case R.id.myinterestlayout:
                editDialog  = new EditDialog(this,new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        editDialog.dismiss();
                    }
                },new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if(!SystemUtils.isEmpty(editDialog.getEdit())){
                            myinterest.setText(editDialog.getEdit());
                            myinterest.setTextColor(getResources().getColor(R.color.propertypayall));
                            isedit = true;
                            editDialog.dismiss();
                        } else {
                            toast("兴趣爱好不能为空");
                        }

                    }
                }).setDialogTitle("兴趣爱好");
                editDialog.show();
                // Same prefill rule as the workplace dialog, except that a row without a value
                // gets a hint instead.
                if( isEditthis(myinterest) && mbean != null ){
                    editDialog.setEdit(mbean.getHobby());
                    editDialog.setSelectionStart( !TextUtils.isEmpty(mbean.getHobby())? mbean.getHobby().length() : 0 );
                } else {
                    editDialog.setHint("请输入您的兴趣爱好");
                }
                break;

            case R.id.myprofessionlayout:
                ArrayList<TypeBean> mListprofession = new ArrayList<>();
                for (int i = 0; i < Constant.professionInfo.length; i++) {
                    mListprofession.add(new TypeBean(i, Constant.professionInfo[i]));
                }
                Util.alertBottomWheelOption(MyinfoEditAty.this, mListprofession, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        myprofession.setText(mListprofession.get(postion).getName());
                        myprofession.setTextColor(getResources().getColor(R.color.propertypayall));
                        isedit=true;
                    }
                });
                break;
            case R.id.myedulayout:
                ArrayList<TypeBean> mListedu = new ArrayList<>();
                for (int i = 0; i < Constant.eduInfo.length; i++) {
                    mListedu.add(new TypeBean(i, Constant.eduInfo[i]));
                }
                Util.alertBottomWheelOption(MyinfoEditAty.this, mListedu, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        myedu.setText(mListedu.get(postion).getName());
                        myedu.setTextColor(getResources().getColor(R.color.propertypayall));
                        isedit=true;
                    }
                });
                break;
            case R.id.myischildlayout:
                // Back cannot cancel this sheet, but touching outside closes it. Each item writes
                // its label and marks the screen as edited.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("有无子女")
                        .addSheetItem("有", ActionSheetDialog.SheetItemColor.Gray,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        myischild.setText("有");
                                        myischild.setTextColor(getResources().getColor(R.color.propertypayall));
                                        isedit = true;
                                    }
                                })
                        .addSheetItem("无", ActionSheetDialog.SheetItemColor.Gray,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        myischild.setText("无");
                                        myischild.setTextColor(getResources().getColor(R.color.propertypayall));
                                        isedit = true;
                                    }
                                })
                        .show();
                break;
            case R.id.saveinfo:

                //先提交图片，再保存信息
                if (!picpath.equals("")) {
                    // A picked photo is decoded from the local file first. Its load callback
                    // rotates it, encodes it to Base64 and uploads it, and the profile is then
                    // saved from uploadPicTask's result. The return stops the profile from being
                    // sent before the new picture id is known.
                    ImageLoader.getInstance().displayImage("file://" + picpath, mypic, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            // The orientation comes from the photo path stored in NDSharedPref,
                            // not from picpath.
                            Bitmap bm = SystemUtils.rotate(loadedImage, SystemUtils.getExifOrientation(NDSharedPref.getMypicpath()));
                            mypic.setImageBitmap(bm);
                            // The bytes sent, the width and the height all come from the
                            // EXIF-rotated bitmap bm.
                            uploadPicTask(Base64Utils.encode(SystemUtils.Bitmap2Bytes(bm)), bm.getWidth() + "", bm.getHeight() + "");
                        }
                    });
                    return;
                }


                // If nothing changed, no request is sent and only the success toast appears.
                if (isedit||  (!TextUtils.equals(name,mynikname.getText().toString().trim()))) {
                    // If all eight selectable rows hold real values, the profile is saved
                    // directly; nickname and sex are not part of this check. Otherwise a
                    // confirmation dialog appears, and its first listener saves anyway while its
                    // second only closes it.
                    if (isEditthis(myage) && isEditthis(myedu) && isEditthis(myprofession)
                            && isEditthis(myworkingplace) && isEditthis(mybuylevel) && isEditthis(myinterest)
                            && isEditthis(myfamilynum) && isEditthis(myischild)) {
                        //信息都已填写
                        updateMyinfo(NDSharedPref.getPhonenum(), NDSharedPref.getNewpicid(),
                                getEdittext(myage), getEdittext(myedu), getEdittext(myprofession),
                                getEdittext(myworkingplace), getEdittext(mybuylevel),
                                getEdittext(myinterest),getEdittext(myfamilynum),
                                getEdittext(myischild) ,TextUtils.equals(getEdittext(mysex) ,"女")? "1":"0",
                                getEdittext(mynikname));
                    } else {
                        noticeDialog  =  new NoticeDialog(this, new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                noticeDialog.dismiss();
                                updateMyinfo(NDSharedPref.getPhonenum(), NDSharedPref.getNewpicid(),
                                        getEdittext(myage), getEdittext(myedu),
                                        getEdittext(myprofession), getEdittext(myworkingplace),
                                        getEdittext(mybuylevel), getEdittext(myinterest),
                                        getEdittext(myfamilynum),getEdittext(myischild),
                                        TextUtils.equals(getEdittext(mysex),"女")? "1":"0",
                                        getEdittext(mynikname));
                            }
                        }, new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                noticeDialog.dismiss();
                            }
                        }).setMessage("完善资料可获得30积分，您还未完善，确定要保存修改吗？")
                                .setDialogTitle("提示")
                                .setPositiveBtnText("去完善");
                        noticeDialog  .show();
                    }
                } else {
                    toast("保存成功");
                }
                break;

        }
    }

    /**
     * System back always asks for confirmation, whether or not anything changed, unlike the
     * title-bar back button. Only the dialog's second listener finishes the screen.
     */
    @Override public void onBackPressed() {
        noticeDialog = new NoticeDialog(this, new View.OnClickListener() {
            @Override public void onClick(View v) {
                noticeDialog.dismiss();
            }
        },new View.OnClickListener() {
            @Override public void onClick(View v) {
                noticeDialog.dismiss();
                finish();

            }
        }).setMessage("是否要放弃修改？")
                .setDialogTitle("提示")
                .setPositiveBtnText("放弃");
        noticeDialog .show();
    }

    /**
     * Expects the twelve strings in the order the save paths build them. With fewer,
     * doInBackground throws on indexing, the exception is caught, and the task returns null.
     */
    private void updateMyinfo(final String... arg) {
        new AsyncTask<String, Void, GetUpdatemyinfoBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetUpdatemyinfoBean doInBackground(String... params) {
                try {
                    // Positions 0 to 11 are passed in order, and params[2], the date-of-birth
                    // text, is passed again as the thirteenth argument. Any exception yields null,
                    // which onPostExecute then passes to validateData2.
                    return MyinfoService.updateMyinfo(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11], params[2]);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(GetUpdatemyinfoBean result) {
                super.onPostExecute(result);
                dismissLoading();
                // Only a result that validateData2 accepts closes the screen. Otherwise the
                // loading indicator is dismissed and the user stays on the form.
                if (SystemUtils.validateData2(result)) {
                    Log.i("points",result.toString());
                    // Points "0" means no reward, so the screen closes straight away. Any other
                    // value is first shown in the points toast, for example "获得30积分" for 30.
                    if(result.getData().getPoints().equals("0")){
                        finish();
                    }else {
                        scoreToast = ScoreToast.createToastConfig();
                        scoreToast.ToastShow(MyinfoEditAty.this, (ViewGroup) findViewById(R.id.toast_layout_root),
                                "获得" + result.getData().getPoints() + "积分");
                        finish();

                    }
                }

            }
        }.execute(arg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择头像后返回的图片路径
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.SELECT_PIC) {
            isedit = true;
            // On RESULT_OK, data must be non-null, because getStringExtra is called on it
            // directly.
            picpath = data.getStringExtra("photo_path");
            ImageLoader.getInstance().displayImage("file://" + picpath, mypic);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //先提交头像索要照片id
    private void uploadPicTask(final String picbase64, final String width, final String height) {
        // Uploads the Base64 photo together with its pixel size; width and height arrive as
        // decimal strings such as "1080" and "1920".
        new AsyncTask<Void, Void, GetpicBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetpicBean doInBackground(Void... params) {
                try {
                    return OrderService.uploadPic(picbase64, width, height);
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
                    // A valid response stores the new picture id first, because the profile update
                    // that follows reads it back through getNewpicid.
                    if (SystemUtils.validateData(result,MyinfoEditAty.this)) {
                        NDSharedPref.setNewpicid(result.getData().getPicId());

                        // onActivityResult set isedit when the photo was picked, so after an
                        // upload this runs the same completeness check and dialog as the direct
                        // save path.
                        if (isedit) {
                            if (isEditthis(myage) && isEditthis(myedu) && isEditthis(myprofession)
                                    && isEditthis(myworkingplace) && isEditthis(mybuylevel)
                                    && isEditthis(myinterest)&& isEditthis(myfamilynum) && isEditthis(myischild)) {
                                //信息都已填写
                                updateMyinfo(NDSharedPref.getPhonenum(),
                                        NDSharedPref.getNewpicid(), getEdittext(myage), getEdittext(myedu),
                                        getEdittext(myprofession), getEdittext(myworkingplace),
                                        getEdittext(mybuylevel), getEdittext(myinterest),
                                        getEdittext(myfamilynum),getEdittext(myischild),
                                        TextUtils.equals(getEdittext(mysex),"女")? "1":"0",
                                        getEdittext(mynikname));
                            } else {
                                noticeDialog  =  new NoticeDialog(MyinfoEditAty.this, new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        noticeDialog.dismiss();
                                        updateMyinfo(NDSharedPref.getPhonenum(),NDSharedPref.getNewpicid(),
                                                getEdittext(myage), getEdittext(myedu),
                                                getEdittext(myprofession), getEdittext(myworkingplace),
                                                getEdittext(mybuylevel), getEdittext(myinterest),
                                                getEdittext(myfamilynum),getEdittext(myischild),
                                                TextUtils.equals(getEdittext(mysex),"女")? "1":"0",
                                                getEdittext(mynikname));
                                    }
                                }, new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                }).setMessage("完善资料可获得30积分，您还未完善，确定要保存修改吗？")
                                        .setDialogTitle("提示")
                                        .setPositiveBtnText("去完善");
                                noticeDialog  .show();
                            }
                        } else {
                            toast("保存成功");
                        }
                    } else {

                        // On a rejected upload, the previous avatar is reloaded from its stored id
                        // so the view stops showing the unsent photo. The stored photo paths are
                        // then cleared and the user is asked to try again.
                        if(!SystemUtils.isEmpty(NDSharedPref.getNewpicid())){
                            String headpath = "http://app.example:81/wap_web/AttchMap/" +
                                    NDSharedPref.getNewpicid() + "/" +NDSharedPref.getNewpicid() + ".jpg";
                            ImageLoader.getInstance().displayImage(headpath, mypic, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    Bitmap bm = SystemUtils.rotate(loadedImage, SystemUtils.getExifOrientation(NDSharedPref.getMypicpathlocal()));
                                    //下载完成后替换新图片
                                    mypic.setImageBitmap(bm);
                                }
                            });
                        }
                        NDSharedPref.setMypicpathlocal("");
                        NDSharedPref.setMypicpath("");
                        NDToast.showToast("头像上传失败，请重新修改");
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    // An exception while handling the response clears the stored photo paths and
                    // shows the same message, but does not reload the previous avatar.
                    NDSharedPref.setMypicpathlocal("");
                    NDSharedPref.setMypicpath("");
                    NDToast.showToast("头像上传失败，请重新修改");
                }
            }
        }.execute();

    }

    /**
     * True when the row shows real content, meaning the trimmed text is neither empty nor the
     * placeholder: " 未填写 " gives false and "Teacher" gives true.
     */
    private boolean isEditthis(TextView p) {
        return !SystemUtils.isEmpty(p.getText().toString().trim()) &&
                !p.getText().toString().trim().equals("未填写");
    }

    /**
     * Uses the same test as isEditthis but returns the trimmed text or "", so placeholders are
     * never sent to the server; for example, "  5 " gives "5".
     */
    private String getEdittext(TextView p) {
        return !SystemUtils.isEmpty(p.getText().toString().trim())
                && !p.getText().toString().trim().equals("未填写") ?
                p.getText().toString().trim() : "";
    }
}
