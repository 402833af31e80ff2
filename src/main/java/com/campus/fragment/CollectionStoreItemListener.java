/*
 * Handles taps on saved-store rows. A row tap opens a store screen picked by business_type, and a
 * delete tap asks for confirmation through StoreCancelDeleteListener and
 * StoreConfirmDeleteListener. Both look up fragment.collectionList by the tapped position.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.campus.activity.RestaurantActivity;
import com.campus.activity.ShopDetailActivity;
import com.campus.adapter.CollectionStoreAdapter;

class CollectionStoreItemListener implements CollectionStoreAdapter.OnStoreActionListener {
    final CollectionStoreFragment fragment;

    CollectionStoreItemListener(CollectionStoreFragment collectionStoreFragment) {
        this.fragment = collectionStoreFragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A non-numeric business_type throws NumberFormatException, and values other than 1 to 4
        // return without opening a screen.
        switch (Integer.parseInt(this.fragment.collectionList.get(position).business_type)) {
            // Type 1 has no target screen, so it returns without opening anything.
            case 1:
                return;
            case 2:
                // Type 2 opens RestaurantActivity with the shop id and Shop.shop_name, so Shop
                // must be non-null here.
                intent.setClass(this.fragment.getActivity(), RestaurantActivity.class);
                bundle.putString("restaurant_id", this.fragment.collectionList.get(position).shop_id);
                bundle.putString("restaurant_name", this.fragment.collectionList.get(position).Shop.shop_name);
                intent.putExtras(bundle);
                break;
            case 3:
                // Types 3 and 4 both open ShopDetailActivity and differ only in the is_mall flag.
                intent.setClass(this.fragment.getActivity(), ShopDetailActivity.class);
                bundle.putString("shop_id", this.fragment.collectionList.get(position).shop_id);
                bundle.putBoolean("is_mall", false);
                intent.putExtras(bundle);
                break;
            case 4:
                intent.setClass(this.fragment.getActivity(), ShopDetailActivity.class);
                bundle.putString("shop_id", this.fragment.collectionList.get(position).shop_id);
                bundle.putBoolean("is_mall", true);
                intent.putExtras(bundle);
                break;
            default:
                return;
        }
        this.fragment.startActivity(intent);
    }

    @Override
    public void onDeleteClick(int position) {
        AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).create();
        dialog.setMessage("是否删除该收藏？");
        // -2 and -1 are AlertDialog's negative and positive button ids; the position is fixed when
        // the dialog is built.
        dialog.setButton(-2, "取消", new StoreCancelDeleteListener(this, dialog));// 确认取消删除
        dialog.setButton(-1, "删除", new StoreConfirmDeleteListener(this, position, dialog));// 确认删除
        dialog.show();
    }
}
