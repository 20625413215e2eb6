/*
 * Holds the parsed shop-page reply. The DataBean wraps one ShopInfoBean, which carries the shop's
 * own fields plus two lists: its stores as StoreListBean rows and its items as ItemsListBean rows.
 * AT_Order_XiangQing_Entry also imports StoreListBean for the order-detail shop, so renaming or
 * retyping its fields changes what both replies can hold. Every field starts non-null and every
 * int field starts at -1.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of shop/getShopInfo: one shop (name, sales, hours, address, phone), its stores and its items.
 */
public class AT_Shop_Item_Entry {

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
         * Created up front, so getData().getShopInfo().getItemsList() gives an empty list on a
         * bean that nothing filled. Calling setShopInfo(null) gives up that guarantee.
         */
        private ShopInfoBean shopInfo = new ShopInfoBean();

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public static class ShopInfoBean {
            private String shopName = "";
            private String address = "";
            /**
             * Free text (the opening hours, per the class comment), not parsed into times here.
             */
            private String time = "";
            /**
             * Holds -1 until set, so an unfilled count stays apart from a real 0 sold.
             */
            private int sales = -1;
            private String phone = "";
            /**
             * Both list getters return the stored list itself, so callers that add, remove or sort
             * change this bean.
             */
            private List<StoreListBean> storeList = new ArrayList<>();
            private List<ItemsListBean> itemsList = new ArrayList<>();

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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public List<StoreListBean> getStoreList() {
                return storeList;
            }

            public void setStoreList(List<StoreListBean> storeList) {
                this.storeList = storeList;
            }

            public List<ItemsListBean> getItemsList() {
                return itemsList;
            }

            public void setItemsList(List<ItemsListBean> itemsList) {
                this.itemsList = itemsList;
            }

            /**
             * Holds only name, address and phone as strings. The same type backs the order-detail
             * shop, so a field added here is expected in both replies.
             */
            public static class StoreListBean {
                private String name = "";
                private String address = "";
                private String phone = "";

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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
            }

            /**
             * One item of the shop; prices are strings with two decimals, onSale 1 = on sale.
             */
            public static class ItemsListBean {
                private String itemId = "";
                private String itemName = "";
                private String image = "";
                /**
                 * Both prices are text such as "29.90". Compared as strings, "100.00" sorts before
                 * "29.90", so parse them, for example with BigDecimal, before comparing them or
                 * showing a saving.
                 */
                private String priceNormal = "";
                private String priceDiscount = "";
                /**
                 * Holds -1 until set, so a check like stock > 0 reads the unset value as out of
                 * stock.
                 */
                private int stock = -1;
                /**
                 * Only 1 means on sale, so under an == 1 test both 0 and the unset default -1 read
                 * as not on sale.
                 */
                private int onSale = -1;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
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

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getOnSale() {
                    return onSale;
                }

                public void setOnSale(int onSale) {
                    this.onSale = onSale;
                }
            }
        }
    }
}
