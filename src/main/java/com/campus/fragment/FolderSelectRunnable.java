/*
 * Switches the image grid to the folder chosen in the popup after the popup is dismissed: position
 * 0 reloads every image through loader 0, and any other position shows the images of that folder's
 * CategoryNode. The grid scrolls back to its top in both cases.
 */
package com.campus.fragment;

import android.widget.AdapterView;

import com.campus.R;
import com.campus.model.CategoryNode;

/**
 * 文件夹选择事件内部类
 */
class FolderSelectRunnable implements Runnable {

    final FolderItemClickListener parent;
    private final int position;
    private final AdapterView adapterView;

    FolderSelectRunnable(FolderItemClickListener folderItemClickListener, int position, AdapterView adapterView) {
        this.parent = folderItemClickListener;
        this.position = position;
        this.adapterView = adapterView;
    }

    @Override
    public void run() {
        parent.fragment.folderPopup.dismiss();
        // Position 0 is the all-images entry; the camera tile follows the fragment's showCamera
        // flag.
        if (position == 0) {
            parent.fragment.getActivity().getSupportLoaderManager()
                    .restartLoader(0, null,
                            parent.fragment.folderLoaderCallbacks);
            parent.fragment.folderNameText.setText(R.string.folder_all);
            if (parent.fragment.showCamera) {
                parent.fragment.imageAdapter.setShowCamera(true);
            } else {
                parent.fragment.imageAdapter.setShowCamera(false);
            }
        } else {
            CategoryNode node = (CategoryNode) adapterView.getAdapter()
                    .getItem(position);
            if (null != node) {
                parent.fragment.imageAdapter.setImages(node.items);
                parent.fragment.folderNameText.setText(node.id);
                // 设定默认选择
                if (parent.fragment.selectedImages != null &&
                        parent.fragment.selectedImages.size() > 0) {
                    parent.fragment.imageAdapter.addSelectedPaths(parent.fragment.selectedImages);
                }
            }
            // Single folders never show the camera tile, even when showCamera is set.
            parent.fragment.imageAdapter.setShowCamera(false);
        }
        parent.fragment.gridView.smoothScrollToPosition(0);
    }
}
