/*
 * Shows the admin screen that lists kinds of public input and ties each row to its own click
 * handler. Every handler is built in a field initializer with this activity, so all of them exist
 * before onCreate runs. They only keep the reference and use it when clicked. onCreate inflates
 * the layout, looks up each row by id and attaches the handler for that row. Handlers such as
 * MessageListener then start another activity from it.
 */
package com.elnovik.corporate.admin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class AdminAllInputFromPublic extends Activity {
	
	/**
	 * Clickable rows of the admin layout. Each is filled in onCreate by findViewById and is null
	 * before that.
	 */
	RelativeLayout innerMessage;
	RelativeLayout innerRaiseQuery;
	RelativeLayout innerLocalProblm;
	RelativeLayout innerViewAppoiment;
	RelativeLayout innerViewInvitation;
	RelativeLayout innerGernalViewInvitation;
	RelativeLayout innerPost;
	RelativeLayout innerJoinedme;
	RelativeLayout innerAllRecommendedJoinList;
	RelativeLayout innerCommunicationToJournilist;
	
	/**
	 * Field initializers run during construction, before onCreate, so these listeners get the
	 * activity before its views exist. They store it and use it only on click.
	 */
	View.OnClickListener innerMessageListiner = new MessageListener(this);
	View.OnClickListener innerRaiseQueryListiner = new RaiseQueryListener(this);
	
	View.OnClickListener innerLocalProblmListiner = new LocalProblemListener(this);
	View.OnClickListener innerViewAppoimentListiner = new ViewAppointmentListener(this);
	View.OnClickListener innerViewInvitationListiner = new ViewInvitationListener(this);
	View.OnClickListener innerGernalViewInvitationListiner = new GeneralViewInvitationListener(this);
	View.OnClickListener innerPostListiner = new PostListener(this);
	View.OnClickListener innerJoinedmeListiner = new JoinedMeListener(this);
	View.OnClickListener innerAllRecommendedJoinListListiner = new RecommendedJoinListListener(this);
	View.OnClickListener innerCommunicationToJournilistListiner = new CommunicationToJournalistListener(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below. Otherwise every lookup
		// returns null and the setOnClickListener calls throw.
		setContentView(R.layout.admin_all_input_from_public);
		
		// Each cast assumes the view with that id is a RelativeLayout. Any other view type throws
		// ClassCastException here.
		innerMessage = (RelativeLayout)findViewById(R.id.inner_message);
		innerRaiseQuery = (RelativeLayout)findViewById(R.id.inner_raise_query);
		innerLocalProblm = (RelativeLayout)findViewById(R.id.inner_local_problm);
		innerViewAppoiment = (RelativeLayout)findViewById(R.id.inner_view_appointment);
		innerViewInvitation = (RelativeLayout)findViewById(R.id.inner_view_invitation);
		innerGernalViewInvitation	 = (RelativeLayout)findViewById(R.id.inner_view_general_invitation);
		innerPost = (RelativeLayout)findViewById(R.id.inner_post);
		innerJoinedme = (RelativeLayout)findViewById(R.id.inner_joined_me);
		innerAllRecommendedJoinList = (RelativeLayout)findViewById(R.id.inner_recommended_join_list);
	
		// Each row gets exactly one listener from above. A row id that is absent from the layout
		// leaves its field null, and its call here throws NullPointerException.
		innerMessage.setOnClickListener(innerMessageListiner);
		innerRaiseQuery.setOnClickListener(innerRaiseQueryListiner);
		
		innerLocalProblm.setOnClickListener(innerLocalProblmListiner);
		innerViewAppoiment.setOnClickListener(innerViewAppoimentListiner);
		innerViewInvitation.setOnClickListener(innerViewInvitationListiner);
		innerGernalViewInvitation.setOnClickListener(innerGernalViewInvitationListiner);
		innerPost.setOnClickListener(innerPostListiner);
		innerJoinedme.setOnClickListener(innerJoinedmeListiner);
		innerAllRecommendedJoinList.setOnClickListener(innerAllRecommendedJoinListListiner);
		// innerCommunicationToJournilist is never looked up, so it may be null
		if (innerCommunicationToJournilist != null) {
			innerCommunicationToJournilist.setOnClickListener(innerCommunicationToJournilistListiner);
		}
	}
	
}
