package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Activity;

import com.elnovik.coporate.CalendarEvent.CalenderCallOptionList;

/**
 * Call panel for the sender of a public input, filled from the Requestfor=42 reply: through the
 * phone (IVR number, password and the sender's number), or a web audio or video call. It is the
 * calendar's call panel: init offers the permission codes, init1 is the customer-side form.
 */
public class AdminCallOptionList extends CalenderCallOptionList {

	public AdminCallOptionList(Activity activity) {
		super(activity);
	}
}
