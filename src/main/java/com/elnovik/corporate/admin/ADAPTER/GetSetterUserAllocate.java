/*
 * Holds one allocation row: an id, a name, a string checked value and a boolean selected flag that
 * starts false. The one-argument constructor sets only id, and the three-argument one takes name
 * before id.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetterUserAllocate {

	/**
	 * checked is a string and selected is a boolean, stored separately, so neither setter updates
	 * the other.
	 */
	String id,Name,checked;
	boolean selected =false;
	
	
	public GetSetterUserAllocate(String id)
	{
		super();
		this.id = id;	
	}
	

	public GetSetterUserAllocate(String name, String id, String checked) {
		super();
		this.id = id;
		Name = name;
		this.checked = checked;
	}


	public String getChecked() {
		return checked;
	}


	public String getId() {
		return id;
	}


	public String getName() {
		return Name;
	}


	public boolean isSelected() {
		return selected;
	}


	public void setChecked(String checked) {
		this.checked = checked;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setName(String name) {
		Name = name;
	}


	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	
	
}
