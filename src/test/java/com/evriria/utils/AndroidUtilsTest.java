/*
 * Runs AndroidUtils against a Robolectric activity to pin down its results. Clipboard text
 * round-trips and non-text clips read as an empty string. Device facts come back positive or
 * non-empty. The network status code depends on which connection type is up. App metadata lookups
 * fall back to an empty string. init hands the activity to AndroidUtils before each test, and the
 * shadow system services are changed between calls to switch the case under test.
 */
package com.evriria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {
	private Activity activity;

	@Before
	public void init() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Init comes before any other AndroidUtils call. Idling the main looper then runs anything
		// posted to it, before the assertions.
		AndroidUtils.Init(activity);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void clipboardAndDeviceFacts() {
		AndroidUtils.SetClipboardText("room 42");
		assertEquals("room 42", AndroidUtils.GetClipboardText());
		// Replaces the clip with a URI-only clip that has no text, so the next read must return an
		// empty string rather than the earlier text.
		AndroidUtils.clipboardManager.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://game/invite")));
		assertEquals("", AndroidUtils.GetClipboardText());
		// Memory only has to be positive and the path non-empty; exact values vary by environment.
		assertTrue(AndroidUtils.getTotalMemory() > 0);
		assertTrue(AndroidUtils.getPersistentPath().length() > 0);

		// The shadow ActivityManager reports a single running task whose top activity is this
		// activity, which _IsUnityTop must answer true for.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = activity.getComponentName();
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
		assertTrue(AndroidUtils._IsUnityTop());
	}

	@Test
	public void networkStatusByType() {
		// With both types disconnected the code is 0. Mobile alone gives 2, and Wi-Fi alone gives
		// 1.
		setNetwork(ConnectivityManager.TYPE_WIFI, false);
		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertEquals(0, AndroidUtils.CheckNetworkStatus());
		setNetwork(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(2, AndroidUtils.CheckNetworkStatus());
		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
		assertEquals(1, AndroidUtils.CheckNetworkStatus());
	}

	/**
	 * Registers network info for one connection type. Detailed state and state are set together,
	 * so any check that reads either one sees the same answer.
	 */
	private void setNetwork(int type, boolean connected) {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type,
				ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
						type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	@Test
	public void appMetaPresentAndAbsent() {
		// Before any metadata exists, the lookup returns an empty string, not null.
		assertEquals("", AndroidUtils._GetAppMeta("CHANNEL"));
		Bundle meta = new Bundle();
		meta.putString("CHANNEL", "test");
		// Robolectric's mutable package info lets the test inject manifest metadata after the
		// activity exists. The next assertion shows _GetAppMeta reads it on each call.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
		assertEquals("test", AndroidUtils._GetAppMeta("CHANNEL"));
		// A key missing from an existing bundle also yields an empty string.
		assertEquals("", AndroidUtils._GetAppMeta("MISSING"));
	}
}
