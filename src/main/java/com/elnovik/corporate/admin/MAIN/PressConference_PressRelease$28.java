/*
 * Handles OK in the journalist selection dialog. It joins the phone numbers of all checked rows
 * with "-" into allJournalistSelectedID. If at least one row was checked, it swaps layouts by
 * journaListListForBothConferenceRelease: 1 shows the message compose layout, and any other value
 * shows the conference submit layout. The dialog is dismissed in either case.
 */
package com.elnovik.corporate.admin.MAIN;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

class PressConference_PressRelease$28 implements View.OnClickListener {
    final PressConference_PressRelease activity;
    final ListView listView1;
    final ArrayList nameRemarkList;

    PressConference_PressRelease$28(PressConference_PressRelease activity,
                                    ListView listView1, ArrayList nameRemarkList) {
        this.activity = activity;
        this.listView1 = listView1;
        this.nameRemarkList = nameRemarkList;
    }

    public void onClick(View v) {
        //gets checked list item positions
        SparseBooleanArray checked = listView1
                .getCheckedItemPositions();

        // i runs over nameRemarkList but also indexes journalistNumber, so journalistNumber needs
        // at least as many entries, in the same order.
        int noOfElementInArray = nameRemarkList.size();

        // Reset first so that selections from an earlier opening never carry over.
        activity.allJournalistSelectedID = "";

        boolean atLeastOneItemSelected = false;

        for (int i = 0; i < noOfElementInArray; i++) {
            if (checked.get(i)) {
                // selected numbers are joined with "-"
                if (activity.allJournalistSelectedID.equals("")) {

                    // Example: rows 0 and 2 checked with numbers 111 and 333. Row 0 sets the
                    // string to 111, and row 2 appends -333, giving 111-333.
                    activity.allJournalistSelectedID = activity.journalistNumber.get(i)
                            .toString();
                    atLeastOneItemSelected = true;

                } else {

                    activity.allJournalistSelectedID = activity.allJournalistSelectedID + "-";
                    activity.allJournalistSelectedID = activity.allJournalistSelectedID
                            + activity.journalistNumber.get(i).toString();
                    atLeastOneItemSelected = true;

                }

            }
        }

        // If nothing was checked, the layouts stay as they are and allJournalistSelectedID stays
        // empty.
        if (atLeastOneItemSelected) {


            if (activity.journaListListForBothConferenceRelease == 1) {

                activity.layout_chooseJournalistList.setVisibility(View.GONE);
                activity.layout_messageComposeLayout.setVisibility(View.VISIBLE);
            } else {

                activity.layout_conferenceReleaseSubmit.setVisibility(View.VISIBLE);
                activity.layout_pressConferenceLayout1.setVisibility(View.GONE);
            }
        }

        // Runs whether or not any row was selected.
        activity.dialog.dismiss();
    }
}
