// Stand-in for the campus backend: one request's decrypted form parameters, the state, and reply shapes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Call {
    static final int PAGE_SIZE = 10;
    public final Map<String, String> params;
    public final Store store;
    /** The session (cookie) the request came on, or null. */
    final String session;

    Call(Map<String, String> params, Store store, String session) {
        this.params = params;
        this.store = store;
        this.session = session;
    }

    /** The parameter, or "" when it was not posted. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The row of the user the request names (user_id), or null when there is none. */
    public JsonObject user() {
        return store.first("users", "id", param("user_id"));
    }

    /** The page of the list the "page" parameter asks for (the first when not posted), ten rows a page. */
    public JsonArray page(List<JsonObject> list) {
        return page(list, PAGE_SIZE);
    }

    /** The same with the "limit" parameter's rows a page (ten when not posted). */
    public JsonArray limitPage(List<JsonObject> list) {
        return page(list, param("limit").isEmpty() ? PAGE_SIZE : Integer.parseInt(param("limit")));
    }

    private JsonArray page(List<JsonObject> list, int size) {
        int page = param("page").isEmpty() ? 1 : Integer.parseInt(param("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** Top-level comments on a topic (type 1) or activity (type 2), newest first, each with its replies in order, paged; comment_num counts both. */
    public JsonObject comments(String type, String typeId) {
        List<JsonObject> top = new ArrayList<>();
        JsonArray all = store.replies(type, typeId);
        for (JsonElement e : all) {
            JsonObject reply = e.getAsJsonObject();
            if (reply.get("pid").getAsString().equals("0")) {
                JsonObject comment = store.withUsers(reply);
                JsonArray children = new JsonArray();
                for (JsonElement child : all) {
                    if (child.getAsJsonObject().get("pid").getAsString().equals(reply.get("id").getAsString())) {
                        children.add(store.withUsers(child.getAsJsonObject()));
                    }
                }
                comment.add("children", children);
                top.add(0, comment);
            }
        }
        JsonObject answer = ok("list", page(top));
        answer.addProperty("comment_num", String.valueOf(all.size()));
        return answer;
    }

    /** One praise by user_id of the row of the table whose id the key parameter names, kept in praises under the key. */
    public JsonObject praise(String table, String key, String praises, String missing) {
        if (store.first(table, "id", param(key)) == null) {
            return fail(400, missing);
        }
        if (user() == null) {
            return fail(400, "请先登录");
        }
        for (JsonElement e : store.where(praises, key, param(key))) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(param("user_id"))) {
                return fail(400, "您已经赞过了");
            }
        }
        JsonObject praise = new JsonObject();
        praise.addProperty(key, param(key));
        praise.addProperty("user_id", param("user_id"));
        store.table(praises).add(praise);
        return fail(200, "点赞成功");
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

    /** {data: {return_data: page}}, or code 250 when the page is empty. */
    public static JsonObject pageOrNone(JsonArray page) {
        if (page.size() == 0) {
            return fail(250, "暂无数据");
        }
        JsonObject data = new JsonObject();
        data.add("return_data", page);
        return ok("data", data);
    }
}
