/*
 * Finds each view of the profile-edit screen inside a given root view, stores it in the matching
 * MyinfoEditAty field, and sends clicks from the back button, the save button, the sex label and
 * the row layouts to the activity's single onClick. Every lookup is required, so the layout must
 * already be in place when the binding is built. unbind undoes the work: it clears the fields,
 * detaches the listeners and drops the target, and a second call throws.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class MyinfoEditAty_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this as its already-cleared flag.
   */
  private MyinfoEditAty target;

  /**
   * Each *ClickView keeps the exact view that got a listener, so unbind can detach it after the
   * target's fields have already been set to null.
   */
  private View btnLeftClickView;
  private View saveinfoClickView;
  private View mypiclayoutClickView;
  private View mysexClickView;
  private View myagelayoutClickView;
  private View myedulayoutClickView;
  private View myprofessionlayoutClickView;
  private View myworkingplacelayoutClickView;
  private View mybuylevellayoutClickView;
  private View myinterestlayoutClickView;
  private View myfamilynumlayoutClickView;
  private View myischildlayoutClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found; setContentView must have run before this.
   */
  public MyinfoEditAty_ViewBinding(MyinfoEditAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyinfoEditAty_ViewBinding(final MyinfoEditAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, so a layout without btn_left fails at bind time rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws if the layout declares a
    // different widget class for btn_left.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click's
    // re-enable has run on the main thread, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All clickable views share this one onClick, which must tell them apart by
        // clicked.getId(), e.g. R.id.saveinfo for the save button.
        target.onClick(clicked);
      }
    });
    // Display-only views are found and cast in one step, with no listener and no entry in the
    // *ClickView fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveinfo, "field 'saveinfo' and method 'onClick'");
    target.saveinfo = Utils.castView(view, R.id.saveinfo, "field 'saveinfo'", TextView.class);
    saveinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The image itself gets no listener; taps on the picture row are handled through mypiclayout
    // below.
    target.mypic = Utils.findRequiredViewAsType(source, R.id.mypic, "field 'mypic'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mypiclayout, "field 'mypiclayout' and method 'onClick'");
    target.mypiclayout = Utils.castView(view, R.id.mypiclayout, "field 'mypiclayout'", RelativeLayout.class);
    mypiclayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    // For sex, the TextView itself is clickable, unlike age or education, where the enclosing
    // RelativeLayout takes the click.
    view = Utils.findRequiredView(source, R.id.mysex, "field 'mysex' and method 'onClick'");
    target.mysex = Utils.castView(view, R.id.mysex, "field 'mysex'", TextView.class);
    mysexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myage = Utils.findRequiredViewAsType(source, R.id.myage, "field 'myage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myagelayout, "field 'myagelayout' and method 'onClick'");
    target.myagelayout = Utils.castView(view, R.id.myagelayout, "field 'myagelayout'", RelativeLayout.class);
    myagelayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myedu = Utils.findRequiredViewAsType(source, R.id.myedu, "field 'myedu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myedulayout, "field 'myedulayout' and method 'onClick'");
    target.myedulayout = Utils.castView(view, R.id.myedulayout, "field 'myedulayout'", RelativeLayout.class);
    myedulayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Phone and address are bound without listeners, so this binding gives them no click
    // behaviour.
    target.myphone = Utils.findRequiredViewAsType(source, R.id.myphone, "field 'myphone'", TextView.class);
    target.myadr = Utils.findRequiredViewAsType(source, R.id.myadr, "field 'myadr'", TextView.class);
    target.myprofession = Utils.findRequiredViewAsType(source, R.id.myprofession, "field 'myprofession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myprofessionlayout, "field 'myprofessionlayout' and method 'onClick'");
    target.myprofessionlayout = Utils.castView(view, R.id.myprofessionlayout, "field 'myprofessionlayout'", RelativeLayout.class);
    myprofessionlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myworkingplace = Utils.findRequiredViewAsType(source, R.id.myworkingplace, "field 'myworkingplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myworkingplacelayout, "field 'myworkingplacelayout' and method 'onClick'");
    target.myworkingplacelayout = Utils.castView(view, R.id.myworkingplacelayout, "field 'myworkingplacelayout'", RelativeLayout.class);
    myworkingplacelayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybuylevel = Utils.findRequiredViewAsType(source, R.id.mybuylevel, "field 'mybuylevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybuylevellayout, "field 'mybuylevellayout' and method 'onClick'");
    target.mybuylevellayout = Utils.castView(view, R.id.mybuylevellayout, "field 'mybuylevellayout'", RelativeLayout.class);
    mybuylevellayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myinterest = Utils.findRequiredViewAsType(source, R.id.myinterest, "field 'myinterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinterestlayout, "field 'myinterestlayout' and method 'onClick'");
    target.myinterestlayout = Utils.castView(view, R.id.myinterestlayout, "field 'myinterestlayout'", RelativeLayout.class);
    myinterestlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myfamilynum = Utils.findRequiredViewAsType(source, R.id.myfamilynum, "field 'myfamilynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myfamilynumlayout, "field 'myfamilynumlayout' and method 'onClick'");
    target.myfamilynumlayout = Utils.castView(view, R.id.myfamilynumlayout, "field 'myfamilynumlayout'", RelativeLayout.class);
    myfamilynumlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myischild = Utils.findRequiredViewAsType(source, R.id.myischild, "field 'myischild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myischildlayout, "field 'myischildlayout' and method 'onClick'");
    target.myischildlayout = Utils.castView(view, R.id.myischildlayout, "field 'myischildlayout'", RelativeLayout.class);
    myischildlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The nickname EditText is bound last and has no listener; its text is read by the activity
    // directly.
    target.mynikname = Utils.findRequiredViewAsType(source, R.id.mynikname, "field 'mynikname'", EditText.class);
  }

  @Override
  public void unbind() {
    MyinfoEditAty target = this.target;
    // Calling unbind twice throws here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to these views; any access after unbind
    // sees null.
    target.btnLeft = null;
    target.tvTitle = null;
    target.saveinfo = null;
    target.mypic = null;
    target.mypiclayout = null;
    target.myname = null;
    target.mysex = null;
    target.myage = null;
    target.myagelayout = null;
    target.myedu = null;
    target.myedulayout = null;
    target.myphone = null;
    target.myadr = null;
    target.myprofession = null;
    target.myprofessionlayout = null;
    target.myworkingplace = null;
    target.myworkingplacelayout = null;
    target.mybuylevel = null;
    target.mybuylevellayout = null;
    target.myinterest = null;
    target.myinterestlayout = null;
    target.myfamilynum = null;
    target.myfamilynumlayout = null;
    target.myischild = null;
    target.myischildlayout = null;
    target.mynikname = null;

    // Removing each listener breaks the view-to-activity link, because every anonymous listener
    // holds the final target captured in the constructor.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    saveinfoClickView.setOnClickListener(null);
    saveinfoClickView = null;
    mypiclayoutClickView.setOnClickListener(null);
    mypiclayoutClickView = null;
    mysexClickView.setOnClickListener(null);
    mysexClickView = null;
    myagelayoutClickView.setOnClickListener(null);
    myagelayoutClickView = null;
    myedulayoutClickView.setOnClickListener(null);
    myedulayoutClickView = null;
    myprofessionlayoutClickView.setOnClickListener(null);
    myprofessionlayoutClickView = null;
    myworkingplacelayoutClickView.setOnClickListener(null);
    myworkingplacelayoutClickView = null;
    mybuylevellayoutClickView.setOnClickListener(null);
    mybuylevellayoutClickView = null;
    myinterestlayoutClickView.setOnClickListener(null);
    myinterestlayoutClickView = null;
    myfamilynumlayoutClickView.setOnClickListener(null);
    myfamilynumlayoutClickView = null;
    myischildlayoutClickView.setOnClickListener(null);
    myischildlayoutClickView = null;
  }
}
