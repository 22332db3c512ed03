package com.elnovik.corporate.admin.MAIN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import com.dalvozo.Home;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** The admin's user management from the hub's "All App Carriers List": groups, calls, tracking, search, allocation. */
@RunWith(RobolectricTestRunner.class)
public class CarrierJobsTest {

    private static final ComponentName CHROME = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void device() throws Exception {
        StandIn.reset();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(CHROME);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        filter.addDataType("text/html");
        pm.addIntentFilterForActivity(CHROME, filter);
        // two citizens; Sita and Ram are in the organisation "Ward 5", Ram also in "Ward 7"
        citizen("9000000002", "Sita");
        citizen("9000000003", "Ram");
        StandIn.table("organisations").add(row("ID", "6", "OrganizationName", "Ward 5", "IdToHit", "Others", "GroupOrORg", "O"));
        StandIn.table("organisations").add(row("ID", "7", "OrganizationName", "Ward 7", "IdToHit", "Others", "GroupOrORg", "O"));
        StandIn.table("orgmembers").add(row("OrgID", "6", "UPID", "9000000002"));
        StandIn.table("orgmembers").add(row("OrgID", "6", "UPID", "9000000003"));
        StandIn.table("orgmembers").add(row("OrgID", "7", "UPID", "9000000003"));
    }

    // ------------------------------------------------------------ helpers

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void citizen(String upid, String name) {
        StandIn.table("users").add(row("UPID", upid, "Password", "pw", "Name", name, "Mname", "", "LName", "Kumar",
                "Email", upid + "@mail.example", "Mob", upid, "Gen", "1", "Dob", "1/1/1990", "St", "1", "Dist", "101", "Ps", "1001",
                "Pan", "2001", "FLg", "Hindi", "SLg", "English", "TLg", "No", "Imei", "", "Verifycode", "0000", "Verified", "1",
                "Status", "0", "PublicName", name, "Public", "1", "Rights", "", "ProfilePic", ""));
    }

