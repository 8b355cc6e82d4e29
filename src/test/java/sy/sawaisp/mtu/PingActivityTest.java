/*
 * Robolectric tests of PingActivity, which pings the host given in its "host" extra with a
 * background AsyncTask, shows a line of ping's output in the res view and toasts the whole output.
 * open and finish are also used by Launch.
 */
package sy.sawaisp.mtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sy.sawaisp.mtu.MainTest.until;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sy.sawaisp.sawamtu.R;

@RunWith(RobolectricTestRunner.class)
public class PingActivityTest {
	static ActivityController<PingActivity> open(String host) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingActivity.class).putExtra("host", host);
		// setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(PingActivity.class, intent).setup();
	}

	static String finish(PingActivity p) {
		// Waits up to 30 s for the task, so the res view holds its final text.
		until(() -> p.mTask.getStatus() == AsyncTask.Status.FINISHED, 30000);
		return ((TextView) p.findViewById(R.id.res)).getText().toString();
	}

	@Test
	public void pingsTheHostThreeTimesAndToastsTheReplies() {
		String shown = finish(open("127.0.0.1").get());
		assertTrue(shown, shown.startsWith("rtt min/avg/max"));
		String toast = ShadowToast.getTextOfLatestToast();
		// All three echo replies and the statistics line must be in the toast.
		for (String line : new String[] {"PING 127.0.0.1", "icmp_seq=1", "icmp_seq=2", "icmp_seq=3", "3 packets transmitted, 3 received"})
			assertTrue(toast, toast.contains(line));
	}

	@Test
	public void anIoErrorInTheBackgroundShowsOnTheScreen() throws Exception {
		PingActivity p = open("127.0.0.1").get();
		finish(p);
		// The task's pipe is closed now, so forwarding ping's output fails as a read error would.
		Throwable[] thrown = new Throwable[1];
		Thread t = new Thread(() -> {
			try {
				// ping must report the error itself rather than throw, and the test idles the main
				// looper before reading the view, where the message is posted.
				p.mTask.ping(0);
			} catch (Throwable e) {
				thrown[0] = e;
			}
		});
		t.start();
		t.join();
		assertNull(thrown[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Exception : Pipe closed", ((TextView) p.findViewById(R.id.res)).getText().toString());
	}

	@Test
	public void anUnknownHostShowsPingsErrorLine() {
		// The .invalid domain is reserved and does not resolve, so ping prints an error naming the
		// host.
		String shown = finish(open("no.such.host.invalid").get());
		assertTrue(shown, shown.contains("no.such.host.invalid"));
	}

	@Test
	public void pausingStopsThePing() throws Exception {
		ActivityController<PingActivity> controller = open("127.0.0.1");
		PingActivity p = controller.get();
		until(() -> p.mTask.mProcess != null, 10000);
		Process process = p.mTask.mProcess;
		// Pausing must cancel the task and end the ping process it started within 5 seconds.
		controller.pause();
		assertTrue(p.mTask.isCancelled());
		assertTrue(process.waitFor(5, TimeUnit.SECONDS));
	}
}
