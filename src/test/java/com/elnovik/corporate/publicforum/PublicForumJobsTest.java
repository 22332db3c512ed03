package com.elnovik.corporate.publicforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.test.platform.app.InstrumentationRegistry;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.PublicForum;
import com.elnovik.corporate.R;
import com.elnovik.corporate.uses.LiveChat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.achartengine.model.CategorySeries;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

/** Jobs reached from the public forum menu (PublicForum tiles). */
@RunWith(RobolectricTestRunner.class)
public class PublicForumJobsTest {

    public static final String CITIZEN = "9111111111";

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
        // a device whose screen the user taps is in touch mode (lists then select no row by themselves)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** A citizen account in the stand-in, logged in through the login screen; returns the forum menu. */
    public static Activity forum() throws Exception {
        Map<String, String> u = new LinkedHashMap<>(StandIn.table("users").get(0));
        u.put("UPID", CITIZEN);
        u.put("Mob", CITIZEN);
        u.put("Password", "citizen1");
        u.put("Name", "Asha");
        u.put("Mname", "");
        u.put("LName", "Rao");
        u.put("Email", "asha@mail.example");
        u.put("Status", "0");
        StandIn.table("users").add(u);
        Activity home = AppHost.logIn(CITIZEN, "citizen1");
        return AppHost.launch(new Intent(home, PublicForum.class));
    }

    public static Activity open(Activity screen, int tile) throws Exception {
        screen.findViewById(tile).performClick();
        AppHost.settle();
        return AppHost.follow(screen);
    }

    static int n = 0;

