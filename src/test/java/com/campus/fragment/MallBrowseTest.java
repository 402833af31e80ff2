/*
 * Checks the mall's goods and shop lists, their filter panels and paging under Robolectric, with a
 * BackendServer started once for the class. Before each test, start signs in user 1 and refills
 * the static class lists in AppConstants; because they are static, clearing them first keeps one
 * test's entries from carrying into the next. Tests open CampusMallActivity or MallActivity, get
 * fragments through fragment once their views exist, then drive the panels with pick and paging
 * with scroll listeners invoked by hand. Assertions read the fragments' fields, such as shops,
 * sortOrder, pageNumber and categoryId.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.campus.DormTestSupport;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.CampusMallActivity;
import com.campus.activity.MallActivity;
import com.campus.model.GoodsTypeInfo;
import com.campus.model.MallShopInfo;
import com.campus.model.MallTypeClassInfo;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiEndpoints;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.config.AppConstants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mall's goods and shops, the shop filters and paging, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void start() {
        TestBackend.signIn("1");
        // The class lists FirstActivity loads at the app's start: goods classes under 校内商城 and business classes.
        AppConstants.GOODS_SPEC_LIST.clear();
        // Both goods classes share parent id "1"; picking "服饰" later narrows the three shops to
        // one.
        AppConstants.GOODS_SPEC_LIST.add(goodsClass("11", "数码"));
        AppConstants.GOODS_SPEC_LIST.add(goodsClass("12", "服饰"));
        AppConstants.MALL_TYPE_CLASS_LIST.clear();
        // A single business class, bc_id "2"; the MallStoreFragment test picks it by this name.
        MallTypeClassInfo leisure = new MallTypeClassInfo();
        leisure.bc_id = "2";
        leisure.name = "休闲娱乐";
        AppConstants.MALL_TYPE_CLASS_LIST.add(leisure);
    }

    @Test
    public void campusMallShowsGoodsAndFiltersShopsByGoodsClassAndSort() {
        FragmentActivity activity = Robolectric.buildActivity(CampusMallActivity.class, new Intent()).setup().get();
        CommodityFragment goods = fragment(activity, CommodityFragment.class);
        MallFragment shops = fragment(activity, MallFragment.class);
        // The hot item counts as loaded only once its goods_id is set, alongside six goods and
        // three shops.
        TestBackend.waitFor(() -> goods.goodsList.size() == 6 && shops.shops.size() == 3 && goods.hotCommodity.goods_id != null);
        assertEquals("充电宝", goods.hotCommodity.goods_name);
        DormTestSupport.assertDrawsRows((ListView) shops.getView().findViewById(R.id.lvContent_fragment_mall));
        // The drawn rows' logos are the stand-in's pictures, loaded from the upload base.
        TestBackend.waitFor(() -> ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(ApiEndpoints.uploadUrl + "shop/")));

        shops.sortButton.performClick();
        pick(shops.sortPanel, "销量降序");
        // The "销量降序" entry must set sortOrder to "32", and the list must be replaced in that
        // order.
        TestBackend.waitFor(() -> "32".equals(shops.sortOrder) && names(shops.shops).get(0).equals("校园数码店"));
        assertEquals("[校园数码店, 潮流服饰店, 文具小站]", names(shops.shops).toString());
        // 校园数码店's row shows the average of its comments' quality and service scores (5, 4 and 4, 5).
        View row = shops.shopAdapter.getView(0, null, null);
        // Worked: (5 + 4 + 4 + 5) / 4 = 4.5, compared with zero tolerance.
        assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.rbStars_mallshop_item)).getRating(), 0f);

        shops.typeButton.performClick();
        pick(shops.typePanel, "服饰");
        TestBackend.waitFor(() -> shops.shops.size() == 1);
        assertEquals("潮流服饰店", shops.shops.get(0).shop_name);
    }

    @Test
    public void aPageBeyondTheLastKeepsThePageAndTheShops() {
        FragmentActivity activity = Robolectric.buildActivity(CampusMallActivity.class, new Intent()).setup().get();
        MallFragment shops = fragment(activity, MallFragment.class);
        TestBackend.waitFor(() -> shops.shops.size() == 3);
        // Asks for page 2 when page 1 already holds all three shops. The fragment must step
        // currentPage back to 1 and keep the three shops rather than empty the list.
        shops.currentPage = 2;
        shops.loadShops();
        TestBackend.waitFor(() -> shops.currentPage == 1);
        assertEquals(3, shops.shops.size());
    }

    @Test
    public void mallStoreFiltersShopsByBusinessClass() {
        FragmentActivity activity = Robolectric.buildActivity(MallActivity.class, new Intent()).setup().get();
        MallStoreFragment store = fragment(activity, MallStoreFragment.class);
        TestBackend.waitFor(() -> store.shops.size() == 4);
        DormTestSupport.assertDrawsRows(store.contentList);
        // A distance picked after scrolling past the last page loads page 1 again, in place of the list.
        scrollToEnd(store);
        store.distanceButton.performClick();
        pick(store.distancePartScroll, "1千米内");
        // Waits only on the fragment's own queue; pageNumber back at 1 with four shops means page
        // 1 replaced the list instead of being appended.
        TestBackend.waitForReplies(store.requestQueue);
        assertEquals(1, store.pageNumber);
        assertEquals(4, store.shops.size());

        // Scrolling past the end again means the category pick also starts from a page beyond the
        // last.
        scrollToEnd(store);
        store.typeButton.performClick();
        pick(store.typePart1Scroll, "休闲娱乐");
        // Choosing "休闲娱乐" first loads its categories into a second list; tapping position 0 of
        // that list filters shops by the category whose id ends up as "21".
        TestBackend.waitFor(() -> store.categories.size() == 1);
        ListView classes = (ListView) activity.findViewById(R.id.lvType_fragment_mallstore);
        classes.performItemClick(null, 0, 0);
        TestBackend.waitFor(() -> store.shops.size() == 1);
        assertEquals("21", store.categoryId);
        assertEquals("校园数码店", store.shops.get(0).shop_name);
    }

    @Test
    public void swipingTheMallToItsShopsMarksTheShopTabAndSearchesShops() {
        FragmentActivity activity = Robolectric.buildActivity(MallActivity.class, new Intent()).setup().get();
        TextView shopTab = (TextView) activity.findViewById(R.id.tvMall_activity_mall);
        TextView goodsTab = (TextView) activity.findViewById(R.id.tvCommodity_activity_mall);
        ((ViewPager) activity.findViewById(R.id.vpContent_activity_mall)).setCurrentItem(1);
        // The selected tab is marked by larger text, so moving the pager to item 1 must enlarge
        // the shop tab over the goods tab.
        assertTrue(shopTab.getTextSize() > goodsTab.getTextSize());
        activity.findViewById(R.id.etTitle_activity_mall).performClick();
        // The default of true makes this fail if the extra is missing, so the search must be
        // started with isCommodity explicitly false.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isCommodity", true));
    }

    /**
     * Builds a goods class under parent "1"; only id, pid and name are set.
     */
    private static GoodsTypeInfo goodsClass(String id, String name) {
        GoodsTypeInfo info = new GoodsTypeInfo();
        info.id = id;
        info.pid = "1";
        info.name = name;
        return info;
    }

    /**
     * Polls first because find skips a fragment whose view is still null, then looks it up again
     * to return it.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        TestBackend.waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Requiring a view lets callers use getView() and view fields at once.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the drop-down entry with this text, in the list the panel scrolls. */
    private static void scrollToEnd(MallStoreFragment store) {
        // Reports the list's end as visible: for four shops this is onScroll(list, 0, 5, 5), one
        // more than the rows to take in the footer. The idle state then triggers the next-page
        // request, which is awaited on the fragment's queue.
        MallStoreScrollListener scroll = new MallStoreScrollListener(store);
        scroll.onScroll(store.contentList, 0, store.shopAdapter.getCount() + 1, store.shopAdapter.getCount() + 1);
        scroll.onScrollStateChanged(store.contentList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.waitForReplies(store.requestQueue);
    }

    private static void pick(ScrollView panel, String text) {
        // The panel's first child holds the entries; the one with this text is found and tapped.
        DormTestSupport.option((ViewGroup) panel.getChildAt(0), text).performClick();
    }

    /**
     * Shop names in list order, so a sort result can be compared as one string.
     */
    private static List<String> names(List<MallShopInfo> shops) {
        List<String> names = new ArrayList<String>();
        for (MallShopInfo shop : shops) {
            names.add(shop.shop_name);
        }
        return names;
    }
}
