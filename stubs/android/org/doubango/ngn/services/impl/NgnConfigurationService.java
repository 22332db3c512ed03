// Stand-in for the doubango SIP/video call stack (not served by any registry): settings kept in a map;
// a put without commit waits in a pending set until commit() (or stop()) applies it.
package org.doubango.ngn.services.impl;

import org.doubango.ngn.services.INgnConfigurationService;

import java.util.HashMap;
import java.util.Map;

public class NgnConfigurationService implements INgnConfigurationService {

    private final Map<String, String> values = new HashMap<String, String>();
    private final Map<String, String> pending = new HashMap<String, String>();

    @Override
    public synchronized boolean putString(String entry, String value, boolean commit) {
        pending.put(entry, value);
        return !commit || commit();
    }

    @Override
    public boolean putString(String entry, String value) {
        return putString(entry, value, false);
    }

    @Override
    public boolean putBoolean(String entry, boolean value, boolean commit) {
        return putString(entry, Boolean.toString(value), commit);
    }

    @Override
    public boolean putInt(String entry, int value, boolean commit) {
        return putString(entry, Integer.toString(value), commit);
    }

    @Override
    public boolean putFloat(String entry, float value, boolean commit) {
        return putString(entry, Float.toString(value), commit);
    }

    @Override
    public synchronized boolean commit() {
        values.putAll(pending);
        pending.clear();
        return true;
    }

    @Override
    public synchronized String getString(String entry, String defaultValue) {
        String value = values.get(entry);
        return value != null ? value : defaultValue;
    }

    @Override
    public synchronized boolean getBoolean(String entry, boolean defaultValue) {
        String value = values.get(entry);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    @Override
    public boolean stop() {
        return commit();
    }
}
