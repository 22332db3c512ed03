/*
 * Fetches a survey question off the UI thread for a notification. getData on the Survey_user
 * activity fills the activity's question fields, then onPostExecute redraws them with
 * displayLayout, after pairing the activity's progressDialog1 show(1) with show(0).
 */
package com.elnovik.corporate.participate;

import android.app.Dialog;
import android.os.AsyncTask;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class SurveyUserNewUpdateTask extends AsyncTask<String, Void, Integer> {

	final Survey_user surveyUser;

	private final Dialog dialog;

	SurveyUserNewUpdateTask(Survey_user surveyUser) {
		this.surveyUser = surveyUser;
		this.dialog = new Dialog(surveyUser);
	}

	protected Integer doInBackground(String... url) {

		surveyUser.getData();

		return 1;

	}

	protected void onPreExecute() {

		surveyUser.progressDialog1 = new CustomDialogClass(surveyUser);
		surveyUser.progressDialog1.show(1);

	}

	protected void onPostExecute(Integer result) {

		dialog.dismiss();
		surveyUser.progressDialog1.show(0);

		surveyUser.displayLayout();

	}

}
