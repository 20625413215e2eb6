package backend;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.money;

/**
 * Stand-in for the loan service's cashloan/* endpoints: the partner platforms shown on the Home tab
 * (seeded in seed-loan.json) and the clicks on them, and borrowing within the credit line
 * (check, trial, apply, confirm), which puts Loans with their plans in user.loans.
 * Plan rule: the principal is split equally over the periods (the last one takes the cents left
 * over); period i is due i months after the loan date; its interest is the principal still unpaid
 * at the start of the period x the user's daily rate x the days of the period.
 */
public class LoanApi {
    /** A partner platform, in the shape of the app's AT_Loan_Entry.DataBean.LoanMarketBean. */
    public static class Market {
        public String loanMarketId, dcName, dcPath, icon, dayInterestRate, maxAmt, isHot, remark;
        public int sort;
        /** People who borrowed through it before the stand-in started; each click adds one. */
        public int loanPeople;
        /** Shown by cashloan/loanMarket. */
        public boolean recommend;
    }

    /** The smallest loan (the Home tab's "minimum" dialog opens below 500). */
    public static final double MIN_AMOUNT = 500;
    /** The numbers of periods a loan can have. */
    public static final int[] PERIODS = {3, 6, 12};

    private final Backend b;
    public final List<Market> markets;
    /** Clicks: loanMarketId + "/" + phone -> count. */
    public final Map<String, Integer> clicks = new HashMap<>();
    private int loanSeq;

