/*
 * Opens a confirmation dialog when a row's hide control is tapped. It first stores the row's post
 * id on the activity, where the request listener later reads it. It then builds the dialog and
 * keeps it on the adapter so the AsyncTask can dismiss it. Finally it wires the two buttons and
 * picks the prompt from the row's current hidden text.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.corporate.admin.R;

class ListofLocalProblems$CustomForAllTheLocalProblemList$8 implements View.OnClickListener{
	
	final TextView postId,hidePost;
	final ViewGroup parent;
	final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
	final ViewInputGetSetAdmin item;
	ListofLocalProblems$CustomForAllTheLocalProblemList$8(ListofLocalProblems$CustomForAllTheLocalProblemList list, ViewGroup parent,TextView postId, TextView hidepost, ViewInputGetSetAdmin in)
	{
		
		adapter = list;
		this.parent=parent;
		this.postId=postId;
		hidePost=hidepost;
		item=in;
	
	}
	
	
	@Override
	public void onClick(View v) {
		
		// parent's own parent must be a LinearLayout, or the cast throws.
		LinearLayout r = (LinearLayout) (parent).getParent();

		adapter.localProblems.Id = postId.getText().toString();

		((TextView) r.findViewById(R.id.post_all_local_problems))
				.getText().toString();
		
		
		String IsHidden = hidePost.getText().toString();
		
		
		
		
		adapter.dialod = new Dialog(adapter.localProblems);

		adapter.dialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
		adapter.dialod.setContentView(R.layout.communication_dailog);

		adapter.dialod.show();
		
		final TextView Text = (TextView) adapter.dialod.findViewById(R.id.controld);
		 
		Button button_yes = (Button) adapter.dialod.findViewById(R.id.gotit);
		Button button_cancel = (Button) adapter.dialod.findViewById(R.id.cancel1);

		button_yes.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$8$1(this));
		
		// The cancel1 button gets the listener that sends the hide or unhide request.
		button_cancel.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$8$2(this));
		
		
		
		// Yes in any case asks to disclose; any other text, empty included, asks to hide.
		if (IsHidden.equalsIgnoreCase("Yes")) {

			
			Text.setText(adapter.localProblems.getResources().getString(R.string.discloseit));
			
		
		}

		else {

			
			Text.setText(adapter.localProblems.getResources().getString(R.string.hideit));
		}
		
	
	}

}
