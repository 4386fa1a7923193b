package com.altaro.vtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UygulamaTest {

	private final Application app = RuntimeEnvironment.getApplication();

	// baslaticinin intent'i ile acilan ana ekran
	private Activity anaEkraniAc() {
		Intent giris = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(anaEkran.class.getName(), giris.getComponent().getClassName());
		return Robolectric.buildActivity(anaEkran.class, giris).setup().get();
	}

	@Test
	public void baslaticiAnaEkraniDugmeleriyleAcar() {
		Activity ana = anaEkraniAc();
		for (int id : new int[] { R.id.izle, R.id.sss, R.id.twitter, R.id.facebook, R.id.radyobox }) {
			assertTrue(ana.findViewById(id) instanceof ImageButton);
		}
	}
}
