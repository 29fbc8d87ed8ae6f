// Stand-in for pager-bottom-tab-strip (me.majiajie), not served: a bottom bar of equal-width tab items.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    NavigationController attach(List<BaseTabItem> items) {
        removeAllViews();
        for (BaseTabItem item : items) addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return new NavigationController(items);
    }

    /** Items the caller builds itself. */
    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            return attach(items);
        }
    }

    /** Icon-and-title items; the title takes the checked colour when checked. */
    public class MaterialBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();
        private boolean tintIcon = true;

        /** Keeps the icons in their own colours. */
        public MaterialBuilder dontTintIcon() {
            tintIcon = false;
            return this;
        }

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            items.add(new MaterialItem(getContext(), drawable, checkedDrawable, title, checkedColor, tintIcon));
            return this;
        }

        public NavigationController build() {
            return attach(items);
        }
    }

    static class MaterialItem extends BaseTabItem {
        private final ImageView icon;
        private final TextView title;
        private final int drawable, checkedDrawable, checkedColor;
        private final boolean tintIcon;

        MaterialItem(Context context, int drawable, int checkedDrawable, String text, int checkedColor, boolean tintIcon) {
            super(context);
            this.drawable = drawable;
            this.checkedDrawable = checkedDrawable;
            this.checkedColor = checkedColor;
            this.tintIcon = tintIcon;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(VERTICAL);
            box.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            title = new TextView(context);
            title.setText(text);
            title.setGravity(Gravity.CENTER);
            box.addView(icon);
            box.addView(title);
            addView(box);
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            icon.setImageResource(checked ? checkedDrawable : drawable);
            // The unchecked colour is fixed grey in this stub, whereas the library's
            // MaterialBuilder lets the caller set the default colour for unchecked items.
            int color = checked ? checkedColor : Color.GRAY;
            title.setTextColor(color);
            icon.setImageTintList(tintIcon ? ColorStateList.valueOf(color) : null);
        }
    }
}
