/*
 * Shows the mall shopping cart and lets the user select items, change quantities, delete items and
 * check out. Each resume builds a fresh pageList and adapter, sends the cart request, and then
 * attaches the click and adapter listeners, all of which call back into this fragment. Selection
 * is kept twice: as "0"/"1" strings on the page and item models, and as the inherited
 * selectedList. Every selection method updates both, then calls refreshSummary to recompute the
 * select-all look and the total, then redraws the adapter. Quantity edits, deletes and the cart
 * load are asynchronous requests whose results go to listener objects built with this fragment.
 */
package com.campus.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
 * 商城购物车
 */
public class CartMallFragment extends CartFragment{
	static final String TAG = CartMallFragment.class.getSimpleName();
	private ListView listView;//分页内容列表
	private CheckBox checkAllBox;//全选按钮
	private TextView totalPriceView;//合计
	private Button commitButton;//提交
	
	/**
	 * The flag holds the action the next tap performs, not the box's displayed state: true means
	 * the next toggleSelectAll selects everything.
	 */
	private boolean allChecked = true;//为true时点击全选按钮会选中全部商品
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the root view's layout params from the XML are not
		// resolved against any container.
		View rootView = inflater.inflate(R.layout.fragment_cartdorimitoryanddelicious, null);
		bindViews(rootView);
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// initList runs on every resume, so returning to the fragment discards the previous
		// pageList and adapter and requests the cart again.
		initList();
		// This must follow initList, because it attaches a listener to the adapter that initList
		// has just created; reversed, the listener would go to the old adapter, or to none on the
		// first resume.
		bindListeners();
	}
	
	/**
	 * 绑定控件
	 * @param rootView 
	 */
	private void bindViews(View rootView) {
		/**
		 * 内容分页列表设置
		 */
		listView=(ListView)rootView.findViewById(R.id.lvContent_fragment_cartdorimitoryanddelicious);
		checkAllBox=(CheckBox)rootView.findViewById(R.id.cbCheckAll_fragment_cartdorimitoryanddelicious);
		totalPriceView=(TextView)rootView.findViewById(R.id.tvCommitMoney_fragment_cartdorimitoryanddelicious);
		commitButton=(Button)rootView.findViewById(R.id.btnCommit_fragment_cartdorimitoryanddelicious);
	}

	/**
	 * 分页内容列表初始化
	 */
	private void initList() {
		pageList = new ArrayList<CartShoppingPageInfo>();
		adapter = new ShoppingCartAdapter(getActivity(), pageList);
		listView.setAdapter(adapter);
		
		loadCart();
	}

	/**
	 * 分页内容列表点击监听
	 */
	private void bindListeners() {
		checkAllBox.setOnClickListener(new CartRetryClickListener(this));
		commitButton.setOnClickListener(new CartCheckoutClickListener(this));
		adapter.setListener(new CartDeliActionListener(this));
	}
	
	public void showToast(String string) {
		Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 加载购物车信息
	 */
	private void loadCart() {
		Map<String, String> params = new HashMap<String, String>();
		// A missing preference becomes an empty string rather than a null parameter.
		params.put ("user_id", CampusApplication.preferences.getString("user_id", ""));//用户id
		params.put ("signature", AppConstants.SIGNATURE_MD5_KEY);//签名
		params.put ("business_type", "3");//业务类型
		params.put ("school_id", CampusApplication.preferences.getString("mschool_id", ""));//学校ID
		
		// The request is only queued here; loadCart returns before any cart data arrives, and the
		// result goes to the listeners built with this fragment.
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.cartListUrl,
				new CartPageResponseListener(this),
				new CartPageErrorListener(this),
				params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * 全选
	 */
	final void toggleSelectAll() {
		// Trace: allChecked starts true, so the first tap takes the else branch, selects
		// everything and sets allChecked to false; the next tap lands here and clears everything.
		if(!allChecked){//取消全选
			allChecked=true;
			Drawable drawable=getResources().getDrawable(R.drawable.ckeckbox_normal);
			drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
			checkAllBox.setCompoundDrawables(drawable, null, null, null);
			checkAllBox.setTextColor(getResources().getColor(R.color.text_little_light_gray));

			for(CartShoppingPageInfo page : pageList){//分页信息
				page.is_all_select = "0";
				for(CartShoppingInfo item : page.list){//分页下面所有商品
					item.is_select = "0";
					
					// Each item's is_select is reset and the item is dropped from selectedList, so
					// the two records of selection stay in step.
					if(selectedList != null && selectedList.size() > 0 && selectedList.contains(item)){
						selectedList.remove(item);
					}
				}
			}
		}else{//全选
			allChecked=false;
			Drawable drawable=getResources().getDrawable(R.drawable.checkbox_click);
			drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
			checkAllBox.setCompoundDrawables(drawable, null, null, null);
			checkAllBox.setTextColor(getResources().getColor(R.color.bg_title));

			for(CartShoppingPageInfo page : pageList){//全选分页信息
				page.is_all_select = "1";
				for(CartShoppingInfo item : page.list){//全选分页下面所有商品
					// Such items are forced to "0" and removed even though their page is still
					// marked "1". equals is called on permit_sale, so a null permit_sale throws
					// NullPointerException.
					if(item.permit_sale.equals("2")){//permit_sale为2的商品不被选中
						item.is_select = "0";
						selectedList.remove(item);
						continue;
					}
					item.is_select = "1";
					
					// The contains check keeps selectedList free of duplicates when some items
					// were already selected before the tap.
					if(selectedList != null && selectedList.size() > 0){
						if(!selectedList.contains(item)){
							selectedList.add(item);
						}
					}else{
						selectedList.add(item);
					}
				}
			}
		}
		Log.i("asdfasdfasdfsdaf", "asdfasdf: " + selectedList.size());

		// refreshSummary redraws the box from the page flags. Every flag was just set to the same
		// value, so its result matches the drawable set above.
		refreshSummary();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 分页全选
	 * @param items
	 * @param cartType 分页下标
	 */
	final void toggleGroupSelection(ArrayList<CartShoppingInfo> items, int cartType) {

		// cartType is used as an index into pageList, so it must lie between 0 and size-1 or get
		// throws.
		if(pageList.get(cartType).is_all_select.equals("1")){
			pageList.get(cartType).is_all_select = "0";
			// Only the items passed in are cleared, so callers must pass the list belonging to
			// page cartType.
			for(CartShoppingInfo info : items){
				info.is_select = "0";
				if(selectedList != null && selectedList.size() > 0 && selectedList.contains(info)){
					selectedList.remove(info);
				}
			}
			refreshSummary();
		}else{
			pageList.get(cartType).is_all_select = "1";
			// Like toggleSelectAll, this path skips items with permit_sale "2".
			for(CartShoppingInfo info : items){
				if(info.permit_sale.equals("2")){//permit_sale为2的商品不被选中
					info.is_select = "0";
					selectedList.remove(info);
					continue;
				}
				// Items already in selectedList are not added again, so selecting a page twice
				// never counts an item twice in the total.
				info.is_select = "1";
				
				if(selectedList != null && selectedList.size() > 0){
					if(!selectedList.contains(info)){
						selectedList.add(info);
					}
				}else{
					selectedList.add(info);
				}
			}
			refreshSummary();
		}
		
		adapter.notifyDataSetChanged();
	}

	/**
	 * 增加商品数量
	 * @param item
	 */
	void increaseQuantity(CartShoppingInfo item) {
		// This request and decreaseQuantity differ only in operation_type "1" versus "2" and in
		// the listener classes, which receive the item being edited.
		Map<String, String> params = new HashMap<String, String>();
		params.put ("signature", AppConstants.SIGNATURE_MD5_KEY);//签名
		params.put ("cart_id", item.cart_id);//购物车ID
		params.put ("operation_type", "1");//操作类型：加1
		// The progress dialog is shown before the request is queued.
		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.editCartUrl,
				new CartIncreaseResponseListener(this, item),
				new CartIncreaseErrorListener(this),
				params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * 减少商品数量
	 * @param item
	 */
	final void decreaseQuantity(CartShoppingInfo item) {
		Map<String, String> params = new HashMap<String, String>();
		params.put ("signature", AppConstants.SIGNATURE_MD5_KEY);//签名
		params.put ("cart_id", item.cart_id);//购物车ID
		params.put ("operation_type", "2");//操作类型：减1
		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.editCartUrl,
				new CartDecreaseResponseListener(this, item),
				new CartDecreaseErrorListener(this),
				params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * 删除商品
	 * @param pageIndex
	 * @param item
	 * @param items
	 */
	void deleteCartGoods(final int pageIndex, final CartShoppingInfo item, ArrayList<CartShoppingInfo> items) {

		// The request carries only the signature and cart_id; pageIndex, the item and its page
		// list go only to the response listener.
		Map<String, String> params = new HashMap<String, String>();
		params.put ("signature", AppConstants.SIGNATURE_MD5_KEY);//签名
		params.put ("cart_id", item.cart_id);//购物车ID
		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.deleteCartUrl,
				new CartDeleteResponseListener(this, items, item, pageIndex),
				new CartDeleteErrorListener(this),
				params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * 选中或取消选中当个商品
	 * @param item
	 * @param items
	 * @param pageIndex 
	 */
	void toggleItemSelection(CartShoppingInfo item, ArrayList<CartShoppingInfo> items, int pageIndex) {
		
		// Selecting scans the whole page, and the page flag becomes "1" only if no item there
		// still has is_select "0". Example: a page of 3 items with 2 already selected; tapping the
		// third sets the flag to "1". An item kept at "0" for permit_sale "2" stops its page from
		// ever reaching "1" this way.
		if(!item.is_select.equals("1")){
			item.is_select = "1";
			// No contains check is made here; the is_select test above keeps an item from being
			// added while it is already marked selected.
			selectedList.add(item);
			
			boolean flag = true;
			for(CartShoppingInfo info : items){
				if(info.is_select.equals("0")){
					flag = false;
				}
			}
			if(flag == true){
				pageList.get(pageIndex).is_all_select = "1";
			}else{
				pageList.get(pageIndex).is_all_select = "0";
			}
		}else{
			item.is_select = "0";
			if(selectedList.contains(item)){
				selectedList.remove(item);
			}
			// Deselecting any single item always clears its page flag.
			pageList.get(pageIndex).is_all_select = "0";
		}
		refreshSummary();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 打开或关闭编辑模式
	 * @param items
	 */
	void toggleChangeState(ArrayList<CartShoppingInfo> items) {
		// Each item's is_change is inverted on its own, so items that start in different states
		// stay different after the toggle.
		for(CartShoppingInfo item : items){
			if(item.is_change){
				item.is_change = false; 
			}else{
				item.is_change = true;
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 刷新全选状态和价格
	 */
	final void refreshSummary() {
		// With an empty pageList nothing clears allPageSelected, so the box is drawn as checked.
		boolean allPageSelected = true;
		for(CartShoppingPageInfo page : pageList){
			if(page.is_all_select.equals("0")){
				allPageSelected = false;
			}
		}
		
		if(allPageSelected == true){
			Drawable drawable=getResources().getDrawable(R.drawable.checkbox_click);
			drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
			checkAllBox.setCompoundDrawables(drawable, null, null, null);
			checkAllBox.setTextColor(getResources().getColor(R.color.bg_title));
		}else{
			Drawable drawable=getResources().getDrawable(R.drawable.ckeckbox_normal);
			drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
			checkAllBox.setCompoundDrawables(drawable, null, null, null);
			checkAllBox.setTextColor(getResources().getColor(R.color.text_little_light_gray));
		}
		
		double total = 0;
		if(selectedList != null && selectedList.size() > 0){
			for(CartShoppingInfo item : selectedList){
				// goods_num and sale_price are parsed from strings: a non-numeric value throws
				// NumberFormatException and a null value throws NullPointerException. Example:
				// goods_num "2" and sale_price "3.5" add 7.0 to the total.
				double quantity = Double.parseDouble(item.goods_num);
				double price = Double.parseDouble(item.goods.sale_price);//以销售价作为结算价
				
				total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(quantity).multiply(BigDecimal.valueOf(price))).doubleValue();
			}
		}
		
		// The total is summed as exact decimals and printed with plain double formatting, so
		// 0.1+0.2 shows 0.3.
		totalPriceView.setText("结算:￥" + total);
	}

	/**
	 * 提交订单
	 */
	final void commitOrder() {
		// The selected items go to CommitOrderActivity as a serializable extra, tagged with isFrom
		// "Mall". The host activity is then finished, so Back does not return to this cart.
		if(selectedList != null && selectedList.size() > 0){
			Intent intent=new Intent(getActivity(), CommitOrderActivity.class);
			Bundle bundle2=new Bundle();
			bundle2.putString("isFrom", "Mall");
			bundle2.putSerializable("shoplist",selectedList);
			intent.putExtras(bundle2);
			startActivity(intent);
			getActivity().finish();
		}else{
			// A null or empty selection shows a toast and opens nothing.
			showToast("请选择要购买的商品");
		}
	}
}
