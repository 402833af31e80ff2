package com.campus.view.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Pull-to-refresh frame: a header above one content child. Pulling the content down at its top
 * moves both; past the refresh line the handler's onRefreshBegin runs, and refreshComplete closes
 * the header again.
 */
public class PtrFrameLayout extends FrameLayout {
	protected static final int STATUS_INIT = 1;
	protected static final int STATUS_PREPARE = 2;
	protected static final int STATUS_LOADING = 3;
	protected static final int STATUS_COMPLETE = 4;

	private View header;
	private PtrHandler handler;
	private float resistance = 1.7f;
	private float ratioOfHeaderHeightToRefresh = 1.2f;
	private int durationToClose = 200;
	private int durationToCloseHeader = 1000;
	private boolean pullToRefresh = false;
	private boolean keepHeaderWhenRefresh = true;

	private int status = STATUS_INIT;
	private boolean overRefreshLine;
	private float position;
	private int offset;
	private float lastY;
	private boolean pulling;
	private final Scroller scroller;
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				movePos(scroller.getCurrY() - position);
				postDelayed(this, 16);
			}
		}
	};

	public PtrFrameLayout(Context context) {
		this(context, null);
	}

	public PtrFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	protected void setHeaderView(View view) {
		if (header != null) {
			removeView(header);
		}
		header = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** The first child that is not the header. */
	private View getContentView() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != header) {
				return getChildAt(i);
			}
		}
		return null;
	}

	public void setPtrHandler(PtrHandler handler) {
		this.handler = handler;
	}

	public void setResistance(float resistance) {
		this.resistance = resistance;
	}

	public void setRatioOfHeaderHeightToRefresh(float ratio) {
		this.ratioOfHeaderHeightToRefresh = ratio;
	}

	public void setDurationToClose(int duration) {
		this.durationToClose = duration;
	}

	public void setDurationToCloseHeader(int duration) {
		this.durationToCloseHeader = duration;
	}

	/** True starts the refresh as soon as the pull passes the line; false waits for release. */
	public void setPullToRefresh(boolean pullToRefresh) {
		this.pullToRefresh = pullToRefresh;
	}

	public void setKeepHeaderWhenRefresh(boolean keepHeader) {
		this.keepHeaderWhenRefresh = keepHeader;
	}

	public void refreshComplete() {
		if (status != STATUS_LOADING) {
			return;
		}
		setStatus(STATUS_COMPLETE);
		if (offset == 0) {
			setStatus(STATUS_INIT);
		} else if (!pulling) {
			animateTo(0, durationToCloseHeader);
		}
	}

	/** Called when the status changes or the pull crosses the refresh line. */
	protected void onUIChange(int status, boolean overRefreshLine) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int x = getPaddingLeft();
		int y = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childTop = y + lp.topMargin + offset;
			if (child == header) {
				childTop -= child.getMeasuredHeight();
			}
			child.layout(x + lp.leftMargin, childTop, x + lp.leftMargin + child.getMeasuredWidth(),
					childTop + child.getMeasuredHeight());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		View content = getContentView();
		if (!isEnabled() || content == null || header == null) {
			return super.dispatchTouchEvent(e);
		}
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = e.getY();
			pulling = false;
			scroller.forceFinished(true);
			removeCallbacks(scrollTask);
			super.dispatchTouchEvent(e);
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = (e.getY() - lastY) / resistance;
			lastY = e.getY();
			boolean down = dy > 0;
			if (down && offset == 0
					&& (handler == null || status == STATUS_LOADING || !handler.checkCanDoRefresh(this, content, header))) {
				break;
			}
			if (down || offset > 0) {
				movePos(dy);
				if (!pulling) {
					pulling = true;
					MotionEvent cancel = MotionEvent.obtain(e);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean wasPulling = pulling;
			pulling = false;
			if (offset > 0) {
				onRelease();
			}
			if (wasPulling) {
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(e);
	}

	private int refreshLine() {
		return (int) (header.getHeight() * ratioOfHeaderHeightToRefresh);
	}

	private void onRelease() {
		if (status == STATUS_PREPARE && offset >= refreshLine()) {
			startRefresh();
		}
		if (status == STATUS_LOADING && keepHeaderWhenRefresh) {
			if (offset > header.getHeight()) {
				animateTo(header.getHeight(), durationToClose);
			}
		} else if (status == STATUS_COMPLETE) {
			animateTo(0, durationToCloseHeader);
		} else {
			animateTo(0, durationToClose);
		}
	}

	private void startRefresh() {
		setStatus(STATUS_LOADING);
		if (handler != null) {
			handler.onRefreshBegin(this);
		}
	}

	private void animateTo(int to, int duration) {
		scroller.forceFinished(true);
		scroller.startScroll(0, offset, 0, to - offset, duration);
		position = offset;
		removeCallbacks(scrollTask);
		post(scrollTask);
	}

	private void movePos(float dy) {
		position = Math.max(0, position + dy);
		int to = (int) position;
		int change = to - offset;
		if (change == 0) {
			return;
		}
		offset = to;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).offsetTopAndBottom(change);
		}
		invalidate();
		boolean over = offset > 0 && offset >= refreshLine();
		if (over != overRefreshLine) {
			overRefreshLine = over;
			onUIChange(status, over);
		}
		if (offset == 0 && status != STATUS_LOADING) {
			setStatus(STATUS_INIT);
		} else if (offset > 0 && status == STATUS_INIT) {
			setStatus(STATUS_PREPARE);
		}
		if (status == STATUS_PREPARE && over && pullToRefresh && pulling) {
			startRefresh();
		}
	}

	private void setStatus(int newStatus) {
		if (status != newStatus) {
			status = newStatus;
			onUIChange(status, overRefreshLine);
		}
	}
}
