/*
 * Reacts when the screen turns on by reading pending notification records from UserDatabase. If
 * any exist, it copies the first row's columns into extras and opens AdminRequestTrackLocation, so
 * a stored request is shown once the user wakes the device. The row id goes into Global_Values
 * instead of an extra.
 */
package com.elnovik.corporate.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.elnovik.corporate.PratinidhiTesting.AdminRequestTrackLocation;
import com.elnovik.corporate.change.UserDatabase;

public class LightOnNotification  extends BroadcastReceiver{
	UserDatabase db;
	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is matched with endsWith, so any action string ending in the screen-on action
		// passes. All other broadcasts do nothing, not even open the database.
		if (intent.getAction().endsWith("android.intent.action.SCREEN_ON"))
		{
			db = new UserDatabase(context);
			
			Cursor c=db.getNotificationRecord();
			if(c.getCount()!=0)
			{
				// Only the first record is shown. Any other rows stay in the database until a
				// later screen-on broadcast.
				if(c.moveToFirst())
					{
					Global_Values.rowID=c.getString(0);
					Intent intent1 = new Intent(context,AdminRequestTrackLocation.class);
					intent1.putExtra("message",c.getString(1));
					intent1.putExtra("type", c.getString(2));
					intent1.putExtra("gcmid",c.getString(6));
					intent1.putExtra("title",c.getString(3));
					intent1.putExtra("DateTime",c.getString(4));
					intent1.putExtra("Name",c.getString(5));
					intent1.putExtra("FeatureName",c.getString(7));
					intent1.putExtra("AnySpclFeatureName",c.getString(8));
					intent1.putExtra("Content",c.getString(9));
						intent1.putExtra("authtype",c.getString(10));
						intent1.putExtra("Code",c.getString(11));
				    // A receiver's context is not an Activity, so Android needs NEW_TASK to start
				    // an activity from it.
				    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    context.startActivity(intent1);
				}
		}
			// The cursor and database are closed on every screen-on path, whether or not a record
			// was found.
			c.close();
			db.close(); 
			
	}	
}
}
