/*
 * Shows a paged product grid for the food module, with two drop-down panels that pick a category
 * and a sort order. It also keeps a shopping-cart badge and can add items to the cart.
 * loadProducts sends categoryId, sortOrder and page to the server, and the response, error and
 * scroll listeners get this fragment so they can change those fields and the product list.
 * showDropDown and hideDropDown track the open panel in currentScroll and currentButton, and fill
 * the chosen panel's container from allShoppingItems or sortItems. The cart count is fetched on
 * every onResume, and only for a logged-in user. addToCart sends users who are not logged in to
 * LoginActivity instead.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.activity.LoginActivity;
import com.campus.adapter.DorMarketAdapter;
import com.campus.model.DorMarketInfo;
import com.campus.model.GoodsTypeInfo;
import com.campus.model.NameValuePair;
import com.campus.view.DropDownButtonView;
import com.campus.view.DropDownItemView;
import com.campus.view.HeaderAndFooterGridView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Fragment used in Delicious food module.
 */
public class DeliciousFoodFragment extends Fragment {

	final static String TAG = DeliciousFoodFragment.class.getSimpleName();

    DropDownButtonView allShoppingButton;
    DropDownButtonView sortButton;

	PtrClassicFrameLayout ptrFrame;
	HeaderAndFooterGridView gridView;
	LinearLayout footerView;

    ScrollView allShoppingScroll;
    private LinearLayout allShoppingContainer;
    ScrollView sortScroll;
    private LinearLayout sortContainer;

	private View maskView;

    private ImageView cartIcon;
    TextView cartCountText;

	ArrayList<DorMarketInfo> products;
	DorMarketAdapter productAdapter;

	/**
	 * These are sent as "goods_big_type_id", "sort" and "page". The first request goes out from
	 * initData with both strings empty and page 1.
	 */
	String categoryId = "";
    String sortOrder = "";
	int page = 1;

    /**
     * Nothing in this class reads these flags. They are package-private so the listener classes
     * that get this fragment can use them.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;

    /**
     * Both lists are cleared and rebuilt in initData each time the view is created. Their entries
     * are what the drop-down panels display.
     */
    private List<NameValuePair> allShoppingItems = new ArrayList<>();
    private List<NameValuePair> sortItems = new ArrayList<>();

    /**
     * These hold the panel that is open and its button. showDropDown replaces them, and
     * hideDropDown sets currentScroll back to null.
     */
    private ScrollView currentScroll;
    private DropDownButtonView currentButton;

    private Animation dropdownInAnim;
    private Animation dropdownOutAnim;
    private Animation maskOutAnim;

