/*
 * Binds a list of InnerPanel rows to nested list items, each showing a network image, a name and a
 * checkbox, and writes checkbox changes to the UserDatabase. getView fills a row from arrPanels
 * and attaches a listener. When the box is checked, the listener marks the row, its parent and the
 * row's children as "1". When it is unchecked, only the row is marked "0". Children are found by
 * resolving the row's name to an ID and reading each child ID's cursor in updateCheckedStatus.
 */
package com.elnovik.coporate.authorise.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.authorisemodel.InnerPanel;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.change.UserDatabase;

import java.util.ArrayList;

public class InnerAdapter extends BaseAdapter {
ImageLoader imageLoader = AppController.getInstance().getImageLoader();
Activity activity;
ArrayList arrPanels;
/**
 * Shared by every row and overwritten on each getView call, so it holds whichever row was bound
 * last.
 */
InnerPanel publicPanel;
UserDatabase database;

public InnerAdapter(ArrayList arrpanellist, Activity activity) {
this.arrPanels = arrpanellist;
this.activity = activity;
database=new UserDatabase(activity);
}

/* Sets the checked status of every child panel of the named panel */
final void updateCheckedStatus(String parentName,String checkedStatus){
	 ArrayList secondLayer;
	 Cursor cursor2;
	 String secondLayerNodeName;
	// Resolves the name to an ID, then lists that ID's child IDs; an empty list changes nothing.
	// For each child ID, column 0 of every returned row is the key passed to
	// updateSubAdminCheckedStatus, so only one level below the named panel is changed.
	String parentID=database.getSubAdminPageID(parentName);
	secondLayer=database.getSubAdminFirstPanelLayerID(parentID);
	for(int j = 0; j < secondLayer.size(); j++)
	 {
		cursor2 = database.getSubAdminPageNameFirstLayer((String)secondLayer.get(j));
		if(cursor2.getCount() != 0)
		{
			if(cursor2.moveToFirst())
			{
 do
 {
	 secondLayerNodeName = cursor2.getString(0);
	 database.updateSubAdminCheckedStatus(secondLayerNodeName, checkedStatus);
 }while(cursor2.moveToNext());
			}
		}
		// Closed whether or not it had rows, so no cursor stays open into the next iteration.
		cursor2.close();
	 }
}

	@Override
	public int getCount() {
		return arrPanels.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the position rather than the panel; the panel itself lives in arrPanels.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;

	}

	static class ViewHolder{
		public NetworkImageView imageLink;
		public TextView txtName;
		public CheckBox checkBox;
		public LinearLayout innerCalendraLinear;

	}
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// One view type per position, never fewer than 200.
		return Math.max(200, arrPanels.size());
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) {

		 ViewHolder holder = null;
		if(view==null)
		{
			LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.authorisenested, null);
			holder = new ViewHolder();
			holder.imageLink=(NetworkImageView)view.findViewById(R.id.aImage);
			holder.txtName=(TextView)view.findViewById(R.id.aName);
			holder.checkBox=(CheckBox)view.findViewById(R.id.aCheckBox);
			holder.innerCalendraLinear=(LinearLayout)view.findViewById(R.id.innerCalendraLinearLayout);
			view.setTag(holder);
		}
		else
			holder = (ViewHolder)view.getTag();
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

				publicPanel = (InnerPanel) arrPanels.get(i);
				holder.imageLink.setImageUrl(publicPanel.getImageLink(), imageLoader);
				holder.txtName.setText(publicPanel.getTextName());
				
				// Only a stored "1", in any case, ticks the box; other values leave the checkbox
				// as it was.
				if(publicPanel.getCheckBoxId().equalsIgnoreCase("1")==true){
					holder.checkBox.setChecked(true);
				}
				
				// Attached after the stored state is applied, so that setChecked call does not
				// reach this new listener.
				holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {	
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if(isChecked==true){
						// Reloads the row for position i because publicPanel may since have been
						// set by another row's getView.
						publicPanel = (InnerPanel) arrPanels.get(i);
						database.updateSubAdminCheckedStatus(publicPanel.getID(),"1");
						database.updateSubAdminCheckedStatus(publicPanel.getparentID(),"1");
						updateCheckedStatus(publicPanel.getTextName(), "1");
						}
						
						else
						{
							publicPanel = (InnerPanel) arrPanels.get(i);	
							// Unchecking clears only this row; its parent and children keep their
							// stored status.
							database.updateSubAdminCheckedStatus(publicPanel.getID(),"0");
							
						}
					}
				});
				
				return view;
		}}
