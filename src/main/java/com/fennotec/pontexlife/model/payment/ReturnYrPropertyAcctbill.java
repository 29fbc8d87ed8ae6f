/*
 * Models a property account bill reply, whose body has a last date, a total fee and a list of
 * monthly totals, each holding its own fee items. Besides the server fields, each month keeps two
 * local flags, a check flag and an open flag, and the server's "checked" string can override the
 * check flag. The month's fee list is read through NDUtils.getList rather than returned as stored.
 */
package com.fennotec.pontexlife.model.payment;

import com.fennotec.pontexlife.model.paymodel.ReturnNewBaseBean;
import com.fennotec.pontexlife.utils.NDUtils;

import java.util.List;

public class ReturnYrPropertyAcctbill extends ReturnNewBaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String lastDate;
        private String totalFee;
        /**
         * The getter returns the stored list itself, in the order given to the setter, so it can
         * be null.
         */
        private List<AcctBillMonthTotalVoListBean> acctBillMonthTotalVoList;

        public List<AcctBillMonthTotalVoListBean> getAcctBillMonthTotalVoList() {
            return acctBillMonthTotalVoList;
        }

        public void setAcctBillMonthTotalVoList(List<AcctBillMonthTotalVoListBean> acctBillMonthTotalVoList) {
            this.acctBillMonthTotalVoList = acctBillMonthTotalVoList;
        }

        public String getLastDate() {
            return lastDate;
        }

        public void setLastDate(String lastDate) {
            this.lastDate = lastDate;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public static class AcctBillMonthTotalVoListBean {

            /**
             * dataMonth and month are separate strings, and nothing here links or parses them.
             */
            private String dataMonth;
            private String month;
            private String sumFee;
            /**
             * Only the exact, case-sensitive string "Y" forces the check state to true; null, "N"
             * or "y" leave the local flag in charge.
             */
            private String checked;
            /**
             * Local selection state; its effective value is read through isCheck, which can
             * override it.
             */
            private boolean isCheck;
            /**
             * Expand state with no server counterpart; it starts false.
             */
            private boolean isOpen;
            private List<FeeListBean> feeList;

            public String getDataMonth() {
                return dataMonth;
            }

            public void setDataMonth(String dataMonth) {
                this.dataMonth = dataMonth;
            }

            /**
             * Unlike the month list getter above, this passes the field through NDUtils.getList
             * instead of returning it directly.
             */
            public List<FeeListBean> getFeeList() {
                return NDUtils.getList(feeList);
            }

            public void setFeeList(List<FeeListBean> feeList) {
                this.feeList = feeList;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getSumFee() {
                return sumFee;
            }

            public void setSumFee(String sumFee) {
                this.sumFee = sumFee;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            // A month marked "Y" by the server is always checked
            public boolean isCheck() {
                return "Y".equals(checked)? true:isCheck;
            }

            /**
             * Call this after setChecked. With checked "Y", setCheck(false) still stores true, so
             * a later setChecked("N") leaves isCheck true. With checked "N", setCheck(false)
             * stores false.
             */
            public void setCheck(boolean check) {
                isCheck = "Y".equals(checked)? true:check;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            /**
             * One fee item within a month; its fee, date, id and name are all strings, with no
             * parsing here.
             */
            public static class FeeListBean {

                private String feeId;
                private String fee;
                private String feeName;
                private String feeDate;

                public String getFee() {
                    return fee;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }

                public String getFeeDate() {
                    return feeDate;
                }

                public void setFeeDate(String feeDate) {
                    this.feeDate = feeDate;
                }

                public String getFeeId() {
                    return feeId;
                }

                public void setFeeId(String feeId) {
                    this.feeId = feeId;
                }

                public String getFeeName() {
                    return feeName;
                }

                public void setFeeName(String feeName) {
                    this.feeName = feeName;
                }
            }
        }
    }
}
