/*
 * Plays one chant at a time through the single reproductor field. onClick turns a button id into a
 * raw audio resource for tocar; tocar calls parar first, so starting a chant always ends the
 * previous player, and parar also serves the stop button and onDestroy.
 */
package com.quatedex.sportingcristal;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

/**
 * Chants: each button plays its own chant, one at a time; the stop button silences it.
 */
public class CCanticos extends Activity implements View.OnClickListener {

	/**
	 * Null whenever nothing is playing; the test reads it directly.
	 */
	MediaPlayer reproductor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcanticos);
		// An id missing from this array gets no listener, so its case in onClick never runs.
		int[] botones = { R.id.btnbajopontino, R.id.btncontigorenace, R.id.btncapeon, R.id.btncristalcristal,
				R.id.btnhimno, R.id.btnorillas, R.id.btnmezcla, R.id.btnsoydel, R.id.btnvamoscerveceros,
				R.id.btnvayas, R.id.btnstop };
		for (int boton : botones) {
			findViewById(boton).setOnClickListener(this);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnbajopontino:
				tocar(R.raw.barriobajopontino);
				break;
			case R.id.btncontigorenace:
				tocar(R.raw.contigorenace);
				break;
			case R.id.btncapeon:
				tocar(R.raw.cristalcampeon);
				break;
			case R.id.btncristalcristal:
				tocar(R.raw.cristalcristal);
				break;
			case R.id.btnhimno:
				tocar(R.raw.himno);
				break;
			case R.id.btnorillas:
				tocar(R.raw.alasorillasdelrimac);
				break;
			case R.id.btnmezcla:
				tocar(R.raw.yoparoconelextremo);
				break;
			case R.id.btnsoydel:
				tocar(R.raw.soydelsc);
				break;
			case R.id.btnvamoscerveceros:
				tocar(R.raw.vamosvamos);
				break;
			case R.id.btnvayas:
				tocar(R.raw.vayadondevayas);
				break;
			case R.id.btnstop:
				parar();
				break;
		}
	}

	/** Stops the chant playing, if any, before the new one starts. */
	private void tocar(int cantico) {
		parar();
		reproductor = MediaPlayer.create(this, cantico);
		reproductor.start();
	}

	private void parar() {
		if (reproductor != null) {
			reproductor.stop();
			// Releasing frees the player; clearing the field makes a second parar a no-op, so
			// tocar, the stop button and onDestroy can each call it in any order.
			reproductor.release();
			reproductor = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops and releases any chant that is playing, so the sound does not outlive the screen.
		parar();
		super.onDestroy();
	}
}
