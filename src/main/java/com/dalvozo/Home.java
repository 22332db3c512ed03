/*
 * Activity group that sets up SIP for one call, places that call, and then reacts to SIP
 * broadcasts and later intents. onCreate registers a broadcast receiver and reads the call type,
 * number and permission extras. It then applies mobile or Wi-Fi settings through
 * SipConfiguration.updateSettings and places the call once registration has been requested. The
 * static service fields are filled by SipConfiguration.startSipComponents, and onDestroy
 * unregisters and clears them. A later intent whose action extra equals AVSCREEN brings the active
 * call's screen forward.
 */
package com.dalvozo;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrazo.network.CheckNetworkState;
import com.cyrazo.ngnstack.SipConfiguration;
import com.cyrazo.services.IScreenService;

import org.doubango.ngn.events.NgnEventArgs;
import org.doubango.ngn.events.NgnInviteEventArgs;
import org.doubango.ngn.events.NgnInviteEventTypes;
import org.doubango.ngn.events.NgnRegistrationEventArgs;
import org.doubango.ngn.media.NgnMediaType;
import org.doubango.ngn.services.INgnConfigurationService;
import org.doubango.ngn.services.INgnSipService;
import org.doubango.ngn.sip.NgnAVSession;
import org.doubango.ngn.utils.NgnPredicate;
import org.doubango.ngn.utils.NgnStringUtils;

public class Home extends ActivityGroup {

	/**
	 * Value of the action extra on which handleIncommingCall shows the call screen.
	 */
	public static final int AVSCREEN = 2;
	private Context context;
	private ProgressDialog progressDialog;

	/**
	 * Shared engine services, assigned by SipConfiguration.startSipComponents and cleared in
	 * onDestroy; they are null before the first start.
	 */
	public static INgnSipService ngnSipService;
	public static INgnConfigurationService ngnConfigService;
	public static IScreenService mScreenService;
	private BroadcastReceiver sipBroadCastReceiver;
	public static boolean isFromtvChannelPanel = false;
	
	private LinearLayout layout_calling;

	/**
	 * Places a call only for a non-empty number: from 1 is audio and from 2 is audio with video;
	 * any other from places nothing.
	 */
	private void handleAction(int from, String callingNo, String permissionId) {
		if (!NgnStringUtils.isNullOrEmpty(callingNo)) {
			if (from == 1) {
				ScreenAudioVideoCall.makeCall(callingNo, NgnMediaType.Audio, permissionId);
			} else if (from == 2) {
				ScreenAudioVideoCall.makeCall(callingNo, NgnMediaType.AudioVideo, permissionId);
			}
		}
	}

	private void handleIncommingCall(Bundle bundle) {
		
		switch (bundle.getInt("action")) {
		case AVSCREEN:
			Log.e("screen", "2");
			NgnAVSession avSession = null;
			// Proceeds only when at most one active session exists; with two or more, no screen is
			// shown.
			if (NgnAVSession.getSize(new NgnPredicate<NgnAVSession>() {
				@Override
				public boolean apply(NgnAVSession object) {
					return (object != null && object.isActive());
				}
			}) <= 1) {
				
				// Prefer an active session that is not on hold, otherwise any active one
				avSession = NgnAVSession.getSession(new NgnPredicate<NgnAVSession>() {
					@Override
					public boolean apply(NgnAVSession object) {

						boolean status = object != null && object.isActive() && !object.isLocalHeld() && !object.isRemoteHeld();
						Log.e("status  1", status + "");
						return status;
					}

				});
				// Example: a single active call that either side has put on hold fails the first
				// lookup and is found by this one.
				if (avSession == null) {
					avSession = NgnAVSession.getSession(new NgnPredicate<NgnAVSession>() {
						@Override
						public boolean apply(NgnAVSession object) {

							boolean status = object != null && object.isActive();
							Log.e("status 2", status + "");
							return status;
						}

					});
				}

				if (avSession != null) {
					mScreenService.show(ScreenAudioVideoCall.class, Long.toString(avSession.getId()));
	
				}
			} 
			break;

		default:
			break;
		}
	}

	private void init() {

		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

		context = this;
		sipBroadCastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				Log.e("inside", "sipbroadcastreceiver");
				// Registration Events
				if (NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT.equals(action)) {

					NgnRegistrationEventArgs e = intent.getParcelableExtra(NgnEventArgs.EXTRA_EMBEDDED);
					// A registration broadcast without an embedded event is ignored; every case
					// below just breaks, so registration results trigger no action here.
					if (e == null) {
						return;
					}
					switch (e.getEventType()) {
					case REGISTRATION_NOK:
						break;
					case UNREGISTRATION_OK:
						break;
					case REGISTRATION_OK:

						break;
					case REGISTRATION_INPROGRESS:
						break;
					case UNREGISTRATION_INPROGRESS:
						break;
					case UNREGISTRATION_NOK:
						break;
					}
				}
				// Call Events: an incoming call brings the call screen to the front
				else if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
					NgnInviteEventArgs e = intent.getParcelableExtra(NgnEventArgs.EXTRA_EMBEDDED);
					// Only INCOMING invite events are acted on, and the session is looked up by
					// the event's session id.
					if (e != null && e.getEventType() == NgnInviteEventTypes.INCOMING) {
						ScreenAudioVideoCall.receiveCall(NgnAVSession.getSession(e.getSessionId()));
					}
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT);
		intentFilter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
		// Registered before onCreate calls updateSettings, so the broadcasts that registration
		// triggers can be received; onDestroy unregisters it.
		registerReceiver(sipBroadCastReceiver, intentFilter);
	}
	private void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receiver_avsession);
		init();
		try {
				// callType defaults to 1 (audio). If the intent has no extras, getExtras() returns
				// null, and the resulting exception is caught below, leaving the activity open
				// without a call.
				int from = getIntent().getIntExtra("callType", 1);
				String callingNo = getIntent().getExtras().getString("callingNumber", "");
				String permissionId = getIntent().getExtras().getString("permissionType", "");
				boolean networkStatus = false;
				// 3: mobile data, 1: Wi-Fi
				if(CheckNetworkState.networkType(context) == 3 || CheckNetworkState.mobileDataCheck(context)) {
					networkStatus = SipConfiguration.updateSettings(from , 3, Home.this);
				} else if(CheckNetworkState.networkType(context) == 1) {
					networkStatus = SipConfiguration.updateSettings(from , 1, Home.this);
				} else {
					// With no usable network finish() is called, but networkStatus stays false, so
					// the failure toast below is shown as well.
					finish();
				}
				// True only means registration was requested, so the call is placed before the
				// server has answered.
				if(networkStatus) {
					handleAction(from, callingNo, permissionId);
				} else {
					Toast.makeText(context, "Please try later or Try calling through webrtc", Toast.LENGTH_LONG).show();
					finish();
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// Follow-up intents are handled only while a network is available.
			if (CheckNetworkState.isNetworkAvailable(context)) {
				handleIncommingCall(bundle);
			} else {
				showToast("Connect to internet");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The SIP service reference is cleared only when it was registered; otherwise it stays
		// set.
		if(ngnSipService != null && ngnSipService.isRegistered()) {
			ngnSipService.unRegister();
			ngnSipService = null;
		}
		if(ngnConfigService != null) {
			ngnConfigService = null;
		}
		if (sipBroadCastReceiver != null) {
			unregisterReceiver(sipBroadCastReceiver);
			sipBroadCastReceiver = null;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
