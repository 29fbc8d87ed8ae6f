// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uicomponents.thirdpartymultib;

import android.content.Context;
import android.widget.TextView;

import com.tuya.smart.uicomponents.thirdpartysingleb.TYThirdPartySingleBView;

/** A third-party service as one cell of a row: as wide as its share of the row, and as tall as wide. */
public class TYThirdPartyMultiBView extends TYThirdPartySingleBView {
    public TYThirdPartyMultiBView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TextView getItemNameViewAlexa() {
        return itemName;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
