// Stand-in for the AdMob banner view: no ad service here, so it logs what it is asked to do and
// a loaded banner shows as a plain bar.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner loaded: " + adUnitId);
		// Fetches no ad, unlike AdMob; only paints a bar.
		setBackgroundColor(0xFF1E5AA0);
	}

	public void destroy() {
		Log.i("Ads", "banner destroyed: " + adUnitId);
	}
}
