package com.elnovik.corporate.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.elnovik.coporate.GCMService.PushJobsTest;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.LinkPages;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.PratinidhiTesting.R;
import com.elnovik.corporate.admin.MAIN.AllAppCarrierList;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import com.elnovik.corporate.adminuser.pushmylocation.PushMyLocationMap;
import com.elnovik.corporate.change.ImageDownloadService;
import com.elnovik.corporate.change.UserDatabase;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** The session list of the home screen and the session, location and map screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {

    private static final String ADMIN = "9000000001";
    private static final ComponentName CHROME = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void device() throws Exception {
        StandIn.reset();
        // the device has Chrome, which the screens open their web pages in
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(CHROME);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataType("text/html");
        pm.addIntentFilterForActivity(CHROME, filter);
    }

    /** Another user's phone asks the backend for a request or page. */
    private static String phone(String url) throws Exception {
        return AppHost.page(url);
    }

    /** A field worker's phone starts a tracking of the given type with the admin (the admin gets its session). */
    private static String trackingWithAdmin(String type) throws Exception {
        return tracking(type, "9000000009", ADMIN);
    }

    /** The phone of "from" starts a tracking of the given type with the user "with" (who gets its session). */
    private static String tracking(String type, String from, String with) throws Exception {
        Map<String, String> worker = new java.util.HashMap<>();
        worker.put("UPID", "9000000009");
        worker.put("Mob", "9000000009");
        worker.put("Name", "Kiran");
        worker.put("Verified", "1");
        StandIn.table("users").add(worker);
        worker.put("Password", "kiran1234");
        phone("http://services.example/WebServices/Tracking.asmx/SetTrackingRequest?Mode=1&UPID=" + from + "&AppID="
                + GlobalValue.GlobalValue.AppId + "&Source=App&Traking_Frequency=N21&TypeofTracking=" + type
                + "&TypeofUser=U&GroupID=" + with + "&FeatureName=&AnySpclFeatureName=&Content=&Latitude=&Longitude=&IsLocked=0");
        return StandIn.table("tracking").get(0).get("TrackingID");
    }

    /** Logs the admin in (Start fetches the sessions), then home again by way of MainActivity. */
    private static Activity home() throws Exception {
        return home(ADMIN, "admin1234");
    }

    private static Activity home(String user, String password) throws Exception {
        Activity first = AppHost.logIn(user, password);
        // the home's download service fetches the splash; with it the app's start refreshes the sessions
        Intent service;
        while ((service = shadowOf(first.getApplication()).getNextStartedService()) != null) {
            if (ImageDownloadService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(ImageDownloadService.class, service).create().startCommand(0, 1);
                AppHost.settle();
            }
        }
        AppHost.launch(AppHost.launcherIntent());
        Activity home = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(home instanceof LinkPages);
        return home;
    }

    /** Opens the session list from the home strip; the row at the position. */
    private static View sessionRow(Activity home, int position) {
        home.findViewById(R.id.open_link).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.show_image_list_view);
        return list.getAdapter().getView(position, null, list);
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.settle();
        return a;
    }

    /** The address the activity last opened in Chrome. */
    private static String browsed(Activity a) {
        String url = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (CHROME.equals(i.getComponent())) {
                url = i.getDataString();
            }
        }
        return url;
    }

    /** A session row's View: the session screen it opens, which opens the tracking map. */
    private static Activity viewSession(Activity home) throws Exception {
        sessionRow(home, 0).findViewById(R.id.sessionView_btn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserPanelMapShow.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    // ------------------------------------------------------------ view a session

    @Test
    public void viewingAShareLocationSessionOpensItsTrackingMap() throws Exception {
        String id = trackingWithAdmin("SL");
        Activity session = viewSession(home());

        String url = browsed(session);
        assertTrue(url, url.startsWith("http://portal.example/TrackingMap.aspx?_FK="));
        String page = phone(url);
        assertTrue(id + page, page.contains("<dt>trackingid</dt><dd>" + id + "</dd>"));
    }

    // ------------------------------------------------------------ manage a session

    @Test
    public void quittingTheSessionLeavesItAndGoesToTheAdminPanel() throws Exception {
        trackingWithAdmin("GL");
        Activity session = viewSession(home());
        browsed(session);

        session.findViewById(R.id.btn_option).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit the session", options.getListView().getAdapter().getItem(2));
        shadowOf(options).clickOnItem(2);
        AppHost.settle();

        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("sessions").isEmpty());
        assertEquals(0, session.getSharedPreferences("TRACKER", 0).getLong("RemTrackingTime", -1));
        assertEquals(Admin_Main_Index.class.getName(), shadowOf(session).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingViewersByLetterStoresThemOnTheTracking() throws Exception {
        trackingWithAdmin("SL");
        Activity home = home();
        // the admin's carrier list (where trackings start) loads the groups the people list offers
        open(new Intent(home, AllAppCarrierList.class));
        Dialog people = openPeople(home);
        LinearLayout groups = people.findViewById(R.id.horizontal_region);
        assertEquals(AllAppCarrierList.orgList.size(), groups.getChildCount());
        pickViewerByLetter(people).findViewById(R.id.DecideDialogue).performClick();
        AppHost.settle();

        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(ADMIN, StandIn.table("tracking").get(0).get("ViewUsers"));
    }

    @Test
    public void thePeopleListOpensWithLettersAloneBeforeAnyCarrierListHasLoaded() throws Exception {
        trackingWithAdmin("SL");
        AllAppCarrierList.idList = null; // as after a restart, with no carrier list opened since
        AllAppCarrierList.orgList = null;
        Dialog people = openPeople(home());
        assertEquals(0, ((LinearLayout) people.findViewById(R.id.horizontal_region)).getChildCount());
        pickViewerByLetter(people).findViewById(R.id.DecideDialogue).performClick();
        AppHost.settle();
        assertEquals(ADMIN, StandIn.table("tracking").get(0).get("ViewUsers"));
    }

    @Test
    public void viewersThatTheServerRefusesCloseTheProgressAndSaySo() throws Exception {
        trackingWithAdmin("SL");
        Activity home = home();
        open(new Intent(home, AllAppCarrierList.class));
        Dialog found = pickViewerByLetter(openPeople(home));
        StandIn.table("tracking").clear(); // the session ended meanwhile, so the server refuses the viewers
        found.findViewById(R.id.DecideDialogue).performClick();
        AppHost.settle();

        assertEquals("Some Error Occur", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The People dialog of the home screen's first session. */
    private static Dialog openPeople(Activity home) throws Exception {
        Activity session = viewSession(home);
        browsed(session);
        session.findViewById(R.id.btn_people).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Searches the people dialog by 'O' and ticks the admin found there: the dialog of that list. */
    private static Dialog pickViewerByLetter(Dialog people) throws Exception {
        people.findViewById('O').performClick();
        AppHost.settle();
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.listAccept);
        View row = found.getAdapter().getView(0, null, found);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("Office Seed Admin"));
        ((CheckBox) row.findViewById(R.id.multi_select_list_view_check_box)).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anEmptyMessageToTheViewersIsNotSent() throws Exception {
        trackingWithAdmin("SL");
        Activity session = viewSession(home());
        browsed(session);
        // a session that shares this device's own location offers messages to its viewers
        com.elnovik.corporate.admin.AdminMessageMap.mylocationORlockedlocation = true;

        session.findViewById(R.id.btn_option).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send Message to all being Viewed", options.getListView().getAdapter().getItem(1));
        shadowOf(options).clickOnItem(1);
        Dialog message = ShadowDialog.getLatestDialog();
        message.findViewById(R.id.send).performClick();

        assertEquals("Message Feild Is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandIn.table("tracking").size());
    }

    // ------------------------------------------------------------ expire, calls

    @Test
    public void expiringASessionDeletesItsRowAndLeavesIt() throws Exception {
        trackingWithAdmin("SL");
        Activity home = home();

        sessionRow(home, 0).findViewById(R.id.sessionExp_btn).performClick();
        AppHost.settle();

        assertEquals("Session Expire Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new UserDatabase(home).getSessionRecord().getCount());
        assertTrue(StandIn.table("sessions").isEmpty());
    }

    private static void callSession(String code, String mainId) {
        StandIn.table("sessions").add(new java.util.HashMap<>(Map.of("UPID", ADMIN, "Title", "9000000009",
                "Name", "Kiran", "Type", "AV", "Code", code, "Datetime", "2026-01-01 10:00:00", "ID", mainId)));
    }

    @Test
    public void viewingACallSessionOfPush300OpensTheIncomingCallPage() throws Exception {
        callSession("Z52", "300");
        Activity home = home();

        sessionRow(home, 0).findViewById(R.id.sessionView_btn).performClick();
        AppHost.settle();

        String url = browsed(home);
        assertTrue(url, url.startsWith("http://portal.example/IncomingCall.aspx?_FK="));
        String page = phone(url);
        assertTrue(page, page.contains("<dt>code</dt><dd>Z52</dd>") && page.contains("<dt>uid</dt><dd>9000000009</dd>"));
    }

    @Test
    public void viewingACallSessionOfPush600DialsTheCaller() throws Exception {
        callSession("Z61", "600");
        Activity home = home();

        sessionRow(home, 0).findViewById(R.id.sessionView_btn).performClick();

        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(com.dalvozo.Home.class.getName(), call.getComponent().getClassName());
        assertEquals(1, call.getIntExtra("callType", 0));
        assertEquals("9000000009", call.getStringExtra("callingNumber"));
        assertEquals("Z61", call.getStringExtra("permissionType"));
    }

    // ------------------------------------------------------------ a pushed location

    /** Google Play services on the device, which the map screens ask for. */
    private static void installMapServices(Activity screen) {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(screen.getPackageManager()).installPackage(services);
    }

    /** The push of Kiran's location (GCM 200, Type PML) of that tracking, as the receiver's device gets it. */
    private static void pushedLocation(int minutesAgo, String title, String lat) throws Exception {
        PushJobsTest.push("ID", "200", "Code", "", "Type", "PML", "DateTime", PushJobsTest.at(minutesAgo), "title", title,
                "AuthType", "0", "Name", "Kiran", "Content", "I am at the ward office", "FeatureName", "",
                "AnySpclFeatureName", "", "Lat", lat, "Long", "77.2", "senderID", "9000000009");
    }

    @Test
    public void aPushedLocationShowsOnTheMapAndCanBeDropped() throws Exception {
        Activity first = AppHost.logIn(ADMIN, "admin1234");
        // the row as the push of a location (GCM 200, Type PML) stores it
        new UserDatabase(first).insertPushMyLocationRecord("Kiran", "9000000009", "28.61", "77.2",
                "2026-01-01 10:00:00", "I am at the ward office", "PML");
        installMapServices(first);
        Activity home = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        sessionRow(home, 0).findViewById(R.id.sessionView_btn).performClick();
        PushMyLocationMap map = (PushMyLocationMap) open(shadowOf(home).getNextStartedActivity());

        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapid);
        assertEquals(28.61, fragment.getMap().getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals("Kiran", fragment.getMap().getMarkers().get(0).getTitle());
        List<String> shown = AppHost.texts(map.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("Kiran") && shown.contains("I am at the ward office"));
        map.findViewById(R.id.btn_notInterested).performClick();
        assertEquals(0, new UserDatabase(map).getPushMyLocationRecord().getCount());
    }

    @Test
    public void blockingTheSenderOfAPushedLocationBlocksThem() throws Exception {
        Map<String, String> kiran = new java.util.HashMap<>(Map.of("UPID", "9000000009", "Mob", "9000000009", "Name", "Kiran",
                "Verified", "1", "Status", "0"));
        StandIn.table("users").add(kiran);
        Activity first = home();
        installMapServices(first);
        pushedLocation(1, "T9", "28.61");
        Activity home = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        sessionRow(home, 0).findViewById(R.id.sessionView_btn).performClick();
        PushMyLocationMap map = (PushMyLocationMap) open(shadowOf(home).getNextStartedActivity());
        map.findViewById(R.id.btn_blockSender).performClick();
        AppHost.settle();
        assertEquals("User Block Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", kiran.get("Status"));
    }

    // the session sync (Requestfor=54) gives no pushed locations; the app lists each from its push alone
    @Test
    public void twoPushedLocationsShowOnceEachAndEachOpensItsMap() throws Exception {
        String[] lats = {"28.61", "28.7"};
        trackingWithAdmin("PML"); // Kiran's phone pushes its location to the admin, twice
        trackingWithAdmin("PML");
        Activity first = home();
        installMapServices(first);
        for (int i = 0; i < lats.length; i++) {
            pushedLocation(i + 1, StandIn.table("tracking").get(i).get("TrackingID"), lats[i]);
        }
        Activity home = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        home.findViewById(R.id.open_link).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.show_image_list_view);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < lats.length; i++) {
            list.getAdapter().getView(i, null, list).findViewById(R.id.sessionView_btn).performClick();
            PushMyLocationMap map = (PushMyLocationMap) open(shadowOf(home).getNextStartedActivity());
            SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapid);
            assertEquals(Double.parseDouble(lats[i]), fragment.getMap().getMarkers().get(0).getPosition().latitude, 1e-9);
        }
    }

    // ------------------------------------------------------------ booth

    @Test
    public void aBoothWorkerSendsATextToTheLeader() throws Exception {
        tracking("BM", ADMIN, "9000000009");
        Activity home = home("9000000009", "kiran1234");

        sessionRow(home, 0).findViewById(R.id.sessionView_btn).performClick();
        Dialog booth = ShadowDialog.getLatestDialog();
        booth.findViewById(R.id.btn_send_message_to_leader).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edit_question)).setText("Queue is long at booth 12");
        reply.findViewById(R.id.txt_type_reply).performClick();
        AppHost.settle();

        assertEquals("Reply Message Successfully Send to Leader..", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = StandIn.table("boothmessages").get(0);
        assertEquals("Queue is long at booth 12", sent.get("MessageText"));
        assertEquals("Text", sent.get("Type"));
    }

    @Test
    public void aLeaderOpensTheBoothPageInstead() throws Exception {
        String id = trackingWithAdmin("BM");
        // the admin is a user of type 1
        Activity home = home();

        sessionRow(home, 0).findViewById(R.id.sessionView_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_message_to_leader).performClick();
        AppHost.settle();

        String url = browsed(home);
        assertTrue(url, url.startsWith("http://portal.example/TrackingBooth.aspx?_FK="));
        assertTrue(phone(url).contains("<dt>trackingid</dt><dd>" + id + "</dd>"));
        assertNotNull(id);
    }

    // ------------------------------------------------------------ share my location on the map

    @Test
    public void sharingALockedLocationWithAGroupShowsTheMapAndSendsThisDevicesPosition() throws Exception {
        Map<String, String> worker = new java.util.HashMap<>();
        worker.put("UPID", "9000000009");
        worker.put("Mob", "9000000009");
        worker.put("Name", "Kiran");
        worker.put("Verified", "1");
        StandIn.table("users").add(worker);
        Map<String, String> ward = new java.util.HashMap<>();
        ward.put("ID", "6");
        ward.put("OrganizationName", "Ward 5");
        ward.put("IdToHit", "Others");
        ward.put("GroupOrORg", "O");
        StandIn.table("organisations").add(ward);
        Map<String, String> member = new java.util.HashMap<>();
        member.put("OrgID", "6");
        member.put("UPID", "9000000009");
        StandIn.table("orgmembers").add(member);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        Activity home = AppHost.logIn(ADMIN, "admin1234");
        // the admin panel's "All App Carriers List" (the panel keeps the features it lists)
        Admin_Main_Index hub = Robolectric.buildActivity(Admin_Main_Index.class, new Intent(home, Admin_Main_Index.class)).setup().get();
        AppHost.settle();
        hub.findViewById(2131559721).performClick(); // its group interaction entry
        hub.findViewById(2131559725).performClick(); // and the carriers list in it
        AllAppCarrierList list = (AllAppCarrierList) AppHost.follow(hub);
        android.widget.Spinner mode = list.findViewById(R.id.selectmode);
        for (int i = 0; i < mode.getCount(); i++) {
            if (mode.getItemAtPosition(i).equals(list.getString(R.string.share_grp_loc))) {
                mode.getOnItemSelectedListener().onItemSelected(mode, null, i, i);
            }
        }
        android.widget.Spinner option = list.findViewById(R.id.edit);
        option.setSelection(1); // locked
        option.getOnItemSelectedListener().onItemSelected(option, null, 1, 1);
        ListView groups = list.findViewById(R.id.lst_all_carrier);
        groups.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 720, 1280);
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (AppHost.texts(groups.getChildAt(i)).contains("Ward 5(Others)")) {
                groups.getChildAt(i).findViewById(R.id.check).performClick();
            }
        }
        list.findViewById(R.id.btninteract).performClick();
        AppHost.settle();

        com.elnovik.corporate.admin.AdminMessageMap map = (com.elnovik.corporate.admin.AdminMessageMap) AppHost.follow(list);
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().getFragments().get(0);
        assertEquals(28.61, fragment.getMap().getMarkers().get(0).getPosition().latitude, 1e-9);
        LinearLayout screen = (LinearLayout) ((android.view.ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(3)).setText("At the ward office");
        screen.getChildAt(4).performClick();
        AppHost.settle();

        String url = browsed(map);
        assertTrue(url, url.startsWith("http://portal.example/Tracking.aspx?_FK="));
        String page = phone(url);
        assertTrue(page, page.contains("<dt>typeoftracking</dt><dd>GL</dd>") && page.contains("<dt>typeofuser</dt><dd>G</dd>")
                && page.contains("<dt>groupid</dt><dd>6</dd>") && page.contains("<dt>latitude</dt><dd>28.61</dd>")
                && page.contains("<dt>islocked</dt><dd>1</dd>") && page.contains("<dt>content</dt><dd>At the ward office</dd>"));
        assertEquals("9000000009", StandIn.table("sessions").get(0).get("UPID"));
        // the session screen then offers unlocking and messages to the viewers
        assertTrue(com.elnovik.corporate.admin.AdminMessageMap.mylocationORlockedlocation);
    }
}
