/*
 * Binds the views of one release-list row to the view holder's fields, and can clear them again.
 * The constructor looks up each view by id in the inflated row and checks it against the field's
 * type. It fails at once if a view is missing or has the wrong class. ButterKnife.bind in the
 * holder reaches this class, and unbind nulls the same seven fields.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CmMyReleaseAty$MyReleaseAdpter$ReleaseViewHolder_ViewBinding implements Unbinder {
	private CmMyReleaseAty.MyReleaseAdpter.ReleaseViewHolder target;

	/**
	 * Each description string names its field, so a failed lookup reports which field the row
	 * layout could not supply.
	 */
	public CmMyReleaseAty$MyReleaseAdpter$ReleaseViewHolder_ViewBinding(CmMyReleaseAty.MyReleaseAdpter.ReleaseViewHolder target, View source) {
		this.target = target;

		target.postPic = Utils.findRequiredViewAsType(source, R.id.post_pic, "field 'postPic'", CircleImageView.class);
		target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
		target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
		target.postMaintext = Utils.findRequiredViewAsType(source, R.id.post_maintext, "field 'postMaintext'", TextView.class);
		target.postDropDown = Utils.findRequiredViewAsType(source, R.id.post_drop_down, "field 'postDropDown'", ImageView.class);
		target.postImage = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'postImage'", NineGridView.class);
		target.post_layout = Utils.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		// Clearing target first makes a second unbind throw, and nulling the fields stops the
		// holder keeping the row's views alive.
		CmMyReleaseAty.MyReleaseAdpter.ReleaseViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.postPic = null;
		target.postName = null;
		target.postTime = null;
		target.postMaintext = null;
		target.postDropDown = null;
		target.postImage = null;
		target.post_layout = null;
	}
}
