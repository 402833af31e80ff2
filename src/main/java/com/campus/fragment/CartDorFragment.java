/*
 * Shows the shopping cart for business_type "1" as pages of CartShoppingInfo items, with per-item,
 * per-page and check-all selection and a running total. onResume creates a new pageList and
 * adapter, requests the cart and attaches the check-all, commit and row listeners, which call back
 * into the toggle, quantity, delete and commit methods. The selection state is kept in step across
 * each item's is_select, each page's is_all_select and selectedList, and each selection change
 * ends by refreshing the summary and the list. A non-empty selection is sent to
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
import android.widget.Toast;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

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
 * pageList, adapter and selectedList are inherited from CartFragment, which is how the listeners
 * holding this fragment see the same data.
 */
public class CartDorFragment extends CartFragment {
	static final String TAG = CartDorFragment.class.getSimpleName();
	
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
		// Inflated without a parent into the same layout that the food cart uses; views are found
		// once and reused across resumes.
		View view = inflater.inflate(R.layout.fragment_cartdorimitoryanddelicious,null);
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume rebuilds the adapter and reloads the cart, so edits made elsewhere appear on
		// return.
		setupAdapter();
		setupListeners();
	}

	private void initViews(View view) {
		listView = (ListView) view.findViewById(R.id.lvContent_fragment_cartdorimitoryanddelicious);
		checkAll = (CheckBox) view.findViewById(R.id.cbCheckAll_fragment_cartdorimitoryanddelicious);
		totalMoney = (TextView) view.findViewById(R.id.tvCommitMoney_fragment_cartdorimitoryanddelicious);
		commitButton = (Button) view.findViewById(R.id.btnCommit_fragment_cartdorimitoryanddelicious);
	}
	
	private void setupAdapter() {
		pageList = new ArrayList<CartShoppingPageInfo>();
		adapter = new ShoppingCartAdapter(getActivity(), pageList);
		listView.setAdapter(adapter);
		requestCartList();
	}

	private void setupListeners() {
		// The check-all box uses CartDorClickListener, while the commit button and row actions
		// share their listener classes with the food cart.
		checkAll.setOnClickListener(new CartDorClickListener(this));
		commitButton.setOnClickListener(new CartCheckoutClickListener(this));
		adapter.setListener(new CartDeliActionListener(this));
	}

	/**
	 * Used by commitOrder and available to listeners that hold this fragment.
	 */
	public void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	private void requestCartList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id",CampusApplication.preferences.getString("user_id", ""));
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// business_type "1" marks this cart; CartDeliFoodFragment sends "2" to the same list
		// endpoint.
		params.put("business_type", "1");
		params.put("school_id",CampusApplication.preferences.getString("mschool_id", ""));

		SignedJsonObjectRequest getCartRequest = new SignedJsonObjectRequest(ApiEndpoints.cartListUrl,
				new CartPageResponseListener(this), new CartPageErrorListener(this), params);
		CampusApplication.requestQueue.add(getCartRequest);
	}
	
	/**
	 * The flag starts true, so the first call selects every allowed item and sets it false; the
	 * next call clears all items and pages and sets it true again.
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
					if (selectedList != null && selectedList.size() > 0 && selectedList.contains(info)) {
						selectedList.remove(info);
					}
				}
			}
		} else {
			allSelected = false;
			Drawable bCheck = getResources().getDrawable(R.drawable.checkbox_click);
			bCheck.setBounds(0, 0, bCheck.getMinimumWidth(),bCheck.getMinimumHeight());
			checkAll.setCompoundDrawables(bCheck, null, null, null);
			checkAll.setTextColor(getResources().getColor(R.color.bg_title));

			for (CartShoppingPageInfo pageInfo : pageList) {
				// Each page is flagged "1" even though its permit_sale "2" items are left at "0"
				// and out of selectedList.
				pageInfo.is_all_select = "1";
				for (CartShoppingInfo info : pageInfo.list) {
					if (info.permit_sale.equals("2")) {
						info.is_select = "0";
					} else {
						info.is_select = "1";
						// The contains check stops an item picked earlier by hand from being
						// counted twice in the total.
						if (selectedList != null && selectedList.size() > 0) {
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
		// The page at paramInt is flipped as a whole: a page flagged "1" is cleared, and a page
		// flagged "0" has every allowed item in paramArrayList selected.
		if (pageList.get(paramInt).is_all_select.equals("1")) {
			pageList.get(paramInt).is_all_select = "0";
			for (CartShoppingInfo info : paramArrayList) {
				info.is_select = "0";
				if (selectedList != null && selectedList.size() > 0&& selectedList.contains(info)) {
					selectedList.remove(info);
				}
			}
			refreshSummary();
		} else {
			pageList.get(paramInt).is_all_select = "1";
			for (CartShoppingInfo info : paramArrayList) {
				// Items with permit_sale "2" stay out of selectedList and the total.
				if ("2".equals(info.permit_sale)) {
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

	void increaseQuantity(CartShoppingInfo commodity) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// The cart row is identified by cart_id alone; the progress dialog is shown before the
		// request is queued.
		params.put("cart_id", commodity.cart_id);
		// Both edit requests use the same endpoint and differ only in operation_type: "1" here,
		// "2" in decreaseQuantity.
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
		// The reply goes to CartDecreaseResponseListener together with the item whose quantity was
		// changed.
		SignedJsonObjectRequest socreDescRequest = new SignedJsonObjectRequest(ApiEndpoints.editCartUrl,
				new CartDecreaseResponseListener(this, commodity),new CartDecreaseErrorListener(this), params);
		CampusApplication.requestQueue.add(socreDescRequest);
	}

	void deleteCartGoods(final int paramInt,final CartShoppingInfo paramCartShoppingInfo,final ArrayList<CartShoppingInfo> paramArrayList) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("cart_id", paramCartShoppingInfo.cart_id);
		CampusApplication.showProgressDialog(getActivity());
		// This cart uses CartDorDeleteResponseListener for the reply, which gets the group index,
		// the item and the group list; nothing local is removed before the reply.
		SignedJsonObjectRequest socreDescRequest = new SignedJsonObjectRequest(ApiEndpoints.deleteCartUrl,
				new CartDorDeleteResponseListener(this, paramArrayList, paramCartShoppingInfo, paramInt),new CartDeleteErrorListener(this), params);
		CampusApplication.requestQueue.add(socreDescRequest);
	}

	void toggleItemSelection(CartShoppingInfo paramCartShoppingInfo, ArrayList<CartShoppingInfo> paramArrayList, int paramInt) {
		// Checking an item sets the page to "1" only when every item in paramArrayList now has
		// is_select other than "0"; for a page with items at "1", "0" and the one clicked, the
		// result stays "0". Unchecking always sets the page to "0".
		if (!paramCartShoppingInfo.is_select.equals("1")) {
			paramCartShoppingInfo.is_select = "1";
			selectedList.add(paramCartShoppingInfo);
			boolean allSelect = true;
			for (CartShoppingInfo info : paramArrayList) {
				if (info.is_select.equals("0")) {
					allSelect = false;
					break;
				}
			}
			if (allSelect) {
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
		// Flips is_change on each item in the group; a group of all-false items becomes all-true.
		for (CartShoppingInfo info : paramArrayList) {
			if (info.is_change)
				info.is_change = false;
			else
				info.is_change = true;
		}
		adapter.notifyDataSetChanged();
	}
	
	final void refreshSummary() {
		// The check-all box is redrawn as checked only if no page is flagged "0", which is also
		// the case for an empty cart; allSelected is left as it was.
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

		// The total is summed as exact decimals and shown as a double, so 0.1 + 0.2 shows 0.3. A bad
		// numeric string throws NumberFormatException.
		BigDecimal totalPrice = BigDecimal.ZERO;
		// The total multiplies goods_num by sale_price for each selected item, for example 2 ×
		// "1.20" plus 1 × "3.00" gives 5.4.
		if (selectedList != null && selectedList.size() > 0) {
			for (CartShoppingInfo info : selectedList) {
				totalPrice = totalPrice.add(new BigDecimal(info.goods_num)
						.multiply(new BigDecimal(info.goods.sale_price)));
			}
		}
		totalMoney.setText("结算:￥" + totalPrice.doubleValue());
	}
	
	final void commitOrder() {
		// With a non-empty selection, selectedList is sent as "shoplist" with isFrom "Dor" and the
		// host activity is closed; otherwise a toast asks the user to choose goods and the screen
		// stays as it is.
		if (selectedList != null && selectedList.size() > 0) {
			Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("isFrom", "Dor");
			bundle.putBoolean("BuyTypeFromShoppingCart", true);
			bundle.putSerializable("shoplist", selectedList);
			intent.putExtras(bundle);
			startActivity(intent);
			getActivity().finish();
		} else {
			showToast("请选择要购买的商品");
		}
	}

}
