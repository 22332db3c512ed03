package com.elnovik.corporate.PratinidhiTesting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part, as a device would do it: launch by intent, run the app's threads, follow the screens it opens. */
public final class AppHost {

    /** The device's IMEI. */
    public static final String DEVICE_ID = "356938035643809";

    private AppHost() {
    }

    /** The manifest's launcher intent. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Starts the activity of the intent, lets its work settle, then follows every screen it opens; returns the last. */
    public static Activity launch(Intent intent) throws Exception {
        device();
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId(DEVICE_ID);
        shadowOf(phone).setImei(DEVICE_ID);
        return follow(start(intent));
    }

    /** Launches the app as a user would, logs in on the login screen it shows, and returns the screen that follows. */
    public static Activity logIn(String user, String password) throws Exception {
        Activity login = launch(launcherIntent());
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        settle();
        return follow(login);
    }

    /** Follows the screens opened since the given one was shown; returns the last (or the given one). */
    public static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            current = start(next);
        }
        return current;
    }

    private static Object deviceOf;

    /**
     * The device of this test: the EXTERNAL_STORAGE variable that the app reads (set by surefire to a link) names
     * the external storage that Robolectric gives the test, as on a device.
     */
    private static void device() throws Exception {
        if (deviceOf == RuntimeEnvironment.getApplication()) {
            return;
        }
        deviceOf = RuntimeEnvironment.getApplication();
        // a new process: the app's session statics start as the app declares them
        GlobalValue.GlobalValue.User_Id = "";
        GlobalValue.GlobalValue.Tracking_id = "";
        GlobalValue.GlobalValue.AdminName = "";
        GlobalValue.GlobalValue.GlobalLang = "en";
        com.elnovik.corporate.change.UserBlock.code = null;
        com.elnovik.corporate.change.UserBlock.logout = false;
        com.dalvozo.Home.isFromtvChannelPanel = false;
        com.elnovik.corporate.admin.AdminMessageMap.mylocationORlockedlocation = false;
        java.lang.reflect.Field screenOnReceiver = Start.class.getDeclaredField("registeredLightOnNotification");
        screenOnReceiver.setAccessible(true);
        screenOnReceiver.set(null, null); // registered with the last process's application
        java.lang.reflect.Field localBroadcasts = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null); // its receivers belonged to the last process
        // the device plays the app's sounds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        java.nio.file.Path link = java.nio.file.Paths.get(System.getenv("EXTERNAL_STORAGE"));
        java.nio.file.Files.deleteIfExists(link);
        java.nio.file.Files.createSymbolicLink(link, Environment.getExternalStorageDirectory().toPath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Settles until the condition holds (at most a minute), as a user waits for what the screen is loading. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            settle();
        }
    }

    /**
     * Runs the main looper while background work (AsyncTasks, executors, delayed posts) comes back to it: a step is
     * quiet only when the main looper is idle and no AsyncTask is still running off it.
     */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 20; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle()
                    && ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(15);
            quiet = idle ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough to show every row, then tells its scroll listener that scrolling stopped there. */
    public static void scrollToEnd(android.widget.ListView list) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        java.lang.reflect.Field f = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        ((android.widget.AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list, 0);
        settle();
    }

    /** The texts and hints of every visible text view under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.add(((EditText) view).getHint().toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The page or reply at the address, as a browser or another phone gets it. */
    public static String page(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
