package com.elnovik.corporate.admin;

import android.app.Activity;
import android.content.Intent;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;

/**
 * The admin hub's part for the screens it opens: logs the seeded admin in through the real login
 * screen, opens the admin panel (Admin_Main_Index, which loads the page rights into the local table),
 * and starts a screen with the plain intent the hub uses.
 */
public final class AdminScreens {

    private AdminScreens() {
    }

    /** Logs the admin in and opens the admin panel; returns the panel. */
    public static Activity logIn() throws Exception {
        Activity home = AppHost.logIn("9000000001", "admin1234");
        return AppHost.launch(new Intent(home, Admin_Main_Index.class));
    }

    /** The first visible view under root showing exactly this text (a button or label without an id). */
    public static android.view.View withText(android.view.View root, String text) {
        if (root.getVisibility() == android.view.View.VISIBLE && root instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text and lets the app's threads run. */
    public static void click(Activity screen, String text) throws Exception {
        withText(screen.getWindow().getDecorView(), text).performClick();
        AppHost.settle();
    }

    /** The latest dialog shown that holds a view of this id (progress dialogs come and go around it). */
    public static android.app.Dialog dialogWith(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Logs in and starts the given screen as the hub does; returns the screen shown then. */
    public static Activity open(Class<? extends Activity> screen) throws Exception {
        Activity hub = logIn();
        return AppHost.launch(new Intent(hub, screen));
    }
}
