package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: one customer's account, certifications, credit line and loans. */
public class User {
    public final String phone;
    public String token;
    /** True once the phone has logged in (its account exists). */
    public boolean registered;
    public String registerSource = "";
    public String nickName = "";
    public String face = "";
    /** Identity, taken by certify/ocrCard from the seed record for the phone, confirmed by realName. */
    public String custName = "", idCard = "", address = "", issued = "", validDate = "";
    /** realCertify, faceCertify, bankcardCertify, contactCertify, contractCertify -> "00" or "11". */
    public final Map<String, String> certs = new LinkedHashMap<>();
    public String bankCard = "", bankPhone = "";
    public final Map<String, String> contact = new LinkedHashMap<>();
    /** init until all five certifications are "11", then the decision: common or reject. */
    public String creditStatus = "init";
    public double creditAmount, rate;
    public final List<Loan> loans = new ArrayList<>();

    public User(String phone) {
        this.phone = phone;
        for (String c : new String[]{"realCertify", "faceCertify", "bankcardCertify", "contactCertify", "contractCertify"}) {
            certs.put(c, "00");
        }
    }

    /** The credit line not taken by unpaid principal. */
    public double usableAmount() {
        double used = 0;
        for (Loan l : loans) used += l.unpaidPrincipal();
        return Math.max(0, creditAmount - used);
    }
}
