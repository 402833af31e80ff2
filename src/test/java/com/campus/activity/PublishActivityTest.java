/*
 * Drives the activity publish form. open signs in as user 1 and waits for the activity types, fill
 * sets the text fields, and pickTime sets the start or end time by moving the year wheel and
 * confirming. The main test feeds image pick and crop results back to the screen, picks the times
 * and the seventh type, checks contact validation and publishes. It then checks the stored row,
 * that the uploaded image is served over HTTP, and that the new activity appears in its class
 * list. The other tests check the refusal toasts for missing fields and for an end before the
 * start.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.view.wheelview.WheelView;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import backend.BackendServer;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing an activity with an image, which then shows in its class's list. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static PublishActivityActivity open() {
        TestBackend.signIn("1");
        PublishActivityActivity activity = Robolectric.buildActivity(PublishActivityActivity.class).setup().get();
        // Types load asynchronously, and the type grid needs them before a type can be picked.
        TestBackend.waitFor(() -> activity.activityTypes.size() > 0);
        return activity;
    }

    /** Opens the time picker of the field and confirms it, years after today when later is set. */
    private static void pickTime(PublishActivityActivity activity, TextView field, int yearsLater) {
        // Clicking either field opens the same timePopup, which the confirm button then applies to
        // that field.
        field.performClick();
        View popup = activity.timePopup.getContentView();
        WheelView year = popup.findViewById(R.id.wvYear_publish_time_layout);
        // Moves the year wheel forward by yearsLater items from its current item; with 0 the
        // default year would be confirmed.
        year.setCurrentItem(year.getCurrentItem() + yearsLater);
        popup.findViewById(R.id.tvSure_publish_time_layout).performClick();
    }

    private static void fill(PublishActivityActivity activity, String title) {
        ((EditText) activity.findViewById(R.id.etActivityTitle_activity_publishactivity)).setText(title);
        ((EditText) activity.findViewById(R.id.etActivityAddress_activity_publishactivity)).setText("西门集合");
        ((EditText) activity.findViewById(R.id.etContactInformation_activity_publishactivity)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.etActivityContent_activity_publishactivity)).setText("周末一起去爬山");
    }

    @Test
    public void publishedActivityWithImageAppearsInItsClass() throws Exception {
        PublishActivityActivity activity = open();
        fill(activity, "白云山徒步");

        // The image button starts a gallery pick. Feeding back its result starts a crop, and the
        // crop's result carries the bitmap under the data extra.
        activity.findViewById(R.id.tvAddActivityImg_activity_publishactivity).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));

        for (int id : new int[] {R.id.tvActivityStartTime_activity_publishactivity, R.id.tvActivityEndTime_activity_publishactivity, R.id.tvActivityType_activity_publishactivity}) {
            TestBackend.assertShown(activity, id);
        }
        // A start one year ahead and an end two years ahead keep the end after the start.
        pickTime(activity, activity.startTimeView, 1);
        pickTime(activity, activity.endTimeView, 2);
        activity.typeView.performClick();
        // Position 6 of the type adapter is the seventh type, whose label and class id 7 are
        // checked below.
        View travel = activity.typeAdapter.getView(6, null, activity.typeGridView);
        travel.findViewById(R.id.tvClassName_publish_class_item).performClick();
        assertEquals("旅行", activity.typeView.getText().toString());
        EditText contact = activity.findViewById(R.id.etContactInformation_activity_publishactivity);
        // A five-digit contact must be refused with a toast before any request is made. The valid
        // number is then put back.
        contact.setText("12345");
        activity.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请添加正确的联系方式", ShadowToast.getTextOfLatestToast());
        contact.setText("13800000000");

        activity.findViewById(R.id.tvRight_base_title).performClick();
        // The screen finishes only after a successful publish reply.
        TestBackend.waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store.first("activities", "title", "白云山徒步");
        assertNotNull(stored);
        assertEquals("7", stored.get("ac_id").getAsString());

        // The stored img value is a path relative to uploadUrl. A 200 response shows the upload
        // reached the backend and is served.
        HttpURLConnection image = (HttpURLConnection) new URL(ApiEndpoints.uploadUrl + stored.get("img").getAsString()).openConnection();
        assertEquals(200, image.getResponseCode());

        Intent byClass = new Intent().putExtra("activity_class_id", "7").putExtra("activity_class_title", "旅行");
        // Opens the class list with the id and title of the chosen type, and its first row must be
        // the new activity.
        ActivityClassActivity list = Robolectric.buildActivity(ActivityClassActivity.class, byClass).setup().get();
        TestBackend.waitFor(() -> list.activities.size() > 0);
        ListView rows = list.findViewById(R.id.lvContent_activity_activityclass);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("白云山徒步", ((TextView) row.findViewById(R.id.tvTitle_activityclass_item)).getText().toString());
    }

    @Test
    public void missingTitleOrImageIsRefused() {
        PublishActivityActivity activity = open();
        // With nothing filled, the title is checked first. Once the text is filled, the missing
        // image is the next refusal, which shows the order of the checks.
        activity.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请填写活动标题", ShadowToast.getTextOfLatestToast());
        fill(activity, "没有图片的活动");
        activity.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请添加活动形象照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endBeforeStartIsRefused() {
        PublishActivityActivity activity = open();
        // A start two years ahead and an end one year ahead put the end before the start.
        pickTime(activity, activity.startTimeView, 2);
        pickTime(activity, activity.endTimeView, 1);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused end time is cleared, and the popup stays open for another pick.
        assertEquals("", activity.endTimeView.getText().toString());
        assertTrue(activity.timePopup.isShowing());
    }
}
