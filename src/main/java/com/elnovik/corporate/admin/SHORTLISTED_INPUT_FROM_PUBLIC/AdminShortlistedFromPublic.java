/*
 * Screen of tappable rows with count badges, where each row opens another screen through one of
 * the numbered click handlers. onCreate inflates the layout, binds the row layouts and text views,
 * applies the Vani font to the labels and attaches the handlers. It then fills in visibility and
 * counts from UserDatabase. The seven FilterUserData handlers share the volatile code field: each
 * writes its own value, 1 to 7, and passes it on as the "code" extra. NETWORKMESSAGE is set before
 * any handler is attached.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.change.UserDatabase;

import java.util.ArrayList;

public class AdminShortlistedFromPublic extends Activity {
	/**
	 * Row layouts looked up in onCreate; the seven from innerMessage to innerPost are made visible
	 * by otherAdminInnerElement when their layer ID appears.
	 */
	RelativeLayout innerUntag, innerMessage, innerRaiseQuery, innerLocalProblm,
			innerViewAppoiment, innerViewInvitation, innerGernalViewInvitation,
			innerPost, innerJoinedme, innerAllRecommendedJoinList,
			innerCommunicationToJournilist;
	/**
	 * Count badges; otherAdminInnerElement writes database count strings into the first seven.
	 */
	TextView messageCount, personelProblemCount, localProblemCount,
			seekingAppointmentCount, invitationCount, generalInvitaionCount,
			publicPostCount, voiceUntagCount, joinOrganizationCount,
			recommentUserCount;
	/**
	 * Page ID passed to UserDatabase.getFirstPanelLayerID to choose which panel rows this screen
	 * lists.
	 */
	private String pageID = "8";
	/**
	 * Created in onCreate just before otherAdminInnerElement, which uses it at once.
	 */
	UserDatabase db;
	/**
	 * Row labels that get the Vani typeface in onCreate.
	 */
	TextView message, personelProblem, localProblem, seekingAppointment,
			invitation, generalInvitaion, publicPost, voiceUntag,
			joinOrganization, recommentUser;
	/**
	 * Text from R.string.network_error, shown by the handlers when ConnectionCheck reports no
	 * network.
	 */
	String NETWORKMESSAGE;
	/**
	 * Last code written by a FilterUserData handler: 1 for innerLocalProblm, 2 innerPost, 3
	 * innerGernalViewInvitation, 4 innerRaiseQuery, 5 innerMessage, 6 innerViewAppoiment, 7
	 * innerViewInvitation. It is read back into the "code" extra.
	 */
	volatile int code;

	/**
	 * Handlers are built when the activity is constructed and only keep a reference to it, so they
	 * can exist before onCreate runs.
	 */
	View.OnClickListener innerMessageListiner = new AdminShortlistedFromPublic$1(this);

	View.OnClickListener innerinnerUntagListiner = new AdminShortlistedFromPublic$2(this);

	View.OnClickListener innerRaiseQueryListiner = new AdminShortlistedFromPublic$3(this);

	View.OnClickListener innerLocalProblmListiner = new AdminShortlistedFromPublic$4(this);

	View.OnClickListener innerViewAppoimentListiner = new AdminShortlistedFromPublic$5(this);

	View.OnClickListener innerViewInvitationListiner = new AdminShortlistedFromPublic$6(this);

	View.OnClickListener innerGernalViewInvitationListiner = new AdminShortlistedFromPublic$7(this);

	View.OnClickListener innerPostListiner = new AdminShortlistedFromPublic$8(this);

	View.OnClickListener innerJoinedmeListiner = new AdminShortlistedFromPublic$9(this);

	View.OnClickListener innerAllRecommendedJoinListListiner = new AdminShortlistedFromPublic$10(this);

	View.OnClickListener innerCommunicationToJournilistListiner = new AdminShortlistedFromPublic$11(this);

	/**
	 * Walks the panel IDs for pageID; for each whose first-layer name is one of "55" to "61", it
	 * makes the matching row visible and sets its count text. For example, IDs naming "55" and
	 * "61" reveal innerMessage and innerPost with their counts. Any other name leaves every row
	 * untouched, and an empty list changes nothing.
	 */
	private void otherAdminInnerElement() {

		ArrayList<String> arr = db.getFirstPanelLayerID(pageID);

		for (int i = 0; i < arr.size(); i++) {
			// Each ID costs one database lookup for the layer name and, on a match, a second for
			// its count string.
			String layerID = db.getPageNameFirstLayer(arr.get(i));
			if (layerID.equalsIgnoreCase("55")) {
				innerMessage.setVisibility(View.VISIBLE);
				String count = db.getPageNameFirstLayerCount(arr.get(i));
				messageCount.setText(count);
			} else if (layerID.equalsIgnoreCase("56")) {
				innerRaiseQuery.setVisibility(View.VISIBLE);
				String count = db.getPageNameFirstLayerCount(arr.get(i));
				personelProblemCount.setText(count);
			} else if (layerID.equalsIgnoreCase("57")) {
				innerLocalProblm.setVisibility(View.VISIBLE);
				String count = db.getPageNameFirstLayerCount(arr.get(i));
				localProblemCount.setText(count);
			} else if (layerID.equalsIgnoreCase("58")) {
				innerViewAppoiment.setVisibility(View.VISIBLE);
				String count = db.getPageNameFirstLayerCount(arr.get(i));
				seekingAppointmentCount.setText(count);
			} else if (layerID.equalsIgnoreCase("59")) {
				innerViewInvitation.setVisibility(View.VISIBLE);
				String count = db.getPageNameFirstLayerCount(arr.get(i));
				invitationCount.setText(count);
			} else if (layerID.equalsIgnoreCase("60")) {
				innerGernalViewInvitation.setVisibility(View.VISIBLE);
				String count = db.getPageNameFirstLayerCount(arr.get(i));
				generalInvitaionCount.setText(count);
			} else if (layerID.equalsIgnoreCase("61")) {
				innerPost.setVisibility(View.VISIBLE);
				String count = db.getPageNameFirstLayerCount(arr.get(i));
				publicPostCount.setText(count);
			}
		}

	}

	/** Message provider during any situation */
	final void showMessage(final String message) {
		// Uses this activity as context, which is why the handlers call it through their stored
		// activity reference.
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise find
		// no views.
		setContentView(R.layout.activity_admin_shortlisted_from_public);

		// Read before the handlers are attached, so a click never finds this text unset.
		NETWORKMESSAGE = getResources().getString(R.string.network_error);

		innerUntag = (RelativeLayout) this.findViewById(R.id.innerUntag);
		innerMessage = (RelativeLayout) this.findViewById(R.id.innerMessage);
		innerRaiseQuery = (RelativeLayout) this
				.findViewById(R.id.innerRaiseQuery);
		innerLocalProblm = (RelativeLayout) this
				.findViewById(R.id.innerLocalProblm);
		innerViewAppoiment = (RelativeLayout) this
				.findViewById(R.id.innerViewAppoiment);
		innerViewInvitation = (RelativeLayout) this
				.findViewById(R.id.innerViewInvitation);
		innerGernalViewInvitation = (RelativeLayout) this
				.findViewById(R.id.innerGernalViewInvitation);
		innerPost = (RelativeLayout) this.findViewById(R.id.innerPost);
		innerJoinedme = (RelativeLayout) this.findViewById(R.id.innerJoinedme);
		innerAllRecommendedJoinList = (RelativeLayout) this
				.findViewById(R.id.innerAllRecommendedJoinList);

		// /////////////////////////count
		messageCount = (TextView) this.findViewById(R.id.messageCount);
		personelProblemCount = (TextView) this
				.findViewById(R.id.personelProblemCount);
		localProblemCount = (TextView) this
				.findViewById(R.id.localProblemCount);
		seekingAppointmentCount = (TextView) this
				.findViewById(R.id.seekingAppointmentCount);
		invitationCount = (TextView) this.findViewById(R.id.invitationCount);
		generalInvitaionCount = (TextView) this
				.findViewById(R.id.generalInvitaionCount);
		publicPostCount = (TextView) this.findViewById(R.id.publicPostCount);
		voiceUntagCount = (TextView) this.findViewById(R.id.voiceUntagCount);
		joinOrganizationCount = (TextView) this
				.findViewById(R.id.joinOrganizationCount);
		recommentUserCount = (TextView) this
				.findViewById(R.id.recommentUserCount);

		message = (TextView) this.findViewById(R.id.message);
		personelProblem = (TextView) this.findViewById(R.id.personelProblem);
		localProblem = (TextView) this.findViewById(R.id.localProblem);
		seekingAppointment = (TextView) this
				.findViewById(R.id.seekingAppointment);
		invitation = (TextView) this.findViewById(R.id.invitation);
		generalInvitaion = (TextView) this.findViewById(R.id.generalInvitaion);
		publicPost = (TextView) this.findViewById(R.id.publicPost);
		voiceUntag = (TextView) this.findViewById(R.id.voiceUntag);
		joinOrganization = (TextView) this.findViewById(R.id.joinOrganization);
		recommentUser = (TextView) this.findViewById(R.id.recommentUser);

		// Loads the font from the app's assets once and shares the one instance across all ten
		// labels.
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

		// Handlers 1 to 10 are attached here, and each layout field must already have been found
		// above for the call to succeed.
		innerUntag.setOnClickListener(innerinnerUntagListiner);
		innerMessage.setOnClickListener(innerMessageListiner);
		innerRaiseQuery.setOnClickListener(innerRaiseQueryListiner);
		innerLocalProblm.setOnClickListener(innerLocalProblmListiner);
		innerViewAppoiment.setOnClickListener(innerViewAppoimentListiner);
		innerViewInvitation.setOnClickListener(innerViewInvitationListiner);
		innerGernalViewInvitation
				.setOnClickListener(innerGernalViewInvitationListiner);
		innerPost.setOnClickListener(innerPostListiner);
		innerJoinedme.setOnClickListener(innerJoinedmeListiner);

		innerAllRecommendedJoinList
				.setOnClickListener(innerAllRecommendedJoinListListiner);

		// Must be created before otherAdminInnerElement, which queries it; the views that method
		// updates were found earlier in onCreate.
		db = new UserDatabase(AdminShortlistedFromPublic.this);
		// outer element called
		otherAdminInnerElement();
	}
}
