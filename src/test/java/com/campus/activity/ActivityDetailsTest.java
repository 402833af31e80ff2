/*
 * Robolectric tests for an activity's detail screen and for a product's comment list, run against
 * BackendServer. open builds the detail screen for an activity id and waits until the loaded
 * detail and the comment count are both present. replies counts the stored comment rows of type 2
 * for an activity, so a test can tell whether anything was written. Tests sign in as seed users 1
 * or 2, or sign out, and then check both the screen's fields and the server's replies table.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.campus.TestBackend;
import com.campus.model.CommentInfo;
import com.campus.model.ShopProductionInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An activity's details, praise and comments, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {
    /**
     * The same server instance that TestBackend hands to every class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static ActivityDetailsActivity open(String activityId) {
        Intent intent = new Intent().putExtra("activity_id", activityId);
        ActivityDetailsActivity activity = Robolectric.buildActivity(ActivityDetailsActivity.class, intent).setup().get();
        // Tests use the praise and comment views right after open, so it waits for both the detail
        // object and a non-empty comment count.
        TestBackend.waitFor(() -> activity.activityDetail != null && activity.commentCountText.getText().length() > 0);
        return activity;
    }

    private static int replies(String activityId) {
        int n = 0;
        // Counts the rows whose type_id is this activity and whose type is 2; rows of other types
        // with the same type_id are skipped.
        for (JsonElement e : server.store.where("replies", "type_id", activityId)) {
            n += e.getAsJsonObject().get("type").getAsString().equals("2") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void showsDetailsThenPraisesAndComments() {
        // Signing in as user 1 also ensures the signature key is present.
        TestBackend.signIn("1");
        ActivityDetailsActivity activity = open("2");
        assertEquals("周末篮球赛", activity.activityDetail.title);
        String praised = activity.praiseText.getText().toString();

        activity.praiseText.performClick();
        TestBackend.waitFor(() -> !activity.praiseText.getText().toString().equals(praised));
        // A first praise by user 1 raises the shown count by exactly one.
        assertEquals(Integer.parseInt(praised) + 1, Integer.parseInt(activity.praiseText.getText().toString()));

        activity.commentText.performClick();
        // Tapping comment opens the input bar.
        assertEquals(View.VISIBLE, activity.commentLayout.getVisibility());
        activity.commentEdit.setText("一起去");
        activity.findViewById(com.campus.R.id.btnCommentTo_activity_activitydetails).performClick();
        // The new comment is expected at the top of the list, and the input is cleared afterwards.
        TestBackend.waitFor(() -> activity.commentList.size() > 0 && "一起去".equals(activity.commentList.get(0).content));
        assertEquals("", activity.commentEdit.getText().toString());

        // Chat with the publisher (user 2) through the IM stand-in.
        activity.findViewById(com.campus.R.id.tvContectWith_actiivity_activitydetails_header).performClick();
        // The chat intent's data URI carries the publisher's IM id as targetId.
        assertEquals("user_2", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void commentDetailListsAProductsCommentsWithTheMeanScore() {
        // No sign-in happens here; only the key is ensured before the comment request.
        TestBackend.signingKey();
        ShopProductionInfo product = new ShopProductionInfo();
        product.goods_id = "1";
        product.comment_num = "2";
        product.comment_quality = "9";
        product.comment_service = "9";
        // Only the goods id and the summary numbers are passed in; the comments themselves are
        // fetched from the server.
        Intent intent = new Intent().putExtra("goods_id", "1").putExtra("production_info", product);
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> activity.commentList.size() == 2);
        assertEquals("送得很快", activity.commentList.get(0).content);
        assertEquals("4.5", ((TextView) activity.findViewById(com.campus.R.id.tvStarsNum_activity_commentdetail)).getText().toString());
    }

    @Test
    public void blankCommentIsRefused() {
        TestBackend.signIn("1");
        ActivityDetailsActivity activity = open("1");
        int before = replies("1");
        activity.commentText.performClick();
        // Text made only of spaces counts as blank. It is refused with a toast, the input bar
        // stays open, and no reply row is added.
        activity.commentEdit.setText("   ");
        activity.findViewById(com.campus.R.id.btnCommentTo_activity_activitydetails).performClick();
        assertEquals("请留下你的评价", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.commentLayout.getVisibility());
        assertEquals(before, replies("1"));
    }

    @Test
    public void secondPraiseIsRefusedAndCountStays() {
        // User 2 has already praised activity 2 in the seed, so the click draws the refusal toast
        // and the count stays the same.
        TestBackend.signIn("2");
        ActivityDetailsActivity activity = open("2");
        String praised = activity.praiseText.getText().toString();
        activity.praiseText.performClick();
        TestBackend.waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(praised, activity.praiseText.getText().toString());
    }

    @Test
    public void praiseWithoutLoginOpensLogin() {
        // When signed out, tapping praise opens login instead of sending a request.
        TestBackend.signIn(null);
        ActivityDetailsActivity activity = open("1");
        activity.praiseText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void replyGoesUnderTheTappedCommentToItsAuthor() {
        TestBackend.signIn("1");
        ActivityDetailsActivity activity = open("2");
        // If no comment has the given content, index stays -1 and the get below throws.
        int index = -1;
        for (int i = 0; i < activity.commentList.size(); i++) {
            if ("我报名了".equals(activity.commentList.get(i).content)) {
                index = i;
            }
        }
        CommentInfo comment = activity.commentList.get(index);
        // The reply icon is triggered through the listener directly, with the comment's position
        // and its author's id.
        new ActivityDetailsCommentListener(activity).onReplyIconClick(index, comment.User.id);
        activity.commentEdit.setText("加我一个");
        activity.findViewById(com.campus.R.id.btnCommentTo_activity_activitydetails).performClick();
        // Waits until the same comment, matched by id, comes back holding children.
        TestBackend.waitFor(() -> {
            for (CommentInfo c : activity.commentList) {
                if (c.id.equals(comment.id) && c.children != null && c.children.size() > 0) {
                    return true;
                }
            }
            return false;
        });
        JsonObject stored = server.store.first("replies", "content", "加我一个");
        assertNotNull(stored);
        assertEquals(comment.id, stored.get("pid").getAsString());
        // The reply is stored with pid set to the parent comment and old_user_id set to 2, the
        // author being replied to.
        assertEquals("2", stored.get("old_user_id").getAsString());
    }
}
