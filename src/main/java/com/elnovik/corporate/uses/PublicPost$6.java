/*
 * Spinner listener that stores the chosen subject's server id in id_subject by indexing subjectId
 * with the position. This relies on PublicPost$8 filling subjectId and subjectName in the same
 * order.
 */
package com.elnovik.corporate.uses;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class PublicPost$6 implements AdapterView.OnItemSelectedListener {
	final PublicPost publicPost;

	PublicPost$6(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		
        publicPost.id_subject = publicPost.subjectId .get(position);
        Log.d("VAlue Sub",publicPost. id_subject);
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
		// nothing happen on pnNothingSelected
	}
};
