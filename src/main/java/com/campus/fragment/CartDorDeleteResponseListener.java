/*
 * Applies a successful delete in a CartDorFragment cart. It closes the progress dialog, logs the
 * whole reply and shows "msg" through the fragment's showToast. On code 200 it removes the item
 * from its group and from the selection, refreshes the summary, removes the group from pageList
 * once it is empty, and redraws. A JSONException is only logged.
 */
package com.campus.fragment;

import app.util.LogUtil;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.CartShoppingInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CartDorDeleteResponseListener implements Response.Listener<JSONObject> {
    final CartDorFragment fragment;
    /**
     * Items of the store group the deleted item belongs to.
     */
    private final ArrayList cartList;
    private final CartShoppingInfo cartInfo;
    /**
     * That group's index in fragment.pageList, used only when the group becomes empty.
     */
    private final int position;

    CartDorDeleteResponseListener(final CartDorFragment fragment, final ArrayList cartList,
                               final CartShoppingInfo info, final int position) {
        this.fragment = fragment;
        this.cartList = cartList;
        this.cartInfo = info;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        CampusApplication.dismissProgressDialog();
        LogUtil.logDebug(CartDorFragment.TAG,
                "======POST===onSuccessResponse=" + response);
        try {
            this.fragment.showToast(response.getString("msg"));
            if (response.getInt("code") == 200) {
                // The item is removed from its group before the size check, and from the selection
                // before refreshSummary, so both the emptiness test and the totals already exclude
                // it.
                this.cartList.remove(this.cartInfo);
                if (this.fragment.selectedList != null
                        && this.fragment.selectedList.size() > 0
                        && this.fragment.selectedList.contains(
                        this.cartInfo)) {
                    this.fragment.selectedList
                            .remove(this.cartInfo);
                }
                this.fragment.refreshSummary();
                if (this.cartList.size() == 0) {
                    // Example: a group holding one item becomes empty after the removal above, so
                    // the group at this position leaves pageList too.
                    this.fragment.pageList.remove(this.position);
                }
                this.fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
