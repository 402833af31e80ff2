/*
 * Binds a list of OrderInfo records to order_delivery_item rows and reuses recycled rows through a
 * holder kept in each row's tag. Each order's status string decides which of the three action
 * buttons show and what they say. For any status not named in getView, refund_status picks the
 * text instead. Every bind attaches new click listeners that carry the row position. They read the
 * listener field only when tapped and route to onMainClick, onNextClick or onPrevClick, so
 * setListener may be called before or after rows are built.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.OrderGoodsInfo;
import com.campus.model.OrderInfo;

import java.util.ArrayList;

public class OrderDeliveryAdapter extends BaseAdapter{

	private Context context;
	/**
	 * The caller's list is kept by reference, so getCount and getView see whatever it holds at
	 * call time; call notifyDataSetChanged after changing it so visible rows are rebound.
	 */
	private ArrayList<OrderInfo> orders;
	/**
	 * Package-private so the three click-listener classes can read it at tap time; while it is
	 * null, taps are ignored.
	 */
	OrderActionListener listener;

	public void setListener(OrderActionListener listener) {
		this.listener = listener;
	}

	public OrderDeliveryAdapter(Context context,
			ArrayList<OrderInfo> orders){
		this.context = context;
		this.orders = orders;
	}
	
	/**
	 * Each callback gets the tapped row's position: onMainClick comes from doText, onNextClick
	 * from doNextText, onPrevClick from doPreText.
	 */
	public interface OrderActionListener{
		void onMainClick(int pos);
		void onNextClick(int pos);
		void onPrevClick(int pos);
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows keep every visibility, text, background and enabled flag set for their
		// previous order, so each status branch below sets the next button's visibility, and the
		// pay and confirm-receipt branches also its enabled flag and background.
		OrderViewHolder holder = null;
		if(convertView == null){
			holder = new OrderViewHolder();
			LayoutInflater mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
			convertView=mInflater.inflate(R.layout.order_delivery_item, null);
			//init convertView holder
			holder.orderNumText = (TextView) convertView.findViewById(R.id.tvOrderNum_order_delivery_item);
			holder.storeNameText = (TextView) convertView.findViewById(R.id.tvStoreName_order_delivery_item);
			holder.timeText = (TextView) convertView.findViewById(R.id.tvTime_order_delivery_item);
			holder.addressText=(TextView) convertView.findViewById(R.id.tvOrderAddress_order_delivery_item);
			holder.shoppingText = (TextView) convertView.findViewById(R.id.tvShopping_order_delivery_item);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tvMoney_order_delivery_item);
			holder.msgText = (TextView) convertView.findViewById(R.id.tvOrderMsg_order_delivery_item);
			holder.doPreText = (TextView) convertView.findViewById(R.id.tvOrderDoPre_order_delivery_item);
			holder.doText = (TextView) convertView.findViewById(R.id.tvOrderDo_order_delivery_item);
			holder.doNextText = (TextView) convertView.findViewById(R.id.tvOrderDoNext_order_delivery_item);
			// The holder travels in the tag so the else branch gets back the same views without
			// calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		//init data
		if(orders != null && orders.size() > 0){
			OrderInfo tempOrderInfo = orders.get(position);
			// Statuses are matched as exact strings, in this order. wait_pay shows cancel and pay,
			// wait_delivery shows monitoring with the next button hidden, wait_receipt adds
			// confirm-receipt, and wait_comment shows only the review button.
			if(orders.get(position).status.equals("wait_pay")){
				holder.doPreText.setVisibility(View.GONE);
				holder.doText.setVisibility(View.VISIBLE);
				holder.doText.setText("取消订单");
				holder.doText.setBackgroundResource(R.drawable.border_btn_verify_gray);
				holder.doNextText.setVisibility(View.VISIBLE);
				holder.doNextText.setEnabled(true);
				// Resource 0 clears a background left by an earlier order, as a new row has none.
				holder.doNextText.setBackgroundResource(0);
				holder.doNextText.setText("去支付");
				holder.msgText.setText("23小时后失效\n特价商品卖完失效");
				holder.msgText.setTextColor(context.getResources().getColor(R.color.text_deep_gray));
			}else if(orders.get(position).status.equals("wait_delivery")){
				holder.doText.setVisibility(View.VISIBLE);
				holder.doPreText.setVisibility(View.VISIBLE);
				holder.doNextText.setVisibility(View.GONE);
				holder.doText.setText("订单监控");
				holder.doText.setBackgroundResource(R.drawable.border_btn_verify);
				holder.msgText.setText("联系相关人员\n送货消息监控");
				holder.msgText.setTextColor(context.getResources().getColor(R.color.orange));
			}else if(orders.get(position).status.equals("wait_receipt")){
				holder.doPreText.setVisibility(View.VISIBLE);
				holder.doText.setVisibility(View.VISIBLE);
				holder.doText.setText("订单监控");
				holder.doText.setBackgroundResource(R.drawable.border_btn_verify);
				holder.doNextText.setVisibility(View.VISIBLE);
				holder.doNextText.setEnabled(true);
				holder.doNextText.setBackgroundResource(0);
				holder.doNextText.setText("确认收货");
				holder.msgText.setText("联系相关人员\n送货消息监控");
				holder.msgText.setTextColor(context.getResources().getColor(R.color.orange));
			}else if(orders.get(position).status.equals("wait_comment")){
				holder.doPreText.setVisibility(View.GONE);
				holder.doText.setVisibility(View.INVISIBLE);
				holder.doNextText.setVisibility(View.VISIBLE);
				// Each goods item overwrites the button, so the last item decides. With is_comment
				// values "1" then "0", the button ends as 评价 and enabled. An empty OrderGoods list
				// sets nothing on it.
				for(OrderGoodsInfo goodsInfo : orders.get(position).OrderGoods){
					if(goodsInfo.is_comment.equals("1")){
						holder.doNextText.setText("已评论");
						holder.doNextText.setBackgroundResource(R.drawable.border_btn_verify_gray);
						holder.doNextText.setEnabled(false);
					}else{
						holder.doNextText.setText("评价");
						holder.doNextText.setBackgroundResource(R.drawable.border_btn_call_r);
						holder.doNextText.setEnabled(true);
					}
				}
				
				holder.msgText.setText("亲!你的评价是我们前进的能量!");
				holder.msgText.setTextColor(context.getResources().getColor(R.color.text_red));
			}else{
				holder.msgText.setVisibility(View.VISIBLE);
				holder.doPreText.setVisibility(View.GONE);
				holder.doText.setVisibility(View.INVISIBLE);
				holder.doNextText.setVisibility(View.VISIBLE);
				holder.msgText.setTextColor(context.getResources().getColor(R.color.text_red));
				if(orders.get(position).refund_status.equals("0")){
					holder.doNextText.setText("退款中");
					holder.msgText.setText("亲!正在为您申请退款!");
					holder.doNextText.setBackgroundResource(R.drawable.border_btn_call_r);
				}else if(orders.get(position).refund_status.equals("1")){
					holder.msgText.setText("亲!您申请的退款已成功!");
					holder.doNextText.setText("退款成功");
					holder.doNextText.setBackgroundResource(R.drawable.border_btn_call_r);
				}else if(orders.get(position).refund_status.equals("2")){
					holder.msgText.setText("亲!您申请的退款失败了!");
					holder.doNextText.setText("退款失败");
					holder.doNextText.setBackgroundResource(R.drawable.border_btn_call_r);
				}
			}
			holder.timeText.setText(tempOrderInfo.user_time);
			holder.orderNumText.setText(tempOrderInfo.order_sn);
			holder.storeNameText.setText(tempOrderInfo.Shop.shop_name);
			holder.addressText.setText(tempOrderInfo.user_address);
			// The price is appended to the currency sign as it is, with no number formatting.
			holder.moneyText.setText("￥"+tempOrderInfo.pay_price);
			// Goods names are joined with 、 between them and none after the last, so names A, B, C
			// give A、B、C. With a null or empty goods list, shoppingText is not set.
			if(tempOrderInfo.OrderGoods != null && tempOrderInfo.OrderGoods.size() > 0){
				StringBuffer buffer = new StringBuffer();
				for(int i=0;i<tempOrderInfo.OrderGoods.size();i++){
					buffer.append(tempOrderInfo.OrderGoods.get(i).goods_name);
					if(i < tempOrderInfo.OrderGoods.size() - 1)
						buffer.append("、");
				}
				holder.shoppingText.setText(buffer.toString());
			}
			
			// New listeners replace those left by the row's previous order, so a tap on a recycled
			// row reports the position it is bound to now.
			holder.doText.setOnClickListener(new OrderPrimaryClickListener(this, position));
			holder.doNextText.setOnClickListener(new OrderNextClickListener(this, position));
			holder.doPreText.setOnClickListener(new OrderPrevClickListener(this, position));
		}
		
		
		return convertView;
	}

	
	/**
	 * Holds the ten views found once when the row is inflated; there is one instance per row view.
	 */
	private class OrderViewHolder{
		TextView orderNumText;
		TextView storeNameText;
		TextView timeText;
		TextView addressText;
		TextView shoppingText;
		TextView moneyText;
		TextView msgText;
		TextView doPreText;
		TextView doText;
		TextView doNextText;
	}

}
