/*
 * Holds the reply of the version check: a status pair, then data with an update flag, a force
 * flag, the version name, the change notes and the apk address. The flags are strings, and both
 * start as "0". A reply that leaves them unset therefore reads as "no update, not forced".
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Reply of appconfig/version: whether a newer app exists ("0" no, "1" yes), whether it must be
 * installed ("1"), its version name, what changed (may hold literal \n) and the apk address.
 */
public class AT_Version_Entry {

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
         * Compare it as text, for example "1".equals(getHasUpdate()), since it is a String and not
         * a boolean.
         */
        private String hasUpdate = "0";
        /**
         * Only "1" means forced; the default "0" leaves the update optional.
         */
        private String isForce = "0";
        private String version = "";
        /**
         * The notes may hold the two characters backslash and n, which need turning into a real
         * line break before they are shown.
         */
        private String content = "";
        private String url = "";

        public String getHasUpdate() {
            return hasUpdate;
        }

        public void setHasUpdate(String hasUpdate) {
            this.hasUpdate = hasUpdate;
        }

        public String getIsForce() {
            return isForce;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
