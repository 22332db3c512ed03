/*
 * Keeps one SQLite table of text key-value rows, each found by a text rowid. The app seeds the
 * table when the database is created, then reads and overwrites rows by rowid. onCreate rebuilds
 * the codevalue table and inserts rowids 0, 1, 1001 through 1076, and 9999, with value starting as
 * 'NA', '111111' or empty. The update methods later replace value, status and lastupdate for a
 * given rowid. The readers return value columns for fixed or caller-given rowid sets, either as
 * Lists and Strings whose cursors they close or as open Cursors the caller must close.
 */
package com.elnovik.corporate.change;

import GlobalValue.GlobalValue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elnovik.corporate.admin.Contact;
import com.elnovik.corporate.admin.OTHER.DataValue;

import java.util.ArrayList;
import java.util.List;

/**
 * As an SQLiteOpenHelper, onCreate runs only when the "Link" database file does not exist yet, and
 * onUpgrade only when DATABASE_VERSION is raised above the stored version.
 */
public class DataStore extends SQLiteOpenHelper {

	SQLiteDatabase db;
	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "Link";

	// Contacts table name
	private static final String TABLE_CONTACTS = "codevalue";

	// Contacts Table Columns names
	private static final String Key_appid = "appid";
	/**
	 * Because the table declares a column literally named rowid, SQLite resolves rowid in every
	 * query here to this TEXT column instead of the implicit integer row key, so lookups compare
	 * text such as '1009'.
	 */
	private static final String Key_rowid = "rowid";
	private static final String Key_data = "data";
	private static final String Key_status = "status";
	private static final String Key_columnname = "columnname";
	private static final String Key_value = "value";
	private static final String Key_lastupdate = "lastupdate";
	private static final String Key_type = "type";

