/*
 * Shows a community group's name, icon, join policy, introduction, member count and a grid of at
 * most twelve member avatars, reloaded from CommunityService whenever the screen resumes, except
 * straight after the picture picker returns. onCreate binds the views and reads the group id and
 * join flag from the launching intent, and onResume then runs MembersDetail. That load decides
 * whether the current user is the group admin, which controls the management section and icon
 * editing. Clicks go through onViewClicked to the edit, transfer, join-type and full-member-list
 * screens, to a bottom popup for sharing or leaving, or to the picture picker. A picked picture is
 * downsampled, Base64-encoded and uploaded through OrderService, and the returned picture id is
 * then saved as the group icon through CommunityService.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnMemBersDetialBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.service.SelectPicAty;
import com.fennotec.pontexlife.ui.widget.BaseBottomPopupwndow;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.BitmapUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MembersCommunityDetailAty extends NewBaseAty {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cm_pic)
    CircleImageView cmPic;
    @BindView(R.id.cm_name)
    TextView cmName;
    @BindView(R.id.cm_Introduction)
    TextView cmIntroduction;
    @BindView(R.id.num_cm)
    TextView numCm;
    @BindView(R.id.members_grid)
    GridView membersGrid;
    @BindView(R.id.cm_transfer)
    RelativeLayout cmTransfer;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.group_manager_layout)
    LinearLayout groupManagerLayout;
    @BindView(R.id.join_type)
    RelativeLayout joinType;
    @BindView(R.id.flockaudit)
    TextView flockaudit;
    @BindView(R.id.logistics)
    ImageView logistics;
    @BindView(R.id.all_num)
    RelativeLayout allNum;
    /**
     * Replaced by a new adapter on every successful load.
     */
    MembersAdpter adpter;
    /**
     * Flat list handed to the full member list screen: an owner header string, the admin's member
     * entry if it is found, a member header string, then every member. It therefore mixes String
     * and member bean elements, and it is empty until the first load succeeds.
     */
    private List<Object> mAllNum;
    /**
     * Group id read from the "flockIds" extra and passed on under the key "flockId" to every
     * screen opened from here.
     */
    private String flockId;
    /**
     * Kept as a field so the popup's own listener and exItCm can dismiss it later.
     */
    BaseBottomPopupwndow popupwndow;
    /**
     * Join flag from the launching intent; it decides whether non-admins see the more icon and is
     * passed to the popup.
     */
    private boolean isJoin;
    /**
     * Raw join-policy value from the last load, handed to ChooseGroupAty.
     */
    private String audIt;
    /**
     * Admin user id from the last load, used to find the admin's entry for mAllNum and passed to
     * the member list screen.
     */
    private String group;
    private boolean iscommunity = false;//判断群主或者群成员
    /**
     * Set in onActivityResult when a picture comes back, so the onResume that follows skips one
     * reload.
     */
    private boolean isPhoto=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_menbers_community_derail);
        ButterKnife.bind(this);
        initView();


    }

    @Override
    protected void initView() {
        // Both extras are read here, and mAllNum starts empty so that the member list click has a
        // list to send before any load finishes.
        flockId = getIntent().getStringExtra("flockIds");
        isJoin = getIntent().getBooleanExtra("isJoin", false);
        mAllNum = new ArrayList<>();
        // Management controls start hidden and are only shown once a load confirms that the
        // current user is the admin.
        groupManagerLayout.setVisibility(View.GONE);
        cmIntroduction.setVisibility(View.GONE);
        LogUtils.i(">>>>>>",getIntent().getStringExtra("flockIds"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before returning, so only the resume right after picking skips
        // MembersDetail and later resumes reload as usual.
        if (isPhoto) {
            isPhoto=false;
            return;
            }
        MembersDetail(flockId);
    }

    /**
     * Fetches the group details on a background thread and fills the screen on the main thread. A
     * null data or tfFlock object returns early and leaves the views as they were. The flockId
     * parameter hides the field of the same name, and the only caller passes that field.
     */
    private void MembersDetail(String flockId) {
        new AsyncTask<Void, Void, ReturnMemBersDetialBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMemBersDetialBean returnMemBersDetialBean) {
                super.onPostExecute(returnMemBersDetialBean);
                dismissLoading();
                // Only a response accepted by SystemUtils.validateData changes the screen; on any
                // other response the loading indicator is still dismissed.
                if (SystemUtils.validateData(returnMemBersDetialBean, MembersCommunityDetailAty.this)) {
                    if (returnMemBersDetialBean.getData() == null) {
                        return;
                    }
                    if (returnMemBersDetialBean.getData().getTfFlock() == null) {
                        return;
                    }
                    cmName.setText(returnMemBersDetialBean.getData().getTfFlock().getFname());
                    String pic = returnMemBersDetialBean.getData().getTfFlock().getIcon();
                    /**
                     * flockaudit    //2 允许任何人加群，其他需要通过审核
                     */
                    flockaudit.setText(returnMemBersDetialBean.getData().getTfFlock().getFlockaudit().equals("2") ? "允许任何人加群" : "需要通过审核");
                    // When an icon id is present, the id is used twice in the image path, once as
                    // the folder and once as the file name before ".jpg". For example, id 57
                    // becomes .../57/57.jpg.
                    if (TextUtils.isEmpty(pic)) {
                        cmPic.setImageResource(R.drawable.community_default);
                    } else {
                        String imgurl = "http://media.example:81/wap_web/AttchMap/" + pic + "/" + pic + ".jpg";
                        ImageLoader.getInstance().displayImage(imgurl, cmPic);
                    }

                    // Stored for the join_type click, which forwards it to ChooseGroupAty.
                    audIt = returnMemBersDetialBean.getData().getTfFlock().getFlockaudit();
                    introduction.setText(returnMemBersDetialBean.getData().getTfFlock().getIntro());
                    // The count is the full member list size, not the number of cells in the grid,
                    // followed by the "人" suffix.
                    numCm.setText(returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo().size() + "人");

                    // The current user is the admin when the stored owner id equals flockadmin.
                    // TextUtils.equals also treats two null values as equal, so that case shows
                    // the admin controls.
                    if (!TextUtils.equals(NDSharedPref.getOwnerid(), returnMemBersDetialBean.getData().getTfFlock().getFlockadmin())) {
                        groupManagerLayout.setVisibility(View.GONE);
                        cmIntroduction.setVisibility(View.GONE);
                        logistics.setImageResource(R.drawable.cm_more);
                        // For non-admins the more icon shows only when isJoin is true. The else
                        // branch for admins leaves the icon's image and visibility as they are.
                        logistics.setVisibility(isJoin ? View.VISIBLE : View.GONE);
                        iscommunity = false;
                    } else {
                        iscommunity = true;
                        groupManagerLayout.setVisibility(View.VISIBLE);
                        cmIntroduction.setVisibility(View.VISIBLE);
                    }

                    List<ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean> data = new ArrayList<>();

                    // The grid shows at most the first twelve members. With 20 members, the loop
                    // copies indices 0 to 11 and breaks at 12. With 5 members, the server's list
                    // is handed to the adapter directly, with no copy.
                    if (returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo().size() > 12) {
                        for (int i = 0; i < returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo().size(); i++) {
                            if (i < 12) {
                                data.add(returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo().get(i));
                            } else {
                                break;
                            }
                        }
                        adpter = new MembersAdpter(data);

                    } else {
                        adpter = new MembersAdpter(returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo());
                    }
                    // Setting a new adapter rather than updating the old one resets the grid to
                    // the freshly loaded members.
                    membersGrid.setAdapter(adpter);
                    // 每次刷新都重新组装成员列表，避免重复
                    mAllNum.clear();
                    // Header string that the member list screen receives as the first element.
                    mAllNum.add("群主");
                    group =returnMemBersDetialBean.getData().getTfFlock().getFlockadmin();
                    ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean userInfoBean = new ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean();
                    // Linear search for the admin's own entry that stops at the first match. If
                    // the admin is not among the members, the owner header is followed directly by
                    // the member header.
                    for (int i = 0; i < returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo().size(); i++) {
                        if (TextUtils.equals(group, returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo().get(i).getUserId())) {
                            mAllNum.add(returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo().get(i));
                            break;
                        }
                    }
                    mAllNum.add("群成员");
                    // The admin is added again here with everyone else. For example, admin A and
                    // members [A, B, C] give ["群主", A, "群成员", A, B, C].
                    mAllNum.addAll(returnMemBersDetialBean.getData().getTfFlock().getPostsUserInfo());


                }

            }

            @Override
            protected ReturnMemBersDetialBean doInBackground(Void... params) {
                // Runs off the main thread; the result is delivered to onPostExecute above.
                return CommunityService.Group_information(flockId);
            }
        }.execute();
    }

    /**
     * Grid adapter over member beans. The list passed in is kept as given, not copied, and each
     * cell's position doubles as its item id.
     */
    public class MembersAdpter extends BaseAdapter {

        private List<ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean> mdata;

        public MembersAdpter(List<ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean> data) {
            mdata = data;
        }

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int i) {
            return mdata.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mebrs, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            String imgUrl = mdata.get(i).getHeadattchid();
            // A head picture id of "0" is treated the same as a missing one and shows the default
            // head drawable. Any other id builds the folder/file path in the same way as the group
            // icon.
            if (TextUtils.isEmpty(imgUrl) || TextUtils.equals(imgUrl, "0")) {
                holder.cmInImage.setImageResource(R.drawable.default_head1);
            } else {
                imgUrl = "http://media.example:81/wap_web/AttchMap/" + imgUrl + "/" + imgUrl + ".jpg";
                ImageLoader.getInstance().displayImage(imgUrl, holder.cmInImage);
            }
            holder.cmInName.setText(mdata.get(i).getNickname());
            return view;
        }

        /**
         * Holds one cell's avatar and name. ButterKnife.bind fills both fields through the
         * matching holder binding class.
         */
        class ViewHolder {
            @BindView(R.id.cm_in_image)
            CircleImageView cmInImage;
            @BindView(R.id.cm_in_name)
            TextView cmInName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }



    @OnClick({R.id.btn_left, R.id.cm_pic, R.id.cm_Introduction,
            R.id.cm_transfer, R.id.join_type, R.id.logistics, R.id.all_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.cm_pic:
                // Non-admins tapping the group icon get no response, so only the admin can reach
                // the picture picker.
                if(!iscommunity)return;
                Intent picIntent = new Intent();
                picIntent.setClass(this,SelectPicAty.class);
                // Constant.SELECT_PIC is the request code that onActivityResult checks before
                // reading the picked path.
                startActivityForResult(picIntent, Constant.SELECT_PIC);
                break;
            case R.id.cm_Introduction:
                startActivity(new Intent(this, EditCommunityIntroductionAty.class).putExtra("flockId", flockId));
                break;
            case R.id.cm_transfer:
                startActivity(new Intent(this, TransferAty.class).putExtra("flockId", flockId));
                break;
            case R.id.join_type:
                startActivity(new Intent(this, ChooseGroupAty.class).putExtra("flockId", flockId).putExtra("audIt", audIt));
                break;
            case R.id.logistics:
                // Popup positions: 0 shows a share toast and closes the popup, 1 starts the leave
                // request and keeps the popup open until that request succeeds, and 2 just closes
                // it. isJoin is passed so the popup can depend on membership.
                popupwndow = new BaseBottomPopupwndow(this, new onBaseOnclickLister() {
                    @Override
                    public void OnClick(View view, int position) {
                        switch (position) {
                            case 0:
                                NDToast.showToast("点击了分享");
                                popupwndow.dismiss();
                                break;
                            case 1:
                                exItCm(flockId);
                                break;
                            case 2:
                                popupwndow.dismiss();
                                break;
                        }
                    }
                }, isJoin);
                // Anchored at the bottom centre of the window, using the view with id mine as the
                // parent.
                popupwndow.showAtLocation((View) findViewById(R.id.mine), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

                break;
            case R.id.all_num:
                // mAllNum is an ArrayList, so the Serializable cast succeeds, and the list is sent
                // as it was built by the last load.
                startActivity(new Intent(this, MembersCommunityAty.class).putExtra("allnum", (Serializable) mAllNum).putExtra("group",group).putExtra("flockId", flockId));
                break;
        }
    }

    /**
     * Leaves the group in the background. On success it shows the server's message, closes the
     * popup, finishes this screen and asks AtyMgr to finish CommunityPostListAty. On any other
     * response nothing changes and the popup stays open.
     */
    private void exItCm(String flockId) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if(SystemUtils.validateData(returnMessageBean, MembersCommunityDetailAty.this)){
                    NDToast.showToast(returnMessageBean.getRetMsg());
                    popupwndow.dismiss();
                    finish();
                    AtyMgr.getAppManager().finishActivity(CommunityPostListAty.class);
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                        return CommunityService.Exit(flockId);
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip all picture handling and are only passed up.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if(requestCode==Constant.SELECT_PIC){
            String path=data.getStringExtra("photo_path");
            // Set before the decode check, so the next resume skips its reload even if decoding
            // fails below.
            isPhoto=true;
            // Decodes the file at a sampled size requested as 400 by 400, which keeps the encoded
            // upload small; a null bitmap stops the flow with a toast.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(path, 400, 400);
            if (bitmap == null) {
                NDToast.showToast("图片选择失败");
                return;
            }
            // The compressed bytes are sent as Base64 text, with the decoded width and height sent
            // as decimal strings.
            String picContent = Base64Utils.encode(SystemUtils.Bitmap2Bytes(bitmap));
            String picWidth = bitmap.getWidth() + "";
            String picHeight = bitmap.getHeight() + "";
            uploadPicTask(picContent, picWidth, picHeight);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First of two steps: uploads the picture data and receives a picture id. On success it shows
     * the new icon at once, then records the id as the group icon through Uploadpicture. It uses
     * validateData2, which is not given the activity.
     */
    private void uploadPicTask(String picContent, String picWidth, String picHeight) {
        new AsyncTask<Void, Void, GetpicBean>() {
            @Override
            protected GetpicBean doInBackground(Void... params) {
                return OrderService.uploadPic(picContent, picWidth, picHeight);
            }

            @Override
            protected void onPostExecute(GetpicBean result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData2(result) && result.getData() != null) {
                   String picId=result.getData().getPicId();
                    String url = "http://media.example:81/wap_web/AttchMap/" + picId+ "/" + picId+ ".jpg";
                    ImageLoader.getInstance().displayImage(url, cmPic);
                    //调用上传图片接口
                    Uploadpicture(flockId,picId);
                } else {
                    NDToast.showToast("图片上传失败请重新选择");
                }
            }
        }.execute();
    }

    /**
     * Second step: stores the uploaded picture id as the group's icon. A loading indicator covers
     * the request, and only a response accepted by validateData2 shows the server's message.
     */
    private void Uploadpicture(String flockId,String icon) {
        new AsyncTask<Void,Void, ReturnMessageBean>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                if(SystemUtils.validateData2(returnMessageBean)){
                    NDToast.showToast(returnMessageBean.getRetMsg());

                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                    return CommunityService.UploadPicture(flockId,icon);
            }
        }.execute();
    }
}
