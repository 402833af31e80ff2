package com.campus.view.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PtrFrameLayout with a text header: the pull state and, once a relate object is set, the time of
 * that screen's last refresh.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
	private static final String PREFS_NAME = "ptr_classic_last_update";
	private final TextView titleText;
	private final TextView timeText;
	private String lastUpdateKey;

	public PtrClassicFrameLayout(Context context) {
		this(context, null);
	}

	public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		header.setPadding(0, padding, 0, padding);
		titleText = new TextView(context);
		titleText.setText("下拉刷新");
		timeText = new TextView(context);
		timeText.setVisibility(GONE);
		header.addView(titleText);
		header.addView(timeText);
		setHeaderView(header);
	}

	/** Keys the stored last-update time by the object's class, one per screen. */
	public void setLastUpdateTimeRelateObject(Object object) {
		lastUpdateKey = object.getClass().getName();
	}

	@Override
	protected void onUIChange(int status, boolean overRefreshLine) {
		if (status == STATUS_LOADING) {
			titleText.setText("正在刷新...");
		} else if (status == STATUS_COMPLETE) {
			titleText.setText("刷新完成");
			if (lastUpdateKey != null) {
				prefs().edit().putLong(lastUpdateKey, System.currentTimeMillis()).apply();
			}
		} else {
			titleText.setText(overRefreshLine ? "释放立即刷新" : "下拉刷新");
		}
		long time = lastUpdateKey == null ? 0 : prefs().getLong(lastUpdateKey, 0);
		if (status == STATUS_PREPARE && time > 0) {
			timeText.setText("上次更新: "
					+ new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time)));
			timeText.setVisibility(VISIBLE);
		}
	}

	private SharedPreferences prefs() {
		return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
