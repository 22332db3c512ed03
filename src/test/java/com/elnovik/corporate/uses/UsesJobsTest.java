package com.elnovik.corporate.uses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    /** Clicks the button of the screen that shows the given text. */
    static void clickButton(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        v.performClick();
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
