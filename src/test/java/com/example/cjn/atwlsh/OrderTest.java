/*
 * Tests the order screens against the backend. Orders are created by posting straight to the
 * backend's create endpoint and then marked paid through backend.shop, before the app's orders
 * list, order detail and store list are driven. orders() waits until each of the five status tabs
 * has loaded its first page. tab finds a tab's fragment by its "status" argument, and row lays a
 * list out tall enough for the rows it reads to be bound.
 */
package com.example.cjn.atwlsh;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.Order.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.*;

import backend.OrderApi;
import backend.User;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Orders: my orders by status with paging, an order's detail and use, its shop's stores. */
public class OrderTest extends AppTest {
    /** Makes an unpaid order of an item as the shop's confirm-order screen does. */
    private String order(User u, String item) throws Exception {
        // Posts a form body with the user's token and the item id to the backend.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/smileOrderApi/order/create").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("accessToken=" + u.token + "&itemSpecId=" + item).getBytes());
        // Reading the reply makes the request happen and waits for its result.
        c.getInputStream().readAllBytes();
        // The newest order is last in the backend's list, so its id is the one just created.
        return backend.order.orders.get(backend.order.orders.size() - 1).orderId;
    }

    /** My tab -> orders: the orders screen once each status tab has its first page. */
    private AT_Order_Activity orders() {
        MainActivity main = main();
        tap(main, R.id.at_main_tab_my);
        main.at_my_fragment.getView().findViewById(R.id.at_my_order).performClick();
        AT_Order_Activity orders = next(main, AT_Order_Activity.class);
        idleUntil(() -> {
            // A tab still loading has no rows and no no-more-data flag; tabs with rows or with an
            // empty final page both count as loaded.
            for (int i = 0; i < 5; i++) {
                if (!srl(orders, i).isNoMoreData() && list(orders, i).getAdapter().getItemCount() == 0) return false;
            }
            return true;
        });
        return orders;
    }

    /** A view of the tab asking for status i ("0" all, "1" unpaid .. "4" expired). */
    private <T extends View> T tab(AT_Order_Activity orders, int i, int id) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Tabs carry their status as a string from "0" to "4", matched against the number
            // given.
            if (f.getArguments().getString("status").equals("" + i)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no tab " + i);
    }

    private RecyclerView list(AT_Order_Activity orders, int i) {
        return tab(orders, i, R.id.at_order_recy);
    }

    private SmartRefreshLayout srl(AT_Order_Activity orders, int i) {
        return tab(orders, i, R.id.srl_fresh);
    }

