/*
 * Runs the order screens against the local backend that TestBackend starts, driving Robolectric
 * activities and fragments and then reading the server's store to see what each screen's requests
 * changed. The helpers order, placeOrder and indexOf reach past the screens: the first two read or
 * create rows in the store directly, and the third looks up a listed order by its order_sn. The
 * server and its store are shared by every test in the class, so one test's rows and status
 * changes remain for the tests after it. Most steps start a request and then poll with
 * TestBackend.waitFor until the reply shows in the UI or in the store.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.OrderFixtures;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.MineOrderActivity;
import com.campus.activity.OrderCommentActivity;
import com.campus.activity.OrderDetailsActivity;
import com.campus.activity.RefundActivity;
import com.campus.model.OrderInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import backend.BackendServer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders (an unpaid one paid in vain from its details, then cancelled), a comment, a refund. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Static and set once, so its in-memory store keeps every row a test adds or changes for the
     * rest of the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static OrderInfo order(String orderSn) {
        // Reads the order's row as it is when called, so calling it after a request shows the
        // status the server now holds, not a copy from earlier.
        return new Gson().fromJson(server.store.first("orders", "order_sn", orderSn), OrderInfo.class);
    }

    /** An unpaid delivery order of user 1, placed as the order screen places one; returns its order_sn. */
    private static String placeOrder() throws Exception {
        // The same fields the order screen posts: user 1 orders one of goods 902 from shop 901 at
        // school 9001, with order_type 1 as delivery.
        Map<String, String> params = new HashMap<String, String>();
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        params.put("user_id", "1");
        params.put("school_id", "9001");
        params.put("order_type", "1");
        params.put("address_id", "1");
        params.put("user_time", "2024-06-01 12:00");
        params.put("order_goods", "[{\"shop_id\":\"901\",\"goods_id\":\"902\",\"goods_num\":\"1\"}]");
        // A one-slot array, because the listener lambda cannot assign a plain local variable.
        JSONObject[] reply = new JSONObject[1];
        // The error listener does nothing, so a failed request leaves reply[0] null and the
        // waitFor below never sees its condition met.
        CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.createOrderUrl, r -> reply[0] = r, e -> { }, params));
        TestBackend.waitFor(() -> reply[0] != null);
        // The reply gives only the pay_sn, so the order_sn is taken from the stored row that
        // carries that pay_sn; getString throws if the reply has no pay_sn.
        return server.store.first("orders", "pay_sn", reply[0].getString("pay_sn")).get("order_sn").getAsString();
    }

    /**
     * Linear scan over the page's loaded orders; -1 means the order is not listed, which the tests
     * use both to wait for it to appear and to wait for it to be gone.
     */
    private static int indexOf(DeliveryTypeFragment page, String orderSn) {
        for (int i = 0; i < page.orders.size(); i++) {
            if (page.orders.get(i).order_sn.equals(orderSn)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void unpaidOrderIsListedPaidInVainAndCancelled() throws Exception {
        OrderFixtures.signIn(server, "1");
        // Placed before the screen is built, so the screen's first list request can already
        // include it.
        String orderSn = placeOrder();
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra("is_deliery_order", true)).setup().get();
        DeliveryTypeFragment[] unpaid = new DeliveryTypeFragment[1];
        // Polls until the delivery fragment's child tab with order_delivery_type 0 exists and has
        // loaded the new order; the next assertion shows its status as 待支付.
        TestBackend.waitFor(() -> {
            Fragment delivery = activity.getSupportFragmentManager().findFragmentByTag(DeliveryFragment.class.getName());
            for (Fragment f : delivery.getChildFragmentManager().getFragments()) {
                if (f instanceof DeliveryTypeFragment && f.getArguments().getInt("order_delivery_type") == 0) {
                    unpaid[0] = (DeliveryTypeFragment) f;
                }
            }
            return unpaid[0] != null && indexOf(unpaid[0], orderSn) >= 0;
        });
        DeliveryTypeFragment page = unpaid[0];
        int position = indexOf(page, orderSn);
        // The row view comes from the adapter for that position; the same view is clicked now and
        // later gives the cancel control.
        View row = page.orderAdapter.getView(position, null, page.listView);

        // Its details offer to pay; the Alipay stand-in answers unpaid.
        page.listView.performItemClick(row, position, position);
        // Robolectric records started activities instead of launching them, so the details screen
        // is built by hand from the recorded intent.
        Intent details = shadowOf(activity).getNextStartedActivity();
        OrderDetailsActivity detailsActivity = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        assertEquals("待支付", ((TextView) detailsActivity.findViewById(R.id.tvStatus_activity_orderdetails)).getText().toString());
        // The details screen's first action for a 待支付 order is to pay.
        detailsActivity.findViewById(R.id.tvFirst_activity_orderdetails).performClick();
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment must leave the stored order unpaid.
        assertEquals("wait_pay", order(orderSn).status);

        // The cancel control belongs to the list row, not to the details screen.
        TextView cancel = (TextView) row.findViewById(R.id.tvOrderDo_order_delivery_item);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        // Cancelling asks for confirmation first; only the dialog's positive button sends the
        // request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server's status and the page's own list must change: a cancelled order leaves
        // the unpaid tab.
        TestBackend.waitFor(() -> "cancel".equals(order(orderSn).status) && indexOf(page, orderSn) < 0);
    }

    @Test
    public void appointmentsScrolledPastTheLastPageListEachOrderOnce() {
        OrderFixtures.signIn(server, "1");
        // Eleven copies of the SN10001 row become appointment orders (order_type 2, status
        // bespeak), with ids 701 to 711 and order_sn SN71 to SN711.
        JsonObject order = server.store.first("orders", "order_sn", "SN10001");
        for (int i = 1; i <= 11; i++) {
            JsonObject copy = order.deepCopy();
            copy.addProperty("id", String.valueOf(700 + i));
            copy.addProperty("order_sn", "SN7" + i);
            copy.addProperty("order_type", "2");
            copy.addProperty("status", "bespeak");
            server.store.table("orders").add(copy);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppointmentTypeFragment page = new AppointmentTypeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("order_appointment_type", 1);
        page.setArguments(arguments);
        // commitNow attaches the fragment at once, so its first list request goes out before the
        // wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The first page holds ten of the eleven appointments.
        TestBackend.waitFor(() -> page.orderList.size() == 10);

        // Scrolling stops on the loading row twice: page 2 holds the eleventh order, page 3 none.
        AppointmentScrollListener scroll = new AppointmentScrollListener(page);
        // First visible row 1 plus 10 visible rows equals the 11 items (10 orders and the loading
        // row), so the last item is on screen; going idle there asks for the next page.
        scroll.onScroll(page.listView, 1, 10, 11);
        scroll.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.waitFor(() -> page.orderList.size() == 11);
        // Now 2 + 10 = 12 items (11 orders and the loading row): the end is reached again, and
        // this time page 3 is requested.
        scroll.onScroll(page.listView, 2, 10, 12);
        scroll.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.waitForReplies();
        assertEquals(11, page.orderList.size());
        // The empty third page must neither add rows nor move the page counter past 2.
        assertEquals(2, page.page);
    }

    @Test
    public void finishedOrderIsCommentedWithItsTwoScores() {
        OrderFixtures.signIn(server, "1");
        // The status is changed only on this parsed copy, so the stored row keeps its own status.
        OrderInfo finished = order("SN10001");
        finished.status = "wait_comment";
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_info", finished);
        OrderCommentActivity activity = Robolectric.buildActivity(OrderCommentActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        activity.findViewById(R.id.tvSubmit_activity_ordercomment).performClick();
        // The empty comment is refused on the screen with a toast, before any request is sent.
        assertEquals("请输入240字以内的评论", ShadowToast.getTextOfLatestToast());

        // The first item of the comment list, one item per goods of the order.
        View item = ((LinearLayout) activity.findViewById(R.id.llCommentItem_activity_ordercomment)).getChildAt(0);
        ((EditText) item.findViewById(R.id.etComment_ordercomment_item)).setText("音质很好");
        ((RatingBar) item.findViewById(R.id.rbStars1_ordercomment_item)).setRating(4);
        ((RatingBar) item.findViewById(R.id.rbStars2_ordercomment_item)).setRating(5);
        activity.findViewById(R.id.tvSubmit_activity_ordercomment).performClick();
        TestBackend.waitFor(activity::isFinishing);
        // Keeps the last goods_comments row for goods 1; if none matches, comment stays null and
        // the next line throws.
        JsonObject comment = null;
        for (JsonElement e : server.store.where("goods_comments", "goods_id", "1")) {
            comment = e.getAsJsonObject();
        }
        assertEquals("音质很好", comment.get("content").getAsString());
        // The ratings are stored as the decimal values the RatingBars give, so 4 arrives as "4.0".
        assertEquals("4.0", comment.get("comment_quality").getAsString());
        assertEquals("5.0", comment.get("comment_service").getAsString());
        // A successful comment also marks the order's first goods as commented on the server.
        assertEquals("1", order("SN10001").OrderGoods.get(0).is_comment);
    }

    @Test
    public void refundNeedsAReason() {
        OrderFixtures.signIn(server, "1");
        RefundActivity activity = Robolectric.buildActivity(RefundActivity.class,
                new Intent().putExtra("order_info", order("SN10002"))).setup().get();
        // Submitting without a chosen reason gives a toast, and the stored status stays
        // wait_delivery.
        activity.findViewById(R.id.tvSubmit_activity_refund).performClick();
        TestBackend.waitFor(() -> "请选择退款原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wait_delivery", order("SN10002").status);

        ((RadioButton) activity.findViewById(R.id.rbOther_activity_refund)).setChecked(true);
        ((EditText) activity.findViewById(R.id.etReason_activity_refund)).setText("买错了");
        activity.findViewById(R.id.tvSubmit_activity_refund).performClick();
        TestBackend.waitFor(activity::isFinishing);
        assertEquals("refund", order("SN10002").status);
        // The stored reason is the label of the chosen button followed directly by the typed text:
        // 其他 + 买错了.
        assertEquals("其他买错了", order("SN10002").user_refund_reason);
    }
}
