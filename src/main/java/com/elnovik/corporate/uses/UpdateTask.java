/*
 * Posts a new invitation in the background by calling Invitation.invitationpost, which reads the
 * URL from Invitation's url field rather than from the execute argument. On "Success" it clears
 * the form, the saved coordinates and the whole preference file. On "Fail" or a null status it
 * sends the current form fields through sendSms with mode 200. Any other status, such as "blank",
 * only closes the progress dialog.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class UpdateTask extends AsyncTask<String, Void, String> {
	
private CustomDialogClass progressDialog1;

private final Dialog dialog;

final Invitation invitation;

UpdateTask(Invitation invitation) {
this.invitation = invitation;
this.dialog = new Dialog(invitation.context);

}

@Override
protected String doInBackground(String... url) {
	String status;
	status= invitation.invitationpost();
return status;
}

@Override
protected void onPostExecute(String status) {

	if (progressDialog1 != null) {
		progressDialog1.show(0);
	}

	// A null status comes from a failed fetch or parse, so it gets the same SMS fallback as
	// "Fail".
	if (status != null) {

		if (status.equals("Success")) {
			
			if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
			{
				invitation.showToast(invitation.getResources().getString(R.string.str_invitation_posted));
			}
			else
			{
				invitation.showToast(invitation.getResources().getString(R.string.str_invitation_posted));
			}

			invitation.edt_content.setText("");
			invitation.edt_venue.setText("");
			invitation.lat = "";
			invitation.lon = "";
			invitation.sharedpreferences = invitation
					.getSharedPreferences("com.elnovik.corporate.uses",
							Context.MODE_PRIVATE);
			// Clears the whole "com.elnovik.corporate.uses" file, including the saved coordinates and
			// "check", so the next post sends Lat and Long as "0" until a new location is picked.
			invitation.sharedpreferences.edit().clear().commit();
			invitation.txt_lattitude.setText("");
			invitation.txt_longitude.setText("");
			invitation.lat = "";
			invitation.lon = "";
			invitation.chk_box.setChecked(false);
			invitation.status1 ="";

		} else if (status.trim().equalsIgnoreCase("Fail")) {

			 invitation.sendSms(200, invitation.edt_venue.getEditableText().toString(), invitation.txt_initial.getText().toString(),invitation.txt_final.getText().toString(),  invitation.edt_content.getText().toString());
	
		}
	}
	else 
	{
		invitation.sendSms(200, invitation.edt_venue.getEditableText().toString(), invitation.txt_initial.getText().toString(),invitation.txt_final.getText().toString(),  invitation.edt_content.getText().toString());
	}

}

/**
 * The progress dialog is created only when GlobalLang is non-empty; otherwise none is shown and
 * onPostExecute finds nothing to close.
 */
@Override
protected void onPreExecute() {
	
	// show progress dialog
	if(!GlobalValue.GlobalLang.equalsIgnoreCase(""))
	{
		progressDialog1 = new CustomDialogClass(invitation);
		progressDialog1.show(1);
	}
	}
}
