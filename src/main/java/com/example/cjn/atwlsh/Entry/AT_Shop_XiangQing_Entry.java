/*
 * Holds the reply of one item's detail page: a status pair, then data → shopVIPCardVO with the
 * item's names, its two prices, discount rate, tag and two lists that are stored as JSON text.
 * Every field starts non-null, so the chain can be read on a fresh object. The introduction and
 * notes lists must be parsed a second time from content and sellRemark before they can be shown.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Reply of items/getIteamsInfo: one item (a card or package) with its shop, prices, discount rate, tag
 * (value, coloured by code) and the introduction / notes lists as JSON-array strings (content, sellRemark).
 */
public class AT_Shop_XiangQing_Entry {

    /**
     * Do not confuse this code, the reply's status, with ShopVIPCardVOBean.code, which is the tag
     * colour.
     */
    private String code = "";
    private String message = "";
    /**
     * A new DataBean keeps getData().getShopVIPCardVO() from being null before a reply is stored.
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

    public static class DataBean {

        /**
         * It holds a package as well as a card, despite its name.
         */
        private ShopVIPCardVOBean shopVIPCardVO = new ShopVIPCardVOBean();

        public ShopVIPCardVOBean getShopVIPCardVO() {
            return shopVIPCardVO;
        }

        public void setShopVIPCardVO(ShopVIPCardVOBean shopVIPCardVO) {
            this.shopVIPCardVO = shopVIPCardVO;
        }

        /** Prices are strings with two decimals. */
        public static class ShopVIPCardVOBean {
            private String itemName = "";
            private String shopName = "";
            /**
             * Both prices are text such as "99.00", so any sum or difference needs them parsed to
             * numbers first.
             */
            private String priceNormal = "";
            private String priceDiscount = "";
            /**
             * Discount rate in tenths, e.g. "8.0" (shown as 8.0折).
             */
            private String rate = "";
            /**
             * Tag text; "" = no tag.
             */
            private String value = "";
            /**
             * Tag colour for Color.parseColor, e.g. "#FA9000".
             */
            private String code = "";
            /**
             * JSON array of AT_Shop_JieShao.
             */
            private String content = "";
            /**
             * JSON array of AT_Shop_XuZhi.
             */
            private String sellRemark = "";

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getPriceNormal() {
                return priceNormal;
            }

            public void setPriceNormal(String priceNormal) {
                this.priceNormal = priceNormal;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }

            public void setPriceDiscount(String priceDiscount) {
                this.priceDiscount = priceDiscount;
            }

            /**
             * The rate is text; "8.0" means eight tenths of the normal price.
             */
            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getValue() {
                return value;
            }

            /**
             * When value is "" there is no tag, and code is then not needed for drawing.
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * This is the tag colour; Color.parseColor throws IllegalArgumentException on "" or
             * any text that is not a colour, so check value before using it.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * This returns raw JSON text, not a list; "" holds no array, so parsing it into
             * AT_Shop_JieShao items needs an empty check first.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Like content, this is JSON text, here for AT_Shop_XuZhi items, and needs the same
             * second parse and empty check.
             */
            public String getSellRemark() {
                return sellRemark;
            }

            public void setSellRemark(String sellRemark) {
                this.sellRemark = sellRemark;
            }
        }
    }
}
