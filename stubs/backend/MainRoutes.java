// Stand-in for the campus backend: the main screen's endpoints (the district tab's shops and goods of a school).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public class MainRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("consumer/shop/tradeAreaIndex", this::tradeArea);
    }

    /** The shops and goods of the school's trade area. */
    private JsonObject tradeArea(Call c) {
        JsonObject data = new JsonObject();
        data.add("shop_list", c.store.where("shops", "school_id", c.param("school_id")));
        data.add("goods_list", c.store.where("goods", "school_id", c.param("school_id")));
        return Call.ok("data", data);
    }
}
