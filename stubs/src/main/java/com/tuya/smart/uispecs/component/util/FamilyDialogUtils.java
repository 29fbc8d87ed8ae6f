// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public final class FamilyDialogUtils {
    private FamilyDialogUtils() {
    }

    /** A confirm dialog; an empty cancel text leaves the cancel button out. */
    public static AlertDialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm,
                                                         String cancel, boolean cancelable,
                                                         BooleanConfirmAndCancelListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(confirm, (d, w) -> {
                    if (listener != null) listener.onConfirm(null);
                });
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, (d, w) -> {
                if (listener != null) listener.onCancel(null);
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    // ---- Pairing and share pages

    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /** Shows a dialog with a title, a message and confirm and cancel buttons. */
    public static android.app.Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm,
                                                                String cancel, ConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, (d, w) -> listener.onConfirmClick())
                .setNegativeButton(cancel, (d, w) -> listener.onCancelClick())
                .show();
    }

    /** The same dialog with a cancel button always (the Bluetooth scan page's "leave to the help page?"). */
    public static AlertDialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm,
                                                         String cancel, BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirm, cancel, true, listener);
    }

    /** The same dialog with the platform's own confirm and cancel words (the scan page's stop question). */
    public static android.app.Dialog showConfirmAndCancelDialog(Context context, String title, String message,
                                                                ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), listener);
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * A dialog at the bottom of the screen holding content under a title, with a cancel button below;
     * cancelable lets back and outside taps close it (outsideClose only for outside taps).
     */
    public static android.app.Dialog showBottomCustomDialog(Context context, String title, String cancel, boolean cancelable,
                                                           boolean outsideClose, android.view.View content,
                                                           CancelListener listener) {
        android.app.Dialog dialog = new android.app.Dialog(context);
        android.widget.LinearLayout root = new android.widget.LinearLayout(context);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.TextView titleView = new android.widget.TextView(context);
        titleView.setText(title);
        titleView.setGravity(android.view.Gravity.CENTER);
        root.addView(titleView);
        root.addView(content);
        android.widget.Button cancelButton = new android.widget.Button(context);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        root.addView(cancelButton);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideClose);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    // scene module: a dialog showing a view, OK running the listener (the effective period's time picker)
    public interface ConfirmListener {
        void onConfirm();
    }

    public static android.app.Dialog showBottomCustomDialog(Context context, String title, String message,
                                                           android.view.View view, ConfirmListener listener) {
        return new AlertDialog.Builder(context).setView(view)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // ---- settings: choose one of a list
    public interface SingleChooseListener {
        void onChoose(int checkItem);

        void onCancelClick();
    }

    /** A list at the bottom of the screen; a tap on an item chooses it and closes the list. */
    public static android.app.Dialog showBottomChooseDialog(Context context, String[] items, SingleChooseListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> listener.onChoose(which))
                .setOnCancelListener(d -> listener.onCancelClick())
                .create();
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    public interface SingleChoiceDialogListener {
        void onConfirmClick(int which);

        void onCancelClick();
    }

    /** A titled list with the current choice marked; confirm hands on the marked item. */
    public static android.app.Dialog singleChoiceDialog(android.app.Activity activity, String title, String message,
                                                      String[] items, int checked, SingleChoiceDialogListener listener) {
        final int[] choice = {checked};
        return new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(items, checked, (d, which) -> choice[0] = which)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirmClick(choice[0]))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancelClick())
                .show();
    }

    /** A list to pick one entry from, under a title and a message, with a cancel button. */
    public static android.app.Dialog showChooseDialog(Context context, String title, String message, String[] items,
                                                      boolean cancelable, SingleChooseListener listener) {
        android.widget.TextView header = new android.widget.TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad / 2);
        header.setText(title + "\n" + message);
        return new AlertDialog.Builder(context).setCustomTitle(header).setCancelable(cancelable)
                .setItems(items, (d, which) -> listener.onChoose(which))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancelClick())
                .show();
    }

    // ---- group: a name to type

    public interface SaveListener {
        /** true keeps the dialog open. */
        boolean onConfirm(String inputText);

        void onCancel();
    }

    /** A dialog with a text field (text given, hint shown while empty); save hands the trimmed text to the listener. */
    public static android.app.Dialog showInputNotEmptyDialog(Context context, String title, String message, String text,
                                                             String hint, String confirm, String cancel,
                                                             SaveListener listener) {
        android.widget.EditText input = new android.widget.EditText(context);
        input.setText(text);
        input.setHint(hint);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton(confirm, null)
                .setNegativeButton(cancel, (d, w) -> listener.onCancel())
                .create();
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!listener.onConfirm(input.getText().toString().trim())) dialog.dismiss();
        });
        return dialog;
    }

    // ---- scene module: a device action's step and value choices
    public interface SingleChooseConfirmAndCancelListener {
        /** True lets the dialog close. */
        boolean onConfirm(Object o);

        void onChoose(Object o);

        boolean onCancel(Object o);
    }

    /** A list at the bottom of the screen under a title and a message; a tap on an item chooses it. */
    public static android.app.Dialog showBottomChooseDialog(Context context, String title, String message, String[] items,
                                                           SingleChooseListener listener) {
        return showBottomChooseDialog(context, items, listener);
    }

    /** A titled list with the current choice marked; confirm hands on the marked item's index (as an Integer). */
    public static android.app.Dialog showSingleChooseDialog(Context context, String title, String message, String[] items,
                                                           int checked, String confirm, String cancel, boolean cancelable,
                                                           boolean outsideClose, SingleChooseConfirmAndCancelListener listener) {
        final int[] choice = {checked};
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(TextUtils.isEmpty(message) ? title : message)
                .setCancelable(cancelable)
                .setSingleChoiceItems(items, checked, (d, which) -> {
                    choice[0] = which;
                    listener.onChoose(which);
                })
                .setPositiveButton(confirm, (d, w) -> {
                    if (choice[0] >= 0) listener.onConfirm(choice[0]);
                })
                .setNegativeButton(cancel, (d, w) -> listener.onCancel(null))
                .create();
        dialog.setCanceledOnTouchOutside(outsideClose);
        dialog.show();
        return dialog;
    }

    // The lightning found-devices page's failure tip: a view in place of the message, the cancel word first
    public static android.app.Dialog showCustomConfirmAndCancleDialog(android.app.Activity activity, String title, String message,
                                                                      android.view.View view, String cancel, String confirm,
                                                                      com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(view)
                .setPositiveButton(confirm, (d, w) -> listener.onConfirm(null))
                .setNegativeButton(cancel, (d, w) -> listener.onCancel(null))
                .create();
        dialog.show();
        return dialog;
    }

    // The scan page's location questions

    /** A notice with one confirm button; going back from it counts as cancel. */
    public static android.app.Dialog showDefaultConfirmDialog(Context context, String title, String message,
                                                              ConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirmClick())
                .setOnCancelListener(d -> listener.onCancelClick())
                .show();
    }

    public static android.app.Dialog showDefaultConfirmAndCancelDialog(Context context, String title, String message,
                                                                       ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, listener);
    }
}
