package com.example.cjn.atwlsh.Entry;

/**
 * One line of an item's introduction (礼包介绍), an element of the JSON array in the item's content:
 * what is included, how many, and its value.
 */
public class AT_Shop_JieShao {
    private String name = "";
    private String num = "";
    private String price = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
