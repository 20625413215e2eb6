/*
 * Holds the parsed order-detail reply: the DataBean pairs an OrderInfoBean describing the order
 * with a ShopInfoBean describing its shop. The shop's stores reuse StoreListBean from
 * AT_Shop_Item_Entry, imported above, so both replies share one store type and a field change
 * there alters both. Every field starts non-null, and the int fields uses and storeSize start at
 * -1.
 */
package com.example.cjn.atwlsh.Entry;

import com.example.cjn.atwlsh.Entry.AT_Shop_Item_Entry.DataBean.ShopInfoBean.StoreListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of order/getOrderDetails: the order (with its item's introduction and rules as JSON-array
 * strings, parsed like AT_Shop_XiangQing_Activity does) and the shop with its stores.
 */
public class AT_Order_XiangQing_Entry {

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
         * Both nested beans are created up front. For a reply that lacks them,
         * getData().getShopInfo().getStoreList() yields an empty list rather than a
         * NullPointerException.
         */
        private OrderInfoBean orderInfo = new OrderInfoBean();
        private ShopInfoBean shopInfo = new ShopInfoBean();

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        /**
         * shopStatus: 1 unpaid, 2 paid (uses left), 3 used, 4 expired; uses = uses left.
         */
        public static class OrderInfoBean {
            private String itemName = "";
            private String shopName = "";
            /**
             * Money is held as text, as in the order-list reply, for example "12.50". Parse it
             * before comparing or summing.
             */
            private String amount = "";
            private String createTime = "";
            /**
             * Uses the same string codes as the order list and must be compared as text. Holds ""
             * when unset.
             */
            private String shopStatus = "";
            /**
             * Holds -1 until set, which keeps an unfilled count apart from a real 0 uses left.
             */
            private int uses = -1;
            /**
             * Raw JSON-array text, not parsed here. Each element maps to an AT_Shop_JieShao with
             * name, num and price. An empty string is not a valid JSON array, so guard "" before
             * parsing.
             */
            private String content = "";
            /**
             * Also JSON-array text, left for the screen to parse. This bean never checks its
             * shape.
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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getShopStatus() {
                return shopStatus;
            }

            public void setShopStatus(String shopStatus) {
                this.shopStatus = shopStatus;
            }

            public int getUses() {
                return uses;
            }

            public void setUses(int uses) {
                this.uses = uses;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSellRemark() {
                return sellRemark;
            }

            public void setSellRemark(String sellRemark) {
                this.sellRemark = sellRemark;
            }
        }

        /**
         * The order's shop; its stores are the shop page's store rows.
         */
        public static class ShopInfoBean {
            private String shopName = "";
            private String address = "";
            private String phone = "";
            /**
             * Carried separately from storeList. Nothing here keeps storeSize equal to
             * storeList.size(), and -1 marks it unset.
             */
            private int storeSize = -1;
            /**
             * A live list of the shared store type. The getter returns it directly, so edits made
             * through it show in the bean.
             */
            private List<StoreListBean> storeList = new ArrayList<>();

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getStoreSize() {
                return storeSize;
            }

            public void setStoreSize(int storeSize) {
                this.storeSize = storeSize;
            }

            public List<StoreListBean> getStoreList() {
                return storeList;
            }

            public void setStoreList(List<StoreListBean> storeList) {
                this.storeList = storeList;
            }
        }
    }
}
