/*
 * Builds a praise from text and up to six pictures. Each picture chosen in SelectPicAty is decoded
 * and uploaded with OrderService.uploadPic. Only after a successful upload are its 400x400 sample
 * added to photos and its server id to picIds. submit joins the ids with commas and sends them
 * with the text through MakeComplaintService, then opens MyComPlaintAty and closes. showPhotos
 * redraws the six slots from photos after every add or remove.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.module.service.complaint.MakeComplaintService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.mine.MyComPlaintAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.RatioImage;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.BitmapUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表扬: the text and up to six pictures (each uploaded when chosen), sent as a praise (type "2")
 * through the complaint-and-praise interface; then the list of my complaints and praises opens.
 */
public class ByAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    EditText describeedit;
    RelativeLayout describeeditlayout;
    RatioImage addpic;
    RelativeLayout addpiclayout;
    RatioImage pic1, pic2, pic3, pic4, pic5, pic6;
    ImageView deletepic1, deletepic2, deletepic3, deletepic4, deletepic5, deletepic6;
    RelativeLayout piclayout1, piclayout3, piclayout4, piclayout5, piclayout6;
    LinearLayout picline2, picline3;
    TextView submitBy;

    /**
     * photos and picIds grow and shrink together: entry i of one belongs to entry i of the other.
     */
    private final List<Bitmap> photos = new ArrayList<>();
    private final List<String> picIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_by);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("表扬");
        // With no photos yet, this hides all six slots and shows the add button.
        showPhotos();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.addpic:
                startActivityForResult(new Intent(this, SelectPicAty.class), Constant.SELECT_PIC);
                break;
            // Each delete button removes the picture at its slot's index.
            case R.id.deletepic1: removePhoto(0); break;
            case R.id.deletepic2: removePhoto(1); break;
            case R.id.deletepic3: removePhoto(2); break;
            case R.id.deletepic4: removePhoto(3); break;
            case R.id.deletepic5: removePhoto(4); break;
            case R.id.deletepic6: removePhoto(5); break;
            case R.id.submit_by:
                // trim makes a text of only spaces count as empty.
                String details = describeedit.getText().toString().trim();
                if (SystemUtils.isEmpty(details)) {
                    NDToast.showToast("请输入表扬内容");
                    return;
                }
                // For example, ids a and b give "a,b"; with no pictures an empty string is sent.
                submit(details, android.text.TextUtils.join(",", picIds));
                break;
        }
    }

    private void removePhoto(int index) {
        // Ignores a delete for a slot past the last picture. Removing one shifts the later
        // pictures down a slot, for example deleting slot 0 of three moves slots 1 and 2 to 0 and
        // 1.
        if (index < photos.size()) {
            photos.remove(index);
            picIds.remove(index);
            showPhotos();
        }
    }

    /** Shows the chosen pictures in order, and the add button while fewer than six are chosen. */
    private void showPhotos() {
        RatioImage[] pics = {pic1, pic2, pic3, pic4, pic5, pic6};
        ImageView[] deletes = {deletepic1, deletepic2, deletepic3, deletepic4, deletepic5, deletepic6};
        // Slots fill from the first: with 2 photos, slots 0 and 1 show and slots 2 to 5 are
        // hidden.
        for (int i = 0; i < pics.length; i++) {
            boolean shown = i < photos.size();
            pics[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            deletes[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) pics[i].setImageBitmap(photos.get(i));
        }
        // The add button disappears once all six slots are filled.
        addpic.setVisibility(photos.size() < pics.length ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful SELECT_PIC result that carries data; a cancelled pick returns
        // here.
        if (requestCode != Constant.SELECT_PIC || resultCode != RESULT_OK || data == null) return;
        String path = data.getStringExtra("photo_path");
        // The full-size decode is what gets uploaded; null means the file at the path could not be
        // decoded.
        final Bitmap bp = BitmapFactory.decodeFile(path);
        if (bp == null) {
            NDToast.showToast("图片选择失败");
            return;
        }
        // A second, downsampled decode (400 by 400 requested) is what the slot shows.
        final Bitmap shown = BitmapUtils.decodeSampledBitmapFromFile(path, 400, 400);
        new AsyncTask<Void, Void, GetpicBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
            }

            @Override
            protected GetpicBean doInBackground(Void... params) {
                // The bitmap's bytes go Base64-encoded, with its width and height sent as decimal
                // strings.
                return OrderService.uploadPic(Base64Utils.encode(SystemUtils.Bitmap2Bytes(bp)), "" + bp.getWidth(), "" + bp.getHeight());
            }

            @Override
            protected void onPostExecute(GetpicBean bean) {
                dismissLoading();
                // On any failure nothing is added, so photos and picIds stay paired.
                if (SystemUtils.validateData(bean, ByAty.this) && bean.getData() != null) {
                    photos.add(shown);
                    picIds.add(bean.getData().getPicId());
                    showPhotos();
                } else {
                    NDToast.showToast("图片上传失败请重新选择");
                }
            }
        }.execute();
    }

    private void submit(final String details, final String images) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                // Sent off the main thread with the joined picture ids and type "2".
                return MakeComplaintService.getMakeComplaints(details, images, "", "2");
            }

            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                dismissLoading();
                // On an invalid reply the screen stays open with the text and pictures kept, so
                // the user can send again.
                if (!SystemUtils.validateData(bean, ByAty.this)) {
                    return;
                }
                // The server's message is shown, then the list of complaints and praises opens and
                // this screen closes.
                NDToast.showToast(bean.getRetMsg());
                startActivity(new Intent(getApplicationContext(), MyComPlaintAty.class));
                finish();
            }
        }.execute();
    }
}
