// Stand-in for the campus backend: the cart (the mall's "carts" table), orders and their states, order comments
// (into "goods_comments"), refunds, delivery addresses per user, and a school's campuses and buildings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.is;
import static backend.Store.matches;
import static backend.Store.nextId;
import static backend.Store.num;
import static backend.Store.rows;
import static backend.Store.str;

public class OrderRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("consumer/Cart/getCartList", this::cartList);
        routes.put("consumer/Cart/editCart", this::editCart);
        routes.put("consumer/Cart/deleteCart", this::deleteCart);
        routes.put("consumer/Order/createdOrder", this::createOrder);
        routes.put("consumer/Order/getOrderList", this::orderList);
        routes.put("consumer/Order/orderDetail", c -> {
            JsonObject order = order(c);
            return order == null ? Call.fail(400, "订单不存在") : Call.ok("data", order);
        });
        routes.put("consumer/Order/againPay", this::againPay);
        routes.put("consumer/Order/cancelOrder", c -> move(c, "cancel", "取消成功", "订单不能取消", "wait_pay"));
        routes.put("consumer/Order/confirmOrder", c -> move(c, "wait_comment", "确认成功", "订单不能确认", "wait_receipt", "bespeak"));
        routes.put("consumer/Order/refundOrder", this::refund);
        routes.put("consumer/Comment/addComment", this::addComment);
        routes.put("consumer/Address/addAddress", this::saveAddress);
        routes.put("consumer/Address/editAddress", this::saveAddress);
        routes.put("consumer/Address/deleteAddress", this::deleteAddress);
        routes.put("consumer/Address/selectedDefaultAddress", this::defaultAddress);
        routes.put("consumer/shop/getAreaLists", this::areas);
    }

    /**
     * The user's cart rows of one business type, grouped by shop, each with its goods, shop and delivery price. The mall
     * tab's type 3 also holds type 4, which the goods screen adds for 商城 goods.
     */
    private JsonObject cartList(Call c) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        String type = c.param("business_type");
        for (JsonObject row : rows(c.store.table("carts"), r -> is(r, "user_id", c.param("user_id"))
                && (matches(r, "business_type", type) || type.equals("3") && is(r, "business_type", "4"))
                && matches(r, "school_id", c.param("school_id")))) {
            JsonObject goods = c.store.first("goods", "goods_id", str(row, "goods_id"));
            JsonObject shop = c.store.first("shops", "shop_id", str(row, "shop_id"));
            JsonObject item = row.deepCopy();
            item.addProperty("permit_sale", goods == null ? "2" : "1");
            item.add("goods", goods);
            item.add("shop", shop);
            JsonObject relation = new JsonObject();
            relation.addProperty("send_price", goods == null || str(goods, "send_price").isEmpty() ? "0" : str(goods, "send_price"));
            item.add("goods_school_relation", relation);
            JsonObject group = shops.computeIfAbsent(str(row, "shop_id"), id -> {
                JsonObject g = new JsonObject();
                g.addProperty("shop_id", id);
                g.addProperty("shop_name", shop == null ? "" : str(shop, "shop_name"));
                g.add("list", new JsonArray());
                return g;
            });
            group.getAsJsonArray("list").add(item);
        }
        JsonArray data = new JsonArray();
        shops.values().forEach(data::add);
        return Call.ok("data", data);
    }

    /** operation_type 1 adds one, 2 takes one away (not below one). */
    private JsonObject editCart(Call c) {
        JsonObject row = c.store.first("carts", "cart_id", c.param("cart_id"));
        if (row == null) {
            return Call.fail(400, "购物车商品不存在");
        }
        int num = (int) num(row, "goods_num") + (c.param("operation_type").equals("1") ? 1 : -1);
        if (num < 1) {
            return Call.fail(400, "数量不能少于1");
        }
        row.addProperty("goods_num", String.valueOf(num));
        return Call.fail(200, "修改成功");
    }

    private JsonObject deleteCart(Call c) {
        JsonObject row = c.store.first("carts", "cart_id", c.param("cart_id"));
        if (row == null) {
            return Call.fail(400, "购物车商品不存在");
        }
        c.store.table("carts").remove(row);
        return Call.fail(200, "删除成功");
    }

    /**
     * One unpaid order per shop of the posted goods (order_goods: [{cart_id?, shop_id, goods_id, goods_num}]), all
     * under one pay_sn; delivery orders (order_type 1) need the user's address. The ordered cart rows are removed.
     */
    private JsonObject createOrder(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Call.fail(400, "请先登录");
        }
        JsonArray lines = c.param("order_goods").isEmpty() ? new JsonArray() : JsonParser.parseString(c.param("order_goods")).getAsJsonArray();
        if (lines.size() == 0) {
            return Call.fail(400, "请选择商品");
        }
        boolean delivery = c.param("order_type").equals("1");
        JsonObject address = c.store.first("addresses", "id", c.param("address_id"));
        if (delivery && (address == null || !is(address, "user_id", c.param("user_id")))) {
            return Call.fail(400, "请选择收货地址");
        }
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonElement line : lines) {
            JsonObject goods = c.store.first("goods", "goods_id", str(line.getAsJsonObject(), "goods_id"));
            if (goods == null) {
                return Call.fail(400, "商品不存在");
            }
            byShop.computeIfAbsent(str(goods, "shop_id"), id -> new ArrayList<>()).add(line.getAsJsonObject());
        }
        JsonArray orders = c.store.table("orders");
        String paySn = "PAY" + nextId(orders, "id");
        double payTotal = 0;
        for (Map.Entry<String, List<JsonObject>> entry : byShop.entrySet()) {
            String orderId = nextId(orders, "id");
            JsonObject order = new JsonObject();
            order.addProperty("id", orderId);
            order.addProperty("order_sn", "SN" + (10000 + Integer.parseInt(orderId)));
            order.addProperty("pay_sn", paySn);
            for (String field : new String[] {"user_id", "school_id", "business_type", "order_type", "user_time", "dinner_num"}) {
                order.addProperty(field, c.param(field));
            }
            order.addProperty("shop_id", entry.getKey());
            order.addProperty("status", "wait_pay");
            order.addProperty("refund_status", "");
            order.addProperty("created_time", now());
            if (delivery) {
                order.addProperty("user_name", str(address, "name"));
                order.addProperty("user_phone", str(address, "phone"));
                order.addProperty("user_address", str(address, "district_name") + str(address, "building_name") + str(address, "address"));
                order.addProperty("district_id", str(address, "district_id"));
                order.addProperty("building_id", str(address, "building_id"));
            }
            JsonObject shop = c.store.first("shops", "shop_id", entry.getKey());
            JsonObject orderShop = new JsonObject();
            orderShop.addProperty("shop_id", entry.getKey());
            orderShop.addProperty("shop_name", shop == null ? "" : str(shop, "shop_name"));
            order.add("Shop", orderShop);
            JsonArray orderGoods = new JsonArray();
            double price = 0;
            double sendPrice = 0;
            for (JsonObject line : entry.getValue()) {
                JsonObject goods = c.store.first("goods", "goods_id", str(line, "goods_id"));
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(Integer.parseInt(nextOrderGoodsId(c)) + orderGoods.size()));
                item.addProperty("order_id", orderId);
                item.addProperty("goods_id", str(goods, "goods_id"));
                for (String field : new String[] {"goods_name", "goods_index_img", "market_price", "is_free_send"}) {
                    item.addProperty(field, str(goods, field));
                }
                item.addProperty("goods_price", str(goods, "sale_price"));
                item.addProperty("goods_num", str(line, "goods_num"));
                item.addProperty("is_comment", "0");
                orderGoods.add(item);
                price += num(goods, "sale_price") * num(line, "goods_num");
                if (delivery && is(goods, "is_free_send", "1")) {
                    sendPrice += num(goods, "send_price") * num(line, "goods_num");
                }
                JsonObject cart = c.store.first("carts", "cart_id", str(line, "cart_id"));
                if (cart != null && is(cart, "user_id", c.param("user_id"))) {
                    c.store.table("carts").remove(cart);
                }
            }
            order.add("OrderGoods", orderGoods);
            order.addProperty("send_price", money(sendPrice));
            order.addProperty("pay_price", money(price + sendPrice));
            payTotal += price + sendPrice;
            orders.add(order);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_sn", paySn);
        pay.addProperty("pay_price", money(payTotal));
        JsonObject reply = Call.ok("data", pay);
        reply.addProperty("msg", "下单成功");
        reply.addProperty("pay_sn", paySn);
        return reply;
    }

    /** The user's orders of an order_type in a status, newest first, paged; an empty page is code 250. */
    private JsonObject orderList(Call c) {
        List<JsonObject> orders = rows(c.store.table("orders"), o -> is(o, "user_id", c.param("user_id"))
                && is(o, "order_type", c.param("order_type")) && is(o, "status", c.param("status")));
        java.util.Collections.reverse(orders);
        return Call.pageOrNone(c.page(orders));
    }

    /** The pay_sn and price of an order that is still unpaid. */
    private JsonObject againPay(Call c) {
        JsonObject order = order(c);
        if (order == null || !is(order, "status", "wait_pay")) {
            return Call.fail(400, "订单不能支付");
        }
        JsonObject pay = new JsonObject();
        pay.add("pay_sn", order.get("pay_sn"));
        pay.add("pay_price", order.get("pay_price"));
        JsonObject reply = Call.ok("data", pay);
        reply.addProperty("msg", "正在前往支付");
        return reply;
    }

    /** Moves the user's order to a status when it is in one of the given ones. */
    private static JsonObject move(Call c, String status, String done, String refused, String... from) {
        JsonObject order = order(c);
        if (order != null) {
            for (String state : from) {
                if (is(order, "status", state)) {
                    order.addProperty("status", status);
                    order.addProperty("modified_time", now());
                    return Call.fail(200, done);
                }
            }
        }
        return Call.fail(400, refused);
    }

    /** A refund is asked with a reason, for an order that is paid and not yet received or consumed. */
    private JsonObject refund(Call c) {
        if (c.param("user_refund_reason").isEmpty()) {
            return Call.fail(400, "请选择退款原因");
        }
        JsonObject reply = move(c, "refund", "申请成功", "订单不能退款", "wait_delivery", "wait_receipt", "bespeak");
        if (reply.get("code").getAsInt() == 200) {
            JsonObject order = order(c);
            order.addProperty("is_user_refund", "1");
            order.addProperty("refund_status", "0");
            order.addProperty("user_refund_reason", c.param("user_refund_reason"));
        }
        return reply;
    }

    /**
     * comment_goods: [{order_goods_id, content, comment_quality, comment_service}] of finished orders; each becomes a
     * goods comment by the order's user, and its order line is marked commented.
     */
    private JsonObject addComment(Call c) {
        JsonArray comments = JsonParser.parseString(c.param("comment_goods")).getAsJsonArray();
        JsonArray table = c.store.table("goods_comments");
        for (JsonElement e : comments) {
            JsonObject comment = e.getAsJsonObject();
            JsonObject line = null;
            JsonObject order = null;
            for (JsonObject o : rows(c.store.table("orders"), o -> true)) {
                for (JsonObject g : rows(o.getAsJsonArray("OrderGoods"), g -> is(g, "id", str(comment, "order_goods_id")))) {
                    line = g;
                    order = o;
                }
            }
            if (line == null || !is(order, "status", "wait_comment")) {
                return Call.fail(400, "订单商品不能评价");
            }
            if (is(line, "is_comment", "1")) {
                return Call.fail(400, "您已评价过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(table, "id"));
            row.add("goods_id", line.get("goods_id"));
            row.add("shop_id", order.get("shop_id"));
            row.add("user_id", order.get("user_id"));
            for (String field : new String[] {"content", "comment_quality", "comment_service"}) {
                row.addProperty(field, str(comment, field));
            }
            row.addProperty("created_time", now());
            table.add(row);
            line.addProperty("is_comment", "1");
            order.addProperty("comment_time", now());
        }
        return Call.fail(200, "评价成功");
    }

    /** Adds an address (the user's first becomes the default) or, with address_id, changes one. */
    private JsonObject saveAddress(Call c) {
        JsonArray addresses = c.store.table("addresses");
        JsonObject row;
        if (c.param("address_id").isEmpty()) {
            if (c.user() == null) {
                return Call.fail(400, "请先登录");
            }
            row = new JsonObject();
            row.addProperty("id", nextId(addresses, "id"));
            row.addProperty("user_id", c.param("user_id"));
            row.addProperty("is_selected", c.store.where("addresses", "user_id", c.param("user_id")).size() == 0 ? "1" : "0");
            addresses.add(row);
        } else {
            row = c.store.first("addresses", "id", c.param("address_id"));
            if (row == null) {
                return Call.fail(400, "地址不存在");
            }
        }
        for (String field : new String[] {"name", "phone", "district_id", "building_id", "address"}) {
            row.addProperty(field, c.param(field));
        }
        JsonObject district = c.store.first("school_areas", "area_id", c.param("district_id"));
        JsonObject building = c.store.first("school_areas", "area_id", c.param("building_id"));
        row.addProperty("district_name", district == null ? "" : str(district, "name"));
        row.addProperty("building_name", building == null ? "" : str(building, "name"));
        return Call.fail(200, c.param("address_id").isEmpty() ? "添加成功" : "修改成功");
    }

    private JsonObject deleteAddress(Call c) {
        JsonObject row = c.store.first("addresses", "id", c.param("address_id"));
        if (row == null) {
            return Call.fail(400, "地址不存在");
        }
        c.store.table("addresses").remove(row);
        return Call.fail(200, "删除成功");
    }

    /** The address becomes its user's only default. */
    private JsonObject defaultAddress(Call c) {
        JsonObject row = c.store.first("addresses", "id", c.param("address_id"));
        if (row == null) {
            return Call.fail(400, "地址不存在");
        }
        for (JsonObject other : rows(c.store.table("addresses"), r -> is(r, "user_id", str(row, "user_id")))) {
            other.addProperty("is_selected", other == row ? "1" : "0");
        }
        return Call.fail(200, "设置成功");
    }

    /** The campuses of a school, or the buildings of a campus (pid); none gives no list. ChangeAddressActivity reads them under data, by id. */
    private JsonObject areas(Call c) {
        JsonArray list = c.store.where("school_areas", "pid", c.param("pid"));
        if (list.size() == 0) {
            return Call.fail(200, "成功");
        }
        list.forEach(row -> row.getAsJsonObject().add("id", row.getAsJsonObject().get("area_id")));
        JsonObject reply = Call.ok("list", list);
        reply.add("data", list);
        return reply;
    }

    /** The posted order (order_sn) when it is the posting user's. */
    private static JsonObject order(Call c) {
        JsonObject order = c.store.first("orders", "order_sn", c.param("order_sn"));
        return order != null && is(order, "user_id", c.param("user_id")) ? order : null;
    }

    private static String nextOrderGoodsId(Call c) {
        int max = 0;
        for (JsonObject order : rows(c.store.table("orders"), o -> true)) {
            for (JsonObject line : rows(order.getAsJsonArray("OrderGoods"), g -> true)) {
                max = Math.max(max, (int) num(line, "id"));
            }
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
