/*
 * Groups references to sixteen Android views for one activity item. These are a title and a date
 * text, two linear rows each followed by three RatioImage fields, a village name text, like and
 * comment counts with their icons, and a relative layout. The class only stores and returns these
 * references and does no inflation, lookup or binding itself, so every field is null until its
 * setter is called.
 */
package com.fennotec.pontexlife.model.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.ui.widget.RatioImage;

public class ActivityWonderfulBean {
    private TextView activitytitle;
    private TextView activitydate;
    /**
     * In field order, this row comes before atyimg1 to atyimg3, and imgline2 comes before atyimg4
     * to atyimg6; the class itself does not tie the images to the rows.
     */
    private LinearLayout imgline1;
    private RatioImage atyimg1;
    private RatioImage atyimg2;
    private RatioImage atyimg3;
    private LinearLayout imgline2;
    private RatioImage atyimg4;
    private RatioImage atyimg5;
    private RatioImage atyimg6;
    private TextView villagename;
    private TextView likenum;
    private ImageView likeimg;
    private TextView commentnum;
    private ImageView commentimg;
    /**
     * Holding a view here keeps it reachable for as long as this bean is referenced, so a bean
     * kept longer than its screen also keeps these views in memory.
     */
    private RelativeLayout relativelayout;

    public TextView getActivitytitle() {
        return activitytitle;
    }

    public void setActivitytitle(TextView activitytitle) {
        this.activitytitle = activitytitle;
    }

    public TextView getActivitydate() {
        return activitydate;
    }

    public void setActivitydate(TextView activitydate) {
        this.activitydate = activitydate;
    }

    public LinearLayout getImgline1() {
        return imgline1;
    }

    public void setImgline1(LinearLayout imgline1) {
        this.imgline1 = imgline1;
    }

    public RatioImage getAtyimg1() {
        return atyimg1;
    }

    public void setAtyimg1(RatioImage atyimg1) {
        this.atyimg1 = atyimg1;
    }

    public RatioImage getAtyimg2() {
        return atyimg2;
    }

    public void setAtyimg2(RatioImage atyimg2) {
        this.atyimg2 = atyimg2;
    }

    public RatioImage getAtyimg3() {
        return atyimg3;
    }

    public void setAtyimg3(RatioImage atyimg3) {
        this.atyimg3 = atyimg3;
    }

    public LinearLayout getImgline2() {
        return imgline2;
    }

    public void setImgline2(LinearLayout imgline2) {
        this.imgline2 = imgline2;
    }

    public RatioImage getAtyimg4() {
        return atyimg4;
    }

    public void setAtyimg4(RatioImage atyimg4) {
        this.atyimg4 = atyimg4;
    }

    public RatioImage getAtyimg5() {
        return atyimg5;
    }

    public void setAtyimg5(RatioImage atyimg5) {
        this.atyimg5 = atyimg5;
    }

    public RatioImage getAtyimg6() {
        return atyimg6;
    }

    public void setAtyimg6(RatioImage atyimg6) {
        this.atyimg6 = atyimg6;
    }

    public TextView getVillagename() {
        return villagename;
    }

    public void setVillagename(TextView villagename) {
        this.villagename = villagename;
    }

    public TextView getLikenum() {
        return likenum;
    }

    public void setLikenum(TextView likenum) {
        this.likenum = likenum;
    }

    public ImageView getLikeimg() {
        return likeimg;
    }

    public void setLikeimg(ImageView likeimg) {
        this.likeimg = likeimg;
    }

    public TextView getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(TextView commentnum) {
        this.commentnum = commentnum;
    }

    public ImageView getCommentimg() {
        return commentimg;
    }

    public void setCommentimg(ImageView commentimg) {
        this.commentimg = commentimg;
    }

    public RelativeLayout getRelativelayout() {
        return relativelayout;
    }

    public void setRelativelayout(RelativeLayout relativelayout) {
        this.relativelayout = relativelayout;
    }
}
