package com.elnovik.corporate.admin.ADD_EDIT;

/**
 * One "join us" organisation of Requestfor=21 Mode=1: ID, OrganizationName and its type (IdToHit).
 */
public class GroupOrganisation {
	private String id, name, type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
