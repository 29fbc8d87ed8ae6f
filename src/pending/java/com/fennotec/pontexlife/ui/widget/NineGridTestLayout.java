package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * NineGridLayout that loads its images with Universal Image Loader and sizes itself from its
 * MeasureSpec.
 */
public class NineGridTestLayout extends NineGridLayout {

    protected static final int MAX_W_H_RATIO = 3;
    private int width;
    private int height;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {

        // Loading is asynchronous, so the single image is sized later, in onLoadingComplete, to the
        // width stored by the latest onMeasure and the image's own ratio, at most MAX_W_H_RATIO
        // times as high as wide.
        ImageLoader.getInstance().displayImage(url, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                int w = loadedImage.getWidth();
                int h = loadedImage.getHeight();

                setOneImageLayoutParams(imageView, width, Math.min(width * h / w, width * MAX_W_H_RATIO));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        // This value is returned before the image has finished loading, so it cannot depend on the
        // image.
        return false;
    }



    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        // Grid cells use the loader's default display with no listener, and their sizing is left
        // to the layout.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY gives the spec size, which already includes the padding; AT_MOST gives the whole
        // width, and the height measured by the parent class within the limit. UNSPECIFIED gives
        // the size measured by the parent class.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;
        int heightSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            widthSize = getMeasuredWidth();
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(MeasureSpec.getSize(heightMeasureSpec), getMeasuredHeight());
        } else {
            heightSize = getMeasuredHeight();
        }

        // Stored so the asynchronous single-image callback sees the last measured size.
        width = widthSize;
        height = heightSize;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {
			// mContext comes from the parent layout; the toast shows the clicked url.
			Toast.makeText(mContext, "点击了图片" + url, Toast.LENGTH_SHORT).show();
    }
}
