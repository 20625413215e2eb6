package backend;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, part "repay" (stands in for the loan service's repay/* endpoints): my loans, a loan's
 * details and plan, and repaying with an SMS code (each payment kept in payments).
 * Rules, all per loan, from its plan (Loan.plan, dueDate "yyyy-MM-dd") and today's date:
 * overdue = the unpaid periods due before today; period = the first unpaid period;
 * clear = every unpaid period's principal plus the interest accrued to today (a period due by today
 * counts its whole interest, the running one its interest times the days elapsed over its days, later
 * ones none). payApply pays exactly what payTrial computes and marks those periods paid today; unpaid
 * principal is what takes the credit line (User.usableAmount), so paying frees it.
 */
public class RepayApi {
    /** One payment made. */
    public static class Payment {
        public String loanNo, repayWay, periods;
        public long principal, interest;
    }

    /** What one repayWay asks for now: the periods and their amounts in cents. */
    public static class Due {
        public final List<Loan.Period> periods = new ArrayList<>();
        public long principal, interest;

        public String periodList() {
            StringBuilder s = new StringBuilder();
            for (Loan.Period p : periods) s.append(s.length() > 0 ? "," : "").append(p.period);
            return s.toString();
        }
    }

    private final Backend b;
    public final List<Payment> payments = new ArrayList<>();

