/*
 * Shows media images in a grid and loads their folders through loader 0 of the activity's
 * LoaderManager once the activity exists. Taps go to selectImage, which toggles entries of
 * selectedImages up to maxCount in multi mode and returns the tapped image at once in single mode.
 * A camera shot is written to a new file in the public DCIM folder, and on success it is added and
 * returned. returnResult puts selectedImages into the result and finishes the hosting activity.
 */
package com.campus.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.campus.R;
import com.campus.adapter.FolderAdapter;
import com.campus.adapter.ImageSelectAdapter;
import com.campus.model.CategoryItem;
import com.campus.model.CategoryNode;

import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择：媒体库中的图片按文件夹浏览，单选时点一张即返回，多选时勾选后由所在界面确定。
 * 参数 show_camera、max_select_count、select_count_mode（0单选，1多选）；结果为 "select_result" 路径列表。
 */
public class ImageSelectorFragment extends Fragment {

	/**
	 * Request code that onActivityResult matches to recognise the camera's reply.
	 */
	private static final int REQUEST_CAMERA = 100;

	GridView gridView;
	TextView timeText;
	TextView folderNameText;
	private View footerBar;
	ImageSelectAdapter imageAdapter;
	FolderAdapter folderAdapter;
	ListPopupWindow folderPopup;
	ImageLoaderCallbacks folderLoaderCallbacks;
	ArrayList<CategoryNode> folders = new ArrayList<CategoryNode>();
	boolean folderBuilt = false;
	/** Paths chosen so far; the hosting screen returns this list. */
	public ArrayList<String> selectedImages = new ArrayList<String>();
	boolean showCamera;
	private int maxCount;
	private int mode;
	int popupWidth, popupHeight;
	int gridWidth, gridHeight;
	private File cameraFile;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_imageselector, container, false);
		// When a key is missing from the arguments, the camera is shown, up to 9 images may be
		// chosen and mode 1 (multi) is used.
		showCamera = getArguments().getBoolean("show_camera", true);
		maxCount = getArguments().getInt("max_select_count", 9);
		mode = getArguments().getInt("select_count_mode", 1);

		gridView = (GridView) view.findViewById(R.id.gvImages_fragment_imageselector);
		timeText = (TextView) view.findViewById(R.id.tvTime_fragment_imageselector);
		folderNameText = (TextView) view.findViewById(R.id.tvFolder_fragment_imageselector);
		footerBar = view.findViewById(R.id.llFooter_fragment_imageselector);

		timeText.setVisibility(View.GONE);
		folderNameText.setText(R.string.folder_all);
		imageAdapter = new ImageSelectAdapter(getActivity(), showCamera);
		imageAdapter.setSelectable(mode == 1);
		gridView.setAdapter(imageAdapter);
		folderAdapter = new FolderAdapter(getActivity());

		DisplayMetrics dm = getResources().getDisplayMetrics();
		popupWidth = dm.widthPixels;
		// The multiplication comes first so integer math keeps the value: 1920 * 5 / 8 = 1200,
		// whereas 5 / 8 alone would be 0.
		popupHeight = dm.heightPixels * 5 / 8;

		folderNameText.setOnClickListener(new FolderPopupClickListener(this));
		gridView.setOnItemClickListener(new ImageItemClickListener(this, mode));
		gridView.setOnScrollListener(new ImageGridScrollListener(this));
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageGridLayoutListener(this));
		return view;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The grid is laid out again for the new screen, so its columns and the folder popup are
		// sized again.
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		folderLoaderCallbacks = new ImageLoaderCallbacks(this);
		// Uses the activity's LoaderManager, so id 0 belongs to the whole activity and not only to
		// this fragment.
		getActivity().getSupportLoaderManager().initLoader(0, null, folderLoaderCallbacks);
	}

	final void createFolderPopup(int width, int height) {
		folderPopup = new ListPopupWindow(getActivity());
		folderPopup.setAdapter(folderAdapter);
		folderPopup.setWidth(width);
		folderPopup.setHeight(height);
		folderPopup.setAnchorView(footerBar);
		// Modal, so while the popup is open it takes the touches and the grid behind it does not.
		folderPopup.setModal(true);
		folderPopup.setOnItemClickListener(new FolderItemClickListener(this));
	}

	final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Each shot gets a new name from the current time in milliseconds, and the field keeps the
		// file for onActivityResult.
		cameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"campus" + System.currentTimeMillis() + ".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * Mode 1 toggles the image, up to maxCount; mode 0 returns it at once.
	 */
	final void selectImage(CategoryItem item, int mode) {
		if (item == null) {
			return;
		}
		if (mode == 1) {
			// Gallery picks are stored by item.id and camera shots by absolute path, so both kinds
			// share one list.
			if (selectedImages.contains(item.id)) {
				selectedImages.remove(item.id);
			} else if (selectedImages.size() >= maxCount) {
				ToastUtil.showShort(getActivity(), "最多选择" + maxCount + "张图片");
				// Returns before toggleSelection, so the adapter's marks stay in step with
				// selectedImages.
				return;
			} else {
				selectedImages.add(item.id);
			}
			imageAdapter.toggleSelection(item);
		} else {
			// Single mode clears first, so the result holds exactly one entry.
			selectedImages.clear();
			selectedImages.add(item.id);
			returnResult();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// cameraFile is set only by openCamera; a cancelled shot returns nothing and keeps the
		// current selection.
		if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraFile != null) {
			// The shot is added to any images already chosen, and everything is returned at once.
			selectedImages.add(cameraFile.getAbsolutePath());
			returnResult();
		}
	}

	private void returnResult() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("select_result", selectedImages);
		// Finishes the hosting activity, so the selector screen closes with this result.
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}
}
