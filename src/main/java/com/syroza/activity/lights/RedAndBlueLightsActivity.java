/*
 * Shows a red and a blue flashing light in two image views, each with its own animation. Both
 * animations start together once the window gains focus. A tap on either image opens the inherited
 * exit dialog.
 */
package com.syroza.activity.lights;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syroza.R;

public class RedAndBlueLightsActivity extends BaseLightsActivity {

	/**
	 * These fields are kept from onCreate so that onWindowFocusChanged can start the same
	 * drawables that are shown.
	 */
	private AnimationDrawable _redAnimation;
	private AnimationDrawable _blueAnimation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_and_blue_lights);

		ImageView lightImage = findViewById(R.id.redPartOfRedThenBlueLightImageView);
		lightImage.setBackgroundResource(R.drawable.red_flashing_lights);

		ImageView lightImage2 = findViewById(R.id.bluePartOfRedThenBlueLightImageView);
		lightImage2.setBackgroundResource(R.drawable.blue_flashing_lights);

		_redAnimation = (AnimationDrawable) lightImage.getBackground();

		_blueAnimation = (AnimationDrawable) lightImage2.getBackground();

	}

	public void imageViewClicked(View theImageView) {
		showExitDialog();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// The red animation starts just before the blue one, so both begin on the same focus
		// event.
		if (hasFocus) {
			_redAnimation.start();
			_blueAnimation.start();

		}
	}
}