    public RepayApi(Backend b) {
        this.b = b;
        b.routes.put("repay/cashList", q -> {
            User u = q.user();
            List<Object> repaying = new ArrayList<>(), settled = new ArrayList<>();
            for (int i = u.loans.size() - 1; i >= 0; i--) {
                Loan l = u.loans.get(i);
                if (!l.confirmed) continue;
                (l.settled() ? settled : repaying).add(cashItem(l));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("repayList", repaying);
            data.put("settleList", settled);
            return data;
        });
        b.routes.put("repay/repayPlan", q -> {
            Loan l = loan(q.user(), q.p("loanNo"));
            LocalDate today = LocalDate.now();
            List<Object> list = new ArrayList<>();
            for (Loan.Period p : l.plan) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("period", p.period);
                m.put("dueDate", p.dueDate);
                m.put("principal", money(cents(p.principal)));
                m.put("interest", money(cents(p.interest)));
                m.put("amount", money(cents(p.principal) + cents(p.interest)));
                m.put("status", p.paid ? "paid" : date(p.dueDate).isBefore(today) ? "overdue" : "unpaid");
                m.put("paidDate", p.paidDate);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loanNo", l.loanNo);
            data.put("repayPlan", list);
            return data;
        });
        b.routes.put("repay/details", q -> {
            Loan l = loan(q.user(), q.p("loanNo"));
            long interest = 0, overdue = 0;
            for (Loan.Period p : l.plan) {
                interest += cents(p.interest);
                if (!p.paid && date(p.dueDate).isBefore(LocalDate.now())) overdue += cents(p.principal) + cents(p.interest);
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("loanAmount", money(cents(l.amount)));
            json.put("loanDeadline", l.periods);
            json.put("interest", money(interest));
            json.put("repayAmount", money(owed(l)));
            json.put("defaut", money(overdue));
            json.put("firstRepayDate", l.plan.isEmpty() ? "" : l.plan.get(0).dueDate);
            json.put("lastRepayDate", l.plan.isEmpty() ? "" : l.plan.get(l.plan.size() - 1).dueDate);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loanJson", json);
            return data;
        });
        b.routes.put("repay/payTrial", q -> {
            User u = q.user();
            Loan l = loan(u, q.p("loanNo"));
            Due d = due(l, q.p("repayWay"), LocalDate.now());
            Map<String, Object> trial = new LinkedHashMap<>();
            trial.put("phone", u.phone);
            trial.put("loanNo", l.loanNo);
            trial.put("period", d.periodList());
            trial.put("principal", money(d.principal));
            trial.put("interest", money(d.interest));
            trial.put("totalAmount", money(d.principal + d.interest));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("repayTrial", trial);
            return data;
        });
        b.routes.put("repay/payApply", q -> {
            User u = q.user();
            Loan l = loan(u, q.p("loanNo"));
            b.checkCode(u.phone, "repay", q.p("authCode"));
            LocalDate today = LocalDate.now();
            Due d = due(l, q.p("repayWay"), today);
            if (parseCents(q.p("amount")) != d.principal || parseCents(q.p("totalAmount")) != d.principal + d.interest
                    || !q.p("periods").equals(d.periodList())) {
                throw new Backend.Fail("5003", "还款金额与应还金额不符，请重新试算");
            }
            for (Loan.Period p : d.periods) {
                p.paid = true;
                p.paidDate = today.toString();
            }
            Payment pay = new Payment();
            pay.loanNo = l.loanNo;
            pay.repayWay = q.p("repayWay");
            pay.periods = d.periodList();
            pay.principal = d.principal;
            pay.interest = d.interest;
            payments.add(pay);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loanNo", l.loanNo);
            data.put("amount", money(d.principal + d.interest));
            data.put("settled", l.settled());
            return data;
        });
    }

    /** The user's lent loan of that number. */
    Loan loan(User u, String loanNo) throws Backend.Fail {
        for (Loan l : u.loans) if (l.confirmed && l.loanNo.equals(loanNo)) return l;
        throw new Backend.Fail("5001", "借款不存在");
    }

    /** What repayWay asks for on the given day. */
    public Due due(Loan l, String repayWay, LocalDate today) throws Backend.Fail {
        if (!repayWay.equals("overdue") && !repayWay.equals("period") && !repayWay.equals("clear")) {
            throw new Backend.Fail("5002", "还款方式不正确");
        }
        Due d = new Due();
        LocalDate start = date(l.loanDate);
        for (Loan.Period p : l.plan) {
            LocalDate dueDate = date(p.dueDate);
            boolean take = !p.paid && (repayWay.equals("overdue") ? dueDate.isBefore(today)
                    : repayWay.equals("period") ? d.periods.isEmpty() : true);
            if (take) {
                long interest = cents(p.interest);
                if (repayWay.equals("clear") && dueDate.isAfter(today)) {
                    long days = ChronoUnit.DAYS.between(start, dueDate), gone = ChronoUnit.DAYS.between(start, today);
                    interest = gone <= 0 || days <= 0 ? 0 : Math.round(interest * (double) gone / days);
                }
                d.periods.add(p);
                d.principal += cents(p.principal);
                d.interest += interest;
            }
            start = dueDate;
        }
        if (d.periods.isEmpty()) {
            throw new Backend.Fail("5002", l.settled() ? "该借款已结清" : "当前没有逾期待还的账单");
        }
        return d;
    }

    /** The day of a "yyyy-MM-dd..." date. */
    static LocalDate date(String s) {
        return LocalDate.parse(s.substring(0, 10));
    }

    /** A line of my loans: for one being repaid its next period, for a settled one its last payment. */
    Map<String, Object> cashItem(Loan l) {
        Map<String, Object> m = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        Loan.Period next = null;
        int paid = 0;
        boolean overdue = false;
        String lastPaid = "";
        for (Loan.Period p : l.plan) {
            if (p.paid) {
                paid++;
                if (p.paidDate.compareTo(lastPaid) > 0) lastPaid = p.paidDate;
            } else {
                if (next == null) next = p;
                if (date(p.dueDate).isBefore(today)) overdue = true;
            }
        }
        long repaid = 0;
        for (Payment p : payments) if (p.loanNo.equals(l.loanNo)) repaid += p.principal + p.interest;
        m.put("loanNo", l.loanNo);
        m.put("loanAmount", money(cents(l.amount)));
        m.put("loanDate", l.loanDate);
        m.put("loanDeadline", l.periods);
        m.put("paidPeriods", paid);
        m.put("status", next == null ? "settled" : overdue ? "overdue" : "repaying");
        m.put("repayDate", next == null ? lastPaid : next.dueDate);
        m.put("repayAmount", money(next == null ? repaid : cents(next.principal) + cents(next.interest)));
        return m;
    }

    /** Unpaid principal and planned interest of the unpaid periods. */
    static long owed(Loan l) {
        long s = 0;
        for (Loan.Period p : l.plan) if (!p.paid) s += cents(p.principal) + cents(p.interest);
        return s;
    }

    static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    static long parseCents(String s) {
        try {
            return cents(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** An amount in cents as "0.00". */
    static String money(long cents) {
        return Backend.money(cents / 100.0);
    }
}
