/*
 * Holds the parsed message-center reply: code and message beside a DataBean. Its msgList carries
 * one MsgListBean per message, with title, content and time as strings. All fields start as empty
 * strings, an empty list or a fresh DataBean, so an unfilled reply reads as zero messages rather
 * than null.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of appconfig/msgCenter: the user's messages, newest first.
 */
public class AT_News_Entry {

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
         * The getter returns this list itself, not a copy. Nothing here sorts by time, so the
         * display order is the order of this list.
         */
        private List<MsgListBean> msgList = new ArrayList<>();

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public static class MsgListBean {
            private String title = "";
            private String content = "";
            private String time = "";

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
