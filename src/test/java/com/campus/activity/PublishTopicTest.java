/*
 * Drives the publish-topic screen end to end against a backend started once for the class, so rows
 * written by one test stay in its store for later tests. The helpers form a chain: open signs in
 * user 1 and waits for the topic classes, fill types a title and body, and pickImage routes one
 * file through the grid's add cell and the picker's result. Picked images live in a static list on
 * AppConstants, so every test starts from an empty list and then checks that publishing or
 * deleting empties it again.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.fragment.TopicClassFragment;
import com.campus.model.PulishImgInfo;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import backend.BackendServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing a topic with an image, which then shows under its class. */
@RunWith(RobolectricTestRunner.class)
public class PublishTopicTest {
    /**
     * Shared by all tests so a topic and its image row can be looked up in the store after the
     * screen reports success.
     */
    private static BackendServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Runs before every test; the list and page index are static, so a pick left by an earlier
     * test would otherwise change which grid cell is the add cell.
     */
    @Before
    public void noPicks() {
        AppConstants.PUBLISH_IMAGE_LIST.clear();
        AppConstants.PAGE_INDEX = 0;
    }

    /**
     * Returns only once the class grid has three children; tests then tap child 2 by index, which
     * would fail while the classes are still loading.
     */
    private static PublishTopicActivity open() {
        TestBackend.signIn("1");
        PublishTopicActivity activity = Robolectric.buildActivity(PublishTopicActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.typeGrid.getChildCount() == 3);
        return activity;
    }

    /** Picks one image file through the picker that the grid's add cell opens. */
    private void pickImage(PublishTopicActivity activity) throws Exception {
        File image = folder.newFile();
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        GridView images = activity.findViewById(R.id.gvTopicImgs_activity_publishtopic);
        // The add cell sits after the picked images, so its position equals the list's size, e.g.
        // 0 on an empty list.
        int add = AppConstants.PUBLISH_IMAGE_LIST.size();
        images.performItemClick(images.getAdapter().getView(add, null, images), add, add);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        // Nine is the limit only while nothing is picked; the tests call pickImage on a new screen
        // to show that the limit is back to nine.
        assertEquals(9, pick.getIntExtra("max_select_count", 0));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Two cells means exactly one picked image plus the add cell.
        assertEquals(2, images.getAdapter().getCount());
    }

    /**
     * Sets only title and body; the class is picked separately so a test can leave it unset.
     */
    private static void fill(PublishTopicActivity activity, String title) {
        ((EditText) activity.findViewById(R.id.etTopicTitle_activity_publishtopic)).setText(title);
        ((EditText) activity.findViewById(R.id.etTopicContent_activity_publishtopic)).setText("九成新，便宜出");
    }

    @Test
    public void publishedTopicWithImageAppearsUnderItsClass() throws Exception {
        // A goods, shop or activity page seen before leaves its image URL in the shared list.
        PulishImgInfo seen = new PulishImgInfo();
        seen.url = ApiEndpoints.uploadUrl + "logo.png";
        // Added before open, so the two-cell check in pickImage below shows this URL is not
        // counted as a picked image.
        AppConstants.PUBLISH_IMAGE_LIST.add(seen);
        PublishTopicActivity activity = open();
        fill(activity, "出二手自行车");
        // Child 2 is the third class; the stored type_id of "3" below shows that the tapped class
        // is what gets sent.
        activity.typeGrid.getChildAt(2).findViewById(R.id.tvClassName_publish_class_item).performClick();
        pickImage(activity);

        activity.findViewById(R.id.tvRight_base_title).performClick();
        // The screen closes itself once the backend accepts, so the checks below only run after
        // the reply.
        TestBackend.waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store.first("topics", "title", "出二手自行车");
        assertNotNull(stored);
        assertEquals("3", stored.get("type_id").getAsString());
        // The image row is linked by the topic's id, and its img value is a name relative to the
        // upload URL.
        JsonObject image = server.store.first("topic_images", "topic_id", stored.get("id").getAsString());
        HttpURLConnection served = (HttpURLConnection) new URL(ApiEndpoints.uploadUrl + image.get("img").getAsString()).openConnection();
        // A 200 here shows the file itself reached the server, not just its row.
        assertEquals(200, served.getResponseCode());
        // The next topic starts with no images and may pick nine again.
        pickImage(open());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TopicClassFragment page = new TopicClassFragment();
        Bundle args = new Bundle();
        // The same class id as the one picked above.
        args.putString("topic_circle_id", "3");
        page.setArguments(args);
        // commitNow attaches the fragment at once, so getView on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ListView rows = page.getView().findViewById(R.id.lvContent_fragment_topicclass);
        // The new topic is then expected at row 0, so the class list shows the newest topic first.
        TestBackend.waitFor(() -> rows.getAdapter().getCount() > 1);
        TextView title = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvTopicTitle_topic_item);
        assertEquals("出二手自行车", title.getText().toString());
    }

    /**
     * The title is checked before the class: with neither filled, the title message shows, and the
     * class message appears only once a title is typed.
     */
    @Test
    public void missingTitleOrClassIsRefused() {
        PublishTopicActivity activity = open();
        activity.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请填写话题标题", ShadowToast.getTextOfLatestToast());
        fill(activity, "没选分类");
        activity.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请选择话题类型", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void photoViewerDeletesAPickedImage() throws Exception {
        PublishTopicActivity activity = open();
        pickImage(activity);
        GridView images = activity.findViewById(R.id.gvTopicImgs_activity_publishtopic);
        // Position 0 is the picked image, not the add cell, so this opens the photo viewer rather
        // than the picker.
        images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), view.getComponent().getClassName());
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, view).setup().get();
        // The viewer's right title button deletes the image it shows.
        photos.findViewById(R.id.tvRight_base_title).performClick();
        // The next topic starts with no images and may pick nine again.
        pickImage(open());
        assertTrue(photos.isFinishing());
    }
}
