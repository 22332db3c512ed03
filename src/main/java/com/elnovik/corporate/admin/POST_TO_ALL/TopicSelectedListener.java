/*
 * Records the id of the chosen topic by spinner position. When no topics loaded, position 0 is the
 * N/A placeholder and yields its empty id.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.view.View;
import android.widget.AdapterView;

class TopicSelectedListener implements AdapterView.OnItemSelectedListener {
    final PublicPost publicPost;
    TopicSelectedListener(PublicPost publicPost){
        super();
        this.publicPost=publicPost;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

        publicPost.id_topic=publicPost.topicId.get(position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
