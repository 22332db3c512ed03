package com.elnovik.corporate.admin.ADD_EDIT;

/**
 * One worker report or activity type of Requestfor=66 Mode=2 (id, name).
 */
public class ReportActivityGetterSetter {
    private String id, name;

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
}
