/*
 * Holds one page of the parsed order-list reply, nested three deep. The top object's DataBean
 * wraps an OrderInfoVOListBeanX, which pairs the paging flag isLast with the list of
 * OrderInfoVOListBean rows. The outer holder and the inner list share the name orderInfoVOList but
 * differ in type, so the rows are reached through
 * getData().getOrderInfoVOList().getOrderInfoVOList(). Every field starts non-null and isLast
 * starts at -1.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of order/getOrderInfo: one page of the user's orders for a status, and whether it is the
 * last page (isLast 1). Money values arrive as strings with two decimals.
 */
public class AT_Order_Entry {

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

        private OrderInfoVOListBeanX orderInfoVOList = new OrderInfoVOListBeanX();

        public OrderInfoVOListBeanX getOrderInfoVOList() {
            return orderInfoVOList;
        }

        public void setOrderInfoVOList(OrderInfoVOListBeanX orderInfoVOList) {
            this.orderInfoVOList = orderInfoVOList;
        }

        public static class OrderInfoVOListBeanX {

            /**
             * 1 on the last page.
             */
            private int isLast = -1;
            /**
             * These are the actual rows. A page with no orders leaves the list empty rather than
             * null. The getter hands back this same list, so appending pages into it changes the
             * bean.
             */
            private List<OrderInfoVOListBean> orderInfoVOList = new ArrayList<>();

            public int getIsLast() {
                return isLast;
            }

            /**
             * The default -1 is neither 1 nor 0. A test for == 1 treats an unset flag as more
             * pages to come, while a test for == 0 treats it as the last page.
             */
            public void setIsLast(int isLast) {
                this.isLast = isLast;
            }

            public List<OrderInfoVOListBean> getOrderInfoVOList() {
                return orderInfoVOList;
            }

            public void setOrderInfoVOList(List<OrderInfoVOListBean> orderInfoVOList) {
                this.orderInfoVOList = orderInfoVOList;
            }

            /**
             * One order. shopStatus: 1 unpaid, 2 paid (uses left), 3 used, 4 expired.
             */
            public static class OrderInfoVOListBean {
                private String orderId = "";
                private String itemName = "";
                private String shopName = "";
                private String image = "";
                /**
                 * Kept as text such as "12.50", so no binary floating-point rounding touches the
                 * money. Convert it, for example with BigDecimal, before computing.
                 */
                private String amount = "";
                private String createTime = "";
                /**
                 * A string, so the codes must be compared as "1" to "4" with equals, not as ints.
                 * An unset row holds "" and matches none of them.
                 */
                private String shopStatus = "";

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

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

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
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
            }
        }
    }
}
