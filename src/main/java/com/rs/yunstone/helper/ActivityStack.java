/*
 * Keeps every registered Activity in push order so whole groups of screens can be finished at
 * once. Activities join with push and leave with pull, and the last entry counts as the top. Each
 * bulk operation walks a copy of the list, so the loop is unaffected if pull removes entries
 * meanwhile. The single instance comes from a holder class.
 */
package com.rs.yunstone.helper;

import android.app.Activity;
import android.content.Intent;

import com.rs.yunstone.app.App;
import com.rs.yunstone.app.LogWindowService;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.EnvironmentSettingActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;

import java.util.ArrayList;

public final class ActivityStack {

	/**
	 * Registered activities in push order; the last element is the top.
	 */
	private ArrayList<Activity> activities = new ArrayList<Activity>();
	/**
	 * Path fragments that closeSamePage matches case-insensitively, in either direction.
	 */
	public static final String[] singleInstanceUrls = new String[] { "/Content/AppRes/html/myOrder.html",
			"/Content/AppRes/html/myCommodity.html", "/Content/AppRes/html/orderList.html" };

	private ActivityStack() {
	}

	/**
	 * Finishes every registered activity except home and environment-setting screens. Each home
	 * screen is told to show its native fragment instead of being finished.
	 */
	public void goHome() {
		ArrayList<Activity> temp = new ArrayList<Activity>();
		temp.addAll(activities);
		for (int i = 0; i < temp.size(); i++) {
			Activity activity = temp.get(i);
			if (activity instanceof NewHomeActivity) {
				((NewHomeActivity) activity).showNativeFragment();
			} else if (activity instanceof EnvironmentSettingActivity) {
				continue;
			} else {
				activity.finish();
			}
		}
		temp.clear();
	}

	/**
	 * Starts the login screen, then finishes every activity except home screens. The snapshot is
	 * taken first, so only activities registered before this call are finished.
	 */
	public void backToLogin(boolean showLoginOutConflictDialog) {
		ArrayList<Activity> temp = new ArrayList<Activity>();
		temp.addAll(activities);
		Activity top = this.getTopActivity();
		if (top != null) {
			top.startActivity(new Intent(App.instance, LoginActivity.class).putExtra("showLoginOutConflictDialog", showLoginOutConflictDialog));
		} else {
			// No activity is registered, so the application context starts the login screen, and a
			// non-activity context needs FLAG_ACTIVITY_NEW_TASK.
			App.instance.startActivity(new Intent(App.instance, LoginActivity.class).putExtra("showLoginOutConflictDialog", showLoginOutConflictDialog).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		for (int i = 0; i < temp.size(); i++) {
			Activity activity = temp.get(i);
			if (!(activity instanceof NewHomeActivity)) {
				activity.finish();
			}
		}
		temp.clear();
	}

	/**
	 * Works like goHome, except that environment-setting screens are finished too and each home
	 * screen also selects its fourth page.
	 */
	public void goPersonalCenter() {
		ArrayList<Activity> temp = new ArrayList<Activity>();
		temp.addAll(activities);
		for (int i = 0; i < temp.size(); i++) {
			Activity activity = temp.get(i);
			if (activity instanceof NewHomeActivity) {
				((NewHomeActivity) activity).showNativeFragment();
				// Posted through runOnUiThread, so selectPage4 runs on the UI thread even when
				// this method is called from another thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((NewHomeActivity) activity).getHomeFragment().selectPage4();
					}
				});
			} else {
				activity.finish();
			}
		}
		temp.clear();
	}

	/**
	 * Returns the last pushed activity, or null when none is registered.
	 */
	public Activity getTopActivity() {
		if (activities.size() == 0) {
			return null;
		} else {
			return activities.get(activities.size() - 1);
		}
	}

	/**
	 * Returns the first registered NewHomeActivity in push order, or null if there is none.
	 */
	public NewHomeActivity getHomeActivity() {
		for (int i = 0; i < activities.size(); i++) {
			Activity activity = activities.get(i);
			if (activity instanceof NewHomeActivity) {
				return (NewHomeActivity) activity;
			}
		}
		return null;
	}

	// 回退到指定activity
	public void backTo(Activity activity) {
		// indexOf gives -1 for an unregistered activity, so the loop then starts at 0 and finishes
		// every registered activity. Otherwise only the activities pushed after it are finished.
		int index = new ArrayList<>(activities).indexOf(activity);
		ArrayList<Activity> temp = new ArrayList<Activity>(activities);
		for (int i = index + 1; i < temp.size(); i++) {
			temp.get(i).finish();
		}
		temp.clear();
	}

	// 若url属于单实例页面，通知各MultiWebActivity检查是否需要关闭
	public void closeSamePage(String url) {
		// A match in either direction counts, so "/Content/AppRes/html/myOrder.html?id=3" matches
		// the first entry. An empty url matches every entry, because each string contains the
		// empty string, and a null url throws.
		boolean shouldCloseOther = false;
		for (String singleInstanceUrl : singleInstanceUrls) {
			if (url.toLowerCase().contains(singleInstanceUrl.toLowerCase()) || singleInstanceUrl.toLowerCase().contains(url.toLowerCase())) {
				shouldCloseOther = true;
				break;
			}
		}
		if (!shouldCloseOther) {
			return;
		}

		ArrayList<Activity> temp = new ArrayList<Activity>();
		temp.addAll(activities);
		// Each MultiWebActivity decides for itself whether to close for this url.
		for (int i = 0; i < temp.size(); i++) {
			Activity activity = temp.get(i);
			if (activity instanceof MultiWebActivity) {
				((MultiWebActivity) activity).checkIfNeedClose(url);
			}
		}
		temp.clear();
	}

	/**
	 * The instance is created once, when the holder class is first initialized on the first call.
	 */
	public static ActivityStack get() {
		return ActivityStackHolder.instance;
	}

	/**
	 * Duplicates are not checked, so pushing the same activity twice adds two entries.
	 */
	public void push(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Removes one occurrence. Once the list is empty, the log window service is stopped, with the
	 * departing activity as context.
	 */
	public void pull(Activity activity) {
		activities.remove(activity);
		if (activities.size() == 0) {
			activity.stopService(new Intent(activity, LogWindowService.class));
		}
	}

	/**
	 * Finishes every registered activity, home screens included.
	 */
	public void close() {
		ArrayList<Activity> temp = new ArrayList<Activity>();
		temp.addAll(activities);
		for (int i = 0; i < temp.size(); i++) {
			Activity activity = temp.get(i);
			activity.finish();
		}
		temp.clear();
	}

	private static class ActivityStackHolder {
		static ActivityStack instance = new ActivityStack();
	}
}
