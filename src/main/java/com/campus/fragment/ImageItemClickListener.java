/*
 * Handles taps in the image grid: when the adapter shows the camera tile, position 0 opens the
 * camera and other positions select the image there.
 */
package com.campus.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.campus.model.CategoryItem;

/**
 *
 * 点击选择图片内部类
 *
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final ImageSelectorFragment fragment;
    private final int position;

    ImageItemClickListener(ImageSelectorFragment imageSelectorFragment, int position) {
        fragment = imageSelectorFragment;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (fragment.imageAdapter.isShowCamera()) {
            if (i == 0) {
                fragment.openCamera();
            } else {
                CategoryItem item = (CategoryItem) adapterView.getAdapter().getItem(i);
                // selectImage receives the position fixed at construction, not the tapped index i.
                fragment.selectImage(item, position);
            }
        } else {
            // Without the camera tile, every position is an image.
            CategoryItem item = (CategoryItem) adapterView.getAdapter().getItem(i);
            fragment.selectImage(item, position);
        }
    }
}
