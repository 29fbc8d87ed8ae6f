/*
 * Connects PersonalitylabelAty's bound fields to views found in its window, and sends clicks on
 * btn_left, text_right and creat_tag to onViewClicked. The one-argument constructor searches the
 * decor view, so binding works only after setContentView has run. unbind drops the field
 * references and the three click listeners, and may be called only once.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennotec.pontexlife.R;

@SuppressWarnings("ALL")
public class PersonalitylabelAty_ViewBinding implements Unbinder {
    private PersonalitylabelAty target;
    private View btnLeftView;
    private View textRightView;
    private View creatTagView;

    @UiThread
    public PersonalitylabelAty_ViewBinding(PersonalitylabelAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalitylabelAty_ViewBinding(final PersonalitylabelAty target, View source) {
        this.target = target;

        View view;
        // The view is also kept in btnLeftView so unbind can remove its listener after the
        // target's fields are nulled.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on
        // creat_tag opens one dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        textRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.plRecycler = Utils.findRequiredViewAsType(source, R.id.pl_recycler, "field 'plRecycler'", RecyclerView.class);
        // Here the tagcontainerLayout id resolves to a TagContainerLayout in the activity layout.
        // TagViewHolder's binding looks up the same id as a TextView, but inside an item view, and
        // each lookup searches only its own source.
        target.tagcontainerLayout = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout, "field 'tagcontainerLayout'", TagContainerLayout.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.creat_tag, "field 'creatTag' and method 'onViewClicked'");
        target.creatTag = Utils.castView(view, R.id.creat_tag, "field 'creatTag'", TextView.class);
        creatTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalitylabelAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.textRight = null;
        target.tvTitle = null;
        target.plRecycler = null;
        target.tagcontainerLayout = null;
        target.describe = null;
        target.creatTag = null;

        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        textRightView.setOnClickListener(null);
        textRightView = null;
        creatTagView.setOnClickListener(null);
        creatTagView = null;
    }
}
