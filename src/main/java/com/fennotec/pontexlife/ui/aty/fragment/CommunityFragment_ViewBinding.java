/*
 * Connects a CommunityFragment to the views of its inflated layout, and later disconnects it. The
 * constructor finds each view by resource id under the given root, checks its type and stores it
 * in a field of the fragment. Eight of these views also get a debouncing click listener that
 * passes the clicked view to the fragment's onViewClicked. The only state kept between the
 * constructor and unbind is the target reference and those eight clickable views. unbind must run
 * once, after the layout is no longer in use.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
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
import com.fennotec.pontexlife.ui.widget.StarBarView;
import com.fennotec.pontexlife.ui.widget.scrolltab.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It stays non-null until unbind, and null afterwards marks
     * the bindings as cleared.
     */
    private CommunityFragment target;

    /**
     * These eight fields hold each view that received a click listener, so unbind can detach the
     * listeners. Nothing else reads them.
     */
    private View view2131296612;
    private View view2131296625;
    private View view2131296995;
    private View view2131298068;
    private View view2131297199;
    private View view2131297286;
    private View view2131297968;
    private View view2131298048;

    /**
     * source must be the root of a layout that contains every id looked up here. A lookup throws
     * as soon as an id is absent or has an unexpected widget type, so a layout edit that drops or
     * retypes one of these views fails here, at bind time.
     */
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message that is thrown when the id is
        // not found under source.
        view = Utils.findRequiredView(source, R.id.cm_message, "field 'cmMessage' and method 'onViewClicked'");
        // castView checks the found view against BGABadgeImageView before it is stored, so a
        // layout that declares another widget type throws here.
        target.cmMessage = Utils.castView(view, R.id.cm_message, "field 'cmMessage'", BGABadgeImageView.class);
        view2131296612 = view;
        // All eight listeners call the same onViewClicked. For example, a tap on cm_message passes
        // that view as p0, so the handler must branch on p0's id. The debouncing base class
        // suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cm_release, "field 'cmRelease' and method 'onViewClicked'");
        target.cmRelease = Utils.castView(view, R.id.cm_release, "field 'cmRelease'", ImageView.class);
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_portrait, "field 'headPortrait' and method 'onViewClicked'");
        target.headPortrait = Utils.castView(view, R.id.head_portrait, "field 'headPortrait'", CircleImageView.class);
        view2131296995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no click handler are found and cast in one call and are not kept in this
        // class.
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.step_layout, "field 'stepLayout' and method 'onViewClicked'");
        target.stepLayout = Utils.castView(view, R.id.step_layout, "field 'stepLayout'", LinearLayout.class);
        view2131298068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cmLayout = Utils.findRequiredViewAsType(source, R.id.cm_layout, "field 'cmLayout'", LinearLayout.class);
        target.sateCm = Utils.findRequiredViewAsType(source, R.id.sate_cm, "field 'sateCm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leavefor, "field 'leavefor' and method 'onViewClicked'");
        target.leavefor = Utils.castView(view, R.id.leavefor, "field 'leavefor'", TextView.class);
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sateLayout = Utils.findRequiredViewAsType(source, R.id.sate_layout, "field 'sateLayout'", LinearLayout.class);
        target.shportRank = Utils.findRequiredViewAsType(source, R.id.shport_rank, "field 'shportRank'", TextView.class);
        target.shportStep = Utils.findRequiredViewAsType(source, R.id.shport_step, "field 'shportStep'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lucky_draw, "field 'luckyDraw' and method 'onViewClicked'");
        target.luckyDraw = Utils.castView(view, R.id.lucky_draw, "field 'luckyDraw'", LinearLayout.class);
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.workOder = Utils.findRequiredViewAsType(source, R.id.work_oder, "field 'workOder'", StarBarView.class);
        target.property = Utils.findRequiredViewAsType(source, R.id.property, "field 'property'", StarBarView.class);
        target.propertyTime = Utils.findRequiredViewAsType(source, R.id.property_time, "field 'propertyTime'", TextView.class);
        target.communtiyTab = Utils.findRequiredViewAsType(source, R.id.communtiy_tab, "field 'communtiyTab'", TabLayout.class);
        target.cViewpager = Utils.findRequiredViewAsType(source, R.id.c_viewpager, "field 'cViewpager'", ViewPager.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.see_detlis, "field 'see_detlis' and method 'onViewClicked'");
        target.see_detlis = Utils.castView(view, R.id.see_detlis, "field 'see_detlis'", Button.class);
        view2131297968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_motion_pace = Utils.findRequiredViewAsType(source, R.id.rl_motion_pace, "field 'rl_motion_pace'", RelativeLayout.class);
        // sport_r_layout is bound only for its click and has no fragment field. Its view is
        // therefore kept solely in view2131298048 so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.sport_r_layout, "method 'onViewClicked'");
        view2131298048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and the field is cleared first, so a second unbind call
        // fails the null check instead of clearing fields twice.
        CommunityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor filled is nulled, so the fragment holds no views from
        // this layout after unbind.
        target.cmMessage = null;
        target.cmRelease = null;
        target.headPortrait = null;
        target.scrollableLayout = null;
        target.refreshLayout = null;
        target.stepLayout = null;
        target.cmLayout = null;
        target.sateCm = null;
        target.leavefor = null;
        target.sateLayout = null;
        target.shportRank = null;
        target.shportStep = null;
        target.luckyDraw = null;
        target.workOder = null;
        target.property = null;
        target.propertyTime = null;
        target.communtiyTab = null;
        target.cViewpager = null;
        target.rank = null;
        target.see_detlis = null;
        target.rl_motion_pace = null;

        // Each anonymous listener captures target. Removing the listeners stops the views from
        // keeping the fragment reachable, and it also stops clicks from reaching onViewClicked
        // once the fields are null.
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297968.setOnClickListener(null);
        view2131297968 = null;
        view2131298048.setOnClickListener(null);
        view2131298048 = null;
    }
}
