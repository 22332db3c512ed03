/*
 * Shows the list of messages tied to one message id, fetched as a JSON array from a web service.
 * onCreate reads the current location data and the "replyid" extra, then MessageList builds the
 * request URL and ResponceUrl queues it on the shared Volley queue behind a progress dialog. Each
 * array element is parsed into a GetSetMessageSendAdminList item, and MessageSendAdminAdapter1
 * binds the items to rows. Tapping a row's media thumbnail opens an audio player or an image
 * viewer, chosen by the row's message type.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ADAPTER.GetSetMessageSendAdminList;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ViewAllTheMessage;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.other.AudioPlayClass2;
import com.elnovik.corporate.admin.OTHER.ImageShowClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAllMessageUser extends Activity {
	MessageSendAdminAdapter1 adapter;
	List ListValue;
	private CustomDialogClass progressDialog1;
	ListView SendList;
	ConnectionCheck check;
	String id;
	EditText data;
	/**
	 * Static, so it is shared by every instance of this activity; the response handler sets it to
	 * 8 when it installs the adapter.
	 */
	public static int flag;
	LatLongAndLscCellId longAndLscCellId;
	String status1;

	/**
	 * Adapter over the parsed message list; it keeps the list it is given, so items added to that
	 * list later show after notifyDataSetChanged.
	 */
	public class MessageSendAdminAdapter1 extends BaseAdapter {
		Context activity;
		private List movieItems;
		ConnectionCheck check;
		int flag;

		public MessageSendAdminAdapter1(Activity activity, List movieItems) {
			super();
			this.activity = activity;
			this.movieItems = movieItems;
		}
		@Override
		public int getCount() {
			return movieItems.size();
		}
		@Override
		public Object getItem(int location) {
			return movieItems.get(location);
		}
		@Override
		public long getItemId(int location) {
			return location;
		}
		
		/**
		 * Each of the first 500 positions gets its own view type, so a recycled row view is only
		 * ever handed back for the same position. For example, position 3 returns type 3, while
		 * position 600 returns IGNORE_ITEM_VIEW_TYPE and its view is not recycled.
		 */
		@Override
	    public int getItemViewType(int position) {
	        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	    }
		@Override
		public int getViewTypeCount()
		{
			return 500;
		}
		private LayoutInflater inflater;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		String Id;
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflate a new row only when the list has no recycled view to pass in.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.send_profile_view, null);
			}
			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();
			NetworkImageView thumbNail = (NetworkImageView) convertView
					.findViewById(R.id.userImage);
			final TextView username1 = (TextView) convertView
					.findViewById(R.id.userName);
			TextView messageContent = (TextView) convertView
					.findViewById(R.id.msg);
			TextView dateTime = (TextView) convertView
					.findViewById(R.id.datetime);
			TextView filePath = (TextView) convertView
					.findViewById(R.id.filePath);
			TextView messageType = (TextView) convertView
					.findViewById(R.id.messageType);
			TextView messageId = (TextView) convertView
					.findViewById(R.id.messageId);
			NetworkImageView imageThumbNail = (NetworkImageView) convertView
					.findViewById(R.id.userVideo);
			
			final TextView rebutton = (TextView) convertView.findViewById(R.id.reply);
			// The reply control is hidden on every row, so its click handler below is only
			// reachable if the layout is changed to show it.
			rebutton.setVisibility(View.GONE);
			rebutton.setOnClickListener(new Button.OnClickListener() {

				@SuppressLint("WrongViewCast")
				@Override

				public void onClick(View v) {

					// Looks up the reply button and message id inside the clicked view's parent
					// layout, so the id comes from the row that was tapped. That id travels to
					// ViewAllTheMessage as the "Id" extra.
					final RelativeLayout x = (RelativeLayout) v.getParent();
					final Button k1 = (Button) x.findViewById(R.id.reply);
					final TextView messageId = (TextView) x
							.findViewById(R.id.messageId);
					
					String hgh = k1.getText().toString();
					Id = messageId.getText().toString();

					check = new ConnectionCheck(activity);
					
					Intent intent = new Intent(activity,ViewAllTheMessage.class);
					intent.putExtra("Id", Id);
					
					activity.startActivity(intent);

				}
			});
			TextView filePath_text1 = (TextView) convertView
					.findViewById(R.id.filePath_text1);

			// The click handler reads the URL, type and text back out of the row's own TextViews,
			// which the binding code further down fills.
			imageThumbNail.setOnClickListener(new View.OnClickListener() {
				String ContentUrl;
				String MessageType;
				String MessageContent;

				public void onClick(View v) {
					RelativeLayout t = (RelativeLayout) v.getParent();
					TextView ContentUrl1 = (TextView) t
							.findViewById(R.id.filePath);
					TextView MessageType1 = (TextView) t
							.findViewById(R.id.messageType);
					TextView messageContent = (TextView) t
							.findViewById(R.id.msg);
					ContentUrl = ContentUrl1.getText().toString();
					MessageType = MessageType1.getText().toString();
					MessageContent = messageContent.getText().toString();
					// The type comparison ignores case. "Audio" opens AudioPlayClass2 and "Image"
					// opens ImageShowClass, each with the URL as the "ContentUrl" extra; any other
					// type does nothing.
					if (MessageType.equalsIgnoreCase("Audio")) {
						Intent intent = new Intent(activity,
								AudioPlayClass2.class);
						intent.putExtra("ContentUrl", ContentUrl);
						activity.startActivity(intent);
					} else if (MessageType.equalsIgnoreCase("Video")) {
						// Video content is not opened from the list
					} else if (MessageType.equalsIgnoreCase("Image")) {
						Intent intent = new Intent(activity,
								ImageShowClass.class);
						intent.putExtra("ContentUrl", ContentUrl);
						activity.startActivity(intent);
					}
				}

			});

			GetSetMessageSendAdminList m = (GetSetMessageSendAdminList) movieItems
					.get(position);
			thumbNail.setImageUrl(m.getThumbnailUrl(), imageLoader);
			imageThumbNail.setImageUrl(m.getThumbnailUrlVideo(), imageLoader);
			username1.setText(m.getUserName());

			messageId.setText(m.getMessageID());
			messageContent.setText(m.getMessage());
			dateTime.setText(m.getDatetime());
			messageType.setText(m.getMessageType());
			// The file path view holds the video thumbnail URL, and that is the value the
			// thumbnail click sends as ContentUrl.
			filePath.setText(m.getThumbnailUrlVideo());
			String audioTypeChk = m.getMessageType();
			// Audio and video rows get a mic or camera background, and text rows hide the
			// thumbnail. Other types keep whatever the view already showed.
			if (audioTypeChk.equalsIgnoreCase("Audio")) {
				imageThumbNail.setBackgroundResource(R.drawable.mic);
			} else if (audioTypeChk.equalsIgnoreCase("Text")) {
				imageThumbNail.setVisibility(View.GONE);
			} else if (audioTypeChk.equalsIgnoreCase("Video")) {
				imageThumbNail.setBackgroundResource(R.drawable.cam);
			}

			messageContent.setTag(m);
			return convertView;

		}

	}

	/**
	 * Passes 0 to the dialog's show method, the counterpart of show(1) in ResponceUrl, then clears
	 * the field so later calls do nothing.
	 */
	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
			progressDialog1 = null;

		}
	}

	/**
	 * The URL carries the location protocol data, app id, user id and the message id from the
	 * "replyid" extra. longAndLscCellId must already be set, as onCreate does before calling this.
	 */
	public void MessageList() {
		String urlMsg = "http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=24&AppID="
				+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=6&MsgID="+id;
		
		ResponceUrl(urlMsg);

	}

	public void ResponceUrl(String url) {

		// The progress dialog opens before the request is queued, and hidePDialog closes it on
		// success, on error, or when the activity is destroyed.
		progressDialog1 = new CustomDialogClass(ViewAllMessageUser.this);

		progressDialog1.show(1);
		final JsonArrayRequest req = new JsonArrayRequest(url,

		new Response.Listener() {

			@Override
			public void onResponse(Object arg0) {
				JSONArray response = (JSONArray) arg0;

				hidePDialog();

				// A new list is built on each response, so items from an earlier load are never
				// kept.
				ListValue = new ArrayList();
				for (int i = 0; i < response.length(); i++) {

					try {

						JSONObject obj = response.getJSONObject(i);
						// Every listed key is required. If any one is missing, getString throws
						// and that element is skipped, while the rest still load.
						String messageid = obj.getString("MessageID");
						String userName = obj.getString("ByUSer");
						String user_id_rece = obj.getString("SenderUpid");
						String message_type = obj.getString("MessageType");
						String datetime = obj.getString("DateTime");

						String images = obj.getString("profilepic");
						
						String file_path = obj.getString("FileUrl");
						
						String newreply = obj.getString("NewReply");
						String messagecontent = obj.getString("MessageContent");
						String source = obj.getString("Source");

						GetSetMessageSendAdminList movies = new GetSetMessageSendAdminList(
								userName, messagecontent, images, datetime,
								file_path, message_type, messageid, newreply,
								source);

						ListValue.add(movies);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// A runnable is posted for every element, whether or not it parsed, and each
					// one sets a fresh adapter over the same list. A three-element response
					// therefore queues three adapter swaps.
					runOnUiThread(new Runnable() {
						public void run() {

							flag = 8;
							adapter = new MessageSendAdminAdapter1(
									ViewAllMessageUser.this, ListValue);

							SendList.setAdapter(adapter);

						}
					});

				}
				// No adapter exists when the response was empty
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				// On failure only the dialog is closed, and the list keeps its previous content or
				// stays empty.
				hidePDialog();
			}

		});
		AppController.getInstance().addToRequestQueue(req);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Location values must be read before MessageList, because the URL is built from them.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		setContentView(R.layout.send_profile_view_main);
		// getExtras() returns null when the intent has no extras, so the starting intent must
		// carry "replyid".
		id = getIntent().getExtras().getString("replyid");
		check = new ConnectionCheck(ViewAllMessageUser.this);
		
		SendList = (ListView) findViewById(R.id.sendList);
		
		MessageList();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Closes a progress dialog that is still showing when the activity goes away before the
		// response arrives.
		hidePDialog();	
	}

}
