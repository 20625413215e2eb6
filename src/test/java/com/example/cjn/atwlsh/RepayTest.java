/*
 * Drives the loan-repayment screens from MainActivity against the local backend, using loans
 * seeded straight into the signed-in user's record. @Before logs in and builds two open
 * three-period loans, one overdue and one on time, plus two single-period loans already paid. Each
 * test walks list → detail → repay or early-settle screen and confirms with the SMS code the
 * backend issued. It then checks the screen text, the backend's recorded payments and the seeded
 * Loan objects, whose periods the tests read back after paying. Static screen references and
 * Constant.at_top are cleared after each test.
 */
package com.example.cjn.atwlsh;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.HuanKuan.AT_HuanKuan_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_HuanKuan_OK_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_HuanKuan_TiQian_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_HuanKuan_All_Fragment;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_HuanKuan_One_Fragment;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_My_JieKuan_HuanKuan_Fragment;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_My_JieKuan_JieQing_Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import backend.Loan;
import backend.RepayApi;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My loans, loan detail, repaying with an SMS code and early settlement, run from MainActivity. */
public class RepayTest extends AppTest {
    /**
     * The phone whose outbox lastSms reads the confirmation codes from.
     */
    static final String PHONE = "13800000008";
    User user;
    /** Periods of 1000.00 + 10.00 due on days from today; overdue: -10, 20, 50; onTime: -20 (paid), 10, 40. */
    Loan overdue, onTime;

    @Before
    public void loans() {
        // Login comes first: loan() appends each loan to this user's list.
        user = login(PHONE);
        // Three periods lent 40 days ago; period 1 fell due 10 days ago and is unpaid, which makes
        // the loan overdue.
        overdue = loan("LN1", -40, -10, 20, 50);
        onTime = loan("LN2", -50, -20, 10, 40);
        // Period 1 of LN2 is paid on its due day, leaving periods 2 and 3, due in 10 and 40 days,
        // open.
        pay(onTime.plan.get(0), -20);
        // LN3 and LN4 have one period each, already paid, so they are the settled tab's two rows.
        pay(loan("LN3", -100, -70).plan.get(0), -70);
        pay(loan("LN4", -90, -60).plan.get(0), -60);
    }

    @After
    public void resetStatics() {
        // These statics keep their values between tests, so each is set back to null, and at_top
        // to 0.
        AT_My_JieKuan_Activity.at_my_jieKuan_activity = null;
        AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity = null;
        AT_HuanKuan_Activity.at_huanKuan_activity = null;
        AT_HuanKuan_TiQian_Activity.at_huanKuan_tiQian_activity = null;
        Constant.at_top = 0;
    }

