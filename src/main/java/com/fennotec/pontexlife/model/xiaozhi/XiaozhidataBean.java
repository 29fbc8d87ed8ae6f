/*
 * Plain mutable record of string fields describing a door, house, customer, village and store,
 * plus a start and end date. Every field starts null and changes only through its setter, with no
 * parsing, trimming or validation.
 */
package com.fennotec.pontexlife.model.xiaozhi;

public class XiaozhidataBean {
    /**
     * Field names are uppercase with underscores, and each getter and setter pair repeats that
     * exact spelling, so renaming a field means renaming both accessors with it.
     */
    private String DOORID ;
    private String ID ;
    private String NUMHOUSE ;
    private String CUSTOMERNAME ;
    private String NUM_VILLAGE ;


    private String START_DATE;//起始日期
    private String END_DATE;//截止日期
    private String NUMSTORE;//业主楼栋号

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public String getNUMSTORE() {
        return NUMSTORE;
    }

    public void setNUMSTORE(String NUMSTORE) {
        this.NUMSTORE = NUMSTORE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public String getDOORID() {
        return DOORID;
    }

    public void setDOORID(String DOORID) {
        this.DOORID = DOORID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNUMHOUSE() {
        return NUMHOUSE;
    }

    public void setNUMHOUSE(String NUMHOUSE) {
        this.NUMHOUSE = NUMHOUSE;
    }

    public String getCUSTOMERNAME() {
        return CUSTOMERNAME;
    }

    public void setCUSTOMERNAME(String CUSTOMERNAME) {
        this.CUSTOMERNAME = CUSTOMERNAME;
    }

    public String getNUM_VILLAGE() {
        return NUM_VILLAGE;
    }

    public void setNUM_VILLAGE(String NUM_VILLAGE) {
        this.NUM_VILLAGE = NUM_VILLAGE;
    }
}
