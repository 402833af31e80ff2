/*
 * Opens the main screen, finds the activity page nested in the home fragment, and checks its
 * classes, activities and banner once they load. A header entry then opens one class's list, which
 * must hold that class's activities and not another's. Picking a different class in the class grid
 * and handing the grid's result back by hand must reload that list and retitle it. Every screen is
 * built from the intent the previous one started.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.DormTestSupport;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.ActivityClassActivity;
import com.campus.activity.ActivityTypeActivity;
import com.campus.activity.MainActivity;
import com.campus.model.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity list on the main screen, one class's list, and switching the class through the class grid. */
@RunWith(RobolectricTestRunner.class)
public class ActivityBrowseTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Looks for the HomeFragment among the main screen's fragments and then for the
     * ActivityFragment among its children. It returns null until both exist, which is why callers
     * wait on it first.
     */
    private static ActivityFragment activityFragment(MainActivity main) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    if (page instanceof ActivityFragment) {
                        return (ActivityFragment) page;
                    }
                }
            }
        }
        return null;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Negative view types mark rows that are not items, such as header and footer views,
            // which have no title to read.
            if (list.getAdapter().getItemViewType(i) >= 0) {
                // Each row is built fresh with getView(i, null, list), so titles are read without
                // the list being laid out or scrolled.
                titles.add(((TextView) list.getAdapter().getView(i, null, list)
                        .findViewById(R.id.tvTitle_activityclass_item)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void browsesTheSchoolsActivitiesAndFiltersByClass() {
        TestBackend.signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> activityFragment(main) != null);
        ActivityFragment fragment = activityFragment(main);
        // The three lists fill asynchronously, so the test waits for all of them. Seven classes
        // are expected here, and the class grid later expects the same seven.
        TestBackend.waitFor(() -> fragment.classList.size() == 7 && fragment.activityList.size() > 0 && fragment.bannerList.size() > 0);
        for (ActivityInfo info : fragment.activityList) {
            // The title is passed as the failure message, so a failure names the activity that
            // should not be in this list.
            assertTrue(info.title, !info.title.equals("师范书法社招新"));
        }
        assertEquals("考研经验分享会", fragment.bannerList.get(0).title);

        // The second class entry ("运动") opens that class's list.
        fragment.getView().findViewById(R.id.tvClass2_fragment_activity_header).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityClassActivity sports = Robolectric.buildActivity(ActivityClassActivity.class, open).setup().get();
        ListView rows = sports.findViewById(R.id.lvContent_activity_activityclass);
        // The test waits for a title of this class and then checks that a title from another class
        // is absent. Together these show the list is filtered, not just loaded.
        TestBackend.waitFor(() -> titles(rows).contains("周末篮球赛"));
        DormTestSupport.assertDrawsRows(rows);
        assertTrue(!titles(rows).contains("考研经验分享会"));

        // "更多" picks another class in the class grid; the list reloads with it.
        sports.findViewById(R.id.tvRight_base_title).performClick();
        Intent pickIntent = shadowOf(sports).getNextStartedActivity();
        ActivityTypeActivity grid = Robolectric.buildActivity(ActivityTypeActivity.class, pickIntent).setup().get();
        android.widget.GridView classes = grid.findViewById(R.id.gvType_activity_typeactivity);
        TestBackend.waitFor(() -> classes.getAdapter().getCount() == 7);
        // The click goes to the label in the first cell rather than the grid item, and it must
        // finish the grid with a result.
        classes.getAdapter().getView(0, null, classes).findViewById(R.id.tvActivityClass_class_item).performClick();
        assertTrue(grid.isFinishing());
        // The grid's result code and intent go back to the class list under the intent that opened
        // the grid. That is what makes the list reload with the new class.
        shadowOf(sports).receiveResult(pickIntent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        TestBackend.waitFor(() -> titles(rows).contains("考研经验分享会"));
        assertEquals("讲座", ((TextView) sports.findViewById(R.id.tvTitle_base_title)).getText().toString());
        assertTrue(!titles(rows).contains("周末篮球赛"));
    }
}
