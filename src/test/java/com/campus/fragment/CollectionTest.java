/*
 * Exercises favouriting and un-favouriting under Robolectric, checking each outcome both in the
 * screens and in the server's "collects" table. The first test favourites goods 1 and shop 1 from
 * their detail screens, finds each in its tab of MineCollectionActivity, then deletes the goods
 * row through its confirm dialog. The second stores two shop favourites, asks for a page past the
 * end, and deletes one shop. Each test signs in user 1 and clears that user's rows first, so
 * neither depends on what the other left.
 */
package com.campus.fragment;

import static com.campus.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.MineCollectionActivity;
import com.campus.activity.ProductDetailsActivity;
import com.campus.activity.ShopDetailActivity;
import com.google.gson.JsonElement;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Favouriting a product and a shop, seeing both in "my collection" and deleting one, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * Shared by both tests and by collects; it is assigned once in startBackend before any test
     * runs.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Counts user 1's collects rows whose type matches. The tests treat "1" as goods and "2" as
     * shops: after one goods and one shop favourite, collects("1") and collects("2") each return
     * 1.
     */
    private static int collects(String type) {
        int n = 0;
        for (JsonElement e : server.store.where("collects", "user_id", "1")) {
            n += e.getAsJsonObject().get("type").getAsString().equals(type) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void favouritesAProductAndAShopSeesBothAndDeletesOne() {
        TestBackend.signIn("1");
        // Looks up the first match again after each removal, so the loop ends only when user 1 has
        // no favourites and the counts below start at zero.
        while (server.store.first("collects", "user_id", "1") != null) {
            server.store.table("collects").remove(server.store.first("collects", "user_id", "1"));
        }
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("is_mall", true).putExtra("goods_id", "1")).setup().get();
        TestBackend.waitFor(() -> "蓝牙耳机".equals(text(product, R.id.tvName_activity_productdetails)));
        product.findViewById(R.id.tvCollection_activity_productdetails).performClick();
        // Polls the server store rather than the screen, so this passes only once the favourite
        // has reached the backend.
        TestBackend.waitFor(() -> collects("1") == 1);
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("is_mall", true).putExtra("shop_id", "1")).setup().get();
        TestBackend.waitFor(() -> "校园数码店".equals(text(shop, R.id.tvTitle_base_title)));
        shop.findViewById(R.id.tvCollection_activity_shopdetail).performClick();
        TestBackend.waitFor(() -> collects("2") == 1);

        MineCollectionActivity collection = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        // Index 0 is the goods tab; the shop fragment is looked up at index 1 only after its tab
        // button is tapped and the main looper has run.
        CollectionDeliFragment goods = (CollectionDeliFragment) collection.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> goods.collectionList.size() == 1);
        assertEquals("蓝牙耳机", goods.collectionList.get(0).Goods.goods_name);
        collection.findViewById(R.id.btnStorePart_activity_minecollection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionStoreFragment shops = (CollectionStoreFragment) collection.getSupportFragmentManager().getFragments().get(1);
        TestBackend.waitFor(() -> shops.collectionList.size() == 1);
        assertEquals("校园数码店", shops.collectionList.get(0).Shop.shop_name);

        TestBackend.assertShown(collection, R.id.ivDelete_restaurant_item);
        // The goods row's delete, confirmed, removes it; the shop stays.
        collection.findViewById(R.id.btnDeliPart_activity_minecollection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turns the header count into a child index among the visible rows: with one header and
        // the list at the top, child 1 is the first data row.
        int row = goods.listView.getHeaderViewsCount() - goods.listView.getFirstVisiblePosition();
        goods.listView.getChildAt(row).findViewById(R.id.ivDelete_collection_deli_item).performClick();
        // The deletion is sent only after the positive button, so the toast and the store count
        // are awaited together.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()) && collects("1") == 0);
        // The list is reloaded and drawn again without the row.
        int empty = goods.listView.getHeaderViewsCount() + goods.listView.getFooterViewsCount();
        TestBackend.waitFor(() -> goods.listView.getCount() == empty);
        // Runs the posted layout tasks so the removed row's views are gone before searching for a
        // delete icon.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(null, goods.listView.findViewById(R.id.ivDelete_collection_deli_item));
        assertEquals(1, collects("2"));
    }

    @Test
    public void deletingAShopAfterScrollingPastTheLastPageKeepsTheOtherShopListed() {
        TestBackend.signIn("1");
        server.store.removeWhere("collects", "user_id", "1");
        for (String id : new String[] {"1", "2"}) {
            ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                    new Intent().putExtra("is_mall", true).putExtra("shop_id", id)).setup().get();
            // Waiting for all replies before and after the tap stores each favourite before the
            // next shop screen opens.
            TestBackend.waitForReplies();
            shop.findViewById(R.id.tvCollection_activity_shopdetail).performClick();
            TestBackend.waitForReplies();
        }
        assertEquals(2, collects("2"));
        MineCollectionActivity collection = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        collection.findViewById(R.id.btnStorePart_activity_minecollection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionStoreFragment shops = (CollectionStoreFragment) collection.getSupportFragmentManager().getFragments().get(1);
        TestBackend.waitFor(() -> shops.collectionList.size() == 2);
        // Calls load-more directly to request the page after the two shops already listed, then
        // waits on this fragment's own queue.
        new CollectionStorePullListener(shops).onLoadMore();
        TestBackend.waitForReplies(shops.requestQueue);

        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        int row = shops.listView.getHeaderViewsCount() - shops.listView.getFirstVisiblePosition();
        shops.listView.getChildAt(row).findViewById(R.id.ivDelete_restaurant_item).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the store and the fragment's list must drop to one, so the page past the end has
        // not cleared the other shop.
        TestBackend.waitFor(() -> collects("2") == 1 && shops.collectionList.size() == 1);
    }
}
