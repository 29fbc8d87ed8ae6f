/*
 * Holds one history record as seven fields, six strings and a double amount, each with a getter
 * and setter. Fields with upper-case names keep that exact spelling in their accessor names, for
 * example getORDER_DESC.
 */
package com.fennotec.pontexlife.model.order;

public class PrestoreHostoryBean {

    private String endDate;
    private String ORDER_DESC;
    private String WEBORDER;
    private String BUYERNAME;
    /**
     * A primitive double, so an unset amount reads 0.0 rather than null, and a zero payment cannot
     * be told apart from one that was never set.
     */
    private double PAY_MONEY;
    private String ORDERDATE;
    private String saleLevel;

    public String getSaleLevel() {
        return saleLevel;
    }

    public void setSaleLevel(String saleLevel) {
        this.saleLevel = saleLevel;
    }

    public String getORDER_DESC() {
        return ORDER_DESC;
    }

    public void setORDER_DESC(String ORDER_DESC) {
        this.ORDER_DESC = ORDER_DESC;
    }

    public String getWEBORDER() {
        return WEBORDER;
    }

    public void setWEBORDER(String WEBORDER) {
        this.WEBORDER = WEBORDER;
    }

    public String getBUYERNAME() {
        return BUYERNAME;
    }

    public void setBUYERNAME(String BUYERNAME) {
        this.BUYERNAME = BUYERNAME;
    }

    public double getPAY_MONEY() {
        return PAY_MONEY;
    }

    public void setPAY_MONEY(double PAY_MONEY) {
        this.PAY_MONEY = PAY_MONEY;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and PAY_MONEY is not, so a record with
        // nothing set prints like PrestoreHostoryBean{endDate='null', ..., PAY_MONEY=0.0, ...}.
        return "PrestoreHostoryBean{" +
                "endDate='" + endDate + '\'' +
                ", ORDER_DESC='" + ORDER_DESC + '\'' +
                ", WEBORDER='" + WEBORDER + '\'' +
                ", BUYERNAME='" + BUYERNAME + '\'' +
                ", PAY_MONEY=" + PAY_MONEY +
                ", ORDERDATE='" + ORDERDATE + '\'' +
                ", saleLevel='" + saleLevel + '\'' +
                '}';
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
