package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.MainActivity;
import com.campus.activity.TopicDetailsActivity;
import com.campus.model.TopicClassInfo;
import com.campus.model.TopicInfo;
import com.google.gson.Gson;

import app.config.AppConstants;
import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the topic tab of the main screen, a tab per topic class, and opening a topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicBrowseTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** The class list as the app's start fills it: "推荐" (id 0), then the stand-in's classes. */
    static void loadTopicClasses() {
        AppConstants.TOPIC_CLASS_LIST.clear();
        TopicClassInfo all = new TopicClassInfo();
        all.id = "0";
        all.name = "推荐";
        AppConstants.TOPIC_CLASS_LIST.add(all);
        for (TopicClassInfo info : new Gson().fromJson(server.store.table("topic_classes"), TopicClassInfo[].class)) {
            AppConstants.TOPIC_CLASS_LIST.add(info);
        }
    }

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
        loadTopicClasses();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> page(main, "0") != null);
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                ((HomeFragment) home).topicTab.performClick();
            }
        }
        TestBackend.waitFor(() -> titles(page(main, "0")).contains("高数复习") && titles(page(main, "0")).contains("食堂新菜"));
        assertTrue(!titles(page(main, "0")).contains("师范运动会"));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) page(main, "0").getParentFragment().getView()
                .findViewById(R.id.tpIndicator_fargment_topic)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        TestBackend.waitFor(() -> page(main, "1") != null && titles(page(main, "1")).contains("食堂新菜"));
        TopicClassFragment life = page(main, "1");
        assertTrue(!titles(life).contains("高数复习"));

        ListView list = life.listView;
        int row = titles(life).indexOf("食堂新菜");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("topic_id"));
    }
}
