/*
 * Sizes the image grid's cells once its layout is known: it records the grid's width and height on
 * the fragment, fits as many image_size cells as the width allows, and removes itself after the
 * first pass.
 */
package com.campus.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.campus.R;

/**
 * 图片列表按尺寸排列的代码内部类
 */
class ImageGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImageSelectorFragment fragment;

    ImageGridLayoutListener(ImageSelectorFragment imageSelectorFragment) {
        fragment = imageSelectorFragment;
    }

    @Override
    @TargetApi(16)
    public void onGlobalLayout() {
        final int width = fragment.gridView.getWidth();
        final int height = fragment.gridView.getHeight();
        fragment.gridWidth = width;
        fragment.gridHeight = height;
        final int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        final int numCount = width / desireSize;
        final int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        // The gaps between columns are taken out before the width is split; for example width 720,
        // image_size 230 and space_size 10 give 3 columns of (720 - 20) / 3 = 233 px.
        int columnWidth = (width - columnSpace * (numCount - 1)) / numCount;
        fragment.imageAdapter.setImageSize(columnWidth);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.gridView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        } else {
            fragment.gridView.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        }
    }
}
