/*
 * Click handler that opens a confirmation dialog for hiding or unhiding a post. It stores the
 * row's post ID in invitation.Id1 and the new dialog in invitation.dialod. The cancel handler $7$1
 * and the OK handler $7$2 later read these to dismiss the dialog and send the request. The message
 * shown depends on the row's hidden-status text.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class Invitation$CustomListAdapter$7 implements View.OnClickListener {

	final Invitation$CustomListAdapter adapter;
	final TextView Id;
	final TextView HidePost;
	final InvitationGetterSetter m;
	final ViewGroup parent;
	
	Invitation$CustomListAdapter$7(Invitation$CustomListAdapter customlistadapter, ViewGroup parent,
			TextView Id, TextView HidePost, InvitationGetterSetter m) {
		this.adapter=customlistadapter;
		this.parent=parent;
		this.Id=Id;
		this.HidePost = HidePost;
		this.m=m;
	}

	public void onClick(View v)
	{

		// The row's parent view's parent must be a LinearLayout, or this cast throws.
		LinearLayout Linear = (LinearLayout) parent
				.getParent();

		adapter.invitation.Id1 = Id.getText()
				.toString();
		((TextView) Linear
				.findViewById(R.id.sendername1)).getText()
				.toString();
		String hide = HidePost.getText().toString();

		adapter.invitation.dialod = new Dialog(adapter.invitation);
		adapter.invitation.dialod
				.requestWindowFeature(Window.FEATURE_NO_TITLE);
		adapter.invitation.dialod.setContentView(R.layout.cutomdialogbox);
		adapter.invitation.dialod.show();

		TextView tvmsg = (TextView) adapter.invitation.dialod
				.findViewById(R.id.textDialog);

		Button cancel = (Button) adapter.invitation.dialod
				.findViewById(R.id.button2);
		Button ok = (Button) adapter.invitation.dialod
				.findViewById(R.id.button1);

		cancel.setOnClickListener(new Invitation$CustomListAdapter$7$1(this));
		ok.setOnClickListener(new Invitation$CustomListAdapter$7$2(this));

		// "Yes" in any case shows the unhide prompt; any other text, including empty, shows the
		// hide prompt.
		if (hide.equalsIgnoreCase("Yes")) {
			tvmsg.setText(adapter.invitation.getResources().getString(
					R.string.unhidePost));
		} else {
			tvmsg.setText(adapter.invitation.getResources().getString(
					R.string.hide_Post));
		}

	}
}
