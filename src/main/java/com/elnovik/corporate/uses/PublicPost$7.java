/*
 * Spinner listener that stores the chosen topic's server id in id_topic by position in topicId,
 * whose order matches topicName.
 */
package com.elnovik.corporate.uses;

import android.view.View;
import android.widget.AdapterView;

class PublicPost$7 implements AdapterView.OnItemSelectedListener {
	final PublicPost publicPost;

	PublicPost$7(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		publicPost.id_topic = publicPost.topicId .get(position);
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
		// nothing happen on pnNothingSelected
	}
};
