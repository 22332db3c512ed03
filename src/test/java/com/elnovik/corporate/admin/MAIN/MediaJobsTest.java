package com.elnovik.corporate.admin.MAIN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.admin.AdminScreens;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.AdminAllInputFromPublic_Index;
import com.elnovik.corporate.admin.POST_TO_ALL.PostToAllBlock_Index;
import com.elnovik.coporate.otherLanguage.AudioClass;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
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

/** Audio/video posts and untagged IVR voice files, reached as the admin reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    private static final ComponentName CHROME = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
    }

    private static String rowText(ListView list, int position) {
        return String.join("|", AppHost.texts(list.getAdapter().getView(position, null, list)));
    }

    /** The post-to-all row 87 opens the audio/video screen. */
    private static ActivityPostAudioVideo audioVideo() throws Exception {
        Activity menu = AdminScreens.open(PostToAllBlock_Index.class);
        menu.findViewById(R.id.layout_upload_audio_video).performClick();
        return (ActivityPostAudioVideo) AppHost.follow(menu);
    }

    @Test
    public void uploadsAnAudioFileListsItByDateAndOpensTheRecordPage() throws Exception {
        ActivityPostAudioVideo screen = audioVideo();
        File clip = new File(screen.getExternalFilesDir(null), "speech.mp3");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[1024]);
        }
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.radio_audio.setChecked(true);
        screen.findViewById(R.id.layout_upload_audio_video_select_file).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        screen.findViewById(R.id.btn_upload).performClick();
        AppHost.settle();
        assertEquals(screen.getString(2131100185), ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = StandIn.table("gallery").get(0);
        assertEquals("Audio", stored.get("ContentType"));
        assertEquals(1024, StandIn.file(stored.get("URL").replaceFirst("^http://[^/]+", "")).length);

        screen.findViewById(R.id.btn_janta_darbar_press_conference).performClick();
        screen.findViewById(R.id.btn_radio_darbar).performClick();
        AppHost.settle();
        assertTrue(rowText(screen.grd_files, 0).contains("Uploaded\tAudio"));

        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataType("text/html");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(CHROME);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(CHROME, filter);
        screen.findViewById(R.id.btn_record).performClick();
        screen.findViewById(R.id.layout_record_audio).performClick();
        Map<String, String> token = StandIn.table("tokens").get(0);
        assertTrue(token.get("FK").endsWith("&Requestfor=200&HeadId=Audio"));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CHROME, page.getComponent());
        assertTrue(page.getDataString().endsWith("RecordAudio.aspx?_FK=" + token.get("Token")));
    }

    private static Map<String, String> voiceFile(String id, String number) {
        Map<String, String> m = new LinkedHashMap<>();
        String[] kv = {"IvrFileName", id, "FileUrl", "http://voice-service.example/Uploads/ivr/" + id + ".mp3",
            "CallingNo", number, "Datetime", "15/12/2026 10:00", "AppOrExe", "0", "TotalNo", "1", "CommNo", number,
            "Name", "", "Detail", "", "_t", String.valueOf(System.currentTimeMillis())};
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The dashboard's untag tile opens the screen; its search lists today's unfiled voice files. */
    private static ActivityUntagVoiceFile untagged(Activity dashboard) throws Exception {
        dashboard.findViewById(R.id.inneruntag).performClick();
        ActivityUntagVoiceFile screen = (ActivityUntagVoiceFile) AppHost.follow(dashboard);
        screen.findViewById(R.id.btn_search_by_date).performClick();
        AppHost.settle();
        return screen;
    }

    /** Plays the row's file and closes the player: the folder list that then shows. */
    private static ListView folderList(ActivityUntagVoiceFile screen, int row) throws Exception {
        ListView list = screen.list_untagged_voice_files;
        list.getAdapter().getView(row, null, list).findViewById(R.id.btn_play).performClick();
        Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(player instanceof AudioClass);
        player.cancel();
        AppHost.settle();
        return (ListView) AdminScreens.dialogWith(R.id.lst_folders).findViewById(R.id.lst_folders);
    }

    /** Plays the row's file, closes the player and ticks a folder, confirming with Yes. */
    private static void fileInto(ActivityUntagVoiceFile screen, int row, int folder) throws Exception {
        ListView folders = folderList(screen, row);
        ((CheckBox) folders.getAdapter().getView(folder, null, folders).findViewById(R.id.cb)).setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    @Test
    public void filesAnUntaggedVoiceFileIntoAFolder() throws Exception {
        StandIn.table("voicefiles").add(voiceFile("ivr101", "9811111111"));
        ActivityUntagVoiceFile screen = untagged(AdminScreens.open(AdminAllInputFromPublic_Index.class));
        assertTrue(rowText(screen.list_untagged_voice_files, 0).contains("9811111111"));

        fileInto(screen, 0, 0);
        assertEquals("1", StandIn.table("voicefiles").get(0).get("Folder"));
        assertEquals("Moved file successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.list_untagged_voice_files.getAdapter().getCount());

        screen.findViewById(R.id.btn_search_by_date).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, screen.layout_no_record.getVisibility());
    }

    @Test
    public void aFolderRowScrolledIntoViewFilesIntoTheFolderItNames() throws Exception {
        StandIn.table("voicefiles").add(voiceFile("ivr101", "9811111111"));
        ListView folders = folderList(untagged(AdminScreens.open(AdminAllInputFromPublic_Index.class)), 0);
        folders.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 720, 200);
        for (int i = 0; i < 20; i++) {
            folders.scrollListBy(50); // rows that leave the top are reused for those coming in below
        }
        View last = folders.getChildAt(folders.getChildCount() - 1);
        assertEquals(folders.getCount() - 1, folders.getLastVisiblePosition());
        assertEquals("Other", ((TextView) last.findViewById(R.id.txt_folder_name)).getText().toString());
        ((CheckBox) last.findViewById(R.id.cb)).setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("9", StandIn.table("voicefiles").get(0).get("Folder"));
    }

    @Test
    public void aFolderListClosedByATapOutsideLeavesPlayWorking() throws Exception {
        StandIn.table("voicefiles").add(voiceFile("ivr101", "9811111111"));
        ActivityUntagVoiceFile screen = untagged(AdminScreens.open(AdminAllInputFromPublic_Index.class));
        ListView list = screen.list_untagged_voice_files;
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_play).performClick();
        Dialog player = ShadowDialog.getLatestDialog();
        player.cancel();
        AppHost.settle();
        AdminScreens.dialogWith(R.id.lst_folders).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        AppHost.settle();

        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_play).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != player && ShadowDialog.getLatestDialog() instanceof AudioClass);
    }

    @Test
    public void theFilePlayedIsFiledThoughTheListBindsAnotherRowMeanwhile() throws Exception {
        StandIn.table("voicefiles").add(voiceFile("ivr101", "9811111111"));
        StandIn.table("voicefiles").add(voiceFile("ivr102", "9822222222"));
        ActivityUntagVoiceFile screen = untagged(AdminScreens.open(AdminAllInputFromPublic_Index.class));
        ListView list = screen.list_untagged_voice_files;
        String played = rowText(list, 0).contains("9811111111") ? "ivr101" : "ivr102";

        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_play).performClick();
        list.getAdapter().getView(1, null, list);
        ShadowDialog.getLatestDialog().cancel();
        AppHost.settle();
        ListView folders = (ListView) AdminScreens.dialogWith(R.id.lst_folders).findViewById(R.id.lst_folders);
        ((CheckBox) folders.getAdapter().getView(0, null, folders).findViewById(R.id.cb)).setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        for (Map<String, String> v : StandIn.table("voicefiles")) {
            assertEquals(v.toString(), v.get("IvrFileName").equals(played), "1".equals(v.get("Folder")));
        }
    }

    @Test
    public void exactlyTwentyVoiceFilesAskForASecondPageOnlyOnce() throws Exception {
        for (int i = 0; i < 20; i++) {
            StandIn.table("voicefiles").add(voiceFile("ivr" + (101 + i), "98111111" + (10 + i)));
        }
        ActivityUntagVoiceFile screen = untagged(AdminScreens.open(AdminAllInputFromPublic_Index.class));
        ListView list = screen.list_untagged_voice_files;
        assertEquals(20, list.getAdapter().getCount());
        int toasts = ShadowToast.shownToastCount();
        for (int scroll = 0; scroll < 2; scroll++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 100000);
            screen.listScrollListner.onScrollStateChanged(list, 0);
            AppHost.settle();
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.noListAvailable), ShadowToast.getTextOfLatestToast());
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void inHindiTheScreenShowsItsHindiLabels() throws Exception {
        Activity dashboard = AdminScreens.open(AdminAllInputFromPublic_Index.class);
        GlobalValue.GlobalValue.GlobalLang = "hi";
        ActivityUntagVoiceFile screen = untagged(dashboard);
        assertEquals(screen.getString(R.string.txt_from_hi), ((TextView) screen.findViewById(R.id.txt_from)).getText().toString());
        assertEquals(screen.getString(R.string.btn_search_date_hi), ((TextView) screen.findViewById(R.id.btn_search_by_date)).getText().toString());
    }

    @Test
    public void recommendsOneCallerAndDeletesAnotherFile() throws Exception {
        StandIn.table("voicefiles").add(voiceFile("ivr101", "9811111111"));
        StandIn.table("voicefiles").add(voiceFile("ivr102", "9822222222"));
        ActivityUntagVoiceFile screen = untagged(AdminScreens.open(AdminAllInputFromPublic_Index.class));

        fileInto(screen, 0, 7);
        Dialog recommend = AdminScreens.dialogWith(R.id.edt_name);
        ((EditText) recommend.findViewById(R.id.edt_name)).setText("Ravi Kumar");
        ((EditText) recommend.findViewById(R.id.edt_number)).setText("9811111111");
        recommend.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        Map<String, String> recommended = StandIn.table("recommendations").get(0);
        assertEquals("Ravi Kumar", recommended.get("Name"));

        ListView list = screen.list_untagged_voice_files;
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_play).performClick();
        ShadowDialog.getLatestDialog().cancel();
        AdminScreens.dialogWith(R.id.btn_delete).findViewById(R.id.btn_delete).performClick();
        AdminScreens.dialogWith(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        AppHost.settle();
        assertEquals(1, StandIn.table("voicefiles").size());
        assertEquals("8", StandIn.table("voicefiles").get(0).get("Folder"));
        assertEquals(recommended.get("Ivrfilename"), StandIn.table("voicefiles").get(0).get("IvrFileName"));
    }

    @Test
    public void missingFileOrDateIsPointedOut() throws Exception {
        ActivityPostAudioVideo screen = audioVideo();
        screen.findViewById(R.id.layout_upload_audio_video_select_file).performClick();
        assertEquals(screen.getString(2131100473), ShadowToast.getTextOfLatestToast());
        screen.radio_audio.setChecked(true);
        screen.findViewById(R.id.btn_upload).performClick();
        assertEquals(screen.getString(2131099893), ShadowToast.getTextOfLatestToast());

        ActivityUntagVoiceFile untag = untagged(AppHost.launch(new Intent(screen, AdminAllInputFromPublic_Index.class)));
        untag.edt_date_initial.setText("");
        untag.findViewById(R.id.btn_search_by_date).performClick();
        assertEquals("Enter date", ShadowToast.getTextOfLatestToast());
    }
}
