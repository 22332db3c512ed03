/*
 * Carries data for several record shapes in one mutable bean: invitation rows, contact picks, a
 * group of g_, o_ and v_ fields, and survey questions. Constructors fill different subsets of
 * fields and leave the rest null, so a getter for a field that construction skipped returns null.
 * InvitationDatabase.addContact reads the invitation fields through the getters, taking status
 * from getStatus1. All fields are package-private, so classes in the same package can also read
 * and write them directly.
 */
package com.elnovik.corporate.publicinfo;

public class InvitationGetterSetter {
	/**
	 * Values are kept as strings, including coordinates, matching the TEXT columns in
	 * InvitationDatabase.
	 */
	String content_id;
	String app_id;
	String lat;
	String lon;
	String content;
	String date;
	String time;
	String venue;
	String person;
	/**
	 * status1 holds the invitation status. It is separate from the survey field status, and the
	 * invitation constructors write their status argument here.
	 */
	String status1;
	/**
	 * Set together only by the eleven-argument constructor, or one at a time through setters.
	 */
	String g_mobile, g_mobileperson, g_email, g_emailname, o_mobile,
	o_mobileperson, o_email, o_emailname, v_venue, v_phone, v_fax;

	/**
	 * rowid, statusimage and lastupdate are set only through setters. The others are filled by the
	 * twelve- and fourteen-argument constructors, and datetime also by the survey constructor.
	 */
	String rowid, statusimage, lastupdate, profilepic, totalcount, requestedBy,
	datetime, trail;

	// For Contacts
	String id = null;
	/**
	 * id, name and Check start null explicitly, the same default the other fields get implicitly.
	 */
	String name = null;
	String Check = null;

	// survey database
	String question, senderid, setting, q_class, area, noofoption,
	questiontext, option1, option2, option3, option4, option5, option6,
	option7, option8, language, choice, status, count, response;

	/**
	 * Leaves every field null, for callers that fill the object through setters.
	 */
	public InvitationGetterSetter() {

	}

	/**
	 * Fills only id, name and Check.
	 */
	public InvitationGetterSetter(String id, String name, String Check) {
		this.id = id;
		this.name = name;
		this.Check = Check;
	}
	
	/**
	 * Fills the ten invitation columns. The status argument goes to status1, which addContact
	 * stores, while profilepic, totalcount, requestedBy and datetime stay null.
	 */
	public InvitationGetterSetter(String content_id, String app_id,
			String lat, String lon, String content, String date, String time,
			String venue, String person, String status) {

		this.content_id = content_id;
		this.app_id = app_id;
		this.lat = lat;
		this.lon = lon;
		this.content = content;
		this.date = date;
		this.time = time;
		this.venue = venue;
		this.person = person;
		this.status1 = status;

	}

	/**
	 * Fills only the g_, o_ and v_ fields; every invitation and survey field stays null.
	 */
	public InvitationGetterSetter(String g_mobile, String g_mobileperson,
			String g_email, String g_emailname, String o_mobile,
			String o_mobileperson, String o_email, String o_emailname,
			String v_venue, String v_phone, String v_fax) {

		this.g_mobile = g_mobile;
		this.g_mobileperson = g_mobileperson;
		this.g_email = g_email;
		this.g_emailname = g_emailname;
		this.o_mobile = o_mobile;
		this.o_mobileperson = o_mobileperson;
		this.o_email = o_email;
		this.o_emailname = o_emailname;
		this.v_venue = v_venue;
		this.v_phone = v_phone;
		this.v_fax = v_fax;

	}

	/**
	 * Sets id, name, Check, profilepic, totalcount, requestedBy, datetime, trail, time and venue;
	 * every other field stays null.
	 */
	public InvitationGetterSetter(String id, String name, String Check,
			String profilepic, String totalcount, String requestedBy,
			String datetime, String trail, String time,String venue,String event_date,
			String status) {

		this.id = id;
		this.name = name;
		this.Check = Check;

		this.profilepic = profilepic;
		this.totalcount = totalcount;
		this.requestedBy = requestedBy;
		this.datetime = datetime;
		this.trail = trail;
		this.time=time;
		this.venue=venue;
		

	}

	/**
	 * Fills every column that addContact writes, so an object built here maps onto one full invite
	 * row; status again goes to status1.
	 */
	public InvitationGetterSetter(String content_id, String app_id,
			String lat, String lon, String content, String date, String time,
			String venue, String person, String status, String profilepic,
			String totalcount, String requestedBy, String datetime) {

		this.content_id = content_id;
		this.app_id = app_id;
		this.lat = lat;
		this.lon = lon;
		this.content = content;
		this.date = date;
		this.time = time;
		this.venue = venue;
		this.person = person;
		this.status1 = status;
		this.profilepic = profilepic;
		this.totalcount = totalcount;
		this.requestedBy = requestedBy;
		this.datetime = datetime;

	}

