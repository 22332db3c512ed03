/*
 * Holds one record's values as plain String fields, with a getter and setter for each and several
 * constructors that each fill a different subset. The content_id to datetime group is the one
 * InvitationDatabase.addContact reads to build a row. The question, option and response group is
 * filled by the 21-argument constructor, and the sender and option-list group by the 16- and
 * 18-argument ones. Any field that the chosen constructor or a later setter does not assign stays
 * null. Fields have package access, so classes in this package can read or write them directly
 * without the accessors.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import java.util.ArrayList;

/**
 * Object's equals and hashCode are not overridden, so two instances holding the same values are
 * still unequal.
 */
public class InvitationGetterSetter {
    /**
     * No constructor takes rowid; it is set only through setRowid and is null until then.
     */
    String rowid;
    /**
     * status1 here and status on the next line are separate fields, as are Check here and Checked
     * below, which differ only in case. Setting one of a pair leaves the other unchanged.
     */
    String id = null, name = null, Check = null, profilepic, totalcount, requestedBy, datetime, content_id, app_id, lat, lon, content, date, time, venue, person, status1, question, senderid;
    /**
     * The first part of this line (setting through response) is filled only by the 21-argument
     * constructor. sendername, blockstatus, issorted and source come from the 16- and 18-argument
     * constructors.
     */
    String setting, q_class, area, noofoption, questiontext, option1, option2, option3, option4, option5, option6, option7, option8, language, choice, status, count, response, sendername, blockstatus, issorted, source;
    /**
     * No constructor sets any of these; they are filled only through their setters.
     */
    String g_email, g_mobile, g_emailname, g_mobileperson, o_email, o_mobile, o_emailname, o_mobileperson, v_venue, v_phone, v_fax, statusimage, lastupdate;
    /**
     * A raw ArrayList, so the element type is unchecked. Constructors and setOptionlist store the
     * list passed in without copying it.
     */
    ArrayList optionlist;
    /**
     * venueDateTime is set only by the 18-argument constructor or setVenueDateTime; the other four
     * come from both long constructors.
     */
    String hiddenstatus,trail,Checked,TopicId,venueDateTime;

    /**
     * Leaves every field null; callers fill the needed ones through setters.
     */
    public InvitationGetterSetter() {
    }

