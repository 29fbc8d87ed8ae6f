/*
 * Attaches NewMineFragment's layout views to its fields with Butter Knife and routes clicks on
 * seven of them to its onClick. The constructor looks up twenty-four views by id in source, checks
 * each against the field's class and assigns it. For the seven clickable ones it also installs a
 * debouncing listener and keeps the view in a private field. unbind may run once after
 * construction: it clears all twenty-four fields on the fragment and then detaches the seven
 * listeners through the kept views.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is what makes a repeated unbind throw.
   */
  private NewMineFragment target;

  /**
   * Seven views that get click listeners, held only so unbind can detach them, because the
   * fragment's matching fields are nulled first.
   */
  private View mineSetView;
  private View mineTravelToMyView;
  private View minePrestoreLayoutView;
  private View mineIngterLayoutView;
  private View mineSginView;
  private View mineCommunityNameView;
  private View mineMessageView;

  /**
   * source has to contain every id used below; a missing id or a view of another class makes Utils
   * throw with the quoted field name, so field types, ids and layout must agree.
   */
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the found View from lookup to cast, to the kept
    // field and to setOnClickListener.
    View view;
    target.mineGrid = Utils.findRequiredViewAsType(source, R.id.mine_grid, "field 'mineGrid'", RecyclerView.class);
    // The field is called mypic while the id is mine_pic; the link between them lives only in this
    // call and the matching line in unbind.
    target.mypic = Utils.findRequiredViewAsType(source, R.id.mine_pic, "field 'mypic'", CircleImageView.class);
    target.mineLogin = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'mineLogin'", TextView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineAddress = Utils.findRequiredViewAsType(source, R.id.mine_address, "field 'mineAddress'", TextView.class);
    target.mineIslogin = Utils.findRequiredViewAsType(source, R.id.mine_islogin, "field 'mineIslogin'", LinearLayout.class);
    target.mineVisitor = Utils.findRequiredViewAsType(source, R.id.mine_visitor, "field 'mineVisitor'", TextView.class);
    target.touristtext = Utils.findRequiredViewAsType(source, R.id.touristtext, "field 'touristtext'", TextView.class);
    target.uptoowner = Utils.findRequiredViewAsType(source, R.id.uptoowner, "field 'uptoowner'", TextView.class);
    target.touristlayout = Utils.findRequiredViewAsType(source, R.id.touristlayout, "field 'touristlayout'", RelativeLayout.class);
    target.minevisitorlogin = Utils.findRequiredViewAsType(source, R.id.mine_visitorlogin, "field 'minevisitorlogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_set, "field 'mineSet' and method 'onClick'");
    target.mineSet = Utils.castView(view, R.id.mine_set, "field 'mineSet'", ImageView.class);
    mineSetView = view;
    // Every listener forwards to the one target.onClick, which must branch on the View it
    // receives; the debouncing base ignores clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineIngter = Utils.findRequiredViewAsType(source, R.id.mine_ingter, "field 'mineIngter'", TextView.class);
    target.mineSginDay = Utils.findRequiredViewAsType(source, R.id.mine_sgin_day, "field 'mineSginDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_travel_to_my, "field 'mineTravelToMy' and method 'onClick'");
    target.mineTravelToMy = Utils.castView(view, R.id.mine_travel_to_my, "field 'mineTravelToMy'", LinearLayout.class);
    mineTravelToMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // minePrestore is only a TextView with no listener; clicks are taken on minePrestoreLayout,
    // bound next, not on this view.
    target.minePrestore = Utils.findRequiredViewAsType(source, R.id.mine_prestore, "field 'minePrestore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_prestore_layout, "field 'minePrestoreLayout' and method 'onClick'");
    target.minePrestoreLayout = Utils.castView(view, R.id.mine_prestore_layout, "field 'minePrestoreLayout'", LinearLayout.class);
    minePrestoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ingter_layout, "field 'mineIngterLayout' and method 'onClick'");
    target.mineIngterLayout = Utils.castView(view, R.id.mine_ingter_layout, "field 'mineIngterLayout'", LinearLayout.class);
    mineIngterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sgin, "field 'mineSgin' and method 'onClick'");
    target.mineSgin = Utils.castView(view, R.id.mine_sgin, "field 'mineSgin'", LinearLayout.class);
    mineSginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_community_name, "field 'mineCommunityName' and method 'onClick'");
    target.mineCommunityName = Utils.castView(view, R.id.mine_community_name, "field 'mineCommunityName'", TextView.class);
    mineCommunityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onClick'");
    // mineMessage must be a BGABadgeImageView, not just an ImageView, or castView throws.
    target.mineMessage = Utils.castView(view, R.id.mine_message, "field 'mineMessage'", BGABadgeImageView.class);
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three fields keep the underscore names of their ids and have no click handling.
    target.ll_mybackgroud = Utils.findRequiredViewAsType(source, R.id.ll_mybackgroud, "field 'll_mybackgroud'", LinearLayout.class);
    target.rl_mine_base = Utils.findRequiredViewAsType(source, R.id.rl_mine_base, "field 'rl_mine_base'", RelativeLayout.class);
    target.mine_base = Utils.findRequiredViewAsType(source, R.id.mine_base, "field 'mine_base'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewMineFragment target = this.target;
    // Taking target into a local and nulling the field before clearing anything turns a second
    // call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there without a line here
    // would keep its view after unbind.
    target.mineGrid = null;
    target.mypic = null;
    target.mineLogin = null;
    target.mineName = null;
    target.mineAddress = null;
    target.mineIslogin = null;
    target.mineVisitor = null;
    target.touristtext = null;
    target.uptoowner = null;
    target.touristlayout = null;
    target.minevisitorlogin = null;
    target.mineSet = null;
    target.mineIngter = null;
    target.mineSginDay = null;
    target.mineTravelToMy = null;
    target.minePrestore = null;
    target.minePrestoreLayout = null;
    target.mineIngterLayout = null;
    target.mineSgin = null;
    target.mineCommunityName = null;
    target.mineMessage = null;
    target.ll_mybackgroud = null;
    target.rl_mine_base = null;
    target.mine_base = null;

    // Each kept view loses its listener and its reference, so no listener keeps target reachable
    // after unbind.
    mineSetView.setOnClickListener(null);
    mineSetView = null;
    mineTravelToMyView.setOnClickListener(null);
    mineTravelToMyView = null;
    minePrestoreLayoutView.setOnClickListener(null);
    minePrestoreLayoutView = null;
    mineIngterLayoutView.setOnClickListener(null);
    mineIngterLayoutView = null;
    mineSginView.setOnClickListener(null);
    mineSginView = null;
    mineCommunityNameView.setOnClickListener(null);
    mineCommunityNameView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
  }
}
