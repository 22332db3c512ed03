package com.elnovik.corporate.admin.MAIN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.ADD_EDIT.AdminAddEdit_Index;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.AdminAllInputFromPublic_Index;
import com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC.AdminShortlistedFromPublic;
import com.elnovik.corporate.karyartaworkerfilter.KaryaKartaWorkerFilter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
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
        return loaded(AppHost.launch(new Intent(home, Admin_Main_Index.class)));
    }

    /** The hub once its own load (on its own thread, behind its loading overlay) has come back, as a user waits for it. */
    static Activity loaded(Activity hub) throws InterruptedException {
        AppHost.until(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        return hub;
    }

    @Test
    public void adminSeesHisPanelsAndOpensInputFromPublic() throws Exception {
        StandIn.reset();
        Admin_Main_Index hub = (Admin_Main_Index) openHub();
        assertEquals(View.VISIBLE, hub.innerAdminPublic.getVisibility());
        assertEquals(View.GONE, hub.innerAllInputFromPublic.getVisibility());
        hub.innerAdminPublic.performClick();
        assertEquals(View.VISIBLE, hub.innerAllInputFromPublic.getVisibility());
        assertEquals("0", hub.allInputFromPublicCount.getText().toString());
        hub.innerAllInputFromPublic.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AdminAllInputFromPublic_Index.class.getName(), next.getComponent().getClassName());
    }

    private static String opens(Activity hub, View entry) {
        entry.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("Mode") ? " Mode=" + next.getStringExtra("Mode") : "");
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        StandIn.reset();
        Admin_Main_Index hub = (Admin_Main_Index) openHub();
        hub.innerAdminPublic.performClick();
        assertEquals(LiveChat.class.getName(), opens(hub, hub.innerPublicLiveChat));
        assertEquals(AdminShortlistedFromPublic.class.getName(), opens(hub, hub.innerShortInputFromPublic));
        assertEquals(CommunicationFilterPage.class.getName(), opens(hub, hub.innerCommunicationNumber));
        hub.innerPressMedia.performClick();
        assertEquals(View.GONE, hub.firstPublicInner.getVisibility());
        assertEquals(PressConference_PressRelease.class.getName(), opens(hub, hub.innerPressConference));
        hub.innerWorkerKarykata.performClick();
        assertEquals(KaryaKartaWorkerFilter.class.getName() + " Mode=12", opens(hub, hub.innerworkerOffWork));
        assertEquals(KaryaKartaWorkerFilter.class.getName() + " Mode=13", opens(hub, hub.innerworkerWork));
        hub.innerOtherAdminFeature.performClick();
        assertEquals(View.VISIBLE, hub.innerAuthorizeAdminrights.getVisibility());
        assertEquals(View.VISIBLE, hub.innerUserdata.getVisibility());
        assertEquals(AllUserData.class.getName(), opens(hub, hub.innerUserdata));
        assertEquals(AdminAddEdit_Index.class.getName(), opens(hub, hub.innerAddEdit));
        hub.innerGroupIntract.performClick();
        assertEquals(InteractionHistory.class.getName(), opens(hub, hub.innerAllIntractionHistory));
    }

    /** Taps Other Admin Features from the hub's first frames until its entries show; each tap reads the page rights. */
    @Test
    public void entriesTappedWhileTheHubStoresItsPagesOpenOnTheFirstTap() throws Exception {
        StandIn.reset();
        Activity home = AppHost.logIn("9000000001", "admin1234");
        Admin_Main_Index hub = Robolectric.buildActivity(Admin_Main_Index.class,
                new Intent(home, Admin_Main_Index.class)).setup().get();
        for (long end = System.currentTimeMillis() + 30000; hub.innerUserdata.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end; ) {
            hub.innerOtherAdminFeature.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AllUserData.class.getName(), opens(hub, hub.innerUserdata));
    }

    @Test
    public void aSubAdminWithoutRightsIsToldSo() throws Exception {
        StandIn.reset();
        Map<String, String> sub = new LinkedHashMap<>(StandIn.table("users").get(0));
        sub.put("UPID", "9000000003");
        sub.put("Mob", "9000000003");
        sub.put("Password", "sub12345");
        sub.put("Status", "2");
        sub.put("Rights", "");
        StandIn.table("users").add(sub);
        Activity home = AppHost.logIn("9000000003", "sub12345");
        Admin_Main_Index hub = (Admin_Main_Index) loaded(AppHost.launch(new Intent(home, Admin_Main_Index.class)));
        assertEquals(hub.getString(2131099871), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, hub.innerAdminPublic.getVisibility());
    }

    /** Every entry the admin can tap shows its name, on the hub and on the input-from-public dashboard. */
    @Test
    public void everyEntryShowsItsName() throws Exception {
        StandIn.reset();
        Admin_Main_Index hub = (Admin_Main_Index) openHub();
        assertEquals(hub.getString(R.string.public_title), hub.txt_AdminPublic.getText().toString());
        for (View heading : new View[] {hub.innerPressMedia, hub.innerWorkerKarykata, hub.innerOtherAdminFeature, hub.innerGroupIntract}) {
            assertEquals(1, AppHost.texts(heading).size());
        }
        hub.innerAdminPublic.performClick();
        hub.innerAllInputFromPublic.performClick();
        Activity dashboard = AppHost.follow(hub);
        List<String> shown = AppHost.texts(dashboard.findViewById(R.id.inner_localproblm));
        assertEquals(Arrays.asList(hub.getString(R.string.Local_Problems), "0"), shown);
    }
}
