/*
 * Carries the views of one property row: a RelativeLayout container, an ImageView, two TextViews
 * and a plain View. Every field starts null, and the class only stores and returns the references
 * it is given.
 */
package com.fennotec.pontexlife.model.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MypropertyBean {

    private RelativeLayout mypropertylist;
    private ImageView mypropertyimg;
    private TextView myvillagename;
    private TextView mybuildingnum;
    /**
     * Typed as the base View class, so any kind of widget can be stored here; callers that need a
     * subtype must cast the returned value.
     */
    private View mypropertyline;

    public RelativeLayout getMypropertylist() {
        return mypropertylist;
    }

    public void setMypropertylist(RelativeLayout mypropertylist) {
        this.mypropertylist = mypropertylist;
    }

    public ImageView getMypropertyimg() {
        return mypropertyimg;
    }

    public void setMypropertyimg(ImageView mypropertyimg) {
        this.mypropertyimg = mypropertyimg;
    }

    public TextView getMyvillagename() {
        return myvillagename;
    }

    public void setMyvillagename(TextView myvillagename) {
        this.myvillagename = myvillagename;
    }

    public TextView getMybuildingnum() {
        return mybuildingnum;
    }

    public void setMybuildingnum(TextView mybuildingnum) {
        this.mybuildingnum = mybuildingnum;
    }

    public View getMypropertyline() {
        return mypropertyline;
    }

    public void setMypropertyline(View mypropertyline) {
        this.mypropertyline = mypropertyline;
    }
}
