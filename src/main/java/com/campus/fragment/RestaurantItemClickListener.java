/*
 * Opens the restaurant screen for a tapped row and passes the restaurant's shop_id and shop_name
 * under "restaurant_id" and "restaurant_name".
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.RestaurantActivity;

class RestaurantItemClickListener implements AdapterView.OnItemClickListener {

    final RestaurantFragment fragment;

    RestaurantItemClickListener(
            final RestaurantFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id) {
        // Row positions map straight to restaurants indices, so a position at or past the list
        // size is ignored; for example, position 10 with 10 restaurants opens nothing.
        if (position >= this.fragment.restaurants.size()) {
            return;
        }
        final Intent intent = new Intent(
                this.fragment.getActivity(),
                RestaurantActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("restaurant_id",
                this.fragment.restaurants.get(position).shop_id);
        bundle.putString("restaurant_name",
                this.fragment.restaurants.get(position).shop_name);
        intent.putExtras(bundle);
        this.fragment.getActivity().startActivity(intent);
    }

}
