package com.elnovik.corporate.change;

/**
 * One row of the userdetail table: the registered user's details, or only upid, password and
 * status for a login.
 */
public class UserDatabaseValue {

    private String fname = "", mname = "", lname = "", mobile = "", email = "", dob = "",
            gender = "", state = "", constituency = "", panchayat = "";
    private final String upid, password, status;

    public UserDatabaseValue(String upid, String password, String status) {
        this.upid = upid;
        this.password = password;
        this.status = status;
    }

    public UserDatabaseValue(String fname, String mname, String lname, String mobile, String email,
                             String dob, String gender, String state, String constituency,
                             String panchayat, String upid, String password, String status) {
        this(upid, password, status);
        this.fname = fname;
        this.mname = mname;
        this.lname = lname;
        this.mobile = mobile;
        this.email = email;
        this.dob = dob;
        this.gender = gender;
        this.state = state;
        this.constituency = constituency;
        this.panchayat = panchayat;
    }

    public String getFname() {
        return fname;
    }

    public String getMname() {
        return mname;
    }

    public String getLname() {
        return lname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getState() {
        return state;
    }

    public String getConstituency() {
        return constituency;
    }

    public String getPanchayat() {
        return panchayat;
    }

    public String getUpid() {
        return upid;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }
}
