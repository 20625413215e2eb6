/*
 * Holds one response of a login call: code and message, then a data part. The data part groups the
 * customer's values into four nested beans (base info, certification flags, loan info and credit
 * info) next to a few top-level strings. Each bean and string starts at a non-null default, so
 * chained reads like getData().getBaseInfo().getAccessToken() yield "" instead of throwing when
 * those parts were never set. The classes only store and return values; none of them validates,
 * converts or links fields.
 */
package com.example.cjn.atwlsh.Entry;

public class AT_Login_Entry {

    private String code = "";
    private String message = "";
    /**
     * Replaced wholesale by setData; passing null there removes the default and makes chained
     * reads throw.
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

    /**
     * Holds four nested beans and three strings; the nested ones are created with the outer
     * object, so each sub-part exists even when empty.
     */
    public static class DataBean {

        private BaseInfoBean baseInfo = new BaseInfoBean();
        private CertifyInfoBean certifyInfo = new CertifyInfoBean();
        private String firstMenu = "";
        /**
         * Separate from BaseInfoBean's idCard field; setting one leaves the other unchanged, so
         * code must choose which copy it reads.
         */
        private String idCard = "";
        private LoanInfoBean loanInfo = new LoanInfoBean();
        /**
         * Also duplicated in BaseInfoBean; the two custName values are independent and may differ.
         */
        private String custName = "";
        private CreditInfoBean creditInfo = new CreditInfoBean();

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        public String getFirstMenu() {
            return firstMenu;
        }

        public void setFirstMenu(String firstMenu) {
            this.firstMenu = firstMenu;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public CreditInfoBean getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(CreditInfoBean creditInfo) {
            this.creditInfo = creditInfo;
        }

        /**
         * Plain holder of seven profile strings, all defaulting to empty.
         */
        public static class BaseInfoBean {

            private String registerSource = "";
            private String face = "";
            private String phone = "";
            private String idCard = "";
            private String nickName = "";
            /**
             * Kept as an ordinary string with an empty default, so an empty value here looks the
             * same as a token that was never set.
             */
            private String accessToken = "";
            private String custName = "";

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }
        }

        /**
         * Four certification values, each stored as text; this class does not define which strings
         * mean certified, so callers must agree on them.
         */
        public static class CertifyInfoBean {

            private String faceCertify = "";
            private String bankcardCertify = "";
            private String contactCertify = "";
            private String realCertify = "";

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

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }
        }

        /**
         * Amount, repayDate and isLoan are all strings; no date or number parsing happens here.
         */
        public static class LoanInfoBean {

            private String amount = "";
            private String repayDate = "";
            private String isLoan = "";

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            public String getIsLoan() {
                return isLoan;
            }

            public void setIsLoan(String isLoan) {
                this.isLoan = isLoan;
            }
        }

        /**
         * Usable and total credit amounts are separate strings; nothing here keeps usableAmount
         * within creditAmount.
         */
        public static class CreditInfoBean {

            private String usableAmount = "";
            private String creditStatus = "";
            private String creditAmount = "";

            public String getUsableAmount() {
                return usableAmount;
            }

            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }
        }
    }
}
