/*
 * Builds an admin screen of history panels: onCreate loads the layout, applies one font to the
 * panel labels, looks up the seven panel containers and attaches a click listener to each, then
 * reads UserDatabase to make visible the panels whose first-layer code is listed for page "6".
 * Each listener builds a history page URL from the app ID, user ID and language held in
 * GlobalValue. It then starts OpenWebHistrory with that URL and an image key as extras. The
 * database must exist, and every panel must be looked up, before the visibility pass runs, because
 * that pass reads the database and calls setVisibility on the panel fields.
 */
package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.R;
import com.elnovik.corporate.change.UserDatabase;

import java.util.ArrayList;

public class ViewPostToAllHistory extends Activity {
	RelativeLayout innerLocalProblm, innerContainerPostSurveyQuestion,
			innerContainerTakeAction, innerViewInvitation, innerRaiseQuery,
			innerAudioVideo;
	RelativeLayout innerAddaNewplan;
	UserDatabase database;
	/**
	 * Page key passed to getFirstPanelLayerID; it selects which panel layer IDs are read for this
	 * screen.
	 */
	private String pageID = "6";

	// Shows only the history panels that are enabled for this page.
	private void otherAdminInnerElement() {

		// Each entry is a panel layer ID for this page; an empty list skips the loop and leaves
		// every panel with the visibility the layout gave it.
		ArrayList<String> SrNo_list = database.getFirstPanelLayerID(pageID);

		for (int i = 0; i < SrNo_list.size(); i++) {

			// Each ID is resolved to a code string and trimmed, so surrounding whitespace does not
			// stop a match. A code that matches none of the branches below is ignored, and a
			// repeated code just sets the same panel visible again.
			String substring = database.getPageNameFirstLayer(SrNo_list.get(i)).trim();

			Log.i("111111111", "1111-------------------- " + substring);
			// The branches only switch panels to VISIBLE and never hide one, so the result is the
			// union of all listed codes; for example, codes 40 and 88 reveal the raise-query and
			// audio-video panels.
			if (substring.equalsIgnoreCase("40")) {
				innerRaiseQuery.setVisibility(RelativeLayout.VISIBLE);
			}else if (substring.equalsIgnoreCase("41")) {
				innerLocalProblm.setVisibility(RelativeLayout.VISIBLE);
			}else if (substring.equalsIgnoreCase("42")) {
				innerContainerTakeAction.setVisibility(RelativeLayout.VISIBLE);
			}else if (substring.equalsIgnoreCase("43")) {
				innerViewInvitation.setVisibility(RelativeLayout.VISIBLE);
			}else if (substring.equalsIgnoreCase("44")) {
				innerContainerPostSurveyQuestion.setVisibility(RelativeLayout.VISIBLE);
			}else if (substring.equalsIgnoreCase("45")) {
				innerAddaNewplan.setVisibility(RelativeLayout.VISIBLE);
			}else if (substring.equalsIgnoreCase("88")) {
				innerAudioVideo.setVisibility(RelativeLayout.VISIBLE);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or the lookups below return null.
		setContentView(R.layout.adminpannel);
		TextView tvLocalProblem = (TextView) findViewById(R.id.adminpanel_tv_LocalProblem);
		TextView tvRaiseQuery = (TextView) findViewById(R.id.adminpanel_tv_RaiseQuery);
		TextView tvTakeAction = (TextView) findViewById(R.id.adminpanel_tv_TakeAction);
		TextView tvViewInvitation = (TextView) findViewById(R.id.adminpanel_tv_viewInvitation);
		TextView tvPostSurveyQuestion = (TextView) findViewById(R.id.adminpanel_tv_postSurveyquestion);
		TextView tvAudioVideo = (TextView) findViewById(R.id.adminpanel_tv_AudioVideo);
		TextView tvAddNewPlan = (TextView) findViewById(R.id.adminpanel_tv_AddnewPlanning);

		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/Vani.ttf");

		tvLocalProblem.setTypeface(typeFace);
		tvRaiseQuery.setTypeface(typeFace);
		tvTakeAction.setTypeface(typeFace);
		tvViewInvitation.setTypeface(typeFace);
		tvPostSurveyQuestion.setTypeface(typeFace);
		tvAudioVideo.setTypeface(typeFace);
		tvLocalProblem.setTypeface(typeFace);
		tvAddNewPlan.setTypeface(typeFace);

		innerLocalProblm = (RelativeLayout) findViewById(R.id.adminpannel_LocalProblem);
		innerRaiseQuery = (RelativeLayout) findViewById(R.id.adminpannel_RaiseQuery);
		innerContainerTakeAction = (RelativeLayout) findViewById(R.id.adminpannel_TakeAction);
		innerViewInvitation = (RelativeLayout) findViewById(R.id.adminpannel_ViewInvitation);
		innerContainerPostSurveyQuestion = (RelativeLayout) findViewById(R.id.adminpannel_postSurveyQuestion);

		innerAddaNewplan = (RelativeLayout) findViewById(R.id.adminpannel_AddnewPlan);
		innerAudioVideo = (RelativeLayout) findViewById(R.id.adminpannel_AudioVideo);

		
		// The listener fields are instance field initializers, so they already exist when onCreate
		// runs and can be attached here.
		innerLocalProblm.setOnClickListener(innearLocalProblem);
		innerRaiseQuery.setOnClickListener(innearRaiseQuery);
		innerContainerPostSurveyQuestion.setOnClickListener(PostSurvey);
		innerContainerTakeAction.setOnClickListener(innearTakeAction);
		innerViewInvitation.setOnClickListener(innearInvitation);
		
		innerAddaNewplan.setOnClickListener(innearAddNew);
		innerAudioVideo.setOnClickListener(innerAudio);

		// The database is created just before the visibility pass that reads it; calling
		// otherAdminInnerElement above this line would dereference a null database field.
		database = new UserDatabase(this);
		otherAdminInnerElement();
	}

	View.OnClickListener innearLocalProblem = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The URL is built on each click, so it uses the GlobalValue fields as they are at
			// that moment; with AppId A, User_Id U and GlobalLang L the query becomes
			// APPID=A&UPID=U&Lang=L.
			String Ur = "http://portal.example/Hislistoflocalproblem.aspx?" + "APPID="+ GlobalValue.AppId+  "&UPID="  + GlobalValue.User_Id  + "&Lang="  + GlobalValue.GlobalLang;
			Intent intenture = new Intent(ViewPostToAllHistory.this,
					OpenWebHistrory.class);
			intenture.putExtra("Url", Ur);
			// The image key travels with the URL under a fixed extra name; the other listeners
			// differ from this one only in the page name and this key.
			intenture.putExtra("imageValue", "admin_localproblem_header");
			startActivity(intenture);
		}
	};
	View.OnClickListener innearRaiseQuery = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String Ur = "http://portal.example/HisViewPublicPost.aspx?" + "APPID="+ GlobalValue.AppId+  "&UPID="  + GlobalValue.User_Id  + "&Lang="  + GlobalValue.GlobalLang;
			Intent intenture = new Intent(ViewPostToAllHistory.this,
					OpenWebHistrory.class);
			intenture.putExtra("Url", Ur);
			intenture.putExtra("imageValue", "publicpost");
			startActivity(intenture);
		}
	};

	View.OnClickListener PostSurvey = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Same three query parameters in the same order as the other panels; only the page
			// path changes.
			String Ur = "http://portal.example/HisPostSurveyQue.aspx?" + "APPID="+ GlobalValue.AppId+  "&UPID="  + GlobalValue.User_Id + "&Lang="  + GlobalValue.GlobalLang;
			Intent intenture = new Intent(ViewPostToAllHistory.this,
					OpenWebHistrory.class);
			intenture.putExtra("Url", Ur);
			intenture.putExtra("imageValue", "admin_survey");
			startActivity(intenture);
		}
	};
	View.OnClickListener innearTakeAction = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String Ur = "http://portal.example/HisActionTaken.aspx?" + "APPID="+ GlobalValue.AppId+  "&UPID="  + GlobalValue.User_Id   + "&Lang="  + GlobalValue.GlobalLang;
			Intent intenture = new Intent(ViewPostToAllHistory.this,
					OpenWebHistrory.class);
			intenture.putExtra("Url", Ur);
			intenture.putExtra("imageValue", "notifyactiontaken");
			startActivity(intenture);
		}
	};
	View.OnClickListener innearInvitation = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String Ur = "http://portal.example/HisOffPubInvitation.aspx?" + "APPID="+ GlobalValue.AppId+  "&UPID="  + GlobalValue.User_Id   + "&Lang="  + GlobalValue.GlobalLang;
			Intent intenture = new Intent(ViewPostToAllHistory.this,
					OpenWebHistrory.class);
			intenture.putExtra("Url", Ur);
			intenture.putExtra("imageValue", "officialpublic");
			startActivity(intenture);
		}
	};

	View.OnClickListener innearAddNew = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The same query string as the other listeners, split across lines, with APPID, UPID
			// and Lang in that order.
			String Ur = "http://portal.example/HisUpdatePlanning.aspx?"
					+ "APPID="
					+ GlobalValue.AppId
					+ "&UPID="
					+ GlobalValue.User_Id
					+ "&Lang="
					+ GlobalValue.GlobalLang;

			Intent intenture = new Intent(ViewPostToAllHistory.this,
					OpenWebHistrory.class);
			intenture.putExtra("Url", Ur);
			intenture.putExtra("imageValue", "admin_planning");
			startActivity(intenture);
		}
	};

	View.OnClickListener innerAudio = new View.OnClickListener() {

		
		@Override
		public void onClick(View v) {
			String Ur = "http://portal.example/HisAudioVideoGallery.aspx?" + "APPID="+ GlobalValue.AppId+  "&UPID="  + GlobalValue.User_Id   + "&Lang="  + GlobalValue.GlobalLang;
			Intent intenture = new Intent(ViewPostToAllHistory.this,
					OpenWebHistrory.class);
			intenture.putExtra("Url", Ur);
			// This panel sends the key "Upload" rather than a name shaped like the other panel
			// keys, under the same "imageValue" extra.
			intenture.putExtra("imageValue", "Upload");
			startActivity(intenture);
		}
	};

}
