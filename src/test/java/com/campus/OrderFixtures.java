/*
 * Seeds the BackendServer's store for order tests. signIn signs the user in through TestBackend
 * and adds shop 901 with goods 901 and 902 once. cartRow appends a cart row for that shop and
 * returns it so the test can refer to it. Rows are written as lenient JSON text with single quotes
 * and unquoted names, which Gson's JsonParser.parseString accepts.
 */
package com.campus;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendServer;

/** Signs a user in (TestBackend.signIn), and puts a shop with two goods and cart rows in the stand-in's state. */
public final class OrderFixtures {
    private OrderFixtures() {
    }

    public static void signIn(BackendServer server, String userId) {
        TestBackend.signIn(userId);
        // The shop and its goods are added only when shop 901 is absent, so a second signIn on the
        // same store state adds no duplicates.
        if (server.store.first("shops", "shop_id", "901") == null) {
            server.store.table("shops").add(json("{shop_id:'901', shop_name:'文具店', school_id:'9001'}"));
            server.store.table("goods").add(json("{goods_id:'901', shop_id:'901', school_id:'9001', goods_name:'笔记本',"
                    + " goods_index_img:'goods/901.png', market_price:'8.00', sale_price:'5.50', is_free_send:'0'}"));
            server.store.table("goods").add(json("{goods_id:'902', shop_id:'901', school_id:'9001', goods_name:'钢笔',"
                    + " goods_index_img:'goods/902.png', market_price:'5.00', sale_price:'3.00', is_free_send:'0'}"));
        }
    }

    /** A mall cart row, as the mall's add-to-cart keeps it. */
    public static JsonObject cartRow(BackendServer server, String userId, String cartId, String goodsId, int num) {
        // Every value is stored as a string, goods_num included.
        JsonObject row = json("{cart_id:'" + cartId + "', user_id:'" + userId + "', shop_id:'901', goods_id:'" + goodsId + "', goods_num:'"
                + num + "', school_id:'9001', business_type:'3'}");
        server.store.table("carts").add(row);
        return row;
    }

    public static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
