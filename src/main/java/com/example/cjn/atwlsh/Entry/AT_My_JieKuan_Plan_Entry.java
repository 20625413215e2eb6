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

        /**
         * A period of the borrow screen's plan, with its state: paid, overdue or unpaid.
         */
        public static class RepayPlanBean extends AT_JieKuan_Entry.DataBean.LoanBean.PlanBean {
            private String status = "";
            private String paidDate = "";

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
