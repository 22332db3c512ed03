/*
 * Switches the edit screen back to the biography tab. It highlights the biography button, shows
 * only the biography field, and starts a new UpdateTask that loads the stored text for RowID 1003,
 * the same request onCreate sends.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.graphics.Color;
import android.view.View;

import com.elnovik.corporate.admin.R;

class BiographyClickListener implements View.OnClickListener {
	final EditProfile activity;

	BiographyClickListener(EditProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Flag 0 is also the starting value, and it selects the biography field in UpdateTask and
		// SubmitClickListener.
		activity.Flag=0;			
		activity.btn_biography.setBackgroundResource(R.drawable.bagroundchng);
		activity.btn_achivement.setBackgroundResource(R.drawable.bagroundchng_other);
		activity.btn_Vision.setBackgroundResource(R.drawable.bagroundchng_other);
		activity.btn_biography.setTextColor(Color.parseColor("#08088A"));			
		activity.btn_achivement.setTextColor(Color.parseColor("#ffffff"));
		activity.btn_Vision.setTextColor(Color.parseColor("#ffffff"));

		activity.editBiography.setVisibility(View.VISIBLE);
		activity.editAchievment.setVisibility(View.GONE);
		activity.editVision.setVisibility(View.GONE);

		activity.urlget = "http://corporate-admin.example/Service.aspx?"+activity.longAndLscCellId.getProtocolUrlData()+"&Requestfor=9"
				+ "&AppID=" + GlobalValue.AppId+"&Mode=1&RowID=1003";

		// Each click builds a new task because an AsyncTask instance can run only once.
		activity.updatetask = new UpdateTask(activity);
		activity.updatetask.execute(activity.urlget);
	}
}
