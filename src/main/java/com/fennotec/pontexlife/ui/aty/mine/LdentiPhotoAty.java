/*
 * Activity whose layout holds a back button, right-hand text, a title and a rounded image.
 * takePhoto checks that external storage is mounted, builds a camera capture intent that writes to
 * a timestamped JPEG path held in mCameraFilePath, and starts it with request code 1.
 * onActivityResult passes every result to doPhoto, which takes the Uri from the returned data or,
 * when no data comes back on success, checks the saved file at that path.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

import java.io.File;

public class LdentiPhotoAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    RoundedImageView pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_ldenti);
        ButterKnife.bind(this);


    }

    /**
     * Set by createCameraIntent before the camera starts and read by doPhoto after it returns.
     */
    private String mCameraFilePath;

    private void takePhoto() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state proceeds; any other storage state, including read-only,
        // shows the toast instead.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = createCameraIntent();
            startActivityForResult(getImageByCamera, 1);
        } else {
            Toast.makeText(LdentiPhotoAty.this, "内存卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File sdDir = new File(Constant.DIR_TEMP_PHOTO_PATH);
        File dir = new File(sdDir.getPath() + "/Images/");
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();
        // A millisecond count such as 123456789 yields <temp dir>/Images/123456789.jpg, so each
        // capture gets its own file name.
        mCameraFilePath = dir.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        // With EXTRA_OUTPUT set, the camera app writes the image to this file, and camera apps
        // commonly return a null data Intent, which is the case doPhoto handles through the saved
        // path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        return intent;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                break;
            case R.id.text_right:

                break;
            case R.id.tv_title:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to doPhoto.
        doPhoto(requestCode, resultCode, data);
    }

    @Override
    protected void initView() {
    }

    private void doPhoto(int requestCode, int resultCode, Intent data) {// 拍照

        Uri uri;
        // A Uri is read only on RESULT_OK with a non-null Intent; cancellation or failure leaves
        // uri null.
        if (data != null && resultCode == RESULT_OK) {
            uri = data.getData();
        } else {
            uri = null;
        }

        // Matches a successful capture that returned no Intent, so the image can only be found at
        // the path saved before launch.
        if (uri == null && data == null && resultCode == RESULT_OK) {
            File file = new File(mCameraFilePath);
            if (file.exists()) {
                Uri.fromFile(file).getPath();
            }
        }

    }

}
