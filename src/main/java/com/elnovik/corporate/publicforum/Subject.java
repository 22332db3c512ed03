package com.elnovik.corporate.publicforum;

/**
 * One entry of the subject spinner on PublicPost: the id sent as Behave and the name shown.
 */
public class Subject {
	String subjectId;
	String subjectName;

	public Subject(String subjectId, String subjectName) {
		this.subjectId = subjectId;
		this.subjectName = subjectName;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}
}
