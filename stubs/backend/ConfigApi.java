package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Backend stand-in, app-config part (stands in for the service behind /shopApi/appconfig/*):
 * appconfig/version (answers from the settings below; no update while latestVersion is ""),
 * appconfig/opinion (keeps each user's feedback), appconfig/msgCenter (the user's messages, built
 * from their credit decision, loans, orders and feedback).
 * serveApk answers a plain file request with the stand-in apk bytes (hooked by Backend on /download/).
 */
public class ConfigApi {
    /** One feedback. */
    public static class Opinion {
        public String content, versionCode, time;
    }

    private final Backend b;
    /** The version on offer ("" = none) and how it is offered. */
    public String latestVersion = "";
    public String updateContent = "";
    public boolean force = false;
    /** What /download/ sends. */
    public byte[] apk = "stand-in apk".getBytes(StandardCharsets.UTF_8);
    /** Feedback by phone, oldest first. */
    public final Map<String, List<Opinion>> opinions = new ConcurrentHashMap<>();

    public ConfigApi(Backend b) {
        this.b = b;
        b.routes.put("appconfig/version", q -> {
            boolean has = !latestVersion.isEmpty() && newer(latestVersion, q.p("versionCode"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hasUpdate", has ? "1" : "0");
            data.put("isForce", has && force ? "1" : "0");
            data.put("version", has ? latestVersion : q.p("versionCode"));
            data.put("content", has ? updateContent : "");
            data.put("url", has ? b.url() + "/download/atwlsh-" + latestVersion + ".apk" : "");
            return data;
        });
        b.routes.put("appconfig/opinion", q -> {
            User u = q.user();
            Opinion o = new Opinion();
            o.content = q.p("content");
            o.versionCode = q.p("versionCode");
            o.time = OrderApi.now();
            opinions.computeIfAbsent(u.phone, k -> new ArrayList<>()).add(o);
            return new LinkedHashMap<>();
        });
        b.routes.put("appconfig/msgCenter", q -> {
            User u = q.user();
            List<Map<String, String>> msgs = new ArrayList<>();
            if ("common".equals(u.creditStatus)) {
                msg(msgs, "授信成功", "您的授信额度为" + Backend.money(u.creditAmount) + "元", "");
            } else if ("reject".equals(u.creditStatus)) {
                msg(msgs, "授信未通过", "很抱歉，您的授信申请未通过", "");
            }
            for (Loan l : u.loans) {
                if (!l.confirmed) continue;
                msg(msgs, "借款成功", "您借款" + Backend.money(l.amount) + "元已放款，共" + l.periods + "期", l.loanDate);
                if (l.settled()) msg(msgs, "借款已结清", "您的借款" + l.loanNo + "已全部还清", l.loanDate);
            }
            b.order.expire();
            for (OrderApi.Order o : b.order.orders) {
                if (!o.phone.equals(u.phone)) continue;
                if (OrderApi.UNPAID.equals(o.shopStatus)) {
                    msg(msgs, "订单待付款", o.itemName + "订单待付款，请在" + b.order.payMillis / 60_000 + "分钟内完成支付", o.createTime);
                } else if (OrderApi.PAID.equals(o.shopStatus)) {
                    msg(msgs, "支付成功", o.itemName + "已支付，剩余" + o.uses + "次可用", o.createTime);
                } else if (OrderApi.USED.equals(o.shopStatus)) {
                    msg(msgs, "订单已使用", o.itemName + "已使用完毕", o.usedTime);
                } else if (OrderApi.EXPIRED.equals(o.shopStatus)) {
                    msg(msgs, "订单已过期", o.itemName + "订单未按时支付，已过期", o.createTime);
                }
            }
            for (Opinion o : opinions.getOrDefault(u.phone, new ArrayList<>())) {
                msg(msgs, "意见反馈", "感谢您的反馈：" + o.content, o.time);
            }
            msgs.sort((x, y) -> y.get("time").compareTo(x.get("time")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msgList", msgs);
            return data;
        });
    }

    private static void msg(List<Map<String, String>> msgs, String title, String content, String time) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        m.put("time", time == null ? "" : time);
        msgs.add(m);
    }

    /** True when version a (e.g. "1.2.0") is above b (e.g. "1.0"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, r = i < y.length ? num(y[i]) : 0;
            if (p != r) return p > r;
        }
        return false;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** A plain file route: GET /download/... sends the apk bytes. */
    public void serveApk(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(apk);
        }
    }
}
