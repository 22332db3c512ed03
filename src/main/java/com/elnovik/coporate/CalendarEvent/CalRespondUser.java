package com.elnovik.coporate.CalendarEvent;

import GlobalValue.DynamicMenuItenList;
import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OpenAttchmentDialogActivity;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Respond dialog for calendar items: a message and an optional attachment sent to the selected
 * posts' senders (GetSetRespond, multipart, file part "userfile"). The attachment is picked in
 * OpenAttchmentDialogActivity (extra from = "CalRespondUser"), which hands the file back through
 * setAttchmentFilePathAndField.
 */
public class CalRespondUser extends Dialog {
	static String attachmentPath, attachmentType;

	CalendarPublicInvitation host;
	Activity activity;
	String postIds, senderUpids, requestType;
	EditText messageText;
	TextView attachmentText;
	CustomDialogClass progressDialog1;

	public CalRespondUser(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * postIds are joined by "-", senderUpids are "type~upid" pairs joined by ",".
	 */
	public void init(CalendarPublicInvitation host, String postIds, String senderUpids,
			Activity act, String requestType) {
		this.host = host;
		this.activity = act;
		this.postIds = postIds;
		this.senderUpids = senderUpids;
		this.requestType = requestType;
		attachmentPath = null;
		attachmentType = null;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(act);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		messageText = new EditText(act);
		messageText.setHint("Message");
		messageText.setMinLines(3);
		attachmentText = new TextView(act);
		Button attach = new Button(act);
		attach.setText("Attach");
		Button send = new Button(act);
		send.setText("Send");
		Button cancel = new Button(act);
		cancel.setText("Cancel");
		layout.addView(messageText);
		layout.addView(attachmentText);
		layout.addView(attach);
		layout.addView(send);
		layout.addView(cancel);
		setContentView(layout);

		attach.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, OpenAttchmentDialogActivity.class);
				intent.putExtra("from", "CalRespondUser");
				activity.startActivity(intent);
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * mediaType is "Image", "Audio", "Video" or "Other".
	 */
	public static void setAttchmentFilePathAndField(String path, String mediaType) {
		attachmentPath = path;
		attachmentType = mediaType;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Back from the attachment picker
		if (hasFocus && attachmentText != null) {
			attachmentText.setText(attachmentPath == null ? ""
					: attachmentType + ": " + new File(attachmentPath).getName());
		}
	}

	final void send() {
		final String message = messageText.getText().toString().trim();
		if (message.equals("") && attachmentPath == null) {
			Toast.makeText(activity, "Please enter a message", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!ConnectionCheck.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog1 = new CustomDialogClass(activity);
		progressDialog1.show(1);
		final String filePath = attachmentPath;
		final String mediaType = attachmentType;
		final ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					Charset utf8 = Charset.forName("UTF-8");
					MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, utf8);
					entity.addPart("AppID", new StringBody(GlobalValue.AppId, utf8));
					entity.addPart("UPID", new StringBody(GlobalValue.User_Id, utf8));
					entity.addPart("PostId", new StringBody(postIds, utf8));
					entity.addPart("SenderUPID", new StringBody(senderUpids, utf8));
					entity.addPart("RequestType", new StringBody(requestType == null ? "" : requestType, utf8));
					entity.addPart("Message", new StringBody(message, utf8));
					entity.addPart("MediaType", new StringBody(mediaType == null ? "" : mediaType, utf8));
					if (filePath != null) {
						entity.addPart("userfile", new FileBody(new File(filePath)));
					}
					HttpPost post = new HttpPost(DynamicMenuItenList.calendarPubliInvitation_URLFirst);
					post.setEntity(entity);
					HttpResponse response = new DefaultHttpClient().execute(post);
					HttpEntity resEntity = response.getEntity();
					if (resEntity != null) {
						result = EntityUtils.toString(resEntity, "UTF-8");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean success = result != null && result.contains("Success");
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog1.show(0);
						if (success) {
							attachmentPath = null;
							attachmentType = null;
							Toast.makeText(activity, "Response sent", Toast.LENGTH_SHORT).show();
							dismiss();
						} else {
							Toast.makeText(activity, "Response not sent, please try again", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		executor.shutdown();
	}
}
