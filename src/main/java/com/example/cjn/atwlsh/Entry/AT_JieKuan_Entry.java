/*
 * Holds the parsed reply of the loan trial, apply and confirm calls: code, message and data.loan.
 * The loan carries its number, amount, number of periods, daily rate, interest, total and a list
 * of PlanBean periods. Each nested object and list is created on construction, so
 * getData().getLoan().getPlan() gives a list, empty when the reply has no plan. Money stays in
 * strings and is never parsed here, so screens show it as sent.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of cashloan/trial, cashloan/apply and cashloan/confirm (borrow screen): the loan with its
 * repayment plan (loanNo is empty for a trial). All fields start non-null.
 */
public class AT_JieKuan_Entry {

    private String code = "";
    private String message = "";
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
        private LoanBean loan = new LoanBean();

        public LoanBean getLoan() {
            return loan;
        }

        public void setLoan(LoanBean loan) {
            this.loan = loan;
        }

        /**
         * Money values are strings with two decimals; rate is the daily rate with four.
         */
        public static class LoanBean {
            private String loanNo = "";
            private String amount = "";
            /**
             * Stays -1 until the reply sets it, which marks a missing value because a count of
             * periods cannot be negative.
             */
            private int periods = -1;
            /**
             * With four decimals, "0.0005" means 0.05% of the amount per day.
             */
            private String rate = "";
            private String interest = "";
            /**
             * Kept as sent; nothing here checks it against amount plus interest.
             */
            private String totalAmount = "";
            /**
             * A new list by default, so a reply without plan gives zero rows rather than null.
             */
            private List<PlanBean> plan = new ArrayList<>();

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getPeriods() {
                return periods;
            }

            public void setPeriods(int periods) {
                this.periods = periods;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public List<PlanBean> getPlan() {
                return plan;
            }

            public void setPlan(List<PlanBean> plan) {
                this.plan = plan;
            }

            /**
             * One period: amount = principal + interest, due on dueDate (yyyy-MM-dd).
             */
            public static class PlanBean {
                /**
                 * Stays -1 when the reply carries no period number, the same way as periods on the
                 * loan.
                 */
                private int period = -1;
                private String dueDate = "";
                /**
                 * With principal "1000.00" and interest "50.00", amount is "1050.00". The three
                 * come as separate strings, and none is recomputed here.
                 */
                private String principal = "";
                private String interest = "";
                private String amount = "";

                public int getPeriod() {
                    return period;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public String getDueDate() {
                    return dueDate;
                }

                public void setDueDate(String dueDate) {
                    this.dueDate = dueDate;
                }

                public String getPrincipal() {
                    return principal;
                }

                public void setPrincipal(String principal) {
                    this.principal = principal;
                }

                public String getInterest() {
                    return interest;
                }

                public void setInterest(String interest) {
                    this.interest = interest;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }
        }
    }
}
