/*
 * One fee entry with start and end dates, a charge id, name, description and amount, all strings.
 * Its data list holds entries of the same type, so entries can nest to any depth.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.util.List;

public class FeerealdataBean {
    private String SDate;
    private String TDate;
    private String ChargeId;
    private String Name;
    private String Desc;
    private String Amount;
    /**
     * Null unless set; because nested entries use this same class, a walk over the tree ends where
     * this list is null or empty.
     */
    private List<FeerealdataBean> data;

    public List<FeerealdataBean> getData() {
        return data;
    }

    public void setData(List<FeerealdataBean> data) {
        this.data = data;
    }

    public String getSDate() {
        return SDate;
    }

    public void setSDate(String SDate) {
        this.SDate = SDate;
    }

    public String getTDate() {
        return TDate;
    }

    public void setTDate(String TDate) {
        this.TDate = TDate;
    }

    public String getChargeId() {
        return ChargeId;
    }

    public void setChargeId(String chargeId) {
        ChargeId = chargeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    /**
     * Leaves out SDate, TDate and the nested data list, so a printed entry shows neither its dates
     * nor its children.
     */
    @Override
    public String toString() {
        return "FeerealdataBean{" +
                "ChargeId='" + ChargeId + '\'' +
                ", Name='" + Name + '\'' +
                ", Desc='" + Desc + '\'' +
                ", Amount='" + Amount + '\'' +
                '}';
    }
}
