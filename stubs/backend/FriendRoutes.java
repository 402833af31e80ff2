// Stand-in for the campus backend: friends and chat (friend list, search, requests and their answers, chat user info)
// and the user list AttentionActivity pages through. A friend request reaches the other user as the IM service's
// system message (conversation "1000"), as the real backend sends it through the IM cloud.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.ImStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ContactNotificationMessage;

import java.util.Map;

import static backend.Store.nextId;
import static backend.Store.pick;
import static backend.Store.rows;
import static backend.Store.str;

public class FriendRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("publicApi/Chat/getFriendList", c -> friendList(routes, c));
        routes.put("publicApi/Chat/searchUser", this::search);
        routes.put("publicApi/Chat/addFriend", this::add);
        routes.put("publicApi/Chat/agreeFriend", this::agree);
        routes.put("publicApi/Chat/getUserInfo", this::chatUser);
        routes.put("member/Chat/getUserInfo", this::chatUser);
        routes.put("consumer/user/getUserList", this::userList);
    }

    /** The friends as member/Chat/index gives them under data, and again under list as {friend_id, user}. */
    private static JsonObject friendList(Map<String, Handler> routes, Call c) throws Exception {
        JsonObject reply = routes.get("member/Chat/index").handle(c);
        JsonArray list = new JsonArray();
        for (JsonElement row : reply.getAsJsonArray("data")) {
            JsonObject friend = new JsonObject();
            friend.add("friend_id", row.getAsJsonObject().get("id"));
            friend.add("user", row.getAsJsonObject().get("friend_user"));
            list.add(friend);
        }
        reply.add("list", list);
        return reply;
    }

    /** Other users whose nick contains the keyword or whose phone is it; no data when none. */
    private JsonObject search(Call c) {
        String keyword = c.param("nickname");
        JsonArray found = new JsonArray();
        for (JsonElement e : c.store.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!user.get("id").getAsString().equals(c.param("user_id"))
                    && (user.get("nick").getAsString().contains(keyword) || user.get("phone").getAsString().equals(keyword))) {
                found.add(pick(user, "id", "nick", "face"));
            }
        }
        return found.size() == 0 ? Call.fail(200, "未查找到好友信息") : Call.ok("data", found);
    }

    /** A request from user_id to friend_user_id, sent on to the other user as a contact notification. */
    private JsonObject add(Call c) {
        String from = c.param("user_id");
        String to = c.param("friend_user_id");
        if (c.store.first("users", "id", to) == null) {
            return Call.fail(400, "用户不存在");
        }
        if (from.equals(to)) {
            return Call.fail(400, "不能添加自己为好友");
        }
        if (friendship(c, from, to) != null) {
            return Call.fail(400, "你们已经是好友");
        }
        ImStore.deliver("user_" + to, new Message(Conversation.ConversationType.SYSTEM, "1000", "user_" + from,
                new ContactNotificationMessage("user_" + from, "user_" + to, c.param("content"))));
        JsonObject request = new JsonObject();
        request.addProperty("id", nextId(c.store.table("friend_requests")));
        request.addProperty("user_id", from);
        request.addProperty("friend_user_id", to);
        request.addProperty("content", c.param("content"));
        request.addProperty("status", "0");
        c.store.table("friend_requests").add(request);
        return Call.fail(200, "好友请求已发送");
    }

    /** The answer to user_id's pending request to friend_user_id: agree_type 1 makes them friends both ways. */
    private JsonObject agree(Call c) {
        String from = c.param("user_id");
        String to = c.param("friend_user_id");
        JsonObject request = null;
        for (JsonElement e : c.store.where("friend_requests", "user_id", from)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("friend_user_id").getAsString().equals(to) && row.get("status").getAsString().equals("0")) {
                request = row;
            }
        }
        if (request == null) {
            return Call.fail(400, "好友请求不存在");
        }
        if (!c.param("agree_type").equals("1")) {
            request.addProperty("status", "2");
            return Call.fail(200, "已拒绝");
        }
        request.addProperty("status", "1");
        if (friendship(c, from, to) == null) {
            befriend(c, from, to);
            befriend(c, to, from);
        }
        return Call.fail(200, "已添加好友");
    }

    /** A user by IM id ("user_" + id) or plain id, without the passwords. */
    private JsonObject chatUser(Call c) {
        String id = c.param("user_id");
        JsonObject user = c.store.first("users", "id", id.startsWith("user_") ? id.substring("user_".length()) : id);
        if (user == null) {
            return Call.fail(400, "用户不存在");
        }
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("pay_password");
        return Call.ok("data", info);
    }

    /** A page of users (id, phone, nick, face), or those whose phone contains the phone sent. */
    private JsonObject userList(Call c) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : c.page(rows(c.store.table("users"), u -> str(u, "phone").contains(c.param("phone"))))) {
            rows.add(pick(e.getAsJsonObject(), "id", "phone", "nick", "face"));
        }
        JsonObject data = new JsonObject();
        data.add("return_data", rows);
        return Call.ok("data", data);
    }

    private static JsonObject friendship(Call c, String userId, String friendUserId) {
        for (JsonElement e : c.store.where("friends", "user_id", userId)) {
            if (e.getAsJsonObject().get("friend_user_id").getAsString().equals(friendUserId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void befriend(Call c, String userId, String friendUserId) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(c.store.table("friends")));
        row.addProperty("user_id", userId);
        row.addProperty("friend_user_id", friendUserId);
        row.addProperty("status", "1");
        row.addProperty("created_time", now);
        row.addProperty("modified_time", now);
        c.store.table("friends").add(row);
    }
}
