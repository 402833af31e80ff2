// Stand-in for the campus backend: one request's decrypted form parameters, the state, and reply shapes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Call {
    public final Map<String, String> params;
    public final Store store;

    Call(Map<String, String> params, Store store) {
        this.params = params;
        this.store = store;
    }

    /** The parameter, or "" when it was not posted. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = fail(200, "成功");
        reply.add(key, value);
        return reply;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }
}
