package com.quatedex.sportingcristal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Players: tapping a thumbnail shows that player's photo and the details read from
 * assets/jugadores.txt (one line a player, in thumbnail order, fields separated by ';').
 */
public class CJugadores extends Activity implements View.OnClickListener {

	ImageView principal;
	// nombre, nacionalidad, fechanace, lugarnace, posicion: a line's fields in order
	TextView[] detalles;
	List<String> jugadores = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ljugadores);
		principal = findViewById(R.id.principal);
		detalles = new TextView[] { findViewById(R.id.nombre),
				findViewById(R.id.nacionalidad), findViewById(R.id.fechanace),
				findViewById(R.id.lugarnace), findViewById(R.id.posicion) };
		try {
			BufferedReader lector = new BufferedReader(
					new InputStreamReader(getAssets().open("jugadores.txt"), "UTF-8"));
			String linea;
			while ((linea = lector.readLine()) != null) {
				jugadores.add(linea);
			}
			lector.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Thumbnails are found by name, so the layout must define img1 to img19.
		for (int n = 1; n <= 19; n++) {
			findViewById(getResources().getIdentifier("img" + n, "id", getPackageName())).setOnClickListener(this);
		}
	}

	/** Thumbnail imgN shows drawable jugadorN and line N of jugadores.txt. */
	public void onClick(View v) {
		int n = Integer.parseInt(getResources().getResourceEntryName(v.getId()).substring("img".length()));
		principal.setImageResource(getResources().getIdentifier("jugador" + n, "drawable", getPackageName()));
		// Lines are zero-based here. Each needs five ';' fields, one per detalles view, and split
		// drops trailing empty fields, so the last field must not be empty.
		String[] datos = jugadores.get(n - 1).split(";");
		for (int d = 0; d < detalles.length; d++) {
			detalles[d].setText(datos[d]);
		}
	}
}