    /** The admin logs in, opens his panel and its "All App Carriers List" entry. */
    private static AllAppCarrierList carriers() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        Admin_Main_Index hub = org.robolectric.Robolectric.buildActivity(Admin_Main_Index.class,
                new Intent(home, Admin_Main_Index.class)).setup().get();
        AppHost.settle();
        AppHost.settle();
        hub.innerGroupIntract.performClick();
        hub.innerAllAppCarriersList.performClick();
        return (AllAppCarrierList) AppHost.follow(hub);
    }

    /** The screen the activity started last (null if none). */
    private static Intent started(Activity a) {
        Intent last = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    private static Activity open(Intent intent) throws Exception {
        assertTrue("nothing started", intent != null);
        return AppHost.launch(intent);
    }

    private static View rowOf(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Chooses a feature (and its second option) on the carrier screen. */
    private static void feature(AllAppCarrierList list, String name, int option) throws Exception {
        Spinner mode = list.findViewById(R.id.selectmode);
        for (int i = 0; i < mode.getCount(); i++) {
            if (mode.getItemAtPosition(i).equals(name)) {
                mode.getOnItemSelectedListener().onItemSelected(mode, null, i, i);
            }
        }
        Spinner edit = list.findViewById(R.id.edit);
        if (option >= 0) {
            edit.setSelection(option);
            edit.getOnItemSelectedListener().onItemSelected(edit, null, option, option);
        }
    }

    /** Types a user's number and presses "interact". */
    private static void interactWith(AllAppCarrierList list, String upid) throws Exception {
        ((EditText) list.findViewById(R.id.edt_user)).setText(upid);
        list.findViewById(R.id.btninteract).performClick();
        AppHost.settle();
    }

    // ------------------------------------------------------------ groups and features

    @Test
    public void carrierListShowsGroupsFeaturesAndOpensTheGroupSearch() throws Exception {
        AllAppCarrierList list = carriers();

        ListView groups = list.findViewById(R.id.lst_all_carrier);
        assertEquals(5, groups.getAdapter().getCount());
        View ward = rowOf(groups, 3);
        assertTrue(AppHost.texts(ward).toString(), AppHost.texts(ward).contains("Ward 5(Others)") && AppHost.texts(ward).contains("2"));
        assertEquals("3", ((android.widget.TextView) list.findViewById(R.id.allUserCount)).getText().toString());
        Spinner mode = list.findViewById(R.id.selectmode);
        assertEquals(9, mode.getCount());
        assertEquals(list.getString(R.string.janta_tv_darbar), mode.getItemAtPosition(0));

        groups.performItemClick(ward, 3, 3);
        Intent search = started(list);
        assertEquals(SearchAll.class.getName(), search.getComponent().getClassName());
        assertEquals("6", search.getStringExtra("idvalue"));
        assertEquals("Ward 5", search.getStringExtra("Name"));
    }

    @Test
    public void interactingWithNobodyChosenIsRefused() throws Exception {
        AllAppCarrierList list = carriers();
        feature(list, list.getString(R.string.track_current_location), -1);
        View box = list.findViewById(R.id.edt_user);
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        interactWith(list, "");

        assertEquals(list.getString(R.string.all_user_checked), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("tokens").isEmpty());
    }

    // ------------------------------------------------------------ calls

    @Test
    public void browserVideoCallOpensTheCallPageForTheUser() throws Exception {
        AllAppCarrierList list = carriers();
        feature(list, list.getString(R.string.janta_tv_darbar), 0);
        interactWith(list, "9000000002");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogue_btn_intarnet_call).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_Start).performClick();

        String url = started(list).getDataString();
        assertTrue(url, url.startsWith("http://portal.example/VideoCall.aspx?_FK="));
        String shown = AppHost.page(url);
        assertTrue(shown, shown.contains("<dt>userupid</dt><dd>9000000002</dd>") && shown.contains("<dt>code</dt><dd>Z51</dd>"));
    }

    @Test
    public void privateAudioCallGetsAConferenceNumberAndOpensTheCallScreen() throws Exception {
        AllAppCarrierList list = carriers();
        feature(list, list.getString(R.string.janta_redio_darbar), 1);
        ListView groups = list.findViewById(R.id.lst_all_carrier);
        rowOf(groups, 3).findViewById(R.id.check).performClick();
        list.findViewById(R.id.btninteract).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogue_btn_private_call).performClick();
        AppHost.settle();

        Intent call = started(list);
        assertEquals(Home.class.getName(), call.getComponent().getClassName());
        assertEquals(1, call.getIntExtra("callType", 0));
        assertEquals("Z62", call.getStringExtra("permissionType"));
        assertEquals(StandIn.table("conferences").get(0).get("Number"), call.getStringExtra("callingNumber"));
        assertEquals(2, StandIn.table("sessions").size());
        assertEquals("Z62", StandIn.table("sessions").get(0).get("Code"));
    }

    // ------------------------------------------------------------ locate

    @Test
    public void trackCurrentLocationOfAUserOpensTheTrackingPage() throws Exception {
        AllAppCarrierList list = carriers();
        feature(list, list.getString(R.string.track_current_location), -1);
        interactWith(list, "9000000003");

        String url = started(list).getDataString();
        assertTrue(url, url.startsWith("http://portal.example/Tracking.aspx?_FK="));
        AppHost.page(url);
        Map<String, String> tracking = StandIn.table("tracking").get(0);
        assertEquals("CL", tracking.get("TypeofTracking"));
        assertEquals("9000000003", tracking.get("GroupID"));
        assertEquals("U", tracking.get("TypeofUser"));
    }

    @Test
    public void shareLockedLocationOpensTheAdminMap() throws Exception {
        AllAppCarrierList list = carriers();
        feature(list, list.getString(R.string.share_location), 1);
        interactWith(list, "9000000003");

        Intent map = started(list);
        assertEquals(AdminMessageMap.class.getName(), map.getComponent().getClassName());
        assertEquals("SL", map.getStringExtra("Feature"));
        assertEquals("1", map.getStringExtra("Option"));
        assertEquals("U", map.getStringExtra("TypeofUser"));
        assertEquals("SL", list.getSharedPreferences("TRACKER", 0).getString("TrackerType", ""));
    }

    // ------------------------------------------------------------ search

    /** The group search screen of "Ward 5", opened from its row. */
    private static SearchAll wardSearch() throws Exception {
        AllAppCarrierList list = carriers();
        ListView groups = list.findViewById(R.id.lst_all_carrier);
        groups.performItemClick(rowOf(groups, 3), 3, 3);
        return (SearchAll) open(started(list));
    }

    @Test
    public void searchInAGroupListsOnlyTheUsersFound() throws Exception {
        SearchAll search = wardSearch();
        ((EditText) search.findViewById(R.id.edt_nameRemarkSearch)).setText("Sita");
        search.findViewById(R.id.btn_RemarkSearch).performClick();
        AppUserDetail users = (AppUserDetail) open(started(search));

        ListView rows = users.findViewById(R.id.list_app_user);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppHost.texts(rowOf(rows, 0)).toString(), AppHost.texts(rowOf(rows, 0)).toString().contains("Sita"));
    }

    @Test
    public void allUsersAreListedFromTheAllEntry() throws Exception {
        AllAppCarrierList list = carriers();
        list.findViewById(R.id.alluser).performClick();
        SearchAll search = (SearchAll) open(started(list));
        search.findViewById(R.id.btn_seeAll).performClick();
        AppUserDetail users = (AppUserDetail) open(started(search));

        assertEquals(3, ((ListView) users.findViewById(R.id.list_app_user)).getAdapter().getCount());
    }

    @Test
    public void searchWithoutAValueOrWithAgesReversedIsNotSent() throws Exception {
        SearchAll search = wardSearch();
        search.findViewById(R.id.btn_RemarkSearch).performClick();
        assertEquals("Please enter value.", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edt_from_age)).setText("40");
        ((EditText) search.findViewById(R.id.edt_to_age)).setText("20");
        search.findViewById(R.id.btn_ageSearch).performClick();
        assertEquals("From age should be less than To age.", ShadowToast.getTextOfLatestToast());
        assertNull(started(search));
    }

    // ------------------------------------------------------------ allocation

    /** The "Ward 5" list found by a name, its first row's option dialog shown. */
    private static AppUserDetail userOptions(String name) throws Exception {
        SearchAll search = wardSearch();
        ((EditText) search.findViewById(R.id.edt_nameRemarkSearch)).setText(name);
        search.findViewById(R.id.btn_RemarkSearch).performClick();
        AppUserDetail users = (AppUserDetail) open(started(search));
        ListView rows = users.findViewById(R.id.list_app_user);
        rowOf(rows, 0).findViewById(R.id.Upadte_Save).performClick();
        return users;
    }

    private static boolean member(String org, String upid) {
        for (Map<String, String> m : StandIn.table("orgmembers")) {
            if (m.get("OrgID").equals(org) && m.get("UPID").equals(upid)) {
                return true;
            }
        }
        return false;
    }

    /** Sita's options -> groups: the allocation screen. */
    private static UserGroupAllocate groupsOfSita() throws Exception {
        AppUserDetail users = userOptions("Sita");
        ShadowDialog.getLatestDialog().findViewById(R.id.saveCus).performClick();
        return (UserGroupAllocate) open(started(users));
    }

    @Test
    public void userIsMovedToTheGroupsTicked() throws Exception {
        UserGroupAllocate allocate = groupsOfSita();

        ListView groups = allocate.findViewById(R.id.listUser_allocation);
        View ward7 = null;
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            View row = rowOf(groups, i);
            if (AppHost.texts(row).contains("Ward 7")) {
                ward7 = row;
            } else if (AppHost.texts(row).contains("Ward 5")) {
                assertTrue(((CheckBox) row.findViewById(R.id.checkvalue)).isChecked());
                row.findViewById(R.id.checkvalue).performClick();
            }
        }
        ward7.findViewById(R.id.checkvalue).performClick();
        allocate.findViewById(R.id.btn_allocate_user_save).performClick();
        AppHost.settle();

        assertEquals(allocate.getString(R.string.NameAllocated), ShadowToast.getTextOfLatestToast());
        assertFalse(member("6", "9000000002"));
        assertTrue(member("7", "9000000002"));
    }

    @Test
    public void untickingEveryGroupLeavesTheUserInNone() throws Exception {
        UserGroupAllocate allocate = groupsOfSita();

        ListView groups = allocate.findViewById(R.id.listUser_allocation);
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            CheckBox box = rowOf(groups, i).findViewById(R.id.checkvalue);
            if (box.isChecked()) {
                box.performClick();
            }
        }
        allocate.findViewById(R.id.btn_allocate_user_save).performClick();
        AppHost.settle();

        assertEquals(allocate.getString(R.string.NameAllocated), ShadowToast.getTextOfLatestToast());
        for (Map<String, String> m : StandIn.table("orgmembers")) {
            assertFalse(m.toString(), m.get("UPID").equals("9000000002"));
        }
    }

    @Test
    public void userIsGivenAPersonCategory() throws Exception {
        StandIn.table("personcategories").add(row("Id", "1", "Name", "Teacher"));
        StandIn.table("personcategories").add(row("Id", "2", "Name", "Farmer"));
        AppUserDetail users = userOptions("Ram");
        ShadowDialog.getLatestDialog().findViewById(R.id.personCus).performClick();
        UserGroupAllocate allocate = (UserGroupAllocate) open(started(users));

        ListView categories = allocate.findViewById(R.id.listUser_allocation);
        assertEquals(2, categories.getAdapter().getCount());
        rowOf(categories, 1).findViewById(R.id.radiocheckbox_id).performClick();
        AppHost.settle();

        assertEquals("2", StandIn.table("users").get(2).get("PersonType"));
        assertEquals(allocate.getString(R.string.NameAllocated), ShadowToast.getTextOfLatestToast());
        assertTrue(allocate.isFinishing());
    }

    // ------------------------------------------------------------ booth management

    @Test
    public void boothManagementTracksAWorkerAndShowsItsHistoryPage() throws Exception {
        StandIn.table("orgmembers").add(row("OrgID", "3", "UPID", "9000000003"));
        Activity home = AppHost.logIn("9000000001", "admin1234");
        Admin_Booth_Management booth = (Admin_Booth_Management) AppHost.launch(new Intent(home, Admin_Booth_Management.class));
        ListView groups = booth.findViewById(R.id.user_listView);
        assertTrue(AppHost.texts(rowOf(groups, 0)).toString(), AppHost.texts(rowOf(groups, 0)).toString().contains("Karykarta-Workers"));

        ((EditText) booth.findViewById(R.id.edtId)).setText("9000000003");
        booth.findViewById(R.id.btnStart).performClick();
        String url = started(booth).getDataString();
        assertTrue(url, url.startsWith("http://portal.example/Tracking.aspx?_FK="));
        AppHost.page(url);
        assertEquals("BM", StandIn.table("tracking").get(0).get("TypeofTracking"));
        assertEquals("9000000003", StandIn.table("tracking").get(0).get("GroupID"));

        booth.findViewById(R.id.btnHistory).performClick();
        String history = shadowOf((android.webkit.WebView) booth.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(history, history.startsWith("http://portal.example/HissKaryaKartaWorkerSess.aspx?APPID="));
    }

    // ------------------------------------------------------------ Janta TV/Radio programme notices

    /** A programme notice the notice page stored, for the day (d/M/yyyy). */
    private static void notice(String id, String day, String name, String text) {
        StandIn.table("notify").add(row("DateTime", day, "Id", id, "Type", "TV", "Name", name, "Text", text));
    }

    /** The notice screen, opened for Sita from the carrier list's "Notify" feature. */
    private static NotifyForJantaTv notices() throws Exception {
        AllAppCarrierList list = carriers();
        feature(list, list.getString(R.string.notify_janta_darbar), -1);
        interactWith(list, "9000000002");
        return (NotifyForJantaTv) open(started(list));
    }

    @Test
    public void programmeNoticesAreListedAndANewOneOpensTheNoticePage() throws Exception {
        String tomorrow = new java.text.SimpleDateFormat("d/M/yyyy").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        notice("11", tomorrow, "Ward 5", "Janta TV Darbar at 6 pm");
        notice("10", "1/1/2024", "Ward 7", "Janta Radio Darbar at 5 pm");
        NotifyForJantaTv screen = notices();

        ListView existing = screen.findViewById(R.id.list_ExistingList);
        assertEquals(1, existing.getAdapter().getCount());
        View row = rowOf(existing, 0);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("Janta TV Darbar at 6 pm"));
        row.findViewById(R.id.btnDetail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Ward 5", ((android.widget.TextView) detail.findViewById(R.id.Group)).getText().toString());
        assertEquals("Janta TV Darbar at 6 pm", ((android.widget.TextView) detail.findViewById(R.id.textlist)).getText().toString());
        screen.findViewById(R.id.btn_HistoryList).performClick();
        AppHost.settle();
        assertFalse(existing.isShown());
        ListView history = screen.findViewById(R.id.list_HistoryList);
        assertTrue(AppHost.texts(rowOf(history, 0)).contains("Janta Radio Darbar at 5 pm"));

        screen.findViewById(R.id.btn_New).performClick();
        AppHost.settle();
        String url = started(screen).getDataString();
        assertTrue(url, url.startsWith("http://portal.example/NotifyAudioVideo.aspx?_FK="));
        String shown = AppHost.page(url);
        assertTrue(shown, shown.contains("<dt>stage</dt><dd>I</dd>") && shown.contains("<dt>id</dt><dd>9000000002</dd>")
                && shown.contains("<dt>usertype</dt><dd>U</dd>"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Sends the page's form as the browser does: its named fields, in order, filled with the values, posted to its action. */
    private static void send(String url, String page, String... values) throws Exception {
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(page);
        assertTrue(page, form.find());
        Matcher field = Pattern.compile("name=\"([^\"]*)\"").matcher(page.substring(form.end()));
        StringBuilder body = new StringBuilder();
        for (int i = 0; field.find(); i++) {
            body.append(i == 0 ? "" : "&").append(field.group(1)).append('=').append(URLEncoder.encode(values[i], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(url), form.group(1)).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }

    @Test
    public void aNoticeMadeThroughNewIsListed() throws Exception {
        NotifyForJantaTv screen = notices();
        screen.findViewById(R.id.btn_New).performClick();
        AppHost.settle();
        String url = started(screen).getDataString();
        String when = new java.text.SimpleDateFormat("d/M/yyyy").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L))
                + " 6:00 PM";
        send(url, AppHost.page(url), "Janta TV Darbar at 6 pm", when);

        screen.findViewById(R.id.btn_ExistingList).performClick();
        AppHost.settle();
        String row = AppHost.texts(rowOf((ListView) screen.findViewById(R.id.list_ExistingList), 0)).toString();
        assertTrue(row, row.contains("Sita Kumar") && row.contains("Janta TV Darbar at 6 pm") && row.contains(when));
    }

    @Test
    public void editingANoticeOpensItsNoticePage() throws Exception {
        String tomorrow = new java.text.SimpleDateFormat("d/M/yyyy").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        notice("11", tomorrow, "Ward 5", "Janta TV Darbar at 6 pm");
        NotifyForJantaTv screen = notices();
        rowOf((ListView) screen.findViewById(R.id.list_ExistingList), 0).findViewById(R.id.btn_Edit).performClick();
        Intent edit = started(screen);
        assertEquals("11", edit.getStringExtra("Id"));

        NotifyEdit editor = org.robolectric.Robolectric.buildActivity(NotifyEdit.class, edit).setup().get();
        AppHost.settle();
        String url = started(editor).getDataString();
        assertTrue(url, url.startsWith("http://portal.example/NotifyAudioVideo.aspx?_FK="));
        String shown = AppHost.page(url);
        assertTrue(shown, shown.contains("<dt>stage</dt><dd>U</dd>") && shown.contains("<dt>id</dt><dd>11</dd>"));
    }
}
