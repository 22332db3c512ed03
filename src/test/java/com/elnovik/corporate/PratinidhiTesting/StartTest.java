package com.elnovik.corporate.PratinidhiTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.widget.EditText;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.change.UserLogin;
import GlobalValue.GlobalValue;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() throws Exception {
        StandIn.reset();
    }

    @Test
    public void firstRunSavesTheSplashAndEndsOnTheLoginScreen() throws Exception {
        Activity shown = AppHost.launch(AppHost.launcherIntent());

        SharedPreferences tracker = shown.getSharedPreferences("TRACKER", Activity.MODE_PRIVATE);
        assertEquals("en", tracker.getString("SelectedLanguage", null));
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId
                + "/Images/tiranga_splash_updated.jpg").length() > 0);
        assertTrue(shown instanceof UserLogin);
        assertNotNull(shown.findViewById(R.id.username));
        assertNotNull(shown.findViewById(R.id.password));
    }

    @Test
    public void aLoggedInUserGoesStraightHomeWithTheSessionsRefreshed() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        UserDatabase db = new UserDatabase(home);
        db.insertTrackingSessionData("T-old", "Gone", "CL", "N10", "2024-01-01 10:00:00", "", "200");
        StandIn.table("sessions").add(row("UPID", "9000000001", "Title", "T7", "Name", "Ravi", "Type", "SL",
                "Code", "N21", "Datetime", "2024-03-05 10:00:00", "ID", "200"));

        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertTrue(shown.getClass().getName(), shown instanceof LinkPages);
        Cursor sessions = new UserDatabase(shown).getSessionRecord();
        assertEquals(1, sessions.getCount());
        sessions.moveToFirst();
        assertEquals("T7", sessions.getString(0));
        sessions.close();
    }

    @Test
    public void withoutTheLoginMarkerTheStoredLoginIsForgotten() throws Exception {
        AppHost.logIn("9000000001", "admin1234");
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".File/.data1.txt").delete());

        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertTrue(shown instanceof UserLogin);
        assertEquals("", GlobalValue.getID(shown));
    }

    @Test
    public void theAppLockOpensHomeOnlyWithTheLoginPassword() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        home.getSharedPreferences("TRACKER", Activity.MODE_PRIVATE).edit().putBoolean("appLockStatus", true).commit();

        Activity lock = AppHost.launch(AppHost.launcherIntent());
        assertTrue(lock.getClass().getName(), lock instanceof AppLock);
        EditText password = lock.findViewById(R.id.password);
        password.setText("wrong99");
        lock.findViewById(R.id.bapplock_submit).performClick();
        assertEquals("Please enter correct password.", ShadowToast.getTextOfLatestToast());
        password.setText("admin1234");
        lock.findViewById(R.id.bapplock_submit).performClick();

        assertTrue(AppHost.follow(lock) instanceof LinkPages);
        assertFalse(lock.getSharedPreferences("TRACKER", Activity.MODE_PRIVATE).getBoolean("appLockStatus", true));
    }

    @Test
    public void aBlockedUserIsToldSoAndTheAppEnds() throws Exception {
        Map<String, String> u = row("UPID", "9811111111", "Mob", "9811111111", "Password", "pass1234", "Name", "Ravi",
                "Verified", "1", "Status", "0", "Imei", "");
        StandIn.table("users").add(u);
        AppHost.logIn("9811111111", "pass1234");
        u.put("Status", "4");
        AppHost.launch(AppHost.launcherIntent());

        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Service is blocked.Contact Administrator!", shadowOf(dialog).getMessage().toString());
        ShadowProcess.clearKilledProcesses();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aPaymentNoticeLetsTheUserGoOnHome() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        home.getSharedPreferences("UserStatus", Activity.MODE_PRIVATE).edit()
                .putString("UserBlockStatus", "Success").putString("UserBlockStatusCode", "3").commit();

        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Payment Status", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Activity next = AppHost.follow(shown);
        assertTrue(next.getClass().getName(), next instanceof LinkPages);
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
