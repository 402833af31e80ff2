// Stand-in for the campus backend: the mall's shops and goods, their search, collections (favourites) and the per-user cart;
// comment counts come from ActivityRoutes' goods_comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Store.is;
import static backend.Store.matches;
import static backend.Store.nextId;
import static backend.Store.num;
import static backend.Store.rows;
import static backend.Store.str;

public class MallRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("consumer/shop/campusMallGoodsUp", c -> Call.ok("data", showcase(c)));
        routes.put("member/Cate/index", c -> Call.ok("data", showcase(c)));
        routes.put("consumer/shop/campusMallGoodsDown", this::mallGoods);
        routes.put("member/Cate/cateIndex", this::classGoods);
        routes.put("consumer/shop/getGoodsList", this::shopGoods);
        routes.put("consumer/shop/getGoodsDetail", this::goodsDetail);
        routes.put("consumer/shop/getCampusMallShopList", this::mallShops);
        routes.put("member/Cate/shopIndex", this::classShops);
        routes.put("consumer/shop/getShopDetail", this::shopDetail);
        routes.put("consumer/Collect/addCollect", this::addCollect);
        routes.put("consumer/Cart/addCart", this::addCart);
        routes.put("member/Cate/cateSearch", c -> hotSearch(c, "1"));
        routes.put("member/Cate/shopSearch", c -> hotSearch(c, "2"));
    }

    /** Banner goods (roll = 1), the newest and the best-selling of the campus mall. */
    private JsonObject showcase(Call c) {
        List<JsonObject> goods = rows(c.store.table("goods"), g -> is(g, "goods_type_top_id", "3") && inSchool(c, g));
        JsonArray roll = new JsonArray();
        goods.stream().filter(g -> is(g, "roll", "1")).forEach(roll::add);
        JsonObject data = new JsonObject();
        data.add("roll_imgs", roll);
        goods.stream().max(Comparator.comparing(g -> str(g, "created_time"))).ifPresent(g -> data.add("New", g));
        goods.stream().max(Comparator.comparingDouble(g -> num(g, "sale_num"))).ifPresent(g -> data.add("hot", g));
        return data;
    }

    /** Goods of a top type, one class (none or "0" for all) and a name, sorted by the two-digit code and paged. */
    private JsonObject mallGoods(Call c) {
        String name = c.param("goods_name");
        if (!name.isEmpty() && c.param("page").equals("1")) {
            countSearch(c, "1", "goods_name", name);
        }
        List<JsonObject> goods = rows(c.store.table("goods"), g -> inSchool(c, g)
                && matches(g, "goods_type_top_id", c.param("goods_type_top_id"))
                && (c.param("goods_big_type_id").equals("0") || matches(g, "goods_type_id", c.param("goods_big_type_id")))
                && str(g, "goods_name").contains(name));
        sortByCode(goods, c.param("sort"), g -> num(g, "sale_price"), g -> str(g, "created_time"), g -> num(g, "sale_num"));
        return Call.pageOrNone(c.limitPage(goods));
    }

    /** Goods of a class or of its sub-classes (gc_id), paged. */
    private JsonObject classGoods(Call c) {
        String classId = c.param("gc_id");
        List<JsonObject> goods = rows(c.store.table("goods"), g -> is(g, "goods_type_top_id", "3")
                && (classId.isEmpty() || is(g, "goods_type_id", classId)
                        || classId.equals(parentClass(c, str(g, "goods_type_id")))));
        JsonArray page = c.limitPage(goods);
        if (page.size() == 0) {
            return Call.fail(250, "暂无数据");
        }
        return Call.ok("return_data", page);
    }

    /** A shop's goods (goods_type_id is the top type or the class, "0" all), ordered by order_by and sort_direction. */
    private JsonObject shopGoods(Call c) {
        String type = c.param("goods_type_id");
        List<JsonObject> goods = rows(c.store.table("goods"), g -> inSchool(c, g)
                && matches(g, "shop_id", c.param("shop_id"))
                && (type.isEmpty() || type.equals("0") || is(g, "goods_type_top_id", type) || is(g, "goods_type_id", type)));
        Comparator<JsonObject> order;
        switch (c.param("order_by")) {
        case "price":
            order = Comparator.comparingDouble(g -> num(g, "sale_price"));
            break;
        case "sale":
            order = Comparator.comparingDouble(g -> num(g, "sale_num"));
            break;
        case "time":
            order = Comparator.comparing(g -> str(g, "created_time"));
            break;
        default:
            order = Comparator.comparingDouble(g -> num(g, "goods_id"));
        }
        goods.sort(c.param("sort_direction").equals("DESC") ? order.reversed() : order);
        return Call.pageOrNone(c.limitPage(goods));
    }

    private JsonObject goodsDetail(Call c) {
        JsonObject goods = c.store.first("goods", "goods_id", c.param("goods_id"));
        if (goods == null) {
            return Call.fail(400, "商品不存在");
        }
        goods.addProperty("view_num", String.valueOf((int) num(goods, "view_num") + 1));
        JsonObject data = withComments(c, goods, "goods_id");
        data.add("shop", c.store.first("shops", "shop_id", str(goods, "shop_id")));
        data.addProperty("is_collect", collected(c, "1", "goods_id", str(goods, "goods_id")) ? "1" : "0");
        data.add("like", neighbours(goodsOf(c, goods, g -> true), goods));
        return Call.ok("data", data);
    }

    /** Shops of a top type that sell goods of a class, by name, sorted by their goods and paged. */
    private JsonObject mallShops(Call c) {
        String name = c.param("shop_name");
        if (!name.isEmpty() && c.param("page").equals("1")) {
            countSearch(c, "2", "shop_name", name);
        }
        String classId = c.param("goods_big_type_id");
        List<JsonObject> shops = rows(c.store.table("shops"), s -> inSchool(c, s)
                && matches(s, "goods_type_top_id", c.param("goods_type_top_id"))
                && str(s, "shop_name").contains(name)
                && (classId.isEmpty() || !goodsOf(c, s, g -> is(g, "goods_type_id", classId)).isEmpty()));
        shops.replaceAll(s -> withComments(c, s, "shop_id"));
        sortByCode(shops, c.param("sort"),
                s -> goodsOf(c, s, g -> true).stream().mapToDouble(g -> num(g, "sale_price")).min().orElse(0),
                s -> str(s, "created_time"),
                s -> goodsOf(c, s, g -> true).stream().mapToDouble(g -> num(g, "sale_num")).sum());
        return Call.pageOrNone(c.limitPage(shops));
    }

    /** Shops of a business class (the app posts it as bc_ic), of all such shops when none is posted, paged; an empty page has no list. */
    private JsonObject classShops(Call c) {
        String classId = c.param("bc_ic");
        List<JsonObject> shops = rows(c.store.table("shops"), s -> !str(s, "bc_id").isEmpty() && matches(s, "bc_id", classId));
        shops.replaceAll(s -> withComments(c, s, "shop_id"));
        JsonArray page = c.limitPage(shops);
        JsonObject reply = Call.fail(200, "成功");
        if (page.size() > 0) {
            reply.add("list", page);
        }
        return reply;
    }

    private JsonObject shopDetail(Call c) {
        JsonObject shop = c.store.first("shops", "shop_id", c.param("shop_id"));
        if (shop == null) {
            return Call.fail(400, "店铺不存在");
        }
        shop.addProperty("view_num", String.valueOf((int) num(shop, "view_num") + 1));
        JsonObject data = withComments(c, shop, "shop_id");
        JsonArray goods = new JsonArray();
        goodsOf(c, shop, g -> true).stream().limit(4).forEach(goods::add);
        data.add("goods_list", goods);
        data.addProperty("is_collect", collected(c, "2", "shop_id", str(shop, "shop_id")) ? "1" : "0");
        data.add("like", neighbours(rows(c.store.table("shops"), s -> is(s, "school_id", str(shop, "school_id"))), shop));
        return Call.ok("data", data);
    }

    /** Keeps a goods (type 1) or a shop (type 2) among the user's collections, once. */
    private JsonObject addCollect(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        boolean goods = c.param("type").equals("1");
        String field = goods ? "goods_id" : "shop_id";
        if (c.store.first(goods ? "goods" : "shops", field, c.param(field)) == null) {
            return Call.fail(400, goods ? "商品不存在" : "店铺不存在");
        }
        if (collected(c, c.param("type"), field, c.param(field))) {
            return Call.fail(400, "您已收藏过了");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(c.store.table("collects"), "id"));
        for (String name : new String[] {"user_id", "type", "business_type", "school_id", field}) {
            row.addProperty(name, c.param(name));
        }
        c.store.table("collects").add(row);
        return Call.fail(200, "收藏成功");
    }

    /** Adds one of a goods to the user's cart: a new row, or one more on the row it has. */
    private JsonObject addCart(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        JsonObject goods = c.store.first("goods", "goods_id", c.param("goods_id"));
        if (goods == null) {
            return Call.fail(400, "商品不存在");
        }
        JsonArray carts = c.store.table("carts");
        for (JsonObject row : rows(carts, r -> is(r, "user_id", c.param("user_id")) && is(r, "goods_id", c.param("goods_id")))) {
            row.addProperty("goods_num", String.valueOf((int) num(row, "goods_num") + 1));
            return Call.fail(200, "加入购物车成功");
        }
        JsonObject row = new JsonObject();
        row.addProperty("cart_id", nextId(carts, "cart_id"));
        row.addProperty("user_id", c.param("user_id"));
        row.add("shop_id", goods.get("shop_id"));
        row.addProperty("goods_id", c.param("goods_id"));
        row.addProperty("goods_num", "1");
        row.addProperty("school_id", c.param("school_id"));
        row.addProperty("business_type", c.param("business_type"));
        carts.add(row);
        return Call.fail(200, "加入购物车成功");
    }

    /** The most searched goods (type 1) or shop (type 2) names. */
    private JsonObject hotSearch(Call c, String type) {
        List<JsonObject> terms = rows(c.store.where("hot_searches", "type", type), t -> true);
        terms.sort(Comparator.comparingDouble((JsonObject t) -> num(t, "search_num")).reversed());
        JsonArray list = new JsonArray();
        terms.stream().limit(Call.PAGE_SIZE).forEach(list::add);
        return Call.ok("list", list);
    }

    private static void countSearch(Call c, String type, String field, String name) {
        for (JsonObject term : rows(c.store.where("hot_searches", "type", type), t -> is(t, field, name))) {
            term.addProperty("search_num", String.valueOf((int) num(term, "search_num") + 1));
            return;
        }
        JsonObject term = new JsonObject();
        term.addProperty("id", nextId(c.store.table("hot_searches"), "id"));
        term.addProperty("type", type);
        term.addProperty(field, name);
        term.addProperty("search_num", "1");
        c.store.table("hot_searches").add(term);
    }

    /** A copy of a goods or shop row with its comment count, its quality and service score totals and their average (0 with none). */
    private static JsonObject withComments(Call c, JsonObject row, String field) {
        JsonObject copy = row.deepCopy();
        List<JsonObject> comments = rows(c.store.where("goods_comments", field, str(row, field)), m -> true);
        copy.addProperty("comment_num", String.valueOf(comments.size()));
        copy.addProperty("comment_quality", String.valueOf(comments.stream().mapToInt(m -> (int) num(m, "comment_quality")).sum()));
        copy.addProperty("comment_service", String.valueOf(comments.stream().mapToInt(m -> (int) num(m, "comment_service")).sum()));
        copy.addProperty("average_score", String.valueOf(comments.isEmpty() ? 0
                : (num(copy, "comment_quality") + num(copy, "comment_service")) / (2 * comments.size())));
        return copy;
    }

    private static boolean collected(Call c, String type, String field, String id) {
        return !rows(c.store.table("collects"), r -> is(r, "user_id", c.param("user_id"))
                && is(r, "type", type) && is(r, field, id)).isEmpty();
    }

    /** The rows before and after one row of a list, as {last, next}. */
    private static JsonObject neighbours(List<JsonObject> rows, JsonObject row) {
        int at = rows.indexOf(row);
        JsonObject like = new JsonObject();
        if (at > 0) {
            like.add("last", rows.get(at - 1));
        }
        if (at >= 0 && at < rows.size() - 1) {
            like.add("next", rows.get(at + 1));
        }
        return like;
    }

    private static List<JsonObject> goodsOf(Call c, JsonObject shop, Predicate<JsonObject> test) {
        return rows(c.store.where("goods", "shop_id", str(shop, "shop_id")), test);
    }

    private static String parentClass(Call c, String classId) {
        JsonObject goodsClass = c.store.first("goods_classes", "id", classId);
        return goodsClass == null ? "" : str(goodsClass, "pid");
    }

    /** Code "11"/"12" sorts by price up/down, "21"/"22" by time, "31"/"32" by sales; others keep the order. */
    private static void sortByCode(List<JsonObject> rows, String code, java.util.function.ToDoubleFunction<JsonObject> price,
            java.util.function.Function<JsonObject, String> time, java.util.function.ToDoubleFunction<JsonObject> sales) {
        if (code.length() != 2) {
            return;
        }
        Comparator<JsonObject> order;
        switch (code.charAt(0)) {
        case '1':
            order = Comparator.comparingDouble(price);
            break;
        case '2':
            order = Comparator.comparing(time);
            break;
        case '3':
            order = Comparator.comparingDouble(sales);
            break;
        default:
            return;
        }
        rows.sort(code.charAt(1) == '2' ? order.reversed() : order);
    }

    private static boolean inSchool(Call c, JsonObject row) {
        return matches(row, "school_id", c.param("school_id"));
    }
}
