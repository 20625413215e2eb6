/*
 * Drives the login screens end to end with Robolectric against the backend that AppTest provides.
 * A number is typed on the phone screen, an SMS code is requested and read back through
 * backend.lastSms, and logging in on the code screen leads to the ID-photo screen or the
 * login-success screen, depending on the user's realCertify value. One-key login is steered
 * through static fields of OneKeyLoginManager and Constant that the tests change, so keep saves
 * the carrier phone first and reset puts those statics back afterwards. The helpers toCodeScreen,
 * waitStarted and settle turn asynchronous HTTP replies into waits on the main looper.
 */
package com.example.cjn.atwlsh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.cjn.atwlsh.Activity.Login.AT_Log_OK_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Longin_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_More_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.Utils.OnMultiClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.User;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login: phone + SMS code login, one-key login through the Shanyan stand-in, logout from the
 * More screen, and the paths they rest on (invalid number, agreement, wrong code, refused tokens).
 */
public class LoginTest extends AppTest {
    /** Button colours: off (both screens), on for the phone screen and for the code screen. */
    private static final int OFF = 0xFFFFCD8A, PHONE_ON = 0xFFFAA93A, LOGIN_ON = 0xFFFA9000;
    /**
     * Holds the carrier number from before the test, so reset can restore it once oneKeyLogin or
     * the refused-token case has overwritten the static.
     */
    private String carrierPhone;
    /** The code screen opened last; paused at the end as leaving it does, which stops its countdown timer. */
    private ActivityController<AT_Longin_Activity> codeScreen;

    @Before
    public void keep() {
        // Read before any test assigns the static, so one test's number cannot carry into the next
        // test.
        carrierPhone = OneKeyLoginManager.carrierPhone;
        // Clears the tap guard's last accepted time, so the first tap of a test is not dropped as
        // a repeat of a tap from the previous test.
        resetTapGuard();
    }

    @After
    public void reset() {
        // Stays null in tests that never open the code screen, such as oneKeyLogin and logout.
        if (codeScreen != null) codeScreen.pause();
        // Closes the one-key auth page if a test left it showing, as the refused-token case does
        // on purpose.
        OneKeyLoginManager.back();
        OneKeyLoginManager.available = false;
        OneKeyLoginManager.carrierPhone = carrierPhone;
        // Constant's fields are static and outlive every activity, so they are set back to
        // logged-out values: no init code, not logged in, no pending home refresh, empty register
        // source and certification "00".
        Constant.SYcode = 0;
        Constant.isLogin = 0;
        Constant.Mian = 0;
        Constant.Home_ShuaXin = false;
        Constant.registerSource = "";
        Constant.realCertify = "00";
        resetTapGuard();
    }

    @Test
    public void phoneLogin() {
        MainActivity main = main();
        AT_Longin_Activity login = toCodeScreen(main, "13912345678");
        assertEquals("13912345678", text(login, R.id.at_login_phone_et));
        // Asks for an SMS code; the backend records what it sent, so the test types the real code
        // instead of guessing one.
        tap(login, R.id.at_login_code);
        // The request is asynchronous, so the looper is idled until the backend has stored a code
        // for this number.
        idleUntil(() -> backend.lastSms("13912345678") != null);
        assertTrue(text(login, R.id.at_login_code).endsWith("秒后重新获取")); // countdown running
        typeCodeAndAgree(login, backend.lastSms("13912345678"));
        // With both a code and the ticked agreement, the login button switches to the code
        // screen's active colour.
        assertEquals(LOGIN_ON, bg(login, R.id.at_login));
        tap(login, R.id.at_login);
        // The next screen starts only when the login reply arrives, so waitStarted polls for it
        // instead of reading it once.
        Intent next = waitStarted(login);
        // A new user with no real-name certification goes on to the ID-photo step; the next test
        // shows that realCertify "11" leads to the success screen instead.
        assertEquals(AT_PhotoID_Activity.class.getName(), next.getComponent().getClassName());
        User u = backend.users.get("13912345678");
        // The code login registered the number, tagged with the source "android", and the app
        // stored the issued token and phone in its settings.
        assertTrue(u.registered);
        assertEquals("android", u.registerSource);
        assertEquals(u.token, App.settings.getString("accessToken", ""));
        assertEquals("13912345678", App.settings.getString("phone", ""));
    }

