package com.elnovik.corporate.admin.OTHER;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at the URL given in the launching intent, with standard media controls.
 */
public class VideoPlayClass extends Activity
{
	VideoView videoview;
	String VideoURL="";
	CustomDialogClass progressDialog1;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplay_layout);
		// The launching intent must carry extras with a "URL" string (message lists send it as
		// "ContentUrl"), or getExtras() returns null here.
		VideoURL=getIntent().getExtras().getString("URL", getIntent().getExtras().getString("ContentUrl"));
		videoview = (VideoView) findViewById(R.id.videoViewPlayer);
		
		progressDialog1 = new CustomDialogClass(VideoPlayClass.this);
		// The progress dialog stays up until the player reports it is prepared or fails.
		progressDialog1.show(true);

		try 
		{
			MediaController mediacontroller = new MediaController(VideoPlayClass.this);
			mediacontroller.setAnchorView(videoview);
			Uri video = Uri.parse(VideoURL);
			videoview.setMediaController(mediacontroller);
			videoview.setVideoURI(video);

		}
		catch (Exception e) 
		{
			Log.e("Error", e.getMessage());
			e.printStackTrace();
			progressDialog1.show(false);
		}
		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra)
			{
				progressDialog1.show(false);
				return false;
			}
		});

		videoview.requestFocus();
		// Registered after the URI is set, so playback starts only from this callback.
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			// Close the progress bar and play the video
			public void onPrepared(MediaPlayer mp) 
			{
				progressDialog1.show(false);
				videoview.start();
			}
		});
	}
	
}
