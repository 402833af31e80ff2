// Stand-in for the campus backend: the account endpoints (verify codes, register, log out, passwords, profile with avatar, feedback).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

public class AccountRoutes implements Routes {
    /** The profile fields editUserInfo posts under their own names. */
    private static final String[] PROFILE = {"name", "nick", "age", "address", "email", "phone", "sex"};
    private final Random random = new Random();

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("publicApi/Index/getPhoneVerifyCode", c -> {
            newCode(c);
            return ok("验证码已发送");
        });
        routes.put("member/Public/getEditVerify", this::editVerify);
        routes.put("consumer/User/userRegister", this::register);
        routes.put("consumer/User/userLogout", c -> ok("退出成功"));
        routes.put("consumer/User/findPassword", this::findPassword);
        routes.put("member/User/editPayPassword", this::editPayPassword);
        routes.put("consumer/User/editUserInfo", this::editUserInfo);
        routes.put("consumer/Public/addFeedback", this::feedback);
    }

    private static JsonObject ok(String msg) {
        return Call.fail(200, msg);
    }

    private static long maxId(Call c, String table) {
        long max = 0;
        for (JsonElement row : c.store.table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsLong());
        }
        return max;
    }

    /** A new six-digit code for the posted phone, replacing any earlier one. */
    private String newCode(Call c) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        c.store.table("verify_codes").remove(c.store.first("verify_codes", "phone", c.param("phone")));
        JsonObject row = new JsonObject();
        row.addProperty("phone", c.param("phone"));
        row.addProperty("verify", code);
        c.store.table("verify_codes").add(row);
        return code;
    }

    /** Whether the posted verify code is the one last sent to the posted phone; a matching code is used up. */
    private boolean useCode(Call c) {
        JsonObject row = c.store.first("verify_codes", "phone", c.param("phone"));
        if (row == null || c.param("verify").isEmpty() || !row.get("verify").getAsString().equals(c.param("verify"))) {
            return false;
        }
        c.store.table("verify_codes").remove(row);
        return true;
    }

    /** The pay-password screen's code, sent back in the reply, which fills it in. */
    private JsonObject editVerify(Call c) {
        if (c.store.first("users", "phone", c.param("phone")) == null) {
            return Call.fail(400, "该手机号未注册");
        }
        JsonObject reply = ok("验证码已发送");
        reply.addProperty("verify", newCode(c));
        return reply;
    }

    private JsonObject register(Call c) {
        if (c.store.first("users", "phone", c.param("phone")) != null) {
            return Call.fail(400, "该手机号已注册");
        }
        if (!useCode(c)) {
            return Call.fail(400, "验证码错误");
        }
        String id = String.valueOf(maxId(c, "users") + 1);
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
        if (!useCode(c)) {
            return Call.fail(400, "验证码错误");
        }
        user.addProperty("password", c.param("password"));
        return ok("密码修改成功");
    }

    private JsonObject editPayPassword(Call c) {
        JsonObject user = c.store.first("users", "id", c.param("user_id"));
        if (user == null || !user.get("phone").getAsString().equals(c.param("phone"))) {
            return Call.fail(400, "手机号与账号不符");
        }
        if (!useCode(c)) {
            return Call.fail(400, "验证码错误");
        }
        user.addProperty("pay_password", c.param("pay_password"));
        return ok("支付密码修改成功");
    }

    /** The posted fields; a "face" file part becomes the new avatar, kept in the uploads table. */
    private JsonObject editUserInfo(Call c) {
        JsonObject user = c.store.first("users", "id", c.param("user_id"));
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
            JsonObject upload = new JsonObject();
            upload.addProperty("path", face);
            upload.addProperty("data", c.param("face"));
            c.store.table("uploads").add(upload);
            user.addProperty("face", face);
        }
        return ok("修改成功");
    }

    private JsonObject feedback(Call c) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(maxId(c, "feedbacks") + 1));
        row.addProperty("user_id", c.param("user_id"));
        row.addProperty("content", c.param("content"));
        c.store.table("feedbacks").add(row);
        return ok("感谢您的反馈");
    }
}
