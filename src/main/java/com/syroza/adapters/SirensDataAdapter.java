/*
 * Fills a spinner with the siren names from the sirens_array resource.
 */
package com.syroza.adapters;

import android.content.Context;

import com.syroza.R;

public class SirensDataAdapter extends BaseDataAdapter {

	public SirensDataAdapter(int textViewResourceId, Context context) {
		super(textViewResourceId, context);
		_stringArrayResource = R.array.sirens_array;
	}
}
