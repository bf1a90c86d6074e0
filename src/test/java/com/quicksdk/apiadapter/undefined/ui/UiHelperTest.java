/*
 * Checks under the hdpi configuration (density 1.5) that UiHelper scales margins from dp to pixels
 * but leaves the size constants alone. It also checks that each button background, including
 * CrossButton's, gives a different drawable when pressed.
 */
package com.quicksdk.apiadapter.undefined.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UiHelperTest {
	@Test
	@Config(qualifiers = "hdpi")
	public void dpRuleAndButtonStates() {
		Context c = RuntimeEnvironment.getApplication();
		UiHelper h = new UiHelper(c);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so they must come through unscaled, while
		// the 10 dp left margin becomes 10 × 1.5 = 15 px.
		LinearLayout.LayoutParams p = h.createLayoutParamsWithMargins(-1, -2, 10, 0, 0, 0);
		assertEquals(-1, p.width);
		assertEquals(-2, p.height);
		assertEquals(15, p.leftMargin);
		// buttons draw their normal state, and their pressed state
		for (Drawable d : new Drawable[] { h.createBlueButtonBackground(), h.createGrayButtonBackground(),
				new CrossButton(c).getBackground() }) {
			// Enabled alone is the normal state, and getCurrent() returns the drawable that the
			// state list picked for it.
			d.setState(new int[] { android.R.attr.state_enabled });
			Drawable normal = d.getCurrent();
			d.setState(new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed });
			assertNotNull(normal);
			assertNotNull(d.getCurrent());
			// Pressing must select a different drawable object, not just leave the normal one in
			// place.
			assertNotSame(normal, d.getCurrent());
		}
	}
}
