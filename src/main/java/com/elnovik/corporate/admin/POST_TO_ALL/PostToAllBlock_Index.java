/*
 * Builds an admin menu of posting options, shows only the rows that the local database grants for
 * page "5", and opens the matching screen when a row is tapped. onCreate binds the labels and row
 * layouts, applies one asset font, and attaches a click listener to each row. It then applies the
 * saved language and opens UserDatabase to decide which rows become visible. Every listener shares
 * the same ConnectionCheck and shows an error toast instead of navigating when the check fails.
 * The order of steps in onCreate matters: views are bound before the language is applied, and the
 * database is created before it is queried.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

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
import com.elnovik.corporate.admin.MAIN.ActivityPostAudioVideo;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.change.UserDatabase;

import java.util.ArrayList;
import java.util.Locale;

public class PostToAllBlock_Index extends Activity {
	
	/**
	 * Key passed to getFirstPanelLayerID to look up which rows this screen may show.
	 */
	private String pageID = "5";
	UserDatabase database;
	Locale myLocale;
	TextView LocalProblm,RaiseQuery,ContainerTakeAction,ViewInvitation,ContainerPostSurveyQuestio,updateplan,audioVideo_txt;
	RelativeLayout innerLocalProblm,innerRaiseQuery,innerContainerTakeAction,innerViewInvitation,innerContainerPostSurveyQuestion,innerAddaNewplan,layout_upload_audio_video;
	ConnectionCheck connection;
	/**
	 * Each row listener follows the same rule: it starts its screen only when
	 * connection.checkConnection() returns true, and otherwise shows the errorResult_str toast and
	 * stays here. connection is assigned in onCreate before any listener is attached, so it is set
	 * by the time a click arrives.
	 */
	OnClickListener uploadAudioVideoListener= new View.OnClickListener() {
		public void onClick(View v) {
			if(connection.checkConnection()==true){			
				startActivity(new Intent(PostToAllBlock_Index.this,ActivityPostAudioVideo.class));	
			}else{
				Toast.makeText(PostToAllBlock_Index.this, getResources().getString(R.string.errorResult_str),Toast.LENGTH_SHORT).show();
				
		}
		}
		};
	
	OnClickListener LocalProblemListiner= new View.OnClickListener() {
		public void onClick(View v) {
			if(connection.checkConnection()==true){			
			Intent LocalProblemintent = new Intent(PostToAllBlock_Index.this,LocalProblem.class);
			startActivity(LocalProblemintent);	
			}else{
				Toast.makeText(PostToAllBlock_Index.this, getResources().getString(R.string.errorResult_str),Toast.LENGTH_SHORT).show();
				
		}
		}
		};
		
	OnClickListener innerRaiseQueryListiner= new View.OnClickListener() {
			public void onClick(View v) {
				if(connection.checkConnection()==true){			
				Intent QueryIntent = new Intent(PostToAllBlock_Index.this,PublicPost.class);
				startActivity(QueryIntent);	
				}else{
					Toast.makeText(PostToAllBlock_Index.this, getResources().getString(R.string.errorResult_str),Toast.LENGTH_SHORT).show();
					}
			}
			};
			
	OnClickListener ActionTakenListiner= new View.OnClickListener() {
		public void onClick(View v) {
			if(connection.checkConnection()==true){			
			Intent ActionTakenintent = new Intent(PostToAllBlock_Index.this,NotifyActionTaken.class);
			// The target screen receives the string extra "id" set to "1".
			ActionTakenintent.putExtra("id","1");
			startActivity(ActionTakenintent);	
			}else{
				Toast.makeText(PostToAllBlock_Index.this, getResources().getString(R.string.errorResult_str),Toast.LENGTH_SHORT).show();
				
		}
		}
		};
	
	OnClickListener invitationListiner= new View.OnClickListener() {
		public void onClick(View v) {
			if(connection.checkConnection()==true){			
			Intent invitationIntent = new Intent(PostToAllBlock_Index.this,PostInvitation.class);
			startActivity(invitationIntent);	
			}else{
				Toast.makeText(PostToAllBlock_Index.this, getResources().getString(R.string.errorResult_str),Toast.LENGTH_SHORT).show();
				
		}
		}
		};
	
	OnClickListener SurveyQuestionListiner= new View.OnClickListener() {
		public void onClick(View v) {
			if(connection.checkConnection()==true){			
			Intent SurveyQuestionIntent = new Intent(PostToAllBlock_Index.this,PostSurveyQuestion.class);
			startActivity(SurveyQuestionIntent);	
			}else{
				Toast.makeText(PostToAllBlock_Index.this, getResources().getString(R.string.errorResult_str),Toast.LENGTH_SHORT).show();
				
		}
		}
		};
		
		OnClickListener AddnewPlanListiner= new View.OnClickListener() {
			public void onClick(View v) {
				if(connection.checkConnection()==true){			
				Intent AddnewPlanIntent = new Intent(PostToAllBlock_Index.this,Planning.class);
				startActivity(AddnewPlanIntent);	
				}else{
					Toast.makeText(PostToAllBlock_Index.this, getResources().getString(R.string.errorResult_str),Toast.LENGTH_SHORT).show();
					
			}
			}
			};
	
	/**
	 * Walks every layer ID stored for pageID, looks up each one's page name, and makes the row for
	 * a matching code visible. Unmatched codes are ignored, and a duplicate just sets the same row
	 * visible again. Rows are only ever made visible here, never hidden, so an empty list leaves
	 * every row as the layout inflated it.
	 */
	private void otherAdminInnerElement() {
		ArrayList<String> layerIDArray = database.getFirstPanelLayerID(pageID);
		
		for(int i=0;i<layerIDArray.size();i++){
			// pageName must not be null, because equalsIgnoreCase is called on it.
			String pageName = database.getPageNameFirstLayer(layerIDArray.get(i));
			if(pageName.equalsIgnoreCase("34")){
				innerRaiseQuery.setVisibility(View.VISIBLE);
			}else if(pageName.equalsIgnoreCase("35")){
				innerLocalProblm.setVisibility(View.VISIBLE);
			}else if(pageName.equalsIgnoreCase("36")){
				innerContainerTakeAction.setVisibility(View.VISIBLE);
			}else if(pageName.equalsIgnoreCase("37")){
				innerViewInvitation.setVisibility(View.VISIBLE);
			}else if(pageName.equalsIgnoreCase("38")){
				innerContainerPostSurveyQuestion.setVisibility(View.VISIBLE);
			}else if(pageName.equalsIgnoreCase("39")){
			    innerAddaNewplan.setVisibility(View.VISIBLE);
			}else if(pageName.equalsIgnoreCase("87")){
			    layout_upload_audio_video.setVisibility(View.VISIBLE);
			}
			
		}
	}
	
	
	
	/**
	 * Reapplies the labels from resources after the locale changes. The fields must already be
	 * bound, since setText is called on each one.
	 */
	private void updateTexts() {
		LocalProblm.setText(R.string.LocalProblm_str);
		RaiseQuery.setText(R.string.Contct_str);
		ContainerTakeAction.setText(R.string.ContainerTakeAction_str);
		ViewInvitation.setText(R.string.ViewInvitation_str);
		ContainerPostSurveyQuestio.setText(R.string.ContainerPostSurveyQuestion_str);
		updateplan.setText(R.string.updateplan_str);
	
		
	}
	
	/**
	 * Switches the locale and refreshes the labels. An empty code returns with no change, and a
	 * null code throws because equalsIgnoreCase is called on it. For example, "fr" becomes new
	 * Locale("fr"), which is set as the JVM default and written into the base context's resource
	 * configuration, so later string lookups resolve from that locale's resources.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_post_to_all_block);
		LocalProblm = (TextView) findViewById(R.id.tvLocalProblem);
		RaiseQuery = (TextView) findViewById(R.id.tvRaiseQuery);
		ContainerTakeAction= (TextView) findViewById(R.id.tvContainerTakeAction);
		ViewInvitation = (TextView) findViewById(R.id.tvViewInvitation);
		ContainerPostSurveyQuestio = (TextView) findViewById(R.id.tvContainerPostSurveyQuestio);
		updateplan = (TextView) findViewById(R.id.updateplan);
		audioVideo_txt = (TextView) findViewById(R.id.audioVideo_txt);
		// Loads the typeface once and shares the same instance across every label.
		Typeface font = Typeface.createFromAsset(getAssets(),"fonts/Vani.ttf");
		LocalProblm.setTypeface(font);
		RaiseQuery.setTypeface(font);
		ContainerTakeAction.setTypeface(font);
		ViewInvitation.setTypeface(font);
		ContainerPostSurveyQuestio.setTypeface(font);
		updateplan.setTypeface(font);
		LocalProblm.setTypeface(font);
		audioVideo_txt.setTypeface(font);
		
		
		
		
		
		innerLocalProblm = (RelativeLayout) findViewById(R.id.innerLocalProblm);
		innerRaiseQuery = (RelativeLayout) findViewById(R.id.innerRaiseQuery);
		innerContainerTakeAction = (RelativeLayout) findViewById(R.id.innerContainerTakeAction);
		innerViewInvitation = (RelativeLayout) findViewById(R.id.innerViewInvitation);
		innerContainerPostSurveyQuestion = (RelativeLayout) findViewById(R.id.innerContainerPostSurveyQuestion);
		innerAddaNewplan = (RelativeLayout) findViewById(R.id.innerAddaNewplan);
		layout_upload_audio_video=(RelativeLayout)findViewById(R.id.layout_upload_audio_video);
		
		// Created before the listeners are attached, so every click handler can call
		// checkConnection.
		connection = new ConnectionCheck(this);
		
		innerLocalProblm.setOnClickListener(LocalProblemListiner);	
		innerRaiseQuery.setOnClickListener(innerRaiseQueryListiner);	
		innerContainerTakeAction.setOnClickListener(ActionTakenListiner);	
		innerViewInvitation.setOnClickListener(invitationListiner);	
		innerContainerPostSurveyQuestion.setOnClickListener(SurveyQuestionListiner);	
		innerAddaNewplan.setOnClickListener(AddnewPlanListiner);
		layout_upload_audio_video.setOnClickListener(uploadAudioVideoListener);
		// Must run after the TextViews are bound, because changeLang ends by calling updateTexts.
		changeLang(GlobalValue.GlobalLang);
		// database has to exist before otherAdminInnerElement, which queries it; swapping these
		// two lines would leave it null at that call.
		database =new UserDatabase(PostToAllBlock_Index.this);
		otherAdminInnerElement();
	}
}
