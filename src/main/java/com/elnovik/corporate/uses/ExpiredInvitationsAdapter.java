/*
 * List adapter that shows each ExpiredInvitation's content in one text row. Tapping a row packs
 * all of the invitation's fields into a Bundle and opens User_ViewExpiredInvitation_Mid, but only
 * if the Google Play services package is installed; otherwise it shows a toast. A row whose
 * content is "No Record" (any case) is shown but does nothing when tapped.
 */
package com.elnovik.corporate.uses;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.R;

import java.util.ArrayList;

public class ExpiredInvitationsAdapter extends BaseAdapter {

	Context cc;
	private int layout;
	private LayoutInflater inflator;
	/**
	 * A raw list. getView casts each element to ExpiredInvitation, so any other element type
	 * throws ClassCastException when its row is drawn.
	 */
	private ArrayList files;

	public ExpiredInvitationsAdapter(Context c, int layoutId,
			ArrayList items) {
		cc = c;
		layout = layoutId;
		files = items;
		inflator = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return files.size();
	}

	public Object getItem(int position) {
		return files.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are stable only while the list is unchanged.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new Holder is made each call but replaced with the tagged one when a view is recycled.
		// Only a newly inflated row keeps it.
		Holder holder = new Holder();
		final ExpiredInvitation item = (ExpiredInvitation) files.get(position);
		// Inflation and the findViewById lookup happen only for new rows. Recycled rows reuse the
		// TextView saved in the tag.
		if (convertView == null) {
			convertView = inflator.inflate(layout, null);

			holder.txt_row = (TextView) convertView.findViewById(R.id.txtinstan_title);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.txt_row.setText(item.getContent());

		// A fresh listener is set on every bind so it captures this position's item, replacing the
		// one left from the recycled row.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				
				// A placeholder row is assumed to carry the text "No Record". Matching it here
				// keeps a tap from opening details for an empty list.
				if (!item.getContent().equalsIgnoreCase("No Record")) {
					 Bundle b=new Bundle();
						
						b.putCharSequence("id",item.getId());
						b.putCharSequence("content",item.getContent());
						b.putCharSequence("venue", item.getVenue());
						b.putCharSequence("date", item.getDate());
						b.putCharSequence("time", item.getTime());
						b.putCharSequence("appId", item.getAppId());
						b.putCharSequence("lat", item.getLatitude());
						b.putCharSequence("long", item.getLongitude());
						b.putCharSequence("status", item.getStatus());
						b.putCharSequence("currentStatus", item.getCurrentStatus());
						
						
						// The package is looked up on each tap, not cached. The detail screen
						// opens only when the lookup succeeds.
						if(appInstalledOrNot("com.google.android.gms")){
						Intent i=new Intent(cc,User_ViewExpiredInvitation_Mid.class);
						// All ten values travel as one Bundle under the single "params" extra, so
						// the receiving activity must read that bundle, not separate extras.
						i.putExtra("params", b);
						cc.startActivity(i);
						}
						else{
							Toast.makeText(cc, cc.getResources().getString(R.string.playservicemsgonmap), Toast.LENGTH_SHORT).show();
						}
				}
			}
		});

		return convertView;
	}

	class Holder {
		TextView txt_row;
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	
	/**
	 * Returns true when getPackageInfo finds the package and false when it throws
	 * NameNotFoundException. No other exception is caught.
	 */
	final boolean appInstalledOrNot(String uri) {
	    PackageManager pm = cc.getPackageManager();
	    boolean app_installed ;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false ;
	    }
	    return app_installed ;
	    }
	
}
