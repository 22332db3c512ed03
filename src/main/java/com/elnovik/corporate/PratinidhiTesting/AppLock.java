/*
 * Gates entry to LinkPages behind a password screen that shows the user's id. On submit the typed
 * text is checked against the DataStore password when that value is usable, and otherwise against
 * the "password" entry in the TRACKER preferences. A match clears the appLockStatus and
 * notificationBlockStatus flags in TRACKER and then opens LinkPages. The activity finishes
 * whenever it stops, so leaving it always discards this instance.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.change.DataStore;

public class AppLock extends AppCompatActivity {

	DataStore dataStore;

	private TextView upid;
	EditText password;
	private Button submit, cancel;

	final void showMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * The comparison is exact and case-sensitive; both preference flags are written before
	 * LinkPages starts, and any exception in that block is only printed, so the user stays on this
	 * screen.
	 */
	final void validate(String fpassword1, String yuPassword) {

		if (fpassword1.equals(yuPassword)) {

			try {
				SharedPreferences userDetails = null;

				userDetails = getApplicationContext().getSharedPreferences(
						"TRACKER", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = userDetails.edit();
				editor.putBoolean("appLockStatus", false);
				editor.putBoolean("notificationBlockStatus", false);
                // commit writes synchronously, so both flags are stored before the next activity
                // is launched.
                editor.commit();
				Intent intent = new Intent(AppLock.this, LinkPages.class);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			showMessage("Please enter correct password.");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_lock);

		upid = (TextView) findViewById(R.id.upid);
		password = (EditText) findViewById(R.id.password);
		submit = (Button) findViewById(R.id.bapplock_submit);
		cancel = (Button) findViewById(R.id.bapplock_cancel);

		submit.setOnClickListener(submitListener);
		cancel.setOnClickListener(cancelListener);
		// The id is reloaded from GlobalValue.getID each time the screen is created, not taken
		// from an earlier value.
		GlobalValue.User_Id = GlobalValue.getID(this);
		upid.setText("UPID :   " + GlobalValue.User_Id);
		dataStore = new DataStore(this);
	}

	View.OnClickListener submitListener = new View.OnClickListener() {
		public void onClick(View v) {

			String fpassword = password.getText().toString().trim();
			String yuPassword = "";
			SharedPreferences userDetails = null;

			// Because the input is trimmed first, a password made only of spaces also counts as
			// blank.
			if (fpassword.equals(""))
				showMessage("Password should not be blank.");
			else {
				try {
					userDetails = getApplicationContext()
							.getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
					yuPassword = userDetails.getString("password", "");
					// This local String hides the EditText field of the same name for the rest of
					// this block.
					String password=dataStore.getPassword();
					// Prefer the stored password when it is set; otherwise fall back to the preference value
					if(!password.equalsIgnoreCase("NA") && !password.equalsIgnoreCase("") && !password.equalsIgnoreCase("0")){
						validate(fpassword, password);
					}
					else if (!yuPassword.equals("")) {
						validate(fpassword, yuPassword);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	};

	View.OnClickListener cancelListener = new View.OnClickListener() {
		public void onClick(View v) {

			finish();

		}
	};

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop means a user who leaves this screen has to open a fresh lock screen to
		// try again.
		finish();

	}
}
