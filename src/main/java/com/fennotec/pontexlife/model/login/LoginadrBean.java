/*
 * Groups references to one RelativeLayout and six TextViews. It creates and changes no views; it
 * only stores and returns the references that callers set.
 */
package com.fennotec.pontexlife.model.login;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoginadrBean {
	/**
	 * The first TextView is stored as storyadd but reached through getVillage and setVillage.
	 */
	private TextView storyadd, buildiing;
	private RelativeLayout layout;
	private TextView brack1, brack2, brack3, brack4;

	/**
	 * The property name differs from the field: getVillage and setVillage read and write storyadd.
	 */
	public TextView getVillage() {
		return storyadd;
	}

	public void setVillage(TextView village) {
		this.storyadd = village;
	}

	public TextView getBuildiing() {
		return buildiing;
	}

	public void setBuildiing(TextView buildiing) {
		this.buildiing = buildiing;
	}

	public RelativeLayout getLayout() {
		return layout;
	}

	public void setLayout(RelativeLayout layout) {
		this.layout = layout;
	}

	/**
	 * The four brack accessors are plain getters and setters for four separate TextView fields.
	 */
	public TextView getBrack1() {
		return brack1;
	}

	public void setBrack1(TextView brack1) {
		this.brack1 = brack1;
	}

	public TextView getBrack2() {
		return brack2;
	}

	public void setBrack2(TextView brack2) {
		this.brack2 = brack2;
	}

	public TextView getBrack3() {
		return brack3;
	}

	public void setBrack3(TextView brack3) {
		this.brack3 = brack3;
	}

	public TextView getBrack4() {
		return brack4;
	}

	public void setBrack4(TextView brack4) {
		this.brack4 = brack4;
	}

}
