/*
 * Home screen whose five buttons each open another activity through an explicit Intent. Like the
 * wallpaper screen, it starts Presage and swaps the layout's AdView for a new banner at the same
 * index with the same layout params. Unlike that screen, onCreate loads no banner ad. A request is
 * made only from onResume, when Presage reports no interstitial; onDestroy releases the banner.
 */
package com.quatedex.sportingcristal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import io.presage.Presage;
import io.presage.utils.IADHandler;

public class MainActivity extends Activity {

	Button canticosmain;
	Button wallpapermain;
	Button noticiasmain;
	Button videosmain;
	Button jugadoresmain;
	
	
	// adding the ads
	private AdView adView1;
		
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presage receives its context before start, and both run before the layout is inflated.
        Presage.getInstance().setContext(getBaseContext());
    	Presage.getInstance().start();
    	
        setContentView(R.layout.activity_main);
        // buscar los elemntos de MAIN en el layout grafico
        canticosmain = findViewById(R.id.btncanticos);
        wallpapermain = findViewById(R.id.btnwallapaper);
        noticiasmain = findViewById(R.id.btnnoticias);
        videosmain = findViewById(R.id.btnvideos);
        jugadoresmain = findViewById(R.id.btnjugadores);
        
        // Google AD
    	adView1 = findViewById(R.id.ad1);
    	// Parent and index are captured while adView1 still points at the layout's view, since the
    	// field is reassigned below.
    	ViewGroup hueco = (ViewGroup) adView1.getParent();
    	int posicion = hueco.indexOfChild(adView1);
    	// A new banner takes the place of the layout's AdView; no ad is loaded until onResume
    	// finds no interstitial.
    	adView1 = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
    	// The params come from the old AdView, still at posicion when getChildAt runs.
    	hueco.addView(adView1, posicion, hueco.getChildAt(posicion).getLayoutParams());
    	// After insertion the old AdView has moved to posicion + 1; removing it leaves exactly one
    	// banner in its slot.
    	hueco.removeViewAt(posicion + 1);
    	
    	// Proceso para abir la ventana de noticias
    	noticiasmain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent abrirnoticias = new Intent();
				// setClass names the target activity directly, so no intent filter is involved in
				// choosing it.
				abrirnoticias.setClass(MainActivity.this,CNoticias.class);
				startActivity(abrirnoticias);
			}
		});
    	
        // Proceso para el action boton de CAnticos
        canticosmain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent abrircanticos = new Intent();
				abrircanticos.setClass(MainActivity.this, CCanticos.class);
				startActivity(abrircanticos);
			}
		});
        
        // Proceso para el action boton de Wall
        wallpapermain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent abrirwallpaper = new Intent();
				abrirwallpaper.setClass(MainActivity.this, CWallpaper.class);
				startActivity(abrirwallpaper);
			}
		});
        
        // Proceso para el action boton de Videos
        videosmain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent abrirvideos = new Intent();
				abrirvideos.setClass(MainActivity.this, CVideos.class);
				startActivity(abrirvideos);
			}
		});
        
        // Proceso para el action button de Jugadores
        jugadoresmain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent abrirjugadores = new Intent();
				abrirjugadores.setClass(MainActivity.this, CJugadores.class);
				startActivity(abrirjugadores);
			}
		});
        
    }
    
    /**
     * The banner is destroyed before the activity's own teardown; the null check covers a destroy
     * that comes without adView1 being assigned.
     */
    public void onDestroy() {
		if (adView1 != null) {
			adView1.destroy();
		}
    	super.onDestroy();
 	}
 
    @Override
	protected void onResume() {
		super.onResume();
		// Asked on every resume, including returns from the activities this screen opens.
		Presage.getInstance().adToServe("interstitial", new IADHandler() {
			
			@Override
			public void onAdNotFound() {
				// This is the only place this activity requests a banner ad, so the banner loads
				// only after Presage finds no interstitial.
				AdRequest request = new AdRequest();
		    	adView1.loadAd(request);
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
