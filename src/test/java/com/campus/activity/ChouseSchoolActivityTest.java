/*
 * Covers ChouseSchoolActivity as the registration flow opens it. Province, city, district and
 * school each open a popup whose list loads from the backend, and confirming returns RESULT_OK
 * after saving the school id in preferences. pick waits for the activity's list behind a popup,
 * then clicks the row whose public name field matches. nameOf reads that field by reflection
 * because the four lists hold different model types. Picking a city before a province is refused
 * with a toast.
 */
package com.campus.activity;

import static com.campus.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.TestBackend;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChouseSchoolActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** As RegisterNextActivity starts it. */
    private static ChouseSchoolActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChouseSchoolActivity.class);
        return Robolectric.buildActivity(ChouseSchoolActivity.class, intent).setup().get();
    }

    /** Waits for the popup's list to fill, then picks the named row. */
    private static void pick(PopupWindow popup, List<?> items, String name) {
        // The list behind each popup fills from a server reply. The activity's own list is polled,
        // so the index found below is the one clicked.
        waitFor(() -> !items.isEmpty());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lvContent_popchouse_layout);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(nameOf(items.get(i)))) {
                // Passes the list as the clicked view; the listener is assumed to use only the
                // position.
                list.performItemClick(list, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    private static String nameOf(Object item) {
        try {
            // getField sees only public fields, so every item type needs a public name. A missing
            // field surfaces as IllegalStateException.
            return (String) item.getClass().getField("name").get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void picksProvinceCityDistrictSchoolAndConfirms() {
        ChouseSchoolActivity activity = start();
        // The steps have to run in this order, because each popup is built from the choice made
        // before it.
        activity.provinceText.performClick();
        pick(activity.provincePopup, activity.provinces, "广东省");
        activity.cityText.performClick();
        pick(activity.cityPopup, activity.cities, "广州市");
        activity.districtText.performClick();
        pick(activity.districtPopup, activity.districts, "天河区");
        activity.schoolText.performClick();
        pick(activity.schoolPopup, activity.schools, "天河师范学院");

        assertEquals("天河师范学院", activity.schoolText.getText().toString());
        activity.findViewById(R.id.btnCommit_activity_chouseschool).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // 9002 is the id of the chosen school in the backend data.
        assertEquals("9002", CampusApplication.preferences.getString("mschool_id", ""));
    }

    @Test
    public void aCityBeforeAProvinceIsRefused() {
        ChouseSchoolActivity activity = start();
        activity.cityText.performClick();
        assertEquals("请先选择学校所在省份", ShadowToast.getTextOfLatestToast());
        // No popup is built while the province is unset, so the field stays null.
        assertNull(activity.cityPopup);
    }
}
