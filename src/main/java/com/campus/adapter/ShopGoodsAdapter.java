/*
 * Lists a shop's products with image, name, price and sales count, each row carrying an
 * add-to-cart button. Callers register an OnAddCartListener through setAddCartListener. On every
 * bind getView gives the button a new ShopGoodsAddCartClickListener built from this adapter and
 * the row's position. Because setOnClickListener replaces the button's previous listener, a
 * recycled row always reports its current position. Rows are inflated from single_shopping_item
 * and their views cached in a holder tag.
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

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.ShopProductionInfo;

import java.util.ArrayList;

/**
 * 订单产品列表
 * 
 */
public class ShopGoodsAdapter extends BaseAdapter {
	/**
	 * The callback for a cart button press, receiving the row position of the product.
	 */
	public interface OnAddCartListener {
		public void onAddCart(final int position);
	}
	/**
	 * Holds the callback registered through setAddCartListener; null until a caller sets one.
	 */
	OnAddCartListener addCartListener;
	public void setAddCartListener(OnAddCartListener listener) {
		this.addCartListener = listener;
	}
	
	private ArrayList<ShopProductionInfo> goods;

	private Context context;

	public ShopGoodsAdapter(Context context, ArrayList<ShopProductionInfo> goods) {

		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the ShopProductionInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ShopGoodsViewHolder holder;

		if (convertView == null) {

			holder = new ShopGoodsViewHolder();

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_shopping_item, null);

			holder.goodsImage = (ImageView) convertView
					.findViewById(R.id.ivShopping_single_shopping_item);
			holder.specialImage = (ImageView) convertView
					.findViewById(R.id.ivSpecialShopping_single_shopping_item);
			holder.specialPart = (LinearLayout) convertView
					.findViewById(R.id.llSpecialPart_single_shopping_item);
			holder.limitView = (TextView) convertView
					.findViewById(R.id.tvLimited_single_shopping_item);
			holder.soldView = (TextView) convertView
					.findViewById(R.id.tvHadSelled_single_shopping_item);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvShoppingName_single_shopping_item);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tvShoppingPrice_single_shopping_item);
			holder.salesView = (TextView) convertView
					.findViewById(R.id.tvShoppingDisOrSales_single_shopping_item);
			holder.addCartButton = (ImageView) convertView
					.findViewById(R.id.ivAddCart_single_shopping_item);

			convertView.setTag(holder);
		} else {

			holder = (ShopGoodsViewHolder) convertView.getTag();
		}

		// Rows are filled only when the list exists and has entries; the position is taken as in
		// range.
		if (goods != null && goods.size() > 0) {

			ShopProductionInfo shopGood = goods.get(position);

			// The special section and its image are hidden on every bind, so no row shows them.
			holder.specialPart.setVisibility(View.GONE);

			holder.specialImage.setVisibility(View.GONE);
			holder.limitView.setText("限量:100");
			holder.soldView.setText("已售:20");

			holder.nameView.setText(shopGood.goods_name);
			// Price and sales values are shown as stored, prefixed with the yuan sign and a sales
			// label.
			holder.priceView.setText("￥" + shopGood.sale_price);
			holder.salesView.setText("销量:" + shopGood.sale_num);

			// 异步加载商品图片
			CampusApplication.displayImage(app.config.ApiEndpoints.uploadUrl
					+ shopGood.goods_index_img, holder.goodsImage);
			//通过接口回调实现点击购物车效果
			holder.addCartButton.setOnClickListener(new ShopGoodsAddCartClickListener(this, position));

		}

		return convertView;
	}

	private class ShopGoodsViewHolder {

		ImageView goodsImage;
		ImageView specialImage;
		LinearLayout specialPart;
		TextView limitView;
		TextView soldView;
		TextView nameView;
		TextView priceView;
		TextView salesView;
		ImageView addCartButton;
	}
}
