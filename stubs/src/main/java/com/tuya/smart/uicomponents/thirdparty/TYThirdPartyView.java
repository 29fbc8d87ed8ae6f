// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uicomponents.thirdparty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The title line of the third-party services block: its name, then a "more" link with an arrow. */
public class TYThirdPartyView extends LinearLayout {
    private final TextView itemName;
    private final TextView moreTitle;
    private final TextView arrow;

    public TYThirdPartyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        itemName = new TextView(context);
        moreTitle = new TextView(context);
        arrow = new TextView(context);
        arrow.setText(" >");
        addView(itemName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(moreTitle);
        addView(arrow);
    }

    public TextView getTvItemName() {
        return itemName;
    }

    public TextView getMoreServiceTitle() {
        return moreTitle;
    }

    public TextView getIvArrowIcon() {
        return arrow;
    }
}
