/*
 * Backs the folder chooser of a photo picker. Position 0 is a synthetic all-images entry, and
 * positions 1 and up map to folders.get(position - 1). The all-images row shows the summed item
 * count and uses the first folder's cover. The other rows bind through FolderViewHolder.
 * selectedIndex marks which row shows the indicator, and setFolders and setSelectedIndex both
 * refresh the list through notifyDataSetChanged.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.CategoryNode;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于photo picker选择图片的文件夹的适配器
 */
public class FolderAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
		// Returns null for the all-images row at position 0, otherwise the folder behind that row.
		return this.getFolder(position);
	}

	private Context context;
	private LayoutInflater inflater;
	private List<CategoryNode> folders = new ArrayList<CategoryNode>();

	/**
	 * Square edge in pixels from the px120 dimension, used to resize every cover before
	 * center-cropping.
	 */
	int itemSize;
	/**
	 * Starts at 0, so the all-images row is selected until setSelectedIndex changes it.
	 */
	int selectedIndex = 0;

	public FolderAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemSize = this.context.getResources().getDimensionPixelOffset(
				R.dimen.px120);
	}

	public void setFolders(List<CategoryNode> folders) {

		// A non-empty list is stored by reference, not copied. A null or empty argument instead
		// clears whatever list is currently held, which may be a list an earlier caller passed in.
		if (folders != null && folders.size() > 0) {
			this.folders = folders;
		} else {
			this.folders.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One more than the folder count because of the all-images row, e.g. 3 folders give 4
		// rows.
		return folders.size() + 1;
	}

	public CategoryNode getFolder(int i) {
		if (i == 0)
			return null;

		// Shifts by one past the all-images row: position 2 gives folders.get(1).
		return folders.get(i - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder = null;
		if (convertView == null) {
			// Inflating against parent without attaching gives the row the parent's layout params;
			// the holder constructor then sets itself as the tag.
			convertView = inflater.inflate(R.layout.list_item_folder, parent,
					false);
			holder = new FolderViewHolder(convertView);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}

		if (holder != null) {
			if (position == 0) {
				holder.nameText.setText("所有图片");
				// Shows the total from countAllImages followed by a unit suffix, e.g. folders of 5
				// and 3 items give "8" plus the suffix.
				holder.countText
						.setText(new StringBuilder(countAllImages() + "")
								.append("张").toString());
				// The all-images cover is the first folder's item, loaded from a file path taken
				// from item.id; with no folders, no cover load is issued.
				if (folders.size() > 0) {
					CategoryNode cover = folders.get(0);
					Picasso.with(context).load(new File(cover.item.id))
							.error(R.drawable.default_error).resize(itemSize, itemSize)
							.centerCrop().into(holder.coverImage);
				}
			} else {
				holder.bind(getFolder(position));
			}

			// Only the selected row shows the indicator. INVISIBLE keeps its space, so rows stay
			// aligned.
			if (selectedIndex == position) {
				holder.indicatorView.setVisibility(View.VISIBLE);
			} else {
				holder.indicatorView.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * Adds up items.size() over all folders and returns 0 when the list is empty.
	 */
	private int countAllImages() {
		int sum = 0;
		if (folders != null && folders.size() > 0) {
			for (CategoryNode folder : folders) {
				sum += folder.items.size();
			}
			return sum;
		}

		return sum;
	}

	public void setSelectedIndex(int position) {
		// Refreshes only on an actual change, which avoids a redundant redraw when the same row is
		// tapped again.
		if (selectedIndex != position) {
			selectedIndex = position;

			notifyDataSetChanged();
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	class FolderViewHolder {
		ImageView coverImage;
		TextView nameText;
		TextView countText;
		ImageView indicatorView;

		FolderViewHolder(View itemView) {
			coverImage = (ImageView) itemView.findViewById(R.id.cover);
			nameText = (TextView) itemView.findViewById(R.id.name);
			countText = (TextView) itemView.findViewById(R.id.size);

			indicatorView = (ImageView) itemView.findViewById(R.id.indicator);

			itemView.setTag(this);
		}

		/**
		 * Shows the folder's id as its name, its item count with the unit suffix, and a cover
		 * loaded from the file path in folder.item.id.
		 */
		void bind(CategoryNode folder) {
			nameText.setText(folder.id);
			countText.setText(folder.items.size() + "张");
			Picasso.with(context).load(new File(folder.item.id))
					.placeholder(R.drawable.default_error).resize(itemSize, itemSize).centerCrop()
					.into(coverImage);
		}
	}
}
