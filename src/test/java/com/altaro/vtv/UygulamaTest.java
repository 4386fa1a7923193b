/*
 * Checks the app's screens under Robolectric: the launch screen's buttons, behaviour without a
 * network, the video screen's player callbacks, the web screens' pages and back handling, and the
 * radyobox button's store fallback. The helpers chain: anaEkraniAc opens the launcher activity,
 * dokun clicks a button and returns the intent it started, ekran builds the activity that intent
 * names, and otur drains the paused executor and then the main looper. Background work runs only
 * when otur is called. Two tests use loopback sockets, one listening and one closed, to make the
 * web screen load its page or show a warning.
 */
package com.altaro.vtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.VideoView;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class UygulamaTest {

	/**
	 * The five buttons the launch screen must show; two tests loop over them.
	 */
	private static final int[] DUGMELER = { R.id.izle, R.id.sss, R.id.twitter, R.id.facebook, R.id.radyobox };

	private final Application app = RuntimeEnvironment.getApplication();
	// web ekranlarinin AsyncTask'i burada bekler, runAll() ile calisir
	private final PausedExecutorService arkaPlan = new PausedExecutorService();

	@Before
	public void hazirla() {
		// JUnit makes a new instance per test, so each test installs its own fresh executor and no
		// queued task carries over.
		ShadowPausedAsyncTask.overrideExecutor(arkaPlan);
	}

	// baslaticinin intent'i ile acilan ana ekran
	private Activity anaEkraniAc() {
		Intent giris = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the launcher intent stops pointing at anaEkran.
		assertEquals(anaEkran.class.getName(), giris.getComponent().getClassName());
		return Robolectric.buildActivity(anaEkran.class, giris).setup().get();
	}

	// dugmeye dokunur, atilan intent'i dondurur
	private Intent dokun(Activity ana, int dugme) {
		ana.findViewById(dugme).performClick();
		shadowMainLooper().idle();
		// Pops the intent the click started, or null if nothing started, which the no-network test
		// relies on.
		return shadowOf(ana).getNextStartedActivity();
	}

	// intent'in gosterdigi ekran, ayni intent ile
	private ActivityController<? extends Activity> ekran(Intent intent) throws Exception {
		// The intent must carry a component; the class is loaded by that name and built with the
		// same intent.
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	// AsyncTask biter, ana dongu bosalir
	private void otur() {
		arkaPlan.runAll();
		shadowMainLooper().idle();
	}

	// twitter dugmesinin actigi SunRadyo, adresi loopback'e cevrilmis
	private SunRadyo twitterEkrani(String adres) throws Exception {
		// Only create runs first, so website can be replaced with the loopback address before the
		// remaining lifecycle steps; the page loaded afterwards is that address, as the probe
		// tests assert.
		ActivityController<? extends Activity> denetci = ekran(dokun(anaEkraniAc(), R.id.twitter)).create();
		SunRadyo web = (SunRadyo) denetci.get();
		web.website = adres;
		denetci.start().postCreate(null).resume().visible();
		otur();
		return web;
	}

	private Dialog acikDialog() {
		// Returns the first dialog still showing, or null when none is.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				return d;
			}
		}
		return null;
	}

	private void agiKes() {
		// A null active network makes ConnectivityManager report no connection to the screens.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void baslaticiAnaEkraniDugmeleriyleAcar() {
		Activity ana = anaEkraniAc();
		for (int id : DUGMELER) {
			assertTrue(ana.findViewById(id) instanceof ImageButton);
		}
		// With a network available, launch shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void agYokkenAnaEkranUyariylaAcilir() {
		agiKes();
		Activity ana = anaEkraniAc();
		assertEquals("No Internet connections", ShadowToast.getTextOfLatestToast());
		assertFalse(ana.isFinishing());
	}

	@Test
	public void agYokkenHicbirDugmeBirSeyAcmaz() {
		Activity ana = anaEkraniAc();
		// The network is cut after launch, so the launch warning is not involved, and only the
		// click's own toast is checked.
		agiKes();
		for (int id : DUGMELER) {
			// Reset for each button so the latest toast text belongs to this click.
			ShadowToast.reset();
			assertNull(dokun(ana, id));
			assertEquals("Internet baglantisi yok.", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void izleYayiniOynatirHatadaUyarirDokununcaKapanir() throws Exception {
		Activity tv = ekran(dokun(anaEkraniAc(), R.id.izle)).setup().get();
		assertTrue(tv instanceof SunTV);
		ShadowVideoView oynatici = shadowOf((VideoView) tv.findViewById(R.id.videoplayer));
		View yerTutucu = tv.findViewById(R.id.placeholder);
		assertEquals("http://stream.example:1935/channel/bant1/playlist.m3u8", oynatici.getVideoURIString());
		assertEquals(View.VISIBLE, yerTutucu.getVisibility());

		// The shadow never prepares media, so the listeners are called directly with a null
		// player.
		oynatici.getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, yerTutucu.getVisibility());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Yayina baglanildi."));
		assertEquals(ShadowVideoView.START, oynatici.getCurrentVideoState());

		// true means the screen handled the error; 100 and -1004 are passed as what and extra, and
		// the toast ends with them.
		assertTrue(oynatici.getOnErrorListener().onError(null, 100, -1004));
		assertEquals(View.VISIBLE, yerTutucu.getVisibility());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("100, a:-1004"));

		oynatici.getOnCompletionListener().onCompletion(null);
		assertEquals("Bitti", ShadowToast.getTextOfLatestToast());

		long simdi = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10) is enough to finish the screen.
		tv.dispatchTouchEvent(MotionEvent.obtain(simdi, simdi, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(tv.isFinishing());
	}

	@Test
	public void webDugmeleriKendiSayfalariniAcarGeriDugmesiKapatir() throws Exception {
		Activity ana = anaEkraniAc();
		int[] dugmeler = { R.id.twitter, R.id.facebook, R.id.sss };
		Class<?>[] ekranlar = { SunRadyo.class, AnadoluTelgraf.class, SunHaber.class };
		String[] adresler = { "https://twitter.com/ExampleChannel", "https://m.facebook.com/ExampleChannel",
				"http://www.youtube.com/channel/EXAMPLE_CHANNEL_ID" };
		// The three arrays are read at the same index and must stay the same length.
		for (int i = 0; i < dugmeler.length; i++) {
			Activity web = ekran(dokun(ana, dugmeler[i])).setup().get();
			otur();
			assertEquals(ekranlar[i], web.getClass());
			assertEquals(adresler[i], shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());
			// The same launch screen is reused for each button, since dokun pops each started
			// intent.
			web.findViewById(R.id.btnBack).performClick();
			assertTrue(web.isFinishing());
		}
	}

	@Test
	public void probBasariliysaSayfaUyarisizYuklenirBaglantilarIcindeKalir() throws Exception {
		// Port 0 picks a free port; the socket stays open through the test, so connecting to it
		// succeeds.
		try (ServerSocket sunucu = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			String adres = "http://127.0.0.1:" + sunucu.getLocalPort() + "/";
			SunRadyo web = twitterEkrani(adres);
			WebView webView = web.findViewById(R.id.webview1);
			assertEquals(adres, shadowOf(webView).getLastLoadedUrl());
			assertNull(acikDialog());

			// WebViewClientNya izlenen baglantiyi ayni WebView'da acar
			String baglanti = adres + "haber";
			// true means the client handled the link itself by loading it in the same WebView, so
			// the last loaded URL becomes the link.
			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, baglanti));
			assertEquals(baglanti, shadowOf(webView).getLastLoadedUrl());

			// The back key is consumed and finishes the screen, even after following a link.
			assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertTrue(web.isFinishing());
		}
	}

	@Test
	public void probBasarisizsaUyariGosterirGeriEkraniKapatir() throws Exception {
		int kapaliPort;
		// The socket is closed as soon as its port is read, so that port refuses connections and
		// the screen's check fails.
		try (ServerSocket gecici = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			kapaliPort = gecici.getLocalPort();
		}
		SunRadyo web = twitterEkrani("http://127.0.0.1:" + kapaliPort + "/");
		AlertDialog uyari = (AlertDialog) acikDialog();
		assertEquals("Internet baglantisi yok...", shadowOf(uyari).getMessage());
		// idle runs the button's handler, which finishes the screen.
		uyari.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowMainLooper().idle();
		assertTrue(web.isFinishing());
	}

	@Test
	public void radyoboxYukluyseAcarYoksaMarketeGider() {
		Activity ana = anaEkraniAc();
		// With no radyobox package installed, the click yields an ACTION_VIEW store intent.
		Intent market = dokun(ana, R.id.radyobox);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.altaro.radyobox", market.getDataString());

		ComponentName radyo = new ComponentName("com.altaro.radyobox", "com.altaro.radyobox.Ana");
		// Registering an activity and a MAIN/LAUNCHER filter makes the package look installed, so
		// the second click returns an intent aimed at that activity.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(radyo);
		IntentFilter baslatici = new IntentFilter(Intent.ACTION_MAIN);
		baslatici.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(radyo, baslatici);
		assertEquals(radyo, dokun(ana, R.id.radyobox).getComponent());
	}
}