    @Test
    public void myLoansListsBothTabsAndTheEmptyState() {
        AT_My_JieKuan_Activity list = openList();
        // Repaying tab: row 0 is LN2, row 1 is LN1.
        RecyclerView repaying = recy(list, AT_My_JieKuan_HuanKuan_Fragment.class, 2);
        // One period's 1000.00 principal plus 10.00 interest gives the 1010.00 owed.
        assertEquals("已逾期 下期还款日 " + day(-10) + "  应还1010.00元", texts(repaying.getChildAt(1), R.id.at_jk_item_status, R.id.at_jk_item_repay));
        assertEquals("还款中 借款日期 " + day(-50) + "  共3期，已还1期", texts(repaying.getChildAt(0), R.id.at_jk_item_status, R.id.at_jk_item_date));
        ((ViewGroup) list.findViewById(R.id.hj_writer_title)).getChildAt(1).performClick();
        // After tapping title tab 1: LN3 and LN4.
        RecyclerView settled = recy(list, AT_My_JieKuan_JieQing_Fragment.class, 2);
        assertEquals("已结清", text(settled.getChildAt(1), R.id.at_jk_item_status));
        // Seeded as paid, these loans have no payments recorded: only the settle date is theirs.
        assertTrue(text(settled.getChildAt(0), R.id.at_jk_item_repay).startsWith("结清日期 " + day(-60)));

        // Another user, no loans, through the My tab's entry: both tabs show their empty state.
        login("13800000009");
        // This user has no loans and reaches the list through the My tab, not the home button that
        // openList uses.
        MainActivity main = main();
        tap(main, R.id.at_main_tab_my);
        tap(main, R.id.at_my_jilu);
        AT_My_JieKuan_Activity empty = next(main, AT_My_JieKuan_Activity.class);
        for (Class<? extends Fragment> tab : Arrays.asList(AT_My_JieKuan_HuanKuan_Fragment.class, AT_My_JieKuan_JieQing_Fragment.class)) {
            View none = fragment(empty, tab).getView().findViewById(R.id.at_jk_nolist);
            // Waits on each tab in turn for its empty-state view.
            idleUntil(() -> none.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void loanDetailShowsTheLoanAndItsPlan() {
        // Row 1 is LN1, the overdue loan.
        AT_My_JieKuan_XiangQing_Activity detail = openDetail(1);
        // 3 × 1000.00 lent and 3 × 10.00 = 30.00 interest give 3030.00; 1010.00 is the overdue
        // period 1; the due days run from -10 to 50.
        assertEquals("3000.00 3期 30.00元 3030.00元 1010.00元 " + day(-10) + " " + day(50) + " 逾期还款", texts(detail.getWindow().getDecorView(),
                R.id.at_xq_loanamount, R.id.at_xq_deadline, R.id.at_xq_interest, R.id.at_xq_repayamount, R.id.at_xq_defaut,
                R.id.at_xq_firstdate, R.id.at_xq_lastdate, R.id.at_xq_huankuan));
        RecyclerView plan = detail.findViewById(R.id.at_xq_recy);
        // All three plan rows must exist before the first and last are read.
        idleUntil(() -> plan.getChildCount() == 3);
        int[] row = {R.id.at_plan_item_period, R.id.at_plan_item_amount, R.id.at_plan_item_status};
        assertEquals("第1期  " + day(-10) + " 1010.00元（本金1000.00 利息10.00） 已逾期", texts(plan.getChildAt(0), row));
        assertEquals("第3期  " + day(50) + " 1010.00元（本金1000.00 利息10.00） 待还", texts(plan.getChildAt(2), row));
    }

    @Test
    public void repayWithAWrongCodeThenTheRightOne() {
        AT_My_JieKuan_XiangQing_Activity detail = openDetail(1);
        tap(detail, R.id.at_xq_huankuan);
        AT_HuanKuan_Activity repay = next(detail, AT_HuanKuan_Activity.class);
        // The repay screen fills in asynchronously; its principal carries a thousands separator,
        // unlike the period row's 1000.00.
        idleUntil(() -> text(repay, R.id.at_huankuan_principal).equals("1,000.00"));
        // 3,000.00 is all unpaid principal, of which 1,000.00 is overdue.
        assertEquals("全部待还本金3,000.00元,逾期待还本金1,000.00元", text(repay, R.id.at_huankuan_text));
        View one = fragment(repay, AT_HuanKuan_One_Fragment.class).getView();
        assertEquals("第1期 1000.00元 10.00元 1010.00元", texts(one, R.id.at_hk_period, R.id.at_hk_principal, R.id.at_hk_interest, R.id.at_hk_total));

        // Opening the dialog has the backend send a code, so lastSms below returns this dialog's
        // code.
        Dialog dialog = codeDialog(repay);
        enter(dialog, "12");
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        String code = backend.lastSms(PHONE);
        // Picks six digits sure to differ from the issued code, so checkCode refuses with 1001 and
        // its wrong-code message.
        enter(dialog, code.equals("000000") ? "111111" : "000000");
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.repay.payments.isEmpty());
        // checkCode removes a code only on success, so the issued code still works after the wrong
        // try.
        enter(dialog, code);
        // Success finishes both the repay screen and the detail behind it.
        idleUntil(() -> repay.isFinishing());
        assertTrue(detail.isFinishing());
        AT_HuanKuan_OK_Activity ok = next(repay, AT_HuanKuan_OK_Activity.class);
        RepayApi.Payment paid = backend.repay.payments.get(0);
        // Payment amounts are in cents: 100000 / 100 = 1000 principal and 1000 / 100 = 10
        // interest.
        assertEquals("LN1 overdue 1 1000 10", paid.loanNo + " " + paid.repayWay + " " + paid.periods + " " + paid.principal / 100 + " " + paid.interest / 100);
        // The overdue repay covers the overdue period only.
        assertTrue(overdue.plan.get(0).paid && !overdue.plan.get(1).paid);

        // The result screen's order button leads back to the list, where LN1 is no longer shown as
        // overdue.
        tap(ok, R.id.at_wxok_order);
        RecyclerView repaying = recy(next(ok, AT_My_JieKuan_Activity.class), AT_My_JieKuan_HuanKuan_Fragment.class, 2);
        assertEquals("还款中 借款日期 " + day(-40) + "  共3期，已还1期", texts(repaying.getChildAt(1), R.id.at_jk_item_status, R.id.at_jk_item_date));
    }

    @Test
    public void earlySettlementMovesTheLoanToSettled() {
        // Row 0 is LN2, which has nothing overdue.
        AT_My_JieKuan_XiangQing_Activity detail = openDetail(0);
        tap(detail, R.id.at_xq_tiqian);
        AT_HuanKuan_TiQian_Activity early = next(detail, AT_HuanKuan_TiQian_Activity.class);
        // Periods 2, 3: 2000.00 and the interest accrued to today, 10.00 x 20 / 30 days of period 2.
        idleUntil(() -> text(early, R.id.at_tiqian_money).equals("2006.67"));
        assertEquals("6.67元 2006.67元", texts(early.getWindow().getDecorView(), R.id.at_tiqian_interest, R.id.at_tiqian_totalAmount));
        enter(codeDialog(early), backend.lastSms(PHONE));
        idleUntil(() -> early.isFinishing());
        // Both remaining periods are now paid on the seeded Loan.
        assertTrue(onTime.settled());
        RepayApi.Payment paid = backend.repay.payments.get(0);
        // Periods come joined as "2,3"; 200000 principal plus 667 interest, in cents, gives
        // 200667.
        assertEquals("2,3 200667", paid.periods + " " + (paid.principal + paid.interest));

        AT_HuanKuan_OK_Activity ok = next(early, AT_HuanKuan_OK_Activity.class);
        tap(ok, R.id.at_wxok_order);
        AT_My_JieKuan_Activity list = next(ok, AT_My_JieKuan_Activity.class);
        // LN1 alone stays in the repaying tab, and LN2 becomes the settled tab's third row.
        recy(list, AT_My_JieKuan_HuanKuan_Fragment.class, 1);
        RecyclerView settled = recy(list, AT_My_JieKuan_JieQing_Fragment.class, 3);
        assertEquals("结清日期 " + day(0) + "  已还2006.67元", text(settled.getChildAt(2), R.id.at_jk_item_repay));
        // Its detail now offers no way to repay.
        settled.getChildAt(2).performClick();
        // Opened with next() rather than openDetail, which waits for at_xq_bottom to show and
        // would not return for a settled loan.
        AT_My_JieKuan_XiangQing_Activity done = next(list, AT_My_JieKuan_XiangQing_Activity.class);
        idleUntil(() -> text(done, R.id.at_xq_repayamount).equals("0.00元"));
        assertEquals(View.GONE, done.findViewById(R.id.at_xq_bottom).getVisibility());
    }

    @Test
    public void amountsOfPeriodAndClear() {
        // Nothing overdue: the detail offers this period; the first tab pays period 2, the second clears.
        AT_My_JieKuan_XiangQing_Activity detail = openDetail(0);
        // 2020.00 is periods 2 and 3 at 1010.00 each; with nothing overdue, the overdue amount is
        // 0.00.
        assertEquals("2020.00元 0.00元 本期还款", texts(detail.getWindow().getDecorView(), R.id.at_xq_repayamount, R.id.at_xq_defaut, R.id.at_xq_huankuan));
        tap(detail, R.id.at_xq_huankuan);
        AT_HuanKuan_Activity repay = next(detail, AT_HuanKuan_Activity.class);
        idleUntil(() -> text(repay, R.id.at_huankuan_principal).equals("1,000.00"));
        // With nothing overdue, the second figure is this period's principal.
        assertEquals("全部待还本金2,000.00元,本期应还本金1,000.00元", text(repay, R.id.at_huankuan_text));
        assertEquals("第2期 1010.00元", texts(fragment(repay, AT_HuanKuan_One_Fragment.class).getView(), R.id.at_hk_period, R.id.at_hk_total));
        ((ViewGroup) repay.findViewById(R.id.hj_writer_title)).getChildAt(1).performClick();
        // Title tab 1 switches to the pay-everything fragment, whose principal is both open
        // periods.
        idleUntil(() -> text(repay, R.id.at_huankuan_principal).equals("2,000.00"));
        View all = fragment(repay, AT_HuanKuan_All_Fragment.class).getView();
        // Same sum as early settlement: 2000.00 principal plus 6.67 accrued interest.
        assertEquals("第2,3期 2000.00元 6.67元 2006.67元", texts(all, R.id.at_hk_period, R.id.at_hk_principal, R.id.at_hk_interest, R.id.at_hk_total));
        // Paying the whole loan from the second tab settles it.
        enter(codeDialog(repay), backend.lastSms(PHONE));
        idleUntil(() -> repay.isFinishing());
        assertTrue(onTime.settled());
    }

    /**
     * Builds a confirmed loan with one period per due offset, each 1000 principal and 10 interest.
     * The amount is 1000 × the period count, and lent and due are day offsets from today. Example:
     * loan("LN3", -100, -70) is a one-period loan of 1000, lent 100 days ago and due 70 days ago.
     */
    private Loan loan(String no, int lent, int... due) {
        Loan l = new Loan();
        l.loanNo = no;
        l.confirmed = true;
        l.periods = due.length;
        l.amount = 1000 * due.length;
        l.loanDate = day(lent);
        for (int d : due) {
            Loan.Period p = new Loan.Period();
            // Numbered from 1: the plan's size before this add, plus one.
            p.period = l.plan.size() + 1;
            p.dueDate = day(d);
            p.principal = 1000;
            p.interest = 10;
            l.plan.add(p);
        }
        user.loans.add(l);
        return l;
    }

    /**
     * Sets only the period's flags and records no RepayApi payment, so payments.get(0) in a test
     * is always that test's own payment.
     */
    private static void pay(Loan.Period p, int on) {
        p.paid = true;
        p.paidDate = day(on);
    }

    /**
     * ISO yyyy-MM-dd, so day(-10) is ten days before today; the screens are asserted to show dates
     * in this form.
     */
    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    private AT_My_JieKuan_Activity openList() {
        MainActivity main = main();
        tap(main, R.id.at_home_btn2_btn);
        return next(main, AT_My_JieKuan_Activity.class);
    }

    /** Row i of the repaying tab (0: LN2 on time, 1: LN1 overdue). */
    private AT_My_JieKuan_XiangQing_Activity openDetail(int i) {
        AT_My_JieKuan_Activity list = openList();
        recy(list, AT_My_JieKuan_HuanKuan_Fragment.class, 2).getChildAt(i).performClick();
        AT_My_JieKuan_XiangQing_Activity detail = next(list, AT_My_JieKuan_XiangQing_Activity.class);
        // The detail has loaded once its bottom bar shows; a settled loan hides that bar, so this
        // helper suits open loans only.
        idleUntil(() -> detail.findViewById(R.id.at_xq_bottom).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static <T extends Fragment> T fragment(FragmentActivity in, Class<T> type) {
        // Takes the first attached fragment of the type and fails the test when there is none.
        for (Fragment f : in.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView recy(FragmentActivity in, Class<? extends Fragment> tab, int rows) {
        RecyclerView r = fragment(in, tab).getView().findViewById(R.id.at_jk_recy);
        // Waits for exactly rows children, not at least that many.
        idleUntil(() -> r.getChildCount() == rows);
        return r;
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static String texts(View in, int... ids) {
        StringBuilder s = new StringBuilder();
        // Joins fields with one space, keeping any spaces inside a field: "a" and "b  c" give "a b
        // c".
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(text(in, id));
        return s.toString();
    }

    private Dialog codeDialog(Activity screen) {
        // The dialog is taken at once, and the wait for the code-sent toast ensures the SMS is in
        // the outbox before lastSms reads it.
        tap(screen, R.id.at_next);
        Dialog d = ShadowDialog.getLatestDialog();
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return d;
    }

    private void enter(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.at_edtext_code)).setText(code);
        // Confirms, then idles so the resulting toast or finish can be checked.
        d.findViewById(R.id.at_edtext_next).performClick();
        idle();
    }
}
