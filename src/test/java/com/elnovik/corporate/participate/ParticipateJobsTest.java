package com.elnovik.corporate.participate;

import static com.elnovik.corporate.publicforum.PublicForumJobsTest.CITIZEN;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.forum;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.open;
import static com.elnovik.corporate.publicforum.PublicForumJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.R;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** Jobs of Participate, surveys, survey results and joining organisations. */
@RunWith(RobolectricTestRunner.class)
public class ParticipateJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** A published survey question as the admin's requests leave it. */
    static Map<String, String> question(String no, String text, String... options) {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("QuesNo", no);
        q.put("UPID", "9000000001");
        q.put("QuesText", text);
        q.put("NoOfOption", String.valueOf(options.length));
        q.put("Language", "English");
        q.put("Published", "1");
        q.put("Closed", "0");
        q.put("CreateDatetime", "2024-03-05 10:00:00");
        for (int i = 1; i <= 8; i++) {
            q.put("Option" + i + "Text", i <= options.length ? options[i - 1] : "");
        }
        q.put("_t", String.valueOf(System.currentTimeMillis()));
        StandIn.table("surveys").add(q);
        return q;
    }

    static Activity participate() throws Exception {
        Activity from = forum();
        return AppHost.launch(new Intent(from, Participate.class));
    }

    static Activity answerFirstSurvey(Activity participate, String option) throws Exception {
        Activity surveys = open(participate, R.id.innerSurveyContainer);
        ListView list = surveys.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppHost.settle();
        return AppHost.follow(surveys);
    }

    @Test
    public void listSurveysAnswerOneAndSeeTheResults() throws Exception {
        question("1", "Should the market close at 9 pm?", "Yes", "No", "Only on Sundays");
        StandIn.table("answers").add(new LinkedHashMap<>(Map.of("QuesNo", "1", "UPID", "9000000001", "answer", "No")));
        Activity participate = participate();
        Activity surveys = open(participate, R.id.innerSurveyContainer);
        assertTrue(surveys instanceof Survey);
        assertTrue(rows(surveys.findViewById(android.R.id.list)).contains("Should the market close at 9 pm?"));

        ListView list = surveys.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppHost.settle();
        Activity question = AppHost.follow(surveys);
        assertTrue(question instanceof Survey_user);
        assertEquals("Should the market close at 9 pm?", ((TextView) question.findViewById(R.id.questionTextView)).getText().toString());
        RadioButton yes = question.findViewById(R.id.radio_answer1);
        assertEquals("Yes", yes.getText().toString());
        yes.setChecked(true);
        question.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();

        assertEquals("Yes", StandIn.table("answers").get(1).get("answer"));
        assertEquals(CITIZEN, StandIn.table("answers").get(1).get("UPID"));
        Activity result = AppHost.follow(question);
        assertTrue(result instanceof SurveyResult);
        TextView total = result.findViewById(R.id.r_total);
        for (int i = 0; i < 20 && total.getText().length() == 0; i++) {
            AppHost.settle(); // the first https exchange of a run can outlast settle's quiet spell
        }
        assertEquals("Yes", ((TextView) result.findViewById(R.id.t_option1)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.r_option1)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.r_option2)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.r_total)).getText().toString());
    }

    @Test
    public void submittingWithoutAChoiceIsRefused() throws Exception {
        question("1", "Should the market close at 9 pm?", "Yes", "No");
        Activity question = answerFirstSurvey(participate(), null);
        question.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        assertEquals(question.getString(R.string.notfillproperly), ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.table("answers").size());
    }

    @Test
    public void joinOrganisations() throws Exception {
        StandIn.table("organisations").add(new LinkedHashMap<>(Map.of("ID", "6", "OrganizationName", "Youth Club",
                "IdToHit", "Permanent", "GroupOrORg", "O")));
        Activity join = open(participate(), R.id.innerJoinUsContainer);
        assertTrue(join instanceof JoinList);
        ListView list = join.findViewById(R.id.list_CheckBox);
        String shown = rows(list);
        assertTrue(shown, shown.contains("Youth Club"));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.tx_name)).getText().toString().equals("Youth Club")) {
                row.findViewById(R.id.ChkCheckJoin).performClick();
            }
        }
        joinsAndIsAsked(join, "6");
    }

    @Test
    public void rejoiningTheInternalGroupAfterUncheckingItSendsIt() throws Exception {
        Activity join = open(participate(), R.id.innerJoinUsContainer);
        android.widget.CheckBox internal = join.findViewById(R.id.InternalGroup);
        internal.performClick();
        internal.performClick();
        internal.performClick();
        assertTrue(internal.isChecked());
        joinsAndIsAsked(join, "3");
    }

    /** Taps Join and checks that the citizen's request for the group orgId was stored. */
    private static void joinsAndIsAsked(Activity join, String orgId) throws Exception {
        join.findViewById(R.id.btn_wishto_join).performClick();
        AppHost.settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        boolean asked = false;
        for (Map<String, String> j : StandIn.table("joins")) {
            asked |= j.get("UPID").equals(CITIZEN) && j.get("OrgID").equals(orgId);
        }
        assertTrue(StandIn.table("joins").toString(), asked);
    }
}
