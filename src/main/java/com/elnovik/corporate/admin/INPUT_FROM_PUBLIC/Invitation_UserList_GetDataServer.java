/*
 * A dialog that downloads a JSON array of users from the URL passed to init and lists each user's
 * name and profile picture. After construction the caller must call init, which starts a
 * ShowValueInList task. That task parses every array entry into an
 * Invitation_UserList_GetterSetter in listValue on a background thread. Then, on the UI thread, it
 * shows the dialog and binds the list through Invitation_UserList_CustomAdapter, whose pictures
 * load through the shared Volley ImageLoader. The dialog itself only becomes visible when that
 * task finishes.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Invitation_UserList_GetDataServer extends Dialog
{
	ListView UserInterestList;
	List listValue;
	Context ctx;
	String Name, UserName;
	Invitation_UserList_CustomAdapter adapter = null;
	CustomDialogClass progressDialog1;
	Activity activity;
	
	/**
	 * Sets up a titleless dialog and finds its ListView without showing it. ctx is kept for the
	 * progress dialog and toast, and act for the adapter's inflater.
	 */
	@SuppressWarnings("deprecation")
	public Invitation_UserList_GetDataServer(Context context, String group_or_type, final Activity act) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.setContentView(R.layout.find_location_invite_users_list_top);
		
		ctx=context;
		activity=act;
		
		UserInterestList = (ListView)this.findViewById(R.id.PageList_of_FinfLocationWindow);
	}
	
	/**
	 * Each call starts a new ShowValueInList task, which swaps in a fresh listValue when it
	 * begins.
	 */
	public void init(Context context, String url)
	{
		ShowValueInList adapter11 = new ShowValueInList();
		adapter11.execute(url);
	}
	
	class ShowValueInList extends AsyncTask<String, Void, String>
	{
		protected void onPreExecute()
		{
			super.onPreExecute();
			
			progressDialog1=new CustomDialogClass(ctx);
			progressDialog1.show(1);
		}
		
		protected String doInBackground(String... params)
		{
			try
			{
				// The list is replaced before parsing. If a later entry throws, the rows read
				// before it stay in the list and are still displayed.
				listValue = new ArrayList();
				
				JSONParsing JSON=new JSONParsing();
				String StringOfJason =JSON.getJSONStringFromUrl(params[0]);
				
				JSONArray jsonArray = new JSONArray(StringOfJason);
				JSONObject jsonObject = new JSONObject();
				
				for (int i = 0; i < jsonArray.length(); i++)
				{
					jsonObject = jsonArray.getJSONObject(i);
					// getString throws when "Name" or "ProfilePic" is missing, which sends the
					// whole load to the catch below. The UserName field ends up holding the last
					// row's name.
					UserName = jsonObject.getString("Name");
					String ProfilePic = jsonObject.getString("ProfilePic");
					
					Invitation_UserList_GetterSetter groupListGetterSetter = new Invitation_UserList_GetterSetter(UserName, ProfilePic);
					listValue.add(groupListGetterSetter);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any non-null result makes onPostExecute show the failure toast, and null means
				// success.
				return "error";
			}
			
			return null;
		}
		
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			
			progressDialog1.show(0);
				
			// The content view is set again and the ListView looked up again so the adapter binds
			// to the views now on screen. show() is called only after the data is ready.
			setContentView(R.layout.find_location_invite_users_list_top);
			show();
			
			UserInterestList = (ListView)findViewById(R.id.PageList_of_FinfLocationWindow);
			
			// The adapter wraps listValue itself, so an empty or partly filled list is shown as it
			// stands.
			adapter = new Invitation_UserList_CustomAdapter(activity, listValue);
			UserInterestList.setAdapter(adapter);
			
			if (result != null)
				Toast.makeText(ctx, "Could not load the user list", Toast.LENGTH_LONG).show();
		}
	}
	
	public class Invitation_UserList_CustomAdapter extends BaseAdapter
	{
		private Activity activity;
		private LayoutInflater inflater;
		private List inboxlist;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		
		public Invitation_UserList_CustomAdapter(Activity a, List list)
		{
			activity = a;
			inboxlist = list;
		}
		
		public int getCount()
		{
			return inboxlist.size();
		}
		
		public Object getItem(int position)
		{
			return inboxlist.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}
		
		/**
		 * With a single view type, any recycled convertView can be reused for any row.
		 */
		public int getViewTypeCount()
		{
			int temp=1;
			return temp;
		}
		
		public int getItemViewType(int position)
		{
			return 0;
		}
		
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (inflater == null)
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A row view is inflated only when the ListView has none to recycle. Otherwise its
			// image and text are simply overwritten.
			if (convertView == null)
				convertView = inflater.inflate(R.layout.find_location_get_local_users_list, null);

			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();
			
			NetworkImageView UserImage = (NetworkImageView) convertView.findViewById(R.id.LocalPage_GetData_ProfilePic);
			TextView UserName = (TextView) convertView.findViewById(R.id.LocalPage_GetData_Name);
			
			Invitation_UserList_GetterSetter groupGetterSetter = (Invitation_UserList_GetterSetter) inboxlist.get(position);
			
			// NetworkImageView fetches the picture through the shared ImageLoader and its cache.
			UserImage.setImageUrl(groupGetterSetter.getProfilePic(), imageLoader);
			UserName.setText(groupGetterSetter.getName());
			
			return convertView;
		}
	}
	
	/**
	 * Holds one parsed row: the display name and the profile picture URL.
	 */
	public class Invitation_UserList_GetterSetter
	{
		String Name, ProfilePic;
		
		public Invitation_UserList_GetterSetter(String Name, String ProfilePic)
		{
			this.Name = Name;
			this.ProfilePic = ProfilePic;
		}
		
		public String getName()
		{
			return Name;
		}
		
		public void setName(String name)
		{
			Name = name;
		}
		
		public String getProfilePic()
		{
			return ProfilePic;
		}
		
		public void setProfilePic(String ProfilePic)
		{
			this.ProfilePic = ProfilePic;
		}
	}
}
