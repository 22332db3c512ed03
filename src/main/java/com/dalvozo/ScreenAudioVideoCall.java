/*
 * Runs the screen for one SIP audio or video call. It takes the session named by the "id" intent
 * extra and places a trying, in-call audio, in-call video, proximity-cover or termination view in
 * the main layout, chosen by the session's invite state. Invite and media-plugin broadcasts go to
 * handleSipEvents and handleMediaEvent, which choose the view and start the duration and
 * blank-packet timers. On termination a delayed task stops the engine and finishes the activity. A
 * separate local-broadcast path and HTTP requests in JabberSendCode handle join requests, where a
 * muted participant asks an admin for permission to speak.
 */
package com.dalvozo;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.elnovik.corporate.admin.MAIN.ConferenceIdGeneretor;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.cyrazo.network.CheckNetworkState;
import com.cyrazo.ngnstack.Engine;
import com.cyrazo.services.IScreenService;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import org.doubango.ngn.events.NgnInviteEventArgs;
import org.doubango.ngn.events.NgnMediaPluginEventArgs;
import org.doubango.ngn.media.NgnMediaType;
import org.doubango.ngn.model.NgnContact;
import org.doubango.ngn.services.INgnConfigurationService;
import org.doubango.ngn.services.INgnSipService;
import org.doubango.ngn.sip.NgnAVSession;
import org.doubango.ngn.sip.NgnInviteSession.InviteState;
import org.doubango.ngn.sip.NgnSipStack;
import org.doubango.ngn.utils.NgnConfigurationEntry;
import org.doubango.ngn.utils.NgnGraphicsUtils;
import org.doubango.ngn.utils.NgnStringUtils;
import org.doubango.ngn.utils.NgnTimer;
import org.doubango.ngn.utils.NgnUriUtils;

import org.json.JSONException;

public class ScreenAudioVideoCall extends Activity {

    /**
     * Formats elapsed milliseconds as minutes:seconds. The Date built from a duration is formatted
     * in the default time zone, so 75000 ms shows as 01:15 when the zone offset is a whole number
     * of hours.
     */
    static final SimpleDateFormat sDurationTimerFormat = new SimpleDateFormat("mm:ss");
    /**
     * Counts the blank packets pushed by mTimerTaskBlankPacket. It is static, so all instances of
     * this screen share it. It is reset to 0 in onCreate, by cancelBlankPacket, and when the task
     * stops itself.
     */
    static int mCountBlankPacket;
    /**
     * Reset to -1 in onCreate. The orientation listener calls applyCamRotation only when the
     * compensated rotation differs from this value.
     */
    static int mLastRotation;
    private LayoutInflater mInflater;
    private MyProxSensor mProxSensor;
    /**
     * Three timers: the in-call timer runs the duration task every second, the suicide timer runs
     * the finishing task once 1.5 s after termination, and the blank-packet timer runs its task
     * every 250 ms.
     */
    private final NgnTimer mTimerInCall = new NgnTimer();
    private final NgnTimer mTimerSuicide = new NgnTimer();
    private final NgnTimer mTimerBlankPacket = new NgnTimer();
    /**
     * These flags let each timer's task be scheduled at most once per screen. Scheduling a
     * TimerTask that is already scheduled or cancelled throws IllegalStateException, and so does
     * scheduling on a cancelled Timer.
     */
    private boolean mTimerInCallScheduled;
    private boolean mBlankPacketTimerUsed;
    private boolean mTimerSuicideScheduled;
    private PowerManager.WakeLock mWakeLock;
    private OrientationEventListener mListener;
    private AlertDialog mTransferDialog;
    private KeyguardManager.KeyguardLock mKeyguardLock;
    /**
     * Set true in onStart and cleared only by loadProxSensorView. While it is true, the in-call
     * views mute the microphone for users whose UserBlockStatusCode is not 1.
     */
    private volatile boolean isFirstTimeLoaded;
    private BroadcastReceiver callBroadCastReceiver;
    private View mViewTrying;
    private View mViewInCallVideo;
    private View mViewInAudioCall;
    private View mViewProxSensor;
    private View mViewTermwait;
    private TextView mTvInfo;
    /**
     * String form of the session id from the intent. onCreate parses it with -1 as the fallback.
     */
    private String sessionId;

    TextView mTvDuration;
    /**
     * The session this screen shows. onCreate takes a reference with incRef, and onDestroy clears
     * the session's context and releases the reference with decRef.
     */
    NgnAVSession mAVSession;
    /**
     * True for AudioVideo or Video media. It is recomputed on STARTED_OK media events and on
     * MEDIA_UPDATED invite events, because the media type can change during the call.
     */
    boolean mIsVideoCall;
    /**
     * Read once in onCreate from configuration, default false. It gates the orientation info
     * messages sent to the remote party.
     */
    boolean mSendDeviceInfo;
    /**
     * Last Configuration orientation sent through sendInfo. It is -1 until the first report, so
     * the first landscape or portrait value always differs from it.
     */
    int mLastOrientation;
    RelativeLayout mMainLayout;
    private FrameLayout mViewLocalVideoPreview;
    private FrameLayout mViewRemoteVideoPreview;
    private Bitmap mRemotePartyPhoto;
    private String mRemotePartyDisplayName;
    /**
     * Session of a remote transfer in progress. It is captured when an event for a different
     * session id reports REMOTE_TRANSFER_INPROGESS.
     */
    private NgnAVSession mAVTransfSession;

    private Button btn_end_call;
    private RelativeLayout btn_full_screen_chat;
    /**
     * The text of this button doubles as the state of the join flow: select-to-join, join,
     * send-request or waiting-for-permission. joinCallListener compares against these strings to
     * decide what a click does.
     */
    Button btn_join_call;

    /**
     * Shared by sendThisAsFeedBack: created and shown in onPreExecute, dismissed in onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * Reset to empty in onCreate. While it is empty, the chat button asks the web service for an
     * encoded chat parameter instead of building the URL from this field.
     */
    String conferenceID = "";
    /**
     * Static so that the value passed to makeCall reaches the new screen instance. Codes Z51 and
     * Z61 let the button join directly, Z52 and Z62 send a request, and any other value hides the
     * button unless the user status is 1.
     */
    static String permissionType = "";

