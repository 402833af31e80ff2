/*
 * A TextView for one drop-down entry that shows its selection by colours alone. Selected means a
 * deep gray background with white text; unselected means a white background with light gray text.
 * setItemText sets the text and applies the same colours as setCheck.
 */
package com.campus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.campus.R;

public class DropDownItemView extends TextView {

	public DropDownItemView(Context context) {
		super(context);
	}

	public DropDownItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DropDownItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setItemText(CharSequence charSequence, boolean b) {
		this.setText(charSequence);
		if (b) {
			this.setBackgroundColor(getResources().getColor(
				R.color.text_deep_gray));
			this.setTextColor(getResources().getColor(R.color.white));
		} else {
			this.setBackgroundColor(getResources().getColor(R.color.white));
			this.setTextColor(getResources().getColor(R.color.text_light_gray));
		}
	}

	public void setCheck(boolean check) {
		if (check) {
			this.setBackgroundColor(getResources().getColor(
				R.color.text_deep_gray));
			this.setTextColor(getResources().getColor(R.color.white));
		} else {
			this.setBackgroundColor(getResources().getColor(R.color.white));
			this.setTextColor(getResources()
				.getColor(R.color.text_light_gray));
		}
	}
}
