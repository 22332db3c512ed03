/*
 * Holds an id, name, Check string, IdToHit and UserCount, plus a selected flag that starts false.
 * Both constructors set id, name and Check, but only the four-argument form sets UserCount.
 * IdToHit is set only through setIdToHit.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetterSetter {
	String id=null;
	String name=null;
	String Check=null;
	
	String IdToHit=null;
	boolean selected=false;
	String UserCount;
	

	
	
	public GetterSetter(String id, String name, String check) {
		super();
		this.id = id;
		this.name = name;
		Check = check;
	}
	
	/**
	 * This form has no explicit super() call, but the implicit superclass constructor still runs,
	 * so it behaves like the three-argument form.
	 */
	public GetterSetter(String id,String name,String check,String UserCount)
	{
		this.id = id;
		this.name=name;
		Check=check;
		this.UserCount=UserCount;
	}
	
	public String getCheck() {
		return Check;
	}
	
	public String getIdToHit() {
		return IdToHit;
	}
	
	
	
	public String getName() {
		return name;
	}
	
	public String getUserCount() {
		return UserCount;
	}
	
	/**
	 * The id accessors use lower-case getid and setid rather than getId and setId.
	 */
	public String getid() {
		return id;
	}

	public boolean isSelected() {
		return selected;
	}
	
	public void setCheck(String check) {
		Check = check;
	}
	
	public void setIdToHit(String idToHit) {
		IdToHit = idToHit;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setUserCount(String userCount) {
		UserCount = userCount;
	}
	public void setid(String id) {
		this.id = id;
	}
	
	
}
