package com.example.cjn.atwlsh.Entry;

/**
 * One note of an item's terms (礼包须知), an element of the JSON array in the item's sellRemark.
 */
public class AT_Shop_XuZhi {
    private String title = "";
    private String content = "";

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
}
