package com.elnovik.corporate.admin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Local store of invitations in one table, invite. Its column order fixes the numeric indexes used
 * by the readers below.
 */
public class InvitationDatabase extends SQLiteOpenHelper {
	/**
	 * Raising this runs onUpgrade on existing installs, which wipes all rows.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "invitation";
	SQLiteDatabase db;
	String content_id,app_id,lat,lon,content,date,time,venue,status;
	private static final String TABLE_CONTACTS = "invite";
	private static final String Key_content_id = "content_id";
	private static final String Key_app_id = "app_id";
	private static final String Key_lat = "lat";
	private static final String Key_lon = "lon";
	private static final String Key_content = "content";
	private static final String Key_date = "date";
	private static final String Key_time="time";
	private static final String Key_venue = "venue";
	private static final String Key_person = "person";
	private static final String Key_status="status";

	public InvitationDatabase(Context paramContext) {
		super(paramContext, DATABASE_NAME, null, DATABASE_VERSION);

	}

	/**
	 * Maps the invitation fields of a Contact to columns, taking status from getStatus1. The
	 * database is closed after each insert.
	 */
	public void addContact(Contact paramContact) {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		ContentValues localContentValues = new ContentValues();
		localContentValues.put(Key_content_id, paramContact.getContent_id());
		localContentValues.put(Key_app_id, paramContact.getApp_id());
		localContentValues.put(Key_lat, paramContact.getLat());
		localContentValues.put(Key_lon, paramContact.getLon());
		localContentValues.put(Key_content, paramContact.getContent());
		localContentValues.put(Key_date, paramContact.getDate());
		localContentValues.put(Key_time, paramContact.getTime());
		localContentValues.put(Key_venue, paramContact.getVenue());	
		localContentValues.put(Key_person, paramContact.getPerson());
		localContentValues.put(Key_status, paramContact.getStatus1());
		localSQLiteDatabase.insert(TABLE_CONTACTS, null, localContentValues);
		localSQLiteDatabase.close();
	}
	/**
	 * String.valueOf on a null id gives the text "null", so the query then matches only rows
	 * holding that text. The cursor is positioned on the first row when any exist. The caller must
	 * close it.
	 */
	public Cursor fetchAll(String paramString) {
		String str = "SELECT * FROM " + TABLE_CONTACTS + " where content_id=?";
		Cursor localCursor2 = getReadableDatabase().rawQuery(str, new String[] { String.valueOf(paramString) });
		if (localCursor2.getCount() != 0)
			localCursor2.moveToFirst();
		return localCursor2;
	}
	/**
	 * Same query and cursor handling as fetchAll.
	 */
	public Cursor fetchAll1(String paramString) {
		String str = "SELECT * FROM " + TABLE_CONTACTS + " where content_id=?";
		Cursor localCursor2 = getReadableDatabase().rawQuery(str, new String[] { String.valueOf(paramString) });
		if (localCursor2.getCount() != 0)
			localCursor2.moveToFirst();
		return localCursor2;
	}
	/**
	 * Returns one map per row, newest date first. The date is TEXT, so ordering is by string
	 * comparison and is chronological only if stored dates sort that way.
	 */
	public ArrayList getAll() {
		ArrayList localArrayList = new ArrayList();
		String str = "SELECT  * FROM " + TABLE_CONTACTS + " order by " + Key_date
				+ " desc";
		Cursor localCursor = getWritableDatabase().rawQuery(str, null);
		// Writes every column name to the error log on each call.
		String[] arrayOfString = localCursor.getColumnNames();
		int i = 0;
		int j = arrayOfString.length;
		while (i < j) {
			String localObject = arrayOfString[i];
			Log.e("name", "" + localObject);
			i++;
		}
		if (localCursor.moveToFirst())
			do {
				HashMap localHashMap = new HashMap();
				// Indexes follow onCreate: 0 content_id, 2 lat, 3 lon, 4 content, 5 date, 6 time,
				// 7 venue. The lon value is stored under the key "long". app_id, person and status
				// are not copied.
				localHashMap.put("content_id", localCursor.getString(0));
				localHashMap.put("venue", localCursor.getString(7));
				localHashMap.put("content",localCursor.getString(4));
				localHashMap.put("lat",localCursor.getString(2));
				localHashMap.put("long",localCursor.getString(3));
				localHashMap.put("date",localCursor.getString(5));
				localHashMap.put("time",localCursor.getString(6));
				
				localArrayList.add(localHashMap);
			} while (localCursor.moveToNext());
		localCursor.close();
		return localArrayList;
	}
	/**
	 * Returns a flat list of all content_ids, then all app_ids, then all lats. With 3 rows there
	 * are 9 entries, and index i+3 is row i's app_id.
	 */
	public ArrayList getAll1() {
		ArrayList localArrayList = new ArrayList();
		ArrayList localArrayList1=new ArrayList();
		ArrayList localArrayList2=new ArrayList();
		ArrayList localArrayList3=new ArrayList();
		String str = "SELECT  * FROM " + TABLE_CONTACTS + " order by " + Key_date
				+ " desc";
		Cursor localCursor = getWritableDatabase().rawQuery(str, null);
		
		if (localCursor.moveToFirst())
			do {
				localArrayList1.add(localCursor.getString(0));
				localArrayList2.add(localCursor.getString(1));
				localArrayList3.add(localCursor.getString(2));
			} while (localCursor.moveToNext());
		localArrayList.addAll(localArrayList1);
		localArrayList.addAll(localArrayList2);
		localArrayList.addAll(localArrayList3);
		localCursor.close();
		return localArrayList;
	}
	
