/*
 * Lets a user file a complaint: pick one complaint type from a grid loaded from the server, type a
 * description, attach up to six photos, then submit. On start it records an analytics event and
 * loads the types in the background, selecting the first one. Each picked photo is shown as a
 * sampled bitmap and uploaded at full size; the returned picture id is appended to mpicId, and
 * submit joins those ids with commas. The photo list keeps an add-photo placeholder at index 0,
 * and the delete handler treats photo position p as mpicId index p-1.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.complant.ReturnTypeBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.module.service.complaint.MakeComplaintService;
import com.fennotec.pontexlife.ui.adapter.ComplaintAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.mine.MyComPlaintAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.BitmapUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 投诉类
 */
public class ComplaintAty extends NewBaseAty implements onBaseOnclickLister, AdapterView.OnItemClickListener {

    comPlaintPhotoAdpter photoAdpter;
    private ComplaintAdpter adpter;
    /**
     * Bitmaps shown in the photo grid; index 0 is the add-photo placeholder added in initView,
     * followed by the chosen photos.
     */
    private List<Bitmap> mphoto;

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.describeedit)
    EditText describeedit;
    @BindView(R.id.compalint_photo)
    NotScrollGridView compalintPhoto;
    @BindView(R.id.cp_grid)
    NotScrollGridView cpGrid;
    @BindView(R.id.complait_submit)
    TextView complaitSubmit;

    /**
     * Upload ids in the order uploads succeed; the delete handler expects entry i to belong to the
     * photo at grid position i+1.
     */
    private List<String> mpicId;//保存图片ID
    /***
     * 投诉的类型
     */
    private String complanitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_complain);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {

        mphoto = new ArrayList<>();
        mpicId = new ArrayList<>();
        // Placeholder tile at index 0; getView hides its delete button and onItemClick opens the
        // picker only for this position.
        mphoto.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.addpic));
        photoAdpter = new comPlaintPhotoAdpter(mphoto, this);
        compalintPhoto.setAdapter(photoAdpter);
        compalintPhoto.setOnItemClickListener(this);
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("投诉");
        CpgridItemOnclick();
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("phone", NDSharedPref.getPhonenum());
        // Records a Umeng "complaints" event carrying the stored phone number.
        MobclickAgent.onEvent(this, "complaints", maps);
        complainType();
    }


    @OnClick({R.id.btn_left, R.id.complait_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AtyMgr.getAppManager().finishActivity();
                break;
            case R.id.complait_submit:
                String Detailsedit = describeedit.getText().toString().trim();
                // complanitType stays empty until the type list has loaded, so submit is refused
                // before then.
                if (TextUtils.isEmpty(complanitType)) {
                    NDToast.showToast("请选择投诉类型");
                    return;
                }
                if (Detailsedit == null || Detailsedit.equals("")) {
                    NDToast.showToast("请输入投诉内容");
                    return;
                }
                // Joins ids with commas and no trailing separator: ["a","b","c"] becomes "a,b,c",
                // a single id stays as it is, and no photos give the empty string.
                String picId = "";
                for (int i = 0; i < mpicId.size(); i++) {
                    if (i == mpicId.size() - 1) {
                        picId += mpicId.get(i);
                    } else {
                        picId += mpicId.get(i) + ",";
                    }
                }
                sumbitComplaint(Detailsedit, picId);
                break;

        }
    }


    /**
     * 投诉类型
     */
    private void complainType() {
        // Loads the complaint types off the main thread, showing the loading indicator until the
        // reply arrives.
        new AsyncTask<Void, Void, ReturnTypeBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnTypeBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (!SystemUtils.validateData(bean, ComplaintAty.this)) {
                    return;
                }
                // Builds the type grid and preselects item 0, so a type is set as soon as the list
                // loads.
                adpter = new ComplaintAdpter(bean.getData(), ComplaintAty.this);
                cpGrid.setAdapter(adpter);
                adpter.setSelectItem(0);
                adpter.notifyDataSetChanged();
                complanitType = adpter.getItem(0);

            }

            @Override
            protected ReturnTypeBean doInBackground(Void... params) {
                return MakeComplaintService.getComplaintTypes();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 提交投诉
     */
    private void sumbitComplaint(final String Detailsedit, final String picId) {

        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (!SystemUtils.validateData(bean, ComplaintAty.this)) {
                    return;
                }
                // On success shows the server's message, opens the user's complaint list and
                // closes this screen.
                NDToast.showToast(bean.getRetMsg());
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MyComPlaintAty.class);
                startActivity(intent);
                finish();

            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return MakeComplaintService.getMakeComplaints(Detailsedit, picId, complanitType, "1");
            }
        }.execute();
    }

    /**
     * 选择投诉类型
     */
    private void CpgridItemOnclick() {
        cpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped type and makes it the one that submit sends.
                adpter.setSelectItem(position);
                adpter.notifyDataSetChanged();
                complanitType = adpter.getItem(position);
            }
        });
    }


    /**
     * 投诉增加时提交图片
     */
    private void uploadPicTask(final String picContent, final String width, final String height, final int ID) {
        // Uploads one photo as Base64 text together with its pixel width and height, with the
        // loading indicator shown meanwhile.
        new AsyncTask<Void, Void, GetpicBean>() {
            @Override
            protected GetpicBean doInBackground(Void... params) {
                return OrderService.uploadPic(picContent, width, height);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(GetpicBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                // On success stores the returned picture id; otherwise drops the last bitmap in
                // mphoto, the one just appended for this upload, so the grid stops showing it.
                if (SystemUtils.validateData(bean, ComplaintAty.this) && bean.getData() != null) {
                    mpicId.add(bean.getData().getPicId());
                } else {
                    NDToast.showToast("图片上传失败请重新选择");
                    mphoto.remove(mphoto.size() - 1);
                    photoAdpter.notifyDataSetChanged();
                }
            }
        }.execute();
    }


    /**
     * 选择投诉照片adpter
     */
    public class comPlaintPhotoAdpter extends BaseAdapter {


        List<Bitmap> mdata;
        private onBaseOnclickLister lister;

        public comPlaintPhotoAdpter(List<Bitmap> mdata, onBaseOnclickLister l) {
            this.mdata = mdata;
            this.lister = l;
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complain_photo, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The placeholder at position 0 has no delete button, so it can never be removed
            // through OnClick.
            holder.deletepic1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.pic1.setImageBitmap(mdata.get(position));
            // The listener is set on every bind because a recycled row may now show a different
            // position.
            holder.deletepic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lister != null) {
                        // Forwards the row position to ComplaintAty.OnClick, which removes that
                        // photo and its id.
                        lister.OnClick(v, position);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.pic1)
            ImageView pic1;
            @BindView(R.id.deletepic1)
            ImageView deletepic1;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code SELECT_PIC is the one used when SelectPicAty is started from onItemClick.
            if (requestCode == Constant.SELECT_PIC) {
                String picpath = data.getStringExtra("photo_path");
                Bitmap bp = BitmapFactory.decodeFile(picpath);
                // A path that cannot be decoded stops here, before anything is added to the grid
                // or uploaded.
                if (bp == null) {
                    NDToast.showToast("图片选择失败");
                    return;
                }
                // The grid gets a bitmap decoded through BitmapUtils.decodeSampledBitmapFromFile
                // with 400 by 400, while the full-size bp is what gets encoded and uploaded.
                mphoto.add(BitmapUtils.decodeSampledBitmapFromFile(picpath, 400, 400));
                photoAdpter.notifyDataSetChanged();
                String picContent = Base64Utils.encode(SystemUtils.Bitmap2Bytes(bp));
                String width = "" + bp.getWidth();
                String hight = "" + bp.getHeight();
                // The photo is already visible when the upload starts; uploadPicTask removes it
                // again if the upload fails.
                uploadPicTask(picContent, width, hight, 0);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void OnClick(View v, int position) {
        LogUtils.i("mpicId", mpicId.size());
        // Because of the placeholder, photo position p pairs with mpicId index p-1: for position
        // 2, the second photo and the id at index 1 are removed.
        mphoto.remove(position);
        mpicId.remove(position - 1);
        photoAdpter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The count includes the placeholder, so 7 means six photos are already attached.
        if (photoAdpter.getCount() >= 7) {
            NDToast.showToast("最多上传6张图片");
            return;
        }
        // Taps on photo tiles do nothing; only the placeholder starts SelectPicAty, whose result
        // comes back through onActivityResult.
        if (position==0){
            startActivityForResult(new Intent(ComplaintAty.this, SelectPicAty.class), Constant.SELECT_PIC);
        }
    }
}
