/*
 * Plays one audio URL inside a title-less dialog that has a play image, a stop image, a seek bar
 * and a duration label. The constructor inflates the layout and calls initView, which wires the
 * listeners and builds a fresh MediaPlayer. A play click then sets the data source, prepares
 * synchronously, starts playback and launches a once-a-second progress loop on the handler. The
 * seek bar, the buffering callback and the loop all share mediaPlayer and
 * mediaFileLengthInMilliseconds, which is set only after a successful prepare. onStop cancels the
 * loop and releases the player, and onStart builds a new empty one.
 */
package com.elnovik.corporate.other;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;

import java.io.IOException;

@SuppressLint("Instantiatable")
public class AudioPlayClass extends Dialog implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, View.OnClickListener, View.OnTouchListener {

	/**
	 * Posts the self-repeating progress Runnable; the no-argument constructor binds it to the
	 * looper of the thread that builds the dialog, so the updates run on that thread.
	 */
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
	/**
	 * MessageDialog object
	 */
	AlertDialog.Builder alertDialog;
	ImageView stop, play;
	/**
	 * Click handler for the stop image only; stop() is skipped when the player is null (after
	 * onStop) or is not playing.
	 */
	View.OnClickListener yourListener = new View.OnClickListener() { // button object construction

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.imageView4: // stop the audio
					if (mediaPlayer != null)
						if (mediaPlayer.isPlaying())
							mediaPlayer.stop();

					break;
				default:
					break;
			}
		}
	};

	String contentUrl;

	public AudioPlayClass(Context context, String url) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_play_stop_demo);

		contentUrl = url;
		stop = (ImageView) findViewById(R.id.imageView4);
		play = (ImageView) findViewById(R.id.imageView3);
		durationtime = (TextView) findViewById(R.id.textview1);
		mediaPlayer = new MediaPlayer();
		initView();
	}

	private void initView() {

		buttonPlayPause = (ImageView) findViewById(R.id.imageView3);
		stop = (ImageView) findViewById(R.id.imageView4);
		stop.setOnClickListener(yourListener);
		buttonPlayPause.setOnClickListener(this);

		seekBarProgress = (SeekBar) findViewById(R.id.SeekBar01);
		// Progress is kept as a percentage from 0 to 99; a computed 100 at the very end is clamped
		// by SeekBar to this max.
		seekBarProgress.setMax(99); // It means 100% .0-99
		seekBarProgress.setOnTouchListener(this);

		// Releases the player made in the constructor before replacing it, so only the new one,
		// with this dialog's buffering and completion listeners, stays alive.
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
		// The division is done in float so the fraction survives: 30000 ms played of 120000 gives
		// 0.25, and times 100 that is 25.
		seekBarProgress.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
		if (mediaPlayer.isPlaying()) {
			play.setBackgroundResource(R.drawable.stop_img);
			Runnable notification = new Runnable() {
				public void run() {
					primarySeekBarProgressUpdater();
				}
			};
			// Reschedules itself after one second only while playing; once playback stops or ends,
			// the chain ends and the icon goes back to play.
			handler.postDelayed(notification, 1000);
		} else {

			play.setBackgroundResource(R.drawable.play_img);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		//Stop the MediaPlayer
		if (mediaPlayer != null)
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();

	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Drops pending progress Runnables first, otherwise one could still run against the
		// released or null player.
		handler.removeCallbacksAndMessages(null);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void showPlayError() {
		play.setBackgroundResource(R.drawable.play_img);
		Toast.makeText(getContext(), "Audio cannot be played", Toast.LENGTH_SHORT).show();
	}

	/**
	 * percent is the share of the stream buffered so far, drawn as the seek bar's secondary
	 * progress.
	 */
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {
		seekBarProgress.setSecondaryProgress(percent);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.imageView3) { // make it as a button click

			play.setBackgroundResource(R.drawable.stop_img);
			try {
				// An IllegalStateException here is only logged and preparation is still tried; any
				// other exception shows the error and ends the click.
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setDataSource(contentUrl);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				showPlayError();
				return;
			}
			// might take long! (for streaming only)
			try {
				// Blocks the calling thread until the source is ready, so that getDuration below
				// has a value.
				mediaPlayer.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				showPlayError();
				return;
			}
			mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // get the song length

			// Splits whole seconds into minutes and seconds: 125000 ms gives 125 s, shown as 2 min
			// 5 sec.
			int duration = mediaFileLengthInMilliseconds / 1000;
			int min = duration / 60;
			int sec = duration % 60;
			durationtime.setText(String.valueOf(min) + " min " + String.valueOf(sec) + " sec" );

			if (!mediaPlayer.isPlaying()) {
				play.setBackgroundResource(R.drawable.play_img);
				mediaPlayer.start();
			} else {
				play.setBackgroundResource(R.drawable.stop_img);
			}
			primarySeekBarProgressUpdater();
		} else if (v.getId() == R.id.imageView4) {
			//Stop the MediaPlayer
			if (mediaPlayer != null)
				if (mediaPlayer.isPlaying())
					mediaPlayer.stop();
		}
	}

	public void onCompletion(MediaPlayer mp) {
		/** MediaPlayer onCompletion event handler. Method which calls then song playing is complete*/
	}

	/**
	 * Seeks the player to the position chosen on the SeekBar
	 */

	public boolean onTouch(View v, MotionEvent event) {

		if (v.getId() == R.id.SeekBar01) {
			if (mediaPlayer.isPlaying()) {
				SeekBar sb = (SeekBar) v;
				// Maps the percentage back to time: for a 200000 ms file at progress 40, 2000 * 40
				// gives 80000 ms; the integer division first drops up to 99 ms of the length.
				int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
				mediaPlayer.seekTo(playPositionInMillisecconds);
			}
		}
		// Returning false lets the SeekBar handle the touch itself and move its thumb.
		return false;

	}

}
