package com.elnovik.coporate.authorisemodel;

/**
 * One top-level page of the sub-admin rights screen, from a subadmin table row. Constructor order:
 * id, image link, page name, checked ("1" = ticked), parent id, has child ("1" = has children).
 */
public class PublicPanel {
	String ID, imageLink, textName, checkBoxId, parentID, hasChild;

	public PublicPanel(String ID, String imageLink, String textName, String checkBoxId,
			String parentID, String hasChild) {
		this.ID = ID;
		this.imageLink = imageLink;
		this.textName = textName;
		this.checkBoxId = checkBoxId;
		this.parentID = parentID;
		this.hasChild = hasChild;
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

	public String getHasChild() {
		return hasChild;
	}
}
