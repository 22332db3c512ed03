/*
 * Volley error listener for the post-list request. It logs the error message under the activity's
 * TAG and hides the progress dialog so the screen is not left waiting.
 */
package com.elnovik.corporate.uses;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class PublicPost$14 implements Response.ErrorListener {
	final PublicPost publicPost;

	PublicPost$14(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
        public void onErrorResponse(VolleyError error) {
            VolleyLog.d(PublicPost.TAG, "Error: " + error.getMessage());           
            publicPost.hidePDialog();
        }
    }