	/**
	 * Nothing is opened here; the file is created, and onCreate runs, on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public DataStore(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		
		// onUpgrade also calls onCreate, so the drop guarantees the table is rebuilt from this
		// definition before the seed rows go in.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_CONTACTS);
		// Every column is TEXT, so the unquoted status literals 0 and 1 in the inserts are stored
		// as text '0' and '1'. The positional getString indexes used below follow this order:
		// appid 0, rowid 1, data 2, status 3, columnname 4, value 5, lastupdate 6, type 7.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS codevalue("
				+ Key_appid + " TEXT," + Key_rowid + " TEXT," + Key_data
				+ " TEXT," + Key_status + " TEXT," + Key_columnname + " TEXT,"
				+ Key_value + " TEXT," + Key_lastupdate + " TEXT," + Key_type
				+ " TEXT" + ")";

		db.execSQL(CREATE_CONTACTS_TABLE);
		Log.d("CREATE_CONTACTS_TABLE", CREATE_CONTACTS_TABLE);
		// Rowids 0 and 1 are what getAdminName and getPassword read. Both start as 'NA', so those
		// methods return 'NA' until the rows are overwritten.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"
				+ GlobalValue.AppId
				+ "','0','',0,'Data','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"
				+ GlobalValue.AppId
				+ "','1','',0,'Data','NA','','1')");
		//Splash Screen _1001
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+  "VALUES('"+GlobalValue.AppId+"','1001','',1,'SplashScreenBanner','NA','','1')");

		// Profile
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+  "VALUES('"+GlobalValue.AppId+"','1002','',1,'ProfileBanner','NA','','1')");
		// Rows seeded with type '0', such as 1003 and 1004, are skipped by getAllImageStatus,
		// which selects only type '1'; they are reached by rowid instead, for example through
		// getProfile.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+"VALUES('"+GlobalValue.AppId+"','1003','',1,'Profile_BioggraphyContent','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+"VALUES('"+GlobalValue.AppId+"','1004','',1,'Profile_AchievmentContent','NA','','0')");
		
		// Social Media
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"
				+ GlobalValue.AppId
				+ "','1005','',0,'SocialMedia Banner','NA','','1')");

		
		// Social Activity
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1006','',1,'SocialActivityBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1007','',1,'SocialActivityContent','NA','','0')");
		// Contact
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1008','',1,'ContacttBanner','NA','','1')");

		// Contact Values
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1009','',1,'Contactt_PersoneName','NA','','0')");
		// Rows 1009 to 1012 are the set getAllValuesForGeneral returns, and update_byID writes
		// them from its name, phoneno, email and emailid arguments in that order.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1010','',1,'Contact_MobileNo','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1011','',1,'Contact_EmailID','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1012','',1,'Contact_EmailID_Name','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1013','',1,'Contact_Message','NA','','0')");
		// Participate Values
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1014','',1,'Participate_InvitationBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1015','',1,'Participate_SurveyBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"
						+ GlobalValue.AppId
						+ "','1016','',1,'Participate_ListofLocalProblemBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1017','',1,'Participate_joinUs Banner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1018','',1,'Public_PostBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1019','',1,'ActionTakenBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1020','',1,'PlanningBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1021','',1,'VotersZoneBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1022','',1,'Uses_LiveChatBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1023','',1,'Uses_RaiseQueryBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1024','',1,'Uses_ViewPreviousQueryBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1025','',1,'Uses_PostBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1026','',1,'Uses_ViewPreviousPostBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1027','',1,'Uses_ListofLocalProblemsBanner','NA','','1')");
		// 1028 carries the same columnname as 1024, but nothing here looks rows up by columnname
		// and the table has no unique constraint, so both rows exist side by side.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1028','',1,'Uses_ViewPreviousQueryBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1029','',1,'Uses_ViewPreviousPostingofLocalProblemsBanner','NA','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+"VALUES('"+GlobalValue.AppId+"','1030','',1,'Uses_inviteBanner','NA','','1')");
		//Profile
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1031','',1,'ProfileVisionContent','NA','','0')");


		

	
	
		// Rows 1032 to 1035 are the set getAllValuesForFrievance returns and are overwritten by
		// update_byID's issues arguments.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1032','',1,'Issues_Contact_PersoneName','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1033','',1,'Issues_Contact_MobileNo','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1034','',1,'Issues_Contact_EmailID','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1035','',1,'Issues_Contact_EmailID_Name','NA','','0')");

		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1036','',1,'Visit_Venue','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1037','',1,'Visit_Phone_No','NA','','0')");
		// 1038 is the one row seeded with '111111' instead of 'NA'; viewfetchAll returns it last
		// in its set, and update_byID replaces it with phnFaxNo.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1038','',1,'Visit_Fax_No','111111','','0')");

		//Vision
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"
						+ GlobalValue.AppId
						+ "','1039','',1,'Profile_VisionContent','','','0')");

		
		// Several rows from here on start with an empty value rather than 'NA', so a reader sees
		// "" for them before any update.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1040','',1,'uses_previousInviteBanner','','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1041','',1,'uses_SuggestBanner','','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1042','',1,'uses_previousSuggestBanner','','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1043','',1,'Step And Issues Banner','','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('" + GlobalValue.AppId + "','1044','',1,'JoinUs Banner','','','1')");
		
		//SocialMedia
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
  					+  "VALUES('"+GlobalValue.AppId+"','1045','',1,'SocialMediaContent','','','0')");

		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1046','',1,'MessageBanner','','','1')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1047','',1,'Recommended By You Banner','','','1')");
		
		//Venues
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1048','',1,'Meeting1_Address','NA','','0')");
		// Meeting rows come in blocks of four per meeting: address, contact number, email and
		// email name. 1048 to 1067 thus cover five meetings, and getAllValuesForMeeting returns
		// all twenty values.
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1049','',1,'Meeting1_ContactNo','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1050','',1,'Meeting1_Email','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1051','',1,'Meeting1_Email_Name','','','0')");
		
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1052','',1,'Meeting2_Address','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1053','',1,'Meeting2_ContactNo','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1054','',1,'Meeting2_Email','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1055','',1,'Meeting2_Email_Name','','','0')");
		
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1056','',1,'Meeting3_Address','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1057','',1,'Meeting3_ContactNo','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1058','',1,'Meeting3_Email','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1059','',1,'Meeting3_Email_Name','','','0')");
		
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1060','',1,'Meeting4_Address','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1061','',1,'Meeting4_ContactNo','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1062','',1,'Meeting4_Email','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1063','',1,'Meeting4_Email_Name','','','0')");
		
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1064','',1,'Meeting5_Address','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('" + GlobalValue.AppId + "','1065','',1,'Meeting5_ContactNo','NA','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1066','',1,'Meeting5_Email','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1067','',1,'Meeting5_Email_Name','','','0')");
		
		//Hindi
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1068','',1,'Profile_BioggraphyContent Hindi','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1069','',1,'Profile_AchievmentContent Hindi','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1070','',1,'ProfileVisionContent Hindi','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1071','',1,'SocialActivityContent Hindi','','','0')");
		
		//Other
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1072','',1,'Profile_BioggraphyContent Other','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1073','',1,'Profile_AchievmentContent Other','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','1074','',1,'ProfileVisionContent Other','','','0')");
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1075','',1,'SocialActivityContent Other','','','0')");
// languages
		db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
				+ "VALUES('"+GlobalValue.AppId+"','1076','',1,'AppLanguages','','','0')");
		
		
				// With this last insert the seeded table holds 79 rows: 0, 1, the 76 rows 1001 to
				// 1076, and 9999. A fresh getContactsCount therefore returns 79. Its type '0'
				// keeps 9999 out of getAllImageStatus.
				db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) "
						+ "VALUES('"+GlobalValue.AppId+"','9999','',0,'0','0','','0')");
				
				
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// The delete empties the table, and onCreate then drops and reseeds it, so every value
		// written by the update methods is lost on a version bump.
		db.execSQL("Delete from  codevalue");
		// Create tables again
		onCreate(db);
	}

	/**
	 * All CRUD(Create, Read, Update, Delete) Operations
	 * */

