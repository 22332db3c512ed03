package com.elnovik.coporate.CalendarEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
        // a row's option spinner hears a selection at the next layout, once, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @org.junit.AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Ravi, the citizen each test starts with. */
    private Map<String, String> ravi;

    @Before
    public void adminWithACitizenBornToday() throws Exception {
        StandIn.reset();
        Calendar today = Calendar.getInstance();
        Map<String, String> user = new HashMap<>();
        user.put("UPID", "9000000007");
        user.put("Mob", "9000000007");
        user.put("Name", "Ravi");
        user.put("Dob", today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/1990");
        user.put("Verified", "1");
        user.put("Status", "0");
        StandIn.table("users").add(user);
        ravi = user;
        AppHost.logIn("9000000001", "admin1234");
    }

    /** The calendar as the admin panel opens it (entry 81). */
    private static CalendarView calendar() throws Exception {
        return (CalendarView) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CalendarView.class));
    }

    private static int cellOfToday() {
        return CalendarAdapter.dayString.indexOf(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()));
    }

    @Test
    public void aDayWithABirthdayListsItsPeople() throws Exception {
        CalendarView screen = calendar();
        GridView grid = screen.findViewById(R.id.gridview);
        int cell = cellOfToday();
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);

        Dialog events = ShadowDialog.getLatestDialog();
        Button birthdays = events.findViewById(R.id.ret_society1);
        assertTrue(birthdays.isEnabled());
        assertTrue(birthdays.getText().toString().contains("(1)"));
        assertFalse(((Button) events.findViewById(R.id.ret_vendor)).isEnabled());

        birthdays.performClick();
        Activity list = AppHost.follow(screen);
        assertTrue(list instanceof CalendarPublicInvitation);
        assertTrue(AppHost.texts(list.getWindow().getDecorView()).toString().contains("Birthday of Ravi"));
    }

    @Test
    public void nextMonthShowsItsOwnCounts() throws Exception {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 2);
        next.add(Calendar.MONTH, 1);
        Map<String, String> user = new HashMap<>(ravi);
        user.put("UPID", "9000000008");
        user.put("Mob", "9000000008");
        user.put("Dob", "2/" + (next.get(Calendar.MONTH) + 1) + "/1985");
        StandIn.table("users").add(user);
        CalendarView screen = calendar();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        assertTrue(CalendarView.items.contains(today));

        screen.findViewById(R.id.next).performClick();
        AppHost.settle();
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(next.getTime()),
                ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertTrue(CalendarView.items.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime())));
        assertFalse(CalendarView.items.contains(today));
    }

    @Test
    public void nextMonthFromTheLastDayOfALongMonthIsTheFollowingMonth() throws Exception {
        Map<String, String> user = new HashMap<>(ravi);
        user.put("UPID", "9000000008");
        user.put("Mob", "9000000008");
        user.put("Dob", "2/2/1985");
        StandIn.table("users").add(user);
        CalendarView screen = calendar();
        int year = screen.month.get(Calendar.YEAR);
        screen.month.set(year, Calendar.JANUARY, 31);

        screen.findViewById(R.id.next).performClick();
        AppHost.settle();
        assertEquals("February " + year, ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertTrue(CalendarView.items.contains(year + "-02-02"));
    }

    // ------------------------------------------------------------ one day's events

    /** An appointment Ravi asked for today (as Requestfor=26 stores it). */
    private static Map<String, String> appointmentToday() {
        return eventToday("appointments");
    }

    /** An event of Ravi's for today in the given table. */
    private static Map<String, String> eventToday(String table) {
        Map<String, String> e = new HashMap<>();
        String[] kv = {"ID", "501", "UPID", "9000000007", "Content", "Ward meeting", "ContentType", "Text", "ContentUrl", "",
            "FileType", "", "Source", "App", "Language", "", "SubjectID", "", "TopicID", "", "Trail", "0", "Shortlisted", "No",
            "Hidden", "No", "Likes", "", "CommunicationNo", "", "Venue", "Town Hall", "Time", "10:00 AM", "Lat", "", "Long", "",
            "Date", new SimpleDateFormat("d/M/yyyy", Locale.US).format(Calendar.getInstance().getTime())};
        for (int i = 0; i < kv.length; i += 2) {
            e.put(kv[i], kv[i + 1]);
        }
        StandIn.table(table).add(e);
        return e;
    }

    /** Today's appointments as the calendar's day dialog opens them. */
    private static CalendarPublicInvitation appointments() throws Exception {
        return dayList(R.id.ret_vendor);
    }

    /** The list that a button of today's event dialog opens. */
    private static CalendarPublicInvitation dayList(int button) throws Exception {
        CalendarView screen = calendar();
        GridView grid = screen.findViewById(R.id.gridview);
        int cell = cellOfToday();
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return (CalendarPublicInvitation) AppHost.follow(screen);
    }

    /** The first event row shown (the list's header panel aside). */
    private static View firstRow(CalendarPublicInvitation list) {
        ListView lv = list.findViewById(R.id.Event_ListView);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (lv.getChildAt(i).findViewById(R.id.spinner) != null) {
                return lv.getChildAt(i);
            }
        }
        return null;
    }

    private static View button(View root, String text) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static EditText field(View root) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = ((ViewGroup) root).getChildAt(i);
            EditText found = v instanceof EditText ? (EditText) v : field(v);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anEventRowOpensItsDetail() throws Exception {
        appointmentToday();
        CalendarPublicInvitation list = appointments();
        ListView lv = list.findViewById(R.id.Event_ListView);
        lv.performItemClick(firstRow(list), lv.getHeaderViewsCount(), 0);

        Activity detail = AppHost.follow(list);
        assertTrue(detail instanceof CalendarPublicInvitation_Public_Invitation);
        String shown = AppHost.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Ward meeting") && shown.contains("Venue: Town Hall") && shown.contains("Time: 10:00 AM"));
    }

    @Test
    public void checkedRowsGetOneResponse() throws Exception {
        Map<String, String> event = appointmentToday();
        CalendarPublicInvitation list = appointments();
        firstRow(list).findViewById(R.id.myCheckBox).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.resCallLayout).getVisibility());
        assertEquals("Yes", event.get("Shortlisted"));

        list.findViewById(R.id.resMessage).performClick();
        Dialog respond = ShadowDialog.getLatestDialog();
        assertTrue(respond instanceof CalRespondUser);
        button(respond.getWindow().getDecorView(), "Send").performClick();
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        field(respond.getWindow().getDecorView()).setText("See you there");
        button(respond.getWindow().getDecorView(), "Send").performClick();
        AppHost.settle();

        assertEquals("Response sent", ShadowToast.getTextOfLatestToast());
        assertEquals("M501", event.get("Trail"));
        assertTrue(StandIn.table("trail").stream().anyMatch(t -> "See you there".equals(t.get("MessageContent"))
                && "M501".equals(t.get("MsgID"))));
    }

    @Test
    public void theSendersGetAnSms() throws Exception {
        appointmentToday();
        CalendarPublicInvitation list = appointments();
        list.findViewById(R.id.resCall).performClick();
        AppHost.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        Activity sms = AppHost.follow(list);
        assertTrue(sms instanceof SmsActivity);
        // (sending needs the device's SMS service, which the test host lacks)
        assertTrue(AppHost.texts(sms.getWindow().getDecorView()).contains("To: 9000000007"));
    }

    @Test
    public void callingASenderThroughThePhoneDialsTheCallPanelsNumber() throws Exception {
        appointmentToday();
        CalendarPublicInvitation list = appointments();
        firstRow(list).findViewById(R.id.btn_usercall).performClick();
        AppHost.settle();

        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof CalenderCallOptionList);
        ((RadioButton) panel.findViewById(R.id.throughPhone)).setChecked(true);
        panel.findViewById(R.id.call_user).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000001," + GlobalValue.GlobalValue.AppId + "%2A%2A9000000007%23", call.getDataString());
    }

    /** The device's browser, which the app opens web pages and web calls in. */
    private static ComponentName chrome() throws Exception {
        ComponentName chrome = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(chrome);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataType("text/html");
        pm.addIntentFilterForActivity(chrome, filter);
        return chrome;
    }

    @Test
    public void aWebVideoCallOpensTheCallPageWithItsToken() throws Exception {
        ComponentName chrome = chrome();
        appointmentToday();
        CalendarPublicInvitation list = appointments();
        firstRow(list).findViewById(R.id.btn_usercall).performClick();
        AppHost.settle();
        Dialog panel = ShadowDialog.getLatestDialog();
        ((RadioButton) panel.findViewById(R.id.webVideo)).setChecked(true);
        panel.findViewById(R.id.call_user).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_allow_all)).setChecked(true);

        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(chrome, page.getComponent());
        String fk = StandIn.table("tokens").get(0).get("FK");
        assertTrue(fk, fk.contains("HeadId=VideoCall&") && fk.contains("&UserUPID=9000000007&") && fk.contains("&code=Z51&"));
        assertTrue(page.getDataString().endsWith("VideoCall.aspx?_FK=" + StandIn.table("tokens").get(0).get("Token")));
    }

    @Test
    public void theSelectionBarCallsTheSelectedSendersOnTheWeb() throws Exception {
        ComponentName chrome = chrome();
        appointmentToday();
        CalendarPublicInvitation list = appointments();
        firstRow(list).findViewById(R.id.myCheckBox).performClick();
        AppHost.settle();

        list.findViewById(R.id.resCallLayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(chrome, page.getComponent());
        assertTrue(page.getDataString(), page.getDataString().contains("audio.aspx?") && page.getDataString().contains("&_OD=9000000007&"));
    }

    @Test
    public void anAudioCallWithNoCallClientOpensTheStoreAndLeavesTheListFree() throws Exception {
        CalendarPublicInvitation list = dayList(R.id.ret_society1);
        firstRow(list).findViewById(R.id.myCheckBox).performClick();
        list.findViewById(R.id.resCallLayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().startsWith("market://"));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void blockingARowsSenderReloadsTheListWithUnblock() throws Exception {
        appointmentToday();
        CalendarPublicInvitation list = appointments();
        ((Spinner) firstRow(list).findViewById(R.id.spinner)).setSelection(1);
        AppHost.settle();

        assertEquals("Block: Success", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", ravi.get("Status"));
        assertEquals("Unblock", ((Spinner) firstRow(list).findViewById(R.id.spinner)).getItemAtPosition(1));
        assertEquals(View.VISIBLE, firstRow(list).findViewById(R.id.blocked_uoj).getVisibility());
    }

    @Test
    public void aPublicInvitationsFollowerCountListsItsFollowers() throws Exception {
        eventToday("invitations").put("Likes", "9000000007");
        CalendarPublicInvitation list = dayList(R.id.ret_administration);
        TextView count = firstRow(list).findViewById(R.id.countername);
        assertEquals("1", count.getText().toString());
        count.performClick();

        Activity followers = AppHost.follow(list);
        assertTrue(followers instanceof FollowingUserList);
        assertTrue(AppHost.texts(followers.getWindow().getDecorView()).contains("Ravi"));
    }

    @Test
    public void theHiddenBadgeUnhidesItsRow() throws Exception {
        Map<String, String> event = appointmentToday();
        event.put("Hidden", "Yes");
        CalendarPublicInvitation list = appointments();
        View badge = firstRow(list).findViewById(R.id.hidden_uoj);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        AppHost.settle();

        assertEquals("No", event.get("Hidden"));
        assertEquals(View.GONE, firstRow(list).findViewById(R.id.hidden_uoj).getVisibility());
    }
}
