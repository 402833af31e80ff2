/*
 * Runs the topic screens against the local backend, starting from the topic tab of MainActivity or
 * from a class page hosted alone. loadTopicClasses fills AppConstants.TOPIC_CLASS_LIST before any
 * screen is built, and the topic tabs are expected to follow that list; page and titles then find
 * a class page by its topic_circle_id and read the topics it has loaded. The server's store is
 * shared by both tests, so the second test removes the topics it copied once it is done. Each step
 * waits with TestBackend.waitFor until the page's list reflects the server's reply.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.MainActivity;
import com.campus.activity.TopicDetailsActivity;
import com.campus.model.TopicClassInfo;
import com.campus.model.TopicInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.config.AppConstants;
import backend.BackendServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The topic tab of the main screen, a tab per topic class, and opening a topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicBrowseTest {
    /**
     * Static and set once, so rows added here stay in the store for every later test of the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** The class list as the app's start fills it: "推荐" (id 0), then the stand-in's classes. */
    static void loadTopicClasses() {
        // Clearing first keeps a second call from listing the classes twice in the shared static
        // list.
        AppConstants.TOPIC_CLASS_LIST.clear();
        TopicClassInfo all = new TopicClassInfo();
        all.id = "0";
        all.name = "推荐";
        AppConstants.TOPIC_CLASS_LIST.add(all);
        // The topic_classes rows are added in table order after 推荐, so tab index 1 is the table's
        // first class.
        for (TopicClassInfo info : new Gson().fromJson(server.store.table("topic_classes"), TopicClassInfo[].class)) {
            AppConstants.TOPIC_CLASS_LIST.add(info);
        }
    }

    /**
     * Walks from MainActivity's fragments to each TopicFragment and then to its class pages; it
     * returns null until the page with that topic_circle_id has been created, which the waits
     * below rely on.
     */
    private static TopicClassFragment page(MainActivity main, String classId) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment topic : home.getChildFragmentManager().getFragments()) {
                if (topic instanceof TopicFragment) {
                    for (Fragment page : topic.getChildFragmentManager().getFragments()) {
                        if (classId.equals(page.getArguments().getString("topic_circle_id"))) {
                            return (TopicClassFragment) page;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static List<String> titles(TopicClassFragment page) {
        List<String> titles = new ArrayList<>();
        for (TopicInfo topic : page.topics) {
            titles.add(topic.title);
        }
        return titles;
    }

    @Test
    public void browsesTopicsByClassAndOpensOne() {
        TestBackend.signIn("1");
        // Filled before MainActivity is built, so its topic tabs are made from this list.
        loadTopicClasses();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> page(main, "0") != null);
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                ((HomeFragment) home).topicTab.performClick();
            }
        }
        // The recommended page mixes topics of different classes, and both must be loaded before
        // the checks.
        TestBackend.waitFor(() -> titles(page(main, "0")).contains("高数复习") && titles(page(main, "0")).contains("食堂新菜"));
        // 师范运动会 is present in the store but must not appear on this page.
        assertTrue(!titles(page(main, "0")).contains("师范运动会"));

        // The tab indicator's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page(main, "0").getParentFragment().getView()
                .findViewById(R.id.tpIndicator_fargment_topic)).getChildAt(0);
        // Four tabs: 推荐 and the three classes in topic_classes.
        assertEquals(4, tabs.getChildCount());
        // Tab 1 opens class "1", whose page is then created and filled.
        tabs.getChildAt(1).performClick();
        TestBackend.waitFor(() -> page(main, "1") != null && titles(page(main, "1")).contains("食堂新菜"));
        TopicClassFragment life = page(main, "1");
        // A class page shows only topics of its own class.
        assertTrue(!titles(life).contains("高数复习"));

        ListView list = life.listView;
        int row = titles(life).indexOf("食堂新菜");
        // A row built by the adapter for 食堂新菜's position, clicked as if tapped; the resulting
        // intent is only recorded by Robolectric.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The started details screen is given the topic's id as a string extra.
        assertEquals("1", open.getStringExtra("topic_id"));
    }

    @Test
    public void aClassPageShownAgainListsEachTopicOnce() {
        TestBackend.signIn("1");
        JsonObject topic = server.store.first("topics", "id", "1");
        // Ten copies of topic 1 with ids 100 to 109, so the school has more than one page of
        // topics.
        for (int id = 100; id < 110; id++) {
            JsonObject copy = topic.deepCopy();
            copy.addProperty("id", String.valueOf(id));
            server.store.table("topics").add(copy);
        }
        TopicClassFragment page = new TopicClassFragment();
        Bundle arguments = new Bundle();
        arguments.putString("topic_circle_id", "0");
        page.setArguments(arguments);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The first page holds ten topics.
        TestBackend.waitFor(() -> page.topics.size() == 10);

        // Scrolled to the end: the second page adds the school's last two topics.
        TopicClassScrollListener scroll = new TopicClassScrollListener(page);
        // First visible row 1 plus 10 visible rows equals the 11 items (10 topics and the footer),
        // so the footer is on screen.
        scroll.onScroll(page.listView, 1, 10, 11);
        scroll.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Stopping at the footer again before that page arrives asks for no further page.
        scroll.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The counter moves to 2 at once, before the reply, and the second idle stop leaves it
        // there.
        assertEquals(2, page.page);
        TestBackend.waitFor(() -> page.topics.size() == 12);

        // Pausing and resuming the host runs the page's lifecycle again; waitForReplies lets any
        // request this starts finish before the check.
        host.pause().resume();
        TestBackend.waitForReplies();
        // The copies are removed before the check, so later tests in the class see only the
        // original topics.
        for (int id = 100; id < 110; id++) {
            server.store.removeWhere("topics", "id", String.valueOf(id));
        }
        HashSet<String> ids = new HashSet<>();
        page.topics.forEach(t -> ids.add(t.id));
        // A set of the listed ids as large as the list means that no topic is listed twice after
        // the page is shown again.
        assertEquals(page.topics.size(), ids.size());
    }
}
