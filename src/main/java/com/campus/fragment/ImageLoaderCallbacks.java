/*
 * Fills ImageSelectorFragment from the MediaStore image table through a LoaderManager. Loader id 0
 * queries every external image, and id 1 queries only images whose path contains a given folder
 * path; both return the newest first. onLoadFinished turns each cursor row into a CategoryItem for
 * imageAdapter and, until folderBuilt is set, groups the items into CategoryNode folders keyed by
 * parent directory. Once folders are built, later loads only replace the image grid.
 */
package com.campus.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.campus.model.CategoryItem;
import com.campus.model.CategoryNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

	final ImageSelectorFragment imageSelectorFragment;
	/**
	 * Projection shared by both queries; entries 0, 1 and 2 are the file path, display name and
	 * date added, and are used by position in the queries and cursor reads.
	 */
	private final String[] columns;
	
	ImageLoaderCallbacks(ImageSelectorFragment imageSelectorFragment) {
		this.imageSelectorFragment = imageSelectorFragment;
		columns = new String[] {
				MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID };
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int paramInt, Bundle arg1) {
		if (paramInt == 0) {
			return new CursorLoader(imageSelectorFragment.getActivity(),
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
					columns[2] + " DESC");
		} else if (paramInt == 1) {
			// 路径作为参数传入，避免拼接到查询语句中
			String selection = columns[0] + " like ?";
			// The wildcards make this a substring match, so a path of /a/b also matches
			// /a/bc/x.jpg; for id 1, arg1 must be non-null.
			String[] selectionArgs = new String[] { "%" + arg1.getString("path") + "%" };
			return new CursorLoader(imageSelectorFragment.getActivity(),
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection,
					selectionArgs, columns[2] + " DESC");
		}
		// Any other loader id produces no loader.
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> arg0, Cursor paramD) {
		if (paramD != null) {
			List<CategoryItem> itemList = new ArrayList<CategoryItem>();
			// An empty cursor leaves the adapters untouched and folderBuilt false, so the next
			// load still builds the folders.
			if (paramD.getCount() > 0) {
				paramD.moveToFirst();
				do {
					String path = paramD.getString(paramD
							.getColumnIndexOrThrow(columns[0]));
					String name = paramD.getString(paramD
							.getColumnIndexOrThrow(columns[1]));
					long dateTime = paramD.getLong(paramD
							.getColumnIndexOrThrow(columns[2]));
					CategoryItem item = new CategoryItem(path, name, dateTime);
					itemList.add(item);

					// Grouping runs only until the first non-empty load finishes, so a later
					// folder-filtered load (id 1) replaces the images without altering folders.
					if (!imageSelectorFragment.folderBuilt) {
						// 获取文件夹名称
						File folderFile = new File(path).getParentFile();
						CategoryNode folder = new CategoryNode();
						folder.id = folderFile.getName();
						folder.title = folderFile.getAbsolutePath();
						folder.item = item;
						// contains and indexOf rely on CategoryNode's equals. Because rows come
						// newest first, a folder's item holds its newest image, and later images
						// only join its items list.
						if (!imageSelectorFragment.folders.contains(folder)) {
							List<CategoryItem> folderItems = new ArrayList<CategoryItem>();
							folderItems.add(item);
							folder.items = folderItems;
							imageSelectorFragment.folders.add(folder);
						} else {
							// 更新
							CategoryNode f = imageSelectorFragment.folders.get(imageSelectorFragment.folders.indexOf(folder));
							f.items.add(item);
						}
					}

				} while (paramD.moveToNext());
				imageSelectorFragment.imageAdapter.setImages(itemList);

				// 设定默认选择
				if (imageSelectorFragment.selectedImages != null
						&& imageSelectorFragment.selectedImages.size() > 0) {
					imageSelectorFragment.imageAdapter.addSelectedPaths(imageSelectorFragment.selectedImages);
				}
				imageSelectorFragment.folderAdapter.setFolders(imageSelectorFragment.folders);
				// Set after the folders are handed to folderAdapter, so later loads skip the
				// grouping block.
				imageSelectorFragment.folderBuilt = true;
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {
		
	}

}
