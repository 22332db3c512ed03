// Stand-in for the doubango SIP/video call stack (not served by any registry): names of the
// configuration entries the app sets, and the defaults it reads.
package org.doubango.ngn.utils;

public final class NgnConfigurationEntry {

    public static final String IDENTITY_DISPLAY_NAME = "identity_display_name";
    public static final String IDENTITY_IMPU = "identity_impu";
    public static final String IDENTITY_IMPI = "identity_impi";
    public static final String IDENTITY_PASSWORD = "identity_password";
    public static final String NETWORK_REALM = "network_realm";
    public static final String NETWORK_USE_EARLY_IMS = "network_use_early_ims";
    public static final String NETWORK_USE_WIFI = "network_use_wifi";
    public static final String NETWORK_USE_3G = "network_use_3g";
    public static final String NETWORK_IP_VERSION = "network_ip_version";
    public static final String NETWORK_PCSCF_HOST = "network_pcscf_host";
    public static final String NETWORK_PCSCF_PORT = "network_pcscf_port";
    public static final String NETWORK_TRANSPORT = "network_transport";
    public static final String NETWORK_PCSCF_DISCOVERY = "network_pcscf_discovery";
    public static final String NETWORK_USE_SIGCOMP = "network_use_sigcomp";
    public static final String MEDIA_PROFILE = "media_profile";
    public static final String MEDIA_CODECS = "media_codecs";
    public static final String GENERAL_AEC = "general_aec";
    public static final String GENERAL_NR = "general_nr";
    public static final String GENERAL_AUTOSTART = "general_autostart";
    public static final String GENERAL_INTERCEPT_OUTGOING_CALLS = "general_intercept_outgoing_calls";
    public static final String GENERAL_FULL_SCREEN_VIDEO = "general_full_screen_video";
    public static final String GENERAL_USE_FFC = "general_use_ffc";
    public static final String GENERAL_VAD = "general_vad";
    public static final String GENERAL_AUDIO_PLAY_LEVEL = "general_audio_play_level";
    public static final String GENERAL_ENUM_DOMAIN = "general_enum_domain";
    public static final String GENERAL_SEND_DEVICE_INFO = "general_send_device_info";
    public static final String SECURITY_IMSAKA_AMF = "security_imsaka_amf";
    public static final String SECURITY_IMSAKA_OPID = "security_imsaka_opid";
    public static final String SECURITY_SRTP_MODE = "security_srtp_mode";
    public static final String SECURITY_SRTP_TYPE = "security_srtp_type";
    public static final String NATT_USE_STUN_FOR_ICE = "natt_use_stun_for_ice";
    public static final String NATT_USE_STUN_FOR_SIP = "natt_use_stun_for_sip";
    public static final String NATT_STUN_SERVER = "natt_stun_server";
    public static final String NATT_STUN_PORT = "natt_stun_port";
    public static final String QOS_USE_SESSION_TIMERS = "qos_use_session_timers";
    public static final String QOS_PRECOND_STRENGTH = "qos_precond_strength";
    public static final String QOS_REFRESHER = "qos_refresher";
    public static final String QOS_PRECOND_TYPE = "qos_precond_type";
    public static final String QOS_PREF_VIDEO_SIZE = "qos_pref_video_size";
    public static final String QOS_USE_ZERO_VIDEO_ARTIFACTS = "qos_use_zero_video_artifacts";

    public static final String DEFAULT_SECURITY_SRTP_MODE = "None";
    public static final String DEFAULT_SECURITY_SRTP_TYPE = "SDES";
    public static final String DEFAULT_QOS_PRECOND_STRENGTH = "None";
    public static final String DEFAULT_QOS_PRECOND_TYPE = "Segmented";

    private NgnConfigurationEntry() {
    }
}
