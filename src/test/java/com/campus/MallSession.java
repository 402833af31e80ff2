package com.campus;

import com.campus.model.UserInfo;

import java.util.HashMap;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

/** The state the app's start leaves for the mall screens: a signed-in user (or none), the school, a request-signature key. */
public final class MallSession {
    private MallSession() {
    }

    public static void signIn(String userId) {
        UserInfo user = new UserInfo();
        user.id = userId;
        CampusApplication.getInstance().setCurrentUser(userId == null ? null : user);
        CampusApplication.saveString("user_id", userId == null ? "" : userId);
        CampusApplication.saveString("mschool_id", "9001");
        if (AppConstants.SIGNATURE_MD5_KEY.isEmpty()) {
            // An unsigned request draws code 300, on which the app fetches the key and cookie.
            CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.addCartUrl, r -> { }, e -> { }, new HashMap<String, String>()));
            TestBackend.waitFor(() -> !AppConstants.SIGNATURE_MD5_KEY.isEmpty());
        }
    }
}
