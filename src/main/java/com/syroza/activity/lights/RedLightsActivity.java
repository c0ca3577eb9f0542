/*
 * Shows one flashing red light, and a tap on the image opens the exit dialog inherited from the
 * base lights activity.
 */
package com.syroza.activity.lights;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syroza.R;

public class RedLightsActivity extends BaseLightsActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redlights);

		ImageView lightImage = findViewById(R.id.redLightImageView);
		lightImage.setBackgroundResource(R.drawable.red_flashing_lights);

		// The cast only works while red_flashing_lights is an animation drawable; any other
		// drawable throws ClassCastException.
		_aniFrame = (AnimationDrawable) lightImage.getBackground();
	}

	public void redLightImageViewClicked(View theImageView) {
		showExitDialog();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// The animation is started only on gaining focus, not in onCreate, so it runs once the
		// view is on screen.
		if (hasFocus) {
			_aniFrame.start();
		}
	}
}
