package com.elnovik.corporate.PratinidhiTesting;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.StandIn;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=LaunchApp): starts the
 * backend stand-in, launches the manifest's launcher activity in Robolectric, prints the texts of the screen the
 * app ends on and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        StandIn.ensureStarted();
        Activity shown = AppHost.launch(AppHost.launcherIntent());
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : AppHost.texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        AppHost.screenshot(shown, "target/start-screen.png");
        System.out.println("Screenshot: target/start-screen.png");
    }
}
