/*
 * Checks the Home tab against user states written straight into the backend. state sets status,
 * credit amount, a fixed rate and how many certifications count as "11"; lend adds a confirmed
 * one-period loan; refresh taps the Home tab and waits for the pull-to-refresh to end so the
 * screen shows the new state. List rows are read after a forced measure and layout. started and
 * clicked consume the Intent the last tap produced, and PHONE is the account every signed-in test
 * uses.
 */
package com.example.cjn.atwlsh;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.example.cjn.atwlsh.Activity.*;
import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import backend.Loan;
import backend.User;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home tab: credit view, recommended loans, rejected screen, borrowing, guide pages, borrow-button routes. */
public class HomeTest extends AppTest {
    private static final String PHONE = "13800000006";

    @Test
    public void creditViewFollowsTheBackend() {
        MainActivity out = main();
        // Signed out, Home shows fixed text without waiting for any reply.
        assertEquals("200,000", text(out, R.id.at_home_top_money));
        assertEquals("立即测算额度", text(out, R.id.at_home_btn1_text1));

        // A second MainActivity is built after login, so it reads the stored token from creation
        // on.
        User u = state(login(PHONE), "common", 5, 20000);
        MainActivity main = main();
        idleUntil(() -> text(main, R.id.at_home_btn1_text1).equals("立即借款"));
        assertEquals("您还可以借(元)", text(main, R.id.at_home_top_title));
        assertEquals("20,000.00", text(main, R.id.at_home_top_money));
        // The regex allows whitespace before the rate, which must read 0.0005 as set by state.
        assertTrue(text(main, R.id.at_home_edui).matches("总额度20,000.00元, 日利率\\s*0.0005"));
        assertEquals(View.GONE, main.findViewById(R.id.at_home_btn2_btn).getVisibility());

        // The 20,000 credit less the 6,000 loan leaves 14,000.00; the repay button appears with
        // the ISO due date and the amount owed.
        lend(u, 6000, LocalDate.now().plusDays(10));      // repaying: isLoan 40
        refresh(main);
        assertEquals("14,000.00", text(main, R.id.at_home_top_money));
        assertEquals(View.VISIBLE, main.findViewById(R.id.at_home_btn2_btn).getVisibility());
        assertEquals(LocalDate.now().plusDays(10) + " 应还6000.00元", text(main, R.id.at_home_btn2_text2));
    }

