package backend;

import com.google.gson.annotations.SerializedName;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for the credit authorization service (ID card recognition, real-name, face
 * check, bank card binding, contacts, contract) and its credit decision.
 * The OCR of an ID card photo stands in as: the photo must be a decodable image (ImageIO), and the
 * text "read" from it is the identity seeded for the user's phone in seed-identity.json (phones not
 * listed get an adult identity derived from the phone). Recognition answers as the app expects:
 * 4102 photo not recognised (counts as a failed try), 9009 five failed tries today already,
 * 9008 holder under 18 (front side), 4103 refused: the card has expired (back side).
 * Credit decision (decide), run once all five certifications are "11": holder older than 60 by
 * the ID number's birth date -> reject; otherwise common with creditAmount 5000.00 and rate
 * 0.0005 a day.
 */
public class CertifyApi {
    /** One ID card's text. birth is yyyyMMdd; validDate "yyyy.MM.dd-yyyy.MM.dd" (end may be 长期). */
    public static class Identity {
        public String custName = "", idCard = "", address = "", issued = "", validDate = "", birth = "";
    }

    /** seed-identity.json. */
    static class Seed {
        Map<String, Identity> records = new HashMap<>();
        @SerializedName("default")
        Rule rule = new Rule();
    }

    /** What an identity for an unlisted phone is built from. */
    static class Rule {
        List<String> surnames = new ArrayList<>();
        List<String> givenNames = new ArrayList<>();
        List<Area> areas = new ArrayList<>();
    }

    static class Area {
        String code = "", address = "", issued = "";
    }

    public static final int MAX_FAILS_A_DAY = 5;
    public static final double CREDIT_AMOUNT = 5000.00, RATE = 0.0005;
    public static final int MAX_AGE = 60, MIN_AGE = 18;
    private static final DateTimeFormatter DOT = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** public/dictionary: type -> entries {code, name}. */
    public static final Map<String, List<Map<String, String>>> DICTIONARY = new LinkedHashMap<>();

    static {
        dict("relation", "1", "父母", "2", "配偶", "3", "子女", "4", "兄弟姐妹", "5", "朋友", "6", "同事");
        dict("work", "1", "企业职员", "2", "公务员/事业单位", "3", "个体经营", "4", "自由职业", "5", "其他");
        dict("area", "110101", "北京市东城区", "110105", "北京市朝阳区", "310115", "上海市浦东新区",
                "440106", "广东省广州市天河区", "440305", "广东省深圳市南山区", "330106", "浙江省杭州市西湖区",
                "420111", "湖北省武汉市洪山区", "510107", "四川省成都市武侯区");
    }

    private static void dict(String type, String... codeName) {
        List<Map<String, String>> l = new ArrayList<>();
        for (int i = 0; i < codeName.length; i += 2) {
            Map<String, String> e = new LinkedHashMap<>();
            e.put("code", codeName[i]);
            e.put("name", codeName[i + 1]);
            l.add(e);
        }
        DICTIONARY.put(type, l);
    }

    private final Backend b;
    private final Seed seed;
    /** Failed recognitions: phone -> {day, count}. */
    private final Map<String, Object[]> fails = new HashMap<>();

    public CertifyApi(Backend b) {
        this.b = b;
        this.seed = b.seed("seed-identity.json", Seed.class);

        b.routes.put("certify/ocrCard", q -> {
            User u = q.user();
            if (failsToday(u.phone) >= MAX_FAILS_A_DAY) {
                throw new Backend.Fail("9009", "今日验证失败超过" + MAX_FAILS_A_DAY + "次，请明日再试");
            }
            String side = q.p("side");
            if (!side.equals("id_card") && !side.equals("id_card_backside")) {
                throw new Backend.Fail("1002", "side 应为 id_card 或 id_card_backside");
            }
            if (!isImage(q.p("image"))) {
                failed(u.phone);
                throw new Backend.Fail("4102", "身份证识别失败，请重新拍摄");
            }
            Identity id = identity(u.phone);
            Map<String, Object> data = new LinkedHashMap<>();
            if (side.equals("id_card")) {
                if (age(id.birth) < MIN_AGE) throw new Backend.Fail("9008", "您还未满18岁");
                u.custName = id.custName;
                u.idCard = id.idCard;
                u.address = id.address;
                data.put("custName", u.custName);
                data.put("idCard", u.idCard);
                data.put("address", u.address);
            } else {
                if (expired(id.validDate)) throw new Backend.Fail("4103", "身份证已过有效期，暂不能为您授信");
                u.issued = id.issued;
                u.validDate = id.validDate;
                data.put("issued", u.issued);
                data.put("validDate", u.validDate);
            }
            return data;
        });

        b.routes.put("certify/realName", q -> {
            User u = q.user();
            for (String k : new String[]{"custName", "idCard", "address", "issued", "validDate"}) {
                if (q.p(k).trim().isEmpty()) throw new Backend.Fail("1002", "请填写完整的身份信息");
            }
            u.custName = q.p("custName").trim();
            u.idCard = q.p("idCard").trim();
            u.address = q.p("address").trim();
            u.issued = q.p("issued").trim();
            u.validDate = q.p("validDate").trim();
            return certified(u, "realCertify");
        });

        b.routes.put("certify/face", q -> {
            User u = q.user();
            if (!isImage(q.p("image"))) throw new Backend.Fail("4102", "未能识别人脸，请重新拍摄");
            return certified(u, "faceCertify");
        });

        b.routes.put("certify/bindApply", q -> {
            q.user();
            if (q.p("bankCard").isEmpty() || q.p("phone").isEmpty()) {
                throw new Backend.Fail("1002", "请输入银行卡号和预留手机号");
            }
            b.sendCode(q.p("phone"), "bindcard");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", q.p("phone"));
            return data;
        });

        b.routes.put("certify/bindConfirm", q -> {
            User u = q.user();
            b.checkCode(q.p("phone"), "bindcard", q.p("messageCode"));
            u.bankCard = q.p("bankCard");
            u.bankPhone = q.p("phone");
            return certified(u, "bankcardCertify");
        });

        b.routes.put("public/dictionary", q -> {
            String type = q.p("type").isEmpty() ? "relation" : q.p("type");
            List<Map<String, String>> l = DICTIONARY.get(type);
            if (l == null) throw new Backend.Fail("1002", "没有这个字典: " + type);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", type);
            data.put("dictionary", l);
            return data;
        });

        b.routes.put("customer/contact", q -> {
            User u = q.user();
            String[] keys = {"workType", "workName", "workArea", "workAddress", "homeArea", "homeAddress",
                    "contactName", "contactRelation", "contactPhone"};
            for (String k : keys) {
                if (q.p(k).trim().isEmpty()) throw new Backend.Fail("1002", "请填写完整的信息");
            }
            for (String k : keys) u.contact.put(k, q.p(k).trim());
            return certified(u, "contactCertify");
        });

        b.routes.put("customer/contract", q -> certified(q.user(), "contractCertify"));
    }

