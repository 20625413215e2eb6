/*
 * Walks the shop tab's flows from MainActivity against the local backend: home banners, menu,
 * paging and city switch, then category and search lists, shop and item pages, and ordering with
 * payment. shopTab waits for the tab's first page, and open() taps down from shop to item to order
 * confirmation, waiting for each screen's data. layout() measures a RecyclerView to its full
 * height so names() can read every row and tests can tap them. Payment runs until the app holds
 * the prepay id the backend issued, then wxReply hands a PayResp to WXPayEntryActivity.
 */
package com.example.cjn.atwlsh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_OK_Activity;
import com.example.cjn.atwlsh.Activity.Shop.*;
import com.example.cjn.atwlsh.Entry.AT_WX_Entry;
import com.example.cjn.atwlsh.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.OrderApi;
import backend.ShopApi;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Shop tab's jobs from MainActivity against the backend stand-in. */
public class ShopTest extends AppTest {
    @After
    public void resetStatics() {
        // These statics keep their values between tests, so each is set back to null, 0 or false.
        AT_Confirm_Order_Activity.at_confirm_order_activity = null;
        Constant.at_top = 0;
        Constant.at_shop_list = false;
    }

    @Test
    public void shopHomeBannersMenuLoadMoreAndCity() {
        MainActivity main = main();
        View v = shopTab(main);
        // The city shown before any choice.
        assertEquals("杭州", str(v, R.id.at_shop_city));
        assertEquals(asList("美食", "丽人", "洗车", "休闲", "亲子", "酒店"), names(v, R.id.at_home_caidan_recy, R.id.at_caidan_item_name));
        XBanner banner = v.findViewById(R.id.at_homebanner);
        // The first banner opens a shop page and the second a web page carrying its url extra.
        banner.getItemView(0).performClick();
        assertEquals("S1001", next(main, AT_Shop_Item_Activity.class).getIntent().getStringExtra("shopId"));
        banner.getItemView(1).performClick();
        assertEquals("https://www.app-host.example/h5/spring.html", next(main, AT_Web_Activity.class).getIntent().getStringExtra("url"));
        ((XBanner) v.findViewById(R.id.at_shop_banner2)).getItemView(0).performClick();
        assertEquals("https://www.app-host.example/h5/newcomer.html", next(main, AT_Web_Activity.class).getIntent().getStringExtra("url"));
        assertNull("one tap starts one page", shadowOf(main).getNextStartedActivity());

        // Load more: the last two local shops, then the other cities' shops below them.
        srl(v).autoLoadmore();
        idleUntil(() -> count(v, R.id.at_shop_qita_recy) == 5);
        assertEquals(12, count(v, R.id.at_home_fujin_recy));
        assertEquals(View.VISIBLE, v.findViewById(R.id.at_shop_text1).getVisibility());

        v.findViewById(R.id.at_shop_city).performClick();
        idle();
        // Row 1 of the city dialog picks the second city, and the page reloads for it.
        layout(ShadowDialog.getLatestDialog().findViewById(R.id.at_btm_dialog)).getChildAt(1).performClick();
        idleUntil(() -> count(v, R.id.at_shop_qita_recy) == 10);
        assertEquals("上海", str(v, R.id.at_shop_city));
        assertEquals(asList("外滩西餐厅", "静安美容院", "浦东洗车中心"), names(v, R.id.at_home_fujin_recy, R.id.at_shop_list_name));
    }

    @Test
    public void loadMoreStopsAtLastPageUntilRefresh() {
        View v = shopTab(main());
        srl(v).autoLoadmore();
        idleUntil(() -> count(v, R.id.at_shop_qita_recy) == 5);
        // Page 2 came back with isLast 1 (Backend.page: 2 × 10 ≥ 12), so the list reports no more
        // data and shows at_shop_text2.
        assertTrue(srl(v).isNoMoreData());
        assertEquals(View.VISIBLE, v.findViewById(R.id.at_shop_text2).getVisibility());
        // Load-more does not start once no more data is set.
        assertFalse(srl(v).autoLoadmore());

        srl(v).autoRefresh();
        // Refresh returns to page 1; waiting for the refresh to end too keeps the footer check
        // from running early.
        idleUntil(() -> count(v, R.id.at_home_fujin_recy) == 10 && !srl(v).isRefreshing());
        assertEquals(View.GONE, v.findViewById(R.id.at_shop_text2).getVisibility());
    }

