/*
 * Tests the dorm supermarket flow under Robolectric against a backend server shared by the class.
 * With no store id saved, DormitorySMActivity hands off to ChangeAddressActivity. Picking a store
 * there saves the store id and reopens the supermarket, which is then filtered by category, sorted
 * by price and used to add goods to the cart. openStore saves the id and waits for every pending
 * reply before returning. The category list is a static global, so the tests that open the filter
 * panel rebuild it first.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.campus.CampusApplication;
import com.campus.DormTestSupport;
import com.campus.R;
import com.campus.TestBackend;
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

/** Pick a dorm supermarket, filter its goods and add one to the cart. */
@RunWith(RobolectricTestRunner.class)
public class DormitorySupermarketTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static DormitorySMActivity openStore(String storeId) {
        // The saved store id decides which store the screen loads. An empty id sends it to
        // ChangeAddressActivity instead.
        CampusApplication.saveString("mDormitory_id", storeId);
        DormitorySMActivity activity = Robolectric.buildActivity(DormitorySMActivity.class).setup().get();
        // It loads on create and again on resume.
        TestBackend.waitForReplies();
        return activity;
    }

    @Test
    public void picksAStoreFiltersItsGoodsAndAddsOneToTheCart() {
        TestBackend.signIn("1");
        // The dorm classes FirstActivity loads at the start (goods classes under 2).
        AppConstants.GOODS_TYPE_LIST.clear();
        for (JsonElement row : server.store.where("goods_classes", "pid", "2")) {
            AppConstants.GOODS_TYPE_LIST.add(new Gson().fromJson(row, GoodsTypeInfo.class));
        }
        // An empty id makes the screen redirect to the store picker.
        CampusApplication.saveString("mDormitory_id", "");
        DormitorySMActivity first = Robolectric.buildActivity(DormitorySMActivity.class).setup().get();
        Intent pick = shadowOf(first).getNextStartedActivity();
        assertEquals(ChangeAddressActivity.class.getName(), pick.getComponent().getClassName());

        // The first campus and its first building are chosen for the user; their store is listed.
        ChangeAddressActivity address = Robolectric.buildActivity(ChangeAddressActivity.class, pick).setup().get();
        TestBackend.waitFor(() -> address.shopItems.size() == 1);
        assertEquals("东1栋便利店", address.shopItems.get(0).shop_name);
        assertEquals("共3件商品", ((android.widget.TextView) address.shopAdapter.getView(0, null, null)
                .findViewById(R.id.tvShopGoods_schoolbuilding_item)).getText().toString());
        ListView stores = (ListView) address.findViewById(R.id.lvContentNext_activity_changeaddress);
        // Clicking store 0 saves its id, 11, and reopens the supermarket.
        stores.performItemClick(null, 0, 0);
        assertEquals("11", CampusApplication.preferences.getString("mDormitory_id", ""));
        assertEquals(DormitorySMActivity.class.getName(), shadowOf(address).getNextStartedActivity().getComponent().getClassName());

        DormitorySMActivity store = openStore("11");
        assertEquals(3, store.goodsList.size());
        // Checks that the grid actually draws its rows, not only that the list holds them.
        DormTestSupport.assertDrawsRows(store.goodsGridView);
        store.allShoppingButton.performClick();
        DormTestSupport.option((ViewGroup) store.findViewById(R.id.llAllShoppingPart_activity_dormitorysm), "饮料").performClick();
        TestBackend.waitFor(() -> store.goodsList.size() == 1);
        DorMarketInfo cola = store.goodsList.get(0);
        assertEquals("可乐", cola.goods_name);

        // The cart badge starts at user 1's current cart total, which earlier tests may have
        // changed, so the expected value is computed rather than fixed.
        String before = String.valueOf(DormTestSupport.cartTotal(server, "1"));
        TestBackend.waitFor(() -> store.shopCartNumView.getText().toString().equals(before));
        TestBackend.assertShown(store, R.id.ivAddCart_single_shopping_item);
        store.goodsAdapter.getView(0, null, store.goodsGridView).findViewById(R.id.ivAddCart_single_shopping_item).performClick();
        // One more than the starting badge, so a badge of 4 becomes "5".
        String after = String.valueOf(Integer.parseInt(before) + 1);
        // Waits on both the new cart row and the badge, since the badge only updates after the
        // server replies.
        TestBackend.waitFor(() -> server.store.first("carts", "goods_id", "102") != null && store.shopCartNumView.getText().toString().equals(after));
        assertEquals("1", server.store.first("carts", "goods_id", "102").get("user_id").getAsString());
    }

    @Test
    public void aCategoryWithoutGoodsEmptiesTheGrid() {
        TestBackend.signIn("1");
        AppConstants.GOODS_TYPE_LIST.clear();
        for (JsonElement row : server.store.where("goods_classes", "pid", "2")) {
            AppConstants.GOODS_TYPE_LIST.add(new Gson().fromJson(row, GoodsTypeInfo.class));
        }
        DormitorySMActivity store = openStore("12");
        assertEquals(1, store.goodsList.size());
        store.allShoppingButton.performClick();
        DormTestSupport.option((ViewGroup) store.findViewById(R.id.llAllShoppingPart_activity_dormitorysm), "饮料").performClick();
        TestBackend.waitForReplies();
        assertEquals(0, store.goodsList.size());
        // The GridView's count has to match its adapter, both 0 here, which shows the grid redrew
        // after the empty result.
        assertEquals(store.goodsGridView.getAdapter().getCount(), store.goodsGridView.getCount());
    }

    @Test
    public void sortsTheStoreGoodsByPrice() {
        TestBackend.signIn("1");
        DormitorySMActivity store = openStore("11");
        store.sortButton.performClick();
        DormTestSupport.option((ViewGroup) store.findViewById(R.id.llSortPart_activity_dormitorysm), "价格降序").performClick();
        // Sorting by price descending puts 牙膏 first. The size check excludes the unsorted load
        // that came before.
        TestBackend.waitFor(() -> store.goodsList.size() == 3 && store.goodsList.get(0).goods_name.equals("牙膏"));
        assertEquals("薯片", store.goodsList.get(1).goods_name);
        assertEquals("可乐", store.goodsList.get(2).goods_name);
    }

    @Test
    public void addingToTheCartLoggedOutOpensLogin() {
        TestBackend.signIn("1");
        DormitorySMActivity store = openStore("11");
        // Signs out after the goods have loaded, so the tap finds no user and has to open the
        // login screen.
        TestBackend.signIn(null);
        store.goodsAdapter.getView(0, null, store.goodsGridView).findViewById(R.id.ivAddCart_single_shopping_item).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        // No cart row may be created for the tapped goods.
        assertNull(server.store.first("carts", "goods_id", store.goodsList.get(0).goods_id));
    }
}
