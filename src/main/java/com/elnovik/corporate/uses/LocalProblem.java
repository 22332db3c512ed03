package com.elnovik.corporate.uses;

/**
 * A citizen reports a local problem (Requestfor=10 Mode=3, text and an optional photo): the same
 * screen as admin.POST_TO_ALL.LocalProblem, sent as the user's own ("via=USES"). It then appears
 * in the public list of local problems.
 */
public class LocalProblem extends com.elnovik.corporate.admin.POST_TO_ALL.LocalProblem {

	public LocalProblem() {
		via = "USES";
	}
}
