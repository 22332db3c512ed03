/*
 * Posts the activity's prepared parameters to a web service on a background thread, then, on the
 * main thread, opens a portal page in a browser with the returned text appended as the _FK query
 * value.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import android.os.AsyncTask;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.OpenBrowserActivity;
import com.elnovik.parsingposturl.PostUrlConnection;

 class AddFacebookSecretKeyTask extends AsyncTask<Void, Void, String> {

		final AdminAddEdit_Index activity;
		final CustomDialogClass progressDialog;
		AddFacebookSecretKeyTask(AdminAddEdit_Index activity,CustomDialogClass progressDialog) {
			this.activity = activity;
			this.progressDialog=progressDialog;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show(1);
		}

		@Override
		protected String doInBackground(Void... params) {
			String stringUrl = "http://webservice.example/WebServices/UrlEncoder.asmx/SetUrlReq";
			String result = PostUrlConnection.makePostRequest(stringUrl,
					activity.parameters);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null result skips the browser. The dialog call after this block still runs either
			// way.
			if (result != null) {
							new OpenBrowserActivity().openBrowser(activity,
									"http://portal.example/AddFBKeySecret.aspx?_FK=" + result);
						
			}
			progressDialog.show(0);
		}
	}
