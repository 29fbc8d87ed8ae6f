/*
 * Fills CmReleasePopupwndow's view fields from the layout passed as source and routes clicks on
 * seven of those views to its onViewClicked. ButterKnife.bind in the popup's constructor creates
 * this object. Each required lookup throws if its id is missing or the view has the wrong type.
 * unbind undoes the work exactly once: it nulls the popup's fields, removes the click listeners
 * and drops its own view references. A second unbind throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CmReleasePopupwndow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CmReleasePopupwndow target;

    /**
     * These seven references keep the clickable views reachable, so unbind can remove their
     * listeners after the popup's own fields have been nulled.
     */
    private View viewShareWechatcircle;
    private View viewShareWechat;
    private View viewShareQq;
    private View viewCmDelect;
    private View viewCmReply;
    private View viewShareLay;
    private View viewPpReleser;

    public CmReleasePopupwndow_ViewBinding(final CmReleasePopupwndow target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the popup's field,
        // kept in the matching reference, and given a listener.
        View view;
        // ppImage and ppLayout take no clicks, so they need only one typed lookup each.
        target.ppImage = Utils.findRequiredViewAsType(source, R.id.pp_image, "field 'ppImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_wechatcircle, "field 'shareWechatcircle' and method 'onViewClicked'");
        target.shareWechatcircle = Utils.castView(view, R.id.share_wechatcircle, "field 'shareWechatcircle'", ImageView.class);
        viewShareWechatcircle = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
        target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", ImageView.class);
        viewShareWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
        target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", ImageView.class);
        viewShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cm_delect, "field 'cmDelect' and method 'onViewClicked'");
        target.cmDelect = Utils.castView(view, R.id.cm_delect, "field 'cmDelect'", LinearLayout.class);
        viewCmDelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ppLayout = Utils.findRequiredViewAsType(source, R.id.pp_layout, "field 'ppLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cm_reply, "field 'cmReply' and method 'onViewClicked'");
        target.cmReply = Utils.castView(view, R.id.cm_reply, "field 'cmReply'", LinearLayout.class);
        viewCmReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_lay, "field 'shareLay' and method 'onViewClicked'");
        target.shareLay = Utils.castView(view, R.id.share_lay, "field 'shareLay'", RelativeLayout.class);
        viewShareLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pp_releser, "field 'ppReleser' and method 'onViewClicked'");
        target.ppReleser = Utils.castView(view, R.id.pp_releser, "field 'ppReleser'", LinearLayout.class);
        viewPpReleser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CmReleasePopupwndow target = this.target;
        // Guards against a second unbind, because the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that this call counts as the one allowed unbind.
        this.target = null;

        target.ppImage = null;
        target.shareWechatcircle = null;
        target.shareWechat = null;
        target.shareQq = null;
        target.cmDelect = null;
        target.ppLayout = null;
        target.cmReply = null;
        target.shareLay = null;
        target.ppReleser = null;

        // Each listener holds target. Removing the listeners stops clicks from reaching a popup
        // whose view fields are now null.
        viewShareWechatcircle.setOnClickListener(null);
        viewShareWechatcircle = null;
        viewShareWechat.setOnClickListener(null);
        viewShareWechat = null;
        viewShareQq.setOnClickListener(null);
        viewShareQq = null;
        viewCmDelect.setOnClickListener(null);
        viewCmDelect = null;
        viewCmReply.setOnClickListener(null);
        viewCmReply = null;
        viewShareLay.setOnClickListener(null);
        viewShareLay = null;
        viewPpReleser.setOnClickListener(null);
        viewPpReleser = null;
    }
}
