/*
 * Tests the shop detail, shop products and other-shops screens against the shared backend server.
 * open builds ShopDetailActivity with is_mall and a shop id and waits until its details arrive;
 * collects counts one user's collect rows for one shop in server.store. Tests sign a user in or
 * out with TestBackend.signIn, drive clicks and scroll callbacks, and check the loaded lists, the
 * toasts and the store rows.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.campus.R;
import com.campus.TestBackend;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A shop's details, products, recommended shops and collecting it, and the other shops, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Started once for the class; collect rows added by one test remain for later tests.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static ShopDetailActivity open(String shopId) {
        Intent intent = new Intent().putExtra("is_mall", true).putExtra("shop_id", shopId);
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        // Waits until shopDetails is set, so product, recommendation and collect checks run on a
        // loaded screen.
        TestBackend.waitFor(() -> activity.shopDetails != null);
        return activity;
    }

    private static int collects(String userId, String shopId) {
        int n = 0;
        // Filters the shop's collect rows by user id, counting each match once.
        for (com.google.gson.JsonElement e : server.store.where("collects", "shop_id", shopId)) {
            n += e.getAsJsonObject().get("user_id").getAsString().equals(userId) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void opensShopWithProductsAndRecommendationThenCollectsItOnce() {
        TestBackend.signIn("2");
        ShopDetailActivity shop = open("1");
        // Shop 1 loads three products and exactly one recommended shop.
        assertEquals(3, shop.productionItems.size());
        assertEquals("潮流服饰店", shop.recommendList.get(0).shop_name);
        assertEquals(1, shop.recommendList.size());

        // The first tap stores one collect row for user 2; the second gets a different toast and
        // must leave the count at one.
        shop.collectionText.performClick();
        TestBackend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, collects("2", "1"));
        shop.collectionText.performClick();
        TestBackend.waitFor(() -> "您已收藏过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, collects("2", "1"));

        // The store view starts ShopProductionActivity; the test builds that screen from the
        // recorded intent so it gets the same extras.
        shop.findViewById(R.id.tvStore_activity_shopdetail).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopProductionActivity.class.getName(), next.getComponent().getClassName());
        ShopProductionActivity products = Robolectric.buildActivity(ShopProductionActivity.class, next).setup().get();
        TestBackend.waitFor(() -> products.productionList.size() == 3);
        assertEquals("蓝牙耳机", products.productionList.get(0).goods_name);
        // Scrolled past the last page first, the sales sort still lists from its first page.
        ShopProductionScrollListener scroll = new ShopProductionScrollListener(products);
        // Four visible of four total puts the last item on screen, so going idle asks for another
        // page before the sort is changed.
        scroll.onScroll(products.gridView, 0, 4, 4);
        scroll.onScrollStateChanged(products.gridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.waitForReplies();
        // Tapping numText switches to the sales sort; the list must restart from that sort's first
        // page, whose first and third items are checked.
        products.numText.performClick();
        TestBackend.waitFor(() -> "U盘 32G".equals(products.productionList.get(0).goods_name));
        assertEquals("充电宝", products.productionList.get(2).goods_name);
    }

    @Test
    public void collectingWhenSignedOutOpensLogin() {
        // signIn(null) leaves no user signed in, so collecting must open LoginActivity and store
        // nothing for shop 2.
        TestBackend.signIn(null);
        ShopDetailActivity shop = open("2");
        int before = server.store.where("collects", "shop_id", "2").size();
        shop.collectionText.performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(before, server.store.where("collects", "shop_id", "2").size());
    }

    @Test
    public void chatBeforeTheShopHasLoadedOpensNothing() {
        TestBackend.signIn("2");
        // Shop id 999 is opened without open(), which would wait for shopDetails forever if none
        // arrive; waitForReplies lets the request finish first.
        Intent intent = new Intent().putExtra("is_mall", true).putExtra("shop_id", "999");
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        TestBackend.waitForReplies();
        shop.findViewById(R.id.tvShop_activity_shopdetail).performClick();
        // The chat view must start no activity while the shop's details are not loaded.
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void otherShopsListsTheShopsOfTheMall() {
        TestBackend.signIn("2");
        OtherShopActivity other = Robolectric.buildActivity(OtherShopActivity.class).setup().get();
        // Waits for four shops, then checks they are listed in id order 1 to 4 and that the first
        // row's name view shows the first shop.
        TestBackend.waitFor(() -> other.shopAdapter.getCount() == 4);
        List<String> ids = new ArrayList<>();
        other.shops.forEach(s -> ids.add(s.shop_id));
        assertEquals(List.of("1", "2", "3", "4"), ids);
        View row = other.shopAdapter.getView(0, null, null);
        assertEquals("校园数码店", ((TextView) row.findViewById(R.id.tvName_othershop_item)).getText().toString());
    }
}
