/*
 * Storage contract for HealThBean records keyed by a user id: insert, update, single lookup, full
 * listing, and deleting one user's rows or all of them. SpLiteDb implements it over tab_health.
 */
package com.fennotec.androidsdk.db.impl;

import com.fennotec.pontexlife.model.health.HealThBean;

import java.util.List;

public interface HealThImpl {

    public void InsertHealTh(HealThBean healThBean) throws Exception;
    public void UdpteHealTh(HealThBean healThBean) throws Exception;
    public HealThBean getUseridHealTh(String  userid) throws Exception;
    public List<HealThBean> selectsallHealth() throws Exception;
    public void DelectAll( ) throws Exception;
    public void DelectHealth(String userid) throws Exception;
}
