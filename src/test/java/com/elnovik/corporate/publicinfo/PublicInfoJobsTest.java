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
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.PressConference_PressRelease;
import java.net.URL;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** Jobs of the public information screens and the public invitations. */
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

    @Test
    public void galleryRowsOpenThePlayOrDownloadDialog() throws Exception {
        StandIn.table("gallery").add(new java.util.LinkedHashMap<>(Map.of("AppId", "YOUR_APP_ID", "UPID", "9000000001",
                "ContentType", "Audio", "dateTime", "05 Mar 2024 10:30 AM", "Type", "Recorded",
                "URL", "http://app.example/Uploads/speech.mp3", "_t", "1")));
        Activity gallery = open(publicInformation(), R.id.innerAudioVideo);
        assertTrue(gallery instanceof UserEndAudioVideoGallery);
        assertFalse(gallery.findViewById(R.id.btn_forthcoming).isShown());
        ListView files = gallery.findViewById(R.id.list_files);
        assertEquals("05 Mar 2024 10:30 AM|Recorded\tAudio\n", rows(files));
        files.getAdapter().getView(0, null, files).performClick();
        android.app.AlertDialog choice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose Your Option", shadowOf(choice).getTitle().toString());
    }

    @Test
    public void pressReleasesAndInterestInAComingConference() throws Exception {
        StandIn.table("press").add(new java.util.LinkedHashMap<>(Map.of("UniqueNo", "P1", "UPID", "9000000001",
                "PressType", "1", "URL", "", "PressReleaseDateTime", "04 Mar 2024 09:00 AM", "_t", "1")));
        StandIn.table("press").add(new java.util.LinkedHashMap<>(Map.of("UniqueNo", "P2", "UPID", "9000000001",
                "PressType", "2", "ConferenceDate", "5/3/2030", "ConferenceTime", "10:30 AM", "URL", "",
                "PressReleaseDateTime", "04 Mar 2024 09:30 AM", "_t", "2")));
        Activity press = open(publicInformation(), R.id.pressReleaseConference);
        ListView coming = press.findViewById(R.id.list_audio_videoConference);
        assertEquals("5/3/2030 10:30 AM|Select\n", rows(coming));
        coming.getAdapter().getView(0, null, coming).findViewById(R.id.checkBox).performClick();
        press.findViewById(R.id.btn_conferenceSubmt).performClick();
        AppHost.settle();
        assertEquals(press.getString(R.string.request_process), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", StandIn.table("pressinterest").get(0).get("IsInterested"));
        assertEquals("P2", StandIn.table("pressinterest").get(0).get("UniqueNo"));
        press.findViewById(R.id.btn_forthcoming).performClick();
        AppHost.settle();
        assertTrue(((android.widget.CheckBox) coming.getAdapter().getView(0, null, coming).findViewById(R.id.checkBox)).isChecked());

        press.findViewById(R.id.btn_history).performClick();
        AppHost.settle();
        ListView history = press.findViewById(R.id.list_files);
        String shown = rows(history);
        assertTrue(shown, shown.contains("04 Mar 2024 09:00 AM|Press Release") && shown.contains("Press Conference"));
        int release = shown.startsWith("04 Mar 2024 09:00 AM") ? 0 : 1;
        history.getAdapter().getView(release, null, history).performClick();
        android.content.Intent browser = shadowOf(press).getNextStartedActivity();
        assertEquals("http://pressrelease.example/P1", browser.getDataString());
    }

    @Test
    public void pressHistoryListsTheAdminsReleaseAndConferenceButNoForward() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        // the admin's conference (press screen) and forward of an input (input screens), as those screens send them
        admin("PressType=2&PhoneNoList=&MsgText=&MsgType=1&ConferenceDate=5/3/2030&ConferenceTime=10:30+AM");
        admin("PressType=3&PhoneNoList=&MsgText=Please+report&MsgType=&ConferenceDate=&ConferenceTime=&PostType=3&PostedUniqueFile=601");
        release(home, "Road work starts Monday");

        Activity press = open(AppHost.launch(new Intent(home, PublicInformation.class)), R.id.pressReleaseConference);
        press.findViewById(R.id.btn_history).performClick();
        AppHost.settle();
        String shown = rows(press.findViewById(R.id.list_files));
        assertEquals(shown, 2, shown.split("\n").length);
        assertTrue(shown, shown.contains("|Press Release") && shown.contains("|Press Conference"));
    }

    /** The admin's press release, sent from his press screen by way of the page it opens in Chrome. */
    public static void release(Activity home, String text) throws Exception {
        ComponentName chrome = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chrome);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addDataType("text/html");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chrome, web);
        Activity release = AppHost.launch(new Intent(home, PressConference_PressRelease.class));
        ((EditText) release.findViewById(R.id.editcomposeMessage)).setText(text);
        release.findViewById(R.id.radio_btn_brief_txt).performClick();
        AppHost.settle();
        new URL(shadowOf(release).getNextStartedActivity().getDataString()).openStream().close();
    }

    // a release row opens the release's page, which holds the text the admin sent (the app keeps one
    // login a device, so the reader here is the admin on the public information screen that citizens open)
    @Test
    public void aReleaseRowOpensItsPageWithTheAdminsText() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        release(home, "Road work starts Monday");
        Activity press = open(AppHost.launch(new Intent(home, PublicInformation.class)), R.id.pressReleaseConference);
        press.findViewById(R.id.btn_history).performClick();
        AppHost.settle();
        ListView history = press.findViewById(R.id.list_files);
        history.getAdapter().getView(0, null, history).performClick();
        String page = AppHost.page(shadowOf(press).getNextStartedActivity().getDataString());
        assertTrue(page, page.contains("Road work starts Monday"));
    }

    /** A press request of the admin's app (Requestfor=101 MODE=1). */
    private static void admin(String query) throws Exception {
        new URL("http://service.example/Service.aspx?Requestfor=101&AppID=YOUR_APP_ID&UPID=9000000001&MODE=1&Lang=&MsgUrl=&"
                + query).openStream().close();
    }

    @Test
    public void submittingNoConferenceAsksToSelectOne() throws Exception {
        Activity press = open(publicInformation(), R.id.pressReleaseConference);
        press.findViewById(R.id.btn_conferenceSubmt).performClick();
        AppHost.settle();
        assertEquals(press.getString(R.string.select), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("pressinterest").isEmpty());
    }
}
