package com.elnovik.corporate.admin.MAIN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.AdminAllInputFromPublic_Index;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AdminHubTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    /** The device plays the panel's opening sound. */
    @Before
    public void sound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The admin panel as LinkPages opens it for a logged-in admin. */
    static Activity openHub() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        return AppHost.launch(new Intent(home, Admin_Main_Index.class));
    }

    @Test
    public void adminSeesHisPanelsAndOpensInputFromPublic() throws Exception {
        StandIn.reset();
        Admin_Main_Index hub = (Admin_Main_Index) openHub();
        assertEquals(View.VISIBLE, hub.innerAdminPublic.getVisibility());
        assertEquals(View.GONE, hub.innerAllInputFromPublic.getVisibility());
        hub.innerAdminPublic.performClick();
        assertEquals(View.VISIBLE, hub.innerAllInputFromPublic.getVisibility());
        System.out.println("HUB " + AppHost.texts(hub.getWindow().getDecorView()));
        hub.innerAllInputFromPublic.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AdminAllInputFromPublic_Index.class.getName(), next.getComponent().getClassName());
    }
}
