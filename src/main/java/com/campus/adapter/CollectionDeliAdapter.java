/*
 * Lists saved goods with image, name, price, a business type label and a delete icon. Each bind
 * attaches an ItemClickListener to the row container and a DeleteClickListener to the icon. Both
 * hold the bound position and consult the adapter's listener field only when tapped. Nothing here
 * removes an item; the adapter only reports the position.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.CollectionDelInfo;

import java.util.ArrayList;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

public class CollectionDeliAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<CollectionDelInfo> items;

    /**
     * Shared with ItemClickListener and DeleteClickListener; when it is null, taps do nothing.
     */
    OnCollectionActionListener listener;

    public void setOnCollectionActionListener(OnCollectionActionListener listener) {
        this.listener = listener;
    }

    public interface OnCollectionActionListener {

        /**
         * @param position The position of the item within adapter's data set of
         *                 the item clicked.
         */
        void onItemClick(int position);

        /**
         * @param position The position of the item within adapter's data set of
         *                 the item clicked.
         */
        void onDeleteClick(int position);
    }

    public CollectionDeliAdapter(Context context, ArrayList<CollectionDelInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the CollectionDelInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.collection_deli_item,
                    null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.llItem_collection_deli_item);
            holder.image = (ImageView) convertView.findViewById(R.id.ivShoppingImg_collection_deli_item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvShoppingName_collection_deli_item);
            holder.priceView = (TextView) convertView.findViewById(R.id.tvShoppingPrice_collection_deli_item);
            holder.typeView = (TextView) convertView.findViewById(R.id.tvBusinessType_collection_deli_item);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.ivDelete_collection_deli_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (null != items && items.size() > 0) {
            CollectionDelInfo item = items.get(position);
            // The image path from the item's Goods record is appended to the upload base URL. The
            // price is prefixed with the yuan sign, so a sale_price of "12.5" shows "￥12.5".
            ImageLoader.loadImageAlt(context, ApiEndpoints.uploadUrl + item.Goods.goods_index_img, holder.image);
            holder.nameView.setText(item.Goods.goods_name);
            holder.priceView.setText("￥" + item.Goods.sale_price);
            // business_type is parsed as a number and mapped to one of four fixed labels. Any
            // other number skips setText and leaves the label the view already had.
            switch (Integer.parseInt(item.business_type)) {
                case 1:
                    holder.typeView.setText("宿舍超市");
                    break;
                case 2:
                    holder.typeView.setText("学校外卖");
                    break;
                case 3:
                    holder.typeView.setText("校园商城");
                    break;
                case 4:
                    holder.typeView.setText("大众商淘");
                    break;
                default:
                    break;
            }
            // Listeners are recreated on every bind so a recycled row reports its new position,
            // not the one it held before.
            holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
            holder.container.setOnClickListener(new ItemClickListener(this, position));
        }
        return convertView;
    }

    /**
     * Holds the row's child views, found once at inflation.
     */
    private class ViewHolder {
        // 条目根布局
        LinearLayout container;
        // 商品图片
        ImageView image;
        // 商品名称
        TextView nameView;
        // 商品价格
        TextView priceView;
        // 商品类型
        TextView typeView;
        // 删除
        ImageView deleteView;
    }
}
