/*
 * Keeps one process-wide list of activities so they can be finished together. Callers add each
 * activity with push. The list keeps strong references, and only clearAll and finishExceptMain
 * remove entries. getInstance creates the holder lazily on first use.
 */
package com.campus;

import android.app.Activity;

import com.campus.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityStack {

    /**
     * Entries stay here after finish() unless clearAll or finishExceptMain removes them.
     */
    private ArrayList<Activity> activities = new ArrayList<Activity>();

    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void exitApp() {
        for (Activity activity : activities)
            activity.finish();
        // Ends the whole process right after asking each activity to finish.
        System.exit(0);
    }

    /**
     * Unlike clearAll, this leaves every entry in the list.
     */
    public void finishAll() {
        for (Activity activity : activities)
            activity.finish();
    }

    public void clearAll() {
        for (Activity activity : activities)
            activity.finish();
        activities.clear();
    }

    /**
     * Keeps every MainActivity entry and finishes and drops all others; iterator.remove avoids a
     * ConcurrentModificationException while looping.
     */
    public void finishExceptMain() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity instanceof MainActivity) {
                continue;
            } else {
                activity.finish();
                iterator.remove();
            }
        }
    }

    /**
     * Returns the field itself, so callers change the shared list.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }
}
