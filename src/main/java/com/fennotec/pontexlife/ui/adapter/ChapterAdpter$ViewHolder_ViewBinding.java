/*
 * Binds the four views of a chapter row into a ChapterAdpter.ViewHolder by looking each up by id
 * and casting it to the field's type. unbind later clears those fields again.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class ChapterAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterAdpter.ViewHolder target;

  public ChapterAdpter$ViewHolder_ViewBinding(ChapterAdpter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the row or the view has another type.
    target.chapterImage = Utils.findRequiredViewAsType(source, R.id.chapter_image, "field 'chapterImage'", RoundedImageView.class);
    target.chapterSee = Utils.findRequiredViewAsType(source, R.id.chapter_see, "field 'chapterSee'", TextView.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitle'", TextView.class);
    target.play_chapter = Utils.findRequiredViewAsType(source, R.id.play_chapter, "field 'play_chapter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChapterAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterImage = null;
    target.chapterSee = null;
    target.chapterTitle = null;
    target.play_chapter = null;
  }
}
