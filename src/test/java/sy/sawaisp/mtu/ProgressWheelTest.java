/*
 * Checks the wheel's pixels as laid out on main: after 90 steps the bar should cover only the
 * top-right quarter.
 */
package sy.sawaisp.mtu;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressWheelTest {
	@Test
	public void drawsTheLayoutsColoursAndABarOfProgressDegrees() {
		ProgressWheel wheel = Robolectric.buildActivity(main.class).setup().get().wheel;
		for (int d = 0; d < 90; d++) wheel.incrementProgress();
		Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
		wheel.draw(new Canvas(bitmap));
		int c = wheel.getWidth() / 2;
		// This is onDraw's radius when the rim is at least as wide as the bar; 0.7071 is cos 45°,
		// giving ring points on the diagonals.
		float r = c - wheel.rimWidth / 2 - wheel.contourSize;
		int diagonal = Math.round(r * 0.7071f);
		assertEquals("bar, top right", 0xFF2E7D32, bitmap.getPixel(c + diagonal, c - diagonal));
		// The rim and circle colours differ from the constructor defaults, so they come from
		// main's layout attributes.
		assertEquals("rim, top left", 0xFFB0BEC5, bitmap.getPixel(c - diagonal, c - diagonal));
		assertEquals("circle", 0xFFFFFFFF, bitmap.getPixel(c, c + Math.round(r / 2)));
	}
}
