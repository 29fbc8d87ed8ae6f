// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.action_sheet;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet;

import java.util.List;

/** The option sheet, shown as a list dialog. */
public class TYCommonActionSheet implements ITYCommonActionSheet {
    private final AlertDialog dialog;

    private TYCommonActionSheet(Context context, CharSequence[] options, OnSelectListener listener) {
        final TYCommonActionSheet[] self = {null};
        dialog = new AlertDialog.Builder(context)
                .setItems(options, (d, which) -> {
                    if (listener != null) listener.onSelect(self[0], which, options[which]);
                })
                .create();
        self[0] = this;
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private CharSequence[] options = new CharSequence[0];
        private OnSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOptions(List<? extends CharSequence> options, OnSelectListener listener) {
            this.options = options.toArray(new CharSequence[0]);
            this.listener = listener;
            return this;
        }

        public TYCommonActionSheet show() {
            TYCommonActionSheet sheet = new TYCommonActionSheet(context, options, listener);
            sheet.dialog.show();
            return sheet;
        }
    }
}
