/*
 * Holds the parsed reply of a dictionary lookup: a code and message, and under data a list of
 * entries, each a code with a display name. Every field starts as an empty string or an empty
 * list. Readers therefore get no null unless a setter or the parser stores one.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of public/dictionary: the entries of one dictionary type (relation, work, area), each a
 * code and the name shown to the user. Every field starts non-null.
 */
public class AT_Dictionary_Entry {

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
         * Empty by default, so iterating it before or without a reply yields nothing.
         */
        private List<DictionaryBean> dictionary = new ArrayList<>();

        public List<DictionaryBean> getDictionary() {
            return dictionary;
        }

        public void setDictionary(List<DictionaryBean> dictionary) {
            this.dictionary = dictionary;
        }

        public static class DictionaryBean {
            /**
             * Both start empty, so an entry missing either key still gives non-null text to a
             * view.
             */
            private String code = "";
            private String name = "";

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
