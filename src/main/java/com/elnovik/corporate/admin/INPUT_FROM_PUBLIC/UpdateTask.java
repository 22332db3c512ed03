/*
 * Background loader for SurveyQuestionResult: it shows a progress dialog, calls the activity's
 * getdata off the UI thread, then writes the parsed fields into the activity's views. It reaches
 * straight into the activity's package-private fields, so it must stay in the same package and run
 * only after onCreate has bound the views and set url. onPostExecute uses noofoption to pick which
 * option rows are visible, then fills every label and count. If any of that throws, it shows an
 * error toast instead.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class UpdateTask extends AsyncTask<String, Void, Integer>{
	private final Dialog dialog;
	final SurveyQuestionResult activity;
	/**
	 * Keeps the activity so all three callbacks can read and write its fields.
	 */
	UpdateTask(SurveyQuestionResult activity){
		this.activity=activity;
		dialog = new Dialog(activity);
	} 

	
	@Override
	protected void onPreExecute() {
// Runs on the UI thread before doInBackground. The dialog is stored in the activity's
// progressDialog1 field, and onPostExecute reaches the same instance through that field.
activity.progressDialog1  = new CustomDialogClass(activity);// Running the progress dialog on the user interface thread
		activity.progressDialog1.show(1);	
	}

	/**
	 * The URL passed to execute is never read here; getdata uses activity.url instead. The fixed
	 * return value 1 is not checked by onPostExecute, so a failed download still reaches it, and
	 * the failure shows up only as empty or stale fields.
	 */
	@Override
	protected Integer doInBackground(String... params) {
		
		activity.getdata();
		
		return 1;
	}
	
	
	/**
	 * Runs on the UI thread after doInBackground, so the fields that getdata wrote are visible
	 * here.
	 */
	@Override
	protected void onPostExecute(Integer result) {
		
		dialog.dismiss();
		activity.progressDialog1.show(0);	
		// This toast comes before the try, so it appears even when the try then fails.
		Toast.makeText(activity.getApplicationContext(),activity.getResources().getString(R.string.survey_new_data), Toast.LENGTH_SHORT).show();

		// Integer.valueOf throws NumberFormatException when noofoption is empty or not numeric.
		// That skips every text update below and shows the oopserrormsg toast instead.
		try{
				
					// show only as many option rows as the question has
					if(Integer.valueOf(activity.noofoption)==2){
						
						// Each branch sets every row from 3 to 8, so the result depends only on
						// the count. Rows 1 and 2 are never hidden.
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
					
					if(Integer.valueOf(activity.noofoption)==3){
						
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

					if(Integer.valueOf(activity.noofoption)==4){
						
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
					// Example: "5" shows rows 3, 4 and 5 and hides rows 6 to 8.
					if(Integer.valueOf(activity.noofoption)==5){
						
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
					if(Integer.valueOf(activity.noofoption)==6){
							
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
					if(Integer.valueOf(activity.noofoption)==7){
						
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
					// 8 is the largest count handled. A larger count, or one below 2, matches no
					// branch and keeps the visibility left by onCreate or by an earlier run.
					if(Integer.valueOf(activity.noofoption)==8){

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

					// Text is set on every view, hidden ones included, so a later visibility
					// change would show values that are already loaded.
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

				 }


		catch(Exception e){

			// Reached on any exception in the try, most often a non-numeric noofoption after a
			// failed download or parse.
			Toast.makeText(activity.getApplicationContext(), 
					activity.getResources().getString(R.string.oopserrormsg), Toast.LENGTH_SHORT).show();

		}

	}	
}
