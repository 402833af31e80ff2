/*
 * Tests the shopping cart screen, whose first fragment is the cart for the isFrom extra: the mall
 * cart for Mall or no extra, the food cart for Deli. Rows are seeded in the BackendServer's carts
 * table, and the tests check both the fragment's lists and the store after each action. The main
 * test raises one row's quantity, deletes another in edit mode, selects all and checks the sum and
 * the checkout intent. The others check a three-item decimal sum and that checking out with
 * nothing selected is refused.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.OrderFixtures;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.CommitOrderActivity;
import com.campus.activity.ShoppingCartActivity;
import com.campus.model.CartShoppingInfo;
import com.google.gson.JsonObject;

import backend.BackendServer;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mall cart (quantity, delete, select, check out), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Takes the activity's first fragment and waits until its pageList holds a shop page, so
     * callers can index page 0 safely.
     */
    private static CartMallFragment open(ShoppingCartActivity activity) {
        CartMallFragment cart = (CartMallFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> !cart.pageList.isEmpty());
        return cart;
    }

    /** The goods rows the adapter shows for the first shop. */
    private static LinearLayout goodsRows(CartMallFragment cart) {
        // Rebuilds the first shop's row with getView(0, null, null) on each call, so it reflects
        // the adapter's current data right after a change.
        return (LinearLayout) cart.adapter.getView(0, null, null).findViewById(R.id.llShoppingPart_shoppingcart_item);
    }

    @Test
    public void changesQuantityDeletesSelectsAndChecksOut() {
        // User 2's cart holds just these two rows.
        OrderFixtures.signIn(server, "2");
        // Two rows for user 2, 9201 with count 1 and 9202 with count 2. The pen is expected first
        // in page 0.
        JsonObject pen = OrderFixtures.cartRow(server, "2", "9201", "902", 1);
        pen.addProperty("business_type", "4"); // as the goods screen adds 商城 goods
        OrderFixtures.cartRow(server, "2", "9202", "901", 2);
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent().putExtra("isFrom", "Mall")).setup().get();
        CartMallFragment cart = open(activity);
        ArrayList<CartShoppingInfo> items = cart.pageList.get(0).list;
        assertEquals("钢笔", items.get(0).goods.goods_name);

        TestBackend.assertShown(activity, R.id.ivAdd_cart_shopping_item);
        goodsRows(cart).getChildAt(0).findViewById(R.id.ivAdd_cart_shopping_item).performClick();
        // items is the fragment's own list, so the wait ends when the add click has raised the pen
        // to 2. The stored row must agree, and the latest dialog must no longer be showing.
        TestBackend.waitFor(() -> "2".equals(items.get(0).goods_num));
        assertEquals("2", pen.get("goods_num").getAsString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Edit mode shows the delete label of each row of the shop.
        cart.adapter.getView(0, null, null).findViewById(R.id.tvEdit_shoppingcart_item).performClick();
        View notebook = goodsRows(cart).getChildAt(1);
        // Child 1 is the second goods row of the first shop, here the other row besides the pen.
        assertEquals(View.VISIBLE, notebook.findViewById(R.id.tvDelete_cart_shopping_item).getVisibility());
        notebook.findViewById(R.id.tvDelete_cart_shopping_item).performClick();
        // The delete must drop the fragment's list to one item and remove cart 9202 from the
        // store.
        TestBackend.waitFor(() -> items.size() == 1);
        assertNull(server.store.first("carts", "cart_id", "9202"));

        cart.getView().findViewById(R.id.cbCheckAll_fragment_cartdorimitoryanddelicious).performClick();
        // Only the pen is left, at quantity 2. The expected 6.0 therefore means a unit price of 3:
        // 2 × 3 = 6.0.
        assertEquals("结算:￥6.0", ((TextView) cart.getView().findViewById(R.id.tvCommitMoney_fragment_cartdorimitoryanddelicious)).getText().toString());
        cart.getView().findViewById(R.id.btnCommit_fragment_cartdorimitoryanddelicious).performClick();
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("Mall", checkout.getStringExtra("isFrom"));
        // The shoplist extra must hold exactly one entry.
        assertEquals(1, ((ArrayList<?>) checkout.getSerializableExtra("shoplist")).size());
    }

    @Test
    public void foodCartShowsThreeOfADecimalPriceAsItsSum() {
        OrderFixtures.signIn(server, "1");
        // A single row with count 3, marked business_type 2 for the food cart. The expected 29.7
        // is three of a 9.9 price, so the sum must keep its decimal.
        OrderFixtures.cartRow(server, "1", "9104", "103", 3).addProperty("business_type", "2");
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent().putExtra("isFrom", "Deli")).setup().get();
        CartDeliFoodFragment cart = (CartDeliFoodFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> !cart.pageList.isEmpty());
        cart.getView().findViewById(R.id.cbCheckAll_fragment_cartdorimitoryanddelicious).performClick();
        assertEquals("结算:￥29.7", ((TextView) cart.getView().findViewById(R.id.tvCommitMoney_fragment_cartdorimitoryanddelicious)).getText().toString());
    }

    @Test
    public void nothingSelectedIsNotCheckedOut() {
        OrderFixtures.signIn(server, "1");
        OrderFixtures.cartRow(server, "1", "9103", "901", 1);
        // No isFrom extra is passed, and open's cast shows the mall cart is the first fragment.
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        CartMallFragment cart = open(activity);
        // Nothing is ticked, so checkout only shows the toast and starts no activity.
        cart.getView().findViewById(R.id.btnCommit_fragment_cartdorimitoryanddelicious).performClick();
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
