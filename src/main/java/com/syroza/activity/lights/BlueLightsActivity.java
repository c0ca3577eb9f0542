/*
 * Shows one flashing blue light, and a tap on the image opens the exit dialog inherited from the
 * base lights activity.
 */
package com.syroza.activity.lights;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syroza.R;

public class BlueLightsActivity extends BaseLightsActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blue_lights);

		ImageView lightImage = findViewById(R.id.blueLightImageView);
		lightImage.setBackgroundResource(R.drawable.blue_flashing_lights);

		// The cast only works while blue_flashing_lights is an animation drawable; any other
		// drawable throws ClassCastException.
		_aniFrame = (AnimationDrawable) lightImage.getBackground();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Starting here rather than in onCreate lets the animation run once the view is attached
		// and the window has focus.
		if (hasFocus) {
			_aniFrame.start();
		}
	}

	public void blueLightImageViewClicked(View theImageView) {
		showExitDialog();
	}
}
