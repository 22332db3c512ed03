package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.JoinYouYourOrganization;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import java.io.InputStream;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ShortlistedJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    static void send(String query) throws Exception {
        try (InputStream in = new URL("http://service.example/Service.aspx?" + query).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void shortlistedInputShowsItsKindsWithCountsAndOpensTheirFilter() throws Exception {
        StandIn.reset();
        send("Requestfor=26&Mode=1&AppID=YOUR_APP_ID&UPID=9000000001&Content=Meet+about+water&ContentType=Text"
                + "&Class=A&Venue=Office&Date1=20/12/2026&Time=10:00");
        send("Requestfor=40&AppID=YOUR_APP_ID&Mode=6&Flg=1&PostId=" + StandIn.table("appointments").get(0).get("ID"));
        Activity home = AppHost.logIn("9000000001", "admin1234");
        Admin_Main_Index hub = (Admin_Main_Index) AppHost.launch(new Intent(home, Admin_Main_Index.class));
        hub.findViewById(2131559006).performClick();
        hub.findViewById(2131559683).performClick();
        AdminShortlistedFromPublic shortlisted = (AdminShortlistedFromPublic) AppHost.follow(hub);
        assertEquals(View.VISIBLE, shortlisted.innerViewAppoiment.getVisibility());
        assertEquals("1", ((TextView) shortlisted.findViewById(R.id.seekingAppointmentCount)).getText().toString());
        assertEquals("0", ((TextView) shortlisted.findViewById(R.id.messageCount)).getText().toString());
        shortlisted.innerViewAppoiment.performClick();
        Intent filter = shadowOf(shortlisted).getNextStartedActivity();
        assertEquals(FilterUserData.class.getName(), filter.getComponent().getClassName());
        assertEquals("43", filter.getStringExtra("RequestType"));
        assertEquals(6, filter.getIntExtra("code", 0));
        shortlisted.innerJoinedme.performClick();
        assertEquals(JoinYouYourOrganization.class.getName(),
                shadowOf(shortlisted).getNextStartedActivity().getComponent().getClassName());
    }
}
