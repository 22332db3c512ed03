/*
 * Validates and submits the text of the field selected by Flag. Flag 0 sends the biography as
 * RowID 1003, 1 the achievement as 1004, and 2 the vision as 1031, each through UrlHitting to
 * GlobalValue.EditProfile.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
	final EditProfile activity;

	SubmitClickListener(EditProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This is set to 5 just before the checks, so the branch taken depends only on Flag, and
		// any other Flag value sends nothing.
		activity.FlagSubmit=5;						
		if(activity.Flag==0 && activity.FlagSubmit==5){
			activity.Value = activity.editBiography.getText().toString();
			// An empty field is refused with a short toast instead of being posted;
			// whitespace-only text still passes, since the length is not trimmed.
			if(activity.Value.length()>0)
			{
				activity.RowId = "1003";
				try {
					activity.UrlHitting(GlobalValue.EditProfile,activity.RowId,activity.Value);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else{
				Toast.makeText(activity, "The Field Should not be Empty", Toast.LENGTH_SHORT).show();
			}

		}else if(activity.Flag==1 && activity.FlagSubmit==5){

			activity.Value = activity.editAchievment.getText().toString();
			if(activity.Value.length()>0)
			{
				activity.RowId = "1004";
				try {
					activity.UrlHitting(GlobalValue.EditProfile,activity.RowId,activity.Value);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else{
				Toast.makeText(activity, "The Field Should not be Empty", Toast.LENGTH_SHORT).show();
			}

		}else if(activity.Flag==2 && activity.FlagSubmit==5){

			activity.Value = activity.editVision.getText().toString();

			if(activity.Value.length()>0)
			{
				activity.RowId = "1031";
				try {
					activity.UrlHitting(GlobalValue.EditProfile,activity.RowId,activity.Value);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else{
				Toast.makeText(activity, "The Field Should not be Empty", Toast.LENGTH_SHORT).show();
			}

		}

	}
}
