/*
 * Gives a fresh d an attribute map through c and checks the sizes, flags, gravities and text read
 * back, with r.b as the scale. r.b is static, so resetScale restores 1.0 after each test and a
 * scale of 2 cannot leak into later tests.
 */
package mm.sms.purchasesdk.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

public class DTest {

	/**
	 * Arguments alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException,
	 * and a repeated key keeps its last value.
	 */
	private static d parse(String... keysAndValues) {
		HashMap<String, String> attributes = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			attributes.put(keysAndValues[i], keysAndValues[i + 1]);
		d view = new d();
		view.c(attributes);
		return view;
	}

	@After
	public void resetScale() {
		r.b = 1.0f;
	}

	@Test
	public void attributesGiveScaledSizesAndFlags() {
		r.b = 2.0f;
		d view = parse("width", "10", "height", "fill_parent", "margingLeft", "3", "paddingTop", "4",
				"gravity", "left|top", "textcolor", "#80FF0000", "orientation", "vertical", "alpha", "0.5",
				"weight", "2", "clickable", "true", "singleline", "true", "textsize", "12", "text", "OK");
		// With r.b at 2, numeric sizes are expected doubled: width 10 gives 20, margin 3 gives 6,
		// padding 4 gives 8. fill_parent stays -1 and textsize 12 stays 12.
		assertEquals(20, view.getWidth());
		assertEquals(-1, view.getHeight());
		assertEquals(6, view.g());
		assertEquals(8, view.getTopPadding());
		assertArrayEquals(new int[] { Gravity.LEFT, Gravity.TOP }, view.getGravities());
		assertEquals(0x80FF0000, view.m());
		assertEquals(LinearLayout.VERTICAL, view.getOrientation());
		assertEquals(0.5f, view.a(), 0f);
		assertEquals(2, view.f());
		assertTrue(view.isClickable());
		assertTrue(view.b());
		assertEquals(12, view.getTextSize());
		assertEquals("OK", view.getText());
	}

	@Test
	public void missingAttributesGiveDefaults() {
		// With an empty map the expected defaults are zero sizes, a single CENTER gravity,
		// 0xFF000000, horizontal, alpha 1, and both flags false.
		d view = parse();
		assertEquals(0, view.getWidth());
		assertEquals(0, view.getHeight());
		assertArrayEquals(new int[] { Gravity.CENTER }, view.getGravities());
		assertEquals(0xFF000000, view.m());
		assertEquals(LinearLayout.HORIZONTAL, view.getOrientation());
		assertEquals(1.0f, view.a(), 0f);
		assertFalse(view.isClickable());
		assertFalse(view.b());
	}

	@Test
	public void singleGravityAndWrapContent() {
		assertArrayEquals(new int[] { RelativeLayout.CENTER_IN_PARENT }, parse("gravity", "center_in_parent").getGravities());
		// An unknown gravity name is expected as -1 rather than skipped, and wrap_content is
		// expected as -2.
		assertArrayEquals(new int[] { -1 }, parse("gravity", "nowhere").getGravities());
		assertEquals(-2, parse("width", "wrap_content").getWidth());
	}
}
