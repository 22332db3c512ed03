/*
 * An admin screen that lists categories of input from the public, shows a count for each category,
 * and opens a detail screen when a row is tapped. onCreate binds the rows, count labels and title
 * labels from the layout, sets one font asset on the titles and attaches a click listener to each
 * row. It then opens UserDatabase and calls otherAdminInnerElement, which makes visible each row
 * whose first-layer page name the database lists for pageID and fills in that row's count. Last,
 * it starts StateValueCheck, which fills GlobalValue.StateId and GlobalValue.PaliamentId off the
 * UI thread. Most rows open FilterUserData with RequestType "37" and a per-row int code.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.ActivityUntagVoiceFile;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class AdminAllInputFromPublic_Index extends Activity {
	/**
	 * Key passed to getFirstPanelLayerID; it selects which first-layer ids otherAdminInnerElement
	 * reads for this screen.
	 */
	private String pageID = "7";
	
	/**
	 * Tappable rows, one per category. otherAdminInnerElement calls setVisibility(VISIBLE) on a
	 * row only when its page name comes back from the database, and onCreate gives each row its
	 * own listener.
	 */
	RelativeLayout innerUntag,innerMessage,innerRaiseQuery,
    innerLocalProblm,innerViewAppoiment,innerViewInvitation,innerGernalViewInvitation,innerPost,innerJoinedme,
    innerAllRecommendedJoinList;
	
	UserDatabase database;
	/**
	 * Count labels, filled by otherAdminInnerElement with getPageNameFirstLayerCount for the
	 * matching layer id.
	 */
	TextView messageCount,personelProblemCount,localProblemCount,seekingAppointmentCount,invitationCount,generalInvitaionCount,
	publicPostCount,voiceUntagCount,joinOrganizationCount,recommentUserCount;
	
	 /**
	  * Title labels, used here only to apply the font loaded in onCreate.
	  */
	 TextView message,personelProblem,localProblem,seekingAppointment,invitation,generalInvitaion
	 ,publicPost,voiceUntag,joinOrganization,recommentUser;
     /**
      * Toast text that showMessage displays when a listener's network check fails.
      */
     String NETWORKMESSAGE="Please check your network connection !!!";
	 /**
	  * Each FilterUserData listener writes this just before putting it into the intent, so it
	  * holds the code of the last row opened.
	  */
	 volatile int code;
	 
	 
	 
	 
	 /**
	  * Fetches state and parliament ids for GlobalValue.AppId and stores them in static fields
	  * of GlobalValue.
	  */
	 public class StateValueCheck extends AsyncTask<String, Void, String> {
	   	 

		    /**
		     * Runs off the UI thread. Any failure in fetching, parsing or number conversion lands
		     * in the empty catch, which leaves the GlobalValue fields as they were.
		     */
		    @Override
		    protected String doInBackground(String... params) {
		    	try
		    	{
		    	// Request for page 1 for the current GlobalValue.AppId, with PaID left empty.
		    	String url_select = "http://service.example/Service.aspx?Requestfor=38&Mode=9&AppID=" + GlobalValue.AppId +
			    "&PageNo=1&PaID=";
			
				JSONParsing jParser = new JSONParsing();
				 // Getting JSON from URL
			 	String json = jParser.getJSONStringFromUrl(url_select);
		    	
				 
				    // The reply must be a top-level JSON array; anything else throws and is
				    // swallowed below.
				    JSONArray jarray = new JSONArray(json);

				    // The empty object is only a placeholder and is replaced on every pass.
				    JSONObject jobject = new JSONObject();

				
				   
				    // Each element overwrites both fields, so the last element wins; for
				    // [{ID:"3",Name:"12"},{ID:"5",Name:"14"}] the loop ends with StateId 5 and
				    // PaliamentId 14. An empty array changes neither field.
				    for (int i = 0; i < jarray.length(); i++)
				    {
				    						    
				    	jobject = jarray.getJSONObject(i);
				        
				        // If ID parses but Name is not numeric, StateId is already updated when
				        // parseInt throws, so the two fields can come from different elements.
				        GlobalValue.StateId=Integer.parseInt(jobject.getString("ID"));
				        GlobalValue.PaliamentId=Integer.parseInt(jobject.getString("Name"));
				        
				    }
				    
		    	}
		    	catch(Exception ex)
		    	{
		    		
		    	}
				
		    	// Nothing is returned and there is no onPostExecute. The only result of this task
		    	// is what it writes into GlobalValue.
		    	return null;
		    	
		    }
	      
	}
	/**
	 * Maps each first-layer page name to one row: 46 message, 47 raise query, 48 local problem, 49
	 * appointment, 50 invitation, 51 general invitation, 52 post, 53 joined me, 89 voice untag,
	 * and 54 to the recommended join list. Names outside this set change nothing. If a name
	 * repeats, the later layer's count replaces the earlier one.
	 */
	private void otherAdminInnerElement()
	 {
		// Reads the database field, so onCreate must assign it before calling this method.
		ArrayList<String> layerId= database.getFirstPanelLayerID(pageID);
		
		for(int loop=0;loop<layerId.size();loop++)
		{
		// pageName is dereferenced by equalsIgnoreCase, so it must be non-null for every layer id
		// in the list.
		String pageName = database.getPageNameFirstLayer(layerId.get(loop));
		
			if(pageName.equalsIgnoreCase("46"))
			{
				innerMessage.setVisibility(View.VISIBLE);
				messageCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("47"))
			{
            
            	 innerRaiseQuery.setVisibility(View.VISIBLE);

            	 personelProblemCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("48"))
			{
            	 innerLocalProblm.setVisibility(View.VISIBLE);

            	 localProblemCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("49"))
			{
            
            	 innerViewAppoiment.setVisibility(View.VISIBLE);

            	 seekingAppointmentCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("50"))
			{
            
            	 innerViewInvitation.setVisibility(View.VISIBLE);

            	 invitationCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("51"))
			{
            
            	 innerGernalViewInvitation.setVisibility(View.VISIBLE);

            	 generalInvitaionCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("52"))
			{
            
            	 innerPost.setVisibility(View.VISIBLE);

            	 publicPostCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("53"))
			{
            
            	 innerJoinedme.setVisibility(View.VISIBLE);

            	 joinOrganizationCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("54"))
			{
            	 innerAllRecommendedJoinList.setVisibility(View.VISIBLE);

            	 recommentUserCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
             else if(pageName.equalsIgnoreCase("89"))
			{
            
            	 innerUntag.setVisibility(View.VISIBLE);
            	 voiceUntagCount.setText(database.getPageNameFirstLayerCount(layerId.get(loop)));
			}
            }
	 }
	/**
	 * Shows msg as a long toast on this activity.
	 */
	final void showMessage(String msg)
	{
		int toastDuration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(this, msg, toastDuration);

		toast.show();
	}
	
	/**
	 * Opens FilterUserData for messages only when the network is available; otherwise it shows
	 * NETWORKMESSAGE.
	 */
	OnClickListener innerMessageListiner=new OnClickListener() {

		@Override
		public void onClick(View v) {
			if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
				{
				// The code extra tells FilterUserData which category to list: 5 message, 4 raise
				// query, 1 local problem, 6 appointment, 7 invitation, 3 general invitation and 2
				// post.
				code=5;
				Intent i = new Intent(AdminAllInputFromPublic_Index.this, FilterUserData.class);
				// CLEAR_TOP means that if FilterUserData is already in the task, the activities
				// above it are closed instead of a new copy being stacked.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						  | Intent.FLAG_ACTIVITY_NEW_TASK);
				
				i.putExtra("RequestType", "37");
				i.putExtra("code", code);
				startActivity(i);
				}else showMessage(NETWORKMESSAGE);
		}
	 };

	 

	
	/**
	 * Opens ActivityUntagVoiceFile with no extras or flags, again only when the network is
	 * available.
	 */
	OnClickListener innerinnerUntagListiner=new OnClickListener() {

		@Override
		public void onClick(View v) {
			if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
			{ 
			  Intent i = new Intent(AdminAllInputFromPublic_Index.this, ActivityUntagVoiceFile.class);
					
					startActivity(i);
			}else showMessage(NETWORKMESSAGE);
		}
	 };
	 
	 /**
	  * Personal problem (raise query) row; it sends code 4.
	  */
	 OnClickListener innerRaiseQueryListiner=new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
				{
					code=4;
					Intent i = new Intent(AdminAllInputFromPublic_Index.this, FilterUserData.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							  | Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("RequestType", "37");
					i.putExtra("code", code);
					startActivity(i);
				}else showMessage(NETWORKMESSAGE);
			}
		 };
		 
		 
		 /**
		  * Local problem row; it sends code 1. Here the extras are put before the flags are added,
		  * which gives the same intent.
		  */
		 OnClickListener innerLocalProblmListiner=new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
					{ 
						code=1;
						Intent i = new Intent(AdminAllInputFromPublic_Index.this, FilterUserData.class);
						i.putExtra("RequestType", "37");
						i.putExtra("code", code);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								  | Intent.FLAG_ACTIVITY_NEW_TASK);
						
						startActivity(i);
					}else showMessage(NETWORKMESSAGE);
				}
			 };	 
			 
			 /**
			  * Appointment row; it sends code 6.
			  */
			 OnClickListener innerViewAppoimentListiner=new OnClickListener() {

					@Override
					public void onClick(View v) {
						if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
						{ 
						    code=6;
							Intent i = new Intent(AdminAllInputFromPublic_Index.this, FilterUserData.class);
							i.putExtra("RequestType", "37");
							i.putExtra("code", code);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									  | Intent.FLAG_ACTIVITY_NEW_TASK);
							
							startActivity(i);
						}else showMessage(NETWORKMESSAGE);
					}
				 };

				 
				 
				 /**
				  * Invitation row; it sends code 7.
				  */
				 OnClickListener innerViewInvitationListiner=new OnClickListener() {

						@Override
						public void onClick(View v) {
							if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
							{
								code=7;
								Intent i = new Intent(AdminAllInputFromPublic_Index.this, FilterUserData.class);
								i.putExtra("RequestType", "37");
								i.putExtra("code", code);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										  | Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(i);
							}else showMessage(NETWORKMESSAGE);
						}
					 };
			 
			 
					 
					 /**
					  * General invitation row; it sends code 3.
					  */
					 OnClickListener innerGernalViewInvitationListiner=new OnClickListener() {

							@Override
							public void onClick(View v) {
								if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
								{ 
								   code=3;
									Intent i = new Intent(AdminAllInputFromPublic_Index.this, FilterUserData.class);
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
											  | Intent.FLAG_ACTIVITY_NEW_TASK);
									i.putExtra("RequestType", "37");
									i.putExtra("code", code);
									startActivity(i);
								}else showMessage(NETWORKMESSAGE);
							}
						 };	 


						 /**
						  * Public post row; it sends code 2.
						  */
						 OnClickListener innerPostListiner=new OnClickListener() {

							@Override
							public void onClick(View v) {
								if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
								{ 
								code=2;
								Intent i = new Intent(AdminAllInputFromPublic_Index.this, FilterUserData.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										  | Intent.FLAG_ACTIVITY_NEW_TASK);
								
								i.putExtra("RequestType", "37");
								i.putExtra("code", code);
								startActivity(i);
								}else showMessage(NETWORKMESSAGE);
							}
						 };	 
						 
						 
						 /**
						  * Unlike the other rows, this one starts JoinYouYourOrganization without
						  * checking the network. It passes the screen title as the Name extra,
						  * taken from a string resource.
						  */
						 OnClickListener innerJoinedmeListiner=new OnClickListener() {

								@Override
								public void onClick(View v) {
									
									
										Intent i = new Intent(AdminAllInputFromPublic_Index.this, JoinYouYourOrganization.class);
										
										i.putExtra("Name", getResources().getString(R.string.txt_RecommendedJoinYouAndOrganization));
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
												  | Intent.FLAG_ACTIVITY_NEW_TASK);
										
										
										startActivity(i);
										
									
								}
							 };	
							 
					

							 /**
							  * Opens RecommendedJoiningList after the network check, with its
							  * title in the Name extra.
							  */
							 OnClickListener innerAllRecommendedJoinListListiner=new OnClickListener() {

									@Override
									public void onClick(View v) {
										
										
										if(ConnectionCheck.isNetworkAvailable(AdminAllInputFromPublic_Index.this))
										{
											 Intent i = new Intent(AdminAllInputFromPublic_Index.this, RecommendedJoiningList.class);
									                i.putExtra("Name", getResources().getString(R.string.txt_recommendedYourOrganization));
									              
													i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
															  | Intent.FLAG_ACTIVITY_NEW_TASK);
													startActivity(i);
										}else showMessage(NETWORKMESSAGE);	
									}
								 };
								 
	/**
	 * The order matters: views are bound before listeners and fonts use them, the database is
	 * opened before otherAdminInnerElement reads it, and the background task starts last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fp_index);
		 innerUntag=(RelativeLayout)findViewById(R.id.inneruntag);
		 innerMessage=(RelativeLayout)findViewById(R.id.inner_message);
		 innerRaiseQuery=(RelativeLayout)findViewById(R.id.inner_raiseQuery);
		 innerLocalProblm=(RelativeLayout)findViewById(R.id.inner_localproblm);
		 innerViewAppoiment=(RelativeLayout)findViewById(R.id.inner_ViewAppoiment);
		 innerViewInvitation=(RelativeLayout)findViewById(R.id.inner_ViewInvitation);
		 innerGernalViewInvitation=(RelativeLayout)findViewById(R.id.inner_generalViewInvitation);
		 innerPost=(RelativeLayout)findViewById(R.id.innerPost);
		 innerJoinedme=(RelativeLayout)findViewById(R.id.inner_Joinedme);
		
		 innerAllRecommendedJoinList=(RelativeLayout)findViewById(R.id.inner_allrecommendedJoinList);
		 
		 
		 //Find Second Row Item;
		 messageCount=(TextView)findViewById(R.id.secondLine_textmessageCount);
		 personelProblemCount=(TextView)findViewById(R.id.secondLine_textPersonelProblemCount);
		 localProblemCount=(TextView)findViewById(R.id.secondLine_textLocalProblemCount);
		 seekingAppointmentCount=(TextView)findViewById(R.id.secondLine_textSeekingAppointmentCount);
		 invitationCount=(TextView)findViewById(R.id.secondLine_textInvitationCount);
		 generalInvitaionCount=(TextView)findViewById(R.id.secondLine_textGeneralInvitationCount);
		 publicPostCount=(TextView)findViewById(R.id.secondLine_textPublicPostCount);
		 voiceUntagCount=(TextView)findViewById(R.id.secondLine_textVoiceUntagCount);
		 joinOrganizationCount=(TextView)findViewById(R.id.secondLine_textJoinOrganizationRecommCount);
		 recommentUserCount=(TextView)findViewById(R.id.secondLine_textRecommandationCount);
		 
		 
		 
		// Finaing text
		 message=(TextView)findViewById(R.id.text_message);
		 personelProblem=(TextView)findViewById(R.id.text_raiseQuery);
		 localProblem=(TextView)findViewById(R.id.text_localproblm);
		 seekingAppointment=(TextView)findViewById(R.id.text_ViewAppoiment);
		 invitation=(TextView)findViewById(R.id.text_ViewInvitation);
		 generalInvitaion=(TextView)findViewById(R.id.text_generalViewInvitation);
		 publicPost=(TextView)findViewById(R.id.text_Post);
		 voiceUntag=(TextView)findViewById(R.id.text_untag);
		 joinOrganization=(TextView)findViewById(R.id.text_Joinedme);
		 recommentUser=(TextView)findViewById(R.id.text_allrecommendedJoinList);
		 // createFromAsset throws if the font file is missing from the assets, which would stop
		 // onCreate here.
		 Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Vani.ttf");
		 
		 message.setTypeface(type);
		 personelProblem.setTypeface(type);
		 localProblem.setTypeface(type);
		 seekingAppointment.setTypeface(type);
		 invitation.setTypeface(type);
		 generalInvitaion.setTypeface(type);
		 publicPost.setTypeface(type);
		 voiceUntag.setTypeface(type);
		 joinOrganization.setTypeface(type);
		 recommentUser.setTypeface(type);
		 // Each row gets the listener of the same category, so a row and its listener must be
		 // changed together.
		 innerUntag.setOnClickListener(innerinnerUntagListiner);
		 innerMessage.setOnClickListener(innerMessageListiner);
		 innerRaiseQuery.setOnClickListener(innerRaiseQueryListiner);
		 innerLocalProblm.setOnClickListener(innerLocalProblmListiner);
		 innerViewAppoiment.setOnClickListener(innerViewAppoimentListiner);
		 innerViewInvitation.setOnClickListener(innerViewInvitationListiner);
		 innerGernalViewInvitation.setOnClickListener(innerGernalViewInvitationListiner);
		 innerPost.setOnClickListener(innerPostListiner);
		 innerJoinedme.setOnClickListener(innerJoinedmeListiner);
		 innerAllRecommendedJoinList.setOnClickListener(innerAllRecommendedJoinListListiner);
		 // The survey question row has no field; it opens EditDeleteSurveyQuestion with no network
		 // check and no flags.
		 findViewById(R.id.inner_surveyQuestion).setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 startActivity(new Intent(AdminAllInputFromPublic_Index.this, EditDeleteSurveyQuestion.class));
			 }
		 });
		 
		// Must come before otherAdminInnerElement, which uses this field straight away.
		database=new UserDatabase(AdminAllInputFromPublic_Index.this);
		 
		 otherAdminInnerElement();
		 // onCreate returns without waiting for the task, so GlobalValue.StateId and PaliamentId
		 // hold the new values only after the request completes.
		 new StateValueCheck().execute();
	}

	
}
