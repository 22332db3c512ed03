package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.ADAPTER.GetSetMessageSendAdminList;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ViewAllTheMessage;
import com.elnovik.corporate.admin.OTHER.AudioPlayClass2;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageShowClass;
import com.elnovik.corporate.admin.OTHER.VideoPlayClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the messages in the thread whose id arrives in the "replyid" extra, loaded once from the
 * service in onCreate.
 */
public class ViewAllMessageUser extends Activity {
	ListView SendList;
	MessageSendAdminAdapter1 adapter;
	List ListValue;
	String status1,id,Message;
	ConnectionCheck check;
	String[] option;
	ArrayAdapter adapter1;
	RadioGroup FileDetaile;// radio gruop
	EditText data;
	AlertDialog dialoga;
	Button AttachButton, SendData;
	String feild = "";
	static String picturePath;
	LatLongAndLscCellId longAndLscCellId;
	public static int flag;
	
	private CustomDialogClass progressDialog;// Progress Dialog
	/**
	 * Drops the dialog reference after the first call, so later calls (error path, onDestroy) do
	 * nothing.
	 */
	final void hidePDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		} 
	}
	
	/**
	 * Builds the Requestfor=24, Mode=6 query for this user and app; id is the thread's MsgID taken
	 * from the intent.
	 */
	public void MessageList(){
		
		String URL = "https://service.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=24"
				+ "&AppID=" + GlobalValue.AppId
				+ "&UPID=" + GlobalValue.User_Id
				+ "&Mode=6&MsgID="+id;

		ResponceUrl(URL);
	}
	/**
	 * Shows a progress dialog, then queues the request on the shared Volley queue; both listeners
	 * hide the dialog first.
	 */
	public void ResponceUrl(String url) {

		progressDialog = new CustomDialogClass(this);
		progressDialog.show(1);

		JsonArrayRequest movieReq = new JsonArrayRequest(url,new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						hidePDialog();

						// adding messages to the list
						ListValue = new ArrayList();

						// An empty array leaves the list empty and no adapter is created.
						for (int i = 0; i < response.length(); i++) {
							try {

								// A row missing any of the keys read below, SenderUpid included,
								// is logged and skipped; the other rows still load.
								JSONObject obj = response.getJSONObject(i);

								String Id = obj.getString("MessageID");
						        String name = obj.getString("ByUSer");
                                // Only read so that a row without SenderUpid fails like one
                                // missing a used key.
                                obj.getString("SenderUpid");
						        String MessageType= obj.getString("MessageType");
								String datetime = obj.getString("DateTime");
								String thumbnailUrl = obj.getString("profilepic");
								String ContentUrl= obj.getString("FileUrl");
								String reply= obj.getString("NewReply");
								String message= obj.getString("MessageContent");
								String Source =obj.getString("Source");
								
								GetSetMessageSendAdminList m1 = new GetSetMessageSendAdminList(name,message,thumbnailUrl,datetime,ContentUrl,MessageType,Id,reply,Source);
								ListValue.add(m1);

							} catch (JSONException e) {
								e.printStackTrace();
							}

							// notifying list adapter about data changes
							// so that it renders the list view with updated data
							runOnUiThread(new Runnable() {
								public void run() {
									flag=8;
									adapter = new MessageSendAdminAdapter1(ViewAllMessageUser.this,ViewAllMessageUser.this,ListValue);
									SendList.setAdapter(adapter);
								}
							});
						}

						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// On error the dialog goes away and the list keeps whatever it showed
						// before.
						hidePDialog();

					}
				});

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(movieReq);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_message);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		// The launching intent must carry extras with "replyid"; it is read before any view is set
		// up.
		Bundle bundle =getIntent().getExtras();
		id = bundle.getString("replyid");
		check= new ConnectionCheck(this);
		SendList = (ListView) findViewById(R.id.list_emplIst);
		MessageList();
		
		
		
	}

	
	/**
	 * Binds GetSetMessageSendAdminList rows; the hidden id, type and content fields in each row
	 * drive its click handlers.
	 */
	public class MessageSendAdminAdapter1 extends BaseAdapter {

		Context activity;
		private LayoutInflater inflater;
		private List movieItems;
		int flag;
		String Id,postId;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		ListView SendList;
		Dialog dialod;
		ConnectionCheck check;
		
		/**
		 * Paired with getItemViewType: every position is its own view type, so a recycled row only
		 * ever comes back to the same position.
		 */
		@Override
		public int getViewTypeCount() {
			return 500;
		}
		public int getItemViewType(int position) {
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}
		public MessageSendAdminAdapter1(ViewAllMessageUser viewList, Activity activity, List movieItems) {
			
	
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
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (inflater == null) {
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
			

			// Given one view type per position, a reused row already holds this item's settings,
			// such as GONE on a text message's thumbnail.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.allmssglistview, null);

			}
			
			if (imageLoader == null) {
				imageLoader = AppController.getInstance().getImageLoader();
			}

			

			NetworkImageView thumbnail = (NetworkImageView) convertView.findViewById(R.id.all_smss_picture);
			TextView name = (TextView) convertView.findViewById(R.id.sender_messages_name);
			TextView smessage = (TextView) convertView.findViewById(R.id.sender_mssage_message1);
			TextView sdate = (TextView) convertView.findViewById(R.id.date);
			TextView ContentUrl = (TextView) convertView.findViewById(R.id.ContentUrl);
			TextView MessageType=(TextView)convertView.findViewById(R.id.MessageType);
			TextView Id=(TextView)convertView.findViewById(R.id.ids);
			NetworkImageView videoThubmnail =(NetworkImageView)convertView.findViewById(R.id.imagevideoThubmnail);
			TextView smessage2 = (TextView) convertView.findViewById(R.id.sender_mssage_message3);
	
			smessage2.setVisibility(View.GONE);
			smessage2.setOnClickListener(new View.OnClickListener() {

				
				@SuppressLint("WrongViewCast")
				@Override
				public void onClick(View v) {
					// Works through the clicked view's parent, so the row layout must be a
					// RelativeLayout that also holds R.id.ids.
					RelativeLayout par = (RelativeLayout) v.getParent();
					final Button txt1 = (Button) par.findViewById(R.id.sender_mssage_message3);
					TextView Id1=(TextView)par.findViewById(R.id.ids);
					txt1.getText().toString();
					// Takes the message id from the row's hidden TextView set in getView and
					// passes it on as the "Id" extra.
					MessageSendAdminAdapter1.this.Id = Id1.getText().toString();
					check = new ConnectionCheck(activity);
					Log.i("Id", "Id"+ MessageSendAdminAdapter1.this.Id);
					Intent intena = new Intent(activity, ViewAllTheMessage.class);
					intena.putExtra("Id", MessageSendAdminAdapter1.this.Id);
				
					activity.startActivity(intena);


				}

			});
			
			convertView.findViewById(R.id.player);
			videoThubmnail.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The row's MessageType text picks the player; Audio, Video and Image are
					// matched ignoring case, and any other type does nothing.
					RelativeLayout par = (RelativeLayout) v.getParent();
					TextView contenturl =(TextView)par.findViewById(R.id.ContentUrl);
							TextView text =(TextView)par.findViewById(R.id.sender_mssage_message1);
							TextView Type =(TextView)par.findViewById(R.id.MessageType);
							String queryInsert1 = contenturl.getText().toString();
							String MessageType =Type.getText().toString();
							text.getText().toString();
							if(MessageType.equalsIgnoreCase("Audio")){
					    	Intent intenna = new Intent(activity,AudioPlayClass2.class);
					    	intenna.putExtra("ContentUrl", queryInsert1);
					    	activity.startActivity(intenna);
				    		}
				    		else if(MessageType.equalsIgnoreCase("Video"))
				    		{
				    			Intent intenna = new Intent(activity,VideoPlayClass.class);
						    	intenna.putExtra("ContentUrl", queryInsert1);
						    	activity.startActivity(intenna);
				    		}
				    		else if(MessageType.equalsIgnoreCase("Image"))
				    		{
				    			Intent intenna = new Intent(activity,ImageShowClass.class);
						    	intenna.putExtra("ContentUrl", queryInsert1);
						    	activity.startActivity(intenna);
				    		}
			
				}
			});
			
			// getting message data for the row
			GetSetMessageSendAdminList m = (GetSetMessageSendAdminList) movieItems.get(position);

			// thumbnail image
			thumbnail.setImageUrl(m.getThumbnailUrl(), imageLoader);
			

	        videoThubmnail.setImageUrl(m.getThumbnailUrlVideo(), imageLoader);

			name.setText(m.getUserName());
			// Stored in the row so the click handlers can read it back from the view.
			Id.setText(m.getMessageID());
			Log.i("senderName", "<------------------------------1----------->"+ m.getUserName());

			smessage.setText(m.getMessage());
			Log.i("sendermESSAGE", "<-----------------------------3------------>"+ m.getMessage());

			sdate.setText(m.getDatetime());
			Log.i("senderdATE", "<-----------------------------4------------>"+ m.getDatetime());

			
			MessageType.setText(m.getMessageType());
			// The file's address, passed in the thumbnailUrlVideo place, is what the thumbnail's click plays.
			ContentUrl.setText(m.getThumbnailUrlVideo());
			
			String adapterViewtext = m.getMessageType();
			
			// Audio and Video get an icon behind the thumbnail; Text hides it; any other type is
			// left as loaded.
			if(adapterViewtext.equalsIgnoreCase("Audio")){
				videoThubmnail.setBackgroundResource(R.drawable.sound);
			}
			else if(adapterViewtext.equalsIgnoreCase("Text"))
			{
				videoThubmnail.setVisibility(View.GONE);
			}
			else if(adapterViewtext.equalsIgnoreCase("Video"))
			{
				videoThubmnail.setBackgroundResource(R.drawable.videoplay);
			}
			
			smessage.setTag(m);

			return convertView;

		}

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
	}
}