	public DeliciousFoodFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_delicious, null);
        // initData needs the views looked up by initViews, and setListeners needs the adapter that
        // initData creates.
        initViews(rootView);
        initData();
		setListeners();
		return rootView;
	}

	private void initViews(View rootView) {
        allShoppingButton = (DropDownButtonView) rootView.findViewById(R.id.ddbAllShopping_fragment_delicious);
        sortButton = (DropDownButtonView) rootView.findViewById(R.id.ddbSort_fragment_delicious);
		ptrFrame = (PtrClassicFrameLayout) rootView
				.findViewById(R.id.ptrClassicFrameLayout_fragment_delicious);
		gridView = (HeaderAndFooterGridView) rootView
				.findViewById(R.id.hfgvContent_fragment_delicious);
		footerView = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
        maskView = rootView.findViewById(R.id.viewMask_fragment_delicious);
        allShoppingScroll = (ScrollView) rootView.findViewById(R.id.slAllShoppingPart_fragment_delicious);
        allShoppingContainer = (LinearLayout) rootView.findViewById(R.id.llAllShoppingPart_fragment_delicious);
        sortScroll = (ScrollView) rootView.findViewById(R.id.slSortPart_fragment_delicious);
        sortContainer = (LinearLayout) rootView.findViewById(R.id.llSortPart_fragment_delicious);
        cartIcon = (ImageView) rootView.findViewById(R.id.ivShopCart_fragment_delicious);
        cartCountText = (TextView) rootView.findViewById(R.id.tvShoppingCartNum_fragment_delicious);
	}

	private void initData() {
		// 商品列表
		gridView.addFooterView(footerView);
		// The footer stays attached but GONE, so it takes no space until other code makes it
		// visible.
		footerView.setVisibility(View.GONE);
		products = new ArrayList<>();
		productAdapter = new DorMarketAdapter(getActivity(), products);
		gridView.setAdapter(productAdapter);

		// The header must be pulled to 1.2 times its height, against a resistance of 1.7, and the
		// refresh fires on release because pull-to-refresh is off.
		ptrFrame.setResistance(1.7f);
		ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrame.setDurationToClose(200);
		ptrFrame.setDurationToCloseHeader(1000);
		ptrFrame.setPullToRefresh(false);
		ptrFrame.setKeepHeaderWhenRefresh(true);

		// The first load runs before the panels and option lists are set up, so it uses the
		// defaults: an empty category, an empty sort and page 1.
		loadProducts();

        allShoppingScroll.setVisibility(View.GONE);
        sortScroll.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        allShoppingButton.setTypeText("");
        allShoppingButton.setText("全部");
        allShoppingButton.setChecked(false);
        sortButton.setTypeText("");
        sortButton.setText("全部");
        sortButton.setChecked(false);

        allShoppingItems.clear();
        // Entry "0" stands for all categories, followed by one entry per sub-type. With three
        // sub-types, for example, the panel lists four items.
        allShoppingItems.add(new NameValuePair("0", "全部"));
        for (GoodsTypeInfo level2Type : AppConstants.GOODS_SUB_TYPE_LIST) {
            allShoppingItems.add(new NameValuePair(level2Type.id, level2Type.name));
        }

        sortItems.clear();
        for (int i = 0; i < AppConstants.FOOD_SORT_OPTIONS.length; i++) {
            // Sort options are keyed by their array index as a string: "0" for the first, "1" for
            // the second, and so on.
            sortItems.add(new NameValuePair(i+"", AppConstants.FOOD_SORT_OPTIONS[i]));
        }

        // The animations are loaded once and reused by every call to showDropDown and
        // hideDropDown.
        dropdownInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_in);
        dropdownOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_out);
        maskOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_mask_out);
	}

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including when the user comes back from LoginActivity, so the
        // badge follows the current login state.
        loadCartCount();
    }

    private void setListeners() {
        maskView.setOnClickListener(new DeliciousFoodRefreshClickListener(DeliciousFoodFragment.this));
        allShoppingButton.setOnClickListener(new FoodAllTypeToggleListener(DeliciousFoodFragment.this));
        sortButton.setOnClickListener(new FoodSortToggleListener(DeliciousFoodFragment.this));
		ptrFrame.setLastUpdateTimeRelateObject(this);
		ptrFrame.setPtrHandler(new DeliciousFoodPtrHandler(DeliciousFoodFragment.this));
		gridView.setOnScrollListener(new DeliciousFoodScrollListener(DeliciousFoodFragment.this));
		gridView.setOnItemClickListener(new DeliciousItemClickListener(DeliciousFoodFragment.this));
        productAdapter.setAddCartListener(new DeliciousCartAddListener(DeliciousFoodFragment.this));
        cartIcon.setOnClickListener(new DeliciousCartButtonListener(DeliciousFoodFragment.this));
    }

    /**
     * First closes any panel that is already open and unchecks its button, then opens the
     * requested panel and rebuilds its items. "which" must be either "AllShopping" or "Sort" to
     * fill a container, and it must not be null. selectValue is compared against each item's
     * display text.
     */
    final void showDropDown(ScrollView scrollView, DropDownButtonView button, String selectValue, String which) {
        if (currentScroll != null) {
            currentScroll.clearAnimation();
            currentScroll.startAnimation(dropdownOutAnim);
            currentScroll.setVisibility(View.GONE);
        }

        if (currentButton != null)
            currentButton.setChecked(false);

        currentButton = button;
        currentScroll = scrollView;

        maskView.clearAnimation();
        // The mask becomes visible before the panel animates in, so it covers the grid while a
        // panel is open.
        maskView.setVisibility(View.VISIBLE);
        currentScroll.clearAnimation();
        currentScroll.startAnimation(dropdownInAnim);
        currentScroll.setVisibility(View.VISIBLE);
        currentButton.setChecked(true);

        if (which.equals("AllShopping")) {
            fillAllShoppingList(selectValue);
        } else if(which.equals("Sort")) {
            fillSortList(selectValue);
        }
    }

    final void hideDropDown() {
        // The closing animations only play if a panel was open. hideAllPanels then hides both
        // panels and the mask either way.
        if (currentScroll != null) {
            currentScroll.clearAnimation();
            currentScroll.startAnimation(dropdownOutAnim);
            maskView.clearAnimation();
            maskView.startAnimation(maskOutAnim);
        }

        if (currentButton != null)
            currentButton.setChecked(false);

        currentScroll = null;

        hideAllPanels();
    }

    final void hideAllPanels() {
        // This resets both buttons and both panels at once, no matter which one was open.
        allShoppingButton.setChecked(false);
        sortButton.setChecked(false);

        allShoppingScroll.setVisibility(View.GONE);
        sortScroll.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);

        allShoppingScroll.clearAnimation();
        sortScroll.clearAnimation();
        maskView.clearAnimation();
    }

    /**
     * Rebuilds the category panel from allShoppingItems, with one divider between each pair of
     * items and none before the first, so n items give n-1 dividers. The two pool lists are local
     * and start empty, so poll() returns null and every divider and item view is inflated fresh.
     */
    private void fillAllShoppingList(String selectValue) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        LinkedList<View> dropDownDividingList = new LinkedList<>();
        LinkedList<DropDownItemView> dropDownItemViewList = new LinkedList<>();

        allShoppingContainer.removeAllViews();

        boolean isFirst = true;
        for (NameValuePair nameValuePairItem: allShoppingItems) {
            // add dividing view to container.
            if (isFirst) {
                isFirst = false;
            } else {
                View itemDividing = dropDownDividingList.poll();

                if (itemDividing == null) {
                    itemDividing = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }

                allShoppingContainer.addView(itemDividing);
            }

            // add list item view to container.
            View itemView;
            DropDownItemView dropDownItemView = dropDownItemViewList.poll();
            if (dropDownItemView == null) {
                itemView = inflater.inflate(R.layout.dropdowm_list_item, null);
                dropDownItemView = (DropDownItemView) itemView.findViewById(R.id.ddivType_dropdown_list_item);
            } else {
                itemView = null;
            }

            // The selected item is found by its display text, not its key. For example, a
            // selectValue of "全部" marks the first entry.
            if (selectValue.equals(nameValuePairItem.value)) {
                dropDownItemView.setItemText(nameValuePairItem.value, true);
            } else {
                dropDownItemView.setItemText(nameValuePairItem.value, false);
            }

            // The tag carries the whole pair, so the click listener can read both the key and the
            // text of the item that was tapped.
            dropDownItemView.setTag(nameValuePairItem);
            dropDownItemView.setOnClickListener(new DeliciousCategoryClickListener(DeliciousFoodFragment.this));
            allShoppingContainer.addView(itemView);
        }
    }

    /**
     * Builds the sort panel the same way as the category panel, from sortItems, with
     * FoodSortClickListener on each item.
     */
    private void fillSortList(String selectValue) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        LinkedList<View> dropDownDividingList = new LinkedList<>();
        LinkedList<DropDownItemView> dropDownItemViewList = new LinkedList<>();

        sortContainer.removeAllViews();

        boolean isFirst = true;
        for (NameValuePair nameValuePairItem: sortItems) {
            // add dividing view to container.
            if (isFirst) {
                isFirst = false;
            } else {
                View itemDividing = dropDownDividingList.poll();

                if (itemDividing == null) {
                    itemDividing = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }

                sortContainer.addView(itemDividing);
            }

            // add list item view to container.
            View itemView;
            DropDownItemView dropDownItemView = dropDownItemViewList.poll();
            if (dropDownItemView == null) {
                itemView = inflater.inflate(R.layout.dropdowm_list_item, null);
                dropDownItemView = (DropDownItemView) itemView.findViewById(R.id.ddivType_dropdown_list_item);
            } else {
                itemView = null;
            }

            // As with the category panel, the match is on the display text of the sort option.
            if (selectValue.equals(nameValuePairItem.value)) {
                dropDownItemView.setItemText(nameValuePairItem.value, true);
            } else {
                dropDownItemView.setItemText(nameValuePairItem.value, false);
            }

            dropDownItemView.setTag(nameValuePairItem);
            dropDownItemView.setOnClickListener(new FoodSortClickListener(DeliciousFoodFragment.this));
            // Each item view is added after its divider, which keeps the item, divider, item
            // pattern.
            sortContainer.addView(itemView);
        }
    }

	// 获取商品列表数据
	final void loadProducts(){
		Map<String,String> params = new HashMap<String,String>();
		// The school ID comes from the "mschool_id" preference and falls back to an empty string.
		// Each page asks for at most 10 items.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("goods_type_top_id", "2");
		params.put("goods_big_type_id", categoryId);
        params.put("sort", sortOrder);
        params.put("page", page + "");
        params.put("limit", "10");

        // This uses the application-wide progress dialog and request queue, not ones owned by this
        // fragment.
        CampusApplication.showProgressDialog(getActivity());
        SignedJsonObjectRequest jsonGoodsRequest = new SignedJsonObjectRequest(ApiEndpoints.campusMallGoodsDownUrl, new DeliciousFoodResponseListener(DeliciousFoodFragment.this), new DeliciousFoodErrorListener(DeliciousFoodFragment.this), params);
        CampusApplication.requestQueue.add(jsonGoodsRequest);
	}

    private void loadCartCount() {
        // With no logged-in user, no request is sent and the badge simply shows "0".
        if (CampusApplication.getInstance().getCurrentUser() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
            params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
            params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
            SignedJsonObjectRequest jsonGoodsRequest = new SignedJsonObjectRequest(ApiEndpoints.cartTotalNumberUrl, new FoodCountResponseListener(DeliciousFoodFragment.this), new FoodCountErrorListener(DeliciousFoodFragment.this), params);
            CampusApplication.requestQueue.add(jsonGoodsRequest);
        } else {
            cartCountText.setText("0");
        }
    }

    final void addToCart(String goodsId) {
        // If no user is logged in, the login screen opens and nothing is added to the cart.
        if (CampusApplication.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
            params.put("goods_id", goodsId);
            params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
            // The cart request sends "business_type" 2, the same value this fragment sends as
            // "goods_type_top_id" when listing products.
            params.put("business_type", "2");
            params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
            LogUtil.logDebug(TAG, params.toString());

            CampusApplication.showProgressDialog(getActivity());
            SignedJsonObjectRequest jsonPostRequest = new SignedJsonObjectRequest(ApiEndpoints.addCartUrl, new FoodPostResponseListener(DeliciousFoodFragment.this), new FoodPostErrorListener(DeliciousFoodFragment.this), params);
            CampusApplication.requestQueue.add(jsonPostRequest);
        }
    }
}
