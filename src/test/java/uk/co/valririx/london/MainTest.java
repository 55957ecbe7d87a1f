package uk.co.valririx.london;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static void assertPlaced(View v, int left, int top, int width, int height) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
		assertEquals(left + "," + top + "," + width + "," + height, lp.left + "," + lp.top + "," + lp.width + "," + lp.height);
	}

	@Test
	public void entranceOpensFromTheLaunchIntent() throws Exception {
		App.launch();
		main m = main.mostCurrent;
		BALayout layout = m.layout;
		int w = layout.getWidth(), h = layout.getHeight();
		assertTrue(w > 0 && h > 0);
		int signW = (int) (w * 40f / 100), signH = (int) (w * 10f / 100), poleTop = (int) (h * 30f / 100);
		for (int i = 0; i < 6; i++) {
			int left = (int) ((int) (w * (i < 3 ? 33f : 66f) / 100) - signW * 0.5);
			int top = poleTop + (i % 3) * signH;
			int found = 0;
			for (int c = 0; c < layout.getChildCount(); c++) {
				View v = layout.getChildAt(c);
				if (Integer.valueOf(i).equals(v.getTag())) {
					assertPlaced(v, left, top, signW, signH);
					found++;
				}
			}
			assertEquals("sign and class word for " + i, 2, found);
		}
		System.out.println(layout.getChildCount());
	}
}
