package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.AudioPlayClass2;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageShowClass;
import com.elnovik.corporate.admin.OTHER.VideoPlayClass;
import com.elnovik.corporate.publicforum.GetSetViewTrail;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reply trail of a post, local problem, query, invitation or message: every message of the
 * thread whose id comes in the "Id" extra (Requestfor=24 Mode=6), oldest first, and a box to add
 * a reply to the same thread (Mode=13). "via" tells who writes (ADMIN or USES); "Mode" is the kind
 * of input the trail belongs to.
 */
public class ReplyList extends Activity {

	String id, mode, via, postId;
	ListView list_trail;
	EditText edt_reply;
	List trail = new ArrayList();
	CustomDialogClass progressDialog1;
	ConnectionCheck check;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		id = b.getString("Id");
		mode = b.getString("Mode", "");
		via = b.getString("via", "USES");
		postId = b.getString("postId", "");
		check = new ConnectionCheck(this);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		list_trail = new ListView(this);
		root.addView(list_trail, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		edt_reply = new EditText(this);
		edt_reply.setHint("Reply");
		root.addView(edt_reply);
		Button send = new Button(this);
		send.setText("Send");
		root.addView(send);
		setContentView(root);

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = edt_reply.getText().toString().trim();
				if (text.equals("")) {
					Toast.makeText(ReplyList.this, "Write a reply", Toast.LENGTH_SHORT).show();
				} else if (check.checkConnection()) {
					sendReply(text);
				} else {
					Toast.makeText(ReplyList.this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
				}
			}
		});

		if (check.checkConnection()) {
			loadTrail();
		} else {
			Toast.makeText(this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
		}
	}

	final String baseUrl() throws Exception {
		return "http://service-host.example/Service.aspx?" + LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
				+ "&Requestfor=24&AppID=" + GlobalValue.AppId
				+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
				+ "&MsgID=" + URLEncoder.encode(id, "UTF-8");
	}

	final void loadTrail() {
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				final List rows = new ArrayList();
				final boolean[] failed = { false };
				try {
					String result = new JSONParsing().getJSONStringFromUrl(baseUrl() + "&Mode=6");
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						if (obj.getString("MessageID").equalsIgnoreCase("No Record")) {
							continue;
						}
						rows.add(new GetSetViewTrail(obj.getString("MessageID"), obj.getString("ByUSer"),
								obj.getString("SenderUpid"), obj.getString("MessageType"), obj.getString("MessageContent"),
								obj.getString("DateTime"), "", obj.getString("NewReply"), obj.getString("profilepic"),
								obj.getString("FileUrl"), mode, postId, obj.getString("NewReply"), obj.getString("Source")));
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed[0] = true;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog1.show(0);
						trail = rows;
						list_trail.setAdapter(new TrailAdapter());
						if (failed[0]) {
							Toast.makeText(ReplyList.this, getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
						} else if (rows.isEmpty()) {
							Toast.makeText(ReplyList.this, getResources().getString(R.string.norecord), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		executor.shutdown();
	}

	final void sendReply(final String text) {
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				String status = null;
				try {
					String result = new JSONParsing().getJSONStringFromUrl(baseUrl() + "&Mode=13&MsgType=Text&MsgText="
							+ URLEncoder.encode(text, "UTF-8") + "&Language=English&Source=App&via=" + via);
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						status = array.getJSONObject(i).getString("Status");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String finalStatus = status;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog1.show(0);
						if (finalStatus != null && finalStatus.equalsIgnoreCase("Success")) {
							edt_reply.setText("");
							loadTrail();
						} else {
							Toast.makeText(ReplyList.this, getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		executor.shutdown();
	}

	/**
	 * One row per message: sender, text, time, and for media a thumbnail that plays or shows it.
	 */
	class TrailAdapter extends BaseAdapter {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();

		@Override
		public int getCount() {
			return trail.size();
		}

		@Override
		public Object getItem(int position) {
			return trail.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.allmssglistview, null);
			}
			final GetSetViewTrail m = (GetSetViewTrail) trail.get(position);
			NetworkImageView thumbnail = (NetworkImageView) convertView.findViewById(R.id.all_smss_picture);
			TextView name = (TextView) convertView.findViewById(R.id.sender_messages_name);
			TextView message = (TextView) convertView.findViewById(R.id.sender_mssage_message1);
			TextView date = (TextView) convertView.findViewById(R.id.date);
			NetworkImageView media = (NetworkImageView) convertView.findViewById(R.id.imagevideoThubmnail);
			convertView.findViewById(R.id.sender_mssage_message3).setVisibility(View.GONE);

			thumbnail.setImageUrl(m.getProfilepic(), imageLoader);
			name.setText(m.getByUSer());
			message.setText(m.getMessageContent());
			date.setText(m.getDateTime());
			final String type = m.getMessageType();
			if (type.equalsIgnoreCase("Text")) {
				media.setVisibility(View.GONE);
			} else {
				media.setVisibility(View.VISIBLE);
				if (type.equalsIgnoreCase("Audio")) {
					media.setImageUrl(null, imageLoader);
					media.setBackgroundResource(R.drawable.sound);
				} else if (type.equalsIgnoreCase("Video")) {
					media.setImageUrl(null, imageLoader);
					media.setBackgroundResource(R.drawable.videoplay);
				} else {
					media.setBackgroundResource(0);
					media.setImageUrl(m.getFileUrl(), imageLoader);
				}
				media.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent;
						if (type.equalsIgnoreCase("Audio")) {
							intent = new Intent(ReplyList.this, AudioPlayClass2.class);
							intent.putExtra("ContentUrl", m.getFileUrl());
						} else if (type.equalsIgnoreCase("Video")) {
							intent = new Intent(ReplyList.this, VideoPlayClass.class);
							intent.putExtra("URL", m.getFileUrl());
						} else {
							intent = new Intent(ReplyList.this, ImageShowClass.class);
							intent.putExtra("ContentUrl", m.getFileUrl());
						}
						startActivity(intent);
					}
				});
			}
			return convertView;
		}
	}
}
