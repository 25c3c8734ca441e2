/*
 * Small string helpers: number and date formatting, concatenation, and MD5 hashing into lower-case
 * hex.
 */
package com.belvitia.xinhai.common.utils;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * At most two decimals, no trailing zeros: 6.50 gives "6.5".
     */
    public static String formatNumber(Number number) {
        return formatNumber(number, "0.##");
    }

    public static String formatNumber(Number number, String pattern) {
        // The number passes through its decimal string into BigDecimal, so a double 0.1 formats
        // from "0.1", not from its binary value. DecimalFormat then rounds half-even, so 2.345
        // gives "2.34". A null number throws NumberFormatException.
        return new DecimalFormat(pattern).format(new BigDecimal(String.valueOf(number)));
    }

    /**
     * epochMillis in the device's time zone.
     */
    public static String formatUTC(long epochMillis, String pattern) {
        // Locale.CHINA affects only locale-dependent pattern parts, such as month or weekday
        // names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(epochMillis));
    }

    public static String formatUTC(long epochMillis) {
        return formatUTC(epochMillis, "yyyy-MM-dd HH:mm");
    }

    public static String append(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append(Object) writes a null part as "null".
            builder.append(part);
        }
        return builder.toString();
    }

    public static float double2float(double value) {
        return new BigDecimal(value).floatValue();
    }

    /**
     * 32 lower-case hex digits.
     */
    public static String getMD5Code(String text) {
        try {
            // The text is hashed as UTF-8 bytes, and a null text throws NullPointerException.
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff maps a negative byte into 0..255, so (byte) -1 gives "ff", and %02x pads
            // 0x0a to "0a".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

}
