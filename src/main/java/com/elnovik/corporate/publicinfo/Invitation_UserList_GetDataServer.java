/*
 * Shows a dialog listing user names with profile pictures fetched from a JSON URL. init starts a
 * background task: onPreExecute shows a progress dialog, and doInBackground downloads the array
 * and turns each object's Name and ProfilePic into an item in listValue. onPostExecute then closes
 * the progress dialog, shows this dialog and binds the list to a new adapter. The adapter loads
 * each picture through the Volley ImageLoader taken from AppController.
 */
package com.elnovik.corporate.publicinfo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Invitation_UserList_GetDataServer extends Dialog {

	Context ctx;
	ListView UserInterestList;
	String UserName;
	ProgressDialog pDialog;
	Activity activity;
	List listValue;
	Invitation_UserList_CustomAdapter adapter = null;

	/**
	 * The dialog is not shown here; it first appears when the task started by init finishes.
	 */
	public Invitation_UserList_GetDataServer(Context context, String sender,
			Activity act) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.invitation_userlist);
		ctx = context;
		activity = act;
		UserInterestList = (ListView) findViewById(R.id.list);

	}

	public void init(Context context, String uri) {
		new ShowValueInList().execute(uri);
	}

	class ShowValueInList extends AsyncTask<String, Void, String> {

		ShowValueInList() {
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				// A new list is created on each run. Any JSON or network exception is only
				// printed, so a failure part-way leaves whatever items were parsed so far,
				// possibly none.
				listValue = new ArrayList();
				String url1 = params[0];
				JSONParsing jParser = new JSONParsing();
				String json2 = jParser.getJSONStringFromUrl(url1);

				JSONArray jArr = new JSONArray(json2);
				JSONObject obj = new JSONObject();

				for (int i = 0; i < jArr.length(); i++) {
					obj = jArr.getJSONObject(i);

					// UserName is a dialog field overwritten for each item, so after the loop it
					// holds the last user's name.
					UserName = obj.getString("Name");
					String att = obj.getString("ProfilePic");

					Invitation_UserList_GetterSetter task = new Invitation_UserList_GetterSetter(
							UserName, att);

					listValue.add(task);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			// dismiss the progress dialog after loading the user list
			super.onPostExecute(result);
			// pDialog is created in onPreExecute, which runs before this method, so it is set by
			// the time it is dismissed here.
			pDialog.dismiss();
			if (pDialog.isShowing())
				pDialog.cancel();

			setContentView(R.layout.invitation_userlist);
			show();

			UserInterestList = (ListView) findViewById(R.id.list);
			// The adapter keeps a reference to the same list that doInBackground filled.
			adapter = new Invitation_UserList_CustomAdapter(activity, listValue);
			UserInterestList.setAdapter(adapter);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ctx);
			pDialog.setTitle(activity.getString(R.string.wait));
			pDialog.show();

		}

	}

	public class Invitation_UserList_CustomAdapter extends BaseAdapter {

		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		private List inboxlist;
		private LayoutInflater inflater;
		private Activity activity;

		public Invitation_UserList_CustomAdapter(Activity act, List InboxList) {
			super();

			activity = act;

			inboxlist = InboxList;
		}

		@Override
		public int getCount() {
			// count the list
			return inboxlist.size();
		}

		@Override
		public Object getItem(int position) {

			return inboxlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {

			// Each position below 500 gets its own view type, so a recycled view is only reused at
			// the same position; positions from 500 up return IGNORE_ITEM_VIEW_TYPE and are not
			// recycled. For example, position 3 has type 3, while position 700 is ignored.
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public int getViewTypeCount() {

			return 500;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The inflater is fetched on first use and kept for later rows.
			if (inflater == null) {
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			}

			// A recycled row is reused as it is; the image and text below are reset for every
			// position.
			if (convertView == null) {
				// inflater for parsing the layout
				convertView = inflater.inflate(R.layout.inbox_widget_header,
						null);

			}

			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();
			NetworkImageView img = (NetworkImageView) convertView
					.findViewById(R.id.imgProfile);
			TextView sender = (TextView) convertView
					.findViewById(R.id.txtSender);

			Invitation_UserList_GetterSetter task = (Invitation_UserList_GetterSetter) inboxlist
					.get(position);
			img.setImageUrl(task.getProfilePic(), imageLoader);

			sender.setText(task.getName());

			return convertView;
		}

	}

	public class Invitation_UserList_GetterSetter {

		String Name;
		String ProfilePic;

		public Invitation_UserList_GetterSetter(String name, String attachment) {

			super();
			Name = name;
			ProfilePic = attachment;
		}

		public String getName() {
			return Name;
		}

		public String getProfilePic() {
			return ProfilePic;
		}

		public void setName(String name) {
			Name = name;
		}

		public void setProfilePic(String profilePic) {
			ProfilePic = profilePic;
		}

	}

}
