/*
 * Shows the shopping cart for business_type "2" as pages of CartShoppingInfo items, and keeps a
 * running selection and total. Each onResume builds a fresh pageList and adapter, requests the
 * cart, and rewires the check-all, commit and per-item listeners, which call back into the toggle,
 * quantity and delete methods here. Selection lives in three places that must agree: each item's
 * is_select, each page's is_all_select, and selectedList. Each selection toggle updates all three
 * and ends with refreshSummary and notifyDataSetChanged, and commitOrder hands selectedList to
 * CommitOrderActivity.
 */
package com.campus.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.activity.CommitOrderActivity;
import com.campus.adapter.ShoppingCartAdapter;
import com.campus.model.CartShoppingInfo;
import com.campus.model.CartShoppingPageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * pageList, adapter and selectedList are not declared here; they come from CartFragment and are
 * shared with the listeners that hold this fragment.
 */
public class CartDeliFoodFragment extends CartFragment {
	static final String TAG = CartDeliFoodFragment.class.getSimpleName();
	
	private ListView listView;
	private CheckBox checkAll;
	private TextView totalMoney;
	private Button commitButton;

	// true means the next click on the check-all box selects everything
	private boolean allSelected = true;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without a parent; the four views are looked up once here and
		// reused on every resume.
		final View view = inflater.inflate(R.layout.fragment_cartdorimitoryanddelicious, null);
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the fragment replaces pageList and the adapter and
		// reloads the cart from the server.
		setupAdapter();
		setupListeners();
	}

	private void initViews(View paramView) {
		listView = (ListView) paramView.findViewById(R.id.lvContent_fragment_cartdorimitoryanddelicious);
		checkAll = (CheckBox) paramView.findViewById(R.id.cbCheckAll_fragment_cartdorimitoryanddelicious);
		totalMoney = (TextView) paramView.findViewById(R.id.tvCommitMoney_fragment_cartdorimitoryanddelicious);
		commitButton = (Button) paramView.findViewById(R.id.btnCommit_fragment_cartdorimitoryanddelicious);
	}
	
	private void setupAdapter() {
		// A new empty list is given to a new adapter before the request, so the list shows nothing
		// until the cart reply arrives.
		pageList = new ArrayList<CartShoppingPageInfo>();
		adapter = new ShoppingCartAdapter(getActivity(), pageList);
		listView.setAdapter(adapter);
		requestCartList();
	}

	private void setupListeners() {
		// Clicks on the check-all box go to CartRetryClickListener, which holds this fragment.
		checkAll.setOnClickListener(new CartRetryClickListener(this));
		commitButton.setOnClickListener(new CartCheckoutClickListener(this));
		// The adapter's row actions are routed through CartDeliActionListener back to the methods
		// of this fragment.
		adapter.setListener(new CartDeliActionListener(this));
	}

	private void requestCartList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id",CampusApplication.preferences.getString("user_id", ""));
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// business_type "2" keeps this cart apart from the one in CartDorFragment, which sends
		// "1"; the school id comes from the stored mschool_id.
		params.put("business_type", "2");
		params.put("school_id",CampusApplication.preferences.getString("mschool_id", ""));
		SignedJsonObjectRequest getCartRequest = new SignedJsonObjectRequest(ApiEndpoints.cartListUrl,
				new CartPageResponseListener(this), new CartPageErrorListener(this), params);
		CampusApplication.requestQueue.add(getCartRequest);
	}
	
	/**
	 * Alternates on allSelected: while it is true (its start value) every page is marked "1" and
	 * every item except permit_sale "2" is selected, and the flag turns false; while it is false
	 * everything is cleared and the flag turns true. Two clicks from the start therefore select
	 * all and then clear all.
	 */
	final void toggleSelectAll() {
		if (!allSelected) {
			allSelected = true;
			Drawable bCheck = getResources().getDrawable(R.drawable.ckeckbox_normal);
			bCheck.setBounds(0, 0, bCheck.getMinimumWidth(),bCheck.getMinimumHeight());
			checkAll.setCompoundDrawables(bCheck, null, null, null);
			checkAll.setTextColor(getResources().getColor(R.color.text_little_light_gray));
			for (CartShoppingPageInfo pageInfo : pageList) {
				pageInfo.is_all_select = "0";
				for (CartShoppingInfo info : pageInfo.list) {
					info.is_select = "0";
					if (selectedList != null && selectedList.size() > 0 && selectedList.contains(info))
						selectedList.remove(info);
				}
			}
		} else {
			allSelected = false;
			Drawable bCheck = getResources().getDrawable(R.drawable.checkbox_click);
			bCheck.setBounds(0, 0, bCheck.getMinimumWidth(),bCheck.getMinimumHeight());
			checkAll.setCompoundDrawables(bCheck, null, null, null);
			checkAll.setTextColor(getResources().getColor(R.color.bg_title));

			for (CartShoppingPageInfo pageInfo : pageList) {
				// The page is marked fully selected even when some of its items are permit_sale
				// "2" and stay unselected.
				pageInfo.is_all_select = "1";
				for (CartShoppingInfo info : pageInfo.list) {
					if (info.permit_sale.equals("2")) {
						info.is_select = "0";
					} else {
						info.is_select = "1";
						if (selectedList != null && selectedList.size() > 0) {
							// The contains check keeps an item that was already picked by hand
							// from being added a second time.
							if (!selectedList.contains(info))
								selectedList.add(info);
						} else {
							selectedList.add(info);
						}
					}
				}
			}
		}
		LogUtil.logDebug(TAG, "asdfasdf: " + selectedList.size());
		refreshSummary();
		adapter.notifyDataSetChanged();
	}
	
	final void toggleGroupSelection(ArrayList<CartShoppingInfo> paramArrayList, int paramInt) {
		// paramInt indexes pageList, and only the items in paramArrayList change; the page flag
		// decides the direction, so a fully selected page is cleared and any other page is
		// selected.
		if (pageList.get(paramInt).is_all_select.equals("1")) {
			pageList.get(paramInt).is_all_select = "0";
			for (CartShoppingInfo info : paramArrayList) {
				info.is_select = "0";
				if (selectedList != null && selectedList.size() > 0&& selectedList.contains(info))
					selectedList.remove(info);
			}
			refreshSummary();
		} else {
			pageList.get(paramInt).is_all_select = "1";
			for (CartShoppingInfo info : paramArrayList) {
				// As with select-all, items with permit_sale "2" stay unselected.
				if (info.permit_sale.equals("2")) {
					info.is_select = "0";
					continue;
				}
				info.is_select = "1";
				if (selectedList != null && selectedList.size() > 0) {
					if (!selectedList.contains(info))
						selectedList.add(info);
				} else {
					selectedList.add(info);
				}
			}
			refreshSummary();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The progress dialog is shown before the request is queued; the item itself is handed to
	 * CartIncreaseResponseListener along with this fragment.
	 */
	void increaseQuantity(CartShoppingInfo commodity) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// operation_type "1" is sent here and "2" in decreaseQuantity; both requests go to the same
		// edit endpoint.
		params.put("cart_id", commodity.cart_id);
		params.put("operation_type", "1");
		CampusApplication.showProgressDialog(getActivity());

		SignedJsonObjectRequest socreDescRequest = new SignedJsonObjectRequest(ApiEndpoints.editCartUrl,
				new CartIncreaseResponseListener(this, commodity),new CartIncreaseErrorListener(this), params);
		CampusApplication.requestQueue.add(socreDescRequest);
	}
	
	final void decreaseQuantity(CartShoppingInfo commodity) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("cart_id", commodity.cart_id);
		params.put("operation_type", "2");
		CampusApplication.showProgressDialog(getActivity());

		SignedJsonObjectRequest socreDescRequest = new SignedJsonObjectRequest(ApiEndpoints.editCartUrl,
				new CartDecreaseResponseListener(this, commodity),new CartDecreaseErrorListener(this), params);
		CampusApplication.requestQueue.add(socreDescRequest);
	}

	/**
	 * Nothing local changes here; the group index, the item and its group list go to
	 * CartDeleteResponseListener so the reply can be tied to the right row.
	 */
	void deleteCartGoods(final int paramInt,final CartShoppingInfo paramCartShoppingInfo,final ArrayList<CartShoppingInfo> paramArrayList) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("cart_id", paramCartShoppingInfo.cart_id);
		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest socreDescRequest = new SignedJsonObjectRequest(ApiEndpoints.deleteCartUrl,
				new CartDeleteResponseListener(this, paramArrayList, paramCartShoppingInfo, paramInt),new CartDeleteErrorListener(this), params);
		CampusApplication.requestQueue.add(socreDescRequest);
	}

	void toggleItemSelection(CartShoppingInfo paramCartShoppingInfo, ArrayList<CartShoppingInfo> paramArrayList, int paramInt) {
		// Selecting marks the page "1" only if no item in paramArrayList still has is_select "0".
		// In a page of three with two already selected, checking the third gives "1", but a
		// permit_sale "2" item left at "0" keeps the page at "0". Deselecting always marks the
		// page "0".
		if (!paramCartShoppingInfo.is_select.equals("1")) {
			paramCartShoppingInfo.is_select = "1";
			selectedList.add(paramCartShoppingInfo);
			int i = 1;
			for (CartShoppingInfo info : paramArrayList) {
				if (info.is_select.equals("0")) {
					i = 0;
					break;
				}
			}
			if (i != 0) {
				pageList.get(paramInt).is_all_select = "1";
			} else {
				pageList.get(paramInt).is_all_select = "0";
			}
		} else {
			paramCartShoppingInfo.is_select = "0";
			if (selectedList.contains(paramCartShoppingInfo))
				selectedList.remove(paramCartShoppingInfo);
			pageList.get(paramInt).is_all_select = "0";
		}
		refreshSummary();
		adapter.notifyDataSetChanged();
	}

	void toggleChangeState(ArrayList<CartShoppingInfo> paramArrayList) {
		// Flips is_change on every item of the group, so a call on a group with one true and one
		// false item swaps both.
		for (CartShoppingInfo info : paramArrayList) {
			if (info.is_change) {
				info.is_change = false;
			} else {
				info.is_change = true;
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	final void refreshSummary() {
		// The check-all box is drawn checked only when no page has is_all_select "0"; an empty
		// pageList leaves selectAll true and draws it checked. Only the drawing changes here,
		// never allSelected.
		boolean selectAll = true;
		for (CartShoppingPageInfo pageInfo : pageList) {
			if (pageInfo.is_all_select.equals("0")) {
				selectAll = false;
				break;
			}
		}
		if (selectAll) {
			Drawable drawable = getResources().getDrawable(R.drawable.checkbox_click);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			checkAll.setCompoundDrawables(drawable, null, null, null);
			checkAll.setTextColor(getResources().getColor(R.color.bg_title));
		} else {
			Drawable drawable = getResources().getDrawable(R.drawable.ckeckbox_normal);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			checkAll.setCompoundDrawables(drawable, null, null, null);
			checkAll.setTextColor(getResources().getColor(R.color.text_little_light_gray));
		}

		// The total is summed as exact decimals and shown as a double. For example, 3 × "2.50" gives
		// 7.5 and the label shows "结算:￥7.5" with no fixed decimals. goods_num or sale_price that
		// cannot be parsed throws NumberFormatException.
		BigDecimal totalPrice = BigDecimal.ZERO;
		// Each selected item adds goods_num times its sale_price, so items the server reports as
		// permit_sale "2" count only if they were selected one by one.
		if (selectedList != null && selectedList.size() > 0) {
			for (CartShoppingInfo info : selectedList) {
				totalPrice = totalPrice.add(new BigDecimal(info.goods_num)
						.multiply(new BigDecimal(info.goods.sale_price)));
			}
		}
		totalMoney.setText("结算:￥" + totalPrice.doubleValue());
	}
	
	final void commitOrder() {
		// With at least one item, selectedList is passed as "shoplist" with isFrom "Deli" and the
		// host activity is finished so the cart is not left behind it; with none, a short toast
		// asks the user to choose goods and nothing else happens.
		if (selectedList != null && selectedList.size() > 0) {
			Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("isFrom", "Deli");
			bundle.putBoolean("BuyTypeFromShoppingCart", true);
			bundle.putSerializable("shoplist", selectedList);
			intent.putExtras(bundle);
			startActivity(intent);
			getActivity().finish();
		} else {
			ToastUtil.showShort(getActivity(), "请选择要购买的商品");
		}
	}

}
