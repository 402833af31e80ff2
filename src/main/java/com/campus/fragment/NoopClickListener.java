/*
 * Click listener with an empty onClick; a view given it becomes clickable, but a tap does nothing.
 */
package com.campus.fragment;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

    final ImageSelectorFragment imageSelectorFragment;
    
    NoopClickListener(ImageSelectorFragment imageSelectorFragment) {
    	this.imageSelectorFragment = imageSelectorFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		// 此处啥都不做
	}

}
