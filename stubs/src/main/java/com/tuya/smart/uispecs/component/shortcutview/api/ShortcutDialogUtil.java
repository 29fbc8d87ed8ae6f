// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.shortcutview.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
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
 * values, its colour kept); a colour light's tab has a hue slider (0..360) above the brightness, which is the
 * colour's value.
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
        boolean colour = tab.contentType == ContentTypeEnum.TYPE_LIGHT_COLOR_NEW || tab.contentType == ContentTypeEnum.TYPE_LIGHT_COLOR_OLD;
        SeekBar hue = new SeekBar(activity);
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
                // a colour light's ranges are [saturation, value]: its brightness is the colour's value
                int at = colour ? 1 : 0;
                min = light.colorMin[at];
                max = light.colorMax[at];
                current = Math.round(colour ? light.colorCurrent[2] * max : light.colorCurrent[0]);
                hue.setMax(360);
                hue.setProgress(Math.round(light.colorCurrent[0]));
            }
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            if (colour) content.addView(hue);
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
                    back.temp = colour ? 0 : Math.round(current[1]);
                    back.pointHSV = colour ? new float[]{hue.getProgress(), current[1],
                            progress / (float) ((ContentTypeLightBean) bean).colorMax[1]} : current.clone();
                    back.valueHSV = back.pointHSV.clone();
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
