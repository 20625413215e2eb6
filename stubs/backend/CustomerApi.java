package backend;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in, customer part (stands in for the loan service's public/authCode, customer/* and
 * the shop service's passport/usernameIsExist): SMS codes, login with a code or a one-key-login
 * token (the first login creates the account and keeps its registerSource), logout, and the
 * user's credit / certification / loan summary (customer/refresh).
 * One-key login: the stand-in SDK (stubs/com/chuanglan/.../OneKeyLoginManager) hands the app the
 * token "onekey-PHONE"; passLogin logs that phone in and refuses any other token.
 * loanInfo.isLoan, from the user's lent loans (see AT_Home_Fragment.Api_refresh):
 * "20" a period is overdue (unpaid, due before today), "30" the next unpaid period is due today,
 * "40" repaying (the next unpaid period is due later), "10" nothing to repay (no lent loan, or all
 * settled). repayDate / amount: the date of the next unpaid period and what is due on it.
 */
public class CustomerApi {
    /** Prefix of the one-key-login token, followed by the phone. */
    public static final String ONEKEY_PREFIX = "onekey-";

    private final Backend b;

    public CustomerApi(Backend b) {
        this.b = b;
        b.routes.put("public/authCode", q -> {
            b.sendCode(q.p("phone"), q.p("authType"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", q.p("phone"));
            return data;
        });
        b.routes.put("customer/login", q -> {
            b.checkCode(q.p("phone"), "login", q.p("authCode"));
            return login(b.user(q.p("phone")), q);
        });
        b.routes.put("customer/passLogin", q -> {
            String token = q.p("token");
            if (!token.startsWith(ONEKEY_PREFIX) || token.length() == ONEKEY_PREFIX.length()) {
                throw new Backend.Fail("1002", "一键登录失败，请使用验证码登录");
            }
            return login(b.user(token.substring(ONEKEY_PREFIX.length())), q);
        });
        b.routes.put("customer/logout", q -> {
            User u = q.user();
            b.tokens.remove(u.token);
            u.token = null;
            return new LinkedHashMap<>();
        });
        b.routes.put("customer/refresh", q -> {
            User u = q.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("creditInfo", creditInfo(u));
            data.put("certifyInfo", new LinkedHashMap<>(u.certs));
            data.put("loanInfo", loanInfo(u));
            return data;
        });
        b.routes.put("passport/usernameIsExist", q -> {
            User u = b.users.get(q.p("phone"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("flag", u != null && u.registered);
            return data;
        });
    }

    /** Logs u in (creating the account on its first login) and answers in AT_Login_Entry's shape. */
    private Map<String, Object> login(User u, Backend.Request q) {
        if (!u.registered) {
            u.registered = true;
            u.registerSource = q.p("registerSource");
        }
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("registerSource", u.registerSource);
        base.put("face", u.face);
        base.put("phone", u.phone);
        base.put("idCard", u.idCard);
        base.put("nickName", u.nickName);
        base.put("accessToken", b.login(u));
        base.put("custName", u.custName);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("baseInfo", base);
        data.put("certifyInfo", new LinkedHashMap<>(u.certs));
        data.put("idCard", u.idCard);
        data.put("custName", u.custName);
        data.put("creditInfo", creditInfo(u));
        data.put("loanInfo", loanInfo(u));
        return data;
    }

    private static Map<String, Object> creditInfo(User u) {
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("creditStatus", u.creditStatus);
        credit.put("creditAmount", RepayApi.money(Math.round(u.creditAmount * 100)));
        credit.put("usableAmount", RepayApi.money(Math.round(u.usableAmount() * 100)));
        credit.put("rate", String.format(Locale.ROOT, "%.4f", u.rate));
        return credit;
    }

    /** isLoan, repayDate and amount (see the class comment). */
    private static Map<String, Object> loanInfo(User u) {
        String next = null;
        for (Loan l : u.loans) {
            if (!l.confirmed) continue;
            for (Loan.Period p : l.plan) {
                if (!p.paid && (next == null || p.dueDate.compareTo(next) < 0)) next = p.dueDate;
            }
        }
        long due = 0;
        for (Loan l : u.loans) {
            if (!l.confirmed) continue;
            for (Loan.Period p : l.plan) {
                if (!p.paid && p.dueDate.equals(next)) due += Math.round(p.principal * 100) + Math.round(p.interest * 100);
            }
        }
        String isLoan = "10";
        if (LoanApi.overdue(u)) isLoan = "20";
        else if (next != null) isLoan = next.equals(LocalDate.now().toString()) ? "30" : "40";
        Map<String, Object> loan = new LinkedHashMap<>();
        loan.put("isLoan", isLoan);
        loan.put("repayDate", next == null ? "" : next);
        loan.put("amount", next == null ? "" : RepayApi.money(due));
        return loan;
    }
}
