/*
 * Checks two parts of the qkfx plugin under Robolectric. First, clicking the view with id 10004 in
 * AlertDialog fires the exit notifier's onSuccess, whether the dialog builds its own layout or is
 * given an AlertDialogLayout. Second, PluginHandler turns create-time messages into the matching
 * CreateTimeNotifier calls. calls collects each callback in order, so one assertion checks both
 * the count and the sequence.
 */
package com.qk.plugin.qkfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.ExitNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QkfxTest {
	/**
	 * JUnit makes a new test instance per method, so this list starts empty in each test.
	 */
	private final List<String> calls = new ArrayList<>();

	@Test
	public void closeButtonReachesTheExitNotifierThroughBothConstructors() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				calls.add("exit");
			}
		});
		AlertDialog own = new AlertDialog(activity);
		own.show();
		// performClick returns true only when a click listener is attached, so this also proves
		// the view is wired.
		assertTrue(own.findViewById(10004).performClick());
		AlertDialog given = new AlertDialog(new AlertDialogLayout(activity));
		given.show();
		given.findViewById(10004).performClick();
		assertEquals(2, calls.size());

		// With no notifier set, the click must call nothing and must not close the dialog, so the
		// count stays at 2 and the dialog stays showing.
		QuickSDK.getInstance().setExitNotifier(null);
		own.findViewById(10004).performClick();
		assertTrue(own.isShowing());
		assertEquals(2, calls.size());
	}

	@Test
	public void pluginHandlerPassesCreateTimeResults() {
		PluginHandler handler = new PluginHandler(new CreateTimeNotifier() {
			@Override
			public void getCreateTimeSuccess(String createTime) {
				calls.add("success " + createTime);
			}

			@Override
			public void getCreateTimeFailed() {
				calls.add("failed");
			}
		});
		Message withTime = Message.obtain(null, PluginHandler.GET_CREATETIME_SUCCESS);
		Bundle data = new Bundle();
		data.putString("createTime", "1700000000");
		withTime.setData(data);
		handler.handleMessage(withTime);
		// A success message with no data still reaches getCreateTimeSuccess, with a null time.
		handler.handleMessage(Message.obtain(null, PluginHandler.GET_CREATETIME_SUCCESS));
		handler.handleMessage(Message.obtain(null, PluginHandler.GET_CREATETIME_FAILED));
		// A what value that matches neither constant adds nothing, which is why the expected list
		// has only three entries.
		handler.handleMessage(Message.obtain(null, 7));
		assertEquals("[success 1700000000, success null, failed]", calls.toString());
	}
}
