/*
 * Keeps one process-wide registry of activities in push order, so callers can finish them all,
 * finish every instance of one class, or get the most recently pushed one. Both the singleton and
 * its stack are created lazily. Only push creates the stack, so finishAll and finishAllOfClass
 * need at least one push beforehand.
 */
package com.lorlavik.app.ui.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    private Stack<Activity> activityStack;

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public void finishAll(Context context) {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public void finishAllOfClass(Class cls){
        // Matches are collected first and finished in a second loop, because finishActivity
        // removes from the stack, and removing while iterating it would throw
        // ConcurrentModificationException.
        ArrayList<Activity> markArray = new ArrayList<Activity>();
        for(Activity activity:activityStack){
            // Exact class match only, so subclasses of cls stay open.
            if(activity.getClass().equals(cls)){
                markArray.add(activity);
            }
        }
        for(Activity activity:markArray){
            finishActivity(activity);
        }
    }

    public Activity getTopActivity(){
        // The last pushed activity is the top; null if nothing was pushed or all were removed.
        return activityStack==null || activityStack.size()==0 ? null : activityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public void remove(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

}
