/*
 * Exercises the main screen with Robolectric against a backend server that TestBackend starts once
 * for the class. launch stores the school id and, when asked, user 1's phone and password in the
 * app preferences, then runs the launcher and builds MainActivity from the intent it returned. The
 * helpers tab, shown and view click a bottom button and drain the main looper, find the visible
 * tab fragment, and look up views inside a fragment. Each test then drives one screen path and
 * checks the views, the started intents, the toasts and log lines, or the server's store.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.fragment.DistrictFragment;
import com.campus.fragment.FriendFragment;
import com.campus.fragment.HomeFragment;
import com.campus.fragment.MineFragment;

import app.config.AppConstants;

import backend.BackendServer;

import io.rong.imlib.ImStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.security.Permission;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs, publish popup and back-press exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared by every test in the class, so rows one test adds to server.store are still there for
     * the next; tests read it directly to learn the counts and names the screen should show.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Starts the launcher as the system does, with or without user 1's stored account, and opens the screen it goes on to. */
    private static MainActivity launch(boolean signedIn) {
        // School id 9001 is the key the district assertions later filter goods, slides and shops
        // by, so the screen and the expected counts come from the same rows.
        CampusApplication.preferencesEditor.putString("mschool_id", "9001").commit();
        if (signedIn) {
            CampusApplication.preferencesEditor.putString("phone", "13800000000").putString("password", "123456").commit();
        }
        // TestBackend.launch hands back the intent the launcher started; the assertion fails the
        // test early if the launcher routed somewhere other than the main screen.
        Intent next = TestBackend.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The tab fragment on show (the friend tab adds its own pages to the activity too). */
    private static Fragment shown(MainActivity activity) {
        // Returns the first tab fragment that is not hidden, or null when no tab fragment is in
        // the manager yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            boolean tab = f instanceof HomeFragment || f instanceof DistrictFragment || f instanceof FriendFragment || f instanceof MineFragment;
            if (tab && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper lets the fragment show and hide transactions run, so shown()
        // sees the new tab rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T view(Fragment f, int id) {
        // The cast is unchecked: the caller's target type decides it, and a wrong id or type fails
        // with ClassCastException at the call site.
        return (T) f.getView().findViewById(id);
    }

    @Test
    public void tabsShowTheirFragmentsWithStandInData() {
        // Clearing the message store first keeps the unread count at exactly one after the single
        // delivery below, whatever earlier tests delivered.
        ImStore.reset();
        MainActivity activity = launch(true);
        assertTrue(shown(activity) instanceof HomeFragment);
        // both unread-count listeners hear of a message that arrives
        ImStore.deliver("user_1", new Message(Conversation.ConversationType.PRIVATE, "user_2", "user_2", new TextMessage("在吗")));
        shadowOf(Looper.getMainLooper()).idle();
        // Two log lines with "count:1" under MainActivity.TAG show that both listeners heard the
        // same single message.
        assertEquals(2, ShadowLog.getLogsForTag(MainActivity.TAG).stream().filter(log -> log.msg.equals("count:1")).count());

        tab(activity, R.id.btnMessage_activity_main);
        Fragment district = shown(activity);
        assertTrue(district instanceof DistrictFragment);
        // Requiring at least one goods row keeps the wait below from passing on an empty adapter
        // that merely matches an empty table.
        int goods = server.store.where("goods", "school_id", "9001").size();
        assertTrue(goods > 0);
        // Waits until the goods grid has one item per goods row and the slide strip one child per
        // slide row for school 9001.
        TestBackend.waitFor(() -> ((GridView) view(district, R.id.gvGoods_fragment_district)).getAdapter().getCount() == goods
                && ((LinearLayout) view(district, R.id.llSelect_fragment_district)).getChildCount() == server.store.where("slides", "school_id", "9001").size());
        assertEquals(server.store.where("shops", "school_id", "9001").get(0).getAsJsonObject().get("shop_name").getAsString(),
                ((TextView) view(district, R.id.tvShopFirst_fragment_district)).getText().toString());
        // Tapping the address starts ChangeAddressActivity; Robolectric records the intent without
        // running that screen.
        view(district, R.id.tvAddress_fragment_district).performClick();
        assertEquals(ChangeAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tab(activity, R.id.btnFriend_activity_main);
        assertTrue(shown(activity) instanceof FriendFragment);

        tab(activity, R.id.btnMine_activity_main);
        Fragment mine = shown(activity);
        assertTrue(mine instanceof MineFragment);
        // The nickname arrives from the backend after the tab is shown, so the test waits for it
        // before checking that the login prompt is hidden.
        TestBackend.waitFor(() -> ((TextView) view(mine, R.id.tvName_fragment_mine)).getText().toString().equals("昵称:小明"));
        assertEquals(View.GONE, view(mine, R.id.tvLogin_fragment_mine).getVisibility());
    }

    @Test
    public void signedOutMineAsksForLoginAndFriendsFallsBackHome() {
        // launch(false) writes no phone or password, so the mine tab shows its login prompt and
        // hides the user part.
        MainActivity activity = launch(false);

        tab(activity, R.id.btnMine_activity_main);
        Fragment mine = shown(activity);
        assertEquals(View.VISIBLE, view(mine, R.id.tvLogin_fragment_mine).getVisibility());
        assertEquals(View.GONE, view(mine, R.id.llUserPart_fragment_mine).getVisibility());
        view(mine, R.id.tvLogin_fragment_mine).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tab(activity, R.id.btnFriend_activity_main);
        // The friend tab starts login for a result; replying RESULT_CANCELED below must switch the
        // main screen back to the home tab.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        // Tapped again, the friend tab asks for login again.
        shadowOf(activity).clearNextStartedActivities();
        tab(activity, R.id.btnFriend_activity_main);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void signedOutWalletTapAsksForLogin() {
        MainActivity activity = launch(false);

        tab(activity, R.id.btnMine_activity_main);
        view(shown(activity), R.id.btnMoney_fragment_mine).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishPopupOpensThePublishScreens() {
        MainActivity activity = launch(true);

        activity.publishButton.performClick();
        assertTrue(activity.publishPopup.isShowing());
        activity.publishPopup.getContentView().findViewById(R.id.tvPublish_for_topic).performClick();
        assertFalse(activity.publishPopup.isShowing());
        assertEquals(PublishTopicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyingTheMainScreenUnregistersItsMessageReceiver() {
        TestBackend.signIn("1");
        // Built with no intent, after TestBackend.signIn("1"), so the screen starts signed in
        // without going through the launcher.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one receiver for ACTION_RECEIVE_MESSAGE after setup; destroy must bring the
        // count to zero.
        assertEquals(1, messageReceivers());
        screen.destroy();
        assertEquals(0, messageReceivers());
    }

    private static long messageReceivers() {
        // Counts the application's registered receivers whose filter includes
        // MainActivity.ACTION_RECEIVE_MESSAGE.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getIntentFilter().hasAction(MainActivity.ACTION_RECEIVE_MESSAGE)).count();
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTheTimerExits() {
        MainActivity activity = launch(true);

        // The first back press must only show the warning toast, leaving the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After the timer the next press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Resetting the toasts means the assertion below sees a fresh warning from the second
        // press, not the first one's.
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so installing and later restoring this manager is not
        // refused; checkExit throws, turning the activity's System.exit into a SecurityException
        // that the test can catch instead of the test JVM ending.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A press inside the window must exit; if onKeyDown returns normally, the
            // AssertionError fails the test.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            throw new AssertionError("second press did not exit");
        } catch (SecurityException exited) {
            // The message built by checkExit carries the status, so this checks the activity
            // exited with status 0.
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // Restores the previous manager even when the assertion fails, so later tests can exit
            // normally.
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
        assertEquals("", AppConstants.SIGNATURE_MD5_KEY);
        // Runs whatever the presses left queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
