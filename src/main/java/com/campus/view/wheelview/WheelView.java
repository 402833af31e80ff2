/*
 * Draws its items as text around a center slot and moves them by a pixel offset. Touch goes to a
 * GestureDetector, and its scroll and fling callbacks and the Scroller-driven scrollTask all feed
 * scrollBy. scrollBy turns whole item heights of offset into changes of currentItem through
 * select, and only select fires the changed listeners. When the finger lifts or a fling ends,
 * scrollTask animates the leftover offset back to zero.
 */
package com.campus.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows its items around the selected one, scrolls and flings by touch,
 * settles on the nearest item and tells its changed listeners.
 */
public class WheelView extends View {
	private static final int TEXT_COLOR = 0xFF999999;
	private static final int CURRENT_TEXT_COLOR = 0xFF333333;
	private static final int LINE_COLOR = 0xFFDDDDDD;

	private WheelViewAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;
	/** Pixels the items are moved down from their settled place; kept within half an item. */
	private int scrollOffset;
	private int lastScrollY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();

	/**
	 * Runs every 16ms while the scroller moves and passes only the change since the last frame to
	 * scrollBy. Once the scroller is done, it starts a 200ms scroll back by the leftover offset so
	 * the wheel comes to rest on an item.
	 */
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				scrollBy(y - lastScrollY);
				lastScrollY = y;
				postDelayed(this, 16);
			} else if (scrollOffset != 0) {
				lastScrollY = 0;
				scroller.startScroll(0, 0, 0, -scrollOffset, 200);
				postDelayed(this, 16);
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the old position minus the new one, so it is negated to make a
				// downward drag a positive offset.
				scrollBy((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollY = 0;
				// The fling range is effectively unbounded; the ends of a non-cyclic wheel are
				// enforced in scrollBy.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				// Drops any pending run so that only one scrollTask loop is posted at a time.
				removeCallbacks(scrollTask);
				post(scrollTask);
				return true;
			}
		});
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		this.adapter = adapter;
		scrollOffset = 0;
		int count = adapter.getItemsCount();
		// If the current item is past the new adapter's end, it moves to the last item, and
		// listeners are notified.
		if (count > 0 && currentItem >= count) {
			setCurrentItem(count - 1);
		}
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise. */
	public void setCurrentItem(int index) {
		scroller.forceFinished(true);
		scrollOffset = 0;
		select(index);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	private void select(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			// Wraps in both directions: with 5 items, -1 gives (-1 % 5 + 5) % 5 = 4, and 7 gives
			// 2.
			index = (index % count + count) % count;
		} else if (index < 0 || index >= count) {
			return;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changedListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	private int itemHeight() {
		return (int) (paint.getTextSize() * 2.2f);
	}

	private void scrollBy(int dy) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int h = itemHeight();
		scrollOffset += dy;
		// Whole items of offset become selection steps. With h 50 and an offset of 30, round(0.6)
		// is 1, so the target is the item above and the offset becomes -20.
		int steps = Math.round((float) scrollOffset / h);
		if (steps != 0) {
			int target = currentItem - steps;
			if (!cyclic) {
				target = Math.max(0, Math.min(adapter.getItemsCount() - 1, target));
				// On a non-cyclic wheel the target is clamped, and steps is recomputed so the
				// offset loses only the moves actually made.
				steps = currentItem - target;
			}
			scrollOffset -= steps * h;
			select(target);
		}
		// At either end, the offset may not pull past the first or last item.
		if (!cyclic && (currentItem == 0 && scrollOffset > 0
				|| currentItem == adapter.getItemsCount() - 1 && scrollOffset < 0)) {
			scrollOffset = 0;
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return true;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			scroller.forceFinished(true);
			removeCallbacks(scrollTask);
			// Keeps a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		// If a fling is still running, scrollTask is already posted and settles the wheel once the
		// fling ends.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			post(scrollTask);
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float textWidth = 0;
		int count = adapter == null ? 0 : adapter.getItemsCount();
		for (int i = 0; i < count; i++) {
			textWidth = Math.max(textWidth, paint.measureText(adapter.getItemText(i).toString()));
		}
		// The width fits the widest item text plus one item height of margin, and the height holds
		// visibleItems slots of itemHeight.
		int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight();
		int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int h = itemHeight();
		int centerY = getHeight() / 2;
		int centerX = getWidth() / 2;
		paint.setColor(LINE_COLOR);
		canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
		canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Shifts the baseline so the middle of the text sits on the slot's center line.
		float baseline = -(metrics.ascent + metrics.descent) / 2;
		// One extra item beyond each half of the visible count is drawn so items sliding in with
		// the offset appear; 5 visible gives i from -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? CURRENT_TEXT_COLOR : TEXT_COLOR);
			canvas.drawText(adapter.getItemText(index).toString(), centerX,
					centerY + i * h + scrollOffset + baseline, paint);
		}
	}
}
