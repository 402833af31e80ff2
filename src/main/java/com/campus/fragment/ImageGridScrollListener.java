/*
 * Links the image grid's scrolling to Picasso and a date label: loading for the Activity's tag is
 * paused during a fling and resumed otherwise, and timeText is shown while flinging with the date
 * of an item near the top.
 */
package com.campus.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.campus.model.CategoryItem;
import com.squareup.picasso.Picasso;

import app.util.DateFormatter;

/**
 * 图片列表滚动监听内部类
 */
class ImageGridScrollListener implements AbsListView.OnScrollListener {

    final ImageSelectorFragment fragment;

    ImageGridScrollListener(ImageSelectorFragment imageSelectorFragment) {
        fragment = imageSelectorFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        Picasso picasso = Picasso.with(fragment.getActivity());
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            picasso.resumeTag(fragment.getActivity());
        } else {
            picasso.pauseTag(fragment.getActivity());
        }

        // A touch scroll leaves timeText as it was; only idle hides it and only a fling shows it.
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            fragment.timeText.setVisibility(View.GONE);
        } else if (i == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            fragment.timeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (fragment.timeText.getVisibility() == View.VISIBLE) {
            // Uses the item after the first visible one, clamped to the last: with 10 items, a
            // first visible of 3 gives 4 and a first visible of 9 gives 9.
            int index = i + 1 == absListView.getAdapter().getCount() ?
                    absListView.getAdapter().getCount() - 1 : i + 1;
            CategoryItem item = (CategoryItem) absListView.getAdapter().getItem(index);
            if (item != null) {
                fragment.timeText.setText(DateFormatter.formatFileDate(item.id));
            }
        }
    }
}
