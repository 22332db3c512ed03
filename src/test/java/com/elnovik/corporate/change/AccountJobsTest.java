package com.elnovik.corporate.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GlobalValue.GlobalValue;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import com.android.internal.telephony.GsmAlphabet;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.LinkPages;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** Login, registration with area pickers, OTP verification, forgotten password, session check, content sync. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() throws Exception {
        StandIn.reset();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void logInStoresTheUserAndOpensHome() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");

        assertTrue(home instanceof LinkPages);
        SharedPreferences tracker = home.getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        assertEquals("9000000001", tracker.getString("UserID", null));
        assertEquals("1", tracker.getString("UserType", null));
        assertEquals("admin1234", tracker.getString("password", null));
        assertEquals("9000000001", GlobalValue.getID(home));
        assertEquals("1", GlobalValue.userStatusRecord(home));
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".File/.data1.txt").exists());
    }

    @Test
    public void registeringFillsTheAreaListsAndAsksForTheCode() throws Exception {
        Activity verify = register("9876543210", "asha@mail.example");

        assertTrue(verify instanceof UserRegisterVerify);
        Map<String, String> u = user("9876543210");
        assertEquals("Asha", u.get("Name"));
        assertEquals("1", u.get("St"));
        assertEquals("101", u.get("Dist"));
        assertEquals("1001", u.get("Ps"));
        assertEquals("2002", u.get("Pan"));
        assertEquals("1", u.get("Gen"));
        assertEquals("15/5/1990", u.get("Dob"));
        assertEquals("Hindi", u.get("FLg"));
        assertEquals("English", u.get("TLg"));
        assertEquals("0", u.get("Verified"));
        SharedPreferences prefs = verify.getSharedPreferences("UserRegister", Context.MODE_PRIVATE);
        assertEquals("true", prefs.getString("OtpPassword", null));
        assertEquals(u.get("UPID"), prefs.getString("id", null));
        assertEquals("Riverside", prefs.getString("constituency1", null));
    }

    @Test
    public void theCodeVerifiesTheNumberAndAPictureCompletesTheAccount() throws Exception {
        Activity verify = register("9876543210", "asha@mail.example");
        ((EditText) verify.findViewById(R.id.editText1)).setText(code("9876543210"));
        verify.findViewById(R.id.button1).performClick();
        AppHost.settle();
        Activity picture = AppHost.follow(verify);

        assertTrue(picture instanceof Profile_Pic);
        assertEquals("1", user("9876543210").get("Verified"));
        assertEquals("False", picture.getSharedPreferences("UserRegister", Context.MODE_PRIVATE).getString("OtpPassword", null));
        assertEquals("9876543210", GlobalValue.getID(picture));

        button(picture, "Choose picture").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg");
        Files.write(photo.toPath(), StandIn.file("/Images/Banners/YOUR_APP_ID/memberphoto.jpg"));
        shadowOf(picture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        button(picture, "Upload").performClick();
        AppHost.settle();

        assertTrue(AppHost.follow(picture) instanceof LinkPages);
        String pic = user("9876543210").get("ProfilePic");
        assertTrue(pic, pic.startsWith("http"));
    }

    @Test
    public void theSmsFromTheSenderFillsTheCodeAndResendSendsItAgain() throws Exception {
        Activity verify = register("9876543210", "asha@mail.example");
        String text = sms("9876543210");
        verify.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {deliverPdu("AD-SENDER", text)}));
        AppHost.settle();
        assertEquals(code("9876543210"), ((EditText) verify.findViewById(R.id.editText1)).getText().toString());

        assertTrue(verify.findViewById(R.id.resend).isClickable());
        verify.findViewById(R.id.resend).performClick();
        AppHost.settle();
        assertEquals(2, StandIn.table("outbox").size());
    }

    @Test
    public void forgottenPasswordIsSentToTheRegisteredEmail() throws Exception {
        Activity login = AppHost.launch(AppHost.launcherIntent());
        login.findViewById(R.id.forgot_password).performClick();
        Activity forgot = AppHost.follow(login);
        assertTrue(forgot instanceof UserForgotPassword);

        forgot.findViewById(R.id.email).performClick();
        EditText email = forgot.findViewById(R.id.email_1);
        email.requestFocus();
        email.setText("admin@office.example");
        forgot.findViewById(R.id.email_send).performClick();
        AppHost.settle();

        assertEquals(View.VISIBLE, forgot.findViewById(R.id.successLayout).getVisibility());
        assertEquals(View.GONE, forgot.findViewById(R.id.failureLayout).getVisibility());
        assertEquals("admin@office.example", StandIn.table("outbox").get(0).get("To"));

        email.setText("nobody@mail.example");
        forgot.findViewById(R.id.email_send).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.failureLayout).getVisibility());
        assertEquals(1, StandIn.table("outbox").size());
    }

    @Test
    public void theSessionCheckStoresTheStatusTheServerGives() throws Exception {
        seedUser("9811111111", "pass1234", "0");
        AppHost.logIn("9811111111", "pass1234");
        user("9811111111").put("Status", "2");

        Activity shown = AppHost.launch(AppHost.launcherIntent());

        SharedPreferences status = shown.getSharedPreferences("UserStatus", Context.MODE_PRIVATE);
        assertEquals("Success", status.getString("UserBlockStatus", null));
        assertEquals("2", status.getString("UserBlockStatusCode", null));
        SharedPreferences tracker = shown.getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        assertEquals("2", tracker.getString("UserType", null));
        assertEquals("9811111111", tracker.getString("UserID", null));
        assertEquals("Office Seed Admin", tracker.getString("AdminName", null));
        assertEquals("2", GlobalValue.userStatusRecord(shown));
    }

    @Test
    public void anAccountMovedToAnotherDeviceIsLoggedOutHere() throws Exception {
        seedUser("9811111111", "pass1234", "0");
        AppHost.logIn("9811111111", "pass1234");
        user("9811111111").put("Imei", "490154203237518");

        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertTrue(shown.getClass().getName(), shown instanceof UserLogin);
        assertEquals("", GlobalValue.getID(shown));
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".File/.data1.txt").exists());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("already registered with other device"));
    }

    @Test
    public void registeringAgainFromTheVerifiedDeviceNeedsNoCode() throws Exception {
        seedUser("9876543210", "old12345", "0");
        user("9876543210").put("Email", "asha@mail.example");
        user("9876543210").put("Imei", AppHost.DEVICE_ID);

        Activity picture = register("9876543210", "asha@mail.example");

        assertTrue(picture instanceof Profile_Pic);
        assertEquals("Asha", picture.getIntent().getStringExtra("fName"));
        assertEquals("9876543210", GlobalValue.getID(picture));
        assertEquals("pass1234", user("9876543210").get("Password"));
    }

    @Test
    public void contentRowsBannersAndAdvertsAreSyncedAtStart() throws Exception {
        StandIn.table("codevalue").add(row("RowID", "1003", "Data", "Served the district since 1990", "Datetime", "2024-03-05 10:00:00"));
        logInWithNothingStarted();
        startTheApp();
        File images = new File(Environment.getExternalStorageDirectory(), GlobalValue.AppId + "/Images");
        waitFor(() -> images.list().length == 28);
        waitFor(() -> "Served the district since 1990".equals(content("1003")));
        assertEquals(0, Math.abs(Long.parseLong(content("9999"))));

        byte[] newSplash = StandIn.file("/Images/Banners/YOUR_APP_ID/memberphoto.jpg");
        StandIn.putFile("/Images/Banners/YOUR_APP_ID/tiranga_splash_updated.jpg", newSplash);
        StandIn.table("codevalue").add(row("RowID", "1001", "Data", "splash", "Datetime", "2024-03-06 09:00:00"));
        startTheApp();
        File adverts = new File(Environment.getExternalStorageDirectory(), "Adv" + GlobalValue.AppId);
        waitFor(() -> new File(adverts, "advert_1.jpg").length() > 0 && new File(adverts, "advert_2.jpg").length() > 0);
        waitFor(() -> new File(images, "tiranga_splash_updated.jpg").length() == newSplash.length);
        assertEquals(2, new UserDatabase(RuntimeEnvironment.getApplication()).getViewImageDetails().getCount());
    }

    @Test
    public void anEmptyBannerLeftByAnEarlierStartIsFetchedAgain() throws Exception {
        logInWithNothingStarted();
        File leader = new File(Environment.getExternalStorageDirectory(), GlobalValue.AppId + "/Images/leadernew.jpg");
        leader.getParentFile().mkdirs();
        Files.write(leader.toPath(), new byte[0]); // what a download cut off before its first byte leaves

        startTheApp();

        waitFor(() -> leader.length() == StandIn.file("/Images/Banners/YOUR_APP_ID/leadernew.jpg").length);
    }

    @Test
    public void aChangedBannerThatCouldNotBeFetchedIsFetchedAtTheNextStart() throws Exception {
        logInWithNothingStarted();
        startTheApp();
        File images = new File(Environment.getExternalStorageDirectory(), GlobalValue.AppId + "/Images");
        waitFor(() -> images.list().length == 28);

        byte[] newSplash = StandIn.file("/Images/Banners/YOUR_APP_ID/memberphoto.jpg");
        StandIn.putFile("/Images/Banners/YOUR_APP_ID/tiranga_splash_updated.jpg", null); // not on the server yet
        StandIn.table("codevalue").add(row("RowID", "1001", "Data", "splash", "Datetime", "2024-03-06 09:00:00"));
        startTheApp();
        File adverts = new File(Environment.getExternalStorageDirectory(), "Adv" + GlobalValue.AppId);
        waitFor(() -> new File(adverts, "advert_1.jpg").length() > 0 && new File(adverts, "advert_2.jpg").length() > 0);

        StandIn.putFile("/Images/Banners/YOUR_APP_ID/tiranga_splash_updated.jpg", newSplash);
        startTheApp();
        waitFor(() -> new File(images, "tiranga_splash_updated.jpg").length() == newSplash.length);
    }

    @Test
    public void theContactsAreSentOnceLoggedIn() throws Exception {
        seedUser("9811111111", "pass1234", "0");
        AppHost.logIn("9811111111", "pass1234");
        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertEquals("9811111111", StandIn.table("contactrecords").get(0).get("UPID"));
        assertTrue(shown.getSharedPreferences("TRACKER", Context.MODE_PRIVATE).getBoolean("ContactRecord", false));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void eachLoginFailureShowsItsMessage() throws Exception {
        seedUser("9811111111", "pass1234", "-1");
        seedUser("9822222222", "pass1234", "3");
        seedUser("9833333333", "pass1234", "4");
        Activity login = AppHost.launch(AppHost.launcherIntent());

        assertEquals("Please check your UserId or Password.", tryLogIn(login, "9000000001", "wrong1234"));
        assertEquals("You are blocked by Admin.", tryLogIn(login, "9811111111", "pass1234"));
        assertEquals("Your application is deactivated by Fieldnet.", tryLogIn(login, "9822222222", "pass1234"));
        assertEquals("Please contact with Fieldnet regarding your Payment.", tryLogIn(login, "9833333333", "pass1234"));
        assertEquals("Register first Before Login.", tryLogIn(login, "9844444444", "pass1234"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.err).getVisibility());
        assertTrue(login == AppHost.follow(login));
    }

    @Test
    public void aBlankUserIdOrShortPasswordIsRefusedWithoutARequest() throws Exception {
        Activity login = AppHost.launch(AppHost.launcherIntent());

        assertEquals("UserId should not be blank.", tryLogIn(login, "", "admin1234"));
        assertEquals("Password length should be more the 4 digit.", tryLogIn(login, "9000000001", "abc"));
        assertEquals("", GlobalValue.getID(login));
    }

    @Test
    public void aSecondUserLoggingInReplacesTheFirst() throws Exception {
        seedUser("9811111111", "pass1234", "0");
        Activity home = AppHost.logIn("9000000001", "admin1234");
        Activity login = AppHost.launch(new Intent(home, UserLogin.class));
        ((EditText) login.findViewById(R.id.username)).setText("9811111111");
        ((EditText) login.findViewById(R.id.password)).setText("pass1234");
        login.findViewById(R.id.login).performClick();
        AppHost.settle();

        assertEquals("9811111111", GlobalValue.getID(login));
        assertEquals("0", GlobalValue.userStatusRecord(login));
    }

    @Test
    public void anEmailAlreadyRegisteredLeadsToPasswordReset() throws Exception {
        Activity reg = register("9876543210", "admin@office.example");

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOkUpdateFailed).performClick();
        assertTrue(AppHost.follow(reg) instanceof UserForgotPassword);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity verify = register("9876543210", "asha@mail.example");
        ((EditText) verify.findViewById(R.id.editText1)).setText(code("9876543210").equals("1111") ? "2222" : "1111");
        verify.findViewById(R.id.button1).performClick();
        AppHost.settle();

        assertEquals("Wrong OTP Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.textView6).getVisibility());
        assertEquals("0", user("9876543210").get("Verified"));
    }

    @Test
    public void anEmailWhoseDomainHasSeveralPartsIsAccepted() throws Exception {
        Activity verify = register("9876543210", "asha@mail.co.in");

        assertTrue(verify instanceof UserRegisterVerify);
        assertEquals("asha@mail.co.in", user("9876543210").get("Email"));
    }

    @Test
    public void theSmsStillFillsTheCodeAfterTheUserLeftTheScreenTwice() throws Exception {
        Activity first = register("9876543210", "asha@mail.example");
        org.robolectric.android.controller.ActivityController<UserRegisterVerify> screen =
                Robolectric.buildActivity(UserRegisterVerify.class, first.getIntent()).setup();
        screen.pause().stop().restart().start().resume();
        screen.pause().stop().restart().start().resume();
        screen.get().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {deliverPdu("AD-SENDER", sms("9876543210"))}));
        AppHost.settle();

        assertEquals(code("9876543210"), ((EditText) screen.get().findViewById(R.id.editText1)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Goes from the login screen's "new user" link through the registration form; returns the screen after Submit. */
    static Activity register(String mobile, String email) throws Exception {
        Activity login = AppHost.launch(AppHost.launcherIntent());
        login.findViewById(R.id.new_user).performClick();
        Activity reg = AppHost.follow(login);
        ((EditText) reg.findViewById(R.id.edit_firstname)).setText("Asha");
        ((EditText) reg.findViewById(R.id.edit_lastname)).setText("Rao");
        ((EditText) reg.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) reg.findViewById(R.id.edit_email)).setText(email);
        ((EditText) reg.findViewById(R.id.edit_password)).setText("pass1234");
        ((EditText) reg.findViewById(R.id.edit_confirm_password)).setText("pass1234");
        ((Spinner) reg.findViewById(R.id.spin_gender)).setSelection(1);
        ((Spinner) reg.findViewById(R.id.pref1)).setSelection(1);
        AppHost.settle();
        ((Spinner) reg.findViewById(R.id.pref3)).setSelection(1);
        reg.findViewById(R.id.edit_DOB).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // each list fills when the one above is changed (the first change of a list only arms it)
        for (int[] pick : new int[][] {{R.id.spin_reg_state, 1}, {R.id.spin_reg_state, 0}, {R.id.spin_reg_thana, 1},
                {R.id.spin_reg_thana, 0}, {R.id.spin_reg_panchyat, 1}}) {
            ((Spinner) reg.findViewById(pick[0])).setSelection(pick[1]);
            AppHost.settle();
        }
        assertEquals("Riverside", ((Spinner) reg.findViewById(R.id.spin_reg_district)).getSelectedItem());
        assertEquals("Riverside Central", ((Spinner) reg.findViewById(R.id.spin_reg_thana)).getSelectedItem());
        assertEquals("Old Ford", ((Spinner) reg.findViewById(R.id.spin_reg_panchyat)).getSelectedItem());
        reg.findViewById(R.id.submit).performClick();
        AppHost.settle();
        return AppHost.follow(reg);
    }

    static Map<String, String> user(String upid) {
        for (Map<String, String> u : StandIn.table("users")) {
            if (upid.equals(u.get("UPID"))) {
                return u;
            }
        }
        return null;
    }

    /** A verified account with the given status code, as an earlier registration would leave it. */
    static void seedUser(String mobile, String password, String status) {
        Map<String, String> u = new LinkedHashMap<>();
        u.put("UPID", mobile);
        u.put("Mob", mobile);
        u.put("Password", password);
        u.put("Name", "Ravi");
        u.put("Email", mobile + "@mail.example");
        u.put("Verified", "1");
        u.put("Status", status);
        u.put("Imei", "");
        StandIn.table("users").add(u);
    }

    /** The last text the backend sent to a number. */
    static String sms(String to) {
        String text = null;
        for (Map<String, String> m : StandIn.table("outbox")) {
            if (to.equals(m.get("To"))) {
                text = m.get("Text");
            }
        }
        return text;
    }

    static String code(String mobile) {
        return user(mobile).get("Verifycode");
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender. */
    static byte[] deliverPdu(String sender, String body) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(sender);
        pdu.write((address[0] * 7 + 3) / 4);
        pdu.write(0xD0);
        pdu.write(address, 1, address.length - 1);
        pdu.write(0x00);
        pdu.write(0x00);
        pdu.write(new byte[] {0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] text = GsmAlphabet.stringToGsm7BitPacked(body);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }

    static String tryLogIn(Activity login, String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        AppHost.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The value the app keeps for a content row (codevalue). */
    static String content(String rowId) {
        android.database.Cursor c = new DataStore(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select value from codevalue where rowid=?", new String[] {rowId});
        String v = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return v;
    }

    /** Seeds 9811111111 and logs it in, forgetting the services started so far. */
    static void logInWithNothingStarted() throws Exception {
        seedUser("9811111111", "pass1234", "0");
        AppHost.logIn("9811111111", "pass1234");
        drainServices();
    }

    /** Starts the app from the launcher and runs the banner service that it starts. */
    static void startTheApp() throws Exception {
        AppHost.launch(AppHost.launcherIntent());
        runImageDownloadService();
    }

    static void drainServices() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // forget services started before
        }
    }

    /** The device's part: runs the ImageDownloadService that the app asked to start. */
    static void runImageDownloadService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !ImageDownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        drainServices();
        Robolectric.buildService(ImageDownloadService.class, started).create().startCommand(0, 1);
    }

    /** Waits (up to 30 s) for the service's own threads. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    static Button button(Activity activity, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) out.get(0);
    }
}
