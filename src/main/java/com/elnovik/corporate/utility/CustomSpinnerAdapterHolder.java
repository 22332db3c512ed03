/*
 * Holds a spinner row's name TextView; the row keeps it as its tag so a reused row skips the
 * lookup.
 */
package com.elnovik.corporate.utility;

import android.widget.TextView;

class CustomSpinnerAdapterHolder {

	TextView txt_name;
	final CustomSpinnerAdapter adapter;
	
	CustomSpinnerAdapterHolder(CustomSpinnerAdapter adapter) {
		
		this.adapter = adapter;
	}

}
