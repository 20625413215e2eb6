package com.example.cjn.atwlsh.Entry;

/**
 * Reply of customer/refresh: the user's credit line (creditInfo), certification flags
 * (certifyInfo, "11" = done) and loan summary (loanInfo). The blocks are those of
 * AT_Login_Entry.DataBean plus creditInfo.rate and certifyInfo.contractCertify. Money values are
 * strings with two decimals.
 */
public class AT_Home_Entry {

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

        private CreditInfoBean creditInfo = new CreditInfoBean();
        private CertifyInfoBean certifyInfo = new CertifyInfoBean();
        private LoanInfoBean loanInfo = new LoanInfoBean();

        public CreditInfoBean getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(CreditInfoBean creditInfo) {
            this.creditInfo = creditInfo;
        }

        public CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        /**
         * creditStatus: init, in, common or reject; rate is the daily rate ("0.0000" when none).
         */
        public static class CreditInfoBean {

            private String usableAmount = "";
            private String creditAmount = "";
            private String creditStatus = "";
            private String rate = "";

            public String getUsableAmount() {
                return usableAmount;
            }

            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }

        public static class CertifyInfoBean {

            private String realCertify = "";
            private String faceCertify = "";
            private String bankcardCertify = "";
            private String contactCertify = "";
            private String contractCertify = "";

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }

            public String getFaceCertify() {
                return faceCertify;
            }

            public void setFaceCertify(String faceCertify) {
                this.faceCertify = faceCertify;
            }

            public String getBankcardCertify() {
                return bankcardCertify;
            }

            public void setBankcardCertify(String bankcardCertify) {
                this.bankcardCertify = bankcardCertify;
            }

            public String getContactCertify() {
                return contactCertify;
            }

            public void setContactCertify(String contactCertify) {
                this.contactCertify = contactCertify;
            }

            public String getContractCertify() {
                return contractCertify;
            }

            public void setContractCertify(String contractCertify) {
                this.contractCertify = contractCertify;
            }
        }

        /**
         * isLoan: "10" nothing to repay, "20" overdue, "30" a period due today, "40" repaying;
         * repayDate and amount belong to the next unpaid period.
         */
        public static class LoanInfoBean {

            private String isLoan = "";
            private String repayDate = "";
            private String amount = "";

            public String getIsLoan() {
                return isLoan;
            }

            public void setIsLoan(String isLoan) {
                this.isLoan = isLoan;
            }

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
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
