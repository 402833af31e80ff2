package com.campus.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid with full-width header rows above the items and footer rows below them. Item clicks report
 * the position in the caller's adapter; headers, footers and the cells that fill their rows are
 * not items.
 */
public class HeaderAndFooterGridView extends GridView {
	private final List<View> headers = new ArrayList<View>();
	private final List<View> footers = new ArrayList<View>();
	private HeaderFooterAdapter wrapper;

	public HeaderAndFooterGridView(Context context) {
		super(context);
	}

	public HeaderAndFooterGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View view) {
		headers.add(fullWidth(view));
		if (wrapper != null) {
			wrapper.notifyDataSetChanged();
		}
	}

	public void addFooterView(View view) {
		footers.add(fullWidth(view));
		if (wrapper != null) {
			wrapper.notifyDataSetChanged();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (wrapper != null) {
			wrapper.release();
		}
		wrapper = adapter == null ? null : new HeaderFooterAdapter(adapter);
		super.setAdapter(wrapper);
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int itemPosition = position - headers.size() * columns();
				if (wrapper != null && itemPosition >= 0 && itemPosition < wrapper.adapter.getCount()) {
					listener.onItemClick(parent, view, itemPosition, id);
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (wrapper != null && wrapper.columns != columns()) {
			wrapper.columns = columns();
			wrapper.notifyDataSetChanged();
		}
	}

	private int columns() {
		return Math.max(1, getNumColumns());
	}

	private View fullWidth(View view) {
		FrameLayout container = new FullWidthLayout(getContext());
		container.addView(view);
		return container;
	}

	/** Header or footer holder, as wide as the grid's content area. */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = HeaderAndFooterGridView.this.getMeasuredWidth()
					- HeaderAndFooterGridView.this.getPaddingLeft() - HeaderAndFooterGridView.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			int realLeft = HeaderAndFooterGridView.this.getPaddingLeft();
			if (left != realLeft) {
				offsetLeftAndRight(realLeft - left);
			}
			super.onLayout(changed, left, top, right, bottom);
		}
	}

	/** Empty cell as tall as another view in its row, so the row keeps that height. */
	private static class Filler extends View {
		private final View rowView;

		Filler(Context context, View rowView) {
			super(context);
			this.rowView = rowView;
			setVisibility(INVISIBLE);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
					rowView == null ? 0 : rowView.getMeasuredHeight());
		}
	}

	private class HeaderFooterAdapter extends BaseAdapter implements WrapperListAdapter {
		final ListAdapter adapter;
		int columns = columns();
		private View lastItemView;
		private final DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		};

		HeaderFooterAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(observer);
		}

		void release() {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		private int paddedItemCount() {
			return (adapter.getCount() + columns - 1) / columns * columns;
		}

		@Override
		public int getCount() {
			return (headers.size() + footers.size()) * columns + paddedItemCount();
		}

		/** The caller's item position, or -1 for header, footer and filler cells. */
		private int itemPosition(int position) {
			int item = position - headers.size() * columns;
			return item >= 0 && item < adapter.getCount() ? item : -1;
		}

		@Override
		public Object getItem(int position) {
			int item = itemPosition(position);
			return item < 0 ? null : adapter.getItem(item);
		}

		@Override
		public long getItemId(int position) {
			int item = itemPosition(position);
			return item < 0 ? -1 : adapter.getItemId(item);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			int item = itemPosition(position);
			return item >= 0 && adapter.isEnabled(item);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			int item = itemPosition(position);
			return item < 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int headerCells = headers.size() * columns;
			if (position < headerCells) {
				View header = headers.get(position / columns);
				return position % columns == 0 ? detached(header) : new Filler(parent.getContext(), header);
			}
			int item = position - headerCells;
			if (item < adapter.getCount()) {
				lastItemView = adapter.getView(item, convertView, parent);
				return lastItemView;
			}
			if (item < paddedItemCount()) {
				return new Filler(parent.getContext(), lastItemView);
			}
			int footerCell = item - paddedItemCount();
			View footer = footers.get(footerCell / columns);
			return footerCell % columns == 0 ? detached(footer) : new Filler(parent.getContext(), footer);
		}

		private View detached(View view) {
			if (view.getParent() instanceof ViewGroup && view.getParent() != HeaderAndFooterGridView.this) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			return view;
		}
	}
}
