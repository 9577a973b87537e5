/*
 * Lists the club feed's news without blocking the screen. onCreate opens a progress dialog and
 * starts DescargarNoticias, whose doInBackground downloads and parses the feed on a worker thread.
 * Back on the main thread, onPostExecute closes the dialog and either fills the list or shows a
 * toast. Each item travels as a map of three strings: the list shows titulo and fecha, and the
 * click listener later reads enlace from the same map to open the link.
 */
package com.quatedex.sportingcristal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * News: downloads the club's RSS feed (@string/url_rss) and lists its items; a tap opens the
 * item's link.
 */
public class CNoticias extends Activity {

	ListView lista;
	ProgressDialog dialogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lnoticias);
		lista = findViewById(R.id.ListView01);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition returns the map that was given to SimpleAdapter, so it still
				// holds enlace even though no row shows it.
				Map<?, ?> noticia = (Map<?, ?>) parent.getItemAtPosition(position);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) noticia.get("enlace"))));
			}
		});
		dialogo = ProgressDialog.show(this, getString(R.string.descargandonoticias), getString(R.string.espere));
		new DescargarNoticias().execute(getString(R.string.url_rss));
	}

	/**
	 * Reads the feed off the main thread: each item as titulo (title), fecha (pubDate) and enlace
	 * (link); null when the download or the parse fails.
	 */
	private class DescargarNoticias extends AsyncTask<String, Void, List<Map<String, String>>> {

		@Override
		protected List<Map<String, String>> doInBackground(String... urls) {
			List<Map<String, String>> noticias = new ArrayList<Map<String, String>>();
			try {
				// parse(String) fetches the URI itself, and the tag search covers the whole
				// document in order, so items come out in feed order.
				NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(urls[0])
						.getElementsByTagName("item");
				for (int i = 0; i < items.getLength(); i++) {
					Element item = (Element) items.item(i);
					Map<String, String> noticia = new HashMap<String, String>();
					// item(0) takes the first match; an item lacking any of the three tags makes
					// this throw, and the catch then drops the whole feed.
					noticia.put("titulo", item.getElementsByTagName("title").item(0).getTextContent());
					noticia.put("fecha", item.getElementsByTagName("pubDate").item(0).getTextContent());
					noticia.put("enlace", item.getElementsByTagName("link").item(0).getTextContent());
					noticias.add(noticia);
				}
				return noticias;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<Map<String, String>> noticias) {
			// Dismissed before the branches, so the dialog closes in every outcome.
			dialogo.dismiss();
			if (noticias == null) {
				Toast.makeText(CNoticias.this, R.string.errordered, Toast.LENGTH_LONG).show();
			} else if (noticias.isEmpty()) {
				Toast.makeText(CNoticias.this, R.string.noitems, Toast.LENGTH_LONG).show();
			} else {
				// Keys and view ids pair up by position: titulo goes to FilaTexto1 and fecha to
				// FilaTexto2.
				lista.setAdapter(new SimpleAdapter(CNoticias.this, noticias, R.layout.fila,
						new String[] { "titulo", "fecha" }, new int[] { R.id.FilaTexto1, R.id.FilaTexto2 }));
			}
		}
	}
}
