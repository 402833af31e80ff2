/*
 * Exercises ChangeSchoolActivity as the welcome flow opens it, under Robolectric against a backend
 * started once for the class. Loading the city list, choosing a city, then a district and a school
 * in the popup stores the school in preferences and opens MainActivity. A search box matches
 * cities by Chinese name or pinyin. start sends the same extra as the welcome screen and waits for
 * the three cities to load, so every test begins from a full list.
 */
package com.campus.activity;

import static com.campus.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeSchoolActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** As WelComeActivity starts it. */
    private static ChangeSchoolActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeSchoolActivity.class);
        intent.putExtra("isWel", true);
        ChangeSchoolActivity activity = Robolectric.buildActivity(ChangeSchoolActivity.class, intent).setup().get();
        // The backend data holds three cities. The tests index into sortedCities on that
        // assumption, and this wait is what lets them run without further waits on the list.
        waitFor(() -> activity.sortedCities.size() == 3);
        return activity;
    }

    private static ListView popupList(ChangeSchoolActivity activity, int id) {
        return (ListView) activity.schoolPopup.getContentView().findViewById(id);
    }

    private static void click(ListView list, int position) {
        // Passes the list itself as the clicked view, with the row index as both position and id.
        // This is enough only when the listener reads the position.
        list.performItemClick(list, position, position);
    }

    @Test
    public void choosingASchoolSavesItAndOpensMain() {
        ChangeSchoolActivity activity = start();
        // rows 0 and 1 are the current and hot cities; cities are sorted by initial
        assertEquals("北京市", activity.sortedCities.get(0).name);
        // Position 3 skips the two header rows and lands on sortedCities index 1.
        click(activity.cityListView, 2 + 1);
        assertEquals("广州市", activity.currentCity.name);
        waitFor(() -> activity.schools.size() == 2);
        assertEquals(2, activity.districts.size());

        // Row 1 of the district list narrows the schools from two to one, which the wait below
        // detects.
        click(popupList(activity, R.id.lvDistrict_chooseschool_pop), 1);
        waitFor(() -> activity.schools.size() == 1);
        click(popupList(activity, R.id.lvSchool_chooseschool_pop), 0);

        assertEquals("9003", CampusApplication.preferences.getString("mschool_id", ""));
        assertEquals("海珠医科大学", CampusApplication.preferences.getString("mschool_name", ""));
        assertEquals("广州市", CampusApplication.preferences.getString("mcity_name", ""));
        assertEquals("海珠区", CampusApplication.preferences.getString("mdistrict_name", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFindsACityByItsChineseNameOrPinyin() {
        ChangeSchoolActivity activity = start();
        activity.searchEdit.setText("guang");
        // setText fires the text watcher synchronously, so searchResults is checked without
        // waiting.
        assertEquals(1, activity.searchResults.size());
        assertEquals("广州市", activity.searchResults.get(0).name);

        activity.searchEdit.setText("北京");
        // A non-empty query makes the result list visible over the city list.
        assertEquals(View.VISIBLE, activity.searchResultList.getVisibility());
        assertEquals(1, activity.searchResults.size());
        click(activity.searchResultList, 0);
        waitFor(() -> activity.schools.size() == 1);
        assertEquals("海淀区", activity.districts.get(0).name);
        assertEquals("海淀工业大学", activity.schools.get(0).name);
    }
}
