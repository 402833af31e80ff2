package com.campus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of letters; touching or sliding over it reports the letter under the finger and
 * shows it in the overlay text view until the finger lifts.
 */
public class LetterListView extends View {
	private static final String[] LETTERS = { "当前", "热门", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnLetterSelectedListener listener;
	private TextView overlay;
	private int touchedIndex = -1;

	public LetterListView(Context context) {
		this(context, null);
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnLetterSelectedListener listener) {
		this.listener = listener;
	}

	/** The view that shows the touched letter large while the finger is down. */
	public void setTextView(TextView overlay) {
		this.overlay = overlay;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touchedIndex = -1;
			if (overlay != null) {
				overlay.setVisibility(GONE);
			}
			invalidate();
			return true;
		}
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
			touchedIndex = index;
			if (listener != null) {
				listener.onLetterSelected(LETTERS[index]);
			}
			if (overlay != null) {
				overlay.setText(LETTERS[index]);
				overlay.setVisibility(VISIBLE);
			}
			invalidate();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) paint.measureText(LETTERS[0]) + getPaddingLeft() + getPaddingRight();
		Paint.FontMetrics metrics = paint.getFontMetrics();
		int height = (int) ((metrics.descent - metrics.ascent) * 1.2f * LETTERS.length);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float slot = (float) getHeight() / LETTERS.length;
		Paint.FontMetrics metrics = paint.getFontMetrics();
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touchedIndex ? 0xFF3399FF : 0xFF666666);
			float baseline = slot * i + slot / 2 - (metrics.ascent + metrics.descent) / 2;
			canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
		}
	}

	public interface OnLetterSelectedListener {
		void onLetterSelected(String letter);
	}
}
