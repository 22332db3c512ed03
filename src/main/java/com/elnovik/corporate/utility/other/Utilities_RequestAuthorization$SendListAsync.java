package com.elnovik.corporate.utility.other;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class Utilities_RequestAuthorization$SendListAsync extends AsyncTask<String, Void, Integer> {
    final Utilities_RequestAuthorization authorization;
    private final Dialog dialog;

    Utilities_RequestAuthorization$SendListAsync(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
        this.dialog = new Dialog(requestAuthorization);
    }

    @Override
    protected Integer doInBackground(String... params) {
        authorization.sendinglist();

        return Integer.valueOf(1);
    }

    @Override
    protected void onPostExecute(Integer result) {
        try {
            Log.e("TAG", "what is values of status---------------->>>>>>>" + authorization.status);
            authorization.progressDialog1.show(0);
            if (authorization.status == null) {
                Toast.makeText(authorization.getApplicationContext(), authorization.getResources().getString(R.string.pleasetryagain), Toast.LENGTH_SHORT).show();
            } else if (authorization.status.contains("Success")) {
                authorization.send_list.setText("");
                Toast.makeText(authorization.getApplicationContext(), authorization.getResources().getString(R.string.requestshavebeensend), Toast.LENGTH_SHORT).show();
            } else if (authorization.status.contains("Fail")) {
                Toast.makeText(authorization.getApplicationContext(), authorization.getResources().getString(R.string.pleasetryagain), Toast.LENGTH_SHORT).show();
            } else if (authorization.status.contains("Already Sent Request.")) {
                Toast.makeText(authorization.getApplicationContext(), authorization.getResources().getString(R.string.alreadysentrequest), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        authorization.progressDialog1 = new CustomDialogClass(authorization);
        authorization.progressDialog1.show(1);
    }
}
