/*
 * Fills a spinner with the light patterns from the lights_array resource.
 */
package com.syroza.adapters;

import android.content.Context;

import com.syroza.R;

public class LightsDataAdapter extends BaseDataAdapter {

	public LightsDataAdapter(int textViewResourceId, Context context) {
		super(textViewResourceId, context);
		_stringArrayResource = R.array.lights_array;
	}
}
