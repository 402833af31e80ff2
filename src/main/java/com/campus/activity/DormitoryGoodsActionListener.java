/*
 * Bridges the goods grid adapter's add-to-cart callback to the dormitory market activity, turning
 * a grid position into a goods id.
 */
package com.campus.activity;

import com.campus.adapter.DorMarketGridAdapter;

/**
 * DormitorySMActivity 商品列表中添加购物车按钮点击监听器
 */
class DormitoryGoodsActionListener implements DorMarketGridAdapter.GridAddCartListener {

    final DormitorySMActivity activity;

    DormitoryGoodsActionListener(DormitorySMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddCartClick(int position) {
        // position must index activity.goodsList; the list is read with no null or bounds check.
        String goods_id = activity.goodsList.get(position).goods_id;
        activity.addToShopCart(goods_id);
    }
}
