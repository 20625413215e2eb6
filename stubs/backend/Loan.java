package backend;

import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: one loan and its repayment plan. */
public class Loan {
    /** One period of the plan. */
    public static class Period {
        public int period;
        public String dueDate = "";
        public double principal, interest;
        public boolean paid;
        public String paidDate = "";
    }

    public String loanNo = "";
    public double amount, rate;
    public int periods;
    public String loanDate = "";
    /** false until cashloan/confirm has lent it. */
    public boolean confirmed;
    public final List<Period> plan = new ArrayList<>();

    public double unpaidPrincipal() {
        double s = 0;
        for (Period p : plan) if (!p.paid) s += p.principal;
        return confirmed ? s : 0;
    }

    public boolean settled() {
        for (Period p : plan) if (!p.paid) return false;
        return confirmed;
    }
}
