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
        public static class CreditInfoBean extends AT_Login_Entry.DataBean.CreditInfoBean {

            private String rate = "";

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }

        /**
         * The login reply's certification flags plus the contract's.
         */
        public static class CertifyInfoBean extends AT_Login_Entry.DataBean.CertifyInfoBean {

            private String contractCertify = "";

            public String getContractCertify() {
                return contractCertify;
            }

            public void setContractCertify(String contractCertify) {
                this.contractCertify = contractCertify;
            }
        }

        /**
         * The same loan summary as the login reply's.
         */
        public static class LoanInfoBean extends AT_Login_Entry.DataBean.LoanInfoBean {
        }
    }
}
