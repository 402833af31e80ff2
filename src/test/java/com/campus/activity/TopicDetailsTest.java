/*
 * Tests the topic detail screen against the shared backend server: loading a topic, praising it,
 * commenting and replying, paging comments, and opening its photos. open builds
 * TopicDetailsActivity for a topic id and waits until both the topic and its praise count are
 * shown; comments counts the topic's rows of type "1" in the server's replies table; send types
 * text into the comment box and taps send. Tests sign users in or out between screens, so one
 * screen's actions land in the store and a later screen reads them.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.model.CommentInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A topic's details, praise, comments and replies, and its photos. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsTest {
    /**
     * Started once for the class; replies added by one test remain for later ones, so counts are
     * always taken from the store rather than fixed.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static TopicDetailsActivity open(String topicId) {
        Intent intent = new Intent().putExtra("topic_id", topicId);
        TopicDetailsActivity activity = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        // Waiting on the praise text as well as the topic means praise clicks start from a shown
        // count.
        TestBackend.waitFor(() -> activity.topic != null && activity.zanNum.getText().length() > 0);
        return activity;
    }

    private static int comments(String topicId) {
        int n = 0;
        // Only rows whose type is "1" count as comments on the topic; other rows under the same
        // type_id are left out.
        for (JsonElement e : server.store.where("replies", "type_id", topicId)) {
            n += e.getAsJsonObject().get("type").getAsString().equals("1") ? 1 : 0;
        }
        return n;
    }

    private static void send(TopicDetailsActivity activity, String text) {
        activity.commentEdit.setText(text);
        activity.findViewById(R.id.btnCommentTo_activity_topicdetails).performClick();
    }

    @Test
    public void aCommentPageThatFailsOnTheNetworkIsAskedForAgain() {
        JsonObject reply = server.store.first("replies", "id", "1");
        // Eleven extra comments on topic 1, ids 960 to 970, so topic 1 has more comments than the
        // first page of ten the wait below expects.
        for (int id = 960; id < 971; id++) {
            JsonObject copy = reply.deepCopy();
            copy.addProperty("id", String.valueOf(id));
            copy.addProperty("type", "1");
            copy.addProperty("type_id", "1");
            server.store.table("replies").add(copy);
        }
        TestBackend.signIn("1");
        TopicDetailsActivity activity = open("1");
        TestBackend.waitFor(() -> activity.comments.size() == 10);

        // The list has a header row, so the loading row is the twelfth row.
        TopicCommentScrollListener scroll = new TopicCommentScrollListener(activity);
        // First visible 2 plus ten visible reaches the twelfth row, the last one, so the idle
        // state asks for the next comment page.
        scroll.onScroll(activity.contentList, 2, 10, 12);
        String url = ApiEndpoints.topicCommentListUrl;
        // Port 1 on localhost refuses connections, so this page request fails; finally restores
        // the url for the retry.
        ApiEndpoints.topicCommentListUrl = "http://127.0.0.1:1/";
        try {
            scroll.onScrollStateChanged(activity.contentList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            TestBackend.waitForReplies();
        } finally {
            ApiEndpoints.topicCommentListUrl = url;
        }
        // The failed request hides the loading row; asking again must load every remaining comment
        // of topic 1.
        assertEquals(View.GONE, activity.footerView.getVisibility());
        scroll.onScrollStateChanged(activity.contentList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.waitForReplies();
        assertEquals(comments("1"), activity.comments.size());
    }

    @Test
    public void showsTopicThenPraisesAndComments() {
        TestBackend.signIn("1");
        TopicDetailsActivity activity = open("1");
        assertEquals("食堂新菜", activity.topic.title);
        assertEquals("小红", activity.topic.User.nick);
        assertEquals(1, activity.topicImages.size());
        String praised = activity.zanNum.getText().toString();

        // A successful praise raises the shown count by exactly one and shows the success toast.
        activity.zanNum.performClick();
        TestBackend.waitFor(() -> !activity.zanNum.getText().toString().equals(praised));
        assertEquals(Integer.parseInt(praised) + 1, Integer.parseInt(activity.zanNum.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        // Tapping the tip shows the comment box; after sending, the new comment is first in the
        // list, the box is hidden, the text is cleared and the total label matches the store
        // count.
        activity.commentTip.performClick();
        assertEquals(View.VISIBLE, activity.commentPart.getVisibility());
        send(activity, "周三的最好吃");
        TestBackend.waitFor(() -> activity.comments.size() > 0 && "周三的最好吃".equals(activity.comments.get(0).content));
        assertEquals(View.GONE, activity.commentPart.getVisibility());
        assertEquals("", activity.commentEdit.getText().toString());
        assertEquals("全部评论(" + comments("1") + ")", activity.allCommentNum.getText().toString());

        // The topic's photo opens in the viewer, which pages through the topic's images.
        View header = activity.contentList.getAdapter().getView(0, null, activity.contentList);
        GridView grid = header.findViewById(R.id.fgvTopicImg_activity_topicdetails_header);
        // Clicking the first photo starts the viewer; built from that intent, its pager holds one
        // page, matching the topic's single image.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicPhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        TopicPhotoDetailActivity viewer = Robolectric.buildActivity(TopicPhotoDetailActivity.class, photo).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void replyGoesUnderTheTappedCommentToItsAuthor() {
        // User 2 comments first so that topic 2 has a comment with a known author for user 1 to
        // reply to.
        TestBackend.signIn("2");
        TopicDetailsActivity first = open("2");
        first.commentTip.performClick();
        send(first, "算我一个");
        TestBackend.waitFor(() -> first.comments.size() > 0);
        CommentInfo comment = first.comments.get(0);

        TestBackend.signIn("1");
        TopicDetailsActivity activity = open("2");
        TestBackend.waitFor(() -> activity.comments.size() > 0);
        // Acts as a tap on the reply icon of the comment at position 0, passing that comment's
        // author id.
        new TopicCommentActionListener(activity).onReplyIconClick(0, comment.User.id);
        send(activity, "图书馆三楼见");
        // The reply must show as a child of that comment, and be stored with pid set to the
        // comment's id and old_user_id set to its author, user 2.
        TestBackend.waitFor(() -> activity.comments.get(0).children != null && activity.comments.get(0).children.size() > 0);
        JsonObject stored = server.store.first("replies", "content", "图书馆三楼见");
        assertNotNull(stored);
        assertEquals(comment.id, stored.get("pid").getAsString());
        assertEquals("2", stored.get("old_user_id").getAsString());
    }

    @Test
    public void blankCommentAndSecondPraiseAreRefused() {
        TestBackend.signIn("2");
        TopicDetailsActivity activity = open("1");
        int before = comments("1");
        activity.commentTip.performClick();
        // Text made only of spaces is refused on the screen with a toast, and the topic's comment
        // count in the store is unchanged.
        send(activity, "   ");
        assertEquals("请留下你的评价", ShadowToast.getTextOfLatestToast());
        assertEquals(before, comments("1"));

        String praised = activity.zanNum.getText().toString();
        // The test expects user 2's praise of topic 1 to be on record already, so this tap is
        // refused with a toast and the count stays the same.
        activity.zanNum.performClick();
        TestBackend.waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(praised, activity.zanNum.getText().toString());
    }

    @Test
    public void praiseWithoutLoginOpensLogin() {
        // With no user signed in, praising must start LoginActivity.
        TestBackend.signIn(null);
        TopicDetailsActivity activity = open("1");
        activity.zanNum.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
