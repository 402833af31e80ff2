// Stand-in for the campus backend: the dorm supermarkets of a building, the user's cart count (the mall's carts table),
// and the shop, dorm-store and campus-site applications.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Store.matches;
import static backend.Store.nextId;
import static backend.Store.str;

public class DormRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("consumer/shop/dormSupermarket", this::dormStores);
        routes.put("consumer/Cart/cartTotalNumber", this::cartCount);
        routes.put("member/Public/applicationShop", this::applyDorm);
        routes.put("consumer/Public/applicationShop", c -> applyShop(c, "mine"));
        routes.put("Consumer/Public/helpOtherApplicationShop", c -> applyShop(c, "other"));
        routes.put("consumer/Public/applicationMaster", this::applyMaster);
    }

    /** Dorm supermarkets (top type 1) of the school in the smallest area, each with its number of goods. */
    private JsonObject dormStores(Call c) {
        JsonArray stores = new JsonArray();
        for (JsonElement row : c.store.where("shops", "area_id", c.param("smallest_area_id"))) {
            JsonObject shop = row.getAsJsonObject();
            if (str(shop, "goods_type_top_id").equals("1") && str(shop, "school_id").equals(c.param("school_id"))) {
                JsonObject shown = shop.deepCopy();
                shown.addProperty("goods_num", String.valueOf(c.store.where("goods", "shop_id", str(shop, "shop_id")).size()));
                stores.add(shown);
            }
        }
        return Call.ok("data", stores);
    }

    /** How many goods the user has in the cart of the school, counting each row's goods_num. */
    private JsonObject cartCount(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        int count = 0;
        for (JsonElement row : c.store.where("carts", "user_id", c.param("user_id"))) {
            JsonObject cart = row.getAsJsonObject();
            if (matches(cart, "school_id", c.param("school_id"))) {
                count += Integer.parseInt(str(cart, "goods_num"));
            }
        }
        JsonObject reply = Call.fail(200, "成功");
        reply.addProperty("data", String.valueOf(count));
        return reply;
    }

    /** A shop application for oneself (mine) or for another (other); a shop name is applied for once per school. */
    private JsonObject applyShop(Call c, String type) {
        for (JsonElement row : c.store.where("shop_applications", "shop_name", c.param("shop_name"))) {
            if (str(row.getAsJsonObject(), "school_id").equals(c.param("school_id"))) {
                return Call.fail(400, "该店铺已提交申请");
            }
        }
        return apply(c, type, "shop_name", "proposer", "id_card", "phone", "school_id", "address");
    }

    /** A dorm-store application, taken only with the verify code last sent to the phone, which it uses up. */
    private JsonObject applyDorm(Call c) {
        if (!c.store.useCode(c.param("phone"), c.param("verify"))) {
            return Call.fail(400, "验证码错误");
        }
        return apply(c, "dorm", "area", "proposer", "name", "sex", "phone");
    }

    /** A campus-site application, taken only with the verify code last sent to the phone, which it uses up. */
    private JsonObject applyMaster(Call c) {
        if (!c.store.useCode(c.param("phone"), c.param("verify_code"))) {
            return Call.fail(400, "验证码错误");
        }
        JsonObject row = row(c, "master_applications", "campus", "abbreviation", "school_num", "school_url", "school_address",
                "user_name", "user_sex", "phone");
        c.store.table("master_applications").add(row);
        return Call.fail(200, "提交成功，请等待审核");
    }

    private static JsonObject apply(Call c, String type, String... fields) {
        JsonObject row = row(c, "shop_applications", fields);
        row.addProperty("type", type);
        c.store.table("shop_applications").add(row);
        return Call.fail(200, "申请成功，请等待审核");
    }

    /** A new row of the table holding the posted fields. */
    private static JsonObject row(Call c, String table, String... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(c.store.table(table)));
        for (String field : fields) {
            row.addProperty(field, c.param(field));
        }
        return row;
    }
}
