/*
 * Checks under Robolectric that the manifest's application object is CampusApplication and that
 * its startup left shared preferences, a request queue, an initialized ImageLoader and a database
 * holding the search-history, friend and group tables.
 */
package com.campus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.db.CampusDbHelper;
import app.db.DbManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CampusApplicationTest {

    /** The application from the manifest sets up preferences, the request queue, image loading and the database. */
    @Test
    public void applicationSetsUpSharedServices() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CampusApplication);
        assertNotNull(CampusApplication.preferences);
        assertNotNull(CampusApplication.requestQueue);
        assertTrue(ImageLoader.getInstance().isInited());

        Set<String> tables = new HashSet<String>();
        // sqlite_master lists every table in the database. The names are collected into a set and
        // the cursor is closed before the membership checks, so table order does not matter.
        Cursor c = DbManager.getInstance().openWritableDatabase()
                .rawQuery("select name from sqlite_master where type = 'table'", null);
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        assertTrue(tables.contains(CampusDbHelper.SEARCH_HISTORY_TABLE));
        assertTrue(tables.contains(CampusDbHelper.FRIEND_TABLE));
        assertTrue(tables.contains(CampusDbHelper.GROUP_TABLE));
    }
}
