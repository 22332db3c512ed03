package com.elnovik.corporate.admin.OTHER;

import android.util.Log;

/**
 * Log helpers that tag each message with the caller's simple class name, method and line.
 */
public class DebugLog {
    /**
     * This is a compile-time constant; when false, the guarded blocks are compiled out.
     */
    public static final boolean DEBUG = true;

    public static void logD(String str)
    {
        if (DEBUG)
        {
//print method name

            StackTraceElement ste = new Throwable().getStackTrace()[1];
//print the line number as well

            String packageName = ste.getClassName();
            // Frame 1 is the direct caller because frame 0 is this method. With no dot,
            // lastIndexOf gives -1 and substring(0) keeps the whole name; "a.b.Foo" gives "Foo".
            int i = packageName.lastIndexOf(".");
            Log.d(packageName.substring(i + 1) + "." + ste.getMethodName() + "():" + ste.getLineNumber(), str);

        }
    }


    public static void logE(String str)
    {
        if (DEBUG)
        {
//print method name

            StackTraceElement ste = new Throwable().getStackTrace()[1];
//print the line number as well

            String packageName = ste.getClassName();
            int i = packageName.lastIndexOf(".");
            Log.e(packageName.substring(i + 1) + "." + ste.getMethodName() + "():" + ste.getLineNumber(), str);

        }
    }


    public static void logI(String str)
    {
        if (DEBUG)
        {
//print method name

            StackTraceElement ste = new Throwable().getStackTrace()[1];
//print the line number as well

            String packageName = ste.getClassName();
            int i = packageName.lastIndexOf(".");
            Log.i(packageName.substring(i + 1) + "." + ste.getMethodName() + "():" + ste.getLineNumber(), str);

        }
    }


    public static void logV(String str)
    {
        if (DEBUG)
        {
//print method name

            StackTraceElement ste = new Throwable().getStackTrace()[1];
//print the line number as well

            String packageName = ste.getClassName();
            int i = packageName.lastIndexOf(".");
            Log.v(packageName.substring(i + 1) + "." + ste.getMethodName() + "():" + ste.getLineNumber(), str);

        }
    }
}
