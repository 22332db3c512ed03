package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GlobalValue.GlobalValue_2;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ListView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class InputFromPublicJobsTest {

    static final String CITIZEN = "9000000002";

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Map<String, String> citizen = new LinkedHashMap<>(StandIn.table("users").get(0));
        citizen.put("UPID", CITIZEN);
        citizen.put("Mob", CITIZEN);
        citizen.put("Name", "Ravi");
        citizen.put("LName", "Kumar");
        citizen.put("Status", "0");
        citizen.put("Gen", "1");
        citizen.put("Dob", "1/1/1990");
        StandIn.table("users").add(citizen);
    }

    /** A request the citizen's app sends to the backend. */
    static String citizenSends(String query) throws Exception {
        try (InputStream in = new URL("http://service.example/Service.aspx?" + query).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The admin's way in: LinkPages -> admin panel -> Public -> All input from public. */
    static Activity openDashboard() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        Admin_Main_Index hub = (Admin_Main_Index) AppHost.launch(new Intent(home, Admin_Main_Index.class));
        hub.findViewById(2131559006).performClick();
        hub.findViewById(2131559679).performClick();
        return AppHost.follow(hub);
    }

    /** Opens a dashboard panel, submits the filter as it stands and returns the list screen it opens. */
    static Activity openList(Activity dashboard, int panel) throws Exception {
        dashboard.findViewById(panel).performClick();
        Activity filter = AppHost.follow(dashboard);
        filter.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        return AppHost.follow(filter);
    }

    /** The first row the list screen shows, laid out as on a phone. */
    static View firstRow(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(0);
    }

    /** The views of a type under a view, in order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static void clickButton(Dialog dialog, String text) {
        for (Button b : views(dialog.getWindow().getDecorView(), Button.class)) {
            if (b.getText().toString().equals(text)) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static String shown(Activity screen) {
        return AppHost.texts(screen.getWindow().getDecorView()).toString();
    }

    static void localProblem(String text) throws Exception {
        citizenSends("Requestfor=10&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=" + text.replace(' ', '+')
                + "&ContentType=Text&Source=App");
    }

    static void appointment(String text) throws Exception {
        citizenSends("Requestfor=26&Mode=1&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=" + text.replace(' ', '+')
                + "&ContentType=Text&Class=A&Venue=Office&Date1=20/12/2026&Time=10:00");
    }

    @Test
    public void dashboardShowsEachKindOfInputWithItsCount() throws Exception {
        localProblem("Broken road near school");
        localProblem("No street light");
        appointment("Meet about water");
        Activity dash = openDashboard();
        assertEquals(View.VISIBLE, dash.findViewById(R.id.inner_localproblm).getVisibility());
        assertEquals("2", ((TextView) dash.findViewById(R.id.secondLine_textLocalProblemCount)).getText().toString());
        assertEquals("1", ((TextView) dash.findViewById(R.id.secondLine_textSeekingAppointmentCount)).getText().toString());
        assertEquals("0", ((TextView) dash.findViewById(R.id.secondLine_textmessageCount)).getText().toString());
        assertEquals(1, GlobalValue_2.StateId);
        assertEquals(11, GlobalValue_2.PaliamentId);
    }

    @Test
    public void filteringLocalProblemsStoresTheListUrlAndListsThem() throws Exception {
        localProblem("Broken road near school");
        Activity list = openList(openDashboard(), R.id.inner_localproblm);
        assertTrue(list instanceof ListofLocalProblems);
        String url = list.getSharedPreferences("FilterHeaderData", 0).getString("urlFilter", "");
        assertTrue(url, url.contains("&Requestfor=37&mode=3&"));
        assertTrue(shown(list), shown(list).contains("Broken road near school"));
    }

    @Test
    public void filterRefusesAnAgeRangeThatRunsBackwards() throws Exception {
        Activity dash = openDashboard();
        dash.findViewById(R.id.inner_localproblm).performClick();
        FilterUserData filter = (FilterUserData) AppHost.follow(dash);
        ((CheckBox) filter.findViewById(R.id.applyAge)).setChecked(true);
        ((EditText) filter.findViewById(R.id.edt_from_age)).setText("50");
        ((EditText) filter.findViewById(R.id.edt_to_age)).setText("20");
        filter.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        assertNull(shadowOf(filter).getNextStartedActivity());
        assertEquals(filter.getString(R.string.age_compare), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalProblemsAreListed() throws Exception {
        citizenSends("Requestfor=2&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=My+pension+is+late&ContentType=Text&Source=App");
        Activity list = openList(openDashboard(), R.id.inner_raiseQuery);
        assertTrue(list instanceof AdminViewPersonalProblem);
        assertTrue(shown(list), shown(list).contains("My pension is late"));
    }

    @Test
    public void publicPostsAreListed() throws Exception {
        citizenSends("Requestfor=7&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=Clean+the+park&ContentType=Text&Source=App");
        Activity list = openList(openDashboard(), R.id.innerPost);
        assertTrue(list instanceof AdminViewPublicPost);
        assertTrue(shown(list), shown(list).contains("Clean the park"));
    }

    @Test
    public void generalInvitationsAreListed() throws Exception {
        citizenSends("Requestfor=6&Mode=2&AppID=YOUR_APP_ID&UPID=" + CITIZEN
                + "&Content=Village+fair&ContentType=Text&Venue=Ground&Date1=20/12/2026&Time=10:00");
        Activity list = openList(openDashboard(), R.id.inner_generalViewInvitation);
        assertTrue(list instanceof Invitation);
        assertTrue(shown(list), shown(list).contains("Village fair"));
    }

    @Test
    public void shortlistingAnAppointmentCountsItAmongTheShortlisted() throws Exception {
        appointment("Meet about water");
        Activity list = openList(openDashboard(), R.id.inner_ViewAppoiment);
        assertTrue(shown(list), shown(list).contains("Meet about water"));
        firstRow(list).findViewById(R.id.Sorting).performClick();
        AppHost.settle();
        assertEquals("Yes", StandIn.table("appointments").get(0).get("Shortlisted"));
    }

    @Test
    public void respondingToAnAppointmentPutsTheReplyInItsTrail() throws Exception {
        appointment("Meet about water");
        Activity list = openList(openDashboard(), R.id.inner_ViewAppoiment);
        firstRow(list).findViewById(R.id.response).performClick();
        Respond_User dialog = (Respond_User) ShadowDialog.getLatestDialog();
        EditText reply = views(dialog.getWindow().getDecorView(), EditText.class).get(0);
        reply.setText("Come on Monday at 11");
        clickButton(dialog, "Send");
        AppHost.settle();
        assertFalse(dialog.isShowing());
        String trail = StandIn.table("appointments").get(0).get("Trail");
        assertTrue(citizenSends("Requestfor=24&Mode=6&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&MsgID=" + trail)
                .contains("Come on Monday at 11"));
    }

    /** Picks an entry of a row's option menu as a finger would. */
    static void choose(View row, int position) {
        Spinner menu = (Spinner) row.findViewById(R.id.OptionList);
        menu.setSelection(position);
        menu.getOnItemSelectedListener().onItemSelected(menu, null, position, position);
    }

    @Test
    public void callingTheSenderOffersTheCallOptions() throws Exception {
        appointment("Meet about water");
        Activity list = openList(openDashboard(), R.id.inner_ViewAppoiment);
        firstRow(list).findViewById(R.id.btn_usercall).performClick();
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdminCallOptionList);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theSendersProfileShowsHisAreaAndBlockBlocksHim() throws Exception {
        appointment("Meet about water");
        Activity list = openList(openDashboard(), R.id.inner_ViewAppoiment);
        choose(firstRow(list), 2);
        AppHost.settle();
        ProfileDetailUser profile = (ProfileDetailUser) ShadowDialog.getLatestDialog();
        String texts = AppHost.texts(profile.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("North State") && texts.contains("Riverside Gram"));
        profile.findViewById(R.id.BlockProper1).performClick();
        AppHost.settle();
        assertEquals("-1", StandIn.table("users").get(1).get("Status"));
    }

    @Test
    public void anAppointmentIsForwardedToASocialSite() throws Exception {
        appointment("Meet about water");
        Activity list = openList(openDashboard(), R.id.inner_ViewAppoiment);
        choose(firstRow(list), 3);
        Activity page = AppHost.follow(list);
        assertTrue(page instanceof ForwordMessage);
        assertEquals(StandIn.table("appointments").get(0).get("ID"), page.getIntent().getStringExtra("Id"));
        assertEquals("6", page.getIntent().getStringExtra("Mode"));
    }

    @Test
    public void messagesFromThePublicAreListed() throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        String[] kv = {"ID", "501", "UPID", CITIZEN, "Content", "Please repair the hand pump", "ContentType", "Text",
            "ContentUrl", "", "FileType", "", "Source", "App", "Language", "English", "SubjectID", "", "TopicID", "",
            "Trail", "0", "Shortlisted", "No", "Hidden", "No", "Likes", "", "CommunicationNo", "C100501",
            "_t", String.valueOf(System.currentTimeMillis())};
        for (int k = 0; k < kv.length; k += 2) {
            m.put(kv[k], kv[k + 1]);
        }
        StandIn.table("messages").add(m);
        Activity list = openList(openDashboard(), R.id.inner_message);
        assertTrue(list instanceof MessageAdmin);
        assertTrue(shown(list), shown(list).contains("Please repair the hand pump"));
    }
}
