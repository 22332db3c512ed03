// Stand-in for the doubango SIP/video call stack (not served by any registry): the settings store.
package org.doubango.ngn.services;

public interface INgnConfigurationService {

    boolean putString(String entry, String value, boolean commit);

    boolean putString(String entry, String value);

    boolean putBoolean(String entry, boolean value, boolean commit);

    boolean putInt(String entry, int value, boolean commit);

    boolean putFloat(String entry, float value, boolean commit);

    boolean commit();

    String getString(String entry, String defaultValue);

    boolean getBoolean(String entry, boolean defaultValue);

    boolean stop();
}
