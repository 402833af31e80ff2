/*
 * Drives the product detail and shopping detail screens under Robolectric against one backend
 * started per class, and checks their effects by reading its store tables directly. The helpers
 * count a user's cart units and favourite rows for a goods, and open a product screen only once
 * its goods info has loaded. Each test first signs in or out, then taps buttons and waits for the
 * background replies with TestBackend.waitFor before asserting. Cart counts are taken before each
 * action, so the assertions hold whatever earlier tests left in the shared store.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.campus.DormTestSupport;
import com.campus.R;
import com.campus.TestBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A product's details and comments, favouriting it, chatting with the seller, adding it to the cart and buying it now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Shared by every test in the class, so rows that one test adds or removes are still there for
     * the next. Tests compare against counts taken first rather than fixed numbers.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** How many of a goods the user's cart holds on the stand-in. */
    private static int inCart(String userId, String goodsId) {
        // Returns goods_num of the first cart row for this user whose goods_id matches, or 0 when
        // there is none. A second matching row would be ignored.
        for (JsonElement e : server.store.where("carts", "user_id", userId)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("goods_id").getAsString().equals(goodsId)) {
                return row.get("goods_num").getAsInt();
            }
        }
        return 0;
    }

    /**
     * Counts the goods' favourite rows whose user_id matches, so a duplicate favourite gives 2 and
     * fails the equality check in the first test.
     */
    private static int collects(String userId, String goodsId) {
        int n = 0;
        for (JsonElement e : server.store.where("collects", "goods_id", goodsId)) {
            n += e.getAsJsonObject().get("user_id").getAsString().equals(userId) ? 1 : 0;
        }
        return n;
    }

    private static ProductDetailsActivity openProduct(String goodsId) {
        // is_mall set to true selects the mall form of the detail screen, and goods_id selects the
        // product.
        Intent intent = new Intent().putExtra("is_mall", true).putExtra("goods_id", goodsId);
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Waits for the goods info reply, so callers can tap buttons that depend on it.
        TestBackend.waitFor(() -> product.goodsInfo != null);
        return product;
    }

    @Test
    public void productShowsCommentsThenIsFavouritedAddedToCartAndBought() {
        TestBackend.signIn("2");
        // The comment count and score sum come from the store first, so the expected star value
        // fits whatever rows goods 1 has. Each comment adds two scores: comments scored 4+5 and
        // 5+5 give 19 over 4 scores, which is 4.75.
        int comments = 0;
        float scores = 0;
        for (JsonElement e : server.store.where("goods_comments", "goods_id", "1")) {
            comments++;
            scores += e.getAsJsonObject().get("comment_quality").getAsFloat() + e.getAsJsonObject().get("comment_service").getAsFloat();
        }
        // Copied into an effectively final local so the lambda can read it, since comments is
        // reassigned in the loop.
        int shown = comments;
        ProductDetailsActivity product = openProduct("1");
        // Waits until every stored comment is in the screen's list before the name and stars are
        // read.
        TestBackend.waitFor(() -> product.comments.size() == shown);
        assertEquals("蓝牙耳机", ((TextView) product.findViewById(R.id.tvName_activity_productdetails)).getText().toString());
        // The stars are the mean of both scores over all comments.
        assertEquals(String.valueOf(scores / (comments * 2)), ((TextView) product.findViewById(R.id.tvStarsNum_activity_productdetails)).getText().toString());

        // Favouriting is checked both by its toast and by exactly one row, so a second insert
        // would fail the test.
        product.collectView.performClick();
        TestBackend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, collects("2", "1"));
        product.findViewById(R.id.tvShop_activity_productdetails).performClick();
        // The shop button starts an activity whose data URI carries the seller as the targetId
        // query parameter, and for this product that is shop_1.
        assertEquals("shop_1", shadowOf(product).getNextStartedActivity().getData().getQueryParameter("targetId"));

        // The baseline is taken before adding, so the +1 and +2 checks hold whatever earlier runs
        // left in the cart.
        int before = inCart("2", "1");
        product.findViewById(R.id.tvAddCart_activity_productdetails).performClick();
        TestBackend.waitFor(() -> inCart("2", "1") == before + 1);
        // Drains the main looper so that any activity start posted after the reply is recorded
        // before the null check. Adding to the cart must keep the user on this screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(product).getNextStartedActivity());

        product.findViewById(R.id.tvBuy_activity_productdetails).performClick();
        // Buy now adds one more unit and then opens the cart. Both are awaited together because
        // the start follows the reply.
        TestBackend.waitFor(() -> inCart("2", "1") == before + 2 && shadowOf(product).peekNextStartedActivity() != null);
        Intent cart = shadowOf(product).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart is told, through the isFrom extra, that it was opened from the Mall route.
        assertEquals("Mall", cart.getStringExtra("isFrom"));
    }

    @Test
    public void addingToCartWhenSignedOutOpensLoginAndLeavesTheCart() {
        // signIn(null) leaves no user, so the add tap must route to login.
        TestBackend.signIn(null);
        ProductDetailsActivity product = openProduct("3");
        // Counted across all users of goods 3, so any cart write at all would change the number.
        int before = server.store.where("carts", "goods_id", "3").size();
        product.findViewById(R.id.tvAddCart_activity_productdetails).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, server.store.where("carts", "goods_id", "3").size());
    }

    @Test
    public void shoppingDetailCountsWhatItAddsToTheCart() {
        TestBackend.signIn("2");
        // isDor false with shopping_id 4 opens the shopping detail screen for goods 4.
        Intent intent = new Intent().putExtra("isDor", false).putExtra("shopping_id", "4").putExtra("shopping_name", "纯棉T恤");
        ShoppingDetailActivity goods = Robolectric.buildActivity(ShoppingDetailActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> goods.shopInfo != null);
        // The cart badge starts at the user's total over all cart rows, which DormTestSupport
        // computes from the store. Waiting on the text covers the asynchronous load.
        String total = String.valueOf(DormTestSupport.cartTotal(server, "2"));
        TestBackend.waitFor(() -> total.equals(goods.cartNumText.getText().toString()));
        int before = inCart("2", "4");

        TestBackend.assertShown(goods, R.id.ivCart_activity_shoppingdetail);
        goods.findViewById(R.id.tvAddCart_activity_shoppingdetail).performClick();
        // One tap adds one unit, so a badge of 3 must become 4. parseInt is safe on total because
        // total came from an int.
        String added = String.valueOf(Integer.parseInt(total) + 1);
        TestBackend.waitFor(() -> added.equals(goods.cartNumText.getText().toString()));
        assertEquals(before + 1, inCart("2", "4"));
        // The next goods page starts from the cart's count.
        ShoppingDetailActivity next = Robolectric.buildActivity(ShoppingDetailActivity.class, intent).setup().get();
        // A fresh screen built from the same intent must show the updated count, so the count
        // comes from the backend and not from the first screen's state.
        TestBackend.waitFor(() -> added.equals(next.cartNumText.getText().toString()));
    }

    @Test
    public void goodsThatDoNotExistAreNotCounted() {
        TestBackend.signIn("2");
        // There is no goods 99. isDor true takes the dorm path, and the empty name is accepted.
        Intent intent = new Intent().putExtra("isDor", true).putExtra("shopping_id", "99").putExtra("shopping_name", "");
        ShoppingDetailActivity goods = Robolectric.buildActivity(ShoppingDetailActivity.class, intent).setup().get();
        String total = String.valueOf(DormTestSupport.cartTotal(server, "2"));
        // Waiting for the first badge value makes the later comparison use a loaded value, not the
        // view's default text.
        TestBackend.waitFor(() -> total.equals(goods.cartNumText.getText().toString()));
        goods.findViewById(R.id.tvAddCart_activity_shoppingdetail).performClick();
        TestBackend.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Just after the error toast the badge still equals the starting total and no cart row
        // exists for 99, so a missing product neither counts nor writes.
        assertEquals(total, goods.cartNumText.getText().toString());
        assertEquals(0, inCart("2", "99"));
    }
}
