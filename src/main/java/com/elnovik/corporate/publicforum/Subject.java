package com.elnovik.corporate.publicforum;

/**
 * A subject of public posts (id and name) for the forum's subject spinner; the id "all" stands for
 * every subject.
 */
public class Subject {

	private final String subjectId;
	private final String subjectName;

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
