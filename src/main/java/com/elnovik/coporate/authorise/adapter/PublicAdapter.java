/*
 * Lists PublicPanel rows with image, name and checkbox, stores checkbox changes in the
 * UserDatabase and announces them through a local "CHECKED" broadcast carrying the parent ID.
 * Checking a row sets the row, its parent and the row's children to "1". Unchecking sets the row
 * and its children to "0" and then broadcasts only when the parent query returns false. Tapping a
 * row's inner layout calls showPublicInnerElement, which reads the row's children into InnerPanel
 * objects and shows them in a dialog through an InnerAdapter. Both adapters therefore write the
 * same checked-status records.
 */
package com.elnovik.coporate.authorise.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.authorisemodel.InnerPanel;
import com.elnovik.coporate.authorisemodel.PublicPanel;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.change.UserDatabase;

import java.util.ArrayList;

public class PublicAdapter extends BaseAdapter {
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	Activity activity;
	ArrayList arrPanels;
	UserDatabase database;

	public PublicAdapter(ArrayList arrCalendra, Activity activity) {
		this.arrPanels = arrCalendra;
		this.activity = activity;
		database=new UserDatabase(activity);
	}
	
	private void showMessage(String message)
    {
       Toast.makeText(activity, message, Toast.LENGTH_SHORT).show(); 
    }
	
