// Stand-in for AndroidTagView (co.lujun.androidtagview), not served: one tag, a text in a coloured box.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    /**
     * Padding and colours are fixed here, unlike AndroidTagView, where the container's attributes
     * set each tag's colours, text size and padding.
     */
    public TagView(Context context, String text) {
        super(context);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(2 * pad, pad, 2 * pad, pad);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xDD, 0xEE, 0xFF));
        setTextColor(Color.rgb(0x22, 0x44, 0x88));
        setText(text);
    }
}
