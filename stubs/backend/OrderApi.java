package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.money;

/**
 * Backend stand-in, orders part (stands in for the order service behind /shopApi/order/*):
 * order/getOrderInfo (the user's orders by status, 10 a page), order/getOrderDetails (one order with
 * its item, shop and stores), order/orderConfirm (uses a paid order once; the last use makes it used).
 * Orders are made by ShopApi's order/create through add(); ShopApi's payment sets shopStatus to PAID.
 * An unpaid order not paid within payMillis of its creation becomes EXPIRED.
 */
public class OrderApi {
    /** shopStatus values; "0" (or "") asks getOrderInfo for every status. */
    public static final String ALL = "0", UNPAID = "1", PAID = "2", USED = "3", EXPIRED = "4";

    /** One order. uses = uses left; created = creation time in millis (for expiry). */
    public static class Order {
        public String orderId, phone, itemSpecId, itemName, shopId, shopName, image, createTime, shopStatus;
        public double amount, totalAmount;
        public int uses;
        public long created = System.currentTimeMillis();
        /** Time of the last use ("" until used). */
        public String usedTime = "";
    }

    private final Backend b;
    public final List<Order> orders = new ArrayList<>();
    /** How long an unpaid order may wait for payment. */
    public long payMillis = 30 * 60_000L;

    public OrderApi(Backend b) {
        this.b = b;
        b.routes.put("order/getOrderInfo", q -> {
            User u = q.user();
            expire();
            String status = q.p("status");
            List<Order> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.phone.equals(u.phone) && (status.isEmpty() || status.equals(ALL) || status.equals(o.shopStatus))) {
                    mine.add(o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderInfoVOList", Backend.page(mine, q.p("page"), "orderInfoVOList", OrderApi::brief));
            return data;
        });
        b.routes.put("order/getOrderDetails", q -> {
            Order o = mine(q.user(), q.p("orderId"));
            ShopApi.Item item = b.shop.item(o.itemSpecId);
            ShopApi.Shop shop = b.shop.shop(o.shopId);
            Map<String, Object> info = brief(o);
            info.put("content", item.content);
            info.put("sellRemark", item.sellRemark);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("shopId", shop.shopId);
            s.put("shopName", shop.shopName);
            s.put("address", shop.address);
            s.put("phone", shop.phone);
            s.put("time", shop.time);
            s.put("storeSize", shop.stores.size());
            s.put("storeList", shop.stores);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderInfo", info);
            data.put("shopInfo", s);
            return data;
        });
        b.routes.put("order/orderConfirm", q -> {
            Order o = mine(q.user(), q.p("orderId"));
            if (UNPAID.equals(o.shopStatus)) throw new Backend.Fail("8102", "订单未支付，不能使用");
            if (EXPIRED.equals(o.shopStatus)) throw new Backend.Fail("8103", "订单已过期");
            if (USED.equals(o.shopStatus)) throw new Backend.Fail("8104", "订单已使用");
            o.uses--;
            o.usedTime = now();
            if (o.uses <= 0) o.shopStatus = USED;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderId", o.orderId);
            data.put("shopStatus", o.shopStatus);
            data.put("uses", o.uses);
            return data;
        });
    }

    /** Takes a new order from order/create: unpaid, and good for one use unless the maker says more. */
    public void add(Order o) {
        if (o.shopStatus == null || o.shopStatus.isEmpty()) o.shopStatus = UNPAID;
        if (o.createTime == null || o.createTime.isEmpty()) o.createTime = now();
        if (o.uses <= 0) o.uses = 1;
        orders.add(o);
    }

    /** The order with this id, or null. */
    public Order find(String orderId) {
        for (Order o : orders) if (o.orderId.equals(orderId)) return o;
        return null;
    }

    /** Marks unpaid orders older than payMillis as expired. */
    public void expire() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            if (UNPAID.equals(o.shopStatus) && now - o.created > payMillis) o.shopStatus = EXPIRED;
        }
    }

    private Order mine(User u, String orderId) throws Backend.Fail {
        expire();
        Order o = find(orderId);
        if (o == null || !o.phone.equals(u.phone)) throw new Backend.Fail("8101", "订单不存在");
        return o;
    }

    private static Map<String, Object> brief(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("itemName", o.itemName);
        m.put("shopName", o.shopName);
        m.put("image", o.image);
        m.put("amount", money(o.amount));
        m.put("totalAmount", money(o.totalAmount));
        m.put("createTime", o.createTime);
        m.put("shopStatus", o.shopStatus);
        m.put("uses", o.uses);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
