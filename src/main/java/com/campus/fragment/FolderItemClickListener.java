/*
 * Marks the tapped folder as selected in the folder adapter at once, then posts a
 * FolderSelectRunnable on a Handler 100 ms later, which switches the image grid to that folder.
 */
package com.campus.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

/**
 * 文件夹列表点击事件内部类
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {

    final ImageSelectorFragment fragment;

    FolderItemClickListener(ImageSelectorFragment imageSelectorFragment) {
        fragment = imageSelectorFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        fragment.folderAdapter.setSelectedIndex(position);
        new Handler().postDelayed(new FolderSelectRunnable(this, position, adapterView), 100L);
    }
}
