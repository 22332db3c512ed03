/*
 * Holds an id, a name and a check string for one selectable entry, plus a selected flag. The flag
 * starts false and changes only through setSelected, because the constructor does not touch it.
 */
package com.elnovik.corporate.admin;

public class GetterSetter {

	String id = null;
	String name = null;
	String Check = null;

	boolean selected = false;

	public GetterSetter(String id,String name,String Check) 
	{

		this.id = id;
		this.name = name;
		this.Check = Check;

	}
	
	public String getCheck(){
		return Check;
	}
	
	public String getName(){
		return name;
	}
	
	public String getid(){
		return id;
	}

	public boolean isSelected(){
		return selected;
	}
	
	public void setCheck(String Check){
		this.Check = Check;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setSelected(boolean selected){
		this.selected = selected;
	}

	public void setid(String id){
		this.id = id;
	}
}
