package com.elnovik.corporate.impfunction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows a broadcast message pushed to all users (GCM id 122): its title, the sender's name, the
 * content and the date and time. Closing the dialog ends the screen.
 */
public class AllDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String name = getIntent().getStringExtra("Name");
        String content = getIntent().getStringExtra("Content");
        String dateTime = getIntent().getStringExtra("DateTime");

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage((name == null ? "" : name + "\n\n")
                        + (content == null ? "" : content + "\n\n")
                        + (dateTime == null ? "" : dateTime))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
