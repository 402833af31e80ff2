/*
 * Exercises the request-signing protocol over HTTP against a BackendServer started before and
 * stopped after each test. The test fetches a signature key, decodes it and hashes it with a
 * suffix into a signature, then posts logins with RSA-encrypted fields. The post helper keeps the
 * session cookie from the first reply and sends it with the later requests, which ties the key
 * request to the logins.
 */
package backend;

import static org.junit.Assert.assertEquals;

import app.codec.StringCodec;
import app.util.Md5Util;
import app.util.RsaUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendProtocolTest {
    private BackendServer server;
    private String cookie;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signedLoginSucceedsAndWrongSignatureDrawsCode300() throws Exception {
        // The Set-Cookie of this reply is what the later posts send back.
        JsonObject key = post("publicApi/Index/getRequestSignatureKey", "signature", Md5Util.defaultMd5());
        String decoded = StringCodec.decode(StringCodec.decode(StringCodec.decode(
                key.getAsJsonObject("data").get("requestSignatureKey").getAsString())));
        String signature = Md5Util.md5(decoded + "YOUR_SIGNATURE_KEY");
        String phone = RsaUtil.encryptByPublicKey("13800000000");
        String password = RsaUtil.encryptByPublicKey("123456");

        // A correctly signed login is expected to answer code 200 with user_id 1.
        JsonObject login = post("consumer/User/userLogin", "phone", phone, "password", password, "signature", signature);
        assertEquals(200, login.get("code").getAsInt());
        assertEquals("1", login.getAsJsonObject("data").get("user_id").getAsString());

        // The same fields with one character appended to the signature must answer code 300.
        JsonObject forged = post("consumer/User/userLogin", "phone", phone, "password", password, "signature", signature + "0");
        assertEquals(300, forged.get("code").getAsInt());
    }

    private JsonObject post(String path, String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        // Params alternate name and value; only the values are URL-encoded, and a trailing & is
        // left on the body.
        for (int i = 0; i < params.length; i += 2) {
            body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Writing a body turns the request into a POST.
        connection.setDoOutput(true);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Keeps only the name=value part before the first ';' of the cookie.
            cookie = setCookie.substring(0, setCookie.indexOf(';'));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
