package com.elnovik.corporate.admin.ADD_EDIT;

/**
 * One person category of Requestfor=65 Mode=1 (Id, Name).
 */
public class PersonCategory {
    private String categoryId, categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