	// Adding new contact
	void addContact(DataValue contact) {
		// Copies all eight columns from the DataValue. With no unique constraint, a rowid that
		// already exists gains a second row, and single-row readers such as
		// getServerTimeDifference then take whichever row SQLite returns first.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(Key_appid, contact.getAppid());
		values.put(Key_rowid, contact.getRowid());
		values.put(Key_data, contact.getData());
		values.put(Key_status, contact.getStatus());
		values.put(Key_columnname, contact.getColumnname());
		values.put(Key_value, contact.getValue());
		values.put(Key_lastupdate, contact.getLastupdate());
		values.put(Key_type, contact.getType());
		// Inserting Row
		db.insert(TABLE_CONTACTS, null, values);
		// The helper reopens the connection on the next getWritableDatabase or getReadableDatabase
		// call.
		db.close(); // Closing database connection
	}

	/**
	 * Collects column 5, the value, for rowids 1009 to 1012. The list has at most four entries and
	 * is empty when none of the rows exist, for example after recreate.
	 */
	public List getAllValuesForGeneral() {
		List amenities = new ArrayList();

		

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(
				"SELECT *  FROM codevalue where rowid in('1009','1010','1011','1012')",
				null);
		if (cursor.moveToFirst()) {
			do {
				Log.i("getAllValues ", "1      " + cursor.getString(5));
				amenities.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return amenities;
	}

	/**
	 * Same pattern as getAllValuesForGeneral but for rowids 1032 to 1035, the values update_byID
	 * writes from its issues arguments.
	 */
	public List getAllValuesForFrievance() {
		List amenities = new ArrayList();

		
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(
				"SELECT *  FROM codevalue where rowid in('1032','1033','1034','1035')",
				null);
		if (cursor.moveToFirst()) {
			do {
				Log.i("getAllValues ", "1      " + cursor.getString(5));
				amenities.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return amenities;
	}

	
	/**
	 * The three arguments are rowids bound to the placeholders, not column names. An IN set yields
	 * one entry per matching row: a repeated rowid adds no second entry, and a missing one adds
	 * none. List order follows the rows SQLite returns, not the argument order.
	 */
	public List getProfile(String Vision,String Achievment,String Bio) {
		List amenities = new ArrayList();
		
		String selectQuery ="SELECT *  FROM codevalue where rowid in(?,?,?)";
				
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { Vision, Achievment, Bio });
		if (cursor.moveToFirst()) {
			do {
				amenities.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return amenities;
	}
	
	
	/**
	 * Returns up to twenty values, four per meeting block seeded at 1048 to 1067, read from column
	 * 5.
	 */
	public List getAllValuesForMeeting() {
		List amenities = new ArrayList();
		
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(
				"SELECT *  FROM codevalue where rowid in('1048','1049','1050','1051','1052','1053','1054','1055','1056','1057','1058','1059','1060','1061','1062','1063','1064','1065','1066','1067')",
				null);
		if (cursor.moveToFirst()) {
			do {
				Log.i("getAllValues ", "1      " + cursor.getString(5));
				amenities.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return amenities;
	}

	/**
	 * Builds one Contact per type '1' row from rowid (column 1), status (column 3) and lastupdate
	 * (column 6). On a freshly seeded table that is 31 Contacts: rowids 0 and 1; 1001, 1002, 1005,
	 * 1006 and 1008; 1014 to 1030; 1040 to 1044; 1046 and 1047.
	 */
	public List getAllImageStatus() {
		List contactList = new ArrayList();
		// Select all image rows
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS
				+ " where type='1'";
		Log.d("selectQuery", selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Contact contact = new Contact();
				contact.setRowid(cursor.getString(1));
				contact.setStatusimage(cursor.getString(3));
				contact.setLastupdate(cursor.getString(6));
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		// closing connection
		cursor.close();
		db.close();
		return contactList;
	}

	/**
	 * Selects only the value column for the given rowid. The cursor sits on its first row when
	 * there is one, so the caller reads getString(0) after checking getCount. The database stays
	 * open because the returned cursor still reads from it, and closing the cursor is left to the
	 * caller.
	 */
	public Cursor profileview(String value) {
		String selectQuery = "SELECT value FROM codevalue where rowid=?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { value });
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}
		return cursor;
	}
	/**
	 * Same contract as profileview, fixed to rowid 1045.
	 */
	public Cursor mediaview() {
		String selectQuery = "SELECT value FROM codevalue where rowid='1045'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}
		return cursor;
	}

	/**
	 * One-column cursor over up to eleven rows: the general contact rows, the issues rows and 1036
	 * to 1038. It starts on the first row, so the caller reads, then steps with moveToNext.
	 */
	public Cursor viewfetchAll() {
		String FETCH_ALL = "SELECT value FROM codevalue where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1036','1037','1038')";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(FETCH_ALL, null);
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}
		return cursor;

	}
	/**
	 * Unlike the other cursor readers this selects every column, so a caller wanting the value
	 * reads index 5, not 0.
	 */
	public Cursor fetchAll() {
		String FETCH_ALL = "SELECT * FROM codevalue where rowid='1009'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(FETCH_ALL, null);
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}
		return cursor;

	}

	/**
	 * Runs eleven separate bound UPDATEs, each on one fixed rowid: 1009 to 1012 from the first
	 * four arguments, then 1033, 1032, 1034 and 1035, then 1036 to 1038. No transaction wraps
	 * them, so an exception partway leaves earlier rows changed. The return value is 1 whether or
	 * not any row matched.
	 */
	public int update_byID(String name, String phoneno,String email, String emailid,
			String issuesMobileNo, String issuesPersoneName,	String	issuesemailId, String issuesemailName,
						   String phnvenue, String phnPhno, String phnFaxNo){

		// updating row; values are bound, not concatenated into the SQL

		SQLiteDatabase db = this.getWritableDatabase();
		String UPDATE_MARK = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1009' ";
		db.execSQL(UPDATE_MARK, new Object[] { name });

		String UPDATE_MARK1 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1010' ";
		db.execSQL(UPDATE_MARK1, new Object[] { phoneno });

		String UPDATE_MARK2 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1011' ";
		db.execSQL(UPDATE_MARK2, new Object[] { email });

		String UPDATE_MARK3 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1012' ";
		db.execSQL(UPDATE_MARK3, new Object[] { emailid });

		String UPDATE_MARK5 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1033' ";
		db.execSQL(UPDATE_MARK5, new Object[] { issuesMobileNo });

		String UPDATE_MARK4 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1032' ";
		db.execSQL(UPDATE_MARK4, new Object[] { issuesPersoneName });
		String UPDATE_MARK6 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1034' ";
		db.execSQL(UPDATE_MARK6, new Object[] { issuesemailId });
		String UPDATE_MARK7 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1035' ";
		db.execSQL(UPDATE_MARK7, new Object[] { issuesemailName });

		String UPDATE_MARK8 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1036' ";
		db.execSQL(UPDATE_MARK8, new Object[] { phnvenue });
		String UPDATE_MARK9 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1037' ";
		db.execSQL(UPDATE_MARK9, new Object[] { phnPhno });
		String UPDATE_MARK10 = "UPDATE codevalue SET value=?"
				+ " WHERE rowid='1038' ";
		db.execSQL(UPDATE_MARK10, new Object[] { phnFaxNo });


		return 1;
	}

	/**
	 * The where clause compares the TEXT rowid column with the integer 1001. SQLite applies the
	 * column's TEXT affinity to the literal, so it matches the '1001' row. The returned count is 0
	 * if that row is missing.
	 */
	public int update_byID1(String bannerfile,String aboutus5, String bannerwelcome,
			String bannercomment, String aboutfile1,String aboutfile,String welcome,
			String aboutus3, String comment,String login,String file) {
		// only the splash screen banner value is updated
		ContentValues values = new ContentValues();
		values.put(Key_value, bannerfile);

		return getWritableDatabase().update(TABLE_CONTACTS, values,
				Key_rowid + "=1001", null);


	}

	/**
	 * Replaces only the value; status and lastupdate keep what they had. The return is the number
	 * of rows matched, 0 for an unknown rowid.
	 */
	public int activity(String rowid, String value) {
		SQLiteDatabase db2 = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(Key_value, value);
		// updating row
		return db2.update(TABLE_CONTACTS, values, Key_rowid + "=?",
				new String[] { rowid });

	}

	/**
	 * Besides the value, status is reset to 0, stored as text '0', and lastupdate is set. For
	 * example, newdata1("1001", v, t) on a seeded table returns 1, and getAllImageStatus then
	 * reports status '0' and lastupdate t for 1001 instead of the seeded '1'.
	 */
	public int newdata1(String rowid, String value, String lastupdate) {
		SQLiteDatabase db2 = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(Key_value, value);

		values.put(Key_status, 0);
		values.put(Key_lastupdate, lastupdate);
		// updating row
		return db2.update(TABLE_CONTACTS, values, Key_rowid + "=?",
				new String[] { rowid });

	}

	/**
	 * Deletes every row but keeps the table. onCreate does not run again while the file exists, so
	 * afterwards getContactsCount returns 0 and the String readers return "" until rows are added,
	 * for example with addContact.
	 */
	public void recreate() {
		String UPDATE_MARK = "Delete from codevalue";
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(UPDATE_MARK);

	}

	/**
	 * Walks every row with rowid '0' and keeps the last value seen. Returns "" when there is none.
	 */
	public String getAdminName() {
		String name = "";
		String selectQuery = "SELECT value FROM codevalue where rowid='0'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					name = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return name;
	}
	
	/**
	 * Same as getAdminName but for rowid '1'.
	 */
	public String getPassword() {
		String name = "";
		String selectQuery = "SELECT value FROM codevalue where rowid='1'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					name = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return name;
	}
	
	/**
	 * Counts by pulling every row into a cursor and asking getCount: 79 right after seeding, 0
	 * after recreate.
	 */
	public int getContactsCount() {
		String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		// return count
		return count;
	}
	
	/**
	 * Same contract as profileview. The caller passes a rowid, for example the AppLanguages row
	 * seeded as 1076, and must close the returned cursor.
	 */
	public Cursor getLanguage(String value) {
		String selectQuery = "SELECT value FROM codevalue where rowid=?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { value });
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}
		return cursor;
	}
	
	/**
	 * Returns the value of the first row with this rowid, or "" when none matches; the cursor is
	 * closed here before returning.
	 */
	public String getServerTimeDifference(String rowid){
		String name="";
		Cursor cursor;
		
		String selectQuery = "SELECT value FROM codevalue where rowid=?";
		SQLiteDatabase db = this.getReadableDatabase();
		cursor =db.rawQuery(selectQuery, new String[] { rowid });
		if(cursor.getCount()!=0){
			cursor.moveToFirst();
			name = cursor.getString(0);
		}
		cursor.close();
		
		return name;
	}

	
	/**
	 * Like newdata1 without the timestamp. Value and status '0' are written, lastupdate keeps its
	 * previous content, and the matched row count is returned.
	 */
	public int newdata(String rowid, String value) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(Key_value, value);
		contentValues.put(Key_status, 0);
		return getWritableDatabase().update(TABLE_CONTACTS, contentValues,
				Key_rowid + "=?", new String[] { rowid });
	}



}
