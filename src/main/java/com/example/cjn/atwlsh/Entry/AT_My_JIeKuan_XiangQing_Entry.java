/*
 * Holds one response of a loan-detail call: code and message, and a data part wrapping a single
 * LoanJsonBean. That bean carries repayment dates, money amounts and an integer deadline. Every
 * field starts non-null: empty strings for text, -1 for the deadline and a fresh bean at each
 * nesting level, so getData().getLoanJson() is usable at once.
 */
package com.example.cjn.atwlsh.Entry;

public class AT_My_JIeKuan_XiangQing_Entry {

    private String code ="";
    private String message = "";
    private DataBean data =new DataBean();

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
         * Created with DataBean so the one nested bean is never null by default.
         */
        private LoanJsonBean loanJson = new LoanJsonBean();

        public LoanJsonBean getLoanJson() {
            return loanJson;
        }

        public void setLoanJson(LoanJsonBean loanJson) {
            this.loanJson = loanJson;
        }

        /**
         * Dates and amounts are text, so ordering firstRepayDate against lastRepayDate or adding
         * interest to loanAmount requires the caller to parse them first.
         */
        public static class LoanJsonBean {

            private String firstRepayDate = "";
            private String interest = "";
            private String repayAmount = "";
            private String lastRepayDate = "";
            /**
             * The name is used as it stands; getDefaut and setDefaut follow the same spelling.
             */
            private String defaut = "";
            private String loanAmount = "";
            /**
             * The only integer here; -1 is its value when never assigned, so a reading of -1 means
             * either that no setter ran or that -1 was set.
             */
            private int loanDeadline = -1;

            public String getFirstRepayDate() {
                return firstRepayDate;
            }

            public void setFirstRepayDate(String firstRepayDate) {
                this.firstRepayDate = firstRepayDate;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getRepayAmount() {
                return repayAmount;
            }

            public void setRepayAmount(String repayAmount) {
                this.repayAmount = repayAmount;
            }

            public String getLastRepayDate() {
                return lastRepayDate;
            }

            public void setLastRepayDate(String lastRepayDate) {
                this.lastRepayDate = lastRepayDate;
            }

            public String getDefaut() {
                return defaut;
            }

            public void setDefaut(String defaut) {
                this.defaut = defaut;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public int getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(int loanDeadline) {
                this.loanDeadline = loanDeadline;
            }
        }
    }
}
