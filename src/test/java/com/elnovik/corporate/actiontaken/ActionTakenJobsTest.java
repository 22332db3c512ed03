package com.elnovik.corporate.actiontaken;

import static com.elnovik.corporate.publicforum.PublicForumJobsTest.CITIZEN;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.dialogRows;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.forum;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.item;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.open;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.PublicForum;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.InputFromPublicJobsTest;
import com.elnovik.corporate.publicforum.ListofLocalProblems;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** Jobs of the action-taken screen (UserAction). */
@RunWith(RobolectricTestRunner.class)
public class ActionTakenJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    static Map<String, String> action(String id, String postId, String text) {
        Map<String, String> a = item("actions", id, "9000000001", "");
        a.put("Action", text);
        a.put("PostID", postId);
        return a;
    }

    /** Opens the action list as its callers do (extras Id and Type). */
    static Activity actions(String id, String type) throws Exception {
        Activity from = forum();
        return AppHost.launch(new Intent(from, UserAction.class).putExtra("Id", id).putExtra("Type", type));
    }

    @Test
    public void actionsTakenForMeAndOnLocalProblems() throws Exception {
        action("801", "", "Road repaired in sector 9");
        item("localproblems", "601", CITIZEN, "Drain overflowing");
        action("802", "601", "Drain cleaned");
        Activity screen = actions("independent", "I");
        ListView list = screen.findViewById(R.id.list);
        String mine = rows(list);
        assertTrue(mine, mine.contains("Road repaired in sector 9") && mine.contains("Office Seed Admin"));
        assertFalse(mine, mine.contains("Drain cleaned"));

        screen.findViewById(R.id.localprobbtn).performClick();
        AppHost.settle();
        String onProblems = rows(list);
        assertTrue(onProblems, onProblems.contains("Drain cleaned"));
        assertFalse(onProblems, onProblems.contains("Road repaired"));
    }

    @Test
    public void theAdminsAnswerToALocalProblemIsListedFromTheProblemsLink() throws Exception {
        InputFromPublicJobsTest.localProblem("Drain overflowing in ward 4");
        Activity admin = InputFromPublicJobsTest.openList(InputFromPublicJobsTest.openDashboard(), R.id.inner_localproblm);
        InputFromPublicJobsTest.firstRow(admin).findViewById(R.id.profileDetail).performClick();
        Dialog respond = ShadowDialog.getLatestDialog();
        InputFromPublicJobsTest.views(respond.getWindow().getDecorView(), EditText.class).get(0).setText("Drain cleaned today");
        InputFromPublicJobsTest.clickButton(respond, "Send");
        AppHost.settle();

        Activity problems = open(AppHost.launch(new Intent(admin, PublicForum.class)), R.id.Local);
        ListView list = problems.findViewById(R.id.listacti);
        list.getAdapter().getView(0, null, list).findViewById(R.id.UserTrackList).performClick();
        AppHost.settle();
        Activity actions = AppHost.follow(problems);
        assertTrue(actions instanceof UserAction);
        assertTrue(rows(actions.findViewById(R.id.list)), rows(actions.findViewById(R.id.list)).contains("Drain cleaned today"));
    }

    @Test
    public void likeAnActionSeeWhoLikedAndOpenItsImageAndProblem() throws Exception {
        Map<String, String> done = action("801", "", "New hand pump installed");
        done.put("ContentType", "Image");
        done.put("ContentUrl", "http://app-server.example/Uploads/9/pump.jpg");
        Activity screen = actions("independent", "I");
        ListView list = screen.findViewById(R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.WithU).performClick();
        AppHost.settle();
        assertEquals(CITIZEN, done.get("Likes"));
        assertTrue(rows(list), rows(list).endsWith("|Yes|1\n"));

        row.findViewById(R.id.Follow).performClick();
        AppHost.settle();
        assertTrue(dialogRows(com.elnovik.corporate.PratinidhiTesting.R.id.list_interest).contains("Asha Rao"));

        row.findViewById(R.id.thumbnail).performClick();
        AppHost.settle();
        assertNotNull(ShadowDialog.getLatestDialog());

        row.findViewById(R.id.LikeList).performClick();
        AppHost.settle();
        Activity problems = AppHost.follow(screen);
        assertTrue(problems instanceof ListofLocalProblems);
        assertEquals("801", problems.getIntent().getStringExtra("Id"));
    }

    @Test
    public void likingAnActionTwiceIsRefused() throws Exception {
        action("801", "", "Road repaired in sector 9").put("Likes", CITIZEN);
        Activity screen = actions("independent", "I");
        ListView list = screen.findViewById(R.id.list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.WithU).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.lbl_youhavealreadylikedthis), ShadowToast.getTextOfLatestToast());
        assertEquals(CITIZEN, StandIn.table("actions").get(0).get("Likes"));
    }

    @Test
    public void laterPagesOfAProblemsActionsStayOnThatProblem() throws Exception {
        item("localproblems", "601", CITIZEN, "Drain overflowing");
        item("localproblems", "602", CITIZEN, "Broken hand pump");
        action("700", "602", "Pump parts ordered");
        for (int i = 0; i < 21; i++) {
            action(String.valueOf(701 + i), "601", "Drain work day " + (i + 1));
        }
        UserAction screen = (UserAction) actions("601", "L");
        ListView list = screen.findViewById(R.id.list);
        assertEquals(20, list.getAdapter().getCount());
        list.setSelection(19);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen.listScrollListener.onScrollStateChanged(list, 0);
        AppHost.settle();
        String shown = rows(list);
        assertEquals(21, list.getAdapter().getCount());
        assertTrue(shown, shown.contains("Drain work day 1\n") || shown.contains("Drain work day 1|"));
        assertFalse(shown, shown.contains("Pump parts ordered"));
    }
}
