/*
 * Storage contract for per-user step records: insert, update by user id, two lookups by user id,
 * and a full listing. SpLiteDb implements it over tab_step.
 */
package com.fennotec.androidsdk.db.impl;

import com.fennotec.androidsdk.db.UserStepData;

import java.util.List;

public interface StepImpl {

    public void  InsertStep(UserStepData userStepData)throws Exception;
    public void  UdpteStep(UserStepData userStepData) throws Exception;
    public  UserStepData  getUserid(String userid) throws Exception;
    public  UserStepData  QueryStep(String userid) throws Exception;
    public List<UserStepData> selectsall() throws Exception;
}
