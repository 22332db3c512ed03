package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCapture;
import com.elnovik.corporate.admin.POST_TO_ALL.MediaUploader;

import org.json.JSONArray;

import java.net.URLEncoder;

/**
 * A viewer's recorded video or audio feed for the channel of extra "channelId" (from
 * PlayVideoActivity). The file goes as the multipart part "userfile" to
 * Urls.SEND_FEED_TO_CHANNEL with the channel id; the server answers [{Status}].
 */
public class SendFeedToChannelActivity extends Activity {

	String channelId = "", feedPath;
	TextView txt_path;
	MediaCapture mediaCapture;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getStringExtra("channelId") != null) {
			channelId = getIntent().getStringExtra("channelId");
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView header = new TextView(this);
		header.setText("Send feed");
		root.addView(header);
		txt_path = new TextView(this);
		txt_path.setText(getString(R.string.nofileselected));
		root.addView(txt_path);
		Button video = new Button(this);
		video.setText("Record video");
		root.addView(video);
		Button audio = new Button(this);
		audio.setText("Record audio");
		root.addView(audio);
		Button send = new Button(this);
		send.setText("Send");
		root.addView(send);
		setContentView(root);

		video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mediaCapture = new MediaCapture(SendFeedToChannelActivity.this);
				mediaCapture.openCamera(MediaCapture.VIDEO_CAPTURE_REQUEST);
			}
		});
		audio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mediaCapture = new MediaCapture(SendFeedToChannelActivity.this);
				mediaCapture.openCamera(MediaCapture.AUDIO_CAPTURE_REQUEST);
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (feedPath == null) {
					Toast.makeText(SendFeedToChannelActivity.this, getString(R.string.nofileselected), Toast.LENGTH_SHORT).show();
				} else if (!new ConnectionCheck(SendFeedToChannelActivity.this).checkConnection()) {
					Toast.makeText(SendFeedToChannelActivity.this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
				} else {
					upload();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && mediaCapture != null) {
			String path = MediaUploader.sizedFile(this, mediaCapture.getSelectedMediaFilePath(data, requestCode, this));
			if (path != null) {
				feedPath = path;
				txt_path.setText(path);
			}
		}
	}

	final void upload() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				progressDialog1 = new CustomDialogClass(SendFeedToChannelActivity.this);
				progressDialog1.show(1);
			}

			@Override
			protected String doInBackground(Void... params) {
				String status = null;
				try {
					String url = Urls.SEND_FEED_TO_CHANNEL + "?ChannelId=" + URLEncoder.encode(channelId, "UTF-8")
							+ "&AppID=" + GlobalValue.AppId
							+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8");
					JSONArray array = new JSONArray(MediaUploader.postFile(url, feedPath));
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
					Toast.makeText(SendFeedToChannelActivity.this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(SendFeedToChannelActivity.this, getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}
}
