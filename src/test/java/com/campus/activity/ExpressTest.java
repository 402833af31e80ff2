/*
 * Drives the express screens reached from the service screen and checks both what they show and
 * the order rows the backend stores. Most tests sign in user "1" and open a screen with the intent
 * fromService captures, so the service screen's express panel is exercised on the way. pickAddress
 * answers the address picker with a fixed AddressInfo, and the form is then filled and submitted.
 * order() reads the result back from the store. The backend is started once for the class and its
 * store is shared by every test, so checks look up the last matching row instead of assuming an
 * empty table.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.model.AddressInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Send a parcel, book a receipt, and look up a parcel's logistics. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {
    /**
     * Started once per class; tests read its store directly to see what a submit saved.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** The service screen's express panel, opened, and the screen its button starts. */
    private static Intent fromService(int button) {
        // The express panel must start hidden and only show after expressButton is clicked, so the
        // button inside it is reachable.
        MineServiceActivity service = Robolectric.buildActivity(MineServiceActivity.class).setup().get();
        assertEquals(View.GONE, service.expressLayout.getVisibility());
        service.expressButton.performClick();
        assertEquals(View.VISIBLE, service.expressLayout.getVisibility());
        service.findViewById(button).performClick();
        // Robolectric hands back and removes the intent the click started; the caller builds the
        // screen under test from it, so the service screen's extras reach that screen.
        return shadowOf(service).getNextStartedActivity();
    }

    /** The address the user picks in MineAddressActivity, returned to the screen. */
    private static void pickAddress(Activity activity, int addressRow) {
        activity.findViewById(addressRow).performClick();
        // The address row must ask MineAddressActivity for a result; that screen is never run, and
        // the test replies in its place with RESULT_OK and an AddressInfo under "addressInfo".
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MineAddressActivity.class.getName(), picker.getComponent().getClassName());
        AddressInfo address = new AddressInfo();
        address.name = "张明";
        address.phone = "13800000000";
        address.address = "东1号宿舍楼301";
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("addressInfo", address));
    }

    /** The user's newest order of the kind. */
    private static JsonObject order(String genre) {
        // Each later match for user "1" overwrites the earlier one, so the last row in the store's
        // order wins; null comes back when none matches. The tests use genre "1" for sends and "2"
        // for booked receipts.
        JsonObject newest = null;
        for (JsonElement row : server.store.where("express_orders", "genre_id", genre)) {
            if (row.getAsJsonObject().get("user_id").getAsString().equals("1")) {
                newest = row.getAsJsonObject();
            }
        }
        return newest;
    }

    @Test
    public void sendsAParcelWithTheChosenCourier() {
        TestBackend.signIn("1");
        SendExpressActivity send = Robolectric.buildActivity(SendExpressActivity.class,
                fromService(R.id.btnSend_activity_mineservice)).setup().get();
        // The courier picker is opened only after expressNames has loaded, since its popup lists
        // those names.
        TestBackend.waitFor(() -> send.expressNames != null);
        pickAddress(send, R.id.rlAddress_activity_sendexpress);
        send.expressCompanyText.performClick();
        // Confirming without moving the picker accepts its first entry, which the next line checks
        // by its shown text.
        send.popupWindow.getContentView().findViewById(R.id.tvSure_express_company_choose).performClick();
        assertEquals("顺丰速运", send.expressCompanyText.getText().toString());
        // type2Radio is stored as type_id "2"; together with the weight of 2 and the chosen
        // courier it yields the price string checked below.
        send.type2Radio.performClick();
        ((EditText) send.findViewById(R.id.etWeight_activity_sendexpress)).setText("2");
        send.findViewById(R.id.btnSubmit_activity_sendexpress).performClick();
        // The submit reply arrives after the click returns; the screen finishing is the sign it
        // was handled, so the store is read only afterwards.
        TestBackend.waitFor(send::isFinishing);
        JsonObject parcel = order("1");
        // A new send is stored with exactly one logistics entry.
        assertEquals(1, parcel.getAsJsonArray("logistics").size());
        assertEquals("1", parcel.get("express_id").getAsString());
        assertEquals("38元", parcel.get("price").getAsString());
        assertEquals("2", parcel.get("type_id").getAsString());
        assertEquals("东1号宿舍楼301", parcel.get("address").getAsString());
    }

    @Test
    public void sendingWithoutACourierIsRefused() {
        TestBackend.signIn("1");
        // Built without the service intent and without waiting for couriers, so no courier is
        // chosen and submit must stop at the toast.
        SendExpressActivity send = Robolectric.buildActivity(SendExpressActivity.class).setup().get();
        pickAddress(send, R.id.rlAddress_activity_sendexpress);
        send.findViewById(R.id.btnSubmit_activity_sendexpress).performClick();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void booksAReceipt() {
        TestBackend.signIn("1");
        ReceiveExpressActivity receive = Robolectric.buildActivity(ReceiveExpressActivity.class,
                fromService(R.id.btnReceive_activity_mineservice)).setup().get();
        // As with sends, the company popup is opened only once companyNames has loaded.
        TestBackend.waitFor(() -> receive.companyNames != null);
        pickAddress(receive, R.id.rlAddress_activity_receiveexpress);
        receive.tvExpressCompany.performClick();
        receive.companyPopup.getContentView().findViewById(R.id.tvSure_express_company_choose).performClick();
        ((EditText) receive.findViewById(R.id.etPrice_activity_receiveexpress)).setText("5");
        ((EditText) receive.findViewById(R.id.etRemark_activity_receiveexpress)).setText("放宿舍门口");
        receive.findViewById(R.id.btnSubmit_activity_receiveexpress).performClick();
        // This screen's success is seen only through its toast, so the wait is on the toast text
        // and not on the screen finishing.
        TestBackend.waitFor(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("放宿舍门口", order("2").get("remarks").getAsString());
        assertEquals("东1号宿舍楼301", order("2").get("address").getAsString());
        // A booked receipt is stored with no sn_order field at all.
        assertNull(order("2").get("sn_order"));
    }

    @Test
    public void looksUpAParcelAndAnUnknownNumber() {
        TestBackend.signIn("1");
        SearchExpressActivity search = Robolectric.buildActivity(SearchExpressActivity.class,
                fromService(R.id.btnSearch_activity_mineservice)).setup().get();
        // The lookup screen is used only after all three companies have loaded into its list.
        TestBackend.waitFor(() -> search.companies.size() == 3);
        search.companyText.performClick();
        search.popupWindow.getContentView().findViewById(R.id.tvSure_express_company_choose).performClick();
        EditText number = (EditText) search.findViewById(R.id.etExpressNum_activity_searchexpress);
        number.setText("SF1000000001");
        search.findViewById(R.id.btnSubmit_activity_searchexpress).performClick();
        // This number has three logistics steps in the backend; the list is read only once all
        // three have arrived.
        TestBackend.waitFor(() -> search.logisticsList.size() == 3);
        assertEquals(View.VISIBLE, search.listView.getVisibility());
        // Row 2 is the last step, built through the adapter with no recycled view.
        assertEquals("已签收：本人签收", ((TextView) search.adapter.getView(2, null, search.listView)
                .findViewById(R.id.tvAddress_search_express_item)).getText().toString());

        // The same screen is reused, so an unknown number must empty the earlier list and swap
        // listView for noneDataText.
        number.setText("SF9999999999");
        search.findViewById(R.id.btnSubmit_activity_searchexpress).performClick();
        TestBackend.waitFor(() -> search.noneDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.listView.getVisibility());
        assertEquals(0, search.logisticsList.size());
    }
}
