// Stand-in for the campus backend: express companies, the users' express orders (send, receive), a parcel's logistics,
// and the trip service's introduction.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Store.nextId;

public class ExpressRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("member/Express/index", c -> Call.ok("list", c.store.table("express_companies")));
        routes.put("member/Express/addOrder", this::addOrder);
        routes.put("member/Express/expressIndex", this::logistics);
        routes.put("member/Trip/index", c -> {
            JsonObject reply = Call.fail(200, "成功");
            c.store.table("trip_intro").get(0).getAsJsonObject().entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            return reply;
        });
    }

    /** Keeps a send (genre_id 1) or receive (genre_id 2) order of the user; a sent parcel gets its tracking number. */
    private JsonObject addOrder(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        if (c.store.first("express_companies", "id", c.param("express_id")) == null) {
            return Call.fail(400, "请选择快递公司");
        }
        JsonArray orders = c.store.table("express_orders");
        JsonObject order = new JsonObject();
        String id = nextId(orders);
        order.addProperty("id", id);
        for (String name : new String[] {"user_id", "genre_id", "express_id", "name", "phone", "address", "price", "weight",
                "type_id", "remarks"}) {
            order.addProperty(name, c.param(name));
        }
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        order.addProperty("created_time", now);
        JsonArray steps = new JsonArray();
        if (c.param("genre_id").equals("1")) {
            order.addProperty("sn_order", "CP" + (100000000 + Integer.parseInt(id)));
            JsonObject step = new JsonObject();
            step.addProperty("time", now);
            step.addProperty("content", "已下单，等待快递员上门取件");
            steps.add(step);
        }
        order.add("logistics", steps);
        orders.add(order);
        return Call.fail(200, "下单成功");
    }

    /** The steps of the parcel with this company and tracking number; an unknown parcel has no list. */
    private JsonObject logistics(Call c) {
        for (JsonElement row : c.store.where("express_orders", "sn_order", c.param("sn_order"))) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("express_id").getAsString().equals(c.param("express_id"))) {
                return Call.ok("list", order.getAsJsonArray("logistics"));
            }
        }
        return Call.fail(200, "暂无物流信息");
    }
}
