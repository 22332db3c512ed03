/*
 * Keeps the app's local SQLite store. The helper creates every table on first open and, when the
 * version changes, drops them and creates them again. Callers use one method per table to insert,
 * update, query or clear rows. Getters either hand back a live Cursor for the caller to read and
 * close, or read it here into a list, string or boolean and close it themselves. Many methods put
 * their handle, cursor, ContentValues and query text in shared instance fields, so the next call
 * on the same object replaces them. The two page tables link each row to its parent through the
 * parentID column.
 */
package com.elnovik.corporate.change;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.State;

import java.util.ArrayList;
import java.util.List;

public class UserDatabase extends SQLiteOpenHelper {
	/**
	 * Raising this version makes SQLiteOpenHelper call onUpgrade on the next open, which drops all
	 * tables and their rows.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "User";
	private final String TABLE_CONTACTS = "userdetail";
	private final String TABLE_NOTIFICATION = "notificationtable";
	private final String TABLE_CALLTRACKING = "calltrackerrecord";
	private final String TABLE_VIEWFLIPPER = "viewflipper";
	private final String TABLE_PUSHMYLOCATION = "pushmylocation";
	private final String TABLE_CALLLOG = "calllog";
	private final String TABLE_TRACKINGSESSION = "trackingsession";
	private final String TABLE_LOGINRECORD = "loginrecord";
	private final String TABLE_WORKERMENURECORD = "worker_menurecord";
	private String TABLE_RECORD_TRACKING = "recordtracking";
	
	/**
	 * Page tree table written by insertPageDetails and read by getRecord and the getPage… methods;
	 * unlike the sub-admin table it also has a totalCount column.
	 */
	private String TABLE_NAME = "TESTING";
	private String TABLE_SUBADMINAUTHORIZATION = "subAdminAuthorization";
	
	private final String Key_fname = "fname";
	private final String Key_mname = "mname";
	private final String Key_lname = "lname";
	private final String Key_mobile = "mobile";
	private final String Key_email = "email";
	private final String Key_gender = "gender";
	private final String Key_dob = "dob";
	private final String Key_state = "state";
	private final String Key_constituency = "constituency";
	private final String Key_panchayat = "panchayat";
	private final String Key_upid = "upid";
	private final String Key_password = "password";
	private final String Key_status = "status";
	
	//TABLE--notificationtable
	private final String MAINID = "mainId",ID = "Id",MESSAGE = "Message", TYPE = "Type", TRACKERID = "TrackerId",TIME = "TimeInMilliSecond", NAME = "SenderName",
						GCMID = "GcmId", FEATURENAME = "FeatureName", ANYSPECIALFEATURENAME = "AnySpecialFeatureName",CONTENT="Content",AUTHTYPE="AuthType",
						TRACKERCODE="TrackerCode";
	//TABLE--calltrackerrecord
	private final String CONTACTNUMBER = "ContactNumber", BLOCKTYPE = "BlockType";
	//TABLE--viewflipper
	private final String APPID = "AppID", IMAGESaveDelete = "ImageSaveDelete", IMAGENAME = "ImageName", IMAGEWEBLINK = "ImageWebLink", DOWNLOADSTATUS = "Status" , IMAGENAMEURL = "ImageNameUrl";
	//TABLE--pushmylocation
	private final String PUSH_NAME = "PushName",PUSH_UPID="PushUpId",PUSH_LAT = "PushLat",PUSH_LNG="PushLng",PUSH_MESSAGE="PushMsg",PUSH_DATEANDTIME="PushDateTime";
	//TABLE--calllog
	private final String CALLLOG_NAME = "logName", CALLLOG_NUMBER="logNumber", CALLLOGTIME="logTime";
	//TABLE--loginrecord	
	private final String UPID="upid",USERSTATUS="userStatus";
	//TABLE--worker_menurecord
	private final String WORK_NAME = "name";
	private final String MENUTYPE = "menutype",TOTALCOUNT="totalCount";
	/**
	 * Holds one row per state and parliament pair, with columns StateID, StateName, PID and PName
	 * in that order.
	 */
	public static final String Table_Name = "State";
	private static final String SKEY_NAME = "StateName";
	private static final String SKEY_ID = "StateID";

	private static final String PKEY_NAME = "PName";
	private static final String PKEY_ID = "PID";
	private String TAG = "Database.java";
	/**
	 * Column names shared by both page tables and by recordtracking; they are public and not
	 * final, so other code can read them when it builds queries against those tables.
	 */
	public static String PAGE_NAME = "pageName", CHECKED = "checked",
			HAS_CHILED = "hasChiled", PARENT_ID = "parentID",
			PARENT_NAME = "parentName";
	/**
	 * Shared handles reused across methods. Each call reassigns them, so a Cursor returned from
	 * one method is also held here until another method overwrites the field.
	 */
	SQLiteDatabase db;
	UserDatabase userDatabase;
	Context context;
	ContentValues values;
	Cursor cursor;
	SQLiteDatabase database;
	String QUERY, GETQUERY;

