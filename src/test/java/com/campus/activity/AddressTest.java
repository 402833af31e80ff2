/*
 * Drives the address screens end to end under Robolectric, against a backend server that is
 * started once for the class. EditAddressActivity is filled in and saved, then MineAddressActivity
 * marks the new address as the default and deletes it, and the server's store is checked after
 * each step. pick drives the campus and building popups for addAddress. addAddress is
 * package-visible so that CheckoutTest can create an address before its checkout. Rows written by
 * one test stay in the store for the next, so the assertions look up the row a test created rather
 * than expecting a fixed table.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.campus.OrderFixtures;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A new address from the campus and building pickers, made the default, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Shared by every test in the class; its store keeps rows added by earlier tests.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Opens a picker of the screen and taps the row with the text once its list has loaded. */
    private static void pick(Activity activity, int viewId, String text) {
        activity.findViewById(viewId).performClick();
        // The click opens a PopupWindow, and the shadow application returns only the most recent
        // one, so this has to run right after the click and before any other popup appears.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lvContent_popchouse_layout);
        // The popup's list fills from a server reply. Without this wait the loop below would see
        // an empty adapter and fall through to fail.
        TestBackend.waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh from the adapter only to read its label. performItemClick
            // then reports the matching index as both position and id, so the third row gives 2
            // and 2.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.tvCitySchoolName_cityschool_item)).getText().toString().equals(text)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        fail("no " + text + " to pick");
    }

    /** Adds an address of the signed-in user 1 through EditAddressActivity; returns its row. */
    static JsonObject addAddress(BackendServer server, String name) {
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.etName_activity_editaddress)).setText(name);
        ((EditText) edit.findViewById(R.id.etPhone_activity_editaddress)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.etAddress_activity_editaddress)).setText("302室");
        pick(edit, R.id.tvCampus_activity_editaddress, "东校区");
        pick(edit, R.id.tvBuilding_activity_editaddress, "东1号宿舍楼");
        edit.findViewById(R.id.tvSave_activity_editaddress).performClick();
        // The screen finishes only once the save has gone through, so finishing marks the point
        // where the new row can be read from the store.
        TestBackend.waitFor(edit::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = null;
        // The loop keeps the last matching row, taken as the newest address of user 1. If nothing
        // matched, added stays null and the next line throws NullPointerException.
        for (JsonElement row : server.store.where("addresses", "user_id", "1")) {
            added = row.getAsJsonObject();
        }
        assertEquals(name, added.get("name").getAsString());
        assertEquals("东校区", added.get("district_name").getAsString());
        return added;
    }

    private static View row(MineAddressActivity list, String addressId) {
        // Waits until the list screen has loaded an address with this id, then builds that row's
        // view from the adapter so its checkbox and delete controls can be clicked. It returns
        // null only if the id disappears between the wait and the loop.
        TestBackend.waitFor(() -> list.addresses.stream().anyMatch(a -> a.id.equals(addressId)));
        for (int i = 0; i < list.addresses.size(); i++) {
            if (list.addresses.get(i).id.equals(addressId)) {
                return list.addressAdapter.getView(i, null, null);
            }
        }
        return null;
    }

    @Test
    public void addsAnAddressMakesItTheDefaultAndDeletesIt() {
        OrderFixtures.signIn(server, "1");
        JsonObject added = addAddress(server, "赵六");
        String id = added.get("id").getAsString();

        MineAddressActivity list = Robolectric.buildActivity(MineAddressActivity.class,
                new Intent().putExtra("isMineAddress", true)).setup().get();
        row(list, id).findViewById(R.id.cbIsDefault_address_item).performClick();
        TestBackend.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the flag from the object that addAddress returned, so this passes only if that
        // object reflects the server's update.
        assertEquals("1", added.get("is_selected").getAsString());
        for (JsonElement other : server.store.where("addresses", "user_id", "1")) {
            // The comparison is by identity, so it relies on the store handing back the same row
            // objects across both queries.
            if (other != added) {
                assertEquals("0", other.getAsJsonObject().get("is_selected").getAsString());
            }
        }

        row(list, id).findViewById(R.id.tvDelete_address_item).performClick();
        // Also requires the list to be non-empty, so a list that is cleared in the middle of a
        // reload is not taken as the result. The test therefore expects user 1 to keep at least
        // one other address.
        TestBackend.waitFor(() -> list.addresses.stream().noneMatch(a -> a.id.equals(id)) && !list.addresses.isEmpty());
        assertNull(server.store.first("addresses", "id", id));
    }

    @Test
    public void addressWithoutAPhoneNumberIsRefused() {
        OrderFixtures.signIn(server, "1");
        // Counted before the attempt because rows from other tests persist. An equal count
        // afterwards shows that nothing was stored.
        int before = server.store.table("addresses").size();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.etName_activity_editaddress)).setText("钱七");
        // Only the name is filled in. The toast is read at once with no wait, so the phone check
        // has to refuse the save before any server call.
        edit.findViewById(R.id.tvSave_activity_editaddress).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.table("addresses").size());
    }
}
