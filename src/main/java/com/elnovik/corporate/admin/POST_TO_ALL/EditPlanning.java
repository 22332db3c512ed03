package com.elnovik.corporate.admin.POST_TO_ALL;

import android.content.Intent;
import android.os.Bundle;

import com.elnovik.corporate.admin.ADD_EDIT.AddNewPlanning;

/**
 * Edits one plan (Requestfor=14 Mode=4). The "parameters" bundle from Planning carries planningId,
 * planname, description and benefeciary, shown for change. Planning closed itself when it
 * opened this screen, so saving or going back reopens it.
 */
public class EditPlanning extends AddNewPlanning {

	@Override
	protected String planMode() {
		return "4";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getBundleExtra("parameters");
		if (b != null) {
			planningId = b.getString("planningId", "");
			edt_name.setText(b.getString("planname"));
			edt_description.setText(b.getString("description"));
			edt_beneficiary.setText(b.getString("benefeciary"));
		}
	}

	@Override
	protected void onPlanSaved() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Planning.class));
		finish();
	}
}