    /** A text of a list's row, the list laid out tall enough for every row. */
    private String row(RecyclerView list, int pos, int id) {
        // With only the default size, rows below the screen have no view holder; 20000 pixels
        // leaves room for every row the tests read.
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /** Orders screen -> tap the newest order -> its detail, loaded. */
    private AT_Order_XiangQing_Activity detail() {
        AT_Order_Activity orders = orders();
        // Reading the row first lays the list out, so the click below finds a view holder at
        // position 0.
        row(list(orders, 0), 0, R.id.at_order_item_name);
        list(orders, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        AT_Order_XiangQing_Activity d = next(orders, AT_Order_XiangQing_Activity.class);
        // The detail is loaded once its item name is filled in.
        idleUntil(() -> text(d, R.id.at_order_xq_item_mame).length() > 0);
        return d;
    }

    @Test
    public void myOrdersByStatusPageToTheLastAndShowEmptyTabs() throws Exception {
        User u = login("13800000001");
        // Makes 12 orders: an I2001 first, ten I2002 and an I2005 last. Only the first and the
        // last are paid.
        String first = order(u, "I2001");
        for (int i = 0; i < 10; i++) order(u, "I2002");
        String last = order(u, "I2005");
        backend.shop.paid(first);
        backend.shop.paid(last);

        AT_Order_Activity orders = orders();
        RecyclerView all = list(orders, 0);
        // The first page holds 10 of the 12 orders, newest first.
        assertEquals(10, all.getAdapter().getItemCount());
        // Row 0 is the newest order (I2005), and row 1 is one of the unpaid I2002 orders.
        assertEquals("悦容美甲季卡", row(all, 0, R.id.at_order_item_name));
        assertEquals("待付款", row(all, 1, R.id.at_order_item_status));
        // Loading more fetches the remaining 2 orders, giving 12 rows, with the oldest order
        // (I2001) last.
        assertTrue(srl(orders, 0).autoLoadmore());
        idleUntil(() -> !srl(orders, 0).isLoading());
        assertEquals(12, all.getAdapter().getItemCount());
        assertEquals("西湖小馆双人套餐", row(all, 11, R.id.at_order_item_name));
        // The second page was the last one, so a further load is refused.
        assertFalse("the last page ends paging", srl(orders, 0).autoLoadmore());

        // The tab asking for status "2" holds the two paid orders; its row 1 is the older one,
        // from the first order's shop.
        assertEquals("西湖小馆", row(list(orders, 2), 1, R.id.at_order_item_shop));
        // The status "4" tab has no orders and shows its empty view.
        assertEquals(View.VISIBLE, tab(orders, 4, R.id.at_order_nolist).getVisibility());

        // offline, a pull to refresh empties the tab at once: none of its old rows is left to tap
        backend.stop();
        assertTrue(srl(orders, 0).autoRefresh());
        while (!srl(orders, 0).isRefreshing()) shadowOf(Looper.getMainLooper()).runOneTask();
        // Starting a refresh empties the list at once.
        assertNull(all.findViewHolderForAdapterPosition(0));
        idleUntil(() -> !srl(orders, 0).isRefreshing());
        // When the failed refresh ends, the tab shows its empty view.
        assertEquals(View.VISIBLE, tab(orders, 0, R.id.at_order_nolist).getVisibility());
    }

    @Test
    public void orderDetailShowsTheOrderAndNextUsesIt() throws Exception {
        User u = login("13800000002");
        // Two orders are made and only the newer I2001 is paid; detail opens row 0, which is that
        // order.
        order(u, "I2005");
        String id = order(u, "I2001");
        backend.shop.paid(id);

        AT_Order_XiangQing_Activity d = detail();
        assertEquals("西湖小馆双人套餐", text(d, R.id.at_order_xq_item_mame));
        // The detail shows the price, one remaining use and two stores for this item.
        assertEquals("￥158.00", text(d, R.id.at_order_xq_money));
        assertEquals("剩余1次", text(d, R.id.at_order_xq_cishu));
        assertEquals("2家门店", text(d, R.id.at_order_mendian_size));

        tap(d, R.id.at_order_xq_next);
        // Using the order shows the used mark, hides the bottom bar and sets the backend status to
        // USED.
        idleUntil(() -> d.findViewById(R.id.at_order_xq_shiyong).getVisibility() == View.VISIBLE);
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.findViewById(R.id.at_order_bottom).getVisibility());
        assertEquals(OrderApi.USED, backend.order.find(id).shopStatus);
    }

    @Test
    public void storesRowListsTheShopsStores() throws Exception {
        // A paid I2006 order gives the detail screen a shop with two stores.
        backend.shop.paid(order(login("13800000003"), "I2006"));

        AT_Order_XiangQing_Activity d = detail();
        tap(d, R.id.at_order_mendian_rl);
        AT_Order_MenDian_Activity stores = next(d, AT_Order_MenDian_Activity.class);
        // The stores screen's title carries the store count once loaded.
        idleUntil(() -> text(stores, R.id.at_title_tv).equals("适用门店(2)"));
        RecyclerView list = stores.findViewById(R.id.at_order_jelu_reyc);
        assertEquals("净车坊（总店）", row(list, 0, R.id.at_mendian_item_name));
        assertEquals("净车坊（分店）", row(list, 1, R.id.at_mendian_item_name));
    }

    @Test
    public void nextOnAnUnpaidOrderIsRefused() throws Exception {
        // The order stays unpaid.
        String id = order(login("13800000004"), "I2001");

        AT_Order_XiangQing_Activity d = detail();
        tap(d, R.id.at_order_xq_next);
        idleUntil(() -> "订单未支付，不能使用".equals(ShadowToast.getTextOfLatestToast()));
        // The refused use leaves the status UNPAID and the remaining uses at 1.
        assertEquals(OrderApi.UNPAID, backend.order.find(id).shopStatus);
        assertEquals(1, backend.order.find(id).uses);
    }
}
