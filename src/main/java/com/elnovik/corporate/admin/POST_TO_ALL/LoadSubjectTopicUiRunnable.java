/*
 * Binds the loaded subject and topic names to their spinners on the UI thread, after calling
 * show(0) on the progress dialog.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.widget.ArrayAdapter;

class LoadSubjectTopicUiRunnable implements Runnable {
    final LoadSubjectTopicRunnable loader;
    LoadSubjectTopicUiRunnable(LoadSubjectTopicRunnable loader)
    {
        super();
        this.loader=loader;
    }
    @Override
    public void run() {
        loader.publicPost.	progressDialog1.show(0);
        // With no topics, a placeholder N/A name with an empty id keeps the topic spinner
        // non-empty and keeps topicId aligned with the names for TopicSelectedListener. Subjects
        // get no placeholder.
        if (loader.publicPost.topicName.isEmpty()) {
            loader.publicPost.topicId.add("");
            loader.publicPost.topicName.add("N/A");
        }

        ArrayAdapter adapter1 = new ArrayAdapter(loader.publicPost,
                android.R.layout.simple_spinner_item, loader.publicPost.subjectName );
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loader.publicPost.subject.setAdapter(adapter1);

        ArrayAdapter adapter2 = new ArrayAdapter(loader.publicPost,
                android.R.layout.simple_spinner_item, loader.publicPost.topicName );
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loader.publicPost.topic.setAdapter(adapter2);


    }
}
