/*
 * Permission name strings for map receiving and cloud-to-device messages, reached through the
 * nested permission class.
 */
package com.elnovik.corporate.PratinidhiTesting;

public final class Manifest { 
    public static final class permission {
        public final static String MAPS_RECEIVE     = "com.googlemap.permission.MAPS_RECEIVE";
        public final static String C2D_MESSAGE      = "com.elnovik.corporate.PratinidhiTesting.permission.C2D_MESSAGE";
    } 
}
