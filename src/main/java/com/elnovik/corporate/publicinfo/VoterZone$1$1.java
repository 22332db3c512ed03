package com.elnovik.corporate.publicinfo;

import android.widget.ArrayAdapter;

class VoterZone$1$1 implements Runnable {

	final VoterZone$1 task;

	VoterZone$1$1(VoterZone$1 task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.outer.progressDialog1.show(0);
		try {
			if (!this.task.outer.Text.equalsIgnoreCase("No Record") && !this.task.outer.Text.equalsIgnoreCase("")) {
				this.task.outer.spin.setVisibility(0);
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.task.outer, R.layout.listview_notification, R.id.Description, this.task.outer.ArrayText);
				this.task.outer.spin.setAdapter(arrayAdapter);
				this.task.outer.spin.setVerticalFadingEdgeEnabled(false);
			} else {
				if (this.task.outer.pageno > 1) {
					this.task.outer.NoRecord.setVisibility(8);
				} else {
					this.task.outer.NoRecord.setVisibility(0);
				}
				this.task.outer.spin.setVisibility(8);
			}
		}
		catch (Exception e) {
			this.task.outer.progressDialog1.show(0);
		}
	}
}
