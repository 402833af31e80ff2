// Stand-in for the campus backend: the topics (list by class, details, comments, praise, publish with images, mine, delete).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicRoutes implements Routes {
    static final int PAGE_SIZE = 10;
    /** The replies table's type for a comment on a topic (member/Reply/add is served by ActivityRoutes). */
    static final String REPLY_TYPE = "1";

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("member/Topic/index", this::index);
        routes.put("member/Topic/detail", this::detail);
        routes.put("member/Topic/Commlist", this::comments);
        routes.put("member/Topic/praise", this::praise);
        routes.put("member/Topic/add", this::add);
        routes.put("member/User/topicList", c -> Call.ok("list", page(c, rows(c, "user_id", c.param("user_id")))));
        routes.put("member/User/deleteTopic", this::delete);
    }

    /** Topics of the school, of class "type" ("0", the 推荐 tab, is every class), newest first. */
    private JsonObject index(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(c, "school_id", c.param("school_id"))) {
            if (c.param("type").equals("0") || c.param("type").equals(row.get("type_id").getAsString())) {
                list.add(row);
            }
        }
        return Call.ok("list", page(c, list));
    }

    private JsonObject detail(Call c) {
        JsonObject row = c.store.first("topics", "id", c.param("topic_id"));
        if (row == null) {
            return Call.fail(400, "话题不存在");
        }
        row.addProperty("view_num", String.valueOf(Integer.parseInt(row.get("view_num").getAsString()) + 1));
        return Call.ok("info", shown(c, row));
    }

    /** Top-level comments, newest first, each with its replies in order; comment_num counts both. */
    private JsonObject comments(Call c) {
        List<JsonObject> top = new ArrayList<>();
        JsonArray all = replies(c, c.param("topic_id"));
        for (JsonElement e : all) {
            JsonObject reply = e.getAsJsonObject();
            if (reply.get("pid").getAsString().equals("0")) {
                JsonObject comment = withUsers(c, reply);
                JsonArray children = new JsonArray();
                for (JsonElement child : all) {
                    if (child.getAsJsonObject().get("pid").getAsString().equals(reply.get("id").getAsString())) {
                        children.add(withUsers(c, child.getAsJsonObject()));
                    }
                }
                comment.add("children", children);
                top.add(0, comment);
            }
        }
        JsonObject answer = Call.ok("list", page(c, top));
        answer.addProperty("comment_num", String.valueOf(all.size()));
        return answer;
    }

    private JsonObject praise(Call c) {
        if (c.store.first("topics", "id", c.param("topic_id")) == null) {
            return Call.fail(400, "话题不存在");
        }
        if (c.store.first("users", "id", c.param("user_id")) == null) {
            return Call.fail(400, "请先登录");
        }
        for (JsonElement e : c.store.where("topic_praises", "topic_id", c.param("topic_id"))) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(c.param("user_id"))) {
                return Call.fail(400, "您已经赞过了");
            }
        }
        JsonObject praise = new JsonObject();
        praise.addProperty("topic_id", c.param("topic_id"));
        praise.addProperty("user_id", c.param("user_id"));
        c.store.table("topic_praises").add(praise);
        return Call.fail(200, "点赞成功");
    }

    /** The multipart publish; files topic_img_1..n are kept in the uploads table and served under Uploads/. */
    private JsonObject add(Call c) {
        if (c.store.first("users", "id", c.param("user_id")) == null) {
            return Call.fail(400, "请先登录");
        }
        if (c.store.first("topic_classes", "id", c.param("type_id")) == null) {
            return Call.fail(400, "请选择话题类型");
        }
        String id = nextId(c.store.table("topics"));
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        for (String field : new String[] {"user_id", "school_id", "type_id", "title", "content"}) {
            row.addProperty(field, c.param(field));
        }
        row.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("view_num", "0");
        c.store.table("topics").add(row);
        for (int i = 1; c.params.containsKey("topic_img_" + i); i++) {
            String img = "topic/" + id + "_" + i + ".png";
            JsonObject upload = new JsonObject();
            upload.addProperty("path", img);
            upload.addProperty("data", c.param("topic_img_" + i));
            c.store.table("uploads").add(upload);
            JsonObject image = new JsonObject();
            image.addProperty("topic_id", id);
            image.addProperty("img", img);
            c.store.table("topic_images").add(image);
        }
        return Call.fail(200, "发布成功");
    }

    private JsonObject delete(Call c) {
        JsonObject row = c.store.first("topics", "id", c.param("topic_id"));
        if (row == null) {
            return Call.fail(400, "话题不存在");
        }
        c.store.table("topics").remove(row);
        for (String table : new String[] {"topic_images", "topic_praises"}) {
            for (JsonElement e : c.store.where(table, "topic_id", c.param("topic_id"))) {
                c.store.table(table).remove(e);
            }
        }
        for (JsonElement reply : replies(c, c.param("topic_id"))) {
            c.store.table("replies").remove(reply);
        }
        return Call.fail(200, "删除成功");
    }

    /** Topics whose field has the value (all when the value is empty), newest first, as the lists show them. */
    private static List<JsonObject> rows(Call c, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("topics")) {
            JsonObject row = e.getAsJsonObject();
            if (value.isEmpty() || row.get(field).getAsString().equals(value)) {
                list.add(0, shown(c, row));
            }
        }
        return list;
    }

    /** A copy with the author, the images, the server time and the praise and comment counts. */
    private static JsonObject shown(Call c, JsonObject row) {
        JsonObject copy = row.deepCopy();
        String id = row.get("id").getAsString();
        copy.add("User", user(c, row.get("user_id").getAsString()));
        copy.add("TopicImg", c.store.where("topic_images", "topic_id", id));
        copy.addProperty("current_time", String.valueOf(System.currentTimeMillis() / 1000));
        String praises = String.valueOf(c.store.where("topic_praises", "topic_id", id).size());
        copy.addProperty("praise_num", praises);
        JsonObject praise = new JsonObject();
        praise.addProperty("praise_sum", praises);
        copy.add("UserPraise", praise);
        copy.addProperty("comment_num", String.valueOf(replies(c, id).size()));
        return copy;
    }

    private static JsonArray page(Call c, List<JsonObject> list) {
        int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < list.size() && i < page * PAGE_SIZE; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static JsonArray replies(Call c, String topicId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.store.where("replies", "type", REPLY_TYPE)) {
            if (e.getAsJsonObject().get("type_id").getAsString().equals(topicId)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject withUsers(Call c, JsonObject reply) {
        JsonObject copy = reply.deepCopy();
        copy.add("User", user(c, reply.get("user_id").getAsString()));
        if (!reply.get("old_user_id").getAsString().isEmpty()) {
            copy.add("oldUser", user(c, reply.get("old_user_id").getAsString()));
        }
        return copy;
    }

    /** The user as others see them: no passwords, with the school's name. */
    private static JsonObject user(Call c, String id) {
        JsonObject user = c.store.first("users", "id", id);
        if (user == null) {
            return null;
        }
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("pay_password");
        JsonObject school = c.store.first("schools", "area_id", user.get("school_id").getAsString());
        if (school != null) {
            shown.add("school_name", school.get("name"));
        }
        return shown;
    }

    private static String nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("id").getAsString()));
        }
        return String.valueOf(max + 1);
    }
}
