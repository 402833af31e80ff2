/*
 * Tests the two ordering paths, checkout of a mall cart in CommitOrderActivity and an immediate
 * purchase in BuyNowActivity, under Robolectric against a backend server shared by the class. The
 * payment step reports failure, so each order that goes through ends in the wait_pay state with
 * the toast 支付失败. open builds the cart row the server holds and passes it to the order screen as
 * the cart does. The first test reuses AddressTest.addAddress and runs the address picker through
 * an activity result.
 */
package com.campus.activity;

import static com.campus.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.campus.CampusApplication;
import com.campus.OrderFixtures;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.model.AddressInfo;
import com.campus.model.CartGoodsInfo;
import com.campus.model.CartShoppingInfo;
import com.campus.model.ShopRelationInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Checking out the cart with a new address, and buying one product now; the Alipay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Shared across tests; carts and orders created by one test remain for the next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** The order screen as the mall cart opens it, for one cart row of user 1 shown as the cart lists it. */
    private static CommitOrderActivity open(String cartId) {
        Gson gson = new Gson();
        // Inserts a cart row for user 1 with goods 901 and quantity 2, then converts the same JSON
        // into the model the cart screen passes on.
        JsonObject row = OrderFixtures.cartRow(server, "1", cartId, "901", 2);
        row.addProperty("business_type", "4"); // a 商城 goods, listed in the mall tab
        CartShoppingInfo item = gson.fromJson(row, CartShoppingInfo.class);
        // The nested goods and shop relation are filled in by hand, as the cart list would attach
        // them. With a send_price of 0 the total is just the goods, which gives the 11.00 asserted
        // later.
        item.goods = gson.fromJson(server.store.first("goods", "goods_id", "901"), CartGoodsInfo.class);
        item.goods_school_relation = new ShopRelationInfo();
        item.goods_school_relation.send_price = "0";
        ArrayList<CartShoppingInfo> list = new ArrayList<CartShoppingInfo>();
        list.add(item);
        // The list is an ArrayList so it goes into the Intent as a Serializable extra; isFrom
        // tells the screen which cart the items came from.
        Intent intent = new Intent().putExtra("isFrom", "Mall").putExtra("shoplist", list);
        CommitOrderActivity activity = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        // The default address arrives first.
        TestBackend.waitFor(() -> "张明".equals(text(activity, R.id.tvName_activity_commitorder)));
        return activity;
    }

    @Test
    public void checksOutWithANewAddressAndIsToldThePaymentFailed() {
        OrderFixtures.signIn(server, "1");
        String addressId = AddressTest.addAddress(server, "王五").get("id").getAsString();
        CommitOrderActivity activity = open("9101");

        // The address row opens the address list to pick from; the picked address comes back.
        activity.findViewById(R.id.llAddress_activity_commitorder).performClick();
        // The address row starts the list screen for a result. Robolectric only records that
        // start, so the intent and request code are replayed here by hand.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        MineAddressActivity addresses = Robolectric.buildActivity(MineAddressActivity.class, pick.intent).setup().get();
        TestBackend.waitFor(() -> addresses.addresses.stream().anyMatch(a -> a.id.equals(addressId)));
        int row = 0;
        // Finds the row index of the new address. The wait above ensures the loop stops before it
        // runs past the list.
        while (!addresses.addresses.get(row).id.equals(addressId)) {
            row++;
        }
        addresses.addressAdapter.getView(row, null, null).findViewById(R.id.llItemLeft_address_item).performClick();
        // Hands the picker's result code and intent back to the order screen, as the framework
        // would on return.
        shadowOf(activity).callOnActivityResult(pick.requestCode, shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        assertEquals("王五", text(activity, R.id.tvName_activity_commitorder));

        activity.findViewById(R.id.tvArrivalTime_activity_commitorder).performClick();
        // Confirms the time popup without changing it, which accepts its default choice. The field
        // must then read as yyyy-MM-dd HH:mm.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvSure_publish_time_layout).performClick();
        assertTrue(text(activity, R.id.tvArrivalTime_activity_commitorder).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        activity.findViewById(R.id.tvSubmit_activity_commitorder).performClick();
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Keeps the last order of user 1, taken as the one just placed.
        JsonObject order = null;
        for (JsonElement e : server.store.where("orders", "user_id", "1")) {
            order = e.getAsJsonObject();
        }
        assertEquals("wait_pay", order.get("status").getAsString());
        assertEquals("王五", order.get("user_name").getAsString());
        // Two units with no delivery fee give 11.00.
        assertEquals("11.00", order.get("pay_price").getAsString());
        // Placing the order removes the cart row that was checked out.
        assertNull(server.store.first("carts", "cart_id", "9101"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other screens may be started first, so intents are skipped until MineOrderActivity. If
        // it never starts, getNextStartedActivity returns null and the loop throws
        // NullPointerException.
        while (!next.getComponent().getClassName().equals(MineOrderActivity.class.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(next.getBooleanExtra("is_deliery_order", false));
    }

    @Test
    public void deliveryWithoutAnArrivalTimeIsNotOrdered() {
        OrderFixtures.signIn(server, "1");
        CommitOrderActivity activity = open("9102");
        // Counted after open, so only an order made by the submit would change it.
        int before = server.store.table("orders").size();
        activity.findViewById(R.id.tvSubmit_activity_commitorder).performClick();
        assertEquals("请选择送达时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.table("orders").size());
        // A refused submit must leave the cart row in place.
        assertNotNull(server.store.first("carts", "cart_id", "9102"));
    }

    @Test
    public void buysOneProductNowInTheChosenQuantityAndIsToldThePaymentFailed() {
        OrderFixtures.signIn(server, "1");
        // The default address, as the app's start leaves it on the user.
        CampusApplication.getInstance().getCurrentUser().mAddressInfo =
                new Gson().fromJson(server.store.first("addresses", "id", "1"), AddressInfo.class);
        BuyNowActivity activity = Robolectric.buildActivity(BuyNowActivity.class,
                new Intent().putExtra("goods_id", "901")).setup().get();
        TestBackend.waitFor(() -> activity.goods != null);
        assertEquals("笔记本", text(activity, R.id.tvGoodsName_activity_buynow));
        // From a start of 1, plus, plus, minus goes 1 → 2 → 3 → 2.
        activity.findViewById(R.id.ivPlus_activity_buynow).performClick();
        activity.findViewById(R.id.ivPlus_activity_buynow).performClick();
        activity.findViewById(R.id.ivMinus_activity_buynow).performClick();
        assertEquals("2", text(activity, R.id.tvNum_activity_buynow));
        // The screen shows the total as ￥ followed by a double, 2 × 5.5 = 11.0, while the server
        // records 11.00.
        assertEquals("￥11.0", text(activity, R.id.tvTotalPrice_activity_buynow));

        activity.findViewById(R.id.tvOrder_activity_buynow).performClick();
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = null;
        for (JsonElement e : server.store.where("orders", "user_id", "1")) {
            order = e.getAsJsonObject();
        }
        assertEquals("wait_pay", order.get("status").getAsString());
        assertEquals("张明", order.get("user_name").getAsString());
        assertEquals("11.00", order.get("pay_price").getAsString());
    }

    @Test
    public void buyNowShowsThreeOfADecimalPriceAsItsSum() {
        OrderFixtures.signIn(server, "1");
        BuyNowActivity activity = Robolectric.buildActivity(BuyNowActivity.class,
                new Intent().putExtra("goods_id", "103")).setup().get();
        TestBackend.waitFor(() -> activity.goods != null);
        activity.findViewById(R.id.ivPlus_activity_buynow).performClick();
        activity.findViewById(R.id.ivPlus_activity_buynow).performClick();
        // Two plus taps give three units. The expected 29.7 is 3 × 9.9, so the total must be
        // rounded and not shown as a raw double sum such as 29.700000000000003.
        assertEquals("￥29.7", text(activity, R.id.tvTotalPrice_activity_buynow));
    }
}
