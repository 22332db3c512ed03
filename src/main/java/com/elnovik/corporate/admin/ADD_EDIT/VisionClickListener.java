/*
 * Switches the edit screen to the vision tab. It shows only the vision field, highlights the
 * vision button, and starts a new UpdateTask that loads the stored text for RowID 1031 into that
 * field.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.graphics.Color;
import android.view.View;

import com.elnovik.corporate.admin.R;

class VisionClickListener implements View.OnClickListener {
	final EditProfile activity;

	VisionClickListener(EditProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Flag 2 makes UpdateTask and SubmitClickListener use the vision field.
		activity.Flag=2;
		activity.editBiography.setVisibility(View.GONE);
		activity.editAchievment.setVisibility(View.GONE);
		activity.editVision.setVisibility(View.VISIBLE);

		activity.btn_biography.setTextColor(Color.parseColor("#ffffff"));			
		activity.btn_achivement.setTextColor(Color.parseColor("#ffffff"));
		activity.btn_Vision.setTextColor(Color.parseColor("#08088A"));

		activity.btn_biography.setBackgroundResource(R.drawable.bagroundchng_other);
		activity.btn_achivement.setBackgroundResource(R.drawable.bagroundchng_other);
		activity.btn_Vision.setBackgroundResource(R.drawable.bagroundchng);

		activity.urlget = "http://corporate-admin.example/Service.aspx?"+activity.longAndLscCellId.getProtocolUrlData()+"&Requestfor=9"
				+ "&AppID=" + GlobalValue.AppId+"&Mode=1&RowID=1031";
		// Each click needs a new task, since an AsyncTask instance can execute only once.
		activity.updatetask = new UpdateTask(activity);
		activity.updatetask.execute(activity.urlget);
	}
}
