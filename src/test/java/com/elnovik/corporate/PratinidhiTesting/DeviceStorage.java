package com.elnovik.corporate.PratinidhiTesting;

import android.os.Environment;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of a device's process environment: Android names the shared storage in EXTERNAL_STORAGE,
 * where the app keeps its login marker (.File/.data1.txt). The test JVM has no such variable, so a test that
 * restarts a logged-in app points it at the device's external storage directory, and restores the JVM's own
 * environment afterwards.
 */
public final class DeviceStorage {

    private static Map<String, String> original;

    private DeviceStorage() {
    }

    /** Sets EXTERNAL_STORAGE to the external storage directory of the running test. */
    public static void attach() throws Exception {
        if (original == null) {
            original = System.getenv();
        }
        Map<String, String> env = new HashMap<>(original);
        env.put("EXTERNAL_STORAGE", Environment.getExternalStorageDirectory().getAbsolutePath());
        swap(Collections.unmodifiableMap(env));
    }

    /** Gives the JVM its own environment back. */
    public static void detach() throws Exception {
        if (original != null) {
            swap(original);
        }
    }

    @SuppressWarnings("removal")
    private static void swap(Map<String, String> env) throws Exception {
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        Field field = Class.forName("java.lang.ProcessEnvironment").getDeclaredField("theUnmodifiableEnvironment");
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), env);
    }
}
