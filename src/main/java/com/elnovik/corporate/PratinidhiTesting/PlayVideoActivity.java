/*
 * Plays a channel stream chosen from intent extras, and on two-way channels offers a popup to send
 * feedback or place a call. onCreate reads the extras, picks the stream URL and starts
 * BackgroundAsyncTask, which fills in videoView and media. The lifecycle methods share a playback
 * position stored under KEY_POSITION in the "Preferences" shared preferences. onPause saves it,
 * onStart and onResume seek to it, and onDestroy writes -1. onConfigurationChanged switches
 * between a fullscreen landscape layout and a portrait layout.
 */
package com.elnovik.corporate.PratinidhiTesting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalvozo.Home;
import com.cyrazo.network.CheckNetworkState;

public class PlayVideoActivity extends Activity {

	/**
	 * Package-private so BackgroundAsyncTask can attach the controller and start playback on this
	 * view.
	 */
	VideoView videoView;
	MediaController media;
	/**
	 * Created and shown in onStart; BackgroundAsyncTask dismisses it when the video is prepared.
	 */
	ProgressDialog dialog;
	private String conferenceID;
	private String channelStatus;
	private String channelId;
	private String channelOfficialUrl;
	private String channelOurUrl;
	private BackgroundAsyncTask backgroundTask;
	/**
	 * Playback position in milliseconds; -1 is the stored default meaning no saved position.
	 */
	private int stopPosition;
	private static final String KEY_POSITION="KEY_POSITION";
	private boolean isChannelStatusTwoWay;
	private String programStatus;
	Button btn_connect_to_channel;
	/**
	 * Set only when channelStatus is "2"; otherwise it keeps its default false, and the one-way
	 * popup menu is used.
	 */
	boolean isProgramStatusTwoWay;
	int position;
	SeekBar seekbar;
	private RelativeLayout layout_live_video_send_feed;
	private FrameLayout frame_live_tv;
	
	/**
	 * Sets the static flag on Home before launching it, and passes call type 2, a permission code
	 * and conferenceID as the number to call.
	 */
	private void call() {
		Home.isFromtvChannelPanel = true;
		Intent numPadIntent = new Intent(PlayVideoActivity.this, Home.class);
		numPadIntent.putExtra("callType", 2);
		numPadIntent.putExtra("permissionType", "Z52");
		numPadIntent.putExtra("callingNumber", conferenceID);
		startActivity(numPadIntent);
	}
	
	/**
	 * Builds a new PopupMenu anchored to the button on every click. Both branches send the
	 * selected item id to onMenuClicked; only the menu resource differs.
	 */
	View.OnClickListener connectToChannellistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			PopupMenu popSendFeedBack =new PopupMenu(PlayVideoActivity.this,btn_connect_to_channel);
			
