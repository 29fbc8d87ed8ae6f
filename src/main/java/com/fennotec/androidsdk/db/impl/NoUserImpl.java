/*
 * Declares insert and update of Totaltabe records, each allowed to throw any Exception.
 */
package com.fennotec.androidsdk.db.impl;

import com.fennotec.androidsdk.db.Totaltabe;

public interface NoUserImpl {

    public void  InsertTotal(Totaltabe total) throws Exception;

    public void  UdpteTotal(Totaltabe total) throws Exception;

}
