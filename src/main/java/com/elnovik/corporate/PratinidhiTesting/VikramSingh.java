/*
 * Shows a profile screen whose biography, achievement and vision texts are read from the local
 * DataStore, with three buttons that switch which of the three text views is visible. onCreate
 * binds the views and shows a member photo from external storage if one is present.
 * selectLanguageDialoge then picks profile node ids by GlobalValue.GlobalLang, and setData stores
 * the three strings in fields that the click handlers read later. Listeners and the initial button
 * styling come next, and changeLang runs last so it can relabel the buttons for the chosen locale.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.corporate.change.DataStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VikramSingh extends Activity {
	Button btnWorks, btnBiography, btnVision;
	TextView textWorks, textBiography, textVision, header;
	ImageView img;
	DataStore db;
	Locale myLocale;
	/**
	 * Comma-separated entries of profile node 1076, refilled by getLanguage on each call to
	 * selectLanguageDialoge.
	 */
	List lists;
	String biblography, Acheivement, Vision;
	

	/**
	 * Expects db.getProfile to return at least three String entries in the order biography,
	 * achievement, vision. It caches them in the fields and writes them, in the Vani font, to the
	 * three text views, so those views must already be bound.
	 */
	private void setData(String Biography, String AchievementNode,
			String VisionNode) {
		List lst_response = db.getProfile(Biography, AchievementNode, VisionNode);
		biblography = (String) lst_response.get(0);
		Acheivement = (String) lst_response.get(1);
		Vision = (String) lst_response.get(2);

		Typeface FontTypeFace = Typeface.createFromAsset(getAssets(),
				"fonts/Vani.ttf");
		textBiography.setTypeface(FontTypeFace);
		textWorks.setTypeface(FontTypeFace);
		textVision.setTypeface(FontTypeFace);

		textBiography.setText(biblography);
		textWorks.setText(Acheivement);
		textVision.setText(Vision);
	}
	/**
	 * Picks the profile node ids by GlobalValue.GlobalLang. "hi" and "en" (in any case) each
	 * have their own triple; every other value uses the third one.
	 */
	private void selectLanguageDialoge() {
		getLanguage();
		if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
			setData("1068", "1069", "1070");
		} else if (GlobalValue.GlobalLang.equalsIgnoreCase("en")) {
			setData("1003", "1004", "1031");
		} else {
			setData("1072", "1073", "1074");
		}
	}
	/**
	 * Reads the first column of the first row for profile node 1076 and splits it into lists; any
	 * exception is printed and swallowed, so lists may stay empty.
	 */
	private void getLanguage() {
		int Loop_lan;
		try {
			lists = new ArrayList();
			String Lang_Id = "";
			Cursor cr = db.profileview("1076");
			try {
				if (cr != null) {
					cr.moveToFirst();
					Lang_Id = cr.getString(0);
				}
			} finally {
				cr.close();
			}
			// For example "hi,en" yields two entries, while an empty Lang_Id still yields one
			// entry, the empty string.
			String[] words = Lang_Id.split(",");
			for (Loop_lan = 0; Loop_lan < words.length; Loop_lan++) {
				lists.add(words[Loop_lan]);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	

	}
	/**
	 * Rereads the button labels after changeLang has swapped the resource configuration, so each
	 * label resolves against the new locale.
	 */
	private void updateTexts() {
		btnBiography.setText(R.string.biblientry_eng);
		btnWorks.setText(R.string.work_eng);
		btnVision.setText(R.string.vision_eng);
				
	}
	public void changeLang(String lang) {
		// An empty code leaves both the locale and the button labels as they are.
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
		
	}
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.vikram_singh);
		db = new DataStore(VikramSingh.this);
		
		
		header = (TextView) findViewById(R.id.header);
		btnBiography = (Button) findViewById(R.id.button1);
		btnWorks = (Button) findViewById(R.id.button2);
		btnVision = (Button)findViewById(R.id.button3);
		
		Typeface TypeFace = Typeface.createFromAsset(getAssets(),
				"fonts/Vani.ttf");
		btnBiography.setTypeface(TypeFace);
		btnWorks.setTypeface(TypeFace);
		btnVision.setTypeface(TypeFace);
		
		header.setText(getResources().getString(R.string.ViKramSing));

		img = (ImageView) findViewById(R.id.img);
		// The photo path is external storage, then GlobalValue.AppId, then Images/memberphoto.jpg;
		// when no file is there the image view keeps its layout background.
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/" + GlobalValue.AppId + "/" + "Images" + "/"
				+ "memberphoto" + ".jpg";

		if (new File(path).exists()) {
			BitmapDrawable d = new BitmapDrawable(getResources(), path);
			img.setBackgroundDrawable(d);
		}

		textBiography = (TextView) findViewById(R.id.text_biblientry);
		textWorks = (TextView) findViewById(R.id.text_achievement);
		textVision = (TextView)findViewById(R.id.text_vision);
		// Only the works and vision views are hidden here, so the biography view is the one shown
		// first.
		textWorks.setVisibility(View.GONE);
		textVision.setVisibility(View.GONE);
		textVision.setText(Vision);
		
		// Must follow the findViewById calls above, since setData writes straight into the three
		// text views.
		selectLanguageDialoge();

		

		// Each handler shows one text view and hides the other two. It marks its own button
		// selected with the select_button background and #08088A text, and gives the other two
		// buttons white text.
		btnBiography.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Typeface FontTypeFace = Typeface.createFromAsset(getAssets(),
						"fonts/Vani.ttf");
				textWorks.setTypeface(FontTypeFace);
				textWorks.setText(biblography);
				textWorks.setVisibility(View.GONE);
				textVision.setVisibility(View.GONE);
				textBiography.setVisibility(View.VISIBLE);
				
				btnBiography.setBackgroundResource(R.drawable.select_button);
				btnVision.setBackgroundResource(R.drawable.unselect_button);
				btnWorks.setBackgroundResource(R.drawable.unselect_button);
				btnBiography
						.setTextColor(Color.parseColor("#08088A"));
				btnWorks.setTextColor(Color
						.parseColor("#FFFFFF"));
				btnVision.setTextColor(Color
						.parseColor("#FFFFFF"));
				
			}
		});

		btnWorks.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				
				// The text is set again from the field on every click, taking whatever setData
				// last stored.
				textWorks.setText(Acheivement);
				textWorks.setVisibility(View.VISIBLE);
				textBiography.setVisibility(View.GONE);
				textVision.setVisibility(View.GONE);
				btnBiography.setBackgroundResource(R.drawable.unselect_button);
				btnVision.setBackgroundResource(R.drawable.unselect_button);
				btnWorks.setBackgroundResource(R.drawable.select_button);
				btnWorks.setTextColor(Color.parseColor("#08088A"));
				btnBiography.setTextColor(Color.parseColor("#FFFFFF"));
				btnVision.setTextColor(Color.parseColor("#FFFFFF"));
				
			}
		});
		btnVision.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				Typeface FontTypeFace = Typeface.createFromAsset(getAssets(),
						"fonts/Vani.ttf");
				textVision.setTypeface(FontTypeFace);
				textVision.setText(Vision);
				textVision.setVisibility(View.VISIBLE);
				textBiography.setVisibility(View.GONE);
				textWorks.setVisibility(View.GONE);
				btnBiography.setBackgroundResource(R.drawable.unselect_button);
				btnVision.setBackgroundResource(R.drawable.select_button);
				btnWorks.setBackgroundResource(R.drawable.unselect_button);
				btnVision.setTextColor(Color.parseColor("#08088A"));
				btnWorks.setTextColor(Color.parseColor("#FFFFFF"));
				btnBiography.setTextColor(Color.parseColor("#FFFFFF"));
				
			}
		});
		// Starts in the same selected state that the biography handler sets, matching the
		// biography view shown first.
		btnBiography
		.setBackgroundResource(R.drawable.select_button);
		btnVision
		.setBackgroundResource(R.drawable.unselect_button);
		btnWorks
		.setBackgroundResource(R.drawable.unselect_button);
			btnBiography
				.setTextColor(Color.parseColor("#08088A"));
		btnWorks.setTextColor(Color
				.parseColor("#FFFFFF"));
		btnVision.setTextColor(Color
				.parseColor("#FFFFFF"));
			
		
		// Runs last so the labels set by updateTexts replace the layout text for
		// GlobalValue.GlobalLang; the header was already set above from the earlier resources and
		// is not touched.
		changeLang(GlobalValue.GlobalLang);
	}
}
