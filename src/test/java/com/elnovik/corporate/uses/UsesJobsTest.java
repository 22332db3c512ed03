package com.elnovik.corporate.uses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UsesJobsTest {

    static final String CITIZEN = "9000000002";

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    /** A fresh backend with a verified citizen (a worker when asked), logged in; returns the home screen. */
    static Activity citizen(boolean worker) throws Exception {
        StandIn.reset();
        Map<String, String> u = new LinkedHashMap<>(StandIn.table("users").get(0));
        u.put("UPID", CITIZEN);
        u.put("Mob", CITIZEN);
        u.put("Email", "asha@citizen.example");
        u.put("Name", "Asha");
        u.put("Mname", "");
        u.put("LName", "Rao");
        u.put("Password", "asha1234");
        u.put("Status", "0");
        StandIn.table("users").add(u);
        if (worker) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("UPID", CITIZEN);
            m.put("OrgID", "3");
            StandIn.table("orgmembers").add(m);
        }
        return AppHost.logIn(CITIZEN, "asha1234");
    }

    /** The citizen panel, started as LinkPages' "submit_us" entry does. */
    static Uses uses(Activity home) throws Exception {
        return (Uses) AppHost.launch(new Intent(home, Uses.class));
    }

    @Test
    public void panelShowsLeaderAndForumTilesAndWorkerTilesForAWorker() throws Exception {
        Uses uses = uses(citizen(true));
        assertEquals(View.VISIBLE, uses.innerleader.getVisibility());
        assertEquals(View.VISIBLE, uses.innerworkerSession.getVisibility());
        uses.innerleader.performClick();
        assertEquals(View.VISIBLE, uses.innerMessage.getVisibility());
        System.out.println(AppHost.texts(uses.getWindow().getDecorView()));
    }

    /** Opens a tile of the panel (after its group tile) and returns the screen it starts. */
    static Activity open(Uses uses, View group, View tile) throws Exception {
        if (group != null) {
            group.performClick();
        }
        tile.performClick();
        AppHost.settle();
        return AppHost.follow(uses);
    }

    static List<Map<String, String>> rows(String table) {
        return StandIn.table(table);
    }

    static String text(Activity a) {
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void messageToTheLeaderIsStoredListedAndItsThreadOpens() throws Exception {
        Uses uses = uses(citizen(false));
        Message message = (Message) open(uses, uses.innerleader, uses.innerMessage);
        message.messageText.setText("Street lights are off");
        clickButton(message, message.getString(R.string.submit));
        AppHost.settle();
        assertEquals("Street lights are off", rows("messages").get(0).get("Content"));
        assertEquals(CITIZEN, rows("messages").get(0).get("UPID"));
        ListView list = message.listView;
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity thread = AppHost.follow(message);
        assertTrue(thread instanceof ViewAllMessageUser);
        assertTrue(text(thread), text(thread).contains("Street lights are off"));
    }

    /** The citizen's message screen after the given choice of its attach dialog; with onlyThisApp no other app answers. */
    static Message attaching(int option, boolean onlyThisApp) throws Exception {
        Uses uses = uses(citizen(false));
        Message message = (Message) open(uses, uses.innerleader, uses.innerMessage);
        shadowOf(message.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(message.getApplication()).checkActivities(onlyThisApp);
        clickButton(message, message.getString(R.string.image) + " / " + message.getString(R.string.audio) + " / "
                + message.getString(R.string.video));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return message;
    }

    static void writeJpeg(java.io.File file) throws Exception {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void aPictureSentToTheLeaderOpensFromItsThread() throws Exception {
        Message message = attaching(R.id.layoutCameraGallery, false);
        java.io.File picture = new java.io.File(message.getFilesDir(), "lamp.jpg");
        writeJpeg(picture);
        Intent pick = shadowOf(message).getNextStartedActivityForResult().intent;
        shadowOf(message).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        message.messageText.setText("Broken lamp");
        clickButton(message, message.getString(R.string.submit));
        AppHost.settle();
        ListView list = message.listView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ViewAllMessageUser thread = (ViewAllMessageUser) AppHost.follow(message);
        ListView rows = thread.SendList;
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.userVideo).performClick();
        Intent shown = shadowOf(thread).getNextStartedActivity();
        assertEquals(com.elnovik.corporate.admin.OTHER.ImageShowClass.class.getName(), shown.getComponent().getClassName());
        assertEquals(rows("messages").get(0).get("ContentUrl"), shown.getStringExtra("ContentUrl"));
        assertTrue(shown.getStringExtra("ContentUrl").endsWith(".jpg"));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSentToTheLeader() throws Exception {
        Message message = attaching(R.id.layoutImageCapture, false);
        Intent shot = shadowOf(message).getNextStartedActivityForResult().intent;
        android.net.Uri out = shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Android 7 and later refuse to hand a camera app a file: URI
        assertEquals("content", out.getScheme());
        // the camera app writes the file that the provider's "external" path names
        writeJpeg(new java.io.File(android.os.Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")));
        shadowOf(message).receiveResult(shot, Activity.RESULT_OK, null);
        message.messageText.setText("Broken lamp");
        clickButton(message, message.getString(R.string.submit));
        AppHost.settle();
        assertEquals("Broken lamp", rows("messages").get(0).get("Content"));
        assertTrue(rows("messages").get(0).get("ContentUrl").endsWith(".jpg"));
    }

    @Test
    public void recordingAudioOnAPhoneWithNoRecorderKeepsTheMessageScreen() throws Exception {
        assertFalse(attaching(R.id.layoutAudioCapture, true).isFinishing());
    }

    /** The public post screen, with a topic the admin added. */
    static PublicPost publicPost() throws Exception {
        Activity home = citizen(false);
        Map<String, String> topic = new LinkedHashMap<>();
        topic.put("id", "11");
        topic.put("name", "Potholes");
        rows("topics").add(topic);
        Uses uses = uses(home);
        return (PublicPost) open(uses, uses.innerPublicFourm, uses.innerPost);
    }

    @Test
    public void publicPostWithSubjectAndTopicIsStoredAndTheScreenCloses() throws Exception {
        PublicPost post = publicPost();
        post.subject.setSelection(3);
        post.topic.setSelection(0);
        AppHost.settle();
        post.messagePost.setText("Road near the school is broken");
        clickButton(post, post.getString(R.string.submit));
        AppHost.settle();
        Map<String, String> stored = rows("posts").get(0);
        assertEquals("Road near the school is broken", stored.get("Content"));
        assertEquals("4", stored.get("SubjectID"));
        assertEquals("11", stored.get("TopicID"));
        assertEquals("USES", stored.get("via"));
        assertTrue(post.isFinishing());
    }

    // before the admin adds any topic the screen offers its "N/A" topic and Submit says so
    @Test
    public void publicPostBeforeAnyTopicSaysSoAndSendsNothing() throws Exception {
        Uses uses = uses(citizen(false));
        PublicPost post = (PublicPost) open(uses, uses.innerPublicFourm, uses.innerPost);
        assertEquals("N/A", post.topic.getSelectedItem());
        post.messagePost.setText("Road near the school is broken");
        clickButton(post, post.getString(R.string.submit));
        AppHost.settle();
        assertEquals(post.getString(R.string.please_select_one_item), ShadowToast.getTextOfLatestToast());
        assertTrue(rows("posts").isEmpty());
    }

    @Test
    public void myPostsByDateCanBeLikedAndOpenTheirTrail() throws Exception {
        PublicPost post = publicPost();
        post.messagePost.setText("Water tank leaks");
        clickButton(post, post.getString(R.string.submit));
        AppHost.settle();
        rows("posts").get(0).put("Trail", "M" + rows("posts").get(0).get("ID"));
        post = (PublicPost) AppHost.launch(new Intent(post, PublicPost.class));
        post.ViewQuery.performClick();
        AppHost.settle();
        ListView list = post.listView;
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(String.join("|", AppHost.texts(row)).contains("Water tank leaks"));
        String date = ((TextView) row.findViewById(R.id.senddate_1_1)).getText().toString();
        assertTrue(date, date.startsWith(new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date())));
        row.findViewById(R.id.img_follow).performClick();
        assertEquals(CITIZEN, rows("posts").get(0).get("Likes"));
        row.findViewById(R.id.view_trail_text_4_1).performClick();
        Intent trail = shadowOf(post).getNextStartedActivity();
        assertEquals(ReplyList.class.getName(), trail.getComponent().getClassName());
        assertEquals("M" + rows("posts").get(0).get("ID"), trail.getStringExtra("Id"));
        assertEquals("2", trail.getStringExtra("Mode"));
    }

    @Test
    public void postWithAPictureIsSentWithItsFile() throws Exception {
        PublicPost post = publicPost();
        java.io.File picture = new java.io.File(post.getCacheDir(), "pothole.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        PublicPost.picturePath = picture.getPath();
        post.feild = 4;
        post.messagePost.setText("See the hole");
        clickButton(post, post.getString(R.string.submit));
        AppHost.settle();
        Map<String, String> stored = rows("posts").get(0);
        assertEquals("Image", stored.get("ContentType"));
        assertTrue(stored.get("ContentUrl"), stored.get("ContentUrl").endsWith("/pothole.jpg"));
        assertTrue(post.isFinishing());
    }

    @Test
    public void personalProblemIsStoredAndListedByDate() throws Exception {
        Uses uses = uses(citizen(false));
        Activity screen = open(uses, uses.innerleader, uses.innerRaiseQuery);
        assertTrue(screen instanceof PersonalProblem);
        ((EditText) screen.findViewById(R.id.subject)).setText("Pension");
        ((EditText) screen.findViewById(R.id.Message)).setText("My pension is late");
        screen.findViewById(R.id.upload).performClick();
        AppHost.settle();
        Map<String, String> stored = rows("personal").get(0);
        assertEquals("My pension is late", stored.get("Content"));
        assertEquals("Pension", stored.get("SubjectID"));
        assertEquals("USES", stored.get("via"));
        screen.findViewById(R.id.ViewQuery).performClick();
        screen.findViewById(R.id.listSrch).performClick();
        AppHost.settle();
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(String.join("|", AppHost.texts(list.getAdapter().getView(0, null, list))).contains("My pension is late"));
    }

    @Test
    public void localProblemIsStoredAsTheCitizens() throws Exception {
        Uses uses = uses(citizen(false));
        Activity screen = open(uses, uses.innerPublicFourm, uses.innerLocalProblm);
        assertTrue(screen instanceof LocalProblem);
        ((EditText) first(screen.getWindow().getDecorView(), EditText.class)).setText("Garbage not collected");
        clickButton(screen, screen.getString(R.string.submit));
        AppHost.settle();
        assertEquals("Garbage not collected", rows("localproblems").get(0).get("Content"));
        assertEquals("USES", rows("localproblems").get(0).get("via"));
    }

    /** The invitation screen of the panel, on a device with Google Play services (for the maps). */
    static Invitation invitation() throws Exception {
        Uses uses = uses(citizen(false));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(uses.getPackageManager()).installPackage(gms);
        return (Invitation) open(uses, uses.innerPublicFourm, uses.innerInvite);
    }

    static void postInvitation(Invitation invitation, String content, String venue) throws Exception {
        invitation.edt_content.setText(content);
        invitation.edt_venue.setText(venue);
        invitation.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
    }

    @Test
    public void invitationWithAPlaceMarkedOnTheMapIsPosted() throws Exception {
        Invitation invitation = invitation();
        invitation.chk_box.performClick();
        Activity map = AppHost.follow(invitation);
        assertTrue(map instanceof User_PostInvitation_Map);
        EditText lat = (EditText) first(map.getWindow().getDecorView(), EditText.class);
        lat.setText("25.5");
        ((EditText) ((android.view.ViewGroup) lat.getParent()).getChildAt(2)).setText("85.1");
        clickButton(map, map.getString(R.string.submit));
        assertTrue(map.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStart(invitation);
        assertTrue(invitation.chk_box.isChecked());
        postInvitation(invitation, "Village fair", "Town hall");
        Map<String, String> stored = rows("invitations").get(0);
        assertEquals("Village fair", stored.get("Content"));
        assertEquals("Town hall", stored.get("Venue"));
        assertEquals(invitation.txt_initial.getText().toString(), stored.get("Date"));
        assertEquals("25.5", stored.get("Lat"));
        assertEquals("85.1", stored.get("Long"));
        assertEquals("", invitation.edt_content.getText().toString());
    }

    @Test
    public void myInvitationIsListedEditedAndDeleted() throws Exception {
        Invitation invitation = invitation();
        postInvitation(invitation, "Village fair", "Town hall");
        invitation.findViewById(R.id.innerExisitingInviation).performClick();
        AppHost.settle();
        ListView list = invitation.getListView();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity edit = AppHost.follow(invitation);
        assertTrue(edit instanceof User_EditDeleteInvitation_Edit);
        ((User_EditDeleteInvitation_Edit) edit).editcontent.setText("Village fair and games");
        edit.findViewById(R.id.buttonsubmit).performClick();
        AppHost.settle();
        assertEquals("Village fair and games", rows("invitations").get(0).get("Content"));
        assertTrue(edit.isFinishing());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppHost.settle();
        assertTrue(rows("invitations").isEmpty());
    }

    @Test
    public void expiredInvitationIsFoundByDateAndShownOnTheMap() throws Exception {
        Invitation invitation = invitation();
        postInvitation(invitation, "Last year's fair", "Old ground");
        rows("invitations").get(0).put("Date", "5/3/2024");
        rows("invitations").get(0).put("Lat", "25.5");
        rows("invitations").get(0).put("Long", "85.1");
        invitation.findViewById(R.id.innerViewOldInvitation).performClick();
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        invitation.edt_date_initial.setText(today);
        invitation.edt_date_final.setText(today);
        invitation.findViewById(R.id.btn_search).performClick();
        AppHost.settle();
        ListView list = invitation.list_history;
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(AppHost.texts(row).contains("Last year's fair"));
        row.performClick();
        Activity detail = AppHost.follow(invitation);
        assertTrue(detail instanceof User_ViewExpiredInvitation_Mid);
        assertTrue(text(detail), text(detail).contains("05 Mar 2024"));
        assertEquals(25.5, ((User_ViewExpiredInvitation_Mid) detail).googleMap.getMarkers().get(0).getPosition().latitude, 0.001);
    }

    /** A citizen sends the leader an invitation to the community hall. */
    static SendInvitationToAdmin sendInvitation() throws Exception {
        Uses uses = uses(citizen(false));
        SendInvitationToAdmin send = (SendInvitationToAdmin) open(uses, uses.innerleader, uses.innerForInvitation);
        send.Edt_Venue.setText("Community hall");
        send.Edt_ContentType.setText("Please open our library");
        send.Btn_Submit.performClick();
        AppHost.settle();
        return send;
    }

    @Test
    public void invitationToTheLeaderIsSentAndListedByDate() throws Exception {
        SendInvitationToAdmin send = sendInvitation();
        Map<String, String> stored = rows("invites").get(0);
        assertEquals("Please open our library", stored.get("Content"));
        assertEquals("Community hall", stored.get("Venue"));
        assertEquals(send.Edt_Date.getText().toString(), stored.get("Date"));
        send.View.performClick();
        send.listSrch.performClick();
        AppHost.settle();
        assertEquals(1, send.AppoimentList.size());
        View row = send.list_invitation.getAdapter().getView(0, null, send.list_invitation);
        assertTrue(String.join("|", AppHost.texts(row)), AppHost.texts(row).contains("Please open our library"));
    }

    @Test
    public void leavingTheInvitationScreenWhileItIsSentKeepsTheAppRunning() throws Exception {
        Uses uses = uses(citizen(false));
        uses.innerleader.performClick();
        uses.innerForInvitation.performClick();
        org.robolectric.android.controller.ActivityController<SendInvitationToAdmin> screen = org.robolectric.Robolectric
                .buildActivity(SendInvitationToAdmin.class, shadowOf(uses).getNextStartedActivity()).setup();
        screen.get().Edt_Venue.setText("Community hall");
        screen.get().Edt_ContentType.setText("Please open our library");
        screen.get().Btn_Submit.performClick();
        screen.pause().stop().destroy();
        AppHost.settle();
        assertEquals("Please open our library", rows("invites").get(0).get("Content"));
    }

    @Test
    public void appointmentIsRequestedAndListedByDate() throws Exception {
        Uses uses = uses(citizen(false));
        TakeApponimentToAdmin take = (TakeApponimentToAdmin) open(uses, uses.innerleader, uses.innerForAppoiment);
        take.spin_time.setSelection(2);
        take.Btn_Submit1.performClick();
        AppHost.settle();
        Map<String, String> stored = rows("appointments").get(0);
        assertEquals("Evening", stored.get("Time"));
        assertEquals(take.Edt_Date1.getText().toString(), stored.get("Date"));
        take.ViewAppoiment.performClick();
        take.listSrch.performClick();
        AppHost.settle();
        assertEquals(1, take.ViewAppList.getAdapter().getCount());
    }

    @Test
    public void liveChatGetsATokenAndOpensTheChatPage() throws Exception {
        Activity home = citizen(false);
        Activity chat = org.robolectric.Robolectric.buildActivity(LiveChat.class, new Intent(home, LiveChat.class)).setup().get();
        Map<String, String> token = rows("tokens").get(rows("tokens").size() - 1);
        assertTrue(token.get("FK"), token.get("FK").contains("UPID=" + CITIZEN));
        Intent browser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
    }

    @Test
    public void recommendationIsStoredAndListed() throws Exception {
        Uses uses = uses(citizen(false));
        uses.GeneralRequestText.performClick();
        RecommendationByYou rec = (RecommendationByYou) AppHost.follow(uses);
        rec.edit_person_name.setText("Ravi Kumar");
        rec.edit_mobileNo.setText("9000000077");
        rec.edit_Address.setText("Ward 4");
        rec.b_Submit.performClick();
        AppHost.settle();
        assertEquals("Ravi Kumar", rows("recommendations").get(0).get("Name"));
        rec.Viewquery.performClick();
        AppHost.settle();
        View row = rec.list_recom.getAdapter().getView(0, null, rec.list_recom);
        assertTrue(AppHost.texts(row).contains("Ravi Kumar"));
    }

    @Test
    public void workerMarksInWorkThenOffWorkAndAsksToTalk() throws Exception {
        Uses uses = uses(citizen(true));
        uses.innerworkerSession.performClick();
        uses.Inwork.performClick();
        uses.dialog.findViewById(R.id.btnOk).performClick();
        AppHost.settle();
        assertEquals("5", rows("duty").get(0).get("Mode"));
        assertEquals(View.VISIBLE, uses.workerDuty.getVisibility());
        uses.offwork.performClick();
        uses.dialog.findViewById(R.id.btnOk).performClick();
        AppHost.settle();
        assertEquals("6", rows("duty").get(1).get("Mode"));
        assertEquals(View.VISIBLE, uses.workerOffDuty.getVisibility());
        // closed and opened again, the section still offers "in work"
        uses.innerworkerSession.performClick();
        uses.innerworkerSession.performClick();
        assertEquals(View.VISIBLE, uses.workerOffDuty.getVisibility());
        assertEquals(View.GONE, uses.workerDuty.getVisibility());
        uses.workerTalk.performClick();
        uses.dialog.findViewById(R.id.btnOk).performClick();
        AppHost.settle();
        assertEquals("4", rows("duty").get(2).get("Mode"));
    }

    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // the appointment's own date field takes the date picked there, after a search date was picked
    @Test
    public void anAppointmentDatePickedAfterASearchDateIsTheAppointments() throws Exception {
        Uses uses = uses(citizen(false));
        TakeApponimentToAdmin take = (TakeApponimentToAdmin) open(uses, uses.innerleader, uses.innerForAppoiment);
        pickDate(take.fromdate, 2024, 0, 5);
        pickDate(take.Edt_Date1, 2030, 5, 20);
        assertEquals("20/6/2030", take.Edt_Date1.getText().toString());
        assertEquals("5/1/2024", take.fromdate.getText().toString());
    }

    // an invitation to the leader opened in the afternoon is sent for the PM hour
    @Test
    public void invitationOpenedInTheAfternoonIsSentForThePmHour() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((15 - utc + 36) % 24 - 12)));
        try {
            sendInvitation();
            assertTrue(rows("invites").get(0).get("Time"), rows("invites").get(0).get("Time").endsWith("PM"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void workerLogsAnActivityOfAPushedType() throws Exception {
        Uses uses = uses(citizen(true));
        new com.elnovik.corporate.change.UserDatabase(uses).insertWORK_MENU("7", "Door to door visit", "Activity");
        uses.innerworkerSession.performClick();
        uses.workerActivity.performClick();
        com.elnovik.workerpanel.WorkerActivity log = (com.elnovik.workerpanel.WorkerActivity) AppHost.follow(uses);
        assertEquals("Door to door visit", ((Spinner) ((android.view.ViewGroup) first(log.getWindow().getDecorView(),
                EditText.class).getParent()).getChildAt(1)).getSelectedItem());
        ((EditText) first(log.getWindow().getDecorView(), EditText.class)).setText("Visited 20 homes");
        clickButton(log, log.getString(R.string.submit));
        AppHost.settle();
        Map<String, String> stored = rows("reports").get(0);
        assertEquals("Door to door visit", stored.get("ActivityType"));
        assertEquals("Visited 20 homes", stored.get("ContentText"));
        assertEquals("4", stored.get("Mode"));
    }

    @Test
    public void postWithoutTextIsRefusedAndNothingIsSent() throws Exception {
        PublicPost post = publicPost();
        clickButton(post, post.getString(R.string.submit));
        AppHost.settle();
        assertTrue(rows("posts").isEmpty());
        assertEquals(post.getString(R.string.EnterMessage), ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
    }

    @Test
    public void postOfflineOffersToSendItBySms() throws Exception {
        PublicPost post = publicPost();
        post.messagePost.setText("No network here");
        shadowOf((android.net.ConnectivityManager) post.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        clickButton(post, post.getString(R.string.submit));
        AppHost.settle();
        assertTrue(rows("posts").isEmpty());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // the phone's SMS service
        org.robolectric.util.ReflectionHelpers.setStaticField(android.telephony.TelephonyManager.class, "sISms",
                org.robolectric.util.ReflectionHelpers.createNullProxy(com.android.internal.telephony.ISms.class));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        org.robolectric.shadows.ShadowSmsManager.TextMultipartParams sms = shadowOf(android.telephony.SmsManager.getDefault())
                .getLastSentMultipartTextMessageParams();
        assertEquals(GlobalValue.GlobalValue.PhoneNumber, sms.getDestinationAddress());
        assertTrue(String.join("", sms.getParts()).endsWith("~" + CITIZEN + "~No network here"));
        assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherLanguageOpensTheInputPageForPosts() throws Exception {
        PublicPost post = publicPost();
        post.language.setSelection(1);
        AppHost.settle();
        Intent other = shadowOf(post).getNextStartedActivity();
        assertEquals(com.elnovik.coporate.otherLanguage.OpenPageFor.class.getName(), other.getComponent().getClassName());
        assertEquals("2", other.getStringExtra("RequestType"));
    }

    @Test
    public void citizenWhoIsNoWorkerSeesNoWorkerTiles() throws Exception {
        Uses uses = uses(citizen(false));
        assertEquals(View.GONE, uses.innerworkerSession.getVisibility());
    }

    @Test
    public void expiredInvitationsComeTwentyAPageWithLoadMore() throws Exception {
        Activity home = citizen(false);
        for (int i = 1; i <= 21; i++) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("ID", String.valueOf(100 + i));
            row.put("UPID", CITIZEN);
            row.put("Content", "Old event " + i);
            row.put("Date", "5/3/2024");
            row.put("_t", String.valueOf(System.currentTimeMillis() - i));
            rows("invitations").add(row);
        }
        User_ViewExpiredInvitation expired = (User_ViewExpiredInvitation) AppHost.launch(new Intent(home, User_ViewExpiredInvitation.class));
        expired.findViewById(R.id.submit).performClick();
        AppHost.settle();
        assertEquals(20, expired.getListView().getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, expired.load.getVisibility());
        expired.load.performClick();
        AppHost.settle();
        assertEquals(21, expired.getListView().getAdapter().getCount() - 1);
        assertEquals(View.GONE, expired.load.getVisibility());
    }

    @Test
    public void standaloneInvitationFormPostsAndClears() throws Exception {
        Activity home = citizen(false);
        Activity form = AppHost.launch(new Intent(home, User_PostInvitation.class));
        ((EditText) form.findViewById(R.id.cadet1)).setText("Sports day");
        ((EditText) form.findViewById(R.id.cadet2)).setText("School ground");
        form.findViewById(R.id.button1).performClick();
        AppHost.settle();
        assertEquals("Sports day", rows("invitations").get(0).get("Content"));
        assertEquals("", ((EditText) form.findViewById(R.id.cadet1)).getText().toString());
    }

    /** Clicks the button of the screen that shows the given text. */
    static void clickButton(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        v.performClick();
    }

    static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
