/*
 * Lists the files in a folder whose path arrives as the "downloadedFilePath" intent extra, and
 * opens a tapped file according to its type. onCreate closes the screen when there is no intent,
 * or when the extra is null or blank. Otherwise DownloadedFilesGalleryMaker supplies the file list
 * for DownloadedFileAdapter. The click listener rebuilds each path as the folder plus "/" plus the
 * file name. Audio goes to AudioClass, video to VideoPlayClass, and any other known type to a
 * system ACTION_VIEW intent.
 */
package com.elnovik.corporate.admin.OTHER;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elnovik.coporate.otherLanguage.AudioClass;

import java.io.File;
import java.util.ArrayList;

public class NotificationActivity extends Activity
{
	private ListView list_downloaded_files;
	DownloadedFilesGalleryMaker galleryMaker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);

		Intent i = getIntent();
		if(i == null)
		{
			finish();
		}
		else
		{
			final String stringExtra = i.getStringExtra("downloadedFilePath");
			Log.e("downloaded folder", "" + stringExtra);
			// A whitespace-only path such as "  " trims to an empty string, so it finishes the
			// activity just as null does.
			if(stringExtra == null || stringExtra.trim().equals(""))
			{
				finish();
			}
			else
			{
				list_downloaded_files  = (ListView) findViewById(R.id.list_downloaded_files);
				galleryMaker = new DownloadedFilesGalleryMaker(stringExtra);
				// The adapter and the click listener share this same list, so a clicked position
				// indexes directly into it.
				final ArrayList<DownloadedFile> files = galleryMaker.getFiles();

				final DownloadedFileAdapter downloadedFileAdapter = new DownloadedFileAdapter(this, R.layout.downloaded_file_row, files);
				list_downloaded_files.setAdapter(downloadedFileAdapter);
				list_downloaded_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
						String path = stringExtra + "/" + files.get(arg2).getFileName();
						// When fileType returns null the tap does nothing and no viewer is
						// started.
						String filetype = galleryMaker.fileType(path);
						File file = new File(stringExtra + "/" + files.get(arg2).getFileName());
						if(filetype != null)
						{
							Log.e("tyype of file", "" + filetype);
							if(filetype.startsWith("audio/"))
							{
								AudioClass audio_class = new AudioClass(NotificationActivity.this, stringExtra + "/" + files.get(arg2).getFileName());
								audio_class.show();
								
							}
							else if(filetype.startsWith("video/"))
							{
								Intent intent2 = new Intent(NotificationActivity.this, VideoPlayClass.class);
								
								intent2.putExtra("URL", stringExtra + "/" + files.get(arg2).getFileName());
								startActivity(intent2);
							}
							else
							{
								// Any other MIME type is handed to whichever installed app accepts
								// a file Uri of that type.
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(file), filetype);
								NotificationActivity.this.startActivity(intent);
							}
						}
					}
				});
			}
		}
	}

	
}
