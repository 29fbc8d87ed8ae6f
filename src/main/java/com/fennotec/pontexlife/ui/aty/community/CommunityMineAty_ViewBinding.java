/*
 * Wires the views of CommunityMineAty's layout into the activity's fields with ButterKnife and
 * undoes that wiring on request. The constructor looks up each id under a root view, casts it to
 * the field's declared widget type and stores it on the target. Nine of those views also get a
 * debounced click listener that forwards to the activity's single onViewClicked(View) handler. The
 * binding keeps its own reference to each clickable view so unbind() can detach those listeners
 * after the activity's fields are already null, and unbind() may run only once per instance.
 */
package com.fennotec.pontexlife.ui.aty.community;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.PoneHorizontalScrollView;
import com.fennotec.pontexlife.ui.widget.scrolltab.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityMineAty_ViewBinding implements Unbinder {
    /**
     * Activity being populated; set in the constructor and cleared by unbind(), which uses null
     * here to detect a repeated call.
     */
    private CommunityMineAty target;

    /**
     * Private copies of the nine clickable views, held so unbind() can still reach them to remove
     * their listeners once the matching target fields have been nulled.
     */
    private View btnLaftBinding;
    private View btnRightBinding;
    private View followersBinding;
    private View cmMineMedaBinding;
    private View cmReleaseLayoutBinding;
    private View cmMessageLayoutBinding;
    private View collectionLayoutBinding;
    private View cmminEditBinding;
    private View cmrankLayputBinding;

    /**
     * Convenience form for an activity whose content view is already set: it searches the whole
     * window from its decor view, so the layout must be inflated before this runs or the required
     * lookups fail.
     */
    public CommunityMineAty_ViewBinding(CommunityMineAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view that contains these ids. Each required lookup throws if the id
     * is absent or the view is not of the expected class, and the quoted description is what
     * appears in that error, so an id missing from the layout surfaces here rather than as a later
     * null dereference.
     */
    public CommunityMineAty_ViewBinding(final CommunityMineAty target, View source) {
        this.target = target;

        // Scratch variable for views that need both a typed field and a listener: findRequiredView
        // plus castView does in two steps what findRequiredViewAsType does in one, keeping the
        // untyped view for setOnClickListener and the private copy.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_laft, "field 'btnLaft' and method 'onViewClicked'");
        target.btnLaft = Utils.castView(view, R.id.btn_laft, "field 'btnLaft'", ImageView.class);
        btnLaftBinding = view;
        // DebouncingOnClickListener drops further clicks until a re-enable message it posts to the
        // main thread has run, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view through, since this one handler serves all nine clickable
                // views and the view is the only argument that tells them apart.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageView.class);
        btnRightBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are bound by type in one step with no listener, so they need a target
        // field but no private copy here.
        target.cmTag = Utils.findRequiredViewAsType(source, R.id.cm_tag, "field 'cmTag'", TagContainerLayout.class);
        target.cmminePager = Utils.findRequiredViewAsType(source, R.id.cmmine_pager, "field 'cmminePager'", ViewPager.class);
        target.scrolllayout = Utils.findRequiredViewAsType(source, R.id.scrolllayout, "field 'scrolllayout'", ScrollableLayout.class);
        target.cmineTab = Utils.findRequiredViewAsType(source, R.id.cmine_tab, "field 'cmineTab'", TabLayout.class);
        target.communityLayout = Utils.findRequiredViewAsType(source, R.id.community_layout, "field 'communityLayout'", LinearLayout.class);
        target.cmRelease = Utils.findRequiredViewAsType(source, R.id.cm_release, "field 'cmRelease'", TextView.class);
        target.cmCollection = Utils.findRequiredViewAsType(source, R.id.cm_collection, "field 'cmCollection'", TextView.class);
        target.cmMessageBoard = Utils.findRequiredViewAsType(source, R.id.cm_message_board, "field 'cmMessageBoard'", TextView.class);
        target.cmMedal = Utils.findRequiredViewAsType(source, R.id.cm_medal, "field 'cmMedal'", TextView.class);
        target.cmLevel = Utils.findRequiredViewAsType(source, R.id.cm_level, "field 'cmLevel'", TextView.class);
        target.cmRank = Utils.findRequiredViewAsType(source, R.id.cm_rank, "field 'cmRank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.followers, "field 'followers' and method 'onViewClicked'");
        target.followers = Utils.castView(view, R.id.followers, "field 'followers'", TextView.class);
        followersBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cMinePic = Utils.findRequiredViewAsType(source, R.id.c_mine_pic, "field 'cMinePic'", CircleImageView.class);
        target.cMName = Utils.findRequiredViewAsType(source, R.id.c_m_name, "field 'cMName'", TextView.class);
        target.communityView = Utils.findRequiredViewAsType(source, R.id.community_view, "field 'communityView'", PoneHorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.cm_mine_meda, "field 'cmMineMeda' and method 'onViewClicked'");
        target.cmMineMeda = Utils.castView(view, R.id.cm_mine_meda, "field 'cmMineMeda'", LinearLayout.class);
        cmMineMedaBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cm_release_layout, "field 'cmReleaseLayout' and method 'onViewClicked'");
        target.cmReleaseLayout = Utils.castView(view, R.id.cm_release_layout, "field 'cmReleaseLayout'", LinearLayout.class);
        cmReleaseLayoutBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cm_message_layout, "field 'cmMessageLayout' and method 'onViewClicked'");
        target.cmMessageLayout = Utils.castView(view, R.id.cm_message_layout, "field 'cmMessageLayout'", LinearLayout.class);
        cmMessageLayoutBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
        target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
        collectionLayoutBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cmmin_edit, "field 'cmminEdit' and method 'onViewClicked'");
        target.cmminEdit = Utils.castView(view, R.id.cmmin_edit, "field 'cmminEdit'", TextView.class);
        cmminEditBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cmrank_layput, "field 'cmrankLayput' and method 'onViewClicked'");
        target.cmrankLayput = Utils.castView(view, R.id.cmrank_layput, "field 'cmrankLayput'", RelativeLayout.class);
        cmrankLayputBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.joinCm = Utils.findRequiredViewAsType(source, R.id.join_cm, "field 'joinCm'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Releases the activity's view references and the click listeners so the view tree no longer
     * points back to the activity through them.
     */
    @Override
    public void unbind() {
        CommunityMineAty target = this.target;
        // Guards against a double unbind: the first call nulls the target, so a second finds null
        // and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the guard above trips on any later call, while the
        // local copy is still used below.
        this.target = null;

        // Resets every field the constructor assigned, 26 in all; activity code that touches them
        // afterwards sees null.
        target.btnLaft = null;
        target.btnRight = null;
        target.cmTag = null;
        target.cmminePager = null;
        target.scrolllayout = null;
        target.cmineTab = null;
        target.communityLayout = null;
        target.cmRelease = null;
        target.cmCollection = null;
        target.cmMessageBoard = null;
        target.cmMedal = null;
        target.cmLevel = null;
        target.cmRank = null;
        target.followers = null;
        target.cMinePic = null;
        target.cMName = null;
        target.communityView = null;
        target.cmMineMeda = null;
        target.cmReleaseLayout = null;
        target.cmMessageLayout = null;
        target.collectionLayout = null;
        target.cmminEdit = null;
        target.cmrankLayput = null;
        target.topLayout = null;
        target.joinCm = null;
        target.refreshLayout = null;

        // Detaches each listener through the private copies, because the target fields were nulled
        // above; removing a listener drops the anonymous class and with it the reference to the
        // target it captured.
        btnLaftBinding.setOnClickListener(null);
        btnLaftBinding = null;
        btnRightBinding.setOnClickListener(null);
        btnRightBinding = null;
        followersBinding.setOnClickListener(null);
        followersBinding = null;
        cmMineMedaBinding.setOnClickListener(null);
        cmMineMedaBinding = null;
        cmReleaseLayoutBinding.setOnClickListener(null);
        cmReleaseLayoutBinding = null;
        cmMessageLayoutBinding.setOnClickListener(null);
        cmMessageLayoutBinding = null;
        collectionLayoutBinding.setOnClickListener(null);
        collectionLayoutBinding = null;
        cmminEditBinding.setOnClickListener(null);
        cmminEditBinding = null;
        cmrankLayputBinding.setOnClickListener(null);
        cmrankLayputBinding = null;
    }
}
