/*
 * Runs one end-to-end check under Robolectric: the manifest's launch intent must name
 * MainActivity, its button must start the portal activity, and that activity, built from the
 * captured intent, must load the site's home address.
 */
package com.elrario.pendaftaranonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Starts the app as Android does: the launcher activity from the manifest, then the portal screen from its button
@RunWith(RobolectricTestRunner.class)
public class mulaiTest {

	@Test
	public void peluncurMembukaPortal() {
		Context app = RuntimeEnvironment.getApplication();
		// Asking the package manager checks the manifest's launcher entry instead of assuming
		// which activity comes first.
		Intent peluncur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), peluncur.getComponent().getClassName());

		MainActivity utama = Robolectric.buildActivity(MainActivity.class, peluncur).setup().get();
		utama.findViewById(R.id.buka_sunan).performClick();
		// Robolectric records the started intent instead of launching it, so the next screen is
		// built by hand from it below.
		Intent berikut = shadowOf(utama).getNextStartedActivity();
		assertEquals(sunankelas.class.getName(), berikut.getComponent().getClassName());

		sunankelas portal = Robolectric.buildActivity(sunankelas.class, berikut).setup().get();
		WebView pelihat = (WebView) portal.findViewById(R.id.browser);
		assertEquals("http://sunan.umk.ac.id", shadowOf(pelihat).getLastLoadedUrl());

		ListView laci = (ListView) portal.findViewById(R.id.left_drawer);
		// Prints the portal's title, loaded address, latest toast, drawer size and checked row for
		// reading, without asserting any of them.
		System.out.println("Layar portal: judul \"" + portal.getSupportActionBar().getTitle()
				+ "\", memuat " + shadowOf(pelihat).getLastLoadedUrl()
				+ ", toast \"" + ShadowToast.getTextOfLatestToast()
				+ "\", laci " + laci.getCount() + " item, item tercentang " + laci.getCheckedItemPosition());
	}
}
