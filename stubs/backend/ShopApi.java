package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.money;

/**
 * Stand-in for the shop service (index/*, shop/getShopInfo, items/getIteamsInfo under /shopApi and
 * /smileShopApi) and for order creation and WeChat payment (order/create, order/gotoPay under
 * /smileOrderApi). Cities, menus, banners, shops and items come from seed-shop.json.
 * - aip -> city: the city whose cityList aip equals the sent aip; any other aip ("" included) gets the
 *   first city of the list.
 * - Shop lists are 10 a page (page 1 first); isLast is 1 on the last page (also when empty).
 *   localShopInfo: the shops of the aip's city; otherShopInfo: all the others; getCategory: the
 *   menuId's shops, the aip's city first; search (keyword): shops whose name or one of whose items'
 *   names holds the keyword, the aip's city first.
 * - An item has one spec: its itemSpecId is its itemId (the app sends the itemId as itemSpecId).
 * - order/create makes an unpaid order. order/gotoPay, where the app shows them, refuses 8002 when the
 *   item is off sale and 8003 when its stock is 0; else it takes one from the stock (once per order)
 *   and answers WeChat pay parameters for an unpaid order of the user; the order stays unpaid until
 *   paid(orderId), which stands in for WeChat's payment notice to the server.
 * - The pay sign is WeChat's APP-pay MD5 rule with a stand-in key: the parameters sorted by name as
 *   k=v joined with &, then "&key=" + PAY_KEY, MD5, upper-case hex.
 */
public class ShopApi {
    /** The app's WeChat app id (AT_Confirm_Order_Activity). */
    public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    /** Stand-in merchant id and API key for the pay sign. */
    public static final String PARTNER_ID = "1900000109";
    public static final String PAY_KEY = "atwlshStandInPayKey0000000000000";
    /** Shop notes page given as remarkUrl, followed by the shopId. */
    public static final String REMARK_URL = "https://www.app-host.example/h5/shopRemark.html?shopId=";

    public static class Item {
        public String itemId, itemSpecId, itemName, shopId, content, sellRemark, image;
        public double priceNormal, priceDiscount;
        public int stock;
        public boolean onSale;
        /** Times the bought item can be used; tag text and its colour ("" = no tag). */
        public int uses;
        public String tag = "", tagColor = "";
    }

    public static class Shop {
        public String shopId, shopName, address, phone, time, image, city;
        public int sales;
        public List<Store> stores;
        /** The home menu (category) the shop belongs to. */
        public String menuId;
    }

    public static class Store {
        public String name, address, phone;
    }

    public static class City {
        public String city, aip;
    }

    public static class Menu {
        public String menuId, name, image;
    }

    public static class Banner {
        public int type;
        public String shopId, title, url, imageUrl;
    }

    static class Seed {
        List<City> cities;
        List<Menu> menus;
        List<Banner> firstCarousel, secCarousel;
        List<Shop> shops;
        List<Item> items;
    }

    private final Backend b;
    public final List<City> cities;
    public final List<Menu> menus;
    public final List<Banner> firstCarousel, secCarousel;
    public final List<Shop> shops;
    public final List<Item> items;
    /** The last prepayid given for each order. */
    public final Map<String, String> prepayIds = new HashMap<>();
    private int orderSeq;

