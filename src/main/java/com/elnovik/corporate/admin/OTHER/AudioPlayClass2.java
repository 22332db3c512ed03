/*
 * Streams audio from the URL passed in the launching Intent under the key ContentUrl, using play
 * and stop image buttons, a duration label and a seek bar. onCreate finds the views, creates the
 * MediaPlayer and calls initView to attach the listeners. A click on play prepares the player
 * synchronously, shows its length, starts playback and begins a once-a-second Handler loop that
 * moves the seek bar and swaps the icons. Buffering feeds the secondary bar, touching the bar
 * seeks, and onDestroy ends the loop and releases the player.
 */
package com.elnovik.corporate.admin.OTHER;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnovik.corporate.admin.R;

import java.io.IOException;

public class AudioPlayClass2 extends Activity implements
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
		View.OnClickListener, View.OnTouchListener {
	MediaPlayer mediaPlayer;
	private int mediaFileLengthInMilliseconds;
	private boolean prepared;
	/**
	 * Runs the progress loop on the main thread; onDestroy clears its queue so no pending update
	 * touches a released player.
	 */
	private final Handler handler = new Handler();
	private Button buttonPlay;
	ImageView buttonPlayPause;
	private SeekBar seekBarProgress;
	String contentUrl;
	ImageView play, stop;
	TextView durationtime;

	private void initView() {
		buttonPlayPause = (ImageView) findViewById(R.id.play);
		buttonPlayPause.setOnClickListener(this);

		seekBarProgress = (SeekBar) findViewById(R.id.progress);
		// Progress is set as a percentage of the track, so 30000 ms into a 60000 ms track gives
		// 50.
		seekBarProgress.setMax(99);
		seekBarProgress.setOnTouchListener(this);

		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
	}

	final void primarySeekBarProgressUpdater() {
		seekBarProgress.setProgress((int) (((float) mediaPlayer
				.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100));

		if (mediaPlayer.isPlaying()) {

			play.setBackgroundResource(R.drawable.pause);
			// refresh the progress again in one second while playing
			Runnable notification = new Runnable() {

				@Override
				public void run() {

					AudioPlayClass2.this.primarySeekBarProgressUpdater();
				}
			};
			handler.postDelayed(notification, 1000);
		} else {
			// Once isPlaying turns false, the next run takes this branch and posts nothing, so the
			// loop ends by itself.
			play.setBackgroundResource(R.drawable.play);
		}

	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int i) {
		// The percent buffered, 0 to 100, maps straight onto the seek bar's secondary progress.
		seekBarProgress.setSecondaryProgress(i);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.play) {
			play.setBackgroundResource(R.drawable.pause);

			try {
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setDataSource(contentUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// prepare blocks until enough of the stream is loaded; an IOException clears
				// prepared, and the early return below restores the play icon.
				mediaPlayer.prepare();
				prepared = true;
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				prepared = false;
			}
			if (!prepared) {
				play.setBackgroundResource(R.drawable.play);
				return;
			}

			mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
			// Integer division truncates, so 125400 ms shows as 125 s.
			int s = mediaFileLengthInMilliseconds / 1000;
			durationtime.setText(String.valueOf(s) + " s");
			if (!mediaPlayer.isPlaying()) {
				play.setBackgroundResource(R.drawable.play);
				mediaPlayer.start();

			} else {

				play.setBackgroundResource(R.drawable.pause);

			}
			primarySeekBarProgressUpdater();
		}

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audioplayer);

		stop = (ImageView) findViewById(R.id.stop);
		play = (ImageView) findViewById(R.id.play);
		durationtime = (TextView) findViewById(R.id.durationtime);

		Intent i = getIntent();
		mediaPlayer = new MediaPlayer();
		contentUrl = i.getExtras().getString("ContentUrl");
		Log.i("content", "" + contentUrl);
		initView();
		// Stops the player only if it is playing; the progress loop then sees isPlaying false and
		// ends.
		stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						Log.d("Stoping", "Stoping");

						mediaPlayer.stop();

					}

				}

			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.progress) {
			if (mediaPlayer.isPlaying()) {
				SeekBar sb = (SeekBar) v;
				// Divides before multiplying, so a 60000 ms track at progress 50 seeks to 600 * 50
				// = 30000 ms.
				int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100)
						* sb.getProgress();
				mediaPlayer.seekTo(playPositionInMillisecconds);
			}
		}
		// Returning false lets the SeekBar handle the touch too and move its thumb.
		return false;
	}

}