    @Test
    public void certifiedUserEndsOnLoginSuccess() {
        // The backend user is prepared before the app logs in, so the app sees a registered and
        // already certified account.
        User u = backend.user("15000001111");
        u.registered = true;
        u.certs.put("realCertify", "11");
        AT_Longin_Activity login = toCodeScreen(main(), "15000001111");
        tap(login, R.id.at_login_code);
        idleUntil(() -> backend.lastSms("15000001111") != null);
        typeCodeAndAgree(login, backend.lastSms("15000001111"));
        tap(login, R.id.at_login);
        Intent ok = waitStarted(login);
        assertEquals(AT_Log_OK_Activity.class.getName(), ok.getComponent().getClassName());
        // The success screen is built from the exact intent the code screen started, so it
        // receives the same extras.
        AT_Log_OK_Activity done = Robolectric.buildActivity(AT_Log_OK_Activity.class, ok).setup().get();
        tap(done, R.id.at_login);
        // Its button opens MainActivity and finishes the success screen, so back does not return
        // to it.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
        assertEquals(u.token, App.settings.getString("accessToken", ""));
    }

    @Test
    public void oneKeyLogin() {
        // Makes one-key login available, gives it a carrier number and marks its init as
        // successful. With these set, the borrow button opens the auth page instead of the phone
        // screen.
        OneKeyLoginManager.available = true;
        OneKeyLoginManager.carrierPhone = "13700001111";
        Constant.SYcode = OneKeyLoginManager.INIT_OK;
        User u = backend.user("13700001111");
        u.registered = true;
        u.creditStatus = "common";
        u.creditAmount = 30000;
        MainActivity main = main();

        tap(main, R.id.at_home_btn1_btn);
        assertTrue(OneKeyLoginManager.isAuthPageShown());
        // No activity is started: the auth page takes the place of the phone screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        OneKeyLoginManager.back(); // 1011: the user left the page, nothing more happens
        idle();
        // Leaving the page issues no token, either on the backend user or in the app's settings.
        assertNull(u.token);
        assertEquals("", App.settings.getString("accessToken", ""));

        long later = System.currentTimeMillis() + 1100; // OnMultiClickUtils lets a tap through a second after the last
        // Idles until the real clock passes the mark, because the tap guard compares wall-clock
        // time, not looper time. The extra 100 ms over one second keeps the second tap from being
        // swallowed.
        idleUntil(() -> System.currentTimeMillis() > later);
        tap(main, R.id.at_home_btn1_btn);
        // Accepts the auth page; here its result must be true, while the refused-token case
        // ignores it.
        assertTrue(OneKeyLoginManager.confirm());
        // The token is saved only after the app has exchanged the one-key result with the backend,
        // so the test waits for a non-empty value.
        idleUntil(() -> !App.settings.getString("accessToken", "").isEmpty());
        assertEquals(u.token, App.settings.getString("accessToken", ""));
        assertEquals("13700001111", App.settings.getString("phone", ""));
        // A successful one-key login sets the login flag, asks the home tab to refresh and closes
        // the auth page.
        assertEquals(1, Constant.isLogin);
        assertTrue(Constant.Home_ShuaXin);
        assertFalse(OneKeyLoginManager.isAuthPageShown());

        tap(main, R.id.at_main_tab_my);
        // The number is masked as its first three digits, four asterisks and its last four:
        // 13700001111 becomes 137****1111.
        assertEquals("137****1111", text(main, R.id.at_my_userphone));
        idleUntil(() -> main.findViewById(R.id.at_my_kall).getVisibility() == View.VISIBLE);
        // The credit panel appears once the credit reply arrives; 30000 is shown with grouping and
        // two decimals.
        assertEquals("30,000.00", text(main, R.id.at_my_allmoney));
    }

