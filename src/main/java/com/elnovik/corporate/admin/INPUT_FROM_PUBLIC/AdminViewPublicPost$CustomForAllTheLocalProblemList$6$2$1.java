/*
 * AsyncTask that sends the hide/restore request for a post and applies the result to the row.
 * onPreExecute installs a new progress dialog. doInBackground fetches the URL, stores the last
 * Status on the activity, and maps it to the adapter's flag and to this task's success field.
 * onPostExecute closes the dialogs, then updates the model's hidden state, the row icon and the
 * adapter. flag lives on the adapter, so it holds only the outcome of the most recent request.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2$1
        extends AsyncTask<String, Void, Void> {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2 clickListener;
    final String url;
    /**
     * success stays false unless a hide or unhide status arrives; onPostExecute reads it on the UI
     * thread after doInBackground returns.
     */
    private boolean success;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2$1(AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2 clickListener, String url) {
        this.clickListener = clickListener;
        this.url = url;
    }

    protected Void doInBackground(String[] params) {
        String jsonString = new JSONParsing().getJSONStringFromUrl(this.url);
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            new JSONObject();
            // Only the last element's Status survives the loop.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.clickListener.listener.list.adminViewPublicPost.status = jsonObject.getString("Status");
            }
            // flag 4 marks a restored post, 3 a hidden one
            try{
                if(this.clickListener.listener.list.adminViewPublicPost.status.equalsIgnoreCase("Successully UnHide"))
                {
                    this.clickListener.listener.list.flag=4;
                    this.success=true;
                    this.clickListener.listener.list.adminViewPublicPost.bool=true;
                }
                else if(this.clickListener.listener.list.adminViewPublicPost.status.equalsIgnoreCase("Successully Hide"))
                {
                    this.clickListener.listener.list.flag=3;
                    this.success=true;
                }
                else if(this.clickListener.listener.list.adminViewPublicPost.status.contains("Fail"))
                {
                    // A Fail status only clears bool; success stays false, so the retry toast
                    // appears.
                    this.clickListener.listener.list.adminViewPublicPost.bool=false;
                }

            }catch(Exception e){
                this.clickListener.listener.list.adminViewPublicPost.bool=false;
            }
        }catch(Exception e1){
            // A network or parse error skips all of the status mapping, so success stays false and
            // onPostExecute shows the retry toast.
            e1.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // progressDialog1 and dialod live on shared objects and are null-checked before use.
        if (this.clickListener.listener.list.adminViewPublicPost.progressDialog1 != null) {
            this.clickListener.listener.list.adminViewPublicPost.progressDialog1.show(0);
        }
        if (this.clickListener.listener.list.dialod != null) {
            this.clickListener.listener.list.dialod.dismiss();
        }
        // The icon is reset and made visible before the success check, so even a failed request
        // leaves user_hide visible with its image resource cleared.
        this.clickListener.listener.holder.user_hide.setImageResource(0);
        this.clickListener.listener.holder.user_hide.setVisibility(View.VISIBLE);
        if (!this.success) {
            Toast.makeText(this.clickListener.listener.list.activity, this.clickListener.listener.list.adminViewPublicPost.getResources().getString(R.string.TRY_AFTER_SOMEWHILE_ALERT), Toast.LENGTH_SHORT).show();
            return;
        }
        // flag 3 sets IsHidden to "Yes" with the hide_post1_m background; any other flag on
        // success, which here is 4, sets "No" with hide_post.
        if (this.clickListener.listener.list.flag == 3) {
            this.clickListener.listener.m.setIsHidden("Yes");
            this.clickListener.listener.holder.user_hide.setBackgroundResource(R.drawable.hide_post1_m);
        } else {
            this.clickListener.listener.m.setIsHidden("No");
            this.clickListener.listener.holder.user_hide.setBackgroundResource(R.drawable.hide_post);
        }
        this.clickListener.listener.list.notifyDataSetChanged();
        Toast.makeText(this.clickListener.listener.list.activity, this.clickListener.listener.list.adminViewPublicPost.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is built from the activity and stored on it, replacing any earlier
        // progressDialog1.
        this.clickListener.listener.list.adminViewPublicPost.progressDialog1 = new CustomDialogClass(this.clickListener.listener.list.adminViewPublicPost);
        this.clickListener.listener.list.adminViewPublicPost.progressDialog1.show(1);
    }
}
