package com.elnovik.corporate.admin.MAIN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** The admin hub's press, communication and records screens, started as the hub starts them. */
@RunWith(RobolectricTestRunner.class)
public class AdminMainJobsTest {

    private static final ComponentName CHROME = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");

    private Activity home;

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void logIn() throws Exception {
        StandIn.reset();
        // the device has Chrome, which the screens open their web pages in
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(CHROME);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        filter.addDataType("text/html");
        pm.addIntentFilterForActivity(CHROME, filter);
        home = AppHost.logIn("9000000001", "admin1234");
    }

    // ------------------------------------------------------------ helpers

    /** Starts a screen by the intent (as the hub or another screen starts it) and lets its work settle. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    private <T extends Activity> T fromHub(Class<T> screen) throws Exception {
        return open(new Intent(home, screen));
    }

    /** The screen the activity started last (null if none). */
    private static Intent started(Activity a) {
        Intent last = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    /** The address the activity last opened in Chrome. */
    private static String browsed(Activity a) {
        String url = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (CHROME.equals(i.getComponent())) {
                url = i.getDataString();
            }
        }
        return url;
    }

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /** Runs the main looper while the screen's background requests come back (shorter than AppHost.settle). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(40);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void pickDate(Activity a, int button, int year, int month, int day) {
        a.findViewById(button).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void pickTime(Activity a, int button, int hour, int minute) {
        a.findViewById(button).performClick();
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row the list shows at the position (the list is laid out on a phone-sized screen first). */
    private static View rowOf(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ------------------------------------------------------------ chat

    @Test
    public void liveChatOpensThePublicChatPageAsAdmin() throws Exception {
        LiveChat chat = fromHub(LiveChat.class);

        String url = browsed(chat);
        assertTrue(url, url.startsWith("http://portal.example/PublicChat.aspx?_FK="));
        String shown = AppHost.page(url);
        assertTrue(shown, shown.contains("<dt>via</dt><dd>ADMIN</dd>"));
        assertTrue(shown, shown.contains("<dd>9000000001</dd>"));
    }

    @Test
    public void chatHistoryOfADayOpensInTheViewAndInChrome() throws Exception {
        StandIn.table("chat").add(row("UPID", "9000000001", "content", "Water supply tomorrow", "DateTime", "x",
                "_t", String.valueOf(System.currentTimeMillis())));
        PublicChatHistory history = fromHub(PublicChatHistory.class);
        String today = ((android.widget.TextView) history.findViewById(R.id.from)).getText().toString();

        click(history, R.id.search);

        WebView view = history.findViewById(R.id.chat_web_view);
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("PublicChatHistoryDisplay.aspx?UPID=9000000001&AppID="
                + GlobalValue.GlobalValue.AppId + "&Date=" + java.net.URLEncoder.encode(today, "UTF-8")));
        String url = browsed(history);
        assertTrue(url, url.startsWith("http://portal.example/PublicChatHistoryDisplay.aspx?_FK="));
        assertTrue(AppHost.page(url).contains("Water supply tomorrow"));
    }
    // ------------------------------------------------------------ press conference and release

    /** Schedules a conference with the seeded journalist on 10 Jan 2030 10:30 AM; returns the press screen. */
    private PressConference_PressRelease scheduleConference() throws Exception {
        return scheduleConference(30);
    }

    /** The same, at 10:minute AM. */
    private PressConference_PressRelease scheduleConference(int minute) throws Exception {
        StandIn.table("contacts").add(row("PersonType", "1", "Name", "Ravi", "Remark", "Daily News", "PhoneNo", "9811111111",
                "EmailId", "ravi@news.example"));
        PressConference_PressRelease press = fromHub(PressConference_PressRelease.class);
        click(press, R.id.btn_pressRelease);
        assertEquals(View.VISIBLE, press.findViewById(R.id.tv_pressConferenceScheduledReleases).getVisibility());
        click(press, R.id.btn_AnounceNotifyPressRelease);
        click(press, R.id.btn_getJournalistList1);
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView journalists = choose.findViewById(R.id.editlistView);
        assertEquals("Ravi@9811111111", journalists.getItemAtPosition(0));
        journalists.setItemChecked(0, true);
        choose.findViewById(R.id.btn_Submit).performClick();
        pickDate(press, R.id.btn_Date, 2030, 0, 10);
        pickTime(press, R.id.btn_Time, 10, minute);
        click(press, R.id.btn_Submit);
        return press;
    }

