/*
 * Portrait main menu whose image buttons open the stream player, the three web screens or a
 * separate app. checkInternet returns a marker string when no network is active. Each click
 * handler compares against that marker and shows a toast instead of navigating. The startup check
 * only warns and leaves the buttons enabled. The radio button launches the other app if it is
 * installed and otherwise opens its store listing.
 */
package com.altaro.vtv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

public class anaEkran extends Activity {
	ImageButton logoB;
	ImageButton twitterB;
	ImageButton facebookB;
	ImageButton playB;
	ImageButton radyoboxB;
	ImageButton youtubeB;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);

		logoB = (ImageButton) findViewById(R.id.izle);
		playB = (ImageButton) findViewById(R.id.izle);
		facebookB = (ImageButton) findViewById(R.id.facebook);
		twitterB = (ImageButton) findViewById(R.id.twitter);
		radyoboxB = (ImageButton) findViewById(R.id.radyobox);
		// The sss view drives youtubeB, which opens SunHaber.
		youtubeB = (ImageButton) findViewById(R.id.sss);

		// Startup warning only; nothing is disabled, and every click repeats the check.
		if (checkInternet().equalsIgnoreCase("No Internet Connection..")) {
			Toast.makeText(this, "No Internet connections", Toast.LENGTH_LONG).show();
		}
		//fonksiyon tanimlama
		logoB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checked again at click time, since connectivity may have changed since onCreate.
				if (checkInternet().equalsIgnoreCase("No Internet Connection..")) {
					Toast.makeText(anaEkran.this, "Internet baglantisi yok.", Toast.LENGTH_LONG).show();
				} else {
						Intent i_intent = new Intent(anaEkran.this,SunTV.class);
						startActivity(i_intent);
					}
			}
		});
		//fonksiyon tanimlama
		twitterB.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				if (checkInternet().equalsIgnoreCase("No Internet Connection..")) {
					Toast.makeText(anaEkran.this, "Internet baglantisi yok.", Toast.LENGTH_LONG).show();
				} else {
					// twitterB opens SunRadyo, whose page address is set there.
					Intent i_intent = new Intent(anaEkran.this,SunRadyo.class);
					startActivity(i_intent);
					}
			}
		});
		//fonksiyon tanimlama
		youtubeB.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				if (checkInternet().equalsIgnoreCase("No Internet Connection..")) {
					Toast.makeText(anaEkran.this, "Internet baglantisi yok.", Toast.LENGTH_LONG).show();
				} else {
					Intent i_intent = new Intent(anaEkran.this,SunHaber.class);
					startActivity(i_intent);
					}
			}
		});
		//fonksiyon tanimlama
		playB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkInternet().equalsIgnoreCase("No Internet Connection..")) {
					Toast.makeText(anaEkran.this, "Internet baglantisi yok.", Toast.LENGTH_LONG).show();
				} else {
						Intent i_intent = new Intent(anaEkran.this,SunTV.class);
						startActivity(i_intent);
					}
			}
		});
		
		
	//fonksiyon tanimlama
		
		facebookB.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				if (checkInternet().equalsIgnoreCase("No Internet Connection..")) {
					Toast.makeText(anaEkran.this, "Internet baglantisi yok.", Toast.LENGTH_LONG).show();
				} else {
					// facebookB opens AnadoluTelgraf.
					Intent i_intent = new Intent(anaEkran.this,AnadoluTelgraf.class);
					startActivity(i_intent);
					}
			}
		});
		//fonksiyon tanimlama
		
		radyoboxB.setOnClickListener(new View.OnClickListener() {
		//uygulamanin yuklu olup olmadigini kontrol
			private boolean isAppInstalled(String packageName) {
				// Missing packages are detected through the NameNotFoundException that
				// getPackageInfo throws; GET_ACTIVITIES only adds detail to a result that is
				// discarded.
				PackageManager pm = getPackageManager();
	        	boolean installed = false;
	        	try {
	        	   pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	        	   installed = true;
	        	} catch (PackageManager.NameNotFoundException e) {
	        	   installed = false;
	        	}
	        	return installed;
		        }
			@Override
			public void onClick(View v) {
				if (checkInternet().equalsIgnoreCase("No Internet Connection..")) {
					Toast.makeText(anaEkran.this, "Internet baglantisi yok.", Toast.LENGTH_LONG).show();
				} else {
					//yuklu mu yok mu varsa ac yoksa market uzerinden indir
					String packageName = "com.altaro.radyobox";
					if (isAppInstalled(packageName)) {// uygulama mevcut.
						// Uses the installed app's launcher entry for the same package name tested
						// above.
						Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.altaro.radyobox");
						startActivity(launchIntent);
					} else {
						//market uzerinden indir
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.altaro.radyobox")));
					}
				}
			}
		});

	} // onCreate Closed

	

	/**
	 * Returns "No Internet Connection.." when getActiveNetworkInfo is null and "" otherwise, so
	 * callers must compare against that exact text, case aside; isConnected is not checked, so an
	 * active but unconnected network counts as online.
	 */
	public String checkInternet() {
		String connect = "";
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			// There are no active networks.
			connect = "No Internet Connection..";
		} else {
			connect = "";
		}
		return connect;
	}// CheckInternet close


	

}
