/*
 * Keeps a static, app-wide record of activities: a list in the order they were added, and a map
 * from string tags to activities. Callers add and remove activities as they open and close.
 * getCurrentActivity prefers the activity tagged as current and otherwise falls back to the last
 * one added. Other methods finish groups of activities: every one (and then the process ends),
 * every one not implementing IMainActivity, or those stored under given tags.
 */
package com.bridavio.mars.baselibrary.base;

import android.app.Activity;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityStack {
	/**
	 * Order matters here: the last element counts as current whenever no activity is tagged as
	 * current.
	 */
	public static List<Activity> activityList = new LinkedList<>();
	/**
	 * 按标记保存的activity
	 */
	private static Map<String, Activity> taggedActivities = new ConcurrentHashMap<>();

	/**
	 * 只标记当前activity
	 */
	private static String currentActivityTag = "currentActivityTag";

	/**
	 * Activity入栈
	 */
	public static void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 关闭所有Activity
	 */
	public static void exit() {
		for (Activity activity : activityList) {
			if (activity != null) {
				activity.finish();
			}
		}
		activityList = new LinkedList<>();
		taggedActivities.clear();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Activity出栈
	 */
	public static void removeActivity(Activity activity) {
		// Only the first equal entry is removed before the loop stops, and every tag pointing at
		// that activity is dropped with it.
		for (Activity activity2 : activityList) {
			if (activity2.equals(activity)) {
				activityList.remove(activity2);
				if(taggedActivities.containsValue(activity2)){
					for (Map.Entry<String, Activity> entry : taggedActivities.entrySet()) {
						if(activity2.equals(entry.getValue())){
							taggedActivities.remove(entry.getKey());
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * 回到首页
	 */
	public static void gotoMainActivity() {
		// This only calls finish; the list itself is not changed here.
		for (Activity activity : activityList) {
			if (!(activity instanceof IMainActivity)) {
				activity.finish();
			}
		}
	}

	/**
	 * 获取当前activity，未标记时取入栈的最后一个
	 */
	public synchronized static Activity getCurrentActivity() {
		Activity activity = taggedActivities.get(currentActivityTag);
		if(activity != null){
			return activity;
		}
		if (activityList.size() > 0) {
			return activityList.get(activityList.size() - 1);
		} else {
			return null;
		}
	}

	/**
	 * 调用次方法记录当前activity
	 */
	public static void setCurrentActivity(Activity activity) {
		// Uses one fixed tag, so each call replaces the activity recorded by the previous call.
		tagActivity(activity, currentActivityTag);
	}

	public static IMainActivity getMainActivity() {
		// Returns the first activity in list order that implements IMainActivity, or null for an
		// empty list or no match.
		int size = activityList == null ? 0 : activityList.size();
		for (int i = 0; i < size; i++) {
			Activity activity = activityList.get(i);
			if (activity instanceof IMainActivity) {
				return (IMainActivity) activity;
			}
		}
		return null;
	}

	public interface IMainActivity {
	}

	/**
	 * 标记一个activity
	 */
	public static void tagActivity(Activity activity, String tag) {
		// Null activities and empty tags are ignored; reusing a tag overwrites the activity stored
		// under it.
		if (activity != null && !TextUtils.isEmpty(tag)) {
			taggedActivities.put(tag, activity);
		}
	}

	/**
	 * 结束标记的activity
	 */
	public static void removeByTags(JSONArray tags) {
		int size = tags == null ? 0 : tags.length();
		for (int i = 0; i < size; i++) {
			try {
				String tag = tags.getString(i);
				Activity activity = taggedActivities.get(tag);
				// The tag is removed even when nothing was stored under it. An element that
				// getString rejects is logged and skipped.
				taggedActivities.remove(tag);
				if (activity != null) {
					activity.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
