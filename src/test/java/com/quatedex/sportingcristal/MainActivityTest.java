/*
 * Robolectric tests that drive each screen through its buttons and check what the user would see.
 * They cover the home buttons and banner loads, the activity each button starts, the wallpaper
 * picker, chant playback, the news list served by a local HTTP server, the web view and the player
 * details. The one shared field is the HTTP server, which servir starts only in news tests and
 * which is stopped after every test so port 8089 is free again.
 */
package com.quatedex.sportingcristal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Null unless servir ran in this test.
	 */
	private HttpServer servidor;

	@After
	public void parar() {
		if (servidor != null) {
			// A delay of 0 closes the port at once, so the next test's servir can bind it.
			servidor.stop(0);
		}
	}

	@Test
	public void homeShowsFiveButtonsAndLoadsBannerOnEveryResume() {
		ActivityController<MainActivity> inicio = Robolectric.buildActivity(MainActivity.class).setup();
		int[] botones = { R.id.btncanticos, R.id.btnwallapaper, R.id.btnnoticias, R.id.btnvideos, R.id.btnjugadores };
		String[] palabras = { "Cánticos", "Wallpaper", "Noticias", "Videos", "Jugadores" };
		for (int i = 0; i < botones.length; i++) {
			Button boton = inicio.get().findViewById(botones[i]);
			assertEquals(palabras[i], boton.getText().toString());
			assertNotNull(boton.getBackground());
		}
		// AdView.loadAd logs one line under the "Ads" tag, so the count equals banner loads. It is
		// one after setup and two after a pause and resume, which shows the load runs on every
		// resume and not just once.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		assertBannerShown(inicio.get(), R.id.btnjugadores);
		inicio.pause().resume();
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void eachButtonOpensItsDeclaredSection() {
		// With activity checking on, starting an activity that the manifest does not declare
		// throws, so the loop also proves each section is declared.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] botones = { R.id.btnnoticias, R.id.btncanticos, R.id.btnwallapaper, R.id.btnvideos, R.id.btnjugadores };
		Class<?>[] secciones = { CNoticias.class, CCanticos.class, CWallpaper.class, CVideos.class, CJugadores.class };
		for (int i = 0; i < botones.length; i++) {
			main.findViewById(botones[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees the intent
			// from its own click.
			Intent abrir = shadowOf(main).getNextStartedActivity();
			assertEquals(secciones[i].getName(), abrir.getComponent().getClassName());
		}
	}

	private static String texto(View vista, int id) {
		return ((TextView) vista.findViewById(id)).getText().toString();
	}

	private static int imagen(Activity activity, int id) {
		// getCreatedFromResId gives the resource id the ImageView's drawable was loaded from,
		// which callers compare against R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The wallpaper's colour equals that of the drawable. */
	private static void assertWallpaper(Activity activity, int drawable) {
		// Only pixel (0, 0) is compared, once from a fresh decode of the drawable and once from
		// the bitmap the shadow WallpaperManager holds for the system wallpaper.
		int color = BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
		WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
		assertEquals(color, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
	}

	/** The screen's first view, the banner's slot, holds the banner that loaded. */
	private static void assertBannerShown(Activity activity, int vecino) {
		// AdView.loadAd sets a background colour, so a non-null background on that slot means a
		// banner loaded.
		assertNotNull(((ViewGroup) activity.findViewById(vecino).getParent()).getChildAt(0).getBackground());
	}

	@Test
	public void wallpaperShowsTappedImageAndSetsIt() {
		Activity wall = Robolectric.buildActivity(CWallpaper.class).setup().get();
		assertBannerShown(wall, R.id.webbatanga4);
		// Set before any thumbnail is tapped, so the check below shows the screen starts on vg1.
		wall.findViewById(R.id.setwallpaper).performClick();
		assertWallpaper(wall, R.drawable.vg1);
		wall.findViewById(R.id.img3).performClick();
		assertEquals(R.drawable.vg3, imagen(wall, R.id.imgcentral));
		wall.findViewById(R.id.setwallpaper).performClick();
		assertWallpaper(wall, R.drawable.vg3);
		WebView banner = wall.findViewById(R.id.webbatanga4);
		assertEquals("file:///android_asset/batanga50.html", shadowOf(banner).getLastLoadedUrl());
	}

	@Test
	public void chantPlaysNewOneStopsOldAndStopSilences() {
		// Every data source is given a 1000 ms length and zero preparation delay, so the shadow
		// player can be created and started.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		CCanticos canticos = Robolectric.buildActivity(CCanticos.class).setup().get();
		canticos.findViewById(R.id.btnhimno).performClick();
		MediaPlayer himno = canticos.reproductor;
		assertEquals(R.raw.himno, shadowOf(himno).getSourceResId());
		assertTrue(himno.isPlaying());
		canticos.findViewById(R.id.btnorillas).performClick();
		// END is the state after release, so switching chants released the old player and did not
		// just pause it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(himno).getState());
		assertEquals(R.raw.alasorillasdelrimac, shadowOf(canticos.reproductor).getSourceResId());
		assertTrue(canticos.reproductor.isPlaying());
		canticos.findViewById(R.id.btnstop).performClick();
		// parar clears the field, so null here means the stop button released the player.
		assertNull(canticos.reproductor);
	}

	/** Serves a feed of these items at @string/url_rss. */
	private void servir(String items) throws Exception {
		// An empty items string still gives a valid channel, which the news screen reports as
		// having no items.
		byte[] rss = ("<rss><channel><title>SC</title>" + items + "</channel></rss>").getBytes("UTF-8");
		servidor = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
		servidor.createContext("/rss", intercambio -> {
			intercambio.sendResponseHeaders(200, rss.length);
			intercambio.getResponseBody().write(rss);
			intercambio.close();
		});
		servidor.start();
	}

	private CNoticias noticias() throws Exception {
		CNoticias noticias = Robolectric.buildActivity(CNoticias.class).setup().get();
		// The download runs on a background thread, so this waits up to 400 × 25 ms = 10 s. It
		// idles the main looper on each pass so onPostExecute can run and dismiss the dialog.
		for (int i = 0; i < 400 && noticias.dialogo.isShowing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the download never finished within that time.
		assertFalse(noticias.dialogo.isShowing());
		return noticias;
	}

	@Test
	public void newsListsItemsAndOpensTappedLink() throws Exception {
		servir("<item><title>Gana Cristal</title><link>http://localhost:8089/1</link><pubDate>1 Nov</pubDate></item>"
				+ "<item><title>Fichaje</title><link>http://localhost:8089/2</link><pubDate>2 Nov</pubDate></item>");
		CNoticias noticias = noticias();
		// Reading the dialog after it closed still gives the title and message it was opened with.
		assertEquals(noticias.getString(R.string.descargandonoticias), shadowOf(noticias.dialogo).getTitle());
		assertEquals(noticias.getString(R.string.espere), shadowOf(noticias.dialogo).getMessage());
		String[][] filas = { { "Gana Cristal", "1 Nov" }, { "Fichaje", "2 Nov" } };
		// Two items in the feed give two rows, in feed order.
		assertEquals(filas.length, noticias.lista.getCount());
		for (int i = 0; i < filas.length; i++) {
			View fila = noticias.lista.getAdapter().getView(i, null, noticias.lista);
			assertEquals(filas[i][0], texto(fila, R.id.FilaTexto1));
			assertEquals(filas[i][1], texto(fila, R.id.FilaTexto2));
		}
		// Tapping row 1, the second item, must open that item's own link, read from the map's
		// enlace key, which no row shows.
		shadowOf(noticias.lista).performItemClick(1);
		Intent abierto = shadowOf(noticias).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, abierto.getAction());
		assertEquals("http://localhost:8089/2", abierto.getDataString());
	}

	@Test
	public void newsTellsFailedDownloadAndEmptyFeed() throws Exception {
		// No server has been started yet in this test, so the download fails and the error toast
		// shows.
		CNoticias noticias = noticias();
		assertEquals(noticias.getString(R.string.errordered), ShadowToast.getTextOfLatestToast());
		servir("");
		// A second activity, this time against a feed with no items.
		noticias = noticias();
		assertEquals(noticias.getString(R.string.noitems), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void videosShowSiteWithJavaScript() {
		Activity videos = Robolectric.buildActivity(CVideos.class).setup().get();
		WebView web = videos.findViewById(R.id.webView1);
		// Both checks read the WebView back: the settings object and the shadow's record of the
		// last URL passed to loadUrl.
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals(videos.getString(R.string.url_base), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void playerThumbnailShowsItsPlayer() {
		Activity jugadores = Robolectric.buildActivity(CJugadores.class).setup().get();
		View pantalla = jugadores.getWindow().getDecorView();
		jugadores.findViewById(R.id.img2).performClick();
		assertEquals(R.drawable.jugador2, imagen(jugadores, R.id.principal));
		assertEquals("Jugador 2", texto(pantalla, R.id.nombre));
		assertEquals("Defensa", texto(pantalla, R.id.posicion));
	}
}
