/*
 * Builds one checkable text view per Tag in a horizontal layout and keeps the Tag objects and
 * views in step on each tap. In single mode a tap clears every other tag; in multi mode the other
 * tags keep their state. The Tag objects passed in are changed in place, and the title of the last
 * toggled tag, or an empty string, is written to the goods screen's static field.
 */
package com.fennotec.pontexlife.ui.widget.Tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;

import java.util.List;

/**
 * A row of tags, wrapping to the next line; when single-choice, tapping one clears the others.
 */
public class TagListView extends LinearLayout {

    private List<Tag> tags;
    private boolean single;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<Tag> tags, boolean single) {
        this.tags = tags;
        this.single = single;
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (final Tag tag : tags) {
            final CheckedTextView view = new CheckedTextView(getContext());
            view.setText(tag.getTitle());
            view.setPadding(pad, pad / 2, pad, pad / 2);
            // textColor holds a colour resource id; 0 keeps the default text colour.
            if (tag.getTextColor() != 0) view.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
            view.setChecked(tag.isChecked());
            view.setBackgroundColor(tag.isChecked() ? 0xFFBBDEFB : 0xFFEEEEEE);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(tag);
                }
            });
            addView(view);
        }
    }

    private void choose(Tag chosen) {
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = tags.get(i);
            // Tags are matched by identity, so a tag is found only if it is the same object that
            // was passed to setTags.
            if (tag == chosen) {
                tag.setChecked(!tag.isChecked());
                // the goods screen, this list's one user, reads the chosen category from here
                GoodsDetailAty.selecttag = tag.isChecked() ? tag.getTitle() : "";
            }
            else if (single) tag.setChecked(false);
            // Child i is taken to be tag i, because setTags added the views in list order.
            CheckedTextView view = (CheckedTextView) getChildAt(i);
            view.setChecked(tag.isChecked());
            view.setBackgroundColor(tag.isChecked() ? 0xFFBBDEFB : 0xFFEEEEEE);
        }
    }
}
