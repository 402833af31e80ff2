// Stand-in for the campus backend: the account endpoints (verify codes, register, log out, passwords, profile with avatar, feedback).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Store.nextId;

public class AccountRoutes implements Routes {
    /** The profile fields editUserInfo posts under their own names. */
    private static final String[] PROFILE = {"name", "nick", "age", "address", "email", "phone", "sex"};

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("publicApi/Index/getPhoneVerifyCode", c -> {
            c.store.newCode(c.param("phone"));
            return ok("验证码已发送");
        });
        routes.put("member/Public/getEditVerify", this::editVerify);
        routes.put("consumer/User/userRegister", this::register);
        routes.put("consumer/User/userLogout", c -> {
            // The session's key and cookie are no longer known: the next request draws code 300 and starts a new one.
            c.store.sessions.remove(c.session);
            return ok("退出成功");
        });
        routes.put("consumer/User/findPassword", this::findPassword);
        routes.put("member/User/editPayPassword", this::editPayPassword);
        routes.put("consumer/User/editUserInfo", this::editUserInfo);
        routes.put("consumer/Public/addFeedback", this::feedback);
    }

    private static JsonObject ok(String msg) {
        return Call.fail(200, msg);
    }

    /** The pay-password and dorm-store code, also sent back in the reply, which the dorm-store form checks its input against. */
    private JsonObject editVerify(Call c) {
        if (c.store.first("users", "phone", c.param("phone")) == null) {
            return Call.fail(400, "该手机号未注册");
        }
        JsonObject reply = ok("验证码已发送");
        reply.addProperty("verify", c.store.newCode(c.param("phone")));
        return reply;
    }

    private JsonObject register(Call c) {
        if (c.store.first("users", "phone", c.param("phone")) != null) {
            return Call.fail(400, "该手机号已注册");
        }
        if (!c.store.useCode(c.param("phone"), c.param("verify"))) {
            return Call.fail(400, "验证码错误");
        }
        String id = nextId(c.store.table("users"));
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        for (String field : new String[] {"phone", "password", "nick", "school_id"}) {
            user.addProperty(field, c.param(field));
        }
        for (String field : new String[] {"pay_password", "name", "sex", "age", "face", "email", "signature", "major", "address"}) {
            user.addProperty(field, "");
        }
        user.addProperty("type_id", "0");
        for (String field : new String[] {"money", "rebate_money", "all_money"}) {
            user.addProperty(field, "0.00");
        }
        user.addProperty("coin_balance", "0");
        c.store.table("users").add(user);
        JsonObject attention = new JsonObject();
        attention.addProperty("user_id", id);
        attention.addProperty("attention_user_id", c.param("user_id"));
        c.store.table("attentions").add(attention);
        return ok("注册成功");
    }

    private JsonObject findPassword(Call c) {
        JsonObject user = c.store.first("users", "phone", c.param("phone"));
        if (user == null) {
            return Call.fail(400, "该手机号未注册");
        }
        if (!c.store.useCode(c.param("phone"), c.param("verify"))) {
            return Call.fail(400, "验证码错误");
        }
        user.addProperty("password", c.param("password"));
        return ok("密码修改成功");
    }

    private JsonObject editPayPassword(Call c) {
        JsonObject user = c.user();
        if (user == null || !user.get("phone").getAsString().equals(c.param("phone"))) {
            return Call.fail(400, "手机号与账号不符");
        }
        if (!c.store.useCode(c.param("phone"), c.param("verify"))) {
            return Call.fail(400, "验证码错误");
        }
        user.addProperty("pay_password", c.param("pay_password"));
        return ok("支付密码修改成功");
    }

    /** The posted fields; a "face" file part becomes the new avatar, kept in the uploads table. */
    private JsonObject editUserInfo(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Call.fail(400, "用户不存在");
        }
        for (String field : PROFILE) {
            if (c.params.containsKey(field)) {
                user.addProperty(field, c.param(field));
            }
        }
        user.addProperty("signature", c.param("user_signature"));
        if (!c.param("face").isEmpty()) {
            String face = "face/" + user.get("id").getAsString() + "_" + System.currentTimeMillis() + ".png";
            c.store.upload(face, c.param("face"));
            user.addProperty("face", face);
        }
        return ok("修改成功");
    }

    private JsonObject feedback(Call c) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(c.store.table("feedbacks")));
        row.addProperty("user_id", c.param("user_id"));
        row.addProperty("content", c.param("content"));
        c.store.table("feedbacks").add(row);
        return ok("感谢您的反馈");
    }
}
