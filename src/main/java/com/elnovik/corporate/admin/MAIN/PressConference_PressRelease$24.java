/*
 * Handles the save button of the add-journalist dialog. It validates name, remark and number,
 * closes the dialog, and sends all four trimmed fields as URL-encoded parameters with
 * Requestfor=36 and MODE=2 through hitUrlForAddJournalistName.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

class PressConference_PressRelease$24 implements View.OnClickListener {
    final PressConference_PressRelease activity;
    final EditText editbox_name;
    final EditText editbox_remark;
    final EditText editbox_number;
    final EditText editbox_email;

    /**
     * The arguments arrive in the order name, remark, number, email; the third is named editText4
     * and the fourth editText3, matching the fields they fill.
     */
    PressConference_PressRelease$24(PressConference_PressRelease activity,
                                    EditText editText, EditText editText2, EditText editText4,
                                    EditText editText3) {
        this.activity = activity;
        editbox_name = editText;
        editbox_remark = editText2;
        editbox_number = editText4;
        editbox_email = editText3;
    }

    public void onClick(View v) {
        // Only name, remark and number are checked. The email is sent as typed, and when
        // validation fails nothing is sent and the dialog stays open.
        if (activity.validateAddEditData(editbox_name.getText().toString().trim(),
                editbox_remark.getText().toString().trim(), editbox_number
                        .getText().toString().trim())) {

            // dialog may be null, so it is checked first; the dialog is closed before the request
            // is built.
            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }
            try {

                // Each field is trimmed again and UTF-8 URL-encoded, so a name such as "A B" is
                // sent as A+B; these are the same trimmed values that passed validation.
                String url = "http://service.example/Service.aspx?"
                        + activity.longAndLscCellId.getProtocolUrlData()
                        + "&Requestfor=36&AppID="
                        + GlobalValue.AppId
                        + "&MODE=2"
                        + "&Name="
                        + URLEncoder.encode(
                        editbox_name.getText().toString().trim(),
                        "UTF-8")
                        + "&Remark="
                        + URLEncoder.encode(editbox_remark
                        .getText().toString().trim(), "UTF-8")
                        + "&PhoneNo="
                        + URLEncoder.encode(
                        editbox_number.getText().toString()
                                .trim(), "UTF-8")
                        + "&EmailId="
                        + URLEncoder.encode(
                        editbox_email.getText().toString()
                                .trim(), "UTF-8");

                activity.hitUrlForAddJournalistName(url);

            } catch (Exception ex) {
                // An encoding failure is only logged. The dialog is already closed and the user is
                // not told.
                ex.printStackTrace();
            }
        }
    }
}
