package sy.sawaisp.mtu;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import sy.sawaisp.sawamtu.R;

public class PingActivity extends Activity {
	PingTask mTask;
	String pingResult="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_wheel_activity);


	}	 

	@Override
	protected void onResume(){
		super.onResume();
		mTask = new PingTask();
		mTask.execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mTask.stop();
	}

	class PingTask extends AsyncTask <String, Void, Void>{
		PipedInputStream mPIn;
		PipedOutputStream mPOut;
		Process mProcess;
		LineNumberReader mReader;
		TextView mText;
		int min=1000,max=1473,size=0;

		public PingTask(){
			super();
			mText = (TextView) findViewById(R.id.res);

		}
		@Override
		protected void onPreExecute(){
			mPOut = new PipedOutputStream();
			try{
				mPIn = new PipedInputStream(mPOut);
				mReader = new LineNumberReader(new InputStreamReader(mPIn));
			}catch(IOException e){
				cancel(true);
			}

		}

		public void stop(){
			// Local copy, because the background thread sets mProcess to null when it finishes.
			Process p = mProcess;
			if (p != null)
				p.destroy();
			cancel(true);
		}

		@Override
		protected Void doInBackground(String... args) {
			// Midpoint of min and max: (1473 + 1000) / 2 = 1236 with integer division.
			size=(max+min)/2;
			ping(size);
			return null;
		}

		public void ping(int s) {
			int c;
			try {
				// -M do forbids fragmentation; s data bytes plus 8 ICMP and 20 IPv4 header bytes
				// make the packet. The starting Intent's extra "host" names the host.
				String host = getIntent().getStringExtra("host");
				mProcess = new ProcessBuilder()
				.command("/system/bin/ping", "-c 3", "-M", "do","-s "+s, host == null ? "8.8.8.8" : host)
				.redirectErrorStream(true)
				.start();

				try {
					InputStream in = mProcess.getInputStream();
					OutputStream out = mProcess.getOutputStream();

					byte[] buffer = new byte[1024];

					// Reads stdout and forwards it to the pipe read on the UI thread
					while ((c = in.read(buffer)) != -1) {

						mPOut.write(buffer, 0, c);
						// Each chunk is written into the pipe first, so onProgressUpdate on the UI
						// thread finds it already buffered.
						publishProgress();
					}
					out.close();
					in.close();
					mPOut.close();

				} finally {
					mProcess.destroy();
					mProcess = null;
				}
			}

			catch (IOException e) {
				// Running the command or reading its output failed; the view changes on the UI thread.
				final String message = "Exception : "+e.getMessage();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mText.setText(message);
					}
				});
			}
		}
		@Override
		protected void onProgressUpdate(Void... values){
			try{
				// ready() keeps the UI thread from blocking; each pass consumes one line, shown
				// and appended to pingResult.
				while (mReader.ready()){
					String line = mReader.readLine();
					mText.setText(line);
					pingResult+=line;
				}
			}
			catch(IOException e){
				mText.setText("Exception : "+e.getMessage());
			}
		}
		@Override
		protected void onPostExecute(Void result){
			super.onPostExecute(result);
			// The read end is closed here, after every onProgressUpdate has read from it.
			try{
				mPIn.close();
			}catch(IOException e){
			}
			Toast.makeText(getApplicationContext(), pingResult,Toast.LENGTH_LONG ).show();
		}
	}
}
