package com.elnovik.corporate.admin.POST_TO_ALL;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a text post (Requestfor=7 Mode=3, ContentType=1) and reports the reply
 * {"Result":[{"Status":...}]}: on "Success" the message box is emptied.
 */
class SendClickListenerRequest implements Runnable {
    final SendClickListener listener;
    final String url;

    SendClickListenerRequest(SendClickListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        final PublicPost publicPost = listener.publicPost;
        publicPost.Result = null;
        try {
            String result = new JSONParsing().getJSONStringFromUrl(url);
            JSONArray status = new JSONObject(result).getJSONArray("Result");
            for (int i = 0; i < status.length(); i++) {
                publicPost.Result = status.getJSONObject(i).getString("Status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        publicPost.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                publicPost.hidePDialog();
                if ("Success".equalsIgnoreCase(publicPost.Result)) {
                    publicPost.messagePost.setText("");
                    publicPost.showToast(publicPost.getResources().getString(R.string.post_send_successfully));
                } else {
                    new ShowToastRunnable(publicPost).run();
                }
            }
        });
    }
}