	/**
	 * Only registers the file name and version. The file is opened, and onCreate or onUpgrade run,
	 * on the first getReadableDatabase or getWritableDatabase call.
	 */
	public UserDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	
	}

	/**
	 * Returns a cursor over each distinct StateName/StateID pair. The loop walks every row, so the
	 * cursor comes back positioned after the last row, and the caller must move it (for example
	 * with moveToFirst) before reading.
	 */
	public Cursor Distinct() {

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(
				"select distinct StateName,StateID from State", null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				State contact = new State();
				contact.setStateID(cursor.getString(0));

				contact.setStateName(cursor.getString(1));

			} while (cursor.moveToNext());
		}
		return cursor;
	}
	
	/**
	 * The state name is a bound argument, so quotes in it need no escaping. As in Distinct, the
	 * loop leaves the returned cursor past the end, so callers must reposition it.
	 */
	public Cursor GetParliament(String StateName) {

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(
				"select PID,PName from State where StateName = ?", new String[] { StateName });

		if (cursor != null && cursor.moveToFirst()) {
			do {
				State contact = new State();
				contact.setParliamentID(cursor.getString(0));

				contact.setParliamentID(cursor.getString(1));

			} while (cursor.moveToNext());
		}
		
		return cursor;
	}

	/**
	 * Adds one banner row. Status is not set here and stays NULL until
	 * changeImageDownloadingStatus writes it for the same ImageName.
	 */
	public void insertViewFlipperImageDetails(String AppId,
			String ImageSaveDelete, String ImageNameUrl,
			String ImageWebLink, String ImageName)
	{
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(APPID, AppId); 
		values.put(IMAGESaveDelete,ImageSaveDelete);
		values.put(IMAGENAMEURL, ImageNameUrl);  // Image Url
		values.put(IMAGEWEBLINK, ImageWebLink);
		values.put(IMAGENAME, ImageName); // Image Name
		db.insert(TABLE_VIEWFLIPPER, null, values);
		Log.i("INSERT", "Value inserted successfully");
	}

	/**
	 * The argument is matched against ImageName, and every row with that name is removed. A
	 * failure is printed and not thrown.
	 */
	public void deleteBannerRecord(String id) {
		db = this.getWritableDatabase();
		try {
			db.delete(TABLE_VIEWFLIPPER, IMAGENAME + " = ?",
					new String[] { id });
			Log.i("DELETE", "DATABASE DELETED SUCCESSFULLY");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Empties recordtracking. Rows come from insertDataRecord and are read back through
	 * getDataRecord.
	 */
	public void deleteRecordTracking() {
		db = this.getWritableDatabase();				
		db.delete(TABLE_RECORD_TRACKING, null, null);		
	}
	

	/**
	 * Returns all recordtracking rows; the cursor is also kept in the shared field, and the caller
	 * closes it.
	 */
	public Cursor getDataRecord() {
		database = this.getWritableDatabase();
		QUERY = "select * from " +TABLE_RECORD_TRACKING;
		cursor = database.rawQuery(QUERY, null);
		return cursor;
	}

	/**
	 * Closes the handle after the insert, so the shared database field then points at a closed
	 * object. Other methods reopen through getWritableDatabase before each use.
	 */
	public void insertDataRecord(String id, String parentName) {
		database = this.getWritableDatabase();
		values = new ContentValues();
		values.put("Id", id);
		values.put(PARENT_NAME, parentName);
		database.insert(TABLE_RECORD_TRACKING, null, values);
		database.close();
	}
	
	/**
	 * Check for image existence on basic of image Name
	 * @param ImageName
	 * @return true if a banner with this image name is stored
	 */
	public boolean checkImageExistence(String ImageName) {
		// Only the row count matters. String.valueOf turns a null name into the text "null", so a
		// null argument matches only a row whose ImageName is that text, not SQL NULL.
		boolean final_result = false;
		String Query = "SELECT ImageName FROM viewflipper WHERE ImageName=?";
		db = this.getWritableDatabase();
		cursor = db.rawQuery(Query, new String[] { String.valueOf(ImageName) });
		if (cursor.getCount() != 0) {
			final_result = true;
			Log.i("VIEWFlipper", "checkImageExistence");
		}
		cursor.close();
		return final_result;
	}
	
	/**
	 * Change status of downloading while downloading
	 */
	
	public void changeImageDownloadingStatus(String ImageCount,
			String Status)

	{
		// ImageCount is compared with the ImageName column, so callers pass the image name here.
		// Every row with that name is updated, and none is when nothing matches.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(DOWNLOADSTATUS, Status);
		db.update(TABLE_VIEWFLIPPER, values, IMAGENAME + "=?",
				new String[] { String.valueOf(ImageCount) });
		Log.i("INSERT", "Value Updated successfully where ImageCount"
				+ ImageCount);
	}
	
	
	/**
	 * Check status of image Save Or Delete on basic of image Name
	 * @param ImageName
	 * @return true if the image is marked to be saved
	 */
	public boolean getInsertDeleteStatus(String ImageName) {
		// Reads only the first matching row, and true needs ImageSaveDelete to be exactly the text
		// "1". For example "0", "true" or " 1" all give false, as does no matching row.
		boolean final_result = false;
		db = this.getWritableDatabase();

		cursor = db.rawQuery("select " + IMAGESaveDelete
				+ " from viewflipper where " + IMAGENAME + "=?",
				new String[] { String.valueOf(ImageName) });
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				if (cursor.getString(0).equals("1")) {
					final_result = true;
					Log.i("getInsertDeleteStatus", "getInsertDeleteStatus  True");
				} else {
					Log.i("getInsertDeleteStatus",
							"getInsertDeleteStatus  False");
				}
			}
		}
		cursor.close();
		return final_result;
	}
	
	
	/**
	 * Each call adds one state/parliament pair, so a state with three parliaments fills three
	 * rows; Distinct relies on select distinct to collapse them. The handle is closed after the
	 * insert.
	 */
	public void addState(State State) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(SKEY_ID, State.getStateID());
		values.put(SKEY_NAME, State.getStateName());
		values.put(PKEY_ID, State.getParliamentID());
		values.put(PKEY_NAME, State.getParliamentName());

		db.insert(Table_Name, null, values);

		db.close();
	}

	/**
	 * Removes every row; checkStateExistence then returns false until addState runs again.
	 */
	public void deleteStateTable() {
		db = this.getWritableDatabase();
		db.delete(Table_Name, null, null);
	}
	
	/**
	 * Writes the full profile row. addContactlogin writes only upid, password and status to the
	 * same table and leaves the other columns NULL.
	 */
	void addContact(UserDatabaseValue contact) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(Key_fname, contact.getFname());
		values.put(Key_mname, contact.getMname());
		values.put(Key_lname, contact.getLname());
		values.put(Key_mobile, contact.getMobile());
		values.put(Key_email, contact.getEmail());
		values.put(Key_gender, contact.getGender());
		values.put(Key_dob, contact.getDob());
		values.put(Key_state, contact.getState());
		values.put(Key_constituency, contact.getConstituency());
		values.put(Key_panchayat, contact.getPanchayat());
		values.put(Key_upid, contact.getUpid());
		values.put(Key_password, contact.getPassword());
		values.put(Key_status, contact.getStatus());
		db.insert(TABLE_CONTACTS, null, values);
	}

	

	/**
	 * Sets status to 10 on every userdetail row with this upid and returns how many rows changed,
	 * 0 when none match. The value argument is only logged.
	 */
	public int newdata(String upid, String value) {
		ContentValues values = new ContentValues();
		values.put(Key_status, 10);
		Log.d("Values", value);
		return this.getWritableDatabase().update(TABLE_CONTACTS, values, "upid=?", new String[] { upid });
	}
	
	

	@Override
	public void onCreate(SQLiteDatabase sb) {
		// Runs once when the file is first created. It builds fifteen tables, and the only keys
		// are the autoincrement Id columns, so inserting the same data twice stores duplicate
		// rows. The page table gets a totalCount column; the sub-admin page table does not.
		String CREATE_PAGENAME = "CREATE TABLE " + TABLE_NAME + "(Id TEXT, "
				+ PAGE_NAME + " TEXT, " + CHECKED + " TEXT, " + HAS_CHILED
				+ " TEXT, " + PARENT_ID + " TEXT, ImageNameUrl TEXT, totalCount TEXT )";
		String CREATE_PAGENAME_SUBADMINAUTHORIZATION = "CREATE TABLE "
				+ TABLE_SUBADMINAUTHORIZATION + "(Id TEXT, "
				+ PAGE_NAME + " TEXT, " + CHECKED + " TEXT, " + HAS_CHILED
				+ " TEXT, " + PARENT_ID + " TEXT, ImageNameUrl TEXT )";
		String CREATE_RECORD_TRACKING = "CREATE TABLE "
				+ TABLE_RECORD_TRACKING + "(Id TEXT, "
				+ PARENT_NAME + " TEXT )";
		sb.execSQL("CREATE TABLE State(StateID TEXT, StateName TEXT, PID TEXT, PName TEXT )");
		sb.execSQL("CREATE TABLE userdetail(fname TEXT,mname TEXT,lname TEXT,mobile TEXT,email TEXT,gender TEXT,dob TEXT,state TEXT,constituency TEXT,panchayat TEXT,upid TEXT,password TEXT,status TEXT)");
		sb.execSQL("CREATE TABLE notificationtable(Id integer primary key autoincrement,Message TEXT,Type TEXT,TrackerId TEXT,TimeInMilliSecond TEXT,SenderName TEXT,GcmId TEXT,FeatureName TEXT,AnySpecialFeatureName TEXT,Content TEXT,AuthType TEXT,TrackerCode TEXT)");
		sb.execSQL("CREATE TABLE calltrackerrecord(Id integer primary key autoincrement,ContactNumber TEXT,BlockType TEXT)");
		sb.execSQL("CREATE TABLE viewflipper(AppID TEXT, ImageSaveDelete TEXT, ImageName TEXT, ImageWebLink TEXT, Status TEXT, ImageNameUrl TEXT )");
		// The Type column here is filled through the shared TYPE constant by
		// insertPushMyLocationRecord.
		sb.execSQL("CREATE TABLE pushmylocation(PushName TEXT,PushUpId TEXT,PushLat TEXT,PushLng TEXT,PushDateTime TEXT,PushMsg TEXT, Type TEXT)");
		sb.execSQL("CREATE TABLE calllog(Id integer primary key autoincrement,logName TEXT,logNumber TEXT, logTime TEXT)");
		// Column names match the notification and push constants that insertTrackingSessionData
		// reuses.
		sb.execSQL("CREATE TABLE trackingsession(TrackerId TEXT, SenderName TEXT, Type TEXT, TrackerCode TEXT, PushDateTime TEXT, TimeInMilliSecond TEXT,mainId TEXT)");
		sb.execSQL("CREATE TABLE loginrecord(upid TEXT,userStatus TEXT)");
		sb.execSQL(CREATE_PAGENAME);
		sb.execSQL(CREATE_PAGENAME_SUBADMINAUTHORIZATION);
		sb.execSQL("CREATE TABLE worker_menurecord(Id TEXT, name TEXT, menutype TEXT )");
		sb.execSQL(CREATE_RECORD_TRACKING);
		sb.execSQL("CREATE TABLE history(dateTime TEXT,number TEXT,callType TEXT,duration TEXT)");
		sb.execSQL("CREATE TABLE notification_history(id TEXT,appid TEXT,type TEXT,content TEXT,dateTime TEXT,url TEXT,title TEXT,message TEXT)");
	}

	/**
	 * Compares against ContactNumber, which is column 1 after Id. The match is a substring in
	 * either direction, so "9876543210" matches a stored "+919876543210", and a stored "543"
	 * matches too. An empty input matches any stored number. The first hit ends the scan.
	 * getBlockNumberList reassigns the shared cursor, which is closed here.
	 */
	public boolean checkNumberForBlock(String strNumber) {
		boolean checkNumber = false;
		cursor = getBlockNumberList();
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				do {
					if (cursor.getString(1).contains(strNumber)
							|| strNumber.contains(cursor.getString(1))) {
						Log.d(" IF number", "****" + strNumber);

						checkNumber = true;
						break;
					} else {
						Log.d(" else number", "****" + strNumber);
						checkNumber = false;
					}
				} while (cursor.moveToNext());
			}

		}
		cursor.close();
		return checkNumber;
	}
	
	/**
	 * Same two-way substring test as checkNumberForBlock, but over rows whose BlockType is
	 * 'filter'.
	 */
	public boolean checkNumberForFilter(String strNumber) {
		boolean checkNumber = false;
		cursor = getFilterNumberList();
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				do {
					if (cursor.getString(1).contains(strNumber)
							|| strNumber.contains(cursor.getString(1))) {
						Log.d(" IF number", "****" + strNumber);

						checkNumber = true;
						break;
					} else {
						Log.d(" else number", "****" + strNumber);
						checkNumber = false;
					}
				} while (cursor.moveToNext());
			}

		}
		cursor.close();
		return checkNumber;
	}
	
	//For CallLog Table//
	
	/*
	 * insertCallLogRecord
	 * */
	public void insertCallLogRecord(String logNumber, String logTime) {
		// The name column is always stored as an empty string; only the number and time come from
		// the caller.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CALLLOG_NAME, ""); 
		values.put(CALLLOG_NUMBER, logNumber);
		values.put(CALLLOGTIME, logTime); 
		
		db.insert(TABLE_CALLLOG, null, values);
	}
	
	/*
	 * getCallLogRecords
	 * */
	public Cursor getCallLogRecords() {
		// Returns every call log row; the caller closes the cursor.
		db = this.getReadableDatabase();
		cursor = db.rawQuery("select * from " + TABLE_CALLLOG, null);
		return cursor;
	}
	
	/*
	 * delete a call Log 
	 * */
	public void deleteCallLog(String logTime){
		// Rows are keyed by their logTime text, so every row with the same time string is removed.
		db = this.getWritableDatabase();		
		db.delete(TABLE_CALLLOG, CALLLOGTIME+" = ?", new String[]{ logTime });
	}

	/*
	 * For Tracking Session Record in DB 
	 * */
	public void insertTrackingSessionData(String trackerId, String senderName,
			String type, String trackerCode, String pushDateTime, String time, String mainId) {
		// Stores one tracking session. Its columns reuse names from the notification and push
		// constants, matching the trackingsession schema.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TRACKERID, trackerId);
		values.put(NAME, senderName);
		values.put(TYPE, type);
		values.put(TRACKERCODE, trackerCode);
		values.put(PUSH_DATEANDTIME, pushDateTime);
		values.put(TIME, time);
		values.put(MAINID, mainId);

		db.insert(TABLE_TRACKINGSESSION, null, values);
		Log.i(TAG, "Value inserted successfully in Table trackingsession");
	}
	
	/*
	 * For Tracking Session Record in DB 
	 * */
	public Cursor getSessionRecord() {
		// Returns all sessions in table order; the caller closes the cursor.
		GETQUERY = "select * from "+TABLE_TRACKINGSESSION;
		db = this.getReadableDatabase();
		cursor = db.rawQuery(GETQUERY, null);
		return cursor;
	}
	
	/*
	 * For Tracking Session Record in DB 
	 * */
	public void deleteSessionRecord(String trackerId){
		// Removes every session row with this tracker id. A failure is printed and not thrown.
		db = this.getWritableDatabase();
		try {
			db.delete(TABLE_TRACKINGSESSION, TRACKERID+" = ?", new String[]{ trackerId });
			Log.i("DELETE", "Deleted "+trackerId+" successfully");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * For Tracking Session Record in DB 
	 * */
	public void deleteAllSessionRecord(){
		// Clears all sessions, then VACUUM rebuilds the file to free the space. VACUUM fails
		// inside an open transaction; that failure, like a failed delete, is only printed.
		db = this.getWritableDatabase();
		try {
			db.execSQL("Delete from "+TABLE_TRACKINGSESSION);
			db.execSQL("VACUUM");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * insertNotificationData 
	 * */
	public void insertNotificationData(String message, String type, String trackerId, String time,
			String name, String gcmId, String featureName, String anySpecialFeatureName,String content,
			String authType,String trackerCode){
		// Id is assigned by the autoincrement column, so only the eleven data columns are put
		// here.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(MESSAGE, message); 
		values.put(TYPE, type);
		values.put(TRACKERID, trackerId); 
		values.put(TIME, time);
		values.put(NAME, name); 
		values.put(GCMID, gcmId);
		values.put(FEATURENAME, featureName); 
		values.put(ANYSPECIALFEATURENAME, anySpecialFeatureName);
		values.put(CONTENT, content); 
		values.put(AUTHTYPE, authType);
		values.put(TRACKERCODE, trackerCode); 
		
		db.insert(TABLE_NOTIFICATION, null, values);
	}

	/*
	 * For Notification Record in DB 
	 * */
	public Cursor getNotificationRecord(){
		// No ORDER BY is given, so SQL does not fix the row order. The caller closes the cursor.
		db = this.getWritableDatabase();		
		cursor = db.rawQuery("select * from " + TABLE_NOTIFICATION,
				null);
		return cursor;
	}
	/*
	 * Clears all notification records; the id is not used
	 * */
	public void deleteNotificationRecord(String id){
		// Uses the same clear-then-VACUUM sequence as deleteAllSessionRecord.
		db = this.getWritableDatabase();
		try {
			db.execSQL("delete from "+ TABLE_NOTIFICATION);
			db.execSQL("VACUUM");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * For Push My Location Record in DB 
	 * */
	public void insertPushMyLocationRecord(String PushName, String PushUpId,String PushLat,String PushLng,String pushDateTime,String PushMsg,String type){
		// Type goes into the extra Type column of pushmylocation; the other values map one to one
		// onto the Push… columns.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(PUSH_NAME, PushName); 
		values.put(PUSH_UPID, PushUpId); 
		values.put(PUSH_LAT, PushLat); 
		values.put(PUSH_LNG, PushLng);
		values.put(PUSH_DATEANDTIME, pushDateTime); 
		values.put(PUSH_MESSAGE, PushMsg);
		values.put(TYPE, type);
		
		db.insert(TABLE_PUSHMYLOCATION, null, values);
		
		Log.i("VALUEINSERTED","==========VALUEINSERTED======insertPushMyLocationRecord");
	}
	
	/*
	 * For Push My Location Record in DB 
	 * */
	public Cursor getPushMyLocationRecord(){
		// Returns every stored location push; the caller closes the cursor.
		db = this.getWritableDatabase();		
		cursor = db.rawQuery("select * from " + TABLE_PUSHMYLOCATION, null);
		return cursor;
	}
	
	/*
	 * For PushMy Location Record in DB 
	 * */
	public void deletePushMyLocationRecord(String pushDateTime){
		// pushDateTime is the matching key, so every row sharing that text is removed.
		db = this.getWritableDatabase();
		try {			
			db.delete(TABLE_PUSHMYLOCATION, PUSH_DATEANDTIME + " = ?",
					new String[] { pushDateTime });
			Log.i("DELETE", "Deleted "+pushDateTime+" successfully");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * For PushMy Location Record in DB 
	 * */
	public void deleteAllPushMyLocationRecord(){
		// Clears all location pushes and VACUUMs, printing any failure.
		db = this.getWritableDatabase();
		try {
			db.execSQL("delete from "+ TABLE_PUSHMYLOCATION);
			db.execSQL("VACUUM");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * For ViewFlipper Record in DB 
	 * */
	public Cursor getViewImageDetails() {
		// If opening or querying throws, the exception is printed and the shared cursor field is
		// returned as it stood, which may be a cursor from an earlier call or null.
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery("select * from viewflipper", null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}
	/**
	 * Newest first by Id. The 'block' literal must equal the blockType passed to
	 * insertNumberInBlockList for a number to appear here.
	 */
	public Cursor getBlockNumberList() {
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery("select * from " + TABLE_CALLTRACKING
					+ " where " + BLOCKTYPE + " = 'block' ORDER BY Id DESC", null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * Same query as getBlockNumberList, but for rows whose BlockType is 'filter'.
	 */
	public Cursor getFilterNumberList() {
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery("select * from " + TABLE_CALLTRACKING
					+ " where " + BLOCKTYPE + " = 'filter' ORDER BY Id DESC", null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/** Every number of the call tracker list. */
	public ArrayList getAllNumber() {
		// Includes both block and filter numbers, in table order. If the query fails partway, the
		// numbers collected so far are returned.
		ArrayList numbers = new ArrayList();
		try {
			cursor = this.getReadableDatabase().rawQuery("select " + CONTACTNUMBER + " from " + TABLE_CALLTRACKING, null);
			while (cursor.moveToNext()) numbers.add(cursor.getString(0));
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return numbers;
	}

	/**
	 * Does not check for an existing row, so the same number can be added twice. blockType decides
	 * whether it joins the 'block' or the 'filter' list.
	 */
	public void insertNumberInBlockList(String contactNumber, String blockType) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CONTACTNUMBER, contactNumber); 
		values.put(BLOCKTYPE, blockType);
		
		db.insert(TABLE_CALLTRACKING, null, values);
		Log.i("INSERT", "Insert "+contactNumber+" successfully");
	}

	/**
	 * Finds the first block entry that matches by the same two-way substring rule as
	 * checkNumberForBlock, then deletes by the stored number exactly. Passing "9876543210"
	 * therefore removes a stored "+919876543210", and only the first such entry.
	 */
	public void deleteNumberFromCallLog(String number) {
		Cursor checkCursor = getBlockNumberList();
		if (checkCursor.getCount() != 0) {
			if (checkCursor.moveToFirst()) {
				do {
					if (checkCursor.getString(1).contains(number)
							|| number.contains(checkCursor.getString(1))) {					
						deleteNumberFromBlockList(checkCursor.getString(1), "block");
						break;
					}
				} while (checkCursor.moveToNext());
			}
		}
		checkCursor.close();
	}

	/**
	 * Both the number and the type must match exactly, so a number that is on both lists loses
	 * only the one named.
	 */
	public void deleteNumberFromBlockList(String contactNumber, String blockType) {
		db = this.getWritableDatabase();
		try {
			db.delete(TABLE_CALLTRACKING, CONTACTNUMBER + " = ? AND "+BLOCKTYPE+"=?",
					new String[] { contactNumber, blockType });
			Log.i("DELETE", "Deleted " + contactNumber + " successfully");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Collects column 5 from each codevalue row whose rowid is in the fixed list, and logs columns
	 * 2 to 5 on the way. An empty result gives an empty list.
	 */
	public List getAllValues() {
		List list = new ArrayList();	
		db = this.getReadableDatabase();
		cursor = db.rawQuery("SELECT *  FROM codevalue where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1036','1037','1038')", null);
		if (cursor.moveToFirst()) {
			do {
			list.add(cursor.getString(5));
			Log.d("Data Column", cursor.getString(4));
			Log.d("Data Status", cursor.getString(3));
			Log.d("Data Value", cursor.getString(2));
			Log.d("Data valur on 5th ", cursor.getString(5));
			} while (cursor.moveToNext());
			}
		cursor.close();
		return list;
	}	
	
	/**
	 * Maps the four State columns in schema order: StateID, StateName, PID and PName. Every row
	 * becomes one entry, duplicates included.
	 */
	public List getAllState() {
		 
		List list = new ArrayList();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM " + Table_Name;
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				State contact = new State();
				contact.setStateID(cursor.getString(0));
				contact.setStateName(cursor.getString(0));
				
				contact.setStateName(cursor.getString(1));
				contact.setParliamentID(cursor.getString(2));
				contact.setParliamentName(cursor.getString(3));
				list.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}
	
	/**
	 * Reuses State objects to carry parliament data: PID goes into the state id and PName into the
	 * state name. There is one entry per row, so repeated parliaments repeat.
	 */
	public List getAllPaliament() {
		 
		List list = new ArrayList();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM " + Table_Name;

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				State contact = new State();				
				contact.setStateID(cursor.getString(2));
				contact.setStateName(cursor.getString(3));
				list.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}

	
	/**
	 * Returns true as soon as the State table holds at least one row.
	 */
	public boolean checkStateExistence() {
		boolean final_result = false;
		String Query = "SELECT  * FROM " + Table_Name;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(Query,null);
		if (cursor.getCount() != 0) {
			final_result = true;
		}
		cursor.close();

		return final_result;

	}
	
	/**
	 * Collects column 5 from the three codevalue rows with the listed rowids, in the order the
	 * query returns them.
	 */
	public List getProfile() {
		 
		List list = new ArrayList();	
		db = this.getReadableDatabase();
		cursor = db.rawQuery("SELECT *  FROM codevalue where rowid in('1003','1004','1039')", null);
		if (cursor.moveToFirst()) {
			do {
			list.add(cursor.getString(5));			
			} while (cursor.moveToNext());
			}
		cursor.close();
		return list;
	}

	
	/**
	 * This method is used to check the values.
	 * 
	 * @return true if values exist in the database else false
	 */
	public boolean checkValueExistance() {
		// On a fresh cursor, moveToNext moves to the first row, so the result is true only when
		// history has at least one row.
		database = this.getReadableDatabase();
		Cursor cursor1 = database.rawQuery("Select * from history", null);
		boolean exists = cursor1 != null && cursor1.moveToNext();
		if (cursor1 != null)
			cursor1.close();
		return exists;
	}
	/**
	 * This method returns all stored history records
	 * 
	 * @return cursor over the history table
	 */
	public Cursor getRecordHistory() {
		// Returns a cursor over all history rows, which the caller closes. The method returns null
		// only if the handle or the cursor is null.
		database = this.getReadableDatabase();
		if (database != null) {
			Cursor cursor = database.rawQuery("Select * from history",
					null);
			if (cursor != null) {
				return cursor;
			}
		}
		return null;
	}
	
	/**
	 * This method gets the most recent dateTime from the history.
	 * 
	 * @return latest dateTime, or an empty string if there is none
	 */
	public String getFirstRecord() {
		// Sorts the dateTime text in descending order and takes the top row. "Latest" therefore
		// holds only if the stored strings sort in time order; for example, text starting "9"
		// sorts above text starting "10". An empty table gives "".
		String DATETIME = "dateTime";
		String recentEntry = "";
		database = this.getReadableDatabase();
		Cursor cursor1 = database.query("history", new String[] { DATETIME },
				null, null, null, null, DATETIME + " DESC");
		if (cursor1 != null && cursor1.moveToFirst()) {
			recentEntry = cursor1.getString(0);
		}
		if (cursor1 != null)
			cursor1.close();
		return recentEntry;
	}
	/**
	 * Stores a call in the history table
	 */
	public void addRecordHistory(String dateTime, String number, String callType, String duration) {
		// Adds one call to history with all four values stored as given.
		database = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("dateTime", dateTime);
		values.put("number", number);
		values.put("callType", callType);
		values.put("duration", duration);
		database.insert("history", null, values);
	}
	
	/*
	 * fetchid
	 * */
	public Cursor fetchid(){
		// When any upid exists, the cursor comes back already on the first row, so callers can
		// read getString(0) directly. With no rows it stays before the first row.
		SQLiteDatabase db=this.getReadableDatabase();
		String query = "SELECT distinct upid FROM userdetail ";
		Cursor cursor=db.rawQuery(query, null);
		
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			
		}
		return cursor;
		
		
	}
	/**
	 * Clears every userdetail row, with the same effect as deleteCredentialTable.
	 */
	public void recreate ()
	{
		db = this.getWritableDatabase();
		db.execSQL("Delete from userdetail");
	}
	/**
	 * Returns a single-column cursor over codevalue rowid 1007, moved to its row when the row
	 * exists.
	 */
	public Cursor profileview(){
		SQLiteDatabase db=this.getReadableDatabase();
		String query = "SELECT value FROM codevalue where rowid='1007'";
		Cursor cursor=db.rawQuery(query, null);
		
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			
		}
		return cursor;
		
		
	}
	/**
	 * Same pattern as profileview, for rowid 1045.
	 */
	public Cursor mediaview(){
		SQLiteDatabase db=this.getReadableDatabase();
		String query = "SELECT value FROM codevalue where rowid='1045'";
		Cursor cursor=db.rawQuery(query, null);
		
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			
		}
		return cursor;
		
		
	}
	/**
	 * Stores only the login fields in userdetail; the name, contact and location columns stay
	 * NULL.
	 */
	public void addContactlogin(UserDatabaseValue contact) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(Key_upid, contact.getUpid());
		values.put(Key_password, contact.getPassword());
		values.put(Key_status, contact.getStatus());
		db.insert(TABLE_CONTACTS, null, values);
		Log.d("Inserted", "Inserted");
	}
	
	/*
	 * Add New Login record in DataBse
	 * */
	
	public void addNewLoginRecord(String upId, String userStatus) {
		// insert returns the new rowid, or -1 on failure, so the branch only separates a stored
		// row from a failed one.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(UPID, upId);
		values.put(USERSTATUS, userStatus);
		long numberofRows = db.insert(TABLE_LOGINRECORD, null, values);
		
		if (numberofRows > 0) {
			Log.d("addNewLoginRecord", "addNewLoginRecord    3333333333333333333");
		} else {
			Log.d("addNewLoginRecord", "addNewLoginRecord    2222222222222");
		}
		Log.i("addNewLoginRecord", "addNewLoginRecord Inserted Successfully");
	}
	
	
	
	/*
	 * UPDATE New Login record in DataBse
	 * */
	
	public void updateNewLoginRecord(String upId, String userStatus) {
		// Works as an upsert. update returns how many rows changed, and when no row has this upid
		// the method adds one through addNewLoginRecord. Every row with this upid gets the new
		// status.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		values.put(USERSTATUS, userStatus);
	
		long updation = db.update( TABLE_LOGINRECORD , values, "upid=?" , new String[] { upId });
		
		if (updation <= 0) {
			addNewLoginRecord(upId, userStatus);
		} 
	}
	
	/*
	 * getting New Login record from DataBse
	 * */
	public Cursor getNewLoginRecord() {
		// The cursor comes back on the first row when any login record exists; the caller closes
		// it.
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor1 = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_LOGINRECORD,null);
		if (cursor1.getCount() != 0) {
			cursor1.moveToFirst();
		}
		return cursor1;
	}

	/*
	 * Clears the login record table
	 * */
	public void loginRecord() {
		// Clears every login record, so updateNewLoginRecord will insert again afterwards.
		db = this.getWritableDatabase();
		db.delete(TABLE_LOGINRECORD, null, null);
	}

	/**
	 * Gives ids of the pages under the given parent
	 * 
	 * @param pd parent id
	 * @return corresponding IDs
	 */
	public ArrayList getFirstPanelLayerID(String pd) {
		// Collects the Id of each page whose parentID equals pd, in table order. No children gives
		// an empty list.
		ArrayList array_list = new ArrayList();
		String colName = "Id";
		database = this.getWritableDatabase();
		QUERY = "select " + colName + " from " + TABLE_NAME + " where "
				+ PARENT_ID + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(pd) });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					array_list.add(cursor.getString(cursor
							.getColumnIndex(colName)));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return array_list;
	}

	/**
	 * Gives id of respective pagename
	 * 
	 * @param pageName
	 * @return corresponding ID
	 */
	public String getPageID(String pageName) {
		// The loop overwrites pageId on each row, so when several pages share a name the last
		// row's Id is returned; no match gives "".
		String colName = "Id";
		String pageId = "";
		database = this.getWritableDatabase();
		QUERY = "select " + colName + " from " + TABLE_NAME + " where "
				+ PAGE_NAME + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(pageName) });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					pageId = cursor.getString(cursor.getColumnIndex(colName));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return pageId;
	}


	public String getPageNameFirstLayer(String id) {
		// Selects Id by Id, so it returns the given id when such a page exists and "" when it does
		// not. It is a presence check rather than a name lookup.
		String pageId = "";
		database = this.getWritableDatabase();

		QUERY = "select Id from " + TABLE_NAME + " where " + "Id" + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(id) });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					Log.e("PAGE_NAME ", cursor.getString(cursor
							.getColumnIndex("Id")));
					pageId = cursor.getString(cursor.getColumnIndex("Id"));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		return pageId;
	}

	/**
	 * Gives totalCount for respective id
	 * 
	 * @param id
	 * @return corresponding totalCount
	 */
	public String getPageNameFirstLayerCount(String id) {
		// When several rows share the id, the last one wins; no match gives "". A stored NULL
		// totalCount comes back as null.
		String totalCount = "";
		database = this.getWritableDatabase();

		QUERY = "select totalCount from " + TABLE_NAME + " where "
				+ "Id" + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(id) });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					totalCount = cursor.getString(cursor
							.getColumnIndex("totalCount"));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		return totalCount;
	}


	/**
	 * Gives pagenames under the given parent id
	 * 
	 * @param id parent id
	 * @return corresponding pagenames
	 */
	public ArrayList getPageNameArray(String id) {
		// Returns the names of the direct children of this parent, in table order.
		ArrayList array_list1 = new ArrayList();
		database = this.getWritableDatabase();
		QUERY = "select " + PAGE_NAME + " from " + TABLE_NAME + " where "
				+ PARENT_ID + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(id) });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					array_list1.add(cursor.getString(cursor
							.getColumnIndex(PAGE_NAME)));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		return array_list1;
	}

	/**
	 * Gives records under the given parent id
	 * 
	 * @param id parent id
	 * @return cursor Obj
	 */
	public Cursor getRecord(String id) {
		// Returns full rows of the direct children; the caller closes the cursor.
		database = this.getWritableDatabase();
		QUERY = "select * from " + TABLE_NAME + " where " + PARENT_ID + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(id) });
		return cursor;
	}
	

	/**
	 * Set checked value of particular page
	 * 
	 * @param id
	 */
	public void updateSubAdminCheckedStatus(String id, String check) {
		// The flag is stored as text. getCheckedRecord and getUpdateSubAdminCheckedStatus treat
		// only "1" as checked.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CHECKED, check);
		db.update(TABLE_SUBADMINAUTHORIZATION, values, "Id" + "=?", new String[] { id });
	}

	/**
	 * Builds a comma-separated list of the Ids whose checked column, index 2 after Id and
	 * pageName, equals "1". i records whether the first id has been written, so no comma comes
	 * first. For example, rows A/1, B/0, C/1 give "A,C", and none checked gives "".
	 */
	public String getCheckedRecord() {
		String checkArray = "";
		database = this.getWritableDatabase();
		QUERY = "select * from " + TABLE_SUBADMINAUTHORIZATION;
		cursor = database.rawQuery(QUERY, null);
		if (cursor.getCount() != 0) {

			if (cursor.moveToFirst()) {
				int i = 0;
				do {

					String id = cursor.getString(0);
					if (cursor.getString(2).equals("1")) {
						if (i == 0) {
							checkArray += id;
							i++;
						} else {
							checkArray += "," + id;
						}

					}
				} while (cursor.moveToNext());
			}
		}

		cursor.close();
		return checkArray;
	}
	/**
	 * Insert details into page details
	 * 
	 * @param id
	 * @param pageName
	 * @param checked
	 * @param hasChiled
	 * @param parentId
	 */
	public void insertPageDetails(String id, String pageName, String checked,
			String hasChiled, String parentId, String totalCount) {
		// Adds one node to the page tree. parentId links it to its parent for getRecord and
		// getPageNameArray, and totalCount is later read by getPageNameFirstLayerCount.
		database = this.getWritableDatabase();
		values = new ContentValues();
		values.put("Id", id);
		values.put(PAGE_NAME, pageName);
		values.put(CHECKED, checked);
		values.put(HAS_CHILED, hasChiled);
		values.put(PARENT_ID, parentId);
		values.put("totalCount", totalCount);
		database.insert(TABLE_NAME, null, values);
	}
	
	
	/**
	 * Gives first panel Id
	 * 
	 * @param pd parent id
	 * 
	 * @return corresponding ID
	 */
	public ArrayList getSubAdminFirstPanelLayerID(String pd) {
		// Like getFirstPanelLayerID, but for the sub-admin table. pd is bound directly without
		// String.valueOf.
		ArrayList array_list = new ArrayList();
		String colName = "Id";
		database = this.getWritableDatabase();
		QUERY = "select " + colName + " from " + TABLE_SUBADMINAUTHORIZATION
				+ " where " + PARENT_ID + "=?";
		cursor = database.rawQuery(QUERY, new String[] { pd });
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				do {
					array_list.add(cursor.getString(cursor
							.getColumnIndex(colName)));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		return array_list;
	}
	/*
	 * Table WORK MENU
	 * */
	public void insertWORK_MENU( String pageId, String pageName, String menuType) {
		// pageId goes into the Id column. menuType groups the rows that getWorkMenuRecord later
		// selects.
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(ID, pageId);
		values.put(WORK_NAME, pageName);
		values.put(MENUTYPE, menuType);
		
		db.insert(TABLE_WORKERMENURECORD, null, values);	
	}
	
	/*
	 * Table WORK MENU RECORD
	 * */
	
	public Cursor getWorkMenuRecord(String menuType) {
		
		// Returns the menu rows of one type; the caller closes the cursor.
		GETQUERY = "select * from "+TABLE_WORKERMENURECORD+" where "+ MENUTYPE +"=?";		
		db = this.getReadableDatabase();
		cursor = db.rawQuery(GETQUERY, new String[] { String.valueOf(menuType) });
				
		return cursor;
	}
	
	
	/*
	 * Table WORK MENU
	 * */
	
	public void deleteWorkerMenuRecordTable(){		
		// Clears every worker menu row, and a failure is printed only.
		db = this.getWritableDatabase();
		try {
			db.execSQL("Delete from " + TABLE_WORKERMENURECORD);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives id of respective pagename
	 * 
	 * @param pageName
	 * @return corresponding ID
	 */
	public String getSubAdminPageID(String pageName) {
		// The name is a bound argument. When several rows share the name, the last row's Id is
		// returned; no match gives "".
		String colName = "Id";
		String pageId = "";

		database = this.getWritableDatabase();
		try {
			pageName = pageName.replaceAll("'", "'");
			QUERY = "select " + colName + " from "
					+ TABLE_SUBADMINAUTHORIZATION + " where " + PAGE_NAME
					+ " = ?";
		} catch (Exception e) {
			e.printStackTrace();
		}
		cursor = database.rawQuery(QUERY, new String[] { pageName });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					pageId = cursor.getString(cursor.getColumnIndex(colName));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		return pageId;
	}
	

	/**
	 * Gives first panel data input
	 * 
	 * @param id
	 * 
	 * @return cursor Obj
	 */
	public Cursor getSubAdminPageNameFirstLayer(String id) {
		// Returns the sub-admin rows with this Id; the caller closes the cursor.
		database = this.getWritableDatabase();
		QUERY = "select * from " + TABLE_SUBADMINAUTHORIZATION + " where " + "Id" + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(id) });
		
		return cursor;
	}
	/**
	 * Gives pagenames under the given parent id
	 * 
	 * @param id parent id
	 * @return corresponding pagenames
	 */
	public ArrayList getSubAdminPageNameArray(String id) {
		// Returns the names of the direct children of this parent in the sub-admin table.
		ArrayList array_list1 = new ArrayList();
		database = this.getWritableDatabase();
		QUERY = "select " + PAGE_NAME + " from "
				+ TABLE_SUBADMINAUTHORIZATION + " where " + PARENT_ID + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(id) });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					array_list1.add(cursor.getString(cursor
							.getColumnIndex(PAGE_NAME)));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		return array_list1;
	}
	
	/**
	 * Gives data from subadmin database
	 * 
	 * @param id parent id
	 * @return cursor Obj
	 */
	public Cursor getSubAdminRecord(String id) {
		// Returns full sub-admin rows under this parent; the caller closes the cursor.
		database = this.getWritableDatabase();
		QUERY = "select * from " + TABLE_SUBADMINAUTHORIZATION + " where "
				+ PARENT_ID + "=?";
		cursor = database.rawQuery(QUERY, new String[] { String.valueOf(id) });

		return cursor;
	}
	
	/**
	 * Insert details into page details
	 * 
	 * @param id
	 * @param pageName
	 * @param checked
	 * @param hasChiled
	 * @param parentId
	 */
	public void insertSubAdminPageDetails(String id, String pageName,
			String checked, String hasChiled, String parentId, String imageNameUrl) {
		// Stores imageNameUrl in place of the totalCount that the other page table uses, then
		// closes the handle.
		database = this.getWritableDatabase();
		values = new ContentValues();
		values.put("Id", id);
		values.put(PAGE_NAME, pageName);
		values.put(CHECKED, checked);
		values.put(HAS_CHILED, hasChiled);
		values.put(PARENT_ID, parentId);
		values.put("ImageNameUrl", imageNameUrl);
		database.insert(TABLE_SUBADMINAUTHORIZATION, null, values);
		database.close();
	}
	
	/**
	 * delete table
	 */
	public void deleteTable() {
		// Empties the page tree table. The sub-admin table is cleared separately by
		// deleteSubAdminTable.
		database = this.getWritableDatabase();
		database.execSQL("delete from " + TABLE_NAME);
	}
	/**
	 * Removes every userdetail row, including login-only rows added by addContactlogin.
	 */
	public void deleteCredentialTable() {
		db = this.getWritableDatabase();
		db.delete(TABLE_CONTACTS, null, null);
	}
	public void deleteSubAdminTable() {
		database = this.getWritableDatabase();
		database.execSQL("delete from " + TABLE_SUBADMINAUTHORIZATION);
	}

	/**
	 * Checks whether any page under the given parent is checked in the subadmin table
	 * 
	 * @return check boolean values
	 */
	public boolean getUpdateSubAdminCheckedStatus(String id) {
		// Counts the children of id whose checked flag is "1" and returns true when the count is
		// above zero. For example, child flags "0","1","0" give true, and a parent with no
		// children gives false.
		boolean checkBoolean = false;
		int trueCount = 0;
		GETQUERY = "select " + CHECKED + " from " + TABLE_SUBADMINAUTHORIZATION
				+ " where " + PARENT_ID + "=?";

		

		db = this.getReadableDatabase();
		cursor = db.rawQuery(GETQUERY, new String[] { String.valueOf(id) });
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				do {
					if (cursor.getString(0).equals("1"))
						trueCount++;
				} while (cursor.moveToNext());
			}
		}

		cursor.close();
		if (trueCount > 0) {
			checkBoolean = true;
		}
		return checkBoolean;
	}
	/**
	 * Runs when DATABASE_VERSION is above the stored version. It drops every table that onCreate
	 * makes, with its rows, and then rebuilds them; IF EXISTS lets a drop pass when a table is
	 * absent. An exception is printed and swallowed, and any drop that throws skips the onCreate
	 * call.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sb, int arg1, int arg2) {

		try {
			// Drop older table if existed
			sb.execSQL("DROP TABLE IF EXISTS userdetail");
			sb.execSQL("DROP TABLE IF EXISTS notificationtable");
			sb.execSQL("DROP TABLE IF EXISTS calltrackerrecord");
			sb.execSQL("DROP TABLE IF EXISTS viewflipper");
			sb.execSQL("DROP TABLE IF EXISTS "+ TABLE_PUSHMYLOCATION);
			sb.execSQL("DROP TABLE IF EXISTS "+ TABLE_CALLLOG);
			sb.execSQL("DROP TABLE IF EXISTS "+ TABLE_TRACKINGSESSION);
			sb.execSQL("DROP TABLE IF EXISTS "+ TABLE_LOGINRECORD);
			sb.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			sb.execSQL("DROP TABLE IF EXISTS " + TABLE_WORKERMENURECORD);
			sb.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBADMINAUTHORIZATION);
			sb.execSQL("DROP TABLE IF EXISTS notification_history");
			sb.execSQL("DROP TABLE IF EXISTS State");
			sb.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORD_TRACKING);
			sb.execSQL("DROP TABLE IF EXISTS history");
			// Create tables again
			onCreate(sb);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Same rowid set as getAllValues, but it returns a value-only cursor, already on its first row
	 * when there is one. The caller closes it.
	 */
	public Cursor viewfetchAll() {

		String selectQuery = "SELECT value FROM codevalue where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1036','1037','1038')";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}

		return cursor;

	}
}
