/*
 * Keeps local user, notification and number-list records in a SQLite database named "User". Its
 * three tables are built in onCreate and dropped and rebuilt in onUpgrade. The insert methods map
 * values onto named columns. The number-list table pairs each number with a type, and
 * checkNumberForBlock and checkNumberForFilter scan the "block" or "filter" rows for a substring
 * match in either direction. Several readers query a codevalue table by rowid. They return either
 * a list of one column or an open cursor, which the caller must close.
 */
package com.elnovik.corporate.admin.OTHER;

import com.elnovik.corporate.change.UserDatabaseValue;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UserDatabase extends SQLiteOpenHelper {


	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "User";

	private Context ctx;
	// Table names
	private static final String TABLE_CONTACTS = "userdetail";
	private static final String TABLE_NOTIFICATION = "notificationtable";
	private static final String TABLE_CALLTRACKING = "calltrackerrecord";

	// User Table Columns names
	private static final String ID = "Id";
	private static final String Key_fname = "fname";
	private static final String Key_mname = "mname";
	private static final String Key_lname = "lname";
	private static final String Key_mobile = "mobile";
	private static final String Key_email = "email";
	private static final String Key_gender = "gender";
	private static final String Key_dob = "dob";
	private static final String Key_state = "state";
	private static final String Key_constituency = "constituency";
	private static final String Key_panchayat = "panchayat";
	private static final String Key_upid = "upid";
	private static final String Key_password = "password";
	private static final String Key_status = "status";
	
	// Notification Table Columns names
	private static final String  MESSAGE ="Message";
	private static final String  TYPE ="Type";
	private static final String  TRACKERID ="TrackerId";
	private static final String  TIME ="TimeInMilliSecond";
	private static final String  NAME ="SenderName";
	private static final String  GCMID ="GcmId";
	private static final String  FEATURENAME ="FeatureName";
	private static final String  ANYSPECIALFEATURENAME ="AnySpecialFeatureName";
	private static final String  CONTENT ="Content";
	private static final String  AUTHTYPE ="AuthType";
	
	private static final String CONTACTNUMBER ="ContactNumber";
	private static final String BLOCKTYPE ="BlockType";

	SQLiteDatabase db;

	UserDatabase userDatabase;
	public UserDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.ctx = context;	
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// userdetail has no key, and both addContact and addContactlogin insert new rows, so the
		// same upid can appear many times; fetchid collapses these with distinct.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
				+ Key_fname + " TEXT,"
				+ Key_mname + " TEXT,"
				+ Key_lname + " TEXT,"
				+ Key_mobile + " TEXT,"
				+ Key_email + " TEXT,"
				+ Key_gender + " TEXT,"
				+ Key_dob + " TEXT,"
				+ Key_state + " TEXT,"
				+ Key_constituency + " TEXT,"
				+ Key_panchayat + " TEXT,"
				+ Key_upid + " TEXT,"
				+ Key_password + " TEXT,"
				+ Key_status + " TEXT" + ")";

		// Id is an autoincrementing integer that deleteNotificationRecord matches on; every other
		// column, including the time, is stored as TEXT.
		String CREATE_NOTOFICATION_TABLE = "CREATE TABLE " + TABLE_NOTIFICATION + "("
				+ ID + " integer primary key autoincrement,"
				+ MESSAGE + " TEXT,"
				+ TYPE + " TEXT,"
				+ TRACKERID + " TEXT,"
				+ TIME + " TEXT,"
				+ NAME + " TEXT,"
				+ GCMID + " TEXT,"
				+ FEATURENAME + " TEXT,"
				+ ANYSPECIALFEATURENAME + " TEXT,"
				+ CONTENT + " TEXT,"
				+ AUTHTYPE + " TEXT" +")";

		// Rows are number and type pairs with no key, so the same pair can be stored twice, and a
		// single delete then removes both.
		String CREATE_CALLTRACKING_TABLE = "CREATE TABLE " + TABLE_CALLTRACKING + "("
				+ CONTACTNUMBER + " TEXT,"
				+ BLOCKTYPE+ " TEXT" +")";

		db.execSQL(CREATE_CONTACTS_TABLE);
		db.execSQL(CREATE_NOTOFICATION_TABLE);
		db.execSQL(CREATE_CALLTRACKING_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CALLTRACKING);

		// Create tables again
		onCreate(db);
	}
	/**
	 * Package-private, unlike addContactlogin; it writes every profile field into one new row.
	 */
	void addContact(UserDatabaseValue uservalues) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_fname, uservalues.getFname());
		values.put(Key_mname, uservalues.getMname());
		values.put(Key_lname, uservalues.getLname());
		values.put(Key_mobile, uservalues.getMobile());
		values.put(Key_email, uservalues.getEmail());
		values.put(Key_gender, uservalues.getGender());
		values.put(Key_dob, uservalues.getDob());
		values.put(Key_state, uservalues.getState());
		values.put(Key_constituency, uservalues.getConstituency());
		values.put(Key_panchayat, uservalues.getPanchayat());
		values.put(Key_upid, uservalues.getUpid());
		values.put(Key_password, uservalues.getPassword());
		values.put(Key_status, uservalues.getStatus());
	
		// Inserting Row
		db.insert(TABLE_CONTACTS, null, values);
		db.close(); // Closing database connection
	}
	
	/**
	 * Stores only upid, password and status; the other profile columns of the new row stay null.
	 */
	public void addContactlogin(UserDatabaseValue uservalues) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_upid, uservalues.getUpid());
		values.put(Key_password, uservalues.getPassword());
		values.put(Key_status, uservalues.getStatus());
		db.insert(TABLE_CONTACTS, null, values);
		db.close(); // Closing database connection
		Log.d("Inserted", "Inserted");
	}


	/**
	 * Unlike the other writers, this method leaves the database handle open after inserting.
	 */
	public void insertNotificationData(String  messageValue,String typeValue,String trackerValue,String timeValue,String nameValue,String gcmValue,String featureValue,String specialfeatureValue,String contentValue,String authValue) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put(MESSAGE, messageValue);
		contentValues.put(TYPE, typeValue);
		contentValues.put(TRACKERID, trackerValue);
		contentValues.put(TIME, timeValue);
		contentValues.put(NAME, nameValue);
		contentValues.put(GCMID, gcmValue);
		contentValues.put(FEATURENAME, featureValue);
		contentValues.put(ANYSPECIALFEATURENAME, specialfeatureValue);
		contentValues.put(CONTENT, contentValue);
		contentValues.put(AUTHTYPE, authValue);
		

		db.insert(TABLE_NOTIFICATION, null, contentValues);
	}
	
	
	public Cursor getNotificationRecord(){
		SQLiteDatabase db = getWritableDatabase();

		String selectQuery = "select * from notificationtable";

		// The cursor starts before the first row, and the caller must close it.
		return  db.rawQuery(selectQuery, null);
	}

	public void deleteNotificationRecord(String id){

		SQLiteDatabase db = this.getWritableDatabase();

		try {
			// The id string is compared with the integer Id column; SQLite applies numeric
			// affinity to the bound value, so "5" deletes the row whose Id is 5.
			db.delete(TABLE_NOTIFICATION, ID + " = ?",
					new String[] { id });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

	
	}
	
	public void insertNumberInBlockList(String  number,String type) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put(CONTACTNUMBER, number);
		contentValues.put(BLOCKTYPE, type);
		
		db.insert(TABLE_CALLTRACKING, null, contentValues);
		db.close();
		Log.i("INSERT", "Insert "+number+" successfully");
	}
	
	public void deleteNumberFromBlockList(String Contact,String type){

		SQLiteDatabase db = this.getWritableDatabase();

		try {
			// Both number and type must match, so removing "123" as "block" leaves any "filter"
			// entry for "123" in place.
			db.delete(TABLE_CALLTRACKING, CONTACTNUMBER + " = ? AND "+BLOCKTYPE+"=?",
					new String[] { Contact,type });
			Log.i("DELETE", "Deleted "+Contact+" successfully");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

	}
	
	
	public Cursor getBlockNumberList(){
		SQLiteDatabase db = getWritableDatabase();
		// The comparison is a case-sensitive literal, so only rows stored with exactly "block" are
		// listed.
		String selectQuery = "select * from calltrackerrecord where BlockType='block'";

		return  db.rawQuery(selectQuery, null);
	}
	
	public Cursor getFilterNumberList(){
		SQLiteDatabase db = getWritableDatabase();
		String selectQuery = "select * from calltrackerrecord where BlockType='filter'";

		return  db.rawQuery(selectQuery, null);
	
	}
	
	public boolean checkNumberForBlock(String number){
		
		boolean flag = false;
		
		Cursor cu = getBlockNumberList();
		// An empty list fails both this check and moveToFirst, so no rows yields false.
		if(cu.getCount()!=0){
			
			if (cu.moveToFirst()) {

				do {
					// Column 0 is the stored number, and a match occurs when either string
					// contains the other. For example, a stored "9876543210" matches an incoming
					// "+919876543210". A stored empty string matches every number.
					if(cu.getString(0).contains(number)  || number.contains(cu.getString(0))){

						Log.d(" IF number", "****"+number);

						flag=true;
						break;

					}else{
						Log.d(" else number", "****"+number);
					}
				} while (cu.moveToNext());
			}

		}
		
		cu.close();
		return flag;
	}
	
	
	public boolean checkNumberForFilter(String number){
		
		boolean flag = false;
		
		Cursor cu = getFilterNumberList();
		if(cu.getCount()!=0){
			
			if (cu.moveToFirst()) {

				do {
					// Uses the same two-way substring test as checkNumberForBlock, applied only to
					// rows whose type is "filter".
					if(cu.getString(0).contains(number)  || number.contains(cu.getString(0))){

						Log.d(" IF number", "****"+number);

						flag=true;
						break;

					}else{
						Log.d(" else number", "****"+number);
					}
				} while (cu.moveToNext());
			}

		}
		
		cu.close();
		return flag;
	}
	
	
	public Cursor fetchid(){
		SQLiteDatabase db = this.getReadableDatabase();
		// Repeated upid rows collapse to one. The cursor is placed on the first row when any
		// exist, and the caller must close it.
		String selectQuery = "SELECT distinct upid FROM userdetail ";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}
		return cursor;
	}


	public List getProfile(){
		List list=new ArrayList();

		SQLiteDatabase db = this.getReadableDatabase();
		// Column 5 of each matching codevalue row is collected in the order SQLite returns the
		// rows, and the database is closed afterwards.
		String selectQuery = "SELECT *  FROM codevalue where rowid in('1003','1004','1039')";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				list.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		return list;
	}
	public Cursor profileview(){
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT value FROM codevalue where rowid='1007'";

		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		}
		return cursor;


	}

	public List getAllValues() {
		List list=new ArrayList();

		SQLiteDatabase db = this.getReadableDatabase();
		// Matches eleven fixed rowids; column 5 goes into the list, and the log lines read columns
		// 2 to 5 of the same row.
		String selectQuery = "SELECT *  FROM codevalue where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1036','1037','1038')";

		Cursor cursor = db.rawQuery(selectQuery, null);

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
		db.close();

		return list;
	}
	public Cursor viewfetchAll() {

			SQLiteDatabase db = this.getReadableDatabase();
			// Uses the same rowid set as getAllValues but returns only the value column, as an
			// open cursor already on the first row when it is non-empty.
			String selectQuery = "SELECT value FROM codevalue where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1036','1037','1038')";

			Cursor cursor = db.rawQuery(selectQuery, null);

			if (cursor.getCount() != 0) {
				cursor.moveToFirst();

			}
			return cursor;

		}

	/* Media View */
	public Cursor mediaview() {
			SQLiteDatabase db = this.getReadableDatabase();
			// Looks up a single rowid; callers read the value from column 0 of the returned
			// cursor.
			String selectQuery = "SELECT value FROM codevalue where rowid='1045'";

			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
			}
			return cursor;
		}

	/* set value for update field */
	public int newdata(String upid,String data) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();

			cv.put("value", data);
			cv.put("status", 10);
			Log.d("Values", data);
			return db.update(TABLE_CONTACTS, cv, "upid=?", new String[]{String.valueOf(upid)});
		}

	public void recreate() {
			SQLiteDatabase db = this.getWritableDatabase();
			// Empties only userdetail; notification and number-list rows are kept.
			db.execSQL("Delete from "+ TABLE_CONTACTS);
		}

	
	
}
