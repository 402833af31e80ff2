/*
 * Opens the pick-up screen and checks its title, then opens the trip-service screen and checks the
 * phone and address from its introduction. Tapping the apply tab shows the apply panel and hides
 * the intro panel. Submitting the empty form is refused with a toast asking for a name.
 */
package com.campus.activity;

import static com.campus.TestBackend.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.campus.R;
import com.campus.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pick-up and trip-service screens. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void opensPickUpAndTheTripServiceWithItsIntroduction() {
        PickUpActivity pickUp = Robolectric.buildActivity(PickUpActivity.class).setup().get();
        assertEquals("预约接送", text(pickUp, R.id.tvTitle_base_title));

        OutingsServiceActivity trips = Robolectric.buildActivity(OutingsServiceActivity.class).setup().get();
        // The phone and address come from introInfo, so they are read only once it is set; read
        // earlier, the views would still be empty.
        TestBackend.waitFor(() -> trips.introInfo != null);
        assertEquals("02300000000", text(trips, R.id.tvPhone_activity_outingsservice));
        assertEquals("学生服务中心一楼", text(trips, R.id.tvAddress_activity_outingsservice));

        trips.applyTab.performClick();
        assertEquals(View.VISIBLE, trips.applyPanel.getVisibility());
        assertEquals(View.GONE, trips.introPanel.getVisibility());
        trips.findViewById(R.id.btnSubmit_activity_outingsservice).performClick();
        assertEquals("请输入您的名字", ShadowToast.getTextOfLatestToast());
    }
}
