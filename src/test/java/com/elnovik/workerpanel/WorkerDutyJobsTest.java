package com.elnovik.workerpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.R;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private static void phone(String query) throws Exception {
        try (InputStream in = new URL("http://panel-service.example/service.aspx?" + query).openStream()) {
            in.readAllBytes();
        }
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
}
