/*
 * Sends the chosen answer off the UI thread. getdata on Survey_user posts its requestUrl and
 * stores the reply in resultStatus, which onPostExecute reads on the UI thread to decide whether
 * to leave for SurveyResult.
 */
package com.elnovik.corporate.participate;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class SurveyUserUpdateTask extends AsyncTask<String, Void, Integer> {

	final Survey_user surveyUser;

	private final Dialog dialog;

	SurveyUserUpdateTask(Survey_user surveyUser) {
		this.surveyUser = surveyUser;
		this.dialog = new Dialog(surveyUser);
	}

	protected Integer doInBackground(String... url) {

		surveyUser.getdata();

		return 1;

	}

	private CustomDialogClass progressDialog1;

	protected void onPreExecute() {

		progressDialog1 = new CustomDialogClass(surveyUser);
		progressDialog1.show(1);


	}

	protected void onPostExecute(Integer result) {

		dialog.dismiss();
		progressDialog1.show(0);

			// Both "Success" and "Already Submitted" replace this screen with SurveyResult; any
			// other status, including null after a failed request, leaves the user on the
			// question.
			if ("Success".equals(surveyUser.resultStatus)) {

				Intent refresh = new Intent(surveyUser, SurveyResult.class);
				surveyUser.startActivity(refresh);
				surveyUser.finish();

			}

			if ("Already Submitted".equals(surveyUser.resultStatus)) {
				Intent refresh = new Intent(surveyUser, SurveyResult.class);
				surveyUser.startActivity(refresh);
				surveyUser.finish();
			}

	}
}
