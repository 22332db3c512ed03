/*
 * Turns a URL string into a Uri on a background thread, then sets up playback on the UI thread.
 * The Uri is passed back through publishProgress, so onProgressUpdate runs on the UI thread. There
 * it attaches a MediaController to the activity's videoView, loads the stream, and starts playback
 * once the player is prepared. It reads and writes the activity's package-visible media, videoView
 * and dialog fields directly.
 */
package com.elnovik.corporate.PratinidhiTesting;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.MediaController;

public class BackgroundAsyncTask extends AsyncTask<String, Uri, Void> {
	final PlayVideoActivity activity;

	public BackgroundAsyncTask(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(String... params) {

		try {
			
			Uri video = Uri.parse(params[0]);
			
			// publishProgress is the handoff from the worker thread to onProgressUpdate on the UI
			// thread, where the views can be touched.
			publishProgress(video);
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Uri... values) {
		try {

			activity.	media = new MediaController(activity);
			activity.	videoView.setMediaController(activity.media);
			// The first listener is the "previous" button and does nothing; the second is "next"
			// and closes the activity.
			activity.	media.setPrevNextListeners(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}

			}, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.finish();
				}

			});

			activity.    media.show(10000);
			activity.	videoView.setVideoURI(values[0]);
			activity.	videoView.requestFocus();
			activity.	videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					activity.	videoView.start();
					// The loading dialog is dismissed only if one has been created.
					if (activity.dialog != null)
						activity.dialog.dismiss();
				}
			});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

}
