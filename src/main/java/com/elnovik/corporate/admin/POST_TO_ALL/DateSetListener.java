/*
 * Receives the date chosen in the picker and stores it on the post screen. It writes the date as
 * day/month/year into the from or to field that flag selects.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final PublicPost publicPost;
    DateSetListener(PublicPost publicPost) {
        super();
        this.publicPost=publicPost;
    }


    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        publicPost.mYear = year;
        // DatePicker months start at 0, hence the +1 below: day 5 with monthOfYear 2 is shown as
        // 5/3/ followed by the year.
        publicPost.mMonth = monthOfYear;
        publicPost.mDay = dayOfMonth;
        // Flag 1 comes from the from-date click and flag 2 from the to-date click. Any other flag
        // stores the date without updating a field.
        if(publicPost.flag==1)
        {
            publicPost.fromdate.setText(new StringBuilder().append(publicPost.mDay).append("/").append(publicPost.mMonth + 1).append("/").append(publicPost.mYear));
        }
        else if(publicPost.flag==2)
        {
            publicPost.todate.setText(new StringBuilder().append(publicPost.mDay).append("/").append(publicPost.mMonth + 1).append("/").append(publicPost.mYear));
        }

    }
}
