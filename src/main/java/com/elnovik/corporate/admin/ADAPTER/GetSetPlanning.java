/*
 * Holds one planning entry as strings plus two boolean flags for list selection. Three
 * constructors set overlapping subsets: the short one sets only id, description and datetime,
 * while the seven- and nine-argument forms set the descriptive fields but leave Datetime null.
 * CheckBoxValue and selected both start false and change only through their own setters, and the
 * string checkValue is independent of either.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetPlanning {
	/**
	 * Any field the chosen constructor does not set stays null. For example, getDatetime returns
	 * null for objects built with seven or nine arguments.
	 */
	String PlanningId,ProfilePic,Description,Datetime,Benfiri,Interest,PlanningName,checkValue,IsHidden,IsUpdate;
	boolean CheckBoxValue = false;
	boolean selected = false;
	/**
	 * Description comes before datetime in the arguments, unlike the field order.
	 */
	public GetSetPlanning(String planningId,String description,
			  String datetime) {
		super();
		PlanningId = planningId;
		Datetime = datetime;
		Description = description;
	}
	
	public GetSetPlanning(String profilePic, String description,
			String benfiri, String interest, String planningName,
			String checkValue, String planningId) {
		super();
		ProfilePic = profilePic;
		Description = description;
		Benfiri = benfiri;
		Interest = interest;
		PlanningName = planningName;
		this.checkValue = checkValue;
		PlanningId = planningId;
	}
		
	
	/**
	 * Takes IsUpdate before IsHidden. Both are strings, so swapping the last two arguments
	 * silently swaps the flags.
	 */
	public GetSetPlanning(String profilePic, String description,
			String benfiri, String interest, String planningName,
			String checkValue, String planningId,String IsUpdate,String IsHidden) {
		super();
		ProfilePic = profilePic;
		Description = description;
		Benfiri = benfiri;
		Interest = interest;
		PlanningName = planningName;
		this.checkValue = checkValue;
		PlanningId = planningId;
		this.IsHidden=IsHidden;
		this.IsUpdate=IsUpdate;
	}

	public String getBenfiri() {
		return Benfiri;
	}

	public boolean getCheckBoxValue() {
		return CheckBoxValue;
	}

	public String getCheckValue() {
		return checkValue;
	}

	public String getDatetime() {
		return Datetime;
	}

	public String getDescription() {
		return Description;
	}

	public String getInterest() {
		return Interest;
	}

	public String getIsHidden() {
		return IsHidden;
	}

	public String getIsUpdate() {
		return IsUpdate;
	}

	public String getPlanningId() {
		return PlanningId;
	}

	public String getPlanningName() {
		return PlanningName;
	}

	public String getProfilePic() {
		return ProfilePic;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setBenfiri(String benfiri) {
		Benfiri = benfiri;
	}

	public void setCheckBoxValue(boolean checkBoxValue) {
		CheckBoxValue = checkBoxValue;
	}

	public void setCheckValue(String checkValue) {
		this.checkValue = checkValue;
	}

	public void setDatetime(String datetime) {
		Datetime = datetime;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setInterest(String interest) {
		Interest = interest;
	}

	public void setIsHidden(String isHidden) {
		IsHidden = isHidden;
	}

	public void setIsUpdate(String isUpdate) {
		IsUpdate = isUpdate;
	}

	public void setPlanningId(String planningId) {
		PlanningId = planningId;
	}

	public void setPlanningName(String planningName) {
		PlanningName = planningName;
	}

	public void setProfilePic(String profilePic) {
		ProfilePic = profilePic;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
