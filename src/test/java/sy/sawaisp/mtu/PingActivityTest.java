package sy.sawaisp.mtu;

import static org.junit.Assert.assertTrue;
import static sy.sawaisp.mtu.MainTest.until;

import android.content.Intent;
import android.os.AsyncTask;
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
		return Robolectric.buildActivity(PingActivity.class, intent).setup();
	}

	static String finish(PingActivity p) {
		until(() -> p.mTask.getStatus() == AsyncTask.Status.FINISHED, 30000);
		return ((TextView) p.findViewById(R.id.res)).getText().toString();
	}

	@Test
	public void pingsTheHostThreeTimesAndToastsTheReplies() {
		String shown = finish(open("127.0.0.1").get());
		assertTrue(shown, shown.startsWith("3 packets transmitted, 3 received"));
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("bytes from 127.0.0.1"));
	}

	@Test
	public void anUnknownHostShowsPingsErrorLine() {
		String shown = finish(open("no.such.host.invalid").get());
		assertTrue(shown, shown.contains("no.such.host.invalid"));
	}

	@Test
	public void pausingStopsThePing() throws Exception {
		ActivityController<PingActivity> controller = open("127.0.0.1");
		PingActivity p = controller.get();
		until(() -> p.mTask.mProcess != null, 10000);
		Process process = p.mTask.mProcess;
		controller.pause();
		assertTrue(p.mTask.isCancelled());
		assertTrue(process.waitFor(5, TimeUnit.SECONDS));
	}
}
