/*
 * Exercises the app core against the backend that the base class starts. MainActivity is built and
 * checked for which of its three tab fragments is showing, and the version check is awaited until
 * it fills the static Constant fields. OkhttpUtil posts are sorted by which of their three
 * callbacks runs. Tests share state through Constant's static fields and the "atwlsh.backend"
 * property, so the property is put back straight after the unreachable-port case and
 * resetConstants clears the fields after every test.
 */
package com.example.cjn.atwlsh;

import android.content.Intent;
import android.graphics.Color;

import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.HashMap;

import backend.User;
import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app core: MainActivity's tabs and version check, the network layer's answers, the return to MainActivity. */
public class CoreTest extends AppTest {

    /**
     * Constant's fields are static and outlive each activity, so without this reset a flag set by
     * one test, such as an update flag or a return-to-shop flag, would steer MainActivity in the
     * next.
     */
    @After
    public void resetConstants() {
        Constant.hasUpdate = "0";
        Constant.isForce = "0";
        Constant.updateversion = "";
        Constant.updateContent = "";
        Constant.updateUrl = "";
        Constant.Mian = 0;
        Constant.shop_tpye = 0;
        Constant.shop_SuaXin = 0;
        Constant.Home_ShuaXin = false;
        Constant.at_top = 0;
    }

    @Test
    public void mainStartsSwitchesTabsAndAsksTheBackendForANewVersion() {
        backend.config.latestVersion = "99.0.0";
        backend.config.updateContent = "新版本说明";
        MainActivity main = main();
        // The version check replies asynchronously, so the loop idles the main looper until
        // hasUpdate turns "1"; the other update fields are read only after that point.
        idleUntil(() -> "1".equals(Constant.hasUpdate));
        assertEquals("99.0.0", Constant.updateversion);
        assertEquals("新版本说明", Constant.updateContent);
        // Only the start is checked: the link must begin with the backend's URL, which carries the
        // port picked in startBackend, followed by "/download/".
        assertTrue(Constant.updateUrl, Constant.updateUrl.startsWith(backend.url() + "/download/"));

        assertShown(main, MainActivity.TAB_HOME);
        tap(main, R.id.at_main_tab_shop);
        assertShown(main, MainActivity.TAB_SHOP);
        tap(main, R.id.at_main_tab_my);
        assertShown(main, MainActivity.TAB_MY);
        tap(main, R.id.at_main_tab_home);
        assertShown(main, MainActivity.TAB_HOME);
    }

    @Test
    public void failuresErrorCodesAndTokensReachTheRightCallback() throws Exception {
        // Opening a ServerSocket on port 0 and closing it at once yields a local port with nothing
        // listening, so the post below cannot connect and must land in onFailure rather than
        // Errordata.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("atwlsh.backend", "http://127.0.0.1:" + closed);
        assertEquals("failure", post(API.refresh, new HashMap<>())[0]);
        // The property is restored at once because every later post in this test must reach the
        // running backend.
        System.setProperty("atwlsh.backend", backend.url());

        HashMap<String, String> wrongCode = new HashMap<>();
        wrongCode.put("phone", "13800000001");
        wrongCode.put("authCode", "000000");
        // A wrong SMS code must come back through Errordata with the body intact, carrying both
        // the error code and the message text.
        String[] r = post(API.login, wrongCode);
        assertEquals("error", r[0]);
        assertTrue(r[1], r[1].contains("\"code\":\"1001\"") && r[1].contains("验证码错误"));

        // Nothing has logged in yet in this test, so refresh goes without a stored token and must
        // come back through Errordata with code 9999.
        r = post(API.refresh, new HashMap<>());
        assertEquals("error", r[0]);
        assertTrue("no token: " + r[1], r[1].contains("\"code\":\"9999\""));

        User u = login("13800000002");
        assertEquals("response", post(API.refresh, new HashMap<>())[0]);
        backend.login(u); // signed in elsewhere: the stored token is stale
        r = post(API.refresh, new HashMap<>());
        assertEquals("error", r[0]);
        assertTrue("stale token: " + r[1], r[1].contains("\"code\":\"9999\""));
    }

    @Test
    public void returnToMainChoosesShopByTheFlagsElseHome() {
        // The controller is kept so newIntent can hand a second Intent to this same instance, as
        // the CLEAR_TOP and SINGLE_TOP flags do when an inner screen returns to MainActivity.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        idle();
        Intent back = new Intent(main, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Starting from the My tab shows that the flags, not the last chosen tab, decide where the
        // return lands; all three flags must also be back at 0 afterwards.
        tap(main, R.id.at_main_tab_my);
        Constant.Mian = 1;
        Constant.shop_tpye = 1;
        Constant.shop_SuaXin = 1;
        c.newIntent(back);
        idle();
        assertShown(main, MainActivity.TAB_SHOP);
        assertEquals(0, Constant.Mian);
        assertEquals(0, Constant.shop_tpye);
        assertEquals(0, Constant.shop_SuaXin);

        // The previous delivery cleared the flags, so this plain return falls back to the Home
        // tab.
        c.newIntent(back); // a credit / loan flow's end: no flags
        idle();
        assertShown(main, MainActivity.TAB_HOME);

        tap(main, R.id.at_main_tab_shop);
        Constant.Mian = 1;
        // Mian together with Home_ShuaXin must win over the Shop tab shown just before, and
        // Home_ShuaXin must be reset to false once handled.
        Constant.Home_ShuaXin = true; // after login / logout
        c.newIntent(back);
        idle();
        assertShown(main, MainActivity.TAB_HOME);
        assertFalse(Constant.Home_ShuaXin);
    }

    /**
     * Requires the chosen tab's fragment to be added, visible and inflated, and each other
     * fragment to be hidden or still null. The chosen label must have the first colour and the
     * others the second, and Constant.at_top must equal the index. Both arrays run home, shop, my,
     * so the TAB_ constants must be 0, 1 and 2 in that order.
     */
    private void assertShown(MainActivity main, int tab) {
        android.support.v4.app.Fragment[] fs = {main.at_home_fragment, main.at_shops_fragment, main.at_my_fragment};
        int[] ids = {R.id.at_main_tab_home, R.id.at_main_tab_shop, R.id.at_main_tab_my};
        for (int i = 0; i < 3; i++) {
            if (i == tab) {
                assertTrue("tab " + i + " shown", fs[i].isAdded() && !fs[i].isHidden() && fs[i].getView() != null);
            } else {
                assertTrue("tab " + i + " hidden", fs[i] == null || fs[i].isHidden());
            }
            int colour = ((android.widget.TextView) main.findViewById(ids[i])).getCurrentTextColor();
            assertEquals(i == tab ? Color.parseColor("#FA9000") : Color.parseColor("#999999"), colour);
        }
        assertEquals(tab, Constant.at_top);
    }

    /** Posts as a screen does; returns which callback ran and the body it got. */
    private String[] post(String url, HashMap<String, String> params) {
        // The array lets the anonymous callback hand results out: slot 0 names the callback that
        // ran, slot 1 holds the body, which stays null on failure.
        String[] got = new String[2];
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                got[0] = "failure";
            }

            @Override
            public void onResponse(String response) {
                got[0] = "response";
                got[1] = response;
            }

            @Override
            public void Errordata(String errorData) {
                got[0] = "error";
                got[1] = errorData;
            }
        });
        // The reply arrives asynchronously, so this polls, idling the main looper between checks,
        // until one callback has run; none within ten seconds fails the test.
        idleUntil(() -> got[0] != null);
        return got;
    }
}
