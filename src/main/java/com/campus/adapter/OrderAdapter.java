/*
 * Binds OrderInfo records to order rows. The order's status string decides the status text, the
 * message, the colours and which of the three buttons show. Each row is inflated once and its
 * views are kept in a holder stored as the view tag. A recycled row keeps every property set for
 * the last order it showed, so each status branch sets visibility, text and backgrounds
 * explicitly. The refund, detail and action buttons forward taps, with the row position, to the
 * OnOrderActionListener set through setListener.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.OrderGoodsInfo;
import com.campus.model.OrderInfo;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
	
	/**
	 * Package-private so the three order click listeners can read it at tap time; while it is
	 * null, taps do nothing.
	 */
	OnOrderActionListener listener;
	
	/**
	 * Each method receives the adapter position of the tapped row, which indexes the list passed
	 * to the constructor.
	 */
	public interface OnOrderActionListener {
		void onRefundClick(int position);
		void onDetailClick(int position);
		void onActionClick(int position);
	}
	
	public void setListener(OnOrderActionListener listener) {
		this.listener = listener;
	}

	private Context context;
	@SuppressWarnings("unused")
	private ArrayList<OrderInfo> orders;

	public OrderAdapter(Context context, ArrayList<OrderInfo> orders) {
		this.context = context;
		this.orders = orders;
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the OrderInfo at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Holds the row's child views; the code toggles the Part and Line fields in pairs.
	 */
	private class OrderViewHolder {
		LinearLayout orderNumPart;
		View orderNumLine;
		LinearLayout statusPart;
		View statusLine;
		LinearLayout peoplePart;
		View peopleLine;
		LinearLayout timePart;
		View timeLine;
		TextView orderNum;
		TextView storeName;
		TextView status;
		TextView statusMsg;
		TextView time;
		TextView people;
		TextView shopping;
		TextView money;
		TextView orderMsg;
		TextView refundButton;
		TextView detailButton;
		TextView actionButton;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder = null;
		if (convertView == null) {
			holder = new OrderViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.order_appointment_item, null);
			holder.orderNumPart = (LinearLayout) convertView.findViewById(R.id.llOrderNumPart_order_appointment_item);
			holder.orderNumLine = convertView.findViewById(R.id.viewOrderLine_order_appointment_item);
			holder.statusPart = (LinearLayout) convertView.findViewById(R.id.llStatusPart_order_appointment_item);
			holder.statusLine = convertView.findViewById(R.id.viewStatusLine_order_appointment_item);
			holder.peoplePart = (LinearLayout) convertView.findViewById(R.id.llOrderPeoplePart_order_appointment_item);
			holder.peopleLine = convertView.findViewById(R.id.viewPeopleLine_order_appointment_item);
			holder.timePart = (LinearLayout) convertView.findViewById(R.id.llOrderTimePart_order_appointment_item);
			holder.timeLine = convertView.findViewById(R.id.viewTimeLine_order_appointment_item);
			
			holder.orderNum = (TextView) convertView.findViewById(R.id.tvOrderNum_order_appointment_item);
			holder.storeName = (TextView) convertView.findViewById(R.id.tvStoreName_order_appointment_item);
			holder.status = (TextView) convertView.findViewById(R.id.tvStatus_order_appointment_item);
			holder.statusMsg = (TextView) convertView.findViewById(R.id.tvStatusMsg_order_appointment_item);
			holder.time = (TextView) convertView.findViewById(R.id.tvTime_order_appointment_item);
			holder.people = (TextView) convertView.findViewById(R.id.tvPeople_order_appointment_item);
			holder.shopping = (TextView) convertView.findViewById(R.id.tvShopping_order_appointment_item);
			holder.money = (TextView) convertView.findViewById(R.id.tvMoney_order_appointment_item);
			holder.orderMsg = (TextView) convertView.findViewById(R.id.tvOrderMsg_order_appointment_item);
			holder.refundButton = (TextView) convertView.findViewById(R.id.tvOrderDoPre_order_appointment_item);
			holder.detailButton = (TextView) convertView.findViewById(R.id.tvOrderDo_order_appointment_item);
			holder.actionButton = (TextView) convertView.findViewById(R.id.tvOrderDoNext_order_appointment_item);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// Binding is skipped for an empty list; otherwise position must be a valid index.
		if (orders != null && orders.size() > 0) {
			OrderInfo info = orders.get(position);
			
			// These are reset before branching: every order hides the people row and shows the
			// time row, whatever its status.
			holder.peoplePart.setVisibility(View.GONE);
			holder.peopleLine.setVisibility(View.GONE);
			holder.timePart.setVisibility(View.VISIBLE);
			holder.timeLine.setVisibility(View.VISIBLE);
			
			// Status strings are compared exactly. A value that matches no branch leaves the
			// status text, message and buttons as the recycled row last had them, and only the
			// common fields below are refreshed.
			if (info.status.equals("wait_pay")) {
				holder.status.setText("待支付");
				holder.statusMsg.setVisibility(View.GONE);
				holder.refundButton.setVisibility(View.GONE);
				holder.detailButton.setVisibility(View.VISIBLE);
				holder.orderMsg.setText("23小时后失效\n特价商品卖完失效");
				holder.orderMsg.setTextColor(context.getResources().getColor(R.color.text_deep_gray));
				holder.detailButton.setText("取消订单");
				// Resource 0 clears a background left by an earlier order, as a new row has none.
				holder.detailButton.setBackgroundResource(0);
				holder.actionButton.setText("去支付");
				// Clickable and enabled are set again because the wait_comment branch may have
				// disabled this button for an earlier order.
				holder.actionButton.setClickable(true);
				holder.actionButton.setEnabled(true);
				holder.actionButton.setBackgroundResource(0);
			} else if (info.status.equals("bespeak")) {
				holder.status.setText("预约中");
				holder.statusMsg.setVisibility(View.GONE);
				holder.peoplePart.setVisibility(View.GONE);
				holder.peopleLine.setVisibility(View.GONE);
				holder.orderMsg.setVisibility(View.VISIBLE);
				holder.orderMsg.setText("亲! 您的订单在预约中哟！");
				holder.refundButton.setVisibility(View.VISIBLE);
				holder.refundButton.setText("申请退款");
				holder.detailButton.setVisibility(View.VISIBLE);
				holder.detailButton.setText("订单详情");
				holder.detailButton.setBackgroundResource(R.drawable.border_btn_verify);
				holder.actionButton.setText("确定消费");
				holder.actionButton.setClickable(true);
				holder.actionButton.setEnabled(true);
				holder.actionButton.setBackgroundResource(0);
			} else if (info.status.equals("wait_comment")) {
				holder.statusMsg.setVisibility(View.GONE);
				holder.peoplePart.setVisibility(View.GONE);
				holder.peopleLine.setVisibility(View.GONE);
				// Each goods item overwrites the status and the action button, so the last item
				// decides. For example, with is_comment values 1 then 0, the row shows the
				// uncommented state. An empty goods list leaves both untouched.
				for(OrderGoodsInfo goodsInfo : orders.get(position).OrderGoods) {
					if (goodsInfo.is_comment.equals("1")) {
						holder.status.setText("已评论");
						holder.actionButton.setText("已评论");
						holder.actionButton.setBackgroundResource(R.drawable.border_btn_verify_gray);
						holder.actionButton.setEnabled(false);
					} else {
						holder.status.setText("待评论");
						holder.actionButton.setText("评价");
						holder.actionButton.setBackgroundResource(R.drawable.border_btn_call_r);
						holder.actionButton.setEnabled(true);
					}
				}
				
				holder.detailButton.setVisibility(View.GONE);
				holder.orderMsg.setText("亲！你的评价是我们前进的能量！");
				holder.orderMsg.setTextColor(context.getResources().getColor(R.color.text_other_red));
			} else if (info.status.equals("refund")) {
				holder.status.setText("退款");
				holder.orderMsg.setVisibility(View.VISIBLE);
				holder.refundButton.setVisibility(View.GONE);
				
				holder.detailButton.setVisibility(View.INVISIBLE);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.orderMsg.setTextColor(context.getResources().getColor(R.color.text_red));
				// The button texts show that refund_status 0, 1 and 2 mean pending, succeeded and
				// failed. Any other value keeps the action text the row had before.
				if (orders.get(position).refund_status.equals("0")) {
					holder.actionButton.setText("退款中");
					holder.orderMsg.setText("亲!正在为您申请退款!");
					holder.actionButton.setBackgroundResource(R.drawable.border_btn_call_r);
				} else if (orders.get(position).refund_status.equals("1")) {
					holder.orderMsg.setText("亲!您申请的退款已成功!");
					holder.actionButton.setText("退款成功");
					holder.actionButton.setBackgroundResource(R.drawable.border_btn_call_r);
				} else if (orders.get(position).refund_status.equals("2")) {
					holder.orderMsg.setText("亲!您申请的退款失败了!");
					holder.actionButton.setText("退款失败");
					holder.actionButton.setBackgroundResource(R.drawable.border_btn_call_r);
				}
			}
			
			// The fields common to every status are written after the branch, for every order.
			holder.time.setText(info.user_time);
			holder.orderNum.setText(info.order_sn);
			holder.storeName.setText(info.Shop.shop_name);
			holder.people.setText(info.dinner_num + "人");
			// The price gets a full-width yuan sign in front, e.g. pay_price 25 shows ￥25.
			holder.money.setText("￥" + info.pay_price);
			
			// Goods names are joined with 、 between them, e.g. A, B, C gives A、B、C. With no goods,
			// the shopping text stays as the recycled row had it.
			if (info.OrderGoods != null && info.OrderGoods.size() > 0 ) {
				StringBuffer goods = new StringBuffer();
				for (int i = 0; i < info.OrderGoods.size(); i++) {
					goods.append(info.OrderGoods.get(i).goods_name);
					if (i < info.OrderGoods.size() - 1) {
						goods.append("、");
					}
				}
				holder.shopping.setText(goods.toString());
			}
			
			// New listeners on each bind replace those from the row's previous position.
			holder.refundButton.setOnClickListener(new OrderRefundClickListener(this, position));
			holder.detailButton.setOnClickListener(new OrderDetailClickListener(this, position));
			holder.actionButton.setOnClickListener(new OrderActionClickListener(this, position));
		}
		return convertView;
	}

}
