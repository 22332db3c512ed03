/*
 * Runs the contact screen's network work on a background thread and applies the outcome on the UI
 * thread, branching on the activity's code field. Code 1 calls urlget, copies the loaded strings
 * into the EditTexts and caches them through controller.update_byID. Code 2 calls savechanges,
 * shows a toast based on status1 and caches the values only on "Success". onPreExecute stores a
 * new CustomDialogClass in progressDialog1 and calls show(1), and onPostExecute calls show(0) on
 * that same instance. All data moves through the activity's package-private fields, not through
 * the task's parameter or result.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

/**
 * The String passed to execute is not read here; the URL comes from the activity's url or url1
 * field, whichever the code branch uses.
 */
class ChangeContactDetails$UpdateTask extends AsyncTask<String, Void, Integer> {
	private final Dialog dialog;
	/**
	 * Shared with the UI thread: doInBackground writes the activity's string fields and
	 * onPostExecute reads them after it returns.
	 */
	final ChangeContactDetails activity;

	ChangeContactDetails$UpdateTask(ChangeContactDetails activity)
	{
		this.activity = activity;
		dialog = new Dialog(activity);
	}

	// code 1 loads the details, code 2 saves changes
	protected Integer doInBackground(String... params)
	{
		// The two checks test the same field, so at most one branch runs; any value other than 1
		// or 2 runs neither and still returns 1.
		if (activity.code == 1){
			activity.urlget();
		}
		if (activity.code == 2){
			activity.savechanges();
		}

		// The result is constant and onPostExecute does not read it.
		return 1;
	}

	protected void onPostExecute(Integer result)
	{
		// This call is outside the try, so it runs even if the updates below throw; the code 1
		// branch calls it again.
		this.activity.progressDialog1.show(0);

		try {
			if (activity.code == 1) {
				this.activity.progressDialog1.show(0);
				// Values are paired by position: v_fax receives emailname and venueid1 receives
				// emailid, the same pairing the venue save handler uses when it reads them back.
				activity.g_mobile.setText(activity.gr_mobile);
				activity.g_mobileperson.setText(activity.gr_mobileperson);
				activity.g_email.setText(activity.gr_email);
				activity.g_emailname.setText(activity.gr_emailname);
				activity.o_mobile.setText(activity.ot_mobile);
				activity.o_mobileperson.setText(activity.ot_mobileperson);
				activity.o_email.setText(activity.ot_email);
				activity.o_emailname.setText(activity.ot_emailname);
				activity.v_venue.setText(activity.address);
				activity.v_phone.setText(activity.mobile);
				activity.v_fax.setText(activity.emailname);
				activity.venueid1.setText(activity.emailid);
				activity.meetaddress1.setText(activity.address1);
				activity.meetemailid1.setText(activity.emailid1);
				activity.meetmobileNo1.setText(activity.mobile1);
				activity.emailName1.setText(activity.emailname1);
				activity.meetaddress2.setText(activity.address2);
				activity.meetemailid2.setText(activity.emailid2);
				activity.meetmobileNo2.setText(activity.mobile2);
				activity.emailName2.setText(activity.emailname2);
				activity.meetaddress3.setText(activity.address3);
				activity.meetemailid3.setText(activity.emailid3);
				activity.meetmobileNo3.setText(activity.mobile3);
				activity.emailName3.setText(activity.emailname3);
				activity.meetaddress4.setText(activity.address4);
				activity.meetemailid4.setText(activity.emailid4);
				activity.meetmobileNo4.setText(activity.mobile4);
				activity.emailName4.setText(activity.emailname4);

				// Caches the loaded values again, as urlget already did on the background thread.
				activity.controller.update_byID(activity.gr_mobile,
						activity.gr_mobileperson, activity.gr_email,
						activity.gr_emailname, activity.ot_mobile,
						activity.ot_mobileperson, activity.ot_email,
						activity.ot_emailname, activity.address,
						activity.mobile, activity.emailid, activity.emailname,
						activity.address1, activity.mobile1, activity.emailid1,
						activity.emailname1, activity.address2,
						activity.mobile2, activity.emailid2,
						activity.emailname2, activity.address3,
						activity.mobile3, activity.emailid3,
						activity.emailname3, activity.address4,
						activity.mobile4, activity.emailid4, activity.emailname4);
			}

			if (activity.code == 2) {
				String status = activity.status1;
				// status1 holds the Status of the last element savechanges parsed; if that request
				// failed it keeps its earlier value, initially "status", which leads to the else
				// branch.
				if (status.equals("Success")) {
					Toast.makeText(
							activity.getApplicationContext(),
							activity.getResources().getString(R.string.successfully_updated),
							Toast.LENGTH_SHORT).show();

					// Caches the in-memory strings, which the save handlers set from the fields
					// before sending, so the local store follows what was sent.
					activity.controller.update_byID(activity.gr_mobile,
							activity.gr_mobileperson, activity.gr_email,
							activity.gr_emailname, activity.ot_mobile,
							activity.ot_mobileperson, activity.ot_email,
							activity.ot_emailname, activity.address,
							activity.mobile, activity.emailid, activity.emailname,
							activity.address1, activity.mobile1, activity.emailid1,
							activity.emailname1, activity.address2,
							activity.mobile2, activity.emailid2,
							activity.emailname2, activity.address3,
							activity.mobile3, activity.emailid3,
							activity.emailname3, activity.address4,
							activity.mobile4, activity.emailid4, activity.emailname4);

				} else {
					Toast.makeText(
							activity.getApplicationContext(),
							activity.getResources().getString(
									R.string.please_try_again),
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			// Any runtime failure in the updates above ends with a generic toast instead of
			// propagating out of the callback.
			e.printStackTrace();
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getResources().getString(
							R.string.something_went_wrong),
					Toast.LENGTH_SHORT).show();
		}

	}

	protected void onPreExecute()
	{
		if (this.activity.code == 1) {
			// Both codes build the same kind of dialog, and each run gets a new instance.
			this.activity.progressDialog1 = new CustomDialogClass(activity);
		}

		if (this.activity.code == 2) {
			this.activity.progressDialog1 = new CustomDialogClass(activity);
		}
		this.activity.progressDialog1.show(1);

	}
}
