/*
 * Reads the MTU of the interface holding the device's first non-loopback IPv4 address once in
 * onCreate, then counts from 0 up to that MTU on a background thread while the wheel spins. The
 * start button and a click on the wheel both call start_rotaion, which resets the shared counters
 * and starts runnable r only when a network is connected and no run is active. r and onPause share
 * progress, i and running: onPause sets progress to 361 to end the loop, and r posts "MTU = n" to
 * the UI thread once the count passes the MTU.
 */
package sy.sawaisp.mtu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

import sy.sawaisp.sawamtu.R;

public class main extends Activity {
	TextView rt ;
	Button start;
	String sAddr;
	Runnable r;
	public Typeface f254;
	ProgressWheel wheel;
	boolean running;
	/**
	 * mtu stays 0 when there is no connection or no matching interface, and a run then ends after
	 * its first step.
	 */
	int h =0,progress =0,mtu=0,i=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_wheel_activity);
		rt=(TextView) findViewById(R.id.res);
		f254 = Typeface.createFromAsset(getAssets(), "fonts/00254.ttf");
		wheel = (ProgressWheel) findViewById(R.id.progressBarThree);
		wheel.setTextColor(this.getResources().getColor(R.color.darkgrey));
		try {
			if(test_internet_connection(this.getApplicationContext())==true){
				// Sets myip as a side effect, which getByInetAddress needs on the next line; without
				// an IPv4 address, or with one no interface holds any more, mtu stays 0.
				getIPAddress();
				NetworkInterface net = myip == null ? null : NetworkInterface.getByInetAddress(myip);
				if (net != null) mtu=net.getMTU();
			}else {
				rt.setText(this.getString(R.string.network_error));
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		rt.setTypeface(f254);
		rt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YoYo.with(Techniques.RubberBand).duration(1000).playOn(rt);
			}
		});


		// Each step sleeps 15 ms, so with mtu 1500 the count passes it after 1501 steps, about
		// 22.5 s.
		r = new Runnable() {
			@Override
			public void run() {
				running = true;
				while (progress < 361) {
					wheel.incrementProgress();
					wheel.setText(""+i);
					i++;
					// With mtu 0, i becomes 1 on the first pass, so the loop ends at once and
					// shows MTU = 0.
					if(i>mtu){
						progress=361;
						wheel.stopSpinning();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								rt.setText("MTU = "+mtu);
								YoYo.with(Techniques.Landing).duration(1000).playOn(rt);
							}
						});
					}else progress =(progress +1)% 360;

					try {
						Thread.sleep(15);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				running = false;
			}
		};

		wheel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YoYo.with(Techniques.Landing).duration(1000).playOn(wheel);
				start_rotaion();
			}
		});

		start = (Button) findViewById(R.id.btn_increment);
		start.setTypeface(f254);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rt.setText(" ");
				start_rotaion();
			}
		});
	}

	/**
	 * running is set here, before the thread starts, so a second click that arrives before r
	 * begins cannot start another thread.
	 */
	public void start_rotaion(){
		if(test_internet_connection(this.getApplicationContext())==true){
			if (!running) {
				running = true;
				rt.setText(" ");
                	progress =0;
                	i=0;
                	wheel.resetCount();
				Thread s = new Thread(r);
				s.start();
			}
		}else{
			rt.setText(this.getString(R.string.network_error));
		}
	}
 
	@Override
	public void onPause(){
		super.onPause();
		progress =361;
		wheel.stopSpinning();
         	wheel.resetCount();
         	wheel.setText("Click");
	}
	/**
	 * Set only by getIPAddress, which leaves its earlier value in place when it finds no IPv4
	 * address.
	 */
	static InetAddress myip;
	/**
	 * Returns the first non-loopback IPv4 address in enumeration order, or an empty string when
	 * there is none or the enumeration throws.
	 */
	public static String getIPAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						String sAddr = addr.getHostAddress().toUpperCase();
						boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr); 
						if (isIPv4) {
							myip = addr;
							return sAddr;
						}
					}
				}

			}

		} catch (Exception ex) {
		} 
		return "";
	}
		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			ImageView logo = (ImageView) this.findViewById(R.id.logo);
			int lh =logo.getHeight();
			ImageView view=(ImageView) this.findViewById(R.id.glass);
			int gh =view.getHeight();
			int sh =start.getHeight();
			// The combined height of the logo, the glass image and the start button goes to the
			// wheel on each focus change.
			h=lh+gh+sh;
			wheel.setImgheigh(h);
		}
		public static boolean test_internet_connection(Context context) {
			ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
			// True only when there is an active network that reports both connected and available.
			return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
		}
}