    /**
     * Fills the question and survey fields. datetime is the same field that the invitation
     * constructors set, so the last value written wins.
     */
    public InvitationGetterSetter(String question, String senderid, String datetime, String setting, String q_class, String area,
                                  String noofoption, String questiontext, String option1, String option2, String option3,
                                  String option4, String option5, String option6, String option7, String option8, String language,
                                  String choice, String status, String count, String response) {
        super();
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
     * Returns status, which the 21-argument constructor sets; the invitation constructor and
     * InvitationDatabase use status1 instead.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * count is a String set by the 21-argument constructor; it is a different field from
     * totalcount.
     */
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


    /**
     * Sets only id, name and Check; every other field stays null.
     */
    public InvitationGetterSetter(String id, String name, String check) {
        super();
        this.id = id;
        this.name = name;
        this.Check = check;
    }

    /**
     * Extends the three-argument form with profilepic, totalcount, requestedBy and datetime.
     */
    public InvitationGetterSetter(String id, String name, String check, String profilepic, String totalcount, String requestedBy, String datetime) {
        super();
        this.id = id;
        this.name = name;
        this.Check = check;
        this.profilepic = profilepic;
        this.totalcount = totalcount;
        this.requestedBy = requestedBy;
        this.datetime = datetime;
    }

    /**
     * Arguments follow the invite table's column order (content_id through datetime, with status1
     * in the status slot), so values read from a cursor by index 0 to 13 can be passed in order.
     */
    public InvitationGetterSetter(String content_id, String app_id, String lat, String lon, String content, String date, String time, String venue,
                                  String person, String status1, String profilepic, String totalcount, String requestedBy, String datetime) {
        super();
        this.content_id = content_id;
        this.app_id = app_id;
        this.lat = lat;
        this.lon = lon;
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
     * Combines the 7-argument fields with sender, sorting, option-list, hidden and topic values.
     * check and checked are stored in the two separate fields Check and Checked.
     */
    public InvitationGetterSetter(String id, String name, String check, String profilepic, String totalcount, String requestedBy, String datetime, String sendername, String blockstatus, String issorted, String source,
                                  ArrayList optionlist, String hiddenstatus, String trail,String checked,String topicId) {
        super();
        this.id = id;
        this.name = name;
        this.Check = check;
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
        this.Checked=checked;
        this.TopicId=topicId;

    }

    public String getVenueDateTime() {
        return venueDateTime;
    }

    public void setVenueDateTime(String venueDateTime) {
        this.venueDateTime = venueDateTime;
    }

    /**
     * Same assignments as the 16-argument constructor, plus venue and venueDateTime. venue is the
     * same field the invitation constructor fills, so getVenue returns whichever value was written
     * last.
     */
    public InvitationGetterSetter(String id, String name, String check, String profilepic, String totalcount, String requestedBy, String datetime, String sendername, String blockstatus, String issorted, String source,
                                  ArrayList optionlist, String hiddenstatus, String trail,String checked,String topicId,String venue,String venueDateTime) {
        super();
        this.id = id;
        this.name = name;
        this.Check = check;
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
        this.Checked=checked;
        this.TopicId=topicId;
        this.venue=venue;
        this.venueDateTime=venueDateTime;

    }

    public String getIssorted() {
        return issorted;
    }

    public void setIssorted(String issorted) {
        this.issorted = issorted;
    }

    public String getBlockstatus() {
        return blockstatus;
    }

    public void setBlockstatus(String blockstatus) {
        this.blockstatus = blockstatus;
    }

    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {

        this.rowid = rowid;
    }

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

    /**
     * Returns Check, not Checked; use getChecked for the value passed as checked to the long
     * constructors.
     */
    public String getCheck() {
        return Check;
    }

    public void setCheck(String check) {
        this.Check = check;
    }

    /**
     * The g_, o_ and v_ accessors from here down to getV_fax read and write fields that only their
     * setters can change.
     */
    public String getG_email() {
        return g_email;
    }

    public void setG_email(String g_email) {
        this.g_email = g_email;
    }

    public String getG_mobile() {
        return g_mobile;
    }

    public void setG_mobile(String g_mobile) {
        this.g_mobile = g_mobile;
    }

    public String getG_emailname() {
        return g_emailname;
    }

    public void setG_emailname(String g_emailname) {
        this.g_emailname = g_emailname;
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

    public String getO_mobile() {
        return o_mobile;
    }

    public void setO_mobile(String o_mobile) {
        this.o_mobile = o_mobile;
    }

    public String getO_emailname() {
        return o_emailname;
    }

    public void setO_emailname(String o_emailname) {
        this.o_emailname = o_emailname;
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

    /**
     * profilepic, totalcount and requestedBy are shared by the 7-, 14-, 16- and 18-argument
     * constructors.
     */
    public String getProfilepic() {
        return profilepic;
    }

    public void setProfilepic(String profilepic) {
        this.profilepic = profilepic;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    /**
     * Set by the 21-, 7-, 14-, 16- and 18-argument constructors, which all write the same field.
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Set only by the 14-argument constructor or setContent_id. InvitationDatabase stores it as
     * the value that fetchAll and update match on.
     */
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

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
     * Written to the database's status column by InvitationDatabase.addContact.
     */
    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getStatusimage() {
        return statusimage;
    }

    public void setStatusimage(String statusimage) {
        this.statusimage = statusimage;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getHiddenstatus() {
        return hiddenstatus;
    }

    public void setHiddenstatus(String hiddenstatus) {
        this.hiddenstatus = hiddenstatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the stored list object itself, so changes the caller makes to it also show through
     * this object.
     */
    public ArrayList getOptionlist() {

        return optionlist;
    }

    public void setOptionlist(ArrayList optionlist) {
        this.optionlist = optionlist;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * Returns Checked, which the long constructors set separately from Check.
     */
    public String getChecked() {

        return Checked;
    }

    public void setChecked(String checked) {
        Checked = checked;
    }

    /**
     * TopicId is set only by the long constructors or this setter.
     */
    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String topicId) {
        TopicId = topicId;
    }

    /**
     * trail is null unless set by a long constructor or setTrail.
     */
    public String getTrail() {

        return trail;
    }

    public void setTrail(String trail) {
        this.trail = trail;
    }

}
