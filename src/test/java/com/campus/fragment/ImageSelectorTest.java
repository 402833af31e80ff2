/*
 * Drives ImageSelectActivity under Robolectric against a content provider registered for the media
 * store authority, so the picker's grid is filled from two fixed rows. One test sets a one-image
 * limit in multi mode and checks that a second tap only raises a toast, and that the confirm
 * button returns just the first path. The other turns the camera cell on in single mode and checks
 * that one tap returns that path and finishes the activity. Both tests first wait on the grid
 * adapter's count, because the rows load asynchronously.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.ImageSelectActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The image picker: images from the media store, multi-select up to the count, paths returned as "select_result". */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

    /** The device's media store, holding two photos. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Values are matched to the requested columns by position, so each row must supply
            // exactly as many values as the projection has columns, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // b.jpg is added first, so it comes before a.jpg in the grid unless the picker
            // re-sorts; both tests rely on that order.
            cursor.addRow(new Object[] {"/sdcard/DCIM/b.jpg", "b.jpg", 200L, 2L});
            cursor.addRow(new Object[] {"/sdcard/DCIM/a.jpg", "a.jpg", 100L, 1L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void mediaStore() {
        // Registered before every test, so each activity's media query resolves to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void multiSelectStopsAtTheCountAndReturnsThePaths() {
        // Mode 1 with a limit of one and no camera cell, so grid positions 0 and 1 map straight
        // onto the two cursor rows.
        Intent intent = new Intent().putExtra("show_camera", false).putExtra("max_select_count", 1).putExtra("select_count_mode", 1);
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gvImages_fragment_imageselector);
        // A count of two means both rows have loaded and no camera cell was added.
        TestBackend.waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        // This second tap would exceed the limit of one, so it is refused with a toast and the
        // selection stays at b.jpg.
        grid.performItemClick(null, 1, 1);
        assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());

        // The confirm button in the title bar returns the selection, which holds only the one
        // accepted path.
        activity.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void singleModeReturnsTheTappedImage() {
        // Camera cell on and mode 0, with no limit given, so a single tap is expected to return at
        // once.
        Intent intent = new Intent().putExtra("show_camera", true).putExtra("select_count_mode", 0);
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gvImages_fragment_imageselector);
        // Three cells are the camera cell plus both images, which puts the images at positions 1
        // and 2.
        TestBackend.waitFor(() -> grid.getAdapter().getCount() == 3);
        // Position 2 is the second cursor row, a.jpg.
        grid.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
        // Single mode finishes the picker after the one tap, with no confirm click.
        assertEquals(true, activity.isFinishing());
    }
}
