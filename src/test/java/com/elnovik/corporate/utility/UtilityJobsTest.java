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

    @Test
    public void aNewMobileNumberIsVerifiedWithTheCodeSentToIt() throws Exception {
        Utilities_Edit_Account_Details edit = (Utilities_Edit_Account_Details) settingsTile(R.id.editprofile);
        edit.findViewById(R.id.checkBox2).performClick();
        ((EditText) edit.findViewById(R.id.edit_mobilenumber)).setText("9000000077");
        edit.findViewById(R.id.submit_mobile).performClick();
        AppHost.settle();
        Activity verify = AppHost.follow(edit);
        assertTrue(verify instanceof Utilities_Edit_Account_Details_Verify);

        String text = StandIn.table("outbox").get(StandIn.table("outbox").size() - 1).get("Text");
        ((EditText) verify.findViewById(R.id.editText1)).setText(text.substring(text.lastIndexOf(' ') + 1));
        verify.findViewById(R.id.button_alert_settings_SYNC2).performClick();
        AppHost.settle();
        assertEquals("9000000077", StandIn.table("users").get(0).get("Mob"));
        assertTrue(AppHost.follow(verify) instanceof Utilities_Details);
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
        assertEquals("[4321, Ravi, 9000000002, Edit keycode]", AppHost.texts(row(list, 0)).toString());
    }
}
