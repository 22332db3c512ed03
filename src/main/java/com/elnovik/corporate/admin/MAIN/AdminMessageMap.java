package com.elnovik.corporate.admin.MAIN;

/**
 * The map screen as the carrier list and the location tracker utility name it; the same screen
 * as com.elnovik.corporate.admin.AdminMessageMap, sharing its session flag.
 */
public class AdminMessageMap extends com.elnovik.corporate.admin.AdminMessageMap {
}
