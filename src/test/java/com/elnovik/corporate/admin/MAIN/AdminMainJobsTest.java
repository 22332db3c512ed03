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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

/** G7: the admin hub's press, communication and records screens, started as the hub starts them. */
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

    /** The web page at the address, as the browser gets it. */
    private static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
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

    // ------------------------------------------------------------ G7-01, G7-02 chat

    @Test
    public void liveChatOpensThePublicChatPageAsAdmin() throws Exception {
        LiveChat chat = fromHub(LiveChat.class);

        String url = browsed(chat);
        assertTrue(url, url.startsWith("http://portal.example/PublicChat.aspx?_FK="));
        String shown = page(url);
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
                + GlobalValue.GlobalValue_2.AppId + "&Date=" + java.net.URLEncoder.encode(today, "UTF-8")));
        String url = browsed(history);
        assertTrue(url, url.startsWith("http://portal.example/PublicChatHistoryDisplay.aspx?_FK="));
        assertTrue(page(url).contains("Water supply tomorrow"));
    }
    // ------------------------------------------------------------ G7-05..G7-07 press conference and release

    /** Schedules a conference with the seeded journalist on 10 Jan 2030 10:30 AM; returns the press screen. */
    private PressConference_PressRelease scheduleConference() throws Exception {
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
        pickTime(press, R.id.btn_Time, 10, 30);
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
        PressConference_PressRelease press = scheduleConference();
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
        assertTrue(change.isFinishing());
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
        assertTrue(page(url).contains("<dd>" + unique + "</dd>"));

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
        assertEquals("http://portal.example/HisPressRellConf.aspx?APPID=" + GlobalValue.GlobalValue_2.AppId,
                shadowOf(view).getLastLoadedUrl());
        assertTrue(page(shadowOf(view).getLastLoadedUrl()).contains("10/1/2030"));
    }

    @Test
    public void pressReleaseTextGetsAMessageIdAndOpensTheTranslatePage() throws Exception {
        PressConference_PressRelease press = fromHub(PressConference_PressRelease.class);
        ((EditText) press.findViewById(R.id.editcomposeMessage)).setText("Road work starts Monday");
        click(press, R.id.radio_btn_brief_txt);

        Map<String, String> message = StandIn.table("messages").get(0);
        assertEquals("Road work starts Monday", message.get("Content"));
        String url = browsed(press);
        assertTrue(url, url.startsWith("http://portal.example/SendTranslatedText.aspx?_FK="));
        assertTrue(page(url).contains(message.get("ID") + ","));
    }

    @Test
    public void pressReleaseVideoGetsAMessageIdAndOpensTheRecordPage() throws Exception {
        PressConference_PressRelease press = fromHub(PressConference_PressRelease.class);
        click(press, R.id.radio_btn_video_record);

        Map<String, String> message = StandIn.table("messages").get(0);
        assertEquals("Video", message.get("ContentType"));
        String url = browsed(press);
        assertTrue(url, url.startsWith("http://portal.example/RecordVideo.aspx?_FK="));
        assertTrue(page(url).contains("<dt>userrespid</dt><dd>" + message.get("ID") + "</dd>"));
    }
}
