/*
 * Holds the parsed reply of a repayment trial: code and message at the top, and under
 * data.repayTrial the loan number, phone, principal, interest, total amount and the periods the
 * payment covers. All fields start as empty strings or new objects. getData().getRepayTrial()
 * therefore returns an object even when the reply lacks those blocks, unless a setter stores null.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Reply of repay/payTrial: what one way of repaying (overdue / period / clear) asks for now.
 * Amounts are strings with two decimals; period lists the plan periods paid, comma-joined.
 */
public class AT_HuanKuan_Entry {

    private String code = "";
    private String message = "";
    /**
     * Created up front so callers can chain getData().getRepayTrial() without a null check.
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
        private RepayTrialBean repayTrial = new RepayTrialBean();

        public RepayTrialBean getRepayTrial() {
            return repayTrial;
        }

        public void setRepayTrial(RepayTrialBean repayTrial) {
            this.repayTrial = repayTrial;
        }

        public static class RepayTrialBean {
            private String phone = "";
            private String principal = "";
            private String loanNo = "";
            /**
             * Given as a string; nothing here checks that it equals principal plus interest.
             */
            private String totalAmount = "";
            /**
             * Comma-joined period numbers, for example "2,3" when one payment covers periods 2 and
             * 3. It stays empty when the reply lists none.
             */
            private String period = "";
            private String interest = "";

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPrincipal() {
                return principal;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }
        }
    }
}
