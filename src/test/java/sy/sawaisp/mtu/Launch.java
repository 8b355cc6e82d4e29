/*
 * Runs the app's screens by hand under Robolectric, with native graphics and a 360 by 740 dp
 * screen, printing what they show instead of asserting it.
 */
package sy.sawaisp.mtu;

import static sy.sawaisp.mtu.MainTest.until;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric stands in for the device and starts the screens.
 * mvn -q test -Dtest=Launch#main, or -Dtest=Launch#ping [-Dhost=127.0.0.1]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Launch {
	@Test
	public void main() throws Exception {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// As in MainTest's landscape test, focus lets main measure the images and size the wheel.
		controller.windowFocusChanged(true);
		main m = controller.get();
		System.out.println("Result: " + m.rt.getText());
		m.start.performClick();
		// Waits until the bar covers three quarters of the circle, idling the main looper so
		// posted redraws run, then draws the whole window into a PNG.
		until(() -> m.wheel.progress >= 270, 10000);
		View decor = m.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Counting, wrote target/main.png");
		// Allows up to a minute for the count to end in the MTU result.
		until(() -> m.rt.getText().toString().startsWith("MTU"), 60000);
		System.out.println("Result: " + m.rt.getText());
	}

	@Test
	public void ping() {
		// The host comes from -Dhost, and finish blocks until the ping task is done.
		PingActivity p = PingActivityTest.open(System.getProperty("host", "127.0.0.1")).get();
		System.out.println("Result: " + PingActivityTest.finish(p));
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
