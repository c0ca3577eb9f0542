/*
 * Fills a Spinner from a string-array resource. Each subclass chooses the array in its
 * constructor, and initializeWith builds the ArrayAdapter and attaches it.
 */
package com.syroza.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public abstract class BaseDataAdapter {

	protected int _textViewResourceId;
	/**
	 * Stays 0 until the subclass constructor assigns it, so it must be set before
	 * generateDataAdapter runs.
	 */
	protected int _stringArrayResource;
	protected String[] _values;
	protected ArrayAdapter<CharSequence> _aa;
	protected Context _context;

	public BaseDataAdapter(int textViewResourceId, Context context) {
		_textViewResourceId = textViewResourceId;
		_context = context;
	}

	public void initializeWith(Spinner spinner) {

		final ArrayAdapter<CharSequence> aa = generateDataAdapter();
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(aa);
	}

	/**
	 * Every call creates a new adapter from the current array resource; nothing is cached.
	 */
	public ArrayAdapter<CharSequence> generateDataAdapter() {
		return ArrayAdapter.createFromResource(_context, _stringArrayResource,
				_textViewResourceId);
	}
}
