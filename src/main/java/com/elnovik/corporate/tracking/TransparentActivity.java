/*
 * Activity with no title whose only content is a modal, non-cancelable dialog with three choices.
 * Cancel starts the tracker service on newer API levels and returns to MainActivity. Continue
 * marks the service as running, starts it and opens the map screen. Quit zeroes the service's
 * static timers, clears the saved tracker preferences and returns to MainActivity. The listeners
 * use the context field, so onCreate must set it before dialogOpen wires them.
 */
package com.elnovik.corporate.tracking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.PratinidhiTesting.R;
import com.elnovik.corporate.PratinidhiTesting.Start;

public class TransparentActivity extends Activity
{	
	Dialog dialog;
    Context context;
	/**
	 * The dialog is built anew on each call. Because setCancelable is false, Back and outside
	 * touches cannot close it, so one of the three buttons must be used.
	 */
	public void dialogOpen()
	{
		dialog = new Dialog(TransparentActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.tracker_prompt);
		dialog.setCancelable(false);

		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		Button btnContinue = (Button) dialog.findViewById(R.id.btnContinue);
		Button btnQuit = (Button) dialog.findViewById(R.id.btnQuit);

		btnCancel.setOnClickListener(CancelPressed);
		btnContinue.setOnClickListener(CountinuePressed);
		btnQuit.setOnClickListener(Quitpressed);
		
		dialog.show();
	}
	
	View.OnClickListener CancelPressed = new android.view.View.OnClickListener() 
	{
	
		@Override
		public void onClick(View v) 
		{
			dialog.dismiss();
			// The service is started only when SDK_INT is 18 or higher. On API 17 and below,
			// Cancel just dismisses the dialog and opens MainActivity.
			if (Build.VERSION.SDK_INT > 17)
			{
				startService(new Intent(getApplicationContext(), LocationAndTrackerService.class));
			}
			Intent iuser = new Intent(TransparentActivity.this, MainActivity.class);
			startActivity(iuser);
		}
	};
	
	View.OnClickListener CountinuePressed = new android.view.View.OnClickListener() 
	{
	
		@Override
		public void onClick(View v) 
		{
			Toast.makeText(context,  "Countinue Pressed", Toast.LENGTH_LONG).show();
			// Sets the shared flag in Start before starting the service. Unlike Cancel, this path
			// does not dismiss the dialog.
			Start.serviceRun=true;
			Intent in=new Intent(context,LocationAndTrackerService.class);
			
			context.startService(in);

			Intent intent=new Intent(context,UserPanelMapShow.class);
			context.startActivity(intent);	
		}
	};
	
	View.OnClickListener Quitpressed = new android.view.View.OnClickListener() 
	{
	
		@Override
		public void onClick(View v) 
		{
			// The in-memory counters are cleared first, then the stored copy is cleared. This way
			// neither the running service nor a later restart resumes the tracking time.
			LocationAndTrackerService.REMAININGTIME=0;
			LocationAndTrackerService.TIMETOSTAY=0;
			// These keys in the private "TRACKER" preferences are reset to 0 or empty strings.
			// commit writes them at once, before MainActivity opens.
			SharedPreferences sharedPreferences = context.getSharedPreferences("TRACKER", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putLong("RemTrackingTime", 0);
			editor.putString("TrackerType", "");
			editor.putString("TrackingID", "");
			editor.putString("TrackingFrequencyCode", "");
			editor.commit(); 
		
		Intent onew = new Intent(context, MainActivity.class);
		context.startActivity(onew);		
		}
	};
	
	/**
	 * Back is absorbed and a toast is shown, so the activity cannot be left without a dialog
	 * choice.
	 */
	@Override
	public void onBackPressed() 
	{
		Toast.makeText(context, "Please choose an action from the dialog", Toast.LENGTH_LONG).show();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.i("OPEN MAP PAGE", "+++++++++++++++++++++++++++");
		// Must run before dialogOpen, because the Continue and Quit listeners and onBackPressed
		// read context.
		context=this;
		dialogOpen();
	}
}
