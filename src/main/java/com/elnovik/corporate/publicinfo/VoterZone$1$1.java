/*
 * Runs on the UI thread after the fetch. It hides the progress dialog, then either fills the
 * ListView with the fetched texts or hides it. The "No Record" panel is shown only on the first
 * page.
 */
package com.elnovik.corporate.publicinfo;

import android.view.View;
import android.widget.ArrayAdapter;

class VoterZone$1$1 implements Runnable {

	final VoterZone$1 task;

	VoterZone$1$1(VoterZone$1 task) {
		this.task = task;
	}

	@Override
	public void run() {
		// The flag 0 hides the progress view, following the convention noted in VoterZone.UrlHit.
		this.task.outer.progressDialog1.show(0);
		try {
			// Text holds the "Text" value of the last record parsed, so that record alone decides
			// whether the list is shown.
			if (!this.task.outer.Text.equalsIgnoreCase("No Record") && !this.task.outer.Text.equalsIgnoreCase("")) {
				this.task.outer.spin.setVisibility(View.VISIBLE);
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.task.outer, R.layout.listview_notification, R.id.Description, this.task.outer.ArrayText);
				this.task.outer.spin.setAdapter(arrayAdapter);
				this.task.outer.spin.setVerticalFadingEdgeEnabled(false);
			} else {
				// When pageno is 1 the panel is shown; when it is 2 or more the panel is hidden.
				if (this.task.outer.pageno > 1) {
					this.task.outer.NoRecord.setVisibility(View.GONE);
				} else {
					this.task.outer.NoRecord.setVisibility(View.VISIBLE);
				}
				this.task.outer.spin.setVisibility(View.GONE);
			}
		}
		catch (Exception e) {
			this.task.outer.progressDialog1.show(0);
		}
	}
}