    @Test
    public void categoryPagesAndShowsEmptyState() {
        // Added after the seed data, they follow the four seeded local food shops and fill
        // positions 4 to 9 of page 1.
        for (int i = 1; i <= 6; i++) { // six more 美食 shops in 杭州: twelve in all, two pages
            ShopApi.Shop s = new ShopApi.Shop();
            s.shopId = s.shopName = "测试面馆" + i;
            s.menuId = "M1";
            s.city = "杭州";
            backend.shop.shops.add(s);
        }
        MainActivity main = main();
        View v = shopTab(main);
        // Menu row 0 is food and row 5 is hotels.
        layout(v.findViewById(R.id.at_home_caidan_recy)).getChildAt(0).performClick();
        View food = root(next(main, AT_Shop_FenLei_Activity.class));
        idleUntil(() -> count(food, R.id.at_shop_fenlei_recy) == 10);
        assertEquals("美食", str(food, R.id.at_title_tv));
        assertEquals("测试面馆6", names(food, R.id.at_shop_fenlei_recy, R.id.at_shop_list_name).get(9));
        srl(food).autoLoadmore();
        // Page 2 holds the other cities' food shops and is the last page.
        idleUntil(() -> count(food, R.id.at_shop_fenlei_recy) == 12);
        assertEquals(asList("外滩西餐厅", "胡同涮肉"), names(food, R.id.at_shop_fenlei_recy, R.id.at_shop_list_name).subList(10, 12));
        assertTrue(srl(food).isNoMoreData());

        layout(v.findViewById(R.id.at_home_caidan_recy)).getChildAt(5).performClick();
        View hotel = root(next(main, AT_Shop_FenLei_Activity.class));
        // A category with no shops shows at_no_list.
        idleUntil(() -> hotel.findViewById(R.id.at_no_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchListsShopsAndOpensOne() {
        MainActivity main = main();
        shopTab(main).findViewById(R.id.at_shop_sousuo).performClick();
        AT_SouSuo_Activity search = next(main, AT_SouSuo_Activity.class);
        tap(search, R.id.at_sousuo_btn);
        // An empty box gives only the prompt toast.
        assertEquals("请输入商家或商品名称", ShadowToast.getTextOfLatestToast());

        // "双人套餐" is only in item names: their six shops, 杭州's first.
        ((EditText) search.findViewById(R.id.at_sousuo_et)).setText("双人套餐");
        tap(search, R.id.at_sousuo_btn);
        idleUntil(() -> count(root(search), R.id.at_sousuo_recy) == 6);
        assertEquals(asList("西湖小馆", "知味面馆", "江南烤肉", "湖畔咖啡", "外滩西餐厅", "胡同涮肉"),
                names(root(search), R.id.at_sousuo_recy, R.id.at_shop_list_name));
        // Row 4 is 外滩西餐厅, one of the 上海 shops, opened by its shopId.
        layout(search.findViewById(R.id.at_sousuo_recy)).getChildAt(4).performClick();
        assertEquals("S1101", next(search, AT_Shop_Item_Activity.class).getIntent().getStringExtra("shopId"));

        ((EditText) search.findViewById(R.id.at_sousuo_et)).setText("火星菜");
        tap(search, R.id.at_sousuo_btn);
        // No match shows the empty state.
        idleUntil(() -> search.findViewById(R.id.at_no_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shopPageShowsShopAndItems() {
        // item -1 stops at the shop page.
        Activity shop = open(main(), 0, -1, false);
        assertEquals("西湖小馆", text(shop, R.id.at_shop_item_name));
        assertEquals("已售1260", text(shop, R.id.at_shop_item_xiaoliang));
        assertEquals("2家门店", text(shop, R.id.at_shop_item_listsize));
        assertEquals(asList("西湖小馆双人套餐", "西湖小馆代金券100元"), names(root(shop), R.id.at_shop_item_recy, R.id.at_shop_item_item_name));
        // Tapping the store count shows the horizontal store list.
        tap(shop, R.id.at_shop_item_listsize);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.at_shop_heng_recy).getVisibility());
        layout(shop.findViewById(R.id.at_shop_item_recy)).getChildAt(1).performClick();
        assertEquals("I2002", next(shop, AT_Shop_XiangQing_Activity.class).itemId);
    }

    @Test
    public void itemShowsDetailsAndBuyOpensOrder() {
        Activity item = open(main(), 0, 0, false);
        assertEquals("西湖小馆双人套餐", text(item, R.id.at_shop_list1_name));
        assertEquals("原价￥198.00", text(item, R.id.at_shop_xq_allmoney));
        assertEquals("8.0折", text(item, R.id.at_shop_xq_zhe));
        assertEquals("热卖", text(item, R.id.at_shop_list1_tag1));
        assertEquals(asList("招牌菜", "时令小炒", "汤品", "主食"), names(root(item), R.id.at_shop_xiangqing_jieshao_recy, R.id.at_jieshao_item_name));
        assertEquals(asList("有效期", "使用时间", "使用规则"), names(root(item), R.id.at_shop_xiangqing_xuzhi_recy, R.id.at_xuzhi_item_title));
        tap(item, R.id.at_sho_xq_buying);
        // Buying hands the item to the confirmation screen as itemSpecId.
        assertEquals("I2001", next(item, AT_Confirm_Order_Activity.class).itemSpecId);
    }

    @Test
    public void orderCreatedPaidAndPaidReplyOpensSuccess() {
        login("13800000001");
        AT_Confirm_Order_Activity confirm = open(main(), 0, 0, true);
        assertEquals("198.00元", text(confirm, R.id.at_confirm_allmoney));
        assertEquals("158.00元", text(confirm, R.id.at_confirm_money));
        // The order exists in the backend as soon as orderId is set, before any payment.
        OrderApi.Order o = backend.order.find(confirm.orderId);
        pay(confirm);
        // I2001's stock reads 109 once payment has started, yet the order stays UNPAID until a pay
        // reply arrives.
        assertEquals(109, backend.shop.item("I2001").stock);
        assertEquals(OrderApi.UNPAID, o.shopStatus); // WeChat is not on this device

        // errCode 0 is the reply that opens the success screen.
        wxReply(0);
        next(confirm, AT_Order_OK_Activity.class);
    }

    @Test
    public void offSaleOutOfStockAndFailedPayDialogs() {
        login("13800000002");
        MainActivity main = main();
        // The first items of shop rows 1 and 2 are off sale and out of stock; buying each must
        // show the matching dialog title.
        for (String[] c : new String[][]{{"1", "抱歉，此商品已下架"}, {"2", "抱歉，此商品库存不足"}}) {
            tap(this.<Activity>open(main, Integer.parseInt(c[0]), 0, true), R.id.at_confirm_buy);
            idleUntil(() -> bayTitle() != null);
            assertEquals(c[1], bayTitle());
        }
        // Neither refused order got as far as a prepay id.
        assertTrue(backend.shop.prepayIds.isEmpty());

        AT_Confirm_Order_Activity confirm = open(main, 0, 1, true);
        pay(confirm);
        // A non-zero errCode (-2) gives the failure dialog and starts no screen.
        wxReply(-2);
        assertEquals("购买失败", bayTitle());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** The title of the showing at_bay dialog, or null. */
    private static String bayTitle() {
        TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.at_bay_tetle1);
        // Null when the latest dialog has no at_bay title or is no longer showing.
        return t != null && ShadowDialog.getLatestDialog().isShowing() ? t.getText().toString() : null;
    }

    /** Buys, until the app holds WeChat's pay parameters for the order (the PayReq it sent). */
    private void pay(AT_Confirm_Order_Activity confirm) {
        tap(confirm, R.id.at_confirm_buy);
        // Waits until the app's pay parameters carry the backend's prepay id for this order, i.e.
        // the buy request has fully returned.
        idleUntil(() -> prepayId(confirm).equals(backend.shop.prepayIds.get(confirm.orderId)));
    }

    private static String prepayId(AT_Confirm_Order_Activity confirm) {
        try {
            // wxentry is a private field of the confirm screen holding the reply whose pay map
            // carries the prepay id.
            Field f = AT_Confirm_Order_Activity.class.getDeclaredField("wxentry");
            f.setAccessible(true);
            return ((AT_WX_Entry) f.get(confirm)).getData().getGotoPayMap().getPrepayid();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test.
            throw new AssertionError(e);
        }
    }

    /** Stands in for WeChat: its answer to the payment, delivered to the app's WXPayEntryActivity. */
    private void wxReply(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // PayResp writes its fields, errCode included, into the extras the entry activity reads.
        resp.toBundle(extras);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int ver = 0x27000D00;
        // Content, SDK version and sender package also go into the checksum computed by the SDK's
        // own helper, so all three must match the values passed to it.
        Intent i = new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", ver).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, ver, pkg)).putExtra("_wxapi_command_type", 5);
        // setup() creates and resumes the entry activity so it handles the intent, and idle lets
        // the app act on the result.
        Robolectric.buildActivity(WXPayEntryActivity.class, i).setup();
        idle();
    }

    private View shopTab(MainActivity main) {
        tap(main, R.id.at_main_tab_shop);
        View v = main.at_shops_fragment.getView();
        // The tab is ready once the first 10 nearby shops and all 6 menu entries are in their
        // adapters.
        idleUntil(() -> count(v, R.id.at_home_fujin_recy) == 10 && count(v, R.id.at_home_caidan_recy) == 6);
        return v;
    }

    /** Shop tab -> the shop at position -> (with item >= 0) its item -> (with buy) the confirmed order. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(MainActivity main, int shop, int item, boolean buy) {
        // Laid out first so that row shop exists to tap.
        layout(shopTab(main).findViewById(R.id.at_home_fujin_recy)).getChildAt(shop).performClick();
        Activity a = next(main, AT_Shop_Item_Activity.class);
        idleUntil(() -> count(root(a), R.id.at_shop_item_recy) > 0);
        // item < 0 stops at the shop page and buy false at the item page; the unchecked cast
        // leaves T to the caller.
        if (item < 0) return (T) a;
        layout(a.findViewById(R.id.at_shop_item_recy)).getChildAt(item).performClick();
        Activity x = next(a, AT_Shop_XiangQing_Activity.class);
        idleUntil(() -> count(root(x), R.id.at_shop_xiangqing_xuzhi_recy) > 0);
        if (!buy) return (T) x;
        tap(x, R.id.at_sho_xq_buying);
        AT_Confirm_Order_Activity c = next(x, AT_Confirm_Order_Activity.class);
        // orderId stays empty until the backend has created the order.
        idleUntil(() -> !c.orderId.isEmpty());
        return (T) c;
    }

    private static String str(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static SmartRefreshLayout srl(View root) {
        return root.findViewById(R.id.srl_fresh);
    }

    private static int count(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Counts the adapter's items, so rows not yet laid out count too; 0 before an adapter is
        // set.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out in full, as on the screen, so its rows can be read and tapped. */
    private static RecyclerView layout(RecyclerView rv) {
        // Width is exactly 1080, while height spec 0 is UNSPECIFIED, so the list measures to the
        // height of all its rows and laying out to that height makes every row a child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static List<String> names(View root, int listId, int textId) {
        RecyclerView rv = layout(root.findViewById(listId));
        List<String> l = new ArrayList<>();
        // Reads textId from each laid-out row, in screen order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            l.add(str(rv.getChildAt(i), textId));
        }
        return l;
    }
}
