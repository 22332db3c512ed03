package com.elnovik.corporate.PratinidhiTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;
import com.elnovik.corporate.actiontaken.UserAction;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import com.elnovik.corporate.change.ImageDownloadService;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.change.UserLogin;
import com.elnovik.corporate.publicinfo.VoterZone;
import GlobalValue.GlobalValue;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** The home screen (LinkPages), its menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String ADMIN = "9000000001";

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
        // a spinner tells its listener of a selection as a device does (not again for the same one)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void clean() {
        StandIn.reset();
        ShadowProcess.clearKilledProcesses();
        // each test is a new app process
        GlobalValue.User_Id = "";
        GlobalValue.GlobalLang = "en";
    }

    @After
    public void english() {
        Locale.setDefault(Locale.ENGLISH);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void homeShowsTheAdminNameAndTheAdminPanelToAnAdmin() throws Exception {
        Activity home = reopenedHome(ADMIN, "admin1234");

        assertEquals(View.VISIBLE, home.findViewById(R.id.AdminPanelLayout).getVisibility());
        assertTrue(home.findViewById(R.id.docadmin_panel_new).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.layout_parent).getVisibility());
        assertEquals("Office", text(home, R.id.firstName));
        assertEquals("Admin", text(home, R.id.lastName));
        assertEquals(View.GONE, home.findViewById(R.id.middleName).getVisibility());
    }

    @Test
    public void homeOpensWithATwoPartAdminName() throws Exception {
        content("0", "Office,Admin");
        Activity home = reopenedHome(ADMIN, "admin1234");

        assertEquals("Office", text(home, R.id.firstName));
        assertEquals("Admin", text(home, R.id.middleName));
    }

    @Test
    public void citizenHomeShowsTheMenuAndLanguageIconsButNoAdminButton() throws Exception {
        StandIn.table("users").add(row("UPID", "9000000004", "Password", "pass1234", "Name", "Asha", "Mob", "9000000004",
                "Verified", "1", "Status", "0"));
        Activity home = AppHost.logIn("9000000004", "pass1234");

        assertFalse(home.findViewById(R.id.docadmin_panel_new).isShown());
        assertNotNull(((android.widget.ImageView) home.findViewById(R.id.menu)).getDrawable());
        assertNotNull(((android.widget.ImageView) home.findViewById(R.id.spinLanguage)).getDrawable());
    }

    @Test
    public void menuButtonSlidesTheMenuInAndOut() throws Exception {
        Activity home = AppHost.logIn(ADMIN, "admin1234");
        ViewGroup menu = (ViewGroup) ((ViewGroup) home.findViewById(R.id.menu_layout)).getChildAt(0);
        assertEquals(View.GONE, menu.getVisibility());

        home.findViewById(R.id.menu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(List.of("Vikram singh", "Public forum", "Public information", "Action taken", "Help us",
                "Public", "Complaints", "Feedback", "New public post", "About us"), AppHost.texts(menu));
        home.findViewById(R.id.menu).performClick();
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        Activity home = AppHost.logIn(ADMIN, "admin1234");
        assertEquals(VikramSingh.class.getName(), opened(home, R.id.vikram_singh));
        assertEquals(UserAction.class.getName(), opened(home, R.id.share_action_taken));
        assertEquals(VoterZone.class.getName(), opened(home, R.id.Voter_zone));
        assertEquals(ChannelListActivity.class.getName(), opened(home, R.id.live_channels));
        assertEquals(ContactVikram.class.getName(), opened(home, R.id.feedback));
        assertEquals(AboutUs.class.getName(), opened(home, R.id.about_us));
        assertEquals(Admin_Main_Index.class.getName(), opened(home, R.id.docadmin_panel_new));
        assertEquals(PublicForum.class.getName(), opened(home, R.id.public_forum));
        assertEquals(com.elnovik.corporate.publicinfo.PublicInformation.class.getName(), opened(home, R.id.public_post));
        assertEquals(com.elnovik.corporate.participate.Participate.class.getName(), opened(home, R.id.help_us_plan));
        assertEquals(com.elnovik.corporate.uses.Uses.class.getName(), opened(home, R.id.submit_us));
    }

    @Test
    public void aboutUsShowsTheNameAndBiography() throws Exception {
        content("1003", "Serving the district since 2001.");
        Activity about = open(reopenedHome(ADMIN, "admin1234"), R.id.about_us);

        assertEquals(List.of("Office Admin", "Serving the district since 2001."), texts(about));
    }

    @Test
    public void profileTabsShowBiographyAchievementAndVision() throws Exception {
        content("1003", "Biography text");
        content("1004", "Achievement text");
        content("1031", "Vision text");
        Activity profile = open(reopenedHome(ADMIN, "admin1234"), R.id.vikram_singh);

        assertTrue(texts(profile).contains("Biography text"));
        profile.findViewById(R.id.button2).performClick();
        assertTrue(texts(profile).contains("Achievement text"));
        profile.findViewById(R.id.button3).performClick();
        assertTrue(texts(profile).contains("Vision text"));
        assertFalse(texts(profile).contains("Biography text"));
    }

    @Test
    public void contactScreenShowsNameAndNumberAndCallsIt() throws Exception {
        content("1009", "Help Desk");
        content("1010", "5550100200");
        content("1032", "Grievance Cell");
        content("1033", "5550100300");
        Activity contact = open(reopenedHome(ADMIN, "admin1234"), R.id.feedback);

        assertEquals("Help Desk", text(contact, R.id.gen_name));
        assertEquals("5550100200", text(contact, R.id.gen_number));
        contact.findViewById(R.id.gen_number).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:5550100200"), call.getData());

        contact.findViewById(R.id.btn_greivance).performClick();
        assertEquals("Grievance Cell", text(contact, R.id.gen_name));
        assertEquals("5550100300", text(contact, R.id.gen_number));
    }

    @Test
    public void socialActivityAndSocialMediaShowTheStoredContent() throws Exception {
        content("1007", "Tree planting drive every Sunday.");
        content("1045", "http://www.culture.example/office-page");
        Activity home = reopenedHome(ADMIN, "admin1234");

        // the screens a GCM 116 notification opens
        Activity social = AppHost.launch(new Intent(home, SocialActivity.class));
        assertEquals("Tree planting drive every Sunday.", text(social, R.id.editContent));
        Activity media = AppHost.launch(new Intent(home, SocialMedia.class));
        WebView web = media.findViewById(R.id.webSocialMedia);
        assertEquals("http://www.culture.example/office-page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void liveChannelsAreListedByType() throws Exception {
        Activity channels = open(AppHost.logIn(ADMIN, "admin1234"), R.id.live_channels);
        ListView list = channels.findViewById(R.id.list_channel);
        assertEquals(List.of("City News Live", "State Bulletin"), names(list));

        Spinner types = channels.findViewById(R.id.channelNameSpinner);
        assertEquals(2, types.getAdapter().getCount());
        types.setSelection(1);
        AppHost.settle();
        assertEquals(List.of("Folk Culture"), names(list));
    }

    @Test
    public void twoWayChannelPlaysOurStreamAndOffersFeedbackAndCall() throws Exception {
        Activity channels = open(AppHost.logIn(ADMIN, "admin1234"), R.id.live_channels);
        Activity player = row(channels, 0);

        assertTrue(player instanceof PlayVideoActivity);
        assertEquals("http://newsportal.example/live/citynews.mp4",
                shadowOf((VideoView) player.findViewById(R.id.vv_live_video_player)).getVideoURIString());
        player.findViewById(R.id.btn_connect_to_channel).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, popup.getMenu().size());
        assertNotNull(popup.getMenu().findItem(R.id.send_feedback));
        assertNotNull(popup.getMenu().findItem(R.id.call));
    }

    @Test
    public void viewerFeedIsSentToTheChannel() throws Exception {
        Activity channels = open(AppHost.logIn(ADMIN, "admin1234"), R.id.live_channels);
        Activity player = row(channels, 0);
        player.findViewById(R.id.btn_connect_to_channel).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.send_feedback));
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("channelId"));
        Activity feed = AppHost.launch(next);

        File clip = new File(feed.getExternalFilesDir(null), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        button(feed, "Record video").performClick();
        Intent record = shadowOf(feed).getNextStartedActivityForResult().intent;
        shadowOf(feed).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        button(feed, "Send").performClick();
        AppHost.settle();

        Map<String, String> sent = StandIn.table("channelfeeds").get(0);
        assertEquals("1", sent.get("ChannelId"));
        assertEquals(ADMIN, sent.get("UPID"));
        assertTrue(feed.isFinishing());
    }

    @Test
    public void topTenShowsTheNewestItemsAndKeepsACopy() throws Exception {
        Map<String, String> action = row("ID", "1", "UPID", ADMIN, "Action", "Road repaired in ward 4", "PostID", "",
                "Likes", "", "_t", String.valueOf(System.currentTimeMillis()));
        StandIn.table("actions").add(action);
        Activity home = AppHost.logIn(ADMIN, "admin1234");

        RecyclerView feed = home.findViewById(R.id.recycler_view);
        assertEquals(1, feed.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = feed.getAdapter().createViewHolder(feed, 0);
        feed.getAdapter().bindViewHolder(first, 0);
        assertEquals(List.of("Action Taken", "Road repaired in ward 4"), AppHost.texts(first.itemView).subList(0, 2));
        assertTrue(new File(home.getFilesDir(), "linkpage.json").length() > 0);
    }

    @Test
    public void bannersFlipAndOpenFullScreen() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Adv" + GlobalValue.AppId);
        folder.mkdirs();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(new byte[16]);
            }
        }
        Activity home = AppHost.logIn(ADMIN, "admin1234");
        ViewFlipper flipper = home.findViewById(R.id.flipper_image);
        assertEquals(2, flipper.getChildCount());

        flipper.performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewFliperImagePreviewDisplay.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) preview.getSerializableExtra("list")).size());
        ViewFliperImagePreviewDisplay shown = (ViewFliperImagePreviewDisplay) AppHost.launch(preview);
        assertEquals(2, shown.flipper.getChildCount());
    }

    @Test
    public void choosingHindiRestartsHomeInHindi() throws Exception {
        Activity home = AppHost.logIn(ADMIN, "admin1234");
        home.findViewById(R.id.spinLanguage).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tvHindiTextDialog).performClick();

        assertEquals("hi", home.getSharedPreferences("TRACKER", 0).getString("SelectedLanguage", ""));
        assertTrue(home.isFinishing());
        Activity again = AppHost.follow(home);
        assertTrue(again instanceof LinkPages && again != home);
        assertEquals("hi", GlobalValue.GlobalLang);
        assertEquals("hi", again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void announcedUpdateIsOfferedWithItsVersion() throws Exception {
        AppHost.logIn(ADMIN, "admin1234");
        // what a GCM 999 Type 4 push stores
        SharedPreferences tracker = RuntimeEnvironment.getApplication().getSharedPreferences("TRACKER", 0);
        tracker.edit().putBoolean("UpdateNotification", true).putInt("UpdateNotificationCount", 1)
                .putString("UpdateVersionCode", "9.9").commit();
        Activity home = reopenedHome();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("9.9", ((TextView) prompt.findViewById(R.id.update_version_code)).getText().toString());
        ((android.app.AlertDialog) prompt).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void sessionStripCountsMySessionsAndListsThem() throws Exception {
        Activity first = AppHost.logIn(ADMIN, "admin1234");
        // rows as Start's Requestfor=54 refresh and the session pushes store them
        UserDatabase db = new UserDatabase(first);
        db.insertTrackingSessionData("T100", "Field Team", "SL", "N21", "2026-01-01 10:00:00", "", "200");
        db.insertTrackingSessionData("T101", "Ward Office", "GL", "N21", "2026-01-01 11:00:00", "", "200");
        Activity home = reopenedHome();

        assertEquals(View.VISIBLE, home.findViewById(R.id.session_layout).getVisibility());
        assertTrue(text(home, R.id.session_number).contains("2"));
        home.findViewById(R.id.open_link).performClick();
        Dialog sessions = ShadowDialog.getLatestDialog();
        ListView list = sessions.findViewById(R.id.show_image_list_view);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void homeRegistersItsPushIdWithTheBackend() throws Exception {
        Activity home = AppHost.logIn(ADMIN, "admin1234");

        Map<String, String> reg = StandIn.table("gcmids").get(0);
        assertEquals(ADMIN, reg.get("UPID"));
        assertEquals(home.getSharedPreferences("GCM", 0).getString("GCMRegisterID", ""), reg.get("GCMRegisterID"));
        assertEquals(1, StandIn.table("gcmids").size());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void blockedAccountIsToldBeforeTheAppEnds() throws Exception {
        StandIn.table("users").add(row("UPID", "9000000002", "Password", "pass1234", "Name", "Ravi", "Mob", "9000000002",
                "Verified", "1", "Status", "0"));
        AppHost.logIn("9000000002", "pass1234");
        Account("9000000002").put("Status", "-1");
        // the status check of one opening (UserBlock) applies by the next one at the latest
        reopenedHome();
        reopenedHome();

        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(told.isShowing());
        assertTrue(AppHost.texts(told.getWindow().getDecorView()).contains("Your Id has been blocked"));
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        ((android.app.AlertDialog) told).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void accountToLogInAgainIsSentToTheLoginScreen() throws Exception {
        StandIn.table("users").add(row("UPID", "9000000003", "Password", "pass1234", "Name", "Mira", "Mob", "9000000003",
                "Verified", "1", "Status", "0"));
        AppHost.logIn("9000000003", "pass1234");
        Account("9000000003").put("Status", "-2");
        // the status check of one opening (UserBlock) applies by the next one at the latest
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        assertTrue(shown instanceof UserLogin);
    }

    @Test
    public void channelListAsksForTheNextPageOnlyAfterAFullPage() throws Exception {
        for (int i = 4; i <= 24; i++) {
            StandIn.table("channels").add(row("Channelid", "" + i, "Channelname", "Channel " + i, "Channellogo", "",
                    "Channeloururl", "", "Channelofficialurl", "http://newsportal.example/official/" + i + ".mp4",
                    "Channelstatus", "1", "Programstatus", "0", "Channeltype", "2", "ConfID", ""));
        }
        Activity channels = open(AppHost.logIn(ADMIN, "admin1234"), R.id.live_channels);
        Spinner types = channels.findViewById(R.id.channelNameSpinner);
        types.setSelection(1);
        AppHost.settle();
        ListView list = channels.findViewById(R.id.list_channel);
        assertEquals(20, list.getAdapter().getCount());

        AppHost.scrollToEnd(list);
        assertEquals(22, list.getAdapter().getCount());
        AppHost.scrollToEnd(list);
        assertEquals(22, list.getAdapter().getCount());
    }

    @Test
    public void oneWayChannelPlaysTheOfficialStreamWithoutTheButton() throws Exception {
        Activity channels = open(AppHost.logIn(ADMIN, "admin1234"), R.id.live_channels);
        Activity player = row(channels, 1);

        assertEquals(View.INVISIBLE, player.findViewById(R.id.btn_connect_to_channel).getVisibility());
        assertEquals("http://newsportal.example/official/bulletin.mp4",
                shadowOf((VideoView) player.findViewById(R.id.vv_live_video_player)).getVideoURIString());
    }

    @Test
    public void feedWithoutAFileIsNotSent() throws Exception {
        AppHost.logIn(ADMIN, "admin1234");
        Activity feed = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SendFeedToChannelActivity.class)
                .putExtra("channelId", "1"));
        button(feed, "Send").performClick();
        AppHost.settle();

        assertEquals(feed.getString(R.string.nofileselected), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("channelfeeds").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** A content row as the admin's edits keep it on the backend. */
    private static void content(String rowId, String data) {
        StandIn.table("codevalue").add(row("RowID", rowId, "Data", data, "Datetime", "2026-01-01 10:00:00"));
    }

    private static Map<String, String> Account(String upid) {
        for (Map<String, String> u : StandIn.table("users")) {
            if (upid.equals(u.get("UPID"))) {
                return u;
            }
        }
        throw new AssertionError("no user " + upid);
    }

    /** Logs in, lets the content sync that MainActivity starts run, then opens home again. */
    private static Activity reopenedHome(String user, String password) throws Exception {
        Activity home = AppHost.logIn(user, password);
        Intent service;
        while ((service = shadowOf(home.getApplication()).getNextStartedService()) != null) {
            if (ImageDownloadService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(ImageDownloadService.class, service).create().startCommand(0, 1);
                AppHost.settle();
            }
        }
        return reopenedHome();
    }

    /** Home again, by way of MainActivity (the router each return to the app goes through). */
    private static Activity reopenedHome() throws Exception {
        Activity again = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(again instanceof LinkPages);
        return again;
    }

    /** Taps a home entry; the class of the screen it starts. */
    private static String opened(Activity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps a home entry and follows it to the screen it opens. */
    private static Activity open(Activity home, int id) throws Exception {
        home.findViewById(id).performClick();
        return AppHost.follow(home);
    }

    /** Taps a channel row and follows it. */
    private static Activity row(Activity channels, int position) throws Exception {
        ListView list = channels.findViewById(R.id.list_channel);
        list.getAdapter().getView(position, null, list).performClick();
        return AppHost.follow(channels);
    }

    private static List<String> names(ListView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((Channel) list.getAdapter().getItem(i)).getChannelName());
        }
        return out;
    }

    private static View button(Activity activity, String label) {
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
