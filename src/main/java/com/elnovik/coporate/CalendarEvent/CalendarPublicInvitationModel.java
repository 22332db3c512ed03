/*
 * A mutable holder of text values for one record: five constructors each fill a different subset
 * of the fields, and every field a constructor skips stays null until its setter runs. Getters and
 * setters read and write the fields directly, with no parsing, validation or copying, so numbers,
 * flags and timestamps stay as whatever strings the caller supplied. Callers must know which
 * constructor built an instance, because a getter for a field that constructor never set returns
 * null. Fields with similar names, such as lon and longs or status and status1, are separate
 * storage and never mirror each other.
 */
package com.elnovik.coporate.CalendarEvent;

import java.util.ArrayList;

/**
 * The fields have package-private access, so code in the same package can read or assign them
 * directly, bypassing the setters; any rule added to a setter would not cover those direct writes.
 */
public class CalendarPublicInvitationModel {


    /**
     * Leaves every field null, including the three that are given an explicit null; the object is
     * then filled only through setters.
     */
    public  CalendarPublicInvitationModel()
    {
    }

    /**
     * Sets only id, name and Check; every other getter returns null afterwards.
     */
    public CalendarPublicInvitationModel(String id, String name, String check) {
        this.id = id;
        this.name = name;
        Check = check;
    }

    /**
     * Extends the three-value form with profilepic, totalcount, requestedBy and datetime, so
     * getSenderUpid also returns a value for instances built this way.
     */
    public CalendarPublicInvitationModel(String id, String name, String check, String profilepic, String totalcount, String requestedBy, String datetime) {
        this.id = id;
        this.name = name;
        Check = check;
        this.profilepic = profilepic;
        this.totalcount = totalcount;
        this.requestedBy = requestedBy;
        this.datetime = datetime;
    }

    /**
     * Fills the content_id group and never touches id, name or Check, so getId and getExectuableid
     * return null for these instances. Longitude goes into lon here, not longs: new
     * CalendarPublicInvitationModel(..., "12.9", "77.6", ...) gives getLat "12.9", getLon "77.6"
     * and getLongs null.
     */
    public CalendarPublicInvitationModel(String content_id, String app_id,String lat,String lon, String content, String date, String time, String venue, String person, String status1, String profilepic, String totalcount, String requestedBy, String datetime) {
        this.content_id = content_id;
        this.app_id = app_id;
        this.lat=lat;
        this.lon=lon;
        this.content = content;
        this.date = date;
        this.time = time;
        this.venue = venue;
        this.person = person;
        this.status1 = status1;
        this.profilepic = profilepic;
        this.totalcount = totalcount;
        this.requestedBy = requestedBy;
        this.datetime = datetime;
    }

    /**
     * Fills the question group; option1 to option8 are stored exactly as passed and are not
     * checked against noofoption, so noofoption "3" with all eight options given keeps all eight.
     * It does not set id, requestedBy, date or lat.
     */
    public CalendarPublicInvitationModel(String question, String senderid, String datetime, String setting, String q_class, String area, String noofoption, String questiontext, String option1, String option2, String option3, String option4, String option5, String option6, String option7, String option8, String language, String choice, String status, String count, String response ) {
        this.question = question;
        this.senderid = senderid;
        this.datetime = datetime;
        this.setting = setting;
        this.q_class = q_class;
        this.area = area;
        this.noofoption = noofoption;
        this.questiontext = questiontext;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.language = language;
        this.choice = choice;
        this.status = status;
        this.count = count;
        this.response = response;
    }

