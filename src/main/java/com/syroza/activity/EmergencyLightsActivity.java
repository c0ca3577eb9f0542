package com.syroza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.syroza.R;
import com.syroza.activity.lights.BlueLightsActivity;
import com.syroza.activity.lights.RedAndBlueLightsActivity;
import com.syroza.activity.lights.RedLightsActivity;
import com.syroza.activity.lights.RedThenBlueLightsActivity;
import com.syroza.adapters.LightsDataAdapter;
import com.syroza.adapters.SirensDataAdapter;
import com.syroza.audio.AudioPlayer;

/**
 * Start screen. The user picks a light bar and a siren, and the play button opens the matching
 * lights activity.
 */
public class EmergencyLightsActivity extends Activity {

	Spinner _lightBarSpinner;
	Spinner _speakerSpinner;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// initialize the UI
		_lightBarSpinner = findViewById(R.id.lightBarSpinner);
		_speakerSpinner = findViewById(R.id.speakerSpinner2);

		LightsDataAdapter ldp = new LightsDataAdapter(
				android.R.layout.simple_spinner_item, this);
		SirensDataAdapter sdp = new SirensDataAdapter(
				android.R.layout.simple_spinner_item, this);

		ldp.initializeWith(_lightBarSpinner);
		sdp.initializeWith(_speakerSpinner);

	}

	public void onPlayButtonClick(View theButton) {

		// the last siren entry means no sound
		if (_speakerSpinner.getSelectedItemPosition() != _speakerSpinner
				.getCount() - 1) {

			// The siren at this position plays while the lights open. Positions become
			// AudioPlayer keys, so the order of the sirens array must match that map.
			AudioPlayer player = AudioPlayer.getInstance();
			player.primeToPlay(_speakerSpinner.getSelectedItemPosition());
			player.play(this);

		}

		Object item = _lightBarSpinner.getSelectedItem();
		Intent theIntent;

		// Labels are compared as literal text from lights_array. A renamed entry falls through to
		// the red activity below.
		if (item.equals("Blue")) {
			theIntent = new Intent(this, BlueLightsActivity.class);
		} else if (item.equals("Red")) {
			theIntent = new Intent(this, RedLightsActivity.class);
		} else if (item.equals("Red & Blue")) {
			theIntent = new Intent(this, RedAndBlueLightsActivity.class);
		} else if (item.equals("Alternating")) {
			theIntent = new Intent(this, RedThenBlueLightsActivity.class);
		} else {
			theIntent = new Intent(this, RedLightsActivity.class);
		}

		startActivity(theIntent);
	}
}