    /** Marks one certification done; when that completes all five while still init, decides. */
    private Map<String, Object> certified(User u, String cert) {
        u.certs.put(cert, "11");
        if (u.creditStatus.equals("init") && !u.certs.containsValue("00")) decide(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(cert, "11");
        data.put("creditStatus", u.creditStatus);
        return data;
    }

    /** The stand-in credit decision (rule in the class comment). */
    public void decide(User u) {
        String birth = u.idCard.length() == 18 ? u.idCard.substring(6, 14) : identity(u.phone).birth;
        if (age(birth) > MAX_AGE) {
            u.creditStatus = "reject";
            u.creditAmount = 0;
            u.rate = 0;
        } else {
            u.creditStatus = "common";
            u.creditAmount = CREDIT_AMOUNT;
            u.rate = RATE;
        }
        System.out.println("[backend] credit decision for " + u.phone + ": " + u.creditStatus);
    }

    /** The identity on the phone's ID card: the seeded one, or one derived from the phone. */
    public Identity identity(String phone) {
        Identity seeded = seed.records.get(phone);
        if (seeded != null) return seeded;
        Rule r = seed.rule;
        long h = Math.abs((long) phone.hashCode());
        LocalDate birth = LocalDate.of(1970 + (int) (h % 30), 1 + (int) (h / 30 % 12), 1 + (int) (h / 360 % 28));
        LocalDate issued = LocalDate.of(2015 + (int) (h / 7 % 8), 1 + (int) (h / 11 % 12), 1 + (int) (h / 13 % 28));
        Area area = r.areas.get((int) (h / 17 % r.areas.size()));
        Identity id = new Identity();
        id.custName = r.surnames.get((int) (h % r.surnames.size())) + r.givenNames.get((int) (h / 19 % r.givenNames.size()));
        id.birth = birth.format(YMD);
        id.idCard = withCheckDigit(area.code + id.birth + String.format("%03d", h / 23 % 1000));
        id.address = area.address;
        id.issued = area.issued;
        id.validDate = issued.format(DOT) + "-" + issued.plusYears(20).format(DOT);
        return id;
    }

    /** Appends the GB 11643 check character to the first 17 digits of an ID number. */
    static String withCheckDigit(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (first17.charAt(i) - '0') * w[i];
        return first17 + "10X98765432".charAt(s % 11);
    }

    /** Whole years from a yyyyMMdd birth date to today; -1 when it is not such a date. */
    static int age(String birth) {
        try {
            return Period.between(LocalDate.parse(birth, YMD), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** True when the end of "start-end" is a date before today ("长期" never ends). */
    static boolean expired(String validDate) {
        int i = validDate.indexOf('-');
        String end = i < 0 ? validDate : validDate.substring(i + 1);
        try {
            return LocalDate.parse(end.trim(), DOT).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** True when the base64 text decodes to an image (JPEG, PNG, ...) that ImageIO can read. */
    static boolean isImage(String base64) {
        if (base64.isEmpty()) return false;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    private int failsToday(String phone) {
        Object[] f = fails.get(phone);
        return f == null || !f[0].equals(LocalDate.now()) ? 0 : (Integer) f[1];
    }

    private void failed(String phone) {
        fails.put(phone, new Object[]{LocalDate.now(), failsToday(phone) + 1});
    }
}