    public ShopApi(Backend b) {
        this.b = b;
        Seed s = b.seed("seed-shop.json", Seed.class);
        cities = s.cities;
        menus = s.menus;
        firstCarousel = s.firstCarousel;
        secCarousel = s.secCarousel;
        shops = s.shops;
        items = s.items;
        for (Item it : items) {
            if (it.itemSpecId == null) it.itemSpecId = it.itemId;
        }

        b.routes.put("index/homeMenu", q -> {
            Map<String, Object> menu = new LinkedHashMap<>();
            menu.put("getCity", city(q.p("aip")));
            menu.put("firstCarouselList", banners(firstCarousel));
            menu.put("secCarouselList", banners(secCarousel));
            menu.put("systemMenuList", menus);
            menu.put("cityList", cities);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("homeMenu", menu);
            return data;
        });
        b.routes.put("index/localShopInfo", q -> {
            String city = city(q.p("aip"));
            List<Shop> l = new ArrayList<>();
            for (Shop sh : shops) if (sh.city.equals(city)) l.add(sh);
            return page(l, q.p("page"));
        });
        b.routes.put("index/otherShopInfo", q -> {
            String city = city(q.p("aip"));
            List<Shop> l = new ArrayList<>();
            for (Shop sh : shops) if (!sh.city.equals(city)) l.add(sh);
            return page(l, q.p("page"));
        });
        b.routes.put("index/getCategory", q -> {
            String city = city(q.p("aip"));
            List<Shop> l = new ArrayList<>();
            for (Shop sh : shops) if (sh.menuId.equals(q.p("menuId")) && sh.city.equals(city)) l.add(sh);
            for (Shop sh : shops) if (sh.menuId.equals(q.p("menuId")) && !sh.city.equals(city)) l.add(sh);
            return page(l, q.p("page"));
        });
        b.routes.put("index/search", q -> {
            String word = q.p("keyword").trim().toLowerCase(Locale.ROOT);
            String city = city(q.p("aip"));
            List<Shop> here = new ArrayList<>(), there = new ArrayList<>();
            if (!word.isEmpty()) {
                for (Shop sh : shops) {
                    boolean hit = sh.shopName.toLowerCase(Locale.ROOT).contains(word);
                    for (Item it : items) {
                        if (it.shopId.equals(sh.shopId) && it.itemName.toLowerCase(Locale.ROOT).contains(word)) hit = true;
                    }
                    if (hit) (sh.city.equals(city) ? here : there).add(sh);
                }
            }
            here.addAll(there);
            return page(here, q.p("page"));
        });
        b.routes.put("shop/getShopInfo", q -> {
            Shop sh = shop(q.p("shopId"));
            if (sh == null) throw new Backend.Fail("8001", "商家不存在");
            Map<String, Object> info = shopView(sh);
            info.put("phone", sh.phone);
            info.put("storeList", sh.stores);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Item it : items) if (it.shopId.equals(sh.shopId)) list.add(itemView(it));
            info.put("itemsList", list);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopInfo", info);
            return data;
        });
        b.routes.put("items/getIteamsInfo", q -> {
            Item it = null;
            for (Item i : items) if (i.itemId.equals(q.p("itemsId"))) it = i;
            if (it == null) throw new Backend.Fail("8001", "商品不存在");
            Map<String, Object> vo = itemView(it);
            vo.put("shopName", shop(it.shopId).shopName);
            vo.put("value", it.tag);
            vo.put("code", it.tagColor);
            vo.put("content", it.content);
            vo.put("sellRemark", it.sellRemark);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopVIPCardVO", vo);
            return data;
        });
        b.routes.put("order/create", q -> {
            User u = q.user();
            Item it = item(q.p("itemSpecId"));
            if (it == null) throw new Backend.Fail("8001", "商品不存在");
            Shop sh = shop(it.shopId);
            OrderApi.Order o = new OrderApi.Order();
            o.orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format("%04d", ++orderSeq);
            o.phone = u.phone;
            o.itemSpecId = it.itemSpecId;
            o.itemName = it.itemName;
            o.shopId = sh.shopId;
            o.shopName = sh.shopName;
            o.image = it.image;
            o.amount = it.priceDiscount;
            o.totalAmount = it.priceNormal;
            o.uses = it.uses;
            b.order.add(o);
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("orderId", o.orderId);
            vo.put("itemName", o.itemName);
            vo.put("shopName", o.shopName);
            vo.put("orderImage", o.image);
            vo.put("amount", money(o.amount));
            vo.put("totalAmount", money(o.totalAmount));
            vo.put("shopStatus", o.shopStatus);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderVO", vo);
            return data;
        });
        b.routes.put("order/gotoPay", q -> {
            User u = q.user();
            b.order.expire();
            OrderApi.Order o = b.order.find(q.p("orderId"));
            if (o == null || !o.phone.equals(u.phone)) throw new Backend.Fail("8101", "订单不存在");
            if (!"1".equals(q.p("payMethod"))) throw new Backend.Fail("8106", "不支持的支付方式");
            if (OrderApi.EXPIRED.equals(o.shopStatus)) throw new Backend.Fail("8103", "订单已过期");
            if (!OrderApi.UNPAID.equals(o.shopStatus)) throw new Backend.Fail("8105", "订单已支付");
            Item it = item(o.itemSpecId);
            if (!prepayIds.containsKey(o.orderId)) {
                if (!it.onSale) throw new Backend.Fail("8002", "此商品已下架");
                if (it.stock <= 0) throw new Backend.Fail("8003", "此商品库存不足");
                it.stock--;
            }
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", APP_ID);
            pay.put("partnerid", PARTNER_ID);
            pay.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss", Locale.ROOT).format(new Date()) + hex(12));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", hex(16));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", sign(pay));
            prepayIds.put(o.orderId, pay.get("prepayid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gotoPayMap", pay);
            return data;
        });
    }

    /** The item of an itemSpecId, or null. */
    public Item item(String itemSpecId) {
        for (Item it : items) if (it.itemSpecId.equals(itemSpecId)) return it;
        return null;
    }

    /** The shop of a shopId, or null. */
    public Shop shop(String shopId) {
        for (Shop sh : shops) if (sh.shopId.equals(shopId)) return sh;
        return null;
    }

    /** Stands in for WeChat's payment notice: the unpaid order becomes paid and its shop sells one more. */
    public void paid(String orderId) {
        OrderApi.Order o = b.order.find(orderId);
        if (o != null && OrderApi.UNPAID.equals(o.shopStatus)) {
            o.shopStatus = OrderApi.PAID;
            shop(o.shopId).sales++;
        }
    }

    /** WeChat's APP-pay sign of the parameters (sorted by name, without sign) with PAY_KEY. */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign") || e.getValue().isEmpty()) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(PAY_KEY);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The city of an aip: the cityList entry with that aip, else the first city. */
    public String city(String aip) {
        for (City c : cities) if (c.aip.equals(aip)) return c.city;
        return cities.get(0).city;
    }

    private Map<String, Object> page(List<Shop> all, String pageParam) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("localShopInfo", Backend.page(all, pageParam, "otherShopsVOList", this::shopView));
        return data;
    }

    private List<Map<String, Object>> banners(List<Banner> list) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Banner bn : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", bn.type);
            m.put("imageUrl", bn.imageUrl);
            m.put("title", bn.title);
            m.put("url", bn.url);
            if (bn.type == 1) {
                m.put("shopId", bn.shopId);
                m.put("remarkUrl", REMARK_URL + bn.shopId);
            }
            l.add(m);
        }
        return l;
    }

    private Map<String, Object> shopView(Shop sh) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopId", sh.shopId);
        m.put("shopName", sh.shopName);
        m.put("image", sh.image);
        m.put("city", sh.city);
        m.put("address", sh.address);
        m.put("time", sh.time);
        m.put("sales", sh.sales);
        m.put("remarkUrl", REMARK_URL + sh.shopId);
        return m;
    }

    private Map<String, Object> itemView(Item it) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemId", it.itemId);
        m.put("itemSpecId", it.itemSpecId);
        m.put("itemName", it.itemName);
        m.put("shopId", it.shopId);
        m.put("image", it.image);
        m.put("priceNormal", money(it.priceNormal));
        m.put("priceDiscount", money(it.priceDiscount));
        m.put("rate", String.format(Locale.ROOT, "%.1f", it.priceDiscount * 10 / it.priceNormal));
        m.put("stock", it.stock);
        m.put("onSale", it.onSale ? 1 : 0);
        return m;
    }

    private String hex(int bytes) {
        byte[] r = new byte[bytes];
        b.random.nextBytes(r);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, r));
    }
}
