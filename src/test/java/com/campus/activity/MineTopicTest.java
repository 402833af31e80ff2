/*
 * Tests the screen listing the signed-in user's own topics against the shared backend server.
 * Tests add rows to the server's topics table, sign in as user 1, build MineTopicActivity and wait
 * for its list to load, then check rows, deleting, paging past a failed request, and the loading
 * row. indexOf finds a topic by title in the activity's topicList and returns -1 when it is
 * absent, which the delete test uses to check the row is gone.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.model.MineTopicInfo;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import backend.BackendServer;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's own topics, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MineTopicTest {
    /**
     * Started once for the class by TestBackend; rows added by one test stay in server.store for
     * later tests.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Linear search over topicList by title; returns the first match or -1.
     */
    private static int indexOf(MineTopicActivity activity, String title) {
        for (int i = 0; i < activity.topicList.size(); i++) {
            if (activity.topicList.get(i).title.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listsOwnTopicsAndDeletesOne() {
        JsonObject mine = new JsonObject();
        // Epoch seconds taken in the system default zone, the same zone the row's time text is
        // read back in, so the shown minute matches the local time built here.
        long evening = LocalDateTime.of(2023, 11, 15, 19, 30).atZone(ZoneId.systemDefault()).toEpochSecond();
        // Every field is stored as a string property, including id, time and view_num.
        for (String[] field : new String[][] {{"id", "900"}, {"user_id", "1"}, {"school_id", "9001"}, {"type_id", "2"},
                {"title", "求借计算器"}, {"content", "明天考试"}, {"time", String.valueOf(evening)}, {"view_num", "0"}}) {
            mine.addProperty(field[0], field[1]);
        }
        server.store.table("topics").add(mine);
        TestBackend.signIn("1");
        MineTopicActivity activity = Robolectric.buildActivity(MineTopicActivity.class).setup().get();
        // Waits for the new topic to appear; every listed row must then belong to user 1.
        TestBackend.waitFor(() -> indexOf(activity, "求借计算器") >= 0);
        for (MineTopicInfo info : activity.topicList) {
            assertEquals("1", info.user_id);
        }
        int count = activity.topicList.size();

        // The delete icon must be shown on the list's rows before the test taps it.
        TestBackend.assertShown(activity, R.id.ivDel_topicmine_item);
        // Builds the row for the added topic straight from the adapter, so its views are read and
        // clicked without scrolling the list.
        View row = activity.topicAdapter.getView(indexOf(activity, "求借计算器"), null, activity.topicListView);
        assertEquals("2023-11-15 19:30", ((TextView) row.findViewById(R.id.tvTime_topicmine_item)).getText().toString());
        row.findViewById(R.id.ivDel_topicmine_item).performClick();
        // Deleting removes exactly one row from topicList, shows the success toast, and removes id
        // 900 from the server's store.
        TestBackend.waitFor(() -> activity.topicList.size() == count - 1);
        assertEquals(-1, indexOf(activity, "求借计算器"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.first("topics", "id", "900"));
    }

    @Test
    public void aNextPageThatFailsOnTheNetworkIsAskedForAgain() {
        JsonObject topic = server.store.first("topics", "user_id", "1");
        // Ten copies of one of user 1's topics, ids 910 to 919, so the topics run past the first
        // page of ten that the wait below expects.
        for (int id = 910; id < 920; id++) {
            JsonObject copy = topic.deepCopy();
            copy.addProperty("id", String.valueOf(id));
            server.store.table("topics").add(copy);
        }
        int all = server.store.where("topics", "user_id", "1").size();
        TestBackend.signIn("1");
        MineTopicActivity activity = Robolectric.buildActivity(MineTopicActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.topicList.size() == 10);

        // onScroll with first visible 1, ten visible and eleven total puts the last visible row at
        // index 10, the footer row past the ten topics, so the idle state asks for the next page.
        MineTopicScrollListener scroll = new MineTopicScrollListener(activity);
        scroll.onScroll(activity.topicListView, 1, 10, 11);
        String url = ApiEndpoints.userTopicListUrl;
        // Port 1 on localhost refuses connections, so the page request fails on the network; the
        // finally block restores the real url before the retry.
        ApiEndpoints.userTopicListUrl = "http://127.0.0.1:1/";
        try {
            scroll.onScrollStateChanged(activity.topicListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            TestBackend.waitForReplies();
        } finally {
            ApiEndpoints.userTopicListUrl = url;
        }
        // After the failure the loading row is hidden again; the same scroll listener asked once
        // more must then load the rest, bringing topicList up to all of user 1's topics.
        assertEquals(View.GONE, activity.footerView.getVisibility());
        scroll.onScrollStateChanged(activity.topicListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.waitForReplies();
        assertEquals(all, activity.topicList.size());
    }

    @Test
    public void tappingTheLoadingRowOpensNothing() {
        TestBackend.signIn("1");
        MineTopicActivity activity = Robolectric.buildActivity(MineTopicActivity.class).setup().get();
        TestBackend.waitForReplies();
        // The footer row sits at position topicList.size(), one past the last topic; clicking it
        // must start no activity.
        activity.footerView.setVisibility(View.VISIBLE);
        int footer = activity.topicList.size();
        activity.topicListView.performItemClick(activity.footerView, footer, footer);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
