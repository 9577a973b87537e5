// Stand-in for the Presage interstitial service: no ad service here, so no ad is ever found.
package io.presage;

import android.content.Context;

import io.presage.utils.IADHandler;

public class Presage {

	private static final Presage instance = new Presage();

	public static Presage getInstance() {
		return instance;
	}

	public void setContext(Context context) {
	}

	public void start() {
	}

	public void adToServe(String type, IADHandler handler) {
		// Always answers onAdNotFound, unlike the real service.
		handler.onAdNotFound();
	}
}
