/*
 * Handles a failed post-list request by logging the error message under the screen's tag and
 * hiding the progress dialog. The list, pageNo (already advanced by the scroll listener) and the
 * load flag are left as they were.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class PostListErrorListener implements Response.ErrorListener {
    final PublicPost publicPost;
    PostListErrorListener(PublicPost publicPost) {
        super();
        this.publicPost=publicPost;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(PublicPost.TAG, "Error: " + error.getMessage());
       publicPost. hidePDialog();

    }
}
