package com.elnovik.corporate.PratinidhiTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import com.elnovik.corporate.change.UserLogin;
import GlobalValue.GlobalValue_2;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Test
    public void firstRunSavesTheSplashAndEndsOnTheLoginScreen() throws Exception {
        Activity shown = AppHost.launch(AppHost.launcherIntent());

        SharedPreferences tracker = shown.getSharedPreferences("TRACKER", Activity.MODE_PRIVATE);
        assertEquals("en", tracker.getString("SelectedLanguage", null));
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/" + GlobalValue_2.AppId
                + "/Images/tiranga_splash_updated.jpg").length() > 0);
        assertTrue(shown instanceof UserLogin);
        assertNotNull(shown.findViewById(R.id.username));
        assertNotNull(shown.findViewById(R.id.password));
    }
}
