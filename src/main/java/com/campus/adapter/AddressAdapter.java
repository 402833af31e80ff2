/*
 * Binds a list of AddressInfo records to rows, each showing name, phone and address text, a
 * default-address checkbox, and delete and update controls. getView reuses a row's inflated views
 * through a holder stored as the view's tag, then rebinds the text, the layout widths and four
 * click helpers for the current position. The helpers sit in the same package and read the
 * adapter's listener field only when clicked, so setListener works whether it is called before or
 * after rows are shown. While no listener is set, clicks do nothing.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.AddressInfo;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AddressInfo> addresses;
	/**
	 * Width in pixels given to the right-hand layout of every row. For example, 200 makes that
	 * panel 200 px wide, while the left layout is set to match_parent.
	 */
	private int itemWidth = 0;
	/**
	 * Package-private so the click helper classes can read it at click time; while it is null,
	 * clicks are ignored.
	 */
	AddressActionListener listener;

	public AddressAdapter(Context context, ArrayList<AddressInfo> addresses, int width) {
		this.context = context;
		this.addresses = addresses;
		this.itemWidth = width;
	}

	public void setListener(AddressActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index itself, boxed, not the AddressInfo stored at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		if (convertView == null) {
			holder = new AddressViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.address_item, null);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.llItemLeft_address_item);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.llItemRight_address_item);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbIsDefault_address_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvUserName_address_item);
			holder.phoneView = (TextView) convertView.findViewById(R.id.tvUserPhone_address_item);
			holder.addressView = (TextView) convertView.findViewById(R.id.tvUserAddress_address_item);
			holder.deleteView = (TextView) convertView.findViewById(R.id.tvDelete_address_item);
			holder.updateView = (TextView) convertView.findViewById(R.id.tvUpdate_address_item);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		if (addresses != null && addresses.size() > 0) {
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			holder.leftLayout.setLayoutParams(lp1);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
			holder.rightLayout.setLayoutParams(lp2);
			AddressInfo addressInfo = addresses.get(position);
			// A record whose is_selected is "1" is the default: its box is shown checked and is
			// disabled, so a tap cannot clear it. Any other value leaves the box unchecked and
			// tappable.
			if (addressInfo.is_selected.equals("1")) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
			holder.checkBox.setEnabled(addressInfo.is_selected.equals("1") ? false : true);
			// Only the default row's checkbox is set visible here; other rows keep the visibility
			// given by the layout or by an earlier bind of a recycled view.
			if (addressInfo.is_selected.equals("1")) {
				holder.checkBox.setVisibility(View.VISIBLE);
			}
			holder.nameView.setText("收货人:" + addressInfo.name);
			holder.phoneView.setText("联系电话:" + addressInfo.phone);
			holder.addressView.setText("收货地址:" + addressInfo.address);
			// The helpers are rebuilt on every bind because a recycled view would otherwise report
			// the position of the row it showed before.
			holder.leftLayout.setOnClickListener(new AddressItemClickListener(this, position));
			holder.checkBox.setOnClickListener(new AddressDefaultClickListener(this, position));
			holder.deleteView.setOnClickListener(new AddressDeleteClickListener(this, position));
			holder.updateView.setOnClickListener(new AddressUpdateClickListener(this, position));
		}
		return convertView;
	}

	private class AddressViewHolder {
		private LinearLayout leftLayout;
		private LinearLayout rightLayout;
		private CheckBox checkBox;
		private TextView nameView;
		private TextView phoneView;
		private TextView addressView;
		private TextView deleteView;
		private TextView updateView;
	}

	/**
	 * Every callback receives the row position, which indexes the list passed to the constructor.
	 */
	public interface AddressActionListener {
		void onItemClick(int position);

		void onDefaultChecked(int position);

		void onDelete(int position);

		void onUpdate(int position);
	}
}
