package com.example.cjn.atwlsh.Entry;

/**
 * Reply of certify/ocrCard for the back side (side "id_card_backside"): the issuing authority and
 * the validity period ("yyyy.MM.dd-yyyy.MM.dd") read from the photo. Every field starts non-null.
 */
public class At_PhotoID_Img_Entry2 {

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
        private String issued = "";
        private String validDate = "";

        public String getIssued() {
            return issued;
        }

        public void setIssued(String issued) {
            this.issued = issued;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
