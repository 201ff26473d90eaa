/*
 * Drives the portal activity under Robolectric, one job per test: first load and restore, the
 * no-network dialog, drawer and menu navigation, the back key, the WebView client's callbacks, the
 * page fetch, and leaving for the device home screen. Shared static helpers build the activity,
 * find its WebView, fire menu items, draw a frame so drawer animations settle, and run a local
 * HTTP server for the network-bound methods.
 */
package com.elrario.pendaftaranonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

// The portal screen's jobs, each through the activity as the app starts it
@RunWith(RobolectricTestRunner.class)
public class sunankelasTest {
	/**
	 * Tests append paths to this to fake history entries.
	 */
	static final String BERANDA = "http://sunan.umk.ac.id";
	/**
	 * The getHtml test expects this page back unchanged.
	 */
	static final String HALAMAN = "<html><body><li class=\"r0\"><div class=\"column c1\">Ani</div></li></body></html>";

	static sunankelas buka() {
		// setup runs the launch lifecycle through resume and visible, so the first load has
		// already happened when the caller gets the activity.
		return Robolectric.buildActivity(sunankelas.class).setup().get();
	}

	static WebView pelihat(sunankelas portal) {
		return (WebView) portal.findViewById(R.id.browser);
	}

	// Robolectric draws no frame by itself: the drawer slides only when one is drawn
	static void bingkai(sunankelas portal) {
		// Advances the main looper's clock by one second so delayed drawer work comes due.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		// A one-pixel bitmap is enough, since the draw call is what drives the animation, not the
		// pixels.
		portal.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pilih(sunankelas portal, int id) {
		// The menu is filled by the activity's own onCreateOptionsMenu, so the id must exist in
		// its menu resource or findItem yields null.
		Menu menu = new RoboMenu(portal);
		portal.onCreateOptionsMenu(menu);
		assertTrue(portal.onOptionsItemSelected(menu.findItem(id)));
	}

	// Serves HALAMAN at / and 404 elsewhere, on this machine only
	static HttpServer server() throws Exception {
		// Port 0 lets the system pick a free port, read back later by alamat.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", tukar -> {
			byte[] isi = HALAMAN.getBytes("UTF-8");
			// Any other path, such as /tidak-ada, gets the same body with status 404, so only the
			// status separates the two cases.
			tukar.sendResponseHeaders(tukar.getRequestURI().getPath().equals("/") ? 200 : 404, isi.length);
			tukar.getResponseBody().write(isi);
			tukar.close();
		});
		server.start();
		return server;
	}

	static String alamat(HttpServer server, String jalan) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + jalan;
	}

	@Test
	public void portalTerbukaDenganLaciDanItemPertama() {
		ActivityController<sunankelas> pengendali = Robolectric.buildActivity(sunankelas.class).setup();
		sunankelas portal = pengendali.get();
		String[] item = portal.getResources().getStringArray(R.array.nav_items);
		ListView laci = (ListView) portal.findViewById(R.id.left_drawer);

		assertEquals(BERANDA, shadowOf(pelihat(portal)).getLastLoadedUrl());
		assertEquals("Sedang Loading Iklan", ShadowToast.getTextOfLatestToast());
		// The drawer lists every nav_items entry in order, with row 0 checked and its text as the
		// action-bar title.
		assertEquals(item.length, laci.getCount());
		assertEquals(item[2], laci.getAdapter().getItem(2));
		assertEquals(0, laci.getCheckedItemPosition());
		assertEquals(item[0], portal.getSupportActionBar().getTitle());

		// With saved state the WebView restores the page it showed and loads nothing anew
		shadowOf(pelihat(portal)).pushEntryToHistory(BERANDA + "/course/index.php");
		// Pushing an entry first lets the check tell a restore apart from a fresh load of the home
		// address.
		pengendali.recreate();
		assertEquals(BERANDA + "/course/index.php", shadowOf(pelihat(pengendali.get())).getLastLoadedUrl());
	}

	@Test
	public void tanpaJaringanDialogDanTidakMemuat() {
		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Set before the activity starts, so its very first connectivity check fails.
		shadowOf(cm).setActiveNetworkInfo(null);
		sunankelas portal = buka();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please check your network connection.", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertNull(shadowOf(pelihat(portal)).getLastLoadedUrl());
		assertFalse(sunankelas.checkInternetConnection(portal));

		// A network that is only connecting still counts as offline; only the connected state
		// passes.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertFalse(sunankelas.checkInternetConnection(portal));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(sunankelas.checkInternetConnection(portal));
	}

	@Test
	public void laciDibukaTombolHomeItemDimuatLaluTertutup() {
		sunankelas portal = buka();
		DrawerLayout drawer = (DrawerLayout) portal.findViewById(R.id.drawer_layout);
		CharSequence judul = portal.getSupportActionBar().getTitle();

		// The activity must consume the action-bar home button, and the drawer is open once a
		// frame is drawn.
		assertTrue(portal.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		bingkai(portal);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(portal.getString(R.string.app_name), portal.getSupportActionBar().getTitle());

		// Row 2 loads index 2 of nav_urls, so nav_items and nav_urls must stay aligned by
		// position.
		shadowOf((ListView) portal.findViewById(R.id.left_drawer)).performItemClick(2);
		assertEquals(portal.getResources().getStringArray(R.array.nav_urls)[2], shadowOf(pelihat(portal)).getLastLoadedUrl());
		assertEquals("Mohon Tunggu Sebentar", ShadowToast.getTextOfLatestToast());
		bingkai(portal);
		// After another frame the drawer has closed and the title from before opening is back.
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(judul, portal.getSupportActionBar().getTitle());
	}

	@Test
	public void menuMemuatAlamatAtauMembukaLayar() {
		sunankelas portal = buka();
		WebView pelihat = pelihat(portal);

		pilih(portal, R.id.menu_log);
		assertEquals("https://sunan.umk.ac.id/login", shadowOf(pelihat).getLastLoadedUrl());
		pilih(portal, R.id.menu_keluar);
		assertEquals(BERANDA, shadowOf(pelihat).getLastLoadedUrl());
		shadowOf(pelihat).pushEntryToHistory(BERANDA + "/user/profile.php");
		// Refresh reloads the current history entry, not the home address, which is why an entry
		// is pushed first.
		pilih(portal, R.id.menu_refresh);
		assertEquals(BERANDA + "/user/profile.php", shadowOf(pelihat).getLastLoadedUrl());

		pilih(portal, R.id.menu_utama);
		// Going to another screen also finishes the portal; a new one is built for the next check.
		assertEquals(MainActivity.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
		assertTrue(portal.isFinishing());

		portal = buka();
		pilih(portal, R.id.menu_tentang);
		Intent tentang = shadowOf(portal).getNextStartedActivity();
		assertEquals(tentangkelas.class.getName(), tentang.getComponent().getClassName());
		assertTrue(portal.isFinishing());
		tentangkelas layar = Robolectric.buildActivity(tentangkelas.class, tentang).setup().get();
		assertTrue(((TextView) layar.findViewById(R.id.isi_tentang)).getText().toString().contains("SUNAN"));
	}

	@Test
	public void tombolKembaliMundurLaluMenutup() {
		sunankelas portal = buka();
		WebView pelihat = pelihat(portal);
		shadowOf(pelihat).pushEntryToHistory(BERANDA);
		shadowOf(pelihat).pushEntryToHistory(BERANDA + "/login");

		for (int langkah = 1; langkah <= 2; langkah++) {
			portal.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			portal.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			// The first press calls goBack once; the second makes no further call and closes the
			// screen, so the count stays 1 and finishing turns true only on step 2.
			assertEquals(1, shadowOf(pelihat).getGoBackInvocations());
			assertEquals(langkah == 2, portal.isFinishing());
		}
	}

	@Test
	public void klienWebMenampilkanMenyembunyikanDanMenyuntik() throws Exception {
		sunankelas portal = buka();
		WebView pelihat = pelihat(portal);
		WebViewClient klien = shadowOf(pelihat).getWebViewClient();
		View gambar = portal.findViewById(R.id.gambarloading);
		View putar = portal.findViewById(R.id.loading);

		klien.onPageStarted(pelihat, BERANDA, null);
		assertEquals(View.VISIBLE, gambar.getVisibility());
		assertEquals(View.VISIBLE, putar.getVisibility());
		// Loading views show on page start and hide again on an error.
		klien.onReceivedError(pelihat, WebViewClient.ERROR_HOST_LOOKUP, "gagal", BERANDA);
		assertEquals(View.GONE, gambar.getVisibility());
		assertEquals(View.GONE, putar.getVisibility());

		final List<String> dimuat = new ArrayList<String>();
		// Passed to onPageFinished so each loadUrl call it makes is recorded rather than run,
		// letting the injected scripts be read.
		WebView pencatat = new WebView(portal) {
			@Override
			public void loadUrl(String url) {
				dimuat.add(url);
			}
		};
		// The page answers only when let go: page finished must not wait for it
		final CountDownLatch lepas = new CountDownLatch(1);
		final AtomicBoolean dijawab = new AtomicBoolean();
		HttpServer server = server();
		server.createContext("/lambat", tukar -> {
			try {
				lepas.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			dijawab.set(true);
			tukar.sendResponseHeaders(200, -1);
			tukar.close();
		});
		// Starting a page again shows the loading views, so the checks below prove onPageFinished
		// hides them.
		klien.onPageStarted(pelihat, BERANDA, null);
		klien.onPageFinished(pencatat, alamat(server, "/lambat"));
		// Still unanswered means onPageFinished returned without waiting on that address.
		assertFalse(dijawab.get());
		lepas.countDown();
		// Releasing the latch lets the handler answer, so stop, which waits up to one second for
		// open exchanges, does not stall.
		server.stop(1);
		assertEquals(View.GONE, gambar.getVisibility());
		assertEquals(View.GONE, putar.getVisibility());
		// Exactly two scripts, in order: a style block appended to the html element, then one that
		// touches headermain.
		assertEquals(2, dimuat.size());
		assertTrue(dimuat.get(0).startsWith("javascript:document.getElementsByTagName('html')[0].innerHTML+='<style>"));
		assertTrue(dimuat.get(1).contains("headermain"));
		// A script that ends in a string would replace the page with it
		assertTrue(dimuat.get(0).endsWith(";void(0);") && dimuat.get(1).endsWith(";void(0);"));

		// True with the URL loaded in the same WebView means links stay inside the portal.
		assertTrue(klien.shouldOverrideUrlLoading(pelihat, BERANDA + "/message/index.php"));
		assertEquals(BERANDA + "/message/index.php", shadowOf(pelihat).getLastLoadedUrl());
	}

	@Test
	public void getHtmlIsiHalamanAtauKosong() throws Exception {
		sunankelas portal = buka();
		HttpServer server = server();
		try {
			assertEquals(HALAMAN, portal.getHtml(alamat(server, "/")));
			// A 404 gives an empty result even though the server still sent the page body.
			assertEquals("", portal.getHtml(alamat(server, "/tidak-ada")));
		} finally {
			// Stopping in finally keeps the port from staying open after a failed assertion.
			server.stop(0);
		}
	}

	@Test
	public void appExitKeLayarUtamaPerangkat() {
		sunankelas portal = buka();
		// AppExit finishes the portal and starts the device home screen as a new task.
		portal.AppExit();
		Intent rumah = shadowOf(portal).getNextStartedActivity();

		assertTrue(portal.isFinishing());
		assertEquals(Intent.ACTION_MAIN, rumah.getAction());
		assertTrue(rumah.hasCategory(Intent.CATEGORY_HOME));
		assertTrue((rumah.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
