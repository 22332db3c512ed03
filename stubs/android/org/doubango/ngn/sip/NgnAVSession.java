// Stand-in for the doubango SIP/video call stack (not served by any registry): an audio/video call
// and the registry of calls by id. It carries no media: mute, speaker and video are flags, the
// video previews are plain views. Each state change is broadcast through the app's context as
// NgnInviteEventArgs.ACTION_INVITE_EVENT. The SIP server's side of a call is
// takeIncomingSession (a call arrives), remoteAccept and remoteHangUp (the other party answers or
// hangs up).
package org.doubango.ngn.sip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.doubango.ngn.NgnEngine;
import org.doubango.ngn.events.NgnEventArgs;
import org.doubango.ngn.events.NgnInviteEventArgs;
import org.doubango.ngn.events.NgnInviteEventTypes;
import org.doubango.ngn.events.NgnMediaPluginEventArgs;
import org.doubango.ngn.events.NgnMediaPluginEventTypes;
import org.doubango.ngn.media.NgnMediaType;
import org.doubango.ngn.utils.NgnPredicate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NgnAVSession extends NgnInviteSession {

    private static final Map<Long, NgnAVSession> sessions = new LinkedHashMap<Long, NgnAVSession>();

    private final String localUserId;
    private volatile Context context;
    private int refCount;
    private long startTime = System.currentTimeMillis();
    private boolean localHeld;
    private boolean microphoneMute;
    private boolean speakerphoneOn;
    private boolean sendingVideo;
    private int rotation;
    private View producerView;
    private View consumerView;

    private NgnAVSession(NgnSipStack stack, NgnMediaType mediaType, String localUserId) {
        super(stack, mediaType);
        this.localUserId = localUserId;
        synchronized (sessions) {
            sessions.put(getId(), this);
        }
    }

    // ---- registry ----

    public static NgnAVSession createOutgoingSession(NgnSipStack stack, NgnMediaType mediaType, String localUserId) {
        return new NgnAVSession(stack, mediaType, localUserId);
    }

    // Server side: a call from remotePartyUri reaches this device. Only a registered stack gets
    // calls; the session starts INCOMING with the ring tone on and is broadcast as INCOMING.
    public static NgnAVSession takeIncomingSession(NgnSipStack stack, NgnMediaType mediaType, String remotePartyUri) {
        if (stack == null || !stack.isRegistered()) {
            return null;
        }
        NgnAVSession session = new NgnAVSession(stack, mediaType, null);
        session.setRemotePartyUri(remotePartyUri);
        session.setState(InviteState.INCOMING);
        NgnEngine.getInstance().getSoundService().startRingTone();
        session.sendInviteEvent(NgnInviteEventTypes.INCOMING, "Incoming call");
        return session;
    }

    public static NgnAVSession getSession(long id) {
        synchronized (sessions) {
            return sessions.get(id);
        }
    }

    public static NgnAVSession getSession(NgnPredicate<NgnAVSession> predicate) {
        for (NgnAVSession session : snapshot()) {
            if (predicate.apply(session)) {
                return session;
            }
        }
        return null;
    }

    public static int getSize(NgnPredicate<NgnAVSession> predicate) {
        int size = 0;
        for (NgnAVSession session : snapshot()) {
            if (predicate.apply(session)) {
                size++;
            }
        }
        return size;
    }

    public static NgnAVSession getFirstActiveCallAndNot(long id) {
        for (NgnAVSession session : snapshot()) {
            if (session.getId() != id && session.isActive()) {
                return session;
            }
        }
        return null;
    }

    private static List<NgnAVSession> snapshot() {
        synchronized (sessions) {
            return new ArrayList<NgnAVSession>(sessions.values());
        }
    }

    // a session leaves the registry when nobody holds it any more and its call is over
    public synchronized void incRef() {
        refCount++;
    }

    public synchronized void decRef() {
        refCount--;
        if (refCount <= 0 && !isActive()) {
            synchronized (sessions) {
                sessions.remove(getId());
            }
        }
    }

    // ---- call control ----

    public String getLocalUserId() {
        return localUserId;
    }

    public synchronized boolean makeCall(String remoteUri) {
        if (getState() != InviteState.NONE) {
            return false;
        }
        setRemotePartyUri(remoteUri);
        NgnSipStack stack = getStack();
        if (stack == null || !stack.isRegistered()) {
            terminate("Not registered");
            return false;
        }
        setState(InviteState.INPROGRESS);
        sendInviteEvent(NgnInviteEventTypes.INPROGRESS, "Call in progress");
        setState(InviteState.REMOTE_RINGING);
        sendInviteEvent(NgnInviteEventTypes.RINGING, "Ringing");
        return true;
    }

    public synchronized boolean acceptCall() {
        if (getState() != InviteState.INCOMING) {
            return false;
        }
        NgnEngine.getInstance().getSoundService().stopRingTone();
        connect();
        return true;
    }

    // Server side: the called party answers.
    public synchronized boolean remoteAccept() {
        InviteState state = getState();
        if (state != InviteState.INPROGRESS && state != InviteState.REMOTE_RINGING && state != InviteState.EARLY_MEDIA) {
            return false;
        }
        connect();
        return true;
    }

    public synchronized boolean hangUpCall() {
        if (!isActive()) {
            return false;
        }
        terminate(null);
        return true;
    }

    // Server side: the other party hangs up (or declines).
    public synchronized boolean remoteHangUp() {
        if (!isActive()) {
            return false;
        }
        terminate("Call ended by the other party");
        return true;
    }

    public synchronized boolean holdCall() {
        if (getState() != InviteState.INCALL || localHeld) {
            return false;
        }
        localHeld = true;
        sendInviteEvent(NgnInviteEventTypes.LOCAL_HOLD_OK, "Call on hold");
        return true;
    }

    public synchronized boolean isLocalHeld() {
        return localHeld;
    }

    // the stand-in's other party never puts the call on hold
    public boolean isRemoteHeld() {
        return false;
    }

    public synchronized long getStartTime() {
        return startTime;
    }

    // Sends a SIP INFO to the other party; it is accepted while the call lasts.
    public boolean sendInfo(String content, String contentType) {
        return isActive();
    }

    private void connect() {
        startTime = System.currentTimeMillis();
        setState(InviteState.INCALL);
        sendInviteEvent(NgnInviteEventTypes.CONNECTED, "In call");
        Context ctx = broadcastContext();
        if (ctx != null) {
            Intent intent = new Intent(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT);
            intent.putExtra(NgnEventArgs.EXTRA_EMBEDDED, new NgnMediaPluginEventArgs(getId(), NgnMediaPluginEventTypes.STARTED_OK));
            ctx.sendBroadcast(intent);
        }
    }

    private void terminate(String phrase) {
        NgnEngine.getInstance().getSoundService().stopRingTone();
        setState(InviteState.TERMINATED);
        sendInviteEvent(NgnInviteEventTypes.TERMINATED, phrase);
    }

    private void sendInviteEvent(NgnInviteEventTypes type, String phrase) {
        Context ctx = broadcastContext();
        if (ctx != null) {
            Intent intent = new Intent(NgnInviteEventArgs.ACTION_INVITE_EVENT);
            intent.putExtra(NgnEventArgs.EXTRA_EMBEDDED, new NgnInviteEventArgs(getId(), type, phrase));
            ctx.sendBroadcast(intent);
        }
    }

    private Context broadcastContext() {
        NgnSipStack stack = getStack();
        return stack != null ? stack.getContext() : context;
    }

    // ---- device side: screen, audio and video flags ----

    public synchronized void setContext(Context context) {
        this.context = context;
        if (context == null) {
            producerView = null;
            consumerView = null;
        }
    }

    public synchronized boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public synchronized void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    public synchronized boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }

    public synchronized void setSpeakerphoneOn(boolean on) {
        speakerphoneOn = on;
    }

    public synchronized boolean isSendingVideo() {
        return sendingVideo;
    }

    public synchronized void setSendingVideo(boolean sending) {
        sendingVideo = sending;
    }

    // own camera picture; null when there is no screen or the call has no video
    public synchronized View startVideoProducerPreview() {
        if (context == null || getMediaType() == NgnMediaType.Audio) {
            return null;
        }
        if (producerView == null || producerView.getContext() != context) {
            producerView = new View(context);
        }
        return producerView;
    }

    // other party's picture; null when there is no screen or the call has no video
    public synchronized View startVideoConsumerPreview() {
        if (context == null || getMediaType() == NgnMediaType.Audio) {
            return null;
        }
        if (consumerView == null || consumerView.getContext() != context) {
            consumerView = new View(context);
        }
        return consumerView;
    }

    // no media flows through the stand-in, so there is no video packet to send
    public void pushBlankPacket() {
    }

    // Degrees the camera picture must turn to stay upright: against the display's rotation for
    // the preview, with it otherwise. 0 without a screen.
    public int compensCamRotation(boolean preview) {
        Context ctx = context;
        if (ctx == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        int degrees = 90 * windowManager.getDefaultDisplay().getRotation();
        return preview ? (360 - degrees) % 360 : degrees;
    }

    public synchronized void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public synchronized int getRotation() {
        return rotation;
    }
}
