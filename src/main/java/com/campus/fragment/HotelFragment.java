package com.campus.fragment;

import android.support.v4.app.Fragment;

/**
 * The hotel tab of CampusRentingActivity; it has no content of its own yet.
 */
public class HotelFragment extends Fragment {
}
