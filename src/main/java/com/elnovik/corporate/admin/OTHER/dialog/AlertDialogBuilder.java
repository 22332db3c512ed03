/*
 * Shows a two-button confirmation dialog whose message is picked by a request code, and on OK runs
 * the SMS-sending event with the caller's text. showAlertDialog stores the context as an Activity
 * in the activity field, which performEvent later reads for its cancellation toast, so
 * showAlertDialog must run first. The context passed in must be an Activity or the casts fail.
 */
package com.elnovik.corporate.admin.OTHER.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.elnovik.corporate.impfunction.SMSENDER;

public class AlertDialogBuilder {
    public static final int SEND_SMS_REQUEST = 100;
    public static final int SOMETHING_WENT_WRONG = 200;
    private Activity activity;

    /**
     * Maps a request code to a string resource; a code other than the two constants yields an
     * empty message.
     */
    private String setAlertMessage(int method, Context context) {
        String alertMsg = "";
        Activity activity = (Activity) context;
        switch (method) {
            case SEND_SMS_REQUEST:
                alertMsg = activity.getString(R.string.confirm_send_sms_msg);
                break;
            case SOMETHING_WENT_WRONG:
                alertMsg = activity.getString(R.string.something_went_wrong);
                break;
        }
        return alertMsg;
    }

    /*
        * Here if new switched on request code, new event will be defined
     */
    final void performEvent(int requestCode, String msg, Context context) {
        switch (requestCode) {
            case SEND_SMS_REQUEST:
                SMSENDER.sendSMS(context, msg);
                return;
        }
        // Runs for a request code with no event above. It relies on the activity field that
        // showAlertDialog sets.
        Toast.makeText(context, activity.getString(R.string.action_cancelled), Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(final Context context, final int id, final String msg) {
        activity = (Activity) context;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(setAlertMessage(id, context));
        dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK always passes SEND_SMS_REQUEST, whatever id chose the message, so the SMS
                // branch of performEvent runs with msg.
                performEvent(SEND_SMS_REQUEST, msg, context);
            }
        });
        dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }
}
