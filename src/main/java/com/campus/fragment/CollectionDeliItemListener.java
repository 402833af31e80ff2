/*
 * Handles taps on collection rows. A row tap opens a detail screen chosen by the item's
 * business_type, and a delete tap opens a confirm dialog wired to CancelDeleteListener and
 * ConfirmDeleteListener. Both read fragment.collectionList by position, so positions must match
 * the list the adapter shows.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.campus.activity.ProductDetailsActivity;
import com.campus.activity.ShoppingDetailActivity;
import com.campus.adapter.CollectionDeliAdapter;


class CollectionDeliItemListener implements CollectionDeliAdapter.OnCollectionActionListener {
    final CollectionDeliFragment fragment;

    CollectionDeliItemListener(CollectionDeliFragment collectionDeliFragment) {
        this.fragment = collectionDeliFragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // business_type is parsed as an int, and a non-numeric value throws NumberFormatException
        // here. Types 1 and 2 both open ShoppingDetailActivity and differ only in isDor; types 3
        // and 4 both open ProductDetailsActivity and differ only in is_mall. Any other value
        // returns without starting anything.
        switch (Integer.parseInt(this.fragment.collectionList.get(position).business_type)) {
            case 1:
                intent.setClass(this.fragment.getActivity(), ShoppingDetailActivity.class);
                bundle.putString("shopping_id", this.fragment.collectionList.get(position).goods_id);
                // Goods must be non-null for types 1 and 2, since its goods_name is read.
                bundle.putString("shopping_name", this.fragment.collectionList.get(position).Goods.goods_name);
                bundle.putBoolean("isDor", true);
                intent.putExtras(bundle);
                break;
            case 2:
                intent.setClass(this.fragment.getActivity(), ShoppingDetailActivity.class);
                bundle.putString("shopping_id", this.fragment.collectionList.get(position).goods_id);
                bundle.putString("shopping_name", this.fragment.collectionList.get(position).Goods.goods_name);
                bundle.putBoolean("isDor", false);
                intent.putExtras(bundle);
                break;
            case 3:
                intent.setClass(this.fragment.getActivity(), ProductDetailsActivity.class);
                bundle.putBoolean("is_mall", false);
                bundle.putString("goods_id", this.fragment.collectionList.get(position).goods_id);
                LogUtil.logDebug(CollectionDeliFragment.TAG, this.fragment.collectionList.get(position).goods_id);
                intent.putExtras(bundle);
                break;
            case 4:
                intent.setClass(this.fragment.getActivity(), ProductDetailsActivity.class);
                bundle.putBoolean("is_mall", true);
                bundle.putString("goods_id", this.fragment.collectionList.get(position).goods_id);
                intent.putExtras(bundle);
                break;
            default:
                return;
        }
        // Reached only from cases 1 to 4, after their extras are attached.
        this.fragment.startActivity(intent);
    }

    @Override
    public void onDeleteClick(int position) {
        AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).create();
        dialog.setMessage("是否删除该收藏？");
        // -2 and -1 are AlertDialog's negative and positive button ids. The delete listener keeps
        // the position so it can find the item once the user confirms.
        dialog.setButton(-2, "取消", new CancelDeleteListener(this, dialog));// 确认取消删除
        dialog.setButton(-1, "删除", new ConfirmDeleteListener(this, position, dialog));// 确认删除
        dialog.show();
    }
}
