package com.elnovik.corporate.other;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnovik.corporate.R;

import java.io.IOException;

/**
 * Activity form of AudioPlayClass. It reads the URL from an Intent extra and shows the duration in
 * whole seconds.
 */
public class AudioPlayClass2 extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, View.OnClickListener, View.OnTouchListener {

	private final Handler handler = new Handler();
	/**
	 * Button object for butttn play audio
	 */
	private Button buttonPlay;
	/**
	 * Button object for buttn for pause audio
	 */
	ImageView buttonPlayPause;

	/**
	 * Progress bar object to show progress of audio
	 */
	private SeekBar seekBarProgress;
	/**
	 * Textview for showing duration
	 */
	TextView durationtime;
	/**
	 * Object of MediaPlayer
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Integer variable for storing length of audio file
	 */
	private int mediaFileLengthInMilliseconds;

	ImageView stop, play;

	String contentUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_play);
		stop = (ImageView) findViewById(R.id.imageView4);
		play = (ImageView) findViewById(R.id.imageView3);
		durationtime = (TextView) findViewById(R.id.textview1);

		Intent intent = getIntent();
		mediaPlayer = new MediaPlayer();

		// Precondition: the starting Intent carries extras with a "ContentUrl" string, which
		// becomes the data source on the first play click.
		contentUrl = intent.getExtras().getString("ContentUrl");
		initView();


		// Stops playback only if the player is currently playing.
		stop.setOnClickListener(new View.OnClickListener() { // button object construction

			@Override
			public void onClick(View v) {
				if (mediaPlayer != null)
					if (mediaPlayer.isPlaying())
						mediaPlayer.stop();
			}
		});
	}

	private void initView() {

		buttonPlayPause = (ImageView) findViewById(R.id.imageView3);
		buttonPlayPause.setOnClickListener(this);

		seekBarProgress = (SeekBar) findViewById(R.id.SeekBar01);
		// The 0-99 range matches the percentage set in primarySeekBarProgressUpdater and the seek
		// arithmetic in onTouch.
		seekBarProgress.setMax(99); // It means 100% .0-99
		seekBarProgress.setOnTouchListener(this);

		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);

	}

	/**
	 * primarySeekBarProgressUpdater function helps to manage the progress of audio
	 */
	final void primarySeekBarProgressUpdater() {
		// Example: 45000 ms of 90000 ms sets 50. The float cast keeps the fraction.
		seekBarProgress.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
		if (mediaPlayer.isPlaying()) {
			play.setBackgroundResource(R.drawable.stop_img);
			Runnable notification = new Runnable() {
				public void run() {
					primarySeekBarProgressUpdater();
				}
			};
			// Runs again every second while playing; stopping playback ends the chain.
			handler.postDelayed(notification, 1000);
		} else {

			play.setBackgroundResource(R.drawable.play_img);
		}
	}

	public void onBufferingUpdate(MediaPlayer arg0, int percent) {
		seekBarProgress.setSecondaryProgress(percent);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.imageView3) { // make it as a button play

			play.setBackgroundResource(R.drawable.stop_img);
			try {
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setDataSource(contentUrl);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				play.setBackgroundResource(R.drawable.play_img);
				return;
			}
			// might take long! (for streaming only)
			try {
				// prepare() blocks the UI thread until the stream is ready.
				mediaPlayer.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				play.setBackgroundResource(R.drawable.play_img);
				return;
			}
			mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // get the song length

			int duration = mediaFileLengthInMilliseconds / 1000;
			// Example: 125000 ms is shown as "125 s"; the remainder below a second is dropped.
			durationtime.setText(String.valueOf(duration) + " s" );


			if (!mediaPlayer.isPlaying()) {
				play.setBackgroundResource(R.drawable.play_img);
				mediaPlayer.start();
			} else {
				play.setBackgroundResource(R.drawable.stop_img);
			}
			primarySeekBarProgressUpdater();
		}
	}

	public void onCompletion(MediaPlayer mp) {
		/** MediaPlayer onCompletion event handler. Method which calls then song playing is complete*/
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

	/**
	 * Seeks the player to the position chosen on the SeekBar
	 */

	public boolean onTouch(View v, MotionEvent event) {

		if (v.getId() == R.id.SeekBar01) {
			if (mediaPlayer.isPlaying()) {
				SeekBar sb = (SeekBar) v;
				// Example: 90000 ms at progress 50 seeks to 900 * 50 = 45000 ms.
				int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
				mediaPlayer.seekTo(playPositionInMillisecconds);
			}
		}
		// Returning false leaves the SeekBar free to process the touch itself.
		return false;

	}

}
