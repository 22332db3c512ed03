/*
 * Configures and registers the SIP client through the doubango NGN engine for one audio or video
 * call. updateSettings first starts the engine through startSipComponents, which publishes the
 * SIP, configuration and screen services into Home's static fields. It then writes identity,
 * network, NAT, QoS and codec entries, commits them, and asks registerOnSip to register. Every
 * step reads the services from those statics, so startSipComponents must run before any
 * configuration write.
 */
package com.cyrazo.ngnstack;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;

import com.dalvozo.Home;
import com.cyrazo.network.CheckNetworkState;
import com.cyrazo.utils.Utils;

import org.doubango.ngn.sip.NgnSipSession.ConnectionState;
import org.doubango.ngn.utils.NgnConfigurationEntry;
import org.doubango.tinyWRAP.SipStack;
import org.doubango.tinyWRAP.tdav_codec_id_t;
import org.doubango.tinyWRAP.tmedia_pref_video_size_t;
import org.doubango.tinyWRAP.tmedia_profile_t;

public class SipConfiguration {
	
	/**
	 * Casts the shared engine singleton to this package's Engine type so that its service getters
	 * are available.
	 */
	private static Engine getEngine() {
		return ((Engine) Engine.getInstance());
	}
	
	/**
	 * Stops the stack and returns false when a registration is still connecting or terminating.
	 * Otherwise it requests registration, unregistering first if already registered, and returns
	 * true. True means only that register was called; the server's answer arrives later as a
	 * registration broadcast.
	 */
	private static boolean registerOnSip(Context context) {
		if (Home.ngnSipService.getRegistrationState() == ConnectionState.CONNECTING
				|| Home.ngnSipService.getRegistrationState() == ConnectionState.TERMINATING) {
			Home.ngnSipService.stopStack();
			return false;
		} else {
			if (!Home.ngnSipService.isRegistered()) {
				Home.ngnSipService.register(context);
			} else {
				Home.ngnSipService.unRegister();
				Home.ngnSipService.register(context);
			}
			return true;
		}
	}

	/**
	 * Starts the engine, then copies its services into Home's statics; context must be an
	 * Activity, or the cast for setMainActivity throws ClassCastException.
	 */
	public static void startSipComponents(Context context) {

		getEngine().start();
		Home.ngnSipService = getEngine().getSipService();
		Home.ngnConfigService = getEngine().getConfigurationService();
		getEngine().setMainActivity((Activity) context);
		Home.mScreenService = getEngine().getScreenService();		
	}

