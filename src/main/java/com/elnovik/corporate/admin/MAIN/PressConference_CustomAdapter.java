/*
 * Binds each PressConference_SetterGetter in the list to a row of four edit boxes and an edit
 * button, and tapping that button opens a full-screen dialog prefilled with the entry's stored
 * values. Submitting the dialog validates name, remark and number, then builds a GET URL that
 * carries MODE=3, the person type given to the constructor and the old phone number.
 * hitUrlForAddJournalistName fetches and parses the reply on a single-thread executor. On the UI
 * thread it then shows a toast and closes both the progress dialog and the edit dialog. The
 * dialog, its edit boxes and progressDialog1 are shared fields, so the callbacks always act on the
 * most recently opened dialog.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PressConference_CustomAdapter extends BaseAdapter {
    Context activity;
    /**
     * Raw list: getView and the click handler cast every element to PressConference_SetterGetter,
     * so an element of any other type throws ClassCastException when its row is drawn.
     */
    List setterGetters;
    private LayoutInflater inflater = null;
    private CustomDialogClass progressDialog1;
    Dialog dialog;
    /**
     * Reassigned on each editRecordData call; the submit listener reads whichever dialog's boxes
     * were assigned last.
     */
    EditText dialog_editbox_name, dialog_editbox_remark, dialog_editbox_number, dialog_editbox_email;
    /**
     * Reassigned on every getView call; the click handler does not read these, it reads the list
     * entry by position.
     */
    private EditText editbox_name, editbox_remark, editbox_number, editbox_email;
    private Button button;

    /**
     * Refreshed on every getView call, so the submit URL uses the location from the latest row
     * bind, not from the moment the dialog opened.
     */
    LatLongAndLscCellId longAndLscCellId;
    /**
     * 1, 2 or 3 picks the dialog heading; the same value is sent as PersonType.
     */
    private int Type;


    public PressConference_CustomAdapter(Activity activity, List setterGetters, int type) {
        this.activity = activity;
        this.setterGetters = setterGetters;
        Type = type;
    }

    @Override
    public int getCount() {
        // Rows are read straight from setterGetters by position; getItem and getItemId below
        // return fixed values.
        return setterGetters.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

        // The inflater is fetched once and kept for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row view is reused as is; only a missing one is inflated.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.customise_dialog_box_for_pressconference, null);

        editbox_name = (EditText) convertView.findViewById(R.id.editbox_name_pressconference);
        editbox_remark = (EditText) convertView.findViewById(R.id.editbox_remark_pressconference);
        editbox_number = (EditText) convertView.findViewById(R.id.editbox_number_pressconference);
        editbox_email = (EditText) convertView.findViewById(R.id.editbox_email_pressconference);
        button = (Button) convertView.findViewById(R.id.edit_records_pressconference);


        // Every field is set on each call because a recycled view may still show another
        // position's text.
        editbox_name.setText(((PressConference_SetterGetter) setterGetters.get(position)).getName());
        editbox_remark.setText(((PressConference_SetterGetter) setterGetters.get(position)).getRemark());
        editbox_number.setText(((PressConference_SetterGetter) setterGetters.get(position)).getNumber());
        editbox_email.setText(((PressConference_SetterGetter) setterGetters.get(position)).getEmaiID());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Values come from the stored entry at click time, so text typed into the row's
                // boxes is not what the dialog shows.
                String name = ((PressConference_SetterGetter) setterGetters.get(position)).getName();
                String remark = ((PressConference_SetterGetter) setterGetters.get(position)).getRemark();
                String number = ((PressConference_SetterGetter) setterGetters.get(position)).getNumber();
                String emailId = ((PressConference_SetterGetter) setterGetters.get(position)).getEmaiID();

                // Any exception while building the dialog is logged and no dialog appears.
                try {
                    editRecordData(name, remark, number, emailId);

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }


    final void editRecordData(final String name, final String remark, final String phone, final String email_ID) {

        // A new dialog is built on every click and replaces the one held in the field.
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.pop_up_for_select_journalist);
        dialog.setTitle("Add Edit Journalist List");

        dialog_editbox_name = (EditText) dialog.findViewById(R.id.editbox_popup_journalist_name);
        dialog_editbox_remark = (EditText) dialog.findViewById(R.id.editbox_popup_journalist_post);
        dialog_editbox_number = (EditText) dialog.findViewById(R.id.editbox_popup_journalist_number);
        dialog_editbox_email = (EditText) dialog.findViewById(R.id.editbox_popup_journalist_email);

        TextView text = (TextView) dialog.findViewById(R.id.text);

        Button submit_changes_button = (Button) dialog.findViewById(R.id.submit_journalist_name);
        Button discard_changes_button = (Button) dialog.findViewById(R.id.discard_journalist_name);

        // A type outside 1 to 3 leaves the heading text as the layout defines it.
        if (Type == 1) {
            text.setText("Edit Journalist");
        } else if (Type == 2) {
            text.setText("Edit Police");
        } else if (Type == 3) {
            text.setText("Edit Administration");
        }

        dialog_editbox_name.setText(name);
        dialog_editbox_remark.setText(remark);
        dialog_editbox_number.setText(phone);
        dialog_editbox_email.setText(email_ID);

        discard_changes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });

        submit_changes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Email is not checked; the three other trimmed values must pass
                // validateAddEditData before anything is sent.
                if (validateAddEditData(dialog_editbox_name.getText().toString().trim(), dialog_editbox_remark.getText().toString().trim(), dialog_editbox_number.getText().toString().trim())) {

                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to leave url null.
                    String url = null;
                    try {
                        // New values are trimmed and form-encoded (for example "A B" becomes
                        // "A+B"), while OldPhoneNo sends the untrimmed stored number that the
                        // record had before editing.
                        url = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=36&AppID="
                                + GlobalValue.AppId + "&MODE=3&PersonType=" + Type + "&Name=" + URLEncoder.encode(dialog_editbox_name.getText().toString().trim(), "UTF-8") + "&Remark=" + URLEncoder.encode(dialog_editbox_remark.getText().toString().trim(), "UTF-8") + "&PhoneNo=" + URLEncoder.encode(dialog_editbox_number.getText().toString().trim(), "UTF-8") + "&EmailId=" + URLEncoder.encode(dialog_editbox_email.getText().toString().trim(), "UTF-8") + "&OldPhoneNo=" + URLEncoder.encode(phone, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    try {
                        hitUrlForAddJournalistName(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        dialog.show();
    }


    /**
     * Each call makes its own single-thread executor; shutdown right after submit lets the queued
     * task finish and then ends the thread.
     */
    final void hitUrlForAddJournalistName(final String url) {

        Log.i("URL ", "url is " + url);
        progressDialog1 = new CustomDialogClass(activity);


        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {


                try {
                    JSONParsing jParser = new JSONParsing();
                    String json = jParser.getJSONStringFromUrl(url);

                    // The reply must be a JSON array whose first element is a JSON object, or the
                    // text of one, holding Status; for [{"Status":"Updated"}] getString(0) returns
                    // the object's text, which is parsed again here.
                    final JSONArray array = new JSONArray(json);
                    Log.i("URL array ", "array url is " + array);
                    if (array != null) {
                        final JSONObject object = new JSONObject(array.getString(0));

                        ((Activity) activity).runOnUiThread(new Runnable() {
                            public void run() {

                                try {

                                    // Only Status "Updated", in any letter case, counts as
                                    // success; every other status shows the not-working message.
                                    if (object.getString("Status").equalsIgnoreCase("Updated")) {
                                        displayMessage(activity.getResources().getString(R.string.messsage_edit_sucssesfully));
                                    } else {
                                        displayMessage(activity.getResources().getString(R.string.text_url_not_working));
                                    }
                                    dismissProgressbarAndDialoge();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    displayMessage(activity.getResources().getString(R.string.text_url_not_working));
                                    dismissProgressbarAndDialoge();
                                }
                            }
                        });
                    } else {
                        displayMessage(activity.getResources().getString(R.string.text_url_not_working));
                        dismissProgressbarAndDialoge();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    ((Activity) activity).runOnUiThread(new Runnable() {
                        public void run() {
                            displayMessage(activity.getResources().getString(R.string.text_url_not_working));
                            dismissProgressbarAndDialoge();
                        }
                    });
                }
            }
        });
        executor.shutdown();
        // The progress dialog is shown after the task is queued; dismissProgressbarAndDialoge
        // later calls show(0) on this same instance.
        progressDialog1.show(1);

    }

    final void dismissProgressbarAndDialoge() {

        progressDialog1.show(0);

        // dialog stays null until a first edit dialog has been opened.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Checks run in order, and the first failure shows its message and returns false; for example
     * "12345678" (8 characters) fails the length check and "9876543210" (10) passes; only length
     * is checked, not whether the characters are digits.
     */
    final boolean validateAddEditData(String name, String remark, String number) {
        boolean validateTrue = false;

        if (name.equals("")) {
            displayMessage(activity.getResources().getString(R.string.error_for_name_journalist));

        } else if (remark.equals("")) {
            displayMessage(activity.getResources().getString(R.string.error_for_post_journalist));

        } else if (number.equals("")) {
            displayMessage(activity.getResources().getString(R.string.error_for_number_journalist));

        } else if (number.length() < 9 || number.length() > 12) {
            displayMessage(activity.getResources().getString(R.string.invalid_mobile_no));

        } else {
            validateTrue = true;
        }

        return validateTrue;

    }


    /**
     * Uses the adapter's context, so it must run on the UI thread.
     */
    final void displayMessage(String toastString) {
        Toast.makeText(activity, toastString, Toast.LENGTH_LONG).show();
    }


}