    /**
     * The widest constructor, a superset of the seven-value form plus list-row flags, a location
     * and topicId. The longitude here goes into longs, not lon: with lat "12.9" and longs "77.6",
     * getLongs returns "77.6" while getLon returns null. The optionlist reference is stored as
     * given, so later changes the caller makes to that list show through getOptionlist.
     */
    public CalendarPublicInvitationModel(String id, String name, String check, String profilepic, String totalcount, String requestedBy, String datetime, String sendername, String blockstatus, String issorted, String source, ArrayList optionlist, String hiddenstatus, String trail, String singleCheckBox, String date, String time, String venue, String lat, String longs, String topicId) {
        this.id = id;
        this.name = name;
        Check = check;
        this.profilepic = profilepic;
        this.totalcount = totalcount;
        this.requestedBy = requestedBy;
        this.datetime = datetime;
        this.sendername = sendername;
        this.blockstatus = blockstatus;
        this.issorted = issorted;
        this.source = source;
        this.optionlist = optionlist;
        this.hiddenstatus = hiddenstatus;
        this.trail = trail;
        this.singleCheckBox = singleCheckBox;
        this.date = date;
        this.time = time;
        this.venue = venue;
        this.lat = lat;
        this.longs = longs;
        this.topicId = topicId;
    }

    /**
     * The explicit null initialisers on these three fields change nothing, because an
     * uninitialised object field in Java is already null.
     */
    String id=null;
    String name=null;
    /**
     * Capitalised, so the constructors and setCheck assign it without this; a parameter named
     * Check would shadow it and make those assignments do nothing.
     */
    String  Check=null;
    String profilepic;
    String totalcount;
    String requestedBy;
    /**
     * Assigned by four of the five constructors, so it is the one value most instances carry
     * whichever constructor built them.
     */
    String  datetime;
    String content_id;
    String app_id;
    /**
     * Set by both the content_id constructor and the widest one, paired with lon in the first and
     * with longs in the second.
     */
    String lat;
    String lon;
    String content;
    String date;
    String time;
    String venue;
    String person;
    String status1;
    String question;
    String senderid ;
    String setting ;
    String q_class;
    String area;
    String noofoption;
    String questiontext;
    String option1;
    String option2;
    String option3;
    String option4;
    String option5;
    String option6;
    String option7;
    String option8;
    String  language;
    String  choice;
    String  status;
    String  count;
    String  response;
    String sendername;
    String blockstatus;
    String issorted;
    String source;
    /**
     * A raw ArrayList, so the element type is not checked when it is set and callers must cast on
     * reading.
     */
    ArrayList optionlist;
    String hiddenstatus;
    String trail;
    String singleCheckBox;
    String longs;
    String topicId;


    /**
     * No constructor assigns any field from here to rowid; they are reachable only through their
     * setters, so they stay null until those are called.
     */
    String statusimage;
    String g_email;
    String g_emailname;
    String g_mobile;
    String g_mobileperson;
    String o_email;
    String o_emailname;
    String o_mobile;
    String o_mobileperson;
    String v_venue;
    String v_phone;
    String v_fax;
    String lastupdate;
    String rowid;

    public String getStatusimage() {
        return statusimage;
    }

    public void setStatusimage(String statusimage) {
        this.statusimage = statusimage;
    }

    public String getG_email() {
        return g_email;
    }

    public void setG_email(String g_email) {
        this.g_email = g_email;
    }

    public String getG_emailname() {
        return g_emailname;
    }

    public void setG_emailname(String g_emailname) {
        this.g_emailname = g_emailname;
    }

    public String getG_mobile() {
        return g_mobile;
    }

    public void setG_mobile(String g_mobile) {
        this.g_mobile = g_mobile;
    }

    public String getG_mobileperson() {
        return g_mobileperson;
    }

    public void setG_mobileperson(String g_mobileperson) {
        this.g_mobileperson = g_mobileperson;
    }

    public String getO_email() {
        return o_email;
    }

    public void setO_email(String o_email) {
        this.o_email = o_email;
    }

    public String getO_emailname() {
        return o_emailname;
    }

    public void setO_emailname(String o_emailname) {
        this.o_emailname = o_emailname;
    }

    public String getO_mobile() {
        return o_mobile;
    }

    public void setO_mobile(String o_mobile) {
        this.o_mobile = o_mobile;
    }

    public String getO_mobileperson() {
        return o_mobileperson;
    }

    public void setO_mobileperson(String o_mobileperson) {
        this.o_mobileperson = o_mobileperson;
    }

    public String getV_venue() {
        return v_venue;
    }

