package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.fragment.FriendFragment;
import com.campus.model.AttentionInfo;
import com.campus.model.FriendInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import app.db.FriendDao;
import backend.BackendServer;

import io.rong.imkit.RongIM;
import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.TextMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Friends (search, request, accept, contacts) and chat, against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * Shared by all tests; rows one test adds stay for the next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    @Before
    public void signRequests() {
        // Connections and delivered messages from an earlier test would otherwise show up in this
        // test's lists.
        ImStore.reset();
        TestBackend.signingKey();
    }

    /** A stand-in user of this test's own, its id and phone the same. */
    private static void user(String phone, String nick) {
        // With id equal to phone, the IM id of such a user is "user_" followed by the phone, as
        // the tests' target ids rely on.
        TestBackend.addUser(phone, phone).addProperty("nick", nick);
    }

    private static void befriend(String userId, String friendUserId) {
        // Copying the row with id "1" keeps every other column as seeded; only id and the two user
        // ids change. The new id is the table size plus 100, so a table of 5 rows gives "105".
        // Only one direction is added, so a mutual friendship takes two calls.
        JsonObject row = server.store.first("friends", "id", "1").deepCopy();
        row.addProperty("id", String.valueOf(server.store.table("friends").size() + 100));
        row.addProperty("user_id", userId);
        row.addProperty("friend_user_id", friendUserId);
        server.store.table("friends").add(row);
    }

    /** Signs in through LoginActivity: user info, IM connection, and the friend list kept in FriendDao. */
    private static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName_activity_login)).setText(phone);
        ((EditText) login.findViewById(R.id.etUserPwd_activity_login)).setText("123456");
        login.findViewById(R.id.btnLogin_activity_login).performClick();
        String id = server.store.first("users", "phone", phone).get("id").getAsString();
        // The screen closing alone is not enough; the IM client must also be connected as this
        // user, named "user_" plus the store id.
        TestBackend.waitFor(() -> login.isFinishing() && ("user_" + id).equals(ImStore.getConnectedUserId()));
        // The friend list arrives after the screen has closed.
        TestBackend.waitFor(() -> friendIds().equals(serverFriendIds(id)));
    }

    /**
     * Connects the IM client as imId without signing in; the callbacks are empty, so a failed
     * connect only shows in later assertions.
     */
    private static void connect(String imId) {
        RongIM.connect(ImStore.tokenFor(imId), new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
    }

    private static Set<String> friendIds() {
        // Sets make the comparison in login ignore order and duplicates.
        Set<String> ids = new HashSet<>();
        for (FriendInfo friend : FriendDao.loadFriends()) {
            ids.add(friend.user.id);
        }
        return ids;
    }

    private static Set<String> serverFriendIds(String userId) {
        Set<String> ids = new HashSet<>();
        for (JsonElement row : server.store.where("friends", "user_id", userId)) {
            ids.add(row.getAsJsonObject().get("friend_user_id").getAsString());
        }
        return ids;
    }

    /** FriendFragment in a bare host, as MainActivity's friends tab holds it; on its contacts tab when asked. */
    private static FriendFragment friendTab(boolean contacts) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendFragment tab = new FriendFragment();
        // commitNow attaches the fragment at once, so getView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        if (contacts) {
            // This click switches the fragment to its contacts tab; idling the main looper then
            // runs posted work so the list is filled before the caller reads it.
            tab.getView().findViewById(R.id.tvFriend_fragment_friend).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private static ListView list(FriendFragment tab) {
        return (ListView) tab.getView().findViewById(R.id.lvContacts_fragment_contacts);
    }

    private static String rowText(ListView list, int position, int id) {
        // Each row is built afresh with no recycled view. An id of 0 means the row is itself the
        // TextView, as in message rows that show name and text together.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    /**
     * Depth-first, returning the first match in child order; it finds the conversation screen's
     * input field and send button without knowing their ids.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ConversationActivity conversation(String type, String targetId) {
        // type is the conversation type's path segment, such as "private", "group" or
        // "discussion".
        Uri uri = Uri.parse("rong://com.campus/conversation/" + type + "?targetId=" + targetId);
        return Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
    }

    @Test
    public void aSearchedUserAcceptsTheRequestAndBothSeeEachOtherInContacts() {
        user("13700000021", "小甲");
        user("13700000022", "小乙");
        login("13700000021");
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.de_ui_search)).setText("13700000022");
        search.findViewById(R.id.de_search).performClick();
        // Exactly one user matches the searched phone.
        TestBackend.waitFor(() -> search.adapter.getCount() == 1);
        ListView found = search.findViewById(R.id.de_search_list);
        // The click starts PersonalDetailActivity, which the test builds from the intent the
        // search screen started.
        found.performItemClick(null, 0, 0);
        PersonalDetailActivity person = Robolectric.buildActivity(PersonalDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        ((EditText) person.findViewById(R.id.etAddFriendMsg)).setText("我是小甲");
        person.findViewById(R.id.add_friend).performClick();
        // The detail screen finishing marks the request as sent.
        TestBackend.waitFor(person::isFinishing);

        login("13700000022");
        NewFriendActivity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        ListView rows = requests.findViewById(R.id.de_new_friend_list);
        assertEquals("我是小甲", rowText(rows, 0, R.id.tvUserMsg_newfriend_item));
        // Accepts the request from row 0 by its add button inside the row.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvAddUser_newfriend_item).performClick();
        TestBackend.waitFor(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));

        // Signing in again reloads the friend list, which login waits to match the server, so the
        // contacts tab shows the new friend on each side.
        login("13700000022");
        assertEquals("小甲", rowText(list(friendTab(true)), 0, R.id.de_ui_friend_name));
        login("13700000021");
        assertEquals("小乙", rowText(list(friendTab(true)), 0, R.id.de_ui_friend_name));
    }

    @Test
    public void aMessageToAContactIsUnreadForItAndAGroupChatShowsItsName() {
        user("13700000023", "小丙");
        user("13700000024", "小丁");
        befriend("13700000023", "13700000024");
        befriend("13700000024", "13700000023");
        login("13700000023");
        FriendFragment tab = friendTab(true);
        // Opening the only contact must start a private chat aimed at "user_" plus the friend's
        // phone.
        list(tab).performItemClick(null, 0, 0);
        Intent chat = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals("user_13700000024", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // The chat title shows the friend's nick.
        assertEquals("小丁", conversation.titleText.getText().toString());
        // The message goes out from the sender's chat screen through its input and send button.
        find(conversation.getWindow().getDecorView(), EditText.class).setText("你好");
        find(conversation.getWindow().getDecorView(), Button.class).performClick();

        login("13700000024");
        ListView messages = find(friendTab(false).getView(), ListView.class);
        // The receiver sees one conversation row: the sender's nick with its unread count in
        // brackets, then the message on the next line.
        TestBackend.waitFor(() -> messages.getAdapter().getCount() == 1 && rowText(messages, 0, 0).equals("小丙 (1)\n你好"));

        ConversationActivity group = conversation("group", "groupid_1");
        // A group's title joins its members' nicks with commas.
        TestBackend.waitFor(() -> group.titleText.getText().toString().equals("小明,校园便利店,配送员小李"));
    }

    @Test
    public void searchAsksForAWordAndSaysWhenNoOneIsFound() {
        // Only user_id is stored, with no login. An empty search word is refused with a toast
        // before any request.
        CampusApplication.saveString("user_id", "1");
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        search.findViewById(R.id.de_search).performClick();
        assertEquals("请输入好友的昵称或帐号", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.de_ui_search)).setText("没有这个人");
        search.findViewById(R.id.de_search).performClick();
        TestBackend.waitFor(() -> "未查找到好友信息".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is added to the list for a word that matches no one.
        assertEquals(0, search.adapter.getCount());
    }

    @Test
    public void aFriendIsNotAskedAgain() {
        CampusApplication.saveString("user_id", "1");
        // Opens the detail screen as a search result for user "2", whom the backend already counts
        // as user "1"'s friend.
        Intent intent = new Intent().putExtra("Search", true)
                .putExtra("User", new io.rong.imlib.model.UserInfo("2", "小红", Uri.parse(ApiEndpoints.uploadUrl + "face/2.png")));
        PersonalDetailActivity person = Robolectric.buildActivity(PersonalDetailActivity.class, intent).setup().get();
        ((EditText) person.findViewById(R.id.etAddFriendMsg)).setText("你好");
        person.findViewById(R.id.add_friend).performClick();
        TestBackend.waitFor(() -> "你们已经是好友".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the refusal.
        assertFalse(person.isFinishing());
    }

    @Test
    public void theRefuseButtonRefusesTheRequest() {
        user("13700000025", "小戊");
        user("13700000026", "小己");
        // The request row is put straight into the store with status "0". The matching contact
        // notification is then delivered to the receiver's IM connection so that NewFriendActivity
        // has a row to show.
        JsonObject request = new JsonObject();
        request.addProperty("id", "25");
        request.addProperty("user_id", "13700000025");
        request.addProperty("friend_user_id", "13700000026");
        request.addProperty("content", "加个好友");
        request.addProperty("status", "0");
        server.store.table("friend_requests").add(request);
        connect("user_13700000026");
        ImStore.deliver("user_13700000026", new Message(Conversation.ConversationType.SYSTEM, "1000", "user_13700000025",
                new ContactNotificationMessage("user_13700000025", "user_13700000026", "加个好友")));

        NewFriendActivity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        ListView rows = requests.findViewById(R.id.de_new_friend_list);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvCancle_newfriend_item).performClick();
        TestBackend.waitFor(() -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        // The store holds this very object, so the refused status "2" can be read from it without
        // a lookup.
        assertEquals("2", request.get("status").getAsString());
        // No friends row is created for the refused receiver.
        assertEquals(0, server.store.where("friends", "user_id", "13700000026").size());
    }

    @Test
    public void startingAChatNeedsAFriendAndOneFriendGetsAPrivateChat() {
        login("13800000000");
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        // With no friend checked, the title bar's right button only shows a toast.
        friends.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请选择好友创建讨论组", ShadowToast.getTextOfLatestToast());

        ListView rows = friends.findViewById(R.id.lvFriendList_activity_friendlst);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cbStoreSelect_friendagree_item).performClick();
        // With exactly one friend checked, the same button opens a private chat with that friend,
        // titled with the friend's nick.
        friends.findViewById(R.id.tvRight_base_title).performClick();
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals("private", chat.getData().getLastPathSegment());
        assertEquals("user_" + friends.friends.get(0).user.id, chat.getData().getQueryParameter("targetId"));
        assertEquals(friends.friends.get(0).user.nick, chat.getData().getQueryParameter("title"));
    }

    @Test
    public void aDiscussionOfTwoFriendsReachesBoth() {
        user("13700000027", "小庚");
        user("13700000028", "小辛");
        user("13700000029", "小壬");
        befriend("13700000027", "13700000028");
        befriend("13700000027", "13700000029");
        login("13700000027");
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        ListView rows = friends.findViewById(R.id.lvFriendList_activity_friendlst);
        // Both friends are checked, so the button starts a discussion rather than a private chat.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cbStoreSelect_friendagree_item).performClick();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.cbStoreSelect_friendagree_item).performClick();
        friends.findViewById(R.id.tvRight_base_title).performClick();
        // The controller is kept so the sender's chat screen can be paused, stopped and destroyed
        // before the other members sign in.
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(friends).getNextStartedActivity()).setup();
        ConversationActivity chat = screen.get();
        String title = chat.titleText.getText().toString();
        // a member's notification names the discussion from the members' IM ids
        ImStore.deliver("user_13700000027", new Message(Conversation.ConversationType.DISCUSSION, chat.targetId,
                "user_13700000028", new DiscussionNotificationMessage("user_13700000028")));
        // The discussion is named the same as the sender's chat title.
        assertEquals(title, ImStore.getDiscussion(chat.targetId).getName());
        find(chat.getWindow().getDecorView(), EditText.class).setText("大家好");
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        screen.pause().stop().destroy();

        for (String member : new String[] {"13700000028", "13700000029"}) {
            login(member);
            ListView messages = find(friendTab(false).getView(), ListView.class);
            // Each member sees one row: the discussion title followed by a dot, then the message
            // on the next line.
            TestBackend.waitFor(() -> messages.getAdapter().getCount() == 1 && rowText(messages, 0, 0).equals(title + " •\n大家好"));
        }
    }

    @Test
    public void conversationTitlesSayWhenNotInADiscussionAndNameAPublicService() {
        ConversationActivity conversation = conversation("discussion", "2,3");
        // The connected user is not in the discussion "2,3", so the title says so.
        assertEquals("不在讨论组中", conversation.titleText.getText().toString());
        ImStore.publicServices.put("news", new PublicServiceProfile("校园新闻"));
        // Both public service conversation types take their title from the same registered
        // profile.
        assertEquals("校园新闻", conversation("public_service", "news").titleText.getText().toString());
        assertEquals("校园新闻", conversation("app_public_service", "news").titleText.getText().toString());
    }

    @Test
    public void aSharedLocationIsJoinedAndBackAsksToLeaveIt() {
        // user_2 starts sharing location with user_1 before user_1 connects, so the chat opened
        // next finds the share already running.
        connect("user_2");
        RongIMClient.getInstance().startRealTimeLocation(Conversation.ConversationType.PRIVATE, "user_1");
        connect("user_1");
        ConversationActivity chat = conversation("private", "user_2");
        // The title bar's right icon asks to join the share; each idle lets the dialog and its
        // effects run before the next step.
        chat.findViewById(R.id.ivRight_base_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // While sharing, back does not close the screen; it first asks to leave the share, and the
        // screen finishes only when that is confirmed.
        chat.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出位置共享", shadowOf(leave).getMessage().toString());
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void attentionFindsAUserByPhoneAndReturnsTheChoice() {
        AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        // The first page lists at most 10 users, so a store with 4 users gives 4 rows and one with
        // 12 gives 10.
        TestBackend.waitFor(() -> attention.adapter.getCount() == Math.min(10, server.store.table("users").size()));

        ListView list = attention.listView;
        // Position 0 is the search header, which is why the adapter is wrapped in
        // HeaderViewListAdapter.
        View header = ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list);
        ((EditText) header.findViewById(R.id.etSearch_activity_attention)).setText("13900000000");
        header.findViewById(R.id.tvSearch_activity_attention).performClick();
        TestBackend.waitFor(() -> attention.adapter.getCount() == 1);
        attention.adapter.getView(0, null, list).findViewById(R.id.llAttention_attention_item).performClick();
        // Choosing the found row returns RESULT_OK with the chosen user as an AttentionInfo under
        // "user_id".
        assertEquals(Activity.RESULT_OK, shadowOf(attention).getResultCode());
        assertEquals("小红", ((AttentionInfo) shadowOf(attention).getResultIntent().getSerializableExtra("user_id")).nick);
    }

    @Test
    public void theDiscussionListShowsOnlyDiscussionsWithAnUnreadDot() {
        login("13800000000");
        String me = ImStore.getConnectedUserId();
        // The discussion's id joins two members' IM ids, and the signed-in user is its third
        // member.
        ImStore.putDiscussion(new Discussion("user_2,user_3", "学习小组", List.of("user_2", "user_3", me)));
        ImStore.deliver(me, new Message(Conversation.ConversationType.DISCUSSION, "user_2,user_3", "user_2", new TextMessage("明天见")));
        // The private message must not appear in the discussion list.
        ImStore.deliver(me, new Message(Conversation.ConversationType.PRIVATE, "user_2", "user_2", new TextMessage("在吗")));

        SubConversationListActivity discussions = Robolectric.buildActivity(SubConversationListActivity.class).setup().get();
        ListView rows = find(discussions.getWindow().getDecorView(), ListView.class);
        TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1);
        // Only the discussion row shows, with a dot after its name and the message below it.
        assertEquals("学习小组 •\n明天见", rowText(rows, 0, 0));
    }
}
