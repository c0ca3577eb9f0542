/*
 * Gives every light screen one exit path: a yes/no dialog whose yes stops the shared AudioPlayer
 * instance and then finishes the activity, and whose no only cancels the dialog.
 */
package com.syroza.activity.lights;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;

import com.syroza.audio.AudioPlayer;

/**
 * Shared base of the light screens: holds the running animation and asks before leaving.
 */
public abstract class BaseLightsActivity extends Activity {

	/**
	 * Left for subclasses to set; nothing here reads or starts it.
	 */
	protected AnimationDrawable _aniFrame;

	/**
	 * Asks whether to leave. Yes stops the siren and closes the screen, back to the start screen; no
	 * keeps the lights flashing and the siren sounding.
	 */
	protected void showExitDialog() {
		new AlertDialog.Builder(this)
				.setMessage("Leave the lights?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The stop comes before finish so the siren, held by the shared instance
						// rather than the screen, does not outlive it.
						AudioPlayer.getInstance().stop();
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).show();
	}
}
