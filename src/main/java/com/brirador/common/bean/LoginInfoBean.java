/*
 * Login details held in public fields, which fall into two sets: lower-case names first, then
 * capitalised names under the older-framework marker. Both sets live on the same object, and code
 * reading one set gets no value written only to the other. The class inherits Serializable from
 * BaseCustomViewModel.
 */
package com.brirador.common.bean;

import com.brirador.common.contract.BaseCustomViewModel;

public class LoginInfoBean extends BaseCustomViewModel {
    /**
     * id : 6
     * precinctid : 577
     * needLimit : true
     */

    public int id;
    public String companyCall;
    public String precinctName;
    /**
     * precinctid is a long while id is an int; PrecinctID below follows the same split.
     */
    public long precinctid;
    public String serviceCall;
    public boolean needLimit;
    public boolean useReportConfig;

    @Override
    public String toString() {
        // Of the lower-case set only useReportConfig and needLimit are printed, so id,
        // companyCall, precinctName, precinctid and serviceCall never show in this string.
        return "LoginInfoBean{" +
                "useReportConfig=" + useReportConfig +
                ", needLimit=" + needLimit +
                ", OwnerID=" + OwnerID +
                ", PrecinctID=" + PrecinctID +
                ", ContactPhone='" + ContactPhone + '\'' +
                ", NickName='" + NickName + '\'' +
                ", ActivityOnTime=" + ActivityOnTime +
                ", PrecinctName='" + PrecinctName + '\'' +
                ", LogoUrl='" + LogoUrl + '\'' +
                ", ServiceCall='" + ServiceCall + '\'' +
                ", ServiceCallLogo='" + ServiceCallLogo + '\'' +
                ", CompanyCall='" + CompanyCall + '\'' +
                '}';
    }

    //----------------------旧框架版本--------------

    /**
     * OwnerID : 1186
     * PrecinctID : 577
     * ActivityOnTime : false
     * LogoUrl :
     */


    public int OwnerID;
    public long PrecinctID;
    public String ContactPhone;
    public String NickName;
    public boolean ActivityOnTime;
    public String PrecinctName;
    public String LogoUrl;
    public String ServiceCall;
    public String ServiceCallLogo;
    public String CompanyCall;

}
