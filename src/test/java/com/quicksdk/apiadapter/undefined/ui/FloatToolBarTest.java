/*
 * Drives the floating toolbar end to end under Robolectric. setUp clears static state, then
 * initializes and shows the toolbar on a new activity. floatButton finds the button among the
 * views added to the window manager. tap clicks the button and then a menu row, and idles the main
 * looper so posted work runs. The tests cover the exit-dialog toggle, hiding, a show the window
 * manager refuses, the records row, the logout row, and the switch-account row with both of its
 * buttons.
 */
package com.quicksdk.apiadapter.undefined.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.ListView;
import android.widget.TextView;

import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.apiadapter.undefined.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatToolBarTest {
	private Activity a;
	private final List<String> calls = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// Without this, static toolbar and adapter state from an earlier test would carry into
		// this one.
		Ui.reset();
		a = Robolectric.buildActivity(Activity.class).setup().get();
		FloatToolBar.init(a);
		// The float button is added to the window manager here, before each test runs.
		FloatToolBar.show();
	}

	private FloatButton floatButton() {
		// The button lives in an application-level window, not the activity's layout, so the
		// search scans every view the shadow window manager holds. A null result means the button
		// is not shown.
		ShadowWindowManagerImpl wm = Shadow.extract(a.getApplication().getSystemService(Context.WINDOW_SERVICE));
		FloatButton b = null;
		// Keeps the first match; later views are still scanned but cannot replace it.
		for (View v : wm.getViews()) b = b != null ? b : Ui.find(v, FloatButton.class, null);
		return b;
	}

	/** Taps the float button, then the menu's row. */
	private ListView tap(int row) {
		floatButton().performClick();
		// The menu is the latest dialog, and its ListView is found inside that dialog's decor
		// view.
		ListView menu = Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
		menu.performItemClick(null, row, row);
		// Row actions may post work to the main looper, and idling runs it before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	@Test
	public void menuAndExitDialogRowFlipsBothWays() {
		QuickSDK.getInstance().setIsShowExitDialog(false);
		// Row 3 flips the exit-dialog flag, so false becomes true and a toast names the new
		// setting.
		ListView menu = tap(3);
		assertEquals(List.of(4, "切换账号"), List.of(menu.getCount(), menu.getAdapter().getItem(2)));
		assertTrue(QuickSDK.getInstance().isShowExitDialog());
		assertEquals("设置为渠道有退出框", ((TextView) ShadowToast.getLatestToast().getView()).getText());
		// A second tap flips the flag back.
		tap(3);
		assertFalse(QuickSDK.getInstance().isShowExitDialog());
		FloatToolBar.hide();
		// After hide, the window manager no longer holds the button.
		assertNull(floatButton());
	}

	/** The window manager of a device that refuses the overlay window once (no overlay permission). */
	@Implements(value = WindowManagerImpl.class, isInAndroidSdk = false)
	public static class RefusingWindowManager extends ShadowWindowManagerImpl {
		/**
		 * This flag is static so a test can arm it, and addView clears it so only the next call
		 * fails.
		 */
		static boolean refuse;

		@Override
		@Implementation
		public void addView(View view, ViewGroup.LayoutParams params) {
			if (refuse) {
				refuse = false;
				// BadTokenException is the exception addView throws when it refuses a window.
				throw new WindowManager.BadTokenException("permission denied for this window type");
			}
			super.addView(view, params);
		}
	}

	@Test
	@Config(shadows = RefusingWindowManager.class)
	public void refusedShowCanBeTriedAgain() {
		// Hiding first makes the next show really add the view again.
		FloatToolBar.hide();
		RefusingWindowManager.refuse = true;
		FloatToolBar.show();
		// The refused show leaves no button and does not throw out of show.
		assertNull(floatButton());
		// A second show must retry rather than treat the toolbar as already shown.
		FloatToolBar.show();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(floatButton());
	}

	@Test
	public void recordsRowShowsLogsAndErrors() {
		ApiRecorder recorder = UserAdapter.getInstance().getApiRecorder(a);
		User.getInstance().setUserInfo(new UserInfo());
		UserAdapter.getInstance().getApiStatus().addPayCount();
		// A pay recorded with no role info gives the records row both a log entry and a pay error
		// to display.
		recorder.recordPay("o1", new OrderInfo(), new GameRoleInfo());
		// Row 0 opens the test-record viewer as the latest dialog.
		tap(0);
		View viewer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(Ui.find(viewer, TextView.class, recorder.getLogs().get(0)));
		assertNotNull(Ui.find(viewer, TextView.class, "setGameRoleInfo接口没有被调用"));
	}

	@Test
	public void logoutRowReachesNotifierAndCheck() throws Exception {
		QuickSDK.getInstance().setLogoutNotifier(() -> calls.add("logout"));
		// Logging out from a background thread calls the notifier once and records the UI-thread
		// error.
		Thread t = new Thread(() -> UserAdapter.getInstance().logout(a));
		t.start();
		t.join();
		// Row 1 logs out again on the UI thread. The notifier count reaches 2, while the error
		// list keeps only the first entry.
		tap(1);
		assertEquals(2, calls.size());
		assertEquals(List.of("logout接口应在UI线程上调用"), UserAdapter.getInstance().getApiRecorder(a).getLogoutErrors());
	}

	@Test
	public void switchAccountRowSignsInTestUserOrFails() {
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			public void onSuccess(UserInfo u) { calls.add(u.getUserName()); }
			public void onFailed(String m) { calls.add(m); }
		});
		ApiStatus status = UserAdapter.getInstance().getApiStatus();
		// Two init counts make the switch-account path report a repeated initialization.
		status.addInitCount();
		status.addInitCount();
		tap(2);
		// The success button signs in a user whose name matches UiHelper's getUserName and passes
		// that user to the notifier.
		Ui.click(ShadowDialog.getLatestDialog(), "成功");
		String name = new UiHelper(a).getUserName();
		assertTrue(name.length() > 0);
		assertEquals(User.getInstance().getUserInfo().getUserName(), name);
		assertEquals(List.of("初始化被多次调用"), UserAdapter.getInstance().getApiRecorder(a).getInitErrors());
		tap(2);
		// The failure button passes the failure message to the notifier instead.
		Ui.click(ShadowDialog.getLatestDialog(), "失败");
		assertEquals(List.of(name, "切换账号失败"), calls);
	}
}
