/*
 * Holds a group record as four strings, built from just a name, from a name and id, or from all
 * four values including GroupStatus and PublicFigure. Any field the chosen constructor skips stays
 * null until its setter runs.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetterGroupRecord {
	
	String Name,Id,GroupStatus,PublicFigure;

	public GetSetterGroupRecord(String name, String id) {
		super();
		Name = name;
		Id = id;
	}
	
	/**
	 * Id stays null with this form, so code that keys on getId must not build records this way.
	 */
	public GetSetterGroupRecord(String name) {
		super();
		Name = name;
		
	}

	public GetSetterGroupRecord(String name, String id, String groupStatus,
			String publicFigure) {
		super();
		Name = name;
		Id = id;
		GroupStatus = groupStatus;
		PublicFigure = publicFigure;
	}

	public String getGroupStatus() {
		return GroupStatus;
	}

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public String getPublicFigure() {
		return PublicFigure;
	}

	public void setGroupStatus(String groupStatus) {
		GroupStatus = groupStatus;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPublicFigure(String publicFigure) {
		PublicFigure = publicFigure;
	}
	
	
}
