/*
 * Makes a ViewPager loop. setAdapter wraps the caller's adapter in LoopPagerAdapter, which adds
 * one copy page at each end. When scrolling settles, PageChangeWrapper jumps from a copy page to
 * the matching real page. onTouchEvent reports a short tap to an OnSingleTouchListener. For a drag
 * shorter than PAGE_SWIPE_THRESHOLD, it starts its own Scroller back to the current page instead
 * of passing the release to ViewPager, and computeScroll drives that Scroller frame by frame.
 * touchDownX is written by both onInterceptTouchEvent and onTouchEvent, so either can record the
 * down position.
 */
package com.campus.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class CycleViewPager extends ViewPager {
	/**
	 * Tag used for all debug logging in this class.
	 */
	private static final String LOG_TAG = "dzt_pager";

	//保存按下时的位置x,y
	private PointF touchDownPoint;

	//保存当前滑动位置的x,y坐标
	private PointF touchCurrentPoint;
	/**
	 * Receives the tap detected in onTouchEvent; it may stay null, since notifySingleTouch checks
	 * before calling.
	 */
	private OnSingleTouchListener singleTouchListener;


	// 模拟scroll滚动的帮助类
	private Scroller scroller;
	private LoopPagerAdapter loopAdapter;
	private int targetScreen;
	/**
	 * Horizontal distance in pixels below which a release is treated as too short to change page
	 * and is snapped back instead.
	 */
	private final static int PAGE_SWIPE_THRESHOLD = 30;
	/**
	 * X of the last ACTION_DOWN, compared against the release position on ACTION_UP.
	 */
	private float touchDownX;

	public CycleViewPager(Context context) {
		super(context);
		// Both touch points are allocated here because onTouchEvent writes into them without null
		// checks.
		touchDownPoint = new PointF();
		touchCurrentPoint = new PointF();
		init(context);
	}

	public CycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchDownPoint = new PointF();
		touchCurrentPoint = new PointF();
		init(context);
	}

	/**
	 * Android提供的adapter需要进行转换
	 * 
	 * @param adapter
	 */
	@Override
	public void setAdapter(PagerAdapter adapter) {
		// Every adapter is wrapped, so getCurrentItem and setCurrentItem work in loop positions,
		// where position 1 is the first real page; the following setCurrentItem(1) therefore opens
		// on the first real page rather than on the copy of the last one.
		loopAdapter = new LoopPagerAdapter(adapter);
		super.setAdapter(loopAdapter);
		// 默认ViewPager从1开始
		setCurrentItem(1);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		targetScreen = 0;
		// Passing null still installs a PageChangeWrapper, so the loop jump on idle works even if
		// no caller ever sets a listener.
		setOnPageChangeListener(null);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// A caller's listener is wrapped rather than installed directly, so setting one does not
		// replace the loop logic.
		super.setOnPageChangeListener(new PageChangeWrapper(listener));
	}
	
	  @Override
	  public boolean onTouchEvent(MotionEvent ev) {
	    // Stays true when the event ends as a tap or a short drag, because ViewPager is then not
	    // given the event.
	    boolean superResult = true;
	    //更新当前位置x，y值的坐标位置
	    touchCurrentPoint.x = ev.getX();
	    touchCurrentPoint.y = ev.getY();

	    // Down and move both ask the parent not to intercept, so a scrolling parent does not take
	    // over horizontal drags.
	    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
	      touchDownPoint.x = ev.getX();
	      touchDownPoint.y = ev.getY();
	      //Disallow a parent ScrollView to intercept touch events.
	      //希望其父View不要拦截相关触屏事件
	      getParent().requestDisallowInterceptTouchEvent(true);
	    }
	    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
	      getParent().requestDisallowInterceptTouchEvent(true);
	    }

	    // A release within 10 px of the down point on both axes counts as a tap: the listener is
	    // told and ViewPager never sees this ACTION_UP.
	    if (ev.getAction() == MotionEvent.ACTION_UP
	        && (Math.abs(touchDownPoint.x - touchCurrentPoint.x) < 10) && (Math.abs(touchDownPoint.y - touchCurrentPoint.y) < 10)) {
	      //当手指抬起时，如果当前点是一个点，则表示为一个单击事件发生了
	      notifySingleTouch();
	    } else {

			  int action = ev.getAction();
			  final float xpos = ev.getX();
				switch (action) {

					case MotionEvent.ACTION_DOWN:
						Log.d(LOG_TAG, "[BTViewPager->]onTouchEvent ACTION_DOWN");
						touchDownX = xpos;
						break;

					case MotionEvent.ACTION_MOVE:
						Log.d(LOG_TAG, "[BTViewPager->]onTouchEvent ACTION_MOVE");
						break;

					case MotionEvent.ACTION_UP: {
						Log.d(LOG_TAG, "Item = " + getCurrentItem() + " count = " + getChildCount());
						// Example: down at x 200 and up at x 220 gives 20 < 30, so the pager
						// scrolls itself back to the current page and returns before
						// super.onTouchEvent; a 40 px move falls through to ViewPager's own
						// paging.
						if (Math.abs(xpos - touchDownX) < PAGE_SWIPE_THRESHOLD) {
							snapToScreen(getCurrentItem());
							return superResult;
						}
						break;
					}
				}

				Log.d(LOG_TAG, "[BTViewPager->]onTouchEvent--end");
	        superResult = super.onTouchEvent(ev);
	    }

	    return superResult;
	  }

	  public void notifySingleTouch() {
	    if (singleTouchListener != null) {
	      singleTouchListener.onSingleTouch();
	    }
	  }

	/****单击事件的回调接口 **/
	public static interface OnSingleTouchListener {
		public void onSingleTouch();
	}

	public void setOnSingleTouchListener(
		OnSingleTouchListener onSingleTouchListener) {
		singleTouchListener = onSingleTouchListener;
	}

	@Override
	public void computeScroll() {
		// 继续滚动
		Log.d(LOG_TAG, "[BTViewPager->]computeScroll");
		super.computeScroll();
		// computeScrollOffset stays true while the Scroller started in snapToScreen is running;
		// each frame scrolls to its current x and invalidates to request the next frame.
		if (scroller.computeScrollOffset()) {
			Log.d(LOG_TAG,
				  "[BTViewPager->]computeScroll x = " + scroller.getCurrX());
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			invalidate();
		}
	}

	// Here comes the logic to snap to the right screen for whichever
	// way the user flung the screen.
	public void snapToDestination() {
		final int screenWidth = getWidth();
		// Adding half a width rounds to the nearest page: width 480 and scrollX 1000 give (1000 +
		// 240) / 480 = 2.
		final int whichScreen = (getScrollX() + (screenWidth / 2))
			/ screenWidth;
		Log.d(LOG_TAG, "[BTViewPager->]snapToDestination screenWidth = "
			  + screenWidth + " destScreen = " + whichScreen);
		snapToScreen(whichScreen);
	}

	public void snapToScreen(int whichScreen) {
		// Nothing starts when the view already sits exactly at the target page's offset.
		if (getScrollX() != (getWidth() * whichScreen)) {
			final int delta = (getWidth() * whichScreen) - getScrollX();
			Log.d(LOG_TAG, "[BTViewPager->]snapToScreen-whichScreen = "
				  + whichScreen + " delta = " + delta + " scrollX = "
				  + getScrollX());
			// Duration is 2 ms per pixel: width 480, page 2 and scrollX 1000 give delta 960 - 1000
			// = -40 and an 80 ms scroll.
			scroller.startScroll(getScrollX(), 0, delta, 0,
				Math.abs(delta) * 2);
			targetScreen = whichScreen;
			invalidate(); // Redraw the layout
		}
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.d(LOG_TAG, "[BTViewPager->]onInterceptTouchEvent");
		int action = ev.getAction();
		final float xpos = ev.getX();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				Log.d(LOG_TAG, "onInterceptTouchEvent---ACTION_DOWN ");
				// Remember location of down touch
				touchDownX = xpos;
				break;

			case MotionEvent.ACTION_UP:
				Log.d(LOG_TAG, "onInterceptTouchEvent---ACTION_UP ");
				break;

			case MotionEvent.ACTION_MOVE:
				Log.d(LOG_TAG, "onInterceptTouchEvent---ACTION_MOVE ");
				break;
		}
		// Only the down x is recorded here; the interception decision is left to ViewPager.
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Presents the wrapped adapter's n pages as n + 2 loop positions: position 0 shows the last
	 * real page, positions 1 to n show real pages 0 to n-1, and position n + 1 shows real page 0.
	 */
	class LoopPagerAdapter extends PagerAdapter {
		private PagerAdapter wrappedAdapter;

		public LoopPagerAdapter(PagerAdapter adapter) {
			wrappedAdapter = adapter;
			// Changes in the wrapped adapter's data are observed through a LoopAdapterObserver
			// that is given this wrapper.
			adapter.registerDataSetObserver(new LoopAdapterObserver(this));
		}

		@Override
		public int getCount() {
			int count = wrappedAdapter.getCount();
			// An empty adapter stays empty instead of reporting two copy pages with nothing to
			// copy.
			return count == 0 ? 0 : count + 2;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return wrappedAdapter.isViewFromObject(arg0, arg1);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Example with 3 real pages (loop count 5): 0 maps to 2, 4 maps to 0, and 1, 2, 3 map
			// to 0, 1, 2.
			if (position == 0)
				position = wrappedAdapter.getCount() - 1;
			else if (position == wrappedAdapter.getCount() + 1)
				position = 0;
			else
				position = position - 1;

			return wrappedAdapter.instantiateItem(container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The loop index is mapped to the real index the same way as in instantiateItem.
			if (position == 0)
				position = wrappedAdapter.getCount() - 1;
			else if (position == wrappedAdapter.getCount() + 1)
				position = 0;
			else
				position = position - 1;

			wrappedAdapter.destroyItem(container, position, object);
		}
	}

	/**
	 * Forwards every callback to the caller's listener, if there is one, and keeps the last
	 * selected loop position for the jump on idle.
	 */
	private class PageChangeWrapper implements ViewPager.OnPageChangeListener {

		private ViewPager.OnPageChangeListener delegateListener;
		/**
		 * Last loop position from onPageSelected, read when scrolling becomes idle.
		 */
		private int position;

		public PageChangeWrapper(ViewPager.OnPageChangeListener listener) {
			super();
			delegateListener = listener;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (delegateListener != null)
				delegateListener.onPageScrollStateChanged(state);

			// The copy page is swapped for its real page only once scrolling stops, and without
			// animation so the jump is not seen: with 3 real pages, resting on 4 moves to 1 and
			// resting on 0 moves to 3.
			if (state == SCROLL_STATE_IDLE) {// 停止滑动
				if (position == loopAdapter.getCount() - 1)
					setCurrentItem(1, false);
				else if (position == 0)
					setCurrentItem(loopAdapter.getCount() - 2, false);
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
			if (delegateListener != null)
				delegateListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			this.position = position;
			if (delegateListener != null)
				delegateListener.onPageSelected(position);
		}

	}

}