			if (isProgramStatusTwoWay) {
				popSendFeedBack.getMenuInflater().inflate(R.menu.pop_up_menu_channel_two_way,popSendFeedBack.getMenu());
				popSendFeedBack.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						int id = item.getItemId();
						onMenuClicked(id);
						return true;
					}
				});

			}else{
				popSendFeedBack.getMenuInflater().inflate(R.menu.pop_up_menu_channel_one_way,popSendFeedBack.getMenu());
				popSendFeedBack.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						int id = item.getItemId();
						onMenuClicked(id);
						return true;
					}
				});
			}

			popSendFeedBack.show();
			
		

		}

	};
	
	/**
	 * Feedback stops playback, then opens SendFeedToChannelActivity with channelId. Call checks
	 * the network first and stops playback only when a call is actually started; otherwise it
	 * shows a toast. Any other id falls through and does nothing.
	 */
	final void onMenuClicked(int id) {

		switch (id) {
		case R.id.send_feedback:
			Intent opnCallingFeed = new Intent(PlayVideoActivity.this,SendFeedToChannelActivity.class);
			opnCallingFeed.putExtra("channelId",channelId);
			stopPlaying();
			
			startActivity(opnCallingFeed);
			
			break;
		case R.id.call:
			if (CheckNetworkState.isNetworkAvailable(PlayVideoActivity.this)) {
				stopPlaying(); //for calling
				
				call();
			} else {
				Toast toast = Toast.makeText(PlayVideoActivity.this, getString(R.string.network_failure_string),Toast.LENGTH_SHORT);
				toast.show();
			}
			
			
			break;

		 
		}

	}
	
	
	
	/**
	 * commit() writes synchronously, so the value is stored before the lifecycle step that called
	 * this continues.
	 */
	private void persistStopPosition(int position){
		
		SharedPreferences sharedPreference=getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		Editor editor=sharedPreference.edit();
		editor.putInt(KEY_POSITION, position);
		editor.commit();
	}
	
	/**
	 * A new task is made on each call and kept in backgroundTask so onBackPressed can cancel it.
	 */
	private void playVideo(String channelOurUrl){
         backgroundTask = new BackgroundAsyncTask(this);
		backgroundTask.execute(channelOurUrl);
	}
	
	private void stopPlaying(){
		videoView.stopPlayback();
	}
	
	/**
	 * Stops the stream and cancels the setup task, so onProgressUpdate does not rebind a view that
	 * is closing.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		videoView.stopPlayback();
		if (backgroundTask != null) {
			backgroundTask.cancel(true);
		}
		finish();

	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
		
		// Landscape goes fullscreen, hides the send-feed bar and turns the frame -90 degrees.
		// Portrait shows the bar again, resets the frame rotation to 0 and keeps the screen on.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			layout_live_video_send_feed.setVisibility(View.GONE);
			frame_live_tv.setRotation(-90);
			
		}else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {     
		        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		        
		        layout_live_video_send_feed.setVisibility(View.VISIBLE);
		        frame_live_tv.setRotation(0);
		  }
		
	}

	/**
	 * The frame starts INVISIBLE, and the send-feed bar's visibility is changed later only by
	 * onConfigurationChanged.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_program);
		
		videoView = (VideoView) findViewById(R.id.vv_live_video_player);
		btn_connect_to_channel = (Button) findViewById(R.id.btn_connect_to_channel);
		btn_connect_to_channel.setVisibility(View.VISIBLE);
		frame_live_tv =(FrameLayout) findViewById(R.id.frame_live_tv);
		frame_live_tv.setVisibility(View.INVISIBLE);
		
		layout_live_video_send_feed =(RelativeLayout)findViewById(R.id.layout_live_video_send_feed);
		
		Intent intentForProgramType = getIntent();
		
		// With no intent the activity finishes, but the listener below is still attached because
		// the method goes on after this branch.
		if(intentForProgramType!=null){
			conferenceID = intentForProgramType.getStringExtra("conferenceID");
			channelStatus =intentForProgramType.getStringExtra("channelStatus");
			channelId =intentForProgramType.getStringExtra("channelId");
			channelOfficialUrl =intentForProgramType.getStringExtra("channelOfficialUrl");
			channelOurUrl =intentForProgramType.getStringExtra("channelOurUrl");
			
			// "2" marks a two-way channel: the button is shown, programStatus "1" selects the
			// two-way menu, and channelOurUrl is played. Any other status hides the button and
			// plays channelOfficialUrl.
			if (channelStatus.equals("2")) {
				isChannelStatusTwoWay = true;
				btn_connect_to_channel.setVisibility(View.VISIBLE);
				programStatus = intentForProgramType.getStringExtra("programStatus");
				
				if (programStatus.equals("1")) {
					isProgramStatusTwoWay = true;
				} else {
					isProgramStatusTwoWay = false;
				}
				playVideo(channelOurUrl);
			} else {
				btn_connect_to_channel.setVisibility(View.INVISIBLE);
				playVideo(channelOfficialUrl);
			}
			
		}else{
			finish();
		}
		
		btn_connect_to_channel.setOnClickListener(connectToChannellistener);
		  


	}
	 
 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Writing -1 makes the next onStart skip its seek, so a fresh launch starts from the
		// beginning.
		persistStopPosition(-1);
	}
	
	/**
	 * Saves the current position and pauses. For example, pausing at 42000 ms stores 42000, and
	 * onResume then seeks back to 42000. Exceptions are swallowed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		try{
			if (videoView != null) {
				stopPosition = videoView.getCurrentPosition(); // stopPosition
																// is an
																// int
					videoView.pause();
					persistStopPosition(stopPosition);
			}
		}catch (Exception e) {
		}
		

	}
	
	/**
	 * Reads the saved position with a default of -1 and seeks there before restarting. Exceptions
	 * are swallowed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		SharedPreferences sharedPreference=getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		stopPosition = sharedPreference.getInt(KEY_POSITION, -1);
		try{
			if (videoView != null) {
				videoView.requestFocus();
				videoView.seekTo(stopPosition);
				videoView.start();
			} 
		}catch (Exception e) {
		}
		
	
	}
	
	/**
	 * The dialog cannot be cancelled with back; it stays up until BackgroundAsyncTask's prepared
	 * callback dismisses it.
	 */
	@Override
	protected void onStart() {
		dialog = new ProgressDialog(PlayVideoActivity.this);
		dialog.setMessage("Loading, Please Wait...");
		dialog.setCancelable(false);// not cancelled by pressing back
		dialog.show();
		
		SharedPreferences sharedPreference=getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		stopPosition=sharedPreference.getInt(KEY_POSITION, -1);
		// Seeks only when a real position was saved, so the -1 default is never passed to seekTo
		// here.
		if(stopPosition!=-1){
			videoView.seekTo(stopPosition);
		}
		videoView.start();
		
		super.onStart();
	}

	

	/**
	 * Records the position only in the field, not in preferences, then releases the player with
	 * stopPlayback.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		try{
			if (videoView != null) {
				stopPosition = videoView.getCurrentPosition();
				videoView.stopPlayback();
			}
		}catch (Exception e) {
		}
		
	
	}
	
	

}