    @Test
    public void pressConferenceIsScheduledWithTheChosenJournalists() throws Exception {
        PressConference_PressRelease press = scheduleConference();

        assertEquals("Your Request has been successfully processed on server.", toast());
        Map<String, String> stored = StandIn.table("press").get(0);
        assertEquals("Ravi@9811111111", stored.get("PhoneNoList"));
        assertEquals("10/1/2030", stored.get("ConferenceDate"));
        assertEquals("10:30 AM", stored.get("ConferenceTime"));
        click(press, R.id.btn_pressRelease);
        ListView schedule = press.findViewById(R.id.listview_pressRelease);
        assertEquals("10 Jan 2030 10:30:00 AM", schedule.getItemAtPosition(0));
    }

    @Test
    public void scheduledConferenceIsPostponedFromItsRow() throws Exception {
        PressConferenceChangeSchedule change = postponeFirstRowTo12Jan9(scheduleConference());
        assertTrue(change.isFinishing());
    }

    /** Opens the first schedule row, postpones it to 12 Jan 2030 9:00 AM and checks that it is stored so; returns the change screen. */
    private PressConferenceChangeSchedule postponeFirstRowTo12Jan9(PressConference_PressRelease press) throws Exception {
        click(press, R.id.btn_pressRelease);
        ListView schedule = press.findViewById(R.id.listview_pressRelease);
        schedule.performItemClick(schedule.getChildAt(0), 0, 0);
        PressConferenceChangeSchedule change = open(started(press));

        click(change, R.id.postpone);
        pickDate(change, R.id.set_date, 2030, 0, 12);
        pickTime(change, R.id.set_time, 9, 0);
        click(change, R.id.btn_save);

        assertEquals(change.getString(R.string.toastForPostponedSuccess), toast());
        assertEquals("12/1/2030", StandIn.table("press").get(0).get("ConferenceDate"));
        assertEquals("9:00 AM", StandIn.table("press").get(0).get("ConferenceTime"));
        return change;
    }

    @Test
    public void conferenceOnTheFullHourIsPostponedFromItsRow() throws Exception {
        postponeFirstRowTo12Jan9(scheduleConference(0));
    }

    @Test
    public void preponingToALaterDayIsRefused() throws Exception {
        PressConference_PressRelease press = scheduleConference();
        click(press, R.id.btn_pressRelease);
        ListView schedule = press.findViewById(R.id.listview_pressRelease);
        schedule.performItemClick(schedule.getChildAt(0), 0, 0);
        PressConferenceChangeSchedule change = open(started(press));

        click(change, R.id.prepone);
        pickDate(change, R.id.set_date, 2030, 0, 12);
        click(change, R.id.btn_save);

        assertEquals(change.getString(R.string.toastForPreponed), toast());
        assertEquals("10/1/2030", StandIn.table("press").get(0).get("ConferenceDate"));
    }