    @Test
    public void logout() {
        // Starts from a logged-in user. The token is kept so the test can check afterwards that
        // the backend has dropped it.
        User u = login("13600002222");
        u.creditStatus = "common";
        u.creditAmount = 20000;
        String token = u.token;
        // The controller is kept so MainActivity can later be paused, stopped and brought back
        // with the intent that logout starts.
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctl.get();
        // The home top amount shows the user's 20000 credit once loaded, which proves the session
        // is live before logging out.
        idleUntil(() -> text(main, R.id.at_home_top_money).equals("20,000.00"));
        tap(main, R.id.at_main_tab_my);
        idleUntil(() -> main.findViewById(R.id.at_my_kall).getVisibility() == View.VISIBLE);

        tap(main, R.id.at_my_more);
        AT_More_Activity more = next(main, AT_More_Activity.class);
        // MainActivity goes to the background as More covers it, so its restart can be driven
        // later.
        ctl.pause().stop();
        tap(more, R.id.at_tuichu);
        // Confirms the logout dialog with its first button.
        ShadowDialog.getLatestDialog().findViewById(R.id.at_bay_btn1).performClick();
        // Logout clears the token and the stored phone locally. It also ends the token on the
        // backend, so the user's token is null and the backend no longer lists it.
        idleUntil(() -> App.settings.getString("accessToken", "").isEmpty());
        assertEquals("", App.settings.getString("phone", ""));
        assertNull(u.token);
        assertFalse(backend.tokens.containsKey(token));

        // Hands the intent that More started to the same MainActivity and brings it back to the
        // front, as when an existing activity is reused.
        ctl.newIntent(shadowOf(more).getNextStartedActivity()).restart().resume();
        idle();
        // Logged out, home is the current tab and shows the default amount "200,000" and the
        // logged-out prompt on the button.
        assertEquals(MainActivity.TAB_HOME, main.current);
        assertEquals("200,000", text(main, R.id.at_home_top_money));
        assertEquals("立即测算额度", text(main, R.id.at_home_btn1_text1));
        tap(main, R.id.at_main_tab_my);
        // The credit panel on the My tab hides once the logged-out state has loaded.
        idleUntil(() -> main.findViewById(R.id.at_my_kall).getVisibility() == View.GONE);
    }

