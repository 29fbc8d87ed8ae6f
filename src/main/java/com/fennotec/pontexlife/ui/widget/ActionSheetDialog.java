/*
 * Builds a bottom-anchored Dialog whose content is a vertical LinearLayout of TextView rows made
 * in code. builder must be called first, since it creates the layout, the hidden title row and the
 * dialog that every other method uses. Items are appended below the title in call order, and show
 * adds the cancel row last before displaying. Each item reports its 1-based index to its listener
 * and then dismisses the dialog.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, with a title and 取消:
 * {@code new ActionSheetDialog(ctx).builder().setTitle(..).addSheetItem(..).show()}.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Hex colour strings that row parses with Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Gray("#333333");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView title;
    /**
     * The items added so far; its size fixes the next item's index.
     */
    private final List<TextView> items = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling any other method before this one throws NullPointerException, because content, title
     * and dialog are still null.
     */
    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The title row is added first, hidden, so setTitle only has to fill it and show it, and
        // items always sit below it.
        title = row("", "#999999");
        title.setVisibility(View.GONE);
        content.addView(title);
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with MATCH_PARENT width makes the sheet span the bottom edge of the
            // screen.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView row(String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        // Applies 14dp of padding on every side, for example 42 px at density 3.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public ActionSheetDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbering starts at 1: the first item added reports 1 and the third reports 3. The index
        // is fixed when the item is added.
        final int which = items.size() + 1;
        // A null colour falls back to Blue.
        TextView item = row(text, (color == null ? SheetItemColor.Blue : color).getName());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss; with a null listener the click only dismisses.
                if (listener != null) listener.onClick(which);
                dialog.dismiss();
            }
        });
        items.add(item);
        content.addView(item);
        return this;
    }

    /**
     * Each call appends another cancel row to content before showing.
     */
    public void show() {
        TextView cancel = row("取消", SheetItemColor.Gray.getName());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);
        dialog.show();
    }
}
