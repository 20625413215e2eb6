/*
 * Holds the parsed reply that lists a user's loans as plain beans. The top object carries code and
 * message beside a DataBean, which splits the loans into two lists of the same CashListBean type.
 * Every field starts non-null, as an empty string, an empty list or a fresh DataBean, and every
 * int field starts at -1. Reading a part the reply never filled therefore gives an empty value
 * rather than a NullPointerException. Setters store whatever they get, null included.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of repay/cashList: the user's loans, those being repaid (repayList) and those settled
 * (settleList). For a loan being repaid repayDate/repayAmount are its next period's; for a settled
 * one the day it was settled and the sum repaid.
 */
public class AT_MY_JieKuan_Entry {

    private String code = "";
    private String message = "";
    /**
     * Created up front, so getData().getRepayList() works on a bean that nothing has filled.
     * Calling setData(null) takes that away.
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
         * The getters return this list itself, not a copy, so adding to or clearing the returned
         * list changes the bean.
         */
        private List<CashListBean> repayList = new ArrayList<>();
        private List<CashListBean> settleList = new ArrayList<>();

        public List<CashListBean> getRepayList() {
            return repayList;
        }

        public void setRepayList(List<CashListBean> repayList) {
            this.repayList = repayList;
        }

        public List<CashListBean> getSettleList() {
            return settleList;
        }

        public void setSettleList(List<CashListBean> settleList) {
            this.settleList = settleList;
        }

        /**
         * Both lists hold this one type. The list a loan sits in, not a field of its own, tells
         * whether repayDate and repayAmount describe the next period or the settlement.
         */
        public static class CashListBean {
            private String loanNo = "";
            private String loanAmount = "";
            private String loanDate = "";
            /**
             * Holds -1 until set, which keeps an unfilled count apart from a real 0 periods.
             * loanAmount and repayAmount are strings instead and must be parsed before any
             * arithmetic.
             */
            private int loanDeadline = -1;
            private int paidPeriods = -1;
            /** repaying, overdue or settled. */
            private String status = "";
            private String repayDate = "";
            private String repayAmount = "";

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public String getLoanDate() {
                return loanDate;
            }

            public void setLoanDate(String loanDate) {
                this.loanDate = loanDate;
            }

            public int getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(int loanDeadline) {
                this.loanDeadline = loanDeadline;
            }

            public int getPaidPeriods() {
                return paidPeriods;
            }

            public void setPaidPeriods(int paidPeriods) {
                this.paidPeriods = paidPeriods;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            public String getRepayAmount() {
                return repayAmount;
            }

            public void setRepayAmount(String repayAmount) {
                this.repayAmount = repayAmount;
            }
        }
    }
}