    public void setV_venue(String v_venue) {
        this.v_venue = v_venue;
    }

    public String getV_phone() {
        return v_phone;
    }

    public void setV_phone(String v_phone) {
        this.v_phone = v_phone;
    }

    public String getV_fax() {
        return v_fax;
    }

    public void setV_fax(String v_fax) {
        this.v_fax = v_fax;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Reads only longs, which only the widest constructor and setLongs write; for objects from the
     * content_id constructor, use getLon instead.
     */
    public String getLongs() {
        return longs;
    }

    public void setLongs(String longs) {
        this.longs = longs;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the capitalised Check field, the same value the three id/name/check constructors
     * receive as check.
     */
    public String getCheck() {
        return Check;
    }

    public void setCheck(String check) {
        Check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public void setProfilepic(String profilepic) {
        this.profilepic = profilepic;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * Serves both location forms, since lat is the one latitude field whichever longitude field is
     * paired with it.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Reads lon, written only by the content_id constructor and setLon; the widest constructor
     * leaves it null.
     */
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    /**
     * status1 is separate from status: the content_id constructor writes status1 and the question
     * constructor writes status, so each getter returns null for the other kind of instance.
     */
    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    /**
     * Returned as the raw string; a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    // The list rows keep the sender's UPID in requestedBy, and the row id is their executable id.
    public String getSenderUpid() { return requestedBy; }
    /**
     * Both aliases read the same fields as getRequestedBy and getId, so setRequestedBy or setId
     * changes what they return; for an instance built by the content_id or question constructor
     * both return null.
     */
    public String getExectuableid() { return id; }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    /**
     * Four constructors write this field, so it is usually set whatever form was used; only the
     * no-arg constructor leaves it null.
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public String getQ_class() {
        return q_class;
    }

    public void setQ_class(String q_class) {
        this.q_class = q_class;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Kept as text and not derived from the option fields, so it can disagree with how many of
     * option1 to option8 are non-null.
     */
    public String getNoofoption() {
        return noofoption;
    }

    public void setNoofoption(String noofoption) {
        this.noofoption = noofoption;
    }

    public String getQuestiontext() {
        return questiontext;
    }

    public void setQuestiontext(String questiontext) {
        this.questiontext = questiontext;
    }

    /**
     * The eight option fields are independent slots; only the question constructor and the setters
     * fill them, and an unused slot is null rather than empty.
     */
    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public String getOption6() {
        return option6;
    }

    public void setOption6(String option6) {
        this.option6 = option6;
    }

    public String getOption7() {
        return option7;
    }

    public void setOption7(String option7) {
        this.option7 = option7;
    }

    public String getOption8() {
        return option8;
    }

    public void setOption8(String option8) {
        this.option8 = option8;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    /**
     * Written by the question constructor, not by the content_id one, which uses status1.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getBlockstatus() {
        return blockstatus;
    }

    public void setBlockstatus(String blockstatus) {
        this.blockstatus = blockstatus;
    }

    public String getIssorted() {
        return issorted;
    }

    public void setIssorted(String issorted) {
        this.issorted = issorted;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this object's list too.
     */
    public ArrayList getOptionlist() {
        return optionlist;
    }

    /**
     * Replaces the reference without copying; a null argument makes getOptionlist return null.
     */
    public void setOptionlist(ArrayList optionlist) {
        this.optionlist = optionlist;
    }

    public String getHiddenstatus() {
        return hiddenstatus;
    }

    public void setHiddenstatus(String hiddenstatus) {
        this.hiddenstatus = hiddenstatus;
    }

    public String getTrail() {
        return trail;
    }

    public void setTrail(String trail) {
        this.trail = trail;
    }

    /**
     * Like the other flags, this is held as text, so callers compare string values rather than
     * reading a boolean.
     */
    public String getSingleCheckBox() {
        return singleCheckBox;
    }

    /**
     * Only the widest constructor and this setter write singleCheckBox; any other construction
     * path leaves it null.
     */
    public void setSingleCheckBox(String singleCheckBox) {
        this.singleCheckBox = singleCheckBox;
    }
}
