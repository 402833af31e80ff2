/*
 * Checks the signed-in user's own activity list and deleting from it. The test signs in as user 1,
 * waits for a known row, and checks that every row belongs to user 1. It then deletes that row
 * through the adapter's delete icon and checks the list, the toast and the backend store. indexOf
 * finds a row by title and returns -1 when it is absent; it is used both to wait for the row and
 * to confirm its removal.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.model.ActivityInfo;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's own activities, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static int indexOf(MineActivityActivity activity, String title) {
        for (int i = 0; i < activity.activities.size(); i++) {
            if (activity.activities.get(i).title.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listsOwnActivitiesAndDeletesOne() {
        TestBackend.signIn("1");
        MineActivityActivity activity = Robolectric.buildActivity(MineActivityActivity.class).setup().get();
        // Waits for the known row rather than for a size, since the list loads asynchronously.
        TestBackend.waitFor(() -> indexOf(activity, "晨跑打卡") >= 0);
        for (ActivityInfo info : activity.activities) {
            assertEquals("1", info.user_id);
        }
        int count = activity.activities.size();

        TestBackend.assertShown(activity, R.id.ivDel_activitymine_item);
        // Builds the row view directly from the adapter at the found position, so that row's
        // delete icon can be clicked without scrolling the list.
        View row = activity.activityAdapter.getView(indexOf(activity, "晨跑打卡"), null, activity.listView);
        row.findViewById(R.id.ivDel_activitymine_item).performClick();
        // The list shrinks by one only after the delete reply. The store check afterwards shows
        // the row was removed on the backend too.
        TestBackend.waitFor(() -> activity.activities.size() == count - 1);
        assertEquals(-1, indexOf(activity, "晨跑打卡"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.first("activities", "title", "晨跑打卡"));
    }
}
