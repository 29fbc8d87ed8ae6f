/*
 * Event object that wraps one BasePhoneBean in a public final field, which the constructor sets
 * once and does not check for null.
 */
package com.fennotec.pontexlife.model.eventbus;

import com.fennotec.pontexlife.model.BasePhoneBean;

public class PhoneMessageEvent {
    public final BasePhoneBean basePhoneBean;
    public PhoneMessageEvent(BasePhoneBean basePhoneBean){
        this.basePhoneBean=basePhoneBean;
    }
}
