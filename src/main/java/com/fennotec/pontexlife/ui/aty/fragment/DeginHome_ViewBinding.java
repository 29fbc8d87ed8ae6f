/*
 * Ties a DeginHome instance to its layout. The constructor resolves each needed view by resource
 * id under the source root, casts it to the declared widget type and writes it into the target's
 * fields. It also attaches debounced click listeners to fifteen views, and every one of them
 * forwards to target.onClick. Two of those clickable views, nhoem_jcly and img_more, get a
 * listener but no target field. unbind reverses this in one pass: it clears the target reference
 * first, then every view field on the target, then each stored listener. The target and the
 * fifteen views with listeners are the only state kept between the two calls.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;

public class DeginHome_ViewBinding implements Unbinder {
    /**
     * Receiver of all the bound views and of every click. It is nulled by unbind, and the null
     * check there relies on that.
     */
    private DeginHome target;

    /**
     * There is one field per view that received a listener, fifteen in all. unbind walks the same
     * fifteen fields to remove the listeners, so adding a clickable view here needs a matching
     * line there.
     */
    private View view2131296663;
    private View view2131297469;
    private View view2131297462;
    private View view2131297464;
    private View view2131297463;
    private View view2131297471;
    private View view2131297470;
    private View view2131298186;
    private View view2131298187;
    private View view2131298189;
    private View view2131298188;
    private View view2131297025;
    private View view2131297181;
    private View view2131297479;
    private View view2131297073;

    /**
     * This must run after the layout rooted at source is inflated. Each required lookup throws an
     * IllegalStateException naming the field or method whenever an id is missing. A cast to the
     * wrong widget type also throws, so partial binding leaves the constructor by an exception.
     */
    public DeginHome_ViewBinding(final DeginHome target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler. It appears only in the error
        // message when community is not found.
        view = Utils.findRequiredView(source, R.id.community, "field 'community' and method 'onClick'");
        // The same view object serves as the field value and as the listener host. Only one lookup
        // is made, and its result is reused for both.
        target.community = Utils.castView(view, R.id.community, "field 'community'", TextView.class);
        view2131296663 = view;
        // Every listener here calls one shared onClick with the clicked view. A tap on new_notice,
        // for instance, arrives as p0 with id new_notice, so onClick must dispatch by id. The
        // debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The weather, city and date views are bound for display only. They get no listener and
        // are not kept in this class, so unbind only nulls them on the target.
        target.nhomeweatherimag = Utils.findRequiredViewAsType(source, R.id.nhomeweatherimag, "field 'nhomeweatherimag'", ImageView.class);
        target.nhomeweathcase = Utils.findRequiredViewAsType(source, R.id.nhomeweathcase, "field 'nhomeweathcase'", TextView.class);
        target.nhomeweathquality = Utils.findRequiredViewAsType(source, R.id.nhomeweathquality, "field 'nhomeweathquality'", TextView.class);
        target.nhometemperature = Utils.findRequiredViewAsType(source, R.id.nhometemperature, "field 'nhometemperature'", TextView.class);
        target.nhomeCity = Utils.findRequiredViewAsType(source, R.id.nhome_city, "field 'nhomeCity'", TextView.class);
        target.nhomeData = Utils.findRequiredViewAsType(source, R.id.nhome_data, "field 'nhomeData'", TextView.class);
        target.homelayout = Utils.findRequiredViewAsType(source, R.id.homelayout, "field 'homelayout'", RelativeLayout.class);
        // newhome_akyopen, new_notice, new_play and new_phone follow the same pattern: a typed
        // field on the target plus a listener that routes to onClick.
        view = Utils.findRequiredView(source, R.id.newhome_akyopen, "field 'newhomeAkyopen' and method 'onClick'");
        target.newhomeAkyopen = Utils.castView(view, R.id.newhome_akyopen, "field 'newhomeAkyopen'", ImageView.class);
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_notice, "field 'newNotice' and method 'onClick'");
        target.newNotice = Utils.castView(view, R.id.new_notice, "field 'newNotice'", ImageView.class);
        view2131297462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_play, "field 'newPlay' and method 'onClick'");
        target.newPlay = Utils.castView(view, R.id.new_play, "field 'newPlay'", ImageView.class);
        view2131297464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_phone, "field 'newPhone' and method 'onClick'");
        target.newPhone = Utils.castView(view, R.id.new_phone, "field 'newPhone'", ImageView.class);
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These text views beside the clickable images are bound without listeners. A tap on one
        // reaches onClick only if it falls within a clickable view.
        target.tv_new_da_akeyopen = Utils.findRequiredViewAsType(source, R.id.tv_new_da_akeyopen, "field 'tv_new_da_akeyopen'", TextView.class);
        target.tv_new_notice = Utils.findRequiredViewAsType(source, R.id.tv_new_notice, "field 'tv_new_notice'", TextView.class);
        target.tv_new_play = Utils.findRequiredViewAsType(source, R.id.tv_new_play, "field 'tv_new_play'", TextView.class);
        target.tv_new_phone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tv_new_phone'", TextView.class);
        target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RelativeLayout.class);
        target.newhomegrid = Utils.findRequiredViewAsType(source, R.id.newhomegrid, "field 'newhomegrid'", GridView.class);
        target.morenimage = Utils.findRequiredViewAsType(source, R.id.morenimage, "field 'morenimage'", ImageView.class);
        target.vb = Utils.findRequiredViewAsType(source, R.id.vb, "field 'vb'", LinearLayout.class);
        target.imgSrolllayout = Utils.findRequiredViewAsType(source, R.id.imgSrolllayout, "field 'imgSrolllayout'", RelativeLayout.class);
        target.jd = Utils.findRequiredViewAsType(source, R.id.jd, "field 'jd'", TextView.class);
        // Here the clickable view is a LinearLayout rather than an image. Any container can host
        // the listener, and castView just enforces the declared field type.
        view = Utils.findRequiredView(source, R.id.newhome_jdtg, "field 'newhomeJdtg' and method 'onClick'");
        target.newhomeJdtg = Utils.castView(view, R.id.newhome_jdtg, "field 'newhomeJdtg'", LinearLayout.class);
        view2131297471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.newhome_hqjp, "field 'newhomeHqjp' and method 'onClick'");
        target.newhomeHqjp = Utils.castView(view, R.id.newhome_hqjp, "field 'newhomeHqjp'", LinearLayout.class);
        view2131297470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btomMorenimage = Utils.findRequiredViewAsType(source, R.id.btom_morenimage, "field 'btomMorenimage'", ImageView.class);
        // btomImgSroll uses the ImgScroll widget from this app. A layout entry of any other type
        // makes this lookup throw.
        target.btomImgSroll = Utils.findRequiredViewAsType(source, R.id.btom_imgSroll, "field 'btomImgSroll'", ImgScroll.class);
        target.btomVb = Utils.findRequiredViewAsType(source, R.id.btom_vb, "field 'btomVb'", LinearLayout.class);
        target.btomImgSrolllayout = Utils.findRequiredViewAsType(source, R.id.btom_imgSrolllayout, "field 'btomImgSrolllayout'", RelativeLayout.class);
        // The topnew* views have their own listeners, separate from those on the newhome_akyopen
        // group. Both groups feed the same onClick, so each id needs its own branch there.
        view = Utils.findRequiredView(source, R.id.topnewakeyopen, "field 'topnewakeyopen' and method 'onClick'");
        target.topnewakeyopen = Utils.castView(view, R.id.topnewakeyopen, "field 'topnewakeyopen'", ImageView.class);
        view2131298186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topnewnotice, "field 'topnewnotice' and method 'onClick'");
        target.topnewnotice = Utils.castView(view, R.id.topnewnotice, "field 'topnewnotice'", ImageView.class);
        view2131298187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topnewplay, "field 'topnewplay' and method 'onClick'");
        target.topnewplay = Utils.castView(view, R.id.topnewplay, "field 'topnewplay'", ImageView.class);
        view2131298189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topnewphone, "field 'topnewphone' and method 'onClick'");
        target.topnewphone = Utils.castView(view, R.id.topnewphone, "field 'topnewphone'", ImageView.class);
        view2131298188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
        target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", LinearLayout.class);
        // home_message is typed as the badge image view from the bgabadgeview library. The cast
        // fails if the layout declares a plain ImageView.
        view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onClick'");
        target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", BGABadgeImageView.class);
        view2131297025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // key_call is a LinearLayout, and its clicks route to onClick. The phone text itself,
        // callPhone, is bound next without a listener.
        view = Utils.findRequiredView(source, R.id.key_call, "field 'keyCall' and method 'onClick'");
        target.keyCall = Utils.castView(view, R.id.key_call, "field 'keyCall'", LinearLayout.class);
        view2131297181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", TextView.class);
        target.homeTablayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'homeTablayout'", LinearLayout.class);
        target.imgSroll = Utils.findRequiredViewAsType(source, R.id.imgSroll, "field 'imgSroll'", ImgScroll.class);
        // The three RecyclerViews and their enclosing LinearLayouts are bound for the target to
        // fill and show. No adapter or listener is set here.
        target.rv_Rush = Utils.findRequiredViewAsType(source, R.id.rv_Rush, "field 'rv_Rush'", RecyclerView.class);
        target.rv_partner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rv_partner'", RecyclerView.class);
        target.rv_Placard = Utils.findRequiredViewAsType(source, R.id.rv_Placard, "field 'rv_Placard'", RecyclerView.class);
        target.ll_oldactivitymodel = Utils.findRequiredViewAsType(source, R.id.ll_oldactivitymodel, "field 'll_oldactivitymodel'", LinearLayout.class);
        target.ll_Rush = Utils.findRequiredViewAsType(source, R.id.ll_Rush, "field 'll_Rush'", LinearLayout.class);
        target.ll_newactivitymodel = Utils.findRequiredViewAsType(source, R.id.ll_newactivitymodel, "field 'll_newactivitymodel'", LinearLayout.class);
        target.ll_Placard = Utils.findRequiredViewAsType(source, R.id.ll_Placard, "field 'll_Placard'", LinearLayout.class);
        // nhoem_jcly and img_more are bound only for clicks. No target field receives them, so
        // their views live only in view2131297479 and view2131297073, and unbind needs those
        // fields to detach the listeners.
        view = Utils.findRequiredView(source, R.id.nhoem_jcly, "method 'onClick'");
        view2131297479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeginHome target = this.target;
        // Reading target into a local and nulling the field before any other work makes a repeated
        // unbind throw here. This prevents a silent second clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All forty-six view fields set by the constructor are nulled, including those without
        // listeners. After this the target references no view from this layout.
        target.community = null;
        target.nhomeweatherimag = null;
        target.nhomeweathcase = null;
        target.nhomeweathquality = null;
        target.nhometemperature = null;
        target.nhomeCity = null;
        target.nhomeData = null;
        target.homelayout = null;
        target.newhomeAkyopen = null;
        target.newNotice = null;
        target.newPlay = null;
        target.newPhone = null;
        target.tv_new_da_akeyopen = null;
        target.tv_new_notice = null;
        target.tv_new_play = null;
        target.tv_new_phone = null;
        target.topBg = null;
        target.newhomegrid = null;
        target.morenimage = null;
        target.vb = null;
        target.imgSrolllayout = null;
        target.jd = null;
        target.newhomeJdtg = null;
        target.newhomeHqjp = null;
        target.btomMorenimage = null;
        target.btomImgSroll = null;
        target.btomVb = null;
        target.btomImgSrolllayout = null;
        target.topnewakeyopen = null;
        target.topnewnotice = null;
        target.topnewplay = null;
        target.topnewphone = null;
        target.tabLayout = null;
        target.tabText = null;
        target.homeMessage = null;
        target.keyCall = null;
        target.callPhone = null;
        target.homeTablayout = null;
        target.imgSroll = null;
        target.rv_Rush = null;
        target.rv_partner = null;
        target.rv_Placard = null;
        target.ll_oldactivitymodel = null;
        target.ll_Rush = null;
        target.ll_newactivitymodel = null;
        target.ll_Placard = null;

        // The anonymous listeners hold the final target. Detaching each one keeps the views from
        // retaining the DeginHome instance, and it stops late clicks from calling onClick after
        // its fields are null.
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
        view2131297464.setOnClickListener(null);
        view2131297464 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297471.setOnClickListener(null);
        view2131297471 = null;
        view2131297470.setOnClickListener(null);
        view2131297470 = null;
        view2131298186.setOnClickListener(null);
        view2131298186 = null;
        view2131298187.setOnClickListener(null);
        view2131298187 = null;
        view2131298189.setOnClickListener(null);
        view2131298189 = null;
        view2131298188.setOnClickListener(null);
        view2131298188 = null;
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131297181.setOnClickListener(null);
        view2131297181 = null;
        // The two listener-only views are cleared the same way through their kept fields, because
        // no target field refers to them.
        view2131297479.setOnClickListener(null);
        view2131297479 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
    }
}
