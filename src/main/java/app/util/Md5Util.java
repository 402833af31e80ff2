/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal text.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * 固定字符串的MD5值
     *
     * @return String 加密后的字符串
     */
    public static String defaultMd5() {
        return md5("APP_SECRET_PLACEHOLDER");
    }
    /**
     * MD5加密字符串
     *
     * @param origString 要加密的字符串
     * @return String 加密后的字符串
     */
    public static String md5(String origString) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes differently
            // across charsets; a null string throws NullPointerException.
            m.update(origString.getBytes());
            byte b[] = m.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                int a = b[i];
                // Maps the signed byte to 0..255 and pads it to two digits: -1 becomes "ff" and 10
                // becomes "0a", giving 32 characters.
                if (a < 0) {
                    a += 256;
                }
                if (a < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(a));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
