// Stand-in for the campus backend: the endpoints of the app's start (sign-in, user, IM, class lists) and the school pickers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class StartRoutes implements Routes {
    /** An IM token is this prefix and the IM user id ("user_" + user id); the IM stand-in's connect reads the id back. */
    public static final String IM_TOKEN_PREFIX = "im-token-";
    /** An IM group id is this 8-character prefix and the group's id, which GroupChatDao.loadGroupChat cuts off. */
    public static final String IM_GROUP_PREFIX = "groupid_";

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("consumer/User/userLogin", this::login);
        routes.put("consumer/User/getUserInfo", this::userInfo);
        routes.put("consumer/Address/addressList", c -> Call.ok("data", c.store.where("addresses", "user_id", c.param("user_id"))));
        routes.put("member/Driving/selfBespeak", this::schoolHeader);
        routes.put("publicApi/Chat/getRongYunToken", this::imToken);
        routes.put("member/Chat/index", this::friends);
        routes.put("publicApi/Chat/getRongYunGroupInfo", this::group);
        routes.put("member/Public/getTopicClass", c -> Call.ok("list", c.store.table("topic_classes")));
        routes.put("member/Public/getGoodsClass", c -> Call.ok("data", c.store.where("goods_classes", "pid", orRoot(c.param("pid")))));
        routes.put("member/Public/getBusinessClass", c -> Call.ok("list", c.store.where("business_classes", "pid", orRoot(c.param("pid")))));
        routes.put("consumer/slide/getSlideImg", c -> Call.ok("data", c.store.where("slides", "school_id", c.param("school_id"))));
        routes.put("member/Public/getArea", this::areas);
        routes.put("member/Public/allArea", this::allAreas);
    }

    private static String orRoot(String parentId) {
        return parentId.isEmpty() ? "0" : parentId;
    }

    private JsonObject login(Call c) {
        JsonObject user = c.store.first("users", "phone", c.param("phone"));
        if (user == null || !user.get("password").getAsString().equals(c.param("password"))) {
            return Call.fail(400, "手机号或密码错误");
        }
        JsonObject ids = new JsonObject();
        ids.add("user_id", user.get("id"));
        ids.add("school_id", user.get("school_id"));
        JsonObject reply = Call.ok("data", ids);
        reply.addProperty("msg", "登录成功");
        return reply;
    }

    private JsonObject userInfo(Call c) {
        JsonObject info = c.store.user(c.param("user_id"));
        return info == null ? Call.fail(400, "用户不存在") : Call.ok("data", info);
    }

    private JsonObject schoolHeader(Call c) {
        JsonObject header = c.store.first("school_headers", "user_id", c.param("user_id"));
        return header == null ? Call.fail(400, "暂无报名信息") : Call.ok("info", header);
    }

    private JsonObject imToken(Call c) {
        String imId = c.param("user_id");
        if (c.store.first("users", "id", imId.substring(imId.indexOf('_') + 1)) == null) {
            return Call.fail(400, "用户不存在");
        }
        return Call.ok("token", new JsonPrimitive(IM_TOKEN_PREFIX + imId));
    }

    private JsonObject friends(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement row : c.store.where("friends", "user_id", c.param("user_id"))) {
            JsonObject friend = row.getAsJsonObject().deepCopy();
            JsonObject user = c.store.first("users", "id", friend.get("friend_user_id").getAsString());
            friend.add("friend_user", Store.pick(user, "id", "nick", "sex", "face"));
            list.add(friend);
        }
        return Call.ok("data", list);
    }

    /** A group by IM id (or plain id); without group_id the first group of user_id. */
    private JsonObject group(Call c) {
        String id = c.param("group_id");
        JsonObject group = id.isEmpty() ? c.store.first("groups", "user_id", c.param("user_id"))
                : c.store.first("groups", "id", id.startsWith(IM_GROUP_PREFIX) ? id.substring(IM_GROUP_PREFIX.length()) : id);
        return group == null ? Call.fail(400, "群组不存在") : Call.ok("data", group);
    }

    /** Child regions of area_id (none: provinces); with type 1 the schools of a district. */
    private JsonObject areas(Call c) {
        String table = c.param("type").equals("1") ? "schools" : "areas";
        return Call.ok("list", c.store.where(table, "pid", orRoot(c.param("area_id"))));
    }

    /** All cities, and the hot ones. */
    private JsonObject allAreas(Call c) {
        JsonObject reply = Call.ok("list", c.store.where("areas", "level", "2"));
        reply.add("hot", c.store.where("areas", "hot", "1"));
        return reply;
    }
}
