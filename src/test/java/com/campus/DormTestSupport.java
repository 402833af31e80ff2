package com.campus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.campus.model.NameValuePair;
import com.campus.view.DropDownItemView;
import com.google.gson.JsonElement;

import backend.BackendServer;

import java.time.Duration;

/** The dorm, food, store and express screens' drop-down rows, the lists under them, and the cart they fill. */
public final class DormTestSupport {
    private DormTestSupport() {
    }

    /** The number of goods in the user's cart in the stand-in. */
    public static int cartTotal(BackendServer server, String userId) {
        int total = 0;
        for (JsonElement row : server.store.where("carts", "user_id", userId)) {
            total += row.getAsJsonObject().get("goods_num").getAsInt();
        }
        return total;
    }

    /** Lets the main looper run some frames, then checks that the list is laid out and draws rows. */
    public static void assertDrawsRows(ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("list height " + list.getHeight() + ", rows " + list.getChildCount(), list.getHeight() > 0 && list.getChildCount() > 0);
    }

    /** The drop-down row showing the label. */
    public static View option(ViewGroup container, String label) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View item = container.getChildAt(i).findViewById(R.id.ddivType_dropdown_list_item);
            if (item instanceof DropDownItemView && label.equals(((NameValuePair) item.getTag()).value)) {
                return item;
            }
        }
        throw new AssertionError("no option " + label);
    }
}
