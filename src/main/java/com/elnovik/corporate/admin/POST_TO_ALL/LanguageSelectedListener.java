/*
 * Watches the language spinner and opens the OpenPageFor screen with RequestType 2 when the
 * selected item reads Other in any letter case. Any other choice does nothing here.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnovik.coporate.otherLanguage.OpenPageFor;

class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    final PublicPost publicPost;
    LanguageSelectedListener(PublicPost publicPost)
    {
        super();
        this.publicPost=publicPost;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position);
        // The check reads the post screen's language spinner rather than the parent passed in, so
        // it tests whatever item that spinner currently shows.
        if(publicPost.language.getSelectedItem().toString().equalsIgnoreCase("Other"))
        {
            Intent i=new Intent(publicPost,OpenPageFor.class);
            i.putExtra("RequestType", "2");
            publicPost.startActivity(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
