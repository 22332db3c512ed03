/*
 * Date-picker callback shared by both date fields. It stores the picked year, month and day on the
 * activity, then writes the date as day/month/year into fromdate when flag is 1, or into todate
 * when flag is 2. Any other flag value only updates the stored fields. The scroll listener later
 * sends these field texts to the server as the date range.
 */
package com.elnovik.corporate.uses;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class PublicPost$19 implements DatePickerDialog.OnDateSetListener {
	final PublicPost publicPost;

	PublicPost$19(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void onDateSet(DatePicker  view, int syear,
            int smonth, int sday) {
        publicPost.mYear = syear;
        publicPost.mMonth = smonth;
        publicPost.mDay = sday;
        if(publicPost.flag == 1){
            String date = new StringBuilder()
            // Month is 0 based, just add 1
            .append(publicPost.mDay).append("/").append(publicPost.mMonth + 1).append("/").append(publicPost.mYear).toString();
            publicPost.fromdate.setText(date);
        }else if(publicPost.flag == 2){
            String date = new StringBuilder()
            // Month is 0 based, just add 1
            .append(publicPost.mDay).append("/").append(publicPost.mMonth + 1).append("/").append(publicPost.mYear).toString();
            publicPost.todate.setText(date);
        }

    }
}
