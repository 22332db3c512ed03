package com.elnovik.coporate.authorisemodel;

/**
 * One child page of a sub-admin rights panel. Constructor order: id, image link, page name,
 * checked ("1" = ticked), parent id.
 */
public class InnerPanel {
	String ID, imageLink, textName, checkBoxId, parentID;

	public InnerPanel(String ID, String imageLink, String textName, String checkBoxId,
			String parentID) {
		this.ID = ID;
		this.imageLink = imageLink;
		this.textName = textName;
		this.checkBoxId = checkBoxId;
		this.parentID = parentID;
	}

	public String getID() {
		return ID;
	}

	public String getImageLink() {
		return imageLink;
	}

	public String getTextName() {
		return textName;
	}

	public String getCheckBoxId() {
		return checkBoxId;
	}

	public String getparentID() {
		return parentID;
	}
}
