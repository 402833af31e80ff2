/*
 * Browses the food screen against a BackendServer: the goods list by class, its class filter and
 * price sort, then the restaurant tab and one restaurant's page. Tabs are hosted as fragments that
 * are hidden and shown, so the helper waits for the visible fragment of a type. openRestaurant is
 * shared by both tests. It checks the restaurant list and the first restaurant's intent and goods,
 * then returns the page for further checks. The second test collects that restaurant twice and
 * adds one of its goods to the cart.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.campus.DormTestSupport;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.DeliciousFoodCActivity;
import com.campus.activity.RestaurantActivity;
import com.campus.model.DorMarketInfo;
import com.campus.model.GoodsTypeInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.config.AppConstants;
import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Food goods by class, the restaurants, and a restaurant's page. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Polls the host's fragments for one of the given type that is not hidden; the last match wins
     * if several are. The one-element array carries the find out of the lambda, since a lambda may
     * only capture effectively final locals.
     */
    private static <T extends Fragment> T shown(DeliciousFoodCActivity host, Class<T> type) {
        Fragment[] found = new Fragment[1];
        TestBackend.waitFor(() -> {
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && !fragment.isHidden()) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static ListAdapter goods(RestaurantActivity shop) {
        // The grid's adapter is a WrapperListAdapter, so the goods adapter is the one it wraps.
        // Its count leaves out any header or footer views.
        return ((WrapperListAdapter) ((GridView) shop.findViewById(R.id.hfgvContent_activity_restaurant)).getAdapter()).getWrappedAdapter();
    }

    private static RestaurantActivity openRestaurant() {
        DeliciousFoodCActivity host = Robolectric.buildActivity(DeliciousFoodCActivity.class).setup().get();
        host.findViewById(R.id.tvSelectSecond_select_title).performClick();
        RestaurantFragment restaurants = shown(host, RestaurantFragment.class);
        // Two restaurants are expected, with 一食堂快餐 first. Clicking position 0 must start the page
        // for restaurant 21.
        TestBackend.waitFor(() -> restaurants.restaurants.size() == 2);
        assertEquals("一食堂快餐", restaurants.restaurants.get(0).shop_name);
        restaurants.listView.performItemClick(null, 0, 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("21", open.getStringExtra("restaurant_id"));
        RestaurantActivity shop = Robolectric.buildActivity(RestaurantActivity.class, open).setup().get();
        // Both the goods and the name load asynchronously, so the wait covers the two together.
        TestBackend.waitFor(() -> goods(shop).getCount() == 2
                && ((TextView) shop.findViewById(R.id.tvRestaurantName_activity_restaurant)).getText().toString().equals("一食堂快餐"));
        DormTestSupport.assertDrawsRows((GridView) shop.findViewById(R.id.hfgvContent_activity_restaurant));
        return shop;
    }

    @Test
    public void browsesFoodByClassThenARestaurant() {
        TestBackend.signIn("1");
        // The food classes FirstActivity loads at the start (goods classes under 3).
        AppConstants.GOODS_SUB_TYPE_LIST.clear();
        for (JsonElement row : server.store.where("goods_classes", "pid", "3")) {
            AppConstants.GOODS_SUB_TYPE_LIST.add(new Gson().fromJson(row, GoodsTypeInfo.class));
        }
        DeliciousFoodCActivity host = Robolectric.buildActivity(DeliciousFoodCActivity.class).setup().get();
        DeliciousFoodFragment food = shown(host, DeliciousFoodFragment.class);
        // Three food goods in all. The 甜点 filter narrows them to one and 全部 brings back all three.
        TestBackend.waitFor(() -> food.products.size() == 3);
        DormTestSupport.assertDrawsRows(food.gridView);
        food.allShoppingButton.performClick();
        DormTestSupport.option(
                (ViewGroup) food.getView().findViewById(R.id.llAllShoppingPart_fragment_delicious), "甜点").performClick();
        TestBackend.waitFor(() -> food.products.size() == 1);
        DorMarketInfo cake = food.products.get(0);
        assertEquals("提拉米苏", cake.goods_name);
        food.allShoppingButton.performClick();
        DormTestSupport.option((ViewGroup) food.getView().findViewById(R.id.llAllShoppingPart_fragment_delicious), "全部").performClick();
        TestBackend.waitFor(() -> food.products.size() == 3);
        food.sortButton.performClick();
        DormTestSupport.option((ViewGroup) food.getView().findViewById(R.id.llSortPart_fragment_delicious), "价格升序").performClick();
        // Sorting by price ascending gives 13.00, 15.00, 22.00. The wait checks the first price so
        // the sorted list has arrived before the other two are read.
        TestBackend.waitFor(() -> food.products.size() == 3 && food.products.get(0).sale_price.equals("13.00"));
        assertEquals("15.00 22.00", food.products.get(1).sale_price + " " + food.products.get(2).sale_price);

        RestaurantActivity shop = openRestaurant();
        assertEquals("一食堂快餐", ((TextView) shop.findViewById(R.id.tvTitle_base_title)).getText().toString());
        assertEquals("第一食堂二楼", ((TextView) shop.findViewById(R.id.tvRestaurantAddress_activity_restaurant)).getText().toString());
    }

    @Test
    public void collectsARestaurantOnceAndAddsItsFoodToTheCart() {
        TestBackend.signIn("1");
        RestaurantActivity shop = openRestaurant();
        shop.findViewById(R.id.ivRight_base_title).performClick();
        // The first click stores a collect for shop 21. The second is refused with a toast, and
        // the store keeps one row.
        TestBackend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store.first("collects", "shop_id", "21"));
        shop.findViewById(R.id.ivRight_base_title).performClick();
        TestBackend.waitFor(() -> "您已收藏过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.where("collects", "shop_id", "21").size());

        TextView count = (TextView) shop.findViewById(R.id.tvShoppingCartNum_activity_restaurant);
        // The badge should show the user's cart total from the store, so the test waits for it to
        // load before adding.
        String before = String.valueOf(DormTestSupport.cartTotal(server, "1"));
        TestBackend.waitFor(() -> count.getText().toString().equals(before));
        TestBackend.assertShown(shop, R.id.ivAddCart_single_shopping_item);
        goods(shop).getView(0, null, null).findViewById(R.id.ivAddCart_single_shopping_item).performClick();
        // One add raises the total by one, for example 4 to 5. It also stores a carts row for
        // goods 201 with business_type 2.
        String after = String.valueOf(Integer.parseInt(before) + 1);
        TestBackend.waitFor(() -> server.store.first("carts", "goods_id", "201") != null && count.getText().toString().equals(after));
        assertEquals("2", server.store.first("carts", "goods_id", "201").get("business_type").getAsString());
    }
}
