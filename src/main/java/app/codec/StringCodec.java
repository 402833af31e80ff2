/*
 * Turns text into standard Base64 over its UTF-8 bytes and back, so decode(encode(s)) returns s;
 * decode throws IllegalArgumentException when the input is not valid Base64.
 */
package app.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Transfer encoding of the request-signature key: Base64 of the UTF-8 text.
 */
public class StringCodec {

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String encoded) {
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
