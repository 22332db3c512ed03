/*
 * Finishes the activity when clicked; it is kept in the activity's BackPressed field.
 */
package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import android.view.View;

class OpenWebHistrory$3 implements View.OnClickListener {

    final OpenWebHistrory histrory;

    OpenWebHistrory$3(final OpenWebHistrory histrory) {
        super();
        this.histrory = histrory;
    }

    @Override
    public void onClick(View view) {
        histrory.finish();
    }
}
