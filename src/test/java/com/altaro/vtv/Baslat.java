/*
 * Drives the app under Robolectric the way a phone launcher would, printing what each opened
 * screen shows and saving a PNG of it. baslat opens the launch activity through ac. If the tap
 * property names a view id, it clicks that view and reads the intent the click started. It opens
 * that intent with ac when it resolves into this package, and prints it otherwise. AsyncTasks go
 * to one paused executor, so ac can drain them before reading the screen, and yazilanToast is
 * shared between calls so each toast is printed once.
 */
package com.altaro.vtv;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Baslatma komutu (README): uygulamayi telefonun baslaticisi gibi acar. Ana ekranin dugmelerini ve
 * toast'larini yazar, ekranin PNG'sini target/ altina kaydeder. -Dtap=<id> ile o gorunume dokunur
 * ve Android'in isini yapar: atilan intent bu uygulamanin bir ekranina gidiyorsa o ekran ayni
 * intent ile acilir, oturana kadar calistirilir ve gosterdikleri yazilir; baska bir uygulamaya
 * gidiyorsa intent yazilir. Uygulamaya bir sey eklemez. Duz test komutu bu sinifi calistirmaz.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * AsyncTasks queue here instead of running by themselves, and ac drains them with runAll so
	 * background-loaded screens are settled before anything is printed.
	 */
	private final PausedExecutorService arkaPlan = new PausedExecutorService();
	/**
	 * Number of toasts already printed, which toastYaz compares with the shadow's total.
	 */
	private int yazilanToast = 0;

	@Test
	public void baslat() throws Exception {
		// Must run before any activity is built, or AsyncTasks started during setup would use the
		// default executor and runAll would not reach them.
		ShadowPausedAsyncTask.overrideExecutor(arkaPlan);
		Activity ana = ac(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The empty default means no tap, and the run stops after the launch screen.
		String tap = System.getProperty("tap", "");
		if (tap.isEmpty()) {
			return;
		}
		System.out.println("dokunus: " + tap);
		// tap is a resource entry name, looked up as an id in the app's own package.
		ana.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
		// idle runs the work the click handler posted, so toasts and started intents are recorded
		// before they are read.
		shadowMainLooper().idle();
		toastYaz();
		// Robolectric does not launch the target; startActivity only records the intent, which is
		// popped here, and null means the click started nothing.
		Intent atilan = shadowOf(ana).getNextStartedActivity();
		if (atilan == null) {
			System.out.println("hicbir ekran acilmadi");
			return;
		}
		ResolveInfo hedef = app.getPackageManager().resolveActivity(atilan, 0);
		// A null resolve or a target in another package falls to the printing branch, so only this
		// app's screens are built.
		if (hedef != null && app.getPackageName().equals(hedef.activityInfo.packageName)) {
			ac(atilan);
		} else {
			System.out.println("baska uygulamaya intent: action=" + atilan.getAction() + " data="
					+ atilan.getData() + " package=" + atilan.getPackage()
					+ " component=" + atilan.getComponent());
		}
	}

	// intent'in gosterdigi ekrani acar, AsyncTask'i bitene ve ana dongu bosalana kadar calistirir
	private Activity ac(Intent intent) throws Exception {
		// The intent is resolved again to get the class name, so both explicit and implicit
		// intents work; callers pass only intents that resolve.
		String sinif = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// setup runs create, start, postCreate, resume and visible, and the screen gets the same
		// intent so any extras the button set are seen.
		Activity ekran = Robolectric.buildActivity(Class.forName(sinif).asSubclass(Activity.class), intent)
				.setup().get();
		// Order matters: runAll executes queued background work first, then idle delivers the
		// results posted to the main looper; reversed, those results would arrive after printing.
		arkaPlan.runAll();
		shadowMainLooper().idle();
		System.out.println("ekran: " + sinif);
		gorunumYaz(ekran.getWindow().getDecorView());
		// getShownDialogs also keeps dismissed dialogs, so isShowing filters them out, and only
		// AlertDialog has a message to print.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d instanceof AlertDialog) {
				System.out.println("  dialog: " + shadowOf((AlertDialog) d).getMessage());
			}
		}
		toastYaz();
		View kok = ekran.getWindow().getDecorView();
		// Size comes from the decor view laid out by setup, and a zero width or height would make
		// createBitmap throw.
		Bitmap resim = Bitmap.createBitmap(kok.getWidth(), kok.getHeight(), Bitmap.Config.ARGB_8888);
		// Native graphics mode on the class makes draw produce real pixels.
		kok.draw(new Canvas(resim));
		// Named after the activity's simple class name, so reopening the same screen overwrites
		// its PNG; the path is relative to the working directory.
		String dosya = "target/" + ekran.getClass().getSimpleName() + ".png";
		try (FileOutputStream cikis = new FileOutputStream(dosya)) {
			resim.compress(Bitmap.CompressFormat.PNG, 100, cikis);
		}
		System.out.println("  resim: " + dosya);
		return ekran;
	}

	// kimligi uygulamanin olan her gorunumu yazar
	private void gorunumYaz(View v) {
		// Skips views without an id and views whose top id byte is not 0x7f, the package byte of
		// the app's own resources, so framework views in the decor are left out while their
		// children are still walked.
		if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f) {
			String satir = "  " + v.getClass().getSimpleName() + " " + app.getResources().getResourceEntryName(v.getId())
					+ (v.getVisibility() == View.VISIBLE ? " gorunur" : " gizli");
			if (v instanceof WebView) {
				satir += " url=" + shadowOf((WebView) v).getLastLoadedUrl();
			} else if (v instanceof VideoView) {
				satir += " uri=" + shadowOf((VideoView) v).getVideoURIString();
			}
			System.out.println(satir);
		}
		// Depth-first, parents before children, in child index order.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				gorunumYaz(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/**
	 * When several toasts appeared since the last call, only the latest text is printed, but the
	 * count moves past all of them.
	 */
	private void toastYaz() {
		if (ShadowToast.shownToastCount() > yazilanToast) {
			yazilanToast = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