	public ArrayList getAllQuestion() {
		ArrayList localArrayList = new ArrayList();
		String str = "SELECT  * FROM  " + TABLE_CONTACTS + " order by question desc";
		Cursor localCursor = getWritableDatabase().rawQuery(str, null);
		if (localCursor.moveToFirst())
			do {
				HashMap localHashMap = new HashMap();
				localHashMap.put("question", localCursor.getString(0));
				localHashMap.put("setting", localCursor.getString(3));
				localHashMap.put("questiontext", localCursor.getString(7));
				localArrayList.add(localHashMap);
			} while (localCursor.moveToNext());
		return localArrayList;
	}

	/**
	 * Loads every row only to count them. The cursor is closed before returning.
	 */
	public int getContactsCount() {
		Cursor localCursor = getReadableDatabase().rawQuery(
				"SELECT  * FROM " + TABLE_CONTACTS, null);
		int count = localCursor.getCount();
		localCursor.close();
		return count;
	}

	public ArrayList getSingle(String questiontext) {
		ArrayList localArrayList = new ArrayList();
		String str = "SELECT  * FROM survey  where question= ?";
		Cursor localCursor = getWritableDatabase().rawQuery(str, new String[] { String.valueOf(questiontext) });
		if (localCursor.moveToFirst())
			do {
				HashMap localHashMap = new HashMap();
				localHashMap.put("question", localCursor.getString(0));
				localHashMap.put("noofoption", localCursor.getString(6));
				localHashMap.put("questiontext", localCursor.getString(7));
				localHashMap.put("option1", localCursor.getString(8));
				localHashMap.put("option2", localCursor.getString(9));
				localHashMap.put("option3", localCursor.getString(10));
				localHashMap.put("option4", localCursor.getString(11));
				localArrayList.add(localHashMap);
			} while (localCursor.moveToNext());
		return localArrayList;
	}

	/**
	 * Drops any existing invite table before creating it, so this also serves as a full reset.
	 */
	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		String str = "DROP TABLE IF EXISTS invite";
		paramSQLiteDatabase.execSQL(str);
		// Column order here defines the indexes in getAll and getAll1: 0 content_id through 9
		// status.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE invite("
				+ Key_content_id + " TEXT,"
				+ Key_app_id + " TEXT," + Key_lat + " TEXT,"
				+ Key_lon + " TEXT," + Key_content + " TEXT,"
				+ Key_date + " TEXT," + Key_time + " TEXT,"
				+ Key_venue + " TEXT," + Key_person + " TEXT,"
				+ Key_status + " TEXT,profilepic TEXT,totalcount TEXT,requestedBy TEXT,datetime TEXT)";
		paramSQLiteDatabase.execSQL(CREATE_CONTACTS_TABLE);
		
	}

	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase,
			int paramInt1, int paramInt2) {
		// The delete is followed by onCreate's drop and create, so every row is lost on a version
		// change.
		paramSQLiteDatabase.execSQL("Delete from  invite");	
		onCreate(paramSQLiteDatabase);
	}

	/**
	 * Empties invite but keeps the table and its schema.
	 */
	public void recreate() {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("Delete from invite ");
		Log.d("In Recreate","In Recreate");
	}
}
