/*
 * Builds and shows a fixed-layout message dialog with one content text and two buttons. The
 * Builder stores text and listeners; build creates the Dialog, sizes it to 80% by 30% of the
 * screen, and wires the left button to the left listener with which 1 and the right button to the
 * right listener with 2. Neither an outside touch nor the back key closes it, so the listeners
 * must dismiss it; they receive the dialog for that.
 */
package com.fennotec.pontexlife.ui.widget.face;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.utils.ScreenUtil;

public class FaceInputDialog {
    private Dialog mDialog;

    private FaceInputDialog(final Builder builder) {

        mDialog = new Dialog(builder.context, R.style.AlertDialogTheme);
        mDialog.setCanceledOnTouchOutside(false);

        // Consumes back key events whose repeat count is 0, so a plain press does not close the
        // dialog; other keys pass through.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // 拦截返回键的首次按下
                        return event.getRepeatCount() == 0;
                    default:
                        return false;
                }
            }
        });

        View dialogView = View.inflate(builder.context, R.layout.dialog_face_input, null);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvLeftClick = (TextView) dialogView.findViewById(R.id.tv_left_click);
        TextView tvRightClick = (TextView) dialogView.findViewById(R.id.tv_right_click);

        mDialog.setContentView(dialogView);

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sizes are fractions of the screen, e.g. a 1080x1920 screen gives 864 by 576 pixels.
            lp.width = (int) (ScreenUtil.getScreenSize(builder.context).widthPixels * 0.8);
            lp.height = (int) (ScreenUtil.getScreenSize(builder.context).heightPixels * 0.3);
        }

        tvContent.setText(builder.content);
        // Null or empty button text falls back to the defaults "退出" and "重试".
        tvLeftClick.setText(TextUtils.isEmpty(builder.leftText) ? "退出" : builder.leftText);
        tvRightClick.setText(TextUtils.isEmpty(builder.rightText) ? "重试" : builder.rightText);

        tvLeftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so both listeners must be set
                // before the buttons are used.
                builder.leftListener.onClick(mDialog, 1);
            }
        });

        tvRightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.rightListener.onClick(mDialog, 2);
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Each setter returns the builder for chaining; each build call creates a new Dialog from the
     * current values.
     */
    public static class Builder {
        private Context context;

        private String content;
        private String leftText;
        private String rightText;

        private DialogInterface.OnClickListener leftListener;
        private DialogInterface.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftListener(DialogInterface.OnClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder setRightListener(DialogInterface.OnClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public FaceInputDialog build() {
            return new FaceInputDialog(this);
        }
    }



}
