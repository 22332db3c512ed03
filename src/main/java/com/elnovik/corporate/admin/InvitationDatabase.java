/*
 * Keeps invitation records in a SQLite table named invite inside the database invitation.
 * addContact writes one Contact per row. The read methods return either a Cursor already placed on
 * its first row, or lists built by walking a cursor from start to end. getAll reads columns by
 * position, so it depends on the column order fixed in onCreate.
 */
package com.elnovik.corporate.admin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationDatabase extends SQLiteOpenHelper {
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade, which discards the stored rows.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "invitation";
	SQLiteDatabase db;
	String content_id,app_id,lat,lon,content,date,time,venue,status;
	private static final String TABLE_CONTACTS = "invite";
	/**
	 * Column names. Their order in the CREATE TABLE statement fixes the positions 0 to 9 that
	 * getAll reads.
	 */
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

	public InvitationDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	/**
	 * Opens the writable database, inserts one row and closes the database again. The status
	 * column gets getStatus1(), and the four extra columns stay NULL.
	 */
	public void addContact(Contact contact) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(Key_content_id, contact.getContent_id());
		values.put(Key_app_id, contact.getApp_id());
		values.put(Key_lat, contact.getLat());
		values.put(Key_lon, contact.getLon());
		values.put(Key_content, contact.getContent());
		values.put(Key_date, contact.getDate());
		values.put(Key_time, contact.getTime());
		values.put(Key_venue, contact.getVenue());	
		values.put(Key_person, contact.getPerson());
		values.put(Key_status, contact.getStatus1());
		db.insert(TABLE_CONTACTS, null, values);
		db.close();
	}
	/**
	 * Matches rows by content_id. On a hit the cursor is already on the first row; on no hit it is
	 * returned unmoved with count 0, so callers check getCount before reading and close the cursor
	 * themselves.
	 */
	public Cursor fetchAll(String contentId) {
		String str = "SELECT * FROM " + TABLE_CONTACTS + " where content_id=?";
		Cursor cursor = getReadableDatabase().rawQuery(str, new String[] { String.valueOf(contentId) });
		if (cursor.getCount() != 0)
			cursor.moveToFirst();
		return cursor;
	}
	/**
	 * Uses the same query and cursor handling as fetchAll.
	 */
	public Cursor fetchAll1(String contentId) {
		String str = "SELECT * FROM " + TABLE_CONTACTS + " where content_id=?";
		Cursor cursor = getReadableDatabase().rawQuery(str, new String[] { String.valueOf(contentId) });
		if (cursor.getCount() != 0)
			cursor.moveToFirst();
		return cursor;
	}
	/**
	 * Sorts by the date column as text in descending order, so values compare character by
	 * character. For example, 9 comes before 10.
	 */
	public ArrayList getAll() {
		ArrayList list = new ArrayList();
		String str = "SELECT  * FROM " + TABLE_CONTACTS + " order by " + Key_date
				+ " desc";
		Cursor cursor = getWritableDatabase().rawQuery(str, null);
		String[] arrayOfString = cursor.getColumnNames();
		int i = 0;
		int j = arrayOfString.length;
		while (i < j) {
			String columnName = arrayOfString[i];
			Log.e("name", "" + columnName);
			i++;
		}
		// Indices follow onCreate: 0 content_id, 2 lat, 3 lon, 4 content, 5 date, 6 time, 7 venue.
		// An empty table gives an empty list.
		if (cursor.moveToFirst())
			do {
				HashMap row = new HashMap();
				row.put("content_id", cursor.getString(0));
				row.put("venue", cursor.getString(7));
				row.put("content",cursor.getString(4));
				row.put("lat",cursor.getString(2));
				row.put("long",cursor.getString(3));
				row.put("date",cursor.getString(5));
				row.put("time",cursor.getString(6));
				
				list.add(row);
			} while (cursor.moveToNext());
		cursor.close();
		return list;
	}
	/**
	 * Returns one flat list rather than rows. With n rows, the content_id of row k is at index k,
	 * its app_id at n+k and its lat at 2n+k. For 3 rows that means indices 0–2, 3–5 and 6–8.
	 */
	public ArrayList getAll1() {
		ArrayList list = new ArrayList();
		ArrayList contentIds=new ArrayList();
		ArrayList appIds=new ArrayList();
		ArrayList lats=new ArrayList();
		String str = "SELECT  * FROM " + TABLE_CONTACTS + " order by " + Key_date
				+ " desc";
		Cursor cursor = getWritableDatabase().rawQuery(str, null);
		
		if (cursor.moveToFirst())
			do {
				contentIds.add(cursor.getString(0));
				appIds.add(cursor.getString(1));
				lats.add(cursor.getString(2));
			} while (cursor.moveToNext());
		list.addAll(contentIds);
		list.addAll(appIds);
		list.addAll(lats);
		cursor.close();
		return list;
	}
	
	public ArrayList getAllQuestion() {
		ArrayList list = new ArrayList();
		String str = "SELECT  * FROM  " + TABLE_CONTACTS + " order by question desc";
		Cursor cursor = getWritableDatabase().rawQuery(str, null);
		if (cursor.moveToFirst())
			do {
				HashMap row = new HashMap();
				row.put("question", cursor.getString(0));
				row.put("setting", cursor.getString(3));
				row.put("questiontext", cursor.getString(7));
				list.add(row);
			} while (cursor.moveToNext());
		return list;
	}

	/**
	 * Counts rows by running a full SELECT and reading the cursor size.
	 */
	public int getContactsCount() {
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT  * FROM " + TABLE_CONTACTS, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	public ArrayList getSingle(String questiontext) {
		ArrayList list = new ArrayList();
		String str = "SELECT  * FROM survey  where question= ?";
		Cursor cursor = getWritableDatabase().rawQuery(str, new String[] { String.valueOf(questiontext) });
		if (cursor.moveToFirst())
			do {
				HashMap row = new HashMap();
				row.put("question", cursor.getString(0));
				row.put("noofoption", cursor.getString(6));
				row.put("questiontext", cursor.getString(7));
				row.put("option1", cursor.getString(8));
				row.put("option2", cursor.getString(9));
				row.put("option3", cursor.getString(10));
				row.put("option4", cursor.getString(11));
				list.add(row);
			} while (cursor.moveToNext());
		return list;
	}

	/**
	 * Drops any existing invite table first, so the table is always rebuilt empty. Besides the ten
	 * keyed columns it adds profilepic, totalcount, requestedBy and datetime, which addContact
	 * never fills.
	 */
	public void onCreate(SQLiteDatabase db) {
		String str = "DROP TABLE IF EXISTS invite";
		db.execSQL(str);
		String CREATE_CONTACTS_TABLE = "CREATE TABLE invite("
				+ Key_content_id + " TEXT,"
				+ Key_app_id + " TEXT," + Key_lat + " TEXT,"
				+ Key_lon + " TEXT," + Key_content + " TEXT,"
				+ Key_date + " TEXT," + Key_time + " TEXT,"
				+ Key_venue + " TEXT," + Key_person + " TEXT,"
				+ Key_status + " TEXT,profilepic TEXT,totalcount TEXT,requestedBy TEXT,datetime TEXT)";
		db.execSQL(CREATE_CONTACTS_TABLE);
		
	}

	/**
	 * Stored rows are not carried over: the table is emptied and then rebuilt through onCreate.
	 */
	public void onUpgrade(SQLiteDatabase db,
			int oldVersion, int newVersion) {
		db.execSQL("Delete from  invite");	
		onCreate(db);
	}

	/**
	 * Removes every row but keeps the table. The database is left open.
	 */
	public void recreate() {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("Delete from invite ");
		Log.d("In Recreate","In Recreate");
	}
}
