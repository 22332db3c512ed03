/*
 * Holds one record as plain String fields in three groups, each filled by one of the three
 * argument constructors: a content entry with location, date, time, venue, person and status1; a
 * block of mobile, email and venue contact details; and a question with up to eight options,
 * language, choice, status, count and response. Fields that the chosen constructor does not cover
 * stay null until a setter assigns them. Getters and setters copy references with no checks or
 * conversion.
 */
package com.elnovik.corporate.admin.OTHER;

public class Contact {

	// private variables
	String content_id, app_id, lat, lon, content, date, time, venue, person,
			lastupdate, status1;
	/**
	 * Filled only by the eleven-argument constructor, along with the v_ fields below; the other
	 * constructors leave them null.
	 */
	String g_mobile, g_mobileperson, g_email, g_emailname;
	String o_mobile, o_mobileperson, o_email, o_emailname;
	// contact of venue
	String v_venue, v_phone, v_fax;
	/**
	 * No constructor assigns these two or lastupdate, so they stay null until their setters are
	 * called.
	 */
	String rowid, statusimage;

	/**
	 * Filled only by the twenty-one-argument constructor, which also sets count and response.
	 * option1 to option8 are independent fields, so noofoption is never checked against how many
	 * of them hold text.
	 */
	String question, senderid, datetime, setting, q_class, area, noofoption,
			questiontext, option1, option2, option3, option4, option5, option6,
			option7, option8, language, choice, status;

	/**
	 * Kept as text like every other field, so any numeric use needs parsing by the caller.
	 */
	String count, response;

	// Empty constructor
	public Contact() {

	}

	/**
	 * Content-record constructor. The last argument goes into status1, not status, so getStatus
	 * returns null for objects built this way while getStatus1 returns the value.
	 */
	public Contact(String _content_id, String _app_id, String _lat, String _lon,
			String _content, String _date, String _time, String _venue,
			String _person, String status) {
		this.content_id = _content_id;
		this.app_id = _app_id;
		this.lat = _lat;
		this.lon = _lon;
		this.content = _content;
		this.date = _date;
		this.time = _time;
		this.venue = _venue;
		this.person = _person;
		this.status1 = status;
	}

	/**
	 * Contact-details constructor. The arguments come in order: g_ mobile, person, email and email
	 * name, then the same four for o_, then venue, phone and fax. Every call must keep this order,
	 * since all are Strings and a swap still compiles.
	 */
	public Contact(String _g_mobile, String _g_mobileperson, String _g_email,
			String _g_emailname, String _o_mobile, String _o_mobileperson,
			String _o_email, String _o_emailname, String _v_venue,
			String _v_phone, String _v_fax) {

		this.g_mobile = _g_mobile;
		this.g_mobileperson = _g_mobileperson;
		this.g_email = _g_email;
		this.g_emailname = _g_emailname;
		this.o_mobile = _o_mobile;
		this.o_mobileperson = _o_mobileperson;
		this.o_email = _o_email;
		this.o_emailname = _o_emailname;
		// contact of venue
		this.v_venue = _v_venue;
		this.v_phone = _v_phone;
		this.v_fax = _v_fax;
	}

	/**
	 * Question constructor with twenty-one String arguments in the order of the fields assigned
	 * below; as with the others, a misordered call compiles without complaint.
	 */
	public Contact(String _question, String _senderid, String _datetime,
			String _setting, String _q_class, String _area,
			String _noofoption, String _questiontext, String _option1,
			String _option2, String _option3, String _option4,
			String _option5, String _option6, String _option7,
			String _option8, String _language, String _choice,
			String _status, String _count, String _response) {

		this.question = _question;
		this.senderid = _senderid;
		this.datetime = _datetime;
		this.setting = _setting;
		this.q_class = _q_class;
		this.area = _area;
		this.noofoption = _noofoption;
		this.questiontext = _questiontext;
		this.option1 = _option1;
		this.option2 = _option2;
		this.option3 = _option3;
		this.option4 = _option4;
		this.option5 = _option5;
		this.option6 = _option6;
		this.option7 = _option7;
		this.option8 = _option8;
		this.language = _language;
		this.choice = _choice;
		this.status = _status;
		this.count = _count;
		this.response = _response;

	}

	// getting app id
	public String getApp_id() {
		return app_id;
	}

	public String getArea() {
		return area;
	}

	public String getChoice() {
		return choice;
	}

	public String getContent() {
		return this.content;
	}

	// getting content id
	public String getContent_id() {
		return content_id;
	}

	public String getCount() {
		return count;
	}

	public String getDate() {
		return this.date;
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

	public String getLanguage() {
		return language;
	}

	/**
	 * Returns null unless setLastupdate was called, since no constructor fills this field.
	 */
	public String getLastupdate() {
		return this.lastupdate;
	}

	// getting latitude
	public String getLat() {
		return lat;
	}

	// getting longitude
	public String getLon() {
		return lon;
	}

	/**
	 * Returns the stored text as is; it is not derived from the option fields.
	 */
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

	/**
	 * Each of option1 through option8 returns its own field, which is null for any option that was
	 * passed as null or never set.
	 */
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

	public String getQ_class() {
		return q_class;
	}

	public String getQuestion() {
		return question;
	}

	public String getQuestiontext() {
		return questiontext;
	}
	
	public String getResponse() {
		return response;
	}
	
	// getting row id
	public String getRowid() {
		// Null until setRowid is called.
		return this.rowid;
	}

	public String getSenderid() {
		return senderid;
	}

	public String getSetting() {
		return setting;
	}

	/**
	 * Only the question constructor or setStatus fills this field; content records keep their
	 * status in status1 instead.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Filled by the content constructor's last argument or by setStatus1.
	 */
	public String getStatus1() {
		return this.status1;
	}

	public String getStatusimage() {
		return this.statusimage;
	}

	// getting time
	public String getTime() {
		return time;
	}

	public String getV_fax() {
		return v_fax;
	}

	public String getV_phone() {
		return v_phone;
	}

	/**
	 * Distinct from getVenue: this reads the venue stored with the phone and fax contact details.
	 */
	public String getV_venue() {
		return v_venue;
	}

	// getting venue
	public String getVenue() {
		return venue;
	}

	// setting app id
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setChoice(String choice) {
		this.choice = choice;
	}

	public void setContent(String content) {
		this.content = content;
	}

	// setting content id
	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDate(String date) {
		this.date = date;
	}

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

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * The only way lastupdate gets a value.
	 */
	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}

	// setting latitude
	public void setLat(String lat) {
		this.lat = lat;
	}

	// setting longitude
	public void setLon(String lon) {
		this.lon = lon;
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

	public void setQ_class(String q_class) {
		this.q_class = q_class;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestiontext(String questiontext) {
		this.questiontext = questiontext;
	}

	public void setResponse(String response) {
		this.response = response;
	}
	
	// setting row id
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

	/**
	 * The parameter is named status but writes status1, leaving the status field untouched.
	 */
	public void setStatus1(String status) {
		this.status1 = status;
	}

	/**
	 * The only writer of statusimage.
	 */
	public void setStatusimage(String statusimage) {
		this.statusimage = statusimage;
	}

	// setting time
	public void setTime(String time) {
		this.time = time;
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

	// setting venue
	public void setVenue(String venue) {
		// Writes the content record's venue; v_venue in the contact-details group is separate and
		// is set through setV_venue.
		this.venue = venue;
	}

}
