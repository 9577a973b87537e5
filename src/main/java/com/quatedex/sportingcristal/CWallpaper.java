/*
 * Shows a gallery of ten thumbnails. Tapping one swaps the large preview and records the matching
 * drawable id in toPhone, and the set-wallpaper button decodes that drawable and applies it as the
 * device wallpaper. onCreate starts the Presage SDK and puts a freshly built banner in place of
 * the layout's AdView, then loads an ad into it. It also loads a local HTML asset into a WebView
 * with JavaScript on. On each onResume, Presage is asked for an interstitial, and if none is found
 * another request is loaded into the same banner; onDestroy releases that banner.
 */
package com.quatedex.sportingcristal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import io.presage.Presage;
import io.presage.utils.IADHandler;

import java.io.IOException;
import java.io.InputStream;

public class CWallpaper extends Activity implements View.OnClickListener {

	ImageView display;	
	WebView batanga4;
	// adding the ads
	private AdView adView6;
		
	/**
	 * Drawable resource id that the set-wallpaper button applies; it starts at vg1, so pressing
	 * the button before picking a thumbnail applies the first image.
	 */
	int toPhone;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// code to intesticiales
    	Presage.getInstance().setContext(getBaseContext());
    	// The context is handed to Presage before start is called.
    	Presage.getInstance().start();
    	setContentView(R.layout.lwallpaper);
    	
    	display = findViewById(R.id.imgcentral);
    	
    	// linking all the components of our framework
    	ImageView imagen1 = findViewById(R.id.img1);
    	ImageView imagen2 = findViewById(R.id.img2);
    	ImageView imagen3 = findViewById(R.id.img3);
    	ImageView imagen4 = findViewById(R.id.img4);
    	ImageView imagen5 = findViewById(R.id.img5);
    	ImageView imagen6 = findViewById(R.id.img6);
    	ImageView imagen7 = findViewById(R.id.img7);
    	ImageView imagen8 = findViewById(R.id.img8);
    	ImageView imagen9 = findViewById(R.id.img9);
    	ImageView imagen10 = findViewById(R.id.img10);
    	
    	//linkando la implementacion del web view batanga para banner
    	batanga4 = findViewById(R.id.webbatanga4);
    	// Google AD with banner
    	adView6 = findViewById(R.id.ad6);
    	// The new banner must land in the same parent and slot as the layout's AdView, so the
    	// parent and index are read before the field is overwritten.
    	ViewGroup hueco = (ViewGroup) adView6.getParent();
    	int posicion = hueco.indexOfChild(adView6);
    	// A new banner takes the place of the AdView found in the layout.
    	adView6 = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
    	// getChildAt(posicion) is evaluated before addView runs, so the layout params copied are
    	// those of the old AdView still at that index.
    	hueco.addView(adView6, posicion, hueco.getChildAt(posicion).getLayoutParams());
    	// Inserting shifts the old AdView one slot right; if it sat at index 2, the new banner is
    	// now at 2 and the old one, removed here, at 3.
    	hueco.removeViewAt(posicion + 1);
    	AdRequest request = new AdRequest();
        adView6.loadAd(request);
    	
    	
    	// JavaScript is enabled before loadUrl so the asset page's scripts can run.
    	batanga4.getSettings().setJavaScriptEnabled(true);
    	
    	batanga4.loadUrl("file:///android_asset/batanga50.html");
    	
    	Button setWall = findViewById(R.id.setwallpaper);
    	
    	toPhone = R.drawable.vg1;
    	
    	// Assign On Click event for all imagenes
    	
    	imagen1.setOnClickListener(this);
    	imagen2.setOnClickListener(this);
    	imagen3.setOnClickListener(this);
    	imagen4.setOnClickListener(this);
    	imagen5.setOnClickListener(this);
    	imagen6.setOnClickListener(this);
    	imagen7.setOnClickListener(this);
    	imagen8.setOnClickListener(this);
    	imagen9.setOnClickListener(this);
    	imagen10.setOnClickListener(this);
    	
    	setWall.setOnClickListener(this);
           
    }
	/**
	 * One listener serves all ten thumbnails and the set-wallpaper button, routed by view id.
	 */
	public void onClick(View v) 
	{
		switch(v.getId())
		{
				// Every thumbnail case sets the preview and toPhone together, so the button
				// applies exactly what is on screen.
				case R.id.img1: 
					display.setImageResource(R.drawable.vg1);
					toPhone = R.drawable.vg1;
					break;
				case R.id.img2: 
					display.setImageResource(R.drawable.vg2);
					toPhone = R.drawable.vg2;
					break;
				case R.id.img3: 
					display.setImageResource(R.drawable.vg3);
					toPhone = R.drawable.vg3;
					break;
				case R.id.img4: 
					display.setImageResource(R.drawable.vg4);
					toPhone = R.drawable.vg4;
					break;
				case R.id.img5:
					display.setImageResource(R.drawable.vg5);
					toPhone = R.drawable.vg5;
					break;
				case R.id.img6: 
					display.setImageResource(R.drawable.vg6);
					toPhone = R.drawable.vg6;
					break;
				case R.id.img7: 
					display.setImageResource(R.drawable.vg7);
					toPhone = R.drawable.vg7;
					break;
				case R.id.img8: 
					display.setImageResource(R.drawable.vg8);
					toPhone = R.drawable.vg8;
					break;
				case R.id.img9: 
					display.setImageResource(R.drawable.vg9);
					toPhone = R.drawable.vg9;
					break;
				case R.id.img10: 
					display.setImageResource(R.drawable.vg10);
					toPhone = R.drawable.vg10;
					break;
				case R.id.setwallpaper: 
					// The drawable's raw file bytes are read and decoded at full size, not the
					// scaled Drawable shown in the preview.
					InputStream flujo = getResources().openRawResource(toPhone);
					Bitmap wallpaper = BitmapFactory.decodeStream(flujo);
					try 
					{
								// If close throws, setWallpaper is skipped and the IOException is
								// only printed, leaving the current wallpaper unchanged.
								flujo.close();
								getApplicationContext().setWallpaper(wallpaper);	
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}	
					
					break;
		}
	}
	 public void onDestroy() {
			if (adView6 != null) {
				adView6.destroy();
			}
	    	super.onDestroy();
	 	}
		 
		 
		 @Override
			protected void onResume() {
				super.onResume();
				// Runs on every return to the foreground; when Presage has no interstitial, a
				// fresh request is loaded into the banner built in onCreate.
				Presage.getInstance().adToServe("interstitial", new IADHandler() {
					
					@Override
					public void onAdNotFound() {
						AdRequest request = new AdRequest();
				    	adView6.loadAd(request);
					}
					
					@Override
					public void onAdFound() {
						Log.i("PRESAGE", "ad found");
					}
					
					@Override
					public void onAdClosed() {
						Log.i("PRESAGE", "ad closed");
					}
			});
		}
}
