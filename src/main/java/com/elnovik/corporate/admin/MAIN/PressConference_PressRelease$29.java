/*
 * Select-all checkbox in the journalist dialog. Checking it marks every row of listView1 and
 * relabels it "DeSelect All"; unchecking clears every row and relabels it "Select All".
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;

class PressConference_PressRelease$29 implements View.OnClickListener {
    final PressConference_PressRelease activity;
    final ArrayList nameRemarkList;
    final ListView listView1;

    PressConference_PressRelease$29(PressConference_PressRelease activity,
                                    ArrayList nameRemarkList, ListView listView1) {
        this.activity = activity;
        this.nameRemarkList = nameRemarkList;
        this.listView1 = listView1;
    }

    public void onClick(View view) {
        // The clicked view is cast to CheckBox, so this listener belongs only on a CheckBox; its
        // state is read after the click has already toggled it.
        boolean checkBox = ((CheckBox) view).isChecked();
        //check if checkBox is check or not
        if (checkBox) {
            activity.selectDeselectAll.setText("DeSelect All");

            //select all items if checkbox is checked
            for (int i = 0; i < nameRemarkList.size(); i++) {
                // setItemChecked updates the checked positions that
                // PressConference_PressRelease$28 reads when OK is pressed.
                listView1.setItemChecked(i, true);
            }
        } else {

            activity.selectDeselectAll.setText("Select All");
            //deselect all if checkbox is not checked
            for (int i = 0; i < nameRemarkList.size(); i++) {
                listView1.setItemChecked(i, false);
            }
        }
    }

}
