/*
 * Holds the reply of the pay request when WeChat is chosen: a status pair, then data → gotoPayMap
 * with the six values copied into a WeChat PayReq. Each value starts as "", so the chain can be
 * read on a fresh object. The values are strings, in the same form the PayReq fields take.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Reply of order/gotoPay with payMethod 1: the parameters of a WeChat PayReq.
 */
public class AT_WX_Entry {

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

        /**
         * A new bean keeps getData().getGotoPayMap() from being null before a reply is stored.
         */
        private GotoPayMapBean gotoPayMap = new GotoPayMapBean();

        public GotoPayMapBean getGotoPayMap() {
            return gotoPayMap;
        }

        public void setGotoPayMap(GotoPayMapBean gotoPayMap) {
            this.gotoPayMap = gotoPayMap;
        }

        public static class GotoPayMapBean {
            /**
             * appid, partnerid, prepayid, noncestr and timestamp go to PayReq's appId, partnerId,
             * prepayId, nonceStr and timeStamp.
             */
            private String appid = "";
            private String partnerid = "";
            private String prepayid = "";
            private String noncestr = "";
            /**
             * The timestamp stays a string because PayReq.timeStamp is a String, so no number
             * conversion is needed.
             */
            private String timestamp = "";
            /**
             * The sign is the server's signature over the other values, so each value must reach
             * PayReq exactly as received; changing any of them makes the signature fail to match.
             */
            private String sign = "";

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
