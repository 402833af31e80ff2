/*
 * Toggles ImageSelectorFragment's folder popup, creating it on the first click with the fragment's
 * popupWidth and popupHeight.
 */
package com.campus.fragment;

import android.view.View;

class FolderPopupClickListener implements View.OnClickListener {

	final ImageSelectorFragment imageSelectorFragment;
	
	FolderPopupClickListener(ImageSelectorFragment imageSelectorFragment) {
		this.imageSelectorFragment = imageSelectorFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		if (this.imageSelectorFragment.folderPopup == null) {
			// createFolderPopup must assign folderPopup, since the lines below use it without a
			// null check.
			imageSelectorFragment.createFolderPopup(imageSelectorFragment.popupWidth, imageSelectorFragment.popupHeight);
		}

		if (this.imageSelectorFragment.folderPopup.isShowing()) {
			this.imageSelectorFragment.folderPopup.dismiss();
		} else {
			this.imageSelectorFragment.folderPopup.show();

			// 默认选择当前选择的上一个，当目录很多时，直接定位到已选中的条目
			int index = this.imageSelectorFragment.folderAdapter.getSelectedIndex();
			// Index 3 moves the list to row 2; index 0 stays at 0, since -1 is not a valid row.
			int i = index != 0 ? index - 1 : index;
			this.imageSelectorFragment.folderPopup.getListView()
					.setSelection(i);
		}
	}

}
