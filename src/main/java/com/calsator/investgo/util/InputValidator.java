package com.calsator.investgo.util;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、统一社会信用代码、账号和密码
 */
public class InputValidator {

    /** 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 18 characters: a digit first, then digits or capital letters other than I, O, Z and S.
     */
    private static final Pattern SOCIAL_CREDIT_CODE = Pattern.compile("^[0-9][0-9A-HJ-NPQRT-Y]{17}$");
    /** 10 to 20 letters and digits, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{10,20}$");
    /** 5 to 20 letters or digits. */
    private static final Pattern USERNAME = Pattern.compile("^[0-9A-Za-z]{5,20}$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isSocialCreditCode(String text) {
        return text != null && SOCIAL_CREDIT_CODE.matcher(text).matches();
    }

    /**
     * True when the text starts with anything but a letter (A-Z or a-z), e.g. "9144..." or "-";
     * false for an empty text.
     */
    public static boolean isFirstCharNotLetter(String text) {
        if (text == null || text.isEmpty()) return false;
        char first = text.charAt(0);
        return !((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z'));
    }

    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isValidUsername(String text) {
        return text != null && USERNAME.matcher(text).matches();
    }
}
