/*
 * Binds a list of name and profile-picture records to rows of a ListView. Each row is inflated
 * from one layout, its picture is loaded from a URL through the shared Volley ImageLoader, and its
 * name is set as text. The list is handed in at construction and read directly on every call, so
 * the adapter shows whatever that list holds when the view redraws.
 */
package com.elnovik.corporate.publicinfo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.OTHER.AppController;

import java.util.List;

public class UserList_GetDataServer$Invitation_UserList_CustomAdapter extends BaseAdapter {


	final UserList_GetDataServer outer;
	private Activity activity;
	private LayoutInflater inflater;
	private List inboxlist;
	/**
	 * Taken from the AppController singleton at construction; getView fetches it again if it is
	 * still null.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	
	public UserList_GetDataServer$Invitation_UserList_CustomAdapter(UserList_GetDataServer server, Activity activity, List inboxlist) {
		this.outer = server;
		this.activity = activity;
		this.inboxlist = inboxlist;
	
	}


	@Override
	public int getCount() {
		return inboxlist.size();
	}


	@Override
	public Object getItem(int location) {
		return inboxlist.get(location);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	 @Override
	    public int getItemViewType(int position) {
	        // Positions below 500 each get their own type, so a recycled view only comes back to
	        // the same position; for example, 3 maps to type 3 and 620 maps to
	        // IGNORE_ITEM_VIEW_TYPE, which the ListView does not recycle.
	        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	    }

	    @Override
	    public int getViewTypeCount() {
	        return 500;
	    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The inflater is created on first use from the activity and reused after that.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.adapter_json_parsing_invitationfragment, null);

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		
		Log.d("Fifty","Fifty");
		NetworkImageView UserImage = (NetworkImageView) convertView.findViewById(R.id.UserProfilePic);
		TextView  UserName= (TextView) convertView.findViewById(R.id.userName);
		

		Log.d("Fifty1","Fifty1");
		
		// Every list element must be a UserList_GetDataServer$UserList_GetterSetter, or this cast
		// throws.
		UserList_GetDataServer$UserList_GetterSetter m = (UserList_GetDataServer$UserList_GetterSetter) inboxlist.get(position);
		
        UserImage.setImageUrl(m.getProfilePic(), imageLoader);

        Log.d("Fifty2","Fifty2");
		UserName.setText(m.getName());
		Log.i("UserName", "UserName"+UserName);
		Log.i("ImageUrl", "ImageUrl"+m.getProfilePic());

		return convertView;
	}
}
