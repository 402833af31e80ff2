/*
 * Drives pull-to-refresh for the product grid.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;
import com.campus.view.ptr.PtrDefaultHandler;

class ShopProductionRefreshHandler implements PtrHandler {
    final ShopProductionActivity activity;

    ShopProductionRefreshHandler(ShopProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The reload waits 2000 ms on the refresh layout's message queue, then
        // ShopProductionRefreshTask resets the page and loads.
        this.activity.refreshLayout.postDelayed(new ShopProductionRefreshTask(this), 2000L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Whether a pull may start is left to the default check on the content and header views.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
