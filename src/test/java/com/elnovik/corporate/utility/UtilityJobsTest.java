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
}
