/*
 * Shows a single image whose one animation takes the light through red then blue. A tap on it
 * opens the inherited exit dialog.
 */
package com.syroza.activity.lights;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syroza.R;

public class RedThenBlueLightsActivity extends BaseLightsActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_then_blue_lights);

		ImageView lightImage = findViewById(R.id.redThenBlueLightImageView);
		lightImage.setBackgroundResource(R.drawable.red_then_blue_flashing_lights);

		// This is a single AnimationDrawable, so the red-to-blue order comes from the frames in
		// the drawable resource, not from code.
		_aniFrame = (AnimationDrawable) lightImage.getBackground();
	}

	public void redThenBlueLightImageViewClicked(View theImageView) {
		showExitDialog();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Losing focus does nothing here, and each time focus returns the animation is started
		// again.
		if (hasFocus) {
			_aniFrame.start();
		}
	}
}