	/**
	 * Fills the survey fields. Here status goes to the survey field status, not status1, so
	 * getStatus1 returns null for such an object; datetime is shared with the invitation shape.
	 */
	public InvitationGetterSetter(String question, String senderid,
			String datetime, String setting, String q_class, String area,
			String noofoption, String questiontext, String option1,
			String option2, String option3, String option4, String option5,
			String option6, String option7, String option8, String language,
			String choice, String status, String count, String response) {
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
	 * Getters and setters only return or assign one field, with no conversion or validation.
	 */
	public String getApp_id() {
		return app_id;
	}

	public String getArea() {
		return area;
	}

	public String getCheck() {
		return Check;
	}

	public String getChoice() {
		return choice;
	}

	public String getContent() {
		return content;
	}

	/**
	 * addContact stores this as content_id, the value that update and fetchAll1 match on.
	 */
	public String getContent_id() {
		return content_id;
	}

	public String getCount() {
		return count;
	}

	public String getDate() {
		return date;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getG_email() {
		return g_email;
	}

	public String getG_emailname() {
		return g_emailname;
	}

	public String getG_mobile() {
		return g_mobile;
	}

	public String getG_mobileperson() {
		return g_mobileperson;
	}

	public String getId() {
		return id;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * lastupdate has no constructor parameter, so this returns null unless setLastupdate was
	 * called.
	 */
	public String getLastupdate() {

		return lastupdate;

	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getName() {
		return name;
	}

	public String getNoofoption() {
		return noofoption;
	}

	public String getO_email() {
		return o_email;
	}

	public String getO_emailname() {
		return o_emailname;
	}

	public String getO_mobile() {
		return o_mobile;
	}

	public String getO_mobileperson() {
		return o_mobileperson;
	}

	public String getOption1() {
		return option1;
	}

	public String getOption2() {
		return option2;
	}

	public String getOption3() {
		return option3;
	}

	public String getOption4() {
		return option4;
	}

	public String getOption5() {
		return option5;
	}

	public String getOption6() {
		return option6;
	}

	public String getOption7() {
		return option7;
	}

	public String getOption8() {
		return option8;
	}

	public String getPerson() {
		return person;
	}

	public String getProfilepic() {
		return profilepic;
	}

	public String getQ_class() {
		return q_class;
	}

	public String getQuestion() {
		return question;
	}

	public String getQuestiontext() {
		return questiontext;
	}

	public String getRequestedBy() {
		return requestedBy;
	}

	public String getResponse() {
		return response;
	}

	/**
	 * rowid has no constructor parameter, so this returns null unless setRowid was called.
	 */
	public String getRowid() {
		return rowid;

	}

	public String getSenderid() {
		return senderid;
	}

	public String getSetting() {
		return setting;
	}

	/**
	 * Returns the survey status set by the survey constructor or setStatus; the invitation status
	 * is read through getStatus1.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * addContact uses this value for the status column.
	 */
	public String getStatus1() {
		return status1;
	}

	public String getStatusimage() {
		return statusimage;

	}

	public String getTime() {
		return time;
	}

	public String getTotalcount() {
		return totalcount;
	}

	public String getTrail() {
		return trail;

	}

	public String getV_fax() {
		return v_fax;
	}

	public String getV_phone() {
		return v_phone;
	}

	public String getV_venue() {
		return v_venue;
	}

	public String getVenue() {
		return venue;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * Assigns the capitalised field Check; the parameter name differs only in case, so no this
	 * prefix is needed.
	 */
	public void setCheck(String check) {
		Check = check;
	}

	public void setChoice(String choice) {
		this.choice = choice;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * datetime is shared by the invitation and survey shapes, so setting it affects both readings
	 * of the object.
	 */
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setG_email(String g_email) {
		this.g_email = g_email;
	}

	public void setG_emailname(String g_emailname) {
		this.g_emailname = g_emailname;
	}

	public void setG_mobile(String g_mobile) {
		this.g_mobile = g_mobile;
	}

	public void setG_mobileperson(String g_mobileperson) {
		this.g_mobileperson = g_mobileperson;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastupdate(String lastupdate) {

		this.lastupdate = lastupdate;

	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNoofoption(String noofoption) {
		this.noofoption = noofoption;
	}

	public void setO_email(String o_email) {
		this.o_email = o_email;
	}

	public void setO_emailname(String o_emailname) {
		this.o_emailname = o_emailname;
	}

	public void setO_mobile(String o_mobile) {
		this.o_mobile = o_mobile;
	}

	public void setO_mobileperson(String o_mobileperson) {
		this.o_mobileperson = o_mobileperson;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public void setOption4(String option4) {
		this.option4 = option4;
	}

	public void setOption5(String option5) {
		this.option5 = option5;
	}

	public void setOption6(String option6) {
		this.option6 = option6;
	}

	public void setOption7(String option7) {
		this.option7 = option7;
	}

	public void setOption8(String option8) {
		this.option8 = option8;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public void setProfilepic(String profilepic) {
		this.profilepic = profilepic;
	}

	public void setQ_class(String q_class) {
		this.q_class = q_class;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestiontext(String questiontext) {
		this.questiontext = questiontext;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setRowid(String rowid) {
		this.rowid = rowid;

	}

	public void setSenderid(String senderid) {
		this.senderid = senderid;
	}

	public void setSetting(String setting) {
		this.setting = setting;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus1(String status1) {
		// Changes the value addContact would store in the status column; InvitationDatabase.update
		// changes that column in the table separately.
		this.status1 = status1;
	}

	public void setStatusimage(String statusimage) {
		this.statusimage = statusimage;

	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}

	public void setTrail(String trail) {
		this.trail = trail;

	}

	public void setV_fax(String v_fax) {
		this.v_fax = v_fax;
	}

	public void setV_phone(String v_phone) {
		this.v_phone = v_phone;
	}

	public void setV_venue(String v_venue) {
		this.v_venue = v_venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

}
