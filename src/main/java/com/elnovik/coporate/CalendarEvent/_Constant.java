package com.elnovik.coporate.CalendarEvent;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * State of a group audio/video call handed to an outside call client. VideoCallNotification holds
 * the "video calling" progress shown meanwhile; when the screen that started the call comes back
 * to the front, the progress is dismissed and VideoCall is cleared.
 */
public class _Constant {
	public static boolean VideoCall = false;
	public static _Constant VideoCallNotification;
	public ProgressDialog progress;
	Context context;

	public _Constant(Context context) {
		this.context = context;
		if (context instanceof Activity) {
			final Activity caller = (Activity) context;
			caller.getApplication().registerActivityLifecycleCallbacks(
					new Application.ActivityLifecycleCallbacks() {
						@Override
						public void onActivityResumed(Activity activity) {
							if (activity != caller) {
								return;
							}
							if (progress != null && progress.isShowing()) {
								progress.dismiss();
							}
							VideoCall = false;
							caller.getApplication().unregisterActivityLifecycleCallbacks(this);
						}

						@Override
						public void onActivityDestroyed(Activity activity) {
							if (activity == caller) {
								caller.getApplication().unregisterActivityLifecycleCallbacks(this);
							}
						}

						@Override
						public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
						}

						@Override
						public void onActivityStarted(Activity activity) {
						}

						@Override
						public void onActivityPaused(Activity activity) {
						}

						@Override
						public void onActivityStopped(Activity activity) {
						}

						@Override
						public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
						}
					});
		}
	}
}
