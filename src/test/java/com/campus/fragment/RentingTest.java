/*
 * Drives the renting activity under Robolectric and checks two things. The first test switches
 * from the hotel tab to the rent tab and polls the fragment manager until a visible RentFragment
 * is found and no visible HotelFragment remains. It then checks the rent list and works through
 * its position, price and "more" filter panels. The second test recreates the activity and counts
 * HotelFragment instances, so that restoring saved state yields exactly one.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.campus.DormTestSupport;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.CampusRentingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The renting screen's hotel and rent tabs, and the rent list's filters. */
@RunWith(RobolectricTestRunner.class)
public class RentingTest {

    @Test
    public void switchesToRentAndFiltersByPositionPriceAndMore() {
        CampusRentingActivity renting = Robolectric.buildActivity(CampusRentingActivity.class).setup().get();
        renting.findViewById(R.id.tvSelectSecond_select_title).performClick();
        // A one-element array carries the found fragment out of the lambda, because the lambda may
        // only read captured locals and cannot assign them.
        RentFragment[] rent = new RentFragment[1];
        TestBackend.waitFor(() -> {
            for (Fragment fragment : renting.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RentFragment && !fragment.isHidden()) {
                    rent[0] = (RentFragment) fragment;
                } else if (fragment instanceof HotelFragment && !fragment.isHidden()) {
                    // Returning false while the hotel fragment is still visible keeps waiting even
                    // after a RentFragment was seen, so the tab switch must have finished.
                    return false;
                }
            }
            return rent[0] != null;
        });
        RentFragment fragment = rent[0];
        // The assertion holds when the adapter reports eight entries, one more than the seven
        // counted here.
        assertEquals(7, ((android.widget.ListView) fragment.getView().findViewById(R.id.lvContent_fragment_rent))
                .getAdapter().getCount() - 1);
        DormTestSupport.assertDrawsRows((ViewGroup) fragment.getView().findViewById(R.id.lvContent_fragment_rent));

        // Position: 校内 opens the distances, of which one is taken.
        fragment.positionButton.performClick();
        assertEquals(View.VISIBLE, fragment.positionPart.getVisibility());
        DormTestSupport.option((ViewGroup) fragment.getView().findViewById(R.id.llPositionPartOne_fragment_rent), "校内").performClick();
        // Choosing 校内 in the first column must reveal the second column of distances.
        assertEquals(View.VISIBLE, fragment.positionScrollTwo.getVisibility());
        DormTestSupport.option(fragment.positionLayoutTwo, "1千米").performClick();
        // Picking a distance closes the whole position panel, not just the second column.
        assertEquals(View.GONE, fragment.positionPart.getVisibility());

        fragment.rentPriceButton.performClick();
        DormTestSupport.option((ViewGroup) fragment.getView().findViewById(R.id.llRentPricePartOne_fragment_rent), "500-1000").performClick();
        // The price panel closes after a single choice, with no second column.
        assertEquals(View.GONE, fragment.rentPricePart.getVisibility());

        // More: a room layout and a rental type are kept until reset.
        fragment.moreButton.performClick();
        DormTestSupport.option((ViewGroup) fragment.getView().findViewById(R.id.llMorePartOne_fragment_rent), "整租").performClick();
        DormTestSupport.option(fragment.moreLayoutTwo, "两室").performClick();
        // The field named rentPriceKey holds the room layout chosen in the more panel.
        assertEquals("两室", fragment.rentPriceKey);
        fragment.getView().findViewById(R.id.tvResetMore_fragment_rent).performClick();
        assertEquals("", fragment.rentPriceKey);
    }

    @Test
    public void recreatingKeepsOneHotelFragment() {
        ActivityController<CampusRentingActivity> controller = Robolectric.buildActivity(CampusRentingActivity.class).setup();
        // Recreating destroys the activity and rebuilds it from saved state, so a fragment that is
        // both restored and added again would be counted twice.
        controller.recreate();
        int hotels = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HotelFragment) {
                hotels++;
            }
        }
        assertEquals(1, hotels);
    }
}
