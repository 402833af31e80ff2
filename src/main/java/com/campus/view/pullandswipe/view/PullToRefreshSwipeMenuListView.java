/*
 * Turns vertical drags on a ListView into two gestures. A downward drag while the first row is
 * shown grows a zero-height header, and letting go past the header content's height calls
 * startRefresh, which keeps the header open until stopRefresh. An upward drag at the end of a list
 * that can scroll no further adds up its travel, and letting go past loadMoreDistance, or tapping
 * the footer, calls startLoadMore, which holds until stopLoadMore. The refreshing and loadingMore
 * flags keep each callback from firing again before its stop call.
 */
package com.campus.view.pullandswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List with a pull-down refresh header and a load-more footer (tap it, or pull up at the end of the
 * list); the listener is told onRefresh and onLoadMore, and stopRefresh / stopLoadMore end them.
 */
public class PullToRefreshSwipeMenuListView extends ListView implements View.OnClickListener {
	/**
	 * Finger travel is divided by this before it resizes the header, so an 18px drag adds about
	 * 10px, with each move's share truncated to whole pixels.
	 */
	private static final float RESISTANCE = 1.8f;

	private final LinearLayout headerView;
	private final TextView headerText;
	private final TextView timeText;
	private final TextView footerText;
	private final int headerContentHeight;
	private final int loadMoreDistance;
	private OnRefreshListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean pulling;
	private float lastY;
	private float pullUpDistance;

	public PullToRefreshSwipeMenuListView(Context context) {
		this(context, null);
	}

	public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// This is the release threshold for a refresh and the height the header holds while
		// refreshing; at density 2 it is 120px, and loadMoreDistance is 100px.
		headerContentHeight = (int) (60 * density);
		loadMoreDistance = (int) (50 * density);

		LinearLayout headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setText("下拉刷新");
		timeText = new TextView(context);
		headerContent.addView(headerText);
		headerContent.addView(timeText);
		// The outer header starts at height 0 and is resized during a pull, while its content
		// keeps the full headerContentHeight; bottom gravity shows the content's lower edge first
		// as the header opens.
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.BOTTOM);
		headerView.addView(headerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, headerContentHeight));
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);

		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		int padding = (int) (12 * density);
		footerText.setPadding(0, padding, 0, padding);
		footerText.setText("查看更多");
		footerText.setOnClickListener(this);
		addFooterView(footerText, null, false);
	}

	public void setXListViewListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable && !refreshing) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setRefreshTime(String time) {
		timeText.setText(time);
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerText.setText("下拉刷新");
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerText.setText("查看更多");
		}
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			pullUpDistance = 0;
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			int visible = headerView.getLayoutParams().height;
			// The header takes the move while it is already open or the drag is downward at the
			// top. An upward drag then shrinks it, clamped at 0, and returning true keeps the list
			// itself from scrolling.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (visible > 0 || dy > 0)) {
				int height = setHeaderHeight(visible + (int) (dy / RESISTANCE));
				headerText.setText(height > headerContentHeight ? "松开刷新数据" : "下拉刷新");
				setSelection(0);
				pulling = true;
				return true;
			}
			// Only upward travel at the very end of the list counts, and the total is reset on
			// every down and release.
			if (pullLoadEnable && !loadingMore && dy < 0 && getLastVisiblePosition() == getCount() - 1
					&& !canScrollVertically(1)) {
				pullUpDistance -= dy;
				footerText.setText(pullUpDistance > loadMoreDistance ? "松开载入更多" : "查看更多");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancel, or a release below the threshold, folds the header away; only a release
			// past the threshold starts a refresh.
			if (!refreshing && headerView.getLayoutParams().height > 0) {
				if (ev.getActionMasked() == MotionEvent.ACTION_UP
						&& headerView.getLayoutParams().height > headerContentHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			if (pullUpDistance > loadMoreDistance) {
				startLoadMore();
			} else if (!loadingMore) {
				footerText.setText("查看更多");
			}
			pullUpDistance = 0;
			// After a header pull, the release is passed on as a cancel so the list does not act
			// on it as a tap on a row.
			if (pulling) {
				pulling = false;
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		refreshing = true;
		headerText.setText("正在刷新...");
		setHeaderHeight(headerContentHeight);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Both the footer tap and the pull-up release come here, so this guard gives one
		// onLoadMore until stopLoadMore.
		if (!pullLoadEnable || loadingMore) {
			return;
		}
		loadingMore = true;
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private int setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		// Negative heights become 0, and the clamped value is returned so the caller can choose
		// the header label.
		lp.height = Math.max(0, height);
		headerView.setLayoutParams(lp);
		return lp.height;
	}

	public interface OnRefreshListener {
		void onRefresh();

		void onLoadMore();
	}
}