    /** A row as the stand-in keeps what a user sent (ID from one counter, "_t" its time). */
    public static Map<String, String> item(String table, String id, String upid, String content) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("ID", id);
        p.put("UPID", upid);
        p.put("Content", content);
        p.put("ContentType", "Text");
        p.put("ContentUrl", "");
        p.put("FileType", "");
        p.put("SubjectID", "");
        p.put("TopicID", "");
        p.put("Trail", "0");
        p.put("Hidden", "No");
        p.put("Likes", "");
        p.put("_t", String.valueOf(System.currentTimeMillis() - 100000 + n++));
        StandIn.table(table).add(p);
        return p;
    }

    static String texts(Activity a) {
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    /** What each row of a list shows, as its adapter draws it. */
    public static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(String.join("|", AppHost.texts(list.getAdapter().getView(i, null, list)))).append('\n');
        }
        return out.toString();
    }

    @Test
    public void browsePostsBySubject() throws Exception {
        item("posts", "501", "9000000001", "Potholes near the market").put("SubjectID", "4");
        item("posts", "502", "9000000001", "Clinic closed on Sundays").put("SubjectID", "2");
        Activity posts = open(forum(), R.id.PublicPost);
        assertTrue(posts instanceof PublicPost);
        String all = rows(posts.findViewById(R.id.NewPost));
        assertTrue(all, all.contains("Potholes near the market") && all.contains("Clinic closed on Sundays"));

        Spinner subject = posts.findViewById(R.id.spinner2);
        assertEquals("All", ((Subject) subject.getSelectedItem()).getSubjectName());
        for (int i = 0; i < subject.getCount(); i++) {
            if (((Subject) subject.getItemAtPosition(i)).getSubjectName().equals("Health")) {
                subject.setSelection(i);
            }
        }
        AppHost.settle();
        String health = rows(posts.findViewById(R.id.NewPost));
        assertTrue(health, health.contains("Clinic closed on Sundays"));
        assertFalse(health, health.contains("Potholes near the market"));
    }

    public static String dialogRows(int list) {
        Dialog d = ShadowDialog.getLatestDialog();
        return rows((ListView) d.findViewById(list));
    }

    @Test
    public void likeAPostAndSeeWhoLiked() throws Exception {
        Map<String, String> post = item("posts", "501", "9000000001", "Street lights are off");
        Activity posts = open(forum(), R.id.PublicPost);
        ListView list = posts.findViewById(R.id.NewPost);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.btn_video).performClick();
        AppHost.settle();
        assertEquals(CITIZEN, post.get("Likes"));
        assertTrue(rows(list), rows(list).startsWith("1|Yes|501|"));

        row.findViewById(R.id.followcount).performClick();
        AppHost.settle();
        assertTrue(dialogRows(0x7f0d02bb).contains("Asha Rao"));
    }

    @Test
    public void subjectChartsShowTopicShares() throws Exception {
        StandIn.table("topics").add(new LinkedHashMap<>(Map.of("id", "1", "name", "Theft")));
        StandIn.table("topics").add(new LinkedHashMap<>(Map.of("id", "2", "name", "Traffic")));
        item("posts", "501", "9000000001", "Bike stolen").putAll(Map.of("SubjectID", "1", "TopicID", "1"));
        item("posts", "502", "9000000001", "Car stolen").putAll(Map.of("SubjectID", "1", "TopicID", "1"));
        item("posts", "503", "9000000001", "Jam at the crossing").putAll(Map.of("SubjectID", "1", "TopicID", "2"));
        item("posts", "504", "9000000001", "Jam at the bridge").putAll(Map.of("SubjectID", "1", "TopicID", "2"));
        Activity posts = open(forum(), R.id.PublicPost);
        posts.findViewById(R.id.btnNeg).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, posts.findViewById(R.id.layout_data_analyser).getVisibility());

        Activity chart = open(posts, R.id.innerNewStep);
        CategorySeries series = (CategorySeries) chart.getIntent().getSerializableExtra("org.achartengine.SERIES");
        assertEquals(2, series.getItemCount());
        assertEquals("Theft", series.getCategory(0));
        assertEquals(50.0, series.getValue(0), 0.01);
        assertEquals("Traffic", series.getCategory(1));
    }

    @Test
    public void subjectChartShowsEveryTopicOfAMainSubject() throws Exception {
        for (int i = 1; i <= 14; i++) {
            StandIn.table("topics").add(new LinkedHashMap<>(Map.of("id", String.valueOf(i), "name", "Topic " + i)));
        }
        item("posts", "501", "9000000001", "Bike stolen").putAll(Map.of("SubjectID", "1", "TopicID", "14"));
        Activity posts = open(forum(), R.id.PublicPost);
        posts.findViewById(R.id.btnNeg).performClick();
        AppHost.settle();

        Activity chart = open(posts, R.id.innerNewStep);
        CategorySeries series = (CategorySeries) chart.getIntent().getSerializableExtra("org.achartengine.SERIES");
        assertEquals(14, series.getItemCount());
        assertEquals("Topic 14", series.getCategory(13));
        assertEquals(100.0, series.getValue(13), 0.01);
    }

    @Test
    public void browseLocalProblemsSupportOneAndSeeItsAction() throws Exception {
        Map<String, String> problem = item("localproblems", "601", "9000000001", "Drain overflowing in ward 4");
        item("localproblems", "602", "9000000001", "Broken hand pump");
        Map<String, String> action = item("actions", "603", "9000000001", "");
        action.put("Action", "Drain cleaned by the municipality");
        action.put("PostID", "601");
        Activity problems = open(forum(), R.id.Local);
        assertTrue(problems instanceof ListofLocalProblems);
        ListView list = problems.findViewById(R.id.listacti);
        String shown = rows(list);
        assertTrue(shown, shown.contains("Drain overflowing in ward 4") && shown.contains("Broken hand pump"));

        int at = shown.split("\n")[0].contains("Drain") ? 0 : 1;
        View row = list.getAdapter().getView(at, null, list);
        row.findViewById(R.id.GiveSupport).performClick();
        AppHost.settle();
        assertEquals(CITIZEN, problem.get("Likes"));
        assertTrue(rows(list).split("\n")[at].contains("|1|"));

        row.findViewById(R.id.NoOfCount).performClick();
        AppHost.settle();
        assertTrue(dialogRows(R.id.list_interest).contains("Asha Rao"));

        Activity actions;
        row.findViewById(R.id.UserTrackList).performClick();
        AppHost.settle();
        actions = AppHost.follow(problems);
        assertEquals("601", actions.getIntent().getStringExtra("Id"));
        assertTrue(rows(actions.findViewById(R.id.list)).contains("Drain cleaned by the municipality"));
    }

    /** A message of a thread as the stand-in keeps it (MsgID = the item's Trail). */
    public static void trailMessage(String msgId, String upid, String text) {
        Map<String, String> m = new LinkedHashMap<>(Map.of("ID", String.valueOf(800 + n), "MsgID", msgId, "UPID", upid,
                "MessageType", "Text", "MessageContent", text, "FileUrl", "", "NewReply", "1", "Source", "App"));
        m.put("_t", String.valueOf(System.currentTimeMillis() - 100000 + n++));
        StandIn.table("trail").add(m);
    }

    @Test
    public void trailLinkOfAPostOpensItsReplies() throws Exception {
        item("posts", "501", CITIZEN, "Water supply cut for three days").put("Trail", "M501");
        trailMessage("M501", CITIZEN, "Water supply cut for three days");
        trailMessage("M501", "9000000001", "The tanker comes tomorrow");
        trailMessage("M777", "9000000001", "Another thread");
        item("posts", "502", CITIZEN, "Not answered yet");
        Activity posts = open(forum(), R.id.PublicPost);
        ListView list = posts.findViewById(R.id.NewPost);
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.Trail_public).getVisibility());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.Trail_public).getVisibility());
        row.findViewById(R.id.Trail_public).performClick();
        AppHost.settle();
        Activity replies = AppHost.follow(posts);
        assertTrue(replies instanceof com.elnovik.corporate.uses.ReplyList);
        assertEquals("M501", replies.getIntent().getStringExtra("Id"));
        String shown = rows(trailList(replies));
        assertEquals(shown, 2, shown.split("\n").length);
        assertTrue(shown, shown.contains("Asha Rao|Water supply cut for three days")
                && shown.contains("The tanker comes tomorrow"));
    }

    // rule: leaving the audio player of a reply stops the sound
    @Test
    public void anAudioReplyStopsPlayingWhenItsPlayerIsLeft() throws Exception {
        item("posts", "501", CITIZEN, "Water supply cut for three days").put("Trail", "M501");
        trailMessage("M501", "9000000001", "Listen to the answer");
        StandIn.putFile("/Uploads/501/answer.mp3", new byte[2048]);
        StandIn.table("trail").get(0).put("MessageType", "Audio");
        StandIn.table("trail").get(0).put("FileUrl", "http://app-server.example/Uploads/501/answer.mp3");
        Activity posts = open(forum(), R.id.PublicPost);
        ListView list = posts.findViewById(R.id.NewPost);
        list.getAdapter().getView(0, null, list).findViewById(R.id.Trail_public).performClick();
        AppHost.settle();
        Activity replies = AppHost.follow(posts);
        ListView trail = trailList(replies);
        trail.getAdapter().getView(0, null, trail).findViewById(R.id.imagevideoThubmnail).performClick();
        Intent shown = shadowOf(replies).getNextStartedActivity();
        assertEquals(com.elnovik.corporate.admin.OTHER.AudioPlayClass2.class.getName(), shown.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<com.elnovik.corporate.admin.OTHER.AudioPlayClass2> player =
                Robolectric.buildActivity(com.elnovik.corporate.admin.OTHER.AudioPlayClass2.class, shown).setup();
        player.get().findViewById(com.elnovik.corporate.admin.R.id.play).performClick();
        android.media.MediaPlayer sound = org.robolectric.util.ReflectionHelpers.getField(player.get(), "mediaPlayer");
        assertTrue(sound.isPlaying());
        player.pause().stop().destroy();
        assertFalse(sound.isPlaying());
    }

    /** The reply screen's list of messages (its first view). */
    public static ListView trailList(Activity replies) {
        return (ListView) ((ViewGroup) ((ViewGroup) replies.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void supportingAProblemTwiceIsRefused() throws Exception {
        item("localproblems", "601", "9000000001", "Drain overflowing in ward 4").put("Likes", CITIZEN);
        Activity problems = open(forum(), R.id.Local);
        ListView list = problems.findViewById(R.id.listacti);
        list.getAdapter().getView(0, null, list).findViewById(R.id.GiveSupport).performClick();
        AppHost.settle();
        assertEquals(problems.getString(R.string.you_have_already_supported_), ShadowToast.getTextOfLatestToast());
        assertEquals(CITIZEN, StandIn.table("localproblems").get(0).get("Likes"));
    }

    @Test
    public void forwardedProblemsShowTheirCommunicationNumbers() throws Exception {
        Map<String, String> c = new LinkedHashMap<>(Map.of("CommunicationNo", "C100007", "PostId", "601", "OnPost", "Local Problem",
                "sender", CITIZEN, "Datetimes", "2024-03-05 10:00:00", "IsForword", "1", "ForwordedId", "Police station",
                "Title", "Local Problem", "Responded", "No", "ForwordedDateTime", "2024-03-06 09:00:00"));
        c.put("Comment", "Drain overflowing");
        c.put("_t", String.valueOf(System.currentTimeMillis()));
        StandIn.table("communications").add(c);
        Map<String, String> notForwarded = new LinkedHashMap<>(c);
        notForwarded.put("CommunicationNo", "C100008");
        notForwarded.put("IsForword", "0");
        StandIn.table("communications").add(notForwarded);
        Activity numbers = open(forum(), R.id.ForwardedProblem);
        assertTrue(numbers instanceof CommunicationNumber);
        String shown = rows(numbers.findViewById(R.id.listView_CommunicationNo));
        assertTrue(shown, shown.contains("C100007"));
        assertFalse(shown, shown.contains("C100008"));
    }

    @Test
    public void liveChatAsksForAChatToken() throws Exception {
        Activity forum = forum();
        forum.findViewById(R.id.Livechat).performClick();
        Activity chat = Robolectric.buildActivity(LiveChat.class, shadowOf(forum).getNextStartedActivity()).setup().get();
        AppHost.settle();
        Map<String, String> token = StandIn.table("tokens").get(0);
        assertTrue(token.get("FK"), token.get("FK").contains("UPID=" + CITIZEN));
        Intent browser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
    }
}
