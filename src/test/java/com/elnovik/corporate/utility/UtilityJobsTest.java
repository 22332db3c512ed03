package com.elnovik.corporate.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.LinkPages;
import com.elnovik.corporate.utility.other.Utilities_Details;
import com.elnovik.corporate.utility.other.Utilities_Edit_Account_Details;
import com.elnovik.corporate.utility.other.Utilities_Edit_Account_Details_Verify;
import com.getbase.floatingactionbutton.FloatingActionButton;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UtilityJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
        // spinners select as on a device (a listener hears a selection at the next layout, not inside setSelection)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @org.junit.AfterClass
    public static void hostDefaults() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @org.junit.Before
    public void cleanBackend() {
        StandIn.reset();
    }

    /** Logs in as the seeded admin and opens utilities from the home screen's action menu. */
    static Utilities openUtilities() throws Exception {
        return openUtilitiesFrom(AppHost.logIn("9000000001", "admin1234"));
    }

    static Utilities openUtilitiesFrom(Activity home) throws Exception {
        assertTrue(home instanceof LinkPages);
        ViewGroup menu = home.findViewById(com.elnovik.corporate.PratinidhiTesting.R.id.fab_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton && "Utilities".equals(menu.getChildAt(i).getContentDescription())) {
                menu.getChildAt(i).performClick();
            }
        }
        return (Utilities) AppHost.follow(home);
    }

    /** Opens the settings behind the password gate. */
    static Activity openSettings(Utilities utilities, String password) throws Exception {
        utilities.findViewById(com.elnovik.corporate.PradinitiProfile.R.id.SettingLayout).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        ((EditText) gate.findViewById(com.elnovik.corporate.PradinitiProfile.R.id.utilitySettingPassword)).setText(password);
        gate.findViewById(com.elnovik.corporate.PradinitiProfile.R.id.utilitySettingOk).performClick();
        AppHost.settle();
        return AppHost.follow(utilities);
    }

    @Test
    public void utilitiesOpenFromHomeAndSettingsNeedThePassword() throws Exception {
        Utilities utilities = openUtilities();
        assertEquals("[Dashboard tracker, Setting, Forwarded communication numbers, Recommended by me, Interested leaders, Switch to web]",
                AppHost.texts(utilities.getWindow().getDecorView()).toString());
        assertEquals("", utilities.getSharedPreferences("TRACKER", 0).getString("TrackingID", null));

        assertTrue(openSettings(utilities, "admin1234") instanceof Utilities_Details);
    }

    @Test
    public void openingUtilitiesKeepsATrackingThatIsRunning() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        com.elnovik.coporate.GCMService.PushJobsTest.trackingPush("T31", com.elnovik.coporate.GCMService.PushJobsTest.at(1));
        assertEquals("N20", home.getSharedPreferences("TRACKER", 0).getString("TrackingFrequencyCode", ""));
        openUtilitiesFrom(home);
        assertEquals("N20", home.getSharedPreferences("TRACKER", 0).getString("TrackingFrequencyCode", ""));
    }

    @Test
    public void aWrongSettingsPasswordKeepsTheSettingsClosed() throws Exception {
        Utilities utilities = openUtilities();
        Activity shown = openSettings(utilities, "wrong");
        assertTrue(shown == utilities);
        assertEquals(utilities.getString(R.string.utility_password_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedCodeLogsTheWebAppInAndClosesTheApp() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        Utilities utilities = openUtilitiesFrom(home);
        utilities.findViewById(com.elnovik.corporate.PradinitiProfile.R.id.SwitchWebLayout).performClick();
        android.content.Intent scan = shadowOf(utilities).getNextStartedActivityForResult().intent;
        // the camera reads the code on the web page
        scan.putExtra(com.elnovik.scanner.CaptureActivity.EXTRA_SCAN_RESULT, "WEB-QR-1234");
        Activity scanner = org.robolectric.Robolectric.buildActivity(com.elnovik.scanner.CaptureActivity.class, scan).setup().get();
        shadowOf(utilities).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppHost.settle();

        assertEquals("WEB-QR-1234", StandIn.table("qrlogins").get(0).get("QrCode"));
        assertEquals("9000000001", StandIn.table("qrlogins").get(0).get("UPID"));
        assertEquals(utilities.getString(R.string.near_by_success), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        assertTrue(utilities.isFinishing());
    }

    @Test
    public void settingsShowAndSaveThePublicProfileName() throws Exception {
        Utilities_Details settings = (Utilities_Details) openSettings(openUtilities(), "admin1234");
        settings.findViewById(R.id.editeProfileName).performClick();
        AppHost.settle();
        Dialog name = ShadowDialog.getLatestDialog();
        EditText field = name.findViewById(R.id.profilename);
        assertEquals("Office Admin", field.getText().toString());
        field.setText("Office of the Member");
        ((android.widget.CheckBox) name.findViewById(R.id.Public_figure)).setChecked(false);
        name.findViewById(R.id.okbutton).performClick();
        AppHost.settle();

        java.util.Map<String, String> admin = StandIn.table("users").get(0);
        assertEquals("Office of the Member", admin.get("PublicName"));
        assertEquals("0", admin.get("Public"));
        assertEquals("Profile Name SuccessFully Changed..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNotificationSwitchSetsWhereNoticesGo() throws Exception {
        Utilities_Details settings = (Utilities_Details) openSettings(openUtilities(), "admin1234");
        ((android.widget.Switch) settings.findViewById(R.id.switch_notification)).setChecked(true);
        AppHost.settle();
        assertEquals("APP", StandIn.table("users").get(0).get("NotifySource"));
        assertEquals("APP", settings.getSharedPreferences("notification preference", 0).getString("notification preference", null));
    }

    /** Logs in, opens settings behind the password and taps a tile there; returns the screen it opens. */
    static Activity settingsTile(int tile) throws Exception {
        Activity settings = openSettings(openUtilities(), "admin1234");
        settings.findViewById(tile).performClick();
        AppHost.settle();
        return AppHost.follow(settings);
    }

    @Test
    public void editDetailsLoadsTheAccountAndSavesTheName() throws Exception {
        Utilities_Edit_Account_Details edit = (Utilities_Edit_Account_Details) settingsTile(R.id.editprofile);
        EditText first = edit.findViewById(R.id.edit_firstname);
        assertEquals("Office", first.getText().toString());
        assertEquals("North State", ((android.widget.Spinner) edit.findViewById(R.id.spinner_state)).getSelectedItem().toString());

        edit.findViewById(R.id.checkBoxName).performClick();
        first.setText("Chief");
        edit.findViewById(R.id.update_name).performClick();
        AppHost.settle();
        assertEquals("Chief", StandIn.table("users").get(0).get("Name"));
        assertEquals(edit.getString(R.string.DataSuccessfullyUpdated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPasswordWhoseLastDigitsStartAndEndAlikeIsRefused() throws Exception {
        Utilities_Edit_Account_Details edit = (Utilities_Edit_Account_Details) settingsTile(R.id.editprofile);
        edit.findViewById(R.id.checkBoxpassword).performClick();
        ((EditText) edit.findViewById(R.id.edit_password)).setText("secret1231");
        ((EditText) edit.findViewById(R.id.edit_confirm_password)).setText("secret1231");
        edit.findViewById(R.id.update_password).performClick();
        AppHost.settle();
        assertEquals(edit.getString(R.string.CheckLast_1andlast_DigitNumber), ShadowToast.getTextOfLatestToast());
        assertEquals("admin1234", StandIn.table("users").get(0).get("Password"));
    }

    // a password shorter than the last-four-digits rule reads gets the length message
    @Test
    public void aShortPasswordGetsTheLengthMessage() throws Exception {
        Utilities_Edit_Account_Details edit = (Utilities_Edit_Account_Details) settingsTile(R.id.editprofile);
        edit.findViewById(R.id.checkBoxpassword).performClick();
        ((EditText) edit.findViewById(R.id.edit_password)).setText("12");
        ((EditText) edit.findViewById(R.id.edit_confirm_password)).setText("12");
        edit.findViewById(R.id.update_password).performClick();
        AppHost.settle();
        assertEquals(edit.getString(R.string.Validation_on_pswd), ShadowToast.getTextOfLatestToast());
        assertEquals("admin1234", StandIn.table("users").get(0).get("Password"));
    }

    /** Submits a new e-mail or mobile, then enters the code the backend sent to it on the screen that opens. */
    static Activity verifyNewContact(int field, int submit, String value) throws Exception {
        Utilities_Edit_Account_Details edit = (Utilities_Edit_Account_Details) settingsTile(R.id.editprofile);
        edit.findViewById(R.id.checkBox2).performClick();
        ((EditText) edit.findViewById(field)).setText(value);
        edit.findViewById(submit).performClick();
        AppHost.settle();
        Activity verify = AppHost.follow(edit);
        assertTrue(verify instanceof Utilities_Edit_Account_Details_Verify);

        String text = StandIn.table("outbox").get(StandIn.table("outbox").size() - 1).get("Text");
        ((EditText) verify.findViewById(R.id.editText1)).setText(text.substring(text.lastIndexOf(' ') + 1));
        verify.findViewById(R.id.button_alert_settings_SYNC2).performClick();
        AppHost.settle();
        return verify;
    }

    @Test
    public void aNewMobileNumberIsVerifiedWithTheCodeSentToIt() throws Exception {
        Activity verify = verifyNewContact(R.id.edit_mobilenumber, R.id.submit_mobile, "9000000077");
        assertEquals("9000000077", StandIn.table("users").get(0).get("Mob"));
        assertTrue(AppHost.follow(verify) instanceof Utilities_Details);
    }

    @Test
    public void aNewEmailIsVerifiedWithTheCodeSentToIt() throws Exception {
        verifyNewContact(R.id.edit_emailid, R.id.submit_email, "chief@office.example");
        assertEquals("chief@office.example", StandIn.table("users").get(0).get("Email"));
    }

    @Test
    public void anEmailOfAnotherAccountIsRefused() throws Exception {
        java.util.Map<String, String> other = new java.util.LinkedHashMap<>(StandIn.table("users").get(0));
        other.put("UPID", "9000000002");
        other.put("Mob", "9000000002");
        other.put("Email", "other@office.example");
        StandIn.table("users").add(other);
        Utilities_Edit_Account_Details edit = (Utilities_Edit_Account_Details) settingsTile(R.id.editprofile);
        edit.findViewById(R.id.checkBox2).performClick();
        ((EditText) edit.findViewById(R.id.edit_emailid)).setText("other@office.example");
        edit.findViewById(R.id.submit_email).performClick();
        AppHost.settle();
        assertEquals(edit.getString(R.string.CheckExistanceOf_email), ShadowToast.getTextOfLatestToast());
        assertEquals("admin@office.example", StandIn.table("users").get(0).get("Email"));
    }

    /** A second verified user in the backend. */
    static java.util.Map<String, String> seedUser(String upid, String name) {
        java.util.Map<String, String> u = new java.util.LinkedHashMap<>(StandIn.table("users").get(0));
        u.put("UPID", upid);
        u.put("Mob", upid);
        u.put("Email", upid + "@mail.example");
        u.put("Name", name);
        u.put("Mname", "");
        u.put("LName", "");
        u.put("Status", "0");
        StandIn.table("users").add(u);
        return u;
    }

    /** A friend (ReqType 0) or tracking (1) request from one user to another. */
    static java.util.Map<String, String> seedRequest(String from, String to, String type, String status) {
        java.util.Map<String, String> f = new java.util.LinkedHashMap<>();
        f.put("UPID", from);
        f.put("RecUPID", to);
        f.put("ReqType", type);
        f.put("Status", status);
        f.put("DateTime", "2024-01-01 10:00:00");
        StandIn.table("friends").add(f);
        return f;
    }

    static android.view.View row(android.widget.ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aTrackingRequestIsSentToATypedNumber() throws Exception {
        seedUser("9000000002", "Ravi");
        Activity requests = settingsTile(R.id.SendTrackRequest);
        ((EditText) requests.findViewById(R.id.send_List)).setText("9000000002");
        requests.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        assertEquals(requests.getString(R.string.requestshavebeensend), ShadowToast.getTextOfLatestToast());
        assertEquals("[9000000001, 9000000002, 1, Pending]", java.util.Arrays.asList(StandIn.table("friends").get(0).get("UPID"),
                StandIn.table("friends").get(0).get("RecUPID"), StandIn.table("friends").get(0).get("ReqType"), StandIn.table("friends").get(0).get("Status")).toString());

        requests.findViewById(R.id.btn_send).performClick();
        assertEquals(requests.getString(R.string.entervalidnumber), ShadowToast.getTextOfLatestToast());
        ((EditText) requests.findViewById(R.id.send_List)).setText("9000000002");
        requests.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        assertEquals(requests.getString(R.string.alreadysentrequest), ShadowToast.getTextOfLatestToast());
    }

    /** The friend-request screen's list, with 21 requests this admin sent: its first page holds 20. */
    static android.widget.ListView sentRequests(Activity requests) throws Exception {
        requests.findViewById(R.id.btnFriendRequestRecevied).performClick();
        AppHost.settle();
        android.widget.ListView list = requests.findViewById(R.id.SendRequestList);
        assertEquals(20, list.getAdapter().getCount());
        return list;
    }

    static Activity twentyOneSentRequests() throws Exception {
        for (int i = 0; i < 21; i++) {
            seedRequest("9000000001", "98000000" + (10 + i), "0", "Pending");
        }
        return settingsTile(R.id.frndRequest);
    }

    @Test
    public void aRequestsPageAskedForOfflineIsAskedForAgainOnceOnline() throws Exception {
        android.widget.ListView list = sentRequests(twentyOneSentRequests());
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) list.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppHost.scrollToEnd(list);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        shadowOf(cm).setActiveNetworkInfo(online);
        AppHost.scrollToEnd(list);
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void theRequestsListPagesOnAfterItsTabIsTappedAgain() throws Exception {
        Activity requests = twentyOneSentRequests();
        sentRequests(requests);
        android.widget.ListView list = sentRequests(requests);
        AppHost.scrollToEnd(list);
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void aReceivedFriendRequestIsAcceptedIntoAGroup() throws Exception {
        seedUser("9000000002", "Ravi");
        java.util.Map<String, String> request = seedRequest("9000000002", "9000000001", "0", "Pending");
        Activity requests = settingsTile(R.id.frndRequest);
        requests.findViewById(R.id.btnFriendRequestRecevied).performClick();
        AppHost.settle();
        android.widget.ListView list = requests.findViewById(R.id.SendRequestList);
        android.view.View received = row(list, 0);
        assertEquals("[Ravi, Received]", AppHost.texts(received).subList(0, 2).toString());

        received.findViewById(R.id.btnReceiveAccept).performClick();
        AppHost.settle();
        Dialog groups = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.custom_list) != null) {
                groups = d;
            }
        }
        android.widget.ListView groupList = groups.findViewById(R.id.custom_list);
        assertEquals("Friends", groupList.getAdapter().getItem(0));
        groupList.setItemChecked(0, true);
        groups.findViewById(R.id.add).performClick();
        AppHost.settle();
        assertEquals("Accepted", request.get("Status"));
        assertEquals("9000000002", StandIn.table("groupmembers").get(0).get("UPID"));
        assertEquals(requests.getString(R.string.YourRequestProceeded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void someoneWhoTracksMeIsStoppedAndBlocked() throws Exception {
        seedUser("9000000002", "Ravi");
        seedUser("9000000003", "Sita");
        seedRequest("9000000002", "9000000001", "1", "Accepted");
        seedRequest("9000000003", "9000000001", "1", "Accepted");
        Activity trackers = settingsTile(R.id.WhoTrackMe);
        android.widget.ListView list = trackers.findViewById(R.id.track_listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ravi", AppHost.texts(row(list, 0)).get(0));

        row(list, 0).findViewById(R.id.BlockUser_m).performClick();
        AppHost.settle();
        row(list, 0).findViewById(R.id.delete_m).performClick();
        AppHost.settle();
        assertTrue(StandIn.table("friends").isEmpty());
        assertEquals("9000000003", StandIn.table("blocked").get(0).get("RecUPID"));
        assertEquals(trackers.getString(R.string.YourRequestProceeded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theKeyCodeOfSomeoneWhoTracksMeIsEdited() throws Exception {
        seedUser("9000000002", "Ravi");
        java.util.Map<String, String> tracking = seedRequest("9000000002", "9000000001", "1", "Accepted");
        Activity codes = settingsTile(R.id.EditKeyCode);
        android.widget.ListView list = codes.findViewById(R.id.lv_listofkeycode);
        row(list, 0).findViewById(R.id.edit_keycode).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editkeycode)).setText("4321");
        edit.findViewById(R.id.addBtn1).performClick();
        AppHost.settle();
        assertEquals("4321", tracking.get("KeyCode"));
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("[4321, Ravi, 9000000002, Edit key code]", AppHost.texts(row(list, 0)).toString());
    }

    // ------------------------------------------------------------ tracker, leaders, recommendations, groups

    /** Opens a tile of the utilities hub; returns the screen it opens. */
    static Activity hubTile(int tile) throws Exception {
        return hubTile(openUtilities(), tile);
    }

    /** Taps a tile of the open utilities hub; returns the screen it opens. */
    static Activity hubTile(Utilities utilities, int tile) throws Exception {
        utilities.findViewById(tile).performClick();
        AppHost.settle();
        return AppHost.follow(utilities);
    }

    static android.content.pm.PackageInfo installed(Activity on, String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(on.getPackageManager()).installPackage(info);
        return info;
    }

    /** The phone book the device holds (name, number). */
    static void phoneBook(Activity on, String... nameNumber) {
        org.robolectric.fakes.RoboCursor contacts = new org.robolectric.fakes.RoboCursor();
        contacts.setColumnNames(java.util.Arrays.asList(android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
        Object[][] rows = new Object[nameNumber.length / 2][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new Object[] {nameNumber[2 * i], nameNumber[2 * i + 1]};
        }
        contacts.setResults(rows);
        shadowOf(on.getContentResolver()).setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
    }

    static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        return found;
    }

    @Test
    public void theTrackerAsksToTrackAGroupThroughItsTrackingPage() throws Exception {
        Activity tracker = hubTile(com.elnovik.corporate.PradinitiProfile.R.id.TrackerLayout);
        assertTrue(tracker instanceof UtilityLocationTracker);
        installed(tracker, "com.android.browser");
        android.widget.ListView groups = tracker.findViewById(R.id.trackingList);
        View friends = row(groups, 0);
        assertEquals("Friends", AppHost.texts(friends).get(AppHost.texts(friends).size() - 1));
        friends.findViewById(R.id.check).performClick();
        tracker.findViewById(R.id.btnSelect).performClick();
        AppHost.settle();

        java.util.Map<String, String> token = StandIn.table("tokens").get(0);
        String groupId = StandIn.table("friendgroups").get(0).get("GroupId");
        assertTrue(token.get("FK"), token.get("FK").contains("TypeofTracking=CL&TypeofUser=G&GroupID=" + groupId + "&"));
        assertEquals("CL", tracker.getSharedPreferences("TRACKER", 0).getString("TrackerType", null));
        assertEquals("http://portal.example/Tracking.aspx?_FK=" + token.get("Token"), shadowOf(tracker).getNextStartedActivity().getDataString());
        assertEquals(null, shadowOf(tracker).getNextStartedActivity());
    }

    @Test
    public void eachProceedOfTheTrackerSendsOnlyWhatIsChosenThen() throws Exception {
        Utilities utilities = openUtilities();
        Activity tracker = hubTile(utilities, com.elnovik.corporate.PradinitiProfile.R.id.TrackerLayout);
        installed(tracker, "com.android.browser");
        row(tracker.findViewById(R.id.trackingList), 0).findViewById(R.id.check).performClick();
        tracker.findViewById(R.id.chck_whom_I).performClick();
        tracker.findViewById(R.id.btnSelect).performClick();
        AppHost.settle();
        tracker.findViewById(R.id.chck_whom_I).performClick();
        tracker.findViewById(R.id.btnSelect).performClick();
        AppHost.settle();
        String groupId = StandIn.table("friendgroups").get(0).get("GroupId");
        assertTrue(StandIn.table("tokens").get(1).get("FK"), StandIn.table("tokens").get(1).get("FK").contains("&GroupID=" + groupId + "&"));

        // back from the tracking pages to Utilities and into the tracker again: nothing is chosen on this visit
        shadowOf(tracker).clearNextStartedActivities();
        tracker.finish();
        Activity again = hubTile(utilities, com.elnovik.corporate.PradinitiProfile.R.id.TrackerLayout);
        again.findViewById(R.id.btnSelect).performClick();
        assertEquals(again.getString(R.string.userId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledPhoneBookChoiceKeepsTheScreensSharedLocation() throws Exception {
        UtilityLocationTracker tracker = (UtilityLocationTracker) hubTile(com.elnovik.corporate.PradinitiProfile.R.id.TrackerLayout);
        installed(tracker, "com.google.android.gms");
        ((android.widget.Spinner) tracker.findViewById(R.id.alldataspinner)).setSelection(2);
        AppHost.settle();
        phoneBook(tracker, "Ravi", "+91 90000 00002");
        tracker.findViewById(R.id.SelectThroughPhoneBook).performClick();
        AppHost.settle();
        Dialog book = dialogWith(R.id.Done);
        ((android.widget.ListView) book.findViewById(R.id.listView2)).setItemChecked(0, true);
        book.findViewById(R.id.Done).performClick();
        AppHost.settle();
        dialogWith(R.id.allcarrierspinner).findViewById(R.id.btncancel).performClick();
        AppHost.settle();
        ((EditText) tracker.findViewById(R.id.SingleId)).setText("9000000002");
        tracker.findViewById(R.id.btnSelect).performClick();
        assertEquals(com.elnovik.corporate.admin.MAIN.AdminMessageMap.class.getName(),
                shadowOf(tracker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingMyLocationWithOneUserOpensTheMapAndNothingChosenIsRefused() throws Exception {
        UtilityLocationTracker tracker = (UtilityLocationTracker) hubTile(com.elnovik.corporate.PradinitiProfile.R.id.TrackerLayout);
        tracker.findViewById(R.id.btnSelect).performClick();
        assertEquals(tracker.getString(R.string.userId), ShadowToast.getTextOfLatestToast());

        installed(tracker, "com.google.android.gms");
        ((android.widget.Spinner) tracker.findViewById(R.id.alldataspinner)).setSelection(2);
        AppHost.settle();
        ((EditText) tracker.findViewById(R.id.SingleId)).setText("9000000002");
        tracker.findViewById(R.id.btnSelect).performClick();
        android.content.Intent map = shadowOf(tracker).getNextStartedActivity();
        assertEquals(com.elnovik.corporate.admin.MAIN.AdminMessageMap.class.getName(), map.getComponent().getClassName());
        assertEquals("[SL, U, 0]", java.util.Arrays.asList(map.getStringExtra("Feature"), map.getStringExtra("TypeofUser"),
                map.getStringExtra("Option")).toString());
        assertEquals("9000000002", com.elnovik.corporate.admin.MAIN.AllAppCarrierList.total);
    }

    @Test
    public void theTrackerListsWhomICanTrackAndOpensTheirTrackingPage() throws Exception {
        seedUser("9000000002", "Ravi");
        seedUser("9000000003", "Sita");
        seedRequest("9000000001", "9000000002", "1", "Accepted");
        seedRequest("9000000003", "9000000001", "1", "Accepted");
        UtilityLocationTracker tracker = (UtilityLocationTracker) hubTile(com.elnovik.corporate.PradinitiProfile.R.id.TrackerLayout);
        tracker.findViewById(R.id.whomeTrackMe).performClick();
        Activity trackMe = AppHost.follow(tracker);
        assertEquals("Sita", ((android.widget.ListView) trackMe.findViewById(R.id.raj_List)).getAdapter().getItem(0));

        tracker.findViewById(R.id.whomeIcanTrakMe).performClick();
        Activity users = AppHost.follow(tracker);
        assertTrue(users instanceof UserNameInGroup);
        android.widget.ListView list = users.findViewById(R.id.raj_List);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Ravi", list.getAdapter().getItem(0));
        users.findViewById(R.id.btn_ok).performClick();
        assertEquals(users.getString(R.string.selectuser), ShadowToast.getTextOfLatestToast());

        list.setItemChecked(0, true);
        users.findViewById(R.id.btn_ok).performClick();
        AppHost.settle();
        dialogWith(R.id.btnSubmit).findViewById(R.id.btnSubmit).performClick();
        Activity page = AppHost.follow(users);
        assertTrue(page instanceof com.elnovik.corporate.PratinidhiTesting.OpenWebPageinWebView);
        assertTrue(page.getIntent().getStringExtra("PageUrl"), page.getIntent().getStringExtra("PageUrl").startsWith(
                "http://portal.example/Tracking.aspx?AppID=YOUR_APP_ID&UPID=9000000001&Traking_Frequency=N20&Source=App&TypeofTracking=CL&TypeofUser=G&GroupID=9000000002&"));
    }

    @Test
    public void forwardedCommunicationNumbersAreListedTwentyAPage() throws Exception {
        for (int i = 0; i < 21; i++) {
            java.util.Map<String, String> c = new java.util.LinkedHashMap<>();
            String[] kv = {"CommunicationNo", "C" + (200000 + i), "PostId", "" + i, "OnPost", "Road repair", "sender", "9000000001",
                "Datetimes", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "IsForword", "0",
                "ForwordedId", "", "Title", "Road repair " + i, "Responded", "No", "ForwordedDateTime", "", "Comment", "pothole"};
            for (int k = 0; k < kv.length; k += 2) {
                c.put(kv[k], kv[k + 1]);
            }
            c.put("_t", String.valueOf(System.currentTimeMillis() + i));
            StandIn.table("communications").add(c);
        }
        Activity numbers = hubTile(com.elnovik.corporate.PradinitiProfile.R.id.UtiliCommunicationLayout);
        assertTrue(numbers instanceof CommunicationNumber);
        numbers.findViewById(R.id.btnSearch).performClick();
        AppHost.settle();
        android.widget.ListView list = numbers.findViewById(R.id.list);
        assertEquals(20, list.getAdapter().getCount());
        assertTrue(AppHost.texts(row(list, 0)).toString(), AppHost.texts(row(list, 0)).contains("C200020"));
    }

    @Test
    public void aLeaderIsFoundShownInterestInAndRemoved() throws Exception {
        Activity leaders = hubTile(com.elnovik.corporate.PradinitiProfile.R.id.InterestedLeaderLayout);
        assertTrue(leaders instanceof InterestedSearchLeader);
        assertEquals(View.VISIBLE, leaders.findViewById(R.id.layout_no_record).getVisibility());
        leaders.findViewById(R.id.searched).performClick();
        ((EditText) leaders.findViewById(R.id.edt_search_character)).setText("As");
        leaders.findViewById(R.id.btn_srch).performClick();
        assertEquals(leaders.getString(R.string.three_charcters_atleast), ShadowToast.getTextOfLatestToast());

        ((EditText) leaders.findViewById(R.id.edt_search_character)).setText("Ash");
        leaders.findViewById(R.id.btn_srch).performClick();
        AppHost.settle();
        android.widget.ListView found = leaders.findViewById(R.id.srchlist);
        assertEquals(1, found.getAdapter().getCount());
        assertTrue(AppHost.texts(row(found, 0)).contains("Asha Verma"));
        row(found, 0).findViewById(R.id.toolsimage).performClick();
        AppHost.settle();
        assertEquals(leaders.getString(R.string.SuccessShownintrest), ShadowToast.getTextOfLatestToast());
        assertEquals("LEADER_APP_1", StandIn.table("following").get(0).get("AppId"));

        leaders.findViewById(R.id.interested).performClick();
        AppHost.settle();
        android.widget.ListView mine = leaders.findViewById(R.id.interestedList);
        assertTrue(AppHost.texts(row(mine, 0)).contains("Asha Verma"));
        row(mine, 0).findViewById(R.id.toolsimage).performClick();
        AppHost.settle();
        assertTrue(StandIn.table("following").isEmpty());
        assertEquals(0, mine.getAdapter().getCount());
    }

    @Test
    public void peopleAreRecommendedToALeaderByFormAndFromContactsAndListed() throws Exception {
        StandIn.table("following").add(new java.util.LinkedHashMap<>(java.util.Map.of("UPID", "9000000001", "AppId", "LEADER_APP_2")));
        Recommend recommend = (Recommend) hubTile(com.elnovik.corporate.PradinitiProfile.R.id.RecommendLayout);
        assertEquals("Arun Mehta", recommend.txt_name.getText().toString());
        recommend.edt_name.setText("Meena Devi");
        recommend.edt_phone.setText("9000000055");
        recommend.btn_submit.performClick();
        AppHost.settle();
        Dialog organisations = ShadowDialog.getLatestDialog();
        android.widget.ListView orgs = organisations.findViewById(2131559338);
        orgs.performItemClick(row(orgs, 0), 0, 0);
        organisations.findViewById(2131559340).performClick();
        AppHost.settle();
        assertEquals(recommend.getString(2131100523), ShadowToast.getTextOfLatestToast());

        phoneBook(recommend, "Kiran", "+91 90000 00066");
        recommend.btn_contacts.performClick();
        AppHost.settle();
        Dialog contacts = ShadowDialog.getLatestDialog();
        ((android.widget.ListView) contacts.findViewById(2131559338)).setItemChecked(0, true);
        contacts.findViewById(2131559340).performClick();
        AppHost.settle();
        assertEquals(recommend.getString(2131100523), ShadowToast.getTextOfLatestToast());
        assertEquals("[LEADER_APP_2, Kiran, 9000000066]", java.util.Arrays.asList(StandIn.table("recommendations").get(1).get("AppID"),
                StandIn.table("recommendations").get(1).get("Name"), StandIn.table("recommendations").get(1).get("Mobile")).toString());

        recommend.btn_recommendations.performClick();
        AppHost.settle();
        assertEquals(recommend.getString(2131100418) + "\t2", recommend.txt_recommended_count.getText().toString());
        recommend.btn_recommended_users.performClick();
        AppHost.settle();
        assertEquals(2, recommend.list_recommended_users.getAdapter().getCount());
        assertTrue(AppHost.texts(row(recommend.list_recommended_users, 1)).contains("Meena Devi"));
    }

    /** The button of a screen built in code that shows the text. */
    static View button(Activity screen, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    @Test
    public void aNewProfilePictureIsUploaded() throws Exception {
        Activity upload = settingsTile(R.id.UpdateProfilePicture);
        assertTrue(upload instanceof com.elnovik.corporate.utility.other.Utlity_Upload_Image);
        button(upload, "Choose picture").performClick();
        android.content.Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        java.io.File picture = new java.io.File(upload.getFilesDir(), "me.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        button(upload, "Upload").performClick();
        AppHost.settle();
        String url = StandIn.table("users").get(0).get("ProfilePic");
        assertTrue(url, url.startsWith("http://"));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void aFriendGroupIsAddedRenamedAndDeletedButNotTheDefaultOne() throws Exception {
        Activity groups = settingsTile(R.id.MyGroup);
        android.widget.ListView list = groups.findViewById(R.id.listViewEmail);
        assertEquals("Friends", AppHost.texts(row(list, 0)).get(0));
        groups.findViewById(R.id.AddNew).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.OkButton).performClick();
        assertEquals(groups.getString(R.string.GroupNameNull), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.EditDailog)).setText("Volunteers");
        add.findViewById(R.id.OkButton).performClick();
        AppHost.settle();
        assertEquals("Volunteers", StandIn.table("friendgroups").get(1).get("GroupName"));
        add.findViewById(R.id.OkButton).performClick();
        AppHost.settle();
        assertEquals(groups.getString(R.string.AlreadyAddedGroup), ShadowToast.getTextOfLatestToast());
        assertEquals(2, StandIn.table("friendgroups").size());

        row(list, 0).findViewById(R.id.btn_dyn).performClick();
        Dialog defaultGroup = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, defaultGroup.findViewById(R.id.editGroup).getVisibility());
        assertEquals(View.INVISIBLE, defaultGroup.findViewById(R.id.deleteGroup).getVisibility());
        defaultGroup.dismiss();

        row(list, 1).findViewById(R.id.btn_dyn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.editGroup).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.EditDailog)).setText("Ward volunteers");
        rename.findViewById(R.id.OkButton).performClick();
        AppHost.settle();
        assertEquals("Ward volunteers", StandIn.table("friendgroups").get(1).get("GroupName"));
        assertEquals(groups.getString(R.string.SuccessChangeGroupName), ShadowToast.getTextOfLatestToast());

        row(list, 1).findViewById(R.id.btn_dyn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteGroup).performClick();
        AppHost.settle();
        assertEquals(1, StandIn.table("friendgroups").size());
    }

    @Test
    public void contactsAreAuthorizedToTrackMeAndKeptInTheBlockList() throws Exception {
        seedUser("9000000002", "Ravi");
        Activity authorize = settingsTile(R.id.AddEditGrp);
        phoneBook(authorize, "Ravi", "+91 90000 00002");
        for (int i = 0; i < 2; i++) {
            authorize.findViewById(R.id.through_phone_book).performClick();
            AppHost.settle();
            Dialog contacts = dialogWith(R.id.lstCallLogList);
            ((android.widget.ListView) contacts.findViewById(R.id.lstCallLogList)).setItemChecked(0, true);
            contacts.findViewById(R.id.btn_Ok).performClick();
            AppHost.settle();
        }
        java.util.Map<String, String> tracking = StandIn.table("friends").get(0);
        assertEquals("[9000000002, 9000000001, 1, Accepted]", java.util.Arrays.asList(tracking.get("UPID"), tracking.get("RecUPID"),
                tracking.get("ReqType"), tracking.get("Status")).toString());
        android.database.Cursor blocked = new com.elnovik.corporate.change.UserDatabase(authorize).getBlockNumberList();
        assertEquals(1, blocked.getCount());
        blocked.moveToFirst();
        assertEquals("9000000002", blocked.getString(1));

        authorize.findViewById(R.id.btn_User_Next).performClick();
        assertEquals(authorize.getString(R.string.errorinprovidingid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMembersOfAGroupAreAuthorizedToTrackMe() throws Exception {
        seedUser("9000000002", "Ravi");
        seedRequest("9000000002", "9000000001", "0", "Pending");
        Activity authorize = settingsTile(R.id.AddEditGrp);
        String group = StandIn.table("friendgroups").get(0).get("GroupId");
        java.util.Map<String, String> member = new java.util.LinkedHashMap<>();
        member.put("GroupId", group);
        member.put("UPID", "9000000002");
        StandIn.table("groupmembers").add(member);
        android.widget.ListView groups = authorize.findViewById(R.id.listView_tracking);
        groups.performItemClick(row(groups, 0), 0, 0);
        Activity users = AppHost.follow(authorize);
        android.widget.ListView list = users.findViewById(R.id.lstGroupUser);
        assertEquals("Ravi", list.getAdapter().getItem(0));
        list.setItemChecked(0, true);
        users.findViewById(R.id.btnSave).performClick();
        AppHost.settle();
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StandIn.table("friends").size());
        assertEquals("Accepted", StandIn.table("friends").get(1).get("Status"));
    }

    // the user's default group has nobody in it yet
    @Test
    public void anEmptyGroupOffersNobodyToAuthorize() throws Exception {
        Activity authorize = settingsTile(R.id.AddEditGrp);
        android.widget.ListView groups = authorize.findViewById(R.id.listView_tracking);
        groups.performItemClick(row(groups, 0), 0, 0);
        Activity users = AppHost.follow(authorize);
        AppHost.settle();
        assertEquals("There is No Record...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, users.findViewById(R.id.NoRecord).getVisibility());
        assertEquals(View.GONE, users.findViewById(R.id.main).getVisibility());
    }

    @Test
    public void aBlockedUserIsUnblocked() throws Exception {
        seedUser("9000000002", "Ravi");
        java.util.Map<String, String> block = new java.util.LinkedHashMap<>();
        block.put("UPID", "9000000001");
        block.put("RecUPID", "9000000002");
        StandIn.table("blocked").add(block);
        Activity blocked = settingsTile(R.id.BlockedUser);
        android.widget.ListView list = blocked.findViewById(R.id.listView_Blocked);
        AppHost.until(() -> list.getAdapter() != null); // the first https exchange of the run is slow
        blocked.findViewById(R.id.button_Unblock).performClick();
        assertEquals(blocked.getString(R.string.plese_select_anyone_Unblock), ShadowToast.getTextOfLatestToast());
        View ravi = row(list, 0);
        assertTrue(AppHost.texts(ravi).contains("Ravi"));
        ravi.findViewById(R.id.checkBox_UnBlock).performClick();
        blocked.findViewById(R.id.button_Unblock).performClick();
        AppHost.until(() -> StandIn.table("blocked").isEmpty());
        AppHost.settle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(blocked.getString(R.string.Unblocked_successfully), ShadowToast.getTextOfLatestToast());
    }

    // the next page of requests comes below the first, which stays
    @Test
    public void receivedRequestsPastTwentyKeepTheFirstPageWhenTheNextLoads() throws Exception {
        for (int i = 10; i < 31; i++) {
            seedUser("90000000" + i, "User " + i);
            seedRequest("90000000" + i, "9000000001", "0", "Pending");
        }
        Activity requests = settingsTile(R.id.frndRequest);
        requests.findViewById(R.id.btnFriendRequestRecevied).performClick();
        AppHost.settle();
        android.widget.ListView list = requests.findViewById(R.id.SendRequestList);
        assertEquals(20, list.getAdapter().getCount());
        Object first = list.getAdapter().getItem(0);
        AppHost.scrollToEnd(list);
        assertEquals(21, list.getAdapter().getCount());
        assertEquals(first, list.getAdapter().getItem(0));
    }

    // after a group is deleted, a tap on a row opens the group that row shows
    @Test
    public void aGroupTappedAfterAnEarlierOneIsDeletedOpensItself() throws Exception {
        Activity groups = settingsTile(R.id.MyGroup);
        android.widget.ListView list = groups.findViewById(R.id.listViewEmail);
        for (String name : new String[] {"Volunteers", "Ward team"}) {
            groups.findViewById(R.id.AddNew).performClick();
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.EditDailog)).setText(name);
            add.findViewById(R.id.OkButton).performClick();
            AppHost.settle();
        }
        row(list, 1).findViewById(R.id.btn_dyn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteGroup).performClick();
        AppHost.settle();
        assertEquals("Ward team", StandIn.table("friendgroups").get(1).get("GroupName"));
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(StandIn.table("friendgroups").get(1).get("GroupId"),
                shadowOf(groups).getNextStartedActivity().getStringExtra("Groupid"));
    }
}
