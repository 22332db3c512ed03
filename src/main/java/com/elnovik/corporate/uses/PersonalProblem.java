package com.elnovik.corporate.uses;

import android.os.Bundle;

/**
 * A citizen's personal problem or query to the leader (Requestfor=2): the same screen as
 * admin.POST_TO_ALL.PersonalProblem, sent and listed as the user's own ("via=USES").
 */
public class PersonalProblem extends com.elnovik.corporate.admin.POST_TO_ALL.PersonalProblem {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserStatus = "USES";
	}
}