    @Test
    public void scheduledConferenceIsCancelledOrGoesLive() throws Exception {
        PressConference_PressRelease press = scheduleConference();
        click(press, R.id.btn_pressRelease);
        ListView schedule = press.findViewById(R.id.listview_pressRelease);
        schedule.performItemClick(schedule.getChildAt(0), 0, 0);
        Intent row = started(press);
        String unique = StandIn.table("press").get(0).get("UniqueNo");
        assertEquals(unique, row.getStringExtra("UniqueNumber"));

        PressConferenceChangeSchedule live = open(row);
        click(live, R.id.publish);
        String url = browsed(live);
        assertTrue(url, url.startsWith("http://portal.example/PressReleaseLive.aspx?_FK="));
        assertTrue(AppHost.page(url).contains("<dd>" + unique + "</dd>"));

        PressConferenceChangeSchedule cancel = open(row);
        cancel.findViewById(R.id.cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(cancel.getString(R.string.toastPressReleaseDeleted), toast());
        assertTrue(StandIn.table("press").isEmpty());
    }

    @Test
    public void pressHistoryPageOpensFromThePressScreen() throws Exception {
        scheduleConference();
        PressConference_PressRelease press = fromHub(PressConference_PressRelease.class);
        click(press, R.id.btn_history);
        PressReleaseHistory history = open(started(press));

        WebView view = history.findViewById(R.id.webView);
        assertEquals("http://portal.example/HisPressRellConf.aspx?APPID=" + GlobalValue.GlobalValue.AppId,
                shadowOf(view).getLastLoadedUrl());
        assertTrue(AppHost.page(shadowOf(view).getLastLoadedUrl()).contains("10/1/2030"));
    }

    @Test
    public void pressReleaseTextGetsAMessageIdAndOpensTheTranslatePage() throws Exception {
        PressConference_PressRelease press = fromHub(PressConference_PressRelease.class);
        ((EditText) press.findViewById(R.id.editcomposeMessage)).setText("Road work starts Monday");
        click(press, R.id.radio_btn_brief_txt);

        Map<String, String> message = StandIn.table("briefs").get(0);
        assertEquals("Road work starts Monday", message.get("Content"));
        String url = browsed(press);
        assertTrue(url, url.startsWith("http://portal.example/SendTranslatedText.aspx?_FK="));
        assertTrue(AppHost.page(url).contains(message.get("ID") + ","));
    }

    @Test
    public void pressReleaseVideoGetsAMessageIdAndOpensTheRecordPage() throws Exception {
        PressConference_PressRelease press = fromHub(PressConference_PressRelease.class);
        click(press, R.id.radio_btn_video_record);

        Map<String, String> message = StandIn.table("briefs").get(0);
        assertEquals("Video", message.get("ContentType"));
        String url = browsed(press);
        assertTrue(url, url.startsWith("http://portal.example/RecordVideo.aspx?_FK="));
        assertTrue(AppHost.page(url).contains("<dt>userrespid</dt><dd>" + message.get("ID") + "</dd>"));
    }
    // ------------------------------------------------------------ communication

    /** A registered citizen (verified, status 0) seeded in the stand-in. */
    private static void citizen(String upid, String name) {
        StandIn.table("users").add(row("UPID", upid, "Password", "pw", "Name", name, "Mname", "", "LName", "Kumar",
                "Email", upid + "@mail.example", "Mob", upid, "Gen", "1", "Dob", "1/1/1990", "St", "1", "Dist", "101", "Ps", "1001",
                "Pan", "2001", "FLg", "Hindi", "SLg", "English", "TLg", "No", "Imei", "", "Verifycode", "0000", "Verified", "1",
                "Status", "0", "PublicName", name, "Public", "1", "Rights", "", "ProfilePic", ""));
    }

    /** A local problem a citizen posted, with its communication number. */
    private static void localProblem(String id, String upid, String text, String commNo) {
        String now = String.valueOf(System.currentTimeMillis());
        StandIn.table("localproblems").add(row("ID", id, "UPID", upid, "Content", text, "ContentType", "Text", "ContentUrl", "",
                "FileType", "", "Source", "App", "Language", "Hindi", "SubjectID", "", "TopicID", "", "via", "", "Trail", "0",
                "Shortlisted", "No", "Hidden", "No", "Likes", "", "DateTime", "2026-01-01 10:00:00", "CommunicationNo", commNo, "_t", now));
        StandIn.table("communications").add(row("CommunicationNo", commNo, "PostId", id, "OnPost", "Local Problem", "sender", upid,
                "Datetimes", "2026-01-01 10:00:00", "IsForword", "0", "ForwordedId", "", "Title", "Local Problem", "Responded", "No",
                "ForwordedDateTime", "", "Comment", text, "_t", now));
    }

    /** The communication records that the filter page lists for the given choice and entered ID. */
    private CommunicationRecord communications(int choice, String id) throws Exception {
        CommunicationFilterPage filter = fromHub(CommunicationFilterPage.class);
        click(filter, choice);
        ((EditText) filter.findViewById(R.id.enterID)).setText(id);
        click(filter, R.id.submit);
        return open(started(filter));
    }

    @Test
    public void communicationNumberIsLookedUpByItsId() throws Exception {
        citizen("9000000002", "Sita");
        localProblem("7", "9000000002", "Broken hand pump", "C100001");
        localProblem("8", "9000000002", "No street light", "C100002");
        CommunicationRecord record = communications(R.id.particularNumberID, "C100002");

        ListView rows = record.findViewById(R.id.PanicReport);
        assertEquals(1, rows.getAdapter().getCount());
        List<String> shown = AppHost.texts(rows.getAdapter().getView(0, null, rows));
        assertTrue(shown.toString(), shown.contains("C100002") && shown.contains("Local Problem"));
        assertEquals(View.GONE, record.findViewById(R.id.NoRecord).getVisibility());
    }

    @Test
    public void unknownCommunicationNumberShowsNoRecord() throws Exception {
        CommunicationRecord record = communications(R.id.particularNumberID, "C999999");

        assertEquals(View.VISIBLE, record.findViewById(R.id.NoRecord).getVisibility());
        assertNull(((ListView) record.findViewById(R.id.PanicReport)).getAdapter());
    }

    @Test
    public void aUsersCommunicationsPageOnToTheLastAndStopThere() throws Exception {
        citizen("9000000002", "Sita");
        for (int i = 10; i <= 30; i++) {
            localProblem(String.valueOf(i), "9000000002", "Problem " + i, "C1000" + i);
        }
        CommunicationRecord record = communications(R.id.commNumberFromUser, "9000000002");
        ListView rows = record.findViewById(R.id.PanicReport);
        assertEquals(20, rows.getAdapter().getCount());

        AppHost.scrollToEnd(rows);
        assertEquals(21, rows.getAdapter().getCount());
        assertTrue(AppHost.texts(rows.getAdapter().getView(20, null, rows)).toString().contains("C1000"));
        // past the last record nothing more is listed
        AppHost.scrollToEnd(rows);
        assertEquals(21, rows.getAdapter().getCount());
    }

    @Test
    public void inputsForJournalistsAreListedAndShortlisted() throws Exception {
        citizen("9000000002", "Sita");
        localProblem("7", "9000000002", "Broken hand pump", "C100001");
        localProblem("8", "9000000002", "No street light", "C100002");
        CommunicationToJounalrist inputs = fromHub(CommunicationToJounalrist.class);
        click(inputs, R.id.input_admin_submit);

        ListView rows = inputs.findViewById(R.id.complain_list);
        assertEquals(2, rows.getAdapter().getCount());
        View first = rowOf(rows, 0);
        String ticked = AppHost.texts(first).contains("Broken hand pump") ? "7" : "8";
        ((android.widget.CheckBox) first.findViewById(R.id.sorting_option)).setChecked(true);
        settle();
        for (Map<String, String> p : StandIn.table("localproblems")) {
            assertEquals(p.get("ID"), p.get("ID").equals(ticked) ? "Yes" : "No", p.get("Shortlisted"));
        }
    }

    // ------------------------------------------------------------ contacts

    @Test
    public void journalistIsAddedOnceAndListed() throws Exception {
        AddEditJournalistPoliceAdmin contacts = open(new Intent(home, AddEditJournalistPoliceAdmin.class));
        for (int i = 0; i < 2; i++) {
            click(contacts, R.id.btn_addJournalist);
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.nameBox)).setText("Ravi");
            ((EditText) add.findViewById(R.id.remarkBox)).setText("Daily News");
            ((EditText) add.findViewById(R.id.numberBox)).setText("9811111111");
            ((EditText) add.findViewById(R.id.emailBox)).setText("ravi@news.example");
            add.findViewById(R.id.sendBtn).performClick();
            settle();
            assertEquals(contacts.getString(i == 0 ? R.string.SubmittedSuccessfully : R.string.AlreadyMobileNumberRegistered), toast());
        }
        assertEquals(1, StandIn.table("contacts").size());
        assertEquals("1", StandIn.table("contacts").get(0).get("PersonType"));

