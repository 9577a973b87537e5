// Stand-in for the AdMob banner size: no ad service here.
package com.google.ads;

public final class AdSize {

	/**
	 * Has no dimensions, unlike AdMob's 320×50 banner.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
