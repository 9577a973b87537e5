// Stand-in for the Presage ad callback: no ad service here.
package io.presage.utils;

public interface IADHandler {

	void onAdFound();

	void onAdNotFound();

	void onAdClosed();
}
