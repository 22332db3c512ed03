/*
 * Presents an admin menu in which tiles of the admin_add_edit layout open editing screens.
 * onCreate binds the tiles by id and attaches a listener to each. The listeners are instance
 * fields holding anonymous View.OnClickListener objects, which start their target activities with
 * explicit Intents carrying no extras.
 */
package com.elnovik.corporate.admin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnovik.corporate.admin.ADD_EDIT.AddEditCitizenZone;
import com.elnovik.corporate.admin.ADD_EDIT.AddEditTopics;
import com.elnovik.corporate.admin.ADD_EDIT.AddNewPlanning;
import com.elnovik.corporate.admin.ADD_EDIT.ChangeBanner;
import com.elnovik.corporate.admin.ADD_EDIT.ChangeContactDetails;
import com.elnovik.corporate.admin.ADD_EDIT.ChangeSplashScreen;
import com.elnovik.corporate.admin.ADD_EDIT.EditProfile;
import com.elnovik.corporate.admin.ADD_EDIT.EditSocialActivity;
import com.elnovik.corporate.admin.ADD_EDIT.EditSocialMedia;

public class AdminAddEdit extends  Activity{
	/**
	 * Tiles of the menu; each is bound in onCreate and gets its own click listener.
	 */
	RelativeLayout innerChangeBanner,innerChangeSplashScreen,innerSocialMediaLink,innerEditDeleteExistingPlan,innerEditTopics,innerEditProfile,innerCitizen,
	innerSocialActivity,innerChangeContactDetail,innerGroupOrganization;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.admin_add_edit);
		innerChangeBanner=(RelativeLayout)findViewById(R.id.inner_banner);
		innerChangeSplashScreen=(RelativeLayout)findViewById(R.id.inner_splash);
		innerSocialMediaLink=(RelativeLayout)findViewById(R.id.inner_link);
		// The edit/delete-plan tile is the view with id InnerAddEdit, and its listener opens
		// AddNewPlanning.
		innerEditDeleteExistingPlan=(RelativeLayout)findViewById(R.id.InnerAddEdit);
		
		innerEditTopics=(RelativeLayout)findViewById(R.id.inner_topics);
		innerEditProfile=(RelativeLayout)findViewById(R.id.inner_profile);
		innerCitizen=(RelativeLayout)findViewById(R.id.inner_Citizen);
		innerChangeContactDetail=(RelativeLayout)findViewById(R.id.inner_contact);
		innerGroupOrganization=(RelativeLayout)findViewById(R.id.inner_group_organization);
		innerSocialActivity=(RelativeLayout)findViewById(R.id.inner_SocialActivity);
		// The listener fields are initialised when the object is constructed, before onCreate
		// runs, so they are non-null when attached here.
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
		

	}
	/**
	 * Intents name the target class directly, with AdminAddEdit.this as the context. startActivity
	 * is called without finish, which leaves this menu on the back stack, so Back returns to it.
	 */
	View.OnClickListener ChangeBannerListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent inChangeBanner=new Intent(AdminAddEdit.this,ChangeBanner.class);
			startActivity(inChangeBanner);
			
		}
	};
	View.OnClickListener innerChangeSplashScreenListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent innerChangeSplash=new Intent(AdminAddEdit.this,ChangeSplashScreen.class);
			startActivity(innerChangeSplash);
			
		}
	};
	/**
	 * The social media link tile (id inner_link) opens EditSocialMedia. The social activity tile
	 * opens EditSocialActivity, so the two are separate screens.
	 */
	View.OnClickListener innerSocialMediaLinkListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent innerEditSocialMedia=new Intent(AdminAddEdit.this,EditSocialMedia.class);
			startActivity(innerEditSocialMedia);
			
		}
	};
	View.OnClickListener innerEditDeleteExistingPlanListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent innerAddEdit=new Intent(AdminAddEdit.this,AddNewPlanning.class);
			startActivity(innerAddEdit);
			
		}
	};
	View.OnClickListener innerEditTopicsListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent innerEditTopic=new Intent(AdminAddEdit.this,AddEditTopics.class);
			startActivity(innerEditTopic);
			
		}
	};
	View.OnClickListener innerEditProfileListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent innerProfile=new Intent(AdminAddEdit.this,EditProfile.class);
			startActivity(innerProfile);
			
		}
	};
	View.OnClickListener innerCitizenListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The local innerCitizen Intent shadows the tile field of the same name only inside
			// this method; the field still refers to the layout view.
			Intent innerCitizen=new Intent(AdminAddEdit.this,AddEditCitizenZone.class);
			startActivity(innerCitizen);
			
		}
	};
	View.OnClickListener innerChangeContactDetailListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent innerEditContactDetail=new Intent(AdminAddEdit.this,ChangeContactDetails.class);
			startActivity(innerEditContactDetail);
			
		}
	};
	View.OnClickListener innerGroupOrganizationListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
	};
	View.OnClickListener innerSocialActivityListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// As with the citizen tile, this local Intent shadows the innerSocialActivity field
			// only within onClick.
			Intent innerSocialActivity=new Intent(AdminAddEdit.this,EditSocialActivity.class);
			startActivity(innerSocialActivity);
			
		}
	};
	}
