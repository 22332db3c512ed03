package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GlobalValue.GlobalValue;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ListView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.admin.AdminScreens;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import com.elnovik.corporate.publicforum.PublicForumJobsTest;
import com.elnovik.corporate.publicinfo.PublicInfoJobsTest;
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
        return AppHost.page("http://service.example/Service.aspx?" + query);
    }

    /** A text message the citizen sends from his Message screen (Requestfor=24 Mode=3); text is URL-encoded. */
    static void citizenMessage(String text) throws Exception {
        citizenSends("Requestfor=24&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&ContentType=1&Content=" + text
                + "&Language=English&Source=App&via=USES");
    }

    /** The admin's way in: LinkPages -> admin panel -> Public -> All input from public. */
    public static Activity openDashboard() throws Exception {
        return openDashboard(AppHost.logIn("9000000001", "admin1234"));
    }

    static Activity openDashboard(Activity from) throws Exception {
        Admin_Main_Index hub = (Admin_Main_Index) AppHost.launch(new Intent(from, Admin_Main_Index.class));
        hub.findViewById(2131559006).performClick();
        hub.findViewById(2131559679).performClick();
        return AppHost.follow(hub);
    }

    /** Opens a dashboard panel, submits the filter as it stands and returns the list screen it opens. */
    public static Activity openList(Activity dashboard, int panel) throws Exception {
        return submit(openFilter(dashboard, panel));
    }

    /** The filter screen a dashboard panel opens. */
    static Activity openFilter(Activity dashboard, int panel) throws Exception {
        dashboard.findViewById(panel).performClick();
        return AppHost.follow(dashboard);
    }

    /** Submits a filter screen and returns the list screen it opens. */
    static Activity submit(Activity filter) throws Exception {
        filter.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        return AppHost.follow(filter);
    }

    /** The first row the list screen shows, laid out as on a phone. */
    public static View firstRow(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(0);
    }

    /** The views of a type under a view, in order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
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

    public static void clickButton(Dialog dialog, String text) {
        clickButton(dialog.getWindow().getDecorView(), text);
    }

    static void clickButton(View root, String text) {
        for (Button b : views(root, Button.class)) {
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

    public static void localProblem(String text) throws Exception {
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
        assertEquals(1, GlobalValue.StateId);
        assertEquals(11, GlobalValue.PaliamentId);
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
    public void removingALocalProblemsFilterChipListsEachProblemOnce() throws Exception {
        localProblem("Broken road near school");
        Activity filter = openFilter(openDashboard(), R.id.inner_localproblm);
        ((CheckBox) filter.findViewById(R.id.chck_mob)).setChecked(true);
        Activity list = submit(filter);
        list.findViewById(R.id.button6).performClick();
        AppHost.settle();
        assertTrue(shown(list), shown(list).contains("Broken road near school"));
        assertEquals(1, ((ListView) list.findViewById(R.id.list)).getCount());
    }

    // the likers count sits in a RelativeLayout with the post id, as its listener casts
    @Test
    public void aLocalProblemsLikersCountOpensWhoSupportsIt() throws Exception {
        localProblem("Broken road near school");
        Activity list = openList(openDashboard(), R.id.inner_localproblm);
        firstRow(list).findViewById(R.id.noOfcount).performClick();
        AppHost.settle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.elnovik.corporate.PratinidhiTesting.ListOfLike);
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

    /** A person type (1, "Teacher") and the list of the dashboard's tile, filtered by that type on its filter screen. */
    static Activity filteredByThePersonType(int tile) throws Exception {
        Map<String, String> teacher = new LinkedHashMap<>();
        teacher.put("Id", "1");
        teacher.put("Name", "Teacher");
        StandIn.table("personcategories").add(teacher);
        Activity filter = openFilter(openDashboard(), tile);
        ((CheckBox) filter.findViewById(R.id.chck_spacificPersonType)).setChecked(true);
        AppHost.settle();
        Dialog types = AdminScreens.dialogWith(R.id.bfudataencdr_group_list);
        ListView typeList = (ListView) types.findViewById(R.id.bfudataencdr_group_list);
        typeList.getAdapter().getView(0, null, typeList).findViewById(R.id.cb_list_header16).performClick();
        types.findViewById(R.id.bfudata_group_list_submit).performClick();
        return submit(filter);
    }

    // the person-type chip drops the person-type filter and only its own chip
    @Test
    public void thePersonTypeChipOfPersonalProblemsDropsThePersonTypeFilter() throws Exception {
        citizen().put("PersonType", "1");
        citizenSends("Requestfor=2&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=My+pension+is+late&ContentType=Text&Source=App");
        citizenSends("Requestfor=2&Mode=3&AppID=YOUR_APP_ID&UPID=9000000001&Content=Office+roof+leaks&ContentType=Text&Source=App");
        Activity list = filteredByThePersonType(R.id.inner_raiseQuery);
        ListView problems = (ListView) list.findViewById(R.id.listView1);
        assertEquals(1, problems.getCount());
        list.findViewById(R.id.cmdPersonType).performClick();
        AppHost.settle();
        assertEquals(View.GONE, list.findViewById(R.id.cmdPersonType).getVisibility());
        assertEquals(2, problems.getCount());
        String rows = PublicForumJobsTest.rows(problems);
        assertTrue(rows, rows.contains("Office roof leaks"));
    }

    @Test
    public void publicPostsAreListed() throws Exception {
        citizenSends("Requestfor=7&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=Clean+the+park&ContentType=Text&Source=App");
        Activity list = openList(openDashboard(), R.id.innerPost);
        assertTrue(list instanceof AdminViewPublicPost);
        assertTrue(shown(list), shown(list).contains("Clean the park"));
    }

    @Test
    public void tappingAPublicPostFilterChipClearsThatFilterAndHidesItsChip() throws Exception {
        citizenSends("Requestfor=7&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=Clean+the+park&ContentType=Text&Source=App");
        Activity filter = openFilter(openDashboard(), R.id.innerPost);
        ((CheckBox) filter.findViewById(R.id.chck_Female)).setChecked(true);
        ((CheckBox) filter.findViewById(R.id.chck_computer)).setChecked(true);
        Activity list = submit(filter);
        assertFalse(shown(list), shown(list).contains("Clean the park"));
        list.findViewById(R.id.btn_genderFilter).performClick();
        AppHost.settle();
        assertEquals(View.GONE, list.findViewById(R.id.btn_genderFilter).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_allSource).getVisibility());
        assertFalse(shown(list), shown(list).contains("Clean the park"));
        list.findViewById(R.id.btn_allSource).performClick();
        AppHost.settle();
        assertEquals(View.GONE, list.findViewById(R.id.btn_allSource).getVisibility());
        assertTrue(shown(list), shown(list).contains("Clean the park"));
    }

    /** The citizen's general invitation to a village fair. */
    static void villageFair() throws Exception {
        citizenSends("Requestfor=6&Mode=2&AppID=YOUR_APP_ID&UPID=" + CITIZEN
                + "&Content=Village+fair&ContentType=Text&Venue=Ground&Date1=20/12/2026&Time=10:00");
    }

    @Test
    public void generalInvitationsAreListed() throws Exception {
        villageFair();
        Activity list = openList(openDashboard(), R.id.inner_generalViewInvitation);
        assertTrue(list instanceof Invitation);
        assertTrue(shown(list), shown(list).contains("Village fair"));
    }

    @Test
    public void callingAGeneralInvitationsSenderDialsThatRowsSender() throws Exception {
        Map<String, String> other = new LinkedHashMap<>(citizen());
        other.put("UPID", "9000000003");
        other.put("Mob", "9000000003");
        StandIn.table("users").add(other);
        for (String upid : new String[] {CITIZEN, "9000000003"}) {
            citizenSends("Requestfor=6&Mode=2&AppID=YOUR_APP_ID&UPID=" + upid
                    + "&Content=Fair+of+" + upid + "&ContentType=Text&Venue=Ground&Date1=20/12/2026&Time=10:00");
        }
        Activity list = openList(openDashboard(), R.id.inner_generalViewInvitation);
        View top = rows(list, R.id.listView1).get(0);
        String sender = AppHost.texts(top).toString().contains("Fair of " + CITIZEN) ? CITIZEN : "9000000003";
        top.findViewById(R.id.btn_UserCall).performClick();
        AppHost.settle();

        Dialog panel = ShadowDialog.getLatestDialog();
        ((RadioButton) panel.findViewById(R.id.throughPhone)).setChecked(true);
        panel.findViewById(R.id.call_user).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertTrue(call.getDataString(), call.getDataString().endsWith("%2A%2A" + sender + "%23"));
    }

    @Test
    public void removingAGeneralInvitationsFilterChipReloadsTheList() throws Exception {
        villageFair();
        Activity filter = openFilter(openDashboard(), R.id.inner_generalViewInvitation);
        ((RadioButton) filter.findViewById(R.id.chck_serachName)).setChecked(true);
        ((EditText) filter.findViewById(R.id.edt_userNo)).setText("9000000003");
        Activity list = submit(filter);
        assertFalse(shown(list), shown(list).contains("Village fair"));
        list.findViewById(R.id.btn_userId).performClick();
        AppHost.settle();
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

    // the sender's name and number come as name@number and show on two lines
    @Test
    public void anAppointmentRowShowsTheSendersNameAndNumberOnTwoLines() throws Exception {
        appointment("Meet about water");
        Activity list = openList(openDashboard(), R.id.inner_ViewAppoiment);
        assertEquals("Ravi Seed Kumar\n" + CITIZEN, ((TextView) firstRow(list).findViewById(R.id.requestStatus)).getText().toString());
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
        choose(row, R.id.OptionList, position);
    }

    static void choose(View row, int menuId, int position) {
        Spinner menu = (Spinner) row.findViewById(menuId);
        // a pick on a device tells the listener once (Robolectric's setSelection(int) tells it at once and
        // its layout again, so a block reloaded the list twice over itself)
        menu.getOnItemSelectedListener().onItemSelected(menu, menu.getSelectedView(), position, menu.getItemIdAtPosition(position));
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
    public void supportingAnAppointmentListsTheAdminAmongItsSupporters() throws Exception {
        appointment("Meet about water");
        Activity list = openList(openDashboard(), R.id.inner_ViewAppoiment);
        firstRow(list).findViewById(R.id.GiveSupport).performClick();
        Respond_User dialog = (Respond_User) ShadowDialog.getLatestDialog();
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("We back this");
        clickButton(dialog, "Send");
        AppHost.settle();
        View row = firstRow(AppHost.launch(list.getIntent()));
        assertEquals("1", ((TextView) row.findViewById(R.id.noOfcount)).getText().toString());
        row.findViewById(R.id.noOfcount).performClick();
        AppHost.settle();
        String likers = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(likers, likers.contains("Office Seed Admin"));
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

    /** A message from the citizen, as the backend holds it. */
    static void message(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        String[] kv = {"ID", "501", "UPID", CITIZEN, "Content", text, "ContentType", "Text",
            "ContentUrl", "", "FileType", "", "Source", "App", "Language", "English", "SubjectID", "", "TopicID", "",
            "Trail", "0", "Shortlisted", "No", "Hidden", "No", "Likes", "", "CommunicationNo", "C100501",
            "_t", String.valueOf(System.currentTimeMillis())};
        for (int k = 0; k < kv.length; k += 2) {
            m.put(kv[k], kv[k + 1]);
        }
        StandIn.table("messages").add(m);
    }

    @Test
    public void messagesFromThePublicAreListed() throws Exception {
        message("Please repair the hand pump");
        Activity list = openList(openDashboard(), R.id.inner_message);
        assertTrue(list instanceof MessageAdmin);
        assertTrue(shown(list), shown(list).contains("Please repair the hand pump"));
    }

    @Test
    public void removingThePersonTypeChipListsTheMessagesOfEveryType() throws Exception {
        message("Please repair the hand pump");
        Activity list = filteredByThePersonType(R.id.inner_message);
        assertEquals(0, rows(list, R.id.listView_admin_category).size());

        list.findViewById(R.id.id_btn_personType).performClick();
        AppHost.settle();
        assertEquals(View.GONE, list.findViewById(R.id.id_btn_personType).getVisibility());
        assertTrue(shown(list), shown(list).contains("Please repair the hand pump"));
    }

    // a message opens its thread when sent and counts as new until the admin writes in it
    @Test
    public void newMessagesCountUntilTheAdminAnswersOne() throws Exception {
        citizenMessage("Please+repair+the+hand+pump");
        citizenMessage("No+water+since+Monday");
        Activity dash = openDashboard();
        assertEquals("2", ((TextView) dash.findViewById(R.id.secondLine_textmessageCount)).getText().toString());
        Activity list = openList(dash, R.id.inner_message);
        rows(list, R.id.listView_admin_category).get(0).findViewById(R.id.optionmenu).performClick();
        Activity thread = AppHost.follow(list);
        views(thread.getWindow().getDecorView(), EditText.class).get(0).setText("A mechanic comes tomorrow");
        clickButton(thread.getWindow().getDecorView(), "Send");
        AppHost.settle();
        Activity again = openDashboard(thread);
        assertEquals("1", ((TextView) again.findViewById(R.id.secondLine_textmessageCount)).getText().toString());
    }

    // the admin's press brief is no input from the public
    @Test
    public void aPressBriefIsNeitherCountedNorListedAmongThePublicsMessages() throws Exception {
        citizenMessage("No+water+since+Monday");
        Activity home = AppHost.logIn("9000000001", "admin1234");
        PublicInfoJobsTest.release(home, "Road work starts Monday");
        Activity dash = openDashboard(home);
        assertEquals("1", ((TextView) dash.findViewById(R.id.secondLine_textmessageCount)).getText().toString());
        assertEquals(1, rows(openList(dash, R.id.inner_message), R.id.listView_admin_category).size());
    }

    /** The citizen as the users table holds him. */
    static Map<String, String> citizen() {
        return StandIn.table("users").get(1);
    }

    @Test
    public void aLocalProblemsSenderIsBlockedAndUnblockedFromItsMenu() throws Exception {
        localProblem("Broken road near school");
        Activity list = openList(openDashboard(), R.id.inner_localproblm);
        choose(firstRow(list), R.id.option, 1);
        AppHost.settle();
        assertEquals("-1", citizen().get("Status"));
        Activity again = AppHost.launch(list.getIntent());
        AppHost.settle();
        choose(firstRow(again), R.id.option, 1);
        AppHost.settle();
        assertEquals("0", citizen().get("Status"));
    }

    @Test
    public void anUnblockThatTheServerRefusesLeavesTheLocalProblemsSenderBlocked() throws Exception {
        localProblem("Broken road near school");
        citizen().put("Status", "-1");
        Activity list = openList(openDashboard(), R.id.inner_localproblm);
        citizen().put("Status", "0"); // unblocked meanwhile elsewhere, so the server refuses this unblock
        firstRow(list).findViewById(R.id.userblock).performClick();
        AppHost.settle();
        assertEquals(list.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, firstRow(list).findViewById(R.id.userblock).getVisibility());
    }

    @Test
    public void shortlistingALocalProblemTicksItsRowWithTheServersAnswer() throws Exception {
        localProblem("Broken road near school");
        Activity list = openList(openDashboard(), R.id.inner_localproblm);
        firstRow(list).findViewById(R.id.chckSorting).performClick();
        AppHost.settle();
        assertEquals(list.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) firstRow(list).findViewById(R.id.chckSorting)).isChecked());
    }

    @Test
    public void aLocalProblemsSendersProfileShowsHisAreaAndBlockBlocksHim() throws Exception {
        localProblem("Broken road near school");
        Activity list = openList(openDashboard(), R.id.inner_localproblm);
        choose(firstRow(list), R.id.option, 2);
        AppHost.settle();
        ProfileDetailUser profile = (ProfileDetailUser) ShadowDialog.getLatestDialog();
        String texts = AppHost.texts(profile.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("North State") && texts.contains("Riverside Gram"));
        profile.findViewById(R.id.BlockProper1).performClick();
        AppHost.settle();
        assertEquals("-1", citizen().get("Status"));
    }

    @Test
    public void aPublicPostsSenderIsBlockedFromItsMenu() throws Exception {
        Activity list = publicPosts();
        choose(rows(list, R.id.listView_visibleProblem).get(0), R.id.spn_Option_List, 1);
        AppHost.settle();
        assertEquals("-1", citizen().get("Status"));
    }

    // a blocked sender's row offers Unblock under R.string.UnBlock once its block mark is tapped, and
    // the menu's listener matches R.string.menu_Unblock
    @Test
    public void aPublicPostsBlockedSenderIsUnblockedFromItsMenu() throws Exception {
        Activity list = publicPosts();
        choose(rows(list, R.id.listView_visibleProblem).get(0), R.id.spn_Option_List, 1);
        AppHost.settle();
        Activity again = AppHost.launch(list.getIntent());
        AppHost.settle();
        rows(again, R.id.listView_visibleProblem).get(0).findViewById(R.id.user_block).performClick();
        choose(rows(again, R.id.listView_visibleProblem).get(0), R.id.spn_Option_List, 1);
        AppHost.settle();
        assertEquals("0", citizen().get("Status"));
    }

    @Test
    public void blockingAPublicPostsSenderFromItsMenuReloadsTheListWithHisBlockMark() throws Exception {
        Activity list = publicPosts();
        choose(rows(list, R.id.listView_visibleProblem).get(0), R.id.spn_Option_List, 1);
        AppHost.settle();
        assertEquals(View.VISIBLE, rows(list, R.id.listView_visibleProblem).get(0).findViewById(R.id.user_block).getVisibility());
    }

    static Activity publicPosts() throws Exception {
        citizenSends("Requestfor=7&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=Clean+the+park&ContentType=Text&Source=App");
        return openList(openDashboard(), R.id.innerPost);
    }

    @Test
    public void theAdminRepliesToAPublicPostAndTheCitizenReadsItInItsTrail() throws Exception {
        Activity list = publicPosts();
        rows(list, R.id.listView_visibleProblem).get(0).findViewById(R.id.btn_trail).performClick();
        Respond_User dialog = (Respond_User) ShadowDialog.getLatestDialog();
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Cleaning starts on Monday");
        clickButton(dialog, "Send");
        AppHost.settle();
        String trail = StandIn.table("posts").get(0).get("Trail");
        assertTrue(citizenSends("Requestfor=24&Mode=6&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&MsgID=" + trail)
                .contains("Cleaning starts on Monday"));
    }

    @Test
    public void followingAPublicPostListsTheAdminAmongItsFollowers() throws Exception {
        Activity list = publicPosts();
        rows(list, R.id.listView_visibleProblem).get(0).findViewById(R.id.txt_follow_).performClick();
        AppHost.settle();
        rows(list, R.id.listView_visibleProblem).get(0).findViewById(R.id.count).performClick();
        Activity followers = AppHost.follow(list);
        assertTrue(followers instanceof Followers);
        assertTrue(shown(followers), shown(followers).contains("Office Seed Admin"));
    }

    @Test
    public void aMessagesSenderIsBlockedFromItsMenu() throws Exception {
        message("Please repair the hand pump");
        Activity list = openList(openDashboard(), R.id.inner_message);
        choose(rows(list, R.id.listView_admin_category).get(0), R.id.spin_option, 1);
        AppHost.settle();
        assertEquals("-1", citizen().get("Status"));
    }

    @Test
    public void aGeneralInvitationsBlockedSenderIsUnblockedFromItsMenu() throws Exception {
        villageFair();
        citizen().put("Status", "-1");
        Activity list = openList(openDashboard(), R.id.inner_generalViewInvitation);
        choose(rows(list, R.id.listView1).get(0), R.id.optionlistspinner, 1);
        AppHost.settle();
        assertEquals("0", citizen().get("Status"));
    }

    @Test
    public void anUnblockThatTheServerRefusesLeavesTheGeneralInvitationsSenderBlocked() throws Exception {
        villageFair();
        citizen().put("Status", "-1");
        Activity list = openList(openDashboard(), R.id.inner_generalViewInvitation);
        citizen().put("Status", "0"); // unblocked meanwhile elsewhere, so the server refuses this unblock
        rows(list, R.id.listView1).get(0).findViewById(R.id.btn_unblock).performClick();
        AppHost.settle();
        assertEquals("Unable to change block status. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, rows(list, R.id.listView1).get(0).findViewById(R.id.btn_unblock).getVisibility());
    }

    @Test
    public void shortlistingAGeneralInvitationTicksItsRowAndClosesTheOverlay() throws Exception {
        villageFair();
        Activity list = openList(openDashboard(), R.id.inner_generalViewInvitation);
        rows(list, R.id.listView1).get(0).findViewById(R.id.sorting).performClick();
        AppHost.settle();
        assertTrue(((CheckBox) rows(list, R.id.listView1).get(0).findViewById(R.id.sorting)).isChecked());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aPersonalProblemIsPostedToASocialSiteFromItsMenu() throws Exception {
        citizenSends("Requestfor=2&Mode=3&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Content=My+pension+is+late&ContentType=Text&Source=App");
        Activity list = openList(openDashboard(), R.id.inner_raiseQuery);
        choose(rows(list, R.id.listView1).get(0), R.id.option, 4);
        Activity page = AppHost.follow(list);
        assertTrue(page instanceof ForwordMessage);
        assertEquals("4", page.getIntent().getStringExtra("Mode"));
    }

    /** Organisation "Youth Wing" made by the admin; returns its id. */
    static String youthWing() {
        Map<String, String> o = new LinkedHashMap<>();
        o.put("ID", "6");
        o.put("OrganizationName", "Youth Wing");
        o.put("IdToHit", "Permanent");
        o.put("GroupOrORg", "O");
        StandIn.table("organisations").add(o);
        return "6";
    }

    /** The rows a list screen shows, laid out as on a phone. */
    static List<View> rows(Activity screen, int listId) {
        ListView list = (ListView) screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The row of a list screen that shows a text. */
    static View rowWith(Activity screen, int listId, String text) {
        for (View row : rows(screen, listId)) {
            if (AppHost.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aJoinRequestIsAnsweredByTickingGroupsBlockingAndARemark() throws Exception {
        String org = youthWing();
        citizenSends("Requestfor=13&Mode=2&WhoJoined=I&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Id=" + org);
        Activity dash = openDashboard();
        dash.findViewById(R.id.inner_Joinedme).performClick();
        JoinYouYourOrganization joins = (JoinYouYourOrganization) AppHost.follow(dash);
        joins.findViewById(R.id.Submit_Last_Login4).performClick();
        AppHost.settle();
        View row = rows(joins, R.id.admin_ilist).get(0);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("Youth Wing"));
        row.findViewById(R.id.buttonJoin).performClick();
        GroupDetailList detail = (GroupDetailList) AppHost.follow(joins);
        AppHost.settle();
        CheckBox tick = views(rowWith(detail, R.id.listView_area, "Youth Wing"), CheckBox.class).get(0);
        assertFalse(tick.isChecked());
        tick.performClick();
        detail.findViewById(R.id.click_save).performClick();
        AppHost.settle();
        assertEquals(detail.getString(R.string.false_account_save), ShadowToast.getTextOfLatestToast());
        assertEquals(CITIZEN + " " + org, StandIn.table("orgmembers").get(0).get("UPID") + " " + StandIn.table("orgmembers").get(0).get("OrgID"));
        detail.findViewById(R.id.other_clk).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btn1).performClick();
        AppHost.settle();
        assertEquals("-1", StandIn.table("users").get(1).get("Status"));
        assertFalse(options.isShowing());
        detail.findViewById(R.id.other_clk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        AppHost.settle();
        assertEquals("0", StandIn.table("users").get(1).get("Status"));
        detail.findViewById(R.id.other_clk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark)).setText("Met him at the fair");
        remark.findViewById(R.id.ok).performClick();
        AppHost.settle();
        assertEquals("Met him at the fair", StandIn.table("users").get(1).get("Remark"));
        assertFalse(remark.isShowing());
    }

    @Test
    public void aRecommendedPersonIsListedAndHisRecommenderPutInAGroup() throws Exception {
        String org = youthWing();
        GroupReccomendDetail detail = recommendersGroups(org);
        views(rowWith(detail, R.id.listView1, "Youth Wing"), CheckBox.class).get(0).performClick();
        detail.findViewById(R.id.uplodallocation1).performClick();
        AppHost.settle();
        assertEquals(detail.getString(R.string.Mesage_savedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals(org, StandIn.table("orgmembers").get(0).get("OrgID"));
    }

    @Test
    public void aGroupTickedForARecommenderStaysTickedWhenItsRowIsDrawnAgain() throws Exception {
        GroupReccomendDetail detail = recommendersGroups(youthWing());
        View row = rowWith(detail, R.id.listView1, "Youth Wing");
        views(row, CheckBox.class).get(0).performClick();
        ListView groups = (ListView) detail.findViewById(R.id.listView1);
        View again = groups.getAdapter().getView(groups.getPositionForView(row), row, groups);
        assertTrue(views(again, CheckBox.class).get(0).isChecked());
    }

    /** The group list that a person recommended to organisation org opens, for his recommender (the citizen). */
    static GroupReccomendDetail recommendersGroups(String org) throws Exception {
        citizenSends("Requestfor=13&Mode=2&WhoJoined=O&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&Id=" + org
                + "&Name=Mohan+Lal&Mobile=9811111111&address=Mill+Road");
        Activity dash = openDashboard();
        dash.findViewById(R.id.inner_allrecommendedJoinList).performClick();
        RecommendedJoiningList recs = (RecommendedJoiningList) AppHost.follow(dash);
        recs.findViewById(R.id.button_refresh).performClick();
        AppHost.settle();
        View row = rows(recs, R.id.listJoin).get(0);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("Mohan Lal"));
        row.findViewById(R.id.btView).performClick();
        GroupReccomendDetail detail = (GroupReccomendDetail) AppHost.follow(recs);
        AppHost.settle();
        assertTrue(shown(detail), shown(detail).contains("9811111111"));
        return detail;
    }

    /** The admin's survey question (as Post To All sends it) and the survey list opened from the dashboard. */
    static EditDeleteSurveyQuestion surveyList(String language) throws Exception {
        citizenSends("Requestfor=8&Mode=1&AppID=YOUR_APP_ID&UPID=9000000001&NoOfOption=2&QuesText=Build+a+park%3F"
                + "&Option1Text=Yes&Option2Text=No&Language=" + language);
        Activity dash = openDashboard();
        dash.findViewById(R.id.inner_surveyQuestion).performClick();
        EditDeleteSurveyQuestion surveys = (EditDeleteSurveyQuestion) AppHost.follow(dash);
        surveys.findViewById(R.id.submit).performClick();
        AppHost.settle();
        return surveys;
    }

    /** Taps the first question and picks an option of the menu it shows; returns the screen the option opens. */
    static Activity questionOption(EditDeleteSurveyQuestion surveys, int option) throws Exception {
        View row = rowWith(surveys, android.R.id.list, "Build a park?");
        ListView list = surveys.getListView();
        list.performItemClick(row, 0, 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(option);
        return AppHost.follow(surveys);
    }

    @Test
    public void aSurveyQuestionIsPublishedAnsweredAndItsResultShown() throws Exception {
        Activity back = questionOption(surveyList("English"), 0);
        assertTrue(back instanceof EditDeleteSurveyQuestion);
        Map<String, String> q = StandIn.table("surveys").get(0);
        assertEquals("1", q.get("Published"));
        citizenSends("Requestfor=8&Mode=8&AppID=YOUR_APP_ID&UPID=" + CITIZEN + "&QuesNo=" + q.get("QuesNo") + "&answer=Yes");
        back.findViewById(R.id.submit).performClick();
        AppHost.settle();
        Activity result = questionOption((EditDeleteSurveyQuestion) back, 3);
        assertTrue(result instanceof SurveyQuestionResult);
        assertEquals("1", ((TextView) result.findViewById(R.id.result_option_res1)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.result_option_res2)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.edit_result_total)).getText().toString());
    }

    @Test
    public void editingAQuestionChangesThatQuestionAndClosingEndsIt() throws Exception {
        EditDeleteSurveyQuestion surveys = surveyList("English");
        Activity edit = questionOption(surveys, 1);
        assertTrue(edit instanceof EditDeleteSurveyQuestionMid);
        ((EditText) edit.findViewById(R.id.eq_ques)).setText("Build a park near the school?");
        edit.findViewById(R.id.post).performClick();
        AppHost.settle();
        assertEquals(1, StandIn.table("surveys").size());
        assertEquals("Build a park near the school?", StandIn.table("surveys").get(0).get("QuesText"));
        EditDeleteSurveyQuestion again = (EditDeleteSurveyQuestion) AppHost.follow(edit);
        again.findViewById(R.id.submit).performClick();
        AppHost.settle();
        View row = rowWith(again, android.R.id.list, "Build a park near the school?");
        again.getListView().performItemClick(row, 0, 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        AppHost.follow(again);
        assertEquals("1", StandIn.table("surveys").get(0).get("Closed"));
    }

    @Test
    public void aHindiQuestionEditedWithoutTouchingItsLanguageStaysHindi() throws Exception {
        Activity edit = questionOption(surveyList("Hindi"), 1);
        ((EditText) edit.findViewById(R.id.eq_ques)).setText("Build a park near the school?");
        edit.findViewById(R.id.post).performClick();
        AppHost.settle();
        assertEquals("Build a park near the school?", StandIn.table("surveys").get(0).get("QuesText"));
        assertEquals("Hindi", StandIn.table("surveys").get(0).get("Language"));
    }

    @Test
    public void aForwardedMessageShowsAsForwardedAndInItsHistory() throws Exception {
        Map<String, String> journalist = new LinkedHashMap<>();
        journalist.put("PersonType", "1");
        journalist.put("Name", "Mohan");
        journalist.put("Remark", "Daily News");
        journalist.put("PhoneNo", "9811111111");
        StandIn.table("contacts").add(journalist);
        message("Please repair the hand pump");
        Activity list = openList(openDashboard(), R.id.inner_message);
        choose(rows(list, R.id.listView_admin_category).get(0), R.id.spin_option, 3);
        Activity forward = AppHost.follow(list);
        AppHost.settle();
        forward.findViewById(R.id.btn_journalist).performClick();
        AppHost.settle();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((ListView) pick.findViewById(R.id.journalist_list_JournalistList)).setItemChecked(0, true);
        pick.findViewById(R.id.btn_ok).performClick();
        ((EditText) forward.findViewById(R.id.edit_text_journalist_forward)).setText("Please look into it");
        forward.findViewById(R.id.btn_forward).performClick();
        AppHost.settle();

        Button history = (Button) forward.findViewById(R.id.btn_historyStatus);
        assertTrue(history.getText().toString(), history.getText().toString().contains("already forwarded to 1 people"));
        history.performClick();
        AppHost.settle();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shown.getListView().getAdapter().getItem(0)).startsWith("Mohan - Daily News"));
    }
}
