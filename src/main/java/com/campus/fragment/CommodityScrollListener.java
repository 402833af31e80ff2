/*
 * Scroll callbacks for the commodity list. On every scroll the drop-down layout is realigned to
 * the sticky bar, and the fixed filter bar is shown or hidden by scroll depth. Scroll-state
 * changes are ignored.
 */
package com.campus.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

class CommodityScrollListener implements AbsListView.OnScrollListener {

	final CommodityFragment fragment;

	CommodityScrollListener(CommodityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// 根据SticyFilterLayout是否可见来调整RefreshLayout的顶部间距
		fragment.adjustDropDownLayout(fragment.stickyFilterBar, fragment.refreshLayout);

		// From first visible row 3 onward, the filter bar is shown. The mask is given full-size
		// frame params, and the type, distance and sort panels get full width with content height.
		// On rows 0 to 2 the bar is gone.
		if(firstVisibleItem>2){
			fragment.filterBar.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams  params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			fragment.maskView.setLayoutParams(params);
			FrameLayout.LayoutParams panelParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			fragment.typePanel.setLayoutParams(panelParams);
			fragment.distancePanel.setLayoutParams(panelParams);
			fragment.sortPanel.setLayoutParams(panelParams);
			
		}else{
			fragment.filterBar.setVisibility(View.GONE);
		}

	}
}
