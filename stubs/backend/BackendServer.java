// Stand-in for the campus backend: a loopback HTTP server speaking the app's signed form-post protocol.
package backend;

import app.codec.StringCodec;
import app.config.AppConstants;
import app.util.Md5Util;
import app.util.RsaUtil;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class BackendServer {
    /** Every area's endpoints; a later issue adds its class here. */
    static final List<Routes> AREAS = List.of(new StartRoutes(), new ActivityRoutes(), new OrderRoutes(),
            new FriendRoutes(), new TopicRoutes(), new MainRoutes(), new MallRoutes(), new DrivingRoutes(),
            new AccountRoutes(), new DormRoutes(), new ExpressRoutes(), new WalletRoutes(), new CollectionRoutes());

    /** The suffix SignedJsonObjectRequest.storeSignatureKey appends to the decoded key before hashing. */
    static final String SIGNATURE_SUFFIX = "YOUR_SIGNATURE_KEY";
    static final String COOKIE_NAME = "PHPSESSID";
    /** Parameter names that RsaUtil.encryptSensitiveParams encrypts when they contain one of these. */
    private static final String[] SENSITIVE = {"phone", "password", "money", "verify", "object", "account", "user"};
    /** The private half of AppConstants.PUBLIC_KEY (PKCS#8, Base64): only the server holds it. */
    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAMs0KE3ZegKqoh9UHspTMOfZffOfjSC9nFYWXIx9VqKSk8GsIg2J7Z1TJMkrPjB9/zZB3qsE+wL6jT2gs3x/x0CHwPCVoThD2Dz66NmPepDnSie/54kDa1Xsa4QoIkYxtf5hnpYVn3kwknsnD7y5s0IuAGXDjOn+YXnsLBKUSo7PAgMBAAECgYEAxgKfO60uPab0sD6SemmygFrpZxsUtNDPpPvJV4VThLv8i38m97Zt+x5n/DfNNAezR7XMOy5xQyfPtjwAatNA3p4kFsEtvKhhW7V28IhgoIKRVqNW7m7ePdbQda1EioRrZ48gcWQfSdLu+YY/MH4nCzW7uaKGHua6DDMw3zfZXkECQQDsJh+t9tmcBlkhLXeMjFBY6dmRwd/GqiV8VUaActjxXMI1ilhSv32NbP6M0E8nykCn4tu37BWaAobiot2ntGQfAkEA3EkPZxMDFOUfhySukj44lxdyjU5XelMgA6LGHkzWy4uHDz2qHNOAEOJEmM1CRW9k72UILCGdF+wZFyEFPAT/UQJBAMWA7SX2OvH/bTQObtoh0GFM1CbP23SwgUGHoLt1UnQrfFKDLnOmrD9IVW04G7vPsFu5pMIitb5lNqL+TBwjB0kCQDJSMkWOj0anrJMXqxVXR2AkiBOFkPAtqwOJnI5xaSPoRLsTkBezrO6ucZMiWIA6GSmiv8ItD5DWa0jgTyzNy3ECQQDkuktmjn9MGhiCrFLxQ4jr294qjPrlXWpA75rqMEI/C0f1lzG0Pm/MYG+51pmqTtseWQEum2gHI9XPnYQe8s7U";

    public final Store store;
    private final Map<String, Routes.Handler> routes = new HashMap<>();
    private final HttpServer http;

    public BackendServer(int port) throws IOException {
        store = Store.load();
        AppConstants.PRIVATE_KEY = PRIVATE_KEY;
        for (Routes area : AREAS) {
            area.register(routes);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("campus backend stand-in at " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for the "campus.baseUrl" property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject upload = path.startsWith("Uploads/") ? store.first("uploads", "path", path.substring("Uploads/".length())) : null;
        if (upload != null) {
            // Files the app uploaded (rows of the uploads table: path, Base64 data), served where the app loads images.
            send(exchange, 200, null, Base64.getDecoder().decode(upload.get("data").getAsString()));
            return;
        }
        String picture = path.replaceFirst("^Uploads/(Small/)?", "");
        if (!picture.equals(path) && store.pictures.contains(picture)) {
            // A picture data.json names (or its thumbnail under Small/): a plain square of a colour of its own, from its path.
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[48 * 48];
            Arrays.fill(pixels, picture.hashCode());
            image.setRGB(0, 0, 48, 48, pixels, 0, 48);
            send(exchange, 200, "image/png", png(image));
            return;
        }
        Map<String, String> params = readForm(exchange);
        int status = 200;
        JsonObject reply;
        try {
            if (path.equals("publicApi/Index/getRequestSignatureKey")) {
                reply = newKey(params, exchange);
            } else if (!routes.containsKey(path)) {
                status = 404;
                reply = Call.fail(404, "接口不存在");
            } else if (!path.startsWith("member/") && !signed(params, exchange)) {
                // The app posts no signature to the member/ API, and one to every other.
                reply = Call.fail(300, "签名错误");
            } else {
                reply = routes.get(path).handle(new Call(params, store, session(exchange)));
            }
        } catch (Exception e) {
            status = 500;
            reply = Call.fail(500, e.toString());
        }
        send(exchange, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The image as a PNG file. */
    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Sends the body with the status, and with the content type when there is one. */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A new session with a new key; the key goes out Base64-encoded three times. */
    private JsonObject newKey(Map<String, String> params, HttpExchange exchange) {
        if (!Md5Util.defaultMd5().equals(params.get("signature"))) {
            return Call.fail(300, "签名错误");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        String key = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(session, Md5Util.md5(key + SIGNATURE_SUFFIX));
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE_NAME + "=" + session + "; path=/");
        JsonObject data = new JsonObject();
        data.addProperty("requestSignatureKey", StringCodec.encode(StringCodec.encode(StringCodec.encode(key))));
        return Call.ok("data", data);
    }

    private boolean signed(Map<String, String> params, HttpExchange exchange) {
        String expected = store.sessions.get(session(exchange));
        return expected != null && expected.equals(params.get("signature"));
    }

    /** The session id the request's cookie names, or null. */
    private static String session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(COOKIE_NAME)) {
                return pair[1];
            }
        }
        return null;
    }

    /** The posted form; RSA-encrypted values are decrypted, values the app sent plain are kept. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            return Multipart.read(type, exchange.getRequestBody().readAllBytes());
        }
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            params.put(key, sensitive(key) ? decrypt(value) : value);
        }
        return params;
    }

    private static boolean sensitive(String key) {
        for (String word : SENSITIVE) {
            if (key.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static String decrypt(String value) {
        try {
            return RsaUtil.decryptByPrivateKey(value);
        } catch (Exception notEncrypted) {
            return value;
        }
    }
}
