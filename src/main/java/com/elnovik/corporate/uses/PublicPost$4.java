/*
 * Spinner listener for the language choice. When the spinner's selected item reads "Other" in any
 * case, it opens OpenPageFor with RequestType "2"; any other selection does nothing. It reads the
 * choice from the language spinner itself rather than from the position it is given.
 */
package com.elnovik.corporate.uses;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnovik.coporate.otherLanguage.OpenPageFor;

class PublicPost$4 implements AdapterView.OnItemSelectedListener {
	final PublicPost publicPost;

	PublicPost$4(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		parent.getItemAtPosition(position);
		if(publicPost.language.getSelectedItem().toString().equalsIgnoreCase("Other")){
			Intent intent = new Intent(publicPost,
					OpenPageFor.class);
			intent.putExtra("RequestType","2");
				
			
            publicPost.startActivity(intent);
		}

	 	     
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}};
