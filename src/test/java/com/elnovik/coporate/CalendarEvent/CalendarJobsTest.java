package com.elnovik.coporate.CalendarEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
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
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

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
        Map<String, String> user = new HashMap<>(StandIn.table("users").get(1));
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
}
