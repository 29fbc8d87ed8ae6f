/*
 * Extends ReturnMessageBean with a single OwnerBean body that stays null until setBody is called.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class OwnerMessageBean extends ReturnMessageBean {

    private OwnerBean body;

    public OwnerBean getBody() {
        return body;
    }

    public void setBody(OwnerBean body) {
        this.body = body;
    }
}
