/*
 * Displays a fixed web page in a JavaScript-enabled WebView, preceded by a connection probe each
 * time the screen resumes. CheckListData shows a progress dialog, then tries to connect to the
 * address on a background thread. Any I/O failure triggers pesan, a non-cancelable alert whose
 * button finishes the activity. Afterward the load is posted to the WebView, and WebViewClientNya
 * keeps further navigation inside it. Back button, back key and backtomenu all end the activity.
 */
package com.altaro.vtv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Suppresses the lint warning for the setJavaScriptEnabled call below.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SunHaber extends Activity {

	WebView webView;
	/**
	 * Set once in onCreate and read from the background thread by CheckListData.
	 */
	String website;
	Button imgBack;

	/**
	 * A fresh task on every resume, since one AsyncTask can't be executed twice; returning here
	 * repeats both probe and load.
	 */
	protected void onResume() {
	    super.onResume();
	    new CheckListData().execute();
	 }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must be called before setContentView or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses the sun_haber layout, which holds webview1 and btnBack.
		setContentView(R.layout.sun_haber);

		webView = (WebView) findViewById(R.id.webview1);
		webView.getSettings().setJavaScriptEnabled(true);

		imgBack = (Button) findViewById(R.id.btnBack);
		website = "http://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
		imgBack.setOnClickListener(new View.OnClickListener() {
		@Override
		   public void onClick(View v) {
			finish();
		}
	
		});	
	}// oncreate bitiş


	/**
	 * Called only through runOnUiThread from CheckListData, as dialogs must be built on the UI
	 * thread; the alert can't be dismissed by back or outside taps, only by Back, which closes the
	 * screen.
	 */
	public void pesan() {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setMessage("Internet bağlantısı yok...").setCancelable(false)
				.setPositiveButton("Back", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});
		AlertDialog alert = alt_bld.create();
		alert.show();
	} // pesan bitiş

	public void backtomenu(View view) {
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// Ana Menuye donmek icin geri kullanimi

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats from a held key have a count above zero and go to the default handler; only the
		// initial press finishes.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
		killActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void killActivity() {
		finish();
	}// killActivity bitis

	/**
	 * Lifecycle order: onPreExecute shows the dialog on the UI thread, doInBackground probes and
	 * posts the load, onPostExecute dismisses, possibly before the page finishes loading.
	 */
	public class CheckListData extends AsyncTask<Void, Void, Void> { 
	    ProgressDialog dialog;

	    @Override
	    protected void onPreExecute() {
	      dialog = ProgressDialog.show(SunHaber.this, "", "Yükleniyor..., Lütfen Bekleyiniz...", true);

	    }

	    @Override
	    protected Void doInBackground(Void... params) { 
	    	// Create a URL for the desired page
		    try {
		        // An unparsable address lands in the empty MalformedURLException clause, so no
		        // alert appears, but the load is posted anyway.
		        URL url = new URL(website);
		        URLConnection conn = url.openConnection();
		        // The 10-second limit covers only establishing the connection; nothing is read
		        // afterward.
		        conn.setConnectTimeout(10000);
		        conn.connect();
		        ((HttpURLConnection) conn).disconnect();
		    } catch (MalformedURLException e) {

		    } catch (SocketTimeoutException e) {
		    	// dialog must be shown on the UI thread
		    	runOnUiThread(new Runnable() {
		    		public void run() {
		    			pesan();
		    		}
		    	});
		    } catch (IOException e) {
		    	// Reached for I/O failures other than timeouts; the timeout clause above must
		    	// precede it because SocketTimeoutException extends IOException.
		    	runOnUiThread(new Runnable() {
		    		public void run() {
		    			pesan();
		    		}
		    	});
		    }
			// Queued onto the WebView's thread since doInBackground may not touch views; it runs
			// after either outcome of the probe.
			webView.post(new Runnable() {
				
				@Override
				public void run() {
					webView.loadUrl(website);			
					webView.setWebViewClient(new WebViewClientNya());
					
				}
			});
	        return null;
	    }


	    @Override
	    protected void onPostExecute(Void result) {
	      // dialog was assigned in onPreExecute, which always completes before this callback.
	      dialog.dismiss();
	    }  
}//data check list bitiş
	
	
}
