// Stand-in for NineGridView (com.lzy.ninegrid), not served: shows the tapped image full size with "n/total";
// a tap on the image shows the next one, back closes the preview.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.ninegrid.ImageInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImagePreviewActivity extends Activity {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> images;
    private int current;
    private ImageView image;
    private TextView index;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        current = getIntent().getIntExtra(CURRENT_ITEM, 0);
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // In NineGridView a tap on the image closes the preview instead.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current = (current + 1) % images.size();
                show();
            }
        });
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        index = new TextView(this);
        index.setTextColor(Color.WHITE);
        root.addView(index, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        show();
    }

    private void show() {
        index.setText((current + 1) + "/" + images.size());
        // Images load only through an initialised Universal Image Loader; NineGridView itself
        // displays them through the loader given to NineGridView.setImageLoader.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(images.get(current).getBigImageUrl(), image);
        }
    }
}
