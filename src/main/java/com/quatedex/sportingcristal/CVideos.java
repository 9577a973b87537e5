package com.quatedex.sportingcristal;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Videos: the club's web site (@string/url_base) in a WebView with JavaScript on.
 */
public class CVideos extends Activity {

	WebView videos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lvideos);
		videos = findViewById(R.id.webView1);
		// Set before loadUrl, so the first page already runs with JavaScript.
		videos.getSettings().setJavaScriptEnabled(true);
		videos.loadUrl(getString(R.string.url_base));
	}
}
