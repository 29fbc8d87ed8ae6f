package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.model.community.ReturnBdBean;
import com.fennotec.pontexlife.model.paymodel.FeerealdataBean;
import com.fennotec.pontexlife.model.steward.ReturnConsultTypeBean;
import com.fennotec.pontexlife.module.intefce.OnItemTypeListener;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.monthly.MonthlyreportAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.property.SubmitRepairActivity;
import com.fennotec.pontexlife.ui.aty.service.MoreServiceAty;
import com.fennotec.pontexlife.ui.aty.service.NewHouseWsAty;
import com.fennotec.pontexlife.ui.widget.NDToast;

import java.util.List;
import java.util.concurrent.Executors;

import com.google.android.material.tabs.TabLayout;

/**
 * Small view helpers of the older screens: rows of bill details and prepay packages, the butler's
 * answer choices, the reward toast for community help beans, tab indicators as wide as their
 * text, and the butler's shortcuts to the service pages.
 */
public class UiUtils {

    private static TextView row(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF666666);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    /** The services a prepay package covers, one line each. */
    public static void setPayYucun(LinearLayout layout, List<?> names) {
        layout.removeAllViews();
        if (names == null) return;
        for (Object name : names) layout.addView(row(layout.getContext(), String.valueOf(name)));
    }

    /** A bill's items: name, period and amount, one line each. */
    public static void setPayDetails(LinearLayout layout, List<FeerealdataBean> items) {
        layout.removeAllViews();
        if (items == null) return;
        for (FeerealdataBean item : items) {
            String period = item.getSDate() == null ? "" : item.getSDate() + "~" + item.getTDate() + "  ";
            layout.addView(row(layout.getContext(), item.getName() + "  " + period + "¥" + item.getAmount()));
        }
    }

    /** The butler's answer choices under an answer; a tap tells the listener the choice. */
    public static void setDialogue(LinearLayout item, ReturnConsultTypeBean data, final OnItemTypeListener listener) {
        item.removeAllViews();
        if (data == null || data.getList() == null) return;
        List<ReturnConsultTypeBean.ListBean> choices = data.getList();
        for (int i = 0; i < choices.size(); i++) {
            final int position = i;
            final ReturnConsultTypeBean.ListBean choice = choices.get(i);
            TextView tv = row(item.getContext(), choice.getName());
            tv.setTextColor(0xFF1E88E5);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(position, choice.getType(), choice);
                }
            });
            item.addView(tv);
        }
    }

    /**
     * Help beans (帮豆) earned in the community: asks the server to add them for the action
     * (num) and shows the reward over the page.
     */
    public static void CmBd(final String num, final String type, final ViewGroup parent) {
        new AsyncTask<Void, Void, ReturnBdBean>() {
            @Override
            protected ReturnBdBean doInBackground(Void... voids) {
                return CommunityService.cmBd(num, type);
            }

            @Override
            protected void onPostExecute(ReturnBdBean result) {
                if (SystemUtils.validateData2(result)) {
                    NDToast.showToastCm("恭喜获得帮豆奖励", parent);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /** Makes each tab's indicator as wide as its title. */
    public static void reflex(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }

    /** The butler's shortcuts: the service page of a function attribute (Constant). */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent();
        if (Constant.PROPERTY_FEE.equals(type)) {
            intent.setClass(context, PropertyActivity.class);
        } else if (Constant.MONTHLY_SERVICE.equals(type)) {
            intent.setClass(context, SubmitRepairActivity.class).putExtra("type", "BX");
        } else if (Constant.CONSULTATION.equals(type)) {
            intent.setClass(context, SubmitRepairActivity.class).putExtra("type", "ZX");
        } else if (Constant.COMPLAINT.equals(type)) {
            intent.setClass(context, SubmitRepairActivity.class).putExtra("type", "TS");
        } else if (Constant.PROPOSAL.equals(type)) {
            intent.setClass(context, SubmitRepairActivity.class).putExtra("type", "BY");
        } else if (Constant.MAINTENANCE.equals(type)) {
            intent.setClass(context, NewHouseWsAty.class).putExtra("ordertype", 1);
        } else if (Constant.HOUSEKEEPING.equals(type)) {
            intent.setClass(context, NewHouseWsAty.class).putExtra("ordertype", 2);
        } else if (Constant.MONTHLY_REPORT.equals(type)) {
            intent.setClass(context, MonthlyreportAty.class);
        } else {
            intent.setClass(context, MoreServiceAty.class);
        }
        context.startActivity(intent);
    }
}
