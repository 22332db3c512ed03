package com.dalvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import com.cyrazo.ngnstack.Engine;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.R;
import GlobalValue.GlobalValue;
import com.elnovik.corporate.change.UserBlock;
import java.util.HashMap;
import java.util.Map;
import org.doubango.ngn.media.NgnMediaType;
import org.doubango.ngn.sip.NgnAVSession;
import org.doubango.ngn.sip.NgnInviteSession.InviteState;
import org.doubango.ngn.utils.NgnConfigurationEntry;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void backendAnewAndANewProcess() {
        StandIn.reset();
        GlobalValue.User_Id = "";
        UserBlock.code = "";
    }

    @After
    public void hangUpEveryCall() {
        NgnAVSession active;
        while ((active = NgnAVSession.getSession(s -> s != null && s.isActive())) != null) {
            active.hangUpCall();
        }
    }

    /** Logs in a registered citizen (user status 0). */
    private static void logInCitizen() throws Exception {
        Map<String, String> user = new HashMap<>();
        user.put("UPID", "9000000005");
        user.put("Mob", "9000000005");
        user.put("Password", "citizen5");
        user.put("Name", "Asha");
        user.put("Verified", "1");
        user.put("Status", "0");
        StandIn.table("users").add(user);
        AppHost.logIn("9000000005", "citizen5");
    }

    /** Home as AllAppCarrierList and the session list open it: call type, number and permission code. */
    private static Intent call(int callType, String number, String permissionType) {
        return new Intent(RuntimeEnvironment.getApplication(), Home.class).putExtra("callType", callType)
                .putExtra("callingNumber", number).putExtra("permissionType", permissionType);
    }

    private static NgnAVSession session(Activity screen) {
        return NgnAVSession.getSession(Long.parseLong(screen.getIntent().getStringExtra("id")));
    }

    @Test
    public void placesAVideoCallFollowsItAndHangsUp() throws Exception {
        AppHost.logIn("9000000001", "admin1234");
        Activity screen = AppHost.launch(call(2, "4455", "Z51"));

        assertTrue(screen instanceof ScreenAudioVideoCall);
        assertEquals("sip:9000000001" + GlobalValue.AppId + "@voip.example",
                Engine.getInstance().getConfigurationService().getString(NgnConfigurationEntry.IDENTITY_IMPU, ""));
        NgnAVSession session = session(screen);
        assertEquals(NgnMediaType.AudioVideo, session.getMediaType());
        assertTrue(session.getRemotePartyUri().contains("4455"));
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).toString().contains("…"));

        session.remoteAccept();
        AppHost.settle();
        assertEquals(InviteState.INCALL, session.getState());

        screen.findViewById(R.id.btn_end_call).performClick();
        AppHost.settle();
        assertEquals(InviteState.TERMINATED, session.getState());
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("Call ended"));
    }

    @Test
    public void anIncomingCallRingsOnTheCallScreenAndIsAccepted() throws Exception {
        logInCitizen();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class, call(1, "", "")).setup();
        NgnAVSession incoming = NgnAVSession.takeIncomingSession(Engine.getInstance().getSipService().getSipStack(),
                NgnMediaType.Audio, "sip:7788@voip.example");
        AppHost.settle();

        Intent front = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Home.class.getName(), front.getComponent().getClassName());
        home.newIntent(front);
        Activity screen = AppHost.launch(shadowOf(home.get()).getNextStartedActivity());
        assertEquals(incoming.getId(), session(screen).getId());
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("Ringing…"));

        screen.findViewById(R.id.screen_term_wait_imageButton_call_accept).performClick();
        AppHost.settle();
        assertEquals(InviteState.INCALL, incoming.getState());
    }

    @Test
    public void aUserAsksToJoinAConferenceAndIsLetIn() throws Exception {
        logInCitizen();
        Activity screen = AppHost.launch(call(1, "5566", "Z52"));
        session(screen).remoteAccept();
        AppHost.settle();
        Button join = screen.findViewById(R.id.btn_join_call);
        assertEquals("Send request", join.getText().toString());

        join.performClick();
        AppHost.settle();
        Map<String, String> request = StandIn.table("conferences").get(0);
        assertEquals("9000000005", request.get("UPID"));
        assertEquals("Pending", request.get("Status"));
        assertEquals("Waiting for permission…", join.getText().toString());

        // the admin's answer comes back as push 604, which the push handler hands on as this broadcast
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("REQUESTPERMISSION").putExtra("id", "604").putExtra("mode", "9"));
        AppHost.settle();
        assertEquals("Join call", join.getText().toString());
    }

    @Test
    public void theAdminPermitsAQueuedJoinRequest() throws Exception {
        AppHost.logIn("9000000001", "admin1234");
        AppHost.launch(AppHost.launcherIntent()); // the admin opens the app again: the session check marks an admin
        Activity screen = AppHost.launch(call(2, "6677", "Z61"));
        session(screen).remoteAccept();
        Map<String, String> asked = new HashMap<>();
        asked.put("Number", "6677");
        asked.put("UPID", "9000000002");
        asked.put("Request", "Join");
        asked.put("Status", "Pending");
        StandIn.table("conferences").add(asked);
        // push 602 (a user asks to join), handed on by the push handler
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("REQUESTPERMISSION").putExtra("id", "602")
                .putExtra("upid", "9000000002").putExtra("userappid", "YOUR_APP_ID").putExtra("confid", "6677").putExtra("name", "Asha"));
        AppHost.settle();

        screen.findViewById(R.id.btn_join_call).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog decision = ShadowAlertDialog.getLatestAlertDialog();
        decision.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("Permitted", StandIn.table("conferences").get(0).get("Status"));
    }

    @Test
    public void opensTheCallsChatPageWithAToken() throws Exception {
        AppHost.logIn("9000000001", "admin1234");
        Activity screen = AppHost.launch(call(1, "7711", "Z51"));
        session(screen).remoteAccept();
        AppHost.settle();

        screen.findViewById(R.id.rr_full_screen_chat_button).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        String token = page.getData().getQueryParameter("_FK");
        assertTrue(page.getData().toString().contains("pnlChatAV.aspx"));
        assertFalse(token.isEmpty());
    }

    @Test
    public void anAudioCallGoesOnAfterItsScreenIsLeftAndReturnedTo() throws Exception {
        AppHost.logIn("9000000001", "admin1234");
        ActivityController<Home> home = Robolectric.buildActivity(Home.class, call(1, "7722", "Z51")).setup();
        AppHost.settle();
        ActivityController<ScreenAudioVideoCall> screen = Robolectric.buildActivity(ScreenAudioVideoCall.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        NgnAVSession session = session(screen.get());
        session.remoteAccept();
        AppHost.settle();

        screen.pause().resume();
        AppHost.settle();
        assertEquals(InviteState.INCALL, session.getState());
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void aViewerCallsIntoATwoWayTvProgramme() throws Exception {
        AppHost.logIn("9000000001", "admin1234");
        // as the channel list opens a two-way channel whose programme is on air
        Activity player = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.elnovik.corporate.PratinidhiTesting.PlayVideoActivity.class).putExtra("channelId", "1")
                .putExtra("channelStatus", "2").putExtra("programStatus", "1").putExtra("conferenceID", "700001")
                .putExtra("channelOurUrl", "http://newsportal.example/live/citynews.mp4")
                .putExtra("channelOfficialUrl", "http://newsportal.example/official/citynews.mp4"));
        player.findViewById(R.id.btn_connect_to_channel).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.call));
        Activity screen = AppHost.follow(player);

        assertTrue(screen instanceof ScreenAudioVideoCall);
        NgnAVSession session = session(screen);
        assertTrue(session.getRemotePartyUri().contains("700001"));
        session.remoteAccept();
        AppHost.settle();
        screen.findViewById(R.id.btn_end_call_panel).performClick();
        AppHost.settle();
        assertEquals(InviteState.TERMINATED, session.getState());
    }

    @Test
    public void aCallWithNoNetworkEndsAtOnce() throws Exception {
        AppHost.logIn("9000000001", "admin1234");
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity home = Robolectric.buildActivity(Home.class, call(1, "4455", "Z51")).setup().get();
        assertTrue(home.isFinishing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
