package com.campus.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu of FriendPopupItems shown under an anchor; a tap reports the entry's position and
 * action id, then closes the menu.
 */
public class FriendPopupWindow extends PopupWindow implements View.OnClickListener,
		PopupWindow.OnDismissListener {
	private final Context context;
	private final LinearLayout itemLayout;
	private final List<FriendPopupItem> items = new ArrayList<FriendPopupItem>();
	private PopupItemSelectListener itemClickListener;
	private PopupDismissListener dismissListener;

	/** orientation: LinearLayout.HORIZONTAL (0) or VERTICAL (1). */
	public FriendPopupWindow(Context context, int orientation) {
		super(context);
		this.context = context;
		itemLayout = new LinearLayout(context);
		itemLayout.setOrientation(orientation);
		setContentView(itemLayout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setFocusable(true);
		setOutsideTouchable(true);
		super.setOnDismissListener(this);
	}

	public void addAction(FriendPopupItem item) {
		TextView itemView = new TextView(context);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		itemView.setPadding(padding * 2, padding, padding * 2, padding);
		itemView.setGravity(Gravity.CENTER_VERTICAL);
		itemView.setTextColor(Color.DKGRAY);
		itemView.setText(item.title);
		itemView.setTag(items.size());
		itemView.setOnClickListener(this);
		items.add(item);
		itemLayout.addView(itemView);
	}

	public FriendPopupItem getActionItem(int index) {
		return items.get(index);
	}

	public void setItemClickListener(PopupItemSelectListener listener) {
		itemClickListener = listener;
	}

	public void setDismissListener(PopupDismissListener listener) {
		dismissListener = listener;
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if (itemClickListener != null) {
			itemClickListener.onItemSelected(this, position, items.get(position).actionId);
		}
		dismiss();
	}

	@Override
	public void onDismiss() {
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	public interface PopupItemSelectListener {
		void onItemSelected(FriendPopupWindow popup, int position, int actionId);
	}

	public interface PopupDismissListener {
		void onDismiss();
	}
}
