/*
 * Keeps location lists in an SQLite database named "State" with four tables: state, vidhansabha,
 * panchayat and thana. Each table has a name column and an id column, both text. The add methods
 * insert rows, the recreate methods empty a table, the getAll methods return names sorted by name,
 * and the id lookups return an open cursor on the matching row or null. A further group of methods
 * reads fixed rowids from a codevalue table and returns open cursors or lists of column 5.
 */
package com.elnovik.corporate.change;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Userdata extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;
	SQLiteDatabase db;
	private static final String DATABASE_NAME = "State";
	private static final String TABLE_CONTACTS = "state";
	private static final String TABLE_CONTACTS1 = "vidhansabha";
	private static final String TABLE_CONTACTS2 = "panchayat";
	private static final String TABLE_CONTACTS3 = "thana";
	private static final String Key_id = "id";
	private static final String Key_name = "name";
	public Userdata(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Dropping first lets onUpgrade call onCreate on a database whose tables already exist;
		// without it CREATE TABLE would fail on the existing tables.
		db.execSQL("DROP TABLE IF EXISTS " +TABLE_CONTACTS);
		db.execSQL("DROP TABLE IF EXISTS " +TABLE_CONTACTS1);
		db.execSQL("DROP TABLE IF EXISTS " +TABLE_CONTACTS2);
		db.execSQL("DROP TABLE IF EXISTS " +TABLE_CONTACTS3);
		// Column order is name, then id. The getAll methods select * and read index 0 as the name,
		// so reordering columns changes what they return.
		String CREATE_CODEVALUE_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
				+ "name" + " TEXT," + "id" + " TEXT" +")";
		String CREATE_CODEVALUEs_TABLE = "CREATE TABLE " + TABLE_CONTACTS1 + "("
				+ "name" + " TEXT," + "id" + " TEXT" +")";
		String CREATE_CODEVALUEv_TABLE = "CREATE TABLE " + TABLE_CONTACTS2 + "("
				+ "name" + " TEXT," + "id" + " TEXT" +")";
		String CREATE_CODEVALUEu_TABLE = "CREATE TABLE " + TABLE_CONTACTS3 + "("
				+ "name" + " TEXT," + "id" + " TEXT" +")";

		db.execSQL(CREATE_CODEVALUE_TABLE);
		db.execSQL(CREATE_CODEVALUEs_TABLE);
		db.execSQL(CREATE_CODEVALUEv_TABLE);
		db.execSQL(CREATE_CODEVALUEu_TABLE);
	}

	/**
	 * The delete runs first, then onCreate drops and rebuilds all four tables, so every table ends
	 * up empty after an upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Clear the state table
		db.execSQL("Delete from "+TABLE_CONTACTS);

		// Create tables again
		onCreate(db);
	}
	/**
	 * No column has a key or unique constraint, so calling this twice with the same contact stores
	 * two rows. The row id that insert returns, or -1 on failure, is not checked.
	 */
	public void addstate(UserGetter Contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_name, Contact.getName());    
		values.put(Key_id, Contact.getId());  
		// Inserting Row
		db.insert(TABLE_CONTACTS, null, values);

	}
	public void addvidhan(UserGetter Contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_name, Contact.getName());    
		values.put(Key_id, Contact.getId());  
		// Inserting Row
		db.insert(TABLE_CONTACTS1, null, values);

	}
	public void addpanchayat(UserGetter Contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_name, Contact.getName());    
		values.put(Key_id, Contact.getId());  
		// Inserting Row
		db.insert(TABLE_CONTACTS2, null, values);

	}
	public void addThana(UserGetter Contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_name, Contact.getName());    
		values.put(Key_id, Contact.getId());  
		// Inserting Row
		db.insert(TABLE_CONTACTS3, null, values);

	}
	/**
	 * Deletes every row but keeps the table. The thana table has no matching method here.
	 */
	public void recreatestate(){
		SQLiteDatabase db = this.getWritableDatabase();      
		db.execSQL("Delete from "+TABLE_CONTACTS);
	}
	public void recreatevidhan(){
		SQLiteDatabase db = this.getWritableDatabase();      
		db.execSQL("Delete from "+TABLE_CONTACTS1);
	}
	public void recreatepanchayat(){
		SQLiteDatabase db = this.getWritableDatabase();      
		db.execSQL("Delete from "+TABLE_CONTACTS2);
	}
	/**
	 * Only this list reader catches exceptions: on an error it returns whatever names were
	 * collected so far, possibly none. The other getAll methods let exceptions reach the caller.
	 */
	public List getAllState( ) { 
		List nameList = new ArrayList();
		try{
			String selectQuery = "SELECT  * FROM " +TABLE_CONTACTS + " order by name ";
			SQLiteDatabase db1 = this.getReadableDatabase();
			Cursor cursor = db1.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {         
				do {
					nameList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}catch (Exception e) { e.printStackTrace(); }
		return nameList;
	}
	public List getAllThana() { 
		List nameList = new ArrayList();
		String selectQuery = "SELECT  * FROM   " +TABLE_CONTACTS3 + "  order by name ";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {         
			do {
				nameList.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
	
		return nameList;
	}
	public List getAllVidhan() { 
		List nameList = new ArrayList();
		String selectQuery = "SELECT  * FROM   " +TABLE_CONTACTS1 + "  order by name ";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {         
			do {
				nameList.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return nameList;
	}
	public List getAllPanchayat() { 
		List nameList = new ArrayList();
		String selectQuery = "SELECT  * FROM   " +TABLE_CONTACTS2 + " order by name ";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {         
			do {
				nameList.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return nameList;
	}


	/**
	 * Counts only rows in the state table, by loading a full select and reading its row count.
	 */
	public int getContactsCount() {
		String countQuery = "SELECT  * FROM " +TABLE_CONTACTS;
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();      
		return count;
	}
	/**
	 * The name is bound through "?", not concatenated. String.valueOf turns a null name into the
	 * text "null", which matches only a row literally named that. When a match exists, the cursor
	 * is returned open on its first row and the caller must close it; otherwise it is closed here
	 * and null is returned.
	 */
	public Cursor getstateid(String names)
	{
		String countQuery = "SELECT id FROM state where name=?";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(countQuery, new String[] { String.valueOf(names) });
		try{
		if(cursor.getCount()!=0 && cursor.moveToFirst())
		{
			cursor.moveToFirst();
		return cursor;
		}
		}catch (Exception e) { e.printStackTrace(); }
		cursor.close();
		return null;
	}
	/**
	 * Unlike the state lookup, the condition checks only the count and moves to the first row
	 * afterward, with the same result.
	 */
	public Cursor getvidhanid(String names)
	{
		String countQuery = "SELECT id FROM vidhansabha where name=?";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(countQuery, new String[] { String.valueOf(names) });
		try{
		if(cursor.getCount()!=0)
		
		{
			cursor.moveToFirst();
		return cursor;
		}
		}catch (Exception e) { e.printStackTrace(); }
		cursor.close();
		return null;
	}
	public Cursor getthannaId(String names)
	{
		String countQuery = "SELECT id FROM thana where name=?";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(countQuery, new String[] { String.valueOf(names) });
		try{
		if(cursor.getCount()!=0 && cursor.moveToFirst())
		{
			cursor.moveToFirst();
		return cursor;
		}
		}catch (Exception e) { e.printStackTrace(); }
		cursor.close();
		return null;
	}
	public Cursor getpanchayatid(String names)
	{
		String countQuery = "SELECT id FROM panchayat where name=?";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(countQuery, new String[] { String.valueOf(names) });
		try{
		if(cursor.getCount()!=0)
		{
			cursor.moveToFirst();
		return cursor;
		}
		}catch (Exception e) { e.printStackTrace(); }
		cursor.close();
		return null;
	}
	/**
	 * Matches rows by id and rewrites both columns, so every row sharing that id gets the new
	 * name. It closes the database afterward; a later getWritableDatabase or getReadableDatabase
	 * call opens it again.
	 */
	public void UpdateThana(UserGetter Contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_name, Contact.getName());    
		values.put(Key_id, Contact.getId());  
		// updating row 
		db.update(TABLE_CONTACTS3, values, Key_id + " = ?",
				new String[] { String.valueOf(Contact.getId()) });

		db.close();
	}
	/**
	 * Returns the cursor open. It moves to the first row only when rows exist, so callers must
	 * check getCount before reading. The same pattern holds for the next three methods.
	 */
	public Cursor fetchAll( ) { 
		
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery("SELECT * FROM codevalue where rowid='1009'", null);
		if(cursor.getCount()!=0)
		{
		 cursor.moveToFirst();	
		}
		
		return cursor;
	}
	public Cursor profileview( ) { 
		
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery("SELECT value FROM codevalue where rowid='1007'", null);
		if(cursor.getCount()!=0)
		{
		 cursor.moveToFirst();	
		}
		return cursor;
	}
	public Cursor mediaview( ) { 
		
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery("SELECT value FROM codevalue where rowid='1045'", null);
		if(cursor.getCount()!=0)
		{
		 cursor.moveToFirst();	
		}
		return cursor;
	}
	public Cursor viewfetchAll( ) { 
		
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery("SELECT value FROM codevalue where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1036','1037','1038')", null);
		if(cursor.getCount()!=0)
		{
		 cursor.moveToFirst();	
		}
		return cursor;
	}
	/**
	 * Reads column index 5 of select *, so it depends on the codevalue table keeping at least six
	 * columns in a fixed order. IN imposes no order, so rows come back in table order, not in the
	 * order the ids are listed.
	 */
	public List getAllValues( ) { 
		List nameList = new ArrayList();
		String selectQuery = "SELECT *  FROM codevalue where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1036','1037','1038')";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {         
			do {
				nameList.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return nameList;
	}
	/**
	 * Uses the same column-5 read as getAllValues, for three rowids; when none of them exist, the
	 * list is empty.
	 */
	public List getProfile( ) { 
		List nameList = new ArrayList();
		String selectQuery = "SELECT *  FROM codevalue where rowid in('1003','1004','1039')";
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {         
			do {
				nameList.add(cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return nameList;
	}
}
