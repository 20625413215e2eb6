package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of repay/repayPlan: a loan's periods with their due date, amounts and status
 * (paid / overdue / unpaid) and, once paid, the day they were paid.
 */
public class AT_My_JieKuan_Plan_Entry {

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
        private List<RepayPlanBean> repayPlan = new ArrayList<>();

        public List<RepayPlanBean> getRepayPlan() {
            return repayPlan;
        }

        public void setRepayPlan(List<RepayPlanBean> repayPlan) {
            this.repayPlan = repayPlan;
        }

        public static class RepayPlanBean {
            private int period = -1;
            private String dueDate = "";
            private String principal = "";
            private String interest = "";
            private String amount = "";
            private String status = "";
            private String paidDate = "";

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPaidDate() {
                return paidDate;
            }

            public void setPaidDate(String paidDate) {
                this.paidDate = paidDate;
            }
        }
    }
}
