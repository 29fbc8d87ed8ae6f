/*
 * A dialog that shows the dialog_loading layout with a changeable message and does not close on an
 * outside touch. The layout is inflated in a field initializer, which runs after Dialog's
 * constructor, and is then set as content. setMessage writes into its message view from a string
 * or a string resource id.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennotec.pontexlife.R;

public class LoadingDialog extends Dialog {

    private View mContentView = getLayoutInflater().inflate(R.layout.dialog_loading, null);

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(mContentView);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String msg) {
        TextView textView = (TextView) mContentView.findViewById(R.id.message);
        textView.setText(msg);
    }

    /**
     * textId is a string resource id, not a number to display.
     */
    public void setMessage(int textId) {
        TextView textView = (TextView) mContentView.findViewById(R.id.message);
        textView.setText(textId);
    }
}
