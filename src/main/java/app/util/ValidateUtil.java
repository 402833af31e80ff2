/*
 * Null-safe input checks with precompiled patterns; each method returns false for null and
 * otherwise reports whether the whole string matches.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Only the length and a final digit or X are checked; the check digit itself is not verified.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{15}$|^\\d{17}[\\dXx]$");

    //11位手机号
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    //15位或18位身份证号
    public static boolean isIdCard(String id) {
        return id != null && ID_CARD.matcher(id).matches();
    }
}
