package com.elnovik.corporate.change;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.LinkPages;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.POST_TO_ALL.MediaUploader;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

/**
 * Shown once after registration or verification (extra fName): the new user picks a picture from
 * the gallery and uploads it as the profile picture (multipart "userfile", Requestfor=16 Mode=4),
 * then goes on to LinkPages. Skip goes on without a picture.
 */
public class Profile_Pic extends Activity {
	static final int PICK_IMAGE = 100;
	File pictureFile;
	ImageView preview;
	Button upload;
	protected TextView welcome;
	protected Button skip;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String fName = getIntent().getStringExtra("fName");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		welcome = new TextView(this);
		welcome.setText("Welcome " + (fName == null ? "" : fName) + ", add your profile picture");
		int size = (int) (160 * getResources().getDisplayMetrics().density);
		preview = new ImageView(this);
		preview.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Button choose = new Button(this);
		choose.setText("Choose picture");
		upload = new Button(this);
		upload.setText("Upload");
		upload.setEnabled(false);
		skip = new Button(this);
		skip.setText("Skip");
		layout.addView(welcome);
		layout.addView(preview);
		layout.addView(choose);
		layout.addView(upload);
		layout.addView(skip);
		setContentView(layout);

		choose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_PICK);
				pick.setType("image/*");
				startActivityForResult(pick, PICK_IMAGE);
			}
		});
		upload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ConnectionCheck.isNetworkAvailable(Profile_Pic.this)) {
					new UploadTask().execute();
				} else {
					Toast.makeText(Profile_Pic.this, "Internet Not Available.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openLinkPages();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			try {
				pictureFile = copyToCache(data.getData());
				preview.setImageBitmap(BitmapFactory.decodeFile(pictureFile.getAbsolutePath()));
				upload.setEnabled(true);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "Picture could not be read", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * The picked content is copied into the cache so it can be sent as a file.
	 */
	private File copyToCache(Uri uri) throws Exception {
		File file = new File(getCacheDir(), "profile_pic.jpg");
		try (InputStream in = getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
		}
		return file;
	}

	/**
	 * After a saved picture the new user goes on to LinkPages.
	 */
	protected void saved() {
		openLinkPages();
	}

	final void openLinkPages() {
		Intent intent = new Intent(Profile_Pic.this, LinkPages.class);
		startActivity(intent);
		finish();
	}

	class UploadTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(Profile_Pic.this);
			progressDialog1.show(1);
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = "";
			try {
				result = MediaUploader.postFile("http://api.example/Service.aspx?Requestfor=16&Mode=4&AppID="
						+ GlobalValue.AppId + "&UPID="
						+ URLEncoder.encode(GlobalValue.getID(Profile_Pic.this), "UTF-8"), pictureFile.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog1.show(0);
			if (result.contains("Success")) {
				Toast.makeText(Profile_Pic.this, "Profile picture saved", Toast.LENGTH_SHORT).show();
				saved();
			} else {
				Toast.makeText(Profile_Pic.this, "Upload failed, please try again", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