    @Test
    public void recommendedLoansRecordClicksAndOpenTheBrowser() {
        // Flipping two recommend flags changes which markets are listed, so the three rows and
        // their names show the list follows the backend.
        backend.loan.markets.get(0).recommend = false;
        backend.loan.markets.get(3).recommend = true;
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.at_home_logn_recy);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.at_home_tuijian).getVisibility());
        assertEquals("快易花", itemText(list, 0, R.id.at_home_loan_name));
        assertEquals("信用钱包", itemText(list, 2, R.id.at_home_loan_name));

        // Signed out, a row opens the login screen instead of the partner page.
        item(list, 1);                                     // logged out: login
        assertEquals(AT_Phone_Activity.class.getName(), started(main));

        login(PHONE);
        item(list, 1);
        // Signed in, each row's click is recorded under its platform id and opens its page.
        clicked(main, "103", "youfenqi");
        item(list, 0);
        clicked(main, "102", "kuaiyihua");
    }

    @Test
    public void rejectedScreenListsPlatformsAndExplains() {
        // For a rejected user the button reads the result text and the recommended section is
        // shown; the reject screen lists the same platforms.
        state(login(PHONE), "reject", 5, 0);
        MainActivity main = main();
        idleUntil(() -> text(main, R.id.at_home_btn1_text1).equals("查看测算结果")
                && main.findViewById(R.id.at_home_tuijian).getVisibility() == View.VISIBLE);
        tap(main, R.id.at_home_btn1_btn);
        AT_Home_Reject_Activity reject = next(main, AT_Home_Reject_Activity.class);
        RecyclerView list = reject.findViewById(R.id.at_home_reject_recy);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("最高可借20000元", itemText(list, 1, R.id.at_home_reject_maxamt));
        item(list, 2);
        clicked(reject, "103", "youfenqi");

        // The title's right icon opens an explanation dialog, which its back button closes.
        tap(reject, R.id.at_title_right_img);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(shows(d, "测算未通过说明"));
        d.findViewById(R.id.at_dia_back).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void borrowLendsAndShowsTheNewLoan() {
        User u = state(login(PHONE), "common", 5, 20000);
        MainActivity main = main();
        AT_JieKuan_Activity jk = borrowScreen(main);
        assertEquals("最高可借20000.00元", text(jk, R.id.at_jiekuan_money));
        ((EditText) jk.findViewById(R.id.at_jiekuan_amount)).setText("5000");
        tap(jk, R.id.at_jiekuan_period6);
        // Choosing six periods recomputes the plan; the wait ends when the text reports 5000.00
        // over 6 periods.
        idleUntil(() -> text(jk, R.id.at_jiekuan_plan).contains("借款5000.00元，分6期"));
        tap(jk, R.id.at_next);
        idleUntil(() -> shadowOf(jk).peekNextStartedActivity() != null);
        // After confirming, the result screen shows the remaining 15000.00 of 20000.00, and the
        // backend holds exactly one confirmed loan with those terms.
        AT_Home_Activity ok = next(jk, AT_Home_Activity.class);
        idleUntil(() -> text(ok, R.id.at_home_money).equals("15000.00"));
        assertEquals("20000.00", text(ok, R.id.at_home_moneyall));
        Loan l = u.loans.get(0);
        assertTrue(u.loans.size() == 1 && l.confirmed && l.amount == 5000 && l.periods == 6);

        refresh(main);
        assertEquals("15,000.00", text(main, R.id.at_home_top_money));
        assertEquals(View.VISIBLE, main.findViewById(R.id.at_home_btn2_btn).getVisibility());
    }

    @Test
    public void guidesAndPartnerPagesOpen() {
        MainActivity main = main();
        // ids and titles pair by index; each tap opens a web screen with that title and a URL
        // under the otherpage path.
        int[] ids = {R.id.at_home_left, R.id.at_home_jkweb, R.id.at_home_hkweb, R.id.at_home_banner};
        String[] titles = {"什么是时尖圈儿", "借款指南", "还款指南", "关注微信公众号"};
        for (int i = 0; i < ids.length; i++) {
            tap(main, ids[i]);
            AT_Web_Activity web = next(main, AT_Web_Activity.class);
            assertEquals(titles[i], text(web, R.id.at_title_tv));
            assertTrue(shadowOf((WebView) web.findViewById(R.id.at_web)).getLastLoadedUrl().contains("/otherpage/#/pages/index/"));
        }
        tap(main, R.id.at_title_right_img);
        AT_Loan_Web_Activity loan = next(main, AT_Loan_Web_Activity.class);
        // The title icon opens the loan web screen with its partner code; after these taps, the
        // home fragment's gzh_dialog must be showing.
        assertTrue(shadowOf((WebView) loan.findViewById(R.id.at_web)).getLastLoadedUrl().endsWith("partnerCode=fkzj"));
        assertTrue(main.at_home_fragment.gzh_dialog.isShowing());
    }

    /** Where the borrow button goes, status by status (one account, refreshed from the Home tab). */
    @Test
    public void borrowButtonRoutesByStatus() {
        User u = state(login(PHONE), "init", 0, 0);
        MainActivity main = main();
        Class<?>[] certScreens = {AT_PhotoID_Activity.class, AT_FaceID_Activity.class, AT_FaceID_Ok_Activity.class,
                AT_Message_Activity.class, AT_ShouQuan_Web_Activity.class};
        // certScreens[certs] is the screen expected with that many certifications done; with all
        // five done, init reads as under review and no screen starts.
        for (int certs = 0; certs <= 5; certs++) {      // init: the screen after the certifications done
            state(u, "init", certs, 0);
            refresh(main);
            assertEquals(certs == 5 ? "审核中" : "立即测算额度", text(main, R.id.at_home_btn1_text1));
            tap(main, R.id.at_home_btn1_btn);
            assertEquals(certs == 5 ? null : certScreens[certs].getName(), started(main));
        }
        // Status "in" keeps the review label, and the button gives a toast instead of a screen.
        state(u, "in", 5, 0);
        refresh(main);
        assertEquals("审核中", text(main, R.id.at_home_btn1_text1));
        tap(main, R.id.at_home_btn1_btn);
        assertEquals("额度审批中，请稍后", ShadowToast.getTextOfLatestToast());

        state(u, "common", 5, 20000);
        // A past due date makes the loan overdue: the tag is shown and the button raises the
        // overdue dialog.
        lend(u, 1000, LocalDate.now().minusDays(1));       // overdue: isLoan 20
        refresh(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.at_home_btn2_tag).getVisibility());
        assertDialog(main, "您有逾期借款");

        // Loans are cleared first so the overdue loan no longer decides the route; 400 falls under
        // the 500 minimum.
        u.loans.clear();
        state(u, "common", 5, 400);                        // under the 500 minimum
        refresh(main);
        assertDialog(main, "可借额度不足");

        // With no market recommended, the reject path has nothing to list, so the section hides
        // and the button gives a dialog with no screen started.
        for (backend.LoanApi.Market m : backend.loan.markets) m.recommend = false;
        state(u, "reject", 5, 0);                          // rejected, no platforms to offer
        refresh(main);
        idleUntil(() -> main.findViewById(R.id.at_home_tuijian).getVisibility() == View.GONE);
        assertDialog(main, "很遗憾");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The borrow screen refuses more than the usable amount itself, and the backend's minimum by its error. */
    @Test
    public void borrowScreenChecksTheAmount() {
        User u = state(login(PHONE), "common", 5, 20000);
        AT_JieKuan_Activity jk = borrowScreen(main());
        EditText amount = jk.findViewById(R.id.at_jiekuan_amount);
        // An amount above the credit is refused on screen at once; one below the minimum goes to
        // the backend, whose error arrives later as a toast, hence the wait.
        amount.setText("30000");
        tap(jk, R.id.at_jiekuan_trial);
        assertEquals("请输入不超过20000.00元的借款金额", ShadowToast.getTextOfLatestToast());

        amount.setText("300");
        tap(jk, R.id.at_jiekuan_trial);
        idleUntil(() -> "借款金额需在500.00元至20000.00元之间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(jk, R.id.at_jiekuan_plan));
        // With no plan computed, next only asks for a trial calculation, and no loan is created.
        tap(jk, R.id.at_next);
        assertEquals("请先试算还款计划", ShadowToast.getTextOfLatestToast());
        assertTrue(u.loans.isEmpty());
    }

    /**
     * Certifications are marked in the map's key order: the first certs keys become "11" and the
     * rest "00", so a certs of 0 leaves all of them "00".
     */
    private User state(User u, String status, int certs, double amount) {
        u.creditStatus = status;
        u.creditAmount = amount;
        u.rate = 0.0005;
        int i = 0;
        for (String k : u.certs.keySet()) u.certs.put(k, i++ < certs ? "11" : "00");
        return u;
    }

    /** A lent one-period loan due on the given day. */
    private void lend(User u, double amount, LocalDate due) {
        Loan l = new Loan();
        Loan.Period p = new Loan.Period();
        p.dueDate = due.toString();
        // The single period's principal equals the loan amount, so the whole amount falls due on
        // that date.
        p.principal = l.amount = amount;
        l.plan.add(p);
        l.confirmed = true;
        u.loans.add(l);
    }

    /** Taps the Home tab while it is at its top, which refreshes it, and waits for the reply. */
    private void refresh(MainActivity main) {
        // The tab is tapped while already shown, and the wait ends only once the refresh layout
        // stops refreshing.
        tap(main, R.id.at_main_tab_home);
        SmartRefreshLayout srl = main.findViewById(R.id.srl_fresh);
        idleUntil(() -> !srl.isRefreshing());
    }

    private AT_JieKuan_Activity borrowScreen(MainActivity main) {
        // The borrow route depends on Home's data, so the label is awaited first; the borrow
        // screen counts as ready once its plan shows three periods.
        idleUntil(() -> text(main, R.id.at_home_btn1_text1).equals("立即借款"));
        tap(main, R.id.at_home_btn1_btn);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AT_JieKuan_Activity jk = next(main, AT_JieKuan_Activity.class);
        idleUntil(() -> text(jk, R.id.at_jiekuan_plan).contains("分3期"));
        return jk;
    }

    private void assertDialog(MainActivity main, String title) {
        tap(main, R.id.at_home_btn1_btn);
        // The latest dialog is taken straight after the tap, so it must already be showing; it is
        // dismissed so the next check finds a fresh one.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(title, shows(d, title));
        d.dismiss();
    }

    private void item(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    private String itemText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private View row(RecyclerView list, int position) {
        // Measuring 1080 wide with unbounded height and laying out gives every row room, so
        // findViewHolderForAdapterPosition finds a holder for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String started(android.app.Activity from) {
        // Unlike AppTest.next, this consumes the Intent and returns null when nothing started, so
        // a test can assert that no screen opened.
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The click on platform id is recorded and its page opened in the browser. */
    private void clicked(android.app.Activity from, String id, String page) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        // Action and data are joined so one assertion covers both: a browser view of the
        // platform's page on the partner site.
        assertEquals(Intent.ACTION_VIEW + " https://www.partner-site.example/loan/" + page, i.getAction() + " " + i.getDataString());
        // Exactly one click must be recorded under the key of platform id and phone joined by "/".
        assertEquals(1, (int) backend.loan.clicks.get(id + "/" + PHONE));
    }

    /** The dialog is up and shows the text. */
    private static boolean shows(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects views whose text contains the given string, so the title only
        // needs to appear somewhere in the dialog.
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return d.isShowing() && !found.isEmpty();
    }
}