	// networkType: 1 = Wi-Fi, 3 = mobile data
	public static boolean updateSettings(int from, int networkType, Context context) {

		// The SIP user name for every identity entry below is derived from the global user id and
		// app id.
		Utils.NUMBER = GlobalValue.User_Id + GlobalValue.AppId;

		// Must come before the puts, because it assigns Home.ngnConfigService, which is null at
		// class load and again after Home.onDestroy.
		startSipComponents(context);
		
		Home.ngnConfigService.putString(NgnConfigurationEntry.IDENTITY_DISPLAY_NAME, Utils.NUMBER, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.IDENTITY_IMPU, "sip:"
				+ Utils.NUMBER + "@voip.example", true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.NETWORK_REALM, "sip:"+"voip.example", true);
		
		Home.ngnConfigService.putString(NgnConfigurationEntry.IDENTITY_IMPI, Utils.NUMBER, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.IDENTITY_PASSWORD,
				Utils.NUMBER, true);
		
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.NETWORK_USE_EARLY_IMS, true, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.MEDIA_PROFILE, tmedia_profile_t.tmedia_profile_default.toString(), true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.GENERAL_AEC, true, true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.GENERAL_NR, true, true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.GENERAL_AUTOSTART, true, true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.GENERAL_INTERCEPT_OUTGOING_CALLS, true, true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.GENERAL_FULL_SCREEN_VIDEO, true, true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.GENERAL_USE_FFC, true, true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.GENERAL_VAD, false, true);
		Home.ngnConfigService.putFloat(NgnConfigurationEntry.GENERAL_AUDIO_PLAY_LEVEL, 1.0f, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.GENERAL_ENUM_DOMAIN, "e164.org", true);
		// Only networkType 1 or 3 enables a bearer; any other value leaves both the Wi-Fi and 3G
		// entries as previously stored.
		if(networkType == 1) {
			Home.ngnConfigService.putBoolean(NgnConfigurationEntry.NETWORK_USE_WIFI, true, true);
		} else if(networkType == 3) {
			Home.ngnConfigService.putBoolean(NgnConfigurationEntry.NETWORK_USE_3G, true, true);
		}
		Home.ngnConfigService.putString(NgnConfigurationEntry.NETWORK_IP_VERSION, "ipv4", true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.NETWORK_PCSCF_HOST, "voip.example", true);
		Home.ngnConfigService.putInt(NgnConfigurationEntry.NETWORK_PCSCF_PORT, 20060, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.NETWORK_TRANSPORT, "UDP", true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.NETWORK_PCSCF_DISCOVERY, "None", true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.NETWORK_USE_SIGCOMP, false, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.SECURITY_IMSAKA_AMF, "0x0000");
		Home.ngnConfigService.putString(NgnConfigurationEntry.SECURITY_IMSAKA_OPID, "0x00000000000000000000000000000000");
		Home.ngnConfigService.putString(NgnConfigurationEntry.SECURITY_SRTP_MODE,NgnConfigurationEntry.DEFAULT_SECURITY_SRTP_MODE);
		Home.ngnConfigService.putString(NgnConfigurationEntry.SECURITY_SRTP_TYPE,NgnConfigurationEntry.DEFAULT_SECURITY_SRTP_TYPE);
		// Mobile data uses STUN for ICE media candidates, while Wi-Fi uses STUN for SIP
		// signalling; other network types set neither.
		if(networkType == 3) {
			Home.ngnConfigService.putBoolean(NgnConfigurationEntry.NATT_USE_STUN_FOR_ICE, true, true);
		} else if(networkType == 1) {
			Home.ngnConfigService.putBoolean(NgnConfigurationEntry.NATT_USE_STUN_FOR_SIP, true, true);
		}
		Home.ngnConfigService.putString(NgnConfigurationEntry.NATT_STUN_SERVER, "numb.viagenie.ca", true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.NATT_STUN_PORT, "3478", true);
		Home.ngnConfigService.putBoolean(NgnConfigurationEntry.QOS_USE_SESSION_TIMERS, true, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.QOS_PRECOND_STRENGTH, NgnConfigurationEntry.DEFAULT_QOS_PRECOND_STRENGTH, true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.QOS_REFRESHER, "none", true);
		Home.ngnConfigService.putString(NgnConfigurationEntry.QOS_PRECOND_TYPE, NgnConfigurationEntry.DEFAULT_QOS_PRECOND_TYPE, true);
		// from 2 is the video call kind (Home places it as audio plus video), so only that kind
		// sets a video size and the zero-artifacts flag.
		if(from == 2) {
			if(networkType == 1) {
				Home.ngnConfigService.putString(NgnConfigurationEntry.QOS_PREF_VIDEO_SIZE,
						tmedia_pref_video_size_t.tmedia_pref_video_size_sqcif.toString(), true);
			} else if(networkType == 3) {
				// On mobile data SQCIF is written unless connectionType reports 4, in which case
				// the previously stored video size stays.
				if(CheckNetworkState.connectionType(context) != 4) {
					Home.ngnConfigService.putString(NgnConfigurationEntry.QOS_PREF_VIDEO_SIZE,
							tmedia_pref_video_size_t.tmedia_pref_video_size_sqcif.toString(), true);
				}
			}
			Home.ngnConfigService.putBoolean(NgnConfigurationEntry.QOS_USE_ZERO_VIDEO_ARTIFACTS, true, true);
		}
		
		// The codec set is a bitmask of SWIG codec ids: audio calls (1) allow PCMA only, and video
		// calls (2) OR in H.263. The mask is both stored and pushed straight to SipStack; any
		// other from value leaves the codecs unchanged.
		if(from == 1) {
		    int codecs = tdav_codec_id_t.tdav_codec_id_pcma.swigValue();
			Home.ngnConfigService.putInt(NgnConfigurationEntry.MEDIA_CODECS, codecs,  true);
			SipStack.setCodecs_2(codecs);
		} else if(from == 2) {
			int codecs = tdav_codec_id_t.tdav_codec_id_pcma.swigValue() | tdav_codec_id_t.tdav_codec_id_h263.swigValue();
			Home.ngnConfigService.putInt(NgnConfigurationEntry.MEDIA_CODECS,tdav_codec_id_t.tdav_codec_id_pcma.swigValue() | tdav_codec_id_t.tdav_codec_id_h263.swigValue(),  true);
			SipStack.setCodecs_2(codecs);
		}

		// Commit before registering so that the stack registers with the values written above.
		Home.ngnConfigService.commit();
		return registerOnSip(context);
	}

}
