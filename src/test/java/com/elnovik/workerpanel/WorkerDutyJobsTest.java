package com.elnovik.workerpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WorkerDutyJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void aWorkerGoesOnDutyFromTheirPhone() throws Exception {
        StandIn.reset();
        Map<String, String> worker = new HashMap<>();
        worker.put("UPID", "9000000009");
        worker.put("Mob", "9000000009");
        worker.put("Name", "Kiran");
        worker.put("Verified", "1");
        worker.put("Status", "0");
        StandIn.table("users").add(worker);
        // the worker's own phone marks "in duty" (the citizen panel's worker tile sends this)
        phone("Requestfor=66&Mode=5&AppID=YOUR_APP_ID&UPID=9000000009");
        AppHost.logIn("9000000001", "admin1234");
    }

    private static String phone(String query) throws Exception {
        return AppHost.page("http://panel-service.example/service.aspx?" + query);
    }

    /** The in/off-work history as the admin panel's entry 84 opens it. */
    private static Activity history(String mode) throws Exception {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), InOffWorkHistory.class)
                .putExtra("BannerName", "Inwork/Offwork History").putExtra("Mode", mode));
    }

    @Test
    public void theAdminSeesTodaysInWorkMarks() throws Exception {
        Activity screen = history("11");
        screen.findViewById(R.id.btn_seach_by_date).performClick();
        AppHost.settle();

        ListView rows = screen.findViewById(R.id.googleMap);
        assertEquals(1, rows.getAdapter().getCount());
        String shown = AppHost.texts(rows.getAdapter().getView(0, null, rows)).toString();
        assertTrue(shown, shown.contains("Kiran"));
    }

    @Test
    public void aPersonSearchOfTheInWorkFilterListsThatWorkerInWork() throws Exception {
        Map<String, String> member = new HashMap<>();
        member.put("OrgID", "3"); // Karykarta-Workers, as allocating the worker stores it
        member.put("UPID", "9000000009");
        StandIn.table("orgmembers").add(member);
        // the admin panel's in-work row opens the worker filter with Mode 13
        Activity filter = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.elnovik.corporate.karyartaworkerfilter.KaryaKartaWorkerFilter.class).putExtra("Mode", "13"));
        android.widget.Spinner persons = filter.findViewById(R.id.spinPersonCategory);
        persons.setSelection(1);
        AppHost.settle();

        Activity history = AppHost.follow(filter);
        ListView rows = history.findViewById(R.id.googleMap);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppHost.texts(rows.getAdapter().getView(0, null, rows)).toString().contains("Kiran"));
    }

    @Test
    public void talkRequestsAreNotInWorkMarks() throws Exception {
        Activity screen = history("10");
        screen.findViewById(R.id.btn_seach_by_date).performClick();
        AppHost.settle();

        assertTrue(screen.findViewById(R.id.layout_no_record).isShown());
    }

    // ------------------------------------------------------------ a history row's buttons

    private static final ComponentName CHROME = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");

    /** The worker's row of today's in-work marks, on a device that has Chrome. */
    private static View workerRow() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(CHROME);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataType("text/html");
        pm.addIntentFilterForActivity(CHROME, filter);
        Activity screen = history("11");
        screen.findViewById(R.id.btn_seach_by_date).performClick();
        AppHost.settle();
        ListView rows = screen.findViewById(R.id.googleMap);
        return rows.getAdapter().getView(0, null, rows);
    }

    /** The page the row last opened in Chrome, as the backend serves it. */
    private static String browsed(String start) throws Exception {
        AppHost.settle();
        String url = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (CHROME.equals(i.getComponent())) {
                url = i.getDataString();
            }
        }
        assertTrue(url, url != null && url.startsWith(start));
        return AppHost.page(url);
    }

    @Test
    public void theRowMapButtonOpensTheWorkersTrackingPage() throws Exception {
        workerRow().findViewById(R.id.startNavigation).performClick();

        String shown = browsed("http://portal.example/Tracking.aspx?_FK=");
        assertTrue(shown, shown.contains("<dt>typeoftracking</dt><dd>BMIO</dd>") && shown.contains("<dt>groupid</dt><dd>9000000009</dd>"));
    }

    @Test
    public void theRowMessageOpensTheTrackingPageOfThatMark() throws Exception {
        workerRow().findViewById(R.id.audio_video_selection_spinner).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first).performClick();

        String shown = browsed("http://portal.example/Tracking.aspx?_FK=");
        assertTrue(shown, shown.contains("<dt>typeoftracking</dt><dd>IMCRH</dd>") && shown.contains("<dt>groupid</dt><dd>9000000009</dd>")
                && shown.contains("<dt>latitude</dt><dd>" + StandIn.table("duty").get(0).get("ID") + "</dd>"));
    }

    @Test
    public void callsFromTheRowOpenTheCallPageWithThePermissionChosen() throws Exception {
        View row = workerRow();
        row.findViewById(R.id.audio_video_selection_spinner).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.third).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.receive).performClick();
        String shown = browsed("http://portal.example/VideoCall.aspx?_FK=");
        assertTrue(shown, shown.contains("<dt>userupid</dt><dd>9000000009</dd>") && shown.contains("<dt>code</dt><dd>Z52</dd>"));

        row.findViewById(R.id.audio_video_selection_spinner).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio2).performClick();
        shown = browsed("http://portal.example/AudioCall.aspx?_FK=");
        assertTrue(shown, shown.contains("<dt>headid</dt><dd>AudioCall</dd>") && shown.contains("<dt>code</dt><dd>Z63</dd>"));
    }
}
