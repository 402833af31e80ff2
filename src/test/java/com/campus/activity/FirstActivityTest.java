/*
 * Launches the app as the system would and follows the screen it opens, given what preferences
 * hold, then checks the static state that start-up fills. freshStart resets the AppConstants
 * fields before each test because they are static and outlive a single test. launchAndWaitForNext
 * keeps the next screen's intent in a field, so a test can build that screen from it. getUser
 * sends a signed user-info request through the app's own queue and collects every reply. This lets
 * the last test show that a bad signature is answered with a message and a new key, and that the
 * retried request then succeeds.
 */
package com.campus.activity;

import static com.campus.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.campus.CampusApplication;
import com.campus.TestBackend;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.db.GroupChatDao;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * Written by launchAndWaitForNext; read by tests that go on past the launcher.
     */
    private Intent next;

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void freshStart() {
        // Static state set by an earlier test's sign-in would otherwise change where start-up goes
        // and what the lists hold.
        AppConstants.SIGNATURE_MD5_KEY = "";
        AppConstants.SESSION_COOKIE = "";
        AppConstants.USER_PHONE = "";
        AppConstants.GOODS_TYPE_LIST.clear();
        AppConstants.TOPIC_CLASS_LIST.clear();
    }

    /** Starts the manifest's launcher as the system does and waits until it opens the next screen. */
    private String launchAndWaitForNext() throws Exception {
        next = TestBackend.launch();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunReachesTheSchoolChoice() throws Exception {
        // With nothing stored, the launcher opens WelComeActivity, which must then send the user
        // to ChangeSchoolActivity with isWel set.
        assertEquals(WelComeActivity.class.getName(), launchAndWaitForNext());
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, next).setup().get();
        Intent choice = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ChangeSchoolActivity.class.getName(), choice.getComponent().getClassName());
        assertTrue(choice.getBooleanExtra("isWel", false));
        // the class lists load on a first run too
        waitFor(() -> AppConstants.TOPIC_CLASS_LIST.size() == 4);
        // The first class checks that the list keeps the order the backend serves it in.
        assertEquals("推荐", AppConstants.TOPIC_CLASS_LIST.get(0).name);
    }

    @Test
    public void storedAccountSignsInLoadsTheUserAndGoesToMain() throws Exception {
        // A stored phone, password and school id make start-up sign in by itself; commit writes
        // synchronously, so the launcher sees the values.
        CampusApplication.preferencesEditor.putString("phone", "13800000000").putString("password", "123456")
                .putString("mschool_id", "9001").commit();
        assertEquals(MainActivity.class.getName(), launchAndWaitForNext());
        // user_id, the current user's nick and the IM token are already in place when MainActivity
        // is reached, while the address, phone and goods types arrive later, hence the wait.
        assertEquals("1", CampusApplication.preferences.getString("user_id", ""));
        assertEquals("小明", UserManager.getCurrentUser().nick);
        assertEquals("im-token-user_1", CampusApplication.preferences.getString("Token", ""));
        waitFor(() -> "1".equals(UserManager.getCurrentUser().mAddressInfo.id)
                && "1".equals(AppConstants.USER_PHONE) && AppConstants.GOODS_TYPE_LIST.size() == 3);
        assertEquals("零食", AppConstants.GOODS_TYPE_LIST.get(0).name);
        // the user's group is kept for the friends tab, under its IM id
        waitFor(() -> "计算机科学1班".equals(GroupChatDao.loadGroupChat("groupid_1").name));
    }

    @Test
    public void aWrongStoredPasswordGoesOnWithoutAUser() throws Exception {
        CampusApplication.preferencesEditor.putString("phone", "13800000000").putString("password", "000000")
                .putString("mschool_id", "9001").commit();
        assertEquals(MainActivity.class.getName(), launchAndWaitForNext());
        // A refused password still ends on MainActivity, but with no user_id stored and no current
        // user.
        assertEquals("", CampusApplication.preferences.getString("user_id", ""));
        assertNull(UserManager.getCurrentUser());
    }

    @Test
    public void aWrongSignatureDrawsCode300AndAFreshKeyThenTheRequestSucceeds() throws Exception {
        launchAndWaitForNext();
        // Kept to show that the key refresh also renews the session cookie.
        String oldCookie = AppConstants.SESSION_COOKIE;
        // Plants a key the test expects the server to reject.
        AppConstants.SIGNATURE_MD5_KEY = "0123456789abcdef0123456789abcdef";
        List<JSONObject> replies = new ArrayList<JSONObject>();
        getUser(replies);
        // The first reply answers the rejected key; the wait also needs a fresh 32-character key
        // in place of the planted one.
        waitFor(() -> replies.size() == 1 && AppConstants.SIGNATURE_MD5_KEY.length() == 32
                && !AppConstants.SIGNATURE_MD5_KEY.startsWith("0123"));
        assertEquals("正在拉取签名信息", replies.get(0).getString("msg"));
        assertNotEquals(oldCookie, AppConstants.SESSION_COOKIE);

        // The retry reads the new key, because getUser builds its params at call time.
        getUser(replies);
        waitFor(() -> replies.size() == 2);
        assertEquals(200, replies.get(1).getInt("code"));
        assertEquals("小明", replies.get(1).getJSONObject("data").getString("nick"));
    }

    /**
     * A network error throws AssertionError and fails the test, so a rejected signature must come
     * back as an ordinary reply in replies.
     */
    private static void getUser(List<JSONObject> replies) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        params.put("user_id", "1");
        CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.consumerUserInfoUrl,
                replies::add, error -> { throw new AssertionError(error); }, params));
    }
}
