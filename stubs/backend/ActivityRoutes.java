// Stand-in for the campus backend: the campus activities (list, classes, details, comments, praise, publish, mine, delete)
// and the product/shop comment list of CommentDetailActivity.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.matches;
import static backend.Store.nextId;

public class ActivityRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("member/Public/getActivityClass", c -> Call.ok("list", c.store.table("activity_classes")));
        routes.put("member/Activity/index", this::index);
        routes.put("member/Activity/detail", this::detail);
        routes.put("member/Activity/Commlist", c -> c.comments("2", c.param("activity_id")));
        routes.put("member/Reply/add", this::reply);
        routes.put("member/Activity/praise", c -> c.praise("activities", "activity_id", "activity_praises", "活动不存在"));
        routes.put("member/Activity/add", this::add);
        routes.put("member/User/ActivityList", c -> Call.ok("list", c.page(rows(c, "user_id", c.param("user_id")))));
        routes.put("member/User/deleteActivity", this::delete);
        routes.put("consumer/Comment/commentList", this::goodsComments);
    }

    /** Activities of the school, narrowed to a class (ac_id) or to the carousel (is_carousel=1) when sent. */
    private JsonObject index(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(c, "school_id", c.param("school_id"))) {
            if (matches(row, "ac_id", c.param("ac_id"))
                    && (!c.param("is_carousel").equals("1") || row.get("is_carousel").getAsString().equals("1"))) {
                list.add(row);
            }
        }
        return Call.ok("list", c.page(list));
    }

    private JsonObject detail(Call c) {
        JsonObject row = c.store.first("activities", "id", c.param("activity_id"));
        if (row == null) {
            return Call.fail(400, "活动不存在");
        }
        row.addProperty("view_num", String.valueOf(Integer.parseInt(row.get("view_num").getAsString()) + 1));
        JsonObject info = shown(c, row);
        info.add("User", c.store.user(row.get("user_id").getAsString()));
        JsonObject praise = new JsonObject();
        praise.addProperty("praise_sum", info.get("praise_num").getAsString());
        info.add("UserPraise", praise);
        return Call.ok("info", info);
    }

    /** A comment (no pid) or a reply to comment pid addressed to old_user_id; type 1 is a topic, 2 an activity. */
    private JsonObject reply(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        if (c.param("content").trim().isEmpty()) {
            return Call.fail(400, "评论内容不能为空");
        }
        String pid = c.param("pid").isEmpty() ? "0" : c.param("pid");
        if (!pid.equals("0") && c.store.first("replies", "id", pid) == null) {
            return Call.fail(400, "评论不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", nextId(c.store.table("replies")));
        reply.addProperty("type", c.param("type"));
        reply.addProperty("type_id", c.param("type_id"));
        reply.addProperty("user_id", c.param("user_id"));
        reply.addProperty("content", c.param("content"));
        reply.addProperty("pid", pid);
        reply.addProperty("old_user_id", c.param("old_user_id"));
        c.store.table("replies").add(reply);
        return Call.fail(200, "评论成功");
    }

    /** The multipart publish; the img file is kept in the uploads table and served under Uploads/. */
    private JsonObject add(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        if (c.store.first("activity_classes", "ac_id", c.param("ac_id")) == null) {
            return Call.fail(400, "请选择活动类型");
        }
        if (c.param("img").isEmpty()) {
            return Call.fail(400, "请添加活动形象照");
        }
        String img = "activity/" + nextId(c.store.table("activities")) + "_" + System.currentTimeMillis() + ".png";
        c.store.upload(img, c.param("img"));
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(c.store.table("activities")));
        for (String field : new String[] {"ac_id", "user_id", "school_id", "title", "start_time", "end_time", "address", "phone", "content"}) {
            row.addProperty(field, c.param(field));
        }
        row.addProperty("img", img);
        row.addProperty("is_carousel", "0");
        row.addProperty("subhead", "");
        row.addProperty("activity_time", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("view_num", "0");
        c.store.table("activities").add(row);
        return Call.fail(200, "发布成功");
    }

    private JsonObject delete(Call c) {
        JsonObject row = c.store.first("activities", "id", c.param("activity_id"));
        if (row == null) {
            return Call.fail(400, "活动不存在");
        }
        c.store.table("activities").remove(row);
        c.store.removeWhere("activity_praises", "activity_id", c.param("activity_id"));
        for (JsonElement reply : c.store.replies("2", c.param("activity_id"))) {
            c.store.table("replies").remove(reply);
        }
        return Call.fail(200, "删除成功");
    }

    /** Comments on a product (goods_id) and/or a shop (shop_id), for CommentDetailActivity; an empty page has no return_data. */
    private JsonObject goodsComments(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("goods_comments")) {
            JsonObject row = e.getAsJsonObject();
            if (matches(row, "goods_id", c.param("goods_id")) && matches(row, "shop_id", c.param("shop_id"))) {
                JsonObject comment = row.deepCopy();
                comment.add("User", c.store.user(row.get("user_id").getAsString()));
                list.add(0, comment);
            }
        }
        JsonObject data = new JsonObject();
        JsonArray rows = c.page(list);
        if (rows.size() > 0) {
            data.add("return_data", rows);
        }
        return Call.ok("data", data);
    }

    /** Activities whose field has the value (all when the value is empty), newest first, as the list shows them. */
    private static List<JsonObject> rows(Call c, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : c.store.newestFirst("activities", field, value)) {
            list.add(shown(c, row));
        }
        return list;
    }

    /** A copy with the class name, the server time and the praise and comment counts. */
    private static JsonObject shown(Call c, JsonObject row) {
        JsonObject copy = row.deepCopy();
        JsonObject cls = c.store.first("activity_classes", "ac_id", row.get("ac_id").getAsString());
        copy.addProperty("ac_name", cls == null ? "" : cls.get("name").getAsString());
        copy.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        copy.addProperty("praise_num", String.valueOf(c.store.where("activity_praises", "activity_id", row.get("id").getAsString()).size()));
        copy.addProperty("comment_num", String.valueOf(c.store.replies("2", row.get("id").getAsString()).size()));
        return copy;
    }
}
