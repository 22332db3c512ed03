/*
 * Shows a text screen whose content comes from the local DataStore. onCreate sets up the layout
 * and an optional background image from external storage, then calls selectLanguageDialoge. That
 * method loads a comma-separated list into lists and fills the editContent view with the profile
 * record chosen by GlobalValue.GlobalLang. Every database read catches and prints its own
 * exceptions, so a failed lookup leaves the view as laid out.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.corporate.change.DataStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SocialActivity extends Activity
{
	TextView list,header;
	DataStore db;
	String editContent;
	ImageView img;
	List lists;
	ArrayList listData;
	ProgressDialog progressList;
	/**
	 * Shows the first column of the first row that profileview returns for id; a cursor with no
	 * rows shows an empty string.
	 */
	private void getData(String id) {
		try {

			String txt = "";
			Cursor c = db.profileview(id);
			if (c != null) {
				if (c.moveToFirst())
					txt = c.getString(0);

			}
			c.close();
			list.setText(txt);
		} catch (Exception e) {
			e.printStackTrace();

		}

	}// getData

	/**
	 * Rebuilds lists from the comma-separated first column of profile record "1076"; each call
	 * replaces the previous list.
	 */
	private void getLanguage() {
		try {
			lists = new ArrayList();
			String language = "";
			Cursor c1 = db.profileview("1076");
			if (c1 != null) {
				if (c1.moveToFirst())
					language = c1.getString(0);
			}
			c1.close();
			
			// Splitting an empty string yields one empty element, so lists holds at least one
			// entry after a read; for example "hi,en" gives two entries.
			String[] addstrings = language.split(",");

			for (int i = 0; i < addstrings.length; i++) {
				lists.add(addstrings[i]);
				
			}

			
		} catch (Exception e) {
			e.printStackTrace();

		}

	}// getLanguage

	/**
	 * Refreshes lists, then picks the record by GlobalLang, ignoring case: "hi" shows 1071, "en"
	 * shows 1007 and any other value shows 1075.
	 */
	private void selectLanguageDialoge() {
		getLanguage();
		if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
			getData("1071");

		} else if (GlobalValue.GlobalLang.equalsIgnoreCase("en")){
			getData("1007");

		}else{
		getData("1075");
		}
	}//selectLanguageDialoge()
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		db = new DataStore(getApplicationContext());
		setContentView(R.layout.socialactivity);
		list=(TextView)findViewById(R.id.editContent);
		
		header = (TextView)findViewById(R.id.settingHeader);
		header.setText(getResources().getString(R.string.Socialmsg));	
		
		img=(ImageView)findViewById(R.id.backImage);
		String url = Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/Images/socilaactivityfinal.jpg";
		
		File ifile = new File(url);
		// The background changes only when the image is already on external storage; otherwise the
		// layout's own background stays.
		if(ifile.exists())
		{
			Drawable image = new BitmapDrawable(getResources(),url);
			img.setBackgroundDrawable(image);
		}
		
		selectLanguageDialoge();
		
	}
	
}
