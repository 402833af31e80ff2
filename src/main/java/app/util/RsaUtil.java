/*
 * Performs RSA encryption with PKCS#1 v1.5 padding using key material from AppConstants: values
 * are encrypted with the Base64 X.509 public key and decrypted with the Base64 PKCS#8 private key,
 * and ciphertext travels as Base64 text. The map helpers build new HashMaps, passing each value
 * through encryption or decryption depending on its key. Any crypto exception propagates, so one
 * bad value fails the whole map.
 */
package app.util;

import app.config.AppConstants;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaUtil {

    /**
     * Log tag used by the map helpers.
     */
    private final static String TAG = RsaUtil.class.getSimpleName();

    // RSA加解密工具类
    public static String encryptByPublicKey(String plain) throws Exception {
        //公钥加密
        byte[] keyBytes = Base64Util.decode(AppConstants.PUBLIC_KEY);

        //取公钥，生成公钥
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        KeyFactory pubKeyFactory = KeyFactory.getInstance("RSA");
        // Key bytes are decoded and parsed anew on every call.
        RSAPublicKey publicKey = (RSAPublicKey) pubKeyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Plaintext bytes use the platform default charset; PKCS#1 v1.5 caps input at the modulus
        // length minus 11 bytes, e.g. 245 bytes for a 2048-bit key, and longer values make doFinal
        // throw.
        byte[] cipherData = cipher.doFinal(plain.getBytes());
        return Base64Util.encode(cipherData);
    }

    public static String decryptByPrivateKey(String cipher) throws Exception {
        byte[] keyBytes = Base64Util.decode(AppConstants.PRIVATE_KEY);

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPrivateKey privatekey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);

        byte[] encryptedData = Base64Util.decode(cipher);
        Cipher ci = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        ci.init(Cipher.DECRYPT_MODE, privatekey);
        // Bytes become text in the default charset, which matches encryptByPublicKey's output only
        // when both sides share that charset.
        byte[] decryteddata = ci.doFinal(encryptedData);
        return new String(decryteddata);
    }

    public static Map<String, String> encryptSensitiveParams(Map<String, String> params) throws Exception {
        Map<String, String> encryptParams = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value;
            // The substring test is case-sensitive: "user_phone" and "username" are encrypted,
            // while "Phone" and "page" are copied as they are.
            if (key.contains("phone") || key.contains("password") || key.contains("money") || key.contains("verify") || key.contains("object")||key.contains("account")||key.contains("user")) {
                value = encryptByPublicKey(entry.getValue());
                encryptParams.put(key,value);
            } else {
                value = entry.getValue();
                encryptParams.put(key,value);
            }
            encryptParams.put(key,value);
        }
        LogUtil.logDebug(TAG, encryptParams.toString());
        return encryptParams;
    }

    public static Map<String, String> encryptAllParams(Map<String, String> params) throws Exception {
        Map<String, String> encryptParams = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Every value is encrypted regardless of its key; a null value throws
            // NullPointerException.
            encryptParams.put(entry.getKey(), encryptByPublicKey(entry.getValue()));
        }
        LogUtil.logDebug(TAG, encryptParams.toString());
        return encryptParams;
    }

    public static Map<String, String> decryptSensitiveParams(Map<String, String> params) throws Exception {
        Map<String, String> encryptParams = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Uses the same seven substrings as encryptSensitiveParams, so both methods select the
            // same entries.
            if (key.contains("phone") || key.contains("password") || key.contains("money") || key.contains("verify") || key.contains("object")||key.contains("account")||key.contains("user")) {
                encryptParams.put(key,decryptByPrivateKey(entry.getValue()));
            } else {
                encryptParams.put(key,entry.getValue());
            }
        }
        // 只记录键名，避免明文敏感数据写入日志
        LogUtil.logDebug(TAG, encryptParams.keySet().toString());
        return encryptParams;
    }
}
