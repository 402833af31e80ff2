// Stand-in for the campus backend: the topics (list by class, details, comments, praise, publish with images, mine, delete).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.nextId;

public class TopicRoutes implements Routes {
    /** The replies table's type for a comment on a topic (member/Reply/add is served by ActivityRoutes). */
    static final String REPLY_TYPE = "1";

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("member/Topic/index", this::index);
        routes.put("member/Topic/detail", this::detail);
        routes.put("member/Topic/Commlist", c -> c.comments(REPLY_TYPE, c.param("topic_id")));
        routes.put("member/Topic/praise", c -> c.praise("topics", "topic_id", "topic_praises", "话题不存在"));
        routes.put("member/Topic/add", this::add);
        routes.put("member/User/topicList", c -> Call.ok("list", c.page(rows(c, "user_id", c.param("user_id")))));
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
        return Call.ok("list", c.page(list));
    }

    private JsonObject detail(Call c) {
        JsonObject row = c.store.first("topics", "id", c.param("topic_id"));
        if (row == null) {
            return Call.fail(400, "话题不存在");
        }
        row.addProperty("view_num", String.valueOf(Integer.parseInt(row.get("view_num").getAsString()) + 1));
        return Call.ok("info", shown(c, row));
    }

    /** The multipart publish; files topic_img_1..n are kept in the uploads table and served under Uploads/. */
    private JsonObject add(Call c) {
        if (c.user() == null) {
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
            c.store.upload(img, c.param("topic_img_" + i));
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
            c.store.removeWhere(table, "topic_id", c.param("topic_id"));
        }
        for (JsonElement reply : c.store.replies(REPLY_TYPE, c.param("topic_id"))) {
            c.store.table("replies").remove(reply);
        }
        return Call.fail(200, "删除成功");
    }

    /** Topics whose field has the value (all when the value is empty), newest first, as the lists show them. */
    private static List<JsonObject> rows(Call c, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : c.store.newestFirst("topics", field, value)) {
            list.add(shown(c, row));
        }
        return list;
    }

    /** A copy with the author, the images, the server time and the praise and comment counts. */
    private static JsonObject shown(Call c, JsonObject row) {
        JsonObject copy = row.deepCopy();
        String id = row.get("id").getAsString();
        copy.add("User", c.store.user(row.get("user_id").getAsString()));
        copy.add("TopicImg", c.store.where("topic_images", "topic_id", id));
        copy.addProperty("current_time", String.valueOf(System.currentTimeMillis() / 1000));
        String praises = String.valueOf(c.store.where("topic_praises", "topic_id", id).size());
        copy.addProperty("praise_num", praises);
        JsonObject praise = new JsonObject();
        praise.addProperty("praise_sum", praises);
        copy.add("UserPraise", praise);
        copy.addProperty("comment_num", String.valueOf(c.store.replies(REPLY_TYPE, id).size()));
        return copy;
    }
}
