package com.fennotec.pontexlife.ui.widget.WheelView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Asks for one of a few entries (sex, purchase level, family size) from a list at the bottom
 * of the screen; the listener hears the chosen place.
 */
public class Util {

    public interface OnWheelViewClick {
        void onClick(android.view.View view, int postion);
    }

    public static void alertBottomWheelOption(Context context, final ArrayList<?> list, final OnWheelViewClick click) {
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) items[i] = String.valueOf(list.get(i));
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        click.onClick(null, which);
                    }
                })
                .show();
    }
}
