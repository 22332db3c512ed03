/*
 * Records the id of the chosen subject by using the spinner position as an index into subjectId.
 * That list is filled in the same order as the names the spinner shows.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.view.View;
import android.widget.AdapterView;

class SubjectSelectedListener implements AdapterView.OnItemSelectedListener {
    final PublicPost publicPost;

    SubjectSelectedListener(PublicPost publicPost) {
        super();
        this.publicPost=publicPost;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

        publicPost.id_subject=publicPost.subjectId.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
