package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.dialog.DialogGenerator;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;
import com.elnovik.corporate.admin.POST_TO_ALL.MediaUploader;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A citizen's message to the leader: a text, or a file with a text, sent as Requestfor=24 (text:
 * Service.aspx Mode=3; file: DataUploadingforPRL.aspx). Below, the user's messages (Mode=0);
 * tapping one opens its thread in ViewAllMessageUser. Opened with the extra "replyid" (a push, a
 * comment in the inbox), the text goes into that thread instead (Mode=13, as ReplyList sends).
 */
public class Message extends Activity {

	String replyid;
	EditText messageText;
	TextView Path;
	ListView listView;
	List<String> trails = new ArrayList<String>();
	String picturePath;
	int feild = 1;
	ConnectionCheck check;
	CustomDialogClass progressDialog1;
	MediaCaptureDialog mediaCaptureDialogObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		replyid = getIntent().getStringExtra("replyid");
		check = new ConnectionCheck(this);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView header = new TextView(this);
		header.setText(getString(R.string.message));
		root.addView(header);
		messageText = new EditText(this);
		messageText.setMinLines(3);
		messageText.setHint(getString(R.string.EnterMessage));
		root.addView(messageText);
		Path = new TextView(this);
		Path.setText(getString(R.string.nofileselected));
		root.addView(Path);
		Button media = new Button(this);
		media.setText(getString(R.string.image) + " / " + getString(R.string.audio) + " / " + getString(R.string.video));
		root.addView(media);
		Button send = new Button(this);
		send.setText(getString(R.string.submit));
		root.addView(send);
		listView = new ListView(this);
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		media.setVisibility(replyid == null ? View.VISIBLE : View.GONE);
		media.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialog = new DialogGenerator(Message.this, R.layout.upload_picture_dialog).getDialog();
				mediaCaptureDialogObject = new MediaCaptureDialog(Message.this, dialog);
				mediaCaptureDialogObject.showDialog();
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = messageText.getText().toString().trim();
				if (text.equals("")) {
					Toast.makeText(Message.this, getString(R.string.message_must_not_be_empty), Toast.LENGTH_SHORT).show();
				} else if (!check.checkConnection()) {
					Toast.makeText(Message.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
				} else {
					send(text, picturePath);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openThread(trails.get(position));
			}
		});
		if (replyid == null && check.checkConnection()) {
			loadMessages();
		}
	}

	final String url(String mode) throws Exception {
		return "http://service-host.example/Service.aspx?" + LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
				+ "&Requestfor=24&AppID=" + GlobalValue.AppId + "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
				+ "&Mode=" + mode;
	}

	final void openThread(String trail) {
		Intent intent = new Intent(this, ViewAllMessageUser.class);
		intent.putExtra("replyid", trail);
		startActivity(intent);
	}

	/** The user's messages, newest first; a row is "date: text". */
	final void loadMessages() {
		new AsyncTask<Void, Void, List<String>>() {
			List<String> rowTrails = new ArrayList<String>();
			boolean failed;

			@Override
			protected List<String> doInBackground(Void... params) {
				List<String> rows = new ArrayList<String>();
				try {
					JSONArray array = new JSONArray(new JSONParsing().getJSONStringFromUrl(url("0") + "&PageNo=1"));
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						if (obj.getString("MessageID").equalsIgnoreCase("No Record")) {
							continue;
						}
						String trail = obj.getString("Trail");
						rows.add(obj.getString("DateTime") + ": " + obj.getString("Content"));
						rowTrails.add(trail);
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed = true;
				}
				return rows;
			}

			@Override
			protected void onPostExecute(List<String> rows) {
				if (failed) {
					Toast.makeText(Message.this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
				}
				trails = rowTrails;
				listView.setAdapter(new ArrayAdapter<String>(Message.this, android.R.layout.simple_list_item_1, rows));
			}
		}.execute();
	}

	final void send(final String text, final String path) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				progressDialog1 = new CustomDialogClass(Message.this);
				progressDialog1.show(1);
			}

			@Override
			protected String doInBackground(Void... params) {
				String status = null;
				try {
					String result;
					if (replyid != null) {
						result = new JSONParsing().getJSONStringFromUrl(url("13") + "&MsgID=" + URLEncoder.encode(replyid, "UTF-8")
								+ "&MsgType=T&Source=App&MsgText=" + URLEncoder.encode(text, "UTF-8"));
					} else if (path == null) {
						result = new JSONParsing().getJSONStringFromUrl(url("3") + "&ContentType=1&Content="
								+ URLEncoder.encode(text, "UTF-8") + "&Language=English&Source=App&RecieverUPID="
								+ GlobalValue.AppId + "&via=USES");
					} else {
						Charset utf8 = Charset.forName("UTF-8");
						MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
						entity.addPart("AppId", new StringBody(GlobalValue.AppId, utf8));
						entity.addPart("Mode", new StringBody("3", utf8));
						entity.addPart("UPID", new StringBody(GlobalValue.User_Id, utf8));
						entity.addPart("ContentType", new StringBody(String.valueOf(feild), utf8));
						entity.addPart("Source", new StringBody("App", utf8));
						entity.addPart("Content", new StringBody(text, utf8));
						entity.addPart("Language", new StringBody("English", utf8));
						entity.addPart("RecieverUPID", new StringBody(GlobalValue.AppId, utf8));
						entity.addPart("via", new StringBody("USES", utf8));
						entity.addPart("Requestfor", new StringBody("24", utf8));
						entity.addPart("uploaded_file", new FileBody(new File(path)));
						HttpClient client = new DefaultHttpClient();
						try {
							HttpPost post = new HttpPost("http://app-server.example/DataUploadingforPRL.aspx");
							post.setEntity(entity);
							HttpResponse response = client.execute(post);
							result = EntityUtils.toString(response.getEntity(), "UTF-8");
						} finally {
							client.getConnectionManager().shutdown();
						}
					}
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						status = array.getJSONObject(i).getString("Status");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return status;
			}

			@Override
			protected void onPostExecute(String status) {
				progressDialog1.show(0);
				if (status != null && status.equalsIgnoreCase("Success")) {
					Toast.makeText(Message.this, getString(R.string.message_post_done), Toast.LENGTH_SHORT).show();
					messageText.setText("");
					picturePath = null;
					Path.setText(getString(R.string.nofileselected));
					if (replyid != null) {
						openThread(replyid);
					} else {
						loadMessages();
					}
				} else {
					Toast.makeText(Message.this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || mediaCaptureDialogObject == null) {
			return;
		}
		switch (requestCode) {
			case 500:
			case 1000:
				feild = 4;
				break;
			case 1500:
			case 2500:
				feild = 2;
				break;
			case 2000:
			case 3000:
				feild = 3;
				break;
			default:
				feild = 5;
				break;
		}
		String path = MediaUploader.sizedFile(this, mediaCaptureDialogObject.getMediaCapture().getSelectedMediaFilePath(data, requestCode, this));
		if (path != null) {
			picturePath = path;
			Path.setText(path);
		}
	}
}
