package com.elnovik.corporate.publicinfo;

import static com.elnovik.corporate.publicforum.PublicForumJobsTest.CITIZEN;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.dialogRows;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.forum;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.item;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.open;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.R;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

/** G4 jobs of the public information screens and the public invitations. */
@RunWith(RobolectricTestRunner.class)
public class PublicInfoJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    static Map<String, String> invitation(String id, String by, String via, String content, String venue) {
        Map<String, String> i = item("invitations", id, by, content);
        i.put("via", via);
        i.put("Venue", venue);
        i.put("Date", "5/3/2030");
        i.put("Time", "10:30 AM");
        i.put("Lat", "26.85");
        i.put("Long", "80.95");
        return i;
    }

    @Test
    public void officialAndGeneralInvitations() throws Exception {
        invitation("701", "9000000001", "ADMIN", "Republic day function", "Town hall");
        invitation("702", "9222222222", "USES", "Wedding of my daughter", "Community centre");
        Activity invitations = open(forum(), R.id.Invitation);
        assertTrue(invitations instanceof Invitation);
        ListView list = invitations.findViewById(R.id.listviewforuses);
        String official = rows(list);
        assertTrue(official, official.contains("Venue : Town hall") && official.contains("Office Seed Admin"));
        assertFalse(official, official.contains("Community centre"));

        invitations.findViewById(R.id.general).performClick();
        AppHost.settle();
        String general = rows(list);
        assertTrue(general, general.contains("Venue : Community centre"));
        assertFalse(general, general.contains("Town hall"));
    }

    @Test
    public void acceptAnInvitationSeeWhoAcceptedAndOpenIt() throws Exception {
        Map<String, String> event = invitation("701", "9000000001", "ADMIN", "Republic day function", "Town hall");
        Activity invitations = open(forum(), R.id.Invitation);
        ListView list = invitations.findViewById(R.id.listviewforuses);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.likeuses).performClick();
        AppHost.settle();
        assertEquals(CITIZEN, event.get("Likes"));
        assertEquals("1", ((TextView) row.findViewById(R.id.totalcount)).getText().toString());

        row.findViewById(R.id.totalcount).performClick();
        AppHost.settle();
        assertTrue(dialogRows(R.id.list).contains("Asha Rao"));

        Activity detail = openFirst(invitations);
        assertTrue(detail instanceof Invitation_Mid);
        String shown = String.join("|", AppHost.texts(detail.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("Republic day function") && shown.contains("Town hall"));
        SupportMapFragment map = (SupportMapFragment) ((Invitation_Mid) detail).getSupportFragmentManager().getFragments().get(0);
        assertEquals(26.85, map.getMap().getMarkers().get(0).getPosition().latitude, 0.001);
    }

    /** Taps the first invitation on a device that has Play services; returns the screen it opens. */
    static Activity openFirst(Activity invitations) throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(invitations.getPackageManager()).installPackage(gms);
        ListView list = invitations.findViewById(R.id.listviewforuses);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppHost.settle();
        return AppHost.follow(invitations);
    }

    @Test
    public void noInvitationsShowNoRows() throws Exception {
        Activity invitations = open(forum(), R.id.Invitation);
        assertEquals("", rows(invitations.findViewById(R.id.listviewforuses)));
    }

    static Activity publicInformation() throws Exception {
        Activity from = forum();
        return AppHost.launch(new android.content.Intent(from, PublicInformation.class));
    }

    @Test
    public void issueChartsOfPublicInformation() throws Exception {
        StandIn.table("topics").add(new java.util.LinkedHashMap<>(Map.of("id", "1", "name", "Theft")));
        item("posts", "501", "9000000001", "Bike stolen").putAll(Map.of("SubjectID", "1", "TopicID", "1"));
        Activity info = publicInformation();
        Activity steps = open(info, R.id.invite7);
        assertTrue(steps instanceof StepIssue);
        assertEquals(6, PublicInformation.AllList.size());
        Activity chart = open(steps, R.id.innerNewStep);
        org.achartengine.model.CategorySeries series = (org.achartengine.model.CategorySeries) chart.getIntent()
                .getSerializableExtra("org.achartengine.SERIES");
        assertEquals("Theft", series.getCategory(0));
        assertEquals(100.0, series.getValue(0), 0.01);
    }

    @Test
    public void citizenZoneLinksOpenTheirPage() throws Exception {
        StandIn.table("citizenzone").add(new java.util.LinkedHashMap<>(Map.of("Id", "1", "Text", "Voter list",
                "Url", "http://www.culture.example/voters")));
        Activity zone = open(publicInformation(), R.id.innerListOfLocalProblems);
        assertTrue(zone instanceof VoterZone);
        ListView links = zone.findViewById(R.id.spin);
        assertTrue(rows(links).contains("Voter list"));
        links.performItemClick(links.getAdapter().getView(0, null, links), 0, 0);
        AppHost.settle();
        Activity web = AppHost.follow(zone);
        assertTrue(web instanceof Web);
        assertEquals("http://www.culture.example/voters", web.getIntent().getStringExtra("ABC"));
    }

    @Test
    public void browsePlansAndShowInterest() throws Exception {
        Map<String, String> plan = item("planning", "901", "9000000001", "");
        plan.putAll(Map.of("PlanningName", "Solar street lights", "PlanningDesc", "Lights on all main roads",
                "Beneficiaries", "All wards", "PlanningPic", "http://app.example/Images/Banners/YOUR_APP_ID/leadernew.jpg",
                "IsHidden", "0"));
        Activity plans = open(publicInformation(), R.id.innerListOfPlanning);
        assertTrue(plans instanceof Planning);
        ListView list = plans.findViewById(R.id.lvMain_planning);
        assertTrue(rows(list), rows(list).contains("Solar street lights"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_like).performClick();
        AppHost.settle();
        assertEquals(CITIZEN, plan.get("Likes"));
    }
}