    @Test
    public void badNumberWrongCodeAndRefusedTokens() {
        MainActivity main = main();
        tap(main, R.id.at_home_btn1_btn);
        AT_Phone_Activity phone = next(main, AT_Phone_Activity.class);
        // Ten digits are not a valid number: the button stays OFF and tapping it starts nothing.
        type(phone, R.id.at_login_phone_et, "1391234567");
        assertEquals(OFF, bg(phone, R.id.at_login));
        tap(phone, R.id.at_login);
        assertNull(shadowOf(phone).getNextStartedActivity());

        AT_Longin_Activity login = toCodeScreen(main, "13912340000");
        tap(login, R.id.at_login_code);
        idleUntil(() -> backend.lastSms("13912340000") != null);
        // Picks a code that surely differs from the one sent: if the real code is 000000, 111111
        // is typed instead.
        String wrong = backend.lastSms("13912340000").equals("000000") ? "111111" : "000000";
        type(login, R.id.at_login_password_et, wrong);
        assertEquals(OFF, bg(login, R.id.at_login)); // agreement not ticked: the tap sends nothing
        // This tap happens before the agreement is ticked; the count of one toast below shows that
        // neither this tap nor the bad-number tap produced a toast.
        tap(login, R.id.at_login);
        ((CheckBox) login.findViewById(R.id.at_login_chebox)).setChecked(true);
        tap(login, R.id.at_login);
        // The wrong code comes back from the backend as an error toast.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", App.settings.getString("accessToken", ""));
        // A failed code check creates no user for the number.
        assertFalse(backend.users.containsKey("13912340000"));

        // one-key login whose token the backend refuses: nothing is stored, the page stays up
        OneKeyLoginManager.available = true;
        // This one-key attempt uses an empty carrier number.
        OneKeyLoginManager.carrierPhone = "";
        Constant.SYcode = OneKeyLoginManager.INIT_OK;
        tap(main, R.id.at_home_btn1_btn);
        OneKeyLoginManager.confirm();
        // Nothing on screen changes to wait for, so settle waits until no HTTP call is running and
        // then runs the queued callbacks.
        settle();
        assertEquals("", App.settings.getString("accessToken", ""));
        assertEquals(0, Constant.isLogin);
        // The auth page stays up after the refusal; reset closes it.
        assertTrue(OneKeyLoginManager.isAuthPageShown());

        // logout with a token the backend already ended (9999): logged out here too, phone kept
        User u = login("13600003333");
        // Removing the token on the backend ends the session there while the app still holds the
        // token.
        backend.tokens.remove(u.token);
        // More is built directly, without going through MainActivity, since only its logout path
        // matters here.
        AT_More_Activity more = Robolectric.buildActivity(AT_More_Activity.class).setup().get();
        tap(more, R.id.at_tuichu);
        ShadowDialog.getLatestDialog().findViewById(R.id.at_bay_btn1).performClick();
        idleUntil(() -> App.settings.getString("accessToken", "").isEmpty());
        // Unlike the normal logout, the stored phone number is kept when the backend has already
        // ended the token.
        assertEquals("13600003333", App.settings.getString("phone", ""));
        // Logout still returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    /** From MainActivity's logged-out borrow button through the phone screen to the code screen. */
    private AT_Longin_Activity toCodeScreen(MainActivity main, String number) {
        // One-key login is off here, as reset leaves it, so the borrow button opens the phone
        // screen.
        tap(main, R.id.at_home_btn1_btn);
        AT_Phone_Activity phone = next(main, AT_Phone_Activity.class);
        type(phone, R.id.at_login_phone_et, number);
        // A valid 11-digit number turns the phone screen's button active.
        assertEquals(PHONE_ON, bg(phone, R.id.at_login));
        tap(phone, R.id.at_login);
        Intent started = waitStarted(phone);
        assertEquals(AT_Longin_Activity.class.getName(), started.getComponent().getClassName());
        // The code screen is built from the started intent so it receives the number. It is stored
        // in codeScreen so reset can pause it.
        codeScreen = Robolectric.buildActivity(AT_Longin_Activity.class, started).setup();
        // Runs the work the code screen posted while being created, before the test touches it.
        idle();
        return codeScreen.get();
    }

    private void typeCodeAndAgree(AT_Longin_Activity login, String code) {
        type(login, R.id.at_login_password_et, code);
        ((CheckBox) login.findViewById(R.id.at_login_chebox)).setChecked(true);
    }

    private static void type(Activity in, int id, String s) {
        ((EditText) in.findViewById(id)).setText(s);
    }

    private Intent waitStarted(Activity from) {
        // A one-element array lets the lambda hand the intent out. getNextStartedActivity consumes
        // the intent, so it must be kept from the same call that found it.
        Intent[] got = new Intent[1];
        idleUntil(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        return got[0];
    }

    /** Lets replies that change nothing on screen arrive: no call running, then their callbacks run. */
    private void settle() {
        // A running count of zero on OkHttp's dispatcher means every reply has arrived; idle then
        // runs the callbacks they posted to the main thread.
        idleUntil(() -> OkhttpUtil.getClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    private static int bg(Activity in, int id) {
        // The buttons use a GradientDrawable, and its solid colour is compared with OFF, PHONE_ON
        // and LOGIN_ON.
        return ((GradientDrawable) in.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    /** OnMultiClickUtils keeps its last accepted tap (wall-clock time) in a static field; start and end each test clean. */
    private static void resetTapGuard() {
        try {
            // The field is static, so setLong gets a null target; zero makes the next tap count as
            // the first.
            java.lang.reflect.Field f = OnMultiClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // Wrapping the error makes setup or teardown fail at once if the field cannot be
            // reached.
            throw new RuntimeException(e);
        }
    }
}
