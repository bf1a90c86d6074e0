/*
 * Test helpers for the ui tests. reset releases the float toolbar and clears UserAdapter's static
 * instance through reflection. find does a depth-first search of a view tree for the first view of
 * a given class, optionally with matching text. click taps the view showing a given text in a
 * dialog, then runs the main looper.
 */
package com.quicksdk.apiadapter.undefined.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quicksdk.apiadapter.undefined.UserAdapter;

import java.lang.reflect.Field;

/** Fresh adapter state (statics outlive a test); views by class and text. */
final class Ui {
	static void reset() throws Exception {
		FloatToolBar.release();
		Field f = UserAdapter.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	static <V extends View> V find(View v, Class<V> c, String text) {
		// Text is compared only when it is given, and then the view is cast to TextView, so text
		// searches need TextView or a subclass.
		if (c.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return c.cast(v);
		// Views that are not groups skip the loop. Children are searched in order, and the first
		// hit wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			V r = find(((ViewGroup) v).getChildAt(i), c, text);
			if (r != null) return r;
		}
		return null;
	}

	static void click(Dialog d, String text) {
		// Throws NullPointerException if no TextView shows exactly that text.
		find(d.getWindow().getDecorView(), TextView.class, text).performClick();
		// Idling runs anything the click posted, such as dialog changes, before the test checks
		// the result.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