	  /*Custom Alert Dailog For showing sub panel*/
	  final void showPublicInnerElement(String id)
	  {
		// This local list shadows the arrPanels field; it becomes the dialog's data and leaves
		// this adapter's own list untouched.
		ArrayList<InnerPanel> arrPanels=new ArrayList<InnerPanel>();
	    // Load the child panels of the given panel
	    ArrayList panel=database.getSubAdminFirstPanelLayerID(id);
	  for (int i = 0; i < panel.size(); i++) {
		    // Each child ID yields rows read by column: 0 is the ID, 1 the connected ID, 2 the
		    // has-child flag, 4 the image URL and 5 the title; column 3 is not read.
		    Cursor cursor2 = database.getSubAdminPageNameFirstLayer((String)panel.get(i));
		    if (cursor2.getCount() != 0) {
		      if (cursor2.moveToFirst()) {
		        do {
		          String id2 = cursor2.getString(0);
		          String connectedId2 = cursor2.getString(1);
		          String hasChild2 = cursor2.getString(2);
		          String imageUrl2 = cursor2.getString(4);
		          String title2 = cursor2.getString(5);
		          InnerPanel public1=new InnerPanel(id2, title2, connectedId2, hasChild2, imageUrl2);
		          arrPanels.add(public1);
		        } while (cursor2.moveToNext());
		      }
		    }
		    cursor2.close();
		  }
		  // Now displaying the certain inner panel as dailog
		  if (panel.size() == 0) {
			  // No child IDs means no dialog, only a short toast.
			  showMessage("There is not any child panel exist.");
		   
		  } else {
			  // The dialog title starts as the ID and is replaced by column 1 of the last row read
			  // for that ID. If reading throws, the trace is printed and the value reached so far
			  // is kept.
			  String imageUrl2=id;
		    try {
		      Cursor cursor3= database.getSubAdminPageNameFirstLayer(id);
		      if (cursor3.getCount() != 0) {
		        if (cursor3.moveToFirst()) {
		          do {
		            imageUrl2 = cursor3.getString(1);
		          } while (cursor3.moveToNext());
		        }
		      }
		      cursor3.close();
		    } catch (Exception e) {
		      e.printStackTrace();
		    }

		    // The dialog's list uses an InnerAdapter over the children built above, so ticking a
		    // child follows InnerAdapter's rules, where unchecking clears only that child.
		    final Dialog dialog = new Dialog(activity);
		    dialog.setTitle(imageUrl2);
		    dialog.setContentView(R.layout.combine_child1);

		    ListView md_list = (ListView) dialog.findViewById(R.id.list_grading);
		    InnerAdapter adapter=new InnerAdapter(arrPanels, activity);
		    md_list.setAdapter(adapter);
		    dialog.show();
		  }
		  }
	
	
	/* Sets the checked status of every child panel of the named panel */
	final void updateCheckedStatus(String parentName,String checkedStatus){
		 ArrayList secondLayer;
		 Cursor cursor2;
		 String secondLayerNodeName;
		// Same lookup as InnerAdapter.updateCheckedStatus: the name resolves to an ID, the ID to
		// its child IDs, and then column 0 of each child row is updated. It only reaches one level
		// deep, and an unknown name with no child IDs changes nothing.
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
			cursor2.close();
		 }
	}

	@Override
	public int getCount() {
		return arrPanels.size();
	}

	@Override
	public Object getItem(int index) {
		return index;

	}

	@Override
	public long getItemId(int index) {
		return index;

	}

	static class ViewHolder {
		public NetworkImageView imageLink;
		public TextView txtName;
		public CheckBox checkBox;
		public LinearLayout innerCalendraLinear;

	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so a recycled view only returns to the row that
		// built it. The type count covers every position in the list.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// The same floor of 200 as InnerAdapter, so lists up to 200 rows still report 200 types.
		return Math.max(200, arrPanels.size());
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) {
		PublicPanel public1;
		ViewHolder holder = null;
		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.authorisenested, null);
			holder = new ViewHolder();
			holder.imageLink = (NetworkImageView) view.findViewById(R.id.aImage);
			holder.txtName = (TextView) view.findViewById(R.id.aName);
			holder.checkBox = (CheckBox) view.findViewById(R.id.aCheckBox);
			holder.innerCalendraLinear = (LinearLayout) view.findViewById(R.id.innerCalendraLinearLayout);
			view.setTag(holder);
		}

		else
			holder = (ViewHolder) view.getTag();

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		public1 = (PublicPanel) arrPanels.get(i);
		// The name turns red only when the has-child flag equals "1" exactly; this test is
		// case-sensitive, unlike the checkbox test below.
		if (public1.getHasChild().equals("1")) {
			holder.txtName.setTextColor(activity.getResources().getColor(R.color.red));
		}
		holder.imageLink.setImageUrl(public1.getImageLink(), imageLoader);
		holder.txtName.setText(public1.getTextName());
		
		if (public1.getCheckBoxId().equalsIgnoreCase("1") == true) {
			holder.checkBox.setChecked(true);
		}

		// Attached after the stored state is applied, so that setChecked call does not reach this
		// new listener.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Reads the row again through the captured position i, independent of the getView
				// local of the same name.
				PublicPanel public1 = (PublicPanel) arrPanels.get(i);
		if(isChecked==true){		
				database.updateSubAdminCheckedStatus(public1.getID(),"1");
				database.updateSubAdminCheckedStatus(public1.getparentID(),"1");
				updateCheckedStatus(public1.getTextName(), "1");
				
				// Receivers registered for "CHECKED" get "1" under the key checkUnckecked and the
				// parent ID under message.
				Intent intent=new Intent("CHECKED");
				intent.putExtra("checkUnckecked", "1");
				intent.putExtra("message", public1.getparentID());
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		}
		else
		 {
				
				database.updateSubAdminCheckedStatus(public1.getID(),"0");
				
				updateCheckedStatus(public1.getTextName(), "0");
				// After this row and its children are cleared, the parent's status is queried;
				// only a false result sends the "0" broadcast, and otherwise no broadcast follows
				// an uncheck.
				Boolean unchekStatus=database.getUpdateSubAdminCheckedStatus(public1.getparentID());
				if(unchekStatus==false){
					Intent intent=new Intent("CHECKED");
					intent.putExtra("checkUnckecked", "0");
					intent.putExtra("message", public1.getparentID());
					LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				}
		 }
			}
		});

		// Tapping the inner layout opens the children dialog for this row's ID, which shows a
		// toast instead when the row has no child IDs.
		holder.innerCalendraLinear.setOnClickListener(new View.OnClickListener() {	
			
			public void onClick(View v) {
				PublicPanel public1 = (PublicPanel) arrPanels.get(i);
				showPublicInnerElement(public1.getID());
			}
		});

		return view;
	}
}
