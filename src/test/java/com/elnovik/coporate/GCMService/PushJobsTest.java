package com.elnovik.coporate.GCMService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import com.elnovik.corporate.PratinidhiTesting.AdminRequestTrackLocation;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.MapOpenNotifi;
import com.elnovik.corporate.PratinidhiTesting.VikramSingh;
import com.elnovik.corporate.actiontaken.UserAction;
import com.elnovik.corporate.adminuser.pushmylocation.PushMyLocationNotification;
import com.elnovik.corporate.change.DataStore;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.impfunction.AllDialog;
import com.elnovik.corporate.participate.Survey_user;
import com.elnovik.corporate.publicforum.CommunicationNumber;
import com.elnovik.corporate.publicforum.PublicPost;
import com.elnovik.corporate.publicinfo.Invitation;
import com.elnovik.corporate.publicinfo.Planning;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.uses.Message;
import com.elnovik.corporate.uses.PersonalProblem;
import com.elnovik.corporate.uses.SendInvitationToAdmin;
import com.elnovik.corporate.uses.TakeApponimentToAdmin;
import com.google.android.gms.gcm.GcmReceiver;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    static final String CITIZEN = "9000000002";

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    /** A fresh backend with a citizen logged in on this device. */
    static void citizen() throws Exception {
        StandIn.reset();
        Map<String, String> u = new LinkedHashMap<>(StandIn.table("users").get(0));
        u.put("UPID", CITIZEN);
        u.put("Mob", CITIZEN);
        u.put("Email", "asha@citizen.example");
        u.put("Name", "Asha");
        u.put("Mname", "");
        u.put("LName", "Rao");
        u.put("Password", "asha1234");
        u.put("Status", "0");
        StandIn.table("users").add(u);
        AppHost.logIn(CITIZEN, "asha1234");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Delivers a push as GCM does: the receiver hands its intent to the handler service, which handles it. */
    public static void push(String... extras) throws Exception {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        shadowOf(app()).clearStartedServices();
        new GcmReceiver().onReceive(app(), push);
        Intent handed = shadowOf(app()).getNextStartedService();
        assertEquals(GcmMessageHandler.class.getName(), handed.getComponent().getClassName());
        GcmMessageHandler handler = Robolectric.buildService(GcmMessageHandler.class, handed).create().get();
        handler.onHandleIntent(handed);
        AppHost.settle();
    }

    /** A server date-time n minutes ago (pushes carry one; each push of a test needs its own). */
    public static String at(int minutesAgo) {
        return new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
    }

    static Notification notification(int id) {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The screen the notification opens when tapped. */
    static Intent tapped(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** The next screen the app started (skipping none), or null. */
    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static SharedPreferences tracker() {
        return app().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
    }

    static int rows(String sql, String... args) {
        Cursor c = new UserDatabase(app()).getReadableDatabase().rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void notice999ShowsOnceAndType4PromptsTheNewVersion() throws Exception {
        citizen();
        String when = at(1);
        push("ID", "999", "DateTime", when, "Type", "4", "Title", "2.0", "Content", "A new version is out", "Url", "");
        assertTrue(tracker().getBoolean("UpdateNotification", false));
        assertEquals(1, tracker().getInt("UpdateNotificationCount", 0));
        assertEquals("2.0", tracker().getString("UpdateVersionCode", ""));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(nm).size();
        push("ID", "999", "DateTime", when, "Type", "1", "Title", "Again", "Content", "same push", "Url", "");
        assertEquals(shown, shadowOf(nm).size());
    }

    @Test
    public void refreshPushForThisAppSendsTheAppData() throws Exception {
        citizen();
        push("ID", "1000", "AppID", "another app");
        push("ID", "1000", "AppID", GlobalValue.GlobalValue.AppId);
        for (int i = 0; i < 50 && StandIn.table("contactrecords").isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, StandIn.table("contactrecords").size());
        assertEquals(CITIZEN, StandIn.table("contactrecords").get(0).get("UPID"));
        assertTrue(tracker().getBoolean("ContactRecord", false));
    }

    @Test
    public void newItemNoticesShowTheirMessageAndOpenTheirScreens() throws Exception {
        citizen();
        Object[][] cases = {{"101", UserAction.class}, {"102", Invitation.class}, {"103", PublicPost.class},
            {"108", Planning.class}, {"106", Message.class}, {"111", PersonalProblem.class},
            {"112", SendInvitationToAdmin.class}, {"113", TakeApponimentToAdmin.class}};
        for (int i = 0; i < cases.length; i++) {
            String id = (String) cases[i][0];
            push("ID", id, "DateTime", at(i + 1), "message", "news " + id, "title", "t" + id, "Type", "1");
            Notification n = notification(Integer.parseInt(id));
            assertEquals("news " + id, text(n));
            Intent open = tapped(n);
            assertEquals(((Class<?>) cases[i][1]).getName(), open.getComponent().getClassName());
            assertEquals(id, open.getStringExtra("gcmid"));
            AppHost.launch(open);
        }
    }

    @Test
    public void surveyPushOpensThatQuestion() throws Exception {
        citizen();
        Map<String, String> q = new LinkedHashMap<>();
        q.put("QuesNo", "7");
        q.put("QuesText", "Should the park open at night?");
        q.put("NoOfOption", "2");
        q.put("Option1Text", "Yes");
        q.put("Option2Text", "No");
        q.put("Published", "1");
        q.put("Closed", "0");
        q.put("Language", "en");
        StandIn.table("surveys").add(q);
        push("ID", "105", "DateTime", at(1), "message", "A new question", "title", "7", "Type", "1");
        Activity survey = AppHost.launch(tapped(notification(105)));
        assertTrue(survey instanceof Survey_user);
        assertTrue(AppHost.texts(survey.getWindow().getDecorView()).toString(),
                AppHost.texts(survey.getWindow().getDecorView()).contains("Should the park open at night?"));
    }

    @Test
    public void communicationNumberOpensAtOnce() throws Exception {
        citizen();
        push("ID", "117", "DateTime", at(1), "title", "Your problem", "msg", "Number 42 given");
        Intent open = started();
        assertEquals(CommunicationNumber.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("Mode"));
        assertEquals("Number 42 given", text(notification(117)));
    }

    @Test
    public void profileContentPushUpdatesRowsAndOpensProfile() throws Exception {
        citizen();
        push("ID", "116", "DateTime", at(1), "message", "Profile changed", "Type", "1",
                "title", "[{\"RowID\":\"1003\",\"Data\":\"New biography\"}]");
        assertEquals("New biography", new DataStore(app()).getServerTimeDifference("1003"));
        Intent open = tapped(notification(116));
        assertEquals(VikramSingh.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void broadcastMessageShowsDialog() throws Exception {
        citizen();
        push("ID", "122", "DateTime", at(1), "Type", "1", "title", "Holiday", "Name", "Office",
                "Content", "Closed on Monday", "Date", "2026-12-20", "Time", "10:00");
        Activity dialog = AppHost.launch(started());
        assertTrue(dialog instanceof AllDialog);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(shown).getMessage());
        assertTrue(message, message.contains("Closed on Monday") && message.contains("Date 2026-12-20  Time 10:00"));
    }

    @Test
    public void requestPushesOpenTheRequestScreen() throws Exception {
        citizen();
        push("ID", "104", "Type", "CL", "title", "T9", "message", "Share your location");
        Intent open = started();
        assertEquals(AdminRequestTrackLocation.class.getName(), open.getComponent().getClassName());
        assertEquals("Share your location", open.getStringExtra("message"));
        push("ID", "400", "DateTime", at(2), "Type", "CL", "title", "T9", "SenderName", "Ravi",
                "SenderUPID", "9000000009", "Content", "May I see the list?");
        open = started();
        assertEquals("9000000009", open.getStringExtra("FeatureName"));
        String when = at(3);
        push("ID", "121", "DateTime", when, "SentBy", "1", "Type", "CL", "title", "T9", "message", "Contact me");
        open = started();
        assertEquals("1", open.getStringExtra("authtype"));
        // the same 121 again is not shown again
        push("ID", "121", "DateTime", when, "SentBy", "1", "Type", "CL", "title", "T9", "message", "Contact me");
        assertNull(started());
    }

    @Test
    public void workerMenusAreStored() throws Exception {
        citizen();
        push("ID", "100", "Type", "[{\"workerreport\":[{\"id\":\"1\",\"name\":\"Daily\"}],"
                + "\"workeractivity\":[{\"id\":\"2\",\"name\":\"Visit\"},{\"id\":\"3\",\"name\":\"Meeting\"}]}]");
        assertEquals(1, rows("SELECT * FROM worker_menurecord WHERE menutype = ?", "Report"));
        assertEquals(2, rows("SELECT * FROM worker_menurecord WHERE menutype = ?", "Activity"));
    }

    @Test
    public void conferencePermissionPushesAreBroadcast() throws Exception {
        citizen();
        final List<Intent> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("REQUESTPERMISSION"));
        push("ID", "602", "name", "Ravi", "upid", "9000000009", "confid", "5001", "userappid", "1");
        push("ID", "604", "mode", "9", "confid", "5001");
        AppHost.settle();
        assertEquals(2, got.size());
        assertEquals("9000000009", got.get(0).getStringExtra("upid"));
        assertEquals("9", got.get(1).getStringExtra("mode"));
    }

    /** Push 200 for a tracking the admin started; returns the request screen it opens. */
    public static AdminRequestTrackLocation trackingPush(String trackingId, String when) throws Exception {
        Map<String, String> tr = new LinkedHashMap<>();
        tr.put("TrackingID", trackingId);
        tr.put("UPID", "9000000001");
        StandIn.table("tracking").add(tr);
        push("ID", "200", "Code", "N20", "Type", "CL", "DateTime", when, "title", trackingId, "AuthType", "0",
                "Name", "Admin", "Content", "Share your location for the rally", "FeatureName", "",
                "AnySpclFeatureName", "");
        Intent open = started();
        assertEquals(AdminRequestTrackLocation.class.getName(), open.getComponent().getClassName());
        return (AdminRequestTrackLocation) AppHost.launch(open);
    }

    @Test
    public void trackingPushAcceptedReportsTheLocationUntilCancelled() throws Exception {
        citizen();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);

        trackingPush("T31", at(1));
        assertEquals("T31", tracker().getString("TrackingID", ""));
        assertEquals("N20", tracker().getString("TrackingFrequencyCode", ""));
        assertEquals(1, rows("SELECT * FROM trackingsession WHERE TrackerId = ?", "T31"));
        shadowOf(app()).clearStartedServices();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(LocationAndTrackerService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationAndTrackerService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && StandIn.table("locations").isEmpty(); i++) {
            Thread.sleep(100);
        }
        Map<String, String> row = StandIn.table("locations").get(0);
        assertEquals("T31", row.get("TrackingID"));
        assertEquals(CITIZEN, row.get("UPID"));
        assertEquals("28.61", row.get("Latitude"));

        push("ID", "202");
        assertEquals(0, LocationAndTrackerService.TIMETOSTAY);
        for (int i = 0; i < 50 && !tracker().getString("TrackingFrequencyCode", "").equals(""); i++) {
            Thread.sleep(100);
        }
        assertEquals("", tracker().getString("TrackingFrequencyCode", "x"));
    }

    @Test
    public void pendingRequestShowsAgainWhenTheScreenTurnsOn() throws Exception {
        citizen();
        AdminRequestTrackLocation first = trackingPush("T32", at(1));
        first.finish();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppHost.settle();
        Intent again = started();
        assertNotNull(again);
        assertEquals("T32", again.getStringExtra("title"));
        assertEquals("N20", again.getStringExtra("Code"));
        AdminRequestTrackLocation shown = (AdminRequestTrackLocation) AppHost.launch(again);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertTrue(shown.isFinishing());
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppHost.settle();
        assertNull(started());
    }

    @Test
    public void pushedLocationIsStoredAndShown() throws Exception {
        citizen();
        push("ID", "200", "Code", "", "Type", "PML", "DateTime", at(1), "title", "9000000009", "AuthType", "0",
                "Name", "Ravi", "Content", "I am here", "FeatureName", "", "AnySpclFeatureName", "",
                "Lat", "28.6", "Long", "77.2", "senderID", "9000000009");
        assertEquals(1, rows("SELECT * FROM pushmylocation WHERE PushName = ?", "Ravi"));
        Intent open = started();
        assertEquals(PushMyLocationNotification.class.getName(), open.getComponent().getClassName());
        assertEquals("28.6", open.getStringExtra("lat"));
    }

    @Test
    public void videoSessionOfferedStoredAndWithdrawn() throws Exception {
        citizen();
        push("ID", "600", "SessionType", "VC", "SenderName", "Admin", "Code", "Z61", "DateTime", at(1),
                "AuthType", "0", "Type", "VC", "title", "5001");
        assertEquals(1, rows("SELECT * FROM trackingsession WHERE TrackerId = ? AND mainId = ?", "5001", "600"));
        Intent open = started();
        assertEquals(AdminRequestTrackLocation.class.getName(), open.getComponent().getClassName());
        assertEquals("Z61", open.getStringExtra("Code"));
        push("ID", "600", "SessionType", "VC1", "SenderName", "Admin", "Code", "Z61", "DateTime", at(2),
                "AuthType", "0", "Type", "VC", "title", "5001");
        assertEquals(0, rows("SELECT * FROM trackingsession WHERE TrackerId = ?", "5001"));
    }

    @Test
    public void groupJoinRequestIsAnswered() throws Exception {
        citizen();
        push("ID", "120", "Type", "GRP", "AuthType", "0", "title", "3", "message", "Join the volunteers group?");
        Activity screen = AppHost.launch(started());
        assertTrue(screen instanceof MapOpenNotifi);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Join the volunteers group?", String.valueOf(shadowOf(shown).getMessage()));
    }

    @Test
    public void boothRequestAcceptedStartsTracking() throws Exception {
        citizen();
        Map<String, String> tr = new LinkedHashMap<>();
        tr.put("TrackingID", "B5");
        tr.put("UPID", "9000000001");
        StandIn.table("tracking").add(tr);
        push("ID", "120", "Type", "BM5", "AuthType", "1", "Name", "Admin", "title", "B5", "Content", "Booth 5 duty",
                "FeatureName", "", "AnySpclFeatureName", "", "TrackingId", "B5", "Code", "N21", "DateTime", at(1));
        assertEquals("B5", tracker().getString("TrackingID", ""));
        assertEquals("N21", tracker().getString("TrackingFrequencyCode", ""));
        Activity screen = AppHost.launch(started());
        assertTrue(screen instanceof MapOpenNotifi);
        shadowOf(app()).clearStartedServices();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("Y", StandIn.table("sessions").get(0).get("Accepted"));
        assertEquals(LocationAndTrackerService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void unknownIdGivesPlainNoticeAndNoIdIsIgnored() throws Exception {
        citizen();
        push("ID", "130", "message", "Office closed today", "title", "Notice", "Type", "1");
        Notification n = notification(100);
        assertEquals("Office closed today", text(n));
        assertNull(tapped(n).getComponent());
        push("message", "no id");
        assertNull(started());
    }
}