    boolean isEnableDisableFullScreenClicked = false;
    /**
     * Three parallel lists of pending join requests. The same index holds one requester's display
     * name, user id and app id, so entries must always be added and removed together.
     */
    ArrayList pendingRequestName = new ArrayList();
    ArrayList pendingRequestUserID = new ArrayList();
    ArrayList pendingRequestAppID = new ArrayList();
    /**
     * The number passed to makeCall. It is sent as the conference id in chat and permission
     * requests, and set to null in onDestroy.
     */
    private static String remoteUri = "";
    /**
     * Set when the browser chat opens. onResume uses it to rebuild the in-call view once when the
     * user returns, then clears it.
     */
    private boolean isChatScreenOpened = false;

    // Timer for updating In-Call screen
    private final TimerTask mTimerTaskInCall = new TimerTask() {

        @Override
        public void run() {
            // The start time is read on the timer thread, and only the formatted text is posted to
            // the UI thread. The lock is the same TextView that performCommonActionInVideoView
            // locks before it nulls the field.
            if (mAVSession != null && mTvDuration != null) {
                synchronized (mTvDuration) {
                    // Elapsed time since the session started, held as a Date. For example, 125000
                    // ms since the start formats as 02:05.
                    final Date d = new Date(new Date().getTime() - mAVSession.getStartTime());
                    ScreenAudioVideoCall.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The field is read again on the UI thread and may be null by
                                // then. The catch absorbs that along with any other failure to
                                // update the text.
                                mTvDuration.setText(sDurationTimerFormat.format(d));
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            }
        }
    };

    // Timer for pushing blank packet
    private final TimerTask mTimerTaskBlankPacket = new TimerTask() {

        public void run() {
            // Pushes three blank packets in total. At the 250 ms period the ticks at 0, 250 and
            // 500 ms push a packet, and the 750 ms tick cancels the task and resets the counter.
            // The counter advances even when there is no session.
            if (mCountBlankPacket < 3) {
                if (mAVSession != null) {
                    mAVSession.pushBlankPacket();
                }
                mCountBlankPacket++;
            } else {
                this.cancel();
                mCountBlankPacket = 0;
            }
        }
    };

    /**
     * Runs once, 1.5 s after the call ends. On the UI thread it empties the layout, unregisters
     * from SIP, stops the configuration service and then the engine, and finishes the activity.
     */
    private final TimerTask mTimerTaskSuicide = new TimerTask() {
        @Override
        public void run() {
            ScreenAudioVideoCall.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMainLayout.removeAllViews();
                    Engine.getInstance().getSipService().unRegister();
                    Engine.getInstance().getConfigurationService().stop();
                    Engine.getInstance().stop();
                    finish();
                }
            });
        }
    };

    /**
     * Names the view currently in mMainLayout. The loaders compare against it to skip rebuilding a
     * view that is already shown.
     */
    enum ViewType {
        ViewNone,
        ViewTrying,
        ViewInCall,
        ViewProxSensor,
        ViewTermwait
    }

    /**
     * Hangs up on the session directly. The TERMINATING and TERMINATED invite events that follow
     * drive the termination view and the delayed finish.
     */
    View.OnClickListener endCallListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mAVSession.hangUpCall(); //Disconnect Call
        }
    };


    View.OnClickListener joinCallListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Decision order: if the user status is 1 or the button reads select-to-join, the
            // pending-request list opens. If the button reads waiting-for-permission, the click is
            // ignored. Otherwise, join-call text or code Z51/Z61 joins at once, and Z52/Z62 sends
            // request 601. The preference default is the key name itself, so an unset status never
            // equals "1".
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("UserStatus", MODE_PRIVATE);
            if (prefs.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("1")
                    || btn_join_call.getText().toString().equalsIgnoreCase(getResources().getString(R.string.string_select_to_join))) {
                selectDialogForDecesion(); // Admin picks a pending user to answer
            } else if (!btn_join_call.getText().toString().equalsIgnoreCase(getResources().getString(R.string.string_wating_for_permission))) {
                if (btn_join_call.getText().toString().equalsIgnoreCase(getResources().getString(R.string.string_join_call))
                        || permissionType.equalsIgnoreCase("Z51") || permissionType.equalsIgnoreCase("Z61")) {
                    // Join the call
                    if (mIsVideoCall) {
                        // Starting video here also cancels the blank-packet timer and shows the
                        // local preview.
                        startStopVideo(true);
                    }
                    // Joining undoes the mute applied when the in-call view first loaded. Hiding
                    // the button stops a second join click.
                    if (mAVSession.isMicrophoneMute()) {
                        mAVSession.setMicrophoneMute(false);
                    }
                    btn_join_call.setVisibility(View.GONE);
                } else if (permissionType.equalsIgnoreCase("Z52") || permissionType.equalsIgnoreCase("Z62")) {
                    JabberSendCode(0, "601", "", ""); // User asks the admin for permission to join
                }
            }
        }
    };

    /**
     * Registered on the app-local broadcast manager for REQUESTPERMISSION in onCreate and
     * unregistered in onDestroy. A missing "id" extra would make trim throw NullPointerException.
     */
    BroadcastReceiver GetRequestPermission = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String Id = intent.getStringExtra("id");
            if (Id.trim().equals("602")) { // A join request reached the admin; queue it for a decision
                String Userid = intent.getStringExtra("upid");
                String AppId = intent.getStringExtra("userappid");
                String ConfId = intent.getStringExtra("confid");
                String UserName = intent.getStringExtra("name");
                // A user id already in the list is ignored, so repeated requests from one
                // requester make one entry. The name is stripped of HTML before it is listed.
                if (!pendingRequestUserID.contains(Userid)) {
                    pendingRequestName.add(Html.fromHtml(UserName).toString());
                    pendingRequestUserID.add(Userid);
                    pendingRequestAppID.add(AppId);
                }
            } else if (Id.trim().equals("604")) {
                // For 604, mode 9 sets the button back to join-call text and mode 10 sets it to
                // send-request so the user may ask again. Any other mode leaves the text
                // unchanged, which keeps waiting-for-permission in place.
                String PermissionRequestStatusCode = intent.getStringExtra("mode");
                if (PermissionRequestStatusCode.trim().equalsIgnoreCase("9")) {
                    btn_join_call.setText(getResources().getString(R.string.string_join_call));
                } else if (PermissionRequestStatusCode.trim().equalsIgnoreCase("10")) {
                    btn_join_call.setText(getResources().getString(R.string.string_send_request));
                }
            }
        }
    };

    BroadcastReceiver GetPendingUserListRequest = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String PermissionRequestStatusCode = intent.getStringExtra("mode");
            if (PermissionRequestStatusCode.trim().equalsIgnoreCase("9")) {
                btn_join_call.setText(getResources().getString(R.string.string_join_call));
            } else if (PermissionRequestStatusCode.trim().equalsIgnoreCase("10")) {
                btn_join_call.setText(getResources().getString(R.string.string_send_request));
            }
        }
    };

    View.OnClickListener fullScreenChatListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no conference id, the chat parameters must first be encoded through the web
            // service in initializeChatView. Otherwise the page URL is built directly from the id.
            if (conferenceID.equals("")) {
                initializeChatView();
            } else {
                String url = Constant.pratinidhi + "pnlChatAV.aspx?_FK=" + conferenceID;
                openChatUrl(url);
            }
        }
    };

    /**
     * Starts as ViewNone, so the first loader call always installs its view.
     */
    private ViewType mCurrentView = ViewType.ViewNone;


    /**
     * Brings this screen to the front for an incoming session, passing the session id under the
     * key session-id. Always returns true.
     */
    public static boolean receiveCall(NgnAVSession avSession) {
        IScreenService screenService = ((Engine) (Engine.getInstance())).getScreenService();
        screenService.bringToFront(2, new String[][]{
                {"session-id", Long.toString(avSession.getId())},
        });
        return true;
    }

    /**
     * Places an outgoing call and opens this screen. permissionType and remoteUri are set first
     * because the new screen instance reads them. Returns false only when the number cannot form a
     * SIP URI; otherwise it returns the session's own makeCall result.
     */
    public static boolean makeCall(String number, NgnMediaType mediaType, String mpermissionType) {
        permissionType = mpermissionType;
        remoteUri = number;
        Engine engine = ((Engine) (Engine.getInstance()));
        INgnSipService sipService = engine.getSipService();
        INgnConfigurationService configurationService = engine.getConfigurationService();
        IScreenService screenService = engine.getScreenService();

        String sipUri = NgnUriUtils.makeValidSipUri(number);
        if (sipUri == null) {
            return false;
        }

        // Resolve telephone numbers through ENUM; keep the plain URI when that fails
        if (sipUri.startsWith("tel:")) {
            NgnSipStack sipStack = sipService.getSipStack();
            if (sipStack != null) {
                String phoneNumber = NgnUriUtils.getValidPhoneNumber(sipUri);
                if (phoneNumber != null) {
                    // The ENUM domain comes from configuration, with the literal shown as the
                    // default. A null ENUM answer keeps the tel: URI unchanged.
                    String enumUri = sipStack.dnsENUM("E2U+SIP", phoneNumber, configurationService.getString(NgnConfigurationEntry.GENERAL_ENUM_DOMAIN, "e164.org"));
                    if (enumUri != null) {
                        sipUri = enumUri;
                    }
                }
            }
        }

        // The session is created before the screen is shown, because the screen receives only its
        // id and looks it up in onCreate.
        NgnAVSession avSession = NgnAVSession.createOutgoingSession(sipService.getSipStack(), mediaType, GlobalValue.User_Id);
        avSession.setRemotePartyUri(sipUri);
        screenService.show(ScreenAudioVideoCall.class, Long.toString(avSession.getId()));
        // Any other active call is put on hold, so only the new call carries media.
        NgnAVSession inCallSession = NgnAVSession.getFirstActiveCallAndNot(avSession.getId());
        if (inCallSession != null) {
            inCallSession.holdCall();
        }
        return avSession.makeCall(sipUri);
    }

    // Accept the incoming call
    final boolean acceptCall() {
        if (mAVSession != null) {
            return mAVSession.acceptCall();
        } else {
            return false;
        }
    }

    // Hang up the current call
    final boolean hangUpCall() {
        if (mAVSession != null) {
            mAVSession.hangUpCall();
        }
        return false;
    }

    /**
     * Turns sending video and the local preview on or off, and does nothing for audio calls.
     * Turning video on cancels the blank-packet timer, since real frames now flow. The preview
     * view is detached from any previous parent first, because a View can have only one parent and
     * addView throws otherwise. The SurfaceView is ordered on top so it draws over the remote
     * video.
     */
    final void startStopVideo(boolean takeCallInVideo) {
        if (mIsVideoCall) {
            mAVSession.setSendingVideo(takeCallInVideo);
            if (mViewLocalVideoPreview != null) {
                mViewLocalVideoPreview.removeAllViews();
                if (takeCallInVideo) {
                    cancelBlankPacket();
                    View view = mAVSession.startVideoProducerPreview();
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        if (view instanceof SurfaceView) {
                            ((SurfaceView) view).setZOrderOnTop(true);
                        }
                        mViewLocalVideoPreview.addView(view);
                        mViewLocalVideoPreview.bringChildToFront(view);
                    }
                }
                // The preview frame is hidden when video is off and raised above its siblings
                // either way.
                mViewLocalVideoPreview.setVisibility(takeCallInVideo ? View.VISIBLE : View.GONE);
                mViewLocalVideoPreview.bringToFront();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hangUpCall(); // Leaving the screen ends the call
    }

    /**
     * Finishes at once if the id extra is missing or names no session, before any receiver is
     * registered. incRef here pairs with decRef in onDestroy. The orientation listener is created
     * only for video calls and is enabled in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audiovideocall_screen_audio_video);
        conferenceID = "";
        sessionId = getIntent().getStringExtra("id");
        if (NgnStringUtils.isNullOrEmpty(sessionId)) {
            finish();
            return;
        }

        // An unparsable id becomes -1. If getSession returns nothing for it, the screen finishes.
        mAVSession = NgnAVSession.getSession(NgnStringUtils.parseLong(sessionId, -1));
        if (mAVSession == null) {
            finish();
            return;
        }
        mAVSession.incRef();
        mAVSession.setContext(this);

        // The display name and photo come from the matching contact, with the photo resized to
        // getSizeInPixel(128) on both sides. Without a contact the name comes from the URI, and
        // "Unknown" replaces an empty result.
        NgnContact contact = Engine.getInstance().getContactService().getContactByUri(mAVSession.getRemotePartyUri());
        if (contact != null) {
            mRemotePartyDisplayName = contact.getDisplayName();
            mRemotePartyPhoto = contact.getPhoto();
            if (mRemotePartyPhoto != null) {
                mRemotePartyPhoto = NgnGraphicsUtils.getResizedBitmap(mRemotePartyPhoto, NgnGraphicsUtils.getSizeInPixel(128), NgnGraphicsUtils.getSizeInPixel(128));
            }
        } else {
            mRemotePartyDisplayName = NgnUriUtils.getDisplayName(mAVSession.getRemotePartyUri());
        }
        if (NgnStringUtils.isNullOrEmpty(mRemotePartyDisplayName)) {
            mRemotePartyDisplayName = "Unknown";
        }

        // Any media type other than audio/video or video is shown as an audio call
        mIsVideoCall = (this.mAVSession.getMediaType() == NgnMediaType.AudioVideo
                || this.mAVSession.getMediaType() == NgnMediaType.Video);

        mSendDeviceInfo = Engine.getInstance().getConfigurationService().getBoolean(NgnConfigurationEntry.GENERAL_SEND_DEVICE_INFO,
                false);
        // The static counters are reset here because an earlier instance of this screen may have
        // changed them.
        mCountBlankPacket = 0;
        mLastRotation = -1;
        mLastOrientation = -1;

        mInflater = LayoutInflater.from(this);


        // Global receiver for invite and media-plugin events from the SIP stack, removed in
        // onDestroy. Each handler checks the action again before acting.
        callBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                // Call Event
                if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
                    handleSipEvents(intent);
                }
                // Media plugin event
                else if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(action)) {
                    handleMediaEvent(intent);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
        intentFilter.addAction(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT);

        registerReceiver(this.callBroadCastReceiver, intentFilter);

        if (mIsVideoCall) {
            mListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // React only near the four upright/landscape positions
                    if (orientation > 345 || orientation < 15 ||
                            (orientation > 75 && orientation < 105) ||
                            (orientation > 165 && orientation < 195) ||
                            (orientation > 255 && orientation < 285)) {
                        // Only orientations inside one of the four 30-degree windows reach this
                        // line. For example, 40 degrees is ignored and 90 is processed. The
                        // rotation is applied only when it differs from the last one.
                        int rotation = ScreenAudioVideoCall.this.mAVSession.compensCamRotation(true);
                        if (rotation != mLastRotation) {
                            applyCamRotation(rotation);

                            // send device info
                            if (mSendDeviceInfo && ScreenAudioVideoCall.this.mAVSession != null) {
                                // Device info is sent only when the configuration orientation has
                                // also changed. The body uses the fixed text shown and the content
                                // type doubango/device-info.
                                final Configuration config = getResources().getConfiguration();
                                if (config.orientation != mLastOrientation) {
                                    mLastOrientation = config.orientation;
                                    switch (mLastOrientation) {
                                        case Configuration.ORIENTATION_LANDSCAPE:
                                            ScreenAudioVideoCall.this.mAVSession.sendInfo("orientation:landscape\r\nlang:fr-FR\r\n", "doubango/device-info");
                                            break;
                                        case Configuration.ORIENTATION_PORTRAIT:
                                            ScreenAudioVideoCall.this.mAVSession.sendInfo("orientation:portrait\r\nlang:fr-FR\r\n", "doubango/device-info");
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            };
        }

        mMainLayout = (RelativeLayout) this.findViewById(R.id.session_main_layout);
        loadView(); // it will check session status and load view respectively
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

        // This receiver uses the app-local broadcast manager, separate from the global receiver
        // above. Its action string must match the one the sender uses.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(GetRequestPermission, new IntentFilter("REQUESTPERMISSION"));
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and onStart acquired: receivers, timers, the blank-packet timer,
        // the wake lock and the session reference. The null checks matter when onCreate finished
        // early, before the receiver or session existed. The session's context is cleared before
        // decRef so it no longer points at this activity.
        super.onDestroy();
        if (callBroadCastReceiver != null) {
            unregisterReceiver(callBroadCastReceiver);
            callBroadCastReceiver = null;
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(GetRequestPermission);
        this.mTimerInCall.cancel();
        this.mTimerSuicide.cancel();
        cancelBlankPacket();
        if (this.mWakeLock != null && this.mWakeLock.isHeld()) {
            this.mWakeLock.release();
        }
        this.mWakeLock = null;
        if (this.mAVSession != null) {
            this.mAVSession.setContext(null);
            this.mAVSession.decRef();
        }
        remoteUri = null;
    }

    @Override
    protected void onPause() {
        // Stops the proximity sensor, the wake lock and orientation updates while the screen is in
        // the background. onResume restarts the sensor and orientation listener. The wake lock is
        // not acquired again, because onStart creates and acquires one only when none exists yet.
        super.onPause();
        if (this.mProxSensor != null) {
            this.mProxSensor.stop();
        }
        if (this.mWakeLock != null && this.mWakeLock.isHeld()) {
            this.mWakeLock.release();
        }
        if (this.mListener != null && this.mListener.canDetectOrientation()) {
            this.mListener.disable();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mProxSensor != null) {
            this.mProxSensor.start();
        }
        // Starts the one-second duration timer if the call is already connected on resume and the
        // task was never scheduled.
        if (mAVSession != null && mAVSession.getState() == InviteState.INCALL && !mTimerInCallScheduled) {
            this.mTimerInCall.schedule(mTimerTaskInCall, 0, 1000);
            mTimerInCallScheduled = true;
        }
        if (this.mListener != null && this.mListener.canDetectOrientation()) {
            this.mListener.enable();
        }
        // After returning from the browser chat, the in-call view is rebuilt unless the TV channel
        // panel flag is set.
        if (!Home.isFromtvChannelPanel) {
            if (isChatScreenOpened) {
                if (mIsVideoCall) {
                    loadCallInVideoView();
                } else {
                    loadInCallAudioView();
                }
                isChatScreenOpened = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the next in-call view load as the first, so the microphone mute applies to it.
        isFirstTimeLoaded = true;
        final KeyguardManager kmgr = AppController.getKeyguardManager();
        if (kmgr != null) {
            if (mKeyguardLock == null) {
                mKeyguardLock = kmgr.newKeyguardLock("sip");
            }
            // The keyguard is disabled only while the device is locked, and onStop enables it
            // again.
            if (kmgr.inKeyguardRestrictedInputMode()) {
                mKeyguardLock.disableKeyguard();
            }
        }

        final PowerManager pMgr = AppController.getPowerManager();
        if (pMgr != null && mWakeLock == null) {
            // A bright-screen wake lock that also wakes the device. It is created and acquired
            // once per instance.
            mWakeLock = pMgr.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "sip");
            if (mWakeLock != null) {
                mWakeLock.acquire();
            }
        }
        // The proximity helper is created only if AppController.isBuggyProximitySensor() returns
        // false. It is started in onResume.
        if (mProxSensor == null && !AppController.isBuggyProximitySensor()) {
            mProxSensor = new MyProxSensor(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
        }
    }

    /**
     * Records the rotation before sending it, so the orientation listener can skip repeats.
     * Nothing is stored when there is no session.
     */
    final void applyCamRotation(int rot) {
        if (mAVSession != null) {
            mLastRotation = rot;
            mAVSession.setRotation(rot);
        }
    }

    /**
     * Cancels the blank-packet timer and resets the counter, then sets mBlankPacketTimerUsed so
     * handleSipEvents never schedules it again. A cancelled Timer cannot accept new tasks, so the
     * flag also keeps later events from trying.
     */
    private void cancelBlankPacket() {
        if (mTimerBlankPacket != null) {
            this.mTimerBlankPacket.cancel();
            mCountBlankPacket = 0;
        }
        mBlankPacketTimerUsed = true;
    }

    /**
     * Acts only on STARTED_OK. The media type is read again and the view reloaded, because the
     * type may have changed since onCreate. A missing embedded event is ignored.
     */
    final void handleMediaEvent(final Intent intent) {
        final String action = intent.getAction();
        // media plugin event
        if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(action)) {
            final NgnMediaPluginEventArgs args = intent.getParcelableExtra(NgnMediaPluginEventArgs.EXTRA_EMBEDDED);
            if (args == null) {
                return;
            }
            switch (args.getEventType()) {
                case STARTED_OK:
                    mIsVideoCall = (this.mAVSession.getMediaType() == NgnMediaType.AudioVideo
                            || this.mAVSession.getMediaType() == NgnMediaType.Video);
                    loadView();
                    break;
            }
        }
    }

    final void handleSipEvents(final Intent intent) {
        if (mAVSession == null) {
            return;
        }
        final String action = intent.getAction();
        // Call Event
        if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
            final NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
            if (args == null) {
                return;
            }

            // Events for other sessions are ignored, except that a remote transfer in progress
            // records the transferring session.
            if (args.getSessionId() != mAVSession.getId()) {
                switch (args.getEventType()) {
                    case REMOTE_TRANSFER_INPROGESS:
                        mAVTransfSession = NgnAVSession.getSession(args.getSessionId());
                        break;
                }
                return;
            }

            // The view follows the session's current state, not the event type. An event arriving
            // after the state moved on therefore still shows the present view.
            switch (mAVSession.getState()) {
                case INCOMING:
                case INPROGRESS:
                case REMOTE_RINGING:
                    loadTryingView();  // Trying view for both incoming and outgoing sessions
                    break;

                case EARLY_MEDIA:
                case INCALL: // call established
                    // Ringing stops once early media or the call itself is up. The speakerphone is
                    // turned on for both audio and video calls.
                    Engine.getInstance().getSoundService().stopRingTone();
                    if (mIsVideoCall) {
                        this.mAVSession.setSpeakerphoneOn(true);
                    }
                    this.mAVSession.setSpeakerphoneOn(true);
                    loadInCallView(false); // only loads the in-call view if it is not already shown

                    if (this.mAVSession != null) {
                        // Camera rotation is applied again on every in-call event.
                        applyCamRotation(this.mAVSession.compensCamRotation(true));
                        // blank packets only while no video is sent: starting video (TV panel) cancels them
                        if (!this.mAVSession.isSendingVideo() && !mBlankPacketTimerUsed) {
                            this.mTimerBlankPacket.schedule(mTimerTaskBlankPacket, 0, 250);
                            mBlankPacketTimerUsed = true;
                        }

                        // Only audio calls start the duration timer here. For video calls,
                        // onResume starts it when the call is connected on resume.
                        if (!mIsVideoCall && !mTimerInCallScheduled) {
                            this.mTimerInCall.schedule(mTimerTaskInCall, 0, 1000);
                            mTimerInCallScheduled = true;
                        }
                    }
                    // Audio calls release the bright wake lock once connected, while video calls
                    // keep it.
                    if (!mIsVideoCall) {
                        if (this.mWakeLock != null && this.mWakeLock.isHeld()) {
                            this.mWakeLock.release();
                        }
                    }
                    switch (args.getEventType()) {
                        case MEDIA_UPDATED:
                            this.mIsVideoCall = (this.mAVSession.getMediaType() == NgnMediaType.AudioVideo
                                    || this.mAVSession.getMediaType() == NgnMediaType.Video);
                            if (mIsVideoCall) {
                                loadCallInVideoView(); // media switched during the call
                            } else {
                                loadInCallAudioView();
                            }

                            break;
                    }
                    break;
                // Termination dismisses any transfer dialog, schedules the finishing task once,
                // stops the duration task and the blank-packet timer, shows the reason phrase, and
                // releases the wake lock.
                case TERMINATING:
                case TERMINATED:
                {
                    if (this.mTransferDialog != null) {
                        this.mTransferDialog.cancel();
                        this.mTransferDialog = null;
                    }

                    if (!mTimerSuicideScheduled) {
                        mTimerSuicideScheduled = true;
                        // For example, if termination is seen at time t, the activity finishes at
                        // about t + 1500 ms. A TERMINATED event after TERMINATING does not
                        // schedule it again, because the flag is already set.
                        this.mTimerSuicide.schedule(this.mTimerTaskSuicide, new Date(new Date().getTime() + 1500));
                    }
                    this.mTimerTaskInCall.cancel();
                    this.mTimerBlankPacket.cancel();
                    loadTermView(args.getPhrase());
                    if (this.mWakeLock != null && this.mWakeLock.isHeld()) {
                        this.mWakeLock.release();
                    }

                    break;
                }

            }
        }
    }

    // Requests an encoded chat URL for this conference and opens it
    final void initializeChatView() {
        // Builds one _FK parameter whose value is a query-style string: a head of Video Chat or
        // Audio Chat by call type, the app id, the user id, and remoteUri as the conference id.
        // invokeWS encodes it and opens the page.
        List _params1 = new ArrayList(2);
        String headId;
        if (mIsVideoCall) {
            headId = "Video Chat";
        } else {
            headId = "Audio Chat";
        }
        _params1.add(new BasicNameValuePair("_FK", "HeadId=" + headId + "&AppID=" + GlobalValue.AppId
                + "&UPID=" + GlobalValue.User_Id + "&IsSecured=1&ConfId=" + remoteUri));

        invokeWS(_params1);
    }

    // Opens the chat page in a browser
    final void openChatUrl(String weburl) {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(weburl));
        startActivity(browse);
        // The flag set here makes onResume rebuild the call view when the user returns from the
        // browser.
        isChatScreenOpened = true;
    }

    /**
     * Sets the join button's starting text from the user status and permissionType;
     * joinCallListener later reads that text. It must run after the in-call view is attached,
     * because the buttons are looked up through the activity's view tree.
     */
    private void initializeWidgets() {
        btn_end_call = (Button) findViewById(R.id.btn_end_call);
        btn_join_call = (Button) findViewById(R.id.btn_join_call);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("UserStatus", MODE_PRIVATE);
        if (prefs.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("1")) {
            btn_join_call.setText(R.string.string_select_to_join);
        } else {
            if (permissionType.equalsIgnoreCase("Z51") || permissionType.equalsIgnoreCase("Z61")) {
                btn_join_call.setText(getResources().getString(R.string.string_join_call));
            } else if (permissionType.equalsIgnoreCase("Z52") || permissionType.equalsIgnoreCase("Z62")) {
                btn_join_call.setText(getResources().getString(R.string.string_send_request));
            } else {
                btn_join_call.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses between two layouts. Normally it shows the video view with local preview, chat and
     * join buttons. When Home.isFromtvChannelPanel is set, it shows a panel layout that always
     * sends video and offers only hang-up. mViewInCallVideo is inflated once, so whichever layout
     * was built first is reused later.
     */
    private void loadCallInVideoView() {

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("UserStatus", MODE_PRIVATE);
        if (!Home.isFromtvChannelPanel) {
            if (this.mViewInCallVideo == null) {
                this.mViewInCallVideo = this.mInflater.inflate(R.layout.audiovideocall_in_video_call, null);
            }
            if (isFirstTimeLoaded) {
                if (!prefs.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("1")) {
                    if (!mAVSession.isMicrophoneMute()) {
                        mAVSession.setMicrophoneMute(true);
                    }
                }
            }

            btn_full_screen_chat = (RelativeLayout) mViewInCallVideo.findViewById(R.id.rr_full_screen_chat_button);

            // Passing through loadProxSensorView clears isFirstTimeLoaded after the mute above, so
            // later reloads do not mute again. The video view then replaces the cover view.
            loadProxSensorView();

            this.mViewLocalVideoPreview = (FrameLayout) this.mViewInCallVideo.findViewById(R.id.frameLayout_in_call_local_video_producer);
            this.mViewRemoteVideoPreview = (FrameLayout) this.mViewInCallVideo.findViewById(R.id.frameLayout_in_call_video_consumer);

            performCommonActionInVideoView();

            // For users with status 1, the local preview is set to match whether video is already
            // being sent.
            if (prefs.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("1")) {
                startStopVideo(mAVSession.isSendingVideo());
            }

            this.mCurrentView = ViewType.ViewInCall;


            initializeWidgets();

            btn_end_call.setOnClickListener(endCallListener);
            btn_join_call.setOnClickListener(joinCallListener);
            btn_full_screen_chat.setOnClickListener(fullScreenChatListener);


        } else {
            if (this.mViewInCallVideo == null) {
                this.mViewInCallVideo = this.mInflater.inflate(R.layout.avscreen_in_video_call, null);
            }
            ((VideoView) mViewInCallVideo.findViewById(R.id.video_view)).setVisibility(View.GONE);
            // The panel layout hides its video_view and shows the consumer frame in which
            // loadVideoPreview places the remote video.
            this.mViewRemoteVideoPreview = (FrameLayout) this.mViewInCallVideo.findViewById(R.id.frameLayout_panel_video_consumer);
            this.mViewRemoteVideoPreview.setVisibility(View.VISIBLE);
            this.mViewLocalVideoPreview = (FrameLayout) this.mViewInCallVideo.findViewById(R.id.frameLayout_panel_local_video_producer);

            performCommonActionInVideoView();
            startStopVideo(true);
            this.mCurrentView = ViewType.ViewInCall;


            // This local button belongs to the panel layout. The btn_end_call field stays
            // untouched on this path.
            Button btn_end_call = (Button) mViewInCallVideo.findViewById(R.id.btn_end_call_panel);
            btn_end_call.setText("");
            btn_end_call.setBackgroundResource(R.drawable.hangup);
            btn_end_call.setVisibility(View.VISIBLE);
            btn_end_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hangUpCall(); //Disconnect Call
                }
            });
        }
    }

    /**
     * Applies the same first-load mute rule as the video view. isFirstTimeLoaded stays set on this
     * path, because only loadProxSensorView clears it.
     */
    private void loadInCallAudioView() {

        if (this.mViewInAudioCall == null) {
            this.mViewInAudioCall = this.mInflater.inflate(R.layout.in_call_audio, null);
        }
        if (isFirstTimeLoaded) {

            SharedPreferences prefs = getApplicationContext().getSharedPreferences("UserStatus", MODE_PRIVATE);
            if (!prefs.getString("UserBlockStatusCode", "UserBlockStatusCode").equals("1")) {
                if (!mAVSession.isMicrophoneMute()) {
                    mAVSession.setMicrophoneMute(true);
                }
            }

        }
        btn_full_screen_chat = (RelativeLayout) mViewInAudioCall.findViewById(R.id.rr_full_screen_chat_button);


        this.mMainLayout.removeAllViews();
        this.mMainLayout.addView(this.mViewInAudioCall);


        this.mCurrentView = ViewType.ViewInCall;


        initializeWidgets();


        btn_end_call.setOnClickListener(endCallListener);
        btn_join_call.setOnClickListener(joinCallListener);
        btn_full_screen_chat.setOnClickListener(fullScreenChatListener);
    }

    /**
     * Reloads only when another view is showing or when the argument forces it. For example, a
     * second INCALL event while the in-call view is shown does nothing.
     */
    private void loadInCallView(boolean takeCallInAudio) {
        if (this.mCurrentView != ViewType.ViewInCall || takeCallInAudio) {
            if (mIsVideoCall) {
                loadCallInVideoView();
            } else {
                loadInCallAudioView();
            }

        }
    }

    /**
     * Covers the screen while the sensor reports the device is near. The cover view is inflated
     * once and reused, and setting mCurrentView lets the next loadView restore the call view.
     */
    final void loadProxSensorView() {
        if (this.mCurrentView != ViewType.ViewProxSensor) {
            if (this.mViewProxSensor == null) {
                this.mViewProxSensor = mInflater.inflate(R.layout.av_proximity_sensor, null);
            }
            this.mMainLayout.removeAllViews();
            this.mMainLayout.addView(this.mViewProxSensor);
            this.mCurrentView = ViewType.ViewProxSensor;
            if (this.isFirstTimeLoaded) {
                isFirstTimeLoaded = false;
            }
        }
    }

    /**
     * The info text is updated even when the termination view is already showing, so a later
     * event's phrase replaces an earlier one; the rest is set up only once. The accept and hang-up
     * buttons are hidden because the call is over. The TV panel flag is cleared on every call,
     * panel or not.
     */
    private void loadTermView(String phrase) {
        if (!Home.isFromtvChannelPanel) {
            if (this.mViewTermwait == null) {
                this.mViewTermwait = mInflater.inflate(R.layout.screen_term_wait, null);
            }

            this.mTvInfo = (TextView) mViewTermwait.findViewById(R.id.screen_term_wait_textView_info);
            this.mTvInfo.setText(NgnStringUtils.isNullOrEmpty(phrase) ? getString(R.string.session_term_wait_session_completed) : phrase);

            if (mCurrentView == ViewType.ViewTermwait) {
                return;
            }

            TextView tvName = (TextView) this.mViewTermwait.findViewById(R.id.screen_term_wait_textView_remote_party);
            ImageView ivPhoto = (ImageView) this.mViewTermwait.findViewById(R.id.screen_term_wait_imageView_photo);
            View btnAccept = this.mViewTermwait.findViewById(R.id.screen_term_wait_imageButton_call_accept);
            View btnHangUp = this.mViewTermwait.findViewById(R.id.screen_term_wait_imageButton_call_hang_up);

            btnAccept.setVisibility(View.GONE);
            btnHangUp.setVisibility(View.GONE);
            this.mViewTermwait.setBackgroundResource(R.drawable.want_call);

            tvName.setText(mRemotePartyDisplayName);
            if (mRemotePartyPhoto != null) {
                ivPhoto.setImageBitmap(mRemotePartyPhoto);
            }

            this.mMainLayout.removeAllViews();
            this.mMainLayout.addView(this.mViewTermwait);
            this.mCurrentView = ViewType.ViewTermwait;
        }
        Home.isFromtvChannelPanel = false;
    }


    /**
     * Uses the same layout as the termination view, but as its own inflated instance. Incoming
     * calls show ringing with accept and hang-up; any other state shows trying and hides accept.
     * Nothing happens while the TV panel flag is set.
     */
    private void loadTryingView() // Shown while an incoming or outgoing call is being set up
    {
        if (!Home.isFromtvChannelPanel) {
            if (this.mCurrentView == ViewType.ViewTrying) {
                return;
            }
            if (this.mViewTrying == null) {
                this.mViewTrying = mInflater.inflate(R.layout.screen_term_wait, null);
            }

            this.mTvInfo = (TextView) mViewTrying.findViewById(R.id.screen_term_wait_textView_info);
            TextView tvName = (TextView) this.mViewTrying.findViewById(R.id.screen_term_wait_textView_remote_party);
            final ImageButton btnAccept = (ImageButton) this.mViewTrying.findViewById(R.id.screen_term_wait_imageButton_call_accept);
            ImageButton btnHangUp = (ImageButton) this.mViewTrying.findViewById(R.id.screen_term_wait_imageButton_call_hang_up);
            ImageView ivPhoto = (ImageView) this.mViewTrying.findViewById(R.id.screen_term_wait_imageView_photo);

            btnHangUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hangUpCall();
                }
            });

            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenAudioVideoCall.this.acceptCall();
                }
            });

            switch (mAVSession.getState()) {
                case INCOMING:   // incoming call not yet accepted
                    this.mTvInfo.setText(R.string.session_term_wait_ringing);
                    break;
                default: // outgoing call still being set up
                    this.mTvInfo.setText(getString(R.string.session_term_wait_tring));
                    btnAccept.setVisibility(View.GONE);
                    break;
            }


            tvName.setText(mRemotePartyDisplayName);
            if (mRemotePartyPhoto != null) {
                ivPhoto.setImageBitmap(mRemotePartyPhoto);
            }

            this.mMainLayout.removeAllViews();
            this.mMainLayout.addView(this.mViewTrying);
            this.mCurrentView = ViewType.ViewTrying;
        }
    }

    private void loadVideoPreview() {
        // Puts the session's remote video view into the consumer frame. The view is detached from
        // any previous parent first, because a view can belong to only one ViewGroup.
        this.mViewRemoteVideoPreview.removeAllViews();

        // prepare video consumer (remote video)
        View view = this.mAVSession.startVideoConsumerPreview();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            this.mViewRemoteVideoPreview.addView(view);
        }
    }

    /**
     * Nulls mTvDuration under its lock, so the duration task, which locks the same object, no
     * longer writes into a layout being replaced. It then installs the video view and the remote
     * preview.
     */
    private void performCommonActionInVideoView() {
        if (mTvDuration != null) {
            synchronized (mTvDuration) {
                mTvDuration = null;
            }
        }
        mTvInfo = null;
        mMainLayout.removeAllViews();
        mMainLayout.addView(mViewInCallVideo);
        loadVideoPreview();
    }

    // Loads the view matching the current call state
    final void loadView() {
        switch (this.mAVSession.getState()) {
            case INCOMING:
            case INPROGRESS:
            case REMOTE_RINGING:

                loadTryingView();
                break;

            case EARLY_MEDIA:
            case INCALL:
                this.loadInCallView(false);
                break;

            // NONE and any state not listed fall through to the termination view with the default
            // session-completed text.
            case TERMINATED:
            case TERMINATING:
            case NONE:
            default:
                this.loadTermView(null);
                break;
        }
    }


    /**
     * Switches between the proximity cover and the state view: any reading below the sensor's
     * maximum range counts as near. start is called from onResume and stop from onPause, and start
     * does nothing while a sensor is already held.
     */
    static class MyProxSensor implements SensorEventListener {
        private final ScreenAudioVideoCall mAVScreen;
        private final SensorManager mSensorManager;
        private Sensor mSensor;
        private float mMaxRange;

        MyProxSensor(ScreenAudioVideoCall AVScreen) {
            this.mAVScreen = AVScreen;
            this.mSensorManager = AppController.getSensorManager();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                if (this.mAVScreen != null && event.values != null && event.values.length > 0) {
                    // For example, with a maximum range of 5, a reading of 0 loads the cover and a
                    // reading of 5 reloads the view for the call state.
                    if (event.values[0] < mMaxRange) {
                        this.mAVScreen.loadProxSensorView();
                    } else {
                        this.mAVScreen.loadView();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        void start() {
            if (this.mSensorManager != null && this.mSensor == null) {
                this.mSensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                if (this.mSensor != null) {
                    this.mMaxRange = this.mSensor.getMaximumRange();
                    this.mSensorManager.registerListener(this, this.mSensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }

        void stop() {
            if (this.mSensorManager != null && this.mSensor != null) {
                this.mSensorManager.unregisterListener(this);
                // Clearing the sensor lets start register it again on the next resume.
                this.mSensor = null;
            }
        }
    }


    /**
     * Posts the chat parameters to the encoder service. A non-null reply becomes the _FK value of
     * the chat page URL, which then opens in the browser. The custom dialog gets show(1) before
     * the request and show(0) after it. Exceptions are printed and nothing opens.
     */
    public void invokeWS(List param) {
        final CustomDialogClass cdc = new CustomDialogClass(this);
        cdc.show(1);
        try {
            String value = PostUrlConnection.makePostRequest("http://webservices.example/WebServices/UrlEncoder.asmx/SetUrlReq", param);
            cdc.show(0);
            if (value != null) {
                String url = Constant.pratinidhi + "pnlChatAV.aspx?_FK=" + value;
                openChatUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Lists the pending requesters' names. The tapped row's index is passed to DecesionDialog,
     * where it indexes all three pending lists. If none are pending, a toast says so.
     */
    public void selectDialogForDecesion() {
        if (!pendingRequestName.isEmpty()) {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setIcon(R.drawable.ic_launcher);
            alert.setTitle(getResources().getString(R.string.string_for_list_selection));
            final ArrayAdapter<String> adbUserList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
            adbUserList.addAll(pendingRequestName);
            alert.setAdapter(adbUserList, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DecesionDialog(which); // which is the index of the chosen pending request
                }
            });
            alert.show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.string_no_request_pending), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Either button sends mode 9 or 10 with the requester's app and user ids, then removes the
     * same index from all three lists so they stay aligned. For example, with requests [A, B],
     * answering index 0 leaves [B] at index 0.
     */
    public void DecesionDialog(final int index) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(getResources().getString(R.string.string_permission_title));

        builder.setPositiveButton(getResources().getString(R.string.string_permit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JabberSendCode(9, "", pendingRequestAppID.get(index).toString(), pendingRequestUserID.get(index).toString()); // Admin grants the request
                pendingRequestName.remove(index);
                pendingRequestUserID.remove(index);
                pendingRequestAppID.remove(index);
                dialog.dismiss();

            }
        });

        builder.setNegativeButton(getResources().getString(R.string.string_deny), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JabberSendCode(10, "", pendingRequestAppID.get(index).toString(), pendingRequestUserID.get(index).toString()); // Admin denies the request
                pendingRequestName.remove(index);
                pendingRequestUserID.remove(index);
                pendingRequestAppID.remove(index);
                dialog.dismiss();

            }
        });
        builder.show();
    }


    // Sends a join request (601) or the admin's answer (603, mode 9 = permit, 10 = deny)
    public void JabberSendCode(int mode, String Id, String userappid, String userupid) {

        int Requestfor;
        String ServiceUrl;
        // Id 601 builds a join request from this user. Otherwise only modes 9 and 10 send a 603
        // answer for the given requester, and any other mode sends nothing. For example,
        // JabberSendCode(10, "", app, up) sends ID 603 with mode=10.
        if (Id.equals("601")) {
            Requestfor = 74;
            ServiceUrl = "http://portal.example/service.aspx?Requestfor=" + Requestfor + "&ID=" + Id + "&userupid=" + GlobalValue.User_Id
                    + "&confid=" + remoteUri + "&appid=" + GlobalValue.AppId;
            sendThisAsFeedBack(ServiceUrl, "601");  // User asks the admin to join the call
        } else {
            if (mode == 9 || mode == 10) {
                Requestfor = 75;
                ServiceUrl = "http://portal.example/service.aspx?Requestfor=" + Requestfor + "&ID=" + "603" + "&userupid=" + userupid
                        + "&confid=" + remoteUri + "&appid=" + GlobalValue.AppId + "&userappid=" + userappid +
                        "&mode=" + mode;
                sendThisAsFeedBack(ServiceUrl, "603");
            }
        }
    }

    /**
     * Without a network connection, only a toast is shown. Otherwise the request runs off the UI
     * thread between the progress dialog shown in onPreExecute and dismissed in onPostExecute. A
     * JSONException yields null, so the button keeps its text.
     */
    private void sendThisAsFeedBack(final String feedbackUrl, final String id) { // Calls the permission service in the background

        if (CheckNetworkState.isNetworkAvailable(this)) {

            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {

                    String userAppPermission = null;
                    try {
                        userAppPermission = ConferenceIdGeneretor.getConferenceId(feedbackUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return userAppPermission;

                }

                @Override
                protected void onPostExecute(String temp_id) {
                    super.onPostExecute(temp_id);
                    if (temp_id != null) {
                        // A reply to 601 sets the button to waiting-for-permission.
                        // joinCallListener then ignores clicks until a 604 broadcast changes the
                        // text.
                        if (id.trim().equals("601")) {
                            btn_join_call.setText(getResources().getString(R.string.string_wating_for_permission));
                        } else if (id.trim().equals("603")) {

                        }
                    }
                    progressDialog.dismiss();
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog = new ProgressDialog(ScreenAudioVideoCall.this);
                    progressDialog.setMessage(getResources().getString(R.string.progressdialog_fetching_category_wait));
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            }.execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.string_network_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
