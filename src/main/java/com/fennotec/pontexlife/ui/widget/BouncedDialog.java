/*
 * Shows one ad image and a close button in a dialog, loading the image by URL through Universal
 * Image Loader. Closing by any route, including the button, ends in the dismiss listener, which
 * calls dissok once for each dismissal so the host can count finished ads.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.service.BouncedAty;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One pop-up ad: its picture (tap: the ad's page) and a close button; the host hears each
 * dialog's end so that it closes after the last one.
 */
public class BouncedDialog extends Dialog {

    public BouncedDialog(Context context, String imgUrl, View.OnClickListener imageListener,
                         final BouncedAty.OnDialogDissLitener dissLitener) {
        super(context, R.style.LoadingDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.dialog_bounced, null);
        ImageView image = view.findViewById(R.id.bounced_image);
        ImageLoader.getInstance().displayImage(imgUrl, image);
        // A tap on the image only runs the caller's listener; it does not dismiss the dialog.
        image.setOnClickListener(imageListener);
        view.findViewById(R.id.bounced_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A null dissLitener is allowed; the dialog then closes without notifying anyone.
                if (dissLitener != null) dissLitener.dissok();
            }
        });
    }
}
