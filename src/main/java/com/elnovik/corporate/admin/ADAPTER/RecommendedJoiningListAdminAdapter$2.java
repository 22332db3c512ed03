/*
 * Opens the recommendation detail screen for a row, taking most values from the row's text views
 * and the blocked status from the bound item. getView creates a new instance on each bind, handing
 * it that row's views and item.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class RecommendedJoiningListAdminAdapter$2 implements View.OnClickListener {
	final RecommendedJoiningListAdminAdapter adapter;
	final TextView id;
	final TextView image;
	final TextView time;
	final TextView name;
	final TextView detail;
	final TextView groupName;
	final TextView joinGroup;
	final TextView ivr;
	final TextView recName;
	final TextView recMobile;
	final TextView recAddress;
	final GetSetAdminRecommendedJoinList list;

	RecommendedJoiningListAdminAdapter$2(RecommendedJoiningListAdminAdapter adapter, TextView id, TextView image,
			TextView time, TextView name, TextView detail, TextView groupName, TextView joinGroup, TextView ivr,
			TextView recName, TextView recMobile, TextView recAddress, GetSetAdminRecommendedJoinList list) {
		this.adapter = adapter;
		this.id = id;
		this.image = image;
		this.time = time;
		this.name = name;
		this.detail = detail;
		this.groupName = groupName;
		this.joinGroup = joinGroup;
		this.ivr = ivr;
		this.recName = recName;
		this.recMobile = recMobile;
		this.recAddress = recAddress;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		LinearLayout ll = (LinearLayout)v.getParent();
		//get ref id by findviewById.
		String Id =  this.id.getText().toString();
		String ProfilePic =  this.image.getText().toString();
		String Date =  this.time.getText().toString();
		String Name =  this.name.getText().toString();
		String Detail =  this.detail.getText().toString();
		String Gr =  this.groupName.getText().toString();
		String OT =  this.joinGroup.getText().toString();
		String IVR =  this.ivr.getText().toString();
		String ReqName =  this.recName.getText().toString();
		String ReqMobile =  this.recMobile.getText().toString();
		String ReqAddress =  this.recAddress.getText().toString();
		// Extras are keyed by screen name, not view id: GrName comes from groupName, Joined from
		// joinGroup, ID from id, and RecName, Mobile and Address from the recommender views.
		Intent details = new Intent(this.adapter.activity,com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.GroupReccomendDetail.class);
		details.putExtra("GrName", Gr);
		details.putExtra("Joined", OT);
		details.putExtra("Name", Name);
		details.putExtra("Image", ProfilePic);
		details.putExtra("Detail", Detail);
		details.putExtra("Date", Date);
		details.putExtra("IVR", IVR);
		details.putExtra("ID", Id);
		details.putExtra("RecName", ReqName);
		details.putExtra("Mobile", ReqMobile);
		details.putExtra("Address", ReqAddress);
		// Only blockedStatus comes from the item rather than from a view.
		details.putExtra("blockedStatus", this.list.getBlockedStatus());
		this.adapter.activity.startActivity(details);
	}
}
