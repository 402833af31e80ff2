// Stand-in for the campus backend: a user's collections (the "collects" rows the goods and shop screens add through
// MallRoutes), listed with their goods or shop and deleted.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Store.matches;
import static backend.Store.str;

public class CollectionRoutes implements Routes {
    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("consumer/Collect/collectList", this::list);
        routes.put("consumer/Collect/deleteCollect", this::delete);
    }

    /**
     * The user's goods (type 1, each with "Goods") or shops (type 2, each with "Shop" and its average scores) of the
     * school, newest first, paged; an empty page is an empty return_data.
     */
    private JsonObject list(Call c) {
        boolean goods = c.param("type").equals("1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store.where("collects", "user_id", c.param("user_id"))) {
            JsonObject row = e.getAsJsonObject();
            JsonObject target = goods ? c.store.first("goods", "goods_id", str(row, "goods_id"))
                    : c.store.first("shops", "shop_id", str(row, "shop_id"));
            if (target != null && str(row, "type").equals(c.param("type"))
                    && matches(row, "school_id", c.param("school_id"))) {
                JsonObject shown = row.deepCopy();
                shown.add(goods ? "Goods" : "Shop", goods ? target : withScores(c, target));
                rows.add(0, shown);
            }
        }
        JsonObject data = new JsonObject();
        data.add("return_data", c.page(rows));
        return Call.ok("data", data);
    }

    /** Removes the collections whose ids collect_id names (several separated by commas). */
    private JsonObject delete(Call c) {
        JsonArray collects = c.store.table("collects");
        List<String> ids = Arrays.asList(c.param("collect_id").split(","));
        int before = collects.size();
        for (int i = collects.size() - 1; i >= 0; i--) {
            if (ids.contains(str(collects.get(i).getAsJsonObject(), "id"))) {
                collects.remove(i);
            }
        }
        return collects.size() < before ? Call.fail(200, "取消收藏成功") : Call.fail(400, "收藏不存在");
    }

    /** A copy of the shop with its comment count and average service and quality scores. */
    private static JsonObject withScores(Call c, JsonObject shop) {
        JsonObject copy = shop.deepCopy();
        JsonArray comments = c.store.where("goods_comments", "shop_id", str(shop, "shop_id"));
        double service = 0, quality = 0;
        for (JsonElement e : comments) {
            service += Double.parseDouble(str(e.getAsJsonObject(), "comment_service"));
            quality += Double.parseDouble(str(e.getAsJsonObject(), "comment_quality"));
        }
        int n = Math.max(1, comments.size());
        copy.addProperty("comment_num", String.valueOf(comments.size()));
        copy.addProperty("comment_service", String.valueOf(service / n));
        copy.addProperty("comment_quality", String.valueOf(quality / n));
        return copy;
    }
}
