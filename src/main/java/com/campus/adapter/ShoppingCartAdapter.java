/*
 * Renders a shopping cart grouped by shop. Each row is one CartShoppingPageInfo with a shop
 * checkbox, an edit toggle, and a container that is refilled with one inflated sub-view per
 * CartShoppingInfo. Selection, edit mode, off-sale state and quantity are read from fields of
 * those records and shown as drawables, visibilities and enabled states. While binding a row, the
 * adapter also writes the shop's derived all-selected flag back into the model. Taps are handed to
 * small click helper objects built with this adapter and the row's data.
 */
package com.campus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ApiEndpoints;
import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.CartShoppingInfo;
import com.campus.model.CartShoppingPageInfo;

import java.util.ArrayList;

public class ShoppingCartAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CartShoppingPageInfo> shopPages;
    /**
     * Package-private so the click helper objects built in getView can reach it.
     */
    ShoppingCartActionListener listener;

    public void setListener(ShoppingCartActionListener listener) {
        this.listener = listener;
    }

    public ShoppingCartAdapter(Context context, ArrayList<CartShoppingPageInfo> shopPages) {
        this.context = context;
        this.shopPages = shopPages;
    }

    @Override
    public int getCount() {
        return shopPages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index, not the CartShoppingPageInfo at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingCartViewHolder holder;
        if (convertView == null) {
            holder = new ShoppingCartViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.shoppingcart_item, null);
            holder.storeCheckBox = (CheckBox) convertView.findViewById(R.id.cbStoreSelect_shoppingcart_item);
            holder.editView = (TextView) convertView.findViewById(R.id.tvEdit_shoppingcart_item);
            holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.llShoppingPart_shoppingcart_item);
            convertView.setTag(holder);
        } else {
            holder = (ShoppingCartViewHolder) convertView.getTag();
        }
        if (shopPages != null && shopPages.size() > 0) {
            CartShoppingPageInfo shopPageInfo = shopPages.get(position);
            holder.storeCheckBox.setText(shopPageInfo.shop_name);
            final ArrayList<CartShoppingInfo> cartShoppingInfos = shopPageInfo.list;
            boolean isAllSelect = true;
            // A single pass both sets the edit label and checks selection, so the label follows
            // the last item visited before the loop stops. Take two items: the first has is_change
            // false and is_select "1", the second has is_change true and is_select "0". The loop
            // sets "编辑", then "完成", then breaks, so the label ends as "完成". An empty list leaves
            // the label as a recycled view had it and keeps isAllSelect true.
            for (CartShoppingInfo cartShoppingInfo : cartShoppingInfos) {
                if (cartShoppingInfo.is_change) {
                    holder.editView.setText("完成");
                } else {
                    holder.editView.setText("编辑");
                }
                if (cartShoppingInfo.is_select.equals("0")) {
                    isAllSelect = false;
                    break;
                }
            }
            // The result is stored on the shop record itself, so is_all_select matches the goods
            // as of this bind.
            if (isAllSelect == false) {
                shopPageInfo.is_all_select = "0";
            } else {
                shopPageInfo.is_all_select = "1";
            }
            // The shop box shows its state through a left compound drawable rather than the
            // CheckBox checked state. setCompoundDrawables uses the bounds already set on a
            // drawable, so each drawable is first sized to its minimum width and height.
            if (shopPageInfo.is_all_select.equals("1")) {

                Drawable imgSelect = context.getResources().getDrawable(R.drawable.checkbox_click);
                imgSelect.setBounds(0, 0, imgSelect.getMinimumWidth(),
                        imgSelect.getMinimumHeight());
                holder.storeCheckBox.setCompoundDrawables(imgSelect, null,
                        null, null);
            } else {
                Drawable imgNormal = context.getResources().getDrawable(R.drawable.ckeckbox_normal);
                imgNormal.setBounds(0, 0, imgNormal.getMinimumWidth(),
                        imgNormal.getMinimumHeight());
                holder.storeCheckBox.setCompoundDrawables(imgNormal, null,
                        null, null);
            }

            holder.storeCheckBox.setOnClickListener(new ListPositionClickListener(this, position, cartShoppingInfos));
            holder.editView.setOnClickListener(new ListClickListener(this, cartShoppingInfos));
            // 购物信息
            // Old goods views are cleared first, because recycled rows would otherwise pile up
            // duplicates.
            holder.goodsContainer.removeAllViews();
            // Re-enabled before the goods check, so a recycled row that was disabled comes back
            // enabled when this shop has no goods.
            holder.storeCheckBox.setEnabled(true);
            if (cartShoppingInfos != null && cartShoppingInfos.size() > 0) {
                // 判断下架情况
                boolean isEnabled = true;
                // Any goods with permit_sale "2" disables the shop checkbox. For values "1", "2",
                // "1", the loop stops at the second item and isEnabled ends false.
                for (CartShoppingInfo downCartInfo : cartShoppingInfos) {
                    if (downCartInfo.permit_sale.equals("2")) {
                        isEnabled = false;
                        break;
                    } else {
                        isEnabled = true;
                    }
                }
                holder.storeCheckBox.setEnabled(isEnabled);
                for (final CartShoppingInfo shopInfo : cartShoppingInfos) {
                    // Each goods view is inflated anew on every bind, not recycled, because the
                    // container was emptied above.
                    View view = View.inflate(context, R.layout.cart_shopping_item, null);
                    LinearLayout shopLayout = (LinearLayout) view.findViewById(R.id.llShoppingPart_cart_shopping_item);
                    CheckBox selectCheckBox = (CheckBox) view.findViewById(R.id.cbIsSelect_cart_shopping_item);
                    ImageView iconView = (ImageView) view.findViewById(R.id.ivShoppingImg_cart_shopping_item);
                    TextView nameView = (TextView) view.findViewById(R.id.tvShoppingName_cart_shopping_item);
                    TextView priceView = (TextView) view.findViewById(R.id.tvShoppingPrice_cart_shopping_item);
                    TextView oldPriceView = (TextView) view.findViewById(R.id.tvShoppingOldPrice_cart_shopping_item);
                    ImageView reduceView = (ImageView) view.findViewById(R.id.ivReduce_cart_shopping_item);
                    TextView numView = (TextView) view.findViewById(R.id.tvShoppingNum_cart_shopping_item);
                    ImageView addView = (ImageView) view.findViewById(R.id.ivAdd_cart_shopping_item);
                    TextView deleteView = (TextView) view.findViewById(R.id.tvDelete_cart_shopping_item);
                    TextView downView = (TextView) view.findViewById(R.id.tvDown_cart_shopping_item);
                    // The delete control is shown only for goods in edit mode, decided per item
                    // from its own is_change.
                    if (shopInfo.is_change) {
                        deleteView.setVisibility(View.VISIBLE);
                    } else {
                        deleteView.setVisibility(View.GONE);
                    }
                    oldPriceView.setVisibility(View.GONE);
                    // The goods checkbox shows selection by swapping its background drawable, and
                    // only "1" counts as selected.
                    if (shopInfo.is_select.equals("1")) {
                        selectCheckBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.checkbox_click));
                    } else {
                        selectCheckBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ckeckbox_normal));
                    }
                    CampusApplication.displayImage(ApiEndpoints.uploadUrl + shopInfo.goods.goods_index_img, iconView);
                    // 判断是否下架
                    if (shopInfo.permit_sale.equals("2")) {
                        // Off-sale goods show the off-sale label in place of the price, and their
                        // quantity buttons and checkbox are disabled.
                        downView.setVisibility(View.VISIBLE);
                        priceView.setVisibility(View.GONE);
                        reduceView.setEnabled(false);
                        addView.setEnabled(false);
                        selectCheckBox.setEnabled(false);
                    } else {
                        downView.setVisibility(View.GONE);
                        priceView.setVisibility(View.VISIBLE);
                        reduceView.setEnabled(true);
                        addView.setEnabled(true);
                        selectCheckBox.setEnabled(true);
                    }
                    nameView.setText(shopInfo.goods.goods_name);
                    priceView.setText("￥" + shopInfo.goods.sale_price);
                    numView.setText(shopInfo.goods_num);
                    // This check runs after the off-sale block, so it decides the reduce button's
                    // final enabled state. A count of "1" disables the button and shows the greyed
                    // icon; any other string enables it.
                    if (shopInfo.goods_num.equals("1")) {
                        reduceView.setImageResource(R.drawable.reduce_enabled_icon);
                        reduceView.setEnabled(false);
                    } else {
                        reduceView.setImageResource(R.drawable.reduce_icon);
                        reduceView.setEnabled(true);
                    }
                    // Each helper is built with the goods record, and the delete and select
                    // helpers also get this shop's position and its goods list.
                    addView.setOnClickListener(new ShoppingInfoClickListener(this, shopInfo));
                    reduceView.setOnClickListener(new ShoppingInfoDeleteListener(this, shopInfo));
                    deleteView.setOnClickListener(new PositionInfoListClickListener(this, position, shopInfo, cartShoppingInfos));
                    selectCheckBox.setOnClickListener(new CartItemClickListener(this, shopInfo, cartShoppingInfos, position));
                    holder.goodsContainer.addView(shopLayout);
                }
                // The early return gives the same result as the final return; rows with no goods
                // show no sub-views and an enabled shop checkbox.
                return convertView;
            }
        }
        return convertView;
    }

    /**
     * Holds the three per-shop views looked up once at inflation. The goods sub-views are not
     * held, because they are rebuilt on every bind.
     */
    private class ShoppingCartViewHolder {
        private CheckBox storeCheckBox;
        private TextView editView;
        private LinearLayout goodsContainer;
    }

    // 回调函数
    public interface ShoppingCartActionListener {
        /**
         * position is the shop row index into the list given to the constructor, and
         * cartShoppingInfos is that shop's goods list taken from its record.
         */
        void onStoreSelect(int position, ArrayList<CartShoppingInfo> cartShoppingInfos);

        void onEditToggle(ArrayList<CartShoppingInfo> cartShoppingInfos);

        void onGoodsSelect(CartShoppingInfo shopInfo, ArrayList<CartShoppingInfo> cartShoppingInfos, int position);

        void onDeleteGoods(int position, CartShoppingInfo shoppingInfo, ArrayList<CartShoppingInfo> cartShoppingInfos);

        void onAddGoods(CartShoppingInfo shoppingInfo);

        void onReduceGoods(CartShoppingInfo shoppingInfo);
    }
}
