package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OpenAttchmentDialogActivity;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

import java.io.File;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The admin's answer to one input from the public: a text, or a file picked through
 * OpenAttchmentDialogActivity (at most 50 MiB, checked there). The reply is sent with
 * Requestfor=24 Mode=12 for the post and its sender; the server keeps it in the post's trail.
 * mode is the kind of input (1 message, 2 post, 3 local problem, 4 personal problem, 5/6 event or
 * appointment, 7 invitation, 15/16 support, 17 invitation accepted).
 */
public class Respond_User extends Dialog {

	private static final String RESPOND_URL = "http://service.example/Service.aspx?";

	/** The dialog waiting for an attachment, and the file chosen for it. */
	static Respond_User current;
	static String attachmentPath, attachmentType;

	Activity host, activity;
	String postId, senderUpid, mode;
	EditText edt_reply;
	TextView txt_attachment;
	CustomDialogClass progressDialog1;

	public Respond_User(Activity activity) {
		super(activity);
	}

	public Respond_User(Activity activity, String title) {
		super(activity);
		setTitle(title);
	}

	/**
	 * Called by OpenAttchmentDialogActivity with the chosen file and its kind (Image, Audio, Video
	 * or Other).
	 */
	public static void setAttchmentFilePathAndField(String path, String mediaType) {
		attachmentPath = path;
		attachmentType = mediaType;
		if (current != null && current.txt_attachment != null) {
			current.txt_attachment.setText(path);
		}
	}

	public void init(Activity host, String postId, String senderUpid, Activity activity, String mode) {
		this.host = host;
		this.postId = postId;
		this.senderUpid = senderUpid;
		this.activity = activity;
		this.mode = mode;
		current = this;
		attachmentPath = null;
		attachmentType = null;

		LinearLayout root = new LinearLayout(host);
		root.setOrientation(LinearLayout.VERTICAL);
		edt_reply = new EditText(host);
		edt_reply.setHint("Reply");
		edt_reply.setMinLines(3);
		root.addView(edt_reply);
		txt_attachment = new TextView(host);
		root.addView(txt_attachment);
		Button attach = new Button(host);
		attach.setText("Attach");
		root.addView(attach);
		LinearLayout buttons = new LinearLayout(host);
		Button cancel = new Button(host);
		cancel.setText("Cancel");
		buttons.addView(cancel);
		Button send = new Button(host);
		send.setText("Send");
		buttons.addView(send);
		root.addView(buttons);
		setContentView(root);

		attach.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Respond_User.this.host.startActivity(new Intent(Respond_User.this.host, OpenAttchmentDialogActivity.class));
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = edt_reply.getText().toString().trim();
				if (text.equals("") && attachmentPath == null) {
					Toast.makeText(Respond_User.this.host, "Write a reply or attach a file", Toast.LENGTH_SHORT).show();
				} else if (!new ConnectionCheck(Respond_User.this.host).checkConnection()) {
					Toast.makeText(Respond_User.this.host, Respond_User.this.host.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
				} else {
					sendReply(text);
				}
			}
		});
	}

	@Override
	public void dismiss() {
		if (current == this) {
			current = null;
		}
		super.dismiss();
	}

	final void sendReply(final String text) {
		final String path = attachmentPath;
		final String type = path == null ? "Text" : attachmentType;
		progressDialog1 = new CustomDialogClass(host);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				String status = null;
				try {
					String url = RESPOND_URL + LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
							+ "&Requestfor=24&AppID=" + GlobalValue.AppId
							+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
							+ "&Mode=12&PostId=" + URLEncoder.encode(postId, "UTF-8")
							+ "&PostType=" + mode
							+ "&RecieverUPID=" + URLEncoder.encode(senderUpid, "UTF-8")
							+ "&MsgType=" + type
							+ "&MsgText=" + URLEncoder.encode(text, "UTF-8")
							+ "&Language=English&Source=App&via=ADMIN";
					Log.i("Respond_User", url);
					String result;
					if (path == null) {
						result = new JSONParsing().getJSONStringFromUrl(url);
					} else {
						HttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(url);
						MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
						mpEntity.addPart("userfile", new FileBody(new File(path)));
						httppost.setEntity(mpEntity);
						HttpResponse response = httpclient.execute(httppost);
						result = EntityUtils.toString(response.getEntity(), "UTF-8");
					}
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						status = array.getJSONObject(i).getString("Status");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String finalStatus = status;
				host.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog1.show(0);
						if (finalStatus != null && finalStatus.equalsIgnoreCase("Success")) {
							Toast.makeText(host, host.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
							attachmentPath = null;
							attachmentType = null;
							dismiss();
						} else {
							Toast.makeText(host, host.getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		executor.shutdown();
	}
}
