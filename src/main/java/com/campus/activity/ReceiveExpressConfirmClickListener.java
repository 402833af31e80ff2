package com.campus.activity;

import android.view.View;

import com.campus.view.wheelview.WheelView;

/**
 * Confirm button of the courier picker; shows the wheel's selection and keeps its id.
 */
class ReceiveExpressConfirmClickListener implements View.OnClickListener {

	final ReceiveExpressActivity activity;
	private final WheelView wheelView;
	
	ReceiveExpressConfirmClickListener(ReceiveExpressActivity activity, WheelView wheelView){
		this.activity = activity;
		this.wheelView = wheelView;
	}
	@Override
	public void onClick(View v) {
		// companyNames and expressList are filled in the same order, so one wheel index selects
		// both.
		activity.tvExpressCompany.setText(activity.companyNames[wheelView.getCurrentItem()]);
		activity.expressId = activity.expressList.get(wheelView.getCurrentItem()).id;
		activity.companyPopup.dismiss();
	}

}
