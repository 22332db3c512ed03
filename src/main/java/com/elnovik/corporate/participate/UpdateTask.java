/*
 * Fetches and displays survey results for SurveyResult off the main thread. onPreExecute creates
 * and shows the activity's progress dialog on the UI thread, and doInBackground calls the
 * activity's getdata to fill its string fields. onPostExecute, back on the UI thread, picks which
 * option rows to show from the parsed option count and copies the question, option texts,
 * per-option totals and overall total into the views. The task writes straight into the activity's
 * package-private fields, so both classes must stay in the same package.
 */
package com.elnovik.corporate.participate;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

/**
 * The progress type is unused, and the Integer result carries no information because
 * doInBackground returns 1 in every case.
 */
class UpdateTask extends AsyncTask<String, String, Integer> {
	private final Dialog dialog;
	final SurveyResult activity;

	UpdateTask(SurveyResult activity) {
		this.activity = activity;
		this.dialog = new Dialog(activity);
	}

	@Override
	protected Integer doInBackground(String... params) {
		// Blocks the worker thread for the network request and JSON parse; getdata catches its own
		// exceptions, so this step returns 1 even when nothing was loaded.
		activity.getdata();
		return 1;
	}

	protected void onPostExecute(Integer result) {
		dialog.dismiss();
		// progressDialog1 was created in onPreExecute, which AsyncTask runs before doInBackground,
		// so it is already set here.
		activity.progressDialog1.show(0);

		// Integer.valueOf throws NumberFormatException when getdata left noofoption empty or the
		// server sent a non-number. That skips every view update below and shows the error toast
		// instead, so the views keep their layout text.
		try {
			// Show only as many option rows as the question has
			if (Integer.valueOf(activity.noofoption) == 2) {
				// Every branch sets all of rows 3 to 8, so the outcome does not depend on their
				// earlier visibility. Rows 1 and 2 are never hidden, and a count outside 2 to 8,
				// such as 1 or 9, matches no branch and keeps the layout set in onCreate.
				activity.t_option3.setVisibility(View.GONE);
				activity.r_option3.setVisibility(View.GONE);
				activity.t_option4.setVisibility(View.GONE);
				activity.t_option5.setVisibility(View.GONE);
				activity.t_option6.setVisibility(View.GONE);
				activity.t_option7.setVisibility(View.GONE);
				activity.t_option8.setVisibility(View.GONE);
				activity.r_option4.setVisibility(View.GONE);
				activity.r_option5.setVisibility(View.GONE);
				activity.r_option6.setVisibility(View.GONE);
				activity.r_option7.setVisibility(View.GONE);
				activity.r_option8.setVisibility(View.GONE);
			}
			if (Integer.valueOf(activity.noofoption) == 3) {
				activity.t_option3.setVisibility(View.VISIBLE);
				activity.r_option3.setVisibility(View.VISIBLE);
				activity.t_option4.setVisibility(View.GONE);
				activity.t_option5.setVisibility(View.GONE);
				activity.t_option6.setVisibility(View.GONE);
				activity.t_option7.setVisibility(View.GONE);
				activity.t_option8.setVisibility(View.GONE);
				activity.r_option4.setVisibility(View.GONE);
				activity.r_option5.setVisibility(View.GONE);
				activity.r_option6.setVisibility(View.GONE);
				activity.r_option7.setVisibility(View.GONE);
				activity.r_option8.setVisibility(View.GONE);
			}
			if (Integer.valueOf(activity.noofoption) == 4) {
				activity.t_option3.setVisibility(View.VISIBLE);
				activity.r_option3.setVisibility(View.VISIBLE);
				activity.t_option4.setVisibility(View.VISIBLE);
				activity.r_option4.setVisibility(View.VISIBLE);
				activity.t_option5.setVisibility(View.GONE);
				activity.t_option6.setVisibility(View.GONE);
				activity.t_option7.setVisibility(View.GONE);
				activity.t_option8.setVisibility(View.GONE);
				activity.r_option5.setVisibility(View.GONE);
				activity.r_option6.setVisibility(View.GONE);
				activity.r_option7.setVisibility(View.GONE);
				activity.r_option8.setVisibility(View.GONE);
			}
			// For example, "5" parses to 5 and lands here, showing rows 3 to 5 and hiding 6 to 8;
			// the other equality tests fail, so only this branch changes anything.
			if (Integer.valueOf(activity.noofoption) == 5) {
				activity.t_option3.setVisibility(View.VISIBLE);
				activity.r_option3.setVisibility(View.VISIBLE);
				activity.t_option4.setVisibility(View.VISIBLE);
				activity.r_option4.setVisibility(View.VISIBLE);
				activity.t_option5.setVisibility(View.VISIBLE);
				activity.r_option5.setVisibility(View.VISIBLE);
				activity.t_option6.setVisibility(View.GONE);
				activity.t_option7.setVisibility(View.GONE);
				activity.t_option8.setVisibility(View.GONE);
				activity.r_option6.setVisibility(View.GONE);
				activity.r_option7.setVisibility(View.GONE);
				activity.r_option8.setVisibility(View.GONE);
			}
			if (Integer.valueOf(activity.noofoption) == 6) {
				activity.t_option3.setVisibility(View.VISIBLE);
				activity.r_option3.setVisibility(View.VISIBLE);
				activity.t_option4.setVisibility(View.VISIBLE);
				activity.r_option4.setVisibility(View.VISIBLE);
				activity.t_option5.setVisibility(View.VISIBLE);
				activity.r_option5.setVisibility(View.VISIBLE);
				activity.t_option6.setVisibility(View.VISIBLE);
				activity.r_option6.setVisibility(View.VISIBLE);
				activity.t_option7.setVisibility(View.GONE);
				activity.t_option8.setVisibility(View.GONE);
				activity.r_option7.setVisibility(View.GONE);
				activity.r_option8.setVisibility(View.GONE);
			}
			if (Integer.valueOf(activity.noofoption) == 7) {
				activity.t_option3.setVisibility(View.VISIBLE);
				activity.r_option3.setVisibility(View.VISIBLE);
				activity.t_option4.setVisibility(View.VISIBLE);
				activity.r_option4.setVisibility(View.VISIBLE);
				activity.t_option5.setVisibility(View.VISIBLE);
				activity.r_option5.setVisibility(View.VISIBLE);
				activity.t_option6.setVisibility(View.VISIBLE);
				activity.r_option6.setVisibility(View.VISIBLE);
				activity.t_option7.setVisibility(View.VISIBLE);
				activity.r_option7.setVisibility(View.VISIBLE);
				activity.t_option8.setVisibility(View.GONE);
				activity.r_option8.setVisibility(View.GONE);
			}
			if (Integer.valueOf(activity.noofoption) == 8) {
				activity.t_option3.setVisibility(View.VISIBLE);
				activity.r_option3.setVisibility(View.VISIBLE);
				activity.t_option4.setVisibility(View.VISIBLE);
				activity.r_option4.setVisibility(View.VISIBLE);
				activity.t_option5.setVisibility(View.VISIBLE);
				activity.r_option5.setVisibility(View.VISIBLE);
				activity.t_option6.setVisibility(View.VISIBLE);
				activity.r_option6.setVisibility(View.VISIBLE);
				activity.t_option7.setVisibility(View.VISIBLE);
				activity.r_option7.setVisibility(View.VISIBLE);
				activity.t_option8.setVisibility(View.VISIBLE);
				activity.r_option8.setVisibility(View.VISIBLE);
			}

			// All eight texts and totals are set, even for hidden rows, which keep their text but
			// take no layout space. r_total shows total_respond exactly as received rather than a
			// sum of the option counts.
			activity.questionmain.setText(activity.question);
			activity.t_option1.setText(activity.option1);
			activity.t_option2.setText(activity.option2);
			activity.t_option3.setText(activity.option3);
			activity.t_option4.setText(activity.option4);
			activity.t_option5.setText(activity.option5);
			activity.t_option6.setText(activity.option6);
			activity.t_option7.setText(activity.option7);
			activity.t_option8.setText(activity.option8);
			activity.r_option1.setText(activity.option1r);
			activity.r_option2.setText(activity.option2r);
			activity.r_option3.setText(activity.option3r);
			activity.r_option4.setText(activity.option4r);
			activity.r_option5.setText(activity.option5r);
			activity.r_option6.setText(activity.option6r);
			activity.r_option7.setText(activity.option7r);
			activity.r_option8.setText(activity.option8r);
			activity.r_total.setText(activity.total);

		} catch (Exception e) {

			Toast.makeText(
					activity.getApplicationContext(),
					activity.getResources().getString(
							R.string.unabletoloadtheresults),
					Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	protected void onPreExecute() {
		// Created here on the UI thread before the work starts and stored on the activity, where
		// onPostExecute reaches it again.
		activity.progressDialog1 = new CustomDialogClass(activity);
		activity.progressDialog1.show(1);
	}
}
