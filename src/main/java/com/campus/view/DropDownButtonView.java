/*
 * Inflates a layout with two text views and a bottom line into this RelativeLayout, and exposes
 * setters for their text and for a checked look. setText and getTypeText act on typeView, while
 * setTypeText writes titleView. setChecked recolours both texts, swaps the arrow drawable on
 * typeView, and shows the bottom line only when checked.
 */
package com.campus.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.campus.R;

public class DropDownButtonView extends RelativeLayout {
	private TextView typeView;
	private TextView titleView;
	private View bottomLine;

	public DropDownButtonView(Context context) {
		// This constructor also runs initViews, so the child views exist before any setter is
		// called.
		super(context);
		initViews();
	}

	public DropDownButtonView(Context context, AttributeSet attrs) {
		// Reaches initViews through the three-argument constructor, with default style 0.
		this(context, attrs, 0);
	}

	public DropDownButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(
			R.layout.dropdown_button_item, this, true);
		titleView = (TextView) view
			.findViewById(R.id.tvTypeMsg_dropdown_button_item);
		typeView = (TextView) view
			.findViewById(R.id.tvType_dropdown_button_item);
		bottomLine = view.findViewById(R.id.bottomLine_dropdown_button_item);
	}

	public void setText(CharSequence charSequence) {
		typeView.setText(charSequence);
	}

	public String getTypeText() {
		// Leading and trailing spaces are stripped from the returned text.
		return typeView.getText().toString().trim();
	}

	public void setTypeText(CharSequence charSequence) {
		// An empty string hides titleView; any other text only replaces its content and leaves its
		// visibility as it was.
		if (charSequence.equals("")) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(charSequence);
		}
	}

	public void setChecked(boolean checked) {
		Drawable drawable;
		if (checked) {
			drawable = getResources().getDrawable(
				R.drawable.down_little_icon_adown);
			titleView.setTextColor(getResources().getColor(R.color.bg_title));
			typeView.setTextColor(getResources().getColor(R.color.bg_title));
			bottomLine.setVisibility(View.VISIBLE);
		} else {
			drawable = getResources().getDrawable(R.drawable.down_little_icon);
			typeView.setTextColor(getResources().getColor(
				R.color.text_deep_gray));
			titleView.setTextColor(getResources()
				.getColor(R.color.text_gray));
			bottomLine.setVisibility(View.GONE);
		}
		// The arrow goes to the right of typeView at its intrinsic size.
		typeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
			null);
	}

}
