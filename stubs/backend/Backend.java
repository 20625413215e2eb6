package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the app's backend (loan, shop and order services on the *.example hosts, which can't be had).
 * A small HTTP server on this machine: it serves each path by its last two segments ("customer/login"),
 * whatever the host and base prefix, takes the app's form fields and answers JSON computed from the
 * request and its in-memory state: {"code":"200","message":..,"data":..}, or {"code":..,"msg":..,"message":..}.
 * Start alone: java -cp target/classes:$(cat target/cp.txt) backend.Backend [port]
 */
public class Backend {
    /** Rows a page of a paged list (shops, orders). */
    public static final int PAGE_SIZE = 10;

    /** A request's form fields and the signed-in user they name. */
    public class Request {
        public final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The user of the request's accessToken; refuses with 9999 ("not logged in") when it is missing or ended. */
        public User user() throws Fail {
            User u = tokens.get(p("accessToken"));
            if (u == null) throw new Fail("9999", "请先登录");
            return u;
        }
    }

    /** An error reply. */
    public static class Fail extends Exception {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Request q) throws Fail;
    }

    public final Map<String, Handler> routes = new HashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** SMS the stand-in "sent": phone -> texts, newest last. */
    public final Map<String, List<String>> outbox = new ConcurrentHashMap<>();
    /** Issued codes: phone + "/" + authType -> {code, expiry millis}. */
    private final Map<String, long[]> codes = new ConcurrentHashMap<>();
    public final Random random = new Random();
    public final Gson gson = new Gson();
    private HttpServer server;

    /** Each part adds its routes in its constructor and keeps its own state. */
    public final CustomerApi customer = new CustomerApi(this);
    public final CertifyApi certify = new CertifyApi(this);
    public final LoanApi loan = new LoanApi(this);
    public final RepayApi repay = new RepayApi(this);
    public final ShopApi shop = new ShopApi(this);
    public final OrderApi order = new OrderApi(this);
    public final ConfigApi config = new ConfigApi(this);

    /** Starts a new backend on the given port (0 = a free one) of this machine. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::serve);
        b.server.createContext("/download/", b.config::serveApk);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's setting (system property atwlsh.backend) takes. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user of a phone, created on first use. */
    public User user(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    /** Sends a new 6-digit code for phone and authType to the outbox; valid for five minutes. */
    public void sendCode(String phone, String authType) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + authType, new long[]{Long.parseLong(code), System.currentTimeMillis() + 5 * 60_000});
        outbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(code);
        System.out.println("[backend] SMS to " + phone + " (" + authType + "): " + code);
    }

    /** Checks and uses up a code; refuses a wrong or expired one. */
    public void checkCode(String phone, String authType, String code) throws Fail {
        long[] c = codes.get(phone + "/" + authType);
        if (c == null || c[1] < System.currentTimeMillis() || !String.format("%06d", c[0]).equals(code)) {
            throw new Fail("1001", "验证码错误");
        }
        codes.remove(phone + "/" + authType);
    }

    /** The newest code sent to a phone, as a user reads it from the SMS. */
    public String lastSms(String phone) {
        List<String> l = outbox.get(phone);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Gives the user a new accessToken. */
    public String login(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(u.token, u);
        return u.token;
    }

    /** Reads a seed file beside these classes (seed-*.json) as the given type. */
    public <T> T seed(String file, Type type) {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend/" + file), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Page pageParam ("" = 1) of all, PAGE_SIZE a page, each row shown by view, under listKey, with
     * isLast 1 on the last page (also when empty).
     */
    public static <T> Map<String, Object> page(List<T> all, String pageParam, String listKey, Function<T, Map<String, Object>> view) {
        int page = pageParam.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageParam));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            list.add(view.apply(all.get(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(listKey, list);
        m.put("isLast", page * PAGE_SIZE >= all.size() ? 1 : 0);
        return m;
    }

    /** An amount in yuan as "0.00". */
    public static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private void serve(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        String path = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : "";
        Map<String, String> params = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String form : new String[]{query, body}) {
            if (form == null || form.isEmpty()) continue;
            for (String pair : form.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                        URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        Handler h = routes.get(path);
        if (h == null) {
            status = 404;
            reply.put("code", "404");
            reply.put("msg", "no such path: " + path);
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = h.handle(new Request(params));
                }
                reply.put("code", "200");
                reply.put("message", "success");
                reply.put("data", data == null ? new HashMap<>() : data);
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
                reply.put("message", f.getMessage());
            }
        }
        System.out.println("[backend] " + path + " " + params.keySet() + " -> " + reply.get("code"));
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on " + b.url());
    }
}
