// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.shortcutview.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

/**
 * The kit's bottom dialog, showing the first tab: a list to choose one item from (confirm gives its index), a number
 * or a duration on a slider (confirm gives the value), or a light's brightness on a slider (confirm gives the light's
 * values, its colour kept).
 */
public final class ShortcutDialogUtil {
    private ShortcutDialogUtil() {
    }

    public static Dialog showBottomTabDialog(Activity activity, List<ContentViewPagerBean> tabs,
                                             FamilyDialogUtils.SingleChooseConfirmAndCancelListener listener) {
        ContentViewPagerBean tab = tabs.get(0);
        Object bean = tab.contentTypeViewBean;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(tab.title);
        final Object[] value = new Object[1];
        if (bean instanceof ContentTypeSingleChooseBean) {
            ContentTypeSingleChooseBean choose = (ContentTypeSingleChooseBean) bean;
            if (choose.chooseItem >= 0) value[0] = choose.chooseItem;
            builder.setSingleChoiceItems(choose.items, choose.chooseItem, (d, which) -> value[0] = which);
        } else {
            int min = 0, max = 0, current = 0;
            if (bean instanceof ContentTypeSeekBarBean) {
                ContentTypeSeekBarBean seek = (ContentTypeSeekBarBean) bean;
                min = seek.min;
                max = seek.max;
                current = seek.current;
            } else if (bean instanceof ContentTypeCountDownBean) {
                ContentTypeCountDownBean time = (ContentTypeCountDownBean) bean;
                min = time.minTime;
                max = time.maxTime;
                current = time.time;
            } else if (bean instanceof ContentTypeLightBean) {
                ContentTypeLightBean light = (ContentTypeLightBean) bean;
                min = light.colorMin[0];
                max = light.colorMax[0];
                current = Math.round(light.colorCurrent[0]);
            }
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView shown = new TextView(activity);
            SeekBar bar = new SeekBar(activity);
            bar.setMin(min);
            bar.setMax(max);
            bar.setProgress(current);
            shown.setText(String.valueOf(bar.getProgress()));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    shown.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(shown);
            content.addView(bar);
            builder.setView(content);
            value[0] = bar;
        }
        builder.setPositiveButton(android.R.string.ok, (d, w) -> {
            Object chosen = value[0];
            if (chosen instanceof SeekBar) {
                int progress = ((SeekBar) chosen).getProgress();
                if (bean instanceof ContentTypeLightBean) {
                    ContentTypeLightBackBean back = new ContentTypeLightBackBean();
                    float[] current = ((ContentTypeLightBean) bean).colorCurrent;
                    back.brightness = progress;
                    back.temp = Math.round(current[1]);
                    back.pointHSV = current.clone();
                    back.valueHSV = current.clone();
                    chosen = back;
                } else {
                    chosen = progress;
                }
            }
            if (chosen != null) listener.onConfirm(chosen);
        });
        builder.setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel(null));
        return builder.show();
    }
}
