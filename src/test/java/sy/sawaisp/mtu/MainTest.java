/*
 * Robolectric tests of main: reading the MTU, the result text's animation, the missing-network
 * case, counting on the start button and on the wheel, and how the wheel fits in landscape. until
 * and expectedMtu are shared helpers, and Launch and PingActivityTest import until to wait on work
 * done by background threads.
 */
package sy.sawaisp.mtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.nineoldandroids.animation.ValueAnimator;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import sy.sawaisp.sawamtu.R;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/** Idles the main looper until done holds; fails after ms milliseconds. */
	static void until(BooleanSupplier done, long ms) {
		long end = System.currentTimeMillis() + ms;
		// The condition is tested before the deadline, so a wait that succeeds on its last pass
		// still passes; each pass runs the main looper's due messages, then sleeps 10 ms so worker
		// threads can progress.
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static int expectedMtu() throws Exception {
		// Takes the MTU of the first interface with a non-loopback IPv4 address, in enumeration
		// order; main is expected to pick the same one.
		for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces()))
			for (InetAddress addr : Collections.list(intf.getInetAddresses()))
				if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) return intf.getMTU();
		throw new AssertionError("no IPv4 interface");
	}

	@Test
	public void openingReadsTheMtuAndTheResultTextPlaysOnATap() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		assertEquals(expectedMtu(), m.mtu);
		// Robolectric would run each vsync at once, the whole animation in one idle; and the animations
		// of earlier tests, whose frames it dropped, would keep nineoldandroids from scheduling new ones.
		ShadowChoreographer.setPaused(true);
		ValueAnimator.clearAllAnimations();
		m.rt.performClick();
		// Starts at 1, the unscaled width, so text that never stretches fails; 20 steps of 50 ms
		// sample one second of animation.
		float widest = 1f;
		for (int t = 0; t < 20; t++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			widest = Math.max(widest, m.rt.getScaleX());
		}
		assertTrue("RubberBand stretches the text", widest > 1.1f);
	}

	@Test
	public void withoutANetworkTheErrorShowsAndStartCountsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, main should show network_error from the start.
		shadowOf(cm).setActiveNetworkInfo(null);
		main m = Robolectric.buildActivity(main.class).setup().get();
		String error = m.getString(R.string.network_error);
		assertEquals(error, m.rt.getText().toString());
		m.start.performClick();
		assertEquals(error, m.rt.getText().toString());
		assertFalse(m.running);
	}

	@Test
	public void startCountsUpToTheMtuOnceThenShowsIt() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		m.start.performClick();
		// Lets the count pass 20, then presses again: the count must keep growing from where it
		// was, not start over.
		until(() -> m.i > 20, 5000);
		int before = m.i;
		m.start.performClick();
		Thread.sleep(100);
		assertTrue("a second press restarted the count", m.i > before);
		until(() -> m.rt.getText().toString().startsWith("MTU"), 60000);
		// Once done, the result reads MTU = n, the wheel shows n and its bar is empty.
		assertEquals("MTU = " + expectedMtu(), m.rt.getText().toString());
		assertEquals("" + expectedMtu(), m.wheel.text);
		assertEquals(0, m.wheel.progress);
	}

	@Test
	public void tappingTheWheelCountsAndPausingStopsIt() throws Exception {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		main m = controller.get();
		m.wheel.performClick();
		until(() -> m.wheel.progress > 10, 5000);
		// Pausing must stop the worker: running turns false, and idling runs the updates it
		// posted, leaving no result and the wheel reset to Click.
		controller.pause();
		until(() -> !m.running, 5000);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(m.rt.getText().toString().startsWith("MTU"));
		assertEquals(0, m.wheel.progress);
		assertEquals("Click", m.wheel.text);
	}

	@Test
	@Config(qualifiers = "land")
	public void windowFocusFitsTheWheelAboveTheImagesAndStart() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		main m = controller.get();
		assertEquals(m.findViewById(R.id.logo).getHeight() + m.findViewById(R.id.glass).getHeight() + m.start.getHeight(), m.h);
		assertTrue(m.h > 0);
		// In landscape the screen-height limit in ProgressWheel.onMeasure wins, so the wheel is
		// exactly the height left after the logo, glass and start views.
		assertEquals(m.getResources().getDisplayMetrics().heightPixels - m.h, m.wheel.getHeight());
	}
}
