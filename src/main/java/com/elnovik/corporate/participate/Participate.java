/*
 * Shows a menu with a surveys tile and a join-us tile, each opening its screen only when the
 * network is available. onCreate opens a busy dialog, sets a custom font and loads a fade
 * animation. After 500 ms it animates both tiles into view and closes the dialog. Finally
 * changeLang applies GlobalValue.GlobalLang to the resources and resets the tile texts.
 */
package com.elnovik.corporate.participate;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Participate extends Activity {
	TextView Survey, JoinUs;
	ArrayList list;
	public static List AllList;
	public static List TopicAllList;
	ProgressDialog dialog;
	CustomDialogClass progressDialog1;
	Locale myLocale;
	ArrayList layoutObjectsLists;
	Animation animFadeIn;

	RelativeLayout innerSurveyContainer, innerJoinUsContainer,
			innerListOfLocalProblems, innerStepAndIssue, innerInvitation,
			innerInviteContainer;
	int count;
	ArrayList Subject,Topic;

	
	
	/**
	 * Sets the tile texts again after a locale change so they are read from the new locale's
	 * resources.
	 */
	private void updateTexts() {
		Survey.setText(R.string.surveys);
		
		JoinUs.setText(R.string.joinus);
	}

	public void changeLang(String lang) {
		// An empty language code leaves the current locale and texts unchanged.
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		// Sets both the JVM default locale and the base context's resource configuration before
		// the texts are reloaded.
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_participate);
		RelativeLayout head_layout = (RelativeLayout) findViewById(R.id.head_layout);
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);

		animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoomout);

		Survey = (TextView) findViewById(R.id.Survey);
		JoinUs = (TextView) findViewById(R.id.JoinUs);

		innerSurveyContainer = (RelativeLayout) findViewById(R.id.innerSurveyContainer);
		innerJoinUsContainer = (RelativeLayout) findViewById(R.id.innerJoinUsContainer);

		Typeface myfont = null;
		myfont = Typeface.createFromAsset(this.getAssets(), "fonts/Vani.ttf");
		Survey.setTypeface(myfont);
		JoinUs.setTypeface(myfont);

		layoutObjectsLists = new ArrayList();

		layoutObjectsLists.add(innerSurveyContainer);
		layoutObjectsLists.add(innerJoinUsContainer);

		// Two containers were added, so count is 2.
		count = layoutObjectsLists.size();

		// Show the containers with the animation after a short delay
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Walks the list from the end, so the join-us tile starts its animation just
				// before the surveys tile.
				for (int i = layoutObjectsLists.size() - 1; i >= 0; i--) {
					View v = (View) layoutObjectsLists.get(i);
					v.startAnimation(animFadeIn);
					v.setVisibility(View.VISIBLE);
				}

				// The null check and the reset to null make sure the dialog is closed only once.
				if (progressDialog1 != null) {
					progressDialog1.show(0);
					progressDialog1 = null;
				}

			}
		}, 500L);

		innerSurveyContainer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (ConnectionCheck.isNetworkAvailable(Participate.this)) {
					Intent intent = new Intent(Participate.this, Survey.class);
					startActivity(intent);
				} else {
					Toast.makeText(Participate.this,
							getResources().getString(R.string.nointernet),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		innerJoinUsContainer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (ConnectionCheck.isNetworkAvailable(Participate.this)) {
					Intent intent1 = new Intent(Participate.this, JoinList.class);
					startActivity(intent1);
				} else {
					Toast.makeText(Participate.this,
							getResources().getString(R.string.nointernet),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Runs last, after the views are bound, so updateTexts can overwrite the texts the layout
		// set.
		changeLang(GlobalValue.GlobalLang);
	}

	/**
	 * onPause and onResume add nothing beyond the base Activity behaviour.
	 */
	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
