/*
 * Backs an image picker grid whose cells show local image files, with an optional camera cell
 * first. The images list and the selectedImages list are shared by getView and the holder.
 * toggleSelection and addSelectedPaths change the selection, setImages replaces the list and
 * clears the selection, and changes that alter what cells show call notifyDataSetChanged. Cell
 * size comes from setImageSize: until it is above zero, cells keep full-size layout params and no
 * picture is loaded. Positions shift by one when the camera cell is shown.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.campus.R;
import com.campus.model.CategoryItem;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends BaseAdapter {
	
	private static final int VIEW_TYPE_CAMERA = 0;
	private static final int VIEW_TYPE_IMAGE = 1;

	private Context context;
	private LayoutInflater inflater;
	private boolean showCamera = true;
	private boolean selectable = true;
	private int imageSize;
	private AbsListView.LayoutParams layoutParams;

	private List<CategoryItem> images = new ArrayList<CategoryItem>();
	/**
	 * Membership is checked with contains, so it relies on CategoryItem equality.
	 */
	private List<CategoryItem> selectedImages = new ArrayList<CategoryItem>();

	public ImageSelectAdapter(Context context, boolean showCamera) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.showCamera = showCamera;
		this.layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Only stores the flag and does not refresh the grid, so visible cells change their checkmarks
	 * on the next rebind.
	 */
	public void setSelectable(boolean select) {
		this.selectable = select;
	}
	
	public void setShowCamera(boolean show) {
		// Skips the refresh when the value does not change.
		if (showCamera == show) return;

		showCamera = show;
		notifyDataSetChanged();
	}

	public boolean isShowCamera() {
		return showCamera;
	}

	public void toggleSelection(CategoryItem image) {
		if (selectedImages.contains(image)) {
			selectedImages.remove(image);
		} else {
			selectedImages.add(image);
		}
		notifyDataSetChanged();
	}

	/**
	 * Each path is matched against the current images, so setImages must be called first; paths
	 * with no matching image are dropped.
	 */
	public void addSelectedPaths(ArrayList<String> paths) {
		for (String path : paths) {
			CategoryItem item = findImageByPath(path);
			if (item != null) {
				selectedImages.add(item);
			}
		}
		// Refreshes only if the selection is non-empty after the loop.
		if (selectedImages.size() > 0) {
			notifyDataSetChanged();
		}
	}

	private CategoryItem findImageByPath(String path) {
		if (images != null && images.size() > 0) {
			for (CategoryItem item : images) {
				// The image's id holds its file path, and it is compared ignoring case.
				if (item.id.equalsIgnoreCase(path)) {
					return item;
				}
			}
		}

		return null;
	}

	public void setImages(List<CategoryItem> images) {
		// Any earlier selection is dropped whenever the list is replaced. A null or empty argument
		// clears the held list instead of storing the argument.
		selectedImages.clear();
		if (images != null && images.size() > 0) {
			this.images = images;
		} else {
			this.images.clear();
		}
		notifyDataSetChanged();
	}

	public void setImageSize(int imageSize) {
		if (this.imageSize != imageSize) {
			this.imageSize = imageSize;
			// Cells are made square at this size, and this one params object is shared by every
			// cell.
			layoutParams = new AbsListView.LayoutParams(this.imageSize,
					this.imageSize);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// the first cell is the camera entry when it is shown
		return (showCamera && position == 0) ? VIEW_TYPE_CAMERA : VIEW_TYPE_IMAGE;
	}

	@Override
	public int getCount() {
		// Example: 5 images with the camera shown give 6 cells.
		return showCamera ? images.size() + 1 : images.size();
	}

	public CategoryItem getImageAt(int position) {
		// Position 0 is the camera cell and yields null; with the camera shown, position 3 reads
		// images.get(2).
		return showCamera ? (position == 0 ? null : images.get(position - 1))
				: images.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getImageAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);

		if (viewType == VIEW_TYPE_CAMERA) {
			// The camera cell is inflated anew each time and its tag cleared. If that view is
			// later recycled for an image cell, the null tag forces a fresh inflate below.
			convertView = inflater.inflate(R.layout.list_item_camera, parent, false);
			convertView.setTag(null);
		} else if (viewType == VIEW_TYPE_IMAGE) {
			ImageViewHolder holder = null;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_image, parent, false);
				holder = new ImageViewHolder(convertView);
			} else {
				if ((holder = (ImageViewHolder) convertView.getTag()) == null) {
					convertView = inflater.inflate(R.layout.list_item_image, parent,
							false);
					holder = new ImageViewHolder(convertView);
				}
			}

			if (holder != null) {
				holder.bind(getImageAt(position));
			}
		}

		// The shared size params are applied only when the cell's height differs from imageSize,
		// so cells already sized are left alone.
		AbsListView.LayoutParams param = (AbsListView.LayoutParams) convertView
				.getLayoutParams();
		if (param.height != imageSize) {
			convertView.setLayoutParams(layoutParams);
		}
		return convertView;
	}

	class ImageViewHolder {
		ImageView imageView;
		ImageView checkmarkView;
		View maskView;

		ImageViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.image);
			checkmarkView = (ImageView) view.findViewById(R.id.checkmark);
			maskView = view.findViewById(R.id.mask);
			// Stores itself as the tag, which is how getView recognises a recycled image cell.
			view.setTag(this);
		}

		void bind(CategoryItem image) {
			if (image != null) {
			    
				// When selection is off, the mask's visibility is left as it was.
				if (selectable) {
					checkmarkView.setVisibility(View.VISIBLE);
					if (selectedImages.contains(image)) {
						checkmarkView.setImageResource(R.drawable.btn_selected);
						maskView.setVisibility(View.VISIBLE);
					} else {
						checkmarkView.setImageResource(R.drawable.btn_unselected);
						maskView.setVisibility(View.GONE);
					}
				} else {
					checkmarkView.setVisibility(View.GONE);
				}

				File imageFile = new File(image.id);
				// Without a positive size no load starts, so resize is never called with zero.
				if (imageSize > 0) {
					Picasso.with(context).load(imageFile)
							.placeholder(R.drawable.default_error)
							.resize(imageSize, imageSize).centerCrop().into(imageView);
				}
			}
		}
	}
}
