package com.elnovik.corporate.admin.POST_TO_ALL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.AdminScreens;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** The post-to-all menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PostToAllJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, String> last(String table) {
        List<Map<String, String>> rows = StandIn.table(table);
        return rows.get(rows.size() - 1);
    }

    static String shown(Activity a) {
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void adminSeesEveryPostToAllRowAndOpensOne() throws Exception {
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        int[] rows = {R.id.innerRaiseQuery, R.id.innerLocalProblm, R.id.innerContainerTakeAction, R.id.innerViewInvitation,
            R.id.innerContainerPostSurveyQuestion, R.id.innerAddaNewplan, R.id.layout_upload_audio_video};
        for (int id : rows) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        menu.findViewById(R.id.innerViewInvitation).performClick();
        assertTrue(AppHost.follow(menu) instanceof PostInvitation);
    }

    @Test
    public void postsTextToAllAndSeesItInMyPostsThenFollows() throws Exception {
        StandIn.table("topics").add(row("id", "7", "name", "Roads"));
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        menu.findViewById(R.id.innerRaiseQuery).performClick();
        PublicPost post = (PublicPost) AppHost.follow(menu);
        assertEquals("7", post.id_topic);
        post.messagePost.setText("Water supply resumes on Monday");
        AdminScreens.click(post, post.getString(R.string.submit));

        Map<String, String> stored = last("posts");
        assertEquals("Water supply resumes on Monday", stored.get("Content"));
        assertEquals("ADMIN", stored.get("via"));
        assertEquals("", post.messagePost.getText().toString());

        post.ViewQuery.performClick();
        AppHost.settle();
        assertEquals(1, post.listView.getAdapter().getCount());
        View line = post.listView.getAdapter().getView(0, null, post.listView);
        assertTrue(String.join("|", AppHost.texts(line)).contains("Water supply resumes on Monday"));
        line.findViewById(R.id.Videoplay_btn).performClick();
        AppHost.settle();
        assertEquals("9000000001", StandIn.table("posts").get(0).get("Likes"));
    }

    @Test
    public void twentyPostsStayTwentyWhenMyPostsIsScrolledPastTheEnd() throws Exception {
        StandIn.table("topics").add(row("id", "7", "name", "Roads"));
        PublicPost post = postScreen();
        post.messagePost.setText("Notice 1");
        AdminScreens.click(post, post.getString(R.string.submit));
        for (int i = 2; i <= 20; i++) {
            Map<String, String> copy = new LinkedHashMap<>(last("posts"));
            copy.put("ID", copy.get("ID") + "-" + i);
            copy.put("Content", "Notice " + i);
            StandIn.table("posts").add(copy);
        }
        post.ViewQuery.performClick();
        AppHost.settle();
        assertEquals(20, post.listView.getAdapter().getCount());
        AppHost.scrollToEnd(post.listView);
        assertEquals(20, post.listView.getAdapter().getCount());
    }

    @Test
    public void postToAllBeforeAnyTopicSaysSoAndSendsNothing() throws Exception {
        PublicPost post = postScreen();
        assertEquals("N/A", post.topic.getSelectedItem());
        post.messagePost.setText("Water supply resumes on Monday");
        AdminScreens.click(post, post.getString(R.string.submit));
        assertEquals(post.getString(R.string.notAuthorize), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("posts").isEmpty());
    }

    @Test
    public void postsALocalProblemAndNotifiesAnActionTaken() throws Exception {
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        menu.findViewById(R.id.innerLocalProblm).performClick();
        LocalProblem problem = (LocalProblem) AppHost.follow(menu);
        problem.edt_content.setText("Street lights out on Station Road");
        AdminScreens.click(problem, problem.getString(R.string.submit));
        assertEquals("Street lights out on Station Road", last("localproblems").get("Content"));
        assertEquals("", problem.edt_content.getText().toString());

        menu.findViewById(R.id.innerContainerTakeAction).performClick();
        NotifyActionTaken action = (NotifyActionTaken) AppHost.follow(menu);
        action.edt_content.setText("Lights repaired");
        AdminScreens.click(action, action.getString(R.string.submit));
        assertEquals("Lights repaired", last("actions").get("Action"));
    }

    @Test
    public void postsAnInvitationWithAMapPoint() throws Exception {
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        menu.findViewById(R.id.innerViewInvitation).performClick();
        PostInvitation invitation = (PostInvitation) AppHost.follow(menu);
        org.robolectric.Shadows.shadowOf(invitation.getPackageManager()).installPackage(
                packageInfo("com.google.android.gms"));
        invitation.editcontent.setText("Town hall meeting");
        invitation.editVenue.setText("Community centre");
        invitation.editDate.setText("25/12/2030");
        invitation.editTime.setText("5:30 PM");
        invitation.mapcheck.performClick();
        PostInvitation_map map = (PostInvitation_map) AppHost.follow(invitation);
        map.edt_latitude.setText("28.61");
        map.edt_longitude.setText("77.20");
        AdminScreens.click(map, map.getString(R.string.submit));
        invitation = (PostInvitation) AppHost.follow(map);
        assertEquals("Town hall meeting", invitation.editcontent.getText().toString());
        assertTrue(invitation.mapcheck.isChecked());
        assertEquals("25/12/2030", invitation.editDate.getText().toString());

        invitation.findViewById(R.id.submit).performClick();
        AppHost.settle();
        Map<String, String> stored = last("invitations");
        assertEquals("Town hall meeting", stored.get("Content"));
        assertEquals("Community centre", stored.get("Venue"));
        assertEquals("28.61", stored.get("Lat"));
        assertEquals("25/12/2030", stored.get("Date"));
        assertEquals("ADMIN", stored.get("via"));
        assertEquals("", invitation.editcontent.getText().toString());
    }

    static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    @Test
    public void postsASurveyQuestionAndReturnsToTheMenu() throws Exception {
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        menu.findViewById(R.id.innerContainerPostSurveyQuestion).performClick();
        PostSurveyQuestion survey = (PostSurveyQuestion) AppHost.follow(menu);
        survey.quest.setText("Which road first?");
        survey.et_option1.setText("Station Road");
        survey.et_option2.setText("Market Road");
        survey.post.performClick();
        AppHost.settle();
        Map<String, String> stored = last("surveys");
        assertEquals("Which road first?", stored.get("QuesText"));
        assertEquals("2", stored.get("NoOfOption"));
        assertEquals("Market Road", stored.get("Option2Text"));
        assertTrue(survey.isFinishing());
        assertTrue(AppHost.follow(survey) instanceof PostToAllBlock_Index);
    }

    // rule: a survey question needs its text
    @Test
    public void surveyQuestionWithoutTextIsNotSent() throws Exception {
        PostSurveyQuestion survey = (PostSurveyQuestion) AdminScreens.open(PostSurveyQuestion.class);
        survey.et_option1.setText("Yes");
        survey.et_option2.setText("No");
        survey.post.performClick();
        AppHost.settle();
        assertEquals(survey.getString(R.string.post_survey_question_PleaseEnterTheQuestion), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("surveys").isEmpty());
    }

    // rule: with eight options, every option must be filled in
    @Test
    public void eightOptionSurveyWithAnEmptyOptionIsNotSent() throws Exception {
        PostSurveyQuestion survey = (PostSurveyQuestion) AdminScreens.open(PostSurveyQuestion.class);
        survey.column.setSelection(6);
        AppHost.settle();
        survey.quest.setText("Which road first?");
        EditText[] options = {survey.et_option1, survey.et_option2, survey.et_option3, survey.et_option4,
            survey.et_option5, survey.et_option6, survey.et_option7};
        for (int i = 0; i < options.length; i++) {
            options[i].setText("Road " + (i + 1));
        }
        survey.post.performClick();
        AppHost.settle();
        assertEquals(survey.getString(R.string.post_survey_question_SurveyQustionError), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("surveys").isEmpty());
    }

    static void seedPlan() {
        StandIn.table("users").add(row("UPID", "9000000002", "Password", "user1234", "Name", "Asha", "Mname", "", "LName", "Rao",
                "Mob", "9000000002", "Verified", "1", "Status", "0"));
        StandIn.table("planning").add(row("ID", "50", "UPID", "9000000002", "PlanningName", "Canal", "PlanningDesc",
                "Irrigation canal", "Beneficiaries", "Farmers", "Likes", "9000000002", "IsHidden", "0", "PlanningPic", "",
                "_t", "1"));
    }

    static View planRow(Planning planning) {
        return planning.planningList.getAdapter().getView(0, null, planning.planningList);
    }

    @Test
    public void listsPlansThenLikesAndHidesOne() throws Exception {
        seedPlan();
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        menu.findViewById(R.id.innerAddaNewplan).performClick();
        Planning planning = (Planning) AppHost.follow(menu);
        View line = planRow(planning);
        assertTrue(String.join("|", AppHost.texts(line)).contains("Irrigation canal"));
        line.findViewById(R.id.btn_like).performClick();
        AppHost.settle();
        assertEquals("9000000002,9000000001", StandIn.table("planning").get(0).get("Likes"));
        line = planRow(planning);
        line.findViewById(R.id.btn_hide).performClick();
        AppHost.settle();
        assertEquals("1", StandIn.table("planning").get(0).get("IsHidden"));
        assertEquals(View.VISIBLE, planRow(planning).findViewById(R.id.btn_unhide).getVisibility());
    }

    @Test
    public void addsAPlanUpdateSeesUpdatesAndInterestedUsersAndEditsThePlan() throws Exception {
        seedPlan();
        Planning planning = (Planning) AdminScreens.open(Planning.class);
        planRow(planning).findViewById(R.id.btn_updatePlanning).performClick();
        android.app.Dialog dialog = AdminScreens.dialogWith(R.id.edt_update);
        ((android.widget.EditText) dialog.findViewById(R.id.edt_update)).setText("Survey finished");
        dialog.findViewById(R.id.btn_save_sign_up).performClick();
        AppHost.settle();
        assertEquals("Survey finished", last("planupdates").get("Description"));

        planRow(planning).findViewById(R.id.txt_viewUpdate).performClick();
        AppHost.settle();
        android.widget.ListView updates = (android.widget.ListView) AdminScreens.dialogWith(R.id.lst_recentUpd)
                .findViewById(R.id.lst_recentUpd);
        assertTrue(String.join("|", AppHost.texts(updates.getAdapter().getView(0, null, updates))).contains("Survey finished"));

        planRow(planning).findViewById(R.id.txt_Interest).performClick();
        AppHost.settle();
        dialog = AdminScreens.dialogWith(0x7f0d02bb);
        assertTrue(dialog instanceof UserList_GetDataServer);
        android.widget.ListView users = (android.widget.ListView) dialog.findViewById(0x7f0d02bb);
        assertTrue(String.join("|", AppHost.texts(users.getAdapter().getView(0, null, users))).contains("Asha"));

        planRow(planning).findViewById(R.id.btn_editPlanning).performClick();
        EditPlanning edit = (EditPlanning) AppHost.follow(planning);
        android.widget.EditText name = (android.widget.EditText) AdminScreens.withText(edit.getWindow().getDecorView(), "Canal");
        name.setText("Canal phase 2");
        AdminScreens.click(edit, edit.getString(R.string.submit));
        assertEquals("Canal phase 2", StandIn.table("planning").get(0).get("PlanningName"));
        assertTrue(AppHost.follow(edit) instanceof Planning);
    }

    // nothing in the app starts this screen
    @Test
    public void raisesAQueryAsAdminAndSeesItByDate() throws Exception {
        PersonalProblem query = (PersonalProblem) AdminScreens.open(PersonalProblem.class);
        query.Subject.setText("Ration card");
        query.Message.setText("Cards not delivered in ward 4");
        query.Upload.performClick();
        AppHost.settle();
        Map<String, String> stored = last("personal");
        assertEquals("Ration card", stored.get("SubjectID"));
        assertEquals("ADMIN", stored.get("via"));
        query.ViewQuery.performClick();
        query.listSrch.performClick();
        AppHost.settle();
        assertTrue(String.join("|", AppHost.texts(query.listView.getAdapter().getView(0, null, query.listView)))
                .contains("Cards not delivered in ward 4"));
    }

    // rule: a query needs its subject
    @Test
    public void queryWithoutSubjectIsNotSent() throws Exception {
        PersonalProblem query = (PersonalProblem) AdminScreens.open(PersonalProblem.class);
        query.Message.setText("No subject given");
        query.Upload.performClick();
        AppHost.settle();
        assertEquals(query.getString(R.string.subject_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("personal").isEmpty());
    }

    /** The admin's post screen, opened from the post-to-all menu. */
    static PublicPost postScreen() throws Exception {
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        menu.findViewById(R.id.innerRaiseQuery).performClick();
        return (PublicPost) AppHost.follow(menu);
    }

    /** Opens the attach dialog of the post screen and picks the given file as an audio file from the gallery. */
    static void pickAudio(PublicPost post, File file) throws Exception {
        shadowOf(post.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AdminScreens.click(post, post.getString(R.string.image) + " / " + post.getString(R.string.audio) + " / "
                + post.getString(R.string.video));
        AdminScreens.dialogWith(R.id.layoutAudioGallery).findViewById(R.id.layoutAudioGallery).performClick();
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void attachesAnAudioFilePickedFromTheGalleryAndPostsIt() throws Exception {
        StandIn.table("topics").add(row("id", "7", "name", "Roads"));
        PublicPost post = postScreen();
        File song = new File(Environment.getExternalStorageDirectory(), "speech.mp3");
        Files.write(song.toPath(), new byte[] {1, 2, 3, 4});
        pickAudio(post, song);
        assertEquals(song.getPath(), post.Path.getText().toString());
        post.messagePost.setText("Speech at the rally");
        AdminScreens.click(post, post.getString(R.string.submit));
        Map<String, String> stored = last("posts");
        assertEquals("Audio", stored.get("ContentType"));
        assertEquals("Speech at the rally", stored.get("Content"));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, StandIn.file(new URL(stored.get("ContentUrl")).getPath()));
    }

    // rule: an attachment is at most 50 MiB
    @Test
    public void fileOverFiftyMebibytesIsNotAttached() throws Exception {
        PublicPost post = postScreen();
        File big = new File(Environment.getExternalStorageDirectory(), "long.mp3");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(51L * 1024 * 1024);
        }
        pickAudio(post, big);
        assertEquals(post.getString(R.string.filesize_warning), ShadowToast.getTextOfLatestToast());
        assertEquals(post.getString(R.string.nofileselected), post.Path.getText().toString());
        assertTrue(big.delete());
    }

    /** A post of the admin's with a file the server keeps at the given path. */
    static void filePost(String id, String content, String type, String path, byte[] data) {
        if (data != null) {
            StandIn.putFile(path, data);
        }
        StandIn.table("posts").add(row("ID", id, "UPID", "9000000001", "Content", content, "ContentType", type,
                "ContentUrl", "http://app-server.example" + path, "FileType", "", "SubjectID", "", "TopicID", "",
                "via", "ADMIN", "Trail", "0", "Likes", "", "_t", String.valueOf(System.currentTimeMillis() + Integer.parseInt(id))));
    }

    /** The first row of "My posts" on the admin's post screen. */
    static View myPost(PublicPost post) throws Exception {
        post.ViewQuery.performClick();
        AppHost.settle();
        return post.listView.getAdapter().getView(0, null, post.listView);
    }

    @Test
    public void downloadsAnAttachedAudioFileThenFindsItInDownloadsAndPlaysIt() throws Exception {
        byte[] data = new byte[20000];
        filePost("90", "Speech", "Audio", "/Uploads/90/speech.mp3", data);
        PublicPost post = postScreen();
        myPost(post).findViewById(R.id.img_video_thumbnail_sdcard).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        AppHost.settle();
        File saved = new File(Environment.getExternalStorageDirectory() + "/" + GlobalValue.GlobalValue.AppId, "speech.mp3");
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));

        NotificationManager notes = (NotificationManager) post.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification done = shadowOf(notes).getAllNotifications().get(0);
        Activity downloads = AppHost.launch(shadowOf(done.contentIntent).getSavedIntent());
        ListView files = (ListView) downloads.findViewById(R.id.list_downloaded_files);
        int at = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (AppHost.texts(files.getAdapter().getView(i, null, files)).contains("speech.mp3")) {
                at = i;
            }
        }
        assertTrue(at >= 0);
        files.performItemClick(files.getAdapter().getView(at, null, files), at, at);
        Dialog player = ShadowDialog.getLatestDialog();
        player.findViewById(R.id.imageView3).performClick();
        assertEquals("0 min 1 sec", ((TextView) player.findViewById(R.id.textview1)).getText().toString());
    }

    // rule: "Open" checks the file first: a missing file is refused, a video that exists plays
    @Test
    public void openRefusesAMissingFileAndPlaysAVideoThatExists() throws Exception {
        filePost("91", "Rally", "Video", "/Uploads/91/rally.mp4", new byte[] {0, 0, 0, 24});
        filePost("92", "Gone", "Video", "/Uploads/92/gone.mp4", null);
        PublicPost post = postScreen();
        myPost(post).findViewById(R.id.img_video_thumbnail_sdcard).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("File doesn't Exist", ShadowToast.getTextOfLatestToast());

        View rally = post.listView.getAdapter().getView(1, null, post.listView);
        rally.findViewById(R.id.img_video_thumbnail_sdcard).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Activity player = AppHost.follow(post);
        assertEquals("http://app-server.example/Uploads/91/rally.mp4",
                shadowOf((android.widget.VideoView) player.findViewById(R.id.videoViewPlayer)).getVideoURIString());
    }

    @Test
    public void longPostShowsSeeMoreAndItsFullTextOnTap() throws Exception {
        String text = "The new water line reaches ward 4 on Monday. " + "Supply will be cut from 9 to 5 while the pipes are joined. ".repeat(3);
        filePost("93", text, "Text", "", null);
        PublicPost post = postScreen();
        TextView shown = (TextView) myPost(post).findViewById(R.id.expand_text_view);
        assertTrue(shown.getText().toString().endsWith(".....SEE MORE"));
        shown.performClick();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }
}
