package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * Replaces one home-page banner (extras RowId, Name, Url from ChangeBanner) with a picture from
 * the gallery. The picture goes as the multipart part "userfile" with Requestfor=15 Mode=2; the
 * server keeps it under the banner's name, where the app fetches its banners from.
 */
public class ChangeBannerUpload extends Activity {

	String rowId = "", bannerName = "", picturePath;
	TextView txt_path;
	ImageView img_preview;
	MediaCapture mediaCapture;
	CustomDialogClass progressDialog1;

	/** The upload mode of Requestfor=15 this screen sends. */
	String uploadMode() {
		return "2";
	}

	/** The name the picture is kept under when no banner name comes in. */
	String fixedName() {
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			rowId = b.getString("RowId", "");
			bannerName = b.getString("Name", "");
		}
		if (bannerName.equals("")) {
			bannerName = fixedName();
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView header = new TextView(this);
		header.setText(bannerName);
		root.addView(header);
		img_preview = new ImageView(this);
		root.addView(img_preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		txt_path = new TextView(this);
		txt_path.setText(getString(R.string.nofileselected));
		root.addView(txt_path);
		Button select = new Button(this);
		select.setText("Select picture");
		root.addView(select);
		Button upload = new Button(this);
		upload.setText("Upload");
		root.addView(upload);
		setContentView(root);

		select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mediaCapture = new MediaCapture(ChangeBannerUpload.this);
				mediaCapture.openCamera(MediaCapture.IMAGE_CAPTURE_REQUEST_FROM_GALLERY);
			}
		});
		upload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (picturePath == null) {
					Toast.makeText(ChangeBannerUpload.this, getString(R.string.nofileselected), Toast.LENGTH_SHORT).show();
				} else if (!new ConnectionCheck(ChangeBannerUpload.this).checkConnection()) {
					Toast.makeText(ChangeBannerUpload.this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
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
				picturePath = path;
				txt_path.setText(path);
				img_preview.setImageBitmap(BitmapFactory.decodeFile(path));
			}
		}
	}

	final void upload() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				progressDialog1 = new CustomDialogClass(ChangeBannerUpload.this);
				progressDialog1.show(1);
			}

			@Override
			protected String doInBackground(Void... params) {
				String status = null;
				try {
					String url = "http://service.example/Service.aspx?Requestfor=15&AppID=" + GlobalValue.AppId
							+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
							+ "&Mode=" + uploadMode()
							+ "&RowID=" + URLEncoder.encode(rowId, "UTF-8")
							+ "&BannerName=" + URLEncoder.encode(bannerName, "UTF-8");
					JSONArray array = new JSONArray(MediaUploader.postFile(url, picturePath));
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
					Toast.makeText(ChangeBannerUpload.this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
					picturePath = null;
					txt_path.setText(getString(R.string.nofileselected));
					onBackPressed();
				} else {
					Toast.makeText(ChangeBannerUpload.this, getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}

	/** ChangeBanner closed itself when it opened this screen, so going back reopens it. */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, ChangeBanner.class));
		finish();
	}
}
