/*
 * Exercises the goods search: the search screen loads hot terms, saves each typed keyword to
 * SQLite through SearchHistoryDao and starts the result screen, which queries the backend and
 * raises the term's search count. The history is stored outside any one screen, so tests that read
 * it clear it first; the backend store likewise lives for the whole class.
 */
package com.campus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.campus.R;
import com.campus.TestBackend;
import com.google.gson.JsonObject;

import app.db.SearchHistoryDao;
import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Hot search terms, searching goods with the search kept in history (SQLite), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchCommodityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static SearchCommodityActivity open() {
        Intent intent = new Intent().putExtra("isCommodity", true);
        return Robolectric.buildActivity(SearchCommodityActivity.class, intent).setup().get();
    }

    @Test
    public void searchKeepsTheKeywordAndFindsGoods() {
        TestBackend.signIn("1");
        // History survives between tests, so it is emptied before the first expected list.
        SearchHistoryDao.clearSearchHistory();
        JsonObject hot = server.store.first("hot_searches", "goods_name", "耳机");
        // Read before searching so the last check can expect exactly one more.
        int searched = hot.get("search_num").getAsInt();
        SearchCommodityActivity search = open();
        TestBackend.waitFor(() -> search.searchInfos.size() > 0);
        assertEquals("耳机", search.searchInfos.get(0).goods_name);
        TestBackend.assertShown(search, R.id.ivBack_activity_searchcommodity);
        // With no history, the list holds one placeholder entry rather than being empty.
        assertEquals("[暂无搜索历史]", search.historyList.toString());

        search.searchEdit.setText("耳机");
        search.findViewById(R.id.tvSearch_activity_searchcommodity).performClick();
        // The keyword is saved and replaces the placeholder on screen.
        assertEquals("[耳机]", SearchHistoryDao.loadSearchHistory().toString());
        assertEquals("[耳机]", search.historyList.toString());
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultCommodity.class.getName(), next.getComponent().getClassName());

        SearchResultCommodity results = Robolectric.buildActivity(SearchResultCommodity.class, next).setup().get();
        TestBackend.waitFor(() -> results.goods.size() == 1);
        assertEquals("蓝牙耳机", results.goods.get(0).goods_name);
        // hot is not fetched again, so this relies on first returning the stored record itself
        // rather than a snapshot.
        assertEquals(searched + 1, hot.get("search_num").getAsInt());
    }

    @Test
    public void aShopFoundBySearchOpensWithItsDetails() {
        TestBackend.signIn("1");
        Intent intent = new Intent().putExtra("shop_name", "数码");
        SearchResultShop results = Robolectric.buildActivity(SearchResultShop.class, intent).setup().get();
        TestBackend.waitFor(() -> results.shopList.size() == 1);
        // No row view is passed, so the tap is handled from position 0 alone.
        results.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(results).getNextStartedActivity();
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        TestBackend.waitFor(() -> shop.shopDetails != null);
        assertEquals("校园数码店", shop.shopDetails.shop_name);
    }

    @Test
    public void blankKeywordSearchesNothingAndClearEmptiesHistory() {
        TestBackend.signIn("1");
        SearchHistoryDao.clearSearchHistory();
        SearchHistoryDao.saveSearchKeyword("卫衣");
        SearchCommodityActivity search = open();
        assertEquals("[卫衣]", search.historyList.toString());
        search.searchEdit.setText("   ");
        search.findViewById(R.id.tvSearch_activity_searchcommodity).performClick();
        // A keyword of only spaces starts nothing, so the keyword is checked after trimming.
        assertNull(shadowOf(search).getNextStartedActivity());

        // Clear empties both the database and the list on screen, which falls back to the
        // placeholder.
        search.findViewById(R.id.btnClear_activity_searchcommodity).performClick();
        assertEquals("[暂无搜索历史]", search.historyList.toString());
        assertEquals(0, SearchHistoryDao.loadSearchHistory().size());
    }

    @Test
    public void noMatchingGoodsIsToldToTheUser() {
        TestBackend.signIn("1");
        Intent intent = new Intent().putExtra("commodity_name", "不存在的商品");
        SearchResultCommodity results = Robolectric.buildActivity(SearchResultCommodity.class, intent).setup().get();
        // Nothing matches, so the screen shows the no-more-data toast and its list stays empty.
        TestBackend.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, results.goods.size());
    }
}
