/*
 * Runs the application under Robolectric with ImStore serving the IM client. Each test connects as
 * user_1 with ImStore's token and empty callbacks, delivers a message through ImStore, and checks
 * what the app's registered listeners did with it: either the last broadcast intent or the name of
 * a stored discussion.
 */
package com.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;

import com.campus.model.UserInfo;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMManagerTest {

    @Before
    public void setUp() {
        // Runs before each test, since both tests connect as user_1 and deliver messages through
        // ImStore.
        ImStore.reset();
    }

    /** CampusApplication registers IMManager's listeners; a friend request reaches the main screen's receiver. */
    @Test
    public void receivedContactNotificationIsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CampusApplication);
        // Both callbacks are empty, so the test relies on the assertions below rather than on
        // connect results.
        RongIM.connect(ImStore.tokenFor("user_1"), new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        ContactNotificationMessage request = new ContactNotificationMessage("user_2", "user_1", "我是小明");

        ImStore.deliver("user_1", new Message(Conversation.ConversationType.SYSTEM, "1000", "user_2", request));

        // Only the most recent broadcast is checked, so earlier broadcasts do not affect the
        // result.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("action_demo_receive_message", intent.getAction());
        assertTrue(intent.getBooleanExtra("has_message", false));
        // assertSame requires the very message object that was delivered, not an equal copy.
        assertSame(request, intent.getParcelableExtra("rongCloud"));
    }

    /** A member's discussion notification names the discussion with the nicks found, here its own only. */
    @Test
    public void discussionNotificationWithAMemberWhoIsNoFriendNamesTheDiscussion() {
        RongIM.connect(ImStore.tokenFor("user_1"), new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        // The current user's nick is the one name expected in the discussion title.
        UserInfo me = new UserInfo();
        me.nick = "小明";
        CampusApplication.getInstance().setCurrentUser(me);
        // The discussion has three members, and the notification below comes from user_3.
        ImStore.putDiscussion(new Discussion("user_1,user_2", "讨论组", Arrays.asList("user_1", "user_2", "user_3")));

        ImStore.deliver("user_1", new Message(Conversation.ConversationType.DISCUSSION, "user_1,user_2", "user_3",
                new DiscussionNotificationMessage("user_3")));

        assertEquals("小明", ImStore.getDiscussion("user_1,user_2").getName());
    }
}
