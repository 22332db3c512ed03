/*
 * Holds a recommended-leader spinner row's name TextView, stored as the row's tag so a reused row
 * skips the lookup.
 */
package com.elnovik.corporate.utility;

import android.widget.TextView;

class CustomSpinnerRecommendedLeaderAdapterHolder {

	TextView txt_name;
	final CustomSpinnerRecommendedLeaderAdapter adapter;
	
	CustomSpinnerRecommendedLeaderAdapterHolder(CustomSpinnerRecommendedLeaderAdapter adapter) {
		
		this.adapter = adapter;
	}

}
