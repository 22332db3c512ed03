/*
 * Holds one pending person as a name, a status string and an id, plus a selected flag that starts
 * false and changes only through setSelected. The status accessors keep the field's spelling,
 * getSataus and setSataus.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetpendingListOfPeople {

	String Name,Sataus; String id;
	boolean selected=false;
	
	
	
	public GetSetpendingListOfPeople(String name, String sataus, String id) {
		super();
		Name = name;
		Sataus = sataus;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return Name;
	}

	public String getSataus() {
		return Sataus;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSataus(String sataus) {
		Sataus = sataus;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	
}
