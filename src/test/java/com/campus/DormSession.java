package com.campus;

import android.view.View;
import android.view.ViewGroup;

import com.campus.model.NameValuePair;
import com.campus.model.UserInfo;
import com.campus.view.DropDownItemView;
import com.google.gson.JsonElement;

import java.util.HashMap;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import backend.BackendServer;

/** What the app's start leaves for the dorm, food, store and express screens, and their drop-down rows. */
public final class DormSession {
    private DormSession() {
    }

    /** The user (or none) of school 9001, with the request-signature key. */
    public static void signIn(String userId) {
        UserInfo user = new UserInfo();
        user.id = userId;
        CampusApplication.getInstance().setCurrentUser(userId == null ? null : user);
        CampusApplication.saveString("user_id", userId == null ? "" : userId);
        CampusApplication.saveString("mschool_id", "9001");
        if (AppConstants.SIGNATURE_MD5_KEY.isEmpty()) {
            // An unsigned request draws code 300, on which the app fetches the key and cookie.
            CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.cartTotalNumberUrl, r -> { }, e -> { },
                    new HashMap<String, String>()));
            TestBackend.waitFor(() -> !AppConstants.SIGNATURE_MD5_KEY.isEmpty());
        }
    }

    /** Runs the main looper until every request the app queued has had its reply delivered. */
    public static void waitForReplies() {
        TestBackend.waitFor(() -> {
            int[] pending = {0};
            CampusApplication.requestQueue.cancelAll(request -> {
                pending[0]++;
                return false;
            });
            return pending[0] == 0;
        });
    }

    /** The number of goods in the user's cart in the stand-in. */
    public static int cartTotal(BackendServer server, String userId) {
        int total = 0;
        for (JsonElement row : server.store.where("carts", "user_id", userId)) {
            total += row.getAsJsonObject().get("goods_num").getAsInt();
        }
        return total;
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
