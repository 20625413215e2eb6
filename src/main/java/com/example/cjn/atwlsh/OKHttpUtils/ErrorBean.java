package com.example.cjn.atwlsh.OKHttpUtils;

/**
 * The body of a reply whose code is not "200": the error code and the message to show.
 */
public class ErrorBean {
    private String code = "";
    private String msg = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
