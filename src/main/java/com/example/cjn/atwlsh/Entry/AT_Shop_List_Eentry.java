/*
 * Holds one page of a parsed shop-list reply, a format several endpoints share. The DataBean wraps
 * a LocalShopInfoBean, which pairs the paging flag isLast with the OtherShopsVOListBean rows.
 * Every field starts non-null and every int field starts at -1. toString reads through that chain
 * to print a short summary.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of shops: reply of index/localShopInfo, index/otherShopInfo, index/getCategory and
 * index/search (all under localShopInfo.otherShopsVOList); isLast is 1 on the last page.
 */
public class AT_Shop_List_Eentry {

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

    @Override
    public String toString() {
        // Reports the row count rather than the rows. For example, a filled page of 3 shops with
        // isLast 1 prints "AT_Shop_List_Eentry{code=..., message=..., shops=3, isLast=1}", and a
        // new bean prints shops=0, isLast=-1. It calls
        // data.getLocalShopInfo().getOtherShopsVOList() directly, so it throws
        // NullPointerException if setData, setLocalShopInfo or setOtherShopsVOList has stored
        // null.
        return "AT_Shop_List_Eentry{code=" + code + ", message=" + message + ", shops="
                + data.getLocalShopInfo().getOtherShopsVOList().size() + ", isLast=" + data.getLocalShopInfo().getIsLast() + "}";
    }

    public static class DataBean {

        private LocalShopInfoBean localShopInfo = new LocalShopInfoBean();

        public LocalShopInfoBean getLocalShopInfo() {
            return localShopInfo;
        }

        public void setLocalShopInfo(LocalShopInfoBean localShopInfo) {
            this.localShopInfo = localShopInfo;
        }

        public static class LocalShopInfoBean {
            /**
             * Defaults to -1, so only an explicit 1 from the reply marks the last page. A caller
             * that pages until isLast == 1 keeps asking while the flag is unset.
             */
            private int isLast = -1;
            private List<OtherShopsVOListBean> otherShopsVOList = new ArrayList<>();

            public int getIsLast() {
                return isLast;
            }

            public void setIsLast(int isLast) {
                this.isLast = isLast;
            }

            /**
             * Returns the stored list itself, so appending a later page into it grows this bean's
             * list too.
             */
            public List<OtherShopsVOListBean> getOtherShopsVOList() {
                return otherShopsVOList;
            }

            public void setOtherShopsVOList(List<OtherShopsVOListBean> otherShopsVOList) {
                this.otherShopsVOList = otherShopsVOList;
            }

            /**
             * One shop of a list; sales is the number sold.
             */
            public static class OtherShopsVOListBean {
                private String shopId = "";
                private String shopName = "";
                private String image = "";
                private String address = "";
                /**
                 * Holds -1 until set, which keeps an unfilled number apart from a real 0 sold.
                 */
                private int sales = -1;
                private String remarkUrl = "";

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getSales() {
                    return sales;
                }

                public void setSales(int sales) {
                    this.sales = sales;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public void setRemarkUrl(String remarkUrl) {
                    this.remarkUrl = remarkUrl;
                }
            }
        }
    }
}
