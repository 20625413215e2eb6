package com.example.cjn.atwlsh.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money text: num2thousand00 for display ("12,345.60"), num2thousand for the whole amount as a
 * plain number string ("12345") that Integer.parseInt accepts.
 */
public class StringUtil {

    /**
     * "12345.6" -> "12,345.60"; text that is no number counts as 0.
     */
    public static String num2thousand00(String num) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(toNumber(num));
    }

    /**
     * "12,345.67" -> "12345" (the whole part, no separators); text that is no number counts as 0.
     */
    public static String num2thousand(String num) {
        return toNumber(num).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    private static BigDecimal toNumber(String num) {
        try {
            return new BigDecimal(num.replace(",", "").trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
