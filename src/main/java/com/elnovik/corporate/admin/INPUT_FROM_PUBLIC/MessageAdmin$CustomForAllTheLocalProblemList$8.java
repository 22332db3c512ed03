/*
 * Reacts to a spinner choice by comparing the selected text, case-insensitively, with the
 * ThroughPhone, WebAudio and WebVideo resource strings. The phone choice only writes a log line.
 * Audio and video both call admin.openSpecificUrl with the same fixed address. Any other text does
 * nothing.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class MessageAdmin$CustomForAllTheLocalProblemList$8 implements AdapterView.OnItemSelectedListener {
    final MessageAdmin$CustomForAllTheLocalProblemList outer;

    MessageAdmin$CustomForAllTheLocalProblemList$8(MessageAdmin$CustomForAllTheLocalProblemList outerList)
    {
        this.outer = outerList;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
    {
        String selected = adapterView.getItemAtPosition(position).toString();
        // Each match returns, so at most one branch runs per selection. This includes the initial
        // selection Android reports when the spinner is first laid out.
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.ThroughPhone))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.ThroughPhone))))
        {
            Log.i("", "Phone");
            return;
        }
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.WebAudio))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.WebAudio))))
        {
            Log.i("", "Audio");
            this.outer.admin.openSpecificUrl("www.google.com");
            return;
        }
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.WebVideo))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.WebVideo))))
        {
            Log.i("", "Video");
            this.outer.admin.openSpecificUrl("www.google.com");
        }
    }

    /**
     * No action when the selection is cleared.
     */
    public void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
