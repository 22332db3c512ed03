/*
 * Builds an admin menu screen whose rows each open a separate editing screen, with the visible
 * rows decided by entries read from a local user database. onCreate inflates the layout, binds
 * labels and rows, sets the font, attaches one click listener per row, applies the saved language
 * and then reveals the permitted rows. That order matters because each step uses views or objects
 * set by an earlier one. Most listeners check connectivity through ConnectionCheck and either
 * start the matching activity or show a not-connected toast. The Facebook key row instead fills
 * the shared parameters field and hands it to AddFacebookSecretKeyTask, which reads it from a
 * background thread.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.AddEditJournalistPoliceAdmin;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.cyrazo.network.CheckNetworkState;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdminAddEdit_Index extends Activity {

	/**
	 * Created in onCreate after the listeners are attached. The listeners can still use it,
	 * because clicks only arrive after onCreate has returned.
	 */
	ConnectionCheck connection;
	/**
	 * Supplies the row-visibility entries, so it must be assigned before otherAdminInnerElement
	 * runs.
	 */
	UserDatabase database;
	
	/**
	 * Holds the last locale applied by changeLang and stays null until a non-empty language code
	 * is applied.
	 */
	Locale myLocale;
	TextView Journalist,ChangeBanner,SplashScreen,SocialMediaLink,EditDeleteExistingPlan,EditTopics,EditProfile,Citizen,ContactDetail,GroupOrganization,SocialActivity,ChangeBackground,PersonCategory,addReportAndActivity;

	RelativeLayout innerPersonCategory,innerAddEditJournalist,innerChangeBackground,innerChangeBanner,innerChangeSplashScreen,innerSocialMediaLink,innerEditDeleteExistingPlan,innerEditTopics,innerEditProfile,
	innerCitizen,innerChangeContactDetail,innerGroupOrganization,innerSocialActivity,innerAddReportAndActivity;
	/**
	 * Raw list of name/value pairs that the Facebook key listener rebuilds on every click just
	 * before starting AddFacebookSecretKeyTask, whose doInBackground passes it to the POST
	 * request.
	 */
	List parameters;
	
	private RelativeLayout layout_add_facebook_cecret_key;

	/**
	 * Key passed to getFirstPanelLayerID to look up which rows this screen may show.
	 */
	private String pageID="12";
	
	private TextView txt_add_facebook_secret_key;

	
	/**
	 * Opens the person category editor when ConnectionCheck reports a connection, otherwise shows
	 * the not-connected toast. The other row listeners repeat this shape and differ only in the
	 * target activity.
	 */
	OnClickListener innerPersonCategoryListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, AddEditPersonCategory.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	OnClickListener AddEditJournalistListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				// Unlike the other rows, whose target classes resolve in this package, this target
				// comes from the MAIN package import.
				Intent intent = new Intent(AdminAddEdit_Index.this, AddEditJournalistPoliceAdmin.class);
				
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	OnClickListener ChangeBannerListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				// ChangeBanner.class names the activity type, not the TextView field of the same
				// name, because a class literal always resolves to a type.
				Intent intent = new Intent(AdminAddEdit_Index.this, ChangeBanner.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	OnClickListener innerChangeSplashScreenListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, ChangeSplashScreen.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	OnClickListener innerSocialMediaLinkListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, EditSocialMedia.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	OnClickListener innerEditDeleteExistingPlanListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, AddNewPlanning.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	OnClickListener innerEditTopicsListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, AddEditTopics.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	OnClickListener innerEditProfileListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				// As with ChangeBanner, the class literal refers to the EditProfile activity type,
				// not the EditProfile label field.
				Intent intent = new Intent(AdminAddEdit_Index.this, EditProfile.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	OnClickListener innerCitizenListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, AddEditCitizenZone.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	OnClickListener innerChangeContactDetailListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, ChangeContactDetails.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};
	
	
	OnClickListener innerGroupOrganizationListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, AddEditForJoinUs.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};

	
	OnClickListener innerSocialActivityListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, EditSocialActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}

		}
	};

	OnClickListener addReportActivityPressedListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this, AddReportActivityMenu.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	OnClickListener changeBackgroundListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (connection.checkConnection()) {
				Intent intent = new Intent(AdminAddEdit_Index.this,ActivityChangeWebpageBackgroundImage.class);
				
				startActivity(intent);
			} else {
				Toast.makeText(
						AdminAddEdit_Index.this,
						getResources().getString(R.string.not_connected),
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	
	/**
	 * Loads the typeface from the app's assets on each call and applies it to every label field.
	 * It dereferences all of them, so it must run only after onCreate has looked them up. A
	 * missing asset makes createFromAsset throw, which would abort onCreate.
	 */
	private void fontStyle(){
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/Vani.ttf");
		Journalist.setTypeface(typeface);
		ChangeBanner.setTypeface(typeface);
		SplashScreen.setTypeface(typeface);
		SocialMediaLink.setTypeface(typeface);
		EditDeleteExistingPlan.setTypeface(typeface);
		EditTopics.setTypeface(typeface);
		EditProfile.setTypeface(typeface);
		Citizen.setTypeface(typeface);
		Citizen.setTypeface(typeface);
		Citizen.setTypeface(typeface);
		ContactDetail.setTypeface(typeface);
		GroupOrganization.setTypeface(typeface);
		SocialActivity.setTypeface(typeface);
		ChangeBackground.setTypeface(typeface);
		PersonCategory.setTypeface(typeface);
		addReportAndActivity.setTypeface(typeface);
		txt_add_facebook_secret_key.setTypeface(typeface);

		
	}
	
	// Shows only the admin entries that are listed for this page
	private void otherAdminInnerElement(){
		
		// Each ID listed under pageID is mapped to a page-name code, and each known code makes one
		// row visible. Rows are never hidden here, so unmatched rows keep the visibility the
		// layout gave them, and an unknown or repeated code changes nothing further. Example: if
		// the lookups yield "65" then "70", the banner row and the contact-details row become
		// visible.
		ArrayList<String> obj=database.getFirstPanelLayerID(pageID);
		for(int i=0; i<obj.size(); i++)
		{
			String pageNameFirstLayer=database.getPageNameFirstLayer(obj.get(i));
			
			// A null name returned by the database would throw at this call.
			if(pageNameFirstLayer.equalsIgnoreCase("64")){
				innerAddEditJournalist.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("65")){
				innerChangeBanner.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("66")){
				innerChangeSplashScreen.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("67")){
				innerGroupOrganization.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("68")){
				innerEditDeleteExistingPlan.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("69")){
				innerEditTopics.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("70")){
				innerChangeContactDetail.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("71")){
				innerSocialMediaLink.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("72")){
				innerSocialActivity.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("73")){
				innerEditProfile.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("74")){
				innerCitizen.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("91")){
				innerPersonCategory.setVisibility(View.VISIBLE);
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("92")){
				innerChangeBackground.setVisibility(View.VISIBLE);
				
			}
			else if(pageNameFirstLayer.equalsIgnoreCase("94")){
				innerAddReportAndActivity.setVisibility(View.VISIBLE);
				
			}
				
			
		}
	}
	
	/**
	 * Re-reads these label strings from resources after changeLang has changed the configuration,
	 * so they appear in the new language. Labels not set here keep the text they received when the
	 * layout was inflated.
	 */
	private void updateTexts() {
		Journalist.setText(R.string.add_edit_journalist);
		ChangeBanner.setText(R.string.homepage_banner);
		SplashScreen.setText(R.string.change_splash_screen);
		SocialMediaLink.setText(R.string.social_media_links);
		EditDeleteExistingPlan.setText(R.string.edit_topic_for_policy_programms);
		EditTopics.setText(R.string.edit_topics);
		EditProfile.setText(R.string.edit_profiles);
		Citizen.setText(R.string.citizen_zone);
		ContactDetail.setText(R.string.contact_details);
		GroupOrganization.setText(R.string.join_us_link);
		SocialActivity.setText(R.string.social_activities);
		
	}

	/**
	 * An empty code returns at once and leaves the current locale, while a null code would throw
	 * at the first comparison. Otherwise the code becomes the JVM default locale and is pushed
	 * into the base context's resource configuration before the labels are refreshed. Example:
	 * "en" makes later getString calls in this activity resolve values-en resources where present.
	 */
	public void changeLang(String lang)
	{
	    if (lang.equalsIgnoreCase(""))
	         return;
	        myLocale = new Locale(lang);
	        Locale.setDefault(myLocale);
	        android.content.res.Configuration config = new android.content.res.Configuration();
	        config.locale = myLocale;
	        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	        updateTexts();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout and returns null for any ID it lacks.
		setContentView(R.layout.activity_admin_index);
		
		Journalist = (TextView) findViewById(R.id.txt_journalist);
		ChangeBanner = (TextView) findViewById(R.id.txt_banner);
		SplashScreen = (TextView) findViewById(R.id.txt_SplashScreen);
		SocialMediaLink = (TextView) findViewById(R.id.txt_social_media_links);
		EditDeleteExistingPlan = (TextView) findViewById(R.id.txt_edit_delete_existing_plan);
		EditTopics = (TextView) findViewById(R.id.txt_edit_topics);
		EditProfile = (TextView) findViewById(R.id.txt_edit_profile);
		Citizen = (TextView) findViewById(R.id.txt_citizen_zone);
		ContactDetail = (TextView) findViewById(R.id.txt_contact_details);
		GroupOrganization = (TextView) findViewById(R.id.txt_join_us);
		SocialActivity = (TextView) findViewById(R.id.txt_social_activity);
		ChangeBackground = (TextView) findViewById(R.id.txt_change_background);
		PersonCategory = (TextView) findViewById(R.id.txt_person_category);
		addReportAndActivity = (TextView) findViewById(R.id.txt_add_image_and_report);
		txt_add_facebook_secret_key =  (TextView) findViewById(R.id.txt_add_facebook_secret_key);
		// Runs only after all TextView lookups, because fontStyle dereferences each of them.
		fontStyle();
		
		innerPersonCategory= (RelativeLayout) findViewById(R.id.layoutPersonCategoryAdd);
		innerAddEditJournalist = (RelativeLayout) findViewById(R.id.layoutForJournalist);
		innerChangeBackground= (RelativeLayout) findViewById(R.id.layoutforchange_background);
		innerChangeBanner = (RelativeLayout) findViewById(R.id.layoutForBanner);
		innerChangeSplashScreen = (RelativeLayout) findViewById(R.id.layoutForSplashScreen);
		innerSocialMediaLink= (RelativeLayout) findViewById(R.id.layoutForSocialMedialLink);
		innerEditDeleteExistingPlan= (RelativeLayout) findViewById(R.id.layoutforEditDeleteExistingPlan);
		innerEditTopics= (RelativeLayout) findViewById(R.id.layoutForEditTopics);
		innerEditProfile= (RelativeLayout) findViewById(R.id.layoutForEditProfile);
		innerCitizen= (RelativeLayout) findViewById(R.id.layoutForCitizenZone);
		innerChangeContactDetail= (RelativeLayout) findViewById(R.id.layoutForChangeContactDetails);
		innerGroupOrganization= (RelativeLayout) findViewById(R.id.layoutForGroupOrganization);
		innerSocialActivity= (RelativeLayout) findViewById(R.id.layoutForSocialActivity);
		innerAddReportAndActivity = (RelativeLayout) findViewById(R.id.varied_activity_admin);
		layout_add_facebook_cecret_key = (RelativeLayout) findViewById(R.id.layout_add_facebook_cecret_key);
		
		// The listeners are fields initialised at construction, so they already exist here even
		// though connection is created further down.
		innerPersonCategory.setOnClickListener(innerPersonCategoryListiner);
		innerAddEditJournalist.setOnClickListener(AddEditJournalistListiner);
		innerChangeBanner.setOnClickListener(ChangeBannerListiner);
		innerChangeSplashScreen.setOnClickListener(innerChangeSplashScreenListiner);
		innerSocialMediaLink.setOnClickListener(innerSocialMediaLinkListiner);
		innerEditDeleteExistingPlan.setOnClickListener(innerEditDeleteExistingPlanListiner);
		innerEditTopics.setOnClickListener(innerEditTopicsListiner);
		innerEditProfile.setOnClickListener(innerEditProfileListiner);
		innerCitizen.setOnClickListener(innerCitizenListiner);
		innerChangeContactDetail.setOnClickListener(innerChangeContactDetailListiner);
		innerGroupOrganization.setOnClickListener(innerGroupOrganizationListiner);
		innerSocialActivity.setOnClickListener(innerSocialActivityListiner);
		innerChangeBackground.setOnClickListener(changeBackgroundListener);
		innerAddReportAndActivity.setOnClickListener(addReportActivityPressedListener);
		layout_add_facebook_cecret_key.setOnClickListener(addFacebookSecretKeyListener);

		
		// Applied after the views are bound, because changeLang ends in updateTexts, which writes
		// to the label fields.
		changeLang(GlobalValue.GlobalLang);
		
		// Both objects are created before otherAdminInnerElement, which reads database, and before
		// any click can reach the listeners that use connection.
		database = new UserDatabase(AdminAddEdit_Index.this);
		connection = new ConnectionCheck(AdminAddEdit_Index.this);
		otherAdminInnerElement();
		
	
	}
	
	
	/**
	 * Unlike the other rows, this one checks connectivity with CheckNetworkState and starts a
	 * network task instead of an activity.
	 */
	OnClickListener addFacebookSecretKeyListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			boolean isNetworkConnected=CheckNetworkState.isNetworkAvailable(AdminAddEdit_Index.this);
			if(isNetworkConnected){
				// Rebuilt on each click. The capacity of 2 is only a sizing hint, and a single
				// pair is added.
				parameters = new ArrayList(2);
				// The value is itself a query-string fragment. For AppId 7 and language "en" it
				// becomes "&APPID=7&Lang=en".
				String str = "&APPID=" + GlobalValue.AppId + "&Lang=" + GlobalValue.GlobalLang;
				parameters.add(new BasicNameValuePair("_FK", str));
				// Each click gets a new dialog. The task calls show(1) on it in onPreExecute and
				// show(0) in onPostExecute.
				CustomDialogClass progressDialog=new CustomDialogClass(AdminAddEdit_Index.this);
				// parameters is assigned above, so doInBackground reads this click's values.
				// AsyncTask.execute must be called on the main thread, which onClick runs on.
				new AddFacebookSecretKeyTask(AdminAddEdit_Index.this,progressDialog).execute();
			}else{
	            Toast.makeText(AdminAddEdit_Index.this, getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
	        }
			
		}
	};

}
