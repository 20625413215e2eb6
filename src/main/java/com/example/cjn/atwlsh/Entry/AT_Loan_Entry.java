/*
 * Holds one response of a loan-market list: a code and message at the top, and a data part
 * carrying an isLast flag and a list of LoanMarketBean rows. Each row is a set of display strings
 * plus one integer sort key. Every field starts with a non-null default (empty string, -1, empty
 * list or a fresh object), so a reader can walk getData().getLoanMarket() without null checks
 * unless a setter was handed null.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * The code and message fields are plain strings; nothing here checks or interprets their values.
 */
public class AT_Loan_Entry {

    private String code = "";
    private String message = "";
    /**
     * Created eagerly so getData() returns an empty DataBean rather than null when no data was
     * set.
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * -1 is the value left when no setter call assigns the flag, so a caller cannot tell it
         * apart from a supplied -1.
         */
        private int isLast = -1;

        public int getIsLast() {
            return isLast;
        }

        public void setIsLast(int isLast) {
            this.isLast = isLast;
        }

        /**
         * Starts empty, so iterating it when no rows were set runs zero times instead of failing.
         */
        private List<LoanMarketBean> loanMarket = new ArrayList<>();

        public List<LoanMarketBean> getLoanMarket() {
            return loanMarket;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to the caller's list show
         * through getLoanMarket(). Passing null brings back the null case that the default avoids.
         */
        public void setLoanMarket(List<LoanMarketBean> loanMarket) {
            this.loanMarket = loanMarket;
        }

        public static class LoanMarketBean {

            /**
             * All text fields default to the empty string; amounts and rates are kept as strings,
             * so any arithmetic needs parsing by the caller.
             */
            private String loanMarketId = "";
            private String dcName = "";
            private String dcPath = "";
            private String icon = "";
            private String dayInterestRate = "";
            private String maxAmt = "";
            private String loanPeople = "";
            /**
             * The only numeric field in a row; -1 is kept when no value is assigned.
             */
            private int sort = -1;
            private String isHot = "";
            private String remark = "";

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getLoanMarketId() {
                return loanMarketId;
            }

            public void setLoanMarketId(String loanMarketId) {
                this.loanMarketId = loanMarketId;
            }

            public String getDcName() {
                return dcName;
            }

            public void setDcName(String dcName) {
                this.dcName = dcName;
            }

            public String getDcPath() {
                return dcPath;
            }

            public void setDcPath(String dcPath) {
                this.dcPath = dcPath;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getDayInterestRate() {
                return dayInterestRate;
            }

            public void setDayInterestRate(String dayInterestRate) {
                this.dayInterestRate = dayInterestRate;
            }

            public String getMaxAmt() {
                return maxAmt;
            }

            public void setMaxAmt(String maxAmt) {
                this.maxAmt = maxAmt;
            }

            public String getLoanPeople() {
                return loanPeople;
            }

            public void setLoanPeople(String loanPeople) {
                this.loanPeople = loanPeople;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }
        }
    }
}