        click(contacts, R.id.journalist);
        ListView list = contacts.findViewById(R.id.listView1);
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).contains("Ravi"));
        click(contacts, R.id.police);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void contactStoredWithACountryCodeIsEdited() throws Exception {
        StandIn.table("contacts").add(row("PersonType", "2", "Name", "SHO Kotwali", "Remark", "Thana", "PhoneNo", "+919822222222",
                "EmailId", "sho@police.example"));
        AddEditJournalistPoliceAdmin contacts = open(new Intent(home, AddEditJournalistPoliceAdmin.class));
        click(contacts, R.id.police);
        ListView list = contacts.findViewById(R.id.listView1);
        rowOf(list, 0).findViewById(R.id.edit_records_pressconference).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editbox_popup_journalist_number)).setText("9822222222");
        edit.findViewById(R.id.submit_journalist_name).performClick();
        settle();

        assertEquals(contacts.getString(R.string.messsage_edit_sucssesfully), toast());
        assertEquals("9822222222", StandIn.table("contacts").get(0).get("PhoneNo"));
    }

    @Test
    public void contactWithoutANameIsNotSent() throws Exception {
        AddEditJournalistPoliceAdmin contacts = open(new Intent(home, AddEditJournalistPoliceAdmin.class));
        click(contacts, R.id.btn_addPolish);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.remarkBox)).setText("Thana");
        ((EditText) add.findViewById(R.id.numberBox)).setText("9822222222");
        add.findViewById(R.id.sendBtn).performClick();
        settle();

        assertEquals(contacts.getString(R.string.EnterName), toast());
        assertTrue(StandIn.table("contacts").isEmpty());
    }

    // ------------------------------------------------------------ web pages

    @Test
    public void callCentreAccountAndUserDataPagesLoad() throws Exception {
        citizen("9000000002", "Sita");
        OutgoingCallControl calls = fromHub(OutgoingCallControl.class);
        String ivr = shadowOf((WebView) calls.findViewById(R.id.engwebview)).getLastLoadedUrl();
        assertEquals("http://callcenter.example/IVRcallCenHis.aspx?APPID=" + GlobalValue.GlobalValue.AppId, ivr);
        assertTrue(AppHost.page(ivr).contains("IVRcallCenHis.aspx"));

        AllUserData users = fromHub(AllUserData.class);
        String all = shadowOf((WebView) users.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(AppHost.page(all).contains("9000000002"));

        com.elnovik.corporate.admin.ACCOUNT.AccountOption account = fromHub(com.elnovik.corporate.admin.ACCOUNT.AccountOption.class);
        click(account, R.id.d4);
        Intent detail = started(account);
        AccountDetail shown = open(detail);
        assertEquals(detail.getStringExtra("url"), shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------ admin rights

    @Test
    public void subAdminIsAuthorizedAndListed() throws Exception {
        citizen("9000000002", "Sita");
        AuthorizeAdminRights rights = fromHub(AuthorizeAdminRights.class);
        click(rights, R.id.button_newUser);
        ((EditText) rights.findViewById(R.id.edit_email)).setText("9000000002");
        click(rights, R.id.btn_save);

        assertEquals("Authorized Successful", toast());
        assertEquals("2", StandIn.table("users").get(1).get("Status"));
        click(rights, R.id.button_existing);
        ListView list = rights.findViewById(R.id.list_auth_user);
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).toString().contains("Sita"));
    }

    @Test
    public void subAdminConfirmsOrDeclinesTheOffer() throws Exception {
        citizen("9000000002", "Sita");
        StandIn.table("users").get(1).put("Status", "2");
        CustomDialogForSubAdmin yes = open(new Intent(home, CustomDialogForSubAdmin.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2", StandIn.table("users").get(1).get("Status"));

        GlobalValue.GlobalValue.User_Id = "9000000002";
        CustomDialogForSubAdmin no = open(new Intent(home, CustomDialogForSubAdmin.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals("0", StandIn.table("users").get(1).get("Status"));
    }

    @Test
    public void subAdminIsToldTheAnswerWasSaved() throws Exception {
        CustomDialogForSubAdmin yes = open(new Intent(home, CustomDialogForSubAdmin.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(yes.getString(R.string.StatusSuccess), toast());
    }

    // ------------------------------------------------------------ worker reports

    /** A worker's report (Mode 3) or activity (Mode 4) as the stand-in keeps it, made today after the last one. */
    private static void report(String upid, String mode, String type, String text, String url, String attType) {
        StandIn.table("reports").add(row("UPID", upid, "Mode", mode, "Datetime", "2026-01-01 10:00:00", "ActivityType",
                mode.equals("3") ? "Report" : type, "ReportType", mode.equals("3") ? type : "", "ContentText", text,
                "AttachementUrl", url, "AttType", attType,
                "_t", String.valueOf(System.currentTimeMillis() - 100_000 + StandIn.table("reports").size() * 1000L)));
    }

    /** The worker report screen, opened from the admin panel's worker entry. */
    private AdminReportActivity workerReports() throws Exception {
        Admin_Main_Index hub = (Admin_Main_Index) AppHost.launch(new Intent(home, Admin_Main_Index.class));
        for (int i = 0; i < 10 && hub.innerWorkerKarykata.getVisibility() != View.VISIBLE; i++) {
            AppHost.settle(); // the panel shows once the admin's pages are stored
        }
        hub.innerWorkerKarykata.performClick();
        hub.innerGeneralRequest.performClick();
        return (AdminReportActivity) AppHost.follow(hub);
    }

    @Test
    public void workerReportsOfAUserAreListedWithTheirMedia() throws Exception {
        citizen("9000000002", "Sita");
        report("9000000002", "3", "Booth visit", "Visited booth 12", "http://portal.example/images/booth.jpg", "Image");
        report("9000000002", "4", "Meeting", "Met the ward members", "", "Text");
        AdminReportActivity reports = workerReports();
        ((EditText) reports.findViewById(R.id.edit_username)).setText("9000000002");
        click(reports, R.id.btn_search);

        ListView rows = reports.findViewById(R.id.list);
        assertEquals(1, reports.movieList.size());
        View first = rowOf(rows, 0);
        List<String> shown = AppHost.texts(first);
        assertTrue(shown.toString(), shown.contains("Booth visit") && shown.contains("Visited booth 12") && shown.contains("Sita Kumar"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.thumbnail1).getVisibility());
        assertEquals("http://portal.example/images/booth.jpg", ((com.android.volley.toolbox.NetworkImageView)
                first.findViewById(R.id.thumbnail1)).getImageURL());
    }

    @Test
    public void activitiesOfAGroupAreListedPageByPage() throws Exception {
        citizen("9000000002", "Sita");
        StandIn.table("organisations").add(row("ID", "6", "OrganizationName", "Ward 5", "IdToHit", "Others", "GroupOrORg", "O"));
        StandIn.table("orgmembers").add(row("OrgID", "6", "UPID", "9000000002"));
        report("9000000002", "4", "Meeting", "The first meeting", "", "Text");
        for (int i = 2; i <= 21; i++) {
            report("9000000002", "4", "Meeting", "Meeting " + i, "", "Text");
        }
        AdminReportActivity reports = workerReports();
        click(reports, R.id.activity);
        reports.findViewById(R.id.radio_group).performClick();
        settle();
        Dialog groups = ShadowDialog.getLatestDialog();
        ListView names = groups.findViewById(R.id.list_group);
        int ward = 0;
        while (!names.getItemAtPosition(ward).equals("Ward 5")) {
            ward++;
        }
        names.performItemClick(null, ward, ward);
        groups.findViewById(R.id.ok).performClick();
        assertEquals("Ward 5", ((android.widget.TextView) reports.findViewById(R.id.groupselect)).getText().toString());
        click(reports, R.id.btn_search);

        assertEquals(20, reports.movieList.size());
        assertEquals(View.VISIBLE, reports.LoadMore.getVisibility());
        reports.LoadMore.performClick();
        settle();
        assertEquals(21, reports.movieList.size());
        assertEquals("The first meeting", ((com.elnovik.workerpanel.GetSetterForWorker) reports.movieList.get(20)).getMessage());
    }

    @Test
    public void particularUserStaysChosenAfterTheGroupOption() throws Exception {
        AdminReportActivity reports = workerReports();
        reports.findViewById(R.id.radio_group).performClick();
        settle();
        reports.findViewById(R.id.radio_particular).performClick();

        assertTrue(((android.widget.RadioButton) reports.findViewById(R.id.radio_particular)).isChecked());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.edit_username).getVisibility());
    }

    @Test
    public void reportsOfAUserWithNoneShowNoRecord() throws Exception {
        AdminReportActivity reports = workerReports();
        ((EditText) reports.findViewById(R.id.edit_username)).setText("9000000009");
        click(reports, R.id.btn_search);

        assertEquals(View.VISIBLE, reports.findViewById(R.id.layout_no_record).getVisibility());
        assertEquals(View.GONE, reports.LoadMore.getVisibility());
    }

}
