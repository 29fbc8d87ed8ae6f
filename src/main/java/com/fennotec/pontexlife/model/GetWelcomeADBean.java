/*
 * Extends ReturnMessageBean with one WelcomeADBean payload, which is set and read through the
 * RetObj accessors.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

/**
 * 启动广告Bean
 */
public class GetWelcomeADBean extends ReturnMessageBean {

    private static final long serialVersionUID = 1L;
    /**
     * The field is named data, but its accessors are named RetObj, so code that binds by field
     * name sees a different property name from code that binds by getter name.
     */
    private WelcomeADBean data;

    public WelcomeADBean getRetObj() {
        return data;
    }

    public void setRetObj(WelcomeADBean data) {
        this.data = data;
    }
}