    public LoanApi(Backend b) {
        this.b = b;
        markets = b.seed("seed-loan.json", new TypeToken<List<Market>>() {
        }.getType());
        markets.sort(Comparator.comparingInt(m -> m.sort));

        b.routes.put("cashloan/loanMarket", q -> marketList());
        b.routes.put("cashloan/clickLoanMarket", q -> {
            User u = q.user();
            Market m = market(q.p("loanMarketId"));
            int n = clicks.merge(m.loanMarketId + "/" + u.phone, 1, Integer::sum);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("loanMarketId", m.loanMarketId);
            d.put("dcPath", m.dcPath);
            d.put("clicks", n);
            return d;
        });
        b.routes.put("cashloan/check", q -> {
            User u = q.user();
            check(u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("usableAmount", money(u.usableAmount()));
            return d;
        });
        b.routes.put("cashloan/trial", q -> {
            User u = q.user();
            return view(plan(u, q), u);
        });
        b.routes.put("cashloan/apply", q -> {
            User u = q.user();
            Loan l = plan(u, q);
            l.loanNo = String.format(Locale.ROOT, "LN%s%04d", l.loanDate.replace("-", ""), ++loanSeq);
            // One pending application at a time: a new apply replaces an unconfirmed one.
            u.loans.removeIf(x -> !x.confirmed);
            u.loans.add(l);
            return view(l, u);
        });
        b.routes.put("cashloan/confirm", q -> {
            User u = q.user();
            Loan l = null;
            for (Loan x : u.loans) if (!x.confirmed && x.loanNo.equals(q.p("loanNo"))) l = x;
            if (l == null) throw new Backend.Fail("4007", "借款申请不存在或已确认");
            check(u);
            if (l.amount > u.usableAmount() + 0.001) throw new Backend.Fail("4004", "借款金额超出可借额度");
            l.confirmed = true;
            return view(l, u);
        });
    }

    private Map<String, Object> marketList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market m : markets) {
            if (!m.recommend) continue;
            int people = m.loanPeople;
            for (Map.Entry<String, Integer> c : clicks.entrySet()) {
                if (c.getKey().startsWith(m.loanMarketId + "/")) people += c.getValue();
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("loanMarketId", m.loanMarketId);
            e.put("dcName", m.dcName);
            e.put("dcPath", m.dcPath);
            e.put("icon", m.icon);
            e.put("dayInterestRate", m.dayInterestRate);
            e.put("maxAmt", m.maxAmt);
            e.put("loanPeople", String.valueOf(people));
            e.put("sort", m.sort);
            e.put("isHot", m.isHot);
            e.put("remark", m.remark);
            list.add(e);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("loanMarket", list);
        d.put("isLast", 1);
        return d;
    }

    private Market market(String id) throws Backend.Fail {
        for (Market m : markets) if (m.loanMarketId.equals(id)) return m;
        throw new Backend.Fail("4006", "平台不存在");
    }

    /** Refuses borrowing unless the credit line is granted, nothing is overdue and some of it is free. */
    public void check(User u) throws Backend.Fail {
        if (!"common".equals(u.creditStatus)) throw new Backend.Fail("4001", "暂无可用额度");
        if (overdue(u)) throw new Backend.Fail("4003", "您有逾期未还的借款，请先还款");
        if (u.usableAmount() <= 0) throw new Backend.Fail("4002", "可借额度不足");
    }

    /** True when a lent loan has an unpaid period whose due date has passed. */
    public static boolean overdue(User u) {
        String today = LocalDate.now().toString();
        for (Loan l : u.loans) {
            if (!l.confirmed) continue;
            for (Loan.Period p : l.plan) if (!p.paid && p.dueDate.compareTo(today) < 0) return true;
        }
        return false;
    }

    /** A new (not stored) loan from the request's amount and periods, with its plan from today. */
    private Loan plan(User u, Backend.Request q) throws Backend.Fail {
        check(u);
        double amount;
        try {
            amount = Math.round(Double.parseDouble(q.p("amount")) * 100) / 100.0;
        } catch (NumberFormatException e) {
            throw new Backend.Fail("4004", "请输入借款金额");
        }
        if (amount < MIN_AMOUNT || amount > u.usableAmount() + 0.001) {
            throw new Backend.Fail("4004", "借款金额需在" + money(MIN_AMOUNT) + "元至" + money(u.usableAmount()) + "元之间");
        }
        int periods = 0;
        for (int p : PERIODS) if (String.valueOf(p).equals(q.p("periods"))) periods = p;
        if (periods == 0) throw new Backend.Fail("4005", "借款期数只能是3、6或12期");

        Loan l = new Loan();
        LocalDate start = LocalDate.now();
        l.amount = amount;
        l.rate = u.rate;
        l.periods = periods;
        l.loanDate = start.toString();
        long cents = Math.round(amount * 100), each = cents / periods, left = cents;
        LocalDate prev = start;
        for (int i = 1; i <= periods; i++) {
            LocalDate due = start.plusMonths(i);
            Loan.Period p = new Loan.Period();
            p.period = i;
            p.dueDate = due.toString();
            long principal = i == periods ? left : each;
            p.principal = principal / 100.0;
            p.interest = Math.round(left * u.rate * ChronoUnit.DAYS.between(prev, due)) / 100.0;
            left -= principal;
            prev = due;
            l.plan.add(p);
        }
        return l;
    }

    /** The reply of trial, apply and confirm: the loan with its plan, and the user's usable amount. */
    private Map<String, Object> view(Loan l, User u) {
        double interest = 0;
        List<Map<String, Object>> plan = new ArrayList<>();
        for (Loan.Period p : l.plan) {
            interest += p.interest;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("period", p.period);
            e.put("dueDate", p.dueDate);
            e.put("principal", money(p.principal));
            e.put("interest", money(p.interest));
            e.put("amount", money(p.principal + p.interest));
            plan.add(e);
        }
        Map<String, Object> loan = new LinkedHashMap<>();
        loan.put("loanNo", l.loanNo);
        loan.put("amount", money(l.amount));
        loan.put("periods", l.periods);
        loan.put("rate", String.format(Locale.ROOT, "%.4f", l.rate));
        loan.put("loanDate", l.loanDate);
        loan.put("interest", money(interest));
        loan.put("totalAmount", money(l.amount + interest));
        loan.put("confirmed", l.confirmed);
        loan.put("plan", plan);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("loan", loan);
        d.put("usableAmount", money(u.usableAmount()));
        return d;
    }
}
