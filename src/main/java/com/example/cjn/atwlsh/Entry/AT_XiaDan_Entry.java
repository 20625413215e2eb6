/*
 * Holds the reply of order creation: a status pair, then data → orderVO with the new order's id,
 * image and two amounts. Every field starts non-null, so the chain can be read on a fresh object.
 * Both amounts are strings and need parsing before any arithmetic.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * Reply of order/create: the new unpaid order; totalAmount is the original price, amount the price to pay.
 */
public class AT_XiaDan_Entry {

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
         * A new bean keeps getData().getOrderVO() from being null before a reply is stored.
         */
        private OrderVOBean orderVO = new OrderVOBean();

        public OrderVOBean getOrderVO() {
            return orderVO;
        }

        public void setOrderVO(OrderVOBean orderVO) {
            this.orderVO = orderVO;
        }

        public static class OrderVOBean {
            /**
             * This id is the key of the order just created; it starts "" until a reply is stored.
             */
            private String orderId = "";
            private String orderImage = "";
            /**
             * For example, totalAmount "100.00" and amount "80.00" mean 80 is to be paid; the
             * saving of 20.00 has to be computed after parsing both.
             */
            private String amount = "";
            private String totalAmount = "";

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderImage() {
                return orderImage;
            }

            public void setOrderImage(String orderImage) {
                this.orderImage = orderImage;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
