/*
 * Runs once after the image grid is laid out: it sets the adapter's cell size from the grid width,
 * image_size and space_size, and sizes the folder popup to part of the grid's height. It then
 * removes itself from the view tree observer.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.campus.R;


/**
 * 图片列表布局完成后调整列宽和弹窗高度
 */
class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImageSelectorFragment fragment;

    PopupLayoutListener(ImageSelectorFragment imageSelectorFragment) {
        fragment = imageSelectorFragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        final int height = fragment.gridView.getHeight();
        int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        LogUtil.logDebug("MultiImageSelector", "Desire Size = " + desireSize);
        int numCount = fragment.gridView.getWidth() / desireSize;
        LogUtil.logDebug("MultiImageSelector", "Grid Size = " + fragment.gridView.getWidth());
        LogUtil.logDebug("MultiImageSelector", "num count = " + numCount);
        int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        // For example, a 1080 px grid with image_size 300 and space_size 12 gives 3 columns of
        // (1080 - 24) / 3 = 352 px.
        int columnWidth = (fragment.gridView.getWidth() - columnSpace * (numCount - 1)) / numCount;
        fragment.imageAdapter.setImageSize(columnWidth);
        if (null != fragment.folderPopup) {
            // The popup takes five eighths of the grid height, 500 px for an 800 px grid; a null
            // popup is skipped.
            fragment.folderPopup.setHeight(height * 5 / 8);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.gridView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        } else {
            fragment.gridView.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        }
    }
}
